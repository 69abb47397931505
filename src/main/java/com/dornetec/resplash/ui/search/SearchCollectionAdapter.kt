package com.dornetec.resplash.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.databinding.ItemCategorySearchDefaultBinding
import com.dornetec.resplash.ui.widget.recyclerview.BasePagedListAdapter
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash

/**
 * Found collections: each one's cover and title.
 */
class SearchCollectionAdapter : BasePagedListAdapter<Collection, SearchCollectionAdapter.ViewHolder>(diffCallback) {

    class ViewHolder(val binding: ItemCategorySearchDefaultBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCategorySearchDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val collection = getItem(position) ?: return
        with(holder.binding) {
            hotSearchTitleTextView.text = collection.title
            collection.cover_photo?.let { hotSearchImageView.loadPhotoUrlWithBlurHash(it.urls.regular, it) }
                ?: hotSearchImageView.setImageDrawable(null)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Collection>() {
            override fun areItemsTheSame(oldItem: Collection, newItem: Collection) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Collection, newItem: Collection) = oldItem == newItem
        }
    }
}
