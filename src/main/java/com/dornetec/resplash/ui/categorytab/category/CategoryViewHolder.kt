/*
 * Binds one category row: the title, a more link that hands the category to the adapter's
 * callback, and a two-column grid of its photos. Every bind puts a new GridLayoutManager and a new
 * CategoryPhotoAdapter on the inner RecyclerView, so a recycled row keeps nothing from its
 * previous category.
 */
package com.dornetec.resplash.ui.categorytab.category

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.data.category.Category
import com.dornetec.resplash.databinding.ItemCategoryRecycleBinding
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.categorytab.CategoryAndSearchAdapter
import com.dornetec.resplash.ui.photo.PhotoAdapter

/**
 * A category row: its title, "more", and its photos in two columns.
 */
class CategoryViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    private val binding: ItemCategoryRecycleBinding by viewBinding()

    fun bind(
        category: Category?,
        sharedPreferencesRepository: SharedPreferencesRepository,
        callback: CategoryAndSearchAdapter.ItemEventCallback,
        photoCallback: PhotoAdapter.ItemEventCallback
    ) {
        with(binding) {
            titleTextView.text = category?.title
            // The listener captures this bind's category; when the category is null, a tap does
            // nothing.
            moreTextView.setOnClickListener { category?.let { callback.onMoreClick(it) } }
            recyclerView.layoutManager = GridLayoutManager(root.context, 2)
            recyclerView.adapter = CategoryPhotoAdapter(photoCallback, sharedPreferencesRepository).apply {
                submitList(category?.photos)
            }
        }
    }
}
