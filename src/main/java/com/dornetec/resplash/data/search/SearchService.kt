/*
 * Declares the Retrofit endpoints for text search of photos, collections and users, and for the
 * by-image search calls. Each is a suspend function that returns the decoded response body. Every
 * call also sends flavor and code query parameters, filled from the defaults unless a caller
 * passes others.
 */
package com.dornetec.resplash.data.search

import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.search.model.SearchPhotoUUID
import com.dornetec.resplash.data.search.model.SearchPhotoUploadInfo
import com.dornetec.resplash.data.search.model.SearchPhotosByImageResult
import com.dornetec.resplash.data.uploader.User
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchService {

    /**
     * Retrofit leaves out any query parameter whose argument is null. Passing null for page,
     * per_page or a filter therefore omits it and lets the server apply its own default.
     */
    @GET("search/photos")
    suspend fun searchPhotos(
        @Query("query") query: String,
        @Query("page") page: Int?,
        @Query("per_page") per_page: Int?,
        @Query("order_by") order_by: String?,
        @Query("collections") collections: String?,
        @Query("content_filter") contentFilter: String?,
        @Query("color") color: String?,
        @Query("orientation") orientation: String?,
        @Query("flavor") flavor: String = "xiaomi",
        @Query("code") code: Int = 19
    ): List<Photo>

    @GET("search/collections")
    suspend fun searchCollections(
        @Query("query") query: String,
        @Query("page") page: Int?,
        @Query("per_page") per_page: Int?,
        @Query("flavor") flavor: String = "xiaomi",
        @Query("code") code: Int = 19
    ): List<Collection>

    @GET("search/users")
    suspend fun searchUsers(
        @Query("query") query: String,
        @Query("page") page: Int?,
        @Query("per_page") per_page: Int?,
        @Query("flavor") flavor: String = "xiaomi",
        @Query("code") code: Int = 19
    ): List<User>

    /**
     * This is the only POST here, yet it carries its one input as a query parameter with no
     * request body, and a null upload drops that parameter.
     */
    @POST("napi/search/by_image")
    suspend fun getSearchPhotoUUid(
        @Query("upload") upload: String?,
        @Query("flavor") flavor: String = "xiaomi",
        @Query("code") code: Int = 19
    ): SearchPhotoUUID

    @GET("napi/search/by_image/upload")
    suspend fun getSearchPhotoUploadUrl(
        @Query("content_type") type: String,
        @Query("flavor") flavor: String = "xiaomi",
        @Query("code") code: Int = 19
    ): SearchPhotoUploadInfo

    /**
     * The uuid is substituted into the path, URL-encoded by Retrofit, so it must be non-null,
     * while page and per_page stay optional as in the other searches.
     */
    @GET("napi/search/by_image/{uuid}")
    suspend fun getSearchPhotoByUUid(
        @Path("uuid") uuid: String,
        @Query("page") page: Int?,
        @Query("per_page") per_page: Int?,
        @Query("flavor") flavor: String = "xiaomi",
        @Query("code") code: Int = 19
    ): SearchPhotosByImageResult
}
