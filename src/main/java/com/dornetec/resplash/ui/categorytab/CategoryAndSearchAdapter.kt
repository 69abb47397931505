/*
 * Pages Category items and chooses each row's layout from its slug. The row whose slug is "search"
 * gets the search layout and a SearchViewHolder; every other row gets the category layout and a
 * CategoryViewHolder. The layout resource id is also the view type, so onCreateViewHolder inflates
 * it directly. Both holders receive the preferences repository and the more-click callback when
 * bound, plus the search or photo callback for their inner lists.
 */
package com.dornetec.resplash.ui.categorytab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.category.Category
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.categorytab.category.CategoryViewHolder
import com.dornetec.resplash.ui.categorytab.search.SearchListAdapter
import com.dornetec.resplash.ui.categorytab.search.SearchViewHolder
import com.dornetec.resplash.ui.photo.PhotoAdapter
import com.dornetec.resplash.ui.widget.recyclerview.BasePagedListAdapter

/**
 * The category rows: the "search" row shows its hot searches, every other row its photos.
 */
class CategoryAndSearchAdapter(
    private val callback: ItemEventCallback,
    private val searchCallback: SearchListAdapter.ItemEventCallback,
    private val photoCallback: PhotoAdapter.ItemEventCallback,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : BasePagedListAdapter<Category, RecyclerView.ViewHolder>(diffCallback) {

    interface ItemEventCallback {
        fun onMoreClick(category: Category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is a layout id from getItemViewType; any id other than the search layout makes
        // a CategoryViewHolder.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.item_category_search_recycle) SearchViewHolder(view) else CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = getItem(position)
        // The match is on the holder's class, so a holder of any other type is left unbound.
        when (holder) {
            is SearchViewHolder -> holder.bind(category, sharedPreferencesRepository, callback, searchCallback)
            is CategoryViewHolder -> holder.bind(category, sharedPreferencesRepository, callback, photoCallback)
        }
    }

    /**
     * A null item, such as a placeholder, gets the category layout.
     */
    override fun getItemViewType(position: Int) =
        if (getItem(position)?.slug == "search") R.layout.item_category_search_recycle else R.layout.item_category_recycle

    companion object {
        /**
         * Contents are compared by equality, so a change in a category's photos rebinds its row,
         * and that rebind builds a new inner photo adapter.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Category>() {
            override fun areItemsTheSame(oldItem: Category, newItem: Category) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Category, newItem: Category) = oldItem == newItem
        }
    }
}
