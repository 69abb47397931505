package com.dornetec.resplash.domain.discover

import com.dornetec.resplash.data.discover.DiscoverSearch
import com.dornetec.resplash.data.discover.DiscoverService
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class DiscoverSearchDataSource(
    private val discoverService: DiscoverService,
    private val collections: String?,
    private val featured: Boolean?,
    private val username: String?,
    private val query: String?,
    private val orientation: String?,
    private val contentFilter: String?,
    scope: CoroutineScope
) : BaseDataSource<DiscoverSearch>(scope) {

    override suspend fun getPage(page: Int, perPage: Int) = discoverService.getDiscoverSearches(
        collections, featured, username, query, orientation, contentFilter, page, perPage
    )
}

class DiscoverSearchDataSourceFactory(
    private val discoverService: DiscoverService,
    private val collections: String?,
    private val featured: Boolean?,
    private val username: String?,
    private val query: String?,
    private val orientation: String?,
    private val contentFilter: String?,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<DiscoverSearch>() {
    override fun createDataSource() = DiscoverSearchDataSource(discoverService, collections, featured, username, query, orientation, contentFilter, scope)
}
