/*
 * Shows the discover photos under a hot search header, using DiscoverPhotoAdapter and the
 * collection view model. observeEvents links pull-to-refresh to a reload and routes the refresh
 * state, network state, paged photos and hot searches to their targets, while onViewCreated sets
 * the grid spacing.
 */
package com.dornetec.resplash.ui.discovery.photo

import android.os.Bundle
import android.view.View
import com.dornetec.resplash.R
import com.dornetec.resplash.ui.collection.CollectionViewModel
import com.dornetec.resplash.ui.photo.PhotoFragment
import com.dornetec.resplash.ui.widget.recyclerview.StaggeredGridItemOffsetDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel

class DiscoverPhotoFragment : PhotoFragment() {

    companion object {
        fun newInstance() = DiscoverPhotoFragment()
    }

    private val collectionViewModel: CollectionViewModel by viewModel()
    /**
     * Typed as DiscoverPhotoAdapter rather than the base type, so the hot search adapter can be
     * reached without a cast.
     */
    override val pagedListAdapter = DiscoverPhotoAdapter(
        itemEventCallback,
        showUser = true,
        sharedPreferencesRepository
    )

    /**
     * Pull-to-refresh reloads through the collection view model. The observers are bound to the view
     * lifecycle, so they stop when the view is destroyed.
     */
    override fun observeEvents() = binding.run {
        swipeRefreshLayout.setOnRefreshListener {
            collectionViewModel.refreshPhotosDiscover()
        }
        collectionViewModel.photosDiscoverRefreshStateLiveData.observe(viewLifecycleOwner) {
            updateRefreshState(it)
        }
        collectionViewModel.photosDiscoverNetworkStateLiveData.observe(viewLifecycleOwner) {
            updateNetworkState(it)
        }
        collectionViewModel.photosDiscoverLiveData.observe(viewLifecycleOwner) {
            updatePagedList(it)
        }
        collectionViewModel.discoverSearchLiveData.observe(viewLifecycleOwner) {
            // Hot searches go to the header's own adapter, not to the paged list, so photo
            // positions stay unchanged.
            pagedListAdapter.searchAdapter.submitList(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.run {
            // Replaces the decoration at index 0, if one exists, rather than adding a second set
            // of offsets beside it.
            if (itemDecorationCount != 0) removeItemDecorationAt(0)
            addItemDecoration(
                StaggeredGridItemOffsetDecoration(
                    context.resources.getDimensionPixelOffset(R.dimen.keyline_7),
                    2,
                    true
                ), 0
            )
        }
    }

}
