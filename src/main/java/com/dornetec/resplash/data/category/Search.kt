package com.dornetec.resplash.data.category

import android.os.Parcelable
import com.dornetec.resplash.data.photo.model.Photo
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A hot search: its title is the query, its cover the tile's image.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Search(
    val id: String,
    val title: String?,
    val cover_photo: Photo?
) : Parcelable
