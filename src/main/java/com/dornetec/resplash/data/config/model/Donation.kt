/*
 * Two-field value that Moshi maps to JSON and that Android can pass in a Parcel.
 */
package com.dornetec.resplash.data.config.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
open class Donation(
    val showDonate: Boolean,
    val donateCount: Int
) : Parcelable
