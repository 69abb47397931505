/*
 * Reuses the uploader collection list but overrides observeEvents, so its refresh gesture, refresh
 * and network states and paged data all come from the MeViewModel shared with the host activity.
 */
package com.dornetec.resplash.ui.me

import com.dornetec.resplash.ui.uploader.UploaderCollectionFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** My collections, a tab of MeActivity: the uploader's collection list fed by my listing. */
class MeCollectionFragment : UploaderCollectionFragment() {

    private val meViewModel: MeViewModel by sharedViewModel()

    override fun observeEvents() = with(meViewModel) {
        // Pulling to refresh reloads the collections in the shared view model, and the observers
        // below pick up the new states and list.
        binding.swipeRefreshLayout.setOnRefreshListener { refreshCollections() }
        collectionsRefreshStateLiveData.observe(viewLifecycleOwner) { updateRefreshState(it) }
        collectionsNetworkStateLiveData.observe(viewLifecycleOwner) { updateNetworkState(it) }
        collectionsLiveData.observe(viewLifecycleOwner) { updatePagedList(it) }
    }
}
