/*
 * Converts an AppConfig to and from a JSON object with thirteen keys: three Boolean flags, three
 * strings, two nested Detail objects and five nested Donation objects. fromJson reads the object
 * once. It matches each key against the options table and hands the value to the adapter for that
 * type. It builds AppConfig only after the closing brace, so a missing key is reported after the
 * whole object is read. toJson writes every key in the same order as the options table. Each of
 * the four adapters is fetched from Moshi once, when this adapter is constructed, and is shared by
 * all properties of its type.
 */
package com.dornetec.resplash.data.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [AppConfig].
 */
public class AppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig>() {
  /**
   * The order of this list is the contract with the when in fromJson. selectName returns the
   * position of the matched key, so "adType" gives 3 and "collectionDonate" gives 12, and it
   * returns -1 for any other key. Matching is exact, so "gdtAppId" would be skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("showAd", "showCrop",
      "showDonate", "adType", "GDTAppId", "CSJAppId", "downloadAd", "wallpaperAd", "downloadDonate",
      "wallpaperDonate", "photoDonate", "videoDonate", "collectionDonate")

  /**
   * One Boolean adapter serves showAd, showCrop and showDonate; each adapter below is shared in
   * the same way by every property of its type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "showAd")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adType")

  private val detailAdapter: JsonAdapter<Detail> = moshi.adapter(Detail::class.java, emptySet(),
      "downloadAd")

  private val donationAdapter: JsonAdapter<Donation> = moshi.adapter(Donation::class.java,
      emptySet(), "downloadDonate")

  /**
   * Capacity 31 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(", 9 of
   * "AppConfig" and 1 of ")".
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AppConfig").append(')') }

  public override fun fromJson(reader: JsonReader): AppConfig {
    // Every property starts as null, so a null after the loop means the key never appeared; if a
    // key appears twice, the later value overwrites the earlier one.
    var showAd: Boolean? = null
    var showCrop: Boolean? = null
    var showDonate: Boolean? = null
    var adType: String? = null
    var gDTAppId: String? = null
    var cSJAppId: String? = null
    var downloadAd: Detail? = null
    var wallpaperAd: Detail? = null
    var downloadDonate: Donation? = null
    var wallpaperDonate: Donation? = null
    var photoDonate: Donation? = null
    var videoDonate: Donation? = null
    var collectionDonate: Donation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A value that decodes to null is rejected at once with unexpectedNull instead of being
        // treated as an absent key.
        0 -> showAd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showAd",
            "showAd", reader)
        1 -> showCrop = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showCrop",
            "showCrop", reader)
        2 -> showDonate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showDonate",
            "showDonate", reader)
        3 -> adType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adType",
            "adType", reader)
        4 -> gDTAppId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("GDTAppId",
            "GDTAppId", reader)
        5 -> cSJAppId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CSJAppId",
            "CSJAppId", reader)
        6 -> downloadAd = detailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadAd",
            "downloadAd", reader)
        7 -> wallpaperAd = detailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallpaperAd",
            "wallpaperAd", reader)
        8 -> downloadDonate = donationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("downloadDonate", "downloadDonate", reader)
        9 -> wallpaperDonate = donationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("wallpaperDonate", "wallpaperDonate", reader)
        10 -> photoDonate = donationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("photoDonate", "photoDonate", reader)
        11 -> videoDonate = donationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoDonate", "videoDonate", reader)
        12 -> collectionDonate = donationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("collectionDonate", "collectionDonate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already consumed the unmatched name; skipValue then discards its whole
          // value, including any nested object or array, so unknown keys do not stop parsing.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required-key checks, so the reader is already past the closing
    // brace when a missingProperty error is thrown.
    reader.endObject()
    // Checks run in argument order, so for an empty object {} the error names showAd, the first
    // required key.
    return AppConfig(
        showAd = showAd ?: throw Util.missingProperty("showAd", "showAd", reader),
        showCrop = showCrop ?: throw Util.missingProperty("showCrop", "showCrop", reader),
        showDonate = showDonate ?: throw Util.missingProperty("showDonate", "showDonate", reader),
        adType = adType ?: throw Util.missingProperty("adType", "adType", reader),
        GDTAppId = gDTAppId ?: throw Util.missingProperty("GDTAppId", "GDTAppId", reader),
        CSJAppId = cSJAppId ?: throw Util.missingProperty("CSJAppId", "CSJAppId", reader),
        downloadAd = downloadAd ?: throw Util.missingProperty("downloadAd", "downloadAd", reader),
        wallpaperAd = wallpaperAd ?: throw Util.missingProperty("wallpaperAd", "wallpaperAd",
            reader),
        downloadDonate = downloadDonate ?: throw Util.missingProperty("downloadDonate",
            "downloadDonate", reader),
        wallpaperDonate = wallpaperDonate ?: throw Util.missingProperty("wallpaperDonate",
            "wallpaperDonate", reader),
        photoDonate = photoDonate ?: throw Util.missingProperty("photoDonate", "photoDonate",
            reader),
        videoDonate = videoDonate ?: throw Util.missingProperty("videoDonate", "videoDonate",
            reader),
        collectionDonate = collectionDonate ?: throw Util.missingProperty("collectionDonate",
            "collectionDonate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AppConfig?) {
    // Null is refused rather than written as JSON null; callers that need nullable output must
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written unconditionally and in a fixed order, so the output always carries all
    // thirteen keys, which fromJson needs to read it back.
    writer.beginObject()
    writer.name("showAd")
    booleanAdapter.toJson(writer, value_.showAd)
    writer.name("showCrop")
    booleanAdapter.toJson(writer, value_.showCrop)
    writer.name("showDonate")
    booleanAdapter.toJson(writer, value_.showDonate)
    writer.name("adType")
    stringAdapter.toJson(writer, value_.adType)
    writer.name("GDTAppId")
    stringAdapter.toJson(writer, value_.GDTAppId)
    writer.name("CSJAppId")
    stringAdapter.toJson(writer, value_.CSJAppId)
    writer.name("downloadAd")
    // The nested adapters write their own braces inside this object.
    detailAdapter.toJson(writer, value_.downloadAd)
    writer.name("wallpaperAd")
    detailAdapter.toJson(writer, value_.wallpaperAd)
    writer.name("downloadDonate")
    donationAdapter.toJson(writer, value_.downloadDonate)
    writer.name("wallpaperDonate")
    donationAdapter.toJson(writer, value_.wallpaperDonate)
    writer.name("photoDonate")
    donationAdapter.toJson(writer, value_.photoDonate)
    writer.name("videoDonate")
    donationAdapter.toJson(writer, value_.videoDonate)
    writer.name("collectionDonate")
    donationAdapter.toJson(writer, value_.collectionDonate)
    writer.endObject()
  }
}
