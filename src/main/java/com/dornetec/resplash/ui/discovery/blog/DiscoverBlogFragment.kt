/*
 * Shows a paged, swipe-to-refresh list of blogs and opens an in-app web page when one is tapped.
 * It fills in the hooks of BaseSwipeRecyclerViewFragment: the adapter built here gets the click
 * callback, and observeEvents links the refresh gesture to the view model. The view model's
 * refresh state, network state and paged list are then fed back into the base class's update
 * methods.
 */
package com.dornetec.resplash.ui.discovery.blog

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.blog.Blog
import com.dornetec.resplash.ui.base.BaseSwipeRecyclerViewFragment
import com.dornetec.resplash.ui.collection.CollectionViewModel
import com.dornetec.resplash.ui.web.WebViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class DiscoverBlogFragment : BaseSwipeRecyclerViewFragment<Blog, RecyclerView.ViewHolder>() {

    private val viewModel: CollectionViewModel by viewModel()

    /**
     * The title and URL extras are constants, so every tap opens the same page whichever blog is
     * passed in.
     */
    val callback = object : DiscoverBlogListAdapter.ItemEventCallback {
        override fun onBlogClick(blog: Blog) {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("extra_web_title", "如何拍摄35mm胶片")
            intent.putExtra("extra_web_url", "https://blog.example/comic/blog/352762.html")
            startActivity(intent)
        }
    }

    /**
     * This initializer reads callback, so callback must stay declared above it, because Kotlin
     * initializes properties in declaration order.
     */
    override val pagedListAdapter = DiscoverBlogListAdapter(sharedPreferencesRepository, callback)

    override fun observeEvents() {
        // A pull-to-refresh only asks the view model to reload; the spinner is stopped by the
        // refresh state observed below.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshDiscoverBlog()
        }
        // Observers are bound to viewLifecycleOwner, so they are removed when the fragment's view
        // is destroyed.
        viewModel.discoverBlogRefreshStateLiveData.observe(viewLifecycleOwner) {
            updateRefreshState(it)
        }
        viewModel.discoverBlogNetworkStateLiveData.observe(viewLifecycleOwner) {
            updateNetworkState(it)
        }
        viewModel.discoverBlogLiveData.observe(viewLifecycleOwner) {
            updatePagedList(it)
        }
    }

    override val emptyStateTitle: String get() = getString(R.string.empty_state_title)

    override val emptyStateSubtitle: String get() = getString(R.string.no_search_results_subtitle)

    override val itemSpacing: Int get() = resources.getDimensionPixelOffset(R.dimen.keyline_7)

    companion object {
        fun newInstance() = DiscoverBlogFragment()
    }
}
