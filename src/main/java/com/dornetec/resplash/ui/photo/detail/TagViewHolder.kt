/*
 * Binds one tag to a chip showing its title, and a click anywhere on the item sends that title to
 * onTagClick. A null tag or a tag without a title is skipped.
 */
package com.dornetec.resplash.ui.photo.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.data.photo.model.Tag
import com.dornetec.resplash.databinding.ItemPhotoTagBinding

class TagViewHolder(parent: View) :
  RecyclerView.ViewHolder(parent) {

  private val binding: ItemPhotoTagBinding by viewBinding()

  fun bind(tag: Tag?, callback: TagAdapter.ItemEventCallback) {
    tag?.title?.let { title ->
      binding.tagChip.text = title
      itemView.setOnClickListener { callback.onTagClick(title) }
    }
  }
}
