/*
 * Hosts the auto wallpaper user picker as two tabs, popular users and followed users, in a
 * ViewPager linked to a tab layout. Both view models are scoped to this activity. The signed-in
 * user's listings are requested before the pages are attached.
 */
package com.dornetec.resplash.ui.autowallpaper

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivityAutoWallpaperSettingsBinding
import com.dornetec.resplash.ui.autowallpaper.users.AutoWallpaperUserViewModel
import com.dornetec.resplash.ui.autowallpaper.users.DiscoverAutoWallpaperUserFragment
import com.dornetec.resplash.ui.autowallpaper.users.MineAutoWallpaperFollowFragment
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.discovery.TitledPagerAdapter
import com.dornetec.resplash.ui.uploader.UploaderViewModel
import com.dornetec.resplash.util.LoginUtil
import com.dornetec.resplash.util.setupActionBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The users whose photos the auto wallpaper takes: add or remove popular users and the users the
 * signed-in user follows.
 */
class AutoWallpaperSettingsActivity : BaseActivity(R.layout.activity_auto_wallpaper_settings) {

    /**
     * Fills BaseActivity's view model slot; Koin creates it for this activity and keeps it across
     * configuration changes.
     */
    override val viewModel: AutoWallpaperUserViewModel by viewModel()
    /**
     * CreateMethod.BIND binds to the view that BaseActivity's layout already inflated instead of
     * inflating a new one.
     */
    override val binding: ActivityAutoWallpaperSettingsBinding by viewBinding(CreateMethod.BIND)
    private val uploaderViewModel: UploaderViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar(R.id.toolbar) {
            setTitle(R.string.label_auto_wallpaper)
            setDisplayHomeAsUpEnabled(true)
        }
        // The followed users are those of the signed-in user; signed out, that list stays empty.
        LoginUtil.userIDLiveData.value?.let(uploaderViewModel::getUserListings)
        // Each page is a factory lambda, so the pager builds a tab's fragment only when it needs
        // it; list order is tab order.
        binding.viewPager.adapter = TitledPagerAdapter(supportFragmentManager, listOf(
            getString(R.string.label_popular_users) to { DiscoverAutoWallpaperUserFragment.newInstance() },
            getString(R.string.label_following) to { MineAutoWallpaperFollowFragment.newInstance() },
        ))
        // The tab labels come from the adapter's page titles, and tab selection and swiping stay
        // in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
