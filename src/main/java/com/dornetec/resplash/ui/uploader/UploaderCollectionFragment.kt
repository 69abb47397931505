/*
 * Shows collections in a swipe-refresh list built by BaseSwipeRecyclerViewFragment. This class
 * supplies the base with an adapter, empty-state texts, item spacing and observeEvents.
 * observeEvents connects the base fragment's update methods to the collection streams of the
 * activity's UploaderViewModel. The class is open, so subclasses can keep the list and replace
 * only that connection. CollectionAdapter binds each loaded item through CollectionViewHolder.
 */
package com.dornetec.resplash.ui.uploader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.databinding.ItemCollectionMinimalBinding
import com.dornetec.resplash.ui.base.BaseSwipeRecyclerViewFragment
import com.dornetec.resplash.ui.widget.recyclerview.BasePagedListAdapter
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The uploader's collections: cover, title and number of photos.
 */
open class UploaderCollectionFragment : BaseSwipeRecyclerViewFragment<Collection, RecyclerView.ViewHolder>() {

    /**
     * Shared with the host activity and looked up on first use. A subclass whose observeEvents
     * does not use it never looks it up.
     */
    private val uploaderViewModel: UploaderViewModel by sharedViewModel()

    /**
     * One adapter per fragment instance, created along with the fragment.
     */
    override val pagedListAdapter = CollectionAdapter()

    override val emptyStateTitle: String get() = getString(R.string.empty_state_title)

    override val emptyStateSubtitle = ""

    /**
     * Read on every access through resources, so it needs the fragment to be attached.
     */
    override val itemSpacing: Int get() = resources.getDimensionPixelOffset(R.dimen.keyline_7)

    override fun observeEvents() = with(uploaderViewModel) {
        binding.swipeRefreshLayout.setOnRefreshListener { refreshCollections() }
        collectionsRefreshStateLiveData.observe(viewLifecycleOwner) { updateRefreshState(it) }
        collectionsNetworkStateLiveData.observe(viewLifecycleOwner) { updateNetworkState(it) }
        collectionsLiveData.observe(viewLifecycleOwner) { updatePagedList(it) }
    }

    class CollectionAdapter : BasePagedListAdapter<Collection, RecyclerView.ViewHolder>(diffCallback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            CollectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_collection_minimal, parent, false))

        /**
         * Null items from the paged list are skipped, and the row keeps what it last showed.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as CollectionViewHolder).bind(getItem(position) ?: return)
        }
    }

    private class CollectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemCollectionMinimalBinding by viewBinding(ItemCollectionMinimalBinding::class.java)

        fun bind(collection: Collection) = with(binding) {
            // With no cover photo, no image is loaded. Otherwise the cover's regular-size url
            // loads, with the cover photo also passed in.
            collection.cover_photo?.let { collectionImageView.loadPhotoUrlWithBlurHash(it.urls.regular, it) }
            collectionNameTextView.text = collection.title
            val count = collection.total_photos ?: 0
            // getQuantityString chooses the plural form from count and formats count into it. For
            // example, a missing total becomes 0 and gets the form for zero.
            collectionCountTextView.text = itemView.resources.getQuantityString(R.plurals.photos, count, count)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Collection>() {
            // Collections match by id, and any other difference rebinds the row.
            override fun areItemsTheSame(oldItem: Collection, newItem: Collection) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Collection, newItem: Collection) = oldItem == newItem
        }
    }
}
