/*
 * Shows tags in a RecyclerView. The ListAdapter diffs each submitted list with diffCallback.
 * onCreateViewHolder inflates one row per tag, and onBindViewHolder passes the tag and the
 * callback to TagViewHolder.bind.
 */
package com.dornetec.resplash.ui.photo.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Tag

/**
 * A photo's (or video's) tags as chips; a tap hands on the tag's title.
 */
class TagAdapter(private val callback: ItemEventCallback) : ListAdapter<Tag, TagViewHolder>(diffCallback) {

    interface ItemEventCallback {
        fun onTagClick(tag: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo_tag, parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) = holder.bind(getItem(position), callback)

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Tag>() {
            // Tags match by title alone, so two tags with the same title count as one item to the
            // diff. areContentsTheSame then decides whether that row rebinds.
            override fun areItemsTheSame(oldItem: Tag, newItem: Tag) = oldItem.title == newItem.title
            override fun areContentsTheSame(oldItem: Tag, newItem: Tag) = oldItem == newItem
        }
    }
}
