/*
 * Deletes a route for CommuteDetailViewModel as a resumable coroutine and reports progress through
 * viewState. The state moves from Loading to Success, or to Error when the delete throws an
 * Exception. invoke builds a fresh instance and starts it at label 0, and label 1 is the resume
 * after the delete suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.cyletec
import com.cyletec.CoroutineResults as Results
import com.cyletec.ErrorReporter2 as Fail

import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class ViewStateUpdateContinuation(val viewModel: CommuteDetailViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var resumeLabel: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ViewStateUpdateContinuation(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as ViewStateUpdateContinuation).invokeSuspend(Result.success(Unit))
    }

    /**
     * The label 0 check of the resume value sits outside the try, so a failure there propagates.
     * The label 1 check sits inside it, so a failed delete delivered on resume also ends as an
     * Error state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val resumeValue: Any? = result.value
        val model = viewModel
        val state = model.viewState
        val suspended = COROUTINE_SUSPENDED
        val label = resumeLabel
        if (label != 0 && label != 1) {
            Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (label == 0) {
            Results.throwOnFailure(resumeValue)
        }
        // Loading is shown, the route is deleted on the IO dispatcher, then Success is shown. Any
        // Exception from the delete becomes an Error state instead of being thrown.
        return try {
            if (label == 1) {
                Results.throwOnFailure(resumeValue)
            } else {
                state.value = ViewState.Loading(false)
                resumeLabel = 1
                // The route's delete (backend and CommutingRoutes table) runs on IO inside deleteRoute.
                val delete: suspend () -> Any? = { model.deleteRoute() }
                if (delete.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            state.value = ViewState.Success
            Unit
        } catch (e: Exception) {
            e.message
            // Only Exception is caught; any other Throwable propagates and leaves the state at
            // Loading.
            state.value = ViewState.Error(ErrorFactory.fromThrowable(e), false, 6)
            Unit
        }
    }
}
