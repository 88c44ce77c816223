package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class TicketOfferTravelGroupDtoJsonAdapter(
    moshi: zz5
) : ao4<TicketOfferTravelGroupDto>() {
    /**
     * Index 0 is "travelers", not numberOfDogs. The when branches follow this list, not the
     * constructor order.
     */
    val options: tl7 = tl7.A("travelers", "numberOfDogs", "numberOfBikes")

    val travelersAdapter: ao4<List<TicketOfferTravelerDto>> = moshi.b(fuf.l(List::class.java, TicketOfferTravelerDto::class.java),
            emptySet(), "travelers")

    /**
     * This one adapter reads both numberOfDogs and numberOfBikes.
     */
    val intAdapter: ao4<Int> = moshi.b(Int::class.javaPrimitiveType!!,
            emptySet(), "numberOfDogs")

    override fun a(reader: fp4): TicketOfferTravelGroupDto? {
        var numberOfDogs: Int? = null
        var numberOfBikes: Int? = null
        var travelers: List<TicketOfferTravelerDto>? = null
        reader.d()
        var errorSet: Set<String> = emptySet()
        // Each flag marks a field that was present but null. It stops the post-loop check from
        // also calling zs5.w for that field.
        var numberOfDogs_Missing = false
        var numberOfBikes_Missing = false
        var travelers_Missing = false
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    travelers = travelersAdapter.a(reader)
                    if (travelers == null) {
                        errorSet = zs5.D("travelers", "travelers", reader, errorSet)
                        travelers_Missing = true
                    }
                }
                1 -> {
                    numberOfDogs = intAdapter.a(reader)
                    if (numberOfDogs == null) {
                        errorSet = zs5.D("numberOfDogs", "numberOfDogs", reader, errorSet)
                        numberOfDogs_Missing = true
                    }
                }
                2 -> {
                    numberOfBikes = intAdapter.a(reader)
                    if (numberOfBikes == null) {
                        errorSet = zs5.D("numberOfBikes", "numberOfBikes", reader, errorSet)
                        numberOfBikes_Missing = true
                    }
                }
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // These checks cover fields absent from the object. A count of 0 is a valid value and is
        // not treated as missing.
        if (!travelers_Missing && travelers == null) {
            errorSet = zs5.w("travelers", "travelers", reader, errorSet)
        }
        if (!numberOfDogs_Missing && numberOfDogs == null) {
            errorSet = zs5.w("numberOfDogs", "numberOfDogs", reader, errorSet)
        }
        if (!numberOfBikes_Missing && numberOfBikes == null) {
            errorSet = zs5.w("numberOfBikes", "numberOfBikes", reader, errorSet)
        }
        // Construction happens only with an empty errorSet. Otherwise all messages are joined by
        // newlines and null is returned.
        if (errorSet.isEmpty()) {
            return TicketOfferTravelGroupDto(
                    numberOfDogs = numberOfDogs!!, 
                    numberOfBikes = numberOfBikes!!, 
                    travelers = travelers!!
                    )
        }
        zn3.u(errorSet.joinToString("\n"))
        return null
    }

    override fun f(writer: wp4, value: TicketOfferTravelGroupDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("travelers")
        travelersAdapter.f(writer, value.travelers)
        writer.g("numberOfDogs")
        intAdapter.f(writer, value.numberOfDogs)
        writer.g("numberOfBikes")
        intAdapter.f(writer, value.numberOfBikes)
        writer.f()
    }

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(TicketOfferTravelGroupDto)"
    }

}
