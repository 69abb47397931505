/*
 * Payment order reply: a message and code plus two optional order fields, either of which may be
 * null.
 */
package com.dornetec.resplash.data.pay.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class PayResponse(
    val message: String,
    val code: Int,
    val alipayOrder: String?,
    val wechatPayOrder: WetChatOrder?
) : Parcelable
