/*
 * Describes a placement-animation node as a value. getState creates a fresh AnimatedPlacementNode
 * from the stored parameters, and setState copies the same parameters onto an existing node so it
 * can be updated instead of rebuilt. equals and hashCode decide whether two elements count as the
 * same.
 */
package com.cyletec

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal class NodeElement<S>(
    private val owner: TransitionState<S>,
    private val leadingSpec: StateKey<IntOffset>?,
    private val trailingSpec: StateKey<IntSize>?,
    private val centerSpec: StateKey<Size>?,
    private val motion: MotionSpec<S>,
    private val scrollLayout: ScrollLayout<S>,
    private val direction: Function0<S>,
    private val pinned: PinnedState
) :
    StatefulModel<MotionNode<S, IntOffset>>() {
    override fun getState(): MotionNode<S, IntOffset> {
        val hs = AnimatedPlacementNode(
            owner,
            leadingSpec, trailingSpec, centerSpec, motion, scrollLayout,
            direction,
            pinned
        )
        return hs
    }

    override fun setState(fz: MotionNode<S, IntOffset>) {
        // The cast needs a node produced as an AnimatedPlacementNode; any other MotionNode
        // implementation throws here.
        val ut = fz as AnimatedPlacementNode<S, IntOffset>
        ut.transition = owner
        ut.offsetAnimation = leadingSpec
        ut.sizeAnimation = trailingSpec
        ut.lookaheadAnimation = centerSpec
        ut.enterExitSpec = motion
        ut.lookaheadState = scrollLayout
        ut.shouldAnimate = direction
        ut.params = pinned
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        // In Kotlin, hashCode on a null value gives 0, so absent specs still take part in the
        // hash.
        result = 31 * result + leadingSpec.hashCode()
        result = 31 * result + trailingSpec.hashCode()
        result = 31 * result + centerSpec.hashCode()
        // Only the data fields of motion and scrollLayout feed the hash, while equals compares the
        // whole objects.
        result = 31 * result + motion.data.hashCode()
        result = 31 * result + scrollLayout.data.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + pinned.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other is NodeElement<*>) {
            // owner and direction are compared by identity, so two different lambda instances with
            // the same body make the elements unequal.
            if (other.owner === owner &&
                other.leadingSpec == leadingSpec &&
                other.trailingSpec == trailingSpec &&
                other.centerSpec == centerSpec &&
                other.motion == motion &&
                other.scrollLayout == scrollLayout &&
                other.direction === direction &&
                other.pinned == pinned
            )
                return true
        }
        return false
    }
}
