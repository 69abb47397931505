/*
 * Converts DiscoverSearch to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object's keys once, matches each against the options table and fills locals that start
 * as null, so any key missing from the JSON leaves its property null. toJson writes the same five
 * keys in a fixed order, handing each value to a nested adapter that the constructor looks up
 * once.
 */
package com.dornetec.resplash.data.discover

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiscoverSearchJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoverSearch>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for "id"
   * through 4 for "cover_photo", or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "slug",
      "title",
      "description",
      "cover_photo")

  /**
   * One String adapter serves all four string properties, even though the lookup names "id".
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableCoverPhotoAdapter: JsonAdapter<CoverPhoto?> =
      moshi.adapter(CoverPhoto::class.java, emptySet(), "cover_photo")

  /**
   * Capacity 36 is the exact length of "GeneratedJsonAdapter(DiscoverSearch)": 21 + 14 + 1
   * characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DiscoverSearch").append(')')
   }

  override fun fromJson(reader: JsonReader): DiscoverSearch {
    var id: String? = null
    var slug: String? = null
    var title: String? = null
    var description: String? = null
    var coverPhoto: CoverPhoto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, so its last value wins.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> slug = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> coverPhoto = nullableCoverPhotoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread and throw off the next selectName;
          // skipValue also consumes a whole nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DiscoverSearch(
        id = id,
        slug = slug,
        title = title,
        description = description,
        cover_photo = coverPhoto
    )
  }

  override fun toJson(writer: JsonWriter, value_: DiscoverSearch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties still go through the nested adapters, so whether their keys appear depends
    // on the writer's serializeNulls setting.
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
