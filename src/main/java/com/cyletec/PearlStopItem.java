package com.cyletec;

import java.time.LocalDateTime;

import ch.sbb.mobile.android.vnext.common.model.StopStatus;

/**
 * One segment of the pearl cord beside the journey list: the adapter position of its row and the
 * departure and arrival times that bound it, and whether its stop is cancelled and its stop status
 * (an unplanned stop keeps its pearl's colour); written from its caller (PearlCordDecoration).
 */
public final class PearlStopItem {
    public final int position;
    public final LocalDateTime departure;
    public final LocalDateTime arrival;
    public final boolean cancelled;
    public final StopStatus status;

    public PearlStopItem(int position, LocalDateTime departure, LocalDateTime arrival, boolean cancelled,
            StopStatus status) {
        this.position = position;
        this.departure = departure;
        this.arrival = arrival;
        this.cancelled = cancelled;
        this.status = status;
    }
}
