/*
 * Turns one query LiveData into three listings. Each listing is mapped from the query, then
 * switchMapped into its paged list, network state and refresh state. A new query builds new
 * listings, and the observers move to the new listing's streams. The refresh functions act on
 * whichever listing is currently held.
 */
package com.dornetec.resplash.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.domain.collection.CollectionRepository
import com.dornetec.resplash.domain.photo.PhotoRepository
import com.dornetec.resplash.domain.photo.SearchPhotoDataSource.Companion.Type
import com.dornetec.resplash.domain.uploader.UserRepository
import com.dornetec.resplash.util.NetworkState

/**
 * A search's photos, collections and users. Each listing is built when it is observed, for the
 * latest query; an IMAGE search takes the path of a local image file as its query.
 */
class SearchViewModel(
    private val photoRepository: PhotoRepository,
    private val collectionRepository: CollectionRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * A plain field, not LiveData, so changing it starts nothing by itself. It only takes effect
     * for the next query, so it must be set before search.
     */
    private var type = Type.TEXT
    private val queryLiveData = MutableLiveData<String>()

    fun setType(type: Type) {
        this.type = type
    }

    fun search(query: String) {
        queryLiveData.value = query
    }

    /**
     * Each new query builds a new photo listing scoped to viewModelScope. The search type, read at
     * that moment, chooses between searchPhotosByImage and searchPhotos.
     */
    private val photoListing = queryLiveData.map {
        if (type == Type.IMAGE) photoRepository.searchPhotosByImage(it, viewModelScope) else photoRepository.searchPhotos(it, viewModelScope)
    }
    /**
     * switchMap drops the previous listing's source when a new one arrives, so only the latest
     * query's pages are emitted.
     */
    val photosLiveData: LiveData<PagedList<Photo>> = photoListing.switchMap { it.pagedList }
    val photosNetworkStateLiveData: LiveData<NetworkState> = photoListing.switchMap { it.networkState }
    val photosRefreshStateLiveData: LiveData<NetworkState> = photoListing.switchMap { it.refreshState }
    /**
     * Returns null and does nothing before the first query, or while the photo listing has no
     * observers and so holds no value.
     */
    fun refreshPhotos() = photoListing.value?.refresh?.invoke()

    private val collectionListing = queryLiveData.map { collectionRepository.searchCollections(it, viewModelScope) }
    val collectionsLiveData: LiveData<PagedList<Collection>> = collectionListing.switchMap { it.pagedList }
    val collectionsNetworkStateLiveData: LiveData<NetworkState> = collectionListing.switchMap { it.networkState }
    val collectionsRefreshStateLiveData: LiveData<NetworkState> = collectionListing.switchMap { it.refreshState }
    fun refreshCollections() = collectionListing.value?.refresh?.invoke()

    /**
     * Users follow the same query as the other listings. Only photos depend on the search type.
     */
    private val userListing = queryLiveData.map { userRepository.searchUsers(it, viewModelScope) }
    val usersLiveData: LiveData<PagedList<User>> = userListing.switchMap { it.pagedList }
    val usersNetworkStateLiveData: LiveData<NetworkState> = userListing.switchMap { it.networkState }
    val usersRefreshStateLiveData: LiveData<NetworkState> = userListing.switchMap { it.refreshState }
    fun refreshUsers() = userListing.value?.refresh?.invoke()
}
