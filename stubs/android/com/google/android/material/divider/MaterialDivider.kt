// Stands in for com.google.android.material.divider.MaterialDivider (Material 1.5+), absent from
// the served Material 1.4.0: a one-dp line in the theme's divider colour.
package com.google.android.material.divider

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Reads none of MaterialDivider's own attributes, such as dividerThickness, dividerColor or
 * dividerInsetStart.
 */
class MaterialDivider(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        background = a.getDrawable(0)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resources.displayMetrics.density.toInt().coerceAtLeast(1))
}
