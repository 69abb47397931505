/*
 * Retrofit calls on the signed-in user: their profile, followed users, likes and collections;
 * following and unfollowing users; creating, editing and deleting collections and adding or
 * removing photos and videos; and sending feedback. Form fields carry the bodies of the collection
 * writes and the feedback, and everything else goes in the path and query.
 */
package com.dornetec.resplash.data.user

import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.data.user.model.Me
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Calls on the signed-in user's own data (the user LoginUtil identifies).
 */
interface MeService {
    /**
     * Returns Me, the same model the account calls carry inside MeResponse.
     */
    @GET("me")
    suspend fun getMePublicProfile(@Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): Me

    @GET("me/following")
    suspend fun getMeFollowing(@Query("page") page: Int?, @Query("per_page") per_page: Int?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): List<User>

    @GET("me/likes")
    suspend fun getMeLikes(@Query("page") page: Int?, @Query("per_page") per_page: Int?, @Query("order_by") order_by: String?, @Query("orientation") orientation: String?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): List<Photo>

    /**
     * photo_id is optional and omitted from the query when null.
     */
    @GET("me/collections")
    suspend fun getMeCollections(@Query("photo_id") photo_id: String?, @Query("page") page: Int?, @Query("per_page") per_page: Int?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): List<Collection>

    @POST("users/{id}/follow")
    suspend fun followAUser(@Path("id") id: String?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): ResponseBody

    /**
     * Response<Unit> returns a failed status instead of throwing, unlike followAUser, whose
     * ResponseBody return makes a non-2xx answer throw HttpException.
     */
    @DELETE("users/{id}/follow")
    suspend fun unfollowAUser(@Path("id") id: String?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): Response<Unit>

    /**
     * A null title, description or isPrivate is omitted from the form; isPrivate goes as true or
     * false.
     */
    @FormUrlEncoded
    @POST("collections")
    suspend fun createCollection(@Field("title") title: String?, @Field("description") description: String?, @Field("private") isPrivate: Boolean?, @Field("flavor") flavor: String = "xiaomi", @Field("code") code: Int = 19): Collection

    /**
     * PUT carries a form body the same way POST does, and only non-null fields are sent, so
     * leaving a field null keeps it out of the request.
     */
    @FormUrlEncoded
    @PUT("collections/{id}")
    suspend fun updateCollection(@Path("id") id: String?, @Field("title") title: String?, @Field("description") description: String?, @Field("private") isPrivate: Boolean?, @Field("flavor") flavor: String = "xiaomi", @Field("code") code: Int = 19): Collection

    @DELETE("collections/{id}")
    suspend fun deleteCollection(@Path("id") id: String?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): Response<Unit>

    @FormUrlEncoded
    @POST("collections/{collection_id}/add")
    suspend fun addPhotoToCollection(@Path("collection_id") collectionId: String?, @Field("photo_id") photoId: String?, @Field("flavor") flavor: String = "xiaomi", @Field("code") code: Int = 19): Collection

    @FormUrlEncoded
    @POST("collections/{collection_id}/add_video")
    suspend fun addVideoToCollection(@Path("collection_id") collectionId: String?, @Field("video_id") videoId: String?, @Field("flavor") flavor: String = "xiaomi", @Field("code") code: Int = 19): Collection

    /**
     * DELETE takes no form body in Retrofit, so the photo id goes in the query, while the add call
     * posts it as a field.
     */
    @DELETE("collections/{collection_id}/remove")
    suspend fun removePhotoFromCollection(@Path("collection_id") collectionId: String?, @Query("photo_id") photoId: String?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): Collection

    @DELETE("collections/{collection_id}/remove_video")
    suspend fun removeVideoFromCollection(@Path("collection_id") collectionId: String?, @Query("video_id") videoId: String?, @Query("flavor") flavor: String = "xiaomi", @Query("code") code: Int = 19): Collection

    /**
     * suggestion and qq go as form fields, and a null one is omitted.
     */
    @FormUrlEncoded
    @POST("feedback")
    suspend fun reportSuggestion(@Field("suggestion") suggestion: String?, @Field("qq") qq: String?, @Field("flavor") flavor: String = "xiaomi", @Field("code") code: Int = 19): ResponseBody
}
