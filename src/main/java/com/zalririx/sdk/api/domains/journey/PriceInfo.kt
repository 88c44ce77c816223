/*
 * Holds a price summary as the list of sold tickets.
 */
package com.zalririx.sdk.api.domains.journey

import androidx.annotation.Keep

data class PriceInfo(@Keep val soldTickets: List<SoldTicket>)
