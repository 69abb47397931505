package com.dornetec.resplash.data.photo.model

import android.os.Parcel
import android.os.Parcelable
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.parcelCreator
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.data.video.model.Links
import com.dornetec.resplash.data.video.model.Urls
import com.squareup.moshi.JsonClass

/**
 * A photo, or a video in a photo-shaped list (`type` other than "photo"; `vip` 1 is VIP-only).
 */
@JsonClass(generateAdapter = true)
data class Photo(
    val id: String,
    val created_at: String?,
    val updated_at: String?,
    val width: Int,
    val height: Int,
    val color: String?,
    val blur_hash: String?,
    val views: Int?,
    val downloads: Int?,
    val likes: Int?,
    val size: Int?,
    val vip: Int?,
    var liked_by_user: Boolean = false,
    val description: String?,
    val alt_description: String?,
    val exif: Exif?,
    val location: Location?,
    val tags: List<Tag>?,
    val current_user_collections: List<Collection>?,
    val urls: Urls,
    val links: Links?,
    val user: User?,
    val text: Text?,
    val type: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeList(listOf(
        id, created_at, updated_at, width, height, color, blur_hash, views, downloads, likes, size, vip,
        liked_by_user, description, alt_description, exif, location, tags, current_user_collections,
        urls, links, user, text, type
    ))

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = parcelCreator {
            Photo(
                it[0] as String, it[1] as String?, it[2] as String?, it[3] as Int, it[4] as Int,
                it[5] as String?, it[6] as String?, it[7] as Int?, it[8] as Int?, it[9] as Int?,
                it[10] as Int?, it[11] as Int?, it[12] as Boolean, it[13] as String?, it[14] as String?,
                it[15] as Exif?, it[16] as Location?, it[17] as List<Tag>?, it[18] as List<Collection>?,
                it[19] as Urls, it[20] as Links?, it[21] as User?, it[22] as Text?, it[23] as String?
            )
        }
    }
}
