/*
 * Converts ExternalTicketRepresentationDto to and from a JSON object. fromJson reads title,
 * buttonText and url as required strings and description and instruction as optional ones,
 * skipping any other key. Errors for null or missing required fields are collected in a set and
 * checked only after endObject, so one JsonDataException can name several problems at once. With
 * no errors the DTO is built; no field has a default, so no presence mask is kept. toJson writes
 * the five keys in the options order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExternalTicketRepresentationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExternalTicketRepresentationDto>() {
    /**
     * selectName returns 0 to 4 in this order, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "description", "instruction", "buttonText", "url")

    /**
     * Used for the required fields title, buttonText and url.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    /**
     * Used for description and instruction; a JSON null or an absent key leaves them null without
     * any error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "description",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"ExternalTicketRepresentationDto"})"

    override fun fromJson(reader: JsonReader): ExternalTicketRepresentationDto? {
        var _reader_errorsResult: Set<String> = emptySet()
        var titleResult: String? = null
        var titleResultPresent = false
        var descriptionResult: String? = null
        var instructionResult: String? = null
        var buttonTextResult: String? = null
        var buttonTextResultPresent = false
        var urlResult: String? = null
        var urlResultPresent = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    titleResult = stringAdapter.fromJson(reader)
                    if (titleResult == null) {
                        _reader_errorsResult =
                            JsonErrors.unexpectedNull(
                                "title",
                                "title",
                                reader,
                                _reader_errorsResult)
                        // Flags title as seen so a null value is not also counted as missing after
                        // the loop; buttonText and url follow the same pattern.
                        titleResultPresent = true
                    }
                }

                1 -> {
                    descriptionResult = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    instructionResult = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    buttonTextResult = stringAdapter.fromJson(reader)
                    if (buttonTextResult == null) {
                        _reader_errorsResult =
                            JsonErrors.unexpectedNull(
                                "buttonText",
                                "buttonText",
                                reader,
                                _reader_errorsResult)
                        buttonTextResultPresent = true
                    }
                }

                4 -> {
                    urlResult = stringAdapter.fromJson(reader)
                    if (urlResult == null) {
                        _reader_errorsResult =
                            JsonErrors.unexpectedNull(
                                "url",
                                "url",
                                reader,
                                _reader_errorsResult)
                        urlResultPresent = true
                    }
                }

                -1 -> {
                    // Unknown names must be consumed together with their values so the reader
                    // stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field is checked on its own, so {"title":"t"} collects two messages, for
        // buttonText and url, and the exception lists both.
        if (titleResult == null && !titleResultPresent) {
            _reader_errorsResult =
                JsonErrors.missingProperty(
                    "title",
                    "title",
                    reader,
                    _reader_errorsResult)
        }
        if (buttonTextResult == null && !buttonTextResultPresent) {
            _reader_errorsResult =
                JsonErrors.missingProperty(
                    "buttonText",
                    "buttonText",
                    reader,
                    _reader_errorsResult)
        }
        if (urlResult == null && !urlResultPresent) {
            _reader_errorsResult =
                JsonErrors.missingProperty(
                    "url",
                    "url",
                    reader,
                    _reader_errorsResult)
        }
        if (_reader_errorsResult.isEmpty()) {
            // The assertions hold because an empty error set means each required field was read as
            // non-null.
            return ExternalTicketRepresentationDto(
                title = titleResult!!,
                description = descriptionResult,
                instruction = instructionResult,
                buttonText = buttonTextResult!!,
                url = urlResult!!,
            )
        }
        throw JsonDataException(_reader_errorsResult.joinToString(separator = "\n"))
        return null
    }

    override fun toJson(
        writer: JsonWriter,
        value: ExternalTicketRepresentationDto?,
    ) {
        // Null DTOs are refused here; nullable uses go through nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("instruction")
        nullableStringAdapter.toJson(writer, value.instruction)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
