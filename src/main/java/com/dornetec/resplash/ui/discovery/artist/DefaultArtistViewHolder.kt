/*
 * Binds a User into the default collection card, with an optional header row that shows the user's
 * avatar and name. The cover is the first of the user's photos, the title is the user_collection
 * string with the user's name, and the caption is the plural photo count. Tapping the header
 * reports onUserClick and tapping elsewhere on the card reports onCollectionClick, both with the
 * same User. A null user leaves the view untouched.
 */
package com.dornetec.resplash.ui.discovery.artist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.GlideApp
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.databinding.ItemCollectionDefaultBinding
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.loadProfilePicture
import com.dornetec.resplash.util.margin

class DefaultArtistViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    private val binding by viewBinding(ItemCollectionDefaultBinding::class.java)

    fun bind(
        user: User?,
        loadQuality: String?,
        showUser: Boolean,
        callback: ArtistAdapter.ItemEventCallback
    ) {
        user?.let {
            // The header adds a keyline_6 bottom margin to the whole item and gets its own click
            // target, separate from the card's.
            if (showUser) {
                itemView.margin(bottom = itemView.resources.getDimensionPixelSize(
                    com.dornetec.resplash.R.dimen.keyline_6))
                binding.userContainer.visibility = View.VISIBLE
                binding.userContainer.setOnClickListener { callback.onUserClick(user) }
                binding.userImageView.loadProfilePicture(user)
                // A null user name falls back to the unknown string resource.
                binding.userTextView.text = user.name ?: itemView.context.getString(com.dornetec.resplash.R.string.unknown)
            }

            // Only the first photo serves as the cover. With no photos, the cover is cleared.
            if (!it.photos.isNullOrEmpty()) {
                val photo = it.photos[0]
                val photoUrl = photo.getPhotoUrl(loadQuality)
                binding.collectionImageView.minimumHeight = itemView.resources.getDimensionPixelSize(
                    com.dornetec.resplash.R.dimen.collection_max_height
                )
                binding.collectionImageView.loadPhotoUrlWithBlurHash(photoUrl, photo)
            } else {
                // Clearing the Glide request first stops a pending load for an earlier item from
                // filling the view after it has been emptied.
                GlideApp.with(itemView.context).clear(binding.collectionImageView)
                binding.collectionImageView.setImageDrawable(null)
            }
            binding.collectionNameTextView.text = itemView.context.getString(com.dornetec.resplash.R.string.user_collection, it.name)
            // A null total_photos counts as 0, both for choosing the plural form and for the
            // number shown.
            binding.collectionCountTextView.text = itemView.resources.getQuantityString(
                com.dornetec.resplash.R.plurals.photos,
                it.total_photos ?: 0, it.total_photos ?: 0
            )

            itemView.setOnClickListener { callback.onCollectionClick(user) }
        }
    }
}
