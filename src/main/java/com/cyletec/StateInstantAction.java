package com.cyletec;

import com.cyletec.model.domain.journey.state.JourneyState;

import java.time.Instant;

import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in written from its caller (JourneyStateManager.doPublishStateCompletable, kind 22):
 * publishes the state with its time when the completable runs.
 */
public final class StateInstantAction implements Action {

    public final JourneyStateManager manager;
    public final JourneyState state;
    public final Instant now;
    public final int kind;

    public StateInstantAction(JourneyStateManager manager, JourneyState state, Instant now, int kind) {
        this.manager = manager;
        this.state = state;
        this.now = now;
        this.kind = kind;
    }

    @Override
    public final void run() {
        JourneyStateManager.publish(this.state, this.manager, this.now);
    }
}
