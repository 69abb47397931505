/*
 * Gathers the photo calls the screens use. Single requests (photo of the day, details, like,
 * unlike, download tracking) run on dispatcher and come back as the Result that safeApiCall
 * builds, while the lists (discover feed, text search, search by image) are Listings paged 30 at a
 * time in the caller's scope. Each list call builds a new factory, so every Listing has its own
 * state and refresh.
 */
package com.dornetec.resplash.domain.photo

import com.dornetec.resplash.data.download.DownloadService
import com.dornetec.resplash.data.photo.PhotoService
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.search.SearchService
import com.dornetec.resplash.data.user.BrowsePhotoHistoryDao
import com.dornetec.resplash.domain.Listing
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class PhotoRepository(
    private val photoService: PhotoService,
    private val searchService: SearchService,
    private val downloadService: DownloadService,
    private val browsePhotoHistoryDao: BrowsePhotoHistoryDao,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun getDayPhoto(): Result<Photo> = safeApiCall(dispatcher) { photoService.getDayPhoto() }

    /**
     * Only [query] narrows the feed (query "wallpaper" is the discovery feed).
     */
    fun getDiscoverPhotos(
        collections: String?,
        featured: Boolean?,
        username: String?,
        query: String?,
        orientation: String?,
        contentFilter: String?,
        scope: CoroutineScope
    ): Listing<Photo> = DiscoverPhotoDataSourceFactory(photoService, query, scope).createListing()

    suspend fun getPhotoDetails(id: String): Result<Photo> = safeApiCall(dispatcher) { photoService.getPhoto(id) }

    suspend fun likePhoto(id: String) = safeApiCall(dispatcher) { photoService.likeAPhoto(id) }

    suspend fun unlikePhoto(id: String) = safeApiCall(dispatcher) { photoService.unlikeAPhoto(id) }

    /**
     * The query is fixed for this Listing; a new search needs a new call.
     */
    fun searchPhotos(query: String, scope: CoroutineScope): Listing<Photo> =
        SearchPhotoDataSourceFactory(searchService, query, scope).createListing()

    /**
     * [path] is the local image file searched by.
     */
    fun searchPhotosByImage(path: String, scope: CoroutineScope): Listing<Photo> =
        SearchPhotoByImageDataSourceFactory(searchService, path, scope).createListing()

    /**
     * Only passes the id to DownloadService.trackDownload, on dispatcher.
     */
    suspend fun trackDownload(id: String) = safeApiCall(dispatcher) { downloadService.trackDownload(id) }
}
