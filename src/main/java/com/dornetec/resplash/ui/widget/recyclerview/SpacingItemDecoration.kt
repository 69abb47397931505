/*
 * Resolves a dimension resource to pixels once, then gives every item except the first a leading
 * gap.
 */
package com.dornetec.resplash.ui.widget.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] between the items of a list laid out in [orientation] (RecyclerView.HORIZONTAL
 * or VERTICAL).
 */
class SpacingItemDecoration(
    context: Context,
    @DimenRes spacing: Int,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {
    private val space = context.resources.getDimensionPixelSize(spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The first item gets no offset, so gaps only fall between items, never before the first
        // or after the last.
        if (parent.getChildAdapterPosition(view) == 0) return
        // A left offset for horizontal lists, a top offset for any other orientation.
        if (orientation == RecyclerView.HORIZONTAL) outRect.left = space else outRect.top = space
    }
}
