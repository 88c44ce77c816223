/*
 * Builds a suspend block, run on an OffsetInput, that flings using the velocity component matching
 * the holder's orientation and writes what the fling returns into that same component of the
 * target's value.
 */
package com.cyletec

// Flings along the holder's orientation and stores the remaining velocity in the target.
fun LayoutStateHolder.animateOffset(
            target: AnimatableTarget,
            velocity: FlingVelocity,
        ): suspend OffsetInput.() -> Unit = {
            val flingScope = FlingScope(this@animateOffset, this)
            val previous = target.value
            val initialVelocity = applyDirection(
                if (orientation == ScrollOrientation.Horizontal) velocity.x else velocity.y,
            )
            val remaining = applyDirection(flingHandler.fling(flingScope, initialVelocity))
            target.value = if (orientation == ScrollOrientation.Horizontal) {
                // Only the orientation's axis is replaced; copy keeps the previous value's other
                // component as it was.
                previous.copy(x = remaining)
            } else {
                previous.copy(y = remaining)
            }
        }
