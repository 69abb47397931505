/*
 * Shows hot searches in a two-column grid with pull-to-refresh and an empty/error panel. A swipe
 * asks the view model to refresh. The resulting refresh state drives the spinner and the panel.
 * The search list is fed to the adapter both directly and when a load settles.
 */
package com.dornetec.resplash.ui.categorytab.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.data.category.Search
import com.dornetec.resplash.databinding.FragmentSwipeRecyclerViewBinding
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.categorytab.CategoryViewModel
import com.dornetec.resplash.ui.categorytab.search.SearchListAdapter
import com.dornetec.resplash.ui.search.SearchActivity
import com.dornetec.resplash.util.Status
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The hot searches of the host's CategoryViewModel; a tile searches its title.
 */
class SearchDetailFragment : Fragment(R.layout.fragment_swipe_recycler_view) {

    private val binding: FragmentSwipeRecyclerViewBinding by viewBinding(CreateMethod.BIND)
    /**
     * Scoped to the host activity, so this fragment reads the same CategoryViewModel the activity
     * and its other fragments use.
     */
    private val sharedViewModel: CategoryViewModel by sharedViewModel()
    private val sharedPreferencesRepository: SharedPreferencesRepository by inject()

    private val searchItemEventCallback = object : SearchListAdapter.ItemEventCallback {
        override fun onSearchClick(search: Search) {
            startActivity(Intent(context, SearchActivity::class.java).putExtra(SearchActivity.EXTRA_SEARCH_QUERY, search.title))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets its own adapter, which the observers below capture.
        val adapter = SearchListAdapter(sharedPreferencesRepository, searchItemEventCallback)
        with(binding) {
            recyclerView.layoutManager = GridLayoutManager(context, 2)
            recyclerView.adapter = adapter
            swipeRefreshLayout.setOnRefreshListener { sharedViewModel.refreshSearch() }
            sharedViewModel.searchRefreshStateLiveData.observe(viewLifecycleOwner) {
                // Example: FAILED shows oops and the message, EMPTY shows the empty-state title
                // and the message, and RUNNING turns the spinner on and hides the panel.
                val failed = it.status == Status.FAILED
                swipeRefreshLayout.isRefreshing = it.status == Status.RUNNING
                emptyStateLayout.root.isVisible = failed || it.status == Status.EMPTY
                emptyStateLayout.emptyErrorStateTitle.setText(if (failed) R.string.oops else R.string.empty_state_title)
                // The subtitle always shows the message, whether the state is failed or empty.
                emptyStateLayout.emptyErrorStateSubtitle.text = it.msg
                // The paged list fills in after it is delivered; this adapter takes a copy once loaded.
                if (it.status != Status.RUNNING) adapter.submitList(sharedViewModel.searchLiveData.value?.toList())
            }
            // The list may arrive after its load state: it is taken from either, whichever comes last.
            sharedViewModel.searchLiveData.observe(viewLifecycleOwner) { adapter.submitList(it?.toList()) }
        }
    }
}
