/*
 * Reads and writes UploadStatisticDto as a JSON object with one required property, statistics,
 * which is a list of StatisticEventDto. Each element is converted by the list adapter Moshi builds
 * in the constructor. fromJson skips any other key and records a null or absent statistics in an
 * error set. After the object is closed, it throws JsonDataException if that set is not empty.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UploadStatisticDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UploadStatisticDto>() {
    val options: JsonReader.Options
    val statisticsAdapter: JsonAdapter<List<StatisticEventDto>>

    init {
        options = JsonReader.Options.of("statistics")
        // Built from a parameterized List<StatisticEventDto> type so Moshi knows the element
        // class.
        statisticsAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, StatisticEventDto::class.java), emptySet(), "statistics")
    }

    override fun fromJson(reader: JsonReader): UploadStatisticDto? {
        reader.beginObject()
        var errors: Set<String> = emptySet()
        var statisticsSet = false
        var statistics: List<StatisticEventDto>? = null
        while (reader.hasNext()) {
            val x = reader.selectName(options)
            when (x) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = statisticsAdapter.fromJson(reader)
                    // Setting the flag keeps a null statistics from also being reported as missing
                    // after the loop.
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("statistics", "statistics", reader, errors)
                        statisticsSet = true
                    } else statistics = value
                }
            }
        }
        reader.endObject()
        if (!statisticsSet && statistics == null) errors = JsonErrors.missingProperty("statistics", "statistics", reader, errors)
        // An empty list is accepted; only null or an absent key leads to the exception.
        return if (errors.size == 0) UploadStatisticDto(statistics!!) else {
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: UploadStatisticDto?) {
        if (value != null) {
            writer.beginObject()
            writer.name("statistics")
            statisticsAdapter.toJson(writer, value.statistics)
            writer.endObject()
        } else {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UploadStatisticDto)"
    }
}
