/*
 * Checks the photos tab of a user's profile under Robolectric. show() writes the "layout"
 * preference before building UploaderActivity, because the adapter picks its view holder class and
 * the grid's span count from that preference. It then returns the single UploaderPhotoFragment.
 * holderAt() lays the list out at a fixed size so that holders exist for the positions being
 * asserted. The error test keeps server.failWith set only until the error state shows, then fires
 * the swipe listener itself to reload.
 */
package com.dornetec.resplash.ui.uploader

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dornetec.resplash.R
import com.dornetec.resplash.ServerTest
import com.dornetec.resplash.databinding.ItemPhotoDefaultBinding
import com.dornetec.resplash.ui.photo.DefaultPhotoViewHolder
import com.dornetec.resplash.ui.photo.GridPhotoViewHolder
import com.dornetec.resplash.ui.photo.MinimalPhotoViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/**
 * The photos tab of a user's profile (UploaderPhotoFragment) against the stand-in server: the
 * photo adapter's layouts and the list's recovery from an error.
 */
@RunWith(RobolectricTestRunner::class)
class UploaderPhotoFragmentTest : ServerTest() {
    private val app = RuntimeEnvironment.getApplication()

    private fun show(user: String, layout: String = "default"): UploaderPhotoFragment {
        // commit() writes at once, so the preference is in place before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("layout", layout).commit()
        val activity = Robolectric.buildActivity(UploaderActivity::class.java, Intent(app, UploaderActivity::class.java).putExtra("extra_id", user)).setup().get()
        // The fragment appears after setup, so its presence is polled first.
        waitUntil { activity.supportFragmentManager.fragments.any { it is UploaderPhotoFragment } }
        return activity.supportFragmentManager.fragments.filterIsInstance<UploaderPhotoFragment>().single()
    }

    private fun RecyclerView.holderAt(position: Int): RecyclerView.ViewHolder {
        // Exact measure specs give the list a definite size, so the layout pass binds the holders
        // in view.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun listsTheUsersPhotosInTheChosenLayout() {
        // "land": the default layout in landscape, which shows the grid.
        for ((layout, holder) in listOf("default" to DefaultPhotoViewHolder::class.java, "minimal" to MinimalPhotoViewHolder::class.java,
            "grid" to GridPhotoViewHolder::class.java, "land" to GridPhotoViewHolder::class.java)) {
            // The qualifier change lasts for the rest of the test. "land" comes last, so the
            // earlier layouts run in portrait.
            if (layout == "land") RuntimeEnvironment.setQualifiers("+land")
            // "land" is not a preference value. In landscape the "default" preference is what
            // yields the grid.
            val fragment = show("u1", if (layout == "land") "default" else layout)
            val list = fragment.binding.recyclerView
            // Also waits for refreshing to end, so the list is settled before its holders are
            // read.
            waitUntil { fragment.pagedListAdapter.itemCount == 2 && !fragment.binding.swipeRefreshLayout.isRefreshing }
            assertEquals(holder, list.holderAt(0).javaClass)
            // Grid holders come with two spans and the other layouts with one.
            assertEquals(if (holder == GridPhotoViewHolder::class.java) 2 else 1, (list.layoutManager as StaggeredGridLayoutManager).spanCount)
            if (layout == "default") {
                // The user's own page leaves out the uploader row; a photo's caption shows when it has one.
                val photos = fragment.pagedListAdapter.currentList!!
                // One photo has a caption and one does not, so both sides of the caption check
                // below run.
                assertEquals(setOf(true, false), photos.map { it!!.text != null }.toSet())
                for (i in 0..1) ItemPhotoDefaultBinding.bind(list.holderAt(i).itemView).run {
                    assertFalse(userContainer.isVisible)
                    assertEquals(photos[i]!!.text != null, textContainer.isVisible)
                }
            }
        }
    }

    @Test
    fun aFailedListShowsTheErrorUntilAPullLoadsIt() {
        // Set before the screen is built, so its first load fails.
        server.failWith = 500
        val fragment = show("u1")
        try {
            waitUntil { fragment.binding.emptyStateLayout.root.isVisible }
        } finally {
            // Cleared once the error shows, so the reload below succeeds.
            server.failWith = null
        }
        assertEquals(app.getString(R.string.oops), fragment.binding.emptyStateLayout.emptyErrorStateTitle.text)
        assertFalse(fragment.binding.swipeRefreshLayout.isRefreshing)

        // SwipeRefreshLayout offers no public way to fire its listener. It is read from the
        // private mListener field and called as a pull would call it.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(fragment.binding.swipeRefreshLayout, "mListener").onRefresh()
        waitUntil { fragment.pagedListAdapter.itemCount == 2 && !fragment.binding.emptyStateLayout.root.isVisible }
        assertFalse(fragment.binding.swipeRefreshLayout.isRefreshing)
    }
}
