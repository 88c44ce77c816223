package com.cyletec;

import android.location.Location;

import com.cyletec.model.domain.journey.state.JourneyState;

import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in written from its caller (JourneyLocationTracker's completables): kind 28 applies the
 * journey state, any other kind handles the location.
 */
public final class CompletableAction implements Action {

    public final int kind;
    public final JourneyLocationTracker tracker;
    public final Object value;

    public CompletableAction(int kind, JourneyLocationTracker tracker, Object value) {
        this.kind = kind;
        this.tracker = tracker;
        this.value = value;
    }

    @Override
    public final void run() {
        if (this.kind == 28) {
            JourneyLocationTracker.callApplyState(this.tracker, (JourneyState) this.value);
            return;
        }
        JourneyLocationTracker.callHandleLocation(this.tracker, (Location) this.value);
    }
}
