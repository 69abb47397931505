/*
 * Wraps the account network calls. Each call runs on the injected dispatcher through safeApiCall
 * and hands back its Result. When a login, register or profile call succeeds and carries a user,
 * that user is pushed into LoginUtil's shared LiveData. The nullable getters read that LiveData,
 * while account, password, uid and accessToken come from the loginUtil instance. logout clears
 * both.
 */
package com.dornetec.resplash.domain.login

import com.dornetec.resplash.data.user.LoginService
import com.dornetec.resplash.data.user.MeService
import com.dornetec.resplash.data.user.model.Me
import com.dornetec.resplash.data.user.model.MeResponse
import com.dornetec.resplash.util.LoginUtil
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.safeApiCall
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * dispatcher defaults to Dispatchers.IO, and a caller can pass another one in.
 */
class LoginRepository(
    private val loginUtil: LoginUtil,
    private val meService: MeService,
    val loginService: LoginService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
)
 {

     /**
      * Reads LoginUtil's companion-level LiveData rather than the injected instance. A LiveData
      * that has never been set yields null, which counts as false.
      */
     fun isAuthorized(): Boolean = LoginUtil.authorizedIDLiveData.value ?: false

     val isUserVIP:Boolean
         get() = LoginUtil.userVIPLiveData.value ?: false

    val username: String?
        get() = LoginUtil.userNameLiveData.value
    val userID: String?
        get() = LoginUtil.userIDLiveData.value

     /**
      * These values come from the loginUtil instance, not from the shared LiveData the getters
      * above read.
      */
     val account: String
         get() = loginUtil.account
     val password: String
         get() = loginUtil.password
     val uid: String
         get() = loginUtil.uid
     val accessToken: String
         get() = loginUtil.accessToken
     val profilePicture: String?
         get() = LoginUtil.profilePictureLiveData.value
     val name: String?
         get() = LoginUtil.nameLiveData.value
     val location: String?
         get() = LoginUtil.locationLiveData.value
     val bio: String?
         get() = LoginUtil.bioLiveData.value

     /**
      * Clears the published user info first, then resets the stored state in loginUtil.
      */
     fun logout() {
         loginUtil.setUserPublicInfoLiveDate(null)
         loginUtil.reset()
     }
     fun setUserVip(vip:Boolean) {
         loginUtil.setUserVip(vip)
     }

    /**
     * Credentials are saved only when the call succeeds and the response has a non-null me. A
     * success whose me is null is returned unchanged, with nothing stored or published.
     */
    suspend fun login(account: String, password: String): Result<MeResponse> {
        val result = safeApiCall(dispatcher) { loginService.login(account, password) }
        if (result is Result.Success) {
            result.value.me?.let {
                loginUtil.saveUserPrivateInfo(account, password)
                loginUtil.setUserPublicInfoLiveDate(it)
            }
        }
        return result
    }

     /**
      * Same flow as login, but the whole params map is stored in place of account and password.
      */
     suspend fun thirdLogin(params:Map<String,String>): Result<MeResponse> {
         val result = safeApiCall(dispatcher) { loginService.thirdLogin(params) }
         if (result is Result.Success) {
             result.value.me?.let {
                 loginUtil.saveThirdUserPrivateInfo(params)
                 loginUtil.setUserPublicInfoLiveDate(it)
             }
         }
         return result
     }

     /**
      * Only calls the server and leaves LoginUtil untouched. Clearing local state is logout's job.
      */
     suspend fun loginOff(): Result<MeResponse>{
         return safeApiCall(dispatcher) { loginService.loginOff() }
     }



     suspend fun registerUser(
         account: String,
         password: String,
         code: Int,
         type:String
     ): Result<MeResponse> {
         val result = safeApiCall(dispatcher) { loginService.registerUser(
             account,
             password,
             code,
             type
         ) }
         // Registration publishes the returned user but saves no credentials, unlike login.
         if (result is Result.Success) {
             result.value.me?.let {
                 loginUtil.setUserPublicInfoLiveDate(it)
             }
         }
         return result
     }
    suspend fun modifyUserInfo(
         username: String,
         location: String,
         comment: String
    ): Result<Me> {
        return safeApiCall(dispatcher) { loginService.modifyUserInfo(
            username,
            location,
            comment
        ) }.also {
            if (it is Result.Success) {
                loginUtil.setUserPublicInfoLiveDate(it.value)
            }
        }
    }


    suspend fun modifyUserProfilePicture(profilePicture: String): Result<MeResponse> {
        // Building the file and request inside the block keeps the file access on the dispatcher.
        val result = safeApiCall(dispatcher) {
                // Upload the local image as the multipart "file" field
                val file = File(profilePicture)
                val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                // "file" is the form field name, and file.name sends only the last path segment.
                // For example, a path ending in /a/b.jpg is sent as b.jpg.
                val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

               loginService.modifyUserProfilePicture(body)
        }

        if (result is Result.Success) {
            result.value.me?.let {
                loginUtil.setUserPublicInfoLiveDate(it)
            }
        }
        return result
    }

     suspend fun modifyPassword(
         account: String,
         password: String,
         code:Int
     ): Result<MeResponse> {
         // Only calls the server: unlike the login calls, no credentials are saved and no user is
         // published.
         return safeApiCall(dispatcher) { loginService.modifyPassword(
             account,
             password,
             code
             ) }
     }

    suspend fun getVerifyCode(
        account: String,
        type: String,
        method: String
    ): Result<MeResponse> {
        // Returns the server's result as is, with no local state change.
        return safeApiCall(dispatcher) { loginService.getVerifyCode(
            account,
            type,
            method) }
    }



}
