/*
 * Carries a video's API, web and download URLs; unlike Exif, all four are non-null strings.
 */
package com.dornetec.resplash.data.video.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Links(
    val self: String,
    val html: String,
    val download: String,
    val download_location: String
) : Parcelable
