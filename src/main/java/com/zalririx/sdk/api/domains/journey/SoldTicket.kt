package com.zalririx.sdk.api.domains.journey

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.Money
import com.zalririx.sdk.internal.InstantSerializer
import kotlinx.serialization.Serializable

/**
 * A sold ticket.
 */
@Serializable
data class SoldTicket(
    @Keep
    val extId: String?,
    /*
     * Price of the ticket.
     */
    @Keep
    val price: Money,
    /*
     * Time at which the ticket was sold.
     */
    @Keep
    @Serializable(InstantSerializer::class)
    val soldAt: Instant,
    /*
     * Ids of the zones of the ticket.
     */
    @Keep
    val zoneIds: List<String>,
)
