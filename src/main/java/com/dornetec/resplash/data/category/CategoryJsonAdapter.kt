/*
 * Converts between JSON objects and Category values for Moshi. fromJson matches each field name
 * against a fixed option table, reads the four text fields through one nullable-String adapter and
 * reads the two lists through adapters built from parameterized List types. toJson writes all six
 * fields in a fixed order, nulls included.
 */
package com.dornetec.resplash.data.category

import com.dornetec.resplash.data.photo.model.Photo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Category>() {
    /**
     * selectName returns a name's index in this order, 0 through 5, so this list and the when
     * branches in fromJson must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "title",
            "tag_id", "photos", "search")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")
    /**
     * Types.newParameterizedType keeps the element type, so the list adapter Moshi returns reads
     * each element as a Photo.
     */
    private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java),
            emptySet(), "photos")
    private val nullableListOfSearchAdapter: JsonAdapter<List<Search>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Search::class.java),
            emptySet(), "search")

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Category").append(')') }

    override fun fromJson(reader: JsonReader): Category {
        reader.beginObject()
        var id: String? = null
        var slug: String? = null
        var title: String? = null
        var tag_id: String? = null
        var photos: List<Photo>? = null
        var search: List<Search>? = null
        while (reader.hasNext()) {
            // Absent fields stay null, and a repeated name keeps its last value.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> slug = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> tag_id = nullableStringAdapter.fromJson(reader)
                4 -> photos = nullableListOfPhotoAdapter.fromJson(reader)
                5 -> search = nullableListOfSearchAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched names and their full values, nested ones included, are dropped so
                    // reading continues at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Category(
            id = id,
            slug = slug,
            title = title,
            tag_id = tag_id,
            photos = photos,
            search = search
        )
    }

    override fun toJson(writer: JsonWriter, value_: Category?) {
        // A null Category itself is refused here; wrapping the adapter with nullSafe() makes it
        // write a JSON null instead.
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
        writer.name("tag_id")
        nullableStringAdapter.toJson(writer, value_.tag_id)
        writer.name("photos")
        nullableListOfPhotoAdapter.toJson(writer, value_.photos)
        writer.name("search")
        nullableListOfSearchAdapter.toJson(writer, value_.search)
        writer.endObject()
    }
}
