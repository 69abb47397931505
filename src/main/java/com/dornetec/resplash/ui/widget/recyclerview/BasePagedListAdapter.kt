/*
 * The base for the paged adapters: it records the orientation from the RecyclerView's resources
 * when attached, for subclasses to read.
 */
package com.dornetec.resplash.ui.widget.recyclerview

import android.content.res.Configuration
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A paged list adapter that knows the screen orientation (Configuration.ORIENTATION_*) of the list
 * it is attached to, for choosing its item layouts.
 */
abstract class BasePagedListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagedListAdapter<T, VH>(diffCallback) {

    /**
     * Portrait until the adapter is attached; it is read only on attach, so an orientation change
     * while attached is not seen here.
     */
    var orientation = Configuration.ORIENTATION_PORTRAIT

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        orientation = recyclerView.resources.configuration.orientation
    }
}
