/*
 * Pages categories from CategoryService through BaseDataSource, and the factory hands out a new
 * CategoryDataSource, with the same service and scope, for every load of the list and every
 * refresh.
 */
package com.dornetec.resplash.domain.category

import com.dornetec.resplash.data.category.Category
import com.dornetec.resplash.data.category.CategoryService
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class CategoryDataSource(
    private val categoryService: CategoryService,
    scope: CoroutineScope
) : BaseDataSource<Category>(scope) {

    /**
     * page counts from 1; perPage is the load size asked for.
     */
    override suspend fun getPage(page: Int, perPage: Int) = categoryService.getCategories(page, perPage)
}

class CategoryDataSourceFactory(
    private val categoryService: CategoryService,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<Category>() {
    override fun createDataSource() = CategoryDataSource(categoryService, scope)
}
