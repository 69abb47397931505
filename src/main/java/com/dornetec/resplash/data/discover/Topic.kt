/*
 * Holds one topic: four nullable strings and an optional CoverPhoto. The generated Moshi adapter
 * fills it from JSON, and it passes between Android components as a Parcelable. writeToParcel
 * writes the strings, then a presence flag and, when present, the cover photo's fields inline, and
 * CREATOR reads them back in that same order.
 */
package com.dornetec.resplash.data.discover

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Topic(
        val id: String?,
        val slug: String?,
        val title: String?,
        val description: String?,
        val cover_photo: CoverPhoto?
) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Topic> {
            // Reads the fields in the order writeToParcel writes them; a 0 flag means no cover photo
            override fun createFromParcel(parcel: Parcel): Topic = Topic(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else CoverPhoto.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int): Array<Topic?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(slug)
        writeString(title)
        writeString(description)
        // The 0/1 flag is the only signal createFromParcel has for whether CoverPhoto fields
        // follow; removing it would shift every later read.
        if (cover_photo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            cover_photo.writeToParcel(this, flags)
        }
    }
}
