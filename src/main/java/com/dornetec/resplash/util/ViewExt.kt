package com.dornetec.resplash.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.getSystemService
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doOnTextChanged
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

/**
 * Sets the given margins and keeps the others.
 */
fun View.margin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        setMargins(left ?: leftMargin, top ?: topMargin, right ?: rightMargin, bottom ?: bottomMargin)
    }

/**
 * Calls [block] with each window insets and the padding the view had before any of them.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> Unit) {
    val padding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets -> block(view, insets, padding); insets }
    ViewCompat.requestApplyInsets(this)
}

fun View.hideKeyboard() {
    context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Clears the field's error as the user types.
 */
fun TextInputLayout.doOnTextChange() {
    editText?.doOnTextChanged { _, _, _, _ -> error = null }
}

@JvmName("doOnTextChangeOf") fun doOnTextChange(layout: TextInputLayout) = layout.doOnTextChange()

/**
 * With [anchorId] the snackbar shows above that view, which must be in the snackbar's parent.
 */
fun View.showSnackBar(@StringRes resId: Int, @IdRes anchorId: Int? = null) {
    Snackbar.make(this, resId, Snackbar.LENGTH_SHORT).apply { anchorId?.let { setAnchorView(it) } }.show()
}

@JvmName("showSnackBarOn") fun showSnackBar(view: View, @StringRes resId: Int, @IdRes anchorId: Int? = null) =
    view.showSnackBar(resId, anchorId)
