/*
 * Loads the train formation for the view model's URL and hands it to the view model, or turns a
 * failure into an error view state. Step 0 parses the URL and calls the service, which may
 * suspend. On resume, step 1 takes the response from the result. Cancellation is rethrown so it
 * never shows as an error.
 */
package com.cyletec

import android.net.Uri
import ch.sbb.mobile.android.vnext.common.dto.timetable.CompoundTrainResponseDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class TrainFormationCoroutine(val viewModel: TrainFormationViewModel, val owner: Boolean, callback: Continuation<Any?>?) : SuspendLambda(2, callback), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> = TrainFormationCoroutine(viewModel, owner, completion)

    override fun invoke(value: Any?, completion: Any?): Any? = (create(value, completion as Continuation<Any?>?) as TrainFormationCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        if (label != 0 && label != 1) {
            Logger5.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            val r: Any? = when (label) {
                0 -> {
                    ResultKt.throwOnFailure(value)
                    val path = viewModel.url
                    val kind = TicketTripType.TIMETABLE
                    // The label is set before the request so that a resumption lands in the step
                    // that reads the response.
                    label = 1
                    val uri = Uri.parse(path)
                    // A URL without a path fails here and ends in the error handling below.
                    val encodedPath = uri.encodedPath ?: throw IllegalArgumentException("Required value was null.")
                    val params = UriQueryParser.parse(uri)
                    ApiClientFactory.service(ApiClient.Companion).getTrainFormation(encodedPath, params, kind, this).also { if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
                }
                else -> { ResultKt.throwOnFailure(value); value }
            }
            TrainFormationViewModel.onTrainFormationLoaded(viewModel, r as CompoundTrainResponseDto)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message
            val appError = ErrorFactory.fromException(e)
            val hasData = viewModel.formationState.data.value != null
            // With owner set, the error uses the view model's own display mode. Otherwise mode 4
            // is used and the error is also published on errorEvents.
            if (owner) {
                viewModel.viewState.value = ViewState.Error(appError, hasData, viewModel.errorDisplayMode)
            } else {
                viewModel.viewState.value = ViewState.Error(appError, hasData, 4)
                viewModel.errorEvents.publish(appError)
            }
        }
        return Unit
    }
}
