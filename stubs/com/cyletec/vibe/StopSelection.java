// A stop the check-in SDK stand-in (VibeSdk) offers for check-in, with its departure and whether it is the
// selected one. Written from its callers (CheckInStateHandler kind 0).
package com.cyletec.vibe;

import com.cyletec.model.domain.place.Stop;

public final class StopSelection {
    private final String departureId;
    private final String stopPlaceId;
    private final String payload;
    private final boolean selected;
    private final Stop stop;

    public StopSelection(String departureId, String stopPlaceId, String payload, boolean selected, Stop stop) {
        this.departureId = departureId;
        this.stopPlaceId = stopPlaceId;
        this.payload = payload;
        this.selected = selected;
        this.stop = stop;
    }

    public String getDepartureId() {
        return departureId;
    }

    public String getStopPlaceId() {
        return stopPlaceId;
    }

    public String getPayload() {
        return payload;
    }

    public boolean isSelected() {
        return selected;
    }

    public Stop getStop() {
        return stop;
    }

    @Override
    public String toString() {
        return "StopSelection{departureId=" + departureId + ", stopPlaceId=" + stopPlaceId + ", selected=" + selected + "}";
    }
}
