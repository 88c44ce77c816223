/*
 * A three-argument suspend lambda: f creates a fresh instance carrying the state holder and a
 * timeout taken from DispatchingCallable.a, then runs it. When node.u is set and node.q is
 * non-null, it passes a c0 block built from these values to ScopeHelpers.f and waits on it; in
 * every other case it finishes at once.
 */
package com.cyletec

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class RefreshOnChangeLambda(
    val node: InitBlock,
    continuation: Continuation<Any?>?
) :
    SuspendLambda(3, continuation), ss3 {
    var label: Int = 0
    /**
     * Filled by f before invokeSuspend runs, on a new instance per call, so separate calls never
     * share them.
     */
    var state: StateFlowHolder? = null
    var timeoutMillis: Long = 0

    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        val lambda = RefreshOnChangeLambda(node, p3 as Continuation<Any?>?)
        lambda.state = p1 as StateFlowHolder?
        lambda.timeoutMillis = (p2 as DispatchingCallable).a
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                jg0.throwOnFailure(result)
                val currentState = state
                val currentTimeout = timeoutMillis
                val node = node
                if (node.u) {
                    // Set before the call so that a resume after suspension lands in branch 1,
                    // which only rethrows a failure.
                    label = 1
                    val source = node.q
                    if (source != null &&
                        ScopeHelpers.f(c0(currentState, currentTimeout, source, node, null), this)
                        == COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached when node.u is false, node.q is null, or ScopeHelpers.f returned without
                // suspending.
                return Unit
            }
            1 -> {
                jg0.throwOnFailure(result)
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
