package com.zalririx.sdk.api.services.tracking.domain

/**
 * Ticket data of a kind this SDK does not know.
 */
interface UnimplementedTicketData : TicketData {
    override fun type(): TicketData.Type = TicketData.Type.UNKNOWN
}
