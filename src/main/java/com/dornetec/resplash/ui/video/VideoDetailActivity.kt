/*
 * Shows one video page. The launching intent carries a video, a cover photo or a bare video id,
 * and onCreate fills the header from whichever of these is already at hand. It then observes the
 * view model's details for that id to finish the page. A Media3 ExoPlayer is built once in
 * onCreate and given a URL through setVideoUrl, taken from the intent's video at once or from the
 * loaded details otherwise; it hides the cover photo when it becomes ready. Like, follow and
 * collect go through the view models, with icons flipped locally. The player pauses in onStop,
 * resumes its play flag in onStart and is released in onDestroy.
 */
package com.dornetec.resplash.ui.video

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.LottieAnimationView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.data.user.model.BrowsePhotosHistory
import com.dornetec.resplash.data.video.model.Video
import com.dornetec.resplash.databinding.ActivityVideoDetailBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.photo.detail.TagAdapter
import com.dornetec.resplash.ui.search.SearchActivity
import com.dornetec.resplash.ui.uploader.UploaderActivity
import com.dornetec.resplash.ui.widget.recyclerview.SpacingItemDecoration
import com.dornetec.resplash.util.CustomTabsHelper
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.getVideoUrl
import com.dornetec.resplash.util.getScreenWidth
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.loadProfilePicture
import com.dornetec.resplash.util.setAspectRatio
import com.dornetec.resplash.util.doOnApplyWindowInsets
import com.dornetec.resplash.util.setupActionBar
import com.dornetec.resplash.util.toast
import com.dornetec.resplash.util.start2Login
import com.dornetec.resplash.util.toPrettyString
import com.dornetec.resplash.util.error
import com.dornetec.resplash.util.needShowDonateDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gyf.immersionbar.ImmersionBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the callback for both the tag adapter and the video adapter, so tag chips open a search
 * and video items open another instance of this screen.
 */
class VideoDetailActivity : BaseActivity(R.layout.activity_video_detail), TagAdapter.ItemEventCallback,
    VideoAdapter.ItemEventCallback {
    /**
     * Nullable because releasePlayer clears it; every use goes through a safe call.
     */
    private var player: ExoPlayer? = null
    private lateinit var playerView: PlayerView
    /**
     * Starts true, so the first prepared item plays on its own; onStop and releasePlayer copy the
     * player's current flag back into it.
     */
    private var playWhenReady = true
    /**
     * Together with playbackPosition, this is the seek target applied in setVideoUrl; both stay 0
     * until releasePlayer records the player's index and position.
     */
    private var currentWindow = 0
    private var playbackPosition: Long = 0

    override val viewModel by viewModel<VideoDetailViewModel>()
    override val binding by viewBinding<ActivityVideoDetailBinding>(CreateMethod.BIND)

    /**
     * Assigned only when the intent yields an id; otherwise the activity finishes, so the menu
     * actions that read it run only after it is set.
     */
    private lateinit var id: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar(R.id.toolbar) {
            setTitle("")
            setDisplayHomeAsUpEnabled(true)
        }

        // Top padding is forced to 0 on each insets pass, so this content draws under the
        // transparent status bar set up by ImmersionBar below.
        binding.scrollView.doOnApplyWindowInsets { view, _, _ ->
            view.updatePadding(top = 0)
        }

        binding.constraintLayout.doOnApplyWindowInsets { view, _, _ ->
            view.updatePadding(top = 0)
        }

        val video = intent.getParcelableExtra<Video>(EXTRA_VIDEO)
        val photo = intent.getParcelableExtra<Photo>(EXTRA_PHOTO)
        val videoId = intent.getStringExtra(EXTRA_VIDEO_ID)
        // setupViews must run first: hideSystemUI and initializePlayer both touch the lateinit
        // playerView and would throw if it were still unset.
        setupViews()
        hideSystemUI()
        initializePlayer()

        // Each branch yields Unit when an id was found and null otherwise, so the let block runs
        // for a video or an id, and run finishes the activity when neither extra is present, even
        // if a photo was passed.
        when {
            video != null -> {
                id = video.id
                Unit
            }
            videoId != null -> {
                id = videoId
                Unit
            }
            else -> null
        }?.let {
            // An intent video supplies its cover, user, URL and size at once; a photo alone
            // supplies only the header and size, and the URL has to wait for the loaded details.
            if (video != null) {
                setup(video.cover_photo, video.user)
                setVideoUrl(video)
                setPlayerSize(video.width, video.height)
            } else if (photo != null) {
                setup(photo, photo.user)
                setPlayerSize(photo.width, photo.height)
            }

            // setVideoUrl is called from the details only when no video came in the intent, since
            // that video's URL was already set above; displayPhotoDetails runs on every emission.
            viewModel.videoDetailsLiveData(id).observe(this) { details ->
                if (video == null) {
                    setVideoUrl(details)
                }
                displayPhotoDetails(details!!)
            }
        } ?: run {
            finish()
        }

        ImmersionBar.with(this, false)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .init()
        // Set to 0 on every create.
        permissionRequests = 0
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_photo_detail, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_show_description -> {
                showDescriptionDialog()
                true
            }
            R.id.action_open_in_browser -> {
                openPhotoInBrowser()
                true
            }
            R.id.action_share -> {
                sharePhoto()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setup(photo: Photo, user: User?) {
        with(binding) {
            // The image URL depends on the quality stored in preferences, so the same photo can
            // load at a different size for another setting.
            val photoUrl = photo.getPhotoUrl(sharedPreferencesRepository.loadQuality)
            photoView.loadPhotoUrlWithBlurHash(photoUrl, photo)
            user?.let {
                userTextView.text = user.name ?: getString(R.string.unknown)
                userImageView.loadProfilePicture(user)
            }
            // Each counter shows its pretty-printed value, or the unknown string when the field is
            // null.
            viewValueTextView.text = SpannableStringBuilder().append(photo.views?.toPrettyString() ?: SpannableStringBuilder(getString(R.string.unknown)))
            downloadsValueTextView.text = SpannableStringBuilder().append(photo.downloads?.toPrettyString() ?: SpannableStringBuilder(getString(R.string.unknown)))
            sizeValueTextView.text = SpannableStringBuilder().append(photo.size?.toPrettyString() ?: SpannableStringBuilder(getString(R.string.unknown)))
            dimensionsValueTextView.text = SpannableStringBuilder("${photo.width} × ${photo.height}")
        }
    }

    internal fun displayPhotoDetails(video: Video) {
        with(binding) {
            // Rebuilds the options menu now that details exist for the description, browser and
            // share actions.
            invalidateOptionsMenu()
            video.user?.let { user ->
                userContainer.setOnClickListener {
                    startActivity(Intent(this@VideoDetailActivity, UploaderActivity::class.java).apply {
                        putExtra("extra_user", user)
                    })
                }
                // A null followed flag shows the not-following icon.
                setFollowButtonState(user.followed_by_user ?: false)
                followUserImageView.setOnClickListener {
                    if (meViewModel.isUserLoggedIn()) {
                        // The captured user object is read and then changed in place, so a second
                        // tap sees the flipped flag and sends the opposite request.
                        if (user.followed_by_user == true) {
                            meViewModel.unfollowAUser(user.id)
                        } else {
                            meViewModel.followAUser(user.id)
                        }
                        // The flip happens locally, right after the request is sent, without
                        // waiting for a result. A null flag was a follow, so it becomes followed.
                        user.followed_by_user = user.followed_by_user != true
                        setFollowButtonState(user.followed_by_user ?: false)
                    } else {
                        toast(R.string.need_to_log_in)
                        start2Login()
                    }
                }
            }
        }

        // Lays the video's tags out as a horizontal list spaced by the keyline_6 dimension; each
        // tag click comes back through onTagClick.
        with(binding.tagRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(context, R.dimen.keyline_6, LinearLayoutManager.HORIZONTAL))
            adapter = TagAdapter(this@VideoDetailActivity).apply {
                submitList(video.tags)
            }
        }

        with(binding) {
            // Any non-empty list of collection ids shows the filled bookmark; a null list counts
            // as empty.
            viewModel.currentUserCollectionIds.observe(this@VideoDetailActivity) { collections ->
                setCollectButtonState(collections ?: emptyList())
            }
            collectButton.setOnClickListener {
                // Collecting needs an authorized user; otherwise the user is told to log in and
                // sent to the login screen.
                if (viewModel.isUserAuthorized()) {
                    AddVideoCollectionBottomSheet.newInstance(video.id).show(
                        supportFragmentManager, AddVideoCollectionBottomSheet.TAG
                    )
                } else {
                    toast(R.string.need_to_log_in)
                    start2Login()
                }
            }

            // The container and label forward their clicks to the button, so the whole area acts
            // as one button.
            collectContainer.setOnClickListener { collectButton.performClick() }
            collectTextView.setOnClickListener { collectButton.performClick() }

            setLikeButtonState(video.liked_by_user ?: false)

            likeButton.setOnClickListener {
                if (viewModel.isUserAuthorized()) {
                    // As with follow, video is the object the details emitted, so the flag flipped
                    // below decides the next request.
                    if (video.liked_by_user == true) {
                        viewModel.unlikeVideo(video.id)
                    } else {
                        viewModel.likeVideo(video.id)
                    }
                    // Same local flip as for follow. A null liked_by_user was a like, so it
                    // becomes liked.
                    video.liked_by_user = video.liked_by_user != true
                    setLikeButtonState(video.liked_by_user ?: false)
                } else {
                    toast(R.string.need_to_log_in)
                    start2Login()
                }
            }
            likeContainer.setOnClickListener { likeButton.performClick() }
            likeTextView.setOnClickListener { likeButton.performClick() }

            downloadButton.setOnClickListener { downloadVideo(video) }
            downloadContainer.setOnClickListener { downloadButton.performClick() }
            downloadTextView.setOnClickListener { downloadButton.performClick() }
        }

        // Records the cover photo in browse history, tagged as a video entry.
        addBrowsePhotoHistory(video.cover_photo)
    }

    override fun onTagClick(tag: String) {
        startActivity(Intent(this, SearchActivity::class.java).apply {
            putExtra("extra_search_query", tag)
        })
    }

    private fun setFollowButtonState(followedByUser: Boolean) {
        binding.followUserImageView.setImageResource(
            if (followedByUser) R.drawable.ic_following_user_24dp else R.drawable.ic_follow_user_24dp
        )
    }

    private fun setLikeButtonState(likedByUser: Boolean) {
        binding.likeButton.setImageResource(
            if (likedByUser) R.drawable.ic_favorite_filled_24dp else R.drawable.ic_favorite_border_24dp
        )
    }

    private fun setCollectButtonState(currentUserCollectionIds: List<String>) {
        binding.collectButton.setImageResource(
            if (currentUserCollectionIds.isNotEmpty()) {
                R.drawable.ic_bookmark_filled_24dp
            } else {
                R.drawable.ic_bookmark_border_24dp
            }
        )
    }

    private fun showDescriptionDialog() {
        // Reads the details' current value, so before they load the description is null and the
        // dialog has no message.
        val description = viewModel.videoDetailsLiveData(id).value?.description
        MaterialAlertDialogBuilder(this).setMessage(description).show()
    }

    private fun openPhotoInBrowser() {
        // Does nothing while the details, their links or the html link are null.
        val htmlLink = viewModel.videoDetailsLiveData(id).value?.links?.html
        htmlLink?.let {
            CustomTabsHelper.openCustomTab(
                context = this,
                uri = Uri.parse(htmlLink),
                theme = sharedPreferencesRepository.theme
            )
        }
    }

    private fun sharePhoto() {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            // Shares the raw URL as text and the description as the title; both are null until the
            // details have loaded.
            putExtra(Intent.EXTRA_TEXT, viewModel.videoDetailsLiveData(id).value?.urls?.raw)
            putExtra(Intent.EXTRA_TITLE, viewModel.videoDetailsLiveData(id).value?.description)
        }
        startActivity(Intent.createChooser(shareIntent, null))
    }

    override fun onVideoClick(video: Video) {
        // Passes both the id and the full video, so the new screen takes the video branch in
        // onCreate and can set the URL at once.
        startActivity(Intent(this, VideoDetailActivity::class.java).apply {
            putExtra(EXTRA_VIDEO_ID, video.id)
            putExtra(EXTRA_VIDEO, video)
        })
    }

    override fun onUserClick(user: User) {
        startActivity(Intent(this, UploaderActivity::class.java).apply {
            putExtra("extra_user", user)
        })
    }

    /**
     * A long press downloads the video directly; the animation view is not used.
     */
    override fun onLongClick(video: Video, animationView: LottieAnimationView) {
        downloadVideo(video)
    }

    private fun addBrowsePhotoHistory(photo: Photo) {
        val photoUrl = photo.getPhotoUrl(sharedPreferencesRepository.loadQuality)
        // Missing user fields are stored as empty strings, and the entry is stamped with the
        // current time in milliseconds.
        meViewModel.addToBrowsePhotosHistory(
            BrowsePhotosHistory(
                photo.id,
                photo.user?.id ?: "",
                photo.user?.name ?: "",
                photo.user?.profile_image ?: "",
                photoUrl,
                photo.width,
                photo.height,
                photo.blur_hash,
                System.currentTimeMillis(),
                "video"
            )
        )
    }

    private fun setupViews() {
        playerView = findViewById(R.id.player_view)
    }

    private fun createHeaders(): Map<String, String> {
        return emptyMap()
    }

    private fun initializePlayer() {
        // Any headers from createHeaders are sent as default request properties on every HTTP
        // request.
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setDefaultRequestProperties(createHeaders())
        // DefaultDataSource serves local and other schemes itself and hands network URIs to the
        // HTTP factory above.
        val dataSourceFactory =
            DefaultDataSource.Factory(this, httpDataSourceFactory)
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .build()
            .also {
                it.addListener(object : Player.Listener{
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        when (playbackState) {
                            // Each state change and playback error passes a fixed message to the
                            // imported error helper.
                            Player.STATE_BUFFERING -> error("缓冲。。。")
                            Player.STATE_READY -> {
                                error("播放。。。")
                                // The cover photo stays visible over the player until the first
                                // ready state, then is hidden so the video shows in its place.
                                binding.photoView.isVisible = false
                            }
                            Player.STATE_ENDED -> error("播放完成。。。")
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        error("播放错误。。。")
                    }
                })
            }
        // Playback controls do not pop up on their own when playback starts; they appear only on
        // user interaction.
        playerView.controllerAutoShow = false
        playerView.player = player
    }

    internal fun setVideoUrl(video: Video?) {
        // Returns early without touching the player when the video is null or has no URL for the
        // stored video quality, leaving the cover photo in view.
        val videoSource = video?.getVideoUrl(sharedPreferencesRepository.loadVideoQuality)

        videoSource?.let { url ->
            error(url)
            // The MIME type is set explicitly so the player picks the matching source type instead
            // of guessing from the URI.
            val mediaItem = MediaItem.Builder().setUri(Uri.parse(url)).setMimeType(getMimeType(url)).build()
            player?.setMediaItem(mediaItem)
            // Restore playback position or start anew based on resume state
            player?.playWhenReady = playWhenReady
            // The play flag and seek target must be set before prepare so the restored position
            // and state apply from the first load.
            player?.seekTo(currentWindow, playbackPosition)
            player?.prepare()
        }
    }

    private fun getMimeType(url: String): String {
        // Checks are substring matches in order, so "clip.mp4?sig=x" maps to MP4 and a URL
        // containing both ".mp4" and ".m3u8" also maps to MP4.
        return when {
            url.contains(".mp4") -> MimeTypes.VIDEO_MP4
            url.contains(".m3u8") -> MimeTypes.APPLICATION_M3U8
            url.contains(".mpd") -> MimeTypes.APPLICATION_MPD
            else -> "2"
        }
    }

    private fun releasePlayer() {
        // The position, item index and play flag are read before release, since the player cannot
        // report them afterwards.
        player?.let {
            playbackPosition = it.currentPosition
            currentWindow = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
        player = null
    }

    private fun hideSystemUI() {
        // Lets the window draw behind the system bars, then hides them; a swipe shows them only
        // for a while.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, playerView).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
    override fun onStart() {
        super.onStart()
        // Playback goes on as onStop left it.
        player?.playWhenReady = playWhenReady
        // Above API 23 the player view resumes in onStart and pauses in onStop; at or below it,
        // onResume and onPause do this, so each pair fires once per cycle.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView.onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // Also resumes the view when the player is null, on any API level.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            playerView.onResume()
        }
        // Checks whether to show the donate dialog for the video screen on each resume.
        needShowDonateDialog("video")
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            playerView.onPause()
        }
    }

    override fun onStop() {
        super.onStop()
        // Out of sight, the video does not play on; whether it was playing is kept for onStart.
        player?.let { playWhenReady = it.playWhenReady; it.pause() }
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only here, so it lives, paused, across onStop/onStart until the
        // activity is destroyed.
        releasePlayer()
    }

    /**
     * Example: a 1080-pixel-wide screen and a 1920 × 1080 video give 1920/1080 ≈ 1.778 and a
     * height of 1080 / 1.778 ≈ 607 pixels. A height of 0 makes the ratio infinite and the player
     * height 0.
     */
    private fun setPlayerSize(width: Int, height: Int) {
        val screenWidth = getScreenWidth()
        val newHeight = (screenWidth / (width.toFloat() / height)).toInt()
        // The cast assumes the player view sits in a FrameLayout; any other parent type throws
        // ClassCastException.
        playerView.layoutParams = (playerView.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = FrameLayout.LayoutParams.MATCH_PARENT
            this.height = newHeight
        }
        // The cover photo gets the same aspect ratio, so it fills the same area until playback
        // replaces it.
        binding.photoView.setAspectRatio(width, height)
    }

    companion object {
        /**
         * Intent keys read in onCreate; EXTRA_VIDEO and EXTRA_VIDEO_ID are also written by
         * onVideoClick.
         */
        const val EXTRA_PHOTO = "extra_photo"
        const val EXTRA_VIDEO = "extra_video"
        const val EXTRA_VIDEO_ID = "extra_video_id"
    }
}
