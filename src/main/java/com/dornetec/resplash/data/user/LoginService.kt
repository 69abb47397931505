/*
 * Retrofit account calls: password and third-party login, signing off, registering, editing the
 * profile, avatar and password, and asking for a verify code. All but the avatar upload are form
 * posts, and each answers with a MeResponse or, for profile edits, a Me.
 */
package com.dornetec.resplash.data.user

import com.dornetec.resplash.data.user.model.Me
import com.dornetec.resplash.data.user.model.MeResponse
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Account calls, sent as form fields; password is the MD5 hex the app computes, type is "phone" or
 * "email", method "register" or "forget". The calls about the signed-in user name no user: the
 * user is the one LoginUtil identifies.
 */
interface LoginService {
    /**
     * An HTTP error answer throws HttpException; an account-level failure arrives instead as a
     * MeResponse whose code is not 0.
     */
    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("code") code: Int = 19,
        @Field("flavor") flavor: String = "xiaomi"
    ): MeResponse

    /**
     * The map's entries are sent as extra form fields beside code and flavor; Retrofit rejects a
     * map with a null key or value.
     */
    @FormUrlEncoded
    @POST("user/third_login")
    suspend fun thirdLogin(
        @FieldMap params: Map<String, String>,
        @Field("code") code: Int = 19,
        @Field("flavor") flavor: String = "xiaomi"
    ): MeResponse

    @FormUrlEncoded
    @POST("user/login_off")
    suspend fun loginOff(
        @Field("code") code: Int = 19,
        @Field("flavor") flavor: String = "xiaomi"
    ): MeResponse

    @FormUrlEncoded
    @POST("user/register")
    suspend fun registerUser(
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("verify_code") verifyCode: Int,
        @Field("type") type: String,
        @Field("code") code: Int = 19,
        @Field("flavor") flavor: String = "xiaomi"
    ): MeResponse

    /**
     * Returns the updated Me directly rather than a MeResponse wrapper.
     */
    @FormUrlEncoded
    @POST("user/info")
    suspend fun modifyUserInfo(
        @Field("username") username: String,
        @Field("location") location: String,
        @Field("comment") comment: String,
        @Field("code") code: Int = 19,
        @Field("flavor") flavor: String = "xiaomi"
    ): Me

    @Multipart
    @POST("user/avatar")
    suspend fun modifyUserProfilePicture(
        @Part file: MultipartBody.Part,
        @Query("code") code: Int = 19,
        @Query("flavor") flavor: String = "xiaomi"
    ): MeResponse

    @FormUrlEncoded
    @POST("user/password")
    suspend fun modifyPassword(
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("verify_code") verifyCode: Int,
        @Field("code") code: Int = 19,
        @Field("flavor") flavor: String = "xiaomi"
    ): MeResponse

    @FormUrlEncoded
    @POST("user/verify_code")
    suspend fun getVerifyCode(
        @Field("account") account: String,
        @Field("type") type: String,
        @Field("method") method: String,
        @Field("code") code: Int = 19,
        @Field("flavor") flavor: String = "xiaomi"
    ): MeResponse
}
