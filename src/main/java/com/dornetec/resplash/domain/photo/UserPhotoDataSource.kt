/*
 * Pages one user's photos from UploaderService with an optional order, resolution, quantity and
 * orientation and a stats flag, each enum sent as its value string. It extends BaseDataSource
 * directly, so any factory that builds it fixes these filters for every refresh.
 */
package com.dornetec.resplash.domain.photo

import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.UploaderService
import com.dornetec.resplash.domain.BaseDataSource
import kotlinx.coroutines.CoroutineScope

class UserPhotoDataSource(
    private val uploaderService: UploaderService,
    private val id: String,
    private val order: Order?,
    private val stats: Boolean,
    private val resolution: Resolution?,
    private val quantity: Int?,
    private val orientation: Orientation?,
    scope: CoroutineScope
) : BaseDataSource<Photo>(scope) {

    /**
     * A null order, resolution or orientation, and Orientation.ALL, reach the service as null.
     */
    override suspend fun getPage(page: Int, perPage: Int) = uploaderService.getUserPhotos(
        id, page, perPage, order?.value, stats, resolution?.value, quantity, orientation?.value
    )

    companion object {
        enum class Order(val value: String) { LATEST("latest") }
        enum class Resolution(val value: String)

        /**
         * ALL sends no orientation filter.
         */
        enum class Orientation(val value: String?) { ALL(null) }
    }
}
