package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.ArgumentChecker
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Selection
import com.cyletec.ServiceCallDispatcher
import com.cyletec.Utils

// Generated JSON adapter. Do not edit.
class LastJourneyDataDtoJsonAdapter(
    moshi: JsonAdapter3
) : JsonAdapter<LastJourneyDataDto>() {
    private val options: Selection = Selection.of("journey",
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
                        errors = Utils.errorSetWithMessage("journey", "journey", reader, errors)
                        journeyMissing = true
                    } else {
                        journey = value
                    }
                }
                1 -> {
                    val value = travelerNameAdapter.fromJson(reader)
                    if (value == null) {
                        errors = Utils.errorSetWithMessage("travelerName", "travelerName", reader, errors)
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
            errors = Utils.errorSetFromMessage("journey", "journey", reader, errors)
        }
        if (!travelerNameMissing && travelerName == null) {
            errors = Utils.errorSetFromMessage("travelerName", "travelerName", reader, errors)
        }
        return if (errors.isEmpty())
            LastJourneyDataDto(
            journey = journey!!,
            travelerName = travelerName!!
        ) else ArgumentChecker.failMissing(errors.joinToString(separator = "\n"))
    }

    override fun toJson(writer: JsonWriter, value: LastJourneyDataDto?) {
        if (value == null) {
            ServiceCallDispatcher.throwNullValue()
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
