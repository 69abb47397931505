/*
 * Binds one photo into a full-page detail item and picks a landscape or a vertical layout from the
 * photo's shape. Landscape photos show a blur-hash background behind a center-cropped image, while
 * all others fill the vertical image view. In both cases the image URL comes from getPhotoUrl with
 * the chosen quality and loads with the thumb URL and the photo's color. Taps on the visible views
 * report the photo through the callback's onPhotoClick.
 */
package com.dornetec.resplash.ui.photo.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.databinding.ItemPhotoDetailBinding
import com.dornetec.resplash.ui.photo.PhotoAdapter
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.loadPhotoUrlWithThumbnailCenterCrop
import com.dornetec.resplash.util.loadPhotoWithBlurHash

class PhotoDetailRecyclerViewHolder(parent: View) :
    RecyclerView.ViewHolder(parent) {

    private val binding: ItemPhotoDetailBinding by viewBinding()

    fun bind(
        photo: Photo?,
        loadQuality: String?,
        longPressDownload: Boolean,
        callback: PhotoAdapter.ItemEventCallback
    ) {
        // A null photo leaves the views as the previous bind left them.
        photo?.let {
            val imageUrl = getPhotoUrl(photo, loadQuality)

            // Only strictly wider photos count as landscape. A 4000x3000 photo takes this branch,
            // while 3000x3000 and 3000x4000 go to the vertical one.
            if (photo.width > photo.height) {
                // All three visibilities are set in each branch because a recycled holder may last
                // have shown the other orientation.
                binding.blurImageView.visibility = View.VISIBLE
                binding.landscapeImageView.visibility = View.VISIBLE
                binding.verticalImageView.visibility = View.GONE

                //横屏

                binding.blurImageView.loadPhotoWithBlurHash(photo)
                binding.landscapeImageView.loadPhotoUrlWithThumbnailCenterCrop(
                    imageUrl,
                    photo.urls.thumb,
                    photo.color
                )

                binding.landscapeImageView.setOnClickListener {
                    callback.onPhotoClick(photo)
                }

                binding.blurImageView.setOnClickListener {
                    callback.onPhotoClick(photo)
                }
            }
            else{
                binding.blurImageView.visibility = View.GONE
                binding.landscapeImageView.visibility = View.GONE
                binding.verticalImageView.visibility = View.VISIBLE

                binding.verticalImageView.loadPhotoUrlWithThumbnailCenterCrop(
                    imageUrl,
                    photo.urls.thumb,
                    photo.color
                )
                binding.verticalImageView.setOnClickListener {
                    callback.onPhotoClick(photo)
                }
            }

            // The long-press listener is set only when the setting is on. It returns true to
            // consume the event and hands checkAnimationView to the callback.
            if (longPressDownload) {
                binding.photoImageView.setOnLongClickListener {
                    callback.onLongClick(photo, binding.checkAnimationView)
                    true
                }
            }
        }
    }
}
