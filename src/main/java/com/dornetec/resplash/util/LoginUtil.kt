package com.dornetec.resplash.util

import android.content.Context
import android.os.Looper
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import com.dornetec.resplash.data.user.model.Me
import okhttp3.Interceptor

/**
 * The signed-in user: public info in the companion's LiveData, and the credentials of the last
 * login, both kept in SharedPreferences so they survive a restart.
 *
 * The server knows the user by [interceptor], added to every API request: after an account login
 * it sends headers `X-Account` and `X-Password` (the stored MD5 hex); after a third-party login
 * `X-Uid` and `X-Access-Token`; signed out, neither.
 */
class LoginUtil(context: Context) {
    private val preferences = context.getSharedPreferences("login", Context.MODE_PRIVATE)

    val account: String get() = preferences.getString(ACCOUNT, null) ?: ""
    val password: String get() = preferences.getString(PASSWORD, null) ?: ""
    val uid: String get() = preferences.getString(UID, null) ?: ""
    val accessToken: String get() = preferences.getString(ACCESS_TOKEN, null) ?: ""

    val interceptor = Interceptor { chain ->
        val request = chain.request().newBuilder()
        if (account.isNotEmpty()) {
            request.header("X-Account", account).header("X-Password", password)
        } else if (uid.isNotEmpty()) {
            request.header("X-Uid", uid).header("X-Access-Token", accessToken)
        }
        chain.proceed(request.build())
    }

    init {
        publish(preferences.getString(ID, null)?.let {
            Me(it, preferences.getString(USERNAME, null), preferences.getString(NAME, null),
                preferences.getString(BIO, null), preferences.getString(LOCATION, null),
                preferences.getString(PROFILE_IMAGE, null), preferences.getBoolean(VIP, false),
                null, null, null, null)
        })
    }

    fun saveUserPrivateInfo(account: String, md5Password: String) =
        preferences.edit { putString(ACCOUNT, account).putString(PASSWORD, md5Password) }

    fun saveThirdUserPrivateInfo(params: Map<String, String>) =
        preferences.edit { putString(UID, params["uid"]).putString(ACCESS_TOKEN, params["accessToken"]) }

    fun reset() = preferences.edit { remove(ACCOUNT).remove(PASSWORD).remove(UID).remove(ACCESS_TOKEN) }

    fun setUserPublicInfoLiveDate(me: Me?) {
        preferences.edit {
            putString(ID, me?.id).putString(USERNAME, me?.username).putString(NAME, me?.name)
                .putString(BIO, me?.bio).putString(LOCATION, me?.location)
                .putString(PROFILE_IMAGE, me?.profile_image).putBoolean(VIP, me?.vip == true)
        }
        publish(me)
    }

    fun setUserVip(vip: Boolean) {
        userVIPLiveData.update(vip)
    }

    private fun publish(me: Me?) {
        authorizedIDLiveData.update(me != null)
        userVIPLiveData.update(me?.vip == true)
        userIDLiveData.update(me?.id)
        userNameLiveData.update(me?.username)
        nameLiveData.update(me?.name)
        profilePictureLiveData.update(me?.profile_image)
        locationLiveData.update(me?.location)
        bioLiveData.update(me?.bio)
    }

    private fun <T> MutableLiveData<T>.update(value: T) =
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)

    companion object {
        private const val ACCOUNT = "account"
        private const val PASSWORD = "password"
        private const val UID = "uid"
        private const val ACCESS_TOKEN = "access_token"
        private const val ID = "id"
        private const val USERNAME = "username"
        private const val NAME = "name"
        private const val BIO = "bio"
        private const val LOCATION = "location"
        private const val PROFILE_IMAGE = "profile_image"
        private const val VIP = "vip"

        val authorizedIDLiveData = MutableLiveData<Boolean>(false)
        val userVIPLiveData = MutableLiveData<Boolean>(false)
        val userIDLiveData = MutableLiveData<String?>()
        val userNameLiveData = MutableLiveData<String?>()
        val nameLiveData = MutableLiveData<String?>()
        val profilePictureLiveData = MutableLiveData<String?>()
        val locationLiveData = MutableLiveData<String?>()
        val bioLiveData = MutableLiveData<String?>()
    }
}
