/*
 * Binds one video's cover image into a minimal grid cell. It sizes the image to the video's aspect
 * ratio, loads the cover at the requested quality with a blur-hash placeholder, and forwards
 * clicks and, when enabled, long presses to VideoAdapter.ItemEventCallback.
 */
package com.dornetec.resplash.ui.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.data.video.model.Video
import com.dornetec.resplash.databinding.ItemPhotoMinimalBinding
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.setAspectRatio

class MinimalVideoViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    /**
     * The view-binding delegate resolves this binding from the holder's item view.
     */
    private val binding by viewBinding(ItemPhotoMinimalBinding::class.java)

    fun bind(video: Video?, loadQuality: String?, longPressDownload: Boolean, callback: VideoAdapter.ItemEventCallback) {
        // A null video leaves every view and listener exactly as a previous bind left it.
        if (video != null) {

            // This is set before loading so the cell already has its final size when the image
            // arrives.
            binding.photoImageView.setAspectRatio(video.width, video.height)

            val url = getPhotoUrl(video.cover_photo, loadQuality)
            binding.photoImageView.loadPhotoUrlWithBlurHash(url, video.cover_photo)

            binding.photoImageView.setOnClickListener {
                callback.onVideoClick(video)
            }

            if (longPressDownload) {
                binding.photoImageView.setOnLongClickListener { view ->
                    callback.onLongClick(video, binding.checkAnimationView)
                    // Returning true consumes the long press, so the click listener is not also
                    // triggered.
                    true
                }
            }
            // Shows the imageVideo view on every bound cell with a non-null video.
            binding.imageVideo.visibility = View.VISIBLE

        }
    }
}
