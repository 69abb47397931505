/*
 * Shows a paged list of User items in one of three item layouts, chosen for each item from a
 * layout preference and the current orientation. The layout and load-quality settings are read
 * once, when the adapter is built, so a changed preference only takes effect in a new adapter. The
 * view type is the layout resource id itself. onCreateViewHolder inflates that id and picks the
 * matching holder, and onBindViewHolder casts the holder back by the same id. Diffing matches
 * items by id and compares their contents with equals.
 */
package com.dornetec.resplash.ui.discovery.artist

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.widget.recyclerview.BasePagedListAdapter

class ArtistAdapter(
    private val callback: ItemEventCallback,
    private val showUser: Boolean,
    sharedPreferencesRepository: SharedPreferencesRepository
) : BasePagedListAdapter<User, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * These values are copied once here, so later preference changes don't reach this adapter.
     */
    private val layout = sharedPreferencesRepository.layout
    private val loadQuality = sharedPreferencesRepository.loadQuality

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is a layout resource id from getItemViewType, so it can be inflated directly.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_collection_grid -> GridArtistViewHolder(view)
            R.layout.item_collection_minimal -> MinimalArtistViewHolder(view)
            R.layout.item_collection_default -> DefaultArtistViewHolder(view)
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each branch must match the holder created for the same id in onCreateViewHolder, or the
        // cast throws a ClassCastException.
        when (getItemViewType(position)) {
            R.layout.item_collection_grid -> (holder as GridArtistViewHolder).bind(
                item,
                loadQuality,
                callback
            )
            R.layout.item_collection_minimal -> (holder as MinimalArtistViewHolder).bind(
                item,
                loadQuality,
                callback
            )
            // Only the default layout's holder takes showUser.
            R.layout.item_collection_default -> (holder as DefaultArtistViewHolder).bind(
                item,
                loadQuality,
                showUser,
                callback
            )
        }
    }

    // Orientation 1 is vertical, 2 is horizontal
    override fun getItemViewType(position: Int) = when {
        // Checked in order, so a landscape orientation always picks the grid, whatever the layout
        // preference. Any other layout value in vertical falls back to default.
        layout == "default" && orientation == Configuration.ORIENTATION_PORTRAIT -> R.layout.item_collection_default
        // For example, "minimal" in landscape fails this line because the orientation isn't
        // portrait, and falls through to the grid.
        layout == "minimal" && orientation == Configuration.ORIENTATION_PORTRAIT -> R.layout.item_collection_minimal
        layout == "grid" || orientation == Configuration.ORIENTATION_LANDSCAPE -> R.layout.item_collection_grid
        else -> R.layout.item_collection_default
    }

    companion object {
        /**
         * Lets paging compute which rows moved or changed instead of redrawing the whole list.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<User>() {

            override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
                // Equal ids but unequal objects count as changed, and the row is rebound.
                return oldItem == newItem
            }
        }
    }

    interface ItemEventCallback {
        fun onUserClick(user: User)
        fun onCollectionClick(user: User)
    }
}
