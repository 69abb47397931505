/*
 * Shows the signed-in user's own profile header and three paged tabs. The header fills from
 * meLiveData, and the loading layout hides once getMeResultLiveData delivers. The requests behind
 * both start only after the observers are attached. The tab fragments get their MeViewModel from
 * this activity's scope through sharedViewModel.
 */
package com.dornetec.resplash.ui.me

import android.os.Bundle
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivityUserBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.discovery.TitledPagerAdapter
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.loadMineProfilePicture
import com.dornetec.resplash.util.setTextAndVisibility
import com.dornetec.resplash.util.setupActionBar
import com.dornetec.resplash.util.toPrettyString
import com.dornetec.resplash.util.toast

/**
 * My public profile (opened with "extra_username"), with the tabs of my likes, my collections and
 * the users I follow; "extra_position" picks the tab.
 */
class MeActivity : BaseActivity(R.layout.activity_user) {

    override val viewModel: MeViewModel get() = meViewModel
    override val binding: ActivityUserBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar(R.id.toolbar) { title = intent.getStringExtra("extra_username"); setDisplayHomeAsUpEnabled(true) }
        binding.followUserImageView.isVisible = false
        viewModel.meLiveData.observe(this) { me ->
            with(binding) {
                // The title starts as extra_username from the intent and is replaced by the loaded
                // name.
                supportActionBar?.title = me.name
                userImageView.loadMineProfilePicture(me.profile_image)
                userNameTextView.text = me.name
                locationTextView.setTextAndVisibility(me.location)
                bioTextView.setTextAndVisibility(me.bio)
                // Counts missing from the response show as 0.
                photosCountTextView.text = (me.total_photos ?: 0).toPrettyString()
                likesCountTextView.text = (me.total_likes ?: 0).toPrettyString()
                collectionsCountTextView.text = (me.total_collections ?: 0).toPrettyString()
                followingCountTextView.text = (me.following_count ?: 0).toPrettyString()
            }
        }
        viewModel.getMeResultLiveData.observe(this) { event ->
            binding.contentLoadingLayout.isVisible = false
            // The loading layout hides on every delivery, success or not, while the error toast
            // depends on getContentIfNotHandled returning an Error.
            if (event.getContentIfNotHandled() is Result.Error) toast(R.string.oops)
        }
        // Both requests start on every onCreate, including after rotation.
        viewModel.getMePublicProfile()
        viewModel.getMeListings()

        binding.viewPager.adapter = TitledPagerAdapter(supportFragmentManager, listOf(
            getString(R.string.label_likes) to { MeLikesFragment() },
            getString(R.string.label_collections) to { MeCollectionFragment() },
            getString(R.string.label_following) to { MeFollowingFragment() },
        ))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Tab indices follow the list above: 0 likes (the default), 1 collections, 2 following.
        binding.viewPager.currentItem = intent.getIntExtra("extra_position", 0)
    }
}
