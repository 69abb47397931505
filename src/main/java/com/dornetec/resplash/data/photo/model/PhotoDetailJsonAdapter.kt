/*
 * Converts PhotoDetail to and from JSON objects for Moshi. Each of the three nested objects goes
 * through the adapter Moshi supplies for its type at construction. fromJson fills local variables
 * key by key and builds PhotoDetail after the object closes, and toJson writes photo, user and
 * related in that order.
 */
package com.dornetec.resplash.data.photo.model

import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.data.video.model.PhotoRelated
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PhotoDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhotoDetail>() {
    /**
     * The position of each key in this list is the index selectName returns, so the order must
     * stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("photo", "user", "related")
    private val nullablePhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java,
            emptySet(), "photo")
    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java,
            emptySet(), "user")
    private val nullablePhotoRelatedAdapter: JsonAdapter<PhotoRelated?> =
        moshi.adapter(PhotoRelated::class.java, emptySet(), "related")

    /**
     * Capacity 33 is the length of "GeneratedJsonAdapter(PhotoDetail)": 21 for the prefix, 11 for
     * the name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("PhotoDetail").append(')') }

    public override fun fromJson(reader: JsonReader): PhotoDetail {
        var photo: Photo? = null
        var user: User? = null
        var related: PhotoRelated? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its variable null, and a key that appears twice keeps its last
            // value.
            when (reader.selectName(this.options)) {
                0 -> photo = this.nullablePhotoAdapter.fromJson(reader)
                1 -> user = this.nullableUserAdapter.fromJson(reader)
                2 -> related = this.nullablePhotoRelatedAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhotoDetail(
            photo = photo,
            user = user,
            related = related
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PhotoDetail?) {
        // Only a non-null PhotoDetail is accepted; the nested values may still be null and are
        // passed to their adapters as they are.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photo")
        this.nullablePhotoAdapter.toJson(writer, value_.photo)
        writer.name("user")
        this.nullableUserAdapter.toJson(writer, value_.user)
        writer.name("related")
        this.nullablePhotoRelatedAdapter.toJson(writer, value_.related)
        writer.endObject()
    }
}
