/*
 * Feeds a staggered photo grid whose first row is a hot search header and whose remaining rows are
 * the paged photos, shifted one place down. getItemViewType picks a layout resource id for each
 * position, onCreateViewHolder inflates that id and builds the matching holder, and
 * onBindViewHolder casts the holder back by the same id before binding. The paged base adapter
 * reports changes at photo positions, so each registered observer is wrapped to receive those
 * positions one higher. onViewAttachedToWindow makes only the header span all columns.
 */
package com.dornetec.resplash.ui.discovery.photo

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.photo.DefaultPhotoViewHolder
import com.dornetec.resplash.ui.photo.GridPhotoViewHolder
import com.dornetec.resplash.ui.photo.MinimalPhotoViewHolder
import com.dornetec.resplash.ui.photo.PhotoAdapter

class DiscoverPhotoAdapter(
    private val callback: PhotoAdapter.ItemEventCallback,
    private val showUser: Boolean,
    sharedPreferencesRepository: SharedPreferencesRepository
) : PhotoAdapter(callback, showUser, sharedPreferencesRepository) {

    /**
     * Preferences are read once at construction, so a change to layout, quality or long-press
     * download only shows in an adapter created afterwards.
     */
    private val layout = sharedPreferencesRepository.layout
    private val loadQuality = sharedPreferencesRepository.loadQuality
    private val longPressDownload = sharedPreferencesRepository.longPressDownload

    /** The hot searches of the header row. */
    val searchAdapter = DiscoverSearchAdapter()

    /** The header row comes before the photos. */
    override fun getItemCount() = super.getItemCount() + 1

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Photo>() {
            override fun areItemsTheSame(oldItem: Photo, newItem: Photo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Photo, newItem: Photo): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The view type is itself a layout resource id, so it is inflated directly; any id that
     * getItemViewType does not return throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_discover_hot_search_recycle -> DiscoverSearchRecycleViewHolder(view)
            R.layout.item_photo_default -> DefaultPhotoViewHolder(view)
            R.layout.item_photo_minimal -> MinimalPhotoViewHolder(view)
            R.layout.item_photo_grid -> GridPhotoViewHolder(view)
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 is the header and has no photo; photo rows read the item one earlier, e.g.
        // position 3 binds getItem(2).
        val photo = if (position > 0) getItem(position - 1) else null
        // These branches must match getItemViewType. Each cast relies on onCreateViewHolder having
        // built the holder for the same id.
        when (getItemViewType(position)) {
            R.layout.item_discover_hot_search_recycle -> {
                (holder as DiscoverSearchRecycleViewHolder).bind(searchAdapter)
            }
            R.layout.item_photo_default -> {
                (holder as DefaultPhotoViewHolder).bind(
                    photo,
                    loadQuality,
                    showUser,
                    longPressDownload,
                    callback
                )
            }
            R.layout.item_photo_minimal -> {
                (holder as MinimalPhotoViewHolder).bind(
                    photo,
                    loadQuality,
                    longPressDownload,
                    callback
                )
            }
            R.layout.item_photo_grid -> {
                (holder as GridPhotoViewHolder).bind(
                    photo,
                    loadQuality,
                    longPressDownload,
                    callback
                )
            }
        }
    }

    /**
     * Portrait uses the stored layout, while landscape always gets the grid row. E.g. "minimal" in
     * landscape falls through to the grid case, and an unknown layout in portrait falls back to
     * default.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> R.layout.item_discover_hot_search_recycle
            layout == "default" && orientation == Configuration.ORIENTATION_PORTRAIT -> R.layout.item_photo_default
            layout == "minimal" && orientation == Configuration.ORIENTATION_PORTRAIT -> R.layout.item_photo_minimal
            layout == "grid" || orientation == Configuration.ORIENTATION_LANDSCAPE -> R.layout.item_photo_grid
            else -> R.layout.item_photo_default
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Only a StaggeredGridLayoutManager supplies these params; under any other layout manager
        // nothing is set. The flag is assigned for every holder, true for the header and false for
        // photos.
        val lp = holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        // The hot search header spans every column of the staggered grid
        lp.isFullSpan = holder is DiscoverSearchRecycleViewHolder
    }

    // The pages report changes at list positions; behind the header they are one further on.
    private val observers = HashMap<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver>()

    /**
     * getOrPut keeps one wrapper per observer, so unregister can later find exactly the object the
     * base adapter was given.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) =
        super.registerAdapterDataObserver(observers.getOrPut(observer) { HeaderOffsetObserver(observer) })

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // An observer that was never registered here is absent from the map and is ignored.
        observers.remove(observer)?.let { super.unregisterAdapterDataObserver(it) }
    }

    /**
     * Shifts every positional callback past the header row: an insert of 20 photos at 0 reaches
     * the RecyclerView as an insert at 1, and a move from 4 to 7 arrives as 5 to 8. onChanged has
     * no positions and passes through as is.
     */
    private class HeaderOffsetObserver(val target: RecyclerView.AdapterDataObserver) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = target.onChanged()
        override fun onItemRangeChanged(start: Int, count: Int) = target.onItemRangeChanged(start + 1, count)
        override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) = target.onItemRangeChanged(start + 1, count, payload)
        override fun onItemRangeInserted(start: Int, count: Int) = target.onItemRangeInserted(start + 1, count)
        override fun onItemRangeRemoved(start: Int, count: Int) = target.onItemRangeRemoved(start + 1, count)
        override fun onItemRangeMoved(from: Int, to: Int, count: Int) = target.onItemRangeMoved(from + 1, to + 1, count)
    }

}
