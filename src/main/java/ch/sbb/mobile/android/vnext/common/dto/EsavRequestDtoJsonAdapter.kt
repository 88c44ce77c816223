/*
 * Converts EsavRequestDto to and from a JSON object holding one required string, processId, which
 * maps to the DTO's `value` property. fromJson reads the object field by field and records each
 * problem in a set of error messages instead of failing at once. It builds the DTO only when that
 * set is empty; otherwise it throws one JsonDataException listing every message. toJson writes the
 * same single field back.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EsavRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EsavRequestDto>() {
    /**
     * Index 0 is processId; selectName returns that index, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("processId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "processId",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"EsavRequestDto"})"

    override fun fromJson(reader: JsonReader): EsavRequestDto? {
        // Errors accumulate here so a null or a missing field is reported in one exception, one
        // message per line, after the whole object is read.
        var _reader_errorsResult: Set<String> = emptySet()
        var processIdResult: String? = null
        var processIdPresent = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    processIdResult = stringAdapter.fromJson(reader)
                    if (processIdResult == null) {
                        _reader_errorsResult =
                            JsonErrors.unexpectedNull(
                                "processId",
                                "processId",
                                reader,
                                _reader_errorsResult)
                        // Marks the key as seen so the missing-property check after the loop adds
                        // no second error for it. Example: {"processId": null} yields one
                        // unexpectedNull message, while {} yields one missingProperty message.
                        processIdPresent = true
                    }
                }

                -1 -> {
                    // selectName does not consume an unmatched name, so the name and its value are
                    // skipped here and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (processIdResult == null && !processIdPresent) {
            _reader_errorsResult =
                JsonErrors.missingProperty(
                    "processId",
                    "processId",
                    reader,
                    _reader_errorsResult)
        }
        if (_reader_errorsResult.isEmpty()) {
            // An empty error set means processId was last read as a non-null string, so the
            // assertion holds.
            return EsavRequestDto(`value` = processIdResult!!)
        }
        throw JsonDataException(_reader_errorsResult.joinToString(separator = "\n"))
        return null
    }

    override fun toJson(
        writer: JsonWriter,
        value: EsavRequestDto?,
    ) {
        // Null DTOs are refused here; callers writing nullable values wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("processId")
        stringAdapter.toJson(writer, value.`value`)
        writer.endObject()
    }
}
