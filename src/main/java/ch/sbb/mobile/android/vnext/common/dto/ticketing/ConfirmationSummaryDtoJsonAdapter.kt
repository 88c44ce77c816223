/*
 * Reads and writes ConfirmationSummaryDto as a JSON object with two required strings, title and
 * subtitle, through one shared String adapter. fromJson gathers null and missing errors for both
 * fields and throws a single JsonDataException with the messages joined by newlines; otherwise it
 * builds the object. toJson writes both keys and refuses a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * GeneratedJsonAdapter for ConfirmationSummaryDto
 */
class ConfirmationSummaryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmationSummaryDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")
    /**
     * Used for both title and subtitle, since both are String.
     */
    val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ConfirmationSummaryDto? {
        reader.beginObject()
        var _errorMessages = setOf<String>()
        var title: String? = null
        var titleSet = false
        var subtitle: String? = null
        // Turns true only for an explicit null, which keeps the later missing check from reporting
        // subtitle a second time.
        var subtitleSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        _errorMessages = JsonErrors.unexpectedNull("title", "title", reader, _errorMessages)
                        titleSet = true
                    }
                }
                1 -> {
                    subtitle = titleAdapter.fromJson(reader)
                    if (subtitle == null) {
                        _errorMessages = JsonErrors.unexpectedNull("subtitle", "subtitle", reader, _errorMessages)
                        subtitleSet = true
                    }
                }
                -1 -> {
                    // Skips keys outside options, the name first, since selectName left it unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!titleSet && title == null) {
           _errorMessages =  JsonErrors.missingProperty("title", "title", reader, _errorMessages)
        }
        // Example: {"title":"A"} passes the title check and fails here, so the exception carries
        // one message, about subtitle.
        if (!subtitleSet && subtitle == null) {
           _errorMessages =  JsonErrors.missingProperty("subtitle", "subtitle", reader, _errorMessages)
        }
        if(_errorMessages.isNotEmpty()) {
            throw JsonDataException(_errorMessages.joinToString(separator = "\n"))
            return null
        }
        // Reached only when no message was recorded, so both values are non-null.
        return ConfirmationSummaryDto(
            title = title!!,
            subtitle = subtitle!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfirmationSummaryDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ConfirmationSummaryDto" + ")"
    }
}
