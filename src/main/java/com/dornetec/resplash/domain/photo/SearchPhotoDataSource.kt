/*
 * Pages a keyword search of photos from SearchService. The factory fixes the query, so each source
 * it creates on refresh repeats the same search; a new query needs a new factory.
 */
package com.dornetec.resplash.domain.photo

import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.search.SearchService
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.domain.BaseDataSourceFactory
import kotlinx.coroutines.CoroutineScope

class SearchPhotoDataSource(
    private val searchService: SearchService,
    private val query: String,
    scope: CoroutineScope
) : BaseDataSource<Photo>(scope) {

    /**
     * Every argument after perPage is sent as null; only query, page and perPage vary.
     */
    override suspend fun getPage(page: Int, perPage: Int) =
        searchService.searchPhotos(query, page, perPage, null, null, null, null, null)

    /**
     * Type tells which search a caller runs; this class serves TEXT.
     */
    companion object {
        /**
         * A search by keyword, or by an image (SearchPhotoByImageDataSource).
         */
        enum class Type { TEXT, IMAGE }
    }
}

class SearchPhotoDataSourceFactory(
    private val searchService: SearchService,
    private val query: String,
    private val scope: CoroutineScope
) : BaseDataSourceFactory<Photo>() {
    override fun createDataSource() = SearchPhotoDataSource(searchService, query, scope)
}
