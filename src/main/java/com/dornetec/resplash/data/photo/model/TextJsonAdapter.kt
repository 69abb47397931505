/*
 * Reads and writes Text as a JSON object with Moshi's streaming API. fromJson matches each key
 * against the options table by index, stores its string in a local and builds one Text once the
 * object is closed. toJson writes the same eleven names back in table order, and every value in
 * both directions goes through the one shared string adapter.
 */
package com.dornetec.resplash.data.photo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TextJsonAdapter(moshi: Moshi) : JsonAdapter<Text>() {

    /**
     * Name table for selectName. Positions 0 to 10 must stay in step with the branches in
     * fromJson, so inserting a name here shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "uuid",
        "content",
        "author_name",
        "author_id",
        "works_id",
        "works_name",
        "topic_id",
        "topic_name",
        "day",
        "month_year"
    )

    /**
     * One adapter is reused for all eleven fields. The third argument is only a field name Moshi
     * uses to label its errors.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): Text? {
        // Every local starts null, so a key absent from the JSON leaves that Text field null; if a
        // key repeats, the last value read wins.
        var id: String? = null
        var uuid: String? = null
        var content: String? = null
        var authorName: String? = null
        var authorId: String? = null
        var worksId: String? = null
        var worksName: String? = null
        var topicId: String? = null
        var topicName: String? = null
        var day: String? = null
        var monthYear: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> uuid = stringAdapter.fromJson(reader)
                2 -> content = stringAdapter.fromJson(reader)
                3 -> authorName = stringAdapter.fromJson(reader)
                4 -> authorId = stringAdapter.fromJson(reader)
                5 -> worksId = stringAdapter.fromJson(reader)
                6 -> worksName = stringAdapter.fromJson(reader)
                7 -> topicId = stringAdapter.fromJson(reader)
                8 -> topicName = stringAdapter.fromJson(reader)
                9 -> day = stringAdapter.fromJson(reader)
                10 -> monthYear = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its value, whatever its shape, nested objects and arrays included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Key "month_year" feeds the monthAndYear parameter, the only field whose JSON and Kotlin
        // names differ by more than snake versus camel case.
        return Text(
            id = id,
            uuid = uuid,
            content = content,
            authorName = authorName,
            authorId = authorId,
            worksId = worksId,
            worksName = worksName,
            topicId = topicId,
            topicName = topicName,
            day = day,
            monthAndYear = monthYear
        )
    }

    override fun toJson(writer: JsonWriter, value_: Text?) {
        // A null Text is rejected rather than written as JSON null, so nullable contexts need the
        // nullSafe() wrapper the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("author_name")
        stringAdapter.toJson(writer, value_.authorName)
        writer.name("author_id")
        stringAdapter.toJson(writer, value_.authorId)
        writer.name("works_id")
        stringAdapter.toJson(writer, value_.worksId)
        writer.name("works_name")
        stringAdapter.toJson(writer, value_.worksName)
        writer.name("topic_id")
        stringAdapter.toJson(writer, value_.topicId)
        writer.name("topic_name")
        stringAdapter.toJson(writer, value_.topicName)
        writer.name("day")
        stringAdapter.toJson(writer, value_.day)
        writer.name("month_year")
        stringAdapter.toJson(writer, value_.monthAndYear)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Text)"
}
