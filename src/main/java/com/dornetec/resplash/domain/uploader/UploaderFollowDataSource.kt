/*
 * Pages through the users that one user follows: the id is fixed at construction, and every page
 * request sends it with the page number and page size to getUserFollowing on the uploader service.
 */
package com.dornetec.resplash.domain.uploader

import com.dornetec.resplash.data.search.SearchService
import com.dornetec.resplash.data.uploader.UploaderService
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.domain.BaseDataSource
import kotlinx.coroutines.CoroutineScope

class UploaderFollowDataSource(
    private val searchService: SearchService,
    private val uploaderService: UploaderService,
    private val id: String,
    scope: CoroutineScope
) : BaseDataSource<User>(scope) {

    override suspend fun getPage(page: Int, perPage: Int) =
        uploaderService.getUserFollowing(id, page, perPage)
}
