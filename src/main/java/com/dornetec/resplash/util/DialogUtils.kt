/*
 * Builds the app's Material dialogs, each tied to callbacks that run on a chosen button or on
 * dismiss. No dialog is kept after it is shown.
 */
package com.dornetec.resplash.util

import android.content.Context
import com.dornetec.resplash.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.showFileExistsDialog(onConfirm: () -> Unit) = confirmTo(getString(R.string.file_exists), R.string.label_download, onConfirm)

/**
 * JvmName keeps this plain function apart from the extension, which would otherwise compile to the
 * same static signature.
 */
@JvmName("showFileExistsDialogOn") fun showFileExistsDialog(context: Context, onConfirm: () -> Unit) =
    context.showFileExistsDialog(onConfirm)

fun showVideoExistsDialog(context: Context, onConfirm: () -> Unit) =
    context.confirmTo(context.getString(R.string.video_exists), R.string.label_download, onConfirm)

fun showPhotoDetailTipDialog(context: Context, onDismiss: () -> Unit) {
    MaterialAlertDialogBuilder(context).setMessage(R.string.photo_detail_tip)
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { onDismiss() }
        .show()
}

/**
 * The dialog of the VIP gate: the original is for VIP members.
 */
fun showDonateDialog(context: Context, onCancel: () -> Unit, onDonate: () -> Unit) {
    // Dismissing without a button, by back or by a tap outside, calls neither callback.
    MaterialAlertDialogBuilder(context).setMessage(R.string.donate_for_original)
        .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
        .setPositiveButton(R.string.label_donate) { _, _ -> onDonate() }
        .show()
}
