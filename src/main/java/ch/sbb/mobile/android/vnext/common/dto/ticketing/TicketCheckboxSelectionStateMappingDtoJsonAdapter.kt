/*
 * Maps TicketCheckboxSelectionStateMappingDto to and from a JSON object that holds a required
 * matchingKey string and a required states array of booleans. fromJson accepts the keys in any
 * order and skips unknown ones. It collects null and missing-key errors and then throws them
 * together as one JsonDataException. toJson writes the two keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TicketCheckboxSelectionStateMappingDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketCheckboxSelectionStateMappingDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "matchingKey",
        "states",
    )

    private val matchingKeyAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "matchingKey",
    )

    /**
     * javaObjectType gives the boxed Boolean class, which the List type argument needs because a
     * generic list cannot hold primitive booleans.
     */
    private val statesAdapter: JsonAdapter<List<Boolean>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Boolean::class.javaObjectType),
            emptySet(),
            "states",
        )

    override fun fromJson(reader: JsonReader): TicketCheckboxSelectionStateMappingDto? {
        var matchingKey: String? = null
        var states: List<Boolean>? = null

        var errors = emptySet<String>()
        var skipMatchingKey = false
        // Each flag is set when its key was present but null, so the missing-property check below
        // skips that key and each field is reported only once.
        var skipStates = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed
            // there.
            when (reader.selectName(options)) {
                0 -> {
                    matchingKey = matchingKeyAdapter.fromJson(reader)
                    if (matchingKey == null) {
                        errors = JsonErrors.unexpectedNull(
                            "matchingKey",
                            "matchingKey",
                            reader,
                            errors
                        )
                        skipMatchingKey = true
                    }
                }

                1 -> {
                    states = statesAdapter.fromJson(reader)
                    if (states == null) {
                        errors = JsonErrors.unexpectedNull(
                            "states",
                            "states",
                            reader,
                            errors
                        )
                        skipStates = true
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (!skipMatchingKey && matchingKey == null) {
            errors = JsonErrors.missingProperty("matchingKey", "matchingKey", reader, errors)
        }
        // Example: {"matchingKey":"k"} leaves states null with skipStates false, so a
        // missing-property error for states is added and the method throws. An empty array [] is
        // accepted as an empty list.
        if (!skipStates && states == null) {
            errors = JsonErrors.missingProperty("states", "states", reader, errors)
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
            return null
        }

        return TicketCheckboxSelectionStateMappingDto(
            matchingKey = matchingKey!!,
            states = states!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: TicketCheckboxSelectionStateMappingDto?) {
        // Nulls are refused here; wrapping this adapter with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("matchingKey")
        matchingKeyAdapter.toJson(writer, value.matchingKey)
        writer.name("states")
        statesAdapter.toJson(writer, value.states)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketCheckboxSelectionStateMappingDto)"
}
