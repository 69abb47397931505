/*
 * An uploader profile read by Moshi and parcelled as a twelve-entry list; photos nests Photo
 * objects, which in turn may carry a User.
 */
package com.dornetec.resplash.data.uploader

import android.os.Parcel
import android.os.Parcelable
import com.dornetec.resplash.data.parcelCreator
import com.dornetec.resplash.data.photo.model.Photo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    val id: String,
    val username: String?,
    val name: String?,
    val bio: String?,
    val location: String?,
    val profile_image: String?,
    val total_photos: Int?,
    val total_likes: Int?,
    val total_collections: Int?,
    val following_count: Int?,
    var followed_by_user: Boolean?,
    val photos: List<Photo>?
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Order matters: CREATOR reads followed_by_user at index 10 and photos at index 11.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeList(listOf(
        id, username, name, bio, location, profile_image, total_photos, total_likes, total_collections,
        following_count, followed_by_user, photos
    ))

    companion object {
        // The photos cast is unchecked because readArrayList returns untyped entries.
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = parcelCreator {
            User(
                it[0] as String, it[1] as String?, it[2] as String?, it[3] as String?, it[4] as String?,
                it[5] as String?, it[6] as Int?, it[7] as Int?, it[8] as Int?, it[9] as Int?,
                it[10] as Boolean?, it[11] as List<Photo>?
            )
        }
    }
}
