/*
 * Inactive region state that may carry a grace period. The shared INACTIVE instance and the public
 * constructor have no grace period and use the epoch as their date. withGracePeriod stores an end
 * date and makes the state count as effectively active.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

public class InactiveStatus extends RegionState {

    public static final InactiveStatus INACTIVE = new InactiveStatus();

    /**
     * Serialized and read under the JSON name inGracePeriod.
     */
    @JsonProperty("inGracePeriod")
    private final boolean inGracePeriod;

    /** Constructor for an inactive state in grace period until a given date. */
    private InactiveStatus(Instant date) {
        super(ActivationState.INACTIVE, date);
        inGracePeriod = true;
    }

    public static InactiveStatus withGracePeriod(Instant date) {
        return new InactiveStatus(date);
    }

    public InactiveStatus() {
        super(ActivationState.INACTIVE, Instant.EPOCH);
        inGracePeriod = false;
    }

    @Override
    public boolean isEffectivelyActive() {
        return isInGracePeriod();
    }

    public boolean isInGracePeriod() {
        return inGracePeriod;
    }

    @Override
    public String toString() {
        if (inGracePeriod) {
            return "[INACTIVE: inGracePeriod until: " + getDate() + "]";
        } else {
            return "[INACTIVE]";
        }
    }
}
