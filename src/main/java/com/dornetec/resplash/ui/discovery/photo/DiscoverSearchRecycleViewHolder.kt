/*
 * Binds the header row by attaching the shared hot search adapter to its horizontal list.
 */
package com.dornetec.resplash.ui.discovery.photo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.databinding.ItemDiscoverHotSearchRecycleBinding

/**
 * Header row holder: the hot searches in a horizontal list.
 */
class DiscoverSearchRecycleViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
    private val binding: ItemDiscoverHotSearchRecycleBinding by viewBinding(ItemDiscoverHotSearchRecycleBinding::class.java)

    fun bind(searchAdapter: DiscoverSearchAdapter) {
        // The identity check skips reassigning the same adapter on rebind, because setting an
        // adapter makes the RecyclerView drop and rebuild its item views.
        if (binding.searchRecyclerView.adapter !== searchAdapter) binding.searchRecyclerView.adapter = searchAdapter
    }
}
