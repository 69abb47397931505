package com.dornetec.resplash.worker

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dornetec.resplash.data.download.DownloadService
import com.dornetec.resplash.domain.photo.PhotoRepository
import com.dornetec.resplash.util.download.DownloadAction
import com.dornetec.resplash.util.picturesDir
import java.io.File
import java.io.OutputStream
import java.util.UUID
import kotlinx.coroutines.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Downloads a photo into the Pictures folder, tracks the download, and broadcasts the result.
 */
class DownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {
    private val downloadService: DownloadService by inject()
    private val photoRepository: PhotoRepository by inject()

    override suspend fun doWork(): Result {
        val uri = download(downloadService, inputData, picturesDir())
        if (uri != null) photoRepository.trackDownload(inputData.getString(KEY_ID)!!)
        return finish(applicationContext, inputData, uri)
    }

    companion object {
        fun enqueueDownload(context: Context, action: DownloadAction, url: String, fileName: String, id: String): UUID =
            enqueue<DownloadWorker>(context, downloadData(action, url, fileName, id))
    }
}

internal const val KEY_ACTION = "action"
internal const val KEY_URL = "url"
internal const val KEY_FILE_NAME = "file_name"
internal const val KEY_ID = "id"

internal fun downloadData(action: DownloadAction, url: String, fileName: String, id: String) =
    workDataOf(KEY_ACTION to action.name, KEY_URL to url, KEY_FILE_NAME to fileName, KEY_ID to id)

internal inline fun <reified W : ListenableWorker> enqueue(context: Context, data: Data): UUID =
    OneTimeWorkRequestBuilder<W>().setInputData(data).build().also { WorkManager.getInstance(context).enqueue(it) }.id

/**
 * Saves the file at the data's url into [dir], giving its Uri, or null when that failed. A cancelled
 * download throws on, so that nothing is broadcast for it.
 */
internal suspend fun download(downloadService: DownloadService, data: Data, dir: File): Uri? = try {
    val url = data.getString(KEY_URL)!!
    downloadService.downloadFile(url, url).byteStream().use { body -> save(dir, data.getString(KEY_FILE_NAME)!!) { body.copyTo(it) } }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    null
}

internal fun save(dir: File, fileName: String, write: (OutputStream) -> Unit): Uri {
    val file = File(dir.apply { mkdirs() }, fileName)
    file.outputStream().use(write)
    return Uri.fromFile(file)
}

internal fun finish(context: Context, data: Data, uri: Uri?): ListenableWorker.Result {
    broadcastResult(context, DownloadAction.valueOf(data.getString(KEY_ACTION)!!), uri)
    return if (uri != null) ListenableWorker.Result.success() else ListenableWorker.Result.failure()
}

/**
 * Broadcasts a download's result as BaseActivity reads it: status 1 with the file's Uri, or 2.
 */
fun broadcastResult(context: Context, action: DownloadAction, uri: Uri?) {
    LocalBroadcastManager.getInstance(context).sendBroadcast(
        Intent("com.dornetec.resplash.ACTION_DOWNLOAD_COMPLETE")
            .putExtra("com.dornetec.resplash.DATA_ACTION", action)
            .putExtra("com.dornetec.resplash.DOWNLOAD_STATUS", if (uri != null) 1 else 2)
            .putExtra("com.dornetec.resplash.DATA_URI", uri)
    )
}
