/*
 * For each travel direction that already holds a selection, this picks the trip to price, loads or
 * builds an offer for it, adds that direction's filter markers to the offer's tags and writes the
 * offer back through the presenter. invoke resolves one trip per direction, and handleTrip does
 * the offer work for it. All shared state is read through presenter. The last argument passed to
 * updateOffer is true only for the entry at the last position among the selected directions.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData
import kotlinx.coroutines.CoroutineScope

class TicketTripLoader(
    private val presenter: Presenter,
    private val outwardFilters: List<Any>?,
    private val returnFilters: List<Any>?,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val tripMap = presenter.tripsByDirection
        // getValue throws if resultsByType has no entry for a direction, so both OUTWARDS and
        // BACKWARDS keys must be present before invoke runs.
        val outward = presenter.resultsByType.getValue(TicketTripType.OUTWARDS).value as ConnectionData?
        val backward = presenter.resultsByType.getValue(TicketTripType.BACKWARDS).value as ConnectionData?
        // Only directions that already hold a selection count towards the total
        val loadedCount = tripMap.filterValues { it.value != null }.size

        // The index counts every selected entry, including ones skipped below. With two selected
        // directions, the second one gets index 1, so 1 + 1 == 2 and its update is flagged as the
        // last.
        tripMap.filterValues { it.value != null }.entries.forEachIndexed { index, (direction, state) ->
            val ticketId = state.value?.ticketId ?: return@forEachIndexed
            val tripId = state.value?.connection?.tripId ?: return@forEachIndexed
            val markers: List<Any>? = if (direction == TicketTripType.OUTWARDS) {
                outwardFilters
            } else {
                returnFilters
            }
            val connection: ConnectionData? = if (direction == TicketTripType.OUTWARDS) {
                outward
            } else {
                backward
            }
            // A direction whose result holds no connection is skipped without an update.
            val connectionTripId = connection?.tripId ?: return@forEachIndexed
            // If the ticket's trip id differs from the connection's, the connection's trip is
            // fetched from the timetable. A failed fetch skips the direction.
            val trip: TripDto = if (tripId != connectionTripId) {
                try {
                    presenter.timetableRepository.fetchTripForId(
                        connectionTripId,
                        null,
                        null,
                        RequestContext.COMMERCE_INTERNATIONAL,
                    )
                } catch (e: Exception) {
                    e.message
                    return@forEachIndexed
                }
            } else {
                // Prefer the trip stored with the ticket, fall back to the timetable
                presenter.ticketingService.loadTicketTrip(ticketId)
                    ?: try {
                        presenter.timetableRepository.fetchTripForId(
                            connectionTripId,
                            null,
                            null,
                            RequestContext.COMMERCE_INTERNATIONAL,
                        )
                    } catch (e: Exception) {
                        e.message
                        return@forEachIndexed
                    }
            }
            handleTrip(ticketId, trip, markers, index, loadedCount)
        }
    }

    private suspend fun handleTrip(
        ticketId: String,
        trip: TripDto,
        markers: List<Any>?,
        index: Int,
        size: Int,
    ) {
        val tripId = trip.header.id
        // On OfferLoadException, an offer is built locally only when the trip has no fare.
        // Otherwise the result is null, and handleTrip returns without updating anything.
        val offer = try {
            presenter.offerRepository.loadOffer(tripId)
        } catch (e: OfferLoadException) {
            if (trip.details.fare == null) {
                OfferFactory.create(ticketId, tripId, markers?.toSet(), trip, 1524)
            } else {
                null
            }
        } ?: return
        // The set merges existing tags with the markers and drops duplicates. A null list adds
        // nothing.
        val tags = buildSet<Any> {
            offer.tags?.let { addAll(it) }
            markers?.let { addAll(it) }
        }
        presenter.offerRepository.updateOffer(index + 1 == size, Offer.withTags(offer, tags))
    }
}
