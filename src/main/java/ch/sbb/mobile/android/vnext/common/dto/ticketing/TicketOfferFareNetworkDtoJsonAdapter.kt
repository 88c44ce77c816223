package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.pk1
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class TicketOfferFareNetworkDtoJsonAdapter(
    moshi: zz5
) : ao4<TicketOfferFareNetworkDto>() {
    /**
     * The index of each name here is the when branch below: 0 is "id", which fills fareNetworkId,
     * and 1 is "name", which fills networkName. Reordering this list without the branches swaps
     * fields.
     */
    val options: tl7 = tl7.A("id", "name", "zones", "allZones")

    /**
     * This one adapter serves both "id" and "name".
     */
    val stringAdapter: ao4<String> = moshi.b(String::class.java,
            emptySet(), "id")

    val zonesAdapter: ao4<List<String>> = moshi.b(fuf.l(List::class.java, String::class.java),
            emptySet(), "zones")

    val booleanAdapter: ao4<Boolean> = moshi.b(Boolean::class.javaPrimitiveType!!,
            emptySet(), "allZones")

    override fun a(reader: fp4): TicketOfferFareNetworkDto? {
        var fareNetworkId: String? = null
        var networkName: String? = null
        var zones: List<String>? = null
        var allZones: Boolean? = null
        reader.d()
        var errorSet: Set<String> = emptySet()
        // A flag is set when a field was present but read as null. The matching post-loop check
        // then skips zs5.w, so each field reaches only one of zs5.D and zs5.w. A flag stays set
        // even if a later duplicate key brings a valid value.
        var fareNetworkId_Missing = false
        var networkName_Missing = false
        var zones_Missing = false
        var allZones_Missing = false
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    fareNetworkId = stringAdapter.a(reader)
                    if (fareNetworkId == null) {
                        errorSet = zs5.D("id", "id", reader, errorSet)
                        fareNetworkId_Missing = true
                    }
                }
                1 -> {
                    networkName = stringAdapter.a(reader)
                    if (networkName == null) {
                        errorSet = zs5.D("name", "name", reader, errorSet)
                        networkName_Missing = true
                    }
                }
                2 -> {
                    zones = zonesAdapter.a(reader)
                    if (zones == null) {
                        errorSet = zs5.D("zones", "zones", reader, errorSet)
                        zones_Missing = true
                    }
                }
                3 -> {
                    allZones = booleanAdapter.a(reader)
                    if (allZones == null) {
                        errorSet = zs5.D("allZones", "allZones", reader, errorSet)
                        allZones_Missing = true
                    }
                }
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // These checks catch fields that never appeared in the object at all.
        if (!fareNetworkId_Missing && fareNetworkId == null) {
            errorSet = zs5.w("id", "id", reader, errorSet)
        }
        if (!networkName_Missing && networkName == null) {
            errorSet = zs5.w("name", "name", reader, errorSet)
        }
        if (!zones_Missing && zones == null) {
            errorSet = zs5.w("zones", "zones", reader, errorSet)
        }
        if (!allZones_Missing && allZones == null) {
            errorSet = zs5.w("allZones", "allZones", reader, errorSet)
        }
        // Errors are gathered for every field before deciding, not stopped at the first. The !!
        // below rely on zs5.D or zs5.w having added to errorSet for each field still null.
        if (errorSet.isEmpty()) {
            return TicketOfferFareNetworkDto(
                    fareNetworkId = fareNetworkId!!, 
                    networkName = networkName!!, 
                    zones = zones!!, 
                    allZones = allZones!!
                    )
        }
        // All messages are passed at once, one per line. The method returns null only when
        // errorSet is non-empty.
        zn3.u(errorSet.joinToString("\n"))
        return null
    }

    override fun f(writer: wp4, value: TicketOfferFareNetworkDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("id")
        stringAdapter.f(writer, value.fareNetworkId)
        writer.g("name")
        stringAdapter.f(writer, value.networkName)
        writer.g("zones")
        zonesAdapter.f(writer, value.zones)
        writer.g("allZones")
        pk1.C(value.allZones, booleanAdapter, writer)
    }

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(TicketOfferFareNetworkDto)"
    }

}
