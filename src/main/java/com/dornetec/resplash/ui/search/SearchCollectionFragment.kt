/*
 * Reuses the uploader collection list but feeds it from the activity's SearchViewModel. Only
 * observeEvents is overridden, to wire up swipe refresh, refresh state, network state and the
 * paged list.
 */
package com.dornetec.resplash.ui.search

import com.dornetec.resplash.ui.uploader.UploaderCollectionFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The collections of the host SearchActivity's search.
 */
class SearchCollectionFragment : UploaderCollectionFragment() {

    private val searchViewModel: SearchViewModel by sharedViewModel()

    override fun observeEvents() = with(searchViewModel) {
        binding.swipeRefreshLayout.setOnRefreshListener { refreshCollections() }
        // These streams emit nothing until the first search sets a query.
        collectionsRefreshStateLiveData.observe(viewLifecycleOwner) { updateRefreshState(it) }
        collectionsNetworkStateLiveData.observe(viewLifecycleOwner) { updateNetworkState(it) }
        collectionsLiveData.observe(viewLifecycleOwner) { updatePagedList(it) }
    }
}
