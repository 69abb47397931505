package com.dornetec.resplash.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.dornetec.resplash.R
import com.dornetec.resplash.ucrop.UCrop
import java.io.File

fun getAndCreateFileForCropImage(context: Context, fileName: String, downloader: String): File? =
    File(picturesDir(), fileName).apply { parentFile?.mkdirs(); createNewFile() }

fun requiredImagePermissions(): Array<String> = arrayOf(
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
)

fun Activity.requestImagePermissions(permissions: Array<String>, requestCode: Int) = requestPermission(permissions, requestCode)

fun Activity.checkImagePermission() =
    requiredImagePermissions().all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/** The crop results of the mine tab's tools: the cropped (CROP_CUT) or to-be-blurred (CROP_BLUR) file stays where it was written. */
fun Activity.onCropResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode != UCrop.REQUEST_CROP || resultCode != Activity.RESULT_OK) return
    when (data?.getStringExtra(UCrop.EXTRA_TAG)) {
        CROP_CUT, CROP_BLUR -> toast(getString(R.string.crop_saved, data.getStringExtra(UCrop.EXTRA_OUTPUT)))
    }
}
