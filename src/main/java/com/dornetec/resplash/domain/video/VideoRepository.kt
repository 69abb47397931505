/*
 * Serves the video screens. getVideos returns a Listing paged 30 at a time in the caller's scope,
 * while the day video, details, like and unlike are single requests run on dispatcher and returned
 * as the Result that safeApiCall builds. The day video reads two debug keys from the preferences
 * and the token from LoginUtil on every call, so changes show at the next call.
 */
package com.dornetec.resplash.domain.video

import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.user.BrowsePhotoHistoryDao
import com.dornetec.resplash.data.video.VideoService
import com.dornetec.resplash.data.video.model.Video
import com.dornetec.resplash.domain.Listing
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.util.LoginUtil
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class VideoRepository(
    private val videoService: VideoService,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val loginUtil: LoginUtil,
    private val browsePhotoHistoryDao: BrowsePhotoHistoryDao,
    private val dispatcher: CoroutineDispatcher
) {

    fun getVideos(orderBy: VideoDataSource.Companion.Order, scope: CoroutineScope): Listing<Photo> =
        VideoDataSourceFactory(videoService, orderBy, scope).createListing()

    /**
     * Sends the app id and secret set on the debug screen, and the user's access token.
     */
    suspend fun getDayVideo(): Result<Video> = safeApiCall(dispatcher) {
        // Read inside the block, so the request uses the values current at that moment; an unset
        // key goes through the elvis fallback instead of as null.
        val preferences = sharedPreferencesRepository.sharedPreferences
        videoService.getDayVideos(
            preferences.getString("debug_app_id", null) ?: "",
            preferences.getString("debug_app_secret", null) ?: "",
            "Bearer ${loginUtil.accessToken}"
        )
    }

    /**
     * Calls the getVideos overload that takes one id, not the paged one.
     */
    suspend fun getVideoDetails(id: String): Result<Video> = safeApiCall(dispatcher) { videoService.getVideos(id) }

    suspend fun likeVideo(id: String) = safeApiCall(dispatcher) { videoService.likeAVideo(id) }

    suspend fun unlikeVideo(id: String) = safeApiCall(dispatcher) { videoService.unlikeAVideo(id) }
}
