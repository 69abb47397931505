/*
 * Binds one Video into the default photo-item layout, with an optional uploader row and
 * sponsorship label. The cover photo is shown at the item's own aspect ratio. Taps and optional
 * long presses on the image go back through the adapter's ItemEventCallback.
 */
package com.dornetec.resplash.ui.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.data.video.model.Video
import com.dornetec.resplash.databinding.ItemPhotoDefaultBinding
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.loadProfilePicture
import com.dornetec.resplash.util.margin
import com.dornetec.resplash.util.setAspectRatio

class DefaultVideoViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    private val binding: ItemPhotoDefaultBinding by viewBinding(ItemPhotoDefaultBinding::class.java)

    /**
     * A null video leaves the view untouched. loadQuality picks which cover URL getPhotoUrl
     * returns.
     */
    fun bind(
        video: Video?,
        loadQuality: String?,
        showUser: Boolean,
        longPressDownload: Boolean,
        callback: VideoAdapter.ItemEventCallback
    ) {
        video?.let {
            if (showUser) {
                // The extra bottom margin is added only when the uploader row is shown.
                itemView.margin(bottom = itemView.resources.getDimensionPixelSize(R.dimen.keyline_6))

                it.user?.let { user ->
                    binding.userContainer.visibility = View.VISIBLE
                    binding.userContainer.setOnClickListener {
                        callback.onUserClick(user)
                    }
                    binding.userImageView.loadProfilePicture(user)
                    // Falls back to the localized "unknown" string when the user has no name.
                    binding.userTextView.text =
                        user.name
                            ?: itemView.context.getString(R.string.unknown)
                }

                // Visibility is set in both branches so a recycled view doesn't keep the previous
                // item's label.
                if (it.sponsorship != null) {
                    binding.sponsoredTextView.visibility = View.VISIBLE
                } else {
                    binding.sponsoredTextView.visibility = View.GONE
                }
            }

            // The cell is sized from the video's width and height, but the image shown is its
            // cover photo.
            binding.photoImageView.setAspectRatio(it.width, it.height)
            val coverUrl = it.cover_photo.getPhotoUrl(loadQuality)
            binding.photoImageView.loadPhotoUrlWithBlurHash(
                coverUrl,
                it.cover_photo
            )
            binding.photoImageView.setOnClickListener {
                callback.onVideoClick(video)
            }
            if (longPressDownload) {
                // Returning true consumes the long press, so the plain click listener doesn't also
                // fire.
                binding.photoImageView.setOnLongClickListener {
                    callback.onLongClick(video, binding.checkAnimationView)
                    true
                }
            }
            // Shows the video marker that sets these items apart from plain photos.
            binding.imageVideo.visibility = View.VISIBLE
        }
    }
}
