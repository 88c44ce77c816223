/*
 * Runs one of four suspend jobs chosen by mode, using owner, distance and state as inputs. Mode 0
 * settles a fling on the scroll axis and returns the settled amount as a two-axis value. Mode 1
 * waits distance milliseconds and then sends a tick on a channel. Mode 2 builds a location flow
 * guarded by a timeout, and every other mode runs a timed database task and rethrows what it
 * caught.
 */
package com.cyletec

import androidx.compose.foundation.gestures.Orientation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import com.cyletec.AvailabilityState as JourneySelection

class SuspendAction(
    private val mode: Int,
    private val owner: Any,
    private val distance: Long,
    private var state: Any? = null,
    private var step: Int = 0
) : suspend (Any?) -> Any? {

    override suspend fun invoke(input: Any?): Any? = when (mode) {
        0 -> runMode0()
        1 -> runMode1(input as TickerScope)
        2 -> runMode2()
        else -> runMode3()
    }

    private suspend fun runMode0(): Any? {
        val target = owner as SlideView
        val orientation = target.orientationSource
        // The sign flips for right-to-left horizontal scrolling: a factor of -1.0 turns a positive
        // component negative before settle sees it.
        val reverseDirection = if (target.isRtlHorizontal()) -1.0f else 1.0f
        val reversedVelocity = VelocityMath.times(reverseDirection, distance)
        val available =
            if (target.scrollOrientation == Orientation.Vertical) VelocityMath.y(reversedVelocity)
            else VelocityMath.x(reversedVelocity)
        val value1 = (orientation.settle(available) as Number).toFloat()
        val target1 = target.scrollOrientation
        // The settled value goes only to the axis that matches the scroll orientation; the other
        // component is 0.
        val scrollDelta =
            if (target1 == Orientation.Horizontal) value1 else 0.0f
        val delta =
            if (target1 != Orientation.Vertical) 0.0f else value1
        return VelocityFactory.create(scrollDelta, delta)
    }

    private suspend fun runMode1(scope: TickerScope) {
        @Suppress("UNCHECKED_CAST")
        (owner as Ref.ObjectRef<TickerScope?>).element = scope
        delay(distance)
        // Skipping a closed channel keeps send from throwing after the receiving side has closed
        // it.
        if (scope.channel.isClosedForSend()) return
        scope.channel.send(Unit)
    }

    private fun runMode2(): Any {
        val lastFix = Ref.ObjectRef<Any?>()
        val target = state as FeatureSettings
        val owner = owner as LocationPriority
        val locationState = target.getCachedLocation(owner)
        // If location is off or permission is denied, this fails at once, before any flow is
        // built.
        if (locationState.value == JourneySelection.OFF || locationState.value == JourneySelection.PERMISSION_DENIED) {
            throw LocationUnavailableException("Location permission missing or gps disabled")
        }
        val routes = target.resolveRoutes(owner)
        val statusUpdates = target.getCachedLocation(owner)
        val routeFlow = FlowTransform(routes, 5)
        val fixFlow = LocationFixFlow(routeFlow, target, owner, lastFix, step)
        val statusWatcher = LocationWatchTask(target, owner, statusUpdates, null, 20)
        val timedFlow = FlowFactory.create(TimeoutTask(statusWatcher, fixFlow, distance, null))
        // lastFix is shared with the fix flow built above, which ties the completion stage to the
        // last fix seen.
        val completion = LocationWatchTask(lastFix, statusUpdates, null, 21)
        return CompletionFlow(timedFlow, completion, 2)
    }

    private suspend fun runMode3() {
        val error = Ref.ObjectRef<Exception?>()
        val target = owner as TravelerDatabase
        target.execute(TimedTask(target, distance, null), ExceptionCollector(5, error))
        // Errors are collected into the ref during execute and rethrown only after execute
        // returns.
        error.element?.let {
            throw it
        }
    }
}
