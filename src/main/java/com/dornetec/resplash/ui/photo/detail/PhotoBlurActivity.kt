/*
 * Shows a Photo passed in the intent over a backdrop drawn from its blur hash, behind a
 * transparent status bar. onCreate reads the extra, picks the image URL from the saved quality
 * setting and wires the taps. Either image closes the screen, while the download and wallpaper
 * buttons render imageTextContainer to a bitmap and hand it to DownloadBitmapWorker or the view
 * model. Without the extra the activity finishes at once.
 */
package com.dornetec.resplash.ui.photo.detail

import android.os.Bundle
import androidx.core.view.drawToBitmap
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.databinding.ActivityPhotoBlurBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.util.error
import com.dornetec.resplash.util.getBlurFileName
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.loadPhotoWithBlurHash
import com.dornetec.resplash.util.setAspectRatio
import com.dornetec.resplash.util.toast
import com.dornetec.resplash.util.download.DownloadAction
import com.dornetec.resplash.worker.DownloadBitmapWorker
import com.gyf.immersionbar.ImmersionBar
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoBlurActivity :
    BaseActivity(R.layout.activity_photo_blur) {

    override val viewModel: PhotoDetailViewModel by viewModel()
    override val binding: ActivityPhotoBlurBinding by viewBinding(CreateMethod.BIND)

    companion object {
        const val EXTRA_PHOTO = "extra_photo"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this, false)
            .statusBarColor(R.color.transparent)
            .fitsSystemWindows(false)
            .init()

        // A missing extra yields null and leads to finish in the else branch.
        val photo = intent.getParcelableExtra<Photo>(EXTRA_PHOTO)
        if (photo != null) {
            val photoQuality = sharedPreferencesRepository.loadQuality
            val photoUrl = getPhotoUrl(photo, photoQuality)

            with (binding) {
                blurImageView.loadPhotoWithBlurHash(photo)
                // Portrait photos get a fixed 3, 2 ratio instead of their own. For example,
                // 4000×6000 becomes 3, 2, while 6000×4000 and a square 3000×3000 keep their own
                // dimensions.
                if (photo.height > photo.width) {
                    photoImageView.setAspectRatio(3, 2)
                } else {
                    photoImageView.setAspectRatio(photo.width, photo.height)
                }
                photoImageView.loadPhotoUrlWithBlurHash(photoUrl, photo)
            }

            binding.photoImageView.setOnClickListener {
                finish()
            }
            binding.blurImageView.setOnClickListener {
                finish()
            }
            binding.downloadButton.setOnClickListener {
                downloadBlurBitmap(photo)
            }
            binding.wallpaperButton.setOnClickListener {
                wallpaperPhoto(photo)
            }
        } else {
            finish()
        }
    }


    /**
     * Captures what imageTextContainer shows at tap time, so the saved file matches the screen;
     * drawToBitmap throws if the view has not been laid out.
     */
    private fun downloadBlurBitmap(photo: Photo) {
        toast(getString(R.string.download_started))
        
        // 获取ImageTextContainer的延展图作为下载的bitmap
        val bitmap = binding.imageTextContainer.drawToBitmap()
        // The rendered bitmap's own size is passed as width and height, and no separate text
        // bitmap is sent.
        DownloadBitmapWorker.enqueueDownload(
            context = this,
            action = DownloadAction.DOWNLOAD,
            fileName = photo.getBlurFileName(),
            bitmap = bitmap,
            textBitmap = null,
            width = bitmap.width,
            height = bitmap.height
        )
    }

    private fun wallpaperPhoto(photo: Photo) {
        toast(getString(R.string.setting_wallpaper))
        
        // 获取ImageTextContainer的延展图作为壁纸的bitmap
        val bitmap = binding.imageTextContainer.drawToBitmap()
        
        // The catch only covers exceptions thrown while starting the call and registering the
        // observer. The result arrives later through the observer, which shows a success or
        // failure toast and then recycles the bitmap.
        try {
            // 使用现有的setWallpaperLiveData方法处理延展图
            detailViewModel.setWallpaperLiveData(bitmap).observe(this) { success ->
                if (success) {
                    toast("设置壁纸完成")
                } else {
                    toast("设置壁纸失败")
                }
                // 释放Bitmap内存
                bitmap.recycle()
            }
        } catch (e: Exception) {
            error("Error setting wallpaper", e)
            toast("设置壁纸失败")
            bitmap.recycle()
        }
    }
}
