/*
 * Takes one snapshot of the outward and backward connection flows before the loop, so later
 * changes do not affect this run. It then fetches a trip for each direction whose connection has a
 * trip id, and saves it through the ticketing object. A direction with no connection or no trip id
 * is skipped.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ExploreTicketingPresenter.setConnections's step (the Java launch form: presenter, trips,
 * continuation): each direction's connection gets a saved trip once.
 */
class TicketTripLoader2(
    private val repository: ExploreTicketingPresenter,
    private val outwardTrips: List<TripDto?>?,
    private val backwardTrips: List<TripDto?>?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val connections = repository.connectionData
        val outbound = (connections.getValue(TicketTripType.OUTWARDS) as MutableStateFlow<*>).value as ConnectionData?
        val inbound = (connections.getValue(TicketTripType.BACKWARDS) as MutableStateFlow<*>).value as ConnectionData?

        for (type in TicketTripType.entries) {
            // Every trip type other than OUTWARDS uses the backward connection and trips.
            val value = if (type == TicketTripType.OUTWARDS) outbound else inbound
            val trips = if (type == TicketTripType.OUTWARDS) outwardTrips else backwardTrips
            val key = value?.tripId ?: continue

            // A failed fetch is swallowed and leaves trip null, so a request can still be built
            // without a fetched trip.
            val trip = try {
                repository.ticketRepository.fetchTrip(key, null, null, ItineraryType.COMMERCE_INTERNATIONAL)
            } catch (e: Exception) {
                null
            }

            // A new entry is only stored when none exists for this key yet
            if (!repository.ticketing.hasTrip(key)) {
                // Each stored entry gets a fresh random key. The trip list becomes a set, which
                // drops duplicates, or null when no list was given.
                val tripKey = AppUtils.randomUuid()
                val tripSet = trips?.toSet()
                val request = CryptoFactory.newRequest(tripKey, key, tripSet, trip, 1524)

                repository.ticketing.processSavedTrip(request)
            }
        }
    }
}
