/*
 * Binds one user row in the auto-wallpaper user list. It sets the texts, loads the first photo and
 * wires the card and add/remove button to the adapter's callback. The button's icon and action
 * depend on whether the user's id is in selectedUserIds at bind time.
 */
package com.dornetec.resplash.ui.autowallpaper.users

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.databinding.ItemAutoWallpaperPopularCollectionBinding
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash

class PopularAutoWallpaperUserViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    private val binding: ItemAutoWallpaperPopularCollectionBinding by viewBinding(ItemAutoWallpaperPopularCollectionBinding::class.java)

    fun bind(
        user: User?,
        selectedUserIds: List<String>,
        callback: AutoWallpaperUserListAdapter.ItemEventCallback
    ) {
        // A null user returns without changing any view or listener.
        user?.let { uploader ->
            binding.collectionNameTextView.text = itemView.context.getString(R.string.user_collection, uploader.name)
            // A null total_photos counts as 0.
            binding.userNameTextView.text = itemView.resources.getQuantityString(
                R.plurals.photos,
                uploader.total_photos ?: 0,
                uploader.total_photos ?: 0
            )

            // Only the first photo is loaded, with its blur hash; a null or empty list leaves the
            // image as it was.
            uploader.photos?.let { photos ->
                photos.firstOrNull()?.let { photo ->
                    binding.collectionImageView.loadPhotoUrlWithBlurHash(photo.urls.regular, photo)
                }
            }

            binding.collectionCardView.setOnClickListener {
                callback.onUserClick(uploader.id)
            }

            // This value is fixed when the row is bound. For example, if the id is in the list,
            // the icon is "remove" and a tap calls onRemoveClick until the row is bound again with
            // a new list.
            val isUserAdded = selectedUserIds.contains(uploader.id)
            binding.addButton.setImageResource(
                if (isUserAdded) R.drawable.ic_remove_circle_outline_24dp else R.drawable.ic_add_circle_outline_24dp
            )
            binding.addButton.setOnClickListener {
                if (isUserAdded) {
                    callback.onRemoveClick(uploader.id)
                } else {
                    callback.onAddClick(uploader)
                }
            }
        }
    }

}
