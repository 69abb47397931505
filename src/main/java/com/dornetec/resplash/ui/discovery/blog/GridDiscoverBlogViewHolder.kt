/*
 * Binds one blog to the grid card. It sets fixed title and description text, loads the blog's url
 * into the image view when there is one, and makes a card click send the blog to the adapter's
 * callback.
 */
package com.dornetec.resplash.ui.discovery.blog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.data.blog.Blog
import com.dornetec.resplash.databinding.ItemDiscoverBlogImageGridBinding
import com.dornetec.resplash.util.loadPhotoUrl

class GridDiscoverBlogViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    private val binding: ItemDiscoverBlogImageGridBinding by viewBinding(ItemDiscoverBlogImageGridBinding::class.java)

    fun bind(
        blog: Blog?,
        callback: DiscoverBlogListAdapter.ItemEventCallback
    ) {
        // For a null blog nothing is set, so a recycled view keeps the text, image and click
        // listener of its previous item.
        if (blog != null) {
            binding.blogTitleTextView.text = "如何让你的照片被更多人看到"
            binding.blogDescTextView.text = "想让您的摄影作品呈现在更多人面前吗？以下是如何在网上找到新的拍照机会"

            // If url is null, the image view keeps whatever it showed before.
            blog.url?.let { blogImageUrl ->
                binding.blogImageView.loadPhotoUrl(blogImageUrl)
            }

            binding.blogCardView.setOnClickListener { callback.onBlogClick(blog) }
        }
    }
}
