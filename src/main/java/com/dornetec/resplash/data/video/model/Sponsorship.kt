/*
 * Wraps an optional sponsoring User and parcels it as a 0/1 presence int followed, when 1, by the
 * User's own parcel data, which CREATOR reads back with User.CREATOR.
 */
package com.dornetec.resplash.data.video.model

import android.os.Parcel
import android.os.Parcelable
import com.dornetec.resplash.data.uploader.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sponsorship(
    val sponsor: User?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sponsor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // sponsor is a val, so the null check smart-casts it and no !! is needed.
            sponsor.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Sponsorship> {
        override fun createFromParcel(parcel: Parcel): Sponsorship {
            return Sponsorship(
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Sponsorship?> {
            return arrayOfNulls(size)
        }
    }
}
