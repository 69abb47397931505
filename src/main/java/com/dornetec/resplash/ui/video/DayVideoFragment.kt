/*
 * Shows one video, the day video held by the activity-scoped MainVideoViewModel, through the same
 * paged-list path as the other video fragments. Each day video the LiveData emits is wrapped in a
 * fresh one-item data source. The PagedList built from that source goes to updatePagedList, which
 * replaces the adapter's list.
 */
package com.dornetec.resplash.ui.video

import androidx.lifecycle.switchMap
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.paging.toLiveData
import com.dornetec.resplash.data.video.model.Video
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The video of the day, a page of the video tab: MainVideoViewModel's day video as a one-item
 * video list, whose tap opens VideoDetailActivity. The day video is loaded once, so there is
 * nothing to pull to refresh.
 */
class DayVideoFragment : BaseVideoFragment() {

    /**
     * Scoped to the activity, so every fragment of the video tab reads the same day video.
     */
    private val sharedViewModel: MainVideoViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )

    override val pagedListAdapter = VideoAdapter(itemEventCallback, showUser = true, sharedPreferencesRepository = sharedPreferencesRepository)

    override fun observeEvents() {
        binding.swipeRefreshLayout.isEnabled = false
        // switchMap builds a new data source for each emitted video, so a later day video replaces
        // the list rather than being added to it.
        sharedViewModel.getDayVideoLiveData().switchMap { video ->
            object : DataSource.Factory<Int, Video>() {
                override fun create() = object : PositionalDataSource<Video>() {
                    // Position 0 and a total count of 1: the list holds exactly this one video.
                    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Video>) =
                        callback.onResult(listOf(video), 0, 1)

                    // Nothing lies past the single item, so any range request gets an empty page.
                    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Video>) =
                        callback.onResult(emptyList())
                }
            }.toLiveData(PagedList.Config.Builder().setPageSize(1).build())
        }.observe(viewLifecycleOwner) { updatePagedList(it) }
    }
}
