/*
 * Provides suspend helpers for a ticket purchase flow. They save a chosen connection's trip,
 * refresh a trip before moving on to place selection, load payment methods while a flag is raised,
 * collect two combined flows tied to a lifecycle, and refresh account tickets before posting a
 * double-purchase event. Each function works only through the view model, fragment or flows passed
 * to it and keeps no state of its own. The last two functions run the same steps on different view
 * model types.
 */
package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import ch.sbb.mobile.android.vnext.common.dto.DoublePurchaseBackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRegistrationInfoDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseProcessViewModel
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job

/**
 * Returns false without saving when tripsById has no trip for the item's id. Otherwise it saves
 * the trip and marks the item SAVED, returning true. It returns false if either of those calls
 * throws.
 */
internal suspend fun loadTripIntoStore(viewModel: ConnectionOverviewViewModel, connectionItem: ConnectionItem): Boolean {
    val trip: TripDto = viewModel.tripsById[connectionItem.itemId]
        ?: return false
    // Keeps the item's existing trip id if it has one, otherwise generates a new one, so the saved
    // trip and the item details share the same id.
    val tripId = connectionItem.tripId ?: CryptoFactory.generateId()
    val saveTripRequest = SaveTripRequest(tripId, trip.meta.appId, trip = trip)
    return try {
        viewModel.tripRepository.saveTrip(saveTripRequest)
        // Runs only after saveTrip returns, so an item is marked SAVED only when the save did not
        // throw.
        viewModel.updateItemDetails(connectionItem.token, tripId, ItemDetails.SAVED)
        true
    } catch (e: Exception) {
        e.message
        false
    }
}

internal suspend fun showPlaceSelection(fragment: ConnectionOverviewFragment, connectionItem: ConnectionItem, eventHandler: TargetCallback, event: PurchaseFlowDto, trigger: String) {
    val trip = fragment.viewModel.getTripById(connectionItem.itemId)
    // The event continues to the international step only when the refresh reports success;
    // otherwise nothing is sent to eventHandler.
    val isRefreshSuccessful = fragment.viewModel.checkAndRefreshTrip(trip, trigger, true)
    if (isRefreshSuccessful) {
        eventHandler(event.continueToInternational)
    }
}

internal suspend fun runCollectPayments(logger: LoggedInPurchaseProcessViewModel, policy: Context) {
    // acceptTerms stays true while payment methods load and is reset in the finally block even if
    // paymentMethods() throws; the exception still propagates to the caller.
    logger.acceptTerms.value = true
    try {
        val mutableStateFlow = logger.placeSelection
        // Keeps the repository's methods in their order and appends GOOGLE_PAY last only when
        // isGooglePayAvailable accepts the context, so two repository methods give a list of
        // three.
        val paymentRegistrations = buildList {
            addAll(logger.ticketingRepository.paymentMethods())
            if (isGooglePayAvailable(policy)) {
                add(PaymentMethodType.GOOGLE_PAY)
            }
        }
        val paymentMethodRegistrationInfoDto = PaymentMethodRegistrationInfoDto(
            paymentRegistrations
        )
        mutableStateFlow.paymentMethodInfo = paymentMethodRegistrationInfoDto
    } finally {
        logger.acceptTerms.value = false
    }
}

internal suspend fun collectCombinedWhileActive(first: Flow<Any?>, second: Flow<Any?>, owner: ScreenLifecycleOwner, minActiveState: ActiveState, handler: ValueHandler) {
    val combined = CombinedFlow(first, second, CombineTransform(3, null, 1), 1)
    // Each combined value reaches handler through ForwardingCollector, gated by the owner's
    // lifecycle and minActiveState; the call suspends until collection ends or the coroutine is
    // cancelled.
    flowWhileInState(combined, owner.lifecycle, minActiveState).collect(ForwardingCollector(handler, 7))
}

internal suspend fun refreshPurchaseAccountTickets(viewModel: PurchaseProcessViewModel, errorSource: PurchaseErrorSource) {
    val repository = viewModel.accountTicketRepository
    // The error is read before the fetch, so the same error object is posted whether or not the
    // fetch succeeds.
    val error: DoublePurchaseBackendErrorDto = errorSource.error()
    try {
        // If fetching or saving throws, the repository keeps its earlier tickets and the event
        // below is still posted.
        val accountTickets: AccountTicketsDto = viewModel.ticketService.fetchAccountTickets(repository.pendingTickets())
        repository.saveAccountTickets(accountTickets)
    } catch (e: Exception) {
        // Fall back to the tickets already stored in the repository.
    }
    val events = viewModel.events
    val groups = error.doublePurchaseGroups
    // Ids are read after the optional save, so a successful fetch is reflected in the posted
    // event.
    val ticketIds = repository.tickets().map { ticketDto: TicketDto -> ticketDto.ticketId }
    events.post(DoublePurchaseEvent(groups, ticketIds, errorSource, error))
}

/**
 * Same steps as refreshPurchaseAccountTickets, applied to the park-and-rail view model's
 * repository, service and events.
 */
internal suspend fun refreshAccountTickets(viewModel: ParkAndRailLoggedInPurchaseProcessViewModel, errorSource: PurchaseErrorSource) {
    val repository = viewModel.accountTicketRepository
    val error: DoublePurchaseBackendErrorDto = errorSource.error()
    try {
        val accountTickets: AccountTicketsDto = viewModel.ticketService.fetchAccountTickets(repository.pendingTickets())
        repository.saveAccountTickets(accountTickets)
    } catch (e: Exception) {
        // Fall back to the tickets already stored in the repository.
    }
    val events = viewModel.events
    val groups = error.doublePurchaseGroups
    val ticketIds = repository.tickets().map { ticketDto: TicketDto -> ticketDto.ticketId }
    events.post(DoublePurchaseEvent(groups, ticketIds, errorSource, error))
}
