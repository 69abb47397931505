/*
 * Wraps each login-related repository call in a coroutine and turns its Result into a single
 * MeResponse delivered through LiveData. Every method follows the same path: create a new
 * MutableLiveData, launch in viewModelScope, await the repository, then post either a success
 * response or a failure response with code -1 and a fixed message. Network errors get one shared
 * message, while any other non-success result gets a message specific to the operation. The view
 * model keeps no state of its own; the account fields are taken directly from the repository.
 */
package com.dornetec.resplash.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornetec.resplash.data.user.model.MeResponse
import com.dornetec.resplash.domain.login.LoginRepository
import com.dornetec.resplash.util.Result
import kotlinx.coroutines.launch

class LoginViewModel(private val loginRepository: LoginRepository) : ViewModel() {
    /**
     * Read once at construction, so these expose whatever objects the repository holds at that
     * moment.
     */
    val account = loginRepository.account
    val password = loginRepository.password
    val uid = loginRepository.uid
    val accessToken = loginRepository.accessToken

    fun registerUser(
        email: String,
        password: String,
        code: Int,
        type: String
    ): LiveData<MeResponse> {
        // A new LiveData per call means each caller observes only the outcome of its own request;
        // calling twice starts two independent requests.
        val data = MutableLiveData<MeResponse>()
        // If the view model is cleared before the repository returns, the coroutine is cancelled
        // and nothing is posted.
        viewModelScope.launch {
            val result = loginRepository.registerUser(email, password, code, type)
            if (result is Result.Success) {
                // Registration rebuilds the response with status "success" and a null user,
                // keeping only the server's message and code.
                val response = MeResponse("success", result.value.message, result.value.code, null)
                // postValue hands the value to the main thread asynchronously, so observers
                // receive it on a later pass rather than immediately.
                data.postValue(response)
            } else if (result is Result.NetworkError) {
                // A code of -1 and a null user mark every locally built failure response.
                val response = MeResponse("failure", "网络未连接或服务器错误，请先检查网络！", -1, null)
                data.postValue(response)
            } else {
                val response = MeResponse("failure", "注册失败，请稍后重试！", -1, null)
                data.postValue(response)
            }
        }
        return data
    }

    fun login(
        account: String,
        password: String
    ): LiveData<MeResponse> {
        val data = MutableLiveData<MeResponse>()
        viewModelScope.launch {
            val result = loginRepository.login(account, password)
            if (result is Result.Success) {
                // Unlike registration, login forwards the user returned by the repository.
                val response =
                    MeResponse("success", result.value.message, result.value.code, result.value.me)
                data.postValue(response)
            } else if (result is Result.NetworkError) {
                val response = MeResponse("failure", "网络未连接或服务器错误，请先检查网络！", -1, null)
                data.postValue(response)
            } else {
                val response = MeResponse("failure", "登录失败，请稍后重试！", -1, null)
                data.postValue(response)
            }
        }
        return data
    }

    fun thirdLogin(
        params: Map<String, String>
    ): LiveData<MeResponse> {
        val data = MutableLiveData<MeResponse>()
        viewModelScope.launch {
            val result = loginRepository.thirdLogin(params)
            if (result is Result.Success) {
                val response =
                    MeResponse("success", result.value.message, result.value.code, result.value.me)
                data.postValue(response)
            } else if (result is Result.NetworkError) {
                val response = MeResponse("failure", "网络未连接或服务器错误，请先检查网络！", -1, null)
                data.postValue(response)
            } else {
                val response = MeResponse("failure", "登录失败，请稍后重试！", -1, null)
                data.postValue(response)
            }
        }
        return data
    }

    fun getVerifyCode(
        account: String,
        type: String,
        method: String
    ): LiveData<MeResponse> {
        val data = MutableLiveData<MeResponse>()
        viewModelScope.launch {
            val result = loginRepository.getVerifyCode(account, type, method)
            if (result is Result.Success) {
                // Here the repository's response is posted unchanged; the !! throws if the success
                // value is null.
                data.postValue(result.value!!)
            } else if (result is Result.NetworkError) {
                val response = MeResponse("failure", "网络未连接或服务器错误，请先检查网络！", -1, null)
                data.postValue(response)
            } else {
                val response = MeResponse("failure", "发送验证码失败，请稍后重试！", -1, null)
                data.postValue(response)
            }
        }
        return data
    }

    fun modifyPassword(
        account: String,
        password: String,
        code: Int,
    ): LiveData<MeResponse> {
        val data = MutableLiveData<MeResponse>()
        viewModelScope.launch {
            val result = loginRepository.modifyPassword(account, password, code)
            if (result is Result.Success) {
                data.postValue(result.value!!)
            } else if (result is Result.NetworkError) {
                val response = MeResponse("failure", "网络未连接或服务器错误，请先检查网络！", -1, null)
                data.postValue(response)
            } else {
                val response = MeResponse("failure", "修改密码失败，请稍后重试！", -1, null)
                data.postValue(response)
            }
        }
        return data
    }
}
