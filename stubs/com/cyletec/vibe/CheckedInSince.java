// Check-in state of the check-in SDK stand-in (VibeSdk): checked in since the timestamp.
// Written from its callers (CheckInStateHandler kind 2); the stand-in never reports it on its own.
package com.cyletec.vibe;

import com.cyletec.CheckState;
import com.cyletec.TimedState;

import java.time.Instant;

public final class CheckedInSince extends TimedState {
    public CheckedInSince(Instant since) {
        super(CheckState.CHECKED_IN, since);
    }

    @Override
    public boolean isTerminal() {
        return false;
    }
}
