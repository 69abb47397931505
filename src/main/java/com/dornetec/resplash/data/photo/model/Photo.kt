/*
 * A photo or video item read by Moshi and parcelled as a nineteen-entry list whose nested objects
 * go in as list entries. id, width, height and urls are non-null without defaults, so Moshi
 * rejects JSON missing any of them, while a missing liked_by_user becomes false.
 */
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
    val tags: List<Tag>?,
    val current_user_collections: List<Collection>?,
    val urls: Urls,
    val links: Links?,
    val user: User?,
    val text: Text?,
    val type: String?
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The list order is the contract with CREATOR below: liked_by_user, for one, is entry 10 on
     * both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeList(listOf(
        id, width, height, color, blur_hash, views, downloads, likes, size, vip, liked_by_user, description,
        tags, current_user_collections, urls, links, user, text, type
    ))

    companion object {
        // readArrayList returns untyped entries, so the Tag and Collection list casts cannot be
        // checked.
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = parcelCreator {
            Photo(
                it[0] as String, it[1] as Int, it[2] as Int, it[3] as String?, it[4] as String?,
                it[5] as Int?, it[6] as Int?, it[7] as Int?, it[8] as Int?, it[9] as Int?, it[10] as Boolean,
                it[11] as String?, it[12] as List<Tag>?, it[13] as List<Collection>?, it[14] as Urls,
                it[15] as Links?, it[16] as User?, it[17] as Text?, it[18] as String?
            )
        }
    }
}
