package com.dornetec.resplash.ui.search

import com.dornetec.resplash.R
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.ui.base.BaseSwipeRecyclerViewFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The collections of the host SearchActivity's search.
 */
class SearchCollectionFragment : BaseSwipeRecyclerViewFragment<Collection, SearchCollectionAdapter.ViewHolder>() {

    private val sharedViewModel: SearchViewModel by sharedViewModel()

    override val pagedListAdapter = SearchCollectionAdapter()

    override val emptyStateTitle: String get() = getString(R.string.empty_state_title)

    override val emptyStateSubtitle = ""

    override val itemSpacing: Int get() = resources.getDimensionPixelOffset(R.dimen.keyline_7)

    override fun observeEvents() {
        binding.swipeRefreshLayout.setOnRefreshListener { sharedViewModel.refreshCollections() }
        sharedViewModel.collectionsRefreshStateLiveData.observe(viewLifecycleOwner) { updateRefreshState(it) }
        sharedViewModel.collectionsNetworkStateLiveData.observe(viewLifecycleOwner) { updateNetworkState(it) }
        sharedViewModel.collectionsLiveData.observe(viewLifecycleOwner) { updatePagedList(it) }
    }
}
