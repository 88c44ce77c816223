/*
 * Converts TicketCheckboxDto to and from JSON objects with the keys title, subtitleLines and
 * mandatory. Each value goes through a Moshi adapter that is built once in the constructor.
 * fromJson accepts the keys in any order and records in a bit mask which optional keys it saw. It
 * gathers every null or missing-field problem into one set and throws them together. toJson writes
 * all three keys back in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TicketCheckboxDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketCheckboxDto>() {

    /**
     * The order of these keys fixes the indexes that selectName returns in fromJson: 0 for title,
     * 1 for subtitleLines and 2 for mandatory.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitleLines",
        "mandatory",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "subtitleLines",
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "mandatory",
    )

    @Suppress("CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): TicketCheckboxDto? {
        var title: String? = null
        var subtitleLines: List<String>? = emptyList()
        var mandatory: Boolean? = false

        // All bits start set. Reading subtitleLines clears bit 0x2 and reading mandatory clears
        // bit 0x4, so a bit that is still set means that key never appeared and its default is
        // used. Title has no bit because it has no default.
        var mask = -1

        // Problems are accumulated instead of thrown on the spot, so that one exception can report
        // every bad field.
        var errors = emptySet<String>()
        // Marks that title was present but null, so the check after the loop does not also report
        // it as missing.
        var skipTitle = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        errors = JsonErrors.unexpectedNull(
                            "title",
                            "title",
                            reader,
                            errors
                        )
                        skipTitle = true
                    }
                }

                1 -> {
                    subtitleLines = listOfStringAdapter.fromJson(reader)
                    if (subtitleLines == null) {
                        errors = JsonErrors.unexpectedNull(
                            "subtitleLines",
                            "subtitleLines",
                            reader,
                            errors
                        )
                    }
                    // The bit is cleared even when the value was null, because that case has
                    // already been passed into errors.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    mandatory = booleanAdapter.fromJson(reader)
                    if (mandatory == null) {
                        errors = JsonErrors.unexpectedNull(
                            "mandatory",
                            "mandatory",
                            reader,
                            errors
                        )
                    }
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (!skipTitle && title == null) {
            errors = JsonErrors.missingProperty("title", "title", reader, errors)
        }

        // The messages are joined with newlines into a single JsonDataException, so a payload with
        // several bad fields fails only once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
            return null
        }

        return TicketCheckboxDto(
            title = title!!,
            subtitleLines = if ((mask and 0x2) == 0) {
                subtitleLines!!
            } else {
                emptyList()
            },
            mandatory = if ((mask and 0x4) == 0) mandatory!! else false,
        )
    }

    override fun toJson(writer: JsonWriter, value: TicketCheckboxDto?) {
        // A null value is rejected instead of being written as JSON null; callers that need nulls
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        // Every key is written, defaults included, so the output carries subtitleLines and
        // mandatory even if the input lacked them.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitleLines")
        listOfStringAdapter.toJson(writer, value.subtitleLines)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value.mandatory)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketCheckboxDto)"
}
