/*
 * Splits the gaps between columns so that each column's left and right offsets add up to the same
 * width, keeping the columns equally wide.
 */
package com.dornetec.resplash.ui.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even gaps of [spacing] pixels between the columns of a [spanCount]-column staggered grid, and
 * around it with [includeEdge]; a full-span item takes the whole width.
 */
class StaggeredGridItemOffsetDecoration(
    private val spacing: Int,
    private val spanCount: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // A full-span item is handled as the one column of a one-column grid.
        val columns = if (params.isFullSpan) 1 else spanCount
        val column = if (params.isFullSpan) 0 else params.spanIndex
        if (includeEdge) {
            // E.g. spacing 30 and 3 columns with edges: column 0 gets 30 left and 10 right, column
            // 1 gets 20 and 20, column 2 gets 10 and 30.
            outRect.left = spacing - column * spacing / columns
            outRect.right = (column + 1) * spacing / columns
            // Only items at adapter positions below the column count get a top gap; every item
            // gets a bottom gap.
            if (parent.getChildAdapterPosition(view) < columns) outRect.top = spacing
        } else {
            // Without edges, spacing 30 and 3 columns: column 0 gets 0 and 20, column 1 gets 10
            // and 10, column 2 gets 20 and 0.
            outRect.left = column * spacing / columns
            outRect.right = spacing - (column + 1) * spacing / columns
        }
        outRect.bottom = spacing
    }
}
