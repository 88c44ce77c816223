/*
 * Converts OccupancyLegendItemDto to and from JSON with the keys icon and localizedDescription.
 * The icon is optional and stored as read, while the description is required. A JSON null or an
 * absent description goes into an error set, which is thrown as one JsonDataException after the
 * whole object has been consumed. toJson always writes both keys, icon first.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class OccupancyLegendItemDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<OccupancyLegendItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "localizedDescription")

    private val iconAdapter: JsonAdapter<IconLibAttribute?> =
        moshi.adapter(IconLibAttribute::class.java, emptySet(), "icon")

    private val localizedDescriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "localizedDescription")

    override fun fromJson(jsonReader: JsonReader): OccupancyLegendItemDto? {
        jsonReader.beginObject()
        var icon: IconLibAttribute? = null
        var localizedDescription_: String? = null
        // Lets the check after the loop tell a key sent as null from a key never sent, so each
        // case is reported only once.
        var localizedDescriptionWasNull = false

        var propertiesErrorSet: Set<*> = emptySet<String>()

        // With a duplicate key the later value replaces the earlier one, but an earlier null still
        // leaves its error and the flag in place, so the read fails.
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                0 -> icon = iconAdapter.fromJson(jsonReader)
                1 -> {
                    val value = localizedDescriptionAdapter.fromJson(jsonReader)
                    if (value == null) {
                        propertiesErrorSet = JsonErrors.unexpectedNull(
                            "localizedDescription",
                            "localizedDescription",
                            jsonReader,
                            propertiesErrorSet
                        )
                        localizedDescriptionWasNull = true
                    } else {
                        localizedDescription_ = value
                    }
                }
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }

            }
        }
        jsonReader.endObject()

        if (!localizedDescriptionWasNull && localizedDescription_ == null) {
            propertiesErrorSet =
                JsonErrors.missingProperty(
                    "localizedDescription",
                    "localizedDescription",
                    jsonReader,
                    propertiesErrorSet
                )
        }
        if (propertiesErrorSet.size == 0) {
            // The !! leans on every null-description path having gone through JsonErrors above, so
            // an empty set is taken to mean the value was read.
            return OccupancyLegendItemDto(icon = icon, localizedDescription = localizedDescription_!!)
        }
        throw JsonDataException(propertiesErrorSet.joinToString(separator = "\n"))
        return null
    }

    override fun toJson(
        jsonWriter: JsonWriter,
        occupancyLegendItemDto: OccupancyLegendItemDto?
    ) {
        // A null DTO is rejected rather than written as JSON null; callers that need null output
        // wrap the adapter with nullSafe().
        if (occupancyLegendItemDto == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        jsonWriter.beginObject()
        jsonWriter.name("icon")
        iconAdapter.toJson(jsonWriter, occupancyLegendItemDto.icon)
        jsonWriter.name("localizedDescription")
        localizedDescriptionAdapter.toJson(jsonWriter, occupancyLegendItemDto.localizedDescription)
        jsonWriter.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OccupancyLegendItemDto)"
}
