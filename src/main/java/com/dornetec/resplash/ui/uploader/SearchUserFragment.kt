/*
 * Reuses the followed-users list, with its data taken from the activity's SearchViewModel.
 * Swipe-to-refresh calls refreshUsers, and the users streams feed the base fragment's update
 * methods.
 */
package com.dornetec.resplash.ui.uploader

import com.dornetec.resplash.ui.search.SearchViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The users found by the host SearchActivity's search; following one needs a signed-in user.
 */
class SearchUserFragment : UploaderFollowingFragment() {

    private val searchViewModel: SearchViewModel by sharedViewModel()

    override fun observeEvents() = with(searchViewModel) {
        binding.swipeRefreshLayout.setOnRefreshListener { refreshUsers() }
        usersRefreshStateLiveData.observe(viewLifecycleOwner) { updateRefreshState(it) }
        usersNetworkStateLiveData.observe(viewLifecycleOwner) { updateNetworkState(it) }
        usersLiveData.observe(viewLifecycleOwner) { updatePagedList(it) }
    }
}
