/*
 * Reads and writes ConfirmationItemDto as a JSON object with Moshi; titleLine and subtitleLines
 * are both required. fromJson reads each key by its index in options and records null and missing
 * required fields as messages. Once the object ends, it throws one JsonDataException listing them.
 * toJson writes both keys and refuses a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * GeneratedJsonAdapter for ConfirmationItemDto
 */
class ConfirmationItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmationItemDto>() {
    /**
     * The indices 0 and 1 of these names select the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("titleLine", "subtitleLines")
    val titleLineAdapter: JsonAdapter<TicketTitleLineDto> = moshi.adapter<TicketTitleLineDto>(TicketTitleLineDto::class.java, emptySet(), "titleLine")
    val subtitleLinesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "subtitleLines")

    override fun fromJson(reader: JsonReader): ConfirmationItemDto? {
        reader.beginObject()
        var _errorMessages = setOf<String>()
        var titleLine: TicketTitleLineDto? = null
        // Set only for an explicit null, so that field gets the unexpected-null message and not
        // also a missing-property one.
        var titleLineSet = false
        var subtitleLines: List<String>? = null
        var subtitleLinesSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    titleLine = titleLineAdapter.fromJson(reader)
                    if (titleLine == null) {
                        _errorMessages = JsonErrors.unexpectedNull("titleLine", "titleLine", reader, _errorMessages)
                        titleLineSet = true
                    }
                }
                1 -> {
                    subtitleLines = subtitleLinesAdapter.fromJson(reader)
                    if (subtitleLines == null) {
                        _errorMessages = JsonErrors.unexpectedNull("subtitleLines", "subtitleLines", reader, _errorMessages)
                        subtitleLinesSet = true
                    }
                }
                -1 -> {
                    // Unknown keys, which selectName returns as -1 without consuming them, are
                    // skipped name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!titleLineSet && titleLine == null) {
           _errorMessages =  JsonErrors.missingProperty("titleLine", "titleLine", reader, _errorMessages)
        }
        // Example: an object with titleLine but no subtitleLines gets one missing message here,
        // while {"subtitleLines": null} gets only the unexpected-null message from the loop.
        if (!subtitleLinesSet && subtitleLines == null) {
           _errorMessages =  JsonErrors.missingProperty("subtitleLines", "subtitleLines", reader, _errorMessages)
        }
        if(_errorMessages.isNotEmpty()) {
            throw JsonDataException(_errorMessages.joinToString(separator = "\n"))
            return null
        }
        // The !! assertions hold because any null required value has already led to the throw
        // above.
        return ConfirmationItemDto(
            titleLine = titleLine!!,
            subtitleLines = subtitleLines!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfirmationItemDto?) {
        // Callers must wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("titleLine")
        titleLineAdapter.toJson(writer, value.titleLine)
        writer.name("subtitleLines")
        subtitleLinesAdapter.toJson(writer, value.subtitleLines)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ConfirmationItemDto" + ")"
    }
}
