package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

// Generated JSON adapter. Do not edit.
class LastJourneyDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LastJourneyDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lastJourney",
        "lastJourneyStatus")
    private val lastJourneyDataAdapter: JsonAdapter<LastJourneyDataDto?> =
        moshi.adapter(LastJourneyDataDto::class.java, emptySet(), "lastJourneyData")
    private val lastJourneyStatusAdapter: JsonAdapter<LastJourneyStatus> =
        moshi.adapter(LastJourneyStatus::class.java, emptySet(), "lastJourneyStatus")

    override fun fromJson(reader: JsonReader): LastJourneyDto {
        // Accumulates property errors
        var errors = emptySet<String>()
        var lastJourneyData: LastJourneyDataDto? = null
        var lastJourneyStatusMissing = false
        var lastJourneyStatus: LastJourneyStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lastJourneyData = lastJourneyDataAdapter.fromJson(reader)
                1 -> {
                    val value = lastJourneyStatusAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("lastJourneyStatus", "lastJourneyStatus", reader, errors)
                        lastJourneyStatusMissing = true
                    } else {
                        lastJourneyStatus = value
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!lastJourneyStatusMissing && lastJourneyStatus == null) {
            errors = JsonErrors.missingProperty("lastJourneyStatus", "lastJourneyStatus", reader, errors)
        }
        return if (errors.isEmpty())
            LastJourneyDto(
            lastJourneyData = lastJourneyData,
            lastJourneyStatus = lastJourneyStatus!!
        ) else throw JsonDataException(errors.joinToString(separator = "\n"))
    }

    override fun toJson(writer: JsonWriter, value: LastJourneyDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lastJourney")
        lastJourneyDataAdapter.toJson(writer, value.lastJourneyData)
        writer.name("lastJourneyStatus")
        lastJourneyStatusAdapter.toJson(writer, value.lastJourneyStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LastJourneyDto)"
}
