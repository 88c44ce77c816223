package com.cyletec

/**
 * Consumes every event until one arrives with no pointer down, so the rest of the gesture goes to
 * no other handler.
 */
suspend fun TimedDensityScope.runUntilSettled() {
    do {
        val currentEvent = awaitPhase(SnapPhase.Main)
        currentEvent.pointers.forEach { it.consume() }
    } while (currentEvent.pointers.any { it.isDown })
}

/**
 * Loops until all pointers in one event pass isSettled, then returns the first pointer.
 */
suspend fun TimedDensityScope.awaitFirstValid(requireAll: Boolean = true, phase: SnapPhase = SnapPhase.Main
): PointerState {
    while (true) {
        val pointerEvent = awaitPhase(phase)
        if (isSettled(pointerEvent, requireAll)) return pointerEvent.pointers[0]
    }
}

/**
 * With requireAll, each pointer must be down, unconsumed and unmoved; an event with no pointers
 * counts as settled.
 */
fun isSettled(event: PointerTracker2, requireAll: Boolean): Boolean = event.pointers.all {
    if (requireAll) !(it.isConsumed() || it.isMoved || !it.isDown)
    else GeometryUtils.isSettled(it)
}

fun launchUndispatched(scope: ql, options: FlowHolder,
    block: BinaryFunction
): ExceptionFuture = CoroutineLauncher.startCoroutineDefault(
    scope, null, xl1.UNDISPATCHED, SuspendActionLambda(options, block, null, 1), 1
)

/**
 * Returns TimeoutElapsed if no event arrives within nodeCoordinates.timeoutMillis, otherwise the
 * event.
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
 * Returns null once any pointer is consumed or leaves the box, or anything is consumed in the
 * Final pass.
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
