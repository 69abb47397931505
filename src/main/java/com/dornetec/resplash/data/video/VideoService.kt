/*
 * Declares a Retrofit API for video endpoints: each suspend method maps to one HTTP request built
 * from its path, query and header parameters, and Retrofit decodes the body into the declared
 * return type. Every method also sends flavor and code query parameters with fixed defaults unless
 * the caller passes others.
 */
package com.dornetec.resplash.data.video

import com.dornetec.resplash.data.common.model.PhotoStatistics
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.video.model.Video
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VideoService {
    @GET("videos")
    suspend fun getVideos(@Query("page") page: Int?, @Query("per_page") per_page: Int?, @Query("order_by") order_by: String?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19) : List<Photo>

    /**
     * Null arguments are left out of the query string, so the server sees only the filters
     * actually given.
     */
    @GET("videos/random")
    suspend fun getRandomVideos(@Query("collections") collectionsId: String?, @Query("featured") featured: Boolean?, @Query("username") username: String?, @Query("query") query: String?, @Query("orientation") orientation: String?, @Query("content_filter") contentFilter: String?, @Query("count") count: Int?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19) : List<Video>

    /**
     * Credentials travel in request headers rather than the query, and the caller must supply all
     * three.
     */
    @GET("videos/day")
    suspend fun getDayVideos(@Header("X-Unsplash-Id") clientId: String, @Header("X-Unsplash-Secret") secret: String, @Header("Authorization") authorization: String, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19) : Video

    /**
     * Overloads the paged getVideos: a single id selects one video instead of a page.
     */
    @GET("videos/{id}")
    suspend fun getVideos(@Path("id") id : String, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19) : Video

    @GET("videos/{id}/related")
    suspend fun getVideosRelated(@Path("id") id : String, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19) : List<Video>

    @GET("videos/{id}/statistics")
    suspend fun getVideosStats(@Path("id") id : String, @Query("resolution") resolution: String?, @Query("quantity") quantity: Int?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19) : PhotoStatistics

    @POST("videos/{id}/like")
    suspend fun likeAVideo(@Path("id") id : String, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19) : ResponseBody

    /**
     * Returns the raw Response, so a failed status is read from it rather than thrown as with the
     * body-typed calls.
     */
    @DELETE("videos/{id}/like")
    suspend fun unlikeAVideo(@Path("id") id : String, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19) : Response<Unit>
}
