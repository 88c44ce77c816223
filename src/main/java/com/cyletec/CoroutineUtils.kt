/*
 * Collects standalone helpers that share no state. A composable picks a dark or light switch icon,
 * invokeSafely keeps an earlier failure attached when a handler throws, and bringIntoView searches
 * ancestor node chains for the nearest BringIntoViewParentNode and asks it to show the node.
 * appendJoined joins an iterator into a builder. The TimedDensityScope extensions each wait on
 * pointer events in a loop: drain until every pointer is up, wait for a settled event, wait with a
 * timeout, or wait for a final result that another handler has not consumed.
 */
package com.cyletec
import androidx.compose.ui.Modifier as UiModifier
import kotlinx.coroutines.Job
import com.cyletec.CoroutineBuilders as CoroutineLauncher

import androidx.compose.runtime.Composable
import java.io.IOException

// Node kind bit of ancestors that can bring a child into view
private const val BRING_INTO_VIEW_KIND = 0x80000

@JvmField
val DefaultSpacer = SpacerSpec(3)

/**
 * The icon is chosen only by darkTheme, whose default reads the current theme at composition.
 */
@Composable
fun SwitchIcon(
    darkTheme: Boolean = isDarkTheme(),
    modifier: UiModifier
) {
    DefaultRange(
        if (darkTheme) SwitchIcons.dark else SwitchIcons.light,
        null,
        IconStyles.regular,
        modifier
    )
}

suspend fun invokeSafely(
    collector: FlowSink,
    action: suspend (FlowSink, Throwable?) -> Unit,
    cause: Throwable?
) {
    // If action throws something other than cause, cause is attached as suppressed so the earlier
    // failure stays visible. The identity check is needed because Throwable.addSuppressed rejects
    // self-suppression. The exception is always rethrown.
    try {
        action(collector, cause)
    } catch (e: Throwable) {
        if (cause != null && cause !== e) {
            e.addSuppressed(cause)
        }
        throw e
    }
}

/**
 * Returns without effect when the node is detached or no ancestor can bring children into view;
 * otherwise the found parent gets this node's layout coordinates and boundsProvider.
 */
suspend fun bringIntoView(
    node: DelegatableUiNode,
    boundsProvider: () -> Any?
) {
    val self = node as UiNode
    if (!self.node.isAttached) {
        return
    }
    if (!self.node.isAttached) {
        failIllegalState("visitAncestors called on an unattached node")
    }

    // Walk up the node chains of all ancestor layout nodes, including delegates,
    // until the nearest node that can bring a child into view is found.
    var current: UiNode? = self.node.parent
    var layoutNode: UiLayoutNode? = requireLayoutNode(node)
    var found: UiNode? = null
    // Outer loop, one layout node at a time. The head's aggregate child kind set lets a whole
    // layout node be skipped when none of its nodes carries the bring-into-view bit.
    search@ while (layoutNode != null) {
        if (((layoutNode.nodes.head as UiNode).aggregateChildKindSet and BRING_INTO_VIEW_KIND) != 0) {
            while (current != null) {
                if ((current.kindSet and BRING_INTO_VIEW_KIND) != 0) {
                    var candidate: UiNode? = current
                    var stack: NodeStack? = null
                    // Depth-first search through delegates. One matching delegate replaces
                    // candidate directly, and the continue at the count check re-examines it. Two
                    // or more matches push candidate and every match onto the lazily created
                    // stack. Example: delegates A(match), B, C(match) give count 1 with candidate
                    // A, then count 2, which pushes A and C. The next candidate is then popped.
                    while (candidate != null) {
                        if (candidate is BringIntoViewParentNode) {
                            found = candidate
                            break@search
                        }
                        if ((candidate.kindSet and BRING_INTO_VIEW_KIND) != 0 && candidate is DelegatingUiNode) {
                            var delegate = candidate.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and BRING_INTO_VIEW_KIND) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeStack(arrayOfNulls<UiNode>(16))
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = popOrNull(stack)
                    }
                }
                current = current.parent
            }
        }
        // After a layout node's chain is exhausted, the search continues from the tail of the
        // parent layout node's chain.
        layoutNode = layoutNode.parentLayoutNode()
        current = layoutNode?.nodes?.tail
    }

    val target = found as BringIntoViewParentNode? ?: return
    val coordinates = requireLayoutCoordinates(node)
    target.bringChildIntoView(coordinates, BoundsRequest(4, boundsProvider, coordinates))
}

/**
 * Elements that are CharSequence are appended as is, and others through toString. An empty
 * iterator appends nothing and no separator. An IOException declared by Appendable is passed to
 * reportAppendFailure instead of being thrown.
 */
fun appendJoined(
    builder: StringBuilder,
    iterator: Iterator<Any>,
    separator: String
) {
    try {
        val appendable: Appendable = builder
        if (iterator.hasNext()) {
            val first = iterator.next()
            appendable.append(if (first is CharSequence) first else first.toString())
            while (iterator.hasNext()) {
                appendable.append(separator)
                val next = iterator.next()
                appendable.append(if (next is CharSequence) next else next.toString())
            }
        }
    } catch (e: IOException) {
        reportAppendFailure(e)
    }
}

/**
 * Consumes every pointer of each Main-phase event until no pointer is down. The do-while always
 * awaits at least one event.
 */
suspend fun TimedDensityScope.runUntilSettled() {
    do {
        val currentEvent = awaitPhase(SnapPhase.Main)
        currentEvent.pointers.forEach { it.consume() }
    } while (currentEvent.pointers.any { it.isDown })
}

suspend fun TimedDensityScope.awaitFirstValid(requireAll: Boolean = true, phase: SnapPhase = SnapPhase.Main
): PointerState {
    while (true) {
        val pointerEvent = awaitPhase(phase)
        if (isSettled(pointerEvent, requireAll)) return pointerEvent.pointers[0]
    }
}

/**
 * With requireAll, every pointer must be down, unmoved and unconsumed. Otherwise the per-pointer
 * test is GeometryUtils.isSettled.
 */
fun isSettled(event: PointerTracker2, requireAll: Boolean): Boolean = event.pointers.all {
    if (requireAll) !(it.isConsumed() || it.isMoved || !it.isDown)
    else GeometryUtils.isSettled(it)
}

fun launchUndispatched(scope: ql, options: FlowHolder,
    block: Function2<Any?, Any?, Any?>
): Job = CoroutineLauncher.startCoroutineDefault(
    scope, null, xl1.UNDISPATCHED, SuspendActionLambda(options, block, null, 1), 1
)

/**
 * Returns the event, or TimeoutElapsed once nodeCoordinates.timeoutMillis passes. Only
 * EventTimeoutException is turned into that marker, and other failures propagate.
 */
suspend fun TimedDensityScope.awaitWithTimeout(phase: SnapPhase): Any? {
    var result: Any? = TimeoutPending
    try {
        withTimeout(nodeCoordinates.timeoutMillis) {
            result = awaitPhase(phase)
        }
    } catch (e: EventTimeoutException) {
        return TimeoutElapsed
    }
    return result
}

/**
 * Returns the first pointer once every pointer is partial. It returns null if any pointer is
 * consumed or outside the box, or if the Final pass shows a pointer consumed. Otherwise it waits
 * for the next event.
 */
suspend fun TimedDensityScope.awaitFinalResult(phase: SnapPhase): PointerState? {
    var currentEvent = awaitPhase(phase)
    while (true) {
        if (currentEvent.pointers.all { GeometryUtils.isPartial(it) }) {
            return currentEvent.pointers[0]
        }
        currentEvent.pointers.forEach {
            if (it.isConsumed() || GeometryUtils.isOutsideBox(it, this.sourceDensity.x, this.computeCenteredOffset())) {
                return null
            }
        }
        val finalEvent = awaitPhase(SnapPhase.Final)
        if (finalEvent.pointers.any { it.isConsumed() }) return null
        currentEvent = awaitPhase(phase)
    }
}

val defaultOptions = DefaultGestureLambda(3, null, 4)
