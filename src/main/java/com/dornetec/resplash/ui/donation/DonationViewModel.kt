/*
 * Supplies the donation screen with the photo of the day and the donation config, each loaded by a
 * coroutine in viewModelScope and posted to a LiveData, and refreshes the user's login from stored
 * credentials. A failed photo load leaves its LiveData empty, while a failed config load posts
 * null.
 */
package com.dornetec.resplash.ui.donation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornetec.resplash.data.donation.model.DonationConfig
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.domain.donation.DonationConfigRepository
import com.dornetec.resplash.domain.login.LoginRepository
import com.dornetec.resplash.domain.photo.PhotoRepository
import com.dornetec.resplash.util.Result
import kotlinx.coroutines.launch

class DonationViewModel(
    private val donationConfigRepository: DonationConfigRepository,
    private val loginRepository: LoginRepository,
    private val photoRepository: PhotoRepository
) : ViewModel() {

    /**
     * Set when the ViewModel is built, so the photo request runs once per ViewModel instance.
     */
    val photoDaysLiveData = photoDay()

    private fun photoDay(): LiveData<Photo> {
        val liveData = MutableLiveData<Photo>()
        viewModelScope.launch {
            // Any result other than success is ignored and the LiveData keeps no value.
            when (val photoResult = photoRepository.getDayPhoto()) {
                is Result.Success -> liveData.postValue(photoResult.value)
                else -> return@launch
            }
        }
        return liveData
    }

    /**
     * Every read starts a new request and returns a fresh LiveData. Observers must use the
     * instance returned.
     */
    val donationConfigLiveData: LiveData<DonationConfig> get() {
        val liveData = MutableLiveData<DonationConfig>()
        viewModelScope.launch {
            val donationConfigResult = donationConfigRepository.getDonationConfig("xiaomi")
            // Observers must handle null, which is posted on error and network error; Loading
            // posts nothing.
            when (donationConfigResult) {
                is Result.Success -> liveData.postValue(donationConfigResult.value)
                is Result.Error -> liveData.postValue(null)
                is Result.NetworkError -> liveData.postValue(null)
                Result.Loading -> Unit
            }
        }
        return liveData
    }

    /**
     * Account and password take priority; the uid and access token are used only when either of
     * the first two is empty, and nothing is sent if both pairs are incomplete.
     */
    fun getUserVipStatus() {
        viewModelScope.launch {
            val account = loginRepository.account
            val password = loginRepository.password
            if (account != "" && password != "") {
                loginRepository.login(loginRepository.account, loginRepository.password)
            } else {
                val uid = loginRepository.uid
                val accessToken = loginRepository.accessToken
                if (uid != "" && accessToken != "") {
                    val params = mapOf(
                        "uid" to uid, "accessToken" to accessToken
                    )
                    loginRepository.thirdLogin(params)
                }
            }

        }
    }

}
