/*
 * Runs one animation on a ValueTracker as a one-argument suspend lambda. On first entry it sets
 * the tracker's velocity from initialVelocity through the converter, publishes the target and
 * marks the tracker running. It then builds a fresh AnimationValue from the tracker's current
 * state and hands it, with the plan, the start time and a block, to AnimationSpecRunner. When the
 * run ends, a shared BooleanRef picks BoundReached or Finished, and that reason is returned with
 * the state in a TaggedResult. ValueTracker.endAnimation is called on a normal end and on any
 * CancellationException caught here, and the cancellation is then rethrown.
 */
package com.cyletec
import com.cyletec.CoroutineResults as ResultChecks

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class TimedCallCoroutine(
    @JvmField val tracker: ValueTracker,
    @JvmField val initialVelocity: Any?,
    @JvmField val animation: AnimationPlan,
    @JvmField val startTime: Long,
    dk: CoroutineContinuation?
) : SuspendLambda(1, dk), Invokable1 {
    /**
     * Kept across the suspension, so the resume returns the same state that was handed to the
     * runner.
     */
    @JvmField
    var animationState: AnimationValue? = null

    /**
     * Passed to the block; an element of true is read after the run as BoundReached, and false as
     * Finished.
     */
    @JvmField
    var boundReached: BooleanRef? = null

    @JvmField
    var label = 0

    override fun create(dk: CoroutineContinuation?): CoroutineContinuation {
        return TimedCallCoroutine(tracker, initialVelocity, animation, startTime, dk)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as CoroutineContinuation?) as TimedCallCoroutine).invokeSuspend(In.INSTANCE)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val animation = this.animation
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val tracker = this.tracker
        var boundRef: BooleanRef? = null
        var state: AnimationValue? = null
        if (label != 0) {
            if (label != 1) {
                ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resuming after the runner suspended: the two objects built on first entry are
            // restored, and a cancellation delivered here still ends the animation before it
            // propagates.
            boundRef = this.boundReached
            state = this.animationState
            try {
                ResultChecks.throwOnFailure(obj)
            } catch (e: CancellationException) {
                ValueTracker.endAnimation(tracker)
                throw e
            }
        } else {
            ResultChecks.throwOnFailure(obj)
            try {
                // The velocity is set before running is flagged, so the state snapshot below
                // already carries it.
                tracker.state.velocityVector =
                    (tracker.converter.toVector as Invokable1).invoke(this.initialVelocity) as VectorValue
                val target = animation.targetValue
                (tracker.targetValueState as MutableValueState).value = target
                val runningState = tracker.runningState
                (runningState as MutableValueState).value = true
                val current = tracker.state
                val value = (current.valueState as MutableValueState).value
                val velocity = VectorCopies.copy(current.velocityVector)
                val lastFrameTimeNanos = current.lastFrameTimeNanos
                val isRunning = current.isRunning
                // Built from the tracker's values after the target and the running flag were set.
                state = AnimationValue(current.converter, value, velocity, lastFrameTimeNanos, Long.MIN_VALUE, isRunning)
                boundRef = BooleanRef()
                val startTime = this.startTime
                val block = CaseLambda(tracker, state, boundRef, 0)
                this.animationState = state
                this.boundReached = boundRef
                // The label and both fields are stored before the call, so a resume can continue
                // after it.
                this.label = 1
                if (AnimationSpecRunner.runAnimation(state, animation, startTime, block, this) === suspended) {
                    return suspended
                }
            } catch (e: CancellationException) {
                ValueTracker.endAnimation(tracker)
                throw e
            }
        }
        try {
            val reason = if (boundRef!!.element) EndReason.BoundReached else EndReason.Finished
            ValueTracker.endAnimation(tracker)
            return TaggedResult(4, state, reason, false)
        } catch (e: CancellationException) {
            ValueTracker.endAnimation(tracker)
            throw e
        }
    }
}
