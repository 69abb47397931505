/*
 * Reuses the photo list fragment, with its data coming from the activity-scoped SearchViewModel.
 * Swipe-to-refresh calls refreshPhotos, and the refresh state, network state and paged photos go
 * to the base fragment's update methods.
 */
package com.dornetec.resplash.ui.search

import com.dornetec.resplash.ui.photo.PhotoAdapter
import com.dornetec.resplash.ui.photo.PhotoFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The photos of the host SearchActivity's search.
 */
class SearchPhotoFragment : PhotoFragment() {

    private val sharedViewModel: SearchViewModel by sharedViewModel()

    /**
     * Its own PhotoAdapter, built with true as the second argument and sharing the base fragment's
     * item callback and preferences.
     */
    override val pagedListAdapter = PhotoAdapter(itemEventCallback, true, sharedPreferencesRepository)

    override fun observeEvents() {
        binding.swipeRefreshLayout.setOnRefreshListener { sharedViewModel.refreshPhotos() }
        sharedViewModel.photosRefreshStateLiveData.observe(viewLifecycleOwner) { updateRefreshState(it) }
        sharedViewModel.photosNetworkStateLiveData.observe(viewLifecycleOwner) { updateNetworkState(it) }
        sharedViewModel.photosLiveData.observe(viewLifecycleOwner) { updatePagedList(it) }
    }
}
