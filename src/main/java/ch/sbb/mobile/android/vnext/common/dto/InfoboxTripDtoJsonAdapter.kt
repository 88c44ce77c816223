/*
 * Converts InfoboxTripDto to and from a JSON object with the keys plannedTrip and groups. fromJson
 * reads each known key through its adapter and skips any other key. It collects problems as
 * messages and throws one JsonDataException if there are any. Only groups is required, and
 * plannedTrip stays null when absent. toJson writes both keys in the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InfoboxTripDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InfoboxTripDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plannedTrip", "groups")

    /**
     * Typed as nullable, so a null or missing plannedTrip is accepted without a check.
     */
    private val plannedTripAdapter: JsonAdapter<InfoboxPlannedTripDto?> =
        moshi.adapter(InfoboxPlannedTripDto::class.java, emptySet(), "plannedTrip")

    /**
     * Built from a parameterized List<InfoboxGroupDto> type, so Moshi resolves an adapter for the
     * element class.
     */
    private val groupsAdapter: JsonAdapter<List<InfoboxGroupDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InfoboxGroupDto::class.java), emptySet(), "groups")

    override fun fromJson(reader: JsonReader): InfoboxTripDto {
        var plannedTrip: InfoboxPlannedTripDto? = null
        var groups: List<InfoboxGroupDto>? = null
        var groupsSet = false

        var exceptions: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> plannedTrip = plannedTripAdapter.fromJson(reader)
                1 -> {
                    groups = groupsAdapter.fromJson(reader) ?: run {
                        exceptions += Util.unexpectedNull("groups", "groups", reader).message
                        // Marks groups as seen so the missing-property check does not add a second
                        // message for it.
                        groupsSet = true
                        groups
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"plannedTrip":null} ends here with a missing-groups message and then
        // throws.
        if (!groupsSet && groups == null) {
            exceptions += Util.missingProperty("groups", "groups", reader).message
        }

        if (exceptions.isNotEmpty()) {
            throw JsonDataException(exceptions.joinToString("\n"))
        }

        // groups!! is reached only when groups was read as non-null.
        return InfoboxTripDto(
            plannedTrip = plannedTrip,
            groups = groups!!
        )
    }

    override fun toJson(writer: JsonWriter, value: InfoboxTripDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("plannedTrip")
        plannedTripAdapter.toJson(writer, value.plannedTrip)

        writer.name("groups")
        groupsAdapter.toJson(writer, value.groups)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InfoboxTripDto)"
    }
}
