/*
 * Serves user search results page by page: the query is fixed at construction, and each page
 * request sends it with the page number and page size to the search service.
 */
package com.dornetec.resplash.domain.uploader

import com.dornetec.resplash.data.search.SearchService
import com.dornetec.resplash.data.uploader.UploaderService
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.domain.BaseDataSource
import kotlinx.coroutines.CoroutineScope

class SearchUserDataSource(
    private val searchService: SearchService,
    private val uploaderService: UploaderService,
    private val query: String,
    scope: CoroutineScope
) : BaseDataSource<User>(scope) {

    override suspend fun getPage(page: Int, perPage: Int) =
        searchService.searchUsers(query, page, perPage)
}
