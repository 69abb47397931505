/*
 * Picture helpers for the crop tools: making the output file, checking and asking for permission
 * to read images, and handling the crop screen's result. A cut result is only announced. A blur
 * result is read back, blurred by two passes of the box blur in blurRows, written as a JPEG beside
 * the cut file, and then its path is announced. blurRows both blurs the rows and transposes the
 * image. Calling it twice therefore blurs the rows and then the columns, and leaves the image the
 * right way round.
 */
package com.dornetec.resplash.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dornetec.resplash.R
import com.dornetec.resplash.ucrop.UCrop
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.permissions.PermissionResultCallback
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun getAndCreateFileForCropImage(context: Context, fileName: String, downloader: String): File? =
    File(picturesDir(), fileName).apply { parentFile?.mkdirs(); createNewFile() }

fun requiredImagePermissions(): Array<String> = arrayOf(
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
)

/** Asks for [permissions] through the picker's own fragment, which hands the answer to [call]. */
fun Fragment.requestImagePermissions(permissions: Array<String>, call: OnRequestPermissionListener) =
    PermissionChecker.getInstance().requestPermissions(this, permissions, object : PermissionResultCallback {
        // Both outcomes pass back the permissions that were asked for, with the granted flag set
        // to match.
        override fun onGranted() = call.onCall(permissions, true)
        override fun onDenied() = call.onCall(permissions, false)
    })

fun Activity.checkImagePermission() =
    requiredImagePermissions().all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/**
 * The crop results of the mine tab's tools: the cut picture (CROP_CUT) stays where it was written,
 * and the blur tool's (CROP_BLUR) gets a blurred copy beside it, made off the main thread.
 */
fun ComponentActivity.onCropResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Any other request, or a crop that did not finish OK, is ignored.
    if (requestCode != UCrop.REQUEST_CROP || resultCode != Activity.RESULT_OK) return
    val output = data?.getStringExtra(UCrop.EXTRA_OUTPUT) ?: return
    // The tag says which tool started the crop; an unknown tag does nothing.
    when (data.getStringExtra(UCrop.EXTRA_TAG)) {
        CROP_CUT -> toast(getString(R.string.crop_saved, output))
        // Runs in the activity's lifecycle scope, so it stops when the activity is destroyed;
        // decoding and blurring run on Default, and the toast runs back on the main thread.
        CROP_BLUR -> lifecycleScope.launch {
            toast(getString(R.string.crop_saved, withContext(Dispatchers.Default) { blurredCopy(File(output)) }.path))
        }
    }
}

/** Writes a blurred copy of the picture in [file] beside it, named with "_q" as the app's blurred photos are. */
private fun blurredCopy(file: File): File {
    val bitmap = BitmapFactory.decodeFile(file.path)
    // ARGB ints, row after row: pixel (x, y) sits at y * width + x.
    var pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    // A box blur run twice over the rows and the columns comes close to a Gaussian blur.
    val radius = max(bitmap.width, bitmap.height) / 50 + 1
    // E.g. a 1000 by 600 picture gets radius 1000 / 50 + 1 = 21, a 43-pixel box. The inner call
    // blurs the rows into a height-by-width array. The outer call, with the sizes swapped, blurs
    // the original columns and transposes back, so each repeat ends upright.
    repeat(2) { pixels = blurRows(blurRows(pixels, bitmap.width, bitmap.height, radius), bitmap.height, bitmap.width, radius) }
    return File(file.parentFile, "${file.nameWithoutExtension}_q.jpg").apply {
        // Saved as a quality-90 JPEG, a format that keeps no alpha.
        outputStream().use { Bitmap.createBitmap(pixels, bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
}

/** Averages each pixel of the rows of the [w] by [h] [pixels] with its [radius] neighbours on each side, giving them transposed. */
private fun blurRows(pixels: IntArray, w: Int, h: Int, radius: Int): IntArray {
    // Sized w * h but written transposed: the pixel at (x, y) goes to x * h + y.
    val out = IntArray(w * h)
    // Running totals of the four 8-bit channels, from index 0, the lowest byte (blue), up to 3
    // (alpha).
    val sums = IntArray(4)
    val span = 2 * radius + 1
    for (y in 0 until h) {
        sums.fill(0)
        fun add(x: Int, sign: Int) {
            // Positions past either end are clamped to the edge pixel, so the border repeats
            // instead of reading out of range.
            val color = pixels[y * w + x.coerceIn(0, w - 1)]
            for (i in 0..3) sums[i] += sign * (color shr (i * 8) and 255)
        }
        // Primes the window for x = 0 from -radius to radius; the clamped left edge pixel counts
        // radius + 1 times.
        for (x in -radius..radius) add(x, 1)
        for (x in 0 until w) {
            // Each channel is the window's sum divided by its span, e.g. radius 1 over blues 30,
            // 60 and 90 gives 60.
            out[x * h + y] = (sums[3] / span shl 24) or (sums[2] / span shl 16) or (sums[1] / span shl 8) or (sums[0] / span)
            // Slides the window one step right by adding the pixel that enters at x + radius + 1
            // and removing the one that leaves at x - radius, so each pixel costs the same work
            // whatever the radius.
            add(x + radius + 1, 1)
            add(x - radius, -1)
        }
    }
    return out
}
