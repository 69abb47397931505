/*
 * Reads and writes PhotoRelated as a JSON object with keys total and results, using a boxed Int
 * adapter and a List<Video> adapter obtained from Moshi. Parsing collects the two values in any
 * key order, skips unknown keys, and builds the object after the closing brace; absent keys stay
 * null.
 */
package com.dornetec.resplash.data.video.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PhotoRelatedJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoRelated>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("total", "results")

    /**
     * javaObjectType selects the boxed Integer rather than primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    /**
     * The list type is built with Types.newParameterizedType so the Video element type is kept
     * instead of a raw List.
     */
    private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java), emptySet(),
            "results")

    /**
     * 34 is the exact length: 21-character prefix, 12 for PhotoRelated, 1 for the paren.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PhotoRelated").append(')')
    }

    override fun fromJson(reader: JsonReader): PhotoRelated {
        var total: Int? = null
        var results: List<Video>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> total = nullableIntAdapter.fromJson(reader)
                1 -> results = nullableListOfVideoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhotoRelated(
            total = total,
            results = results
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhotoRelated?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("results")
        nullableListOfVideoAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
