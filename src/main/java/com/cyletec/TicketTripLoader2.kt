package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData

class TicketTripLoader2(
    private val repository: ExploreTicketingPresenter,
    private val outwardTrips: List<TicketingTripDto?>?,
    private val backwardTrips: List<TicketingTripDto?>?
) {
    suspend fun load() {
        val connections = repository.ticketTripValues
        val outbound = connections.getValue(TicketTripType.OUTWARDS).value as ConnectionData?
        val inbound = connections.getValue(TicketTripType.BACKWARDS).value as ConnectionData?

        for (type in TicketTripType.entries) {
            val value = if (type == TicketTripType.OUTWARDS) outbound else inbound
            val trips = if (type == TicketTripType.OUTWARDS) outwardTrips else backwardTrips
            // A type with no stored connection or no trip id is skipped, so nothing is fetched or
            // saved for it.
            val key = value?.tripId ?: continue

            // A failed fetch gives a null trip, so a new entry is still saved, just without trip
            // details.
            val trip = try {
                repository.apiClient.fetchTrip(key, null, null, ItineraryType.COMMERCE_INTERNATIONAL) as TripDto?
            } catch (e: Exception) {
                null
            }

            // A new entry is only stored when none exists for this key yet
            try {
                repository.ticketing.findEntry(key)
            } catch (e: NetworkError) {
                val tripKey = AppUtils.randomUuid()
                val tripSet = trips?.toSet()
                val request = CryptoFactory.newRequest(tripKey, key, tripSet, trip, 1524)

                repository.ticketing.saveEntry(request)
            }
        }
    }
}
