/*
 * Models a video record that a generated Moshi adapter decodes from JSON, and lets Android
 * components pass it around as a Parcelable. writeToParcel flattens the fields in declaration
 * order, and CREATOR.createFromParcel reads them back in exactly the same order, so both sides
 * must change together. Each nullable non-string field is preceded by an int flag, 0 for null and
 * 1 for present, with the value following only when the flag is 1. Nested models write themselves
 * inline into the same parcel, except links, which goes through writeParcelable.
 */
package com.dornetec.resplash.data.video.model

import android.os.Parcel
import android.os.Parcelable
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.common.model.PhotoStatistics
import com.dornetec.resplash.data.photo.model.Exif
import com.dornetec.resplash.data.photo.model.Location
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.photo.model.Tag
import com.dornetec.resplash.data.uploader.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter maps the JSON keys color_hex and artist onto color and user, and falls
 * back to "#E0E0E0" for color when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class Video(
        val id: String,
        val created_at: String?,
        val updated_at: String?,
        val width: Int,
        val height: Int,
        val duration: Int?,
        @Json(name = "color_hex") val color: String? = "#E0E0E0",
        val blur_hash: String?,
        val views: Int?,
        val downloads: Int?,
        val likes: Int?,
        val size: Int?,
        val vip: Int?,
        var liked_by_user: Boolean?,
        val description: String?,
        val alt_description: String?,
        val exif: Exif?,
        val location: Location?,
        val tags: List<Tag>?,
        val current_user_collections: List<Collection>?,
        val sponsorship: Sponsorship?,
        val urls: Urls,
        val links: Links?,
        @Json(name = "artist") val user: User?,
        val statistics: PhotoStatistics?,
        val cover_photo: Photo
) : Parcelable {
    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Every write here has a matching read in createFromParcel at the same position, so inserting,
     * removing or reordering one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.created_at)
        parcel.writeString(this.updated_at)
        parcel.writeInt(this.width)
        parcel.writeInt(this.height)
        // For example, a null duration writes a single 0, while duration 30 writes 1 and then 30;
        // on reading, a 0 flag skips the value read entirely.
        if (this.duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.duration)
        }
        // writeString and readString handle null strings themselves, so strings need no presence
        // flag.
        parcel.writeString(this.color)
        parcel.writeString(this.blur_hash)
        if (this.views == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.views)
        }
        if (this.downloads == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.downloads)
        }
        if (this.likes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.likes)
        }
        if (this.size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
        }
        if (this.vip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.vip)
        }
        // The Boolean becomes a flag and then 1 or 0, and the reader turns any nonzero value back
        // into true.
        if (this.liked_by_user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.liked_by_user!!) 1 else 0)
        }
        parcel.writeString(this.description)
        parcel.writeString(this.alt_description)
        // Exif writes its own fields directly into this parcel, so the reader must call
        // Exif.CREATOR rather than readParcelable.
        if (this.exif == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.exif.writeToParcel(parcel, flags)
        }
        if (this.location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.location.writeToParcel(parcel, flags)
        }
        // Lists write the flag, then the element count, then each element inline; an empty list
        // writes 1 then 0 and reads back as an empty list, distinct from null.
        if (this.tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.tags.size)
            this.tags.iterator().forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (this.current_user_collections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.current_user_collections.size)
            this.current_user_collections.iterator().forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (this.sponsorship == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.sponsorship.writeToParcel(parcel, flags)
        }
        // urls is non-null in the type, so it is written without a flag and read unconditionally.
        this.urls.writeToParcel(parcel, flags)
        if (this.links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // writeParcelable also records the class name, which is why the reader uses
            // readParcelable with a class loader instead of a CREATOR.
            parcel.writeParcelable(this.links, flags)
        }
        if (this.user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.user.writeToParcel(parcel, flags)
        }
        if (this.statistics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.statistics.writeToParcel(parcel, flags)
        }
        // cover_photo is non-null and comes last, matching the final constructor argument.
        this.cover_photo.writeToParcel(parcel, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcel looks up to rebuild
         * instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = object : Parcelable.Creator<Video> {
            // Kotlin evaluates constructor arguments left to right, which keeps each positional
            // read aligned with its parameter; a flag read always happens before its value read,
            // and a null id string makes the !! throw.
            override fun createFromParcel(parcel: Parcel): Video {
                return Video(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else Exif.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Tag.CREATOR.createFromParcel(parcel) },
                        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Collection.CREATOR.createFromParcel(parcel) },
                        if (parcel.readInt() == 0) null else Sponsorship.CREATOR.createFromParcel(parcel),
                        Urls.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readParcelable(Links::class.java.classLoader),
                        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else PhotoStatistics.CREATOR.createFromParcel(parcel),
                        Photo.CREATOR.createFromParcel(parcel)
                )
            }

            // Fills the array with nulls, which the Parcelable contract allows for arrays created
            // this way.
            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }

        }
    }
}
