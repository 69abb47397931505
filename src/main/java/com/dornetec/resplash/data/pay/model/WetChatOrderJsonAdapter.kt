/*
 * Moshi adapter that reads and writes WetChatOrder as a JSON object of seven nullable string
 * fields, with one String adapter shared by both directions. fromJson matches each key against a
 * prebuilt options table and fills local variables that start as null. Missing keys therefore stay
 * null, and unknown keys are skipped. toJson writes all seven keys in a fixed order and refuses a
 * null order.
 */
package com.dornetec.resplash.data.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING")
class WetChatOrderJsonAdapter(moshi: Moshi) : JsonAdapter<WetChatOrder>() {
  /**
   * Index order here must match the when branches in fromJson; the JSON key keeps its leading
   * underscore as _package.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appid", "partnerid",
      "prepayid", "_package", "noncestr", "timestamp", "sign")

  /**
   * A single adapter serves every field, and its String? type lets a JSON null come back as Kotlin
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appid")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WetChatOrder").append(')') }

  override fun fromJson(reader: JsonReader): WetChatOrder {
    reader.beginObject()
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var _package: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var sign: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted key; for example,
      // "sign" gives 6.
      when (reader.selectName(options)) {
        0 -> appid = nullableStringAdapter.fromJson(reader)
        1 -> partnerid = nullableStringAdapter.fromJson(reader)
        2 -> prepayid = nullableStringAdapter.fromJson(reader)
        3 -> _package = nullableStringAdapter.fromJson(reader)
        4 -> noncestr = nullableStringAdapter.fromJson(reader)
        5 -> timestamp = nullableStringAdapter.fromJson(reader)
        6 -> sign = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the paired value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object yields an order whose seven fields are all null.
    return WetChatOrder(
        appid = appid,
        partnerid = partnerid,
        prepayid = prepayid,
        _package = _package,
        noncestr = noncestr,
        timestamp = timestamp,
        sign = sign
    )
  }

  override fun toJson(writer: JsonWriter, value_: WetChatOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Field order mirrors the options table; whether null fields appear in the output depends on
    // the writer's serializeNulls setting.
    writer.name("appid")
    nullableStringAdapter.toJson(writer, value_.appid)
    writer.name("partnerid")
    nullableStringAdapter.toJson(writer, value_.partnerid)
    writer.name("prepayid")
    nullableStringAdapter.toJson(writer, value_.prepayid)
    writer.name("_package")
    nullableStringAdapter.toJson(writer, value_._package)
    writer.name("noncestr")
    nullableStringAdapter.toJson(writer, value_.noncestr)
    writer.name("timestamp")
    nullableStringAdapter.toJson(writer, value_.timestamp)
    writer.name("sign")
    nullableStringAdapter.toJson(writer, value_.sign)
    writer.endObject()
  }
}
