/*
 * ValueTransform over a BeaconTracker: kind 0 treats the input as one BeaconSighting for
 * handleSighting, any other kind treats it as a List for handleSightings. Input of the wrong type
 * throws ClassCastException.
 */
package com.cyletec;

import java.util.List;

public final class ResultMapper3 implements ValueTransform {
    public final int kind;
    public final BeaconTracker owner;

    public ResultMapper3(BeaconTracker tracker, int i) {
        this.kind = i;
        this.owner = tracker;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        BeaconTracker tracker = this.owner;
        switch (i) {
            case 0:
                return BeaconTracker.handleSighting(tracker, (BeaconSighting) obj);
            default:
                return BeaconTracker.handleSightings(tracker, (List) obj);
        }
    }
}
