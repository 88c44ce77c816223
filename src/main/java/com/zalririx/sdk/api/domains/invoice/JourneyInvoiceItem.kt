package com.zalririx.sdk.api.domains.invoice

import com.zalririx.sdk.api.domains.Money
import com.zalririx.sdk.api.domains.user.TicketSettings

/**
 * An invoice line for one journey, from its start to its end.
 */
interface JourneyInvoiceItem : InvoiceItem {
    fun journeyId(): String?
    fun journeyPrice(): Money?
    fun start(): TemporalStation
    fun end(): TemporalStation
    fun ticketOptions(): TicketSettings
}
