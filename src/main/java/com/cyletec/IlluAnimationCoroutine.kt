/*
 * A two-argument suspend lambda that, in either variant, switches to BackgroundDispatcher and runs
 * a SwitchingBlock over the view and item state. It completes with Unit, or suspends until that
 * block ends. create builds a fresh instance for each start, carrying the view, the state and the
 * variant, and invoke starts that instance at once with a Unit result. invokeSuspend tracks its
 * place in label: 0 before the context switch and 1 while waiting on it. Any other label is
 * reported as an illegal state and yields null. The value returned by runWithContext is never
 * passed on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.cyletec

import ch.sbb.mobile.android.vnext.featureeasyride.views.opengl.AnimatedIlluView
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import com.cyletec.CoroutineResults as ResultChecks

class IlluAnimationCoroutine(
    @JvmField val view: AnimatedIlluView,
    @JvmField val state: ItemState,
    dk: CoroutineContinuation?,
    @JvmField val variant: Int
) : SuspendLambda(2, dk), Invokable2 {
    /**
     * 0 before the background call starts and 1 once it has been issued; it is set before
     * runWithContext so that a later resume takes the label 1 branch.
     */
    @JvmField
    var label = 0

    override fun create(value: Any?, dk: CoroutineContinuation?): CoroutineContinuation {
        val variant = this.variant
        val state = this.state
        val view = this.view
        when (variant) {
            // Any variant other than 0 becomes 1, and both variants do the same work.
            0 -> return IlluAnimationCoroutine(view, state, dk, 0)
            else -> return IlluAnimationCoroutine(view, state, dk, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = In.INSTANCE
        // The scope only fits the lambda's argument shape; create ignores it and invokeSuspend
        // never reads it.
        val scope = p1 as TaskScope?
        val dk = p2 as CoroutineContinuation?
        when (variant) {
            0 -> return (create(scope, dk) as IlluAnimationCoroutine).invokeSuspend(Result.success(unit))
            else -> return (create(scope, dk) as IlluAnimationCoroutine).invokeSuspend(Result.success(unit))
        }
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val variant = this.variant
        val state = this.state
        val view = this.view
        var result: Any? = In.INSTANCE
        when (variant) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(obj)
                    } else {
                        ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(obj)
                    this.label = 1
                    val outcome = CoroutineBuilders.runWithContext(BackgroundDispatcher.instance, SwitchingBlock(state, view, null, 4), this)
                    // Yields suspended only if runWithContext suspended; otherwise result stays
                    // Unit, whatever the block produced.
                    if ((if (outcome !== suspended) result else outcome) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(obj)
                    } else {
                        ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(obj)
                    this.label = 1
                    val outcome = CoroutineBuilders.runWithContext(BackgroundDispatcher.instance, SwitchingBlock(state, view, null, 4), this)
                    if ((if (outcome !== suspended) result else outcome) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
