/*
 * Moves a dragged value onto the anchor position picked for a threshold, by a fling's decay when
 * that reaches it, else by animateToValue; velocity left when the decay stops there goes into
 * remainingVelocity.
 */
package com.cyletec

import kotlin.jvm.internal.Ref

private suspend fun AnimatedValue.animateSampledValue(
    animationState: AnchoredDragState,
    sampledVelocity: Float,
    anims: DragAnchors,
    positionalThreshold: Any?,
    remainingVelocity: Ref.FloatRef
) {
    val targetValue = anims.getPositionOf(positionalThreshold)
    // A NaN position means no target; nothing moves and remainingVelocity is left as is.
    if (targetValue.isNaN()) return

    val decayAnimationSpec = animationState.decayAnimationSpec

    // A NaN offset is treated as starting from 0.
    var previousValue = animationState.offsetState.value.let {
        if (it.isNaN()) {
            0f
        } else {
            it
        }
    }

    if (previousValue != targetValue) {
        // Decay is tried only for a nonzero velocity toward the target; from 0 toward 100,
        // velocity -300 makes the product negative and goes to animateToValue.
        if (!(sampledVelocity * (targetValue - previousValue) < 0) &&
            (sampledVelocity != 0f)
        ) {
            val decayOffset = decayAnimationSpec.projectTarget(previousValue, sampledVelocity)
            // From 0 toward 100 at velocity 500, a projected end of 150 passes 100, so the fling
            // alone reaches the target.
            val adjustedDecay = if (sampledVelocity > 0) {
                decayOffset >= targetValue
            } else decayOffset <= targetValue

            if (adjustedDecay) {
                floatAnimationState(previousValue, sampledVelocity).animateDecay(decayAnimationSpec, false) {
                    val reached = if (sampledVelocity > 0) value >= targetValue else value <= targetValue
                    // Once the decay reaches or passes the target, the value is held at the target
                    // and the velocity at that point is handed back.
                    if (!reached) {
                        this@animateSampledValue.dragTo(value, velocity)
                        previousValue = value
                    } else if (previousValue != targetValue) {
                        // Only the first frame at or past the target clamps; previousValue then
                        // equals targetValue and later frames do nothing.
                        this@animateSampledValue.dragTo(targetValue, velocity)
                        previousValue = targetValue
                        remainingVelocity.element = velocity
                    }
                }
            } else {
                animateToValue(
                    animationState,
                    sampledVelocity,
                    this,
                    anims,
                    positionalThreshold
                )
                remainingVelocity.element = 0f
            }
        } else {
            animateToValue(
                animationState,
                sampledVelocity,
                this,
                anims,
                positionalThreshold
            )
            remainingVelocity.element = 0f
        }
    }
}
