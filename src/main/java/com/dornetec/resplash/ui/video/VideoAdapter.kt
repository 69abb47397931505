/*
 * Shows paged Video items in one of three row layouts, chosen from the stored layout preference
 * and the orientation. The chosen layout resource id doubles as the view type: getItemViewType
 * picks it, onCreateViewHolder inflates it and builds the matching holder, and onBindViewHolder
 * casts the holder back by the same id. Preferences are read once at construction, so a changed
 * setting only applies to a newly built adapter.
 */
package com.dornetec.resplash.ui.video

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.data.video.model.Video
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.widget.recyclerview.BasePagedListAdapter

class VideoAdapter(
        private val callback: ItemEventCallback,
        private val showUser: Boolean,
        sharedPreferencesRepository: SharedPreferencesRepository
) : BasePagedListAdapter<Video, RecyclerView.ViewHolder>(
        diffCallback
) {
    /**
     * Handlers handed to each holder's bind; a long press also passes the row's animation view.
     */
    interface ItemEventCallback {
        fun onVideoClick(video: Video)
        fun onLongClick(video: Video, animationView: LottieAnimationView)
        fun onUserClick(user: User)
    }

    private val layout: String? = sharedPreferencesRepository.layout
    private val loadQuality: String? = sharedPreferencesRepository.loadQuality
    private val longPressDownload = sharedPreferencesRepository.longPressDownload

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is itself a layout id, so it is inflated directly; attachToRoot false
        // leaves attaching to the RecyclerView.
        val view: View = inflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_photo_default -> DefaultVideoViewHolder(view)
            R.layout.item_photo_minimal -> MinimalVideoViewHolder(view)
            R.layout.item_photo_grid -> GridVideoViewHolder(view)
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem may return null for a position not yet loaded, and that null is passed to bind
        // unchanged.
        val video: Video? = getItem(position)
        when (getItemViewType(position)) {
            // Only the default row receives showUser; minimal and grid rows bind without it.
            R.layout.item_photo_default -> (holder as DefaultVideoViewHolder).bind(
                    video, loadQuality, showUser, longPressDownload, callback)
            R.layout.item_photo_minimal -> (holder as MinimalVideoViewHolder).bind(
                    video, loadQuality, longPressDownload, callback)
            R.layout.item_photo_grid -> (holder as GridVideoViewHolder).bind(
                    video, loadQuality, longPressDownload, callback)
        }
    }

    /**
     * Gives the same type for every position, since only layout and orientation are consulted.
     * Landscape overrides the preference: "minimal" in landscape fails the portrait check and
     * becomes grid, while a null or unknown layout in portrait falls through to default.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            layout == "default" && orientation == Configuration.ORIENTATION_PORTRAIT -> R.layout.item_photo_default
            layout == "minimal" && orientation == Configuration.ORIENTATION_PORTRAIT -> R.layout.item_photo_minimal
            layout == "grid" || orientation == Configuration.ORIENTATION_LANDSCAPE -> R.layout.item_photo_grid
            else -> R.layout.item_photo_default
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Video>() {
            // Same id means the same item; areContentsTheSame then uses equals to decide whether
            // it must be rebound.
            override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
                return oldItem == newItem
            }
        }
    }
}
