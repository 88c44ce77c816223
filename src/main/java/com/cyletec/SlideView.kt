/*
 * Tracks one drag gesture at a time for a node. Start, stop and cancel events become interactions
 * emitted to interactionSource, while dragInteraction keeps the start of the drag in progress so
 * the later stop or cancel can refer to it. Stop and cancel also launch DragStoppedBlock on the
 * node's coroutine scope while the node is attached, passing the event velocity or 0L. Pointer
 * events are forwarded to a SuspendingPointerInputNode that is created on the first event after
 * enabled becomes true. On detach, a pending start is cancelled without suspending.
 */
package com.cyletec

import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.Orientation as DragOrientation

/**
 * Node that reports drag start, stop and cancel interactions and lazily
 * delegates pointer input handling once it is enabled.
 */
class SlideDragNode : DelegatingNodeBase(), PointerInputHandler, LocalValueConsumer {
    var reverseDirection: Boolean = false
    var dragAxis: DragOrientation? = null
    var canDrag: NodePredicate? = null
    var enabled: Boolean = false
    var interactionSource: InteractionEmitter? = null
    var dragEvents: DragEventChannel? = null
    /**
     * Holds the start interaction of the drag in progress. It is null when no drag is in progress,
     * and stop, cancel and detach clear it.
     */
    var dragInteraction: DragStartInteraction? = null
    var isListeningForEvents: Boolean = false
    /**
     * This stays null until the first pointer event that arrives while enabled is true.
     */
    var pointerInputNode: SuspendingPointerInputNode? = null
    var velocityTracker: VelocityTrackerRef? = null
    var orientation: DragOrientation? = null

    companion object {
        @JvmStatic
        suspend fun processDragCancel(node: SlideDragNode) {
            val interaction = node.dragInteraction
            if (interaction != null) {
                node.interactionSource?.emit(DragCancelInteraction(interaction))
                node.dragInteraction = null
            }
            if (node.isAttached) {
                node.coroutineScope.launch(block = DragStoppedBlock(node, 0L, null, 0))
            }
        }

        @JvmStatic
        suspend fun processDragStart(node: SlideDragNode, event: DragStartedEvent) {
            // Any earlier start still pending is cancelled first, so at most one start interaction
            // is ever left open.
            val interaction = node.dragInteraction
            if (interaction != null) {
                node.interactionSource?.emit(DragCancelInteraction(interaction))
            }
            val start = DragStartInteraction()
            node.interactionSource?.emit(start)
            node.dragInteraction = start
        }

        @JvmStatic
        suspend fun processDragStop(node: SlideDragNode, event: DragStoppedEvent) {
            val interaction = node.dragInteraction
            if (interaction != null) {
                node.interactionSource?.emit(DragStopInteraction(interaction))
                node.dragInteraction = null
            }
            val velocity = event.velocity
            if (node.isAttached) {
                node.coroutineScope.launch(block = DragStoppedBlock(node, velocity, null, 0))
            }
        }
    }

    /**
     * Uses tryEmit because this runs from onDetach, which cannot suspend.
     */
    fun disposeInteractionSource() {
        val interaction = dragInteraction
        if (interaction != null) {
            interactionSource?.tryEmit(DragCancelInteraction(interaction))
            dragInteraction = null
        }
    }

    /**
     * Returns true only when the layout direction is Rtl and orientation is Horizontal. A null
     * orientation gives false.
     */
    fun isRtlHorizontal(): Boolean =
        NodeLookup.requireLayoutNode(this).layoutDirection == LayoutDirectionKind.Rtl &&
            orientation == DragOrientation.Horizontal

    /**
     * Once created, the pointer node stays delegated. Later events are forwarded to it even if
     * enabled has since become false.
     */
    override fun onPointerEvent(pointerEvent: PointerEventData, pass: PointerPass, bounds: Long) {
        // The pointer input node is only created once dragging is enabled
        if (enabled && pointerInputNode == null) {
            val node = SuspendingPointerInputNode(null, null, NodePointerBlock(this, 2))
            delegateTo(node)
            pointerInputNode = node
        }
        pointerInputNode?.onPointerEvent(pointerEvent, pass, bounds)
    }

    override fun onDetach() {
        isListeningForEvents = false
        disposeInteractionSource()
    }

    override fun onCancelPointerInput() {
        pointerInputNode?.onCancelPointerInput()
    }
}
