/*
 * Holds one EXIF row view and fills its title and value text views through a view binding on the
 * item view.
 */
package com.dornetec.resplash.ui.photo.detail

import android.text.SpannableStringBuilder
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.databinding.ItemPhotoExifBinding

class ExifViewHolder(
    parent: View,
) : RecyclerView.ViewHolder(parent) {
    private val binding by viewBinding(ItemPhotoExifBinding::class.java)
    /**
     * The title comes from a string resource id, and the value is shown as the given builder.
     */
    fun bind(@StringRes titleRes: Int, value: SpannableStringBuilder) {
        binding.exifTitleTextView.setText(titleRes)
        binding.exifValueTextView.text = value
    }
}
