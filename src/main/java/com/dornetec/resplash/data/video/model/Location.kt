/*
 * Describes a place by optional city, country and nested Position; all three may be null.
 */
package com.dornetec.resplash.data.video.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Location(
    val city: String?,
    val country: String?,
    val position: Position?
) : Parcelable
