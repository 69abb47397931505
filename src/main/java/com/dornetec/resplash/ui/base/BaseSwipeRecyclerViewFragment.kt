/*
 * Builds a staggered-grid list inside a SwipeRefreshLayout with an empty/error panel, once the
 * fragment's view exists. The column count comes from the layout preference and the orientation.
 * The update methods are where subclasses forward their LiveData: pages go to the adapter, and
 * load states drive the spinner, the panel and the toast.
 */
package com.dornetec.resplash.ui.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.FragmentSwipeRecyclerViewBinding
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.widget.recyclerview.BasePagedListAdapter
import com.dornetec.resplash.ui.widget.recyclerview.StaggeredGridItemOffsetDecoration
import com.dornetec.resplash.util.NetworkState
import com.dornetec.resplash.util.Status
import com.dornetec.resplash.util.toast
import org.koin.android.ext.android.inject

/**
 * A pull-to-refresh paged list. Subclasses give the adapter and feed it from observeEvents(),
 * called once the view exists, through updatePagedList, updateRefreshState (the first page: spinner,
 * empty and error state) and updateNetworkState (every page).
 */
abstract class BaseSwipeRecyclerViewFragment<T : Any, VH : RecyclerView.ViewHolder> :
    Fragment(R.layout.fragment_swipe_recycler_view) {

    /**
     * Read it only while the fragment's view exists; CreateMethod.BIND binds the layout the
     * Fragment constructor inflates.
     */
    val binding: FragmentSwipeRecyclerViewBinding by viewBinding(CreateMethod.BIND)

    /**
     * Koin injects this lazily; the first access here is the read of layout in onViewCreated.
     */
    val sharedPreferencesRepository: SharedPreferencesRepository by inject()

    abstract val pagedListAdapter: BasePagedListAdapter<T, VH>
    /**
     * These texts appear in the panel for an EMPTY state; a FAILED state replaces them with the
     * error text.
     */
    abstract val emptyStateTitle: String
    abstract val emptyStateSubtitle: String
    /**
     * Passed to StaggeredGridItemOffsetDecoration together with the column count.
     */
    abstract val itemSpacing: Int

    /** "grid" (and any layout in landscape) shows two columns, anything else one. */
    open val layout: String? get() = sharedPreferencesRepository.layout

    abstract fun observeEvents()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: "list" in portrait gives 1 column, while "list" in landscape or "grid" anywhere
        // gives 2. The count is fixed when the view is created, so a preference change shows only
        // on a new view.
        val columns = if (layout == "grid" || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 2 else 1
        binding.recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(StaggeredGridItemOffsetDecoration(itemSpacing, columns, true))
            adapter = pagedListAdapter
        }
        // Runs last, so an observer that delivers at once finds the adapter already attached.
        observeEvents()
    }

    fun updatePagedList(pagedList: PagedList<T>?) = pagedListAdapter.submitList(pagedList)

    /**
     * A null state counts as neither running, failed nor empty, so the spinner stops and the panel
     * hides. Example: FAILED shows oops with state.msg, and EMPTY shows the subclass texts.
     */
    fun updateRefreshState(state: NetworkState?) {
        val failed = state?.status == Status.FAILED
        binding.swipeRefreshLayout.isRefreshing = state?.status == Status.RUNNING
        binding.emptyStateLayout.apply {
            root.isVisible = failed || state?.status == Status.EMPTY
            emptyErrorStateTitle.text = if (failed) getString(R.string.oops) else emptyStateTitle
            emptyErrorStateSubtitle.text = if (failed) state?.msg else emptyStateSubtitle
        }
    }

    /** A later page that fails leaves the list as it is, with a toast. */
    fun updateNetworkState(state: NetworkState?) {
        // With zero items no toast is shown, and the failure of the first page is left to
        // updateRefreshState.
        if (state?.status == Status.FAILED && pagedListAdapter.itemCount > 0) context.toast(R.string.oops)
    }

    /**
     * Jumps to the top without animating.
     */
    fun scrollToTop() = binding.recyclerView.scrollToPosition(0)
}
