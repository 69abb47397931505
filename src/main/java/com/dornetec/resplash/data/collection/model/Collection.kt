/*
 * A collection read from JSON by Moshi and passed between components as a Parcelable written as
 * one five-entry list.
 */
package com.dornetec.resplash.data.collection.model

import android.os.Parcel
import android.os.Parcelable
import com.dornetec.resplash.data.parcelCreator
import com.dornetec.resplash.data.photo.model.Photo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Collection(
    val id: String,
    val title: String?,
    val total_photos: Int?,
    val private: Boolean?,
    val cover_photo: Photo?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeList(listOf(id, title, total_photos, private, cover_photo))

    companion object {
        // Indexes follow the writeToParcel list: 0 id, 1 title, 2 total_photos, 3 private, 4
        // cover_photo; reordering one side alone breaks the casts.
        @JvmField val CREATOR = parcelCreator {
            Collection(it[0] as String, it[1] as String?, it[2] as Int?, it[3] as Boolean?, it[4] as Photo?)
        }
    }
}
