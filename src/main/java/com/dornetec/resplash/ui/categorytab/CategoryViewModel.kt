/*
 * Exposes paged category, search and per-category photo lists to the UI as LiveData taken from
 * repository Listing objects. The category and search listings are requested once, at
 * construction, and wrapped in LiveData so switchMap can pull out each listing's paged list,
 * network state and refresh state. Detail photos depend on an id set through updateCategory; two
 * independent listings, one in NEW order and one in HOT order, are built from that same id. Each
 * refresh function calls the refresh callback of whichever listing is current.
 */
package com.dornetec.resplash.ui.categorytab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList

import com.dornetec.resplash.data.category.Category
import com.dornetec.resplash.data.category.Search
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.domain.Listing
import com.dornetec.resplash.domain.category.CategoryRepository
import com.dornetec.resplash.ui.categorytab.detail.CategoryDetailFragment
import com.dornetec.resplash.util.NetworkState

class CategoryViewModel(private val categoryRepository: CategoryRepository) : ViewModel() {

    /**
     * Passing viewModelScope means any coroutines the repository starts in that scope are
     * cancelled when the view model is cleared.
     */
    private val categoryListing: LiveData<Listing<Category>> = MutableLiveData(
        categoryRepository.getCategories(viewModelScope)
    )

    val categoryLiveData: LiveData<PagedList<Category>> = categoryListing.switchMap {
        it.pagedList
    }

    val categoryNetworkStateLiveData: LiveData<NetworkState> = categoryListing.switchMap {
        it.networkState
    }

    val categoryRefreshStateLiveData: LiveData<NetworkState> = categoryListing.switchMap {
        // Falls back to a LiveData holding NetworkState.EMPTY when the listing or its refreshState
        // is null, so observers still receive a state.
        it?.refreshState ?: MutableLiveData(NetworkState.EMPTY)
    }

    private val searchListing: LiveData<Listing<Search>> = MutableLiveData(
        categoryRepository.getSearches(viewModelScope)
    )

    val searchLiveData: LiveData<PagedList<Search>> = searchListing.switchMap {
        it.pagedList
    }

    val searchNetworkStateLiveData: LiveData<NetworkState> = searchListing.switchMap {
        it.networkState
    }

    val searchRefreshStateLiveData: LiveData<NetworkState> = searchListing.switchMap {
        it?.refreshState ?: MutableLiveData(NetworkState.EMPTY)
    }

    /**
     * Written only by updateCategory; each new id makes both detail maps below build a fresh
     * listing, and their switchMaps move over to that listing's LiveData.
     */
    private val categoryIdLiveData = MutableLiveData<String>()

    /**
     * map is lazy: getCategoryPhotos runs only while this chain is observed, once updateCategory
     * has set an id.
     */
    private val categoryDetailPhotoListing = categoryIdLiveData.map {
        categoryRepository.getCategoryPhotos(
            id = it,
            scope = viewModelScope,
            order = CategoryDetailFragment.Companion.Order.NEW.value
        )
    }

    val categoryDetailPhotoLiveData: LiveData<PagedList<Photo>> = categoryDetailPhotoListing.switchMap {
        it.pagedList
    }

    val categoryDetailPhotoNetworkStateLiveData: LiveData<NetworkState> = categoryDetailPhotoListing.switchMap {
        it.networkState
    }

    val categoryDetailPhotoRefreshStateLiveData: LiveData<NetworkState> = categoryDetailPhotoListing.switchMap {
        it?.refreshState ?: MutableLiveData(NetworkState.EMPTY)
    }

    /**
     * Same id, but a separate repository call with HOT order, so the two detail lists page and
     * refresh independently.
     */
    private val categoryDetailPhotoHotOrderListing = categoryIdLiveData.map {
        categoryRepository.getCategoryPhotos(
            id = it,
            scope = viewModelScope,
            order = CategoryDetailFragment.Companion.Order.HOT.value
        )
    }

    val categoryDetailPhotoHotOrderLiveData: LiveData<PagedList<Photo>> = categoryDetailPhotoHotOrderListing.switchMap {
        it.pagedList
    }

    val categoryDetailPhotoHotOrderNetworkStateLiveData: LiveData<NetworkState> = categoryDetailPhotoHotOrderListing.switchMap {
        it.networkState
    }

    val categoryDetailPhotoHotOrderRefreshStateLiveData: LiveData<NetworkState> = categoryDetailPhotoHotOrderListing.switchMap {
        it?.refreshState ?: MutableLiveData(NetworkState.EMPTY)
    }

    /**
     * Returns null and does nothing when no listing is current; for the detail listings that lasts
     * until the chain is observed and an id has arrived.
     */
    fun refreshCategory() = categoryListing.value?.refresh?.invoke()

    fun refreshSearch() = searchListing.value?.refresh?.invoke()

    fun refreshCategoryDetailPhoto() = categoryDetailPhotoListing.value?.refresh?.invoke()

    fun refreshCategoryDetailPhotoHotOrder() = categoryDetailPhotoHotOrderListing.value?.refresh?.invoke()

    fun updateCategory(tagId: String) {
        // postValue delivers on the main thread later, so the new listing is not visible through
        // the maps right after this call returns.
        categoryIdLiveData.postValue(tagId)
    }
}
