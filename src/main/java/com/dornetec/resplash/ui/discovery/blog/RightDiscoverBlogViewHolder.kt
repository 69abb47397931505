/*
 * Binds one blog to the right-image card the same way as the left-image holder. It sets its own
 * fixed title text, makes the image a third of the screen wide, loads the blog's url when present,
 * and makes a card click send the blog to the adapter's callback.
 */
package com.dornetec.resplash.ui.discovery.blog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.data.blog.Blog
import com.dornetec.resplash.databinding.ItemDiscoverBlogImageRightBinding
import com.dornetec.resplash.util.getScreenWidth
import com.dornetec.resplash.util.loadPhotoUrl

class RightDiscoverBlogViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    private val binding: ItemDiscoverBlogImageRightBinding by viewBinding(ItemDiscoverBlogImageRightBinding::class.java)

    fun bind(
        blog: Blog?,
        callback: DiscoverBlogListAdapter.ItemEventCallback
    ) {
        // For a null blog nothing is set, so a recycled view keeps its previous content and
        // listener.
        if (blog != null) {
            binding.blogTitleTextView.text = "如何拍摄35mm胶片：基本介绍"
            binding.blogDescTextView.text = "想让您的摄影作品呈现在更多人面前吗？以下是如何在网上找到新的拍照机会"


            val rightImageLayoutParams = binding.blogImageView.layoutParams
            // Integer division by three, e.g. 1440 pixels gives 480; the view's current params
            // object is changed directly.
            rightImageLayoutParams.width = getScreenWidth() / 3

            // If url is null, the image view keeps its previous image.
            blog.url?.let { blogImageUrl ->
                binding.blogImageView.loadPhotoUrl(blogImageUrl)
            }

            binding.blogCardView.setOnClickListener { callback.onBlogClick(blog) }
        }
    }
}
