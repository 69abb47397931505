/*
 * Binds one Photo into a grid item: an optional text block with date, content and author, an image
 * sized to the photo's aspect ratio and loaded with a blur-hash placeholder, click and optional
 * long-press callbacks, and a marker for non-photo types. A null photo leaves every view as it
 * was.
 */
package com.dornetec.resplash.ui.photo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.databinding.ItemPhotoGridBinding
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.setAspectRatio

class GridPhotoViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    private val binding by viewBinding(ItemPhotoGridBinding::class.java)

    fun bind(photo: Photo?, loadQuality: String?, longPressDownload: Boolean, callback: PhotoAdapter.ItemEventCallback) {
        photo?.let { it->
            if(it.text==null){
                binding.textContainer.visibility=View.GONE
            }else{
                binding.textContainer.visibility=View.VISIBLE
                binding.monthTextView.text=it.text?.monthAndYear ?: ""
                binding.dayTextView.text=it.text?.day ?: ""
                // Turns literal backslash-n sequences in the stored content into real line breaks.
                binding.contentTextView.text=(it.text?.content)?.replace("\\n", "\n") ?: ""
                var authorName = it.text?.authorName ?: it.text?.worksName ?: ""
                // Falls back to the works name when the author name is null; "Ann" shows as "--
                // Ann", and an empty name shows nothing.
                binding.authorNameTextView.text = if (authorName=="") "" else "-- $authorName"
            }
            val photoUrl = getPhotoUrl(it, loadQuality)
            binding.photoImageView.setAspectRatio(it.width, it.height)
            binding.photoImageView.loadPhotoUrlWithBlurHash(photoUrl, it)
            binding.photoImageView.setOnClickListener {
                callback.onPhotoClick(photo)
            }
            if (longPressDownload) {
                binding.photoImageView.setOnLongClickListener {
                    callback.onLongClick(photo, binding.checkAnimationView)
                    // Returning true marks the long press as consumed.
                    true
                }
            }
            // Any type other than "photo", including null, shows the video marker.
            if(it.type == "photo"){
                binding.imageVideo.visibility = View.GONE
            }else{
                binding.imageVideo.visibility = View.VISIBLE
            }
        }
    }
}
