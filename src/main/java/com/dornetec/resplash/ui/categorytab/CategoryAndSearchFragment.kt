/*
 * Shows a list of categories and searches whose pages, refresh state and network state come from a
 * CategoryViewModel shared with the hosting activity, passing each to the base list fragment's
 * update methods. Three callback objects, handed to the adapter, turn item taps into activity
 * launches with extras. A long press on a photo runs a chain: check for an existing file, check
 * write permission, show the ad-or-donate dialog, then start the download and play a one-shot
 * animation. Pull-to-refresh is switched off.
 */
package com.dornetec.resplash.ui.categorytab

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.category.Category
import com.dornetec.resplash.data.category.Search
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.base.BaseSwipeRecyclerViewFragment
import com.dornetec.resplash.ui.categorytab.detail.CategoryDetailActivity
import com.dornetec.resplash.ui.categorytab.detail.SearchDetailActivity
import com.dornetec.resplash.ui.categorytab.search.SearchListAdapter
import com.dornetec.resplash.ui.photo.PhotoAdapter
import com.dornetec.resplash.ui.photo.detail.PhotoDetailActivity
import com.dornetec.resplash.ui.search.SearchActivity
import com.dornetec.resplash.ui.uploader.UploaderActivity
import com.dornetec.resplash.util.download.DownloadAction
import com.dornetec.resplash.util.download.DownloadManagerWrapper
import com.dornetec.resplash.util.fileExists
import com.dornetec.resplash.util.getFileName
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.hasWritePermission
import com.dornetec.resplash.util.requestPermission
import com.dornetec.resplash.util.showDownloadADOrDonateDialog
import com.dornetec.resplash.util.showFileExistsDialog
import com.dornetec.resplash.util.toast
import com.dornetec.resplash.worker.DownloadWorker

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CategoryAndSearchFragment :
    BaseSwipeRecyclerViewFragment<Category, RecyclerView.ViewHolder>() {

    /**
     * Both owner arguments are the activity, so every fragment in the same activity gets this same
     * view model instance and its data.
     */
    private val sharedViewModel: CategoryViewModel by sharedViewModel(owner = {
        ViewModelOwner.from(
            requireActivity(),
            requireActivity()
        )
    })

    private val itemEventCallback = object : CategoryAndSearchAdapter.ItemEventCallback {
        override fun onMoreClick(category: Category) {
            // Only the slug "search" opens the search detail screen, and only the title is passed;
            // any other slug opens the category screen with its tag_id as well.
            if (category.slug == "search") {
                val intent = Intent(requireActivity(), SearchDetailActivity::class.java)
                intent.putExtra("title", category.title)
                startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), CategoryDetailActivity::class.java)
                intent.putExtra("title", category.title)
                intent.putExtra("tag_id", category.tag_id)
                startActivity(intent)
            }
        }
    }

    private val searchItemEventCallback = object : SearchListAdapter.ItemEventCallback {
        override fun onSearchClick(search: Search) {
            val intent = Intent(requireContext(), SearchActivity::class.java)
            intent.putExtra("extra_search_query", search.title)
            // Starts the activity through the recycler view's context, not through the fragment.
            binding.recyclerView.context.startActivity(intent)
        }
    }

    private val photoItemEventCallback = object : PhotoAdapter.ItemEventCallback {
        override fun onPhotoClick(photo: Photo) {
            val intent = Intent(context, PhotoDetailActivity::class.java)
            intent.putExtra("extra_photo", photo)
            intent.putExtra("extra_photo_id", photo.id)
            startActivity(intent)
        }

        override fun onUserClick(user: User) {
            val intent = Intent(context, UploaderActivity::class.java)
            intent.putExtra("extra_user", user)
            startActivity(intent)
        }

        override fun onDownloadClick(photo: Photo, imageBitmap: Bitmap, textBitmap: Bitmap) {
        }

        override fun onLongClick(photo: Photo, animationView: LottieAnimationView) {
            // The file name and the downloader setting decide the check; when a file is found,
            // downloadPhoto runs only as the dialog's confirm action.
            if (requireContext().fileExists(
                    photo.getFileName(),
                    sharedPreferencesRepository.downloader
                )
            ) {
                requireContext().showFileExistsDialog { downloadPhoto(photo, animationView) }
            } else {
                downloadPhoto(photo, animationView)
            }
        }

        override fun onLikedClick(photo: Photo, action: () -> Unit) {
        }

        override fun onCollectedClick(photo: Photo, action: () -> Unit) {
        }
    }

    /**
     * Kotlin initializes properties in declaration order, so the three callbacks above must stay
     * declared before this line or the adapter would receive nulls.
     */
    override val pagedListAdapter = CategoryAndSearchAdapter(
        itemEventCallback,
        searchItemEventCallback,
        photoItemEventCallback,
        sharedPreferencesRepository
    )

    /**
     * Without write permission this only requests it with request code 0; this method does not
     * resume the download afterwards.
     */
    private fun downloadPhoto(photo: Photo, animationView: LottieAnimationView) {
        if (requireContext().hasWritePermission()) {
            (activity as BaseActivity).showDownloadADOrDonateDialog(
                photo
            ) {
                // Everything in this block runs only when the dialog invokes its callback, so the
                // toast, animation and download start together.
                context.toast(R.string.download_started)
                animateLongClickDownload(animationView)
                // The URL depends on the stored download quality, and the downloader setting then
                // chooses the route: "system" uses the download manager wrapper, any other value
                // queues a DownloadWorker job.
                val url = photo.getPhotoUrl(sharedPreferencesRepository.downloadQuality)
                if (sharedPreferencesRepository.downloader == "system") {
                    // The inject delegate is created inside the callback, so the wrapper is
                    // resolved from Koin on each download rather than held in a field.
                    inject<DownloadManagerWrapper>().value.downloadPhoto(url, photo.getFileName())
                } else {
                    DownloadWorker.enqueueDownload(
                        requireActivity().applicationContext,
                        DownloadAction.DOWNLOAD,
                        url,
                        photo.getFileName(),
                        photo.id
                    )
                }
            }
        } else {
            requestPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
        }
    }

    /**
     * Each call adds a new listener, which removes itself when the animation ends so repeated long
     * presses do not pile up listeners on the same view.
     */
    private fun animateLongClickDownload(animationView: LottieAnimationView) {
        animationView.visibility = View.VISIBLE
        animationView.playAnimation()
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                animationView.removeAnimatorListener(this)
                // Hides the view again, since it is shown only for the length of one play.
                animationView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    override val emptyStateTitle: String
        get() = getString(R.string.empty_state_title)

    /**
     * The empty state shows a title and an empty subtitle.
     */
    override val emptyStateSubtitle: String = ""

    /**
     * Reads the keyline dimension as whole pixels for the gap between list items.
     */
    override val itemSpacing: Int
        get() = resources.getDimensionPixelOffset(R.dimen.keyline_7)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after the base setup, so the list cannot be pulled to refresh.
        binding.swipeRefreshLayout.isEnabled = false
    }

    override fun observeEvents() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed,
        // which avoids duplicates when the view is recreated.
        sharedViewModel.categoryRefreshStateLiveData.observe(viewLifecycleOwner) {
            updateRefreshState(it)
        }
        sharedViewModel.categoryNetworkStateLiveData.observe(viewLifecycleOwner) {
            updateNetworkState(it)
        }
        sharedViewModel.categoryLiveData.observe(viewLifecycleOwner) {
            updatePagedList(it)
        }
    }

    /**
     * super is not called, so no base-class reaction to the new configuration runs.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Configuration changes are deliberately ignored here
    }

    companion object {
        /**
         * Takes no arguments, so the new fragment gets no bundle; all its data comes from the
         * shared view model.
         */
        fun newInstance(): CategoryAndSearchFragment {
            return CategoryAndSearchFragment()
        }
    }
}
