/*
 * Builds the discover screen's Listings: discover searches and blog posts, both paged from
 * DiscoverService, 30 items a page, with requests sent from the caller's scope. Every call makes a
 * new factory, so each Listing has its own state and refresh.
 */
package com.dornetec.resplash.domain.discover

import com.dornetec.resplash.data.blog.Blog
import com.dornetec.resplash.data.category.CategoryService
import com.dornetec.resplash.data.discover.DiscoverSearch
import com.dornetec.resplash.data.discover.DiscoverService
import com.dornetec.resplash.data.user.BrowsePhotoHistoryDao
import com.dornetec.resplash.domain.Listing
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class DiscoverRepository(
    private val discoverService: DiscoverService,
    private val categoryService: CategoryService,
    private val browsePhotoHistoryDao: BrowsePhotoHistoryDao,
    private val dispatcher: CoroutineDispatcher
) {

    fun getDiscoverSearch(
        collections: String?,
        featured: Boolean?,
        username: String?,
        query: String?,
        orientation: String?,
        contentFilter: String?,
        scope: CoroutineScope
    ): Listing<DiscoverSearch> = DiscoverSearchDataSourceFactory(discoverService, scope).createListing()

    /**
     * Keep the returned Listing to refresh this list; calling again starts a separate one.
     */
    fun getDiscoverBlog(scope: CoroutineScope): Listing<Blog> =
        DiscoverBlogDataSourceFactory(discoverService, scope).createListing()
}
