package com.cyletec;

import java.time.LocalDateTime;

/**
 * One segment of the pearl cord beside the journey list: the adapter position of its row and the
 * departure and arrival times that bound it; written from its caller (PearlCordDecoration).
 */
public final class PearlStopItem {
    public final int position;
    public final LocalDateTime departure;
    public final LocalDateTime arrival;

    public PearlStopItem(int position, LocalDateTime departure, LocalDateTime arrival) {
        this.position = position;
        this.departure = departure;
        this.arrival = arrival;
    }
}
