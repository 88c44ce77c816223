package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.NationalPrebookingRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NationalPlaceSelectionsDto
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel

/** Sends the checkout prebooking request and updates the purchase state with its result. */
class PurchaseCheckoutJob(val viewModel: CheckoutAuthorizationStep) {
    /** Sends the checkout prebooking request and updates the purchase state with its result. */
    suspend fun run() {
        // When isInternational is false, the guest request is sent and all four contact fields are
        // required. When true, the logged-in request is sent.
        val authorizationStep = viewModel.isInternational
        // The prebooking result state (loading, then the prebooked data) of the checkout.
        val prebookedState = viewModel._prebookedState

        try {
            prebookedState.value = DepartureTableLoading.INSTANCE

            // Get list of reservations with selected places
            val selectedReservations = viewModel.reservations.filter { !it.selectedPlaces.isNullOrEmpty() }

            // map reservations to dto
            val nationalPlaceSelections = selectedReservations.map {
                val selectedPlaces = it.selectedPlaces ?: emptySet()
                NationalPlaceSelectionsDto(it.reservationItemToken, selectedPlaces.map { seat -> seat.toDto() })
            }
            val paymentMethod = viewModel.paymentMethodFlow.value.paymentMethod

            // Call api
            val response = if (!authorizationStep) {
                val salutation = viewModel.salutation
                    ?: throw IllegalArgumentException("Required value was null.")
                val firstName = viewModel.firstName
                    ?: throw IllegalArgumentException("Required value was null.")
                val lastName = viewModel.lastName
                    ?: throw IllegalArgumentException("Required value was null.")
                val email = viewModel.email
                    ?: throw IllegalArgumentException("Required value was null.")
                val guest = NationalPrebookingRequestDto.Guest(
                    journeyId = viewModel.processId,
                    cardList = viewModel.travelers,
                    reservations = nationalPlaceSelections,
                    returnTripEnabled = viewModel.isReturnTripEnabled,
                    salutation = salutation,
                    firstName = firstName,
                    lastName = lastName,
                    email = email
                )
                ApiClient.serviceLocator.apiService().postPurchasePrebookForGuest(guest)
            } else {
                val loggedIn = NationalPrebookingRequestDto.LoggedIn(
                    journeyId = viewModel.processId,
                    cardList = viewModel.travelers,
                    returnTripEnabled = viewModel.isReturnTripEnabled,
                    reservations = nationalPlaceSelections,
                    sbbOnlineShop = paymentMethod?.b2bData
                )
                ApiClient.serviceLocator.apiService().postPurchasePrebook(loggedIn)
            }

            val prebookedDto = response
            val checkoutPrebooked = prebookedDto.toCheckoutPrebooked()
            // The success value is stored before duplicate tickets are fetched. A failure after
            // this point reaches handleError while purchaseState still holds this value.
            prebookedState.value = CachedOutcome(checkoutPrebooked)

            // On duplicate tickets failure, fetch them
            val doublePurchaseError = prebookedDto.doublePurchaseError
            val duplicateTickets = if (doublePurchaseError == null) {
                null
            } else {
                // Duplicate tickets are fetched only when the response carries a double purchase
                // error.
                viewModel.loadDuplicateTickets(doublePurchaseError, null)
            }

            // Eligible logged-in purchases without duplicate tickets skip the prebooked state,
            // unless they have to continue to payment
            val shouldConfirmImmediately = if (authorizationStep) {
                if (viewModel.isEligibleForQuickCheckout(checkoutPrebooked)) {
                    duplicateTickets == null
                } else {
                    false
                }
            } else {
                false
            }
            if (!shouldConfirmImmediately) {
                viewModel.updatePurchaseState(BaseCheckoutViewModel.PurchaseState.Prebooked(duplicateTickets))
                return
            }
            // A B2B purchase without an account is left prebooked with no duplicates, and the
            // continue-to-payment event is sent.
            if (viewModel.isB2BWithoutReference()) {
                viewModel.updatePurchaseState(BaseCheckoutViewModel.PurchaseState.Prebooked(null))
                val continueToPaymentEvent = viewModel.continueToPaymentEvent
                continueToPaymentEvent.send(Unit)
                return
            }
            viewModel.updatePurchaseState(BaseCheckoutViewModel.PurchaseState.Confirmed)
        } catch (exception: Exception) {
            viewModel.handleError(exception, true)
        }
    }
}
