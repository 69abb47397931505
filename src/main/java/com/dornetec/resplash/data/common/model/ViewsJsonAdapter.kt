/*
 * Reads and writes Views as a JSON object with an integer "total" and a nested "historical" value,
 * which the Historical adapter from the given Moshi decodes. Parsing accepts keys in any order and
 * skips unknown ones. An explicit null fails immediately, and a missing key fails only after
 * endObject. Writing always emits total, then historical.
 */
package com.dornetec.resplash.data.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViewsJsonAdapter(moshi: Moshi) : JsonAdapter<Views>() {

    /**
     * Positions matter: selectName returns 0 for total and 1 for historical, matching the when
     * branches below, and -1 for anything else.
     */
    private val options = JsonReader.Options.of(
        "total", "historical"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "total")
    private val historicalAdapter =
        moshi.adapter<Historical>(Historical::class.java, emptySet(), "historical")

    override fun fromJson(reader: JsonReader): Views {
        var total: Int? = null
        var historical: Historical? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> total = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("total", "total", reader)
                1 -> historical = historicalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("historical", "historical", reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // Views is built only when both fields were seen; for example, {"total":5} reaches
        // missingProperty for historical.
        return Views(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            historical = historical
                ?: throw Util.missingProperty("historical", "historical", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Views?) {
        // As with the other adapters, a null value is an error here, so nullable writes need the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("historical")
        historicalAdapter.toJson(writer, value.historical)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Views)"
    }
}
