/*
 * Runs a frame-driven animation that stops once the velocity magnitude drops below 0.01. animate
 * marks the instance running and takes a scale from the coroutine context's MOTION_SCALE element,
 * or 1.0 if that element is absent. On each frame it passes itself, the scale and cl to
 * StepFrameCallback, then calls r7. The finally block resets startTime, currentValue and running,
 * even on cancellation.
 */
package com.cyletec

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class Animatable3(bn1: MapState) {
    val converter: VectorizedSpec = bn1.vectorize(VectorConverters.FLOAT)
    var startTime: Long = Long.MIN_VALUE
    var currentValue: FloatVector = ZERO
    var running = false
    var velocity: Float = 0f

    suspend fun animate(
        cl: CaseLambda,
        r7: ClosureCallback,
    ) {
        if (running) {
            Checks.illegalState("animateToZero called while previous animation is running")
        }
        val motionScale = coroutineContext[ContextKeys.MOTION_SCALE] as MotionScale?
        val scale = motionScale?.scaleFactor() ?: 1.0f
        running = true
        try {
            // Step frame by frame until the velocity has decayed or motion is disabled
            do {
                if (abs(velocity) < 0.01f) break
                FrameClocks.of(coroutineContext).awaitFrame(StepFrameCallback(this, scale, cl))
                r7.invoke()
            } while (scale != 0.0f)
            if (abs(velocity) != 0.0f) {
                FrameClocks.of(coroutineContext).awaitFrame(FrameLambda(5, this, cl))
                r7.invoke()
            }
        } finally {
            startTime = Long.MIN_VALUE
            currentValue = ZERO
            running = false
        }
    }

    companion object {
        @JvmField
        val ZERO: FloatVector = FloatVector(0.0f)
    }
}
