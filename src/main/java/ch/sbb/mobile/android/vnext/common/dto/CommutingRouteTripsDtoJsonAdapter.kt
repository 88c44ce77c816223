/*
 * Converts CommutingRouteTripsDto to and from a JSON object with five keys, each handled by its
 * own delegate adapter taken from Moshi at construction. fromJson reads the keys in any order and
 * treats only header and trips as required. It gathers every null or absent required value into
 * one JsonDataException rather than stopping at the first. The nested header and state objects go
 * through their own adapters, so errors inside them come from those adapters. toJson emits all
 * five keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class CommutingRouteTripsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CommutingRouteTripsDto>() {

    /**
     * The position of each name here is the index selectName returns, which the when branches 0 to
     * 4 rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header", "state", "highlightedTrips", "trips", "infobox")

    private val headerAdapter: JsonAdapter<CommutingRouteTripsHeaderDto> = moshi.adapter<CommutingRouteTripsHeaderDto>(CommutingRouteTripsHeaderDto::class.java, emptySet(), "header")
    private val stateAdapter: JsonAdapter<CommutingRouteStateDto> = moshi.adapter<CommutingRouteStateDto>(CommutingRouteStateDto::class.java, emptySet(), "state")
    /**
     * The element type is given as the boxed Integer class because a parameterized List type needs
     * a reference class as its argument.
     */
    private val highlightedTripsAdapter: JsonAdapter<List<Int>> = moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java, Integer::class.java), emptySet(), "highlightedTrips")
    private val tripsAdapter: JsonAdapter<ConnectionInformationDto> = moshi.adapter<ConnectionInformationDto>(ConnectionInformationDto::class.java, emptySet(), "trips")
    private val infoboxAdapter: JsonAdapter<InfoboxDto> = moshi.adapter<InfoboxDto>(InfoboxDto::class.java, emptySet(), "infobox")

    override fun fromJson(reader: JsonReader): CommutingRouteTripsDto {
        var header: CommutingRouteTripsHeaderDto? = null
        var state: CommutingRouteStateDto? = null
        var highlightedTrips: List<Int>? = null
        var trips: ConnectionInformationDto? = null
        var infobox: InfoboxDto? = null
        // Only header and trips get bad flags, since they are the only non-null constructor
        // parameters; state, highlightedTrips and infobox simply stay null when absent or null.
        var badHeader = false
        var badTrips = false
        var exceptions = emptySet<String?>()

        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched keys give -1 and are skipped along with their values. Any exception thrown
            // by a delegate adapter escapes immediately, without joining the collected messages.
            when (reader.selectName(options)) {
                0 -> {
                    val headerOrNull = headerAdapter.fromJson(reader)
                    if (headerOrNull == null) {
                        exceptions = exceptions + Util.unexpectedNull("header", "header", reader).message
                        badHeader = true
                    } else {
                        header = headerOrNull
                    }
                }
                1 -> state = stateAdapter.fromJson(reader) // State can be null, that's why.
                2 -> highlightedTrips = highlightedTripsAdapter.fromJson(reader) // Highlighted Trips can be null, that's why.
                3 -> {
                    val tripsOrNull = tripsAdapter.fromJson(reader)
                    if (tripsOrNull == null) {
                        exceptions = exceptions + Util.unexpectedNull("trips", "trips", reader).message
                        badTrips = true
                    } else {
                        trips = tripsOrNull
                    }
                }
                4 -> infobox = infoboxAdapter.fromJson(reader) // Infobox can be null, that's why.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"header":null,"state":null} produces an unexpected-null message for header
        // and a missing-property message for trips, joined by a newline into one exception.
        if (!badHeader && header == null) exceptions = exceptions + Util.missingProperty("header", "header", reader).message
        if (!badTrips && trips == null) exceptions = exceptions + Util.missingProperty("trips", "trips", reader).message
        if (exceptions.isNotEmpty()) throw JsonDataException(exceptions.joinToString("\n"))
        // The !! on header and trips is reached only when both were read as non-null; otherwise
        // the throw above has already fired.
        return CommutingRouteTripsDto(header!!, state, highlightedTrips, trips!!, infobox)
    }

    override fun toJson(writer: JsonWriter, value: CommutingRouteTripsDto?) {
        // A null argument throws; the optional fields are passed to their delegates, null
        // included.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("header")
        headerAdapter.toJson(writer, value.header)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("highlightedTrips")
        highlightedTripsAdapter.toJson(writer, value.highlightedTrips)
        writer.name("trips")
        tripsAdapter.toJson(writer, value.trips)
        writer.name("infobox")
        infoboxAdapter.toJson(writer, value.infobox)
        writer.endObject()
    }

    /**
     * The builder is sized at 46 characters, which covers the 44-character text it builds.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter").append('(').append("CommutingRouteTripsDto").append(')')
    }
}
