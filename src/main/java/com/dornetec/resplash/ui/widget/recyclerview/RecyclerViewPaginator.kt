/*
 * A scroll listener that, on every scroll event, asks its callbacks whether another page should
 * load.
 */
package com.dornetec.resplash.ui.widget.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [loadMore] when the list is scrolled to within five items of its end, unless a
 * page is loading or the last one is in.
 */
class RecyclerViewPaginator(
    private val loadMore: () -> Unit,
    private val isLoading: () -> Boolean,
    private val isLastPage: () -> Boolean
) : RecyclerView.OnScrollListener() {

    fun attach(recyclerView: RecyclerView) = recyclerView.addOnScrollListener(this)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only a LinearLayoutManager or a subclass of it, such as GridLayoutManager, works here;
        // any other layout manager fails the cast.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // E.g. with 20 items, scrolling until item 15 is the last visible one calls loadMore;
        // isLoading must turn true at once, or the next scroll event calls it again.
        if (!isLoading() && !isLastPage() && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 5) loadMore()
    }
}
