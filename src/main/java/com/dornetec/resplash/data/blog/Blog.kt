/*
 * Holds a blog entry's five nullable text fields, parsed from JSON by Moshi and passed between
 * components as a Parcelable.
 */
package com.dornetec.resplash.data.blog

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Blog(
    val id: String?,
    val slug: String?,
    val title: String?,
    val description: String?,
    val url: String?
) : Parcelable
