/*
 * Exposes the auto-wallpaper user selection kept by AutoWallpaperRepository as LiveData (a paged
 * list of users, their ids and a count) and forwards add and remove requests to that repository.
 * Each write runs in its own coroutine on viewModelScope, so callers get no result or completion
 * signal.
 */
package com.dornetec.resplash.ui.autowallpaper.users

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.dornetec.resplash.data.autowallpaper.model.AutoWallpaperUser
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.domain.autowallpaper.AutoWallpaperRepository
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.livedata.Event
import kotlinx.coroutines.launch

class AutoWallpaperUserViewModel(
    private val autoWallpaperRepository: AutoWallpaperRepository
) : ViewModel() {

    /**
     * These streams are fetched from the repository once, at construction, and every observer
     * shares the same instances.
     */
    val selectedAutoWallpaperUsers: LiveData<PagedList<AutoWallpaperUser>> =
        autoWallpaperRepository.getSelectedAutoWallpaperUsers()

    val selectedAutoWallpaperUserIds: LiveData<List<String>> =
        autoWallpaperRepository.getSelectedAutoWallpaperUserIds()

    val numUsersLiveData: LiveData<Int> =
        autoWallpaperRepository.getNumberOfAutoWallpaperUsersLiveData()

    private val _addUserResultLiveData = MutableLiveData<Event<Result<User>>>()
    val addUserResultLiveData: LiveData<Event<Result<User>>> = _addUserResultLiveData

    fun addAutoWallpaperUser(user: AutoWallpaperUser) {
        // The launched write is tied to viewModelScope, so it is cancelled if the view model is
        // cleared before it finishes.
        viewModelScope.launch {
            autoWallpaperRepository.addUserToAutoWallpaper(user)
        }
    }

    fun removeAutoWallpaperUser(id: String) {
        viewModelScope.launch {
            autoWallpaperRepository.removeUserFromAutoWallpaper(id)
        }
    }

    /**
     * Takes an uploader User rather than an AutoWallpaperUser, and passes it to the repository's
     * User-typed overload.
     */
    fun addUserToAutoWallpaper(user: User) {
        viewModelScope.launch {
            autoWallpaperRepository.addUserToAutoWallpaper(user)
        }
    }
}
