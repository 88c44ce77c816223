/*
 * Converts InfoboxGroupWarningDto to and from a JSON object with two required string properties,
 * message and messageAccessibility. fromJson reads the object in one pass and stores each known
 * value. It collects every problem, whether a null value or a missing property, instead of
 * stopping at the first one. It then either throws one JsonDataException listing all of them or
 * builds the DTO. toJson writes both properties in a fixed order and refuses a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoboxGroupWarningDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InfoboxGroupWarningDto>() {
    /**
     * The position of each name here is the number selectName returns, so the when branches 0 and
     * 1 in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "messageAccessibility")

    /**
     * One String adapter serves both properties; fromJson checks each result for null itself
     * rather than relying on the adapter to reject it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    override fun fromJson(reader: JsonReader): InfoboxGroupWarningDto {
        // Error messages are gathered here and thrown together at the end; being a Set, identical
        // messages collapse into one.
        var _errs: Set<String?> = emptySet()
        reader.beginObject()
        var message: String? = null
        var messageAccessibility: String? = null
        // Set when a property was present but null, so it is not reported as missing as well.
        var messageWasNull = false
        var messageAccessibilityWasNull = false
        // If a name appears twice, a later non-null value replaces the earlier one, and a later
        // null still records an error even after a good value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // message was null.
                        _errs = _errs + Util.unexpectedNull("message", "message", reader).message
                        messageWasNull = true
                    } else {
                        message = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // messageAccessibility was null.
                        _errs = _errs + Util.unexpectedNull("messageAccessibility", "messageAccessibility", reader).message
                        messageAccessibilityWasNull = true
                    } else {
                        messageAccessibility = value
                    }
                }
            }
        }
        reader.endObject()
        // A property is missing only if its name never appeared; one that was null already has its
        // error, so it is not reported twice. Example: reading {} yields two missing-property
        // messages.
        if (!messageWasNull && message == null) {
            _errs = _errs + Util.missingProperty("message", "message", reader).message
        }
        if (messageAccessibility == null && !messageAccessibilityWasNull) {
            _errs = _errs + Util.missingProperty("messageAccessibility", "messageAccessibility", reader).message
        }
        // Throwing here is what keeps the !! below from failing, because reaching the return means
        // both values were read as non-null.
        if (_errs.size != 0) {
            throw JsonDataException(_errs.joinToString("\n"))
        }
        return InfoboxGroupWarningDto(
            message = message!!,
            messageAccessibility = messageAccessibility!!
        )
    }

    override fun toJson(writer: JsonWriter, value: InfoboxGroupWarningDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties are written in the same order as the options list, though fromJson accepts
        // them in any order.
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("messageAccessibility")
        stringAdapter.toJson(writer, value.messageAccessibility)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(InfoboxGroupWarningDto)"
}
