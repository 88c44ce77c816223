/*
 * Reads and writes TrainFormationDto as a JSON object with German keys. Each key is matched by its
 * index in options, and its value goes to a string adapter or to one of two list adapters resolved
 * from Moshi. All five properties are nullable and have no defaults, so missing keys stay null and
 * the primary constructor is always used.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TrainFormationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrainFormationDto>() {
    /**
     * Indices 0 to 4 follow this order and drive the when branches; legendOccupancyItems keeps its
     * English name in the JSON.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("haltestelleName", "fahrtrichtung",
            "legende", "legendOccupancyItems", "zuggruppen")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "stationName")

    /**
     * Types.newParameterizedType builds the List<LegendItemDto> type, so Moshi returns a list
     * adapter and resolves the element adapter itself; legend and legendOccupancyItems share this
     * one instance.
     */
    private val legendListAdapter: JsonAdapter<List<LegendItemDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LegendItemDto::class.java),
            emptySet(), "legend")

    private val trainGroupListAdapter: JsonAdapter<List<TrainGroupDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TrainGroupDto::class.java),
            emptySet(), "trainGroups")

    override fun fromJson(reader: JsonReader): TrainFormationDto? {
        val errors: Set<String> = emptySet()
        var stationName: String? = null
        var drivingDirection: String? = null
        var legend: List<LegendItemDto>? = null
        var legendOccupancyItems: List<LegendItemDto>? = null
        var trainGroups: List<TrainGroupDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> stationName = this.stringAdapter.fromJson(reader)
                1 -> drivingDirection = this.stringAdapter.fromJson(reader)
                2 -> legend = this.legendListAdapter.fromJson(reader)
                3 -> legendOccupancyItems = this.legendListAdapter.fromJson(reader)
                4 -> trainGroups = this.trainGroupListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return TrainFormationDto(
            stationName = stationName,
            drivingDirection = drivingDirection,
            legend = legend,
            legendOccupancyItems = legendOccupancyItems,
            trainGroups = trainGroups
        )
    }

    /**
     * Writes all five keys in options order; a null DTO is rejected, and null property values are
     * handed to their adapters rather than omitted here.
     */
    override fun toJson(writer: JsonWriter, value_: TrainFormationDto?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("haltestelleName")
        this.stringAdapter.toJson(writer, value_.stationName)
        writer.name("fahrtrichtung")
        this.stringAdapter.toJson(writer, value_.drivingDirection)
        writer.name("legende")
        this.legendListAdapter.toJson(writer, value_.legend)
        writer.name("legendOccupancyItems")
        this.legendListAdapter.toJson(writer, value_.legendOccupancyItems)
        writer.name("zuggruppen")
        this.trainGroupListAdapter.toJson(writer, value_.trainGroups)
        writer.endObject()
    }

    /**
     * The capacity is only an initial size hint for the builder.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("TrainFormationDto").append(')')
        }
}
