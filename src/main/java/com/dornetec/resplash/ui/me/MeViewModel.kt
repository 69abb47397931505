/*
 * Backs the signed-in user's screen by turning repository calls into LiveData the UI observes.
 * Each paged list (likes, collections, followed users) is held as a Listing in a private
 * MutableLiveData, and three switchMap views expose its pages, load state and refresh state, so
 * posting a new Listing moves all three observers to it together. Profile loading, the logoff
 * request and the suggestion report run in viewModelScope and post their results. The refresh
 * methods only act once getMeListings or a per-list getter has posted a Listing.
 */
package com.dornetec.resplash.ui.me

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.data.user.model.BrowsePhotosHistory
import com.dornetec.resplash.data.user.model.Me
import com.dornetec.resplash.data.user.model.MeResponse
import com.dornetec.resplash.domain.Listing
import com.dornetec.resplash.domain.login.LoginRepository
import com.dornetec.resplash.domain.me.MeLikesDataSource
import com.dornetec.resplash.domain.me.MeRepository
import com.dornetec.resplash.util.NetworkState
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.livedata.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MeViewModel(
    private val meRepository: MeRepository,
    private val loginRepository: LoginRepository
) : ViewModel() {

    /**
     * Gets every profile fetch result, failures included, each wrapped in a new Event.
     */
    private val _getMeResultLiveData = MutableLiveData<Event<Result<Me>>>()
    val getMeResultLiveData: LiveData<Event<Result<Me>>> get() = _getMeResultLiveData

    /**
     * Read again on every call rather than cached.
     */
    fun isUserLoggedIn(): Boolean = loginRepository.isAuthorized()

    fun isUserVIP(): Boolean = loginRepository.isUserVIP

    fun logout() {
        loginRepository.logout()
    }

    private val _meLiveData = MutableLiveData<Me>()
    val meLiveData: LiveData<Me> get() = _meLiveData

    private val likesListing = MutableLiveData<Listing<Photo>>()
    /**
     * Emits nothing until a Listing is posted; after that, each new Listing makes switchMap drop
     * the old source and follow the new one.
     */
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
     * Pruning is launched rather than awaited, so construction does not wait for it.
     */
    init {
        viewModelScope.launch {
            meRepository.deleteOldBrowsePhotosHistory()
        }
    }

    /**
     * Read once when the ViewModel is built; later values come from whatever the repository's
     * LiveData emits.
     */
    val browsePhotosHistoryLiveData: LiveData<PagedList<BrowsePhotosHistory>> =
        meRepository.getBrowsePhotosHistory()

    /**
     * Returns a new LiveData per call that receives one MeResponse. On success it gets the
     * server's response; otherwise it gets a locally built failure with code -1 and a fixed
     * message, with one message for network errors and another for any other result.
     */
    fun loginOff(): LiveData<MeResponse> {
        val data = MutableLiveData<MeResponse>()
        viewModelScope.launch {
            val result = loginRepository.loginOff()
            if (result is Result.Success){
                // Local logout runs only after a successful response, and only after that response
                // has been posted.
                data.postValue(result.value!!)
                logout()
            }else if (result is Result.NetworkError){
                val meResponse = MeResponse(
                    status = "failure",
                    message = "网络未连接或服务器错误，请先检查网络！",
                    code = -1,
                    me = null
                )
                data.postValue(meResponse)
            }else {
                val meResponse = MeResponse(
                    status = "failure",
                    message = "修改密码失败，请稍后重试！",
                    code = -1,
                    me = null
                )
                data.postValue(meResponse)
            }
        }
        return data
    }

    /**
     * The Me is posted only on success, but the Event is posted for every result, so observers can
     * react to failures.
     */
    fun getMePublicProfile() {
        viewModelScope.launch {
            val result = meRepository.getMePublicProfile()
            if (result is Result.Success) {
                setMe(result.value)
            }
            _getMeResultLiveData.postValue(Event(result))
        }
    }

    private fun setMe(me: Me) {
        _meLiveData.postValue(me)
    }

    fun setUserVip(vip: Boolean) = loginRepository.setUserVip(vip)

    /**
     * Each post replaces the previous Listing, so observers discard the pages already loaded.
     * Likes are requested with LATEST order and ALL orientation.
     */
    fun getMeListings() {
        followListing.postValue(meRepository.getMeFollowing(viewModelScope))
        likesListing.postValue(
            meRepository.getMeLikes(
                MeLikesDataSource.Companion.Order.LATEST,
                MeLikesDataSource.Companion.Orientation.ALL,
                viewModelScope
            )
        )
        collectionListing.postValue(meRepository.getMeCollections(viewModelScope))
    }

    fun getMeCollectionListings() {
        collectionListing.postValue(meRepository.getMeCollections(viewModelScope))
    }

    fun getMeFollowingListings() {
        followListing.postValue(meRepository.getMeFollowing(viewModelScope))
    }

    /**
     * Invokes the current Listing's refresh callback and returns null if none is set. Because
     * postValue is asynchronous, calling this right after getMeListings may still read the
     * previous Listing or null.
     */
    fun refreshLikes() = likesListing.value?.refresh?.invoke()

    fun refreshCollections() = collectionListing.value?.refresh?.invoke()

    fun refreshFollowing() = followListing.value?.refresh?.invoke()

    /**
     * The Job is returned so callers can wait for the request or cancel it; the repository result
     * is discarded.
     */
    fun followAUser(id: String): Job = viewModelScope.launch {
        meRepository.followAUser(id)
    }

    fun unfollowAUser(id: String): Job = viewModelScope.launch {
        meRepository.unfollowAUser(id)
    }

    fun clearAllBrowsePhotosHistory() {
        viewModelScope.launch {
            meRepository.deleteAllBrowsePhotosHistory()
        }
    }

    fun addToBrowsePhotosHistory(photo: BrowsePhotosHistory) {
        viewModelScope.launch {
            meRepository.addToBrowsePhotosHistory(photo)
        }
    }

    /**
     * A fresh LiveData per call, which gets whether the server took the report.
     */
    fun reportSuggestion(suggestion: String, qq: String): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        viewModelScope.launch {
            // Any result other than Result.Success, a network error included, becomes false.
            data.postValue(meRepository.reportSuggestion(suggestion,qq) is Result.Success)
        }
        return data
    }

}
