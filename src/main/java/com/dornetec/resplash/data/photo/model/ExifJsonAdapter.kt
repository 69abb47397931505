/*
 * Converts Exif to and from JSON objects for Moshi. Each field's value goes through a nullable
 * String or Int adapter taken from the given Moshi instance at construction. fromJson matches each
 * key against an options table by index, fills local variables and builds Exif after the object
 * closes. toJson writes all six keys in a fixed order.
 */
package com.dornetec.resplash.data.photo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExifJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Exif>() {
    /**
     * selectName returns a key's position in this list, so "make" gives 0 and "iso" gives 5; the
     * when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("make",
            "model",
            "exposure_time",
            "aperture",
            "focal_length",
            "iso")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "make")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "iso")

    /**
     * Capacity 26 is the exact length of "GeneratedJsonAdapter(Exif)": 21 characters of prefix, 4
     * for the name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Exif").append(')') }

    public override fun fromJson(reader: JsonReader): Exif {
        var make: String? = null
        var model: String? = null
        var exposure_time: String? = null
        var aperture: String? = null
        var focal_length: String? = null
        var iso: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the JSON leaves its variable null. A repeated key overwrites the
            // earlier value, so the last one wins.
            when (reader.selectName(this.options)) {
                0 -> make = this.nullableStringAdapter.fromJson(reader)
                1 -> model = this.nullableStringAdapter.fromJson(reader)
                2 -> exposure_time = this.nullableStringAdapter.fromJson(reader)
                3 -> aperture = this.nullableStringAdapter.fromJson(reader)
                4 -> focal_length = this.nullableStringAdapter.fromJson(reader)
                5 -> iso = this.nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Exif(
            make = make,
            model = model,
            exposure_time = exposure_time,
            aperture = aperture,
            focal_length = focal_length,
            iso = iso
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Exif?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written even when their values are null, in the same order as the
        // options table.
        writer.beginObject()
        writer.name("make")
        this.nullableStringAdapter.toJson(writer, value_.make)
        writer.name("model")
        this.nullableStringAdapter.toJson(writer, value_.model)
        writer.name("exposure_time")
        this.nullableStringAdapter.toJson(writer, value_.exposure_time)
        writer.name("aperture")
        this.nullableStringAdapter.toJson(writer, value_.aperture)
        writer.name("focal_length")
        this.nullableStringAdapter.toJson(writer, value_.focal_length)
        writer.name("iso")
        this.nullableIntAdapter.toJson(writer, value_.iso)
        writer.endObject()
    }
}
