/*
 * Base activity that applies the saved locale, sets the recent-apps header, and runs photo and
 * video downloads and wallpaper setting for its subclasses. The public entry points downloadPhoto,
 * downloadVideo and setWallpaper first show a dialog. Once it is confirmed, a private method
 * checks write permission and then enqueues a worker, hands the URL to the system download
 * wrapper, or loads the image itself. Results come back as a broadcast that is registered between
 * onStart and onStop. handleDownloadIntent routes each one to applyWallpaper or to a toast and a
 * counter update. The snackbar field, the view field and the download id or UUID kept on
 * detailViewModel are shared across these calls, so each new operation overwrites what the
 * previous one stored.
 */
package com.dornetec.resplash.ui.base

import android.Manifest
import android.app.ActivityManager.TaskDescription
import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import androidx.work.WorkManager
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.video.model.Video
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.main.MainActivity
import com.dornetec.resplash.ui.me.MeViewModel
import com.dornetec.resplash.ui.photo.detail.PhotoDetailViewModel
import com.dornetec.resplash.util.NotificationManager
import com.dornetec.resplash.util.RequestHeader
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.applyLanguage
import com.dornetec.resplash.util.error
import com.dornetec.resplash.util.fileExists
import com.dornetec.resplash.util.getFileName
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.getThemeAttrColor
import com.dornetec.resplash.util.getUriForPhoto
import com.dornetec.resplash.util.getVideoUrl
import com.dornetec.resplash.util.hasWritePermission
import com.dornetec.resplash.util.registerReceiver
import com.dornetec.resplash.util.requestPermission
import com.dornetec.resplash.util.screenHeight
import com.dornetec.resplash.util.screenWidth
import com.dornetec.resplash.util.showDonateDialog
import com.dornetec.resplash.util.showDownloadADOrDonateDialog
import com.dornetec.resplash.util.showFileExistsDialog
import com.dornetec.resplash.util.showSnackBar
import com.dornetec.resplash.util.showVideoExistsDialog
import com.dornetec.resplash.util.showWallpaperADOrDonateDialog
import com.dornetec.resplash.util.toast
import com.dornetec.resplash.util.videoExists
import com.dornetec.resplash.util.download.DownloadAction
import com.dornetec.resplash.util.download.DownloadManagerWrapper
import com.dornetec.resplash.worker.DownloadBitmapWorker
import com.dornetec.resplash.worker.DownloadVideoWorker
import com.dornetec.resplash.worker.DownloadWorker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses pass their layout to the AppCompatActivity constructor and supply viewModel and
 * binding. The suppression covers deprecated platform calls used below, such as onBackPressed and
 * getSerializableExtra.
 */
@Suppress("DEPRECATION")
abstract class BaseActivity(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId) {

    /**
     * Injected lazily through Koin. attachBaseContext reads the locale from it, so it is first
     * used before onCreate runs.
     */
    val sharedPreferencesRepository: SharedPreferencesRepository by inject()
    val notificationManager: NotificationManager by inject()
    private val wallpaperManager: WallpaperManager by inject()

    abstract val viewModel: ViewModel?
    abstract val binding: ViewBinding

    /**
     * Stores the download id and UUID, the wallpaper LiveData and the URI-to-bitmap conversion, so
     * those values outlive any single call here.
     */
    val detailViewModel: PhotoDetailViewModel by viewModel()
    val meViewModel: MeViewModel by viewModel()

    /**
     * Holds the receiver created in onStart so that onStop can unregister the same instance.
     */
    private var downloadReceiver: BroadcastReceiver? = null

    /**
     * Starts at 0 and is set to 1 after the first storage-permission request. From then on every
     * download path shows a toast instead of asking again; nothing in this class resets it.
     */
    var permissionRequests = 0
    /**
     * Progress snackbar of the current wallpaper operation. Each new operation replaces it, and
     * every completion path dismisses whichever one is held at that moment.
     */
    var snackbar: Snackbar? = null
    /**
     * Set by downloadWallpaper, so the failure branch of a later broadcast has a view to anchor
     * its error snackbar on.
     */
    private var view: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRecentAppsHeaderColor(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Wraps the incoming context with the stored locale before it becomes the base context, so
     * resource lookups in this activity use that language. A null newBase passes through as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val newContext = newBase?.applyLanguage(sharedPreferencesRepository.locale)
        super.attachBaseContext(newContext)
    }

    /**
     * The up button behaves exactly like back, including the return-to-main rule in onBackPressed.
     * Other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * When this activity is the root of its task and is not MainActivity, back opens MainActivity
     * and finishes this one, so the user lands on the main screen instead of leaving the app.
     * Otherwise back is handled normally.
     */
    override fun onBackPressed() {
        if (isTaskRoot && this !is MainActivity) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sets the label, launcher icon and colorSurface colour shown for this task in recent apps.
     * From API 28 the icon is passed as a resource id; older versions take a decoded Bitmap, which
     * is recycled once setTaskDescription has been called.
     */
    private fun setRecentAppsHeaderColor(activity: AppCompatActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val headerTitle = activity.getString(R.string.app_name)
            val headerColor = getThemeAttrColor(activity, R.attr.colorSurface)
            activity.setTaskDescription(TaskDescription(headerTitle, R.mipmap.ic_launcher_logo, headerColor))
        } else {
            val headerIcon = BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher_logo)
            val headerTitle = activity.getString(R.string.app_name)
            val headerColor = getThemeAttrColor(activity, R.attr.colorSurface)
            val taskDescription = TaskDescription(headerTitle, headerIcon, headerColor)
            activity.setTaskDescription(taskDescription)
            headerIcon?.recycle()
        }
    }

    /**
     * Listens for the download-complete action only while the activity is started, so completions
     * that arrive while it is stopped are not handled here. Null intents are dropped before
     * handleDownloadIntent.
     */
    override fun onStart() {
        super.onStart()
        downloadReceiver = this.registerReceiver(
            IntentFilter("com.dornetec.resplash.ACTION_DOWNLOAD_COMPLETE")
        ) { intent ->
            intent?.let { handleDownloadIntent(intent) }
        }
    }

    override fun onStop() {
        super.onStop()
        downloadReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
    }

    /**
     * Saves a photo built from an image bitmap and a text bitmap. If a file with the photo's name
     * already exists for the chosen downloader, the file-exists dialog is shown; otherwise the ad
     * or donate dialog is shown. Both lead to realDownloadPhoto once confirmed.
     */
    fun downloadPhoto(photo: Photo, imageBitmap: Bitmap, textBitmap: Bitmap) {
        if (fileExists(
                context = this,
                fileName = getFileName(photo),
                downloader = sharedPreferencesRepository.downloader
            )
        ) {
            showFileExistsDialog(this) {
                realDownloadPhoto(photo, imageBitmap, textBitmap)
            }
        } else {
            showDownloadADOrDonateDialog(photo) {
                realDownloadPhoto(photo, imageBitmap, textBitmap)
            }
        }
    }


    /**
     * With write permission, the bitmap worker receives both bitmaps plus an output size of the
     * image width by the summed heights. For example, a 1080x1920 image with a 1080x300 text strip
     * gives 1080x2220.
     */
    private fun realDownloadPhoto(photo: Photo, imageBitmap: Bitmap, textBitmap: Bitmap) {
        if (hasWritePermission(this)) {
            toast(R.string.download_started)
            DownloadBitmapWorker.enqueueDownload(
                this,
                DownloadAction.DOWNLOAD,
                getFileName(photo),
                imageBitmap,
                textBitmap,
                imageBitmap.width,
                imageBitmap.height + textBitmap.height,
            )

        } else if (permissionRequests == 0) {
            // Request code 0 is used for the storage permission request on every download and
            // wallpaper path in this class.
            requestPermission(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                0
            )
            permissionRequests = 1
        } else {
            toast("应用没有获取到下载权限")
        }
    }

    /**
     * Uses the same dialog choice as the bitmap overload, but the photo is fetched from its URL at
     * the download-quality setting.
     */
    fun downloadPhoto(photo: Photo) {
        if (fileExists(
                context = this,
                fileName = getFileName(photo),
                downloader = sharedPreferencesRepository.downloader
            )
        ) {
            showFileExistsDialog(this) {
                realDownloadPhoto(photo)
            }
        } else {
            showDownloadADOrDonateDialog(photo) {
                realDownloadPhoto(photo)
            }
        }
    }

    private fun realDownloadPhoto(photo: Photo) {
        if (hasWritePermission(this)) {
            toast(R.string.download_started)
            val photoUrl = getPhotoUrl(photo, sharedPreferencesRepository.downloadQuality)
            // The downloader preference picks the transport. "system" hands the URL to the
            // DownloadManager wrapper and keeps its numeric id; any other value enqueues
            // DownloadWorker and keeps the WorkManager UUID. cancelDownload chooses between these
            // two ids by the same preference.
            if (sharedPreferencesRepository.downloader == "system") {
                // A local lazy delegate, so the wrapper is looked up only when the system
                // downloader is chosen.
                val downloadManagerWrapper: DownloadManagerWrapper by inject()
                detailViewModel.downloadId = downloadManagerWrapper.downloadPhoto(photoUrl, getFileName(photo))
            } else {
                detailViewModel.downloadUUID = DownloadWorker.enqueueDownload(
                    applicationContext,
                    DownloadAction.DOWNLOAD,
                    photoUrl,
                    getFileName(photo),
                    photo.id
                )
            }
        } else if (permissionRequests == 0) {
            requestPermission(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                0
            )
            permissionRequests = 1
        } else {
            toast("应用没有获取到下载权限")
        }
    }

    /**
     * Videos use their own existence check and go through the donate dialog, which receives the
     * video's vip flag, instead of the photo ad dialog.
     */
    fun downloadVideo(video: Video) {
        if (videoExists(this, getFileName(video))) {
            showVideoExistsDialog(this) {
                realDownloadVideo(video)
            }
        } else {
            showDonateDialog(video.vip) {
                realDownloadVideo(video)
            }
        }
    }

    /**
     * Videos go through DownloadVideoWorker whatever the downloader preference. The UUID lands in
     * the same downloadUUID field that photo downloads use.
     */
    private fun realDownloadVideo(video: Video) {
        if (hasWritePermission(this)) {
            toast(R.string.download_started)
            val videoUrl = getVideoUrl(video, sharedPreferencesRepository.downloadQuality)
            detailViewModel.downloadUUID = DownloadVideoWorker.enqueueDownload(
                applicationContext,
                DownloadAction.DOWNLOAD,
                videoUrl,
                getFileName(video),
                video.id
            )
        } else if (permissionRequests == 0) {
            requestPermission(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                0
            )
            permissionRequests = 1
        } else {
            toast("应用没有获取到下载权限")
        }
    }

    /**
     * Builds a wallpaper in memory from the remotely loaded photo, with textBitmap drawn over its
     * lower part, without saving a file first.
     */
    fun setWallpaper(photo: Photo, view: View, textBitmap: Bitmap) {
        showWallpaperADOrDonateDialog(photo) {
            // Indefinite, so every exit path below (result, exception, failed or cleared load)
            // has to dismiss it.
            snackbar = Snackbar.make(view, R.string.setting_wallpaper, Snackbar.LENGTH_INDEFINITE).setAnchorView(R.id.set_as_wallpaper_button)
            snackbar?.show()

            val photoUrl = getPhotoUrl(photo, sharedPreferencesRepository.wallpaperQuality)
            // GlideUrl takes the RequestHeader built for this URL as its headers, so the image
            // request carries them.
            val glideUrl = GlideUrl(photoUrl, RequestHeader(photoUrl))
            Glide.with(this@BaseActivity)
                .asBitmap()
                .load(glideUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Exactly screenWidth by screenHeight in ARGB_8888. It is created before
                        // the try so that the catch block can recycle it.
                        val wallpaper = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)

                        try {
                            // 计算缩放比例来保持壁纸宽高比，居中显示
                            val canvas = Canvas(wallpaper)
                            val paint = Paint()
                            val srcWidth = resource.width
                            val srcHeight = resource.height
                            val dstWidth = canvas.width
                            val dstHeight = canvas.height

                            // The smaller of the two source-to-screen ratios makes the crop fit in
                            // both directions. For a 4000x3000 photo on a 1080x2400 screen,
                            // min(3.70, 1.25) = 1.25, giving a 1350x3000 source rect that starts
                            // at x 1325, y 0, so the sides are trimmed.
                            val scale = (srcWidth / dstWidth.toFloat()).coerceAtMost(srcHeight / dstHeight.toFloat())
                            val srcRectWidth = (dstWidth * scale).toInt()
                            val srcRectHeight = (dstHeight * scale).toInt()
                            val srcRectLeft = (srcWidth - srcRectWidth) / 2
                            val srcRectTop = (srcHeight - srcRectHeight) / 2
                            canvas.drawBitmap(
                                resource,
                                Rect(srcRectLeft, srcRectTop, srcRectWidth + srcRectLeft, srcRectHeight + srcRectTop),
                                Rect(0, 0, dstWidth, dstHeight),
                                paint)

                            val wallpaperLeft = 0
                            // The text bitmap keeps its own size at the left edge, with its bottom
                            // 200 px above the screen bottom. On a 2400 px screen, a 150 px strip
                            // spans y 2050 to 2200.
                            val wallpaperTop = screenHeight - textBitmap.height - 200
                            val wallpaperRight = wallpaperLeft + textBitmap.width
                            val wallpaperBottom = screenHeight - 200
                            val wallpaperRect = Rect(wallpaperLeft, wallpaperTop, wallpaperRight, wallpaperBottom)
                            canvas.drawBitmap(textBitmap, null, wallpaperRect, paint)


                            // The composed bitmap is recycled and the snackbar dismissed only when
                            // the LiveData reports a result, whether the result is success or
                            // failure.
                            detailViewModel.setWallpaperLiveData(wallpaper).observe(this@BaseActivity, Observer<Boolean> {  isWallpaperSet ->
                                if (isWallpaperSet) {
                                    toast("设置壁纸完成")
                                } else {
                                    toast("设置壁纸失败")
                                }
                                wallpaper.recycle()
                                snackbar?.dismiss()
                            })
                        } catch (e: Exception) {
                            // Any exception thrown while composing the image or starting the set
                            // call ends here, with the same cleanup as the observer.
                            error("Error setting wallpaper", e)
                            toast("设置壁纸失败")
                            // 确保即使发生错误也会回收bitmap
                            wallpaper.recycle()
                            snackbar?.dismiss()
                        }
                    }

                    // The photo could not be loaded (a network error or a bad URL): the user is
                    // told, and the snackbar goes.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        toast("设置壁纸失败")
                        snackbar?.dismiss()
                    }

                    // Glide clears the target when the request is cleared, for instance when this
                    // activity's lifecycle ends, and the snackbar is dismissed then as well.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        snackbar?.dismiss()
                    }
                })

        }
    }

    /**
     * Prefers an already downloaded file. If the file exists and a URI can be built for it, the
     * URI goes straight to applyWallpaper. A missing file or a null URI falls back to
     * downloadWallpaper, which fetches the file first.
     */
    fun setWallpaper(photo: Photo, view: View) {
        showWallpaperADOrDonateDialog(photo) {
            if (fileExists(
                    context = this,
                    fileName = getFileName(photo),
                    downloader = sharedPreferencesRepository.downloader
                )
            ) {
                val uri = getUriForPhoto(
                    context = this,
                    fileName = getFileName(photo),
                    downloader = sharedPreferencesRepository.downloader
                )
                if (uri != null) {
                    snackbar = Snackbar.make(view, R.string.setting_wallpaper, Snackbar.LENGTH_INDEFINITE).setAnchorView(R.id.set_as_wallpaper_button)
                    snackbar?.show()

                    applyWallpaper(uri)
                } else {
                    downloadWallpaper(photo, view)
                }
            } else {
                downloadWallpaper(photo, view)
            }
        }
    }

    /**
     * Tags the download as WALLPAPER, so its completion broadcast makes handleDownloadIntent apply
     * the file instead of only counting it. The snackbar shown here offers Cancel, which calls
     * cancelDownload.
     */
    private fun downloadWallpaper(photo: Photo, view: View) {
        this.view = view
        if (hasWritePermission(this)) {
            val photoUrl = getPhotoUrl(photo, sharedPreferencesRepository.wallpaperQuality)
            if (sharedPreferencesRepository.downloader == "system") {
                val downloadManagerWrapper: DownloadManagerWrapper by inject()
                detailViewModel.downloadId = downloadManagerWrapper.downloadWallpaper(photoUrl, getFileName(photo))
            } else {
                detailViewModel.downloadUUID = DownloadWorker.enqueueDownload(
                    applicationContext,
                    DownloadAction.WALLPAPER,
                    photoUrl,
                    getFileName(photo),
                    photo.id
                )
            }

            snackbar = Snackbar.make(view, R.string.setting_wallpaper, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.cancel) { cancelDownload() }
                .setActionTextColor(ContextCompat.getColor(this, R.color.red_400)).setAnchorView(R.id.set_as_wallpaper_button)
            snackbar?.show()
        } else if (permissionRequests == 0) {
            requestPermission(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                0
            )
            permissionRequests = 1
        } else {
            toast("应用没有获取到下载权限")
        }
    }

    /**
     * Status 1 means success and 2 means failure. A missing status becomes -1 and matches neither
     * branch. A missing action, or one that is not a DownloadAction, falls to else, so both are
     * ignored.
     */
    private fun handleDownloadIntent(intent: Intent) {
        val action = intent.getSerializableExtra("com.dornetec.resplash.DATA_ACTION") as? DownloadAction
        val status = intent.getIntExtra("com.dornetec.resplash.DOWNLOAD_STATUS", -1)

        // 状态 1 表示成功，2 表示失败
        when (action) {
            // A finished wallpaper download is passed to applyWallpaper only when the URI extra is
            // present.
            DownloadAction.WALLPAPER -> when (status) {
                1 -> {
                    val uri = intent.getParcelableExtra<Uri>("com.dornetec.resplash.DATA_URI")
                    uri?.let { applyWallpaper(it) }
                }
                2 -> {
                    snackbar?.dismiss()
                    view?.let { showSnackBar(it, R.string.oops, anchorId = R.id.set_as_wallpaper_button) }
                }
            }

            DownloadAction.DOWNLOAD -> when (status) {
                1 -> {
                    toast(R.string.download_complete)
                    // Each successful download raises download_count by one. The value is read
                    // from the repository and written back through its SharedPreferences with
                    // apply().
                    val downloadCount = sharedPreferencesRepository.downloadCount
                    sharedPreferencesRepository.sharedPreferences.edit()
                        .putInt("download_count", downloadCount + 1).apply()
                }
                2 -> toast(R.string.oops)
            }

            else -> Unit
        }
    }

    /**
     * Tries the system crop-and-set screen first and dismisses the snackbar once it starts. If
     * getCropAndSetWallpaperIntent throws IllegalArgumentException for this URI, the image is
     * decoded through detailViewModel and set directly instead.
     */
    private fun applyWallpaper(uri: Uri) {
        try {
            startActivity(wallpaperManager.getCropAndSetWallpaperIntent(uri))
            snackbar?.dismiss()
        } catch (e: IllegalArgumentException) {
            observeWallpaperBitmapResult()
            detailViewModel.prepareBitmapFromUri(this@BaseActivity.contentResolver, uri)
        }
    }

    private fun observeWallpaperBitmapResult() {
        // 观察壁纸 Bitmap 的结果，收到一次后移除观察者
        val liveData = detailViewModel.getWallpaperBitmap()
        // Success hands the decoded bitmap to setWallpaperWithBitmap; every other Result subtype
        // ends the operation with a toast. If the LiveData already holds a value, it is delivered
        // as soon as this activity is started.
        liveData.observe(this@BaseActivity, object : Observer<Result<Bitmap>> {
            override fun onChanged(value: Result<Bitmap>) {
                when (value) {
                    is Result.Success -> {
                        // 从 Result 对象中获取 Bitmap 并设置壁纸
                        setWallpaperWithBitmap(value.value)
                    }
                    else -> {
                        snackbar?.dismiss()
                        toast("Failed to set wallpaper")
                    }
                }
                liveData.removeObserver(this)

            }
        })
    }

    /**
     * 异步设置壁纸
     */
    fun setWallpaperWithBitmap(bitmap: Bitmap) {
        // WallpaperManager.setBitmap writes the image and declares IOException, so it runs on the
        // IO dispatcher. An IOException becomes false.
        lifecycleScope.launch(Dispatchers.IO) {
            val isWallpaperSet = try {
                wallpaperManager.setBitmap(bitmap)
                true
            } catch (e: IOException) {
                error("Error setting wallpaper bitmap: $e")
                false
            }

            // The toast and the snackbar have to be touched on the main thread. On success,
            // wallpaper_count rises by one in the same way as download_count.
            withContext(Dispatchers.Main) {
                val message = if (isWallpaperSet) "设置壁纸成功" else "设置壁纸失败"
                if (isWallpaperSet) {
                    val wallpaperCount = sharedPreferencesRepository.wallpaperCount
                    sharedPreferencesRepository.sharedPreferences.edit()
                        .putInt("wallpaper_count", wallpaperCount + 1).apply()
                }
                toast(message)
                snackbar?.dismiss()
            }
        }
    }

    /**
     * Only the snackbar's Cancel action calls this. It cancels the id stored by the last photo or
     * wallpaper download, picking the id type by the current downloader preference. A null id
     * means there is nothing to cancel.
     */
    private fun cancelDownload() {
        if (sharedPreferencesRepository.downloader == "system") {
            val downloadManagerWrapper: DownloadManagerWrapper by inject()
            detailViewModel.downloadId?.let {
                downloadManagerWrapper.cancelDownload(it)
            }
        } else {
            detailViewModel.downloadUUID?.let {
                WorkManager.getInstance(applicationContext).cancelWorkById(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
