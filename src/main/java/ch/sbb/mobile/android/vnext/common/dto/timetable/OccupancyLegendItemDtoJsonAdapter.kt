package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.ArgumentChecker
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonErrors
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.NoneValue
import com.cyletec.Scheduler3

/**
 * This has the same contract as LegendItemDtoJsonAdapter: localizedDescription is required and
 * non-null, and icon is optional.
 */
class OccupancyLegendItemDtoJsonAdapter(moshi: JsonAdapter3) :
    JsonAdapter<OccupancyLegendItemDto>() {
    /**
     * The branch numbers in read follow this order.
     */
    private val options: Scheduler3 = Scheduler3.of("icon", "localizedDescription")

    private val iconAdapter: JsonAdapter<IconLibAttribute?> =
        moshi.adapter(IconLibAttribute::class.java, NoneValue.INSTANCE, "icon")

    private val localizedDescriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, NoneValue.INSTANCE, "localizedDescription")

    override fun read(jsonReader: JsonReader): OccupancyLegendItemDto? {
        jsonReader.beginObject()
        var icon: IconLibAttribute? = null
        var localizedDescription_: String? = null
        // This flag separates an explicit null, reported as unexpected, from an absent key,
        // reported as missing.
        var localizedDescriptionWasNull = false

        var propertiesErrorSet: Set<*> = NoneValue.INSTANCE

        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                // A missing or null icon stays null without an error.
                0 -> icon = iconAdapter.read(jsonReader)
                1 -> {
                    val value = localizedDescriptionAdapter.read(jsonReader)
                    // If the key appears twice, a null in either occurrence still fails the read,
                    // because the recorded error is never removed.
                    if (value == null) {
                        propertiesErrorSet = JsonErrors.addUnexpectedNull(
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
                    // The name and its value are both skipped, keeping the reader aligned on the
                    // next key.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }

            }
        }
        jsonReader.endObject()

        // This runs after the object is fully read, so the absent key is reported together with
        // any other errors.
        if (!localizedDescriptionWasNull && localizedDescription_ == null) {
            propertiesErrorSet =
                JsonErrors.addMissingProperty(
                    "localizedDescription",
                    "localizedDescription",
                    jsonReader,
                    propertiesErrorSet
                )
        }
        // An empty error set implies localizedDescription was assigned, so the !! cannot meet
        // null.
        if (propertiesErrorSet.size == 0) {
            return OccupancyLegendItemDto(icon = icon, localizedDescription = localizedDescription_!!)
        }
        ArgumentChecker.fail(propertiesErrorSet.joinToString(separator = "\n"))
        return null
    }

    override fun write(
        jsonWriter: JsonWriter,
        occupancyLegendItemDto: OccupancyLegendItemDto?
    ) {
        if (occupancyLegendItemDto == null) {
            Logger4.throwNullValue()
            return
        }

        jsonWriter.beginObject()
        // "icon" is written even when it is null. The key order here is the order in the output.
        jsonWriter.name("icon")
        iconAdapter.write(jsonWriter, occupancyLegendItemDto.icon)
        jsonWriter.name("localizedDescription")
        localizedDescriptionAdapter.write(jsonWriter, occupancyLegendItemDto.localizedDescription)
        jsonWriter.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OccupancyLegendItemDto)"
}
