/*
 * Shows one video on a detail screen, with a still photo as placeholder until ExoPlayer is ready,
 * then wires like, follow, collect, download and tag actions to the loaded Video. onCreate takes
 * either a Photo extra or a video id, fills the stats at once from the Photo if there is one, then
 * observes the video details; each emission gives the player its URL and binds the buttons to that
 * Video. The player is built once in onCreate and released in onDestroy. playWhenReady,
 * currentWindow and playbackPosition carry playback state from releasePlayer and onStop into
 * setVideoUrl and onStart. PlayerView is resumed and paused in onStart/onStop above API 23 and in
 * onResume/onPause at or below it.
 */
package com.dornetec.resplash.ui.video

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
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
import com.dornetec.resplash.ui.photo.detail.PhotoDetailViewModel
import com.dornetec.resplash.ui.photo.detail.TagAdapter
import com.dornetec.resplash.ui.search.SearchActivity
import com.dornetec.resplash.ui.uploader.UploaderActivity
import com.dornetec.resplash.ui.widget.recyclerview.SpacingItemDecoration
import com.dornetec.resplash.util.CustomTabsHelper
import com.dornetec.resplash.util.error
import com.dornetec.resplash.util.getPhotoUrl
import com.dornetec.resplash.util.getVideoUrl
import com.dornetec.resplash.util.doOnApplyWindowInsets
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.loadProfilePicture
import com.dornetec.resplash.util.screenWidth
import com.dornetec.resplash.util.setAspectRatio
import com.dornetec.resplash.util.setupActionBar
import com.dornetec.resplash.util.start2Login
import com.dornetec.resplash.util.toast
import com.dornetec.resplash.util.toPrettyString
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gyf.immersionbar.ImmersionBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the callback for tag chips and for video items, so tag taps open a search and video taps
 * open another instance of this screen.
 */
class VideoPhotoDetailActivity : BaseActivity(R.layout.activity_video_detail),
    TagAdapter.ItemEventCallback, VideoAdapter.ItemEventCallback {

    /**
     * Supplies isUserAuthorized for the collect and like buttons; the follow button checks the
     * inherited meViewModel instead.
     */
    override val viewModel: PhotoDetailViewModel by viewModel()
    private val videoViewModel: VideoDetailViewModel by viewModel()

    override val binding: ActivityVideoDetailBinding
            by viewBinding(
                CreateMethod.BIND,
            )

    /**
     * Nullable because releasePlayer sets it to null; every use goes through ?. so calls after
     * release do nothing.
     */
    private var player: ExoPlayer? = null
    private lateinit var playerView: PlayerView
    /**
     * Saved by releasePlayer and onStop and applied again in setVideoUrl and onStart; it starts
     * true, so the first video plays as soon as it is ready.
     */
    private var playWhenReady = true
    /**
     * Together with playbackPosition, this is the media item index and millisecond position that
     * setVideoUrl seeks to before prepare; both start at the beginning.
     */
    private var currentWindow = 0
    private var playbackPosition = 0L
    /**
     * Assigned only in onCreate's when, from the Photo extra first and otherwise from the video
     * id; the menu actions read it to fetch the current video value.
     */
    private lateinit var id: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar(R.id.toolbar) {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }
        // Top padding is forced to 0 on each insets pass, so the content runs under the
        // transparent status bar instead of below it.
        binding.scrollView.doOnApplyWindowInsets { view, _, _ ->
            view.updatePadding(top = 0)
        }

        binding.constraintLayout.doOnApplyWindowInsets { view, _, _ ->
            view.updatePadding(top = 0)
        }

        // When both extras are present, the Photo's id wins over EXTRA_VIDEO_ID.
        val photo = intent.getParcelableExtra<Photo>(EXTRA_PHOTO)
        val videoId = intent.getStringExtra(EXTRA_VIDEO_ID)
        // setupViews must come first: hideSystemUI and initializePlayer both read the lateinit
        // playerView and would throw if it were unset.
        this.setupViews()
        hideSystemUI()
        initializePlayer()
        val hasId = when {
            photo != null -> {
                id = photo.id
                true
            }
            videoId != null -> {
                id = videoId
                true
            }
            else -> false
        }
        // With neither extra the activity finishes; the player made above is still released in
        // onDestroy.
        if (hasId) {
            // With a Photo extra the image, stats and player height appear before the network
            // details arrive.
            photo?.let {
                setup(photo, photo.user)
                setPlayerSize(photo.width, photo.height)
            }

            // On each emission the player gets the video URL; with no Photo extra, the header
            // comes from cover_photo and the player size from the video's own width and height.
            videoViewModel.videoDetailsLiveData(id).observe(this) {
                setVideoUrl(it)
                if (photo == null){
                    setup(it.cover_photo, it.user)
                    setPlayerSize(it.width, it.height)
                }
                setVideoUrl(it)
                displayPhotoDetails(it)

            }
        } else {
            finish()
        }

        // Transparent status bar with light icons, drawn over the full-bleed video.
        ImmersionBar.with(this,false).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(false)
            init()
        }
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
            R.id.action_open_in_browser -> {
                openPhotoInBrowser()
                true
            }
            R.id.action_share -> {
                sharePhoto()
                true
            }
            R.id.action_show_description -> {
                showDescriptionDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Loads the photo at the saved quality, fills the uploader row when there is a user, and shows
     * each missing count as the localized "unknown" text. It also records a history entry, so in
     * the video-id path this happens again on every emission.
     */
    private fun setup(photo: Photo, user: User?) {
        val photoUrl = photo.getPhotoUrl(sharedPreferencesRepository.loadQuality)
        binding.photoView.loadPhotoUrlWithBlurHash(photoUrl, photo)

        user?.let {
            binding.userTextView.text = it.name ?: getString(R.string.unknown)
            binding.userImageView.loadProfilePicture(it)
        }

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

        // Width and height are not nullable here, e.g. "1920 × 1080".
        binding.dimensionsValueTextView.text =
            SpannableStringBuilder("${photo.width} × ${photo.height}")

        addBrowsePhotoHistory(photo)
    }

    /**
     * Every click handler closes over the given Video, so the like and follow toggles change that
     * object's flags, and later taps read the changed values.
     */
    private fun displayPhotoDetails(video: Video) {
        invalidateOptionsMenu()

        val unknown = SpannableStringBuilder(getString(R.string.unknown))
        // A duration of 30 becomes its pretty string followed by "S"; null gives "unknown".
        binding.durationValueTextView.text = video.duration?.let {
            SpannableStringBuilder().append(it.toPrettyString()+"S")
        } ?: unknown

        // When there is no user, the follow button and uploader row get no listener and keep their
        // current state.
        video.user?.let { user ->
            binding.userContainer.setOnClickListener {
                val intent = Intent(this, UploaderActivity::class.java).apply {
                    putExtra("extra_user", user)
                }
                startActivity(intent)
            }
            setFollowButtonState(user.followed_by_user ?: false)
            binding.followUserImageView.setOnClickListener {
                if (meViewModel.isUserLoggedIn()) {
                    // Unfollow only when the flag is exactly true; false or null sends a follow.
                    if (user.followed_by_user == true) {
                        meViewModel.unfollowAUser(user.id)
                    } else {
                        meViewModel.followAUser(user.id)
                    }
                    // Optimistic toggle: the icon flips without waiting for the request. A null
                    // flag was a follow, so it becomes followed.
                    user.followed_by_user = user.followed_by_user != true
                    setFollowButtonState(user.followed_by_user ?: false)
                } else {
                    toast(R.string.need_to_log_in)
                    start2Login(this)
                }
            }
        }

        binding.tagRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(context, R.dimen.keyline_6, LinearLayoutManager.HORIZONTAL))
            adapter = TagAdapter(this@VideoPhotoDetailActivity).apply {
                submitList(video.tags)
            }
        }

        // The bookmark is filled when the user has at least one collection for this video and
        // outlined for an empty or null list.
        videoViewModel.currentUserCollectionIds.observe(this) {
            setCollectButtonState(it ?: listOf())
        }

        // Anonymous users get a toast and the login screen instead of the bottom sheet.
        binding.collectButton.setOnClickListener { view ->
            if (viewModel.isUserAuthorized()) {
                val bottomSheet = AddVideoCollectionBottomSheet.newInstance(video.id)
                bottomSheet.show(supportFragmentManager, AddVideoCollectionBottomSheet.TAG)
            } else {
                toast(R.string.need_to_log_in)
                start2Login(this)
            }
        }
        // Container and label forward taps to the button, so the button's listener is the one
        // place that holds the logic.
        binding.collectContainer.setOnClickListener { view -> binding.collectButton.performClick() }
        binding.collectTextView.setOnClickListener { view -> binding.collectButton.performClick() }

        setLikeButtonState(video.liked_by_user ?: false)
        binding.likeButton.setOnClickListener {
            if (viewModel.isUserAuthorized()) {
                // As with follow, only an exact true counts as liked, so null sends a like.
                if (video.liked_by_user == true) {
                    videoViewModel.unlikeVideo(video.id)
                } else {
                    videoViewModel.likeVideo(video.id)
                }
                // Optimistic toggle like follow. A null liked_by_user was a like, so it becomes
                // liked.
                video.liked_by_user = video.liked_by_user != true
                setLikeButtonState(video.liked_by_user ?: false)
            } else {
                toast(R.string.need_to_log_in)
                start2Login(this)
            }
        }
        binding.likeContainer.setOnClickListener { view -> binding.likeButton.performClick() }
        binding.likeTextView.setOnClickListener { view -> binding.likeButton.performClick() }

        binding.downloadButton.setOnClickListener {
            downloadVideo(video)
        }
        binding.downloadContainer.setOnClickListener { view -> binding.downloadButton.performClick() }
        binding.downloadTextView.setOnClickListener { view -> binding.downloadButton.performClick() }
    }

    /**
     * Opens search with the tagged word as its query.
     */
    override fun onTagClick(tag: String) {
        val intent = Intent(this, SearchActivity::class.java).apply {
            putExtra("extra_search_query", tag)
        }
        startActivity(intent)
    }

    private fun setFollowButtonState(followedByUser: Boolean) {
        binding.followUserImageView.setImageResource(
            if (followedByUser) {
                R.drawable.ic_following_user_24dp
            } else {
                R.drawable.ic_follow_user_24dp
            }
        )
    }

    private fun setLikeButtonState(likedByUser: Boolean) {
        binding.likeButton.setImageResource(
            if (likedByUser) {
                R.drawable.ic_favorite_filled_24dp
            } else {
                R.drawable.ic_favorite_border_24dp
            }
        )
    }

    /**
     * Only emptiness matters; which collections hold the video does not change the icon.
     */
    private fun setCollectButtonState(currentUserCollectionIds: List<String>) {
        binding.collectButton.setImageResource(
            if (currentUserCollectionIds.isNotEmpty()) {
                R.drawable.ic_bookmark_filled_24dp
            } else {
                R.drawable.ic_bookmark_border_24dp
            }
        )
    }

    /**
     * Reads the current value for id; before the details load the dialog opens with a null
     * message.
     */
    private fun showDescriptionDialog() {
        MaterialAlertDialogBuilder(this).apply {
            setMessage(videoViewModel.videoDetailsLiveData(id).value?.description)
        }.show()
    }

    /**
     * Does nothing until the details have loaded and carry an html link; the tab follows the saved
     * theme.
     */
    private fun openPhotoInBrowser() {
        val htmlLink = videoViewModel.videoDetailsLiveData(id).value?.links?.html
        htmlLink?.let {
            val uri = Uri.parse(it)
            CustomTabsHelper.openCustomTab(this, uri, sharedPreferencesRepository.theme)
        }
    }

    /**
     * Shares the raw URL as text and the description as title; either is null if the details have
     * not loaded yet.
     */
    private fun sharePhoto() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                videoViewModel.videoDetailsLiveData(id).value?.urls?.raw
            )
            putExtra(Intent.EXTRA_TITLE, videoViewModel.videoDetailsLiveData(id).value?.description)
        }

        startActivity(Intent.createChooser(sendIntent, null))
    }

    /**
     * onCreate in the new instance reads EXTRA_VIDEO_ID, so with no Photo extra its header comes
     * from the loaded video's cover photo.
     */
    override fun onVideoClick(video: Video) {
        val intent = Intent(this, VideoPhotoDetailActivity::class.java).apply {
            putExtra(EXTRA_VIDEO_ID, video.id)
            putExtra(EXTRA_VIDEO, video)
        }
        startActivity(intent)
    }

    override fun onUserClick(user: User) {
        val intent = Intent(this, UploaderActivity::class.java).apply {
            putExtra("extra_user", user)
        }
        startActivity(intent)
    }

    /**
     * A long press downloads straight away; the animation view is not touched.
     */
    override fun onLongClick(video: Video, animationView: LottieAnimationView) {
        downloadVideo(video)
    }

    /**
     * Missing user fields become empty strings, the entry is stamped with the current epoch
     * milliseconds, and it is marked "video" so the history can tell it apart from photos.
     */
    private fun addBrowsePhotoHistory(photo: Photo) {
        val photoUrl = photo.getPhotoUrl(sharedPreferencesRepository.loadQuality)
        meViewModel.addToBrowsePhotosHistory(
            BrowsePhotosHistory(
                photo_id = photo.id,
                user_id = photo.user?.id ?: "",
                name = photo.user?.name ?: "",
                profile_picture = photo.user?.profile_image ?: "",
                thumbnail_url = photoUrl,
                width = photo.width,
                height = photo.height,
                blur_hash = photo.blur_hash,
                date = System.currentTimeMillis(),
                type = "video"
            )
        )
    }

    private fun setupViews() {
        playerView = findViewById(R.id.player_view)
    }

    /**
     * Empty, so HTTP requests carry only the data source's default headers.
     */
    private fun createHeaders(): Map<String, String> {
        return emptyMap()
    }

    /**
     * HTTP goes through DefaultHttpDataSource with the headers above, wrapped in
     * DefaultDataSource, which also serves local file, asset and content URIs. The listener only
     * logs buffering, end and errors; readiness is the one state that changes the UI.
     */
    private fun initializePlayer() {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setDefaultRequestProperties(createHeaders())
        val dataSourceFactory =
            DefaultDataSource.Factory(this, httpDataSourceFactory)
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .build()
                .apply {
            addListener(object : Player.Listener{
                override fun onPlaybackStateChanged(state: Int) {
                    when(state){
                        ExoPlayer.STATE_BUFFERING ->  error("缓冲。。。")
                        ExoPlayer.STATE_READY -> {
                            error("播放。。。")
                            // Once the first frame can play, the placeholder photo is removed so
                            // the video shows through.
                            binding.photoView.visibility = View.GONE

                        }
                        ExoPlayer.STATE_ENDED ->  error("播放完成。。。")
                        ExoPlayer.STATE_IDLE ->{}
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    error("播放错误。。。")
                }

            })
        }

        // Controls stay hidden until the user taps the player.
        playerView.setControllerAutoShow(false)
        playerView.setPlayer(player)
    }

    /**
     * A null video is ignored. Otherwise the URL is picked by the saved video quality, and the
     * saved play flag and position are applied before prepare, so loading starts at the point they
     * describe.
     */
    private fun setVideoUrl(video: Video?) {
        video?.let {
            val videoUrl = video.getVideoUrl(sharedPreferencesRepository.loadVideoQuality)
            error(videoUrl)
            val mediaItem = MediaItem.Builder()
                .setUri(Uri.parse(videoUrl))
                .setMimeType(getMimeType(videoUrl))
                .build()
            player?.setMediaItem(mediaItem)
            player?.playWhenReady = playWhenReady
            player?.seekTo(currentWindow, playbackPosition)
            player?.prepare()
        }
    }

    /**
     * Matches by substring in a fixed order, so the first extension found wins: "a.mp4?x=1" gives
     * MP4, and a URL holding both ".mp4" and ".m3u8" also gives MP4. The type tells the media
     * source factory which format to build.
     */
    private fun getMimeType(url: String): String {
        return if (url.contains(".mp4")) {
            MimeTypes.VIDEO_MP4
        } else if (url.contains(".m3u8")) {
            MimeTypes.APPLICATION_M3U8
        } else if (url.contains(".mpd")) {
            MimeTypes.APPLICATION_MPD
        } else {
            "2"
        }
    }

    /**
     * Position, item index and play flag are read before release because the player cannot be
     * queried afterwards; they feed the next setVideoUrl.
     */
    private fun releasePlayer() {
        player?.let { exoPlayer ->
            playbackPosition = exoPlayer.currentPosition
            currentWindow = exoPlayer.currentMediaItemIndex
            playWhenReady = exoPlayer.playWhenReady
            exoPlayer.release()
        }
        player = null
    }

    /**
     * The window draws edge to edge, status and navigation bars are hidden, and a swipe brings
     * them back for a moment.
     */
    private fun hideSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, playerView).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    override fun onStart() {
        super.onStart()
        // Playback goes on as onStop left it.
        player?.playWhenReady = playWhenReady
        // Above API 23 the surface resumes in onStart, so video shows while the activity is
        // visible but not focused, as in multi-window.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView.onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // At or below API 23 the view resumes here; it also resumes here whenever the player has
        // been released.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            playerView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume: at or below API 23 the view pauses as soon as focus is lost.
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            playerView.onPause()
        }
    }

    override fun onStop() {
        super.onStop()
        // Out of sight, the video does not play on; whether it was playing is kept for onStart.
        player?.let { playWhenReady = it.playWhenReady; it.pause() }
        // Above API 23 the view pauses only when the activity is no longer visible.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is the only place the player is released, so it lives as long as the activity.
        releasePlayer()
    }
    /**
     * The player fills the screen width and takes its height from the ratio: 1920×1080 is about
     * 1.78, so a 1080-pixel screen gives 1080 / 1.78 = 607.5, truncated to 607. The parent must
     * use FrameLayout params, or the cast throws.
     */
    private fun setPlayerSize(width:Int,height:Int){
        // Fill the screen width and keep the video's aspect ratio
        val aspectRatio = width.toFloat() / height
        val playerHeight = screenWidth /aspectRatio

        playerView.layoutParams = (playerView.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = playerHeight.toInt()
        }
        // The placeholder photo gets the same ratio, so the switch to video at STATE_READY does
        // not change the layout height.
        binding.photoView.setAspectRatio(width, height)


    }

    /**
     * Intent keys for this screen: onCreate reads EXTRA_PHOTO and EXTRA_VIDEO_ID, and onVideoClick
     * also writes EXTRA_VIDEO.
     */
    companion object {
        const val EXTRA_PHOTO = "extra_photo"
        const val EXTRA_VIDEO_ID = "extra_video_id"
        const val EXTRA_VIDEO = "extra_video"

    }
}
