/*
 * Lists collections with a ListAdapter and keeps a separate list of ids that marks which
 * collections already hold the item. The two arrive apart: submitList brings the collections, and
 * setCurrentUserCollectionIds brings the ids and rebinds every row. onBindViewHolder reads both to
 * set each row's added icon. A tap reports the collection, its row view and its adapter position
 * at tap time to the callback.
 */
package com.dornetec.resplash.ui.photo.detail.add

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.util.loadPhotoThumbnail

/**
 * The user's collections in the add-to-collection sheets; those holding the item show the added
 * icon.
 */
class AddCollectionAdapter(private val itemEventCallback: ItemEventCallback) :
    ListAdapter<Collection, AddCollectionAdapter.ViewHolder>(diffCallback) {

    interface ItemEventCallback {
        fun onCollectionClick(collection: Collection, itemView: View, position: Int)
    }

    /**
     * Kept outside the diffed items, so DiffUtil never sees a change to it and all rows must be
     * redrawn by hand.
     */
    private var currentUserCollectionIds: List<String> = emptyList()

    fun setCurrentUserCollectionIds(ids: List<String>?) {
        currentUserCollectionIds = ids.orEmpty()
        // Rebinds every row because membership is not part of Collection equality. A null list
        // becomes empty and clears every added icon.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_add_collection, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val collection = getItem(position)
        with(holder.itemView) {
            findViewById<TextView>(R.id.collection_title_text_view)!!.text = collection.title
            // Only collections with a cover photo load a thumbnail, from the cover's thumb url
            // with its color passed along.
            collection.cover_photo?.let {
                findViewById<ImageView>(R.id.collection_cover_image_view)!!.loadPhotoThumbnail(it.urls.thumb, it.color)
            }
            // Scans the id list on each bind. For example, ids ["a","b"] mark collection "b" as
            // added and "c" as not.
            findViewById<View>(R.id.collection_added_icon)!!.isVisible = collection.id in currentUserCollectionIds
            // Each bind hides the progress indicator. The sheet turns it on directly on the row
            // view while a change runs, so any rebind, such as one after
            // setCurrentUserCollectionIds, clears it.
            findViewById<View>(R.id.collection_add_progress)!!.isVisible = false
            // bindingAdapterPosition is read when the tap happens, so it reflects inserts or
            // removals since the bind. It can be RecyclerView.NO_POSITION while the row is being
            // removed.
            setOnClickListener { itemEventCallback.onCollectionClick(collection, this, holder.bindingAdapterPosition) }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Collection>() {
            override fun areItemsTheSame(oldItem: Collection, newItem: Collection) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Collection, newItem: Collection) = oldItem == newItem
        }
    }
}
