/*
 * Turns CategoryService into Listings for the UI. Each call builds a new factory, so each returned
 * Listing is its own paged list with its own state and refresh, loading 30 items a page by
 * createListing's default and sending its requests from the caller's scope.
 */
package com.dornetec.resplash.domain.category

import com.dornetec.resplash.data.category.Category
import com.dornetec.resplash.data.category.CategoryService
import com.dornetec.resplash.data.category.Search
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.domain.Listing
import kotlinx.coroutines.CoroutineScope

class CategoryRepository(private val categoryService: CategoryService) {

    fun getCategories(scope: CoroutineScope): Listing<Category> =
        CategoryDataSourceFactory(categoryService, scope).createListing()

    fun getSearches(scope: CoroutineScope): Listing<Search> =
        SearchDataSourceFactory(categoryService, scope).createListing()

    /**
     * The photos of category [id] (its tag_id), in [order] ("new" or "hot").
     */
    fun getCategoryPhotos(id: String, scope: CoroutineScope, order: String): Listing<Photo> =
        CategoryPhotoDataSourceFactory(categoryService, id, order, scope).createListing()
}
