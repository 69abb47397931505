/*
 * Turns a paged list of blogs into card rows whose style follows a stored layout preference.
 * getItemViewType returns a layout resource id, onCreateViewHolder inflates that id and builds the
 * matching holder, and onBindViewHolder switches on the id again to cast the holder and bind the
 * blog with the click callback. DiffUtil treats blogs with the same id as the same item and
 * redraws a row only when the blogs are unequal.
 */
package com.dornetec.resplash.ui.discovery.blog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.blog.Blog
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.widget.recyclerview.BasePagedListAdapter

class DiscoverBlogListAdapter(
    sharedPreferencesRepository: SharedPreferencesRepository,
    private val callback: ItemEventCallback
) : BasePagedListAdapter<Blog, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The preference is read once when the adapter is built, so a later change does not affect
     * this adapter.
     */
    private val layout = sharedPreferencesRepository.layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type is itself a layout id and can be inflated directly; attachToRoot is false
        // because RecyclerView attaches the view itself.
        val view = layoutInflater.inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.item_discover_blog_image_grid -> GridDiscoverBlogViewHolder(view)
            R.layout.item_discover_blog_image_left -> LeftDiscoverBlogViewHolder(view)
            R.layout.item_discover_blog_image_right -> RightDiscoverBlogViewHolder(view)
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The blog may be null; each holder's bind skips null.
        val blog = getItem(position)

        // Each branch casts to the class that onCreateViewHolder created for the same id, so this
        // when and the one above must list the same layouts.
        when (getItemViewType(position)) {
            R.layout.item_discover_blog_image_grid -> (holder as GridDiscoverBlogViewHolder).bind(blog, callback)
            R.layout.item_discover_blog_image_left -> (holder as LeftDiscoverBlogViewHolder).bind(blog, callback)
            R.layout.item_discover_blog_image_right -> (holder as RightDiscoverBlogViewHolder).bind(blog, callback)
        }
    }

    /**
     * The result depends only on the preference, not on position: "grid" gives the grid layout for
     * every row, and any other value gives the left-image layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (layout) {
            "grid" -> R.layout.item_discover_blog_image_grid
            else -> R.layout.item_discover_blog_image_left
        }
    }

    interface ItemEventCallback {
        fun onBlogClick(blog: Blog)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Blog>() {
            // Matching ids let DiffUtil treat an item as moved or changed rather than removed and
            // re-added; content is compared with Blog's equals.
            override fun areItemsTheSame(oldItem: Blog, newItem: Blog) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Blog, newItem: Blog) = oldItem == newItem
        }
    }
}
