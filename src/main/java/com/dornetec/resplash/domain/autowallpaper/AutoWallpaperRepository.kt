/*
 * Reads and changes the users chosen for the auto wallpaper, all through AutoWallpaperUserDao.
 * Reads hand back the DAO's LiveData as it is, while each write is a suspend call run on
 * dispatcher through withContext.
 */
package com.dornetec.resplash.domain.autowallpaper

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.LivePagedListBuilder
import com.dornetec.resplash.data.autowallpaper.AutoWallpaperUserDao
import com.dornetec.resplash.data.autowallpaper.model.AutoWallpaperUser
import com.dornetec.resplash.data.uploader.UploaderService
import com.dornetec.resplash.data.uploader.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The users picked for the auto wallpaper, kept on the device.
 */
class AutoWallpaperRepository(
    private val autoWallpaperUserDao: AutoWallpaperUserDao,
    private val uploaderService: UploaderService,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Wraps the DAO's data source in a LiveData paged list of 30 rows a page.
     */
    fun getSelectedAutoWallpaperUsers(): LiveData<PagedList<AutoWallpaperUser>> =
        LivePagedListBuilder(autoWallpaperUserDao.getSelectedAutoWallpaperUsers(), 30).build()

    fun getSelectedAutoWallpaperUserIds(): LiveData<List<String>> = autoWallpaperUserDao.getSelectedAutoWallpaperUserIds()

    fun getNumberOfAutoWallpaperUsersLiveData(): LiveData<Int> = autoWallpaperUserDao.getNumberOfAutoWallpaperUsers()

    suspend fun addUserToAutoWallpaper(user: AutoWallpaperUser) =
        withContext(dispatcher) { autoWallpaperUserDao.insert(user) }

    /**
     * Keeps only the User's id, name and profile_image, then inserts through the overload above.
     */
    suspend fun addUserToAutoWallpaper(user: User) =
        addUserToAutoWallpaper(AutoWallpaperUser(user.id, user.name, user.profile_image))

    suspend fun removeUserFromAutoWallpaper(id: String) = withContext(dispatcher) { autoWallpaperUserDao.delete(id) }
}
