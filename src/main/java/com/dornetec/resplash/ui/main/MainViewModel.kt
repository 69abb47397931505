/*
 * Starts the photo-of-the-day request as soon as the view model is constructed and exposes the
 * photo as read-only LiveData, so the request runs once per view model rather than once per
 * screen.
 */
package com.dornetec.resplash.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.domain.photo.PhotoRepository
import com.dornetec.resplash.util.Result
import kotlinx.coroutines.launch

/**
 * What MainActivity's screens share: the photo of the day, loaded when the view model is built
 * (only a success is posted).
 */
class MainViewModel(private val photoRepository: PhotoRepository) : ViewModel() {

    val photoDaysLiveData: LiveData<Photo> = MutableLiveData<Photo>().also { data ->
        viewModelScope.launch {
            val result = photoRepository.getDayPhoto()
            // A failure posts nothing, so observers are never called.
            if (result is Result.Success) data.postValue(result.value)
        }
    }
}
