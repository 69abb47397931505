package com.dornetec.resplash.data.user.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A photo or video (type "photo" or "video") the user opened, at [date] (epoch ms).
 */
@Entity(tableName = "browse_photos_history")
data class BrowsePhotosHistory(
    val photo_id: String?,
    val user_id: String?,
    val name: String?,
    val profile_picture: String?,
    val thumbnail_url: String?,
    val width: Int,
    val height: Int,
    val blur_hash: String?,
    val date: Long?,
    val type: String?,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
