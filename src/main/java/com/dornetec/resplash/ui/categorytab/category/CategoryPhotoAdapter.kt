/*
 * Shows Photo items in a RecyclerView grid, with DiffUtil comparing each submitted list against
 * the previous one. Every position reports the item_photo_grid layout id as its view type, and
 * onCreateViewHolder inflates that id directly. Load quality and the long-press-download setting
 * are read from preferences once, when the adapter is built, and are handed with the click
 * callback to the holder on every bind.
 */
package com.dornetec.resplash.ui.categorytab.category

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.photo.PhotoAdapter

open class CategoryPhotoAdapter(
    private val callback: PhotoAdapter.ItemEventCallback,
    sharedPreferencesRepository: SharedPreferencesRepository,
) : ListAdapter<Photo, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Identity uses id alone and content uses Photo's equals, so a photo with the same id but
         * different data is rebound in place rather than removed and reinserted.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Photo>() {
            override fun areItemsTheSame(oldItem: Photo, newItem: Photo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Photo, newItem: Photo): Boolean {
                return oldItem == newItem
            }
        }
    }

    private val layout = sharedPreferencesRepository.layout
    private val loadQuality = sharedPreferencesRepository.loadQuality
    private val longPressDownload = sharedPreferencesRepository.longPressDownload

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Any view type other than item_photo_grid throws IllegalArgumentException, so adding a
        // layout needs a matching branch here and in onBindViewHolder.
        return when (viewType) {
            R.layout.item_photo_grid -> {
                CategoryPhotoViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = getItem(position)
        when (getItemViewType(position)) {
            R.layout.item_photo_grid -> {
                (holder as CategoryPhotoViewHolder).bind(photo, loadQuality, longPressDownload, callback)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_photo_grid
    }
}
