package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

@Suppress("NestedBlockDepth", "OVERRIDE_DEPRECATION", "STRING_TEMPLATE_QUOTES")
class RouteDtoJsonAdapter(
    moshi: zz5,
) : ao4<RouteDto>() {

    private val options: tl7 = tl7.A(
        "earliest",
        "latest",
        "blockedTrips"
    )

    /**
     * This one adapter reads both earliest and latest. The "earliest" label is only what it was
     * created with.
     */
    private val stringAdapter = moshi.b<String>(
        String::class.java,
        emptySet(),
        "earliest"
    )

    private val blockedTripsAdapter =
        moshi.b<List<BlockedTripDto>>(
            fuf.l(
                List::class.java,
                BlockedTripDto::class.java
            ),
            emptySet(),
            "blockedTrips"
        )

    override fun a(reader: fp4): RouteDto? {
        reader.d()
        var __missingProperties: Set<String> = emptySet()
        var earliest: String? = null
        var earliest__missing = false
        var latest: String? = null
        var latest__missing = false
        var blockedTrips: List<BlockedTripDto>? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> { // earliest
                    val nonnullEarliest = stringAdapter.a(reader)
                    if (nonnullEarliest == null) {
                        __missingProperties = zs5.D(
                            "earliest",
                            "earliest",
                            reader,
                            __missingProperties
                        )
                        // This flag stops the check after the loop from recording the same key a
                        // second time.
                        earliest__missing = true
                    } else {
                        earliest = nonnullEarliest
                    }
                }

                1 -> { // latest
                    val nonnullLatest = stringAdapter.a(reader)
                    if (nonnullLatest == null) {
                        __missingProperties = zs5.D(
                            "latest",
                            "latest",
                            reader,
                            __missingProperties
                        )
                        latest__missing = true
                    } else {
                        latest = nonnullLatest
                    }
                }

                // An explicit null here is recorded as a problem. An absent key is not, and falls
                // back to an empty list, which is why there is no flag or check after the loop for
                // blockedTrips.
                2 -> { // blockedTrips
                    val nonnullBlockedTrips = blockedTripsAdapter.a(reader)
                    if (nonnullBlockedTrips == null) {
                        __missingProperties = zs5.D(
                            "blockedTrips",
                            "blockedTrips",
                            reader,
                            __missingProperties
                        )
                    } else {
                        blockedTrips = nonnullBlockedTrips
                    }
                }

                -1 -> { // Unknown data
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // Only keys never seen in the object reach this branch. Explicit nulls were already
        // recorded inside the loop.
        if (!earliest__missing && earliest == null) {
            __missingProperties = zs5.w(
                "earliest",
                "earliest",
                reader,
                __missingProperties
            )
        }
        if (!latest__missing && latest == null) {
            __missingProperties = zs5.w(
                "latest",
                "latest",
                reader,
                __missingProperties
            )
        }
        // earliest!! and latest!! cannot throw, because an empty set means both were assigned.
        if (__missingProperties.isEmpty()) {
            return RouteDto(
                earliest!!,
                latest!!,
                blockedTrips ?: emptyList()
            )
        }
        // Every problem is joined into one message. For example, an object with only blockedTrips
        // reports both earliest and latest.
        zn3.u(__missingProperties.joinToString("\n"))
        return null
    }

    override fun f(writer: wp4, value: RouteDto?) {
        // The smart cast on value below holds only because this call does not return normally.
        if (value == null) sca.b()
        writer.d()
        writer.g("earliest")
        stringAdapter.f(writer, value.earliest)
        writer.g("latest")
        stringAdapter.f(writer, value.latest)
        // blockedTrips is always written, so an empty list is written too, not left out.
        writer.g("blockedTrips")
        blockedTripsAdapter.f(writer, value.blockedTrips)

        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RouteDto)"
    }
}
