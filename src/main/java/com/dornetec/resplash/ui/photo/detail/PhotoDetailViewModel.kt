package com.dornetec.resplash.ui.photo.detail

import android.app.WallpaperManager
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.domain.login.LoginRepository
import com.dornetec.resplash.domain.photo.PhotoRepository
import com.dornetec.resplash.util.Result
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoDetailViewModel(
    private val photoRepository: PhotoRepository,
    private val loginRepository: LoginRepository,
    private val wallpaperManager: WallpaperManager
) : ViewModel() {

    /**
     * The latest download: a DownloadManager id ("system" downloader) or a WorkManager id.
     */
    var downloadId: Long? = null
    var downloadUUID: UUID? = null

    private val photoDetails = mutableMapOf<String, LiveData<Photo>>()

    private val _currentUserCollectionIds = MutableLiveData<List<String>?>()
    val currentUserCollectionIds: LiveData<List<String>?> = _currentUserCollectionIds

    /**
     * The details are loaded once per id, on the first call; later calls give the same LiveData.
     * Only a success is posted.
     */
    fun photoDetailsLiveData(id: String): LiveData<Photo> = photoDetails.getOrPut(id) {
        MutableLiveData<Photo>().also { data ->
            viewModelScope.launch {
                val result = photoRepository.getPhotoDetails(id)
                if (result is Result.Success) {
                    _currentUserCollectionIds.postValue(result.value.current_user_collections?.map { it.id })
                    data.postValue(result.value)
                }
            }
        }
    }

    fun isUserAuthorized() = loginRepository.isAuthorized()

    fun likePhoto(id: String) = viewModelScope.launch { photoRepository.likePhoto(id) }

    fun unlikePhoto(id: String) = viewModelScope.launch { photoRepository.unlikePhoto(id) }

    /**
     * Sets [bitmap] as the wallpaper and then emits whether it worked, so the caller may recycle
     * the bitmap once the result is in.
     */
    fun setWallpaperLiveData(bitmap: Bitmap): LiveData<Boolean> = liveData(Dispatchers.IO) {
        emit(
            try {
                wallpaperManager.setBitmap(bitmap)
                true
            } catch (e: IOException) {
                false
            }
        )
    }

    private val wallpaperBitmap = MutableLiveData<Result<Bitmap>>()

    fun getWallpaperBitmap(): LiveData<Result<Bitmap>> = wallpaperBitmap

    /**
     * Decodes the image at [uri] for the wallpaper; getWallpaperBitmap gets the result.
     */
    fun prepareBitmapFromUri(contentResolver: ContentResolver, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = try {
                contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
            wallpaperBitmap.postValue(bitmap?.let { Result.Success(it) } ?: Result.Error())
        }
    }
}
