/*
 * Invokable wrapper that calls loadTrip on the trip-detail model with its two stored flags.
 */
package com.cyletec

class TicketingRefreshCoroutine(
    private val model: TripDetailViewModel,
    private val withCache: Boolean,
    private val forceReload: Boolean,
) {

    suspend operator fun invoke() {
        model.loadTrip(withCache, forceReload)
    }
}
