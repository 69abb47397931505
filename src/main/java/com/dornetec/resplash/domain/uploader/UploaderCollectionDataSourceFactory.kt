/*
 * Produces a new UploaderCollectionDataSource on every createDataSource call, each bound to the
 * uploader service, user id and coroutine scope that the factory holds.
 */
package com.dornetec.resplash.domain.uploader

import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.uploader.UploaderService
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class UploaderCollectionDataSourceFactory(
    private val uploaderService: UploaderService,
    private val id: String,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<Collection>() {

    override fun createDataSource() =
        UploaderCollectionDataSource(uploaderService, id, scope)
}
