/*
 * Holds one journey invoice line for kotlinx serialization and exposes it through the
 * JourneyInvoiceItem interface. The start and end stations are held as TemporalStationRest, so
 * they are serialized as that concrete type. The getters return them as the TemporalStation
 * interface.
 */
package com.zalririx.sdk.internal.domains.invoice

import com.zalririx.sdk.api.domains.Money
import com.zalririx.sdk.api.domains.invoice.JourneyInvoiceItem
import com.zalririx.sdk.api.domains.invoice.TemporalStation
import com.zalririx.sdk.api.domains.user.TicketSettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * journeyId and journeyPrice are nullable, so callers must handle an item with no journey
 * reference or price.
 */
@Serializable @SerialName("journey")
internal data class JourneyInvoiceItemRest(
    val amount: Money,
    val journeyId: String?,
    val journeyPrice: Money?,
    val start: TemporalStationRest,
    val end: TemporalStationRest,
    val ticketOptions: TicketSettings
) : JourneyInvoiceItem {

    override fun amount(): Money = amount
    override fun journeyId(): String? = journeyId
    override fun journeyPrice(): Money? = journeyPrice
    /**
     * Returning start as TemporalStation compiles only because TemporalStationRest implements that
     * interface.
     */
    override fun start(): TemporalStation = start
    override fun end(): TemporalStation = end
    override fun ticketOptions(): TicketSettings = ticketOptions
}
