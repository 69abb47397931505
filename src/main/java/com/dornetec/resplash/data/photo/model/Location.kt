/*
 * Holds a city, a country and an optional Position, and carries them across an Android Parcel;
 * Moshi JSON support is enabled by the annotation. position is stored as a flag, 0 for null or 1
 * followed by Position's own parcel data, and createFromParcel reads the fields in the order they
 * were written.
 */
package com.dornetec.resplash.data.photo.model

import android.os.Parcel
import android.os.Parcelable
import com.dornetec.resplash.data.video.model.Position
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
    val city: String?,
    val country: String?,
    val position: Position?,
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun createFromParcel(source: Parcel): Location = Location(
                source.readString(),
                source.readString(),
                source.readInt().let { if (it == 0) null else Position.CREATOR.createFromParcel(source) }
            )

            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(city)
        writeString(country)
        if (position == null) writeInt(0) else {
            writeInt(1)
            position.writeToParcel(dest, flags)
        }
    }
}
