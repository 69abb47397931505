/*
 * Holds the eight nullable string values of one Field. The @Json names map the hyphenated and
 * prefixed JSON keys onto Kotlin properties, and Parcelable lets a Field travel inside Android
 * bundles and intents.
 */
package com.dornetec.resplash.data.search.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Field(
    val key: String?,
    @Json(name = "Content-Type") val contentType: String?,
    @Json(name = "success_action_status") val status: String?,
    val policy: String?,
    @Json(name = "x-amz-credential") val credential: String?,
    @Json(name = "x-amz-algorithm") val algorithm: String?,
    @Json(name = "x-amz-date") val date: String?,
    @Json(name = "x-amz-signature") val signature: String?
) : Parcelable
