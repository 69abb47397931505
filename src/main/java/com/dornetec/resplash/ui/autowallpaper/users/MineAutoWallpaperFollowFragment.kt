/*
 * Shows a paged, swipe-refreshable list of the users the account follows and lets each one be
 * added to or removed from the auto-wallpaper selection. The follow list and its refresh and
 * network states come from UploaderViewModel and pass to the base fragment's update methods. The
 * selection lives in AutoWallpaperUserViewModel and is copied into the adapter, whose rows call
 * back into this fragment on taps. Both view models come from Koin's sharedViewModel, so they are
 * scoped to the host activity and shared with other fragments there.
 */
package com.dornetec.resplash.ui.autowallpaper.users

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.ui.base.BaseSwipeRecyclerViewFragment
import com.dornetec.resplash.ui.uploader.UploaderActivity
import com.dornetec.resplash.ui.uploader.UploaderViewModel
import com.dornetec.resplash.util.showSnackBar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MineAutoWallpaperFollowFragment : BaseSwipeRecyclerViewFragment<User, RecyclerView.ViewHolder>(),
    AutoWallpaperUserListAdapter.ItemEventCallback {

    override val layout: String = "default"

    /**
     * The fragment passes itself as the adapter's ItemEventCallback, so row taps reach
     * onUserClick, onAddClick and onRemoveClick below.
     */
    override val pagedListAdapter = AutoWallpaperUserListAdapter(AutoWallpaperUserListAdapter.ItemType.POPULAR, this)

    override val emptyStateTitle: String
        get() = getString(R.string.empty_state_title)

    override val emptyStateSubtitle: String
        get() = ""

    override val itemSpacing: Int
        get() = resources.getDimensionPixelSize(R.dimen.keyline_7)

    private val uploaderViewModel: UploaderViewModel by sharedViewModel()

    private val sharedViewModel: AutoWallpaperUserViewModel by sharedViewModel()

    companion object {
        const val REQUEST_CODE_USER_FOLLOW_UPDATE = 0
        const val EXTRA_USER_FOLLOW_DELETE_FLAG = "extra_user_follow_delete_flag"
        const val EXTRA_USER_FOLLOW_MODIFY_FLAG = "extra_user_follow_modify_flag"

        fun newInstance(): MineAutoWallpaperFollowFragment {
            return MineAutoWallpaperFollowFragment()
        }
    }

    /**
     * Each observer uses viewLifecycleOwner, so updates stop when the view is destroyed and are
     * not registered twice if the view is recreated.
     */
    override fun observeEvents() {
        uploaderViewModel.apply {
            // A swipe only asks the view model to reload; the spinner is driven by
            // followsRefreshStateLiveData through updateRefreshState.
            binding.swipeRefreshLayout.setOnRefreshListener {
                refreshFollowing()
            }
            followsRefreshStateLiveData.observe(viewLifecycleOwner) { networkState ->
                updateRefreshState(networkState)
            }
            followsNetworkStateLiveData.observe(viewLifecycleOwner) { networkState ->
                updateNetworkState(networkState)
            }
            followsLiveData.observe(viewLifecycleOwner) { pagedList ->
                updatePagedList(pagedList)
            }
        }
        // Each new selection replaces the adapter's list, so rows bound after that show the
        // matching add or remove icon.
        sharedViewModel.selectedAutoWallpaperUserIds.observe(viewLifecycleOwner) { selectedUserIds ->
            pagedListAdapter.selectedUserIds = selectedUserIds
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reload happens only for this request code with RESULT_OK and either flag set to true;
        // null data or both flags false keeps the current list.
        if (requestCode == REQUEST_CODE_USER_FOLLOW_UPDATE && resultCode == Activity.RESULT_OK) {
            if (data?.getBooleanExtra(EXTRA_USER_FOLLOW_DELETE_FLAG, false) == true
                || data?.getBooleanExtra(EXTRA_USER_FOLLOW_MODIFY_FLAG, false) == true
            ) {
                uploaderViewModel.refreshFollowing()
            }
        }
    }

    override fun onUserClick(id: String) {
        Intent(context, UploaderActivity::class.java).apply {
            // The user id is passed under the key "extra_id".
            putExtra("extra_id", id)
            startActivity(this)
        }
    }

    override fun onAddClick(user: User) {
        sharedViewModel.addUserToAutoWallpaper(user)
        // The snackbar confirms the change right after the request is made.
        binding.root.showSnackBar(R.string.auto_wallpaper_user_added)
    }

    override fun onRemoveClick(id: String) {
        sharedViewModel.removeAutoWallpaperUser(id)
        binding.root.showSnackBar(R.string.auto_wallpaper_user_removed)
    }

}
