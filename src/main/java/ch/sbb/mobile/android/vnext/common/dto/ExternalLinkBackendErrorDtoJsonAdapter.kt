/*
 * Converts ExternalLinkBackendErrorDto to and from JSON. fromJson walks the object once, stores
 * each known field in a local and skips unknown keys. title, message, serviceErrorCode and
 * developerMessage may be null or absent, hasRetry falls back to false when absent, and
 * externalLink is required. Problems are gathered into a message set and reported together in one
 * JsonDataException after the object is closed. toJson writes all six keys in a fixed order,
 * delegating strings, the boolean and the nested link to Moshi adapters.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExternalLinkBackendErrorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExternalLinkBackendErrorDto>() {
    /**
     * The order of names fixes the indices selectName returns, and hasRetry's bit (2) in the
     * defaults mask must match its position here.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "message",
            "hasRetry",
            "serviceErrorCode",
            "developerMessage",
            "externalLink",
        )

    /**
     * One String adapter serves all four string fields; their locals are nullable, so a JSON null
     * is stored as null with no error.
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
            "hasRetry",
        )

    private val externalLinkDtoAdapter: JsonAdapter<ExternalLinkDto> =
        moshi.adapter(
            ExternalLinkDto::class.java,
            emptySet(),
            "externalLink",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"ExternalLinkBackendErrorDto"})"

    override fun fromJson(reader: JsonReader): ExternalLinkBackendErrorDto? {
        var _reader_errorsResult: Set<String> = emptySet()
        // All bits start set (-1); only bit 2, for hasRetry, is ever cleared, once that key has
        // been read.
        var _reader_defaults_bitCache = 0.inv()
        var titleResult: String? = null
        var messageResult: String? = null
        // The mask, not this value, tells an absent hasRetry from one read as false.
        var hasRetryResult = false
        var serviceErrorCodeResult: String? = null
        var developerMessageResult: String? = null
        var externalLinkResult: ExternalLinkDto? = null
        var externalLinkResultPresent = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    titleResult = stringAdapter.fromJson(reader)
                }

                1 -> {
                    messageResult = stringAdapter.fromJson(reader)
                }

                2 -> {
                    val tmp = booleanAdapter.fromJson(reader)
                    if (tmp != null) {
                        hasRetryResult = tmp
                    } else {
                        _reader_errorsResult =
                            JsonErrors.unexpectedNull(
                                "hasRetry",
                                "hasRetry",
                                reader,
                                _reader_errorsResult)
                    }
                    // Clears bit 2 whether or not the value was null; a null has already produced
                    // an error.
                    _reader_defaults_bitCache =
                        _reader_defaults_bitCache and (0.inv() xor (1 shl 2))
                }

                3 -> {
                    serviceErrorCodeResult = stringAdapter.fromJson(reader)
                }

                4 -> {
                    developerMessageResult = stringAdapter.fromJson(reader)
                }

                5 -> {
                    externalLinkResult = externalLinkDtoAdapter.fromJson(reader)
                    if (externalLinkResult == null) {
                        _reader_errorsResult =
                            JsonErrors.unexpectedNull(
                                "externalLink",
                                "externalLink",
                                reader,
                                _reader_errorsResult)
                        // Marks externalLink as seen so a null yields only the unexpectedNull
                        // message and not a missingProperty one too.
                        externalLinkResultPresent = true
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fires only when the externalLink key never appeared in the object.
        if (externalLinkResult == null && !externalLinkResultPresent) {
            _reader_errorsResult =
                JsonErrors.missingProperty(
                    "externalLink",
                    "externalLink",
                    reader,
                    _reader_errorsResult)
        }
        if (_reader_errorsResult.isEmpty()) {
            // -1 xor 4 is -5, every bit set but bit 2: hasRetry was present and non-null, so the
            // read value is used directly.
            if (_reader_defaults_bitCache == 0.inv() xor (1 shl 2)) {
                return ExternalLinkBackendErrorDto(
                    title = titleResult,
                    message = messageResult,
                    hasRetry = hasRetryResult,
                    serviceErrorCode = serviceErrorCodeResult,
                    developerMessage = developerMessageResult,
                    externalLink = externalLinkResult!!,
                )
            } else {
                // Example: for an object without hasRetry the mask stays -1, bit 2 is set, and
                // hasRetry becomes false.
                val hasRetryResult_default =
                    if (_reader_defaults_bitCache and (1 shl 2) != 0) {
                        false
                    } else {
                        hasRetryResult
                    }
                return ExternalLinkBackendErrorDto(
                    title = titleResult,
                    message = messageResult,
                    hasRetry = hasRetryResult_default,
                    serviceErrorCode = serviceErrorCodeResult,
                    developerMessage = developerMessageResult,
                    externalLink = externalLinkResult!!,
                )
            }
        }
        throw JsonDataException(_reader_errorsResult.joinToString(separator = "\n"))
        return null
    }

    override fun toJson(
        writer: JsonWriter,
        value: ExternalLinkBackendErrorDto?,
    ) {
        // Null DTOs are refused here; nullable uses go through nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("hasRetry")
        booleanAdapter.toJson(writer, value.hasRetry)
        writer.name("serviceErrorCode")
        stringAdapter.toJson(writer, value.serviceErrorCode)
        writer.name("developerMessage")
        stringAdapter.toJson(writer, value.developerMessage)
        writer.name("externalLink")
        externalLinkDtoAdapter.toJson(writer, value.externalLink)
        writer.endObject()
    }
}
