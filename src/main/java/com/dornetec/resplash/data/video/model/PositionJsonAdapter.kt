/*
 * Converts Position to and from a JSON object with latitude and longitude keys. One boxed Double
 * adapter from Moshi serves both fields, since they share a type; parsing accepts keys in any
 * order, skips unknown ones and leaves missing ones null, and writing emits latitude then
 * longitude.
 */
package com.dornetec.resplash.data.video.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PositionJsonAdapter(moshi: Moshi) : JsonAdapter<Position>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("latitude", "longitude")

    /**
     * The same adapter also handles longitude, although it is requested under the latitude name.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    /**
     * 30 is the exact length: 21 for the prefix, 8 for Position, 1 for the paren.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Position").append(')')
    }

    override fun fromJson(reader: JsonReader): Position {
        var latitude: Double? = null
        var longitude: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicated key keeps the last value.
            when (reader.selectName(options)) {
                0 -> latitude = nullableDoubleAdapter.fromJson(reader)
                1 -> longitude = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Position(
            latitude = latitude,
            longitude = longitude
        )
    }

    override fun toJson(writer: JsonWriter, value_: Position?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
