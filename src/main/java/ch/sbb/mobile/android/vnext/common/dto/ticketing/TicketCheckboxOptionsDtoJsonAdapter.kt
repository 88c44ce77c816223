/*
 * Reads and writes TicketCheckboxOptionsDto as a JSON object with two required list keys,
 * checkboxes and selectionStateMappings. Each list is decoded element by element by the adapter
 * Moshi supplies for the element type, which is obtained once when this adapter is built. fromJson
 * accepts any key order and skips unknown keys. It gathers null and missing-key errors into one
 * set and throws a single JsonDataException that lists them. toJson emits both keys in a fixed
 * order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TicketCheckboxOptionsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketCheckboxOptionsDto>() {

    /**
     * Index 0 is checkboxes and index 1 is selectionStateMappings in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "checkboxes",
        "selectionStateMappings",
    )

    /**
     * A parameterized List type makes Moshi supply a collection adapter that hands each element to
     * the adapter for TicketCheckboxDto.
     */
    private val checkboxesAdapter: JsonAdapter<List<TicketCheckboxDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TicketCheckboxDto::class.java),
            emptySet(),
            "checkboxes",
        )

    private val selectionStateMappingsAdapter: JsonAdapter<List<TicketCheckboxSelectionStateMappingDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TicketCheckboxSelectionStateMappingDto::class.java),
            emptySet(),
            "selectionStateMappings",
        )

    override fun fromJson(reader: JsonReader): TicketCheckboxOptionsDto? {
        var checkboxes: List<TicketCheckboxDto>? = null
        var selectionStateMappings: List<TicketCheckboxSelectionStateMappingDto>? = null

        var errors = emptySet<String>()
        // A key that was present but null is reported once as an unexpected null. These flags stop
        // the check after the loop from adding a second, missing-property message for the same
        // key.
        var skipCheckboxes = false
        var skipSelectionStateMappings = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    checkboxes = checkboxesAdapter.fromJson(reader)
                    if (checkboxes == null) {
                        errors = JsonErrors.unexpectedNull(
                            "checkboxes",
                            "checkboxes",
                            reader,
                            errors
                        )
                        skipCheckboxes = true
                    }
                }

                1 -> {
                    selectionStateMappings = selectionStateMappingsAdapter.fromJson(reader)
                    if (selectionStateMappings == null) {
                        errors = JsonErrors.unexpectedNull(
                            "selectionStateMappings",
                            "selectionStateMappings",
                            reader,
                            errors
                        )
                        skipSelectionStateMappings = true
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields do not fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {} reaches this point with both lists null and neither flag set, so two
        // missing-property messages are collected and thrown together.
        if (!skipCheckboxes && checkboxes == null) {
            errors = JsonErrors.missingProperty("checkboxes", "checkboxes", reader, errors)
        }
        if (!skipSelectionStateMappings && selectionStateMappings == null) {
            errors = JsonErrors.missingProperty("selectionStateMappings", "selectionStateMappings", reader, errors)
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
            return null
        }

        // This point is reached only when errors is empty; every null path above assigned a new
        // value to errors before getting here.
        return TicketCheckboxOptionsDto(
            checkboxes = checkboxes!!,
            selectionStateMappings = selectionStateMappings!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: TicketCheckboxOptionsDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("checkboxes")
        checkboxesAdapter.toJson(writer, value.checkboxes)
        writer.name("selectionStateMappings")
        selectionStateMappingsAdapter.toJson(writer, value.selectionStateMappings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketCheckboxOptionsDto)"
}
