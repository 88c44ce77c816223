/*
 * Runs a suspending pointer-input gesture that finds a drag start, optionally after touch slop,
 * then follows that pointer until it lifts or is cancelled. snapContext decides whether to wait
 * for slop. When it says no, the first down is consumed and becomes the drag start with a zero
 * over-slop offset. onDrag then receives the start, the velocity tracker and the owner's channel
 * get a first sample, and each later movement goes to isEnabled. The gesture ends with onTarget
 * when the pointer lifts, or onEnd when the pointer is lost or consumed elsewhere. Offsets are
 * Longs packing two float bit patterns, x in the high 32 bits and y in the low 32.
 */
package com.cyletec

import kotlin.math.abs
import kotlin.math.sign

class SnapFlingCoroutine(
    val snapContext: StateAction,
    val orientation: Orientation?,
    val onDrag: ViewModelScopeProvider,
    val isEnabled: ViewStateCombiner,
    val onEnd: StateAction,
    val onTarget: Function3<Any?, Any?, Any?, Any?>,
) : suspend (GesturePointerScope) -> Unit {
    override suspend fun invoke(scope: GesturePointerScope) {
        // The Initial pass sees the down before children do, so it can be consumed before they
        // react when no slop is awaited.
        val initialDown = FirstDownDetector.awaitFirstDown(scope, false, PointerPass.Initial)
        val awaitTouchSlop = snapContext.invoke() as Boolean
        if (!awaitTouchSlop) {
            initialDown.consume()
        }
        val down = FirstDownDetector.awaitFirstDown(scope, false)
        // Stays zero unless slop is crossed, so a drag started without slop reports a zero offset.
        var overSlop = 0L
        var drag: PointerChange?
        if (awaitTouchSlop) {
            // Waits until the pointer has moved past the touch slop; when the tracked pointer lifts,
            // another pressed pointer takes over.
            do {
                drag = null
                val pointerId = down.id
                val pointerType = down.type
                if (!DragDetection.isPointerUp(scope.node.currentEvent, pointerId)) {
                    val configuration = scope.viewConfiguration()
                    // pointer type 2 uses a scaled touch slop
                    val touchSlop = if (pointerType == 2) {
                        configuration.touchSlop() * DragDetection.mouseSlopFactor
                    } else {
                        configuration.touchSlop()
                    }
                    var pointer = pointerId
                    val slopTracker = TouchSlopTracker(orientation)
                    while (true) {
                        val event = scope.awaitPointerEvent(PointerPass.Main)
                        // Only the tracked pointer matters; if it vanished or another handler
                        // consumed it, slop detection stops.
                        val dragEvent = event.changes.firstOrNull { PointerIds.areEqual(it.id, pointer) }
                        if (dragEvent == null || dragEvent.isConsumed()) {
                            break
                        }
                        if (PointerChanges.changedToUp(dragEvent)) {
                            // When the tracked pointer lifts, any still-pressed pointer takes
                            // over; with none left, detection stops.
                            val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                            pointer = otherDown.id
                            continue
                        }
                        val positionDelta = PackedOffset.minus(dragEvent.position, dragEvent.previousPosition)
                        // Movement accumulates across events until the slop is crossed.
                        val totalChange = PackedOffset.plus(slopTracker.totalPositionChange, positionDelta)
                        slopTracker.totalPositionChange = totalChange
                        val axis = slopTracker.orientation
                        // Without an orientation the straight-line distance counts; with one, only
                        // the main-axis component counts.
                        val movement = if (axis == null) {
                            PackedOffset.distance(totalChange)
                        } else {
                            abs(slopTracker.mainAxis(totalChange))
                        }
                        val postSlop: PackedOffset? = if (movement >= touchSlop) {
                            val accumulated = slopTracker.totalPositionChange
                            val postSlopOffset = if (axis == null) {
                                // Removes a slop-length vector along the drag direction and keeps
                                // the excess. Example: accumulated (6,8) with slop 8 has distance
                                // 10, so (4.8,6.4) is removed and (1.2,1.6) is left.
                                val slopOffset = PackedOffset.times(
                                    touchSlop,
                                    PackedOffset.div(PackedOffset.distance(accumulated), accumulated),
                                )
                                PackedOffset.minus(slopTracker.totalPositionChange, slopOffset)
                            } else {
                                // Shrinks the main axis toward zero by the slop and keeps the
                                // cross axis. With slop 8, a main-axis value of 20 becomes 12, and
                                // -20 becomes -12.
                                val mainAxis = slopTracker.mainAxis(accumulated) -
                                    sign(slopTracker.mainAxis(slopTracker.totalPositionChange)) * touchSlop
                                val current = slopTracker.totalPositionChange
                                val crossAxis = Float.fromBits(
                                    (if (axis == Orientation.Horizontal) current and 0xffffffffL else current shr 32).toInt(),
                                )
                                if (axis == Orientation.Horizontal) {
                                    (mainAxis.toRawBits().toLong() shl 32) or (crossAxis.toRawBits().toLong() and 0xffffffffL)
                                } else {
                                    (crossAxis.toRawBits().toLong() shl 32) or (mainAxis.toRawBits().toLong() and 0xffffffffL)
                                }
                            }
                            PackedOffset(postSlopOffset)
                        } else {
                            null
                        }
                        if (postSlop == null) {
                            // While still under slop, waits for the Final pass so other handlers
                            // can claim the event first, and gives up if one did.
                            scope.awaitPointerEvent(PointerPass.Final)
                            if (dragEvent.isConsumed()) {
                                break
                            }
                        } else {
                            // The crossing event is claimed, it becomes the drag start, and its
                            // excess movement becomes the over-slop offset.
                            dragEvent.consume()
                            overSlop = postSlop.packedValue
                            if (dragEvent.isConsumed()) {
                                drag = dragEvent
                                break
                            }
                            slopTracker.totalPositionChange = 0L
                        }
                    }
                }
            } while (drag != null && !drag.isConsumed())
        } else {
            drag = initialDown
        }
        // Null means the pointer lifted, vanished or was consumed before reaching the slop.
        if (drag == null) {
            return
        }

        onDrag.invoke(drag, PackedOffset(overSlop))
        val dragAmount = overSlop
        val tracker = isEnabled.tracker as VelocityTrackerState
        val owner = isEnabled.owner as DragOwner
        // The first velocity sample is the start change itself, at offset zero.
        VelocityTracking.addChange(tracker, drag, 0L)
        val channel = owner.channel
        if (channel != null) {
            // trySend never suspends; if the channel cannot take the event, it is dropped.
            channel.trySend(DragDeltaEvent(dragAmount))
        }

        // Follows the dragged pointer until it lifts or the gesture is cancelled.
        var pointer = drag.id
        // If the pointer is already up, the gesture ends without any movement.
        if (DragDetection.isPointerUp(scope.node.currentEvent, pointer)) {
            onEnd.invoke()
            return
        }
        while (true) {
            var dragPointer = pointer
            var change: PointerChange?
            while (true) {
                val event = scope.awaitPointerEvent(PointerPass.Main)
                change = event.changes.firstOrNull { PointerIds.areEqual(it.id, dragPointer) }
                if (change == null) {
                    break
                }
                if (PointerChanges.changedToUp(change)) {
                    val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                    dragPointer = otherDown.id
                } else {
                    val positionChange = PointerChanges.positionChange(change, true)
                    val motion = if (orientation == null) {
                        PackedOffset.distance(positionChange)
                    } else {
                        Float.fromBits(
                            (if (orientation == Orientation.Vertical) positionChange and 0xffffffffL else positionChange shr 32).toInt(),
                        )
                    }
                    // Changes with zero motion along the relevant axis are skipped, and waiting
                    // continues.
                    if (motion != 0.0f) {
                        break
                    }
                }
            }
            // A lost pointer, or one consumed elsewhere, cancels the gesture through onEnd.
            if (change == null || change.isConsumed()) {
                onEnd.invoke()
                return
            }
            if (PointerChanges.changedToUp(change)) {
                // On lift, onTarget receives the lifting change and the gesture ends.
                onTarget.invoke(change)
                return
            }
            // Each moving change is forwarded with its position delta, then consumed so other
            // handlers do not act on it too.
            isEnabled.invoke(change, PackedOffset(PointerChanges.positionChange(change, false)))
            change.consume()
            // Following continues with whichever pointer produced this change, possibly a
            // replacement for the original.
            pointer = change.id
        }
    }
}
