/*
 * Routes taps from a photo list's adapter to the screens they open. A tap opens either the video
 * detail screen or the vertical photo pager, an uploader tap opens that user's page, and a long
 * press asks the host activity to download the photo. Subclasses supply the adapter and bind its
 * data, while this class fixes the empty-state title and the item spacing.
 */
package com.dornetec.resplash.ui.photo

import android.content.Intent
import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.base.BaseSwipeRecyclerViewFragment
import com.dornetec.resplash.ui.photo.detail.PhotoDetailRecyclerActivity
import com.dornetec.resplash.ui.uploader.UploaderActivity
import com.dornetec.resplash.ui.video.VideoPhotoDetailActivity

/**
 * A list of photos (videos are photos whose type is not "photo"). Subclasses give the adapter,
 * built with itemEventCallback, and its data.
 */
abstract class PhotoFragment : BaseSwipeRecyclerViewFragment<Photo, RecyclerView.ViewHolder>() {

    val itemEventCallback = object : PhotoAdapter.ItemEventCallback {
        /**
         * A photo opens the vertical pager over this list at the tapped photo (the pager reads both
         * statically); a video opens its detail screen.
         */
        override fun onPhotoClick(photo: Photo) {
            if (photo.type != "photo") {
                startActivity(Intent(context, VideoPhotoDetailActivity::class.java).putExtra("extra_photo", photo))
                return
            }
            // With no list yet, the tap does nothing.
            val photos = pagedListAdapter.currentList ?: return
            PhotoDetailRecyclerActivity.photoList = photos
            // A photo not found in the list (indexOf gives -1) opens the pager at 0.
            PhotoDetailRecyclerActivity.clickPosition = photos.indexOf(photo).coerceAtLeast(0)
            startActivity(Intent(context, PhotoDetailRecyclerActivity::class.java))
        }

        override fun onUserClick(user: User) {
            startActivity(Intent(context, UploaderActivity::class.java).putExtra("extra_user", user))
        }

        override fun onDownloadClick(photo: Photo, imageBitmap: Bitmap, textBitmap: Bitmap) {}

        // The host activity must be a BaseActivity, or the cast throws.
        override fun onLongClick(photo: Photo, animationView: LottieAnimationView) {
            (activity as BaseActivity).downloadPhoto(photo)
        }

        override fun onLikedClick(photo: Photo, action: () -> Unit) {}

        override fun onCollectedClick(photo: Photo, action: () -> Unit) {}
    }

    override val emptyStateTitle: String get() = getString(R.string.empty_state_title)

    override val emptyStateSubtitle = ""

    /**
     * Read from resources on every access, so the fragment must be attached.
     */
    override val itemSpacing: Int get() = resources.getDimensionPixelOffset(R.dimen.keyline_7)
}
