/*
 * Pages through the collections of one user, named by the id fixed at construction; each page
 * request passes that id, the page number and the page size to the uploader service.
 */
package com.dornetec.resplash.domain.uploader

import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.uploader.UploaderService
import com.dornetec.resplash.domain.BaseDataSource
import kotlinx.coroutines.CoroutineScope

class UploaderCollectionDataSource(
    private val uploaderService: UploaderService,
    private val id: String,
    scope: CoroutineScope
) : BaseDataSource<Collection>(scope) {

    override suspend fun getPage(page: Int, perPage: Int) =
        uploaderService.getUserCollections(id, page, perPage)
}
