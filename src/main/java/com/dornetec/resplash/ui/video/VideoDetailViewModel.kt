/*
 * Holds the state of the video detail screen: the video's details, cached per id, and the ids of
 * the signed-in user's collections that hold the video. It also holds the paged list of those
 * collections for the add-to-collection sheet. Loading the details fills currentUserCollectionIds.
 * Adding, removing or creating a collection then edits both that id list and the loaded collection
 * list in place, so the screen and the sheet agree without a reload. isLoading and onLastPage
 * track paging around loadMore, and refresh resets paging for a new sheet.
 */
package com.dornetec.resplash.ui.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.video.model.Video
import com.dornetec.resplash.domain.login.LoginRepository
import com.dornetec.resplash.domain.me.MeRepository
import com.dornetec.resplash.domain.video.VideoRepository
import com.dornetec.resplash.util.Result
import kotlinx.coroutines.launch

class VideoDetailViewModel(
    private val videoRepository: VideoRepository,
    private val meRepository: MeRepository,
    private val loginRepository: LoginRepository
) : ViewModel() {

    /**
     * One LiveData per video id for the life of the ViewModel; entries are only added, never
     * removed.
     */
    private val videoDetails = mutableMapOf<String, LiveData<Video>>()

    /**
     * Ids of the user's collections that contain the video; null until the details load, or when
     * the video's current_user_collections is null.
     */
    private val _currentUserCollectionIds = MutableLiveData<List<String>?>()
    val currentUserCollectionIds: LiveData<List<String>?> = _currentUserCollectionIds

    /**
     * Loaded once per id, on the first call; later calls give the same LiveData. Only a success is
     * posted.
     */
    fun videoDetailsLiveData(id: String): LiveData<Video> = videoDetails.getOrPut(id) {
        MutableLiveData<Video>().also { data ->
            viewModelScope.launch {
                val result = videoRepository.getVideoDetails(id)
                if (result is Result.Success) {
                    // Set before the video itself, so an observer woken by the video can already
                    // read the collection ids.
                    _currentUserCollectionIds.value = result.value.current_user_collections?.map { it.id }
                    data.value = result.value
                }
            }
        }
    }

    fun isUserAuthorized() = loginRepository.isAuthorized()

    /**
     * The like call's result is not exposed; only the launched job is returned.
     */
    fun likeVideo(id: String) = viewModelScope.launch { videoRepository.likeVideo(id) }

    fun unlikeVideo(id: String) = viewModelScope.launch { videoRepository.unlikeVideo(id) }

    // The add-to-collection sheet: the signed-in user's collections, a page at a time.

    private val _userCollections = MutableLiveData<List<Collection>?>()
    val userCollections: LiveData<List<Collection>?> = _userCollections
    /**
     * True from the start of loadMore until its page has been merged into the list.
     */
    var isLoading = false
    /**
     * Set after each page: true when the call failed or returned an empty page.
     */
    var onLastPage = false
    /**
     * Count of pages loaded so far; loadMore asks for collectionsPage + 1, so after refresh the
     * first request is for page 1.
     */
    private var collectionsPage = 0

    fun refresh(videoId: String) {
        collectionsPage = 0
        onLastPage = false
        // Clearing the list first keeps loadMore from appending to the previous sheet's
        // collections.
        _userCollections.value = null
        loadMore(videoId)
    }

    fun loadMore(videoId: String) {
        isLoading = true
        viewModelScope.launch {
            val result = meRepository.getMeCollections(videoId, collectionsPage + 1)
            // Only a success advances the page, so a later call asks for the same page again.
            if (result is Result.Success) collectionsPage++
            onLastPage = result !is Result.Success || result.value.isEmpty()
            // Appends the new page, e.g. [A, B] plus a page [C] gives [A, B, C]; on failure
            // nothing is added, but the same list is posted again.
            _userCollections.value = _userCollections.value.orEmpty() + ((result as? Result.Success)?.value ?: emptyList())
            isLoading = false
        }
    }

    fun addVideoToCollection(collectionId: String, videoId: String, position: Int) =
        changeCollections(position) { meRepository.addVideoToCollection(collectionId, videoId) }

    fun removeVideoFromCollection(collectionId: String, videoId: String, position: Int) =
        changeCollections(position, added = false) { meRepository.removeVideoFromCollection(collectionId, videoId) }

    /**
     * Creates the collection, then adds the video to it; the new collection goes first in the list.
     */
    fun createCollection(title: String, description: String, isPrivate: Boolean, videoId: String) = changeCollections(-1) {
        // A failed create is passed through as the result, so changeCollections changes no state
        // for it.
        when (val created = meRepository.createCollection(title, description, isPrivate)) {
            is Result.Success -> meRepository.addVideoToCollection(created.value.id, videoId)
            else -> created
        }
    }

    /**
     * Emits Loading, then [call]'s result; a success puts the returned collection at [position]
     * (first when outside the list) and counts the video in it (or, with [added] false, out of it).
     */
    private fun changeCollections(position: Int, added: Boolean = true, call: suspend () -> Result<Collection>) =
        liveData<Result<Collection>> {
            // Callers see Loading first, so they can show progress before the network call runs.
            emit(Result.Loading)
            val result = call()
            if (result is Result.Success) {
                val collection = result.value
                // Removing the id first keeps it from appearing twice: with [a, b], adding b gives
                // [a, b] and removing b gives [a].
                val ids = _currentUserCollectionIds.value.orEmpty() - collection.id
                _currentUserCollectionIds.value = if (added) ids + collection.id else ids
                // A copy is edited and posted so observers get a new list; position -1, which
                // createCollection passes, or any index outside the list puts the collection
                // first.
                _userCollections.value = _userCollections.value.orEmpty().toMutableList()
                    .apply { if (position in indices) set(position, collection) else add(0, collection) }
            }
            emit(result)
        }
}
