/*
 * Binds one Search to a card that shows its title and cover photo, and sends taps on the card to
 * the adapter's callback. The binding is obtained through the viewBinding delegate on this
 * holder's item view.
 */
package com.dornetec.resplash.ui.categorytab.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.data.category.Search
import com.dornetec.resplash.databinding.ItemCategorySearchBinding
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash

class SearchPhotoViewHolder(parent: View) :
    RecyclerView.ViewHolder(parent) {

    private val binding: ItemCategorySearchBinding by viewBinding()

    fun bind(
        search: Search?,
        callback: SearchListAdapter.ItemEventCallback
    ) {
        with(binding) {
            // A null search leaves every view as the previous bind left it, including its click
            // listener.
            search?.let {
                hotSearchTitleTextView.text = it.title
                // The image is loaded only when the cover has a regular URL. Otherwise the image
                // view keeps its current content.
                it.cover_photo?.urls?.regular?.let { url ->
                    hotSearchImageView.apply {
                        loadPhotoUrlWithBlurHash(url,it.cover_photo)
                    }
                }
                hotSearchCardView.setOnClickListener {
                    // Passes the entry captured by this bind, so a recycled card reports whatever
                    // it was last bound to.
                    callback.onSearchClick(search)
                }
            }
        }
    }
}
