/*
 * Shows a user's profile header and a pager of three tab fragments that share this activity's
 * UploaderViewModel. If a User is passed in, the header is drawn from it at once. It is redrawn
 * each time userLiveData emits after getUploadPublicProfile(id), and getUserListings(id) prepares
 * the tab lists for the same id. The follow button flips the shown state locally and sends the
 * change through meViewModel.
 */
package com.dornetec.resplash.ui.uploader

import android.os.Bundle
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.databinding.ActivityUserBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.discovery.TitledPagerAdapter
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.loadProfilePicture
import com.dornetec.resplash.util.setTextAndVisibility
import com.dornetec.resplash.util.setupActionBar
import com.dornetec.resplash.util.start2Login
import com.dornetec.resplash.util.toPrettyString
import com.dornetec.resplash.util.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A user's profile (opened with "extra_user", a User, or "extra_id"), with the tabs of their
 * photos, collections and the users they follow, and a follow button for signed-in users.
 */
class UploaderActivity : BaseActivity(R.layout.activity_user) {

    override val viewModel: UploaderViewModel by viewModel()
    override val binding: ActivityUserBinding by viewBinding(CreateMethod.BIND)

    /**
     * The user last shown, which the follow button acts on. It stays null until the first
     * showUser.
     */
    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar(R.id.toolbar) { setDisplayHomeAsUpEnabled(true) }
        val given = intent.getParcelableExtra<User>("extra_user")
        // A passed User's id takes priority over extra_id. With neither, the activity finishes at
        // once and nothing below runs.
        val id = given?.id ?: intent.getStringExtra("extra_id") ?: return finish()
        given?.let(::showUser)
        // The loading layout covers the screen only when there is nothing to show yet.
        binding.contentLoadingLayout.isVisible = given == null
        viewModel.userLiveData.observe(this, ::showUser)
        viewModel.getUserResultLiveData.observe(this) { event ->
            binding.contentLoadingLayout.isVisible = false
            // Each event's content is taken once through getContentIfNotHandled, and a toast shows
            // only when that content is an Error.
            if (event.getContentIfNotHandled() is Result.Error) toast(R.string.oops)
        }
        viewModel.getUploadPublicProfile(id)
        // Gives the shared view model the id whose photos, collections and followed users the tabs
        // list.
        viewModel.getUserListings(id)

        binding.viewPager.adapter = TitledPagerAdapter(supportFragmentManager, listOf(
            getString(R.string.label_photos) to { UploaderPhotoFragment.newInstance() },
            getString(R.string.label_collections) to { UploaderCollectionFragment() },
            getString(R.string.label_following) to { UploaderFollowingFragment.newInstance() },
        ))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Does nothing until a user has been shown.
        binding.followUserImageView.setOnClickListener { user?.let(::follow) }
    }

    private fun showUser(user: User) = with(binding) {
        this@UploaderActivity.user = user
        supportActionBar?.title = user.name
        userImageView.loadProfilePicture(user)
        userNameTextView.text = user.name
        locationTextView.setTextAndVisibility(user.location)
        bioTextView.setTextAndVisibility(user.bio)
        // Missing counts are shown as 0 before formatting with toPrettyString.
        photosCountTextView.text = (user.total_photos ?: 0).toPrettyString()
        likesCountTextView.text = (user.total_likes ?: 0).toPrettyString()
        collectionsCountTextView.text = (user.total_collections ?: 0).toPrettyString()
        followingCountTextView.text = (user.following_count ?: 0).toPrettyString()
        followUserImageView.setImageResource(
            if (user.followed_by_user == true) R.drawable.ic_following_user_24dp else R.drawable.ic_follow_user_24dp
        )
    }

    private fun follow(user: User) {
        // Signed-out users are sent to log in, and nothing is changed.
        if (!viewModel.isUserAuthorized()) {
            toast(R.string.need_to_log_in)
            start2Login()
            return
        }
        // The current flag decides which call is made, and a null flag counts as not followed.
        if (user.followed_by_user == true) meViewModel.unfollowAUser(user.id) else meViewModel.followAUser(user.id)
        // Redraws at once from a copy with the flag flipped, without waiting for the server. For
        // example, null becomes true. That copy becomes the stored user, so the next tap reverses
        // it.
        showUser(user.copy(followed_by_user = user.followed_by_user != true))
    }
}
