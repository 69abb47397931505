/*
 * Room queries over the auto wallpaper user table: a paged source of users, live lists of ids and
 * counts, and insert and delete by id.
 */
package com.dornetec.resplash.data.autowallpaper

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornetec.resplash.data.autowallpaper.model.AutoWallpaperUser

@Dao
interface AutoWallpaperUserDao {
    @Query("SELECT * FROM auto_wallpaper_users")
    fun getSelectedAutoWallpaperUsers(): DataSource.Factory<Int, AutoWallpaperUser>

    @Query("SELECT id FROM auto_wallpaper_users")
    fun getSelectedAutoWallpaperUserIds(): LiveData<List<String>>

    @Query("SELECT COUNT(*) FROM auto_wallpaper_users")
    fun getNumberOfAutoWallpaperUsers(): LiveData<Int>

    /**
     * REPLACE works on the id primary key: inserting a user already chosen overwrites their name
     * and picture instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: AutoWallpaperUser)

    @Query("DELETE FROM auto_wallpaper_users WHERE id = :id")
    fun delete(id: String)
}
