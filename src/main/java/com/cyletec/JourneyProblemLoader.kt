/*
 * Submits a journey problem report built from the view model's current inputs, moving the view
 * state from loading to success, or clearing it and emitting a failure result on error. The invoke
 * override lets the loader run as a suspend block on a coroutine scope. requireNotNull throws when
 * the journey, email or reason is missing, and that error ends up in the generic error branch.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.ProblemReason
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.state.ViewState
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class JourneyProblemLoader(private val viewModel: ProblemReportViewModel) : suspend (CoroutineScope) -> Unit {

constructor(viewModel: ProblemReportViewModel, completion: Continuation<*>?) : this(viewModel)

override suspend fun invoke(scope: CoroutineScope) = load()

suspend fun load() {
    viewModel.viewState.value = ViewState.Loading(false)
    try {
        val journey = requireNotNull(viewModel.journey.value) as JourneyDto
        val email = requireNotNull(viewModel.emailState.value) as String
        val reason = requireNotNull(viewModel.reason.value)
        when (reason) {
            // A forgotten checkout needs the check-out station; every other reason sends the
            // optional note instead.
            ProblemReason.CHECKOUT_FORGOTTEN -> {
                val checkOutPlace = requireNotNull(viewModel.stationState.value) as Place
                // The report call gets the raw continuation and can either return a result at once
                // or suspend and resume it later.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    ProblemReportViewModel.reportCheckoutForgotten(viewModel, journey.journeyId, email, checkOutPlace, continuation)
                }
            }
            else -> {
                val note = viewModel.note.value
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    ProblemReportViewModel.reportProblem(viewModel, journey.journeyId, email, reason, note, continuation)
                }
            }
        }
        // Reached only once the report call has returned without throwing.
        viewModel.viewState.value = ViewState.Success
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it is not reported as a failure and the coroutine still
        // stops.
        throw e
    } catch (e: Exception) {
        // The loading state is cleared and the error goes out through the view model's result
        // channel instead.
        viewModel.viewState.value = null
        viewModel.loading.emit(Result.failure<Unit>(e))
    }
}
}
