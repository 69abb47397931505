/*
 * Binds one Category to a row with a title, a "more" link and six fixed photo slots, filled in
 * order from the category's search list. On each bind every slot is first emptied and any pending
 * image load is cancelled, then each entry with a regular cover URL fills its slot. Taps on a slot
 * go to the SearchListAdapter callback with that entry. Taps on "more" go to the
 * CategoryAndSearchAdapter callback with the whole category. Both callbacks are supplied by the
 * caller on every bind.
 */
package com.dornetec.resplash.ui.categorytab.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.GlideApp
import com.dornetec.resplash.data.category.Category
import com.dornetec.resplash.databinding.ItemCategorySearchRecycleBinding
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.categorytab.CategoryAndSearchAdapter
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash

class SearchViewHolder(parent: View) :
    RecyclerView.ViewHolder(parent) {

    private val binding: ItemCategorySearchRecycleBinding by viewBinding()

    fun bind(
        category: Category?,
        sharedPreferencesRepository: SharedPreferencesRepository,
        callback: CategoryAndSearchAdapter.ItemEventCallback,
        searchItemCallback: SearchListAdapter.ItemEventCallback,
    ) {
        with(binding) {
            // When the category or its search list is null, the clearing and filling are both
            // skipped, so the slots keep whatever the previous bind put there. The title below is
            // still set.
            category?.search?.let { search ->
                // Every slot is emptied first, so a slot that no entry fills keeps nothing from an
                // earlier bind.
                for (slot in listOf(photoOne, photoTwo, photoThree, photoFour, photoFive, photoSix)) {
                    // Cancelling the Glide request stops a slow load from an earlier bind from
                    // landing in this slot after it has been reused.
                    GlideApp.with(slot.hotSearchImageView.context).clear(slot.hotSearchImageView)
                    slot.hotSearchImageView.setImageDrawable(null)
                    slot.hotSearchTitleTextView.text = null
                    slot.hotSearchCardView.setOnClickListener(null)
                }

                // These starting values only give the variables something to hold. Each pass of
                // the loop reassigns all three before they are used.
                var imageView = photoOne.hotSearchImageView
                var cardView = photoOne.hotSearchCardView
                var textView = photoOne.hotSearchTitleTextView

                // Entry i goes to slot i + 1. For example, index 2 fills photoThree. Entries after the
                // sixth have no slot and are not shown.
                for (i in search.indices)
                {
                    when(i){
                        0 -> {
                            imageView = photoOne.hotSearchImageView
                            cardView = photoOne.hotSearchCardView
                            textView = photoOne.hotSearchTitleTextView
                        }
                        1 -> {
                            imageView = photoTwo.hotSearchImageView
                            cardView = photoTwo.hotSearchCardView
                            textView = photoTwo.hotSearchTitleTextView
                        }
                        2 -> {
                            imageView = photoThree.hotSearchImageView
                            cardView = photoThree.hotSearchCardView
                            textView = photoThree.hotSearchTitleTextView
                        }
                        3-> {
                            imageView = photoFour.hotSearchImageView
                            cardView = photoFour.hotSearchCardView
                            textView = photoFour.hotSearchTitleTextView
                        }
                        4 -> {
                            imageView = photoFive.hotSearchImageView
                            cardView = photoFive.hotSearchCardView
                            textView = photoFive.hotSearchTitleTextView
                        }
                        5 -> {
                            imageView = photoSix.hotSearchImageView
                            cardView = photoSix.hotSearchCardView
                            textView = photoSix.hotSearchTitleTextView
                        }
                        else -> break
                    }
                    // Title, image and click are bound only for entries whose cover has a regular
                    // URL. Other slots stay empty.
                    search[i].cover_photo?.urls?.regular?.let { url ->
                        imageView.apply {
                            loadPhotoUrlWithBlurHash(url,search[i].cover_photo!!)
                        }
                        textView.text = search[i].title
                        cardView.setOnClickListener{
                            // The loop's i is a new value on each pass, so every slot's listener
                            // reports its own entry. For example, the third card reports
                            // search[2].
                            searchItemCallback.onSearchClick(search[i])
                        }
                    }

                }

            }
        }
        with(binding) {
            // Runs whether or not the slot block ran. A null category gives a null title.
            titleTextView.text = category?.title
            moreTextView.setOnClickListener {
                // Sends the category bound here, not the slot entries.
                callback.onMoreClick(category!!)
            }
        }
    }
}
