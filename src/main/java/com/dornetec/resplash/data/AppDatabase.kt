/*
 * Room database holding two tables, the browse history and the auto wallpaper users, each reached
 * through its DAO.
 */
package com.dornetec.resplash.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dornetec.resplash.data.autowallpaper.AutoWallpaperUserDao
import com.dornetec.resplash.data.autowallpaper.model.AutoWallpaperUser
import com.dornetec.resplash.data.user.BrowsePhotoHistoryDao
import com.dornetec.resplash.data.user.model.BrowsePhotosHistory

/**
 * Changing either entity needs a higher version and a migration, or Room refuses to open the
 * stored schema.
 */
@Database(entities = [BrowsePhotosHistory::class, AutoWallpaperUser::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun browsePhotoHistoryDao(): BrowsePhotoHistoryDao
    abstract fun autoWallpaperUserDao(): AutoWallpaperUserDao
}
