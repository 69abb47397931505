/*
 * Exposes the signed-in user's stored profile fields and launches coroutine updates of profile
 * text and picture through LoginRepository. Text updates publish to one shared LiveData, while
 * each picture change returns its own new LiveData.
 */
package com.dornetec.resplash.ui.me

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornetec.resplash.data.user.model.Me
import com.dornetec.resplash.data.user.model.MeResponse
import com.dornetec.resplash.domain.login.LoginRepository
import com.dornetec.resplash.util.Result
import kotlinx.coroutines.launch

class EditProfileViewModel(
    private val loginRepository: LoginRepository
) : ViewModel() {

    private val _updatedUserLiveData = MutableLiveData<Result<Me>>()
    val updatedUserLiveData: LiveData<Result<Me>>
        get() = _updatedUserLiveData

    // Time of the last successful profile picture change
    private val profilePictureLiveData = MutableLiveData<Long>()

    fun getProfilePicture(): String? = loginRepository.profilePicture

    fun getUserName(): String? = loginRepository.name

    fun getUserLocation(): String? = loginRepository.location

    fun getUserBio(): String? = loginRepository.bio

    /**
     * The result is posted whatever its kind, so observers of updatedUserLiveData must handle
     * failure variants themselves.
     */
    fun updateUserProfile(name: String, location: String, bio: String) {
        viewModelScope.launch {
            val result = loginRepository.modifyUserInfo(name, location, bio)
            _updatedUserLiveData.postValue(result)
        }
    }

    /**
     * Callers must observe the returned LiveData; it gets one value when the request finishes.
     */
    fun modifyProfilePicture(profileImage: String): LiveData<MeResponse> {
        val stateLiveData = MutableLiveData<MeResponse>()
        viewModelScope.launch {
            val result = loginRepository.modifyUserProfilePicture(profileImage)
            if (result is Result.Success) {
                stateLiveData.postValue(result.value!!)
                profilePictureLiveData.postValue(System.currentTimeMillis())
            } else if (result is Result.NetworkError) {
                stateLiveData.postValue(MeResponse("failure", "网络未连接或服务器错误，请先检查网络！", -1, null))
            } else {
                stateLiveData.postValue(MeResponse("failure", "修改密码失败，请稍后重试！", -1, null))
            }
        }
        return stateLiveData
    }
}
