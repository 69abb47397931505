/*
 * Shows the liked photos from the MeViewModel shared with the host activity, binding refresh,
 * network state and paged data in observeEvents.
 */
package com.dornetec.resplash.ui.me

import com.dornetec.resplash.ui.photo.PhotoAdapter
import com.dornetec.resplash.ui.photo.PhotoFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The photos I like, a tab of MeActivity. */
class MeLikesFragment : PhotoFragment() {

    private val meViewModel: MeViewModel by sharedViewModel()

    /**
     * showUser is on, so the default layout adds each photo's uploader row, and taps go to this
     * fragment's itemEventCallback.
     */
    override val pagedListAdapter = PhotoAdapter(itemEventCallback, showUser = true, sharedPreferencesRepository = sharedPreferencesRepository)

    override fun observeEvents() = with(meViewModel) {
        binding.swipeRefreshLayout.setOnRefreshListener { refreshLikes() }
        likesRefreshStateLiveData.observe(viewLifecycleOwner) { updateRefreshState(it) }
        likesNetworkStateLiveData.observe(viewLifecycleOwner) { updateNetworkState(it) }
        likesLiveData.observe(viewLifecycleOwner) { updatePagedList(it) }
    }
}
