/*
 * Shows one photo's detail screen (the image, uploader, optional quote text, stats, tags, EXIF and
 * other photos by the same uploader) with actions to zoom, blur, like, collect, download and set
 * as wallpaper. A parcelled Photo or the details LiveData from the activity-scoped
 * PhotoDetailViewModel feeds setup() once, and each details emission feeds displayPhotoDetails().
 * A fragment-scoped UploaderViewModel loads the uploader's public profile, whose photos fill the
 * related list. Like and collect require an authorized user and otherwise show a toast and start
 * login. Many containers and labels forward their clicks to a button through performClick, so each
 * area acts like its button.
 */
package com.dornetec.resplash.ui.photo.detail

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MenuItem
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.LottieAnimationView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.data.user.model.BrowsePhotosHistory
import com.dornetec.resplash.databinding.ActivityPhotoDetailBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.main.MainViewModel
import com.dornetec.resplash.ui.photo.PhotoAdapter
import com.dornetec.resplash.ui.photo.detail.add.AddCollectionBottomSheet
import com.dornetec.resplash.ui.photo.zoom.PhotoZoomActivity
import com.dornetec.resplash.ui.search.SearchActivity
import com.dornetec.resplash.ui.uploader.UploaderActivity
import com.dornetec.resplash.ui.uploader.UploaderViewModel
import com.dornetec.resplash.ui.widget.recyclerview.SpacingItemDecoration
import com.dornetec.resplash.util.CustomTabsHelper
import com.dornetec.resplash.util.doOnApplyWindowInsets
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.loadProfilePicture
import com.dornetec.resplash.util.setAspectRatio
import com.dornetec.resplash.util.start2Login
import com.dornetec.resplash.util.toPrettyString
import com.dornetec.resplash.util.toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gyf.immersionbar.ImmersionBar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Serves as the callback for both the tag strip (onTagClick) and the related-photo list (photo,
 * user and long clicks).
 */
class PhotoDetailFragment : Fragment(R.layout.activity_photo_detail), TagAdapter.ItemEventCallback, PhotoAdapter.ItemEventCallback {

    /**
     * Koin's sharedViewModel resolves this from the host activity's scope, so its LiveData
     * outlives this fragment's view.
     */
    val viewModel by sharedViewModel<PhotoDetailViewModel>()
    /**
     * Scoped to this fragment; its userLiveData supplies the related photos.
     */
    private val uploaderViewModel by viewModel<UploaderViewModel>()
    val mainViewModel: MainViewModel by viewModel()
    /**
     * CreateMethod.BIND binds to the view already inflated from the layout passed to the Fragment
     * constructor, so it is usable only while that view exists.
     */
    val binding by viewBinding<ActivityPhotoDetailBinding>(CreateMethod.BIND)
    /**
     * Assigned first in onViewCreated because setup and every action read it; the cast throws if
     * the host is not a BaseActivity.
     */
    private lateinit var baseActivity: BaseActivity
    private lateinit var id: String

    companion object {
        const val EXTRA_PHOTO_ID = "extra_photo_id"
        const val EXTRA_PHOTO = "extra_photo"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setup(), which reads the quality preference and calls download and
        // wallpaper methods through it.
        baseActivity = requireActivity() as BaseActivity
        // Drop the top padding on these views
        binding.scrollView.doOnApplyWindowInsets { view, _, _ ->
            view.updatePadding(
                top = 0
            )
        }
        binding.constraintLayout.doOnApplyWindowInsets { view, _, _ ->
            view.updatePadding(
                top = 0
            )
        }
        binding.photoImageView.doOnApplyWindowInsets { view, _, _ ->
            view.updatePadding(
                top = 0
            )
        }

        // A parcelled Photo is shown at once; with just an id, setup() waits for the details.
        // id is assigned only when one of the two arguments is present.
        var photo: Photo? = arguments?.getParcelable(EXTRA_PHOTO)
        // When both arguments are present, the parcelled photo's id wins and the string argument
        // is ignored.
        val photoId: String? = arguments?.getString(EXTRA_PHOTO_ID)
        photo?.let {
            id = it.id
            setup(it)
        } ?: photoId?.let {
            id = it
        }
        // The observer runs on each emission. With only an id, the first emission triggers setup
        // and display, and later ones only display. With neither argument nothing is observed, and
        // the screen keeps its layout defaults.
        if (::id.isInitialized) viewModel.photoDetailsLiveData(id).observe(viewLifecycleOwner) { details ->
            if (photo == null) {
                // Assigning the captured photo makes later emissions skip setup, so listeners and
                // the history entry are not added again.
                photo = details
                setup(details)
            }
            displayPhotoDetails(details)
        }
        binding.toolbar.inflateMenu(R.menu.menu_photo_detail)
        // The toolbar's own menu is used, so its clicks are routed through the same handler as
        // options-menu items.
        binding.toolbar.setOnMenuItemClickListener(::onOptionsItemSelected)
        // Makes the status bar transparent with light icons so the photo shows behind it. init()
        // applies the settings.
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(false)
            init()
        }
        baseActivity.permissionRequests = 0
    }

    /**
     * Returns true for ids it consumes; any other id falls through to the Fragment default.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_show_description -> {
            showDescriptionDialog()
            true
        }
        R.id.action_open_in_browser -> {
            openPhotoInBrowser()
            true
        }
        R.id.action_share -> {
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setup(photo: Photo) {
        // The URL depends on the user's load-quality preference. The zoom screen and the history
        // entry both get this value.
        val photoUrl = photo.getPhotoUrl(baseActivity.sharedPreferencesRepository.loadQuality)
        // Sizes the view from the photo's own dimensions before loading, e.g. 4000×6000 gives a
        // 2:3 frame.
        binding.photoImageView.setAspectRatio(photo.width, photo.height)
        binding.photoImageView.loadPhotoUrlWithBlurHash(photoUrl, photo)
        binding.photoImageView.setOnClickListener {
            val intent = Intent(baseActivity, PhotoZoomActivity::class.java).apply {
                putExtra("extra_photo_url", photoUrl)
            }
            startActivity(intent)
        }

        // With no user, the uploader row keeps its layout defaults and has no click handler.
        photo.user?.let { user ->
            binding.userTextView.text = user.name ?: getString(R.string.unknown)
            binding.userImageView.loadProfilePicture(user)
            binding.userContainer.setOnClickListener { onUserClick(user) }
        }

        // The quote block is shown only when the photo has text and is hidden otherwise.
        photo.text?.let { text ->
            binding.textContainer.visibility = View.VISIBLE
            binding.monthTextView.text = text.monthAndYear ?: ""
            binding.dayTextView.text = text.day ?: ""
            // The Kotlin literal "\\n" is a backslash followed by n, so stored two-character
            // sequences become real line breaks.
            binding.contentTextView.text = text.content?.replace("\\n", "\n") ?: ""
            // authorName falls back to worksName. With authorName null and worksName "X" the line
            // reads "-- X", and with both null it is left empty.
            val authorName =
                text.authorName ?: text.worksName ?: ""
            binding.authorNameTextView.text = if (authorName != "") {
                "-- $authorName"
            } else {
                ""
            }
        } ?: run {
            binding.textContainer.visibility = View.GONE
        }

        // Records a history entry once per view creation, on whichever path calls setup.
        addBrowsePhotoHistory(photo)

        // The blur screen receives the whole parcelled photo, not just the URL.
        binding.qingButton.setOnClickListener {
            val intent = Intent(baseActivity, PhotoBlurActivity::class.java).apply {
                putExtra("extra_photo", photo)
            }
            startActivity(intent)
        }
        binding.qingContainer.setOnClickListener {
            binding.qingButton.performClick()
        }
        binding.qingTextView.setOnClickListener {
            binding.qingButton.performClick()
        }

        // likeButton gets its own listener only in displayPhotoDetails, so these forwarders do
        // nothing until details arrive.
        binding.likeContainer.setOnClickListener {
            binding.likeButton.performClick()
        }
        binding.likeTextView.setOnClickListener {
            binding.likeButton.performClick()
        }

        // With text, snapshots of the image and the quote block go along so the saved result
        // includes the rendered text. drawToBitmap throws if the view has not been laid out.
        binding.downloadButton.setOnClickListener {
            photo.text?.let {
                // 同时下载图片和文字
                val imageBitmap = binding.photoImageView.drawToBitmap()
                val textBitmap = binding.textContainer.drawToBitmap()
                baseActivity.downloadPhoto(
                    photo,
                    imageBitmap,
                    textBitmap
                )
            } ?: baseActivity.downloadPhoto(photo)
        }
        binding.downloadContainer.setOnClickListener {
            binding.downloadButton.performClick()
        }
        binding.downloadTextView.setOnClickListener {
            binding.downloadButton.performClick()
        }

        // Same split as download: only a text snapshot is added, while the image itself comes from
        // the photo.
        binding.setAsWallpaperButton.setOnClickListener {
            photo.text?.let {
                val textBitmap = binding.textContainer.drawToBitmap()
                baseActivity.setWallpaper(
                    photo,
                    binding.coordinatorLayout,
                    textBitmap
                )
            } ?: run {
                baseActivity.setWallpaper(photo, binding.coordinatorLayout)
            }
        }

        binding.wallpaperContainer.setOnClickListener {
            binding.setAsWallpaperButton.performClick()
        }
        binding.setAsWallpaperButton.show()
    }

    /**
     * Runs on every details emission and rebinds all detail views from the latest Photo.
     */
    private fun displayPhotoDetails(photo: Photo) {
        // One fallback instance is reused for every missing statistic.
        val unknown = SpannableStringBuilder(getString(R.string.unknown))

        binding.viewValueTextView.text = photo.views?.let {
            SpannableStringBuilder().append(it.toPrettyString())
        } ?: unknown

        binding.downloadsValueTextView.text = photo.downloads?.let {
            SpannableStringBuilder().append(it.toPrettyString())
        } ?: unknown

        binding.sizeValueTextView.text = photo.size?.let {
            SpannableStringBuilder().append(it.toPrettyString())
        } ?: unknown

        // Width and height are non-null, so dimensions never fall back to unknown, e.g. "4000 ×
        // 6000".
        binding.dimensionsValueTextView.text =
            SpannableStringBuilder("${photo.width} × ${photo.height}")

        // Horizontal tag strip. Each call builds a new adapter with the latest tags, and clicks
        // come back to onTagClick.
        with(binding.tagRecyclerView) {
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(context, R.dimen.keyline_6, LinearLayoutManager.HORIZONTAL))
            this.layoutManager = layoutManager
            TagAdapter(this@PhotoDetailFragment).also {
                it.submitList(photo.tags)
                adapter = it
            }
        }

        // The bookmark icon is filled when the id list is non-empty. A null value is treated as
        // empty.
        viewModel.currentUserCollectionIds.observe(viewLifecycleOwner) {
            setCollectButtonState(it ?: emptyList())
        }

        binding.collectButton.setOnClickListener {
            if (viewModel.isUserAuthorized()) {
                // The sheet receives only the photo id and is shown on the activity's fragment
                // manager.
                AddCollectionBottomSheet.newInstance(photo.id).show(
                    baseActivity.supportFragmentManager,
                    AddCollectionBottomSheet.TAG
                )
            } else {
                baseActivity.toast(R.string.need_to_log_in)
                baseActivity.start2Login()
            }
        }
        binding.collectContainer.setOnClickListener {
            binding.collectButton.performClick()
        }
        binding.collectTextView.setOnClickListener {
            binding.collectButton.performClick()
        }

        // The EXIF list is rebuilt from the whole photo on each emission.
        binding.exifRecyclerView.adapter = ExifAdapter(baseActivity).apply { setExif(photo) }
        // This fragment is the callback, so related-item clicks land in onPhotoClick, onUserClick
        // and onLongClick below.
        val relatedPhotoAdapter = RelatedPhotoAdapter(this, baseActivity.sharedPreferencesRepository)
        binding.relatedRecyclerView.adapter = relatedPhotoAdapter
        // The profile's photos carry no user: each is the uploader's.
        uploaderViewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            relatedPhotoAdapter.submitList(user.photos?.filter { it.id != photo.id }?.map { it.copy(user = user) })
        }
        // Starts the profile fetch whose result reaches the userLiveData observer above. With no
        // user, the related list stays empty.
        photo.user?.let { uploaderViewModel.getUploadPublicProfile(it.id) }

        // The initial heart comes from the server-side liked_by_user flag.
        setLikeButtonState(photo.liked_by_user)

        binding.likeButton.setOnClickListener {
            if (viewModel.isUserAuthorized()) {
                // Optimistic toggle: the request is issued and the local flag and icon flip at
                // once, without waiting for a result. For example, false calls likePhoto, then the
                // flag becomes true and the heart is filled.
                if (photo.liked_by_user) viewModel.unlikePhoto(photo.id)
                else viewModel.likePhoto(photo.id)

                photo.liked_by_user = !photo.liked_by_user
                setLikeButtonState(photo.liked_by_user)
            } else {
                baseActivity.toast(R.string.need_to_log_in)
                baseActivity.start2Login()
            }
        }
    }

    /**
     * The tapped tag becomes the search screen's query.
     */
    override fun onTagClick(tag: String) {
        Intent(baseActivity, SearchActivity::class.java).apply {
            putExtra("extra_search_query", tag)
        }.also {
            startActivity(it)
        }
    }

    private fun setFollowButtonState(followedByUser: Boolean) {
        binding.followUserImageView.setImageResource(if (followedByUser) R.drawable.ic_following_user_24dp else R.drawable.ic_follow_user_24dp)
    }

    private fun setLikeButtonState(likedByUser: Boolean) {
        binding.likeButton.setImageResource(if (likedByUser) R.drawable.ic_favorite_filled_24dp else R.drawable.ic_favorite_border_24dp)
    }

    /**
     * Any non-empty id list gives the filled icon; the list's contents are not inspected.
     */
    private fun setCollectButtonState(currentUserCollectionIds: List<String>) {
        binding.collectButton.setImageResource(
            if (currentUserCollectionIds.isNotEmpty()) R.drawable.ic_bookmark_filled_24dp else R.drawable.ic_bookmark_border_24dp
        )
    }

    /**
     * Reads the latest cached details value without observing, so before the first emission the
     * description is null.
     */
    private fun showDescriptionDialog() {
        val description = viewModel.photoDetailsLiveData(id).value?.description
        MaterialAlertDialogBuilder(baseActivity)
            .setMessage(description)
            .show()
    }

    private fun openPhotoInBrowser() {
        // Does nothing if details, links or the html link are absent. The tab is themed from the
        // user's theme preference.
        viewModel.photoDetailsLiveData(id).value?.links?.html?.let {
            val uri = Uri.parse(it)
            CustomTabsHelper.openCustomTab(baseActivity, uri, baseActivity.sharedPreferencesRepository.theme)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCollectedClick(photo: Photo, action: () -> Unit) {
    }

    override fun onLikedClick(photo: Photo, action: () -> Unit) {
    }

    /**
     * Both id and parcel are passed, so the new screen renders at once through the parcel path and
     * still observes details.
     */
    override fun onPhotoClick(photo: Photo) {
        val intent = Intent(baseActivity, PhotoDetailActivity::class.java).apply {
            putExtra(PhotoDetailFragment.EXTRA_PHOTO_ID, photo.id)
            putExtra(PhotoDetailFragment.EXTRA_PHOTO, photo)
        }
        startActivity(intent)
    }

    /**
     * The uploader screen receives the whole parcelled User.
     */
    override fun onUserClick(user: User) {
        Intent(baseActivity, UploaderActivity::class.java).apply {
            putExtra("extra_user", user)
        }.also {
            startActivity(it)
        }
    }

    /**
     * Long press on a related item starts the same download split as the download button, keyed on
     * whether the pressed photo has text.
     */
    override fun onLongClick(photo: Photo, animationView: LottieAnimationView) {
        photo.text?.let {
            // 同时下载图片和文字
            val imageBitmap = binding.photoImageView.drawToBitmap()
            val textBitmap = binding.textContainer.drawToBitmap()
            baseActivity.downloadPhoto(
                photo,
                imageBitmap,
                textBitmap
            )
        } ?: baseActivity.downloadPhoto(photo)
    }

    override fun onDownloadClick(photo: Photo, imageBitmap: Bitmap, textBitmap: Bitmap) {
        TODO("Not yet implemented")
    }

    /**
     * Stores a "photo" entry holding the same quality-dependent URL the image view loaded, plus
     * size and blur hash.
     */
    private fun addBrowsePhotoHistory(photo: Photo) {
        val photoUrl = photo.getPhotoUrl(
            baseActivity.sharedPreferencesRepository.loadQuality
        )

        // Missing user fields are stored as empty strings. date is epoch milliseconds.
        baseActivity.meViewModel.addToBrowsePhotosHistory(BrowsePhotosHistory(
            photo_id = photo.id,
            user_id = photo.user?.id ?: "",
            name = photo.user?.name ?: "",
            profile_picture = photo.user?.profile_image ?: "",
            thumbnail_url = photoUrl,
            width = photo.width,
            height = photo.height,
            blur_hash = photo.blur_hash,
            date = System.currentTimeMillis(),
            type = "photo"
        ))
    }
}
