package com.cyletec

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Moves the offset towards [target]: far away it jumps one snapping step and animates the rest,
 * close by it applies the whole delta at once. Repeats as long as a scroll step asks to continue.
 */
internal suspend fun offsetSettle(
    scrollScope: ScrollingScope,
    target: Ref.FloatRef,
    offsetStateAnimation: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    autoScrollDelta: Ref.ObjectRef<AutoScrollDelta>,
    snappingPoint: Float,
    scope: OffsetInput,
    scrollSnappingDelta: Float,
    scrollStateAnimation: ScrollStateAnimation,
) {
    // This is a Ref because the frame callback sets it from inside the animation.
    val shouldContinue = Ref.BooleanRef()
    shouldContinue.element = true

    while (shouldContinue.element) {
        // Reset on each pass. Only an interrupt or scrollContinuously sets it to true again.
        shouldContinue.element = false

        // Offset delta required to move between the current offset and the target offset
        val offsetDelta = target.element - offsetStateAnimation.element.value

        // Example: offsetDelta 250 and snappingPoint 100 cause a jump of 100, and the remaining
        // 150 is animated.
        if (!autoScrollDelta.element.shouldApplyImmediately && !(abs(offsetDelta) < snappingPoint)) {
            // Jump one snapping step towards the target
            val autoScrollInstantDelta = sign(offsetDelta) * snappingPoint
            scope.offsetUpdate(scrollScope, autoScrollInstantDelta)

            val previousAnimation = offsetStateAnimation.element
            // The jump is stored in the state, so the animation starts from the value after the
            // jump.
            offsetStateAnimation.element = previousAnimation.copy(value = previousAnimation.value + autoScrollInstantDelta)

            // Animation duration grows with the remaining distance, capped at 100 ms
            val offsetAnimationDuration =
                (abs(target.element - offsetStateAnimation.element.value) / scrollSnappingDelta).roundToInt().coerceAtMost(100)

            val animation = offsetStateAnimation.element
            val targetValue = target.element
            val onAnimationFrame: AnimationScope<Float, AnimationVector1D>.() -> Unit = {
                if (scope.shouldInterrupt(autoScrollDelta, target, scrollStateAnimation)) {
                    shouldContinue.element = true
                    cancelAnimation()
                }
            }
            val lastValue = Ref.FloatRef()
            // Starting from the current value makes the first frame report only its own movement.
            lastValue.element = animation.value

            animation.animateTo(
                targetValue = targetValue,
                animationSpec = tween(durationMillis = offsetAnimationDuration, easing = nh2.b),
                sequentialAnimation = true,
            ) {
                // Apply only the change since the previous frame
                scope.offsetUpdate(scrollScope, value - lastValue.element)
                lastValue.element = value
                onAnimationFrame()
            }

            // After an interrupt the loop repeats directly. Otherwise the wait is shortened by the
            // animation time, for example 50 - 30 = 20 ms.
            if (!shouldContinue.element) {
                shouldContinue.element = scope.scrollContinuously(
                    autoScrollDelta,
                    target,
                    scrollStateAnimation,
                    offsetStateAnimation,
                    50L - offsetAnimationDuration,
                )
            }
        } else {
            // When the offset is close to the target, or an immediate update is requested, the
            // whole delta is applied in one step.
            scope.offsetUpdate(scrollScope, offsetDelta)
            shouldContinue.element = scope.scrollContinuously(
                autoScrollDelta,
                target,
                scrollStateAnimation,
                offsetStateAnimation,
                50L,
            )
        }
    }
}
