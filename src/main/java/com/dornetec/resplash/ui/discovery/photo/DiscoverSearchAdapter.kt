/*
 * Pages DiscoverSearch items into tiles that show a title and, when present, a cover image. Each
 * tile starts SearchActivity with its title as the query. Items are matched by id and rebound when
 * their data changes.
 */
package com.dornetec.resplash.ui.discovery.photo

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.data.discover.DiscoverSearch
import com.dornetec.resplash.databinding.ItemDiscoverSearchMinimalBinding
import com.dornetec.resplash.ui.search.SearchActivity
import com.dornetec.resplash.ui.widget.recyclerview.BasePagedListAdapter
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash

/**
 * The hot-search tiles of the discovery feed's header; a tile searches its title.
 */
class DiscoverSearchAdapter : BasePagedListAdapter<DiscoverSearch, DiscoverSearchAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_discover_search_minimal, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Binds the holder's item view lazily, on first use.
        private val binding: ItemDiscoverSearchMinimalBinding by viewBinding(ItemDiscoverSearchMinimalBinding::class.java)

        fun bind(search: DiscoverSearch?) {
            // A null item, such as a placeholder, is not bound.
            search ?: return
            binding.hotSearchTitleTextView.text = search.title
            // The small image loads only when both the cover photo and its urls exist; otherwise
            // the image view is not touched.
            search.cover_photo?.let { cover -> cover.urls?.let { binding.hotSearchImageView.loadPhotoUrlWithBlurHash(it.small, cover) } }
            // The context comes from the clicked view, so the holder keeps no reference to an
            // Activity.
            itemView.setOnClickListener {
                it.context.startActivity(Intent(it.context, SearchActivity::class.java).putExtra(SearchActivity.EXTRA_SEARCH_QUERY, search.title))
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<DiscoverSearch>() {
            override fun areItemsTheSame(oldItem: DiscoverSearch, newItem: DiscoverSearch) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DiscoverSearch, newItem: DiscoverSearch) = oldItem == newItem
        }
    }
}
