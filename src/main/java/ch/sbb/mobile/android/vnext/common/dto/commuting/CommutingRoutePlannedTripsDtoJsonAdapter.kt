/*
 * Converts the planned-trips wrapper between JSON and CommutingRoutePlannedTripsDto and hands the
 * list to a Moshi list adapter of CommutingRoutePlannedTripDto. A bit mask records whether the
 * trips key appeared, and that decides between the parsed list and an empty one.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class CommutingRoutePlannedTripsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommutingRoutePlannedTripsDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("trips")

    val tripsAdapter: JsonAdapter<List<CommutingRoutePlannedTripDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, CommutingRoutePlannedTripDto::class.java), emptySet(), "trips")

    override fun fromJson(reader: JsonReader): CommutingRoutePlannedTripsDto? {
        reader.beginObject()
        var errors: Set<String> = emptySet()
        var trips: List<CommutingRoutePlannedTripDto>? = null
        // All bits start set, and bit 0 is cleared once trips has been read, even when its value
        // was null.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = tripsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("trips", "trips", reader, errors)
                    } else {
                        trips = value
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        if (errors.isEmpty()) {
            // A mask of -2 means bit 0 was cleared, so trips was present and, with no errors,
            // non-null. For example, {} keeps the mask at -1 and yields an empty list, while
            // {"trips": null} clears the bit but fails with an unexpected-null error.
            if (mask == -2) {
                return CommutingRoutePlannedTripsDto(
                    trips = trips!!,
                )
            }
            // "trips" was absent, so it defaults to an empty list
            return CommutingRoutePlannedTripsDto(
                trips = if (mask and 0x1 != 0) emptyList() else trips!!,
            )
        }
        // Reached only when trips was an explicit null, which is the only error this method
        // records.
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    /**
     * The trips key is always written, even for an empty list.
     */
    override fun toJson(writer: JsonWriter, value_: CommutingRoutePlannedTripsDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("trips")
        tripsAdapter.toJson(writer, value_.trips)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommutingRoutePlannedTripsDto)"
}
