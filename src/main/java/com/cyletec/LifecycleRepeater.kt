/*
 * Feeds the values of a lifecycle-bound flow to block, as a coroutine state machine whose behavior
 * is fixed by mode. Modes 0, 1 and 2 wrap the flow with FlowHelper.withLifecycle at RESUMED or
 * STARTED and pass every value through a BlockCollector tagged with the mode. Any other mode takes
 * only the first value of the RESUMED-bound flow and calls block once with it, but only when that
 * value is non-null. resumeState records progress: 0 is not started, 1 is waiting on collect or
 * firstOrNull, and 2 is waiting on block in the first-value mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.cyletec

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] against [owner] bound to the lifecycle of [lifecycleOwner];
 * [mode] picks the lifecycle state and whether every value or only the
 * first one is handled.
 */
class LifecycleRepeater(
    private val owner: Flow<Any?>,
    private val lifecycleOwner: LifecycleOwner,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    completion: Continuation<Any?>?,
    private val mode: Int,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Shared by both paths. runRepeated uses only 0 and 1, while the first-value path also uses 2.
     */
    private var resumeState: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        // mode is copied into the new instance so it takes the same branch.
        return LifecycleRepeater(
            owner = owner,
            lifecycleOwner = lifecycleOwner,
            block = block,
            completion = completion as Continuation<Any?>,
            mode = mode,
        )
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as LifecycleRepeater).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        // mode never changes within an instance, so every resume takes the same branch as the
        // first call.
        return when (mode) {
            0 -> runRepeated(
                result,
                suspended,
                State.RESUMED,
                0,
            )
            // Modes 1 and 2 use the same lifecycle state; only the tag given to BlockCollector
            // differs.
            1 -> runRepeated(
                result,
                suspended,
                State.STARTED,
                1,
            )
            2 -> runRepeated(
                result,
                suspended,
                State.STARTED,
                2,
            )
            else -> {
                when (resumeState) {
                    0 -> {
                        result.throwOnFailure()
                        val flow = FlowHelper.withLifecycle(
                            owner,
                            lifecycleOwner.lifecycle,
                            State.RESUMED,
                        )
                        // Set before calling firstOrNull so that, if it suspends, the resume lands
                        // in state 1 with the first value as its result.
                        resumeState = 1
                        val out =
                            FlowTerminals.firstOrNull(flow, this)
                        if (out === suspended) {
                            suspended
                        } else {
                            // firstOrNull returned directly, so the value is handled without
                            // suspending.
                            finishDefault(out, suspended)
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        // getOrNull returns the value that firstOrNull produced. A null, from an
                        // empty flow or a null first value, ends the coroutine without calling
                        // block.
                        finishDefault(result.getOrNull(), suspended)
                    }
                    2 -> {
                        result.throwOnFailure()
                        // block has already run; its result is discarded and the coroutine returns
                        // Unit.
                        Unit
                    }
                    else -> {
                        Logger5.throwIllegalState(
                            "call to 'resume' before 'invoke' " +
                                "with coroutine",
                        )
                        null
                    }
                }
            }
        }
    }

    /**
     * Drives the collect-all modes: state 0 starts collect, and state 1 resumes after collect has
     * finished. It returns Unit on completion or the suspension marker while collect is pending.
     */
    private fun runRepeated(
        result: Result<Any?>,
        suspended: Any,
        state: State,
        tag: Int,
    ): Any? {
        return when (resumeState) {
            0 -> {
                result.throwOnFailure()
                val flow = FlowHelper.withLifecycle(
                    owner,
                    lifecycleOwner.lifecycle,
                    state,
                )
                // The collector is given block and the mode's tag, and every value the flow emits
                // goes to it.
                val collector = BlockCollector(tag, block)
                resumeState = 1
                // Under Flow semantics, collect returns only after the flow finishes. Until then,
                // this coroutine stays suspended.
                if (flow.collect(collector, this) === suspended) {
                    suspended
                } else {
                    Unit
                }
            }
            1 -> {
                result.throwOnFailure()
                Unit
            }
            else -> {
                Logger5.throwIllegalState(
                    "call to 'resume' before 'invoke' " +
                        "with coroutine",
                )
                null
            }
        }
    }

    /**
     * Completes the first-value mode; a null value means there is nothing to handle. Otherwise
     * resumeState moves to 2 before block runs, so a suspension inside block resumes into the
     * branch that only returns Unit.
     */
    private fun finishDefault(value: Any?, suspended: Any): Any? {
        if (value == null) {
            return Unit
        }
        resumeState = 2
        return if (
            block.invoke(
                value,
                this,
            ) === suspended
        ) {
            suspended
        } else {
            Unit
        }
    }
}
