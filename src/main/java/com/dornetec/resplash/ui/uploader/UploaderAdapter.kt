/*
 * Binds paged User items to rows that show the avatar, the name, a follow icon and up to three
 * photos. Every tap goes to ItemEventCallback. The layout preference is read once when the adapter
 * is built and selects gray follow icons for "grid". The same layout string is passed along with
 * follow taps. Placeholder rows whose item has not loaded are skipped.
 */
package com.dornetec.resplash.ui.uploader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.databinding.ItemUploaderBinding
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.widget.recyclerview.BasePagedListAdapter
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.loadProfilePicture

/**
 * Users, each with a follow button and up to three of their photos.
 */
class UploaderAdapter(
    private val callback: ItemEventCallback,
    sharedPreferencesRepository: SharedPreferencesRepository
) : BasePagedListAdapter<User, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Read once, so a later change in settings shows only in a new adapter. A null value falls
     * back to "default".
     */
    private val layout = sharedPreferencesRepository.layout ?: "default"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        UploaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_uploader, parent, false))

    /**
     * A null item, meaning a placeholder that has not loaded, skips binding entirely.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UploaderViewHolder).bind(getItem(position) ?: return)
    }

    private inner class UploaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemUploaderBinding by viewBinding(ItemUploaderBinding::class.java)

        fun bind(user: User) = with(binding) {
            userImageView.loadProfilePicture(user)
            userTextView.text = user.name
            userContainer.setOnClickListener { callback.onUserClick(user) }
            val followed = user.followed_by_user == true
            // Picks one of four icons from two checks. For example, grid and followed gives the
            // gray following icon, while any other layout and not followed gives the plain follow
            // icon.
            followImageView.setImageResource(
                if (layout == "grid") if (followed) R.drawable.ic_following_user_gray_24dp else R.drawable.ic_follow_user_gray_24dp
                else if (followed) R.drawable.ic_following_user_24dp else R.drawable.ic_follow_user_24dp
            )
            // The handler receives the icon view and the same layout string that chose the icon
            // here.
            followImageView.setOnClickListener { callback.onFollowClick(user, followImageView, layout) }
            // Slots map to photos by index. For example, a user with two photos shows slots 1 and
            // 2 and hides the third, and a null photo list hides all three.
            listOf(photoImageView1, photoImageView2, photoImageView3).forEachIndexed { i, image ->
                val photo = user.photos?.getOrNull(i)
                image.isVisible = photo != null
                // A hidden slot keeps its earlier image and click listener but is not visible.
                photo ?: return@forEachIndexed
                image.loadPhotoUrlWithBlurHash(photo.urls.small, photo)
                image.setOnClickListener { callback.onPhotoClick(photo) }
            }
        }
    }

    interface ItemEventCallback {
        fun onUserClick(user: User)
        fun onPhotoClick(photo: Photo)
        fun onFollowClick(user: User, followImage: ImageView, layout: String)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<User>() {
            // Users match by id. Any changed field, such as followed_by_user, rebinds the row.
            override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
        }
    }
}
