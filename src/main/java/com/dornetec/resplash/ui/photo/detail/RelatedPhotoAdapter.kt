/*
 * Shows related photos in a grid, using GridPhotoViewHolder with the item_photo_grid layout for
 * every item. ListAdapter diffs each submitted list against the current one with diffCallback.
 * Every bind passes the shared callback together with the quality and long-press settings read
 * once at construction.
 */
package com.dornetec.resplash.ui.photo.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.photo.GridPhotoViewHolder
import com.dornetec.resplash.ui.photo.PhotoAdapter

class RelatedPhotoAdapter(
  val callback: PhotoAdapter.ItemEventCallback,
  sharedPreferencesRepository: SharedPreferencesRepository
) : ListAdapter<Photo, GridPhotoViewHolder>(diffCallback) {

  private val loadQuality = sharedPreferencesRepository.loadQuality
  private val longPressDownload = sharedPreferencesRepository.longPressDownload

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridPhotoViewHolder {
    return GridPhotoViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_photo_grid, parent, false)
    )
  }

  override fun onBindViewHolder(holder: GridPhotoViewHolder, position: Int) {
    holder.bind(getItem(position), loadQuality, longPressDownload, callback)
  }

  companion object {
    private val diffCallback = object : DiffUtil.ItemCallback<Photo>() {
      // Rows match by photo id. Contents are compared with ==, that is, Photo's equals, to decide
      // whether a matched row needs rebinding.
      override fun areItemsTheSame(oldItem: Photo, newItem: Photo): Boolean = oldItem.id == newItem.id
      override fun areContentsTheSame(oldItem: Photo, newItem: Photo): Boolean = oldItem == newItem
    }
  }
}
