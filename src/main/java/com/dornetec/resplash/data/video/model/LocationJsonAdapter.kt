/*
 * Converts Location to and from a JSON object with Moshi, reading city, country and position in
 * any order and handing the nested position object to Moshi's Position adapter. Absent keys stay
 * null and unknown keys are skipped.
 */
package com.dornetec.resplash.data.video.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    /**
     * Index order 0 to 2 matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "country", "position")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")

    /**
     * Resolved once from the Moshi instance, so position parsing follows whatever adapter Moshi
     * holds for Position.
     */
    private val nullablePositionAdapter: JsonAdapter<Position?> =
        moshi.adapter(Position::class.java, emptySet(), "position")

    /**
     * Capacity 30 is the length of GeneratedJsonAdapter(Location): 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Location").append(')')
    }

    override fun fromJson(reader: JsonReader): Location {
        reader.beginObject()
        var city: String? = null
        var country: String? = null
        var position: Position? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> city = nullableStringAdapter.fromJson(reader)
                1 -> country = nullableStringAdapter.fromJson(reader)
                2 -> position = nullablePositionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Location(city, country, position)
    }

    override fun toJson(writer: JsonWriter, value_: Location?) {
        // A null Location is rejected here; callers that need null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("position")
        nullablePositionAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
