/*
 * Converts RealtimeInfoLinkDto to and from a JSON object with the keys url and title, both
 * required. fromJson matches names through the options table, records a message for each null or
 * absent key, skips unknown keys, and throws one JsonDataException listing every problem once the
 * object is closed. toJson writes both keys in the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RealtimeInfoLinkDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RealtimeInfoLinkDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "title")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(RealtimeInfoLinkDto)"

    override fun fromJson(reader: JsonReader): RealtimeInfoLinkDto {
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var url: String? = null
        var title: String? = null
        // url0 and title0 mark a key that was present with a JSON null, so the absent-key check
        // below does not add a second message for it.
        var url0 = false
        var title0 = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("url", "url", reader).message
                        url0 = true
                    } else {
                        url = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        title0 = true
                    } else {
                        title = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":null} yields two messages: an unexpected null for title and a
        // missing property for url.
        if (url == null && !url0) {
            errors = errors + Util.missingProperty("url", "url", reader).message
        }
        if (title == null && !title0) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This line is reached only with an empty error set, which means both values are non-null,
        // so the !! assertions hold.
        return RealtimeInfoLinkDto(url!!, title!!)
    }

    override fun toJson(writer: JsonWriter, value: RealtimeInfoLinkDto?) {
        // Null is refused instead of written; nullable values need a nullSafe() wrapper.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
