/*
 * Holds an optional total count and an optional list of Video results, parcelled as a 0/1 presence
 * int per field followed by the value. The list is stored as its size and then each Video's own
 * parcel data, which CREATOR reads back with Video.CREATOR in the same order.
 */
package com.dornetec.resplash.data.video.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoRelated(
    val total: Int?,
    val results: List<Video>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        if (results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Results of two videos are written 1, 2, v1, v2; an empty list is written 1, 0 and
            // comes back empty, not null.
            parcel.writeInt(results.size)
            results.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PhotoRelated> {
        override fun createFromParcel(parcel: Parcel): PhotoRelated {
            return PhotoRelated(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<Video>(count).apply {
                        for (i in 0 until count) {
                            add(Video.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PhotoRelated?> {
            return arrayOfNulls(size)
        }
    }
}
