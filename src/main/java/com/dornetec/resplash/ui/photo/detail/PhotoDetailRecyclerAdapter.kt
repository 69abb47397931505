/*
 * Adapts PhotoAdapter for the detail pager by giving every position the item_photo_detail layout
 * and binding it with PhotoDetailRecyclerViewHolder. Load quality and the long-press setting are
 * read once, when the adapter is built. Preference changes therefore reach it only through a new
 * adapter.
 */
package com.dornetec.resplash.ui.photo.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.R
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.photo.PhotoAdapter

class PhotoDetailRecyclerAdapter(private val callback: PhotoAdapter.ItemEventCallback, sharedPreferencesRepository: SharedPreferencesRepository) :
    PhotoAdapter(callback,false, sharedPreferencesRepository)  {

    private val loadQuality = sharedPreferencesRepository.loadQuality
    private val longPressDownload = sharedPreferencesRepository.longPressDownload

    /**
     * The view type is itself a layout id and is inflated directly. Any other id throws, though
     * getItemViewType returns only item_photo_detail.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_photo_detail -> PhotoDetailRecyclerViewHolder(view)
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item is passed through as it is, and the holder's bind skips it.
        getItem(position).let {
            if (getItemViewType(position) == R.layout.item_photo_detail) {
                (holder as PhotoDetailRecyclerViewHolder).bind(
                    it,
                    loadQuality,
                    longPressDownload,
                    callback
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_photo_detail
}
