/*
 * Converts between JSON objects and Blog values for Moshi. fromJson walks an object's fields,
 * matches each name against a fixed option table and reads every value through one shared
 * nullable-String adapter. toJson writes all five fields in a fixed order, nulls included.
 */
package com.dornetec.resplash.data.blog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BlogJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Blog>() {
    /**
     * selectName returns a name's index in this order, 0 to 4, which the when branches in fromJson
     * depend on, so reordering here needs the same change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "title",
            "description", "url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Blog").append(')') }

    override fun fromJson(reader: JsonReader): Blog {
        reader.beginObject()
        var id: String? = null
        var slug: String? = null
        var title: String? = null
        var description: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            // A field absent from the JSON leaves its local null, and a repeated name keeps the
            // last value read; for example {"id":"a","id":"b"} yields id "b".
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> slug = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched name, then skipValue drops its whole value,
                    // nested objects included, so the reader stays at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Blog(
            id = id,
            slug = slug,
            title = title,
            description = description,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: Blog?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
