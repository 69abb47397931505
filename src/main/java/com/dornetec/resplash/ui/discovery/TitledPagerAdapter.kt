/*
 * Adapts (title, factory) pairs to FragmentPagerAdapter, which calls the factory only for a page
 * its fragment manager does not already hold. Only the current page reaches the resumed state.
 */
package com.dornetec.resplash.ui.discovery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages given as (title, new page) pairs, in tab order.
 */
class TitledPagerAdapter(fm: FragmentManager, private val pages: List<Pair<String, () -> Fragment>>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = pages.size
    override fun getItem(position: Int) = pages[position].second()
    override fun getPageTitle(position: Int) = pages[position].first
}
