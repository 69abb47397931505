/*
 * Exercises the mine tab of MainActivity and the screens it leads to under Robolectric, with
 * native graphics so bitmaps hold real pixels. Most tests build the main screen with mine and tap
 * an entry with tap. They then either check the intent that tap started or build the next screen
 * from it with open, and wait with waitUntil for a toast, a list count or a LiveData value.
 * Logged-in tests first sign in through the LoginRepository from Koin. The crop tests hand a
 * generated PNG to the picker's result callback, work the crop screen and decode the saved file to
 * check its size and pixels.
 */
package com.dornetec.resplash.ui.me

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.R
import com.dornetec.resplash.ServerTest
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.user.BrowsePhotoHistoryDao
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.domain.login.LoginRepository
import com.dornetec.resplash.domain.uploader.UserRepository
import com.dornetec.resplash.ucrop.UCrop
import com.dornetec.resplash.ui.about.AboutActivity
import com.dornetec.resplash.ui.base.BaseSwipeRecyclerViewFragment
import com.dornetec.resplash.ui.debug.DebugActivity
import com.dornetec.resplash.ui.login.LoginActivity
import com.dornetec.resplash.ui.main.MainActivity
import com.dornetec.resplash.ui.me.history.BrowsePhotoHistoryActivity
import com.dornetec.resplash.ui.photo.detail.PhotoDetailActivity
import com.dornetec.resplash.ui.settings.ReportActivity
import com.dornetec.resplash.ui.settings.SettingsActivity
import com.dornetec.resplash.ui.uploader.UploaderActivity
import com.dornetec.resplash.util.CROP_PROFILE
import com.dornetec.resplash.util.LoginUtil
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.requiredImagePermissions
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class MineTest : ServerTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The global Koin container, from which repositories, the DAO and preferences are fetched so
     * the test sees the same instances as the screens.
     */
    private val koin = GlobalContext.get()

    @Test
    fun loggedOutTheAccountEntriesLeadToLogInAndTheOthersToTheirScreens() {
        // Logging out first puts the tab in its logged-out state whatever the repository held
        // before.
        koin.get<LoginRepository>().logout()
        val main = mine()
        assertEquals(app.getString(R.string.login), main.text(R.id.user_name_text_view))
        for (id in listOf(R.id.user_name_text_view, R.id.favorite_container, R.id.bookmark_container, R.id.follow_container))
            // While logged out, the name and the favorite, bookmark and follow entries all start
            // LoginActivity.
            assertEquals(LoginActivity::class.java.name, main.tap(id).component!!.className)
        // The edit entry also starts LoginActivity and adds the need_to_log_in toast.
        assertEquals(LoginActivity::class.java.name, main.tap(R.id.edit_container).component!!.className)
        assertEquals(app.getString(R.string.need_to_log_in), toast())
        // These four entries open their own screens without needing a login.
        mapOf(R.id.browser_container to BrowsePhotoHistoryActivity::class.java, R.id.setting_container to SettingsActivity::class.java,
            R.id.about_container to AboutActivity::class.java, R.id.report_container to ReportActivity::class.java)
            .forEach { (id, screen) -> assertEquals(screen.name, main.tap(id).component!!.className) }

        val report = open<ReportActivity>(Intent(app, ReportActivity::class.java))
        report.findViewById<View>(R.id.report_button).performClick()
        // With the field empty, tapping send only shows this toast. Once text is in, a logged-out
        // user is sent to LoginActivity instead.
        assertEquals("请输入反馈内容", toast())
        report.findViewById<TextView>(R.id.report_edit_text).text = "More cats"
        report.findViewById<View>(R.id.report_button).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(report).nextStartedActivity.component!!.className)
    }

    @Test
    fun editTheProfileAndTheAvatarThenSeeThemOnTheMineTabAndMyProfileAndSendFeedback() {
        // The default account's profile on the server holds the name "Tao Wen" and the location
        // "Chengdu" checked below.
        signIn()
        val main = mine()
        assertEquals("Tao Wen", main.text(R.id.user_name_text_view))
        val edit = open<EditProfileActivity>(main.tap(R.id.edit_container))
        assertEquals("Chengdu", edit.binding.locationTextInputLayout.editText!!.text.toString())
        edit.binding.usernameTextInputLayout.editText!!.setText("Tao W.")
        edit.binding.saveButton.performClick()
        // Saving is asynchronous, and the screen finishing is the signal that the new name is
        // stored and the tab can show it.
        waitUntil { edit.isFinishing }
        assertEquals("Tao W.", main.text(R.id.user_name_text_view))

        // A blank 40×20 PNG in the cache stands as the picked picture.
        val source = File(app.cacheDir, "pick.png").apply { outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val out = File(app.cacheDir, "profile_picture.jpg")
        UCrop.of(Uri.fromFile(source), out).withAspectRatio(1f, 1f).start(edit, CROP_PROFILE)
        // The crop screen is built from the intent UCrop.start made the edit screen start.
        val crop = open<UCrop.UCropActivity>(shadowOf(edit).nextStartedActivity)
        (crop.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        val result = shadowOf(crop)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // A 1:1 frame on a 40×20 picture fits at most 20×20, so a saved width of 20 shows the
        // frame kept the full height.
        assertEquals(20, out.inputStream().use { android.graphics.BitmapFactory.decodeStream(it) }.width)
        // The crop's result code and intent are handed to the edit screen as if the crop screen
        // had returned, which starts the upload that ends in the toast.
        shadowOf(edit).receiveResult(crop.intent, result.resultCode, result.resultIntent)
        waitUntil { toast() == "Profile picture changed" }
        assertTrue(LoginUtil.profilePictureLiveData.value!!.contains("profile_picture.jpg"))

        val me = open<MeActivity>(main.tap(R.id.favorite_container))
        // When logged in, the favorite entry opens MeActivity, which must show the edited name and
        // the unchanged location.
        waitUntil { me.binding.userNameTextView.text == "Tao W." }
        assertEquals("Chengdu", me.binding.locationTextView.text)

        val report = open<ReportActivity>(main.tap(R.id.report_container))
        report.binding.reportEditText.setText("More cats")
        report.binding.reportButton.performClick()
        waitUntil { toast() == "提交反馈成功" }
        // With failWith set to 500 the same tap must end in the network-error toast. finally
        // clears it, so later steps and tests get normal answers.
        server.failWith = 500
        try {
            report.binding.reportButton.performClick()
            waitUntil { toast() == "网络未连接或服务器错误，请先检查网络！" }
        } finally {
            server.failWith = null
        }
    }

    @Test
    fun theCutToolsPickerAsksForThePhotosAndGoesOnWithTheAnswer() {
        val picker = open<PictureSelectorSupporterActivity>(mine().openPicker(R.id.cut_container))
        // The request Robolectric recorded must list exactly requiredImagePermissions, in the same
        // order.
        val asked = shadowOf(picker).lastRequestedPermission
        assertEquals(requiredImagePermissions().toList(), asked.requestedPermissions.toList())
        shadowOf(picker).nextStartedActivity // the system's permission dialog
        // Refused, the picker's page goes on to the app's settings, where the photos can be allowed.
        picker.supportFragmentManager.fragments.filterIsInstance<PictureCommonFragment>().single()
            .onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The denial is handed straight to the picker's one PictureCommonFragment, and the next
        // start must be the app-details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(picker).nextStartedActivity.action)
    }

    @Test
    fun myProfileOpensOnTheTappedTabOfMyLikesCollectionsAndFollowsAndUnfollowsFromTheList() {
        signIn("13800000002")
        val me = open<MeActivity>(mine().tap(R.id.follow_container))
        // The follow entry opens the profile on page index 2.
        assertEquals(2, me.binding.viewPager.currentItem)
        // Only resumed list fragments are counted. The wait requires exactly one, the following
        // list, holding two entries.
        val pages = { me.supportFragmentManager.fragments.filterIsInstance<BaseSwipeRecyclerViewFragment<*, *>>().filter { it.isResumed } }
        waitUntil { pages().singleOrNull() is MeFollowingFragment && pages().single().pagedListAdapter.itemCount == 2 }
        val list = pages().single().binding.recyclerView
        // Measuring and laying out the list makes it create view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val follow = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.follow_image_view)
        // Reads u3's public profile straight from UserRepository, blocking. The cast fails the
        // test if the result is not a Success.
        val followed = { (runBlocking { koin.get<UserRepository>().getUploadPublicProfile("u3") } as Result.Success).value.followed_by_user }
        follow.performClick()
        // The second row's follow button toggles: the first tap is expected to clear
        // followed_by_user for u3, the second to set it again.
        waitUntil { followed() == false }
        follow.performClick()
        waitUntil { followed() == true }

        // Tab 0 must end with the single photo p1 and tab 1 with the single collection k2.
        for ((tab, loaded) in listOf<Pair<Int, (Any?) -> Boolean>>(0 to { it is Photo && it.id == "p1" }, 1 to { it is Collection && it.id == "k2" })) {
            me.binding.tabLayout.getTabAt(tab)!!.select()
            // singleOrNull gives null while the list is empty or holds more than one item, and
            // null fails both checks, so the wait goes on.
            waitUntil { pages().singleOrNull()?.pagedListAdapter?.currentList?.singleOrNull().let(loaded) }
        }
    }

    @Test
    fun openThreePhotosThenSeeThemNewestFirstInTheHistoryReopenOneAndClearIt() {
        val dao = koin.get<BrowsePhotoHistoryDao>()
        for (id in listOf("p1", "p2", "p3")) {
            Robolectric.buildActivity(PhotoDetailActivity::class.java, Intent(app, PhotoDetailActivity::class.java).putExtra("extra_photo_id", id)).setup()
            // Each detail screen must have stored its visit in the DAO before the next one opens.
            waitUntil { runBlocking(Dispatchers.IO) { dao.getPhotosByID(id) }.isNotEmpty() }
            // Spacing the visits at least 5 ms apart keeps time-based ordering from tying.
            Thread.sleep(5)
        }
        val history = open<BrowsePhotoHistoryActivity>(mine().tap(R.id.browser_container))
        val list = history.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount == 3 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Position 0 must be the last photo opened, p3.
        val newest = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("p3", history.tap(R.id.photo_image_view, newest).getStringExtra("extra_photo_id"))
        // The same row's user area opens UploaderActivity.
        assertEquals(UploaderActivity::class.java.name, history.tap(R.id.user_container, newest).component!!.className)
        shadowOf(history).clickMenuItem(R.id.action_clear_history)
        // Clearing the history shows the empty state and hides the list.
        waitUntil { history.binding.emptyStateLayout.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun cropAndBlurToolsSettingsAboutAndDebugKeepWhatTheyAreGiven() {
        // The picture: black on its left half, white on its right.
        val picture = File(app.cacheDir, "pick.png").apply {
            // A 200×100 PNG, white, with a black square from x 0 to 100 drawn by a default Paint.
            outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE); Canvas(this).drawRect(0f, 0f, 100f, 100f, Paint()) }
                .compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val main = mine()
        // The frame's top left corner is dragged to (50, 25) of the picture, then the frame is moved by (-50, -25).
        val cut = cropWith(main, R.id.cut_container, picture) { view, at -> view.drag(at(0f, 0f), at(50f, 25f)); view.drag(at(100f, 50f), at(50f, 25f)) }
        // The cut tool's toast names the saved file's path.
        assertEquals(app.getString(R.string.crop_saved, cut.path), toast())
        val region = BitmapFactory.decodeFile(cut.path)
        // Dragging the corner from (0, 0) to (50, 25) leaves the frame over x 50..200 and y
        // 25..100, so 150×75. Moving it by (-50, -25) places it over x 0..150 and y 0..75. Its
        // columns 0..99 are black and 100..149 white, so x 10 and 95 read dark and x 105 reads
        // light.
        assertEquals(listOf(150, 75), listOf(region.width, region.height))
        assertEquals(listOf(true, true, false), listOf(10, 95, 105).map { Color.red(region.getPixel(it, 40)) < 128 })

        // The blur tool saves its result next to the crop, with "_q" added before ".jpg", and
        // announces it with its own toast.
        val blurred = File(cropWith(main, R.id.qing_container, picture).path.replace(".jpg", "_q.jpg"))
        waitUntil { toast() == app.getString(R.string.crop_saved, blurred.path) }
        val blur = BitmapFactory.decodeFile(blurred.path)
        // Pixels at x 98 and 101, on each side of the black–white edge at 100, must both be
        // mid-grey (red 40..215), which only a blurred edge gives.
        assertTrue(listOf(98, 101).all { Color.red(blur.getPixel(it, 50)) in 40..215 })

        val settings = open<SettingsActivity>(Intent(app, SettingsActivity::class.java))
        val fragment = settings.supportFragmentManager.findFragmentById(android.R.id.content) as androidx.preference.PreferenceFragmentCompat
        fragment.findPreference<androidx.preference.ListPreference>("layout")!!.value = "grid"
        fragment.findPreference<androidx.preference.SwitchPreferenceCompat>("long_press_download")!!.isChecked = true
        assertEquals("grid", koin.get<SharedPreferencesRepository>().layout)
        // Setting the preferences directly must show through SharedPreferencesRepository at once.
        assertTrue(koin.get<SharedPreferencesRepository>().longPressDownload)

        val about = open<AboutActivity>(Intent(app, AboutActivity::class.java))
        assertEquals("Resplash 1.0", (about.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text)

        val debug = open<DebugActivity>(Intent(app, DebugActivity::class.java))
        debug.binding.accessKeyTextField.editText!!.setText("id-1")
        debug.binding.secretKeyTextField.editText!!.setText("secret-1")
        debug.binding.saveButton.performClick()
        // Saving on the debug screen stores both keys in the default shared preferences under
        // debug_app_id and debug_app_secret.
        assertEquals("id-1", PreferenceManager.getDefaultSharedPreferences(app).getString("debug_app_id", null))
        assertEquals("secret-1", PreferenceManager.getDefaultSharedPreferences(app).getString("debug_app_secret", null))
    }

    private fun signIn(account: String = "tao@example.com") {
        // Logs in without any screen, blocking until the call returns, then waits until the
        // repository reports itself authorized.
        runBlocking { koin.get<LoginRepository>().login(account, PASSWORD) }
        waitUntil { koin.get<LoginRepository>().isAuthorized() }
    }

    /** The main screen with the mine tab selected. */
    private fun mine(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.binding.bottomNavigation.menu
        // The mine tab is found by its title, not by a fixed position. first throws if no item
        // carries label_mine.
        main.binding.bottomNavigation.selectedItemId = (0 until menu.size()).map { menu.getItem(it) }
            .first { it.title == app.getString(R.string.label_mine) }.itemId
        // Idling lets the tab switch and its fragment transaction run before the caller reads
        // views.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** Picks [picture] for the mine tab's tool at [entry], frames it on the crop screen ([at] gives a picture point's place) and crops: gives the crop's file. */
    private fun cropWith(main: MainActivity, entry: Int, picture: File, frame: (View, at: (Float, Float) -> PointF) -> Unit = { _, _ -> }): File {
        assertEquals(PictureSelectorSupporterActivity::class.java.name, main.openPicker(entry).component!!.className)
        // Rather than working the picker's own screen, the result listener in the picker's config
        // is called with one LocalMedia at picture's path. This is what leads to the crop screen's
        // start.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = picture.path }))
        val crop = open<UCrop.UCropActivity>(shadowOf(main).nextStartedActivity)
        val screen = crop.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val view = screen.getChildAt(0)
        // The 200×100 picture is fitted and centred in the crop view. In a 1000×800 view, scale =
        // min(5, 8) = 5, the picture spans 1000×500 from y 150, and at(50, 25) gives (250, 275).
        val scale = min(view.width / 200f, view.height / 100f)
        frame(view) { x, y -> PointF((view.width - 200 * scale) / 2 + x * scale, (view.height - 100 * scale) / 2 + y * scale) }
        screen.getChildAt(1).performClick()
        // The crop screen's result goes back to the main screen, which runs the tool's own
        // handling, such as the toasts checked by the caller.
        shadowOf(main).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // The crop's file path is read from the output extra of the intent the crop screen was
        // started with.
        return File(crop.intent.getStringExtra(UCrop.EXTRA_OUTPUT)!!)
    }

    /** Taps the tool at [entry], whose picker ignores a tap within 600 ms of its last one, in this test or an earlier one. */
    private fun MainActivity.openPicker(entry: Int): Intent {
        // With lastClickTime at -1000 ms, the current clock always lies more than 600 ms after it,
        // so the tap is never dropped.
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", -1000L)
        return tap(entry)
    }

    /**
     * Sends down at from, then move and up at to. All events carry time 0.
     */
    private fun View.drag(from: PointF, to: PointF) = listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
        .forEach { (action, at) -> dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, at.y, 0)) }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Clicks the view with id under root, the whole window by default, and returns the intent that
     * click started, taking it off the queue.
     */
    private fun Activity.tap(id: Int, root: View = window.decorView): Intent {
        root.findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    private inline fun <reified A : Activity> open(intent: Intent): A = Robolectric.buildActivity(A::class.java, intent).setup().get()

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
}
