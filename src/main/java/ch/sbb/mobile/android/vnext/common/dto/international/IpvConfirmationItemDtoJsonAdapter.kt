/*
 * Reads and writes IpvConfirmationItemDto as JSON, where titleLine and subtitleLines are both
 * required and non-null. For a key present with a null value, fromJson records an unexpected-null
 * message and sets a flag. That flag suppresses the later missing-property message for the same
 * key, so each field gives at most one message per cause. All messages are gathered in a set and
 * thrown together as one JsonDataException after the object closes.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IpvConfirmationItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IpvConfirmationItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("titleLine", "subtitleLines")

    private val ticketTitleLineDtoAdapter: JsonAdapter<TicketTitleLineDto> =
        moshi.adapter(TicketTitleLineDto::class.java, emptySet(), "titleLine")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "subtitleLines")

    override fun fromJson(reader: JsonReader): IpvConfirmationItemDto {
        // Because this is a set, an identical message added twice is reported only once.
        var errors: Set<String?> = emptySet()
        var titleLine: TicketTitleLineDto? = null
        var subtitleLines: List<String>? = null
        // Set when a property was present but null, so it is not also reported as missing.
        var titleLineSetToNull = false
        var subtitleLinesSetToNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = ticketTitleLineDtoAdapter.fromJson(reader)
                    if (value == null) {
                        // Duplicate keys are read in turn: {"titleLine": null, "titleLine": {...}}
                        // stores the title line but keeps this error, so parsing still fails.
                        errors = errors + Util.unexpectedNull("titleLine", "titleLine", reader).message
                        titleLineSetToNull = true
                    } else {
                        titleLine = value
                    }
                }
                1 -> {
                    val value = listOfStringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("subtitleLines", "subtitleLines", reader).message
                        subtitleLinesSetToNull = true
                    } else {
                        subtitleLines = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!titleLineSetToNull && titleLine == null) {
            errors = errors + Util.missingProperty("titleLine", "titleLine", reader).message
        }
        // For example {"titleLine": null} ends with two messages, an unexpected null for titleLine
        // and a missing subtitleLines, joined by a newline.
        if (subtitleLines == null && !subtitleLinesSetToNull) {
            errors = errors + Util.missingProperty("subtitleLines", "subtitleLines", reader).message
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Both non-null assertions hold, because every way of leaving either value null added an
        // error and threw above.
        return IpvConfirmationItemDto(
            titleLine!!,
            subtitleLines!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: IpvConfirmationItemDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("titleLine")
        ticketTitleLineDtoAdapter.toJson(writer, value.titleLine)
        writer.name("subtitleLines")
        listOfStringAdapter.toJson(writer, value.subtitleLines)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IpvConfirmationItemDto)"
}
