/*
 * Walks through the Discovery tab, uploader profiles, following and auto-wallpaper users the way a
 * user reaches them, against ServerTest's server. Login goes through LoginRepository, and user
 * state is read back through UserRepository, so follow toggles are checked on the server rather
 * than on screen. page selects a tab and waits for the resumed page of a given type to hold an
 * expected number of rows. click scrolls a row into view before tapping it or one of its children.
 * started checks and returns each launch, so open can build the launched activity from it.
 */
package com.dornetec.resplash.ui.discovery

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dornetec.resplash.R
import com.dornetec.resplash.ServerTest
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.domain.login.LoginRepository
import com.dornetec.resplash.domain.me.MeRepository
import com.dornetec.resplash.domain.uploader.UserRepository
import com.dornetec.resplash.ui.autowallpaper.AutoWallpaperSettingsActivity
import com.dornetec.resplash.ui.autowallpaper.users.AutoWallpaperUserViewModel
import com.dornetec.resplash.ui.autowallpaper.users.DiscoverAutoWallpaperUserFragment
import com.dornetec.resplash.ui.autowallpaper.users.MineAutoWallpaperFollowFragment
import com.dornetec.resplash.ui.base.BaseSwipeRecyclerViewFragment
import com.dornetec.resplash.ui.discovery.artist.detail.ArtistDetailActivity
import com.dornetec.resplash.ui.login.LoginActivity
import com.dornetec.resplash.ui.main.MainActivity
import com.dornetec.resplash.ui.main.MainViewModel
import com.dornetec.resplash.ui.photo.detail.PhotoDetailActivity
import com.dornetec.resplash.ui.photo.detail.PhotoDetailRecyclerActivity
import com.dornetec.resplash.ui.search.SearchActivity
import com.dornetec.resplash.ui.uploader.UploaderActivity
import com.dornetec.resplash.ui.uploader.UploaderFollowingFragment
import com.dornetec.resplash.ui.web.WebViewActivity
import com.dornetec.resplash.util.Result
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Discovery, uploader profiles and auto-wallpaper users as a user reaches them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryTest : ServerTest() {
    private val koin = GlobalContext.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun signIn(account: String?) = runBlocking {
        // A null account logs out; any other account logs in with PASSWORD, blocking until done.
        koin.get<LoginRepository>().run { if (account == null) logout() else login(account, PASSWORD) }
    }

    /**
     * Reads the profile from the server again on each call. The cast throws unless the result is a
     * Success.
     */
    private fun user(id: String) = (runBlocking { koin.get<UserRepository>().getUploadPublicProfile(id) } as Result.Success).value

    private fun started(activity: Activity, type: Class<*>) =
        shadowOf(activity).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }

    private inline fun <reified A : Activity> open(intent: Intent): A = Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** The page shown under [tabs] once [index] is selected, with its list loaded to [count] rows. */
    private inline fun <reified F : BaseSwipeRecyclerViewFragment<*, *>> page(
        tabs: TabLayout, noinline pages: () -> List<Fragment>, index: Int, count: Int
    ): F {
        tabs.getTabAt(index)!!.select()
        var page: F? = null
        // Several pages of type F can exist at once, so only the resumed one is taken, and it is
        // picked again on every round. The loop ends once that page's adapter holds exactly count
        // rows, for example 5 for the feed.
        waitUntil { page = pages().filterIsInstance<F>().firstOrNull { it.isResumed }; page?.binding?.recyclerView?.adapter?.itemCount == count }
        // Non-null here, since the condition can only hold once page is set.
        return page!!
    }

    private fun RecyclerView.click(position: Int, id: Int? = null) {
        // Scrolling and idling binds the row's view holder before it is looked up.
        scrollToPosition(position)
        idle()
        // A null id taps the whole row; otherwise the child with that id is tapped.
        findViewHolderForAdapterPosition(position)!!.itemView.let { if (id == null) it else it.findViewById<View>(id)!! }.performClick()
    }

    /** The main screen with the tab titled [title] selected. */
    private fun mainTab(title: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.binding.bottomNavigation.menu
        // Finds the bottom-navigation item by its shown title and selects it. first throws if no
        // item has that title.
        activity.binding.bottomNavigation.selectedItemId = (0 until menu.size()).map { menu.getItem(it) }
            .first { it.title == activity.getString(title) }.itemId
        // Idling lets the fragment switch for the new tab run.
        idle()
        return activity
    }

    private fun discovery() = mainTab(R.string.title_discovery).let {
        it to it.supportFragmentManager.findFragmentById(R.id.main_container) as DiscoveryFragment
    }

    @Test
    fun theWallpaperFeedShowsTheDayPhotoHotSearchesAndEveryPhoto() {
        val (activity, screen) = discovery()
        // The feed's five rows are the hot-search header at position 0 and four photos after it.
        val feed = page<BaseSwipeRecyclerViewFragment<*, *>>(screen.binding.tabLayout, { screen.childFragmentManager.fragments }, 0, 5)
        val list = feed.binding.recyclerView

        val photos = (1..4).map {
            list.click(it, R.id.photo_image_view)
            started(activity, PhotoDetailRecyclerActivity::class.java)
            // The clicked photo's id is read from PhotoDetailRecyclerActivity's static list at its
            // static click position.
            PhotoDetailRecyclerActivity.photoList!![PhotoDetailRecyclerActivity.clickPosition]!!.id
        }
        // Compared as a set, so only which photos appear is checked, not their order.
        assertEquals(setOf("p1", "p2", "p4", "p7"), photos.toSet())

        list.scrollToPosition(0)
        idle()
        // The hot-search row was scrolled away, so it is brought back and bound before its nested
        // list is read.
        val searches = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.search_recycler_view)!!
        waitUntil { searches.adapter?.itemCount == 4 }
        searches.click(0)
        assertEquals("forest", started(activity, SearchActivity::class.java).getStringExtra("extra_search_query"))

        screen.binding.topSearchTextInputLayout.editText!!.performClick()
        started(activity, SearchActivity::class.java)
        // Waits for the day photo to have a click listener. The launch it makes carries the id
        // held by MainViewModel's photoDaysLiveData.
        waitUntil { screen.binding.dayPhotoImageView.hasOnClickListeners() }
        screen.binding.dayPhotoImageView.performClick()
        assertEquals(activity.getViewModel<MainViewModel>().photoDaysLiveData.value!!.id,
            started(activity, PhotoDetailActivity::class.java).getStringExtra("extra_photo_id"))
    }

    @Test
    fun theBlogOpensAPageAndArtistsOpenTheirPhotosAndProfile() {
        val (activity, screen) = discovery()
        val tabs = screen.binding.tabLayout
        val blog = page<BaseSwipeRecyclerViewFragment<*, *>>(tabs, { screen.childFragmentManager.fragments }, 1, 3)
        blog.binding.recyclerView.click(0)
        val web = open<WebViewActivity>(started(activity, WebViewActivity::class.java))
        // The web page's title comes from the extra it was opened with.
        assertEquals(web.intent.getStringExtra("extra_web_title"), web.supportActionBar!!.title)

        val artists = page<BaseSwipeRecyclerViewFragment<*, *>>(tabs, { screen.childFragmentManager.fragments }, 2, 4)
        // u2's position is looked up rather than assumed.
        val u2 = artists.pagedListAdapter.currentList!!.indexOfFirst { (it as User).id == "u2" }
        // A pull that refreshes the list, a drag past its top while it refreshes, then a tap.
        val pull = listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 250f, MotionEvent.ACTION_UP to 250f)
        (pull + pull + listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_UP to 10f))
            .forEach { (action, y) -> artists.binding.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0)) }
        // The user container opens the uploader profile, while a tap on the row itself opens the
        // artist detail.
        artists.binding.recyclerView.click(u2, R.id.user_container)
        assertEquals("u2", started(activity, UploaderActivity::class.java).getParcelableExtra<User>("extra_user")!!.id)
        artists.binding.recyclerView.click(u2)
        val detail = open<ArtistDetailActivity>(started(activity, ArtistDetailActivity::class.java))
        // The title is user_collection formatted with the artist's name.
        assertEquals(activity.getString(R.string.user_collection, "Mora Qi"), detail.supportActionBar!!.title)
        val photos = detail.supportFragmentManager.findFragmentById(R.id.artist_photo_container) as BaseSwipeRecyclerViewFragment<*, *>
        // The artist's photos load in the order p4, then p3.
        waitUntil { photos.pagedListAdapter.currentList?.map { (it as Photo).id } == listOf("p4", "p3") }
    }

    @Test
    fun theUploaderProfileShowsTheUserAndTheirTabs() {
        val profile = open<UploaderActivity>(Intent().putExtra("extra_id", "u2"))
        // Opened by id alone, the profile fills its header with the name and a following count of
        // 2.
        waitUntil { profile.binding.userNameTextView.text == "Mora Qi" }
        assertEquals("2", profile.binding.followingCountTextView.text)
        val tabs = profile.binding.tabLayout
        val pages = { profile.supportFragmentManager.fragments }
        // The three tabs hold 2, 1 and 2 rows, and the third is the following list.
        page<BaseSwipeRecyclerViewFragment<*, *>>(tabs, pages, 0, 2)
        page<BaseSwipeRecyclerViewFragment<*, *>>(tabs, pages, 1, 1)
        page<UploaderFollowingFragment>(tabs, pages, 2, 2)

        open<UploaderActivity>(Intent().putExtra("extra_id", "nobody"))
        // An unknown id ends in the oops toast. profile serves here only to look up the string.
        waitUntil { ShadowToast.getTextOfLatestToast() == profile.getString(R.string.oops) }
    }

    @Test
    fun followNeedsALoginThenTogglesOnTheServer() {
        signIn(null)
        val profile = open<UploaderActivity>(Intent().putExtra("extra_user", user("u3")))
        profile.binding.followUserImageView.performClick()
        // Logged out, the follow button asks for a login and opens LoginActivity.
        assertEquals(profile.getString(R.string.need_to_log_in), ShadowToast.getTextOfLatestToast())
        started(profile, LoginActivity::class.java)

        signIn("13800000004")
        profile.binding.followUserImageView.performClick()
        // Each tap toggles following, and each wait re-reads u3 from the server until it agrees.
        waitUntil { user("u3").followed_by_user == true }
        profile.binding.followUserImageView.performClick()
        waitUntil { user("u3").followed_by_user == false }

        // The following list of u2 (u1, u3): the row's button follows u3, then unfollows.
        val following = open<UploaderActivity>(Intent().putExtra("extra_id", "u2"))
        val list = page<UploaderFollowingFragment>(following.binding.tabLayout, { following.supportFragmentManager.fragments }, 2, 2).binding.recyclerView
        // Row 1 of that list is u3, and its own follow button toggles the same server state.
        list.click(1, R.id.follow_image_view)
        waitUntil { user("u3").followed_by_user == true }
        list.click(1, R.id.follow_image_view)
        waitUntil { user("u3").followed_by_user == false }
    }

    @Test
    fun autoWallpaperUsersAreAddedAndRemovedWithASnackbar() {
        signIn("13800000004")
        val main = mainTab(R.string.label_mine)
        main.findViewById<View>(R.id.auto_wallpaper_container).performClick()
        val settings = open<AutoWallpaperSettingsActivity>(started(main, AutoWallpaperSettingsActivity::class.java))
        val tabs = settings.binding.tabLayout
        val pages = { settings.supportFragmentManager.fragments }
        val popular = page<DiscoverAutoWallpaperUserFragment>(tabs, pages, 0, 4)
        // The activity's AutoWallpaperUserViewModel holds the selected ids checked below.
        val selected = settings.getViewModel<AutoWallpaperUserViewModel>().selectedAutoWallpaperUserIds
        val first = (popular.pagedListAdapter.currentList!![0] as User).id
        // Null while no snackbar is shown.
        val snackbar = { settings.findViewById<TextView>(R.id.snackbar_text)?.text?.toString() }

        popular.binding.recyclerView.click(0, R.id.add_button)
        // Adding the first popular user selects its id and shows the added snackbar. The second
        // tap removes it again.
        waitUntil { selected.value == listOf(first) && snackbar() == settings.getString(R.string.auto_wallpaper_user_added) }
        popular.binding.recyclerView.click(0, R.id.add_button)
        waitUntil { selected.value == emptyList<String>() && snackbar() == settings.getString(R.string.auto_wallpaper_user_removed) }

        // The users I follow: yue follows u1, then u2 too, which a pull to refresh shows.
        val mine = page<MineAutoWallpaperFollowFragment>(tabs, pages, 1, 1)
        mine.binding.recyclerView.click(0, R.id.add_button)
        waitUntil { selected.value == listOf("u1") }
        runBlocking { koin.get<MeRepository>().followAUser("u2") }
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
        // which does what a pull would without a gesture.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(mine.binding.swipeRefreshLayout, "mListener").onRefresh()
        waitUntil { mine.pagedListAdapter.itemCount == 2 }
        // Undoes, on the server, the follow made above.
        runBlocking { koin.get<MeRepository>().unfollowAUser("u2") }
    }
}
