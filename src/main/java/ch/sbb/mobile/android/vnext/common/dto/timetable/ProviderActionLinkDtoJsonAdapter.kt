/*
 * Maps ProviderActionLinkDto to and from JSON, with both title and url required. fromJson reads
 * each known key through one String delegate and records explicit nulls and absent keys as errors.
 * It constructs the value only if the error set stays empty; otherwise it throws a
 * JsonDataException listing every problem.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProviderActionLinkDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProviderActionLinkDto>() {
    private val fieldNames: JsonReader.Options = JsonReader.Options.of("title", "url")

    /**
     * Used for both title and url.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ProviderActionLinkDto? {
        reader.beginObject()
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var isSetTitleToNull = false
        var url: String? = null
        var isSetUrlToNull = false
        while (reader.hasNext()) {
            // Indices follow fieldNames: 0 is title, 1 is url, and -1 is any other key, which is
            // skipped along with its value.
            when (reader.selectName(fieldNames)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = titleAdapter.fromJson(reader)
                    isSetTitleToNull = title == null
                    if (isSetTitleToNull) errors =
                        JsonErrors.unexpectedNull("title", "title", reader, errors)
                }

                1 -> {
                    url = titleAdapter.fromJson(reader)
                    // The flag separates an explicit null, reported here, from a key that never
                    // appeared, reported after endObject, so each field adds at most one message.
                    isSetUrlToNull = url == null
                    if (isSetUrlToNull) errors =
                        JsonErrors.unexpectedNull("url", "url", reader, errors)
                }

                else -> {}
            }
        }

        reader.endObject()
        if (!isSetTitleToNull && title == null) {
            errors = JsonErrors.missingProperty("title", "title", reader, errors)
        }
        if (!isSetUrlToNull && url == null) {
            errors = JsonErrors.missingProperty("url", "url", reader, errors)
        }
        // Example: {"title":"Buy"} gives one missing-url message and a throw;
        // {"title":null,"url":null} gives two unexpected-null messages joined by a newline.
        if (errors.isEmpty()) return ProviderActionLinkDto(title!!, url!!)
        else {
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value: ProviderActionLinkDto?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        else {
            writer.beginObject()
            writer.name("title")
            titleAdapter.toJson(writer, value.title)
            writer.name("url")
            titleAdapter.toJson(writer, value.url)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProviderActionLinkDto)"
    }
}
