/*
 * Hosts a ViewPager with four tabs: latest, hot and random video lists, plus a video-of-the-day
 * page. The pager adapter builds each page from its enum position and records the tag the fragment
 * manager gives it. Reselecting the current tab uses that recorded tag to find the page and scroll
 * it to the top.
 */
package com.dornetec.resplash.ui.video

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.FragmentMainBinding
import com.dornetec.resplash.ui.base.BaseSwipeRecyclerViewFragment
import com.google.android.material.tabs.TabLayout

class VideoFragment : Fragment(R.layout.fragment_main) {

    val binding: FragmentMainBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // A new adapter is made on each view creation and attached before setupWithViewPager,
            // so the tabs take their titles from getPageTitle.
            with(MainVideoFragmentPagerAdapter(requireContext(), childFragmentManager)) {
                viewPager.adapter = this
                tabLayout.setupWithViewPager(viewPager)
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        // A null tab falls back to position 0; if no tag was recorded or the
                        // fragment is not a BaseSwipeRecyclerViewFragment, the result is null and
                        // nothing scrolls.
                        getFragment(tab?.position ?: 0)?.scrollToTop()
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabSelected(tab: TabLayout.Tab?) {}
                })
            }
        }
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; other created
     * pages go no further than started.
     */
    private class MainVideoFragmentPagerAdapter(
            private val context: Context,
            private val fm: FragmentManager
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Maps page position to fragment tag; a position has no entry until instantiateItem has
         * run for it.
         */
        private val fragmentTags = SparseArray<String>()

        fun getFragment(position: Int): BaseSwipeRecyclerViewFragment<*, *>? {
            return fm.findFragmentByTag(fragmentTags[position]) as? BaseSwipeRecyclerViewFragment<*, *>
        }

        /**
         * Declaration order sets tab order and count: position n is values()[n].
         */
        enum class MainFragment(val titleRes: Int) {
            HOME(R.string.order_latest),
            HOT(R.string.hot),
            RANDOM(R.string.random),
            DAY(R.string.label_video_of_day)
        }

        private fun getItemType(position: Int): MainFragment {
            // Positions outside 0 to 3 throw ArrayIndexOutOfBoundsException; getCount keeps the
            // pager inside that range.
            return MainFragment.values()[position]
        }

        override fun getItem(position: Int): Fragment {
            return when (getItemType(position)) {
                MainFragment.HOME -> MainVideoFragment.newInstance(MainVideoFragment.Companion.Order.NEW.value)
                MainFragment.HOT -> MainVideoFragment.newInstance(MainVideoFragment.Companion.Order.HOT.value)
                MainFragment.RANDOM -> MainVideoFragment.newInstance(MainVideoFragment.Companion.Order.RANDOM.value)
                MainFragment.DAY -> DayVideoFragment()
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // super hands back a fragment the manager already holds when one exists, so tags are
            // recorded again after the view is recreated.
            val item = super.instantiateItem(container, position)
            val fragment: Fragment? = item as? Fragment

            fragment?.tag?.let {
                fragmentTags.put(position, it)
            }

            return item
        }

        override fun getPageTitle(position: Int): String {
            return context.getString(getItemType(position).titleRes)
        }

        override fun getCount(): Int {
            return MainFragment.values().size
        }
    }
}
