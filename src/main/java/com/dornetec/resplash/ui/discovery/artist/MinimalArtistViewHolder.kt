/*
 * Binds a User into the minimal collection layout, the same layout ArtistViewHolder fills from a
 * single Photo. If the user has any photos, the first one is loaded as the cover at the requested
 * quality behind a blur-hash placeholder. The title and caption come from the user's name and
 * total_photos. A tap reports onCollectionClick with the user, and a null user changes nothing.
 */
package com.dornetec.resplash.ui.discovery.artist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.databinding.ItemCollectionMinimalBinding
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash

class MinimalArtistViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    private val binding by viewBinding(ItemCollectionMinimalBinding::class.java)

    fun bind(user: User?, loadQuality: String?, callback: ArtistAdapter.ItemEventCallback) {
        user?.let {
            // A null or empty photo list skips both the minimum-height change and the image load.
            if (!it.photos.isNullOrEmpty()) {
                val photo = it.photos[0]
                val photoUrl = photo.getPhotoUrl(loadQuality)
                binding.collectionImageView.minimumHeight = itemView.resources.getDimensionPixelSize(
                    com.dornetec.resplash.R.dimen.collection_max_height
                )
                binding.collectionImageView.loadPhotoUrlWithBlurHash(photoUrl, photo)
            }
            binding.collectionNameTextView.text = itemView.context.getString(com.dornetec.resplash.R.string.user_collection, it.name)
            // A null total_photos becomes 0, which selects the zero or other plural form.
            binding.collectionCountTextView.text = itemView.resources.getQuantityString(
                com.dornetec.resplash.R.plurals.photos,
                it.total_photos ?: 0, it.total_photos ?: 0
            )

            itemView.setOnClickListener { callback.onCollectionClick(user) }
        }
    }
}
