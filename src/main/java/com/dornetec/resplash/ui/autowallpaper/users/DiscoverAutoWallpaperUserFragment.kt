/*
 * Shows a swipe-refreshable, paged list of users for discovery, where tapping a row opens that
 * uploader's page and add or remove buttons change the auto-wallpaper selection. List data,
 * refresh state and network state come from a fragment-scoped CollectionViewModel, and the base
 * class's update methods apply them. Selection changes go through an activity-scoped
 * AutoWallpaperUserViewModel, whose selected-id list is fed back into the adapter.
 */
package com.dornetec.resplash.ui.autowallpaper.users

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.ui.base.BaseSwipeRecyclerViewFragment
import com.dornetec.resplash.ui.collection.CollectionViewModel
import com.dornetec.resplash.ui.uploader.UploaderActivity
import com.dornetec.resplash.util.showSnackBar
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DiscoverAutoWallpaperUserFragment :
    BaseSwipeRecyclerViewFragment<User, RecyclerView.ViewHolder>(),
    AutoWallpaperUserListAdapter.ItemEventCallback {

    /**
     * Scoped to the activity, so fragments in the same activity share this instance and see the
     * same selection.
     */
    private val sharedViewModel: AutoWallpaperUserViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )

    /**
     * Scoped to this fragment, so its list and refresh state are dropped when the fragment goes
     * away.
     */
    private val viewModel: CollectionViewModel by viewModel(
        owner = { ViewModelOwner.from(this, this) }
    )

    override val layout = "default"

    /**
     * This fragment is passed as the ItemEventCallback, so row taps land in onUserClick,
     * onAddClick and onRemoveClick below.
     */
    override val pagedListAdapter = AutoWallpaperUserListAdapter(
        AutoWallpaperUserListAdapter.ItemType.POPULAR, this
    )

    override val emptyStateTitle get() = getString(R.string.empty_state_title)

    override val emptyStateSubtitle get() = ""

    override val itemSpacing get() =
        resources.getDimensionPixelSize(R.dimen.keyline_7)

    companion object {
        fun newInstance() = DiscoverAutoWallpaperUserFragment()
    }

    override fun observeEvents() {
        // A swipe starts refreshArtistFollowing, and the refresh state observed next is what
        // drives the spinner through updateRefreshState.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refreshArtistFollowing() }
        viewModel.artistRefreshStateLiveData.observe(viewLifecycleOwner) { swipeRefreshUiState ->
            updateRefreshState(swipeRefreshUiState)
        }
        viewModel.artistNetworkStateLiveData.observe(viewLifecycleOwner) { networkUiState ->
            updateNetworkState(networkUiState)
        }
        viewModel.artistLiveData.observe(viewLifecycleOwner) { pagedList ->
            updatePagedList(pagedList)
        }
        // Each emission replaces the adapter's selectedUserIds with the full current list, so rows
        // can reflect add or remove actions made here or elsewhere.
        sharedViewModel.selectedAutoWallpaperUserIds.observe(
            viewLifecycleOwner,
            {
                pagedListAdapter.selectedUserIds = it
            }
        )
    }

    override fun onUserClick(id: String) {
        val intent = Intent(context, UploaderActivity::class.java)
        // The uploader id is sent under the "extra_id" key.
        intent.putExtra("extra_id", id)
        startActivity(intent)
    }

    override fun onAddClick(user: User) {
        sharedViewModel.addUserToAutoWallpaper(user)
        // The snackbar appears at once, before the launched repository write has finished, so it
        // does not confirm that the write succeeded.
        binding.root.showSnackBar(R.string.auto_wallpaper_user_added)
    }

    override fun onRemoveClick(id: String) {
        sharedViewModel.removeAutoWallpaperUser(id)
        binding.root.showSnackBar(R.string.auto_wallpaper_user_removed)
    }
}
