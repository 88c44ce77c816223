/*
 * Converts ExternalLinkDto to and from a JSON object with title, url and performsAuthentication.
 * fromJson reads known keys into locals, ignores others, and records errors in a set. A null in
 * any of the three fields is an error, as is a missing title or url, while a missing
 * performsAuthentication defaults to false. The DTO is built only when no error was recorded;
 * otherwise all messages are thrown together, one per line, in a JsonDataException. toJson writes
 * the three keys in that order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExternalLinkDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExternalLinkDto>() {
    /**
     * Indices 0, 1 and 2 follow this order; performsAuthentication's index 2 is also the bit
     * cleared in the defaults mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "performsAuthentication")

    /**
     * Shared by title and url, both required.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "performsAuthentication",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"ExternalLinkDto"})"

    override fun fromJson(reader: JsonReader): ExternalLinkDto? {
        var _reader_errorsResult: Set<String> = emptySet()
        // Starts at -1 with all bits set; bit 2 stays set only if performsAuthentication never
        // appears.
        var _reader_defaults_bitCache = 0.inv()
        var titleResult: String? = null
        var titleResultPresent = false
        var urlResult: String? = null
        var urlResultPresent = false
        var performsAuthenticationResult = false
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
                        // The seen-but-null flag keeps the missing check after the loop from
                        // adding a second error for the same key; url uses the same pattern.
                        titleResultPresent = true
                    }
                }

                1 -> {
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

                2 -> {
                    val tmp = booleanAdapter.fromJson(reader)
                    if (tmp != null) {
                        performsAuthenticationResult = tmp
                    } else {
                        _reader_errorsResult =
                            JsonErrors.unexpectedNull(
                                "performsAuthentication",
                                "performsAuthentication",
                                reader,
                                _reader_errorsResult)
                    }
                    // Cleared even for a null value, which already produced an error and so never
                    // reaches the default branch.
                    _reader_defaults_bitCache =
                        _reader_defaults_bitCache and (0.inv() xor (1 shl 2))
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"url":"u"} adds missingProperty for title, while {"title":null,"url":"u"} adds
        // only unexpectedNull for it.
        if (titleResult == null && !titleResultPresent) {
            _reader_errorsResult =
                JsonErrors.missingProperty(
                    "title",
                    "title",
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
            // -1 xor 4 is -5: performsAuthentication was read, so the parsed value is used.
            if (_reader_defaults_bitCache == 0.inv() xor (1 shl 2)) {
                return ExternalLinkDto(
                    title = titleResult!!,
                    url = urlResult!!,
                    performsAuthentication = performsAuthenticationResult,
                )
            } else {
                // For {"title":"t","url":"u"} the mask is still -1, bit 2 is set, and
                // performsAuthentication becomes false.
                val performsAuthenticationResult_default =
                    if (_reader_defaults_bitCache and (1 shl 2) != 0) {
                        false
                    } else {
                        performsAuthenticationResult
                    }
                return ExternalLinkDto(
                    title = titleResult!!,
                    url = urlResult!!,
                    performsAuthentication = performsAuthenticationResult_default,
                )
            }
        }
        throw JsonDataException(_reader_errorsResult.joinToString(separator = "\n"))
        return null
    }

    override fun toJson(
        writer: JsonWriter,
        value: ExternalLinkDto?,
    ) {
        // Null DTOs are refused here; nullable uses go through nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("performsAuthentication")
        booleanAdapter.toJson(writer, value.performsAuthentication)
        writer.endObject()
    }
}
