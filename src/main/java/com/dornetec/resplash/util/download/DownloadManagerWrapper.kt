package com.dornetec.resplash.util.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.dornetec.resplash.worker.broadcastResult

/**
 * Downloads through the system DownloadManager (the "system" downloader) into the public Pictures
 * folder, where the app looks for downloaded files. Each call returns the download id; the
 * system's completion is handed on as the app's download broadcast, as the workers send it.
 */
class DownloadManagerWrapper(private val context: Context) {
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val actions = mutableMapOf<Long, DownloadAction>()

    private val completeReceiver = object : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            val action = actions.remove(id) ?: return
            val uri = downloadManager.query(DownloadManager.Query().setFilterById(id)).use { row ->
                if (row.moveToFirst() && row.getInt(row.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    Uri.parse(row.getString(row.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)))
                } else null
            }
            broadcastResult(context, action, uri)
        }
    }

    init {
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // The download provider is another app, so the receiver must be exported from Android 13.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(completeReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(completeReceiver, filter)
        }
    }

    fun downloadPhoto(url: String, fileName: String): Long = enqueue(DownloadAction.DOWNLOAD, url, fileName)

    fun downloadWallpaper(url: String, fileName: String): Long = enqueue(DownloadAction.WALLPAPER, url, fileName)

    fun cancelDownload(id: Long) = downloadManager.remove(id).also { actions.remove(id) }

    private fun enqueue(action: DownloadAction, url: String, fileName: String): Long = downloadManager.enqueue(
        DownloadManager.Request(Uri.parse(url)).setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName)
    ).also { actions[it] = action }
}
