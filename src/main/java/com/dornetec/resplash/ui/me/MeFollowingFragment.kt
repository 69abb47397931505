/*
 * Reuses the uploader following list but overrides observeEvents, so its refresh gesture, refresh
 * and network states and paged users all come from the MeViewModel shared with the host activity.
 */
package com.dornetec.resplash.ui.me

import com.dornetec.resplash.ui.uploader.UploaderFollowingFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The users I follow, a tab of MeActivity: the uploader's following list, with its follow and
 * unfollow button, fed by my listing.
 */
class MeFollowingFragment : UploaderFollowingFragment() {

    private val meViewModel: MeViewModel by sharedViewModel()

    override fun observeEvents() = with(meViewModel) {
        // The observers use viewLifecycleOwner, so they detach when the view is destroyed and
        // aren't doubled when it is recreated.
        binding.swipeRefreshLayout.setOnRefreshListener { refreshFollowing() }
        followsRefreshStateLiveData.observe(viewLifecycleOwner) { updateRefreshState(it) }
        followsNetworkStateLiveData.observe(viewLifecycleOwner) { updateNetworkState(it) }
        followsLiveData.observe(viewLifecycleOwner) { updatePagedList(it) }
    }
}
