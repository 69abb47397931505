/*
 * Reads and writes Exif as a JSON object with Moshi, mapping six snake_case keys to the
 * constructor arguments. fromJson fills local variables as keys arrive and builds Exif only after
 * the object closes; toJson writes the same keys back in a fixed order.
 */
package com.dornetec.resplash.data.video.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExifJsonAdapter(moshi: Moshi) : JsonAdapter<Exif>() {
    /**
     * These positions are the indexes selectName returns, so they must stay in step with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("make", "model", "exposure_time", "aperture", "focal_length", "iso")

    /**
     * Shared by all five string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "make")

    /**
     * javaObjectType yields the boxed Integer, so iso can decode to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "iso")

    /**
     * Capacity 26 is the exact length of GeneratedJsonAdapter(Exif): 21 + 4 + 1.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Exif").append(')')
    }

    override fun fromJson(reader: JsonReader): Exif {
        reader.beginObject()
        var make: String? = null
        var model: String? = null
        var exposureTime: String? = null
        var aperture: String? = null
        var focalLength: String? = null
        var iso: Int? = null
        // Keys may come in any order; a key that never appears leaves its field null, and a
        // repeated key keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> make = nullableStringAdapter.fromJson(reader)
                1 -> model = nullableStringAdapter.fromJson(reader)
                2 -> exposureTime = nullableStringAdapter.fromJson(reader)
                3 -> aperture = nullableStringAdapter.fromJson(reader)
                4 -> focalLength = nullableStringAdapter.fromJson(reader)
                5 -> iso = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Exif(make, model, exposureTime, aperture, focalLength, iso)
    }

    override fun toJson(writer: JsonWriter, value_: Exif?) {
        // Only a non-null Exif can be written here; wrapping with nullSafe() is how null gets
        // accepted.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("make")
        nullableStringAdapter.toJson(writer, value_.make)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("exposure_time")
        nullableStringAdapter.toJson(writer, value_.exposure_time)
        writer.name("aperture")
        nullableStringAdapter.toJson(writer, value_.aperture)
        writer.name("focal_length")
        nullableStringAdapter.toJson(writer, value_.focal_length)
        writer.name("iso")
        nullableIntAdapter.toJson(writer, value_.iso)
        writer.endObject()
    }
}
