/*
 * Binds one photo to the default card: an optional uploader row, an optional quote block, the
 * image sized to the photo, and a mark for non-photo types. Taps and long presses go to the
 * adapter's callback. Each visibility is set on every bind, because a holder is reused for other
 * photos.
 */
package com.dornetec.resplash.ui.photo

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.databinding.ItemPhotoDefaultBinding
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.loadProfilePicture
import com.dornetec.resplash.util.setAspectRatio

/**
 * A photo card with its caption, and with showUser the uploader row above it.
 */
class DefaultPhotoViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    private val binding by viewBinding(ItemPhotoDefaultBinding::class.java)

    fun bind(photo: Photo?, loadQuality: String?, showUser: Boolean, longPressDownload: Boolean, callback: PhotoAdapter.ItemEventCallback) {
        // A null item returns before touching any view, leaving whatever the holder showed last.
        photo ?: return
        val user = photo.user
        binding.userContainer.isVisible = showUser && user != null
        if (showUser && user != null) {
            binding.userImageView.loadProfilePicture(user)
            binding.userTextView.text = user.name ?: itemView.context.getString(R.string.unknown)
            binding.userContainer.setOnClickListener { callback.onUserClick(user) }
        }
        val text = photo.text
        binding.textContainer.isVisible = text != null
        if (text != null) {
            binding.monthTextView.text = text.monthAndYear ?: ""
            binding.dayTextView.text = text.day ?: ""
            // Turns each two-character backslash-n sequence in the content into a real line break.
            binding.contentTextView.text = text.content?.replace("\\n", "\n") ?: ""
            // Falls back to worksName only when authorName is null: author "X" gives "-- X", a
            // null author with works "Y" gives "-- Y", and both null leave the line blank.
            val authorName = text.authorName ?: text.worksName ?: ""
            binding.authorNameTextView.text = if (authorName == "") "" else "-- $authorName"
        }
        binding.photoImageView.setAspectRatio(photo.width, photo.height)
        binding.photoImageView.loadPhotoUrlWithBlurHash(getPhotoUrl(photo, loadQuality), photo)
        binding.photoImageView.setOnClickListener { callback.onPhotoClick(photo) }
        // Without longPressDownload no long-click listener is set; the flag is the same for every
        // holder of one adapter.
        if (longPressDownload) {
            binding.photoImageView.setOnLongClickListener {
                callback.onLongClick(photo, binding.checkAnimationView)
                true
            }
        }
        // Any type other than "photo", null included, shows the video mark.
        binding.imageVideo.isVisible = photo.type != "photo"
    }
}
