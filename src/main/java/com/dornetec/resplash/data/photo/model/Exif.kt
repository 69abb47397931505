/*
 * Holds a photo's camera settings as nullable fields and carries them across an Android Parcel;
 * Moshi JSON support is enabled by the annotation. writeToParcel writes the five strings in
 * declaration order and then iso, and createFromParcel reads them back in that same order. Any
 * field that is added, removed or reordered must be changed on both sides together.
 */
package com.dornetec.resplash.data.photo.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Exif(
    val make: String?,
    val model: String?,
    val exposure_time: String?,
    val aperture: String?,
    val focal_length: String?,
    val iso: Int?,
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Exif> = object : Parcelable.Creator<Exif> {
            override fun createFromParcel(source: Parcel): Exif = Exif(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt()
            )

            override fun newArray(size: Int): Array<Exif?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(make)
        writeString(model)
        writeString(exposure_time)
        writeString(aperture)
        writeString(focal_length)
        // A null iso is written as a single 0 flag; otherwise flag 1 followed by the value
        if (iso == null) writeInt(0) else {
            writeInt(1)
            writeInt(iso)
        }
    }
}
