/*
 * Moshi models of download, view and like counts, each with a historical breakdown, for a user or
 * a photo. The small classes are Parcelized; PhotoStatistics writes itself as a four-entry list
 * read back through parcelCreator, while UserStatistics is not Parcelable at all.
 */
package com.dornetec.resplash.data.common.model

import android.os.Parcel
import android.os.Parcelable
import com.dornetec.resplash.data.parcelCreator
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Historical(val change: Int?, val resolution: String?, val quantity: Int?) : Parcelable

@Parcelize
@JsonClass(generateAdapter = true)
data class Downloads(val total: Int, val historical: Historical) : Parcelable

@Parcelize
@JsonClass(generateAdapter = true)
data class Views(val total: Int, val historical: Historical) : Parcelable

@Parcelize
@JsonClass(generateAdapter = true)
data class Likes(val total: Int, val historical: Historical) : Parcelable

@JsonClass(generateAdapter = true)
data class UserStatistics(val username: String, val downloads: Downloads, val views: Views, val likes: Likes)

@JsonClass(generateAdapter = true)
data class PhotoStatistics(val id: String, val downloads: Downloads, val views: Views, val likes: Likes) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeList(listOf(id, downloads, views, likes))

    companion object {
        // Reads id, downloads, views and likes at indexes 0 to 3, matching the writeToParcel
        // order.
        @JvmField val CREATOR = parcelCreator {
            PhotoStatistics(it[0] as String, it[1] as Downloads, it[2] as Views, it[3] as Likes)
        }
    }
}
