/*
 * Converts Location to and from JSON objects for Moshi. The two strings go through a nullable
 * String adapter, and position is delegated to whatever adapter Moshi supplies for Position.
 * fromJson collects the values into local variables and builds Location once the object closes,
 * and toJson writes the three keys in a fixed order.
 */
package com.dornetec.resplash.data.photo.model

import com.dornetec.resplash.data.video.model.Position
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Location>() {
    /**
     * The index here is what selectName returns and must match the when branches: city 0, country
     * 1, position 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "country", "position")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "city")
    private val nullablePositionAdapter: JsonAdapter<Position?> = moshi.adapter(Position::class.java,
            emptySet(), "position")

    /**
     * Capacity 30 is the length of "GeneratedJsonAdapter(Location)": 21 for the prefix, 8 for the
     * name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Location").append(')') }

    public override fun fromJson(reader: JsonReader): Location {
        var city: String? = null
        var country: String? = null
        var position: Position? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys that are absent stay null, and for a repeated key the last value wins.
            when (reader.selectName(this.options)) {
                0 -> city = this.nullableStringAdapter.fromJson(reader)
                1 -> country = this.nullableStringAdapter.fromJson(reader)
                2 -> position = this.nullablePositionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Location(
            city = city,
            country = country,
            position = position
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written, with null values passed through to the inner
        // adapters.
        writer.beginObject()
        writer.name("city")
        this.nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country")
        this.nullableStringAdapter.toJson(writer, value_.country)
        writer.name("position")
        this.nullablePositionAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
