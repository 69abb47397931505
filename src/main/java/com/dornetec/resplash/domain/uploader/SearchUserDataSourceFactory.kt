/*
 * Creates SearchUserDataSource instances for one query. Each createDataSource call returns a new
 * source that carries the same services, query and coroutine scope, so every source runs the same
 * search.
 */
package com.dornetec.resplash.domain.uploader

import com.dornetec.resplash.data.search.SearchService
import com.dornetec.resplash.data.uploader.UploaderService
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class SearchUserDataSourceFactory(
    private val searchService: SearchService,
    private val uploaderService: UploaderService,
    private val query: String,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<User>() {

    override fun createDataSource() =
        SearchUserDataSource(searchService, uploaderService, query, scope)
}
