/*
 * Moshi adapters for the donation configuration, its banner and each donation. Each reads the
 * whole JSON object into a map with readJsonValue, then picks its keys from that map; the
 * configuration adapter hands its two parts to the banner and donation-list adapters it gets from
 * Moshi. Writing goes the other way, through a map passed to jsonValue.
 */
package com.dornetec.resplash.data.donation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

// The adapters that @JsonClass(generateAdapter = true) makes Moshi look up for the donation models.

private fun JsonReader.fields() = readJsonValue() as? Map<*, *> ?: throw JsonDataException("object expected at $path")

/**
 * Only a JSON string passes: a key holding a number, say "amount": 10, fails with Required value
 * 'amount' missing, just as an absent key does.
 */
private fun Map<*, *>.text(name: String) = this[name] as? String ?: throw JsonDataException("Required value '$name' missing")

class DonationConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DonationConfig>() {
    private val banner = moshi.adapter(Banner::class.java)
    // Both parts come through Moshi, so a missing or null banner or donation key ends in a
    // JsonDataException.
    private val donation = moshi.adapter<List<Donation>>(Types.newParameterizedType(List::class.java, Donation::class.java))

    override fun fromJson(reader: JsonReader) = reader.fields().let {
        DonationConfig(
            banner.fromJsonValue(it["banner"]) ?: throw JsonDataException("Required value 'banner' missing"),
            donation.fromJsonValue(it["donation"]) ?: throw JsonDataException("Required value 'donation' missing")
        )
    }

    override fun toJson(writer: JsonWriter, value: DonationConfig?) {
        writer.jsonValue(value?.let { mapOf("banner" to banner.toJsonValue(it.banner), "donation" to donation.toJsonValue(it.donation)) })
    }
}

class BannerJsonAdapter : JsonAdapter<Banner>() {
    override fun fromJson(reader: JsonReader) = Banner(reader.fields().text("image"))

    override fun toJson(writer: JsonWriter, value: Banner?) {
        writer.jsonValue(value?.let { mapOf("image" to it.image) })
    }
}

class DonationJsonAdapter : JsonAdapter<Donation>() {
    override fun fromJson(reader: JsonReader) = reader.fields().let {
        Donation(it["title"] as String?, it["description"] as String?, it.text("payAmount"), it.text("image"), it.text("amount"))
    }

    override fun toJson(writer: JsonWriter, value: Donation?) {
        writer.jsonValue(value?.let {
            mapOf("title" to it.title, "description" to it.description, "payAmount" to it.payAmount, "image" to it.image, "amount" to it.amount)
        })
    }
}
