/*
 * Holds a category's nullable text fields plus mutable photo and search lists, parsed by Moshi and
 * passed between components as a Parcelable.
 */
package com.dornetec.resplash.data.category

import android.os.Parcelable
import com.dornetec.resplash.data.photo.model.Photo
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Category(
    val id: String?,
    val slug: String?,
    val title: String?,
    val tag_id: String?,
    var photos: List<Photo>?,
    var search: List<Search>?
) : Parcelable
