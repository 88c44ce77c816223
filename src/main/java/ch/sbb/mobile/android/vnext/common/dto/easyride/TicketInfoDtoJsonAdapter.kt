package ch.sbb.mobile.android.vnext.common.dto.easyride

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType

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
 *  Generated adapter for [TicketInfoDto]
 */
class TicketInfoDtoJsonAdapter(
        moshi: zz5
) : ao4<TicketInfoDto>() {
    /**
     * Each entry's index is the branch number in a(), so keep the list and the branches in step.
     */
    private val jsonOptions = tl7.A(
            "tickets",
            "appliedSeasonTickets",
            "appliedReduction")

    private val ticketsAdapter = moshi.b<List<TicketDto>>(
        fuf.l(List::class.java, TicketDto::class.java),
        emptySet(),
        "tickets")

    private val appliedSeasonTicketsAdapter = moshi.b<List<SeasonTicketDto>>(
        fuf.l(List::class.java, SeasonTicketDto::class.java),
        emptySet(),
        "appliedSeasonTickets")

    private val appliedReductionAdapter = moshi.b<TravelCardType>(
            TravelCardType::class.java,
            emptySet(),
            "appliedReduction")


    override fun toString(): String = "GeneratedJsonAdapter(TicketInfoDto)"

    /**
     * All three fields are required. An absent key, or a value that decodes to null, leaves
     * missing non-empty and no TicketInfoDto is built from the partial data.
     */
    override fun a(reader: fp4): TicketInfoDto? {
        var tickets: List<TicketDto>? = null
        var appliedSeasonTickets: List<SeasonTicketDto>? = null
        var appliedReduction: TravelCardType? = null
        reader.d()
        var missing = emptySet<String>()
        var moshiMissing0: Boolean = false
        var moshiMissing1: Boolean = false
        var moshiMissing2: Boolean = false
        while (reader.n()) {
            when (reader.Q(jsonOptions)) {
                0 -> {
                    // continue skips the assignment, so tickets stays null. The flag keeps the
                    // check after the loop from adding a second entry for the same field.
                    tickets = ticketsAdapter.a(reader) ?: run {
                        moshiMissing0 = true
                        missing = zs5.D("tickets", "tickets", reader, missing)
                        continue
                    }
                }
                1 -> {
                    appliedSeasonTickets = appliedSeasonTicketsAdapter.a(reader) ?: run {
                        moshiMissing1 = true
                        missing = zs5.D("appliedSeasonTickets", "appliedSeasonTickets", reader, missing)
                        continue
                    }
                }
                2 -> {
                    appliedReduction = appliedReductionAdapter.a(reader) ?: run {
                        moshiMissing2 = true
                        missing = zs5.D("appliedReduction", "appliedReduction", reader, missing)
                        continue
                    }
                }
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // Only keys that never appeared in the object reach a report here.
        if (!moshiMissing0 && tickets == null) {
            missing = zs5.w("tickets", "tickets", reader, missing)
        }
        if (!moshiMissing1 && appliedSeasonTickets == null) {
            missing = zs5.w("appliedSeasonTickets", "appliedSeasonTickets", reader, missing)
        }
        if (!moshiMissing2 && appliedReduction == null) {
            missing = zs5.w("appliedReduction", "appliedReduction", reader, missing)
        }
        // missing collects every problem first, joined one per line. The !! below hold only
        // because each null field added an entry, so a new field needs both checks.
        return if (missing.isEmpty()) {
            TicketInfoDto(
                tickets = tickets!!,
                appliedSeasonTickets = appliedSeasonTickets!!,
                appliedReduction = appliedReduction!!,)
        } else {
            zn3.u(missing.joinToString(separator = "\n"))
            null
        }
    }

    /**
     * A null value returns before any key is written. Otherwise keys are written in jsonOptions
     * order.
     */
    override fun f(writer: wp4, value: TicketInfoDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("tickets")
        ticketsAdapter.f(writer, value.tickets)
        writer.g("appliedSeasonTickets")
        appliedSeasonTicketsAdapter.f(writer, value.appliedSeasonTickets)
        writer.g("appliedReduction")
        appliedReductionAdapter.f(writer, value.appliedReduction)
        writer.f()
    }
}
