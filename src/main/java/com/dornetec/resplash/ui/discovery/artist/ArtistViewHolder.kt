/*
 * Binds one Photo into a minimal collection-style card: the image loads at the requested quality
 * behind a blur-hash placeholder, while the photo's user supplies the title, the photo-count
 * caption and the click action. A null photo leaves the view untouched. A photo without a user
 * gets its image but no text and no click listener.
 */
package com.dornetec.resplash.ui.discovery.artist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.databinding.ItemCollectionMinimalBinding
import com.dornetec.resplash.ui.photo.PhotoAdapter
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash

class ArtistViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    private val binding by viewBinding(ItemCollectionMinimalBinding::class.java)

    fun bind(photo: Photo?, loadQuality: String?, callback: PhotoAdapter.ItemEventCallback) {
        photo?.let {
            val photoUrl = it.getPhotoUrl(loadQuality)
            // The image view is never shorter than collection_max_height, even before the image
            // arrives.
            binding.collectionImageView.minimumHeight = itemView.resources.getDimensionPixelSize(
                com.dornetec.resplash.R.dimen.collection_max_height
            )
            binding.collectionImageView.loadPhotoUrlWithBlurHash(photoUrl, photo)

            it.user?.let { user ->
                binding.collectionNameTextView.text = user.name
                // total_photos is both the plural selector and the format argument, so a count of
                // 1 picks the singular form.
                binding.collectionCountTextView.text = itemView.resources.getQuantityString(
                    com.dornetec.resplash.R.plurals.photos, user.total_photos!!, user.total_photos
                )

                itemView.setOnClickListener { callback.onPhotoClick(photo) }
            }
        }
    }
}
