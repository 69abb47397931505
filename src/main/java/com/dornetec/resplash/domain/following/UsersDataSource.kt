/*
 * Pages users from UploaderService through BaseDataSource; the factory makes a new
 * UsersDataSource, with the same service and scope, for every load of the list and each refresh.
 */
package com.dornetec.resplash.domain.following

import com.dornetec.resplash.data.uploader.UploaderService
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class UsersDataSource(
    private val uploaderService: UploaderService,
    scope: CoroutineScope
) : BaseDataSource<User>(scope) {

    /**
     * page counts from 1; perPage is the size asked for.
     */
    override suspend fun getPage(page: Int, perPage: Int) = uploaderService.getUsers(page, perPage)
}

class UsersDataSourceFactory(
    private val uploaderService: UploaderService,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<User>() {
    override fun createDataSource() = UsersDataSource(uploaderService, scope)
}
