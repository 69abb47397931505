package com.dornetec.resplash.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dornetec.resplash.data.download.DownloadService
import com.dornetec.resplash.util.download.DownloadAction
import com.dornetec.resplash.util.moviesDir
import java.util.UUID
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Downloads a video into the Movies folder and broadcasts the result.
 */
class DownloadVideoWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {
    private val downloadService: DownloadService by inject()

    override suspend fun doWork() = finish(applicationContext, inputData, download(downloadService, inputData, moviesDir()))

    companion object {
        fun enqueueDownload(context: Context, action: DownloadAction, url: String, fileName: String, id: String): UUID =
            enqueue<DownloadVideoWorker>(context, downloadData(action, url, fileName, id))
    }
}
