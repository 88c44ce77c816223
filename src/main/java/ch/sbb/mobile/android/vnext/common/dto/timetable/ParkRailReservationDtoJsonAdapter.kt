/*
 * Converts ParkRailReservationDto to and from JSON with a required text and an optional action.
 * text goes through the error-set checks, so a null or absent text fails with a JsonDataException
 * after the object is read. action is stored as its adapter returns it and stays null when the key
 * is absent. toJson writes text, then action.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ParkRailReservationDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ParkRailReservationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "action")

    private val textAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val actionAdapter: JsonAdapter<ProviderActionLinkDto?> =
        moshi.adapter(ProviderActionLinkDto::class.java, emptySet(), "action")

    override fun fromJson(jsonReader: JsonReader): ParkRailReservationDto? {
        jsonReader.beginObject()
        var text_: String? = null
        // No WasNull flag is kept for action, because a null or missing action is valid and never
        // reported.
        var action: ProviderActionLinkDto? = null
        var textWasNull = false

        var propertiesErrorSet: Set<*> = emptySet<String>()

        while (jsonReader.hasNext()) {
            // Index 0 is text and 1 is action, following the order in options; unknown keys give
            // -1 and are skipped name first, then value.
            when (jsonReader.selectName(options)) {
                0 -> {
                    val value = textAdapter.fromJson(jsonReader)
                    if (value == null) {
                        propertiesErrorSet =
                            JsonErrors.unexpectedNull("text", "text", jsonReader, propertiesErrorSet)
                        textWasNull = true
                    } else {
                        text_ = value
                    }
                }
                1 -> action = actionAdapter.fromJson(jsonReader)
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }

            }
        }
        jsonReader.endObject()

        if (!textWasNull && text_ == null) {
            propertiesErrorSet =
                JsonErrors.missingProperty("text", "text", jsonReader, propertiesErrorSet)
        }
        // Example: {"text":"Book"} builds the DTO with action null, while {"action":null} on its
        // own fails because text is missing.
        if (propertiesErrorSet.size == 0) {
            return ParkRailReservationDto(text = text_!!, action = action)
        }
        throw JsonDataException(propertiesErrorSet.joinToString(separator = "\n"))
        return null
    }

    override fun toJson(jsonWriter: JsonWriter, parkRailReservationDto: ParkRailReservationDto?) {
        // A null DTO throws rather than writing JSON null; nullSafe() is needed for nullable
        // output.
        if (parkRailReservationDto == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        jsonWriter.beginObject()
        jsonWriter.name("text")
        textAdapter.toJson(jsonWriter, parkRailReservationDto.text)
        jsonWriter.name("action")
        actionAdapter.toJson(jsonWriter, parkRailReservationDto.action)
        jsonWriter.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParkRailReservationDto)"
}
