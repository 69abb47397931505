/*
 * A tag title, read by Moshi and parcelled as a one-entry list; a null title survives the round
 * trip.
 */
package com.dornetec.resplash.data.photo.model

import android.os.Parcel
import android.os.Parcelable
import com.dornetec.resplash.data.parcelCreator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag(val title: String?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeList(listOf(title))

    companion object {
        @JvmField val CREATOR = parcelCreator { Tag(it[0] as String?) }
    }
}
