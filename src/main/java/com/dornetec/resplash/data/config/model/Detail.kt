/*
 * Immutable five-field value that Moshi maps to JSON through DetailJsonAdapter and that Android
 * can pass in a Parcel.
 */
package com.dornetec.resplash.data.config.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
open class Detail(
    val showAd: Boolean,
    val adType: String,
    val adGDTPositionId: String,
    val adCSJPositionId: String,
    val adRewardCount: Int
) : Parcelable
