/*
 * Drives the photo detail screens end to end under Robolectric, reaching the server that
 * ServerTest runs through the app's Koin graph. Helpers read a photo's current state straight from
 * PhotoRepository and sign in through LoginRepository. They also build a PhotoDetailActivity from
 * the same intent extras a tap sends, waiting until its bound text is filled. Each test taps
 * views, reads the next started intent from the activity's shadow, and polls the repository or the
 * browse-history DAO with waitUntil, because the screens load and write in the background. Tests
 * that set server.hold or server.failWith always clear them in a finally, so later requests are
 * answered normally.
 */
package com.dornetec.resplash.ui.photo.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dornetec.resplash.R
import com.dornetec.resplash.ServerTest
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.data.user.BrowsePhotoHistoryDao
import com.dornetec.resplash.domain.login.LoginRepository
import com.dornetec.resplash.domain.photo.PhotoRepository
import com.dornetec.resplash.ui.login.LoginActivity
import com.dornetec.resplash.ui.photo.detail.add.AddCollectionBottomSheet
import com.dornetec.resplash.ui.photo.zoom.PhotoZoomActivity
import com.dornetec.resplash.ui.uploader.UploaderActivity
import com.dornetec.resplash.ui.uploader.UploaderPhotoFragment
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.picturesDir
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The photo screens as a photo tap opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PhotoDetailTest : ServerTest() {
    /**
     * The running app's dependency graph, from which repositories and the history DAO are fetched
     * on each use.
     */
    private val koin = GlobalContext.get()

    /**
     * Fetches afresh on every call, so it sees changes the server has recorded. The cast to
     * Result.Success makes a failed fetch throw and fail the test instead of yielding null.
     */
    private fun details(id: String) = (runBlocking { koin.get<PhotoRepository>().getPhotoDetails(id) } as Result.Success).value

    private fun signIn() {
        // Blocks until the login call returns, then polls isAuthorized so a screen opened next
        // finds a signed-in user.
        runBlocking { koin.get<LoginRepository>().login("tao@example.com", PASSWORD) }
        waitUntil { koin.get<LoginRepository>().isAuthorized() }
    }

    /** The detail screen as a photo tap opens it: by id, or with the whole photo too. */
    private fun open(id: String, whole: Boolean = false): PhotoDetailActivity {
        // By default only the id is passed. With whole set, the full photo from details() rides
        // along under extra_photo, the other way a tap can open the screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity::class.java).putExtra("extra_photo_id", id)
        if (whole) intent.putExtra("extra_photo", details(id))
        // setup() takes the activity through create, start and resume. The wait on non-empty text
        // stands for the details having loaded and been bound.
        return Robolectric.buildActivity(PhotoDetailActivity::class.java, intent).setup().get().also { a ->
            waitUntil { a.findViewById<TextView>(R.id.view_value_text_view).text.isNotEmpty() }
        }
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * nextStartedActivity hands out each started intent once, oldest first, so calls must follow
     * the order of the taps.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity
    private fun View.list(id: Int) = findViewById<RecyclerView>(id)
    /**
     * Re-read on every use, so it can be polled inside waitUntil.
     */
    private val toast get() = ShadowToast.getTextOfLatestToast()

    @Test
    fun openedByIdOrWholeItShowsThePhotoRecordsItOnceAndZoomsAndOpensItsPage() {
        val a = open("p2")
        val root = a.findViewById<View>(android.R.id.content)
        assertEquals("Lin Shan", a.findViewById<TextView>(R.id.user_text_view).text)
        assertEquals("The mountains are calling", a.findViewById<TextView>(R.id.content_text_view).text)
        // The tag and exif lists are already bound when open returns, so they are checked at once.
        // The related list loads on its own and is polled below.
        assertEquals(listOf(3, 4), listOf(R.id.tag_recycler_view, R.id.exif_recycler_view).map { root.list(it).adapter!!.itemCount })
        waitUntil { root.list(R.id.related_recycler_view).adapter!!.itemCount == 1 }
        // Opened again with the whole photo, it is still recorded once.
        open("p2", whole = true)
        // Queried off the main thread. Exactly one row shows that the second open, with the whole
        // photo, added no duplicate.
        waitUntil { runBlocking(Dispatchers.IO) { koin.get<BrowsePhotoHistoryDao>().getPhotosByID("p2") }.size == 1 }

        root.list(R.id.tag_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A tag tap starts a search carrying the tag text as extra_search_query.
        assertEquals("mountain", a.started().getStringExtra("extra_search_query"))
        a.click(R.id.user_container)
        // The uploader row passes the photo's user as a Parcelable extra.
        assertEquals("u1", a.started().getParcelableExtra<User>("extra_user")!!.id)
        a.click(R.id.photo_image_view)
        // The zoom screen is built from the intent the image tap started. Its first content child
        // is the ImageView, polled until a drawable is set.
        val zoom = Robolectric.buildActivity(PhotoZoomActivity::class.java, a.started()).setup().get()
        waitUntil { (zoom.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView).drawable != null }
        a.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_open_in_browser, 0)
        // The open-in-browser action sends the photo's html link as the intent data.
        assertEquals(details("p2").links!!.html, a.started().dataString)

        // The related photo (p1, from the uploader's profile) opens with its author, who is recorded in its history row.
        root.list(R.id.related_recycler_view).run { measure(0, 0); layout(0, 0, 1080, 1000); findViewHolderForAdapterPosition(0)!!.itemView }
            .findViewById<View>(R.id.photo_image_view).performClick()
        // Built from the intent that the related photo's tap started.
        val related = Robolectric.buildActivity(PhotoDetailActivity::class.java, a.started()).setup().get()
        assertEquals("Lin Shan", related.findViewById<TextView>(R.id.user_text_view).text)
        // Waits for both the history row and the related list, so none of the screen's loads is
        // still running when the test ends.
        waitUntil {
            runBlocking(Dispatchers.IO) { koin.get<BrowsePhotoHistoryDao>().getPhotosByID("p1") }.singleOrNull()?.name == "Lin Shan" &&
                related.findViewById<View>(android.R.id.content).list(R.id.related_recycler_view).adapter?.itemCount == 1 // its loads have ended
        }
    }

    @Test
    fun likeAndCollectAskASignedOutUserToLogIn() {
        val a = open("p3")
        // Each button in turn shows the need_to_log_in toast and starts LoginActivity. started()
        // consumes that intent, so the next round reads its own.
        for (button in listOf(R.id.like_button, R.id.collect_button)) {
            a.click(button)
            assertEquals(a.getString(R.string.need_to_log_in), toast)
            assertEquals(LoginActivity::class.java.name, a.started().component!!.className)
        }
    }

    /**
     * Native graphics lets drawToBitmap render real pixels, which the colour checks below need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSignedInUserLikesAndUnlikes() {
        signIn()
        val a = open("p3")
        // The icon's middle: the filled drawable's red once liked, empty inside the outline when not.
        val middle = { a.findViewById<ImageView>(R.id.like_button).drawToBitmap().let { it.getPixel(it.width / 2, it.height / 2) } }
        a.click(R.id.like_button)
        waitUntil { details("p3").liked_by_user }
        // Only once the server reports the like does the centre pixel have to match the opaque
        // colour the filled icon paints.
        assertEquals(0xFFEF5350.toInt(), middle())
        a.click(R.id.like_button)
        waitUntil { !details("p3").liked_by_user }
        // After the unlike, the centre pixel has alpha 0.
        assertEquals(0, Color.alpha(middle()))
    }

    @Test
    fun aSignedInUserCreatesACollectionHoldingThePhotoAndTakesThePhotoOut() {
        signIn()
        // p5 starts in none of the user's collections, so the sheet first shows its empty state.
        val a = open("p5")
        a.click(R.id.collect_button)
        // Runs the pending fragment transaction, so the sheet can be found by its TAG.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (a.supportFragmentManager.findFragmentByTag(AddCollectionBottomSheet.TAG) as AddCollectionBottomSheet).requireView()
        waitUntil { sheet.findViewById<View>(R.id.empty_state_layout).isVisible }
        sheet.findViewById<View>(R.id.add_collection_button).performClick()
        val name = sheet.findViewById<TextInputLayout>(R.id.collection_name_text_input_layout)
        sheet.findViewById<View>(R.id.create_collection_button).performClick()
        // An empty name is refused and shown as the input layout's error.
        assertEquals(a.getString(R.string.collection_name_required), name.error)
        name.editText!!.setText("Cats")
        sheet.findViewById<View>(R.id.create_collection_button).performClick()
        // Creating the collection also adds the photo to it, so the server lists exactly one
        // collection, the new one.
        waitUntil { details("p5").current_user_collections?.map { it.title } == listOf("Cats") }

        // Re-finds the holder on each call, because the row at position 0 may be rebound when the
        // list updates.
        val item = sheet.list(R.id.recycler_view).let { list -> { list.findViewHolderForAdapterPosition(0)?.itemView } }
        waitUntil { item()?.findViewById<View>(R.id.collection_added_icon)?.isVisible == true }
        item()!!.performClick()
        // A tap on a row that holds the photo takes it out. The wait checks both the server and
        // the hidden added icon.
        waitUntil { details("p5").current_user_collections.isNullOrEmpty() && item()?.findViewById<View>(R.id.collection_added_icon)?.isVisible == false }
    }

    @Test
    fun theDownloadButtonSavesThePhotoAndTheWallpaperEntrySetsIt() {
        val a = open("p1")
        a.click(R.id.download_button)
        // awaitDownload waits for this activity's download to finish. The saved file is named
        // beauty-<id>.jpg in picturesDir().
        awaitDownload(a)
        assertTrue(File(picturesDir(), "beauty-p1.jpg").length() > 0)
        a.click(R.id.wallpaper_container)
        waitUntil { toast == "设置壁纸成功" }

        // Cancelled while its download is under way, a wallpaper ends without a failure.
        val b = open("p5")
        // The latch given to server.hold is counted down in the finally, so anything held on it is
        // released even if a wait fails.
        val held = CountDownLatch(1).also { server.hold = it }
        // Reads the WorkManager state of the job whose id downloadUUID holds. The !! requires the
        // tap to have enqueued that job first.
        val state = { WorkManager.getInstance(b).getWorkInfoById(b.detailViewModel.downloadUUID!!).get().state }
        try {
            b.click(R.id.wallpaper_container)
            waitUntil { state() == WorkInfo.State.RUNNING }
            Thread.sleep(200)
            // The snackbar's action cancels the running wallpaper job.
            b.click(R.id.snackbar_action)
            waitUntil { state() == WorkInfo.State.CANCELLED }
            Thread.sleep(200) // time for a broadcast from the worker's thread
        } finally {
            // Cleared before the latch is released, so requests after this are not held.
            server.hold = null
            held.countDown()
        }
        // Advances the main looper so that any snackbar or toast from the cancel would appear. The
        // latest toast is still the success text from the first photo's wallpaper, so the cancel
        // posted no failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(b.findViewById<TextView>(R.id.snackbar_text)?.text)
        assertEquals("设置壁纸成功", toast)
    }

    @Test
    fun aWallpaperWhosePhotoCannotBeLoadedSaysSo() {
        // With its text, p8's wallpaper is drawn from the photo, loaded for it.
        val a = open("p8")
        // Set only around the tap and cleared in the finally, so only the wallpaper's loads meet
        // the error status.
        server.failWith = 500
        try {
            a.click(R.id.wallpaper_container)
            waitUntil { toast == "设置壁纸失败" }
        } finally {
            server.failWith = null
        }
        // After the failure toast, no snackbar text is left on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(a.findViewById<TextView>(R.id.snackbar_text)?.text)
    }

    @Test
    fun theBlurViewSavesItsCaptureAndSetsItAsWallpaper() {
        val a = open("p1")
        // The qing button starts PhotoBlurActivity, which is built from that intent.
        a.click(R.id.qing_button)
        val blur = Robolectric.buildActivity(PhotoBlurActivity::class.java, a.started()).setup().get()
        blur.click(R.id.download_button)
        waitUntil { toast == blur.getString(R.string.download_complete) }
        // The capture is saved with a _q suffix beside the plain download's name.
        assertTrue(File(picturesDir(), "beauty-p1_q.jpg").length() > 0)
        blur.click(R.id.wallpaper_button)
        // The blur screen's wallpaper toast differs in text from the detail screen's.
        waitUntil { toast == "设置壁纸完成" }
    }

    @Test
    fun aTapInAPhotoListOpensThePagerThereWithItsTipOnceAndADrawerThatDownloadsAndSetsTheWallpaper() {
        val profile = Robolectric.buildActivity(UploaderActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UploaderActivity::class.java).putExtra("extra_id", "u2")).setup().get()
        var list: UploaderPhotoFragment? = null
        // The fragment is added after setup, so it is looked up inside the wait. The assignment to
        // list is a side effect of the wait condition.
        waitUntil { list = profile.supportFragmentManager.fragments.filterIsInstance<UploaderPhotoFragment>().firstOrNull(); list?.pagedListAdapter?.itemCount == 2 }
        val photos = list!!.pagedListAdapter.currentList!!
        // Measure and layout create the holders. The second photo is the one tapped.
        list!!.binding.recyclerView.run { measure(0, 0); layout(0, 0, 1080, 4000); findViewHolderForAdapterPosition(1)!!.itemView }
            .findViewById<View>(R.id.photo_image_view).performClick()
        val intent = profile.started()
        // A tap in a list opens the pager activity, not the single detail screen.
        assertEquals(PhotoDetailRecyclerActivity::class.java.name, intent.component!!.className)
        fun pager() = Robolectric.buildActivity(PhotoDetailRecyclerActivity::class.java, intent).setup().get()
        // The tip dialog shows on the first build only. Building the pager again adds none, so the
        // count of shown dialogs stays at one.
        val p = pager()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        pager()
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        val pages = p.findViewById<ViewPager2>(R.id.photo_detail_viewpager)
        // The pager opens on the tapped position.
        assertEquals(1, pages.currentItem)
        // ViewPager2's first child is its inner RecyclerView, which holds the page views.
        val page = ((pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1))!!.itemView
        // A page shows either the landscape or the vertical image view. Whichever is visible is
        // tapped to open the drawer.
        listOf(R.id.landscape_image_view, R.id.vertical_image_view).map { page.findViewById<View>(it) }.first { it.isVisible }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling commits the drawer fragment, so it can be found by its TAG.
        val drawer = p.supportFragmentManager.findFragmentByTag(PhotoDetailBottomNavigationDrawer.TAG)!!.requireView()
        waitUntil { drawer.findViewById<TextView>(R.id.full_name_text_view).text == "Mora Qi" }
        drawer.findViewById<View>(R.id.download_container).performClick()
        awaitDownload(p)
        // The downloaded file is named from the second listed photo's id.
        assertTrue(File(picturesDir(), "beauty-${photos[1]!!.id}.jpg").length() > 0)
        drawer.findViewById<View>(R.id.set_as_wallpaper_button).performClick()
        waitUntil { toast == "设置壁纸成功" }

        // Turned, the pager is built again, on the same page.
        val turned = Robolectric.buildActivity(PhotoDetailRecyclerActivity::class.java, intent).setup().recreate().get()
        // After recreate, both items are still there and the current item is still 1.
        assertEquals(listOf(2, 1), turned.findViewById<ViewPager2>(R.id.photo_detail_viewpager).run { listOf(adapter!!.itemCount, currentItem) })
    }
}
