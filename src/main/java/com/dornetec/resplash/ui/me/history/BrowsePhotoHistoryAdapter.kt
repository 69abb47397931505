/*
 * Binds browsing-history entries to rows for a RecyclerView that receives paged lists through
 * submitList and diffs them with the callback below. One PrettyTime, built from the repository's
 * locale, is shared by all rows. Each bind hands the item, the formatter and the click callback to
 * BrowsePhotoHistoryViewHolder. Recycling a row cancels its image loads.
 */
package com.dornetec.resplash.ui.me.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.dornetec.resplash.GlideApp
import com.dornetec.resplash.R
import com.dornetec.resplash.data.user.model.BrowsePhotosHistory
import com.dornetec.resplash.domain.SharedPreferencesRepository
import org.ocpsoft.prettytime.PrettyTime

class BrowsePhotoHistoryAdapter(
    private val callback: ItemEventCallback,
    sharedPreferencesRepository: SharedPreferencesRepository
): PagedListAdapter<BrowsePhotosHistory, BrowsePhotoHistoryViewHolder>(diffCallback) {

    /**
     * The formatter is built once per adapter, so a later locale change in preferences applies
     * only to a newly built adapter.
     */
    private val prettyTime = PrettyTime(sharedPreferencesRepository.locale)

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BrowsePhotosHistory>() {
            override fun areItemsTheSame(oldItem: BrowsePhotosHistory, newItem: BrowsePhotosHistory): Boolean {
                // Rows are matched by id. The contents check uses BrowsePhotosHistory's equals,
                // and only unequal entries are rebound.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: BrowsePhotosHistory, newItem: BrowsePhotosHistory): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface ItemEventCallback {
        fun onPhotoClick(history: BrowsePhotosHistory)
        fun onUserClick(id: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowsePhotoHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_auto_wallpaper_history, parent, false)
        return BrowsePhotoHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: BrowsePhotoHistoryViewHolder, position: Int) {
        // getItem can return null for a paging placeholder. The view holder then changes nothing,
        // so the row keeps whatever it last showed.
        holder.bind(getItem(position), prettyTime, callback)
    }

    /**
     * Clearing both Glide targets stops a load that finishes late from drawing the previous item's
     * image into the reused row. The safe calls skip a view the layout lacks.
     */
    override fun onViewRecycled(holder: BrowsePhotoHistoryViewHolder) {
        super.onViewRecycled(holder)
        holder.itemView.findViewById<ImageView>(R.id.photo_image_view)?.let {
            GlideApp.with(it.context).clear(it)
        }
        holder.itemView.findViewById<ImageView>(R.id.user_image_view)?.let {
            GlideApp.with(it.context).clear(it)
        }
    }
}
