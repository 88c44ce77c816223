package com.cyletec

public class WaitForTimestampContinuation(public final val startEvent: PointerState) {
    // Awaits events until one is at least 40 past the start event's time
    public suspend operator fun invoke(scope: TimedDensityScope?): PointerState? {
        val targetTime = 40L + startEvent.time
        // A null scope throws here.
        scope!!.getNodeCoordinates()
        while (true) {
            val e = PointerEventAwaiter.awaitEvent(scope, 3) as PointerState
            // Earlier events are consumed and discarded. With a start time of 100, the first event
            // at 140 or later is returned.
            if (e.time >= targetTime) return e
        }
    }
}
