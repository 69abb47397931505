/*
 * Pages discover searches from DiscoverService through BaseDataSource; the factory makes a new
 * DiscoverSearchDataSource, with the same service and scope, for every load of the list and each
 * refresh.
 */
package com.dornetec.resplash.domain.discover

import com.dornetec.resplash.data.discover.DiscoverSearch
import com.dornetec.resplash.data.discover.DiscoverService
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class DiscoverSearchDataSource(
    private val discoverService: DiscoverService,
    scope: CoroutineScope
) : BaseDataSource<DiscoverSearch>(scope) {

    /**
     * page counts from 1, as BaseDataSource numbers pages.
     */
    override suspend fun getPage(page: Int, perPage: Int) = discoverService.getDiscoverSearches(page, perPage)
}

class DiscoverSearchDataSourceFactory(
    private val discoverService: DiscoverService,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<DiscoverSearch>() {
    override fun createDataSource() = DiscoverSearchDataSource(discoverService, scope)
}
