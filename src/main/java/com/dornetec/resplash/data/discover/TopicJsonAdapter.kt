/*
 * Converts Topic to and from JSON through Moshi's streaming reader and writer. fromJson reads each
 * key once, matches it against the options table and stores the value in a local that starts as
 * null, so absent keys give null properties. toJson emits the five keys in a fixed order,
 * delegating each value to the nested adapters that the constructor looks up once.
 */
package com.dornetec.resplash.data.discover

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TopicJsonAdapter(moshi: Moshi) : JsonAdapter<Topic>() {
  /**
   * Position in this list is the index selectName returns and the when in fromJson switches on;
   * reordering one without the other would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "slug",
      "title",
      "description",
      "cover_photo")

  /**
   * A single String adapter is reused for id, slug, title and description.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableCoverPhotoAdapter: JsonAdapter<CoverPhoto?> =
      moshi.adapter(CoverPhoto::class.java, emptySet(), "cover_photo")

  /**
   * Capacity 27 is the exact length of "GeneratedJsonAdapter(Topic)": 21 + 5 + 1 characters.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Topic").append(')')
   }

  override fun fromJson(reader: JsonReader): Topic {
    var id: String? = null
    var slug: String? = null
    var title: String? = null
    var description: String? = null
    var coverPhoto: CoverPhoto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the JSON overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> slug = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> coverPhoto = nullableCoverPhotoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipValue drops the unknown key's whole value, including nested
          // objects or arrays, so the next key lines up.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Topic(
        id = id,
        slug = slug,
        title = title,
        description = description,
        cover_photo = coverPhoto
    )
  }

  override fun toJson(writer: JsonWriter, value_: Topic?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are passed to the nested adapters as well, so whether their keys appear
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("cover_photo")
    nullableCoverPhotoAdapter.toJson(writer, value_.cover_photo)
    writer.endObject()
  }
}
