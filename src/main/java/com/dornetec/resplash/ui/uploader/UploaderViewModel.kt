/*
 * Holds the uploader screen's state: a profile lookup and paged listings of photos, likes,
 * collections and followed users. Each listing lives in a MutableLiveData of Listing. Three
 * switchMap streams are derived from it: the paged list, the network state and the refresh state.
 * Posting a new Listing moves every observer onto the new one without subscribing again.
 * getUserListings fills the photo, collection and following listings, and each refresh method
 * calls the refresh callback of whichever Listing is current.
 */
package com.dornetec.resplash.ui.uploader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.data.user.model.Me
import com.dornetec.resplash.domain.Listing
import com.dornetec.resplash.domain.collection.CollectionRepository
import com.dornetec.resplash.domain.login.LoginRepository
import com.dornetec.resplash.domain.photo.PhotoRepository
import com.dornetec.resplash.domain.photo.UserPhotoDataSource
import com.dornetec.resplash.domain.uploader.UserRepository
import com.dornetec.resplash.util.NetworkState
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.livedata.Event
import kotlinx.coroutines.launch

class UploaderViewModel(
    private val userRepository: UserRepository,
    private val photoRepository: PhotoRepository,
    private val collectionRepository: CollectionRepository,
    private val loginRepository: LoginRepository,
) : ViewModel() {

    /**
     * Receives every profile fetch outcome, success or failure, wrapped in Event.
     */
    private val _getUserResultLiveData = MutableLiveData<Event<Result<User>>>()
    val getUserResultLiveData: LiveData<Event<Result<User>>> = _getUserResultLiveData

    private val _getMeResultLiveData = MutableLiveData<Event<Result<Me>>>()
    val getMeResultLiveData: LiveData<Event<Result<Me>>> = _getMeResultLiveData

    /**
     * Updated only on a successful fetch, so after a failed fetch it keeps the last user that
     * loaded.
     */
    private val _userLiveData = MutableLiveData<User>()
    val userLiveData: LiveData<User> = _userLiveData

    private val _meLiveData = MutableLiveData<Me>()
    val meLiveData: LiveData<Me> = _meLiveData

    private val photoListing = MutableLiveData<Listing<Photo>>()
    /**
     * Until a Listing is posted, these three emit nothing. After a post, they drop the previous
     * Listing's sources and follow the new one's.
     */
    val photosLiveData: LiveData<PagedList<Photo>> = Transformations.switchMap(photoListing) { it.pagedList }
    val photosNetworkStateLiveData: LiveData<NetworkState> = Transformations.switchMap(photoListing) { it.networkState }
    val photosRefreshStateLiveData: LiveData<NetworkState> = Transformations.switchMap(photoListing) { it.refreshState }

    private val likesListing = MutableLiveData<Listing<Photo>>()
    val likesLiveData: LiveData<PagedList<Photo>> = Transformations.switchMap(likesListing) { it.pagedList }
    val likesNetworkStateLiveData: LiveData<NetworkState> = Transformations.switchMap(likesListing) { it.networkState }
    val likesRefreshStateLiveData: LiveData<NetworkState> = Transformations.switchMap(likesListing) { it.refreshState }

    private val collectionListing = MutableLiveData<Listing<Collection>>()
    val collectionsLiveData: LiveData<PagedList<Collection>> = Transformations.switchMap(collectionListing) { it.pagedList }
    val collectionsNetworkStateLiveData: LiveData<NetworkState> = Transformations.switchMap(collectionListing) { it.networkState }
    val collectionsRefreshStateLiveData: LiveData<NetworkState> = Transformations.switchMap(collectionListing) { it.refreshState }

    private val followListing = MutableLiveData<Listing<User>>()
    val followsLiveData: LiveData<PagedList<User>> = Transformations.switchMap(followListing) { it.pagedList }
    val followsNetworkStateLiveData: LiveData<NetworkState> = Transformations.switchMap(followListing) { it.networkState }
    val followsRefreshStateLiveData: LiveData<NetworkState> = Transformations.switchMap(followListing) { it.refreshState }

    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. On success, the
     * user is posted before the outcome event. On failure, only the event is posted.
     */
    fun getUploadPublicProfile(id: String) {
        viewModelScope.launch {
            val result = userRepository.getUploadPublicProfile(id)
            if (result is Result.Success) {
                setUser(result.value)
            }
            _getUserResultLiveData.postValue(Event(result))
        }
    }

    /**
     * Asks loginRepository on every call, with no cached value.
     */
    fun isUserAuthorized() = loginRepository.isAuthorized()

    private fun setUser(user: User) {
        _userLiveData.postValue(user)
    }

    private fun setMe(me: Me) {
        _meLiveData.postValue(me)
    }

    fun getMeListings() {
    }

    /**
     * Each call builds new Listings, and switchMap moves observers onto them. Photos use LATEST
     * order and ALL orientation, and the false and null arguments are passed unchanged.
     * viewModelScope is handed to the repository for every listing.
     */
    fun getUserListings(id: String) {
        photoListing.postValue(
            userRepository.getUserPhotos(
                id,
                UserPhotoDataSource.Companion.Order.LATEST,
                false,
                null,
                null,
                UserPhotoDataSource.Companion.Orientation.ALL,
                viewModelScope
            )
        )
        // postValue sets the value later on the main thread. So a refresh method called right
        // after this may still see the previous Listing, or null.
        collectionListing.postValue(userRepository.getUserCollections(id, viewModelScope))
        followListing.postValue(userRepository.getUserFollowing(id, viewModelScope))
    }

    fun getPhotoListings(id: String) {
    }

    /**
     * Returns null and does nothing while no photo Listing is set. For example, a swipe before
     * getUserListings only stops at the null value.
     */
    fun refreshPhotos() = photoListing.value?.refresh?.invoke()

    /**
     * The same null rule holds for likes, collections and following, each reading only its own
     * Listing.
     */
    fun refreshLikes() = likesListing.value?.refresh?.invoke()

    fun refreshCollections() = collectionListing.value?.refresh?.invoke()

    fun refreshFollowing() = followListing.value?.refresh?.invoke()
}
