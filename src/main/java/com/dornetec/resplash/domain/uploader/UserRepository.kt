/*
 * Gathers user-related reads in one place: a one-shot public profile fetch, and paged listings of
 * searched users, users, the users someone follows, and that user's collections and photos. Each
 * listing method builds the matching data-source factory from the repository's services plus the
 * caller's arguments and scope, then returns that factory's createListing() result. The repository
 * keeps no state beyond the services and dispatcher given at construction, so its calls do not
 * depend on one another or on their order.
 */
package com.dornetec.resplash.domain.uploader

import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.search.SearchService
import com.dornetec.resplash.data.uploader.UploaderService
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.data.user.BrowsePhotoHistoryDao
import com.dornetec.resplash.domain.Listing
import com.dornetec.resplash.domain.following.UsersDataSourceFactory
import com.dornetec.resplash.domain.photo.UserPhotoDataSource
import com.dornetec.resplash.domain.photo.UserPhotoDataSourceFactory
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class UserRepository(
    private val uploaderService: UploaderService,
    private val searchService: SearchService,
    private val browsePhotoHistoryDao: BrowsePhotoHistoryDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Runs the profile request through safeApiCall on the repository's dispatcher, which is
     * Dispatchers.IO unless another is passed to the constructor, and returns a Result<User>
     * rather than a bare User.
     */
    suspend fun getUploadPublicProfile(id: String): Result<User> = safeApiCall(dispatcher) {
        uploaderService.getUploadPublicProfile(id)
    }

    /**
     * Every call builds a new factory and therefore a new listing; two searches for the same query
     * share nothing inside the repository.
     */
    fun searchUsers(query: String, scope: CoroutineScope): Listing<User> = SearchUserDataSourceFactory(
        searchService,
        uploaderService,
        query,
        scope
    ).createListing()

    fun getUsers(scope: CoroutineScope): Listing<User> = UsersDataSourceFactory(
        uploaderService,
        scope
    ).createListing()

    fun getUserFollowing(
        id: String,
        scope: CoroutineScope
    ): Listing<User> = UploaderFollowDataSourceFactory(
        searchService,
        uploaderService,
        id,
        scope
    ).createListing()

    fun getUserCollections(
        id: String,
        scope: CoroutineScope
    ): Listing<Collection> = UploaderCollectionDataSourceFactory(
        uploaderService,
        id,
        scope
    ).createListing()

    /**
     * The id and the other filters are passed on to the factory unchanged.
     */
    fun getUserPhotos(
        id: String,
        order: UserPhotoDataSource.Companion.Order?,
        stats: Boolean,
        resolution: UserPhotoDataSource.Companion.Resolution?,
        quantity: Int?,
        orientation: UserPhotoDataSource.Companion.Orientation?,
        scope: CoroutineScope
    ): Listing<Photo> = UserPhotoDataSourceFactory(
        uploaderService,
        id,
        order,
        stats,
        resolution,
        quantity,
        orientation,
        scope
    ).createListing()
}
