package ch.sbb.mobile.android.repository.ticketing.purchase.dto

import java.util.Locale

/**
 * Information about a ticket.
 */
class TicketInfoDto (

    /** id of the ticket */
    val ticketId: String,

    /**
     * the state of the refund of the request; upper-cased when set.
     */
    refundState: String?
) {
    /**
     * The initializer bypasses the setter, so only later assignments are upper-cased.
     */
    var refundState: String? = refundState
        set(value) {
            field = value?.uppercase(Locale.getDefault())
        }
}
