/*
 * A cover image's blur hash, colour and URLs, read by Moshi and parcelled as a three-entry list.
 */
package com.dornetec.resplash.data.discover

import android.os.Parcel
import android.os.Parcelable
import com.dornetec.resplash.data.parcelCreator
import com.dornetec.resplash.data.video.model.Urls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoverPhoto(
    val blur_hash: String?,
    val color: String?,
    val urls: Urls?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeList(listOf(blur_hash, color, urls))

    companion object {
        // Every entry may be null; indexes 0 to 2 must match the writeToParcel order.
        @JvmField val CREATOR = parcelCreator {
            CoverPhoto(it[0] as String?, it[1] as String?, it[2] as Urls?)
        }
    }
}
