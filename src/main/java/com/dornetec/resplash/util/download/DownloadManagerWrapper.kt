package com.dornetec.resplash.util.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * Downloads through the system DownloadManager (the "system" downloader): photos into the public
 * Pictures folder, wallpapers into the app's own Pictures folder. Each returns the download id.
 */
class DownloadManagerWrapper(private val context: Context) {
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun downloadPhoto(url: String, fileName: String): Long = downloadManager.enqueue(
        request(url, fileName).setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName)
    )

    fun downloadWallpaper(url: String, fileName: String): Long = downloadManager.enqueue(
        request(url, fileName).setDestinationInExternalFilesDir(context, Environment.DIRECTORY_PICTURES, fileName)
    )

    fun cancelDownload(id: Long) = downloadManager.remove(id)

    private fun request(url: String, fileName: String) = DownloadManager.Request(Uri.parse(url)).setTitle(fileName)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
}
