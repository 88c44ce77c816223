/*
 * Converts between JSON objects and PastAndFutureTripsDto by reading and writing its single trips
 * list through a list adapter built from the supplied Moshi. Nothing here is mandatory: no error
 * set is kept, and every object that reads without a reader failure yields a DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [PastAndFutureTripsDto]
 */
public class PastAndFutureTripsDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<PastAndFutureTripsDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("trips")

    private val tripsAdapter: JsonAdapter<List<SavedTripDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SavedTripDto::class.java),
        emptySet(), "trips"
    )

    override fun fromJson(reader: JsonReader): PastAndFutureTripsDto {
        reader.beginObject()
        // Stays null when the key is absent or holds null; if the key repeats, the last value read
        // wins.
        var trips: List<SavedTripDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    trips = tripsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PastAndFutureTripsDto(
            trips = trips,
        )
    }

    override fun toJson(writer: JsonWriter, value: PastAndFutureTripsDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("trips")
        // The trips key is always written, and value.trips, possibly null, goes straight to the
        // list adapter.
        tripsAdapter.toJson(writer, value.trips)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PastAndFutureTripsDto)"
}
