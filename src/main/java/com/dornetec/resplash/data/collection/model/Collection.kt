package com.dornetec.resplash.data.collection.model

import android.os.Parcel
import android.os.Parcelable
import com.dornetec.resplash.data.parcelCreator
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Collection(
    val id: String,
    val title: String?,
    val description: String?,
    val total_photos: Int?,
    val private: Boolean?,
    val cover_photo: Photo?,
    val user: User?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeList(listOf(id, title, description, total_photos, private, cover_photo, user))

    companion object {
        @JvmField val CREATOR = parcelCreator {
            Collection(
                it[0] as String, it[1] as String?, it[2] as String?, it[3] as Int?, it[4] as Boolean?,
                it[5] as Photo?, it[6] as User?
            )
        }
    }
}
