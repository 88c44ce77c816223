/*
 * Reads and writes ExtraIdentificationDto as a JSON object with Moshi. fromJson walks the object's
 * names once. It decodes known names through a boolean adapter and one shared string adapter and
 * skips the rest, collecting problems in an error set instead of stopping at the first. After the
 * object ends it adds errors for required names never seen, then either builds the DTO or throws
 * one JsonDataException that lists every collected error. toJson always writes all four names in a
 * fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ExtraIdentificationDto JSON adapter
 */
class ExtraIdentificationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraIdentificationDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(ExtraIdentificationDto)"

    private
    /**
     * selectName returns the position in this list, so the order here must match the 0 to 3
     * branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("isOptional", "placeholder", "validationAlgorithm", "inputType")

    private
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isOptional")

    private
    /**
     * Shared by placeholder, validationAlgorithm and inputType, since all three are strings.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "placeholder")

    override fun fromJson(reader: JsonReader): ExtraIdentificationDto? {
        reader.beginObject()
        // Each JsonErrors call returns the set that replaces this one, so errors from several
        // fields can be reported together.
        var errorBundle = emptySet<String>()

        var placeholder: String? = null
        var validationAlgorithm: String? = null
        var inputType: String? = null

        // Used when the JSON has no "isOptional" entry
        var isOptional = true

        // Set when a name was present with a null value, so the check after the loop does not also
        // report that field as absent.
        var placeholderMissing = false
        var validationAlgorithmMissing = false
        var inputTypeMissing = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // isOptional has no missing flag: if it is absent the default true stays, but
                    // an explicit null records an error and keeps the previous value.
                    isOptional = booleanAdapter.fromJson(reader) ?: run {
                        errorBundle = JsonErrors.unexpectedNull("isOptional", "isOptional", reader, errorBundle)
                        isOptional
                    }
                }
                1 -> {
                    placeholder = stringAdapter.fromJson(reader) ?: run {
                        errorBundle = JsonErrors.unexpectedNull("placeholder", "placeholder", reader, errorBundle)
                        placeholderMissing = true
                        placeholder
                    }
                }
                2 -> {
                    validationAlgorithm = stringAdapter.fromJson(reader) ?: run {
                        errorBundle = JsonErrors.unexpectedNull("validationAlgorithm", "validationAlgorithm", reader, errorBundle)
                        validationAlgorithmMissing = true
                        validationAlgorithm
                    }
                }
                3 -> {
                    inputType = stringAdapter.fromJson(reader) ?: run {
                        errorBundle = JsonErrors.unexpectedNull("inputType", "inputType", reader, errorBundle)
                        inputTypeMissing = true
                        inputType
                    }
                }
                -1 -> {
                    // On -1 the name is still unread, so both the name and its value must be
                    // skipped to stay aligned with the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reports only fields that were never present, since a field seen as null was already
        // reported in the loop. With {"placeholder":null}, placeholder is skipped here while
        // validationAlgorithm and inputType both get a missing-property error.
        if (!placeholderMissing && placeholder == null)
            errorBundle = JsonErrors.missingProperty("placeholder", "placeholder", reader, errorBundle)
        if (!validationAlgorithmMissing && validationAlgorithm == null)
            errorBundle = JsonErrors.missingProperty("validationAlgorithm", "validationAlgorithm", reader, errorBundle)
        if (!inputTypeMissing && inputType == null)
            errorBundle = JsonErrors.missingProperty("inputType", "inputType", reader, errorBundle)

        // The non-null assertions below rely on every null required value having led to an error
        // call above. A duplicate name such as {"placeholder":null,"placeholder":"x"} keeps its
        // error even though the later value wins, so it still throws.
        return if (errorBundle.isEmpty()) {
            ExtraIdentificationDto(
                isOptional,
                placeholder!!,
                validationAlgorithm!!,
                inputType!!,
            )
        } else {
            throw JsonDataException(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: ExtraIdentificationDto?) {
        if (value == null) {
            // A null value is rejected; the message points to nullSafe() for callers that need to
            // write null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("isOptional")
        booleanAdapter.toJson(writer, value.isOptional)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value.placeholder)
        writer.name("validationAlgorithm")
        stringAdapter.toJson(writer, value.validationAlgorithm)
        writer.name("inputType")
        stringAdapter.toJson(writer, value.inputType)
        writer.endObject()
    }
}
