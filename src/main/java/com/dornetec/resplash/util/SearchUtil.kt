/*
 * Lets the user pick one image from the gallery and passes it on to image search, cropping,
 * blurring or a square profile crop. Each function builds the same PictureSelector chain: one
 * selection, no camera tile, Glide loading, a permission interceptor and a sandbox copy engine.
 * They differ in the permission check and in what the result callback does. Image search also
 * compresses the pick with Luban and sends the path to SearchActivity as intent extras. The other
 * three open UCrop with a CROP_ tag and a destination file from getAndCreateFileForCropImage,
 * which is given the downloader argument.
 */
package com.dornetec.resplash.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment
import com.dornetec.resplash.ucrop.UCrop
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.me.MineFragment
import com.dornetec.resplash.ui.search.SearchActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.SandboxTransformUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

fun Context.searchPhotoByImage() {
    // The sandbox engine reports the source path together with its sandbox copy, and the compress
    // engine runs Luban, which leaves files under 100 KB uncompressed.
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .setMaxSelectNum(1)
        .isDisplayCamera(false)
        .setImageEngine(GlideEngine.createGlideEngine())
        .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
            override fun requestPermission(fragment: Fragment?, permissionArray: Array<String>, call: OnRequestPermissionListener) {
                // Asked through the picker's fragment, whose answer reaches call, so the picker goes on.
                fragment?.requestImagePermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), call)
            }

            // Reports permission as granted whatever the real state; the MineFragment variants ask
            // checkImagePermission instead.
            override fun hasPermissions(fragment: Fragment?, permissionArray: Array<String>): Boolean {
                return true
            }
        })
        .setSandboxFileEngine { context, srcPath, mineType, call ->
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
        .setCompressEngine(CompressFileEngine { context, source, call ->
            Luban.with(context).load(source).ignoreBy(100)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(source: String?, compressFile: File?) {
                        // A successful compression pairs the source with the compressed file's
                        // absolute path, and that path later fills compressPath.
                        call?.onCallback(source, compressFile?.absolutePath)
                    }

                    override fun onError(source: String?, e: Throwable?) {
                        // On failure a null path is reported, so compressPath stays unset and the
                        // search falls back to availablePath.
                        call?.onCallback(source, null)
                    }
                }).launch()
        })
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                // An empty selection starts nothing, and a cancelled pick only reaches onCancel,
                // which does nothing.
                if (result.isNotEmpty()) {
                    val searchIntent = Intent(this@searchPhotoByImage, SearchActivity::class.java).apply {
                        putExtra("extra_search_type", "IMAGE")
                        // Prefers the compressed path, then availablePath, then an empty string;
                        // for example, with a failed compression and availablePath "/x/a.jpg", the
                        // query becomes "/x/a.jpg".
                        putExtra("extra_search_query", result.first()?.run { compressPath ?: availablePath } ?: "")
                    }
                    startActivity(searchIntent)
                }
            }

            override fun onCancel() {
            }
        })
}

/**
 * One tag per flow, passed as the second argument of UCrop.start in cropImage, blurImage and
 * profilePicture, so each crop's result can be told apart.
 */
const val CROP_CUT = "crop_cut"
const val CROP_BLUR = "crop_blur"
const val CROP_PROFILE = "crop_profile"

fun MineFragment.cropImage(downloader: String) {
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .setMaxSelectNum(1)
        .isDisplayCamera(false)
        .setImageEngine(GlideEngine.createGlideEngine())
        .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
            override fun requestPermission(
                fragment: Fragment?,
                permissionArray: Array<String>,
                call: OnRequestPermissionListener
            ) {
                // Asked through the picker's fragment, whose answer reaches call, so the picker goes on.
                fragment?.requestImagePermissions(requiredImagePermissions(), call)
            }

            // Asks the host activity's checkImagePermission; a fragment with no activity, or a
            // null fragment, counts as not permitted.
            override fun hasPermissions(fragment: Fragment?, permissionArray: Array<String>): Boolean {
                fragment?.activity?.let { activity ->
                    return activity.checkImagePermission()
                }
                return false
            }
        })
        .setSandboxFileEngine { context, srcPath, mineType, call ->
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                // Crops the first selection into a new file named by DateUtils.getCreateFileName
                // with prefix CROP_ and a .jpg suffix, so each crop gets its own name.
                result[0]?.let { original ->
                    UCrop.of(
                        Uri.parse(original.path),
                        getAndCreateFileForCropImage(
                            this@cropImage.requireActivity(),
                            "${DateUtils.getCreateFileName("CROP_")}.jpg",
                            downloader
                        )!!
                    ).start(this@cropImage.requireActivity(), CROP_CUT)
                }
            }

            override fun onCancel() {}
        })
}

/**
 * Same picker and crop flow as cropImage, but UCrop is started with CROP_BLUR, so its result is
 * routed to blurring rather than plain cropping.
 */
fun MineFragment.blurImage(downloader: String) {
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .setMaxSelectNum(1)
        .isDisplayCamera(false)
        .setImageEngine(GlideEngine.createGlideEngine())
        .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
            override fun requestPermission(
                fragment: Fragment?,
                permissionArray: Array<String>,
                call: OnRequestPermissionListener
            ) {
                // Asked through the picker's fragment, whose answer reaches call, so the picker goes on.
                fragment?.requestImagePermissions(requiredImagePermissions(), call)
            }

            override fun hasPermissions(fragment: Fragment?, permissionArray: Array<String>): Boolean {
                fragment?.activity?.let { activity ->
                    return activity.checkImagePermission()
                }
                return false
            }
        })
        .setSandboxFileEngine { context, srcPath, mineType, call ->
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                // Each pick gets a fresh CROP_-prefixed .jpg destination, as in cropImage, and the
                // crop is started from the fragment's activity.
                result[0]?.let { original ->
                    UCrop.of(
                        Uri.parse(original.path),
                        getAndCreateFileForCropImage(
                            this@blurImage.requireActivity(),
                            "${DateUtils.getCreateFileName("CROP_")}.jpg",
                            downloader
                        )!!
                    ).start(this@blurImage.requireActivity(), CROP_BLUR)
                }
            }

            override fun onCancel() {}
        })
}

/**
 * Runs on an activity rather than MineFragment and always targets the fixed name
 * profile_picture.jpg, so every profile pick is given the same destination name.
 */
fun BaseActivity.profilePicture(downloader: String) {
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .setMaxSelectNum(1)
        .isDisplayCamera(false)
        .setImageEngine(GlideEngine.createGlideEngine())
        .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
            override fun requestPermission(
                fragment: Fragment?,
                permissionArray: Array<String>,
                call: OnRequestPermissionListener
            ) {
                // Asked through the picker's fragment, whose answer reaches call, so the picker goes on.
                fragment?.requestImagePermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), call)
            }

            // Treats permission as granted without checking, as the image search picker does.
            override fun hasPermissions(fragment: Fragment?, permissionArray: Array<String>): Boolean {
                return true
            }
        })
        .setSandboxFileEngine { context, srcPath, mineType, call ->
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                result[0]?.let { original ->
                    UCrop.of(
                        Uri.parse(original.path),
                        getAndCreateFileForCropImage(
                            this@profilePicture,
                            "profile_picture.jpg",
                            downloader
                        )!!
                    ).apply {
                        // The 1:1 ratio, together with free-style crop being turned off below,
                        // keeps the profile image square.
                        withAspectRatio(1f, 1f)
                        withOptions(UCrop.Options().apply {
                            setCompressionFormat(Bitmap.CompressFormat.JPEG)
                            // JPEG at quality 50 keeps the saved profile picture small.
                            setCompressionQuality(50)
                            // Hiding the bottom controls removes the user's ratio and rotate
                            // tools, so the fixed square crop cannot be changed.
                            setHideBottomControls(true)
                            setFreeStyleCropEnabled(false)
                        })
                        // Called last inside apply, so the ratio and options are already set on
                        // the builder when the crop screen opens.
                        start(this@profilePicture, CROP_PROFILE)
                    }
                }
            }

            override fun onCancel() {
            }
        })
}
