@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.cyletec
import com.cyletec.CoroutineResults as Results
import com.cyletec.ErrorReporter2 as Fail

import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ViewStateUpdateContinuation(val viewModel: RouteViewModel, completion: Continuation<Any?>) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var resumeLabel: Int = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return ViewStateUpdateContinuation(viewModel, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<Any?>) as ViewStateUpdateContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        val model = viewModel
        val state = model.viewState
        val suspended = COROUTINE_SUSPENDED
        val label = resumeLabel
        if (label != 0 && label != 1) {
            Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (label == 0) {
            // A failure passed in at the start is thrown here, outside the try, so it does not
            // become an Error state.
            Results.throwOnFailure(resumeValue)
        }
        // Loading is shown, the route is loaded on the IO dispatcher, then Success is shown. Any
        // Exception from the load becomes an Error state instead of being thrown.
        return try {
            if (label == 1) {
                Results.throwOnFailure(resumeValue)
            } else {
                state.update(ViewState.Loading(false))
                val repository = model.repository
                val routeId = model.routeId
                resumeLabel = 1
                if (Coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, CommuteBlock(repository, routeId, null, 18), this) === suspended) {
                    return suspended
                }
            }
            state.update(ViewState.Success)
            Unit
        } catch (e: Exception) {
            e.message
            state.update(ViewState.Error(ErrorFactory.fromThrowable(e), false, 6))
            Unit
        }
    }
}
