/*
 * Gives the signed-in user's screens one entry point to remote account actions and the local
 * browse history. Each remote call goes through safeApiCall on the injected dispatcher and returns
 * a Result. Following, likes and collections come as Listing objects from data source factories
 * that get the caller's scope. Browse history is read from the DAO as paged LiveData. Its writes
 * run on Dispatchers.IO.
 */
package com.dornetec.resplash.domain.me

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.data.user.BrowsePhotoHistoryDao
import com.dornetec.resplash.data.user.MeService
import com.dornetec.resplash.data.user.model.BrowsePhotosHistory
import com.dornetec.resplash.data.user.model.Me
import com.dornetec.resplash.domain.Listing
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO and is used only by the safeApiCall methods, so a test
 * can pass another dispatcher for those calls.
 */
class MeRepository(
    private val meService: MeService,
    private val browsePhotoHistoryDao: BrowsePhotoHistoryDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun getMePublicProfile(): Result<Me> = safeApiCall(dispatcher) { meService.getMePublicProfile() }

    fun getMeFollowing(scope: CoroutineScope): Listing<User> {
        // Each call builds a new factory and listing, so callers get separate paging state rather
        // than a shared one.
        return MeFollowDataSourceFactory(meService, scope).createListing()
    }

    fun getMeLikes(
        order: MeLikesDataSource.Companion.Order?,
        orientation: MeLikesDataSource.Companion.Orientation?,
        scope: CoroutineScope
    ): Listing<Photo> {
        // Null order or orientation is passed to the factory unchanged.
        return MeLikesDataSourceFactory(meService, order, orientation, scope).createListing()
    }

    suspend fun followAUser(id: String?) = safeApiCall(dispatcher) { meService.followAUser(id) }

    suspend fun unfollowAUser(id: String?) = safeApiCall(dispatcher) { meService.unfollowAUser(id) }

    // Browse photos histories

    fun getBrowsePhotosHistory(): LiveData<PagedList<BrowsePhotosHistory>> {
        // With 15 per page, an initial load hint equal to one page and a prefetch of 5, the next
        // page of 15 loads once the user is within 5 items of the end.
        val pageSize = 15
        val initialLoadSize = pageSize
        val prefetchDistance = 5

        // With placeholders disabled, the list size equals the rows loaded so far, not the total
        // row count.
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(initialLoadSize)
            .setPrefetchDistance(prefetchDistance)
            .setEnablePlaceholders(false)
            .build()

        // The paged LiveData comes from the DAO's query, so later database writes can reach
        // observers through it.
        return browsePhotoHistoryDao.getAllBrowsePhotosHistory().toLiveData(
            config
        )
    }

    suspend fun addToBrowsePhotosHistory(photo: BrowsePhotosHistory) {
        // This runs on Dispatchers.IO even when another dispatcher was injected.
        withContext(Dispatchers.IO) {
            // Rows with the same photo_id are deleted before the insert, so viewing a photo again
            // leaves one row for it. The check and the delete are separate calls, not one
            // transaction.
            if (browsePhotoHistoryDao.getPhotosByID(photo.photo_id).isNotEmpty()) {
                browsePhotoHistoryDao.deletePhotoByID(photo.photo_id)
            }
            browsePhotoHistoryDao.insert(photo)
        }
    }

    suspend fun deleteAllBrowsePhotosHistory() {
        withContext(Dispatchers.IO) {
            browsePhotoHistoryDao.deleteAllBrowsePhotosHistory()
        }
    }

    suspend fun deleteOldBrowsePhotosHistory() {
        withContext(Dispatchers.IO) {
            browsePhotoHistoryDao.deleteOldBrowsePhotosHistory()
        }
    }

    // Collection

    suspend fun getMeCollections(photo_id: String?, page: Int): Result<List<Collection>> {
        // The page size is fixed at 30 here, so page 2 asks for items 31 to 60.
        return safeApiCall(dispatcher) { meService.getMeCollections(photo_id, page, 30) }
    }

    fun getMeCollections(scope: CoroutineScope): Listing<Collection> {
        return MeCollectionDataSourceFactory(meService, scope).createListing()
    }

    suspend fun createCollection(title: String?, description: String?, isPrivate: Boolean?) =
        safeApiCall(dispatcher) {
            meService.createCollection(title, description, isPrivate)
        }

    suspend fun updateCollection(id: String?, title: String?, description: String?, isPrivate: Boolean?) =
        safeApiCall(dispatcher) {
            meService.updateCollection(id, title, description, isPrivate)
        }

    suspend fun deleteCollection(id: String?) = safeApiCall(dispatcher) { meService.deleteCollection(id) }

    suspend fun addPhotoToCollection(collectionId: String?, photoId: String?) =
        safeApiCall(dispatcher) {
            meService.addPhotoToCollection(collectionId, photoId)
        }

    suspend fun addVideoToCollection(collectionId: String?, videoId: String?) =
        safeApiCall(dispatcher) {
            meService.addVideoToCollection(collectionId, videoId)
        }

    suspend fun removePhotoFromCollection(collectionId: String?, photoId: String?) =
        safeApiCall(dispatcher) {
            meService.removePhotoFromCollection(collectionId, photoId)
        }

    suspend fun removeVideoFromCollection(collectionId: String?, videoId: String?) =
        safeApiCall(dispatcher) {
            meService.removeVideoFromCollection(collectionId, videoId)
        }

    // Report

    suspend fun reportSuggestion(suggestion: String?, qq: String?) =
        safeApiCall(dispatcher) {
            // The suggestion and qq values are passed on as given, nulls included.
            meService.reportSuggestion(suggestion, qq)
        }
}
