package com.dornetec.resplash.ui.discovery.photo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.databinding.ItemDiscoverHotSearchRecycleBinding

/**
 * Header row holder. bind() takes no arguments, so no photo data reaches it.
 */
class DiscoverSearchRecycleViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
    private val binding: ItemDiscoverHotSearchRecycleBinding by viewBinding(ItemDiscoverHotSearchRecycleBinding::class.java)

    fun bind() {
        // Resolves the item's view binding
        binding
    }
}
