/*
 * Pages users from MeService's getMeFollowing through BaseDataSource; the factory makes a new
 * MeFollowDataSource, with the same service and scope, for every load of the list and each
 * refresh.
 */
package com.dornetec.resplash.domain.me

import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.data.user.MeService
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class MeFollowDataSource(
    private val meService: MeService,
    scope: CoroutineScope
) : BaseDataSource<User>(scope) {

    /**
     * page counts from 1; perPage is the size asked for.
     */
    override suspend fun getPage(page: Int, perPage: Int) = meService.getMeFollowing(page, perPage)
}

class MeFollowDataSourceFactory(
    private val meService: MeService,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<User>() {
    override fun createDataSource() = MeFollowDataSource(meService, scope)
}
