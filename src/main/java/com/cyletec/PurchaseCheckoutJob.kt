/*
 * Builds and posts a prebooking request from the checkout step's reservations and offers, plus
 * personal data for guests. It then publishes the result and picks the next purchase state. The
 * prebooked state goes to loading first, then to the prebooked data. The purchase state ends as
 * Prebooked, as Prebooked followed by a continue-to-payment event, or as Confirmed. Any Exception
 * thrown along the way, including a missing guest field, goes to handleError and does not leave
 * invoke.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.NationalPrebookingRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NationalPlaceSelectionsDto
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ReservationData
import kotlin.coroutines.Continuation

/** Sends the checkout prebooking request and updates the purchase state with its result. */
class PurchaseCheckoutJob(val viewModel: CheckoutAuthorizationStep) : suspend (Any?) -> Any? {

    /** The form CheckoutAuthorizationStep.prebook hands to withContext; the continuation is not kept. */
    constructor(viewModel: CheckoutAuthorizationStep, completion: Continuation<*>?) : this(viewModel)

    /** Sends the checkout prebooking request and updates the purchase state with its result. */
    override suspend operator fun invoke(scope: Any?): Any? {
        // When isInternational is false the guest request is sent; when true the logged-in request
        // is sent and quick checkout may apply.
        val authorizationStep = viewModel.isInternational
        // The prebooking result state (loading, then the prebooked data) of the checkout.
        val prebookedState = viewModel._prebookedState

        // Loading is set before the request is built, so a failure while building it also happens
        // after loading is shown.
        try {
            prebookedState.value = DepartureTableLoading.INSTANCE

            // Get list of reservations with selected places
            val selectedReservations = viewModel.reservationGroups.filterIsInstance<ReservationData>()
                .filter { !it.selectedPlaces.isNullOrEmpty() }

            // map reservations to dto
            val nationalPlaceSelections = selectedReservations.map {
                // The filter above already drops null and empty sets; this fallback only satisfies
                // the type.
                val selectedPlaces = it.selectedPlaces ?: emptySet()
                NationalPlaceSelectionsDto(it.reservationItemToken, selectedPlaces.map { seat -> seat.toDto() })
            }
            // The purchase tokens of the selected offers
            val purchaseTokens = viewModel.sessionKey.filterIsInstance<TicketVariantDto>().mapNotNull { it.purchaseToken }
            val commerceService = ApiClientFactory.create<CommerceService>(ApiClient.serviceFactory)

            // Call api
            val response = if (!authorizationStep) {
                // Each guest field must be non-null. A null throws IllegalArgumentException, which
                // the catch below hands to handleError, so no request is sent.
                val email = viewModel.email
                    ?: throw IllegalArgumentException("Required value was null.")
                val firstName = viewModel.firstName
                    ?: throw IllegalArgumentException("Required value was null.")
                val lastName = viewModel.lastName
                    ?: throw IllegalArgumentException("Required value was null.")
                val dateOfBirth = viewModel.dateOfBirth
                    ?: throw IllegalArgumentException("Required value was null.")
                val guest = NationalPrebookingRequestDto.Guest(
                    purchaseSessionId = viewModel.processId,
                    purchaseTokens = purchaseTokens,
                    selectedReservations = nationalPlaceSelections,
                    requestValidFromNowTicket = viewModel.requestValidFromNow,
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    dateOfBirth = dateOfBirth
                )
                commerceService.postPurchasePrebookForGuest(guest)
            } else {
                // The logged-in request carries no personal data; b2bData is null when no payment
                // method is selected.
                val loggedIn = NationalPrebookingRequestDto.LoggedIn(
                    purchaseSessionId = viewModel.processId,
                    purchaseTokens = purchaseTokens,
                    requestValidFromNowTicket = viewModel.requestValidFromNow,
                    selectedReservations = nationalPlaceSelections,
                    b2bData = viewModel.selectedPaymentMethod?.b2BData
                )
                commerceService.postPurchasePrebook(loggedIn)
            }

            val prebookedDto = response
            val checkoutPrebooked = TicketUtils.toCheckoutPrebooked(prebookedDto)
            // The prebooked data is published before the duplicate and quick-checkout checks, so
            // it stays visible even if a later step fails.
            prebookedState.value = CachedOutcome(checkoutPrebooked)

            // On duplicate tickets failure, fetch them
            val doublePurchaseError = prebookedDto.modalNotification
            // A modal notification marks a double purchase; only then are the duplicate tickets
            // loaded.
            val duplicateTickets = if (doublePurchaseError == null) {
                null
            } else {
                viewModel.loadDuplicateTickets(doublePurchaseError, null)
            }

            // Eligible logged-in purchases without duplicate tickets skip the prebooked state,
            // unless they have to continue to payment
            val shouldConfirmImmediately = if (authorizationStep) {
                // Example: a logged-in, eligible purchase with no modal notification gives true,
                // while a guest purchase, or any loaded duplicates, gives false.
                if (viewModel.isEligibleForQuickCheckout(checkoutPrebooked)) {
                    duplicateTickets == null
                } else {
                    false
                }
            } else {
                false
            }
            if (!shouldConfirmImmediately) {
                // Prebooked carries the loaded duplicate tickets, or null when there was no modal
                // notification.
                viewModel.updatePurchaseState(BaseCheckoutViewModel.PurchaseState.Prebooked(duplicateTickets))
                return Unit
            }
            // A quick-checkout purchase that is B2B without a reference still stops at Prebooked,
            // with no duplicates, and then sends continueToPaymentEvent.
            if (viewModel.isB2BWithoutReference()) {
                viewModel.updatePurchaseState(BaseCheckoutViewModel.PurchaseState.Prebooked(null))
                val continueToPaymentEvent = viewModel.continueToPaymentEvent
                continueToPaymentEvent.send(Unit)
                return Unit
            }
            // Only eligible logged-in purchases with no duplicate tickets that are not B2B without
            // a reference reach Confirmed.
            viewModel.updatePurchaseState(BaseCheckoutViewModel.PurchaseState.Confirmed)
        } catch (exception: Exception) {
            viewModel.handleError(exception, true)
        }
        return Unit
    }
}
