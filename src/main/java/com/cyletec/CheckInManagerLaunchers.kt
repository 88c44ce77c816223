/*
 * Observes check-in state as a resumable coroutine body with two modes chosen by kind. Kind 0
 * first checks owner.readiness and, if it is not ready, waits for the first value from a
 * SignalFlow over its signal; it then collects owner.state.events into a CheckInEventCollector.
 * Kind 1 collects owner.session.changes straight away. In both modes, once collection returns,
 * ErrorReporter2.report() is called and the body finishes with null. label holds the resume point,
 * and invoke always starts a fresh instance through create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package com.cyletec

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class CheckInReadyObserverCoroutine(
    @JvmField val owner: CheckInManager,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point. Kind 0 uses 0 (start), 1 (waiting for the ready signal) and 2 (collecting
     * events); kind 1 uses 0 (start) and 1 (collecting changes).
     */
    @JvmField
    var label: Int = 0

    /**
     * The value argument is ignored: only owner and kind carry over, and the new instance starts
     * at label 0.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (kind) {
            0 -> CheckInReadyObserverCoroutine(owner, completion, 0)
            else -> CheckInReadyObserverCoroutine(owner, completion, 1)
        }
    }

    /**
     * Both branches do the same thing. The casts throw ClassCastException for a non-CoroutineScope
     * scope or a non-Continuation completion, and a fresh instance then runs with Unit.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = Unit
        val typedScope = scope as CoroutineScope
        val typedCompletion = completion as Continuation<Any?>
        return when (kind) {
            0 -> (create(typedScope, typedCompletion) as CheckInReadyObserverCoroutine).invokeSuspend(unit)
            else -> (create(typedScope, typedCompletion) as CheckInReadyObserverCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        jg0.throwOnFailure(result)
                        val readiness = owner.readiness
                        // Waits for the ready signal before collecting events
                        if (!readiness.isReady) {
                            val signal = readiness.signal
                            val signalFlow = SignalFlow(signal)
                            label = 1
                            // Returning COROUTINE_SUSPENDED with label 1 set means the next resume
                            // enters case 1 and then falls through to the collection below.
                            if (FlowAwait.awaitFirst(signalFlow, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // After the signal arrives, this case only checks the resumed result before
                    // going on to collect events.
                    1 -> jg0.throwOnFailure(result)
                    2 -> {
                        jg0.throwOnFailure(result)
                        // This is reached on resume only when collection had suspended; otherwise
                        // the report after the collect call runs instead.
                        ErrorReporter2.report()
                        return null
                    }
                    else -> {
                        // Any label other than 0, 1 or 2 is rejected here for kind 0.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached both when readiness was already true (label still 0) and after the
                // signal. Setting label 2 before collecting makes a suspended collect resume in
                // case 2.
                val events = owner.state.events
                val collector = CheckInEventCollector(owner, 0)
                label = 2
                if (events.upstream.collect(collector, this) === suspended) {
                    return suspended
                }
                ErrorReporter2.report()
                null
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                // Kind 1 has no readiness wait, so its only possible suspension is the changes
                // collection.
                when (label) {
                    0 -> {
                        jg0.throwOnFailure(result)
                        val changes = owner.session.changes
                        val collector = CheckInEventCollector(owner, 1)
                        label = 1
                        if (changes.upstream.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> jg0.throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached either directly after a non-suspending collect or on resume at label 1.
                ErrorReporter2.report()
                null
            }
        }
    }
}
