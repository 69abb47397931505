/*
 * Moshi-decoded, parcelable payload holding one Banner and a non-null list of Donation entries.
 */
package com.dornetec.resplash.data.donation.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DonationConfig(
    val banner: Banner,
    val donation: List<Donation>
) : Parcelable
