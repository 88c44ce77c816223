package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.NoneValue
import com.cyletec.Scheduler3
import com.cyletec.TypeTokenFactory
import java.time.ZonedDateTime

/**
 * [JsonAdapter] for [StatisticEventDto].
 */
class StatisticEventDtoJsonAdapter(moshi: JsonAdapter3) :
    JsonAdapter<StatisticEventDto>() {
    /**
     * Index order drives read: 0 is eventTime, 1 eventTags, 2 eventDetail and 3 checkinId.
     */
    val options: Scheduler3 = Scheduler3.of(
        "eventTime", "eventTags", "eventDetail", "checkinId"
    )

    val eventTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java, NoneValue.INSTANCE, "eventTime"
    )
    val eventTagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        TypeTokenFactory.newParameterizedType(List::class.java, String::class.java), NoneValue.INSTANCE, "eventTags"
    )
    /**
     * Serves both eventDetail and checkinId, each a nullable String, in read and write.
     */
    val eventDetailAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, NoneValue.INSTANCE, "eventDetail"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(StatisticEventDto)"
    }

    /**
     * eventTime and eventTags are required; eventDetail and checkinId default to null. Errors for
     * every bad required field are gathered and logged together, and then null is returned instead
     * of a DTO.
     */
    override fun read(reader: JsonReader): StatisticEventDto? {
        reader.beginObject()
        var eventTime: ZonedDateTime? = null
        var eventTimeSet = false
        var eventTags: List<String>? = null
        var eventTagsSet = false
        var eventDetail: String? = null
        var checkinId: String? = null
        var errorBundle: Set<*> = NoneValue.INSTANCE
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventTime = eventTimeAdapter.read(reader)
                    if (eventTime == null) {
                        errorBundle = BundleUtils.errorSetWithMessage("eventTime", "eventTime",
                            reader, errorBundle)
                        // Stops the post-loop check from adding a second, missing-field error for
                        // eventTime.
                        eventTimeSet = true
                    }
                }
                1 -> {
                    eventTags = eventTagsAdapter.read(reader)
                    if (eventTags == null) {
                        errorBundle = BundleUtils.errorSetWithMessage("eventTags", "eventTags",
                            reader, errorBundle)
                        eventTagsSet = true
                    }
                }
                2 -> {
                    eventDetail = eventDetailAdapter.read((reader))
                }
                3 -> {
                    checkinId = eventDetailAdapter.read((reader))
                }
            }
        }
        reader.endObject()
        // Only fields whose names never appeared reach these errors; explicit nulls were already
        // reported in the loop.
        if (!eventTimeSet && eventTime == null) {
            errorBundle = BundleUtils.errorSetFromMessage("eventTime", "eventTime", reader, errorBundle)
        }
        if (!eventTagsSet && eventTags == null) {
            errorBundle = BundleUtils.errorSetFromMessage("eventTags", "eventTags", reader, errorBundle)
        }
        // The !! are reached only with an empty error set. They rely on each missing or null
        // required field having added an entry.
        return if (errorBundle.isEmpty()) {
            StatisticEventDto(
                eventTime!!,
                eventTags!!,
                eventDetail,
                checkinId
            )
        } else {
            Logger4.reportErrors(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun write(writer: JsonWriter, value: StatisticEventDto?) {
        value ?: return ArgumentChecker.throwNullValue()
        writer.beginObject()
        writer.name("eventTime")
        eventTimeAdapter.write(writer, value.eventTime)
        writer.name("eventTags")
        eventTagsAdapter.write(writer, value.eventTags)
        writer.name("eventDetail")
        eventDetailAdapter.write(writer, value.eventDetail)
        writer.name("checkinId")
        eventDetailAdapter.write(writer, value.checkinId)
        writer.endObject()
    }
}
