/*
 * Converts TicketSummaryItemDto to and from a JSON object with four keys, reading each value
 * through one of two delegate adapters obtained from the Moshi instance at construction. fromJson
 * walks the object once and records an error for each key whose value is null. After endObject it
 * adds errors for the two strings if their keys never appeared. It then either builds the DTO or
 * throws one JsonDataException listing every collected message. toJson writes all four keys in a
 * fixed order and rejects a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketSummaryItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketSummaryItemDto>(){
    /**
     * The order of these names fixes the indices that selectName returns: title is 0,
     * accessibilityTitle 1, subtitleLines 2, validFromNowSubtitleLines 3, and any other key gives
     * -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "accessibilityTitle", "subtitleLines", "validFromNowSubtitleLines")
    /**
     * This adapter is reused for both title and accessibilityTitle, since both are non-null
     * strings; the last argument only names the property in Moshi error messages.
     */
    val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "title")
    val subtitleLinesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "subtitleLines")
    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketSummaryItemDto)"
    }

    override fun fromJson(reader: JsonReader): TicketSummaryItemDto? {
        var title: String? = null
        var accessibilityTitle: String? = null
        // Both lists default to empty, so an absent key yields an empty list with no error; only
        // an explicit null is reported.
        var subtitleLines = emptyList<String>()
        var validFromNowSubtitleLines = emptyList<String>()
        val missing: kotlin.collections.Set<String> = kotlin.collections.emptySet()
        var missing2 = missing

        // These flags are set when a key was present but null, so the missing-property checks
        // after the loop do not report the same field a second time.
        var titleMissing = false
        var accessibilityTitleMissing = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val t = titleAdapter.fromJson(reader)
                    if (t == null) {
                        // The error is collected rather than thrown at once, so reading continues
                        // and a single exception can name every bad field.
                        missing2 = JsonErrors.unexpectedNull("title", "title", reader, missing2)
                        titleMissing = true
                    } else {
                        title = t
                    }
                }
                1 -> {
                    val t = titleAdapter.fromJson(reader)
                    if (t == null) {
                        missing2 = JsonErrors.unexpectedNull("accessibilityTitle", "accessibilityTitle", reader, missing2)
                        accessibilityTitleMissing = true
                    } else {
                        accessibilityTitle = t
                    }
                }

                2 -> {
                    val t = subtitleLinesAdapter.fromJson(reader)
                    if (t == null) {
                        missing2 = JsonErrors.unexpectedNull("subtitleLines", "subtitleLines", reader, missing2)
                    } else {
                        subtitleLines = t
                    }
                }
                3 -> {
                    val t = subtitleLinesAdapter.fromJson(reader)
                    if (t == null) {
                        missing2 = JsonErrors.unexpectedNull("validFromNowSubtitleLines", "validFromNowSubtitleLines", reader, missing2)
                    } else {
                        validFromNowSubtitleLines = t
                    }
                }
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        // This branch is reached only when the key never appeared: for example
        // {"accessibilityTitle":"x"} leaves title null with titleMissing false, which adds a
        // missing-property entry.
        if (!titleMissing && title == null) {
            missing2 = JsonErrors.missingProperty("title", "title", reader, missing2)
        }
        if (!accessibilityTitleMissing && accessibilityTitle == null) {
            missing2 = JsonErrors.missingProperty("accessibilityTitle", "accessibilityTitle", reader, missing2)
        }
        if (missing2.isEmpty()) {
            // The non-null assertions hold because an empty error set means both strings were
            // assigned.
            return TicketSummaryItemDto(title!!, accessibilityTitle!!, subtitleLines, validFromNowSubtitleLines)
        }
        // Messages are joined one per line; for example a null title plus an absent
        // accessibilityTitle produce a two-line message.
        throw JsonDataException(missing2.joinToString("\n"))
        return null
    }
    override fun toJson(writer: JsonWriter, value: TicketSummaryItemDto?) {
        // A null value throws, so callers that write nullable DTOs must wrap this adapter with
        // nullSafe().
        value?.let {
            writer.beginObject()
            writer.name("title")
            titleAdapter.toJson(writer, it.title)
            writer.name("accessibilityTitle")
            titleAdapter.toJson(writer, it.accessibilityTitle)
            writer.name("subtitleLines")
            subtitleLinesAdapter.toJson(writer, it.subtitleLines)
            writer.name("validFromNowSubtitleLines")
            subtitleLinesAdapter.toJson(writer, it.validFromNowSubtitleLines)
            writer.endObject()
        } ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

}
