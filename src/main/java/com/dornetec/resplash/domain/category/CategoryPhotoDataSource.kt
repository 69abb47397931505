/*
 * Pages the photos of one category tag from CategoryService in a chosen order. The factory holds
 * id, order and scope, so every source it creates, on refresh too, asks for the same category and
 * order.
 */
package com.dornetec.resplash.domain.category

import com.dornetec.resplash.data.category.CategoryService
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class CategoryPhotoDataSource(
    private val categoryService: CategoryService,
    private val id: String,
    private val order: String,
    scope: CoroutineScope
) : BaseDataSource<Photo>(scope) {

    /**
     * Another category or order needs another factory.
     */
    override suspend fun getPage(page: Int, perPage: Int) = categoryService.getPhotosByTagId(id, order, page, perPage)
}

class CategoryPhotoDataSourceFactory(
    private val categoryService: CategoryService,
    private val id: String,
    private val order: String,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<Photo>() {
    override fun createDataSource() = CategoryPhotoDataSource(categoryService, id, order, scope)
}
