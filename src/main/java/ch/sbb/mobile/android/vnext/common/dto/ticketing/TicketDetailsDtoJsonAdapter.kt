package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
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
 * Reads and writes TicketDetailsDto. subtitle and travelClass are required, travelersDetails
 * defaults to empty, and discounts is optional.
 */
internal class TicketDetailsDtoJsonAdapter(
    moshi: zz5
) : ao4<TicketDetailsDto>() {

    /**
     * Name order sets the branch numbers below: 0 is travelersDetails, 1 subtitle, 2 travelClass
     * and 3 discounts.
     */
    private val options: tl7 = tl7.A(
        "travelersDetails",
        "subtitle",
        "travelClass",
        "discounts",
    )

    private val travelersDetailsAdapter: ao4<List<TicketVariationTravelerDetailsDto>> =
        moshi.b(
            fuf.l(List::class.java, TicketVariationTravelerDetailsDto::class.java),
            emptySet(),
            "travelersDetails",
        )

    private val subtitleAdapter: ao4<String> = moshi.b(
        String::class.java,
        emptySet(),
        "subtitle",
    )

    private val travelClassAdapter: ao4<TravelClass> = moshi.b(
        TravelClass::class.java,
        emptySet(),
        "travelClass",
    )

    private val discountsAdapter: ao4<List<TicketDiscountDto>?> =
        moshi.b(
            fuf.l(List::class.java, TicketDiscountDto::class.java),
            emptySet(),
            "discounts",
        )

    override fun a(reader: fp4): TicketDetailsDto? {
        // This initial value never reaches the result. The mask chooses between the list that was
        // read and a fresh empty list.
        var travelersDetails: List<TicketVariationTravelerDetailsDto>? = emptyList<TicketVariationTravelerDetailsDto>()
        var subtitle: String? = null
        var travelClass: TravelClass? = null
        var discounts: List<TicketDiscountDto>? = null

        // Only bit 0 is used. It is cleared when travelersDetails appears, and a bit still set
        // selects the default.
        var mask = -1

        var errors = emptySet<String>()
        var skipSubtitle = false
        var skipTravelClass = false

        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    travelersDetails = travelersDetailsAdapter.a(reader)
                    if (travelersDetails == null) {
                        errors = zs5.D(
                            "travelersDetails",
                            "travelersDetails",
                            reader,
                            errors
                        )
                    }
                    // -1 and 0xfffffffe gives 0xfffffffe, so (mask and 0x1) becomes 0 and the read
                    // value is used.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    subtitle = subtitleAdapter.a(reader)
                    if (subtitle == null) {
                        errors = zs5.D(
                            "subtitle",
                            "subtitle",
                            reader,
                            errors
                        )
                        skipSubtitle = true
                    }
                }

                2 -> {
                    travelClass = travelClassAdapter.a(reader)
                    if (travelClass == null) {
                        errors = zs5.D(
                            "travelClass",
                            "travelClass",
                            reader,
                            errors
                        )
                        skipTravelClass = true
                    }
                }

                3 -> {
                    // A null here is accepted with no error, since discounts is nullable in the
                    // DTO.
                    discounts = discountsAdapter.a(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()

        // The skip flags keep a field that was present but null from also being reported as
        // missing.
        if (!skipSubtitle && subtitle == null) {
            errors = zs5.w("subtitle", "subtitle", reader, errors)
        }
        if (!skipTravelClass && travelClass == null) {
            errors = zs5.w("travelClass", "travelClass", reader, errors)
        }

        if (errors.isNotEmpty()) {
            zn3.u(errors.joinToString(separator = "\n"))
            return null
        }

        return TicketDetailsDto(
            travelersDetails = if ((mask and 0x1) == 0) {
                travelersDetails!!
            } else {
                emptyList()
            },
            subtitle = subtitle!!,
            travelClass = travelClass!!,
            discounts = discounts,
        )
    }

    override fun f(writer: wp4, value: TicketDetailsDto?) {
        if (value == null) {
            sca.b()
            return
        }

        writer.d()
        writer.g("travelersDetails")
        travelersDetailsAdapter.f(writer, value.travelersDetails)
        writer.g("subtitle")
        subtitleAdapter.f(writer, value.subtitle)
        writer.g("travelClass")
        travelClassAdapter.f(writer, value.travelClass)
        writer.g("discounts")
        discountsAdapter.f(writer, value.discounts)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketDetailsDto)"
}
