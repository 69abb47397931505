/*
 * A payment order's signing fields; the property is _package because package is a Kotlin keyword,
 * so Moshi reads the JSON key _package.
 */
package com.dornetec.resplash.data.pay.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class WetChatOrder(
    val appid: String?,
    val partnerid: String?,
    val prepayid: String?,
    val _package: String?,
    val noncestr: String?,
    val timestamp: String?,
    val sign: String?
) : Parcelable
