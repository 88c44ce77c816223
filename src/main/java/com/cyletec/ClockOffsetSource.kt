/*
 * Forwards scroll and fling left over after nested scrolling to an AnimationDispatcher, but only
 * while enabled is true. handlePostFling is a suspend state machine: label 0 is the first entry
 * and label 1 is the resume after performFling suspended. Between the two, the available velocity
 * is kept in the continuation. Both paths report as consumed the available velocity minus what
 * performFling returned. handlePostScroll maps the remaining offset to one axis, reverses it if
 * needed, dispatches it and maps the consumed part back; it returns 0 when disabled or while a
 * scroll is already in progress.
 */
package com.cyletec
import com.cyletec.CoroutineResults as ResultChecks

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ClockOffsetSource(
    @JvmField val controller: AnimationDispatcher,
    @JvmField var enabled: Boolean
) : ScrollConnection {

    override fun handlePostFling(l: Long, k: Long, dk: CoroutineContinuation?): Any? {
        val continuation: PostFlingContinuation
        // A continuation of this type with the sign bit set in label is being resumed, and
        // clearing the bit restores its real state; any other caller gets a fresh continuation
        // wrapping its own.
        if (dk is PostFlingContinuation && (dk.label and Int.MIN_VALUE) != 0) {
            continuation = dk
            continuation.label = dk.label - Int.MIN_VALUE
        } else {
            continuation = PostFlingContinuation(this, dk as ContinuationImplBase?)
        }
        var result = continuation.result
        val suspended = COROUTINE_SUSPENDED
        val label = continuation.label
        var available = k
        var velocity: Long
        if (label != 0) {
            if (label != 1) {
                ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Restores the available velocity saved before suspending, since the local value does
            // not survive the suspend.
            available = continuation.savedVelocity
            ResultChecks.throwOnFailure(result)
            velocity = (result as VelocityValue).packed
            velocity = VelocityValue.minus(available, velocity)
        } else {
            ResultChecks.throwOnFailure(result)
            val enabled = this.enabled
            velocity = 0L
            // When enabled but already flinging, velocity stays 0 before the subtraction, so
            // nothing from a fling is taken off the available velocity; when disabled, 0 is
            // returned.
            if (enabled) {
                val controller = this.controller
                if (!controller.isFlinging) {
                    // Saved together with label 1 before the call, so a resume lands in the label
                    // 1 branch with the value it needs.
                    continuation.savedVelocity = available
                    continuation.label = 1
                    result = controller.performFling(available, continuation)
                    if (result === suspended) {
                        return suspended
                    }
                    velocity = (result as VelocityValue).packed
                }
                velocity = VelocityValue.minus(available, velocity)
            }
        }
        return VelocityValue(velocity)
    }

    override fun handlePostScroll(i: Int, l: Long, l1: Long): Long {
        if (enabled) {
            val controller = this.controller
            if (!controller.scrollState.isScrollInProgress()) {
                return controller.toOffset(controller.reverseIfNeeded(controller.scrollState.dispatchRawDelta(controller.reverseIfNeeded(controller.toAxisValue(l1)))))
            }
        }
        return 0L
    }
}
