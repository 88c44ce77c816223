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
class LastJourneyDtoJsonAdapter(
    moshi: JsonAdapter3
) : JsonAdapter<LastJourneyDto>() {
    private val options: Selection = Selection.of("lastJourney",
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
                        errors = Utils.errorSetWithMessage("lastJourneyStatus", "lastJourneyStatus", reader, errors)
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
            errors = Utils.errorSetFromMessage("lastJourneyStatus", "lastJourneyStatus", reader, errors)
        }
        return if (errors.isEmpty())
            LastJourneyDto(
            lastJourneyData = lastJourneyData,
            lastJourneyStatus = lastJourneyStatus!!
        ) else ArgumentChecker.failMissing(errors.joinToString(separator = "\n"))
    }

    override fun toJson(writer: JsonWriter, value: LastJourneyDto?) {
        if (value == null) {
            ServiceCallDispatcher.throwNullValue()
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
