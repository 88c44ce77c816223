package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto

// Excluded: the member of ConnectionOverviewViewModel that nothing in the
// tree calls and whose validator (TicketConfigRepository.validate) stands nowhere, moved verbatim
// out of its class body.
class ConnectionOverviewViewModelLibrary {
    suspend fun validateTrip(trip: TripDto, selection: String, confirmed: Boolean): Boolean {
        val valid = tripValidator.validate(trip, selection, confirmed)
        if (valid) {
            updateItemDetails(trip.meta.id, selection, null)
        }
        return valid
    }
}
