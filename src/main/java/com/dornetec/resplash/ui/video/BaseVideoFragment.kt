/*
 * Supplies the shared setup for video list screens built on the swipe-refresh recycler fragment,
 * with each subclass providing the VideoAdapter. Taps reported by the adapter arrive through
 * itemEventCallback, which opens the detail or uploader screen and passes the tapped item as an
 * intent extra. downloadPhoto first checks write permission. Once the dialog helper runs its
 * callback, it plays a confirmation animation and sends the cover URL either to the system
 * download manager or to a background worker, depending on a stored preference.
 */
package com.dornetec.resplash.ui.video

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.data.video.model.Video
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.base.BaseSwipeRecyclerViewFragment
import com.dornetec.resplash.ui.uploader.UploaderActivity
import com.dornetec.resplash.util.download.DownloadAction
import com.dornetec.resplash.util.download.DownloadManagerWrapper
import com.dornetec.resplash.util.getFileName
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.hasWritePermission
import com.dornetec.resplash.util.requestPermission
import com.dornetec.resplash.util.showDownloadADOrDonateDialog
import com.dornetec.resplash.util.toast
import com.dornetec.resplash.worker.DownloadWorker
import org.koin.android.ext.android.inject
import androidx.recyclerview.widget.RecyclerView

abstract class BaseVideoFragment : BaseSwipeRecyclerViewFragment<Video, RecyclerView.ViewHolder>() {

    /**
     * Narrows the base adapter property to VideoAdapter, so every subclass must supply an adapter
     * that accepts this fragment's ItemEventCallback.
     */
    abstract override val pagedListAdapter: VideoAdapter

    override val emptyStateTitle: String
        get() = getString(R.string.empty_state_title)

    /**
     * The empty state gets a title but no subtitle text.
     */
    override val emptyStateSubtitle: String
        get() = ""

    override val itemSpacing: Int
        get() = resources.getDimensionPixelSize(R.dimen.keyline_7)

    /**
     * Public so subclasses can hand it to their adapter. The extra keys are plain string literals,
     * so the receiving activities must read exactly these names.
     */
    val itemEventCallback = object : VideoAdapter.ItemEventCallback {
        override fun onVideoClick(video: Video) {
            startActivity(Intent(context, VideoDetailActivity::class.java).apply {
                // The whole video and its id go in as two separate extras.
                putExtra("extra_video", video)
                putExtra("extra_video_id", video.id)
            })
        }

        override fun onUserClick(user: User) {
            startActivity(Intent(context, UploaderActivity::class.java).apply {
                putExtra("extra_user", user)
            })
        }

        override fun onLongClick(video: Video, animationView: LottieAnimationView) {
        }
    }

    /**
     * Without write permission, this only asks for it with request code 0 and starts no download.
     */
    private fun downloadPhoto(photo: Photo, animationView: LottieAnimationView) {
        if (requireContext().hasWritePermission()) {
            (activity as BaseActivity).showDownloadADOrDonateDialog(photo) {
                context.toast(R.string.download_started)
                animateLongClickDownload(animationView)
                val photoUrl = photo.getPhotoUrl(sharedPreferencesRepository.downloadQuality)
                // Only the exact value "system" uses the platform download manager, and any other
                // value goes to DownloadWorker.
                if (sharedPreferencesRepository.downloader == "system") {
                    // Resolved lazily through Koin, so the wrapper is looked up only when this
                    // branch runs.
                    val downloadManager by inject<DownloadManagerWrapper>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
                    downloadManager.downloadPhoto(
                        photoUrl,
                        photo.getFileName()
                    )
                } else {
                    DownloadWorker.enqueueDownload(
                        requireActivity().applicationContext,
                        DownloadAction.DOWNLOAD,
                        photoUrl,
                        photo.getFileName(),
                        photo.id
                    )
                }
            }
        } else {
            requestPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
        }
    }

    private fun animateLongClickDownload(animationView: LottieAnimationView) {
        animationView.visibility = View.VISIBLE
        animationView.playAnimation()
        // The listener removes itself when the animation ends, so repeated long presses don't
        // stack listeners, and the view is hidden again afterwards.
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                animationView.removeAnimatorListener(this)
                animationView.visibility = View.GONE
            }
        })
    }
}
