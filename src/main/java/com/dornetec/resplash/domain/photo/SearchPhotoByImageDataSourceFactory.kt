package com.dornetec.resplash.domain.photo

import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.search.SearchService
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class SearchPhotoByImageDataSourceFactory(
    private val searchService: SearchService,
    private val path: String?,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<Photo>() {
    /**
     * The image path is passed to each data source. Each new source starts with an empty uuid, so
     * it uploads again.
     */
    override fun createDataSource(): SearchPhotoByImageDataSource = SearchPhotoByImageDataSource(searchService, path, scope)
}
