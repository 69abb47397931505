/*
 * Feeds paged photos to one of three holders. getItemViewType turns the layout preference and the
 * orientation into a layout resource id. onCreateViewHolder inflates that id and picks the holder
 * from it. onBindViewHolder passes the photo, load quality, long-press flag and callback to that
 * holder. The diff treats photos with the same id as one item.
 */
package com.dornetec.resplash.ui.photo

import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.widget.recyclerview.BasePagedListAdapter

/**
 * Photos in the layout chosen in preferences ("default", "minimal", "grid"); landscape always
 * uses the grid. showUser adds the uploader row to the default layout.
 */
open class PhotoAdapter(
    private val callback: ItemEventCallback,
    private val showUser: Boolean,
    sharedPreferencesRepository: SharedPreferencesRepository
) : BasePagedListAdapter<Photo, RecyclerView.ViewHolder>(diffCallback) {

    interface ItemEventCallback {
        fun onPhotoClick(photo: Photo)
        fun onUserClick(user: User)
        fun onDownloadClick(photo: Photo, imageBitmap: Bitmap, textBitmap: Bitmap)
        fun onLongClick(photo: Photo, animationView: LottieAnimationView)
        fun onLikedClick(photo: Photo, action: () -> Unit)
        fun onCollectedClick(photo: Photo, action: () -> Unit)
    }

    /**
     * The three preferences are read once, when the adapter is built, so a changed preference
     * shows only in a newly built adapter.
     */
    private val layout = sharedPreferencesRepository.layout
    private val loadQuality = sharedPreferencesRepository.loadQuality
    private val longPressDownload = sharedPreferencesRepository.longPressDownload

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is itself the layout to inflate.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_photo_default -> DefaultPhotoViewHolder(view)
            R.layout.item_photo_minimal -> MinimalPhotoViewHolder(view)
            R.layout.item_photo_grid -> GridPhotoViewHolder(view)
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = getItem(position)
        // Only the default holder gets showUser.
        when (holder) {
            is DefaultPhotoViewHolder -> holder.bind(photo, loadQuality, showUser, longPressDownload, callback)
            is MinimalPhotoViewHolder -> holder.bind(photo, loadQuality, longPressDownload, callback)
            is GridPhotoViewHolder -> holder.bind(photo, loadQuality, longPressDownload, callback)
        }
    }

    /**
     * Every position gets the same type. In portrait, "minimal" gives the minimal card, and
     * "default" or an unknown value gives the default card. In landscape, any value gives the
     * grid. With an orientation that is neither, only "grid" gives the grid and everything else
     * the default card.
     */
    override fun getItemViewType(position: Int) = when {
        layout == "default" && orientation == Configuration.ORIENTATION_PORTRAIT -> R.layout.item_photo_default
        layout == "minimal" && orientation == Configuration.ORIENTATION_PORTRAIT -> R.layout.item_photo_minimal
        layout == "grid" || orientation == Configuration.ORIENTATION_LANDSCAPE -> R.layout.item_photo_grid
        else -> R.layout.item_photo_default
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Photo>() {
            override fun areItemsTheSame(oldItem: Photo, newItem: Photo) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Photo, newItem: Photo) = oldItem == newItem
        }
    }
}
