package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

@SuppressWarnings("unused")
class TicketRepresentationsDtoJsonAdapter(moshi: zz5) : ao4<TicketRepresentationsDto>() {
    /**
     * The index of each name here is the branch number in the read loop, so reordering or
     * inserting a name needs the same change in both places.
     */
    private val options: tl7 = tl7.A("screenTicket", "externalTicket", "nativeTicket")

    private val screenTicketAdapter: ao4<ScreenTicketRepresentationDto?> =
        moshi.b(ScreenTicketRepresentationDto::class.java, emptySet(), "screenTicket")

    private val externalTicketAdapter: ao4<ExternalTicketRepresentationDto?> =
        moshi.b(ExternalTicketRepresentationDto::class.java, emptySet(), "externalTicket")

    private val nativeTicketAdapter: ao4<NativeTicketRepresentationDto?> =
        moshi.b(NativeTicketRepresentationDto::class.java, emptySet(), "nativeTicket")

    /**
     * All three fields are optional. A name that is absent or read as null just leaves its field
     * null, and no missing-field check is done, unlike the required-field adapters.
     */
    override fun a(reader: fp4): TicketRepresentationsDto? {
        var screenTicket: ScreenTicketRepresentationDto? = null

        var externalTicket: ExternalTicketRepresentationDto? = null

        var nativeTicket: NativeTicketRepresentationDto? = null
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 ->
                    screenTicket = screenTicketAdapter.a(reader)
                1 ->
                    externalTicket = externalTicketAdapter.a(reader)
                2 ->
                    nativeTicket = nativeTicketAdapter.a(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.h0()
                reader.i0()
            }
            }
        }
        reader.g()
        return TicketRepresentationsDto(
            screenTicket = screenTicket,
            externalTicket = externalTicket,
            nativeTicket = nativeTicket
        )
    }

    /**
     * Every name is written in a fixed order, even when its value is null. A reader therefore
     * always sees all three keys.
     */
    override fun f(writer: wp4, value_: TicketRepresentationsDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        with(writer) {
            d()
            g("screenTicket")
            screenTicketAdapter.f(writer, value_.screenTicket)

            g("externalTicket")
            externalTicketAdapter.f(writer, value_.externalTicket)

            g("nativeTicket")
            nativeTicketAdapter.f(writer, value_.nativeTicket)

            f()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketRepresentationsDto)"
}
