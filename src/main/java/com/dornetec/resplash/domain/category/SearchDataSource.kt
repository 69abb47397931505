/*
 * Pages search entries from CategoryService's getSearches through BaseDataSource; the factory
 * makes a new SearchDataSource, with the same service and scope, for every load of the list and
 * every refresh.
 */
package com.dornetec.resplash.domain.category

import com.dornetec.resplash.data.category.CategoryService
import com.dornetec.resplash.data.category.Search
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class SearchDataSource(
    private val categoryService: CategoryService,
    scope: CoroutineScope
) : BaseDataSource<Search>(scope) {

    /**
     * page counts from 1, as BaseDataSource sets it.
     */
    override suspend fun getPage(page: Int, perPage: Int) = categoryService.getSearches(page, perPage)
}

class SearchDataSourceFactory(
    private val categoryService: CategoryService,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<Search>() {
    override fun createDataSource() = SearchDataSource(categoryService, scope)
}
