/*
 * Finishes handling a purchase response. run records the id of the last ticket in shared
 * preferences and runs the ae9 step for the response's tickets and groups on the IO scheduler;
 * that step's Boolean result decides what run returns. If a ticketId is given and p6a gives a trip
 * for it, the new ticket numbers are merged into that trip's ticket group, and a group is created
 * when none is found and the trip has no ticket link. After that the purchase is reported to the
 * tracker.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseResultData

class TicketPurchaseJob(
    val owner: TicketPurchaseProcessor,
    val response: PurchaseResponseDto,
    val ticketId: String?,
    val variantDto: TicketVariantDto?,
    val returnScreenId: String?,
    val isSingleUse: Boolean,
    val isDetailView: Boolean,
    val travelGroup: TicketOfferTravelGroupDto?,
) {
    suspend fun run(): PurchaseResultData? {
        val authService = owner.ticketGroupRepository
        val prefs = owner.preferences
        // last() throws NoSuchElementException if the response has no tickets, so run expects at
        // least one ticket.
        prefs.sharedPreferences.edit().putString("KEY_LAST_BOUGHT_TICKET", response.tickets.last().id).apply()
        val ticketRepository = owner.ticketRepository
        val purchased = CoroutineHelpers.runOn(
            IoScheduler.INSTANCE,
            ae9(ticketRepository, response.tickets, response.ticketGroups, null, 6),
        ) as Boolean
        // Set to true only when a new ticket group is created below, and returned with the result.
        var fromInspectionTicket = false
        val tripDto = ticketId?.let {
            CoroutineHelpers.runOn(IoScheduler.INSTANCE, p6a(owner.tripStorage, it, null, 1)) as TripDto?
        }
        val dto =
            if (ticketId == null || tripDto == null) {
                null
            } else {
                val tripId = tripDto.identity.id
                try {
                    // A TicketGroupNotFoundException means no group exists for the trip, which
                    // leads to creating one.
                    authService.findByTrip(tripId)
                } catch (e: TicketGroupNotFoundException) {
                    // No stored group for this trip yet: create one unless the trip is already linked
                    if (tripDto.info.ticketLink == null) {
                        TicketGroupFactory.create(
                            ticketId,
                            tripId,
                            response.tickets.map { it.ticketNumber }.toSet(),
                            tripDto,
                            1524,
                        ).also {
                            fromInspectionTicket = true
                        }
                    } else {
                        null
                    }
                }
            }
        if (dto != null) {
            // Existing ids are merged with the new ticket numbers into one set, so a number
            // already in the group is not stored twice.
            val ticketIds = buildSet {
                val existingIds = dto.ticketIds
                if (existingIds != null) {
                    addAll(existingIds)
                }
                addAll(response.tickets.map { it.ticketNumber })
            }
            authService.save(TicketGroup.withTicketIds(dto, ticketIds))
        }
        val paymentType = response.tickets.first().paymentMethod
        val tracker = owner.tracker
        // Both requireNotNull calls throw IllegalArgumentException when the value is null, and by
        // this point the ticket data has already been handled.
        val internalVariantDto = requireNotNull(variantDto)
        val variant = listOf(internalVariantDto)
        val screenId = requireNotNull(returnScreenId)
        tracker.trackPurchase(
            variant,
            screenId,
            paymentType,
            isSingleUse,
            if (isDetailView) {
                TrackingScreen("Billettdetails")
            } else {
                TrackingScreen("Billettoptionen")
            },
            travelGroup,
            false,
            null,
        )
        // The group id comes from the first ticket group, so a successful result needs a non-empty
        // ticketGroups list.
        return if (purchased) {
            PurchaseResultData(response.ticketGroups.first().groupId, fromInspectionTicket)
        } else {
            null
        }
    }
}
