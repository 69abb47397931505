/*
 * Shows the user's photo browsing history as a list, or an empty state when there is none, and
 * lets the user clear it or open an entry. The activity builds a BrowsePhotoHistoryAdapter with
 * itself as the click callback, attaches it to the RecyclerView and passes it each non-empty list
 * that the view model's browsePhotosHistoryLiveData emits. Row clicks come back through
 * onPhotoClick and onUserClick, which start the detail or uploader screen with the id in an intent
 * extra. The clear-history menu action only calls the view model, and the screen changes only
 * through the LiveData observer.
 */
package com.dornetec.resplash.ui.me.history

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.data.user.model.BrowsePhotosHistory
import com.dornetec.resplash.databinding.ActivityAutoWallpaperHistoryBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.me.MeViewModel
import com.dornetec.resplash.ui.photo.detail.PhotoDetailActivity
import com.dornetec.resplash.ui.uploader.UploaderActivity
import com.dornetec.resplash.ui.video.VideoPhotoDetailActivity
import com.dornetec.resplash.ui.widget.recyclerview.SpacingItemDecoration
import com.dornetec.resplash.util.setupActionBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implementing the adapter's ItemEventCallback routes every row click back to this activity.
 */
class BrowsePhotoHistoryActivity : BaseActivity(R.layout.activity_auto_wallpaper_history),
    BrowsePhotoHistoryAdapter.ItemEventCallback {

    override val viewModel: MeViewModel by viewModel()

    override val binding: ActivityAutoWallpaperHistoryBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar(R.id.toolbar) {
            setTitle(R.string.browse_history)
            setDisplayHomeAsUpEnabled(true)
        }

        // The adapter gets this activity as its click callback and the repository that supplies
        // the locale for its date formatting.
        val browsePhotoHistoryAdapter = BrowsePhotoHistoryAdapter(this, sharedPreferencesRepository)

        binding.recyclerView.apply {
            adapter = browsePhotoHistoryAdapter
            val layoutManager = LinearLayoutManager(this@BrowsePhotoHistoryActivity)
            addItemDecoration(SpacingItemDecoration(
                this@BrowsePhotoHistoryActivity,
                R.dimen.keyline_7
            ))
            this.layoutManager = layoutManager
            // Keeps up to three off-screen rows bound before they go back to the shared recycled
            // pool.
            setItemViewCacheSize(3)
        }

        // Observing with the activity as lifecycle owner delivers lists only while it is active.
        // An empty list hides the RecyclerView instead of submitting the list, so the adapter
        // keeps its previous list while hidden.
        viewModel.browsePhotosHistoryLiveData.observe(this) {
            if (it.size == 0) {
                showEmptyState()
            } else {
                // Both visibilities are set on every non-empty emission so the list comes back
                // after the empty state was shown.
                binding.emptyStateLayout.root.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                browsePhotoHistoryAdapter.submitList(it)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_auto_wallpaper_history, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Clearing goes only to the view model, and the empty state appears only if the
            // observed LiveData then emits an empty list.
            R.id.action_clear_history -> {
                viewModel.clearAllBrowsePhotosHistory()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPhotoClick(history: BrowsePhotosHistory) {
        // Any type other than exactly "video", null included, opens the photo detail screen. The
        // row's badge tests for "photo", so an entry whose type is neither shows the video badge
        // but opens the photo screen.
        if (history.type == "video") {
            val intent = Intent(this, VideoPhotoDetailActivity::class.java)
            intent.putExtra("extra_video_id", history.photo_id)
            startActivity(intent)
        } else {
            val intent = Intent(this, PhotoDetailActivity::class.java)
            intent.putExtra("extra_photo_id", history.photo_id)
            startActivity(intent)
        }
    }

    /**
     * When the entry has no user_id, the view holder passes an empty string, and UploaderActivity
     * is still started with it.
     */
    override fun onUserClick(id: String) {
        val intent = Intent(this, UploaderActivity::class.java)
        intent.putExtra("extra_id", id)
        startActivity(intent)
    }

    private fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        binding.emptyStateLayout.root.visibility = View.VISIBLE
        setEmptyStateText()
    }

    /**
     * The subtitle is blanked so that no earlier text remains under the title.
     */
    private fun setEmptyStateText() {
        binding.emptyStateLayout.emptyErrorStateTitle.setText(R.string.empty_state_title)
        binding.emptyStateLayout.emptyErrorStateSubtitle.text = ""
    }
}
