/*
 * A region state whose state is always ACTIVE and which also carries the station area being
 * watched. Equality and hashing extend the parent's with that area, and the text form leaves the
 * area out when it is INSIDE.
 */
package com.cyletec;

import java.time.Instant;
import java.util.Objects;

public class ActiveState extends RegionState {

    private final StationArea region;

    public ActiveState(Instant timestamp, StationArea region) {
        super(ActivationState.ACTIVE, timestamp);
        this.region = region;
    }

    public static ActiveState of(Instant timestamp, StationArea area) {
        return new ActiveState(timestamp, area);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ActiveState)) {
            return false;
        }
        ActiveState other = (ActiveState) o;
        return super.equals(other) && Objects.equals(region, other.region);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), region);
    }

    @Override
    public String toString() {

        // The comparison is by reference, so only the INSIDE constant itself gets the short form;
        // any other area, null included, is printed in the long form.
        if (StationArea.INSIDE == region) {
            return "[ACTIVE @ " + timestamp + "]";
        } else {
            return "[ACTIVE: monitoring region state: " + region + " @ " + timestamp + "]";
        }
    }

}
