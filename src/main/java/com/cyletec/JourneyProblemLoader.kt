package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.easyride.ProblemReason
import ch.sbb.mobile.android.vnext.common.state.ViewState
import java.util.concurrent.CancellationException

class JourneyProblemLoader(private val viewModel: ProblemReportViewModel) {

suspend fun load() {
    viewModel.viewState.value = ViewState.Loading(false)
    try {
        // A missing value throws IllegalArgumentException here, which the generic catch reports as
        // a failure.
        val journey = requireNotNull(viewModel.journey.value)
        val fairNetworkId = requireNotNull(viewModel.fareNetworkId.state.value)
        val reason = requireNotNull(viewModel.reason.value)
        when (reason) {
            ProblemReason.CHECKOUT_FORGOTTEN -> {
                val checkOutPlace = requireNotNull(viewModel.checkoutPlace.state.value)
                viewModel.sendCheckoutForgottenReport(
                    journey.journeyId,
                    fairNetworkId,
                    checkOutPlace
                )
            }
            else -> {
                // The note may be null; only the checkout-forgotten report needs a checkout place.
                val note = viewModel.note.value
                viewModel.sendProblemReport(
                    journey.journeyId,
                    fairNetworkId,
                    reason,
                    note
                )
            }
        }
        viewModel.viewState.value = ViewState.Success
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // The loading state is cleared and the error goes out through submitResult instead.
        viewModel.viewState.value = null
        viewModel.submitResult.post(Result.failure(e))
    }
}
}
