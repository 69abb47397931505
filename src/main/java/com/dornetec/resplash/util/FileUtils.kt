/*
 * Storage and permission helpers for downloads: where photos and videos go, whether a file is
 * already there, and whether writing needs a permission. The functions marked JvmName are
 * plain-function twins of the extensions, for callers that pass the context or activity as an
 * argument. JvmName keeps their JVM signatures apart from the extensions'.
 */
package com.dornetec.resplash.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Downloads are saved in the public Pictures (photos) and Movies (videos) folders, as the system
 * downloader does with photos.
 */
fun picturesDir(): File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
fun moviesDir(): File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)

/**
 * From Android 10 on, WRITE_EXTERNAL_STORAGE is no longer granted and no longer needed.
 */
fun Context.hasWritePermission() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

@JvmName("hasWritePermissionOf") fun hasWritePermission(context: Context) = context.hasWritePermission()

fun Activity.requestPermission(permissions: Array<String>, requestCode: Int) =
    ActivityCompat.requestPermissions(this, permissions, requestCode)

/**
 * Fragment.requestPermissions is deprecated, hence the suppressed warning; the answer comes back
 * to the fragment's onRequestPermissionsResult.
 */
@Suppress("DEPRECATION")
fun Fragment.requestPermission(permissions: Array<String>, requestCode: Int) = requestPermissions(permissions, requestCode)

@JvmName("requestPermissionOf") fun requestPermission(activity: Activity, permissions: Array<String>, requestCode: Int) =
    activity.requestPermission(permissions, requestCode)

/**
 * Looks only in the Pictures folder, by file name.
 */
fun Context.fileExists(fileName: String, downloader: String?) = File(picturesDir(), fileName).exists()

@JvmName("fileExistsOf") fun fileExists(context: Context, fileName: String, downloader: String?) =
    context.fileExists(fileName, downloader)

fun videoExists(context: Context, fileName: String) = File(moviesDir(), fileName).exists()

fun getUriForPhoto(context: Context, fileName: String, downloader: String?): Uri? =
    File(picturesDir(), fileName).takeIf { it.exists() }?.let { Uri.fromFile(it) }
