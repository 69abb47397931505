/*
 * Pages videos from VideoService as Photo items in one of three orders, sending the order's value
 * string. The factory keeps the order, so every source it creates on refresh loads the same tab.
 */
package com.dornetec.resplash.domain.video

import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.video.VideoService
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

/**
 * Videos, as photo-shaped items, in [order].
 */
class VideoDataSource(
    private val videoService: VideoService,
    private val order: Order,
    scope: CoroutineScope
) : BaseDataSource<Photo>(scope) {

    /**
     * Unlike the collection source, the order string goes last, after page and perPage.
     */
    override suspend fun getPage(page: Int, perPage: Int) = videoService.getVideos(page, perPage, order.value)

    companion object {
        /**
         * In the order of the video tab's pages, which index values().
         */
        enum class Order(val value: String) { LATEST("latest"), POPULAR("popular"), RANDOM("random") }
    }
}

class VideoDataSourceFactory(
    private val videoService: VideoService,
    private val order: VideoDataSource.Companion.Order,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<Photo>() {
    override fun createDataSource() = VideoDataSource(videoService, order, scope)
}
