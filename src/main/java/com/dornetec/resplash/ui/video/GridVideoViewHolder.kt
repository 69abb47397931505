/*
 * Binds one Video into the compact grid layout. Unlike the default holder, it shows no uploader
 * row or sponsorship label. It sizes the image from the video's width and height, loads the cover
 * at the chosen quality and reports taps and optional long presses through the ItemEventCallback.
 */
package com.dornetec.resplash.ui.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.data.video.model.Video
import com.dornetec.resplash.databinding.ItemPhotoGridBinding
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.setAspectRatio

class GridVideoViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    private val binding: ItemPhotoGridBinding by viewBinding(ItemPhotoGridBinding::class.java)

    fun bind(
        video: Video?,
        loadQuality: String?,
        longPressDownload: Boolean,
        callback: VideoAdapter.ItemEventCallback
    ) {
        // A null video skips binding completely.
        video?.let {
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
                binding.photoImageView.setOnLongClickListener {
                    callback.onLongClick(video, binding.checkAnimationView)
                    // Returning true consumes the long press, so the tap handler does not also
                    // run.
                    true
                }
            }
            binding.imageVideo.visibility = View.VISIBLE
        }
    }
}
