/*
 * Maps the details DTO to a JSON object with a single required key, additionalProperties, and
 * hands the array to a list adapter built from the Moshi instance. fromJson skips unknown keys and
 * keeps the last value of a repeated key. It records an error when the key is null or absent, and
 * builds the DTO only when no error was recorded. toJson writes the one key and rejects a null
 * DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class NativeTicketRepresentationDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NativeTicketRepresentationDetailsDto>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("additionalProperties")
    /**
     * Each element is read and written by the adapter that Moshi supplies for the item type.
     */
    @JvmField
    val listAdapter: JsonAdapter<List<NativeTicketRepresentationDetailItemDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, NativeTicketRepresentationDetailItemDto::class.java), emptySet(), "additionalProperties")

    override fun fromJson(reader: JsonReader): NativeTicketRepresentationDetailsDto? {
        reader.beginObject()
        var errorBuilderMutSetOf: Set<String> = emptySet()
        var additionalProperties: List<NativeTicketRepresentationDetailItemDto>? = null
        // Marks an explicit null, so the missing-key check does not add a second message for the
        // same key.
        var nullMessage3 = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = this.listAdapter.fromJson(reader)
                    if (result == null) {
                        errorBuilderMutSetOf = JsonErrors.unexpectedNull("additionalProperties", "additionalProperties", reader, errorBuilderMutSetOf)
                        nullMessage3 = true
                    } else {
                        additionalProperties = result
                    }
                }
            }
        }
        reader.endObject()
        // An empty array passes, because only a null or absent key fails; for example, {} leads
        // here to a missing-property message and then an exception.
        if (!nullMessage3 && additionalProperties == null) {
            errorBuilderMutSetOf = JsonErrors.missingProperty("additionalProperties", "additionalProperties", reader, errorBuilderMutSetOf)
        }
        if (errorBuilderMutSetOf.isEmpty()) {
            return NativeTicketRepresentationDetailsDto(additionalProperties!!)
        }
        throw JsonDataException(errorBuilderMutSetOf.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: NativeTicketRepresentationDetailsDto?) {
        if (value != null) {
            writer.beginObject()
            writer.name("additionalProperties")
            this.listAdapter.toJson(writer, value.additionalProperties)
            writer.endObject()
            return
        }
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NativeTicketRepresentationDetailsDto)"
    }
}
