/*
 * Builds the bottom navigation from the tabs list and swaps the matching fragment into
 * main_container when an item is picked. Each menu item's id and order are its index in tabs, so
 * the picked item's id indexes straight back into the list. The activity also applies the app
 * config from MainVideoViewModel as it arrives, and passes activity results on to the crop
 * handler.
 */
package com.dornetec.resplash.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivityMainBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.categorytab.CategoryTabFragment
import com.dornetec.resplash.ui.me.MineFragment
import com.dornetec.resplash.ui.video.MainVideoViewModel
import com.dornetec.resplash.ui.discovery.DiscoveryFragment
import com.dornetec.resplash.ui.video.VideoFragment
import com.dornetec.resplash.util.initADConfig
import com.dornetec.resplash.util.onCropResult
import com.dornetec.resplash.util.replaceFragmentInActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: the top-level screens, one bottom navigation item each.
 */
class MainActivity : BaseActivity(R.layout.activity_main) {

    override val viewModel: MainViewModel by viewModel()
    override val binding: ActivityMainBinding by viewBinding(CreateMethod.BIND)
    private val mainVideoViewModel: MainVideoViewModel by viewModel()

    /**
     * (title, screen) of each tab, in tab order: the category tab
     * (CategoryTabFragment), the video tab (VideoFragment), the discovery screen (the host of
     * DiscoverPhotoFragment, ArtistFragment and DiscoverBlogFragment) and the mine tab (MineFragment).
     */
    private val tabs: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.label_category to { CategoryTabFragment() },
        R.string.title_video to { VideoFragment() },
        R.string.title_discovery to { DiscoveryFragment() },
        R.string.label_mine to { MineFragment.newInstance() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs initADConfig on every config the view model delivers while the activity is started,
        // not just the first.
        mainVideoViewModel.appConfigLiveData.observe(this) { initADConfig(it) }
        tabs.forEachIndexed { index, (title, _) -> binding.bottomNavigation.menu.add(Menu.NONE, index, index, title) }
        // Returning true lets the item show as selected; each pick builds a fresh fragment from
        // the tab's factory.
        binding.bottomNavigation.setOnItemSelectedListener { show(it.itemId); true }
        // Only a fresh start shows the first tab; after recreation the fragment manager restores
        // the fragment that was there.
        if (savedInstanceState == null) show(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Crop results go to onCropResult whatever their request code, after the superclass has
        // handled them.
        onCropResult(requestCode, resultCode, data)
    }

    /**
     * tabs[tab] throws for an index outside 0 to 3; the menu ids built in onCreate stay within
     * that range.
     */
    private fun show(tab: Int) = replaceFragmentInActivity(tabs[tab].second(), R.id.main_container)
}
