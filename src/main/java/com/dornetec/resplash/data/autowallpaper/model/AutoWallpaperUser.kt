package com.dornetec.resplash.data.autowallpaper.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A user whose photos the auto wallpaper takes.
 */
@Entity(tableName = "auto_wallpaper_users")
data class AutoWallpaperUser(
    @PrimaryKey val id: String,
    val name: String?,
    val profile_image: String?
)
