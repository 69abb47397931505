/*
 * Retrofit endpoints for the daily photo, a random photo feed, one photo by id, and liking or
 * unliking it.
 */
package com.dornetec.resplash.data.photo

import com.dornetec.resplash.data.photo.model.Photo
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method appends flavor and code query parameters, as VideoService does.
 */
interface PhotoService {
    @GET("photos/day")
    suspend fun getDayPhoto(@Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): Photo

    /**
     * The discovery feed: photos matching [query] if set, in random order, a page at a time.
     */
    @GET("photos/random")
    suspend fun getRandomPhotos(@Query("query") query: String?, @Query("page") page: Int?, @Query("per_page") per_page: Int?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): List<Photo>

    /**
     * id fills a path segment, so Retrofit percent-encodes any slash or reserved character in it.
     */
    @GET("photos/{id}")
    suspend fun getPhoto(@Path("id") id: String, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): Photo

    /**
     * A non-2xx answer throws HttpException here, since the body is the return type.
     */
    @POST("photos/{id}/like")
    suspend fun likeAPhoto(@Path("id") id: String, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): ResponseBody

    /**
     * Response<Unit> hands back the status instead: a failed unlike does not throw, so callers
     * must check isSuccessful.
     */
    @DELETE("photos/{id}/like")
    suspend fun unlikeAPhoto(@Path("id") id: String, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): Response<Unit>
}
