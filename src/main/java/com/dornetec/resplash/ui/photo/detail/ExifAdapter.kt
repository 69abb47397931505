/*
 * Turns a Photo into rows that pair a title string resource with formatted text, and shows them
 * through a ListAdapter. setExif builds the whole list and submits it, and the diff callback
 * matches rows by title resource so a changed value updates its existing row. Missing views,
 * downloads or size show the localized unknown text, while dimensions are always filled.
 */
package com.dornetec.resplash.ui.photo.detail

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.util.toPrettyString

class ExifAdapter(val context: Context) :
    ListAdapter<Pair<Int, SpannableStringBuilder>, ExifViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExifViewHolder {
        return ExifViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_photo_exif, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ExifViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item.first, item.second)
    }

    fun setExif(photo: Photo) {
        val exifList = mutableListOf<Pair<Int, SpannableStringBuilder>>()
        // One builder instance is reused for every missing value, so up to three rows can hold the
        // same object.
        val unknownBuilder = SpannableStringBuilder(context.getString(R.string.unknown))

        exifList.add(
            R.string.views to
                if (photo.views != null) SpannableStringBuilder().append(photo.views!!.toPrettyString())
                else unknownBuilder
        )
        exifList.add(
            R.string.download to
                if (photo.downloads != null) SpannableStringBuilder().append(photo.downloads!!.toPrettyString())
                else unknownBuilder
        )
        exifList.add(
            R.string.size to
                if (photo.size != null) SpannableStringBuilder().append(photo.size!!.toPrettyString())
                else unknownBuilder
        )
        // Width and height are written unconditionally, e.g. 4000 and 6000 give "4000 × 6000".
        exifList.add(
            R.string.dimensions to
                SpannableStringBuilder().apply {
                    append("${photo.width} × ${photo.height}")
                }
        )

        // Each call replaces the whole list, and the diff runs against the previous submission.
        submitList(exifList)
    }

    /**
     * Prefixes the model with the first word of the make, unless make and model already share a word.
     */
    private fun formCameraName(make: String?, model: String): String {
        val makeWords = make?.split(" ")?.map { it.trim() }
        val modelWords = model.split(" ").map { it.trim() }

        // A null make turns the chain into null, which falls to else and returns the model alone.
        // For example, "Canon Inc." and "EOS 5D" share no word and give "Canon EOS 5D", while
        // "NIKON CORPORATION" and "NIKON D850" share "nikon" and give "NIKON D850".
        return when (makeWords?.map { it.lowercase() }?.intersect(modelWords.map { it.lowercase()})?.isEmpty()) {
            true -> "${makeWords.first()} $model"
            else -> model
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<Pair<Int, SpannableStringBuilder>>() {
                override fun areItemsTheSame(
                    oldItem: Pair<Int, SpannableStringBuilder>,
                    newItem: Pair<Int, SpannableStringBuilder>
                ): Boolean {
                    // Rows are identified by their title resource id, which differs for each row
                    // of one setExif list.
                    return oldItem.first == newItem.first
                }

                override fun areContentsTheSame(
                    oldItem: Pair<Int, SpannableStringBuilder>,
                    newItem: Pair<Int, SpannableStringBuilder>
                ): Boolean {
                    // Pair equality compares both the id and the text builder.
                    return oldItem == newItem
                }
            }
    }
}
