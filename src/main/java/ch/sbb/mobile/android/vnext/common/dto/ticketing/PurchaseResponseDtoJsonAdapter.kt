package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * Reads and writes PurchaseResponseDto. tickets, ticketGroups and outwardOrderItemIds are
 * required, while confirmation and backwardOrderItemIds may be absent or null.
 */
class PurchaseResponseDtoJsonAdapter(
    moshi: zz5
) : ao4<PurchaseResponseDto>() {

    /**
     * Each name's position in this list is the branch number it takes in the when below.
     * Reordering the list means renumbering those branches.
     */
    val options: tl7 = tl7.A(
        "confirmation", "tickets", "ticketGroups", "outwardOrderItemIds", "backwardOrderItemIds"
    )

    val confirmationAdapter: ao4<PurchaseConfirmationDto?> = moshi.b(
        PurchaseConfirmationDto::class.java, emptySet(), "confirmation"
    )

    val ticketsAdapter: ao4<List<TicketDto>> = moshi.b(
        fuf.l(MutableList::class.java, TicketDto::class.java), emptySet(), "tickets"
    )

    val ticketGroupsAdapter: ao4<List<TicketGroupInfoDto>> = moshi.b(
        fuf.l(MutableList::class.java, TicketGroupInfoDto::class.java), emptySet(), "ticketGroups"
    )

    val outwardOrderItemIdsAdapter: ao4<List<String>> = moshi.b(
        fuf.l(MutableList::class.java, String::class.java), emptySet(), "outwardOrderItemIds"
    )

    val backwardOrderItemIdsAdapter: ao4<List<String>?> = moshi.b(
        fuf.l(MutableList::class.java, String::class.java), emptySet(), "backwardOrderItemIds"
    )

    override fun a(reader: fp4): PurchaseResponseDto? {
        var confirmation: PurchaseConfirmationDto? = null
        var tickets: List<TicketDto>? = null
        var ticketGroups: List<TicketGroupInfoDto>? = null
        var outwardOrderItemIds: List<String>? = null
        var backwardOrderItemIds: List<String>? = null
        // Set when a field was present but null, so it is not reported as missing as well
        var ticketsWasNull = false
        var ticketGroupsWasNull = false
        var outwardOrderItemIdsWasNull = false
        var errorBuilder: Set<*> = emptySet<Any?>()
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    // There is no null check here, so a null or absent confirmation stays null and
                    // is passed on as such.
                    confirmation = confirmationAdapter.a(reader)
                }
                1 -> {
                    tickets = ticketsAdapter.a(reader)
                    if (tickets == null) {
                        errorBuilder = zs5.D("tickets", "tickets", reader, errorBuilder)
                        ticketsWasNull = true
                    }
                }
                2 -> {
                    ticketGroups = ticketGroupsAdapter.a(reader)
                    if (ticketGroups == null) {
                        errorBuilder = zs5.D("ticketGroups", "ticketGroups", reader, errorBuilder)
                        ticketGroupsWasNull = true
                    }
                }
                3 -> {
                    outwardOrderItemIds = outwardOrderItemIdsAdapter.a(reader)
                    if (outwardOrderItemIds == null) {
                        errorBuilder = zs5.D(
                            "outwardOrderItemIds", "outwardOrderItemIds", reader, errorBuilder
                        )
                        outwardOrderItemIdsWasNull = true
                    }
                }
                4 -> {
                    // Like confirmation, backwardOrderItemIds is optional, so a null here is not
                    // recorded as an error.
                    backwardOrderItemIds = backwardOrderItemIdsAdapter.a(reader)
                }
                -1 -> {
                    // A name outside options takes this branch and is stored in no field.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // A required field that is still null here was never present, because a present null
        // already set its WasNull flag.
        if (!ticketsWasNull && tickets == null) {
            errorBuilder = zs5.w("tickets", "tickets", reader, errorBuilder)
        }
        if (!ticketGroupsWasNull && ticketGroups == null) {
            errorBuilder = zs5.w("ticketGroups", "ticketGroups", reader, errorBuilder)
        }
        if (!outwardOrderItemIdsWasNull && outwardOrderItemIds == null) {
            errorBuilder = zs5.w(
                "outwardOrderItemIds", "outwardOrderItemIds", reader, errorBuilder
            )
        }
        // Every problem found is joined, one per line, before null is returned, so a single read
        // reports all of them.
        if (errorBuilder.isNotEmpty()) {
            zn3.u(errorBuilder.joinToString("\n"))
            return null
        }
        // The !! depend on each null required field having added to errorBuilder above.
        return PurchaseResponseDto(
            confirmation, tickets!!, ticketGroups!!, outwardOrderItemIds!!, backwardOrderItemIds
        )
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: PurchaseResponseDto?) {
        if (value == null) {
            sca.b()
            return
        }
        // All five names are written, including the optional ones when their value is null.
        writer.d()
        writer.g("confirmation")
        confirmationAdapter.f(writer, value.confirmation)
        writer.g("tickets")
        ticketsAdapter.f(writer, value.tickets)
        writer.g("ticketGroups")
        ticketGroupsAdapter.f(writer, value.ticketGroups)
        writer.g("outwardOrderItemIds")
        outwardOrderItemIdsAdapter.f(writer, value.outwardOrderItemIds)
        writer.g("backwardOrderItemIds")
        backwardOrderItemIdsAdapter.f(writer, value.backwardOrderItemIds)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PurchaseResponseDto)"
    }
}
