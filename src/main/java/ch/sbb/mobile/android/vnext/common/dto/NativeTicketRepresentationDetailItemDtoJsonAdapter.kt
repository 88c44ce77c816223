/*
 * Converts the label and value detail item to and from a JSON object, with one String adapter
 * serving both keys. fromJson reads keys in any order and skips unknown ones. It gathers every
 * null or missing required key into a message set, which is checked only after the object closes.
 * An empty set yields the DTO; otherwise all messages go into one JsonDataException. toJson writes
 * label then value and refuses a null item.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class NativeTicketRepresentationDetailItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NativeTicketRepresentationDetailItemDto>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("label", "value")
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): NativeTicketRepresentationDetailItemDto? {
        reader.beginObject()
        var errorBuilderMutSetOf: Set<String> = emptySet()
        // Set when a key held an explicit null, so the later missing-key check skips that key and
        // each bad key gets one message.
        var nullMessage = false
        var nullMessageStr2 = false
        var label: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        errorBuilderMutSetOf = JsonErrors.unexpectedNull("label", "label", reader, errorBuilderMutSetOf)
                        nullMessage = true
                    } else {
                        label = result
                    }
                }
                1 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        // The error names value_ as the property, while the JSON key stays value.
                        errorBuilderMutSetOf = JsonErrors.unexpectedNull("value_", "value", reader, errorBuilderMutSetOf)
                        nullMessageStr2 = true
                    } else {
                        value = result
                    }
                }
            }
        }
        reader.endObject()
        // For example, {"label":"Zone"} ends with value still null and nullMessageStr2 false, so a
        // missing-property message is added and the method throws.
        if (!nullMessage && label == null) {
            errorBuilderMutSetOf = JsonErrors.missingProperty("label", "label", reader, errorBuilderMutSetOf)
        }
        if (!nullMessageStr2 && value == null) {
            errorBuilderMutSetOf = JsonErrors.missingProperty("value_", "value", reader, errorBuilderMutSetOf)
        }
        if (errorBuilderMutSetOf.isEmpty()) {
            // Both assertions hold because an empty error set means both strings were assigned.
            return NativeTicketRepresentationDetailItemDto(label!!, value!!)
        }
        throw JsonDataException(errorBuilderMutSetOf.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: NativeTicketRepresentationDetailItemDto?) {
        if (value != null) {
            writer.beginObject()
            writer.name("label")
            this.stringAdapter.toJson(writer, value.label)
            writer.name("value")
            this.stringAdapter.toJson(writer, value.value)
            writer.endObject()
            return
        }
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NativeTicketRepresentationDetailItemDto)"
    }
}
