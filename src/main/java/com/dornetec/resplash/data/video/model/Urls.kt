/*
 * The five sizes of an image's URLs, all required by Moshi and parcelled as a five-entry list.
 */
package com.dornetec.resplash.data.video.model

import android.os.Parcel
import android.os.Parcelable
import com.dornetec.resplash.data.parcelCreator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Urls(
    val raw: String,
    val full: String,
    val regular: String,
    val small: String,
    val thumb: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeList(listOf(raw, full, regular, small, thumb))

    companion object {
        // Indexes 0 to 4 are raw, full, regular, small and thumb, matching writeToParcel.
        @JvmField val CREATOR = parcelCreator { Urls(it[0] as String, it[1] as String, it[2] as String, it[3] as String, it[4] as String) }
    }
}
