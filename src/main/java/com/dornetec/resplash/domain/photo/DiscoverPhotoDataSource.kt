/*
 * Pages random photos from PhotoService, narrowed by an optional query; the factory keeps the
 * query, so each source made on refresh asks for the same feed.
 */
package com.dornetec.resplash.domain.photo

import com.dornetec.resplash.data.photo.PhotoService
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class DiscoverPhotoDataSource(
    private val photoService: PhotoService,
    private val query: String?,
    scope: CoroutineScope
) : BaseDataSource<Photo>(scope) {

    /**
     * A null query is passed on as null, with page counting from 1.
     */
    override suspend fun getPage(page: Int, perPage: Int) = photoService.getRandomPhotos(query, page, perPage)
}

class DiscoverPhotoDataSourceFactory(
    private val photoService: PhotoService,
    private val query: String?,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<Photo>() {
    override fun createDataSource() = DiscoverPhotoDataSource(photoService, query, scope)
}
