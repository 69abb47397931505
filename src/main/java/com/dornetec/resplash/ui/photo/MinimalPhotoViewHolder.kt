/*
 * Binds a photo to the minimal card: just the image sized to the photo's width and height, its
 * click and optional long-press handlers, and the mark for non-photo types. A null item returns
 * early and leaves the views as they were.
 */
package com.dornetec.resplash.ui.photo

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.databinding.ItemPhotoMinimalBinding
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.setAspectRatio

class MinimalPhotoViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    private val binding by viewBinding(ItemPhotoMinimalBinding::class.java)

    fun bind(photo: Photo?, loadQuality: String?, longPressDownload: Boolean, callback: PhotoAdapter.ItemEventCallback) {
        photo ?: return
        binding.photoImageView.setAspectRatio(photo.width, photo.height)
        binding.photoImageView.loadPhotoUrlWithBlurHash(getPhotoUrl(photo, loadQuality), photo)
        binding.photoImageView.setOnClickListener { callback.onPhotoClick(photo) }
        if (longPressDownload) {
            binding.photoImageView.setOnLongClickListener {
                callback.onLongClick(photo, binding.checkAnimationView)
                true
            }
        }
        // The mark shows for any type other than "photo", including null.
        binding.imageVideo.isVisible = photo.type != "photo"
    }
}
