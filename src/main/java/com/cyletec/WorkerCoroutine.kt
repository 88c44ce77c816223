/*
 * Registers the selected connection as a trip and continues only if registration succeeds: it
 * tracks the trip, then opens the backwards ticket destination.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType

internal suspend fun TimetableInternationalConnectionOverviewFragment.WorkerCoroutine(
    connection: ConnectionItem
) {
    val connectionDto = tripRepository().findTrip(connection.itemId)
    // The same fresh id is passed to registration and tracking, linking both calls.
    val eventGuid = randomUuid()
    if (tripRepository().registerTrip(connectionDto, eventGuid, true)) {
        tripTracker().trackTrip(connectionDto, eventGuid, requireContext())
        val travelClass = ticketSettings.value.travelClass()
        val ticketTripType = TicketTripType.BACKWARDS
        val scheduleItems = TicketUtils2.destination(ticketTripType, travelClass)
        val shortInfo = TicketUtils2.tag(ticketTripType)
        // Targets the activity's root content view instead of a fragment container.
        navigateTo(scheduleItems, shortInfo, containerId = android.R.id.content)
    }
}
