/*
 * Converts a Detail to and from a JSON object with five required keys. fromJson stores each
 * matched key in a local variable and skips unknown keys. It constructs Detail only after the
 * closing brace and throws if any key was missing or null. toJson writes all five keys in the
 * options order.
 */
package com.dornetec.resplash.data.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [Detail].
 */
public class DetailJsonAdapter(moshi: Moshi) : JsonAdapter<Detail>() {
  /**
   * selectName returns the position of the matched key in this list, which picks the branch of the
   * when in fromJson; "adCSJPositionId" gives 3, and an unmatched key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("showAd", "adType",
      "adGDTPositionId", "adCSJPositionId", "adRewardCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "showAd")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "adRewardCount")

  /**
   * Capacity 28 equals the length of "GeneratedJsonAdapter(Detail)": 21 + 6 + 1.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Detail").append(')') }

  public override fun fromJson(reader: JsonReader): Detail {
    var showAd: Boolean? = null
    var adType: String? = null
    var adGDTPositionId: String? = null
    var adCSJPositionId: String? = null
    // adRewardCount is held as Int? so that null can mark a key not yet seen, distinct from a real
    // count of 0.
    var adRewardCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> showAd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showAd",
            "showAd", reader)
        1 -> adType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adType",
            "adType", reader)
        2 -> adGDTPositionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "adGDTPositionId", "adGDTPositionId", reader)
        3 -> adCSJPositionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "adCSJPositionId", "adCSJPositionId", reader)
        // Whatever integer the int adapter returns is stored as given; there is no range check
        // here, so a negative count is accepted.
        4 -> adRewardCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adRewardCount",
            "adRewardCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumed the unmatched name; skipValue drops its value, whether nested or
          // not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"showAd":true} the first check to fail is adType, because the arguments are checked
    // from top to bottom.
    return Detail(
        showAd = showAd ?: throw Util.missingProperty("showAd", "showAd", reader),
        adType = adType ?: throw Util.missingProperty("adType", "adType", reader),
        adGDTPositionId = adGDTPositionId ?: throw Util.missingProperty("adGDTPositionId",
            "adGDTPositionId", reader),
        adCSJPositionId = adCSJPositionId ?: throw Util.missingProperty("adCSJPositionId",
            "adCSJPositionId", reader),
        adRewardCount = adRewardCount ?: throw Util.missingProperty("adRewardCount",
            "adRewardCount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Detail?) {
    // Null is not written as JSON null; wrap with nullSafe() for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showAd")
    booleanAdapter.toJson(writer, value_.showAd)
    writer.name("adType")
    stringAdapter.toJson(writer, value_.adType)
    writer.name("adGDTPositionId")
    stringAdapter.toJson(writer, value_.adGDTPositionId)
    writer.name("adCSJPositionId")
    stringAdapter.toJson(writer, value_.adCSJPositionId)
    writer.name("adRewardCount")
    intAdapter.toJson(writer, value_.adRewardCount)
    writer.endObject()
  }
}
