/*
 * Converts StatisticEventDto to and from JSON, requiring eventTime and eventTags and treating
 * eventDetail and checkinId as optional strings. fromJson reads names in any order and skips
 * unknown ones. It collects every problem in an error set and, after the object closes, either
 * constructs the DTO or throws one JsonDataException with all the messages. The constructor relies
 * on the Moshi instance supplying an adapter for ZonedDateTime.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.time.ZonedDateTime

/**
 * [JsonAdapter] for [StatisticEventDto].
 */
class StatisticEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<StatisticEventDto>() {
    /**
     * selectName indices: 0 eventTime, 1 eventTags, 2 eventDetail, 3 checkinId.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "eventTime", "eventTags", "eventDetail", "checkinId"
    )

    val eventTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java, emptySet(), "eventTime"
    )
    val eventTagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "eventTags"
    )
    /**
     * Also used for checkinId in both directions, since both are nullable strings.
     */
    val eventDetailAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "eventDetail"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(StatisticEventDto)"
    }

    override fun fromJson(reader: JsonReader): StatisticEventDto? {
        reader.beginObject()
        var eventTime: ZonedDateTime? = null
        var eventTimeSet = false
        var eventTags: List<String>? = null
        var eventTagsSet = false
        var eventDetail: String? = null
        var checkinId: String? = null
        var errorBundle: Set<*> = emptySet<String>()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventTime = eventTimeAdapter.fromJson(reader)
                    if (eventTime == null) {
                        errorBundle = JsonErrors.unexpectedNull("eventTime", "eventTime",
                            reader, errorBundle)
                        eventTimeSet = true
                    }
                }
                1 -> {
                    // A JSON null for the tag list is an error, but an empty array passes and
                    // gives an empty list.
                    eventTags = eventTagsAdapter.fromJson(reader)
                    if (eventTags == null) {
                        errorBundle = JsonErrors.unexpectedNull("eventTags", "eventTags",
                            reader, errorBundle)
                        eventTagsSet = true
                    }
                }
                2 -> {
                    eventDetail = eventDetailAdapter.fromJson((reader))
                }
                3 -> {
                    // Read with the eventDetail adapter and given no null check, so a missing or
                    // null checkinId stays null.
                    checkinId = eventDetailAdapter.fromJson((reader))
                }
            }
        }
        reader.endObject()
        // Example: an object holding only eventTags produces one missing-property error for
        // eventTime, and the call throws.
        if (!eventTimeSet && eventTime == null) {
            errorBundle = JsonErrors.missingProperty("eventTime", "eventTime", reader, errorBundle)
        }
        if (!eventTagsSet && eventTags == null) {
            errorBundle = JsonErrors.missingProperty("eventTags", "eventTags", reader, errorBundle)
        }
        return if (errorBundle.isEmpty()) {
            StatisticEventDto(
                eventTime!!,
                eventTags!!,
                eventDetail,
                checkinId
            )
        } else {
            throw JsonDataException(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: StatisticEventDto?) {
        // A null DTO throws instead of producing JSON null.
        value ?: return throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("eventTime")
        eventTimeAdapter.toJson(writer, value.eventTime)
        writer.name("eventTags")
        eventTagsAdapter.toJson(writer, value.eventTags)
        writer.name("eventDetail")
        eventDetailAdapter.toJson(writer, value.eventDetail)
        writer.name("checkinId")
        // checkinId is always named, even when null; the writer's serializeNulls setting decides
        // whether a null value actually appears in the output.
        eventDetailAdapter.toJson(writer, value.checkinId)
        writer.endObject()
    }
}
