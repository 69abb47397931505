/*
 * A card that inflates its own two view stubs from two layout attributes. The header stays shown,
 * and taps on it toggle the content.
 */
package com.dornetec.resplash.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ExpandableCardViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * A card showing the layout named by app:headerLayout; a tap on it shows or hides the layout
 * named by android:layout below it (hidden at first).
 */
class ExpandableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    init {
        // Attached to the card at once, so the stubs are in place before the attributes are read.
        val binding = ExpandableCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        context.withStyledAttributes(attrs, R.styleable.ExpandableCardView) {
            val header = getResourceId(R.styleable.ExpandableCardView_headerLayout, 0)
            val content = getResourceId(R.styleable.ExpandableCardView_android_layout, 0)
            // Both layouts are required; if either attribute is missing, the stubs stay uninflated
            // and the card shows nothing.
            if (header != 0 && content != 0) {
                binding.cardHeader.layoutResource = header
                binding.cardContent.layoutResource = content
                // Inflating a stub replaces it with the layout's root view, which is the view that
                // starts hidden and is then toggled.
                val contentView = binding.cardContent.inflate().apply { isVisible = false }
                // The listener sits on the header's root view, so a tap anywhere on the header
                // toggles the content.
                binding.cardHeader.inflate().setOnClickListener { contentView.isVisible = !contentView.isVisible }
            }
        }
    }
}
