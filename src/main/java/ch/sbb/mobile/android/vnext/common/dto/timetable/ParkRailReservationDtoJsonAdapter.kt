package ch.sbb.mobile.android.vnext.common.dto.timetable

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
 * text is required and non-null, while action is optional and may be absent or null.
 */
class ParkRailReservationDtoJsonAdapter(moshi: JsonAdapter3) :
    JsonAdapter<ParkRailReservationDto>() {
    private val options: Scheduler3 = Scheduler3.of("text", "action")

    private val textAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, NoneValue.INSTANCE, "text")

    private val actionAdapter: JsonAdapter<ProviderActionLinkDto?> =
        moshi.adapter(ProviderActionLinkDto::class.java, NoneValue.INSTANCE, "action")

    override fun read(jsonReader: JsonReader): ParkRailReservationDto? {
        jsonReader.beginObject()
        var text_: String? = null
        var action: ProviderActionLinkDto? = null
        // Only text needs a null flag, because action has no required check.
        var textWasNull = false

        var propertiesErrorSet: Set<*> = NoneValue.INSTANCE

        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                0 -> {
                    val value = textAdapter.read(jsonReader)
                    if (value == null) {
                        propertiesErrorSet =
                            JsonErrors.addUnexpectedNull("text", "text", jsonReader, propertiesErrorSet)
                        textWasNull = true
                    } else {
                        text_ = value
                    }
                }
                // A null or absent action stays null and records no error.
                1 -> action = actionAdapter.read(jsonReader)
                -1 -> {
                    // Both the unknown name and its value are consumed.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }

            }
        }
        jsonReader.endObject()

        // Only an absent text key is reported here, since a present null was already recorded.
        if (!textWasNull && text_ == null) {
            propertiesErrorSet =
                JsonErrors.addMissingProperty("text", "text", jsonReader, propertiesErrorSet)
        }
        // Reaching this with no errors means text was assigned, so the !! holds.
        if (propertiesErrorSet.size == 0) {
            return ParkRailReservationDto(text = text_!!, action = action)
        }
        ArgumentChecker.fail(propertiesErrorSet.joinToString(separator = "\n"))
        return null
    }

    override fun write(jsonWriter: JsonWriter, parkRailReservationDto: ParkRailReservationDto?) {
        if (parkRailReservationDto == null) {
            Logger4.throwNullValue()
            return
        }

        jsonWriter.beginObject()
        jsonWriter.name("text")
        textAdapter.write(jsonWriter, parkRailReservationDto.text)
        jsonWriter.name("action")
        // "action" is written even when it is null.
        actionAdapter.write(jsonWriter, parkRailReservationDto.action)
        jsonWriter.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParkRailReservationDto)"
}
