package com.dornetec.resplash.ui.uploader

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.ui.base.BaseSwipeRecyclerViewFragment
import com.dornetec.resplash.ui.me.MeViewModel
import com.dornetec.resplash.ui.photo.detail.PhotoDetailActivity
import com.dornetec.resplash.ui.search.SearchViewModel
import com.dornetec.resplash.util.start2Login
import com.dornetec.resplash.util.toast
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The users found by the host SearchActivity's search; following one needs a signed-in user.
 */
class SearchUserFragment : BaseSwipeRecyclerViewFragment<User, RecyclerView.ViewHolder>(), UploaderAdapter.ItemEventCallback {

    private val searchViewModel: SearchViewModel by sharedViewModel()
    private val meViewModel: MeViewModel by sharedViewModel()

    override val pagedListAdapter = UploaderAdapter(this, sharedPreferencesRepository)

    override val emptyStateTitle: String get() = getString(R.string.empty_state_title)

    override val emptyStateSubtitle = ""

    override val itemSpacing: Int get() = resources.getDimensionPixelOffset(R.dimen.keyline_7)

    override fun observeEvents() = with(searchViewModel) {
        binding.swipeRefreshLayout.setOnRefreshListener { refreshUsers() }
        usersRefreshStateLiveData.observe(viewLifecycleOwner) { updateRefreshState(it) }
        usersNetworkStateLiveData.observe(viewLifecycleOwner) { updateNetworkState(it) }
        usersLiveData.observe(viewLifecycleOwner) { updatePagedList(it) }
    }

    override fun onUserClick(user: User) = startActivity(Intent(context, UploaderActivity::class.java).putExtra("extra_user", user))

    override fun onPhotoClick(photo: Photo) = startActivity(Intent(context, PhotoDetailActivity::class.java).putExtra("extra_photo", photo))

    @SuppressLint("NotifyDataSetChanged")
    override fun onFollowClick(user: User, followImage: ImageView, layout: String) {
        if (!meViewModel.isUserLoggedIn()) {
            requireContext().toast(R.string.need_to_log_in)
            activity?.start2Login()
            return
        }
        if (user.followed_by_user == true) meViewModel.unfollowAUser(user.id) else meViewModel.followAUser(user.id)
        user.followed_by_user = user.followed_by_user != true
        pagedListAdapter.notifyDataSetChanged()
    }
}
