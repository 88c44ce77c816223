/*
 * Keeps a running float total of what a suspending adapter returns for each input. When the
 * adapter suspends, accumulate returns at once, and its frame later resumes at label 1 so that the
 * delivered result is added.
 */
package com.cyletec

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FloatAccumulator(@JvmField val index: Int, @JvmField val adapter: bg0) {
    @JvmField
    var total: Float = 0.0f

    // Adds the value returned by [adapter] for [value] to [total]; may suspend.
    fun accumulate(value: Float, continuation: Continuation<Any?>): Any? {
        // A frame of this class whose label has the sign bit set is reused, with that bit cleared;
        // any other continuation is wrapped in a new frame.
        val frame = run {
            if (continuation is AccumulateContinuation) {
                val label = continuation.label
                if ((label and Int.MIN_VALUE) != 0) {
                    continuation.label = label - Int.MIN_VALUE
                    return@run continuation
                }
            }
            AccumulateContinuation(this, continuation)
        }
        var result = frame.result
        val suspended = COROUTINE_SUSPENDED
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                ExceptionThrows.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            jg0.throwOnFailure(result)
        } else {
            jg0.throwOnFailure(result)
            frame.label = 1
            result = adapter.invoke(value, frame)
            if (result === suspended) {
                return suspended
            }
        }
        // The adapter may return any Number: with total 1.5 and a result of 2, total becomes 3.5.
        val floatValue = (result as Number).toFloat()
        this.total += floatValue
        return Unit
    }
}
