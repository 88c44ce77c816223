/*
 * Reads and writes CommutingRoutePlannedTripsDto and passes each list element to the adapter Moshi
 * resolves for CommutingRoutePlannedTripDto. A bit mask records whether trips appeared. An absent
 * key falls back to the constructor default of an empty list, while an explicit null is an error.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.KotlinNullPointerException

internal class CommutingRoutePlannedTripsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommutingRoutePlannedTripsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trips")

    /**
     * Any failure inside one element is raised by the element adapter and ends the whole parse.
     */
    private val tripsAdapter: JsonAdapter<List<CommutingRoutePlannedTripDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CommutingRoutePlannedTripDto::class.java),
        emptySet(), "trips")

    public override fun fromJson(reader: JsonReader): CommutingRoutePlannedTripsDto {
        var errorMessages: Set<String?> = emptySet()
        reader.beginObject()
        var trips: List<CommutingRoutePlannedTripDto>? = null
        // Bit 0 is cleared once "trips" was present, otherwise the default value is used.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = tripsAdapter.fromJson(reader)
                    if (_value == null) {
                        errorMessages = errorMessages + unexpectedNull("trips", "trips", reader).message
                    } else {
                        trips = _value
                    }
                    // The bit is cleared even when the value was null, but in that case the error
                    // message already forces a throw.
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errorMessages.isNotEmpty()) {
            throw JsonDataException(errorMessages.joinToString(separator = "\n"))
        }
        // Starting from -1, clearing bit 0 gives -2, which means trips was read. Any other value
        // means the key was absent, so the data class default supplies an empty list. The cast
        // holds because a null value would already have thrown.
        return if (mask == -2) {
            CommutingRoutePlannedTripsDto(
                trips = trips as List<CommutingRoutePlannedTripDto>,
            )
        } else {
            CommutingRoutePlannedTripsDto()
        }
    }

    /**
     * Always writes the trips key, so an empty list comes out as an empty JSON array.
     */
    public override fun toJson(writer: JsonWriter, value: CommutingRoutePlannedTripsDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trips")
        tripsAdapter.toJson(writer, value.trips)
        writer.endObject()
    }

    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("CommutingRoutePlannedTripsDto")
        append(')')
    }
}
