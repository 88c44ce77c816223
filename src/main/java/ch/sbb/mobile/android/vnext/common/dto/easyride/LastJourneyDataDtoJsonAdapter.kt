package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

// Generated JSON adapter. Do not edit.
class LastJourneyDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LastJourneyDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("journey",
        "travelerName")
    private val journeyAdapter: JsonAdapter<JourneyDto> =
        moshi.adapter(JourneyDto::class.java, emptySet(), "journey")
    private val travelerNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "travelerName")

    override fun fromJson(reader: JsonReader): LastJourneyDataDto {
        // Accumulates property errors
        var errors = emptySet<String>()
        var journeyMissing = false
        var journey: JourneyDto? = null
        var travelerNameMissing = false
        var travelerName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = journeyAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("journey", "journey", reader, errors)
                        journeyMissing = true
                    } else {
                        journey = value
                    }
                }
                1 -> {
                    val value = travelerNameAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("travelerName", "travelerName", reader, errors)
                        travelerNameMissing = true
                    } else {
                        travelerName = value
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!journeyMissing && journey == null) {
            errors = JsonErrors.missingProperty("journey", "journey", reader, errors)
        }
        if (!travelerNameMissing && travelerName == null) {
            errors = JsonErrors.missingProperty("travelerName", "travelerName", reader, errors)
        }
        return if (errors.isEmpty())
            LastJourneyDataDto(
            journey = journey!!,
            travelerName = travelerName!!
        ) else throw JsonDataException(errors.joinToString(separator = "\n"))
    }

    override fun toJson(writer: JsonWriter, value: LastJourneyDataDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("journey")
        journeyAdapter.toJson(writer, value.journey)
        writer.name("travelerName")
        travelerNameAdapter.toJson(writer, value.travelerName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LastJourneyDataDto)"
}
