/*
 * Converts UserStatistics to and from a JSON object with the keys username, downloads, views and
 * likes, handing each nested value to an adapter obtained from the supplied Moshi. fromJson reads
 * keys in any order into nullable locals and builds the object only after the closing brace, once
 * all four keys have been seen. toJson writes the four keys in a fixed order.
 */
package com.dornetec.resplash.data.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserStatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<UserStatistics>() {

    /**
     * The index order matters: selectName returns 0 for "username" through 3 for "likes", matching
     * the when branches in fromJson, and -1 for any other key.
     */
    private val options = JsonReader.Options.of(
        "username", "downloads", "views", "likes"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "username")
    private val downloadsAdapter =
        moshi.adapter<Downloads>(Downloads::class.java, emptySet(), "downloads")
    private val viewsAdapter = moshi.adapter<Views>(Views::class.java, emptySet(), "views")
    private val likesAdapter = moshi.adapter<Likes>(Likes::class.java, emptySet(), "likes")

    override fun fromJson(reader: JsonReader): UserStatistics {
        var username: String? = null
        var downloads: Downloads? = null
        var views: Views? = null
        var likes: Likes? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped together with their value, so extra server fields
            // don't break parsing.
            when (reader.selectName(options)) {
                // A key present with JSON null fails at once through unexpectedNull instead of
                // being left unset; if a key repeats, the later value overwrites the earlier one.
                0 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)
                1 -> downloads = downloadsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("downloads", "downloads", reader)
                2 -> views = viewsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("views", "views", reader)
                3 -> likes = likesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("likes", "likes", reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after the whole object is read, and checked in
        // declaration order; for example, {"username":"a"} fails on downloads first.
        return UserStatistics(
            username = username ?: throw Util.missingProperty("username", "username", reader),
            downloads = downloads ?: throw Util.missingProperty("downloads", "downloads", reader),
            views = views ?: throw Util.missingProperty("views", "views", reader),
            likes = likes ?: throw Util.missingProperty("likes", "likes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UserStatistics?) {
        if (value == null) {
            // Null is rejected instead of being written as JSON null; callers that need nullable
            // output must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("downloads")
        downloadsAdapter.toJson(writer, value.downloads)
        writer.name("views")
        viewsAdapter.toJson(writer, value.views)
        writer.name("likes")
        likesAdapter.toJson(writer, value.likes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserStatistics)"
    }
}
