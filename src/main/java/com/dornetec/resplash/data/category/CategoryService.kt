/*
 * Declares Retrofit suspend calls to discover endpoints that return categories, searches, and the
 * collections, users and photos under a tag id. Every call sends page and per_page, plus fixed
 * flavor and code query values unless the caller overrides them.
 */
package com.dornetec.resplash.data.category

import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CategoryService {
    @GET("/discover/category")
    suspend fun getCategories(
        @Query("page") page: Int?,
        @Query("per_page") per_page: Int?,
        @Query("flavor") flavor: String = "xiaomi",
        @Query("code") code: Int = 19
    ): List<Category>

    @GET("/discover/search")
    suspend fun getSearches(
        @Query("page") page: Int?,
        @Query("per_page") per_page: Int?,
        @Query("flavor") flavor: String = "xiaomi",
        @Query("code") code: Int = 19
    ): List<Search>

    /**
     * The id fills the {id} path segment; the three tag-id calls differ only in the last path
     * segment and the response type.
     */
    @GET("/discover/{id}/collections")
    suspend fun getCollectionsByTagId(
        @Path("id") id: String?,
        @Query("page") page: Int?,
        @Query("per_page") per_page: Int?,
        @Query("flavor") flavor: String = "xiaomi",
        @Query("code") code: Int = 19
    ): List<Collection>

    @GET("/discover/{id}/artists")
    suspend fun getUsersByTagId(
        @Path("id") id: String?,
        @Query("page") page: Int?,
        @Query("per_page") per_page: Int?,
        @Query("flavor") flavor: String = "xiaomi",
        @Query("code") code: Int = 19
    ): List<User>

    /**
     * Only this call also takes an order query value, and Retrofit omits any query parameter
     * passed as null.
     */
    @GET("/discover/{id}/photos")
    suspend fun getPhotosByTagId(
        @Path("id") id: String?,
        @Query("order") order: String?,
        @Query("page") page: Int?,
        @Query("per_page") per_page: Int?,
        @Query("flavor") flavor: String = "xiaomi",
        @Query("code") code: Int = 19
    ): List<Photo>
}
