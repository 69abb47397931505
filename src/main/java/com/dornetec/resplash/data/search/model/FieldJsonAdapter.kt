/*
 * Converts Field to and from JSON by hand with Moshi's streaming reader and writer, using the same
 * key names declared by @Json on Field. fromJson matches each key against the options table by
 * index, keeps the last string seen per key and builds the Field after the object closes. toJson
 * writes all eight names back in the same order.
 */
package com.dornetec.resplash.data.search.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FieldJsonAdapter(moshi: Moshi) : JsonAdapter<Field>() {

  /**
   * Spelling and case must match the JSON exactly, so "Content-Type" and the hyphenated keys are
   * compared as given. Index order here drives the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "key",
    "Content-Type",
    "success_action_status",
    "policy",
    "x-amz-credential",
    "x-amz-algorithm",
    "x-amz-date",
    "x-amz-signature",
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    kotlin.collections.emptySet(),
    "key",
  )

  override fun fromJson(reader: JsonReader): Field? {
    // A missing key leaves its property null. Field's constructor takes nullable strings, so
    // nothing here rejects an incomplete object.
    var key: String? = null
    var contentType: String? = null
    var status: String? = null
    var policy: String? = null
    var credential: String? = null
    var algorithm: String? = null
    var date: String? = null
    var signature: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader)
        1 -> contentType = stringAdapter.fromJson(reader)
        2 -> status = stringAdapter.fromJson(reader)
        3 -> policy = stringAdapter.fromJson(reader)
        4 -> credential = stringAdapter.fromJson(reader)
        5 -> algorithm = stringAdapter.fromJson(reader)
        6 -> date = stringAdapter.fromJson(reader)
        7 -> signature = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value keeps the reader aligned on the next key, even
          // when the unknown value is an object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Field(
      key = key,
      contentType = contentType,
      status = status,
      policy = policy,
      credential = credential,
      algorithm = algorithm,
      date = date,
      signature = signature,
    )
  }

  override fun toJson(writer: JsonWriter, value_: Field?) {
    // Writing a null Field throws instead of emitting JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("Content-Type")
    stringAdapter.toJson(writer, value_.contentType)
    writer.name("success_action_status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("policy")
    stringAdapter.toJson(writer, value_.policy)
    writer.name("x-amz-credential")
    stringAdapter.toJson(writer, value_.credential)
    writer.name("x-amz-algorithm")
    stringAdapter.toJson(writer, value_.algorithm)
    writer.name("x-amz-date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("x-amz-signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Field)"
}
