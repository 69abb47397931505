/*
 * Pages photos from MeService's getMeLikes, with an optional order and orientation that are sent
 * as their value strings. The factory keeps both, so every source it makes on refresh sends the
 * same filters.
 */
package com.dornetec.resplash.domain.me

import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.user.MeService
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class MeLikesDataSource(
    private val meService: MeService,
    private val order: Order?,
    private val orientation: Orientation?,
    scope: CoroutineScope
) : BaseDataSource<Photo>(scope) {

    /**
     * A null order reaches the service as null, just as a null orientation or Orientation.ALL
     * does.
     */
    override suspend fun getPage(page: Int, perPage: Int) = meService.getMeLikes(page, perPage, order?.value, orientation?.value)

    companion object {
        // LATEST is the only order, sent as "latest".
        enum class Order(val value: String) { LATEST("latest") }

        /**
         * ALL sends no orientation filter.
         */
        enum class Orientation(val value: String?) { ALL(null) }
    }
}

class MeLikesDataSourceFactory(
    private val meService: MeService,
    private val order: MeLikesDataSource.Companion.Order?,
    private val orientation: MeLikesDataSource.Companion.Orientation?,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<Photo>() {
    override fun createDataSource() = MeLikesDataSource(meService, order, orientation, scope)
}
