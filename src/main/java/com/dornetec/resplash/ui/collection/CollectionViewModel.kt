/*
 * Holds the paged data and load states for a screen that shows a daily photo, discovered photos,
 * discover search results, blog posts, collections, artist collections and users. Each feed comes
 * from a repository Listing that is wrapped in a LiveData, and that Listing's pagedList,
 * networkState and refreshState are exposed through switchMap. The refresh functions invoke the
 * current Listing's refresh callback. Every feed is built with viewModelScope, so its loading is
 * tied to this ViewModel's lifetime.
 */
package com.dornetec.resplash.ui.collection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList

import com.dornetec.resplash.data.blog.Blog
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.discover.DiscoverSearch
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.domain.Listing
import com.dornetec.resplash.domain.collection.CollectionDataSource
import com.dornetec.resplash.domain.collection.CollectionRepository
import com.dornetec.resplash.domain.discover.DiscoverRepository
import com.dornetec.resplash.domain.photo.PhotoRepository
import com.dornetec.resplash.domain.uploader.UserRepository
import com.dornetec.resplash.util.NetworkState
import com.dornetec.resplash.util.Result

import kotlinx.coroutines.launch

class CollectionViewModel(
    private val photoRepository: PhotoRepository,
    private val discoverRepository: DiscoverRepository,
    private val collectionRepository: CollectionRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Initialized at construction, so the daily-photo request is started once per ViewModel
     * instance.
     */
    val photoDaysLiveData = photoDay()
    private fun photoDay(): LiveData<Photo> {
        val data = MutableLiveData<Photo>()
        // postValue lets the result be set from the coroutine. An error or other non-success
        // result is ignored, so observers never receive a value.
        viewModelScope.launch {
            when (val response = photoRepository.getDayPhoto()) {
                is Result.Success -> {
                    data.postValue(response.value)
                }
                else -> {}
            }
        }
        return data
    }

    private val discover: String = "wallpaper"
    /**
     * Nothing in this class changes this key, so the "wallpaper" query is the only one ever
     * mapped.
     */
    private val _photoKeyLiveData = MutableLiveData(discover)
    /**
     * map runs lazily. The Listing is built only when one of the three derived LiveData below
     * gains an active observer. All three share that one Listing, not one each.
     */
    private val photoDiscoverListing = _photoKeyLiveData.map { photoRepository.getDiscoverPhotos(null, null, null, it, null, null, viewModelScope) }
    val photosDiscoverLiveData: LiveData<PagedList<Photo>> = photoDiscoverListing.switchMap { it.pagedList }
    val photosDiscoverNetworkStateLiveData: LiveData<NetworkState> = photoDiscoverListing.switchMap { it.networkState }
    val photosDiscoverRefreshStateLiveData: LiveData<NetworkState> = photoDiscoverListing.switchMap { it.refreshState }
    /**
     * Returns null and does nothing until the Listing has been created, which happens once a
     * derived LiveData is observed.
     */
    fun refreshPhotosDiscover() = photoDiscoverListing.value?.refresh?.invoke()

    /**
     * Unlike the map-based feeds, the repository is called immediately when the ViewModel is
     * constructed. The refresh function therefore works before anything is observed.
     */
    private val discoverSearchListing = MutableLiveData(discoverRepository.getDiscoverSearch(null, null, null, null, null, null, viewModelScope))
    val discoverSearchLiveData: LiveData<PagedList<DiscoverSearch>> = discoverSearchListing.switchMap { it.pagedList }
    val discoverSearchNetworkStateLiveData: LiveData<NetworkState> = discoverSearchListing.switchMap { it.networkState }
    val discoverSearchRefreshStateLiveData: LiveData<NetworkState> = discoverSearchListing.switchMap { it.refreshState }
    fun refreshDiscoverSearch() = discoverSearchListing.value?.refresh?.invoke()

    /**
     * Built eagerly at construction, like the search listing above.
     */
    private val discoverBlogListing = MutableLiveData(discoverRepository.getDiscoverBlog(viewModelScope))
    val discoverBlogLiveData: LiveData<PagedList<Blog>> = discoverBlogListing.switchMap { it.pagedList }
    val discoverBlogNetworkStateLiveData: LiveData<NetworkState> = discoverBlogListing.switchMap { it.networkState }
    val discoverBlogRefreshStateLiveData: LiveData<NetworkState> = discoverBlogListing.switchMap { it.refreshState }
    fun refreshDiscoverBlog() = discoverBlogListing.value?.refresh?.invoke()

    private val _collectionOrderLiveData = MutableLiveData(CollectionDataSource.Companion.Order.ALL)
    /**
     * With the order fixed at ALL, this produces a single Listing. Calling setValue with another
     * Order would create a fresh Listing and switch all three derived streams to it.
     */
    private val collectionListing = _collectionOrderLiveData.map {collectionRepository.getCollections(it, viewModelScope)}
    val collectionsLiveData: LiveData<PagedList<Collection>> = collectionListing.switchMap { it.pagedList }
    val collectionsNetworkStateLiveData: LiveData<NetworkState> = collectionListing.switchMap { it.networkState }
    /**
     * If the Listing is null, observers get a constant LiveData holding NetworkState.EMPTY instead
     * of a refresh state.
     */
    val collectionsRefreshStateLiveData: LiveData<NetworkState> = collectionListing.switchMap { it?.refreshState ?: MutableLiveData(NetworkState.EMPTY) }
    fun refreshCollections() = collectionListing.value?.refresh?.invoke()

    private val _artistOrderLiveData = MutableLiveData(CollectionDataSource.Companion.Order.ARTIST)
    /**
     * Same repository call as the collections feed but with ARTIST order. It is a separate
     * Listing, so its paging and refresh are independent.
     */
    private val artistsListing = _artistOrderLiveData.map {collectionRepository.getCollections(it, viewModelScope)}
    val artistsLiveData: LiveData<PagedList<Collection>> = artistsListing.switchMap { it.pagedList }
    val artistsNetworkStateLiveData: LiveData<NetworkState> = artistsListing.switchMap { it.networkState }
    val artistsRefreshStateLiveData: LiveData<NetworkState> = artistsListing.switchMap { it?.refreshState ?: MutableLiveData(NetworkState.EMPTY) }
    fun refreshArtists() = artistsListing.value?.refresh?.invoke()

    /**
     * The Order value only triggers the mapping once and is otherwise ignored. getUsers receives
     * only the scope.
     */
    private val artistListing = MutableLiveData(CollectionDataSource.Companion.Order.ARTIST).map { userRepository.getUsers(viewModelScope) }
    val artistLiveData: LiveData<PagedList<User>> = artistListing.switchMap { it.pagedList }
    val artistNetworkStateLiveData: LiveData<NetworkState> = artistListing.switchMap { it.networkState }
    val artistRefreshStateLiveData: LiveData<NetworkState> = artistListing.switchMap { it?.refreshState ?: MutableLiveData(NetworkState.EMPTY) }
    /**
     * Like the other map-based feeds, this does nothing until artistListing has been created by an
     * observer.
     */
    fun refreshArtistFollowing() = artistListing.value?.refresh?.invoke()
}
