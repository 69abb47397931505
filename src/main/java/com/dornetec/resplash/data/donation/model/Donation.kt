/*
 * Donation and banner models, Parcelable and read by the hand-written Moshi adapters beside them.
 */
package com.dornetec.resplash.data.donation.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A donation choice: [payAmount] is shown, [amount] is sent as the order's total_amount.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Donation(
    val title: String?,
    val description: String?,
    val payAmount: String,
    val image: String,
    val amount: String
) : Parcelable

/**
 * The image is required: BannerJsonAdapter rejects JSON without a string image.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Banner(val image: String) : Parcelable
