package com.cyletec;

import com.cyletec.model.domain.place.Stop;

/**
 * Written from its callers (CheckInStateHandler, EasyRideResultListener): one departure the ready
 * state offers to check in from, built from the SDK's stop selection (its departure and stop place
 * ids, its payload, whether the SDK selected it, and the stop). The change-departure list of the
 * EasyRide tab shows it by its label, the stop's name, and the chosen one is kept as the view
 * model's selectedEvent.
 */
public final class CheckInEvent {
    public final String departureId;
    public final String stopPlaceId;
    public final String payload;
    public final boolean selected;
    public final Stop stop;
    public final String label;

    public CheckInEvent(String departureId, String stopPlaceId, String payload, boolean selected, Stop stop) {
        this.departureId = departureId;
        this.stopPlaceId = stopPlaceId;
        this.payload = payload;
        this.selected = selected;
        this.stop = stop;
        this.label = stop != null ? stop.getName() : stopPlaceId;
    }
}
