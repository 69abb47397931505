/*
 * Converts PhotoDetail to and from a JSON object with keys photo, user and related, handing each
 * value to an adapter Moshi supplies for Video, User or PhotoRelated. Reading fills three locals
 * as keys arrive in any order and builds the object once the closing brace is consumed; writing
 * emits the three keys in fixed order.
 */
package com.dornetec.resplash.data.video.model

import com.dornetec.resplash.data.uploader.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PhotoDetailJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoDetail>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("photo", "user", "related")

    private val nullableVideoAdapter: JsonAdapter<Video?> =
        moshi.adapter(Video::class.java, emptySet(), "photo")

    private val nullableUserAdapter: JsonAdapter<User?> =
        moshi.adapter(User::class.java, emptySet(), "user")

    private val nullablePhotoRelatedAdapter: JsonAdapter<PhotoRelated?> =
        moshi.adapter(PhotoRelated::class.java, emptySet(), "related")

    /**
     * Capacity 33 is the exact length: 21 for the prefix, 11 for the name, 1 for the paren.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PhotoDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): PhotoDetail {
        var photo: Video? = null
        var user: User? = null
        var related: PhotoRelated? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not listed; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> photo = nullableVideoAdapter.fromJson(reader)
                1 -> user = nullableUserAdapter.fromJson(reader)
                2 -> related = nullablePhotoRelatedAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A key missing from the input leaves its field null rather than failing.
        reader.endObject()
        return PhotoDetail(
            photo = photo,
            user = user,
            related = related
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhotoDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photo")
        nullableVideoAdapter.toJson(writer, value_.photo)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        writer.name("related")
        nullablePhotoRelatedAdapter.toJson(writer, value_.related)
        writer.endObject()
    }
}
