/*
 * Runs a decay fling through animateForFloat, then checks the offset fraction the state is left
 * with. If that fraction is nonzero but below 0.001 in magnitude, the state scrolls to zero offset
 * on its current index, first launching a SnapScrollBlock when an animation is still running.
 */
package com.cyletec

import kotlin.math.abs
import kotlinx.coroutines.launch

class DecayFlingBehavior(
    val animationSpec: ScrollOffsetNode,
    val scrollState: FlingBehaviorImpl,
) : FlingHandler {
    override suspend fun performFling(decay: FlingDecay, initialVelocity: Float): Float {
        val remaining = (animationSpec.animateForFloat(decay, initialVelocity, FlingStepCallback(3, this, decay)) as Number).toFloat()
        val state = scrollState
        // For example, 0.0005 takes the snap branch, while 0 or 0.002 leaves the state untouched.
        if (state.offsetFraction() == 0f || !(abs(state.offsetFraction()) < 0.001)) {
            state.offsetFraction()
        } else {
            // a negligible leftover offset settles on the current index
            val index = state.currentIndex()
            if (state.animationState.isAnimating()) {
                ((state.layoutState as ValueHolder).value as ScrollEnvironment).scope.launch(block = SnapScrollBlock(state, null, 2))
            }
            state.scrollTo(0f, index, false)
        }
        // The value comes from the animation alone; the snap does not change it.
        return remaining
    }
}
