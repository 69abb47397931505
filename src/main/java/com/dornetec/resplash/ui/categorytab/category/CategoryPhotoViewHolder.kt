/*
 * Binds one Photo to a grid cell: loads its regular-size URL through
 * loadPhotoUrlWithBlurHashCenterCrop, sets the cell's shape, and forwards taps, plus long presses
 * when enabled, to the adapter's callback.
 */
package com.dornetec.resplash.ui.categorytab.category

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.databinding.ItemPhotoGridBinding
import com.dornetec.resplash.ui.photo.PhotoAdapter
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHashCenterCrop
import com.dornetec.resplash.util.setAspectRatio

class CategoryPhotoViewHolder(
    parent: View
) : RecyclerView.ViewHolder(parent) {

    private val binding by viewBinding(ItemPhotoGridBinding::class.java)

    fun bind(
        photo: Photo?,
        loadQuality: String?,
        longPressDownload: Boolean,
        callback: PhotoAdapter.ItemEventCallback,
    ) {
        photo?.let {
            val imageUrl = photo.urls.regular
            binding.photoImageView.apply {
                // The ratio is fixed at 540 by 320 for every photo, whatever the photo's own
                // dimensions.
                setAspectRatio(540, 320)
                loadPhotoUrlWithBlurHashCenterCrop(imageUrl, photo)
                setOnClickListener {
                    callback.onPhotoClick(photo)
                }
            }
            if (longPressDownload) {
                binding.photoImageView.setOnLongClickListener {
                    callback.onLongClick(photo, binding.checkAnimationView)
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    true
                }
            }
        }
    }
}
