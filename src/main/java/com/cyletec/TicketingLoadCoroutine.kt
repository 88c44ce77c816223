/*
 * Loads ticket offers into a TicketOffersViewModel. It moves uiState from Loading to Success or
 * Error and always clears isLoadingSelection when it ends, including on failure or cancellation.
 */
package com.cyletec
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException.Companion as ErrorMapper3

import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel
import java.util.concurrent.CancellationException

class TicketingLoadCoroutine(
    private val value: TicketOffersViewModel,
    private val showLoading: Boolean,
) {

    suspend operator fun invoke() {
        try {
            try {
                value.uiState.value = ViewState.Loading(showLoading)
                value.fetchOffers(showLoading)
                value.uiState.value = ViewState.Success
                // The pending items are cleared before the message is posted, so a finished load
                // posts it only once.
                if (!value.unavailableReservationItems.isNullOrEmpty()) {
                    value.unavailableReservationItems = null
                    value.messageEvents.post(value.unavailableReservationsMessage)
                }
            } catch (e: CancellationException) {
                // kotlinx cancellation on the JVM is this same exception type, so coroutine
                // cancellation skips the error mapping.
                throw e
            } catch (e: Exception) {
                val error = ErrorMapper3.fromThrowable(e)
                // CONTINUE_WITHOUT_COUPON is not shown as an error. Instead, the model is flagged
                // and a refresh is requested. uiState leaves Loading only if showLoading is true;
                // with false, it stays Loading(false).
                if (error.action == BackendErrorDto.MobservAction.CONTINUE_WITHOUT_COUPON) {
                    value.continueWhenReservationsUnavailable = true
                    value.refreshRequested.post(error)
                    if (showLoading) {
                        value.uiState.value = ViewState.Success
                    }
                } else {
                    value.uiState.value = ViewState.Error(error, false)
                }
            }
        } finally {
            value.isLoadingSelection.value = false
        }
    }
}
