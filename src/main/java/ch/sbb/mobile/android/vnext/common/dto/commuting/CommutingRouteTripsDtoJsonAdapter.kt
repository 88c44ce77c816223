/*
 * Maps CommutingRouteTripsDto to and from a JSON object by delegating each of the five properties
 * to a child adapter. The child adapters are fetched from moshi once in the constructor, so nested
 * header, state, trips and infobox objects are parsed by whatever adapters that Moshi instance
 * provides for those types. fromJson reads the keys in any order and skips unknown keys. Only
 * header and trips are required. A missing or null header or trips is added to missingProperties,
 * and all such problems are reported together in one JsonDataException. toJson writes all five
 * keys in declaration order, passing nulls to the nullable adapters.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSearchResponseDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommutingRouteTripsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommutingRouteTripsDto>() {
    /**
     * Each name's index must match the when branches in fromJson: 0 is header, 1 is state, 2 is
     * highlightedTrips, 3 is trips and 4 is infobox.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "header",
        "state",
        "highlightedTrips",
        "trips",
        "infobox"
    )
    private val commutingRouteTripsHeaderDtoAdapter: JsonAdapter<CommutingRouteTripsHeaderDto> =
        moshi.adapter(CommutingRouteTripsHeaderDto::class.java, emptySet(), "header")
    private val nullableCommutingRouteStateDtoAdapter: JsonAdapter<CommutingRouteStateDto?> =
        moshi.adapter(CommutingRouteStateDto::class.java, emptySet(), "state")
    /**
     * The element type is the boxed Integer (javaObjectType) because list elements are objects;
     * the primitive int class would not describe a List element.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "highlightedTrips"
    )
    private val tripSearchResponseDtoAdapter: JsonAdapter<TripSearchResponseDto> =
        moshi.adapter(TripSearchResponseDto::class.java, emptySet(), "trips")
    private val nullableInfoboxDtoAdapter: JsonAdapter<InfoboxDto?> =
        moshi.adapter(InfoboxDto::class.java, emptySet(), "infobox")

    override fun toString(): String = "GeneratedJsonAdapter(CommutingRouteTripsDto)"

    override fun fromJson(reader: JsonReader): CommutingRouteTripsDto? {
        reader.beginObject()
        var header: CommutingRouteTripsHeaderDto? = null
        var headerSet = false
        var state: CommutingRouteStateDto? = null
        var highlightedTrips: List<Int>? = null
        var trips: TripSearchResponseDto? = null
        var tripsSet = false
        var infobox: InfoboxDto? = null
        // This set is filled only for header and trips; the three nullable properties never add to
        // it.
        var missingProperties = emptySet<String>()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The key is unknown, so its name and whole value, including any nested object
                    // or array, are consumed and discarded.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    header = commutingRouteTripsHeaderDtoAdapter.fromJson(reader)
                    if (header == null) {
                        missingProperties = JsonErrors.unexpectedNull("header", "header", reader, missingProperties)
                        // Setting headerSet prevents the post-loop check from also calling header
                        // missing, so a null header yields exactly one error line.
                        headerSet = true
                    }
                }

                // state, highlightedTrips and infobox keep null when their keys are absent or hold
                // JSON null; that is not an error.
                1 -> state = nullableCommutingRouteStateDtoAdapter.fromJson(reader)
                2 -> highlightedTrips = nullableListOfIntAdapter.fromJson(reader)
                3 -> {
                    trips = tripSearchResponseDtoAdapter.fromJson(reader)
                    if (trips == null) {
                        missingProperties = JsonErrors.unexpectedNull("trips", "trips", reader, missingProperties)
                        tripsSet = true
                    }
                }

                4 -> infobox = nullableInfoboxDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This fires only when the header key never appeared; a null header was already reported
        // and flagged above.
        if (!headerSet && header == null) {
            missingProperties = JsonErrors.missingProperty("header", "header", reader, missingProperties)
        }
        if (!tripsSet && trips == null) {
            missingProperties = JsonErrors.missingProperty("trips", "trips", reader, missingProperties)
        }
        // With no errors, header and trips are known non-null, so the !! operators hold. If both
        // keys are absent, the set has two entries, and the exception message joins them with a
        // newline.
        return if (missingProperties.size == 0) {
            CommutingRouteTripsDto(
                header = header!!,
                state = state,
                highlightedTrips = highlightedTrips,
                trips = trips!!,
                infobox = infobox
            )
        } else {
            throw JsonDataException(missingProperties.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommutingRouteTripsDto?) {
        // Null input throws; nullable fields of an enclosing type need this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("header")
        commutingRouteTripsHeaderDtoAdapter.toJson(writer, value_.header)
        writer.name("state")
        nullableCommutingRouteStateDtoAdapter.toJson(writer, value_.state)
        writer.name("highlightedTrips")
        nullableListOfIntAdapter.toJson(writer, value_.highlightedTrips)
        writer.name("trips")
        tripSearchResponseDtoAdapter.toJson(writer, value_.trips)
        writer.name("infobox")
        nullableInfoboxDtoAdapter.toJson(writer, value_.infobox)
        writer.endObject()
    }
}
