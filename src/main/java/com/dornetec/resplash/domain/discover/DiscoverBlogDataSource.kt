/*
 * Pages blog posts from DiscoverService through BaseDataSource; the factory makes a new
 * DiscoverBlogDataSource, with the same service and scope, for every load of the list and each
 * refresh.
 */
package com.dornetec.resplash.domain.discover

import com.dornetec.resplash.data.blog.Blog
import com.dornetec.resplash.data.discover.DiscoverService
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class DiscoverBlogDataSource(
    private val discoverService: DiscoverService,
    scope: CoroutineScope
) : BaseDataSource<Blog>(scope) {

    /**
     * page counts from 1; perPage is the size asked for.
     */
    override suspend fun getPage(page: Int, perPage: Int) = discoverService.getBlogs(page, perPage)
}

class DiscoverBlogDataSourceFactory(
    private val discoverService: DiscoverService,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<Blog>() {
    override fun createDataSource() = DiscoverBlogDataSource(discoverService, scope)
}
