/*
 * Runs the first trip search of a connection overview as a resumable coroutine body. It asks the
 * trip repository for trips, stores the paging contexts from the response, hands the response on
 * as the initial load, and then marks the view state as a success. label records where to resume,
 * so each suspension returns COROUTINE_SUSPENDED and the next invokeSuspend call carries on from
 * that step. Failures other than cancellation are shown through the view model as an error.
 */
package com.cyletec
import com.cyletec.CoroutineResults as ResultChecks

import com.cyletec.ApiClient as BackendServiceClient

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSearchResponseDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import java.util.concurrent.CancellationException
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class TripSearchLambda(
    @JvmField val viewModel: ConnectionOverviewViewModel,
    @JvmField val client: BackendServiceClient,
    dk: ResumableContinuation?
) : SuspendLambda(2, dk), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    /**
     * Builds a fresh instance with label 0 for each run, so every start begins at the search.
     */
    override fun create(o: Any?, dk: ResumableContinuation): ResumableContinuation {
        return TripSearchLambda(viewModel, client, dk)
    }

    /**
     * p1 must be a CoroutineScope and p2 a ResumableContinuation; the new instance runs its first
     * step at once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as ResumableContinuation) as TripSearchLambda)
            .invokeSuspend(Unit)
    }

    // label: 0 = start, 1 = resumed after the search, 2 = resumed after the response was handled
    override fun invokeSuspend(o: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        var result: Any? = o
        val vm = viewModel
        when (label) {
            // Only the first entry checks the incoming result here; resumed entries check it in
            // the try block, so a failed search or failed handling lands in the catch.
            0 -> ResultChecks.throwOnFailure(result)
            1, 2 -> {}
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            if (label == 0) {
                val repository = vm.tripRepository
                // label is set before the call, so if the search suspends, the resume goes to the
                // response step.
                label = 1
                result = repository.searchTrips(client, null, this)
                if (result === suspended) {
                    return suspended
                }
            } else {
                ResultChecks.throwOnFailure(result)
            }
            // Reached both when the search returned directly and after a resume with label 1; in
            // either case result holds the response.
            if (label == 1) {
                val dto = result as TripSearchResponseDto
                vm.earlierContext = dto.earlierContext
                vm.laterContext = dto.laterContext
                // After a new search, neither direction starts out as exhausted.
                vm.earlierExhausted = false
                vm.laterExhausted = false
                label = 2
                if (ConnectionOverviewViewModel.handleResponse(vm, dto, LoadDirection.INITIAL, this) === suspended) {
                    return suspended
                }
            }
            // Runs once the response has been handled, whether directly or on a resume with label
            // 2.
            val viewState = vm.viewState
            viewState.updateState(null, ViewState.Success)
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (exception: Exception) {
            exception.message
            vm.showError(ErrorFactory.fromThrowable(exception))
        }
        return Unit
    }
}
