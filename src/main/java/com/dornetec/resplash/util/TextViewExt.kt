/*
 * Hides a TextView when its text is null or blank, otherwise shows it.
 */
package com.dornetec.resplash.util

import android.view.View
import android.widget.TextView

fun TextView.setTextAndVisibility(string: String?) {
    visibility = if (string.isNullOrBlank()) View.GONE else View.VISIBLE
    text = string
}
