package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

/**
 * GeneratedJsonAdapter for [PastAndFutureTripsDto]
 */
public class PastAndFutureTripsDtoJsonAdapter(moshi: zz5) :
        ao4<PastAndFutureTripsDto>() {

    private val options: tl7 = tl7.A("trips")

    private val tripsAdapter: ao4<List<SavedTripDto>?> = moshi.b(
        fuf.l(List::class.java, SavedTripDto::class.java),
        emptySet(), "trips"
    )

    /**
     * Nothing is required here. An absent or null trips field yields a DTO with null trips, and a
     * repeated name keeps the last value.
     */
    override fun a(reader: fp4): PastAndFutureTripsDto {
        reader.d()
        var trips: List<SavedTripDto>? = null
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    trips = tripsAdapter.a(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        return PastAndFutureTripsDto(
            trips = trips,
        )
    }

    override fun f(writer: wp4, value: PastAndFutureTripsDto?) {
        if (value == null) {
            sca.b()
            return
        }

        writer.d()
        writer.g("trips")
        tripsAdapter.f(writer, value.trips)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PastAndFutureTripsDto)"
}
