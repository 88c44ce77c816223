/*
 * Converts between a two-key JSON object and InternationalPlatformDto. fromJson reads displayLabel
 * and value with one shared string adapter and gathers every null or missing field into an error
 * set. After the object is closed it throws once, listing all of them. toJson writes both keys
 * back in the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class InternationalPlatformDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * The when-branch indices 0 and 1 in fromJson follow this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("displayLabel", "value")

    /**
     * Both fields are strings, so this one adapter serves displayLabel and value.
     */
    val displayLabelAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(), "displayLabel")

    override fun fromJson(reader: JsonReader): Any? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var displayLabel: String? = null
        // These flags are set when a key held JSON null, so the check after endObject does not
        // also report that key as missing.
        var displayLabelWasNull: Boolean = false
        var value: String? = null
        var valueWasNull: Boolean = false
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and its value are
                    // both skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }

                0 -> {
                    val result = displayLabelAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("displayLabel", "displayLabel", reader, errors)
                        displayLabelWasNull = true
                    } else {
                        displayLabel = result as String
                    }
                }

                1 -> {
                    val result = displayLabelAdapter.fromJson(reader)
                    if (result == null) {
                        // The same pair of names is passed to the missing-property check below.
                        errors = JsonErrors.unexpectedNull("value_", "value", reader, errors)
                        valueWasNull = true
                    } else {
                        value = result as String
                    }
                }
            }
        }
        reader.endObject()
        if (!displayLabelWasNull && displayLabel == null) {
            errors = JsonErrors.missingProperty("displayLabel", "displayLabel", reader, errors)
        }
        // For example, {"displayLabel":"7"} leaves value null with its flag unset, so one
        // missing-property entry is added and fromJson throws.
        if (!valueWasNull && value == null) {
            errors = JsonErrors.missingProperty("value_", "value", reader, errors)
        }
        // Every required field that is still null has been reported through JsonErrors by now, and
        // the !! below relies on that.
        return if (errors.size == 0) {
            InternationalPlatformDto(displayLabel!!, value!!)
        } else {
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // A value of any other type fails this cast with a ClassCastException.
        value as InternationalPlatformDto
        writer.beginObject()
        writer.name("displayLabel")
        displayLabelAdapter.toJson(writer, value.displayLabel)
        writer.name("value")
        displayLabelAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InternationalPlatformDto)"
}
