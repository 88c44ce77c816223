package com.cyletec;

/**
 * How a ride segment of the route map is cancelled (JourneyRouteMapper): not at all, through a
 * non-serviced entry or exit stop of its leg, or itself.
 */
public enum CancellationState {
    NOT_CANCELLED,
    ENTRY_OR_EXIT_STOP_CANCELLED,
    SEGMENT_CANCELLED
}
