/*
 * Reads and writes InfoboxTripDto as a JSON object with the keys plannedTrip and groups. Each
 * value goes through an adapter taken from the Moshi instance at construction. fromJson walks the
 * object once and records problems in __missingProperties. It builds the DTO only when that set
 * stays empty. toJson writes both keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NestedBlockDepth", "OVERRIDE_DEPRECATION", "STRING_TEMPLATE_QUOTES")
class InfoboxTripDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InfoboxTripDto>() {

    /**
     * The index order here matches the when branches in fromJson: 0 is plannedTrip and 1 is
     * groups.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "plannedTrip",
        "groups"
    )

    /**
     * plannedTrip is nullable, so a JSON null or an absent key is stored as null without an error.
     */
    private val plannedTripAdapter = moshi.adapter<InfoboxPlannedTripDto?>(
        InfoboxPlannedTripDto::class.java,
        emptySet(),
        "plannedTrip"
    )

    private val groupsAdapter =
        moshi.adapter<List<InfoboxGroupDto>>(
            Types.newParameterizedType(
                List::class.java,
                InfoboxGroupDto::class.java
            ),
            emptySet(),
            "groups"
        )

    override fun fromJson(reader: JsonReader): InfoboxTripDto? {
        reader.beginObject()
        // Problems are collected rather than thrown at once, so one exception can name every bad
        // property.
        var __missingProperties: Set<String> = emptySet()
        var plannedTrip: InfoboxPlannedTripDto? = null
        var groups: List<InfoboxGroupDto>? = null
        // This is set when groups was present but null, so the check after the loop does not
        // report it a second time as missing.
        var groups__missing = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // plannedTrip
                    plannedTrip = plannedTripAdapter.fromJson(reader)
                }

                1 -> { // groups
                    val nonnullGroups = groupsAdapter.fromJson(reader)
                    // An explicit null is reported as unexpected because the DTO field is
                    // non-null.
                    if (nonnullGroups == null) {
                        __missingProperties = JsonErrors.unexpectedNull(
                            "groups",
                            "groups",
                            reader,
                            __missingProperties
                        )
                        groups__missing = true
                    } else {
                        groups = nonnullGroups
                    }
                }

                -1 -> { // Unknown data
                    // A key not in options is skipped together with its value, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached when the groups key never appeared: groups was never assigned and never
        // flagged as null.
        if (!groups__missing && groups == null) {
            __missingProperties = JsonErrors.missingProperty(
                "groups",
                "groups",
                reader,
                __missingProperties
            )
        }
        // An empty set means groups was assigned, so the !! cannot fail here.
        if (__missingProperties.isEmpty()) {
            return InfoboxTripDto(
                plannedTrip,
                groups!!
            )
        }
        // Each collected message goes on its own line of the exception text.
        throw JsonDataException(__missingProperties.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: InfoboxTripDto?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("plannedTrip")
        // plannedTrip is written even when null, so both keys always appear in the output.
        plannedTripAdapter.toJson(writer, value.plannedTrip)
        writer.name("groups")
        groupsAdapter.toJson(writer, value.groups)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InfoboxTripDto)"
    }
}
