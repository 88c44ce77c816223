/*
 * A TimedState fixed to CheckState.DISABLED, with Instant.EPOCH as its time, that records why
 * checking is disabled.
 */
package com.cyletec;

import java.time.Instant;

public class DisabledState extends TimedState {

    private final Reason reason;

    public enum Reason {
        NOT_SUPPORTED,

        NOT_AUTHENTICATED,

    }

    public DisabledState(Reason reason) {
        // Every disabled state carries the epoch time, whatever the reason.
        super(CheckState.DISABLED, Instant.EPOCH);

        this.reason = reason;
    }

    public static DisabledState ofReason(Reason reason) {
        return new DisabledState(reason);
    }

    /**
     * Returns false, so a disabled state does not count as terminal.
     */
    public boolean isTerminal() {
        return false;
    }

    public Reason getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "[DISABLED: " + reason + "]";
    }
}
