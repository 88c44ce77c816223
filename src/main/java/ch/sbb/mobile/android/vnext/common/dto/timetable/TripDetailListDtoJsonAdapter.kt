/*
 * Converts a TripDetailListDto to and from a JSON object with the keys "legs", "rtTripInfo" and
 * "legend", passing each value to an adapter built once from the given Moshi instance. fromJson
 * reads the keys in any order, skips unknown names and records each problem instead of stopping at
 * the first. Once the object is closed it checks for required keys that never appeared, and throws
 * every message together, joined by newlines, as one JsonDataException. "legs" and "legend" are
 * required and must be non-null, while "rtTripInfo" may be absent or null; toJson writes all three
 * keys and rejects a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class TripDetailListDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripDetailListDto>() {
    /**
     * selectName returns the index in this list, so 0 legs, 1 rtTripInfo and 2 legend must match
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("legs", "rtTripInfo", "legend")

    private val legsAdapter: JsonAdapter<List<TripLegDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TripLegDto::class.java), emptySet(), "legs")

    private val rtTripInfoAdapter: JsonAdapter<RtInfoDto>
            = moshi.adapter(RtInfoDto::class.java, emptySet(),
        "rtTripInfo")

    private val legendAdapter: JsonAdapter<LegendDto> = moshi.adapter(LegendDto::class.java,
        emptySet(),
        "legend")

    override fun fromJson(reader: JsonReader): TripDetailListDto? {
        var legs: List<TripLegDto>? = null
        var rtTripInfo: RtInfoDto? = null
        var legend: LegendDto? = null
        var errorSet: Set<String> = emptySet()
        reader.beginObject()
        // These flags mark a property that was present but null, so the absence checks after the
        // loop do not report it again.
        var missingLegs = false
        var missingLegend = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    legs = legsAdapter.fromJson(reader)
                    if (legs == null) {
                        errorSet = JsonErrors.unexpectedNull(
                            "legs",
                            "legs", reader, errorSet
                        )
                        missingLegs = true
                    }
                }
                1 -> {
                    // A null or absent rtTripInfo is accepted and is passed on as null.
                    rtTripInfo = rtTripInfoAdapter.fromJson(reader)
                }
                2 -> {
                    legend = legendAdapter.fromJson(reader)
                    if (legend == null) {
                        errorSet = JsonErrors.unexpectedNull(
                            "legend",
                            "legend", reader, errorSet
                        )
                        missingLegend = true
                    }
                }
                -1 -> {
                    // Index -1 is an unknown name; its name and value are both skipped so that
                    // reading continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with neither legs nor legend adds two missing-property messages, and
        // both end up in the same exception.
        if (!missingLegs && legs == null) {
            errorSet = JsonErrors.missingProperty("legs", "legs",
                reader, errorSet)
        }
        if (!missingLegend && legend == null) {
            errorSet = JsonErrors.missingProperty("legend", "legend",
                reader, errorSet)
        }
        if (errorSet.isNotEmpty()) {
            throw JsonDataException(errorSet.joinToString("\n"))
            return null
        }
        // Both non-null assertions hold here, because any null legs or legend has already led to
        // the throw above.
        return TripDetailListDto(
            legs = legs!!,
            rtTripInfo = rtTripInfo,
            legend = legend!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: TripDetailListDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("legs")
        legsAdapter.toJson(writer, value.legs)
        writer.name("rtTripInfo")
        rtTripInfoAdapter.toJson(writer, value.rtTripInfo)
        writer.name("legend")
        legendAdapter.toJson(writer, value.legend)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TripDetailListDto)"
}
