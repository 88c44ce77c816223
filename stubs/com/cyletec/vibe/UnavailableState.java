// Check-in state of the check-in SDK stand-in (VibeSdk): check-in cannot be used, and why.
// Written from its callers (CheckInStateHandler kind 2).
package com.cyletec.vibe;

import com.cyletec.CheckState;
import com.cyletec.TimedState;

import java.time.Instant;

public final class UnavailableState extends TimedState {
    public enum Reason {
        NOT_SUPPORTED,
        NOT_AUTHENTICATED
    }

    private final Reason reason;

    private UnavailableState(Reason reason, Instant timestamp) {
        super(CheckState.DISABLED, timestamp);
        this.reason = reason;
    }

    public static UnavailableState of(Reason reason) {
        return new UnavailableState(reason, Instant.now());
    }

    public Reason getReason() {
        return reason;
    }

    @Override
    public boolean isTerminal() {
        return false;
    }

    @Override
    public String toString() {
        return "[" + getState() + ": " + reason + " @ " + getTimestamp() + "]";
    }
}
