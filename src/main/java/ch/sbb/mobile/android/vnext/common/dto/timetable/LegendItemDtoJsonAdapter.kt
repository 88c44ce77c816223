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
 * Reads and writes LegendItemDto. localizedDescription is required and non-null, while icon may be
 * absent or null.
 */
class LegendItemDtoJsonAdapter(moshi: JsonAdapter3) : JsonAdapter<LegendItemDto>() {
    /**
     * The branch numbers in read follow this order: 0 is "icon" and 1 is "localizedDescription".
     */
    private val options: Scheduler3 = Scheduler3.of("icon", "localizedDescription")

    private val iconAdapter: JsonAdapter<IconLibAttribute?> =
        moshi.adapter(IconLibAttribute::class.java, NoneValue.INSTANCE, "icon")

    private val localizedDescriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, NoneValue.INSTANCE, "localizedDescription")

    override fun read(jsonReader: JsonReader): LegendItemDto? {
        jsonReader.beginObject()
        var icon: IconLibAttribute? = null
        var localizedDescription_ : String? = null
        // This is set when the key was present with a null value, so the missing-property check
        // below does not report the same field a second time.
        var localizedDescriptionWasNull = false

        var propertiesErrorSet: Set<*> = NoneValue.INSTANCE

        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                // An absent or null icon leaves icon null and records no error.
                0 -> icon = iconAdapter.read(jsonReader)
                1 -> {
                    val value = localizedDescriptionAdapter.read(jsonReader)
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
                    // Both the name and its whole value are consumed, so the next hasNext sees the
                    // following key.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }

            }
        }
        jsonReader.endObject()

        // Only an absent key reaches this branch, because a present null was already recorded
        // above.
        if (!localizedDescriptionWasNull && localizedDescription_ == null) {
            propertiesErrorSet = JsonErrors.addMissingProperty(
                "localizedDescription",
                "localizedDescription",
                jsonReader,
                propertiesErrorSet
            )
        }
        // With no errors recorded, localizedDescription must have been assigned, which is what the
        // !! relies on.
        if (propertiesErrorSet.size == 0) {
            return LegendItemDto(icon = icon, localizedDescription = localizedDescription_!!)
        }
        // Every error found is reported at once, one per line.
        ArgumentChecker.fail(propertiesErrorSet.joinToString(separator = "\n"))
        return null
    }

    override fun write(jsonWriter: JsonWriter, legendItemDto: LegendItemDto?) {
        if (legendItemDto == null) {
            Logger4.throwNullValue()
            return
        }

        jsonWriter.beginObject()
        jsonWriter.name("icon")
        iconAdapter.write(jsonWriter, legendItemDto.icon)
        jsonWriter.name("localizedDescription")
        localizedDescriptionAdapter.write(jsonWriter, legendItemDto.localizedDescription)
        jsonWriter.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LegendItemDto)"
}
