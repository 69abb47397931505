/*
 * A frame layout that holds nothing but an indeterminate ProgressBar, added when the view is
 * built.
 */
package com.dornetec.resplash.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A progress spinner centred over the content; screens show and hide it through its visibility.
 */
class ContentLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        // Wrap-content size with centre gravity keeps the spinner at its own size in the middle,
        // however large the frame is.
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
