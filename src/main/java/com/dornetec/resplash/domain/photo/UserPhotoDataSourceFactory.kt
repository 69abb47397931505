/*
 * Builds paged photo sources for one user's uploads. The factory holds the user id, the optional
 * order, resolution, quantity and orientation filters, the stats flag and a coroutine scope, and
 * passes them unchanged to a new UserPhotoDataSource on each createDataSource call.
 */
package com.dornetec.resplash.domain.photo

import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.UploaderService
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class UserPhotoDataSourceFactory(
    private val uploaderService: UploaderService,
    private val id: String,
    private val order: UserPhotoDataSource.Companion.Order?,
    private val stats: Boolean,
    private val resolution: UserPhotoDataSource.Companion.Resolution?,
    private val quantity: Int?,
    private val orientation: UserPhotoDataSource.Companion.Orientation?,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<Photo>() {

    /**
     * Each call returns a new data source with the same user id, filters and scope.
     */
    override fun createDataSource() = UserPhotoDataSource(
        uploaderService,
        id,
        order,
        stats,
        resolution,
        quantity,
        orientation,
        scope
    )
}
