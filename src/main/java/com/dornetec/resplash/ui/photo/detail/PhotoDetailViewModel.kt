/*
 * Backs the photo detail screens: loading and caching photo details, liking, setting a wallpaper
 * from a bitmap or a URI, and the add-to-collection sheet. The ids of the user's collections that
 * hold a photo are shared state. The details load, refresh and every successful collection change
 * write them, so they follow whichever of these ran last. The sheet pages through the user's
 * collections with refresh, loadMore, isLoading and onLastPage. Its add, remove and create calls
 * return LiveData that runs only when observed.
 */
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
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.domain.login.LoginRepository
import com.dornetec.resplash.domain.me.MeRepository
import com.dornetec.resplash.domain.photo.PhotoRepository
import com.dornetec.resplash.util.Result
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoDetailViewModel(
    private val photoRepository: PhotoRepository,
    private val loginRepository: LoginRepository,
    private val wallpaperManager: WallpaperManager,
    private val meRepository: MeRepository
) : ViewModel() {

    /**
     * The latest download: a DownloadManager id ("system" downloader) or a WorkManager id.
     */
    var downloadId: Long? = null
    var downloadUUID: UUID? = null

    /**
     * Cached per photo id for the life of the view model; a failed load stays cached as a LiveData
     * that never gets a value, so asking again doesn't retry.
     */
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
                    // Posts null when the response lists no collections; this one value is shared
                    // by all cached photos, so the last load to finish wins.
                    _currentUserCollectionIds.postValue(result.value.current_user_collections?.map { it.id })
                    data.postValue(result.value)
                }
            }
        }
    }

    fun isUserAuthorized() = loginRepository.isAuthorized()

    /**
     * Returns the Job; the repository's result isn't checked.
     */
    fun likePhoto(id: String) = viewModelScope.launch { photoRepository.likePhoto(id) }

    fun unlikePhoto(id: String) = viewModelScope.launch { photoRepository.unlikePhoto(id) }

    /**
     * Sets [bitmap] as the wallpaper and then emits whether it worked, so the caller may recycle
     * the bitmap once the result is in.
     */
    fun setWallpaperLiveData(bitmap: Bitmap): LiveData<Boolean> = liveData(Dispatchers.IO) {
        // The block runs on the IO dispatcher once observed, and every call builds a new LiveData
        // that sets the wallpaper again.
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
            // openInputStream may return null, and decodeStream returns null for data it can't
            // decode; both, like an IOException, end as Result.Error.
            val bitmap = try {
                contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
            wallpaperBitmap.postValue(bitmap?.let { Result.Success(it) } ?: Result.Error())
        }
    }

    // The add-to-collection sheet: the signed-in user's collections, a page at a time.

    private val _userCollections = MutableLiveData<List<Collection>?>()
    /**
     * Null means nothing has loaded since the last refresh, which observers can tell apart from an
     * empty list.
     */
    val userCollections: LiveData<List<Collection>?> = _userCollections
    /**
     * loadMore doesn't check either flag itself; they are set for the caller to read before asking
     * for more.
     */
    var isLoading = false
    var onLastPage = false
    private var collectionsPage = 0

    /**
     * Reloads the collections from the first page, and which of them hold [photoId].
     */
    fun refresh(photoId: String) {
        // The reset happens synchronously, so observers see the list cleared before any new page
        // arrives.
        collectionsPage = 0
        onLastPage = false
        _userCollections.value = null
        viewModelScope.launch {
            val result = photoRepository.getPhotoDetails(photoId)
            // Written with value rather than postValue, which works because viewModelScope runs on
            // the main thread.
            if (result is Result.Success) _currentUserCollectionIds.value = result.value.current_user_collections?.map { it.id }
        }
        loadMore(photoId)
    }

    fun loadMore(photoId: String) {
        isLoading = true
        viewModelScope.launch {
            // Asks for the page after the last one loaded: from 0 that is page 1, and a success
            // moves the counter to 1, so the next call asks for page 2.
            val result = meRepository.getMeCollections(photoId, collectionsPage + 1)
            // Only a success moves the counter. A failure or an empty page marks the end, and
            // after a failure a later call asks for the same page again.
            if (result is Result.Success) collectionsPage++
            onLastPage = result !is Result.Success || result.value.isEmpty()
            // Pages are appended to what is already shown; a failure appends nothing.
            _userCollections.value = _userCollections.value.orEmpty() + ((result as? Result.Success)?.value ?: emptyList())
            isLoading = false
        }
    }

    fun addPhotoToCollection(collectionId: String, photoId: String) =
        changeCollections { meRepository.addPhotoToCollection(collectionId, photoId) }

    fun removePhotoFromCollection(collectionId: String, photoId: String) =
        changeCollections(added = false) { meRepository.removePhotoFromCollection(collectionId, photoId) }

    /**
     * Creates the collection, then adds the photo to it.
     */
    fun createCollection(title: String, description: String, isPrivate: Boolean, photoId: String) = changeCollections {
        when (val created = meRepository.createCollection(title, description, isPrivate)) {
            is Result.Success -> meRepository.addPhotoToCollection(created.value.id, photoId)
            else -> created
        }
    }

    /**
     * Emits Loading, then [call]'s result; a success puts the returned collection in the list and
     * counts the photo in it (or, with [added] false, out of it).
     */
    private fun changeCollections(added: Boolean = true, call: suspend () -> Result<Collection>) = liveData<Result<Collection>> {
        // The liveData block runs on the main thread when observed, which the value writes below
        // need; a call that is never observed is never made.
        emit(Result.Loading)
        val result = call()
        if (result is Result.Success) {
            val collection = result.value
            // Removing the id first keeps it from appearing twice: with ids a and b, adding b
            // gives a and b again, and removing b gives just a.
            val ids = _currentUserCollectionIds.value.orEmpty() - collection.id
            _currentUserCollectionIds.value = if (added) ids + collection.id else ids
            val list = _userCollections.value.orEmpty()
            // A collection already in the list is replaced in place by the returned copy; a new
            // one, such as a just-created collection, goes to the top.
            _userCollections.value = if (list.any { it.id == collection.id }) list.map { if (it.id == collection.id) collection else it }
            else listOf(collection) + list
        }
        emit(result)
    }
}
