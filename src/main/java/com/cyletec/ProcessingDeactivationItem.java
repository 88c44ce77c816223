/*
 * Stores a deactivation reason alongside the PROCESSING_DEACTIVATION state and the timestamp held
 * by RegionState. of is a plain factory over the constructor.
 */
package com.cyletec;

import java.time.Instant;

/**
 * Region state for a deactivation that is being processed.
 * This is a terminal state.
 */
public class ProcessingDeactivationItem extends RegionState {

    private final DeactivationReason2 reason;

    public ProcessingDeactivationItem(DeactivationReason2 reason, Instant timestamp) {
        super(ActivationState.PROCESSING_DEACTIVATION, timestamp);
        this.reason = reason;
    }

    public static ProcessingDeactivationItem of(DeactivationReason2 reason, Instant timestamp) {
        return new ProcessingDeactivationItem(reason, timestamp);
    }

    @Override
    public boolean isTerminal() {
        return true;
    }

    @Override
    public String toString() {
        // Prints the state, the reason and the timestamp, in that order.
        return "[PROCESSING_DEACTIVATION: " + reason + " @ " + getTimestamp() + "]";
    }
}
