/*
 * Retrofit endpoints for listing users and reading one user's profile, photos, collections and
 * followed users, each list paged by page and per_page.
 */
package com.dornetec.resplash.data.uploader

import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.photo.model.Photo
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Users (uploaders) and their public lists; {id} is the user's id.
 */
interface UploaderService {
    @GET("users")
    suspend fun getUsers(@Query("page") page: Int?, @Query("per_page") per_page: Int?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): List<User>

    /**
     * The profile comes back as User, the same type the list calls return.
     */
    @GET("users/{id}")
    suspend fun getUploadPublicProfile(@Path("id") id: String, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): User

    /**
     * Every filter is optional: a null order_by, stats, resolution, quantity or orientation is
     * left out of the query, and stats goes as true or false.
     */
    @GET("users/{id}/photos")
    suspend fun getUserPhotos(@Path("id") id: String, @Query("page") page: Int?, @Query("per_page") per_page: Int?, @Query("order_by") order_by: String?, @Query("stats") stats: Boolean?, @Query("resolution") resolution: String?, @Query("quantity") quantity: Int?, @Query("orientation") orientation: String?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): List<Photo>

    @GET("users/{id}/collections")
    suspend fun getUserCollections(@Path("id") id: String, @Query("page") page: Int?, @Query("per_page") per_page: Int?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): List<Collection>

    /**
     * Returns users, not a count; following_count on User holds the number.
     */
    @GET("users/{id}/following")
    suspend fun getUserFollowing(@Path("id") id: String, @Query("page") page: Int?, @Query("per_page") per_page: Int?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): List<User>
}
