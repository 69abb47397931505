/*
 * Exercises the video screens under Robolectric, starting from the main screen's video tab.
 * videoTab() builds MainActivity, selects the bottom navigation item titled title_video and waits
 * for the tab's resumed page. open() builds a detail activity from an intent and waits on a
 * condition the caller gives. Sign-in goes through LoginRepository with the shared PASSWORD, and
 * @After signs out so every test starts signed out. Results are read back from VideoRepository,
 * MeRepository and the browse-history DAO, polled with waitUntil because writes finish in the
 * background.
 */
package com.dornetec.resplash.ui.video

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.core.view.isVisible
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dornetec.resplash.R
import com.dornetec.resplash.ServerTest
import com.dornetec.resplash.data.user.BrowsePhotoHistoryDao
import com.dornetec.resplash.domain.login.LoginRepository
import com.dornetec.resplash.domain.me.MeRepository
import com.dornetec.resplash.domain.video.VideoRepository
import com.dornetec.resplash.ui.login.LoginActivity
import com.dornetec.resplash.ui.main.MainActivity
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.moviesDir
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The video jobs from the video tab on, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class VideoTest : ServerTest() {
    private val koin = GlobalContext.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A failed result makes the cast throw, which fails the test.
     */
    private fun <T> ok(result: Result<T>): T = (result as Result.Success).value
    private fun video(id: String) = ok(runBlocking { koin.get<VideoRepository>().getVideoDetails(id) })
    /**
     * null signs out. Otherwise the login result must be a success.
     */
    private fun signIn(account: String?) = runBlocking {
        koin.get<LoginRepository>().run { if (account == null) logout() else ok(login(account, PASSWORD)) }
    }

    @After
    fun signOut() { signIn(null) }

    /**
     * Pops the next started intent and asserts which activity it targets, so each call consumes
     * one start in order.
     */
    private fun started(activity: Activity, type: Class<*>) =
        shadowOf(activity).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }

    /** The video tab of the main screen, and its first page once loaded (or failed). */
    private fun videoTab(): Triple<MainActivity, VideoFragment, MainVideoFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.binding.bottomNavigation.menu
        // The item is found by its title rather than its index, so the menu order does not matter.
        activity.binding.bottomNavigation.selectedItemId = (0 until menu.size()).map { menu.getItem(it) }
            .first { it.title == activity.getString(R.string.title_video) }.itemId
        idle()
        val tab = activity.supportFragmentManager.findFragmentById(R.id.main_container) as VideoFragment
        var page: MainVideoFragment? = null
        // Of the pager's child fragments, the resumed one is the page on screen. It is assigned
        // inside the wait.
        waitUntil { page = tab.childFragmentManager.fragments.firstOrNull { it.isResumed } as? MainVideoFragment; page != null }
        return Triple(activity, tab, page!!)
    }

    /**
     * reified lets A::class.java be used. crossinline is needed because loaded is called inside
     * waitUntil's lambda.
     */
    private inline fun <reified A : Activity> open(intent: Intent, crossinline loaded: (A) -> Boolean): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get().also { a -> waitUntil { loaded(a) } }

    /**
     * The duration text is filled once the details have loaded.
     */
    private fun openById(id: String) = open<VideoPhotoDetailActivity>(
        Intent().putExtra(VideoPhotoDetailActivity.EXTRA_VIDEO_ID, id)
    ) { it.binding.durationValueTextView.text.isNotEmpty() }

    @Test
    fun theTabListsVideosAndATapPlaysOne() {
        val (activity, tab, page) = videoTab()
        assertEquals(listOf("Latest", "Hot", "Random", "Video of the day"), (0 until 4).map { tab.binding.viewPager.adapter!!.getPageTitle(it) })
        val list = page.binding.recyclerView
        waitUntil { list.adapter!!.itemCount == 3 }
        // After a scroll away from the top, selecting the current tab again must bring the list
        // back to position 0.
        list.scrollToPosition(2)
        idle()
        tab.binding.tabLayout.getTabAt(0)!!.select()
        idle()
        assertEquals(0, (list.layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(null)[0])

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.photo_image_view).performClick()
        val detail = open<VideoPhotoDetailActivity>(started(activity, VideoPhotoDetailActivity::class.java)) {
            // The wait ends only on the tapped video's own duration text.
            it.binding.durationValueTextView.text.toString() == "8S"
        }
        // The player's media item points at the regular-quality file of v2.
        assertTrue(detail.binding.playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("media/v2-regular.mp4"))
        waitUntil { history("v2").isNotEmpty() }
    }

    @Test
    fun theDayPageListsTheVideoOfTheDayAndOpensVideoDetailWithItsMenu() {
        val (activity, tab) = videoTab()
        // Tab 3 is the video-of-the-day page. It is found the same way as the first page, once its
        // single item has loaded.
        tab.binding.tabLayout.getTabAt(3)!!.select()
        var page: DayVideoFragment? = null
        waitUntil { page = tab.childFragmentManager.fragments.firstOrNull { it.isResumed } as? DayVideoFragment; page?.pagedListAdapter?.itemCount == 1 }
        // The expected id comes from the repository, not a literal.
        val id = ok(runBlocking { koin.get<VideoRepository>().getDayVideo() }).id
        assertEquals(id, page!!.pagedListAdapter.currentList!!.single()!!.id)
        val list = page!!.binding.recyclerView
        // Layout creates the holder for the tap below.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.photo_image_view).performClick()

        // Parcelled as the platform hands it on, so the Video (and its parts) must be Parcelable.
        val parcel = Parcel.obtain().apply { started(activity, VideoDetailActivity::class.java).writeToParcel(this, 0); setDataPosition(0) }
        // The extras class loader must be set before the unparcelled Video can be read back from
        // the intent.
        val sent = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(VideoTest::class.java.classLoader) }
        val detail = open<VideoDetailActivity>(sent) {
            // Two bound tags stand for the loaded details.
            it.binding.tagRecyclerView.adapter?.itemCount == 2
        }
        assertTrue(detail.binding.playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("media/$id-regular.mp4"))
        shadowOf(detail).clickMenuItem(R.id.action_share)
        // Sharing starts a chooser. Its EXTRA_INTENT carries the text with the video's raw file
        // link.
        val share = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("media/$id-raw.mp4"))
        // The history row for this video must be of type "video".
        waitUntil { history(id).singleOrNull()?.type == "video" }
    }

    @Test
    fun aVideoStopsPlayingOutOfSightAndGoesOnOnReturn() {
        for (screen in listOf(VideoPhotoDetailActivity::class.java, VideoDetailActivity::class.java)) {
            // Both screens read the same "extra_video_id" key.
            val controller = Robolectric.buildActivity(screen, Intent().putExtra("extra_video_id", "v1")).setup()
            val player = controller.get().findViewById<PlayerView>(R.id.player_view).player!!
            waitUntil { player.currentMediaItem != null }
            // Pause and stop stand for leaving the screen. Playback must stop requesting play.
            controller.pause().stop()
            assertFalse(player.playWhenReady)
            // Start and resume must turn play-when-ready back on.
            controller.start().resume()
            assertTrue(player.playWhenReady)
        }
    }

    @Test
    fun likeAndFollowNeedALoginThenReachTheServer() {
        // Signs out explicitly before the login checks.
        signIn(null)
        val detail = openById("v3")
        for (button in listOf(detail.binding.likeButton, detail.binding.followUserImageView, detail.binding.collectButton)) {
            button.performClick()
            assertEquals(detail.getString(R.string.need_to_log_in), ShadowToast.getTextOfLatestToast())
            started(detail, LoginActivity::class.java)
        }
        // After sign-in, the same open screen sends its actions to the server.
        signIn("tao@example.com")
        detail.binding.likeButton.performClick()
        detail.binding.followUserImageView.performClick()
        // Like and follow are both confirmed on the server before the unlike is sent.
        waitUntil { video("v3").let { it.liked_by_user == true && it.user?.followed_by_user == true } }
        detail.binding.likeButton.performClick()
        waitUntil { video("v3").liked_by_user == false }
    }

    @Test
    fun theCollectionSheetRefusesBadFormsAndCollectsTheVideo() {
        // This account starts with one collection, the single row waited for below.
        signIn("13800000004")
        val detail = open<VideoDetailActivity>(Intent().putExtra(VideoDetailActivity.EXTRA_VIDEO_ID, "v1")) {
            it.binding.tagRecyclerView.adapter != null
        }
        detail.binding.collectButton.performClick()
        idle()
        val sheet = detail.supportFragmentManager.findFragmentByTag(AddVideoCollectionBottomSheet.TAG)!!.requireView()
        val rows = sheet.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { rows.adapter!!.itemCount == 1 }
        val name = sheet.findViewById<TextInputLayout>(R.id.collection_name_text_input_layout)
        // Fills both fields, taps create and idles, so any error or request has been handled
        // before the next check.
        fun create(title: String, description: String = "") {
            name.editText!!.setText(title)
            sheet.findViewById<TextInputLayout>(R.id.collection_description_text_input_layout).editText!!.setText(description)
            sheet.findViewById<View>(R.id.create_collection_button).performClick()
            idle()
        }
        sheet.findViewById<View>(R.id.add_collection_button).performClick()
        // A name made only of a space counts as missing.
        create(" ")
        assertEquals(detail.getString(R.string.collection_name_required), name.error)
        // A 61-character name and, next, a 251-character description each leave the count at one
        // collection, so neither form created anything.
        create("x".repeat(61))
        create("Clips", "d".repeat(251))
        assertEquals(1, ok(runBlocking { koin.get<MeRepository>().getMeCollections(null, 1) }).size)

        // The checkbox makes the next collection private.
        sheet.findViewById<View>(R.id.make_collection_private_checkbox).performClick()
        create("Clips")
        waitUntil { rows.adapter!!.itemCount == 2 }
        // v1 now sits only in the new collection, and the server keeps it as private.
        val clips = video("v1").current_user_collections!!.single()
        assertTrue(clips.title == "Clips" && clips.private == true)
        assertTrue(sheet.findViewById<View>(R.id.add_to_collection_layout).isVisible)

        // A tap on a row takes the video out of a collection holding it, and puts it into another.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { video("v1").current_user_collections!!.isEmpty() }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The second row's collection, k3, is then the only one holding v1.
        waitUntil { video("v1").current_user_collections!!.map { it.id } == listOf("k3") }
    }

    @Test
    fun aVideoDownloadsButAVipOneOffersOthersTheDonation() {
        signIn("lin@example.com")
        val vip = openById("v2")
        vip.binding.downloadButton.performClick()
        // For this account the VIP video's download shows a dialog and enqueues no work, so
        // downloadUUID stays null.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(vip.detailViewModel.downloadUUID)

        val free = openById("v1")
        free.binding.downloadButton.performClick()
        // A free video shows the started toast at once and the complete toast when done, and its
        // file lands in moviesDir().
        assertEquals(free.getString(R.string.download_started), ShadowToast.getTextOfLatestToast())
        waitUntil { ShadowToast.getTextOfLatestToast() == free.getString(R.string.download_complete) }
        assertTrue(File(moviesDir(), "beauty-v1.mp4").exists())
    }

    @Test
    fun aFailedLoadShowsTheErrorState() {
        // Set before the tab is built, so the first page's load fails. It is cleared in the
        // finally for the tests that follow.
        server.failWith = 500
        try {
            val page = videoTab().third
            waitUntil { page.binding.emptyStateLayout.root.isVisible }
            assertEquals(page.getString(R.string.oops), page.binding.emptyStateLayout.emptyErrorStateTitle.text)
        } finally {
            server.failWith = null
        }
    }

    /**
     * Reads the browse-history rows for an id off the main thread.
     */
    private fun history(id: String) = runBlocking(Dispatchers.IO) { koin.get<BrowsePhotoHistoryDao>().getPhotosByID(id) }
}
