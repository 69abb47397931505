/*
 * Sets the ratio from an image's pixel size, e.g. 400 by 600 gives 1.5.
 */
package com.dornetec.resplash.util

import com.dornetec.resplash.ui.widget.AspectRatioImageView

fun AspectRatioImageView.setAspectRatio(width: Int, height: Int) {
    aspectRatio = height.toFloat() / width
}
