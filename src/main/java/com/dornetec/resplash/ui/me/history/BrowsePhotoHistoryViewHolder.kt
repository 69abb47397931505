/*
 * Fills one history row with the photo, the user's name and avatar, a relative date and the video
 * badge, and sends clicks to the adapter's callback. A null entry leaves the row unchanged.
 */
package com.dornetec.resplash.ui.me.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.data.user.model.BrowsePhotosHistory
import com.dornetec.resplash.databinding.ItemAutoWallpaperHistoryBinding
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.loadProfilePicture
import com.dornetec.resplash.util.setAspectRatio
import java.util.Date
import java.util.Locale
import org.ocpsoft.prettytime.PrettyTime

class BrowsePhotoHistoryViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    /**
     * The binding is created from the item view passed to the constructor.
     */
    private val binding: ItemAutoWallpaperHistoryBinding by viewBinding()

    fun bind(
        browsePhotoHistory: BrowsePhotosHistory?,
        prettyTime: PrettyTime,
        callback: BrowsePhotoHistoryAdapter.ItemEventCallback
    ) {
        browsePhotoHistory?.let { browsePhotoData ->

            browsePhotoData.thumbnail_url?.let { url ->
                binding.photoImageView.loadPhotoUrlWithBlurHash(
                    url,
                    browsePhotoData
                )
            }
            // The aspect ratio is set even when there is no thumbnail URL, so the row keeps the
            // photo's shape.
            binding.photoImageView.setAspectRatio(
                browsePhotoData.width,
                browsePhotoData.height
            )

            binding.photoImageView.setOnClickListener {
                // Photo clicks are ignored while photo_id is null, because the activity would send
                // that id as the intent extra.
                browsePhotoData.photo_id?.let {
                    callback.onPhotoClick(browsePhotoData)
                }
            }

            binding.userTextView.text = browsePhotoData.name

            binding.userImageView.loadProfilePicture(browsePhotoData.profile_picture)

            binding.userContainer.setOnClickListener {
                // A missing user id is sent as an empty string instead of skipping the click.
                callback.onUserClick(browsePhotoData.user_id ?: "")
            }

            // An entry without a date shows none, not the date of the row's earlier entry.
            binding.setDateTextView.text = null
            // The date is read as epoch milliseconds and formatted relative to now. For example,
            // "moments ago" becomes "Moments ago", while text that starts with a digit, such as "3
            // days ago", is left as it is.
            browsePhotoData.date?.let { date ->
                val millis = date.toLong()
                binding.setDateTextView.text =
                    prettyTime.format(Date(millis)).replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
            }

            // Only an exact "photo" hides the badge, so a null or any other type shows it.
            if (browsePhotoData.type == "photo") {
                binding.imageVideo.visibility = View.GONE
            }else{
                binding.imageVideo.visibility = View.VISIBLE
            }
        }
    }
}
