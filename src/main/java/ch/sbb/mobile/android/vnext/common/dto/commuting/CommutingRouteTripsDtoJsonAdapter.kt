package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSearchResponseDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes CommutingRouteTripsDto. header and trips are required, and state,
 * highlightedTrips and infobox are optional.
 */
class CommutingRouteTripsDtoJsonAdapter(
    moshi: zz5
) : ao4<CommutingRouteTripsDto>() {
    /**
     * Branch indices in the when below are positions in this list, so both must keep the same
     * order.
     */
    private val options: tl7 = tl7.A(
        "header",
        "state",
        "highlightedTrips",
        "trips",
        "infobox"
    )
    private val commutingRouteTripsHeaderDtoAdapter: ao4<CommutingRouteTripsHeaderDto> =
        moshi.b(CommutingRouteTripsHeaderDto::class.java, emptySet(), "header")
    private val nullableCommutingRouteStateDtoAdapter: ao4<CommutingRouteStateDto?> =
        moshi.b(CommutingRouteStateDto::class.java, emptySet(), "state")
    /**
     * javaObjectType gives java.lang.Integer, because a List type argument cannot be the primitive
     * int.
     */
    private val nullableListOfIntAdapter: ao4<List<Int>?> = moshi.b(
        fuf.l(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "highlightedTrips"
    )
    private val tripSearchResponseDtoAdapter: ao4<TripSearchResponseDto> =
        moshi.b(TripSearchResponseDto::class.java, emptySet(), "trips")
    private val nullableInfoboxDtoAdapter: ao4<InfoboxDto?> =
        moshi.b(InfoboxDto::class.java, emptySet(), "infobox")

    override fun toString(): String = "GeneratedJsonAdapter(CommutingRouteTripsDto)"

    override fun a(reader: fp4): CommutingRouteTripsDto? {
        reader.d()
        var header: CommutingRouteTripsHeaderDto? = null
        var headerSet = false
        var state: CommutingRouteStateDto? = null
        var highlightedTrips: List<Int>? = null
        var trips: TripSearchResponseDto? = null
        var tripsSet = false
        var infobox: InfoboxDto? = null
        var missingProperties = emptySet<String>()
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    // Index -1: the name is not in options, so no field is assigned.
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    header = commutingRouteTripsHeaderDtoAdapter.a(reader)
                    // An explicit null for a required field is recorded here. headerSet stops the
                    // absence check after the loop from listing it a second time.
                    if (header == null) {
                        missingProperties = zs5.D("header", "header", reader, missingProperties)
                        headerSet = true
                    }
                }

                // Optional fields take whatever their adapter returns, so an absent key and a null
                // value both end as null.
                1 -> state = nullableCommutingRouteStateDtoAdapter.a(reader)
                // An empty array is accepted as an empty list. Nothing here checks the values
                // against trips.
                2 -> highlightedTrips = nullableListOfIntAdapter.a(reader)
                3 -> {
                    trips = tripSearchResponseDtoAdapter.a(reader)
                    if (trips == null) {
                        missingProperties = zs5.D("trips", "trips", reader, missingProperties)
                        tripsSet = true
                    }
                }

                4 -> infobox = nullableInfoboxDtoAdapter.a(reader)
            }
        }
        reader.g()
        // Catches required keys never seen. Example: {"state":null} lists header and trips, one
        // per line.
        if (!headerSet && header == null) {
            missingProperties = zs5.w("header", "header", reader, missingProperties)
        }
        if (!tripsSet && trips == null) {
            missingProperties = zs5.w("trips", "trips", reader, missingProperties)
        }
        // An empty set guarantees header and trips were read non-null, so the !! below cannot
        // fail.
        return if (missingProperties.size == 0) {
            CommutingRouteTripsDto(
                header = header!!,
                state = state,
                highlightedTrips = highlightedTrips,
                trips = trips!!,
                infobox = infobox
            )
        } else {
            // Null is returned only if this call returns.
            zn3.u(missingProperties.joinToString("\n"))
            null
        }
    }

    /**
     * Writes all five keys, the optional ones included, in the same order as options.
     */
    override fun f(writer: wp4, value_: CommutingRouteTripsDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("header")
        commutingRouteTripsHeaderDtoAdapter.f(writer, value_.header)
        writer.g("state")
        nullableCommutingRouteStateDtoAdapter.f(writer, value_.state)
        writer.g("highlightedTrips")
        nullableListOfIntAdapter.f(writer, value_.highlightedTrips)
        writer.g("trips")
        tripSearchResponseDtoAdapter.f(writer, value_.trips)
        writer.g("infobox")
        nullableInfoboxDtoAdapter.f(writer, value_.infobox)
        writer.f()
    }
}
