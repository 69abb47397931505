/*
 * Shows users in a swipe-to-refresh paged list fed by the activity-shared UploaderViewModel, and
 * handles taps on its rows. observeEvents wires the refresh gesture to refreshFollowing and feeds
 * the follows refresh state, network state and paged list LiveData into the base class's update
 * methods. Taps on a user or photo open the matching detail activity. Follow taps need a logged-in
 * user: the request goes through the shared MeViewModel, and the row's flag and icon are flipped
 * locally at once.
 */
package com.dornetec.resplash.ui.uploader

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.ui.base.BaseSwipeRecyclerViewFragment
import com.dornetec.resplash.ui.me.MeViewModel
import com.dornetec.resplash.ui.photo.detail.PhotoDetailActivity
import com.dornetec.resplash.util.start2Login
import com.dornetec.resplash.util.toast
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

open class UploaderFollowingFragment : BaseSwipeRecyclerViewFragment<User, RecyclerView.ViewHolder>() {

    /**
     * Koin's sharedViewModel takes the instance from the host activity's scope, so sibling
     * fragments see the same follows data and login state.
     */
    private val uploaderViewModel: UploaderViewModel by sharedViewModel()
    private val meViewModel: MeViewModel by sharedViewModel()

    /**
     * Passed to UploaderAdapter, which calls these methods when a row, a photo or a follow button
     * is tapped.
     */
    private val itemEventCallback = object : UploaderAdapter.ItemEventCallback {
        override fun onUserClick(user: User) {
            val intent = Intent(context, UploaderActivity::class.java).apply {
                putExtra("extra_user", user)
            }
            startActivity(intent)
        }

        override fun onPhotoClick(photo: Photo) {
            val intent = Intent(context, PhotoDetailActivity::class.java).apply {
                putExtra("extra_photo", photo)
            }
            startActivity(intent)
        }

        override fun onFollowClick(user: User, followImage: ImageView, layout: String) {
            if (meViewModel.isUserLoggedIn()) {
                // followed_by_user is nullable; null is treated as not followed, so the tap sends
                // a follow request.
                if (user.followed_by_user == true) {
                    meViewModel.unfollowAUser(user.id)
                } else {
                    meViewModel.followAUser(user.id)
                }

                // Flip the local follow flag; an unknown state was a follow, so it becomes followed
                user.followed_by_user = user.followed_by_user != true

                // The icon comes from the locally flipped flag, not from the request's result.
                setFollowButtonState(user.followed_by_user ?: false, followImage, layout)
            } else {
                requireContext().toast(R.string.need_to_log_in)
                // The login screen is opened only while the fragment is attached to an activity.
                activity?.let { it.start2Login() }
            }
        }
    }

    /**
     * Only the exact string "grid" picks the gray icon pair; any other layout value, such as
     * "list", gets the default pair.
     */
    private fun setFollowButtonState(followedByUser: Boolean, followImage: ImageView, layout: String) {
        if (layout == "grid") {
            followImage.setImageResource(if (followedByUser) R.drawable.ic_following_user_gray_24dp else R.drawable.ic_follow_user_gray_24dp)
        } else {
            followImage.setImageResource(if (followedByUser) R.drawable.ic_following_user_24dp else R.drawable.ic_follow_user_24dp)
        }
    }

    /**
     * Built when the fragment is constructed, with the callback above and the base class's
     * sharedPreferencesRepository.
     */
    override val pagedListAdapter = UploaderAdapter(itemEventCallback, sharedPreferencesRepository)

    override val emptyStateTitle: String
        get() = getString(R.string.empty_state_title)

    override val emptyStateSubtitle: String
        get() = ""

    /**
     * The spacing comes from the keyline_7 dimension, converted to whole pixels.
     */
    override val itemSpacing: Int
        get() = resources.getDimensionPixelOffset(R.dimen.keyline_7)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are not stacked again when the view is recreated.
     */
    override fun observeEvents() {
        uploaderViewModel.apply {
            binding.swipeRefreshLayout.setOnRefreshListener {
                refreshFollowing()
            }

            followsRefreshStateLiveData.observe(viewLifecycleOwner, Observer { refreshState ->
                updateRefreshState(refreshState)
            })

            followsNetworkStateLiveData.observe(viewLifecycleOwner, Observer { networkState ->
                updateNetworkState(networkState)
            })

            followsLiveData.observe(viewLifecycleOwner, Observer { pagedList ->
                updatePagedList(pagedList)
            })
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    companion object {
        fun newInstance(): UploaderFollowingFragment {
            return UploaderFollowingFragment()
        }
    }

}
