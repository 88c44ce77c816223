// Readiness value of the check-in SDK stand-in (VibeSdk): whether a check-in can start, where the device is
// and which stops are near. Written from its callers (CheckInStateHandler kind 0).
package com.cyletec.vibe;

import com.cyletec.CheckInStatus;
import com.cyletec.model.domain.place.DeviceLocation;

import java.util.List;

public final class CheckInReadyState {
    private final CheckInStatus type;
    private final DeviceLocation location;
    private final List<StopSelection> stopSelections;

    public CheckInReadyState(CheckInStatus type, DeviceLocation location, List<StopSelection> stopSelections) {
        this.type = type;
        this.location = location;
        this.stopSelections = stopSelections;
    }

    public CheckInStatus getType() {
        return type;
    }

    public DeviceLocation getLocation() {
        return location;
    }

    public List<StopSelection> getStopSelections() {
        return stopSelections;
    }

    @Override
    public String toString() {
        return "CheckInReadyState{type=" + type + ", location=" + location + ", stopSelections=" + stopSelections + "}";
    }
}
