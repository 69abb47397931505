/*
 * Exercises the category tab on MainActivity, a category's detail pages, the hot-search list and
 * the search screen, all loading from ServerTest's server. start points the given intent at the
 * activity class, so an intent captured through started can be replayed as a launch. The row and
 * page helpers wait until a list has content before reading it, and row forces a tall layout so
 * view holders exist for rows that would be off screen. tab finds ViewPager pages by the tag
 * FragmentPagerAdapter gives them, and each test then clicks views and checks the launched
 * intent's extras or the ids a page lists.
 */
package com.dornetec.resplash.ui.categorytab

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dornetec.resplash.R
import com.dornetec.resplash.ServerTest
import com.dornetec.resplash.data.category.Category
import com.dornetec.resplash.data.category.Search
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.databinding.ItemCategoryRecycleBinding
import com.dornetec.resplash.databinding.ItemCategorySearchBinding
import com.dornetec.resplash.databinding.ItemCategorySearchRecycleBinding
import com.dornetec.resplash.ui.base.BaseSwipeRecyclerViewFragment
import com.dornetec.resplash.ui.categorytab.detail.CategoryDetailActivity
import com.dornetec.resplash.ui.categorytab.detail.SearchDetailActivity
import com.dornetec.resplash.ui.categorytab.search.SearchListAdapter
import com.dornetec.resplash.ui.categorytab.search.SearchViewHolder
import com.dornetec.resplash.ui.main.MainActivity
import com.dornetec.resplash.ui.photo.detail.PhotoDetailActivity
import com.dornetec.resplash.ui.search.SearchActivity
import com.dornetec.resplash.util.picturesDir
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The category tab, a category's photos, the hot searches and the searches, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CategoryAndSearchTest : ServerTest() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setClass changes the given intent and returns it, so a default empty Intent only needs its
     * extras added.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call sees the next
     * launch in turn.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    /** The view of row [position], once loaded, with every row laid out. */
    private fun RecyclerView.row(position: Int): View {
        // Waits for at least position + 1 items; for example, row(3) needs a count of 4.
        waitUntil { (adapter?.itemCount ?: 0) > position }
        // Measuring exactly 1080 by 8000 and laying out to match makes the RecyclerView bind every
        // row that fits in 8000 pixels. Without it, findViewHolderForAdapterPosition returns null
        // for unbound rows and the !! throws.
        val spec = View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), spec)
        layout(0, 0, 1080, 8000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>. The cast
     * throws if the page found there is not a BaseSwipeRecyclerViewFragment.
     */
    private fun tab(activity: FragmentActivity, position: Int) =
        activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:$position") as BaseSwipeRecyclerViewFragment<*, *>

    /** The ids of a page's items once its first load has ended. */
    private fun page(activity: FragmentActivity, position: Int): List<String> {
        // Selecting the page first makes the pager add its fragment, so tab can find it.
        activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = position
        val fragment = tab(activity, position)
        // Stops on either outcome, items arrived or the empty-state layout shown, so an empty page
        // yields an empty list rather than a hang.
        waitUntil { fragment.pagedListAdapter.currentList?.isNotEmpty() == true || fragment.binding.emptyStateLayout.root.isShown }
        return fragment.pagedListAdapter.currentList.orEmpty().map {
            // Items that are none of the three model types fall back to their toString.
            when (it) { is Photo -> it.id; is Collection -> it.id; is User -> it.id; else -> "$it" }
        }
    }

    private fun emptyState(activity: FragmentActivity) = activity.findViewById<View>(R.id.empty_error_state_title)!!.let {
        // The title only counts once it is shown, since the view exists before the load ends.
        waitUntil { it.isShown }
        (it as TextView).text.toString()
    }

    @Test
    fun theCategoryTabShowsThePhotoOfTheDayHotSearchesAndCategories() {
        val main = start(MainActivity::class.java)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<CategoryTabFragment>().single()
        // The list lives in a child fragment tagged category inside the tab.
        val list = (tab.childFragmentManager.findFragmentByTag("category") as CategoryAndSearchFragment).binding.recyclerView

        // Row 0 is the hot-search row, and its third slot searches for cat.
        ItemCategorySearchRecycleBinding.bind(list.row(0)).photoThree.hotSearchCardView.performClick()
        assertEquals("cat", started().getStringExtra(SearchActivity.EXTRA_SEARCH_QUERY))
        ItemCategorySearchRecycleBinding.bind(list.row(0)).moreTextView.performClick()
        assertEquals(SearchDetailActivity::class.java.name, started().component?.className)

        // Row 1 is the first category, with four photo tiles and a More link that carries its tag
        // id.
        val nature = ItemCategoryRecycleBinding.bind(list.row(1))
        assertEquals("Nature", nature.titleTextView.text)
        assertEquals(4, nature.recyclerView.adapter?.itemCount)
        nature.moreTextView.performClick()
        started().let {
            assertEquals(CategoryDetailActivity::class.java.name, it.component?.className)
            assertEquals("t-nature", it.getStringExtra(CategoryDetailActivity.EXTRA_TAG_ID))
        }

        tab.binding.topSearchTextInputLayout.editText!!.performClick()
        started().let {
            assertEquals(SearchActivity::class.java.name, it.component?.className)
            assertNull(it.getStringExtra(SearchActivity.EXTRA_SEARCH_QUERY))
        }
        // Waits for the photo of the day to load, seen as its user text being filled, before its
        // image is clicked.
        waitUntil { tab.binding.photoDayUserTextView.text.isNotEmpty() }
        tab.binding.dayPhotoImageView.performClick()
        assertEquals(PhotoDetailActivity::class.java.name, started().component?.className)

        // Its view destroyed while it stays, the tab leaves no observer behind; shown again, it fills the new view.
        main.supportFragmentManager.beginTransaction().detach(tab).commitNow()
        // Detaching destroys the tab's view. With no observers left on the view model's LiveData,
        // the tab must have observed it through the view's lifecycle.
        assertFalse(tab.viewModel.photoDaysLiveData.hasObservers())
        shadowOf(Looper.getMainLooper()).idle()
        main.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        // After attach, the fresh view is filled again from the same view model.
        waitUntil { tab.binding.photoDayUserTextView.text.isNotEmpty() }
    }

    @Test
    fun theHotSearchRowFillsItsSixSlotsInOrderAndEmptiesTheRestWhenBoundAgain() {
        val main = start(MainActivity::class.java)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<CategoryTabFragment>().single()
        val list = (tab.childFragmentManager.findFragmentByTag("category") as CategoryAndSearchFragment).binding.recyclerView
        val row = list.row(0)
        val hot = (list.adapter as CategoryAndSearchAdapter).currentList!![0]!!
        // Seven searches cycle through the first four (it % 4 gives 0,1,2,3,0,1,2) with ids s0 to
        // s6 and titles t0 to t6. That is one more than there are slots.
        val seven = (0 until 7).map { hot.search!![it % 4].copy(id = "s$it", title = "t$it") }
        val clicked = mutableListOf<String?>()
        val onSearch = object : SearchListAdapter.ItemEventCallback { override fun onSearchClick(search: Search) { clicked += search.title } }
        val onMore = object : CategoryAndSearchAdapter.ItemEventCallback { override fun onMoreClick(category: Category) {} }
        val slots = ItemCategorySearchRecycleBinding.bind(row).run { listOf(photoOne, photoTwo, photoThree, photoFour, photoFive, photoSix) }
        fun bind(searches: List<Search>) {
            (list.getChildViewHolder(row) as SearchViewHolder).bind(hot.copy(search = searches), GlobalContext.get().get(), onMore, onSearch)
            // Cleared after binding so clicked holds only this round's clicks. A slot left empty
            // adds nothing when it is clicked.
            clicked.clear()
            slots.forEach { it.hotSearchCardView.performClick() }
        }

        bind(seven)
        // Seven searches fill all six slots in order, and t6 is dropped.
        assertEquals((0 until 6).map { "t$it" }, slots.map { it.hotSearchTitleTextView.text.toString() })
        assertEquals((0 until 6).map { "t$it" }, clicked)
        // Two entries, the second without a cover: only the first slot is filled.
        bind(listOf(seven[0], seven[1].copy(cover_photo = null)))
        // Slots two to six held t1 to t5 from the first bind. Rebinding with one usable entry
        // blanks their titles, clicks and images.
        assertEquals(listOf("t0", "", "", "", "", ""), slots.map { it.hotSearchTitleTextView.text.toString() })
        assertEquals(listOf("t0"), clicked)
        assertTrue(slots.drop(1).all { it.hotSearchImageView.drawable == null })
    }

    @Test
    fun aCategoryShowsItsNewAndHotPhotos() {
        val detail = start(CategoryDetailActivity::class.java, Intent().putExtra("title", "Nature").putExtra("tag_id", "t-nature"))
        assertEquals("Nature", detail.supportActionBar?.title)
        // Page 0 is checked in full order, page 1 only by its first two ids.
        assertEquals(listOf("p6", "p2", "p1", "p7"), page(detail, 0))
        assertEquals(listOf("p7", "p1"), page(detail, 1).take(2))
    }

    @Test
    fun theHotSearchListSearchesATile() {
        val hot = start(SearchDetailActivity::class.java, Intent().putExtra("title", "Hot searches"))
        // Row 3 of the hot-search list is the sea tile.
        ItemCategorySearchBinding.bind(hot.findViewById<RecyclerView>(R.id.recycler_view)!!.row(3)).hotSearchCardView.performClick()
        assertEquals("sea", started().getStringExtra(SearchActivity.EXTRA_SEARCH_QUERY))
    }

    @Test
    fun aKeywordFindsPhotosCollectionsAndUsersAndATypedOneToo() {
        val search = start(SearchActivity::class.java, Intent().putExtra("extra_search_query", "city"))
        // Photo results are compared as a set, so their order is not checked.
        assertEquals(setOf("p3", "p4"), page(search, 0).toSet())
        assertEquals(listOf("k2"), page(search, 1))
        assertEquals(listOf("u2"), page(search, 2))
        // Tab 2 lists users. Tapping the user container opens a profile that carries the User as a
        // parcelable extra.
        tab(search, 2).binding.recyclerView.row(0).findViewById<View>(R.id.user_container).performClick()
        assertEquals("u2", started().getParcelableExtra<User>("extra_user")!!.id)

        // A new keyword sent with the keyboard's search action reloads page 0. page is called
        // again on each round until it lists only p5.
        search.binding.searchTextInputLayout.editText!!.apply { setText("cat"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        waitUntil { page(search, 0) == listOf("p5") }
    }

    @Test
    fun aPickedImageFindsThePhotosOfItsColourFirst() {
        val button = start(SearchActivity::class.java).binding.searchByImageButton
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores taps in its first 600 ms
        button.performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, started().component?.className)
        // The picker's result: the compressed copy of the picked image is the file searched by.
        val image = File.createTempFile("search", ".png").apply { writeBytes(URL("${server.baseUrl}img/C9A36B/q.png").readBytes()) }
        // Delivers a pick by calling the result listener held in the selector's config. It passes
        // a LocalMedia whose compressPath is a PNG fetched from the server's image path.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = "content://media/external/images/1"; compressPath = image.path }))
        // The intent the listener launched is replayed, with its class set to SearchActivity.
        val search = start(SearchActivity::class.java, started())
        assertEquals("p5", page(search, 0).first())
        // In image mode, neither the tabs nor the text field are shown.
        assertFalse(search.binding.tabLayout.isShown || search.binding.searchTextInputLayout.isShown)
    }

    @Test
    fun noQueryLoadsNothingAnEmptyResultAndAServerErrorSaySo() {
        val idle = start(SearchActivity::class.java)
        // With no query typed, the search action loads nothing, so after idling the empty-state
        // title stays hidden.
        idle.binding.searchTextInputLayout.editText!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(idle.findViewById<View>(R.id.empty_error_state_title)!!.isShown)

        val none = start(SearchActivity::class.java, Intent().putExtra("extra_search_query", "nothing-like-this"))
        assertEquals(app.getString(R.string.empty_state_title), emptyState(none))

        server.failWith = 500
        try {
            // With every request failing with 500, the hot-search list shows the oops message.
            assertEquals(app.getString(R.string.oops), emptyState(start(SearchDetailActivity::class.java, Intent().putExtra("title", "t"))))
        } finally {
            server.failWith = null
        }
    }

    @Test
    fun aLongPressOnACategoryPhotoDownloadsItOnce() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("long_press_download", true).commit()
        val main = start(MainActivity::class.java)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<CategoryTabFragment>().single()
        val list = (tab.childFragmentManager.findFragmentByTag("category") as CategoryAndSearchFragment).binding.recyclerView
        // A lambda, so each call finds the tile again through freshly laid-out rows instead of
        // holding on to one view.
        val photo = { ItemCategoryRecycleBinding.bind(list.row(1)).recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.photo_image_view)!! }
        // Deleted first so a non-empty file can only come from this download.
        val file = File(picturesDir(), "beauty-p1.jpg").apply { delete() }

        photo().performLongClick()
        assertEquals(app.getString(R.string.download_started), ShadowToast.getTextOfLatestToast())
        waitUntil { file.length() > 0 }
        photo().performLongClick()
        // The second long press on the same photo brings up a dialog.
        assertNotNull(ShadowDialog.getLatestDialog())
    }
}
