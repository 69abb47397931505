/*
 * Shows the followed artists as a paged, swipe-to-refresh list built on the base recycler
 * fragment. observeEvents connects three CollectionViewModel streams (refresh state, network state
 * and the paged list) to the base class's update methods. A pull-to-refresh asks the same view
 * model to refresh. Tapping an item opens UploaderActivity or ArtistDetailActivity, with the User
 * passed as the "extra_user" extra.
 */
package com.dornetec.resplash.ui.discovery.artist

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.ui.base.BaseSwipeRecyclerViewFragment
import com.dornetec.resplash.ui.collection.CollectionViewModel
import com.dornetec.resplash.ui.discovery.artist.detail.ArtistDetailActivity
import com.dornetec.resplash.ui.uploader.UploaderActivity
import com.dornetec.resplash.ui.uploader.UploaderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArtistFragment :
    BaseSwipeRecyclerViewFragment<User, RecyclerView.ViewHolder>() {

    private val collectionViewModel: CollectionViewModel by viewModel()

    private val uploaderViewModel: UploaderViewModel by viewModel()

    override val emptyStateTitle get() = getString(R.string.empty_state_title)

    override val emptyStateSubtitle get() = ""

    override val itemSpacing get() = resources.getDimensionPixelOffset(R.dimen.keyline_7)

    /**
     * The empty body means a configuration change delivered here does no work, not even the
     * superclass's handling.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * This must stay above pagedListAdapter, because property initializers run in order and the
     * adapter is built with this callback.
     */
    private val itemEventCallback = object : ArtistAdapter.ItemEventCallback {
        override fun onUserClick(user: User) {
            val intent = Intent(context, UploaderActivity::class.java)
            intent.putExtra("extra_user", user)
            startActivity(intent)
        }

        override fun onCollectionClick(user: User) {
            startActivity(Intent(requireContext(), ArtistDetailActivity::class.java).putExtra("extra_user", user))
        }
    }

    /**
     * Passing true for showUser affects only the default layout, since only that holder receives
     * it.
     */
    override val pagedListAdapter = ArtistAdapter(itemEventCallback, true, sharedPreferencesRepository)

    override fun observeEvents() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            collectionViewModel.refreshArtistFollowing()
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not collect duplicate observers.
        collectionViewModel.artistRefreshStateLiveData.observe(viewLifecycleOwner) {
            updateRefreshState(it)
        }

        collectionViewModel.artistNetworkStateLiveData.observe(viewLifecycleOwner) {
            updateNetworkState(it)
        }

        collectionViewModel.artistLiveData.observe(viewLifecycleOwner) {
            updatePagedList(it)
        }
    }

    private fun setFollowButtonState(followedByUser: Boolean, followImage: ImageView) {
        followImage.setImageResource(
            if (followedByUser) R.drawable.ic_following_user_24dp else R.drawable.ic_follow_user_24dp
        )
    }

    companion object {
        fun newInstance(): ArtistFragment = ArtistFragment()
    }
}
