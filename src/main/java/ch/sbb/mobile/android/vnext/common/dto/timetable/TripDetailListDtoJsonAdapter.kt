package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2
import com.cyletec.TypeTokenFactory

/**
 * Requires legs and legend. rtTripInfo may be absent or null and is then passed through as null.
 */
class TripDetailListDtoJsonAdapter(
    moshi: JsonAdapter3
) : JsonAdapter<TripDetailListDto>() {
    /**
     * The branches in read depend on this order: 0 legs, 1 rtTripInfo, 2 legend.
     */
    private val options: Scheduler3 = Scheduler3.of("legs", "rtTripInfo", "legend")

    private val legsAdapter: JsonAdapter<List<TripLegDto>> =
        moshi.adapter(TypeTokenFactory.parameterized(List::class.java,
            TripLegDto::class.java), emptySet(), "legs")

    private val rtTripInfoAdapter: JsonAdapter<RtInfoDto>
            = moshi.adapter(RtInfoDto::class.java, emptySet(),
        "rtTripInfo")

    private val legendAdapter: JsonAdapter<LegendDto> = moshi.adapter(LegendDto::class.java,
        emptySet(),
        "legend")

    override fun read(reader: JsonReader): TripDetailListDto? {
        var legs: List<TripLegDto>? = null
        var rtTripInfo: RtInfoDto? = null
        var legend: LegendDto? = null
        var errorSet: Set<String> = emptySet()
        reader.beginObject()
        // These flags separate a present-but-null field from an absent one, so each missing field
        // is reported only once.
        var missingLegs = false
        var missingLegend = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    legs = legsAdapter.read(reader)
                    if (legs == null) {
                        errorSet = TextUtils2.errorSetWithMessage(
                            "legs",
                            "legs", reader, errorSet
                        )
                        missingLegs = true
                    }
                }
                1 -> {
                    rtTripInfo = rtTripInfoAdapter.read(reader)
                }
                2 -> {
                    legend = legendAdapter.read(reader)
                    if (legend == null) {
                        errorSet = TextUtils2.errorSetWithMessage(
                            "legend",
                            "legend", reader, errorSet
                        )
                        missingLegend = true
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys are checked only after endObject, when every name has been seen.
        if (!missingLegs && legs == null) {
            errorSet = TextUtils2.errorSetFromMessage("legs", "legs",
                reader, errorSet)
        }
        if (!missingLegend && legend == null) {
            errorSet = TextUtils2.errorSetFromMessage("legend", "legend",
                reader, errorSet)
        }
        // A missing legs and a missing legend both appear in the one joined message.
        if (errorSet.isNotEmpty()) {
            Logger4.raiseError(errorSet.joinToString("\n"))
            return null
        }
        // legs and legend are non-null here, because every path that leaves them null adds to
        // errorSet.
        return TripDetailListDto(
            legs = legs!!,
            rtTripInfo = rtTripInfo,
            legend = legend!!,
        )
    }

    override fun write(writer: JsonWriter, value: TripDetailListDto?) {
        if (value == null) {
            ServiceCallDispatcher.throwNullValue()
            return
        }
        writer.beginObject()
        writer.name("legs")
        legsAdapter.write(writer, value.legs)
        writer.name("rtTripInfo")
        rtTripInfoAdapter.write(writer, value.rtTripInfo)
        writer.name("legend")
        legendAdapter.write(writer, value.legend)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TripDetailListDto)"
}
