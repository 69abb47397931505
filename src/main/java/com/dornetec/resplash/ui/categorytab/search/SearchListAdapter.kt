/*
 * Shows a list of Search entries in a RecyclerView, with one card layout per row. ListAdapter
 * compares each submitted list with the previous one through diffCallback and updates only the
 * rows that changed. Every row is built by SearchPhotoViewHolder, and taps on a card go to the
 * ItemEventCallback given to the constructor.
 */
package com.dornetec.resplash.ui.categorytab.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.category.Search
import com.dornetec.resplash.domain.SharedPreferencesRepository

class SearchListAdapter(
    sharedPreferencesRepository: SharedPreferencesRepository,
    private val callback: ItemEventCallback) :
    ListAdapter<Search, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Receives the Search whose card was tapped, as captured when its row was bound.
     */
    interface ItemEventCallback {
        fun onSearchClick(search: Search)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The view type is itself a layout resource id, so it can be inflated directly.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
         when (viewType) {
            // getItemViewType returns only this layout, so the else branch is not reached through
            // this adapter's own types.
            R.layout.item_category_search -> return SearchPhotoViewHolder(view)
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val search = getItem(position)
        // NOTE: we check viewType instead of holder type
        when (getItemViewType(position)) {
            R.layout.item_category_search -> (holder as SearchPhotoViewHolder).bind(search, callback)
        }
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_category_search

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<Search>() {

            // Rows are matched across lists by id alone, so an entry keeps its row even when its
            // other fields change.
            override fun areItemsTheSame(oldItem: Search, newItem: Search): Boolean =
                oldItem.id == newItem.id

            // Uses equals, so a matched row is rebound only when equals reports a difference.
            override fun areContentsTheSame(oldItem: Search, newItem: Search): Boolean =
                oldItem == newItem
        }
    }
}
