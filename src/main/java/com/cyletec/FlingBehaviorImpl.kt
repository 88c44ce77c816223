/*
 * Runs a fling in two stages: flingSpec turns the initial velocity into a target offset, then
 * approach moves towards it with decaySpec when a free decay would travel at least that far, and
 * with a threshold-driven target animation otherwise. The fling runs inside the durationScale
 * context element, and the remaining-offset callback is sent 0 after the approach returns.
 * performFling hands back the final state value, or 0 when the target offset was 0.
 */
package com.cyletec

import kotlin.math.abs

import kotlinx.coroutines.withContext

internal class FlingBehaviorImpl(
    val flingSpec: ed6,
    val decaySpec: FlingDecay,
    val velocityThreshold: FloatProvider,
) : ma3 {
    val durationScale: DurationScale = defaultDurationScale

    /** Runs the approach animation towards [offset]; without offset or velocity there is nothing to approach. */
    suspend fun FlingScope.approach(offset: Float, velocity: Float, onUpdate: RemainingOffsetCallback) =
        if (abs(offset) == 0f || abs(velocity) == 0f) {
            approachState(offset, velocity)
        } else {
            // decay when its own target reaches the offset, else animate towards the target
            val animation = if (abs(decayTarget(decaySpec, 0f, velocity)) >= abs(offset)) {
                // For example, a decay target of 300 against an offset of 200 picks this branch,
                // while an offset of 500 picks TargetApproach.
                DecayApproach(decaySpec)
            } else {
                TargetApproach(velocityThreshold)
            }
            animation.animate(this, offset, velocity, onUpdate).state
        }

    /**
     * Delegates to performFling with a callback that ignores remaining-offset updates.
     */
    override suspend fun ScaleController.a(initialVelocity: Float): Float =
        performFling(initialVelocity) {}

    suspend fun FlingScope.fling(initialVelocity: Float, onRemainingOffsetUpdate: (Float) -> Unit) =
        withContext(durationScale) {
            val offset = flingSpec.targetOffset(initialVelocity)
            ApproachResult(offset, approach(offset, initialVelocity, RemainingOffsetCallback(onRemainingOffsetUpdate)))
        }.also { onRemainingOffsetUpdate(0f) }

    suspend fun FlingScope.performFling(initialVelocity: Float, onRemainingOffsetUpdate: (Float) -> Unit): Float {
        val result = fling(initialVelocity, onRemainingOffsetUpdate)
        // A zero target offset yields 0 even if the approach state holds another value.
        return if (result.offset != 0f) result.state.value else 0f
    }

    override fun equals(other: Any?): Boolean {
        if (other is FlingBehaviorImpl) {
            if (other.velocityThreshold == velocityThreshold && other.decaySpec == decaySpec) {
                // flingSpec is compared by identity and the other two by equals; hashCode still
                // agrees, since identical objects share a hash.
                return other.flingSpec === flingSpec
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = velocityThreshold.hashCode()
        result = 31 * result + decaySpec.hashCode()
        result = 31 * result + flingSpec.hashCode()
        return result
    }
}
