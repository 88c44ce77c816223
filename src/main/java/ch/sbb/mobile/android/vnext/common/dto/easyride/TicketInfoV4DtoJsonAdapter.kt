package ch.sbb.mobile.android.vnext.common.dto.easyride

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
 *  Generated adapter for [TicketInfoV4Dto]
 */
class TicketInfoV4DtoJsonAdapter(
        moshi: zz5
) : ao4<TicketInfoV4Dto>() {
    /**
     * Index order here is the branch number in a(), so reordering the list remaps fields.
     */
    private val jsonOptions = tl7.A(
            "tickets",
            "existingTickets",
            "existingSeasonTickets")

    private val ticketsAdapter = moshi.b<List<TicketDto>>(
        fuf.l(List::class.java, TicketDto::class.java),
        emptySet(),
        "tickets")

    /**
     * There is no separate adapter for existingSeasonTickets. This one serves both lists because
     * their element type is the same.
     */
    private val existingTicketsAdapter = moshi.b<List<ExistingTicketDto>>(
        fuf.l(List::class.java, ExistingTicketDto::class.java),
        emptySet(),
        "existingTickets")


    override fun toString(): String = "GeneratedJsonAdapter(TicketInfoV4Dto)"

    /**
     * All three lists are required. Each absent or null one adds its own entry to missing, so a
     * single report names every problem.
     */
    override fun a(reader: fp4): TicketInfoV4Dto? {
        var tickets: List<TicketDto>? = null
        var existingTickets: List<ExistingTicketDto>? = null
        var existingSeasonTickets: List<ExistingTicketDto>? = null
        reader.d()
        var missing = emptySet<String>()
        var moshiMissing0: Boolean = false
        var moshiMissing1: Boolean = false
        var moshiMissing2: Boolean = false
        while (reader.n()) {
            when (reader.Q(jsonOptions)) {
                0 -> {
                    tickets = ticketsAdapter.a(reader) ?: run {
                        moshiMissing0 = true
                        missing = zs5.D("tickets", "tickets", reader, missing)
                        continue
                    }
                }
                1 -> {
                    existingTickets = existingTicketsAdapter.a(reader) ?: run {
                        moshiMissing1 = true
                        missing = zs5.D("existingTickets", "existingTickets", reader, missing)
                        continue
                    }
                }
                2 -> {
                    // Same adapter as existingTickets. The flag and continue keep
                    // existingSeasonTickets null and prevent a duplicate entry after the loop.
                    existingSeasonTickets = existingTicketsAdapter.a(reader) ?: run {
                        moshiMissing2 = true
                        missing = zs5.D("existingSeasonTickets", "existingSeasonTickets", reader, missing)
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
        // Reached only for keys that never appeared. Null values were recorded inside the loop.
        if (!moshiMissing0 && tickets == null) {
            missing = zs5.w("tickets", "tickets", reader, missing)
        }
        if (!moshiMissing1 && existingTickets == null) {
            missing = zs5.w("existingTickets", "existingTickets", reader, missing)
        }
        if (!moshiMissing2 && existingSeasonTickets == null) {
            missing = zs5.w("existingSeasonTickets", "existingSeasonTickets", reader, missing)
        }
        // The !! below depend on each null field having added an entry to missing.
        return if (missing.isEmpty()) {
            TicketInfoV4Dto(
                tickets = tickets!!,
                existingTickets = existingTickets!!,
                existingSeasonTickets = existingSeasonTickets!!,)
        } else {
            zn3.u(missing.joinToString(separator = "\n"))
            null
        }
    }

    /**
     * A null value returns before any key is written. Both ExistingTicketDto lists go through the
     * shared adapter.
     */
    override fun f(writer: wp4, value: TicketInfoV4Dto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("tickets")
        ticketsAdapter.f(writer, value.tickets)
        writer.g("existingTickets")
        existingTicketsAdapter.f(writer, value.existingTickets)
        writer.g("existingSeasonTickets")
        existingTicketsAdapter.f(writer, value.existingSeasonTickets)
        writer.f()
    }
}
