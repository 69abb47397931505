/*
 * Creates UploaderFollowDataSource instances for one user id; each createDataSource call returns a
 * new source carrying the factory's search and uploader services, the id and the coroutine scope
 * unchanged.
 */
package com.dornetec.resplash.domain.uploader

import com.dornetec.resplash.data.search.SearchService
import com.dornetec.resplash.data.uploader.UploaderService
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class UploaderFollowDataSourceFactory(
    private val searchService: SearchService,
    private val uploaderService: UploaderService,
    private val id: String,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<User>() {

    override fun createDataSource() =
        UploaderFollowDataSource(searchService, uploaderService, id, scope)
}
