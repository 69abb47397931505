/*
 * Binds one blog to the left-image card. It sets fixed title and description text and sizes the
 * image to a third of the screen width. It then loads the blog's url when present and makes a card
 * click send the blog to the adapter's callback.
 */
package com.dornetec.resplash.ui.discovery.blog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.data.blog.Blog
import com.dornetec.resplash.databinding.ItemDiscoverBlogImageLeftBinding
import com.dornetec.resplash.util.getScreenWidth
import com.dornetec.resplash.util.loadPhotoUrl

class LeftDiscoverBlogViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    private val binding: ItemDiscoverBlogImageLeftBinding by viewBinding(ItemDiscoverBlogImageLeftBinding::class.java)

    fun bind(
        blog: Blog?,
        callback: DiscoverBlogListAdapter.ItemEventCallback
    ) {
        // For a null blog nothing is set, so a recycled view keeps its previous content and
        // listener.
        if (blog != null) {
            binding.blogTitleTextView.text = "如何让你的照片被更多人看到"
            binding.blogDescTextView.text = "想让您的摄影作品呈现在更多人面前吗？以下是如何在网上找到新的拍照机会"

            val leftImageLayoutParams = binding.blogImageView.layoutParams
            // Integer division by three, e.g. a 1080-pixel-wide screen gives 360; the existing
            // params object is changed in place.
            leftImageLayoutParams.width = getScreenWidth() / 3

            // If url is null, the image view keeps its previous image.
            blog.url?.let { blogImageUrl ->
                binding.blogImageView.loadPhotoUrl(blogImageUrl)
            }

            binding.blogCardView.setOnClickListener { callback.onBlogClick(blog) }
        }
    }
}
