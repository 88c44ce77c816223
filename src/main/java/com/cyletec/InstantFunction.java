package com.cyletec;

import java.time.Instant;
import java.util.List;

import com.cyletec.model.domain.journey.state.JourneyState;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for an R8-merged lambda class of JourneyStateManager (manager and the stream's start
 * time captured), written from its callers: 0 selects the bookmark for that time from the loaded
 * bookmarks, 1 publishes the resulting journey state.
 */
@SuppressWarnings("rawtypes")
public final class InstantFunction implements Function {
    public final JourneyStateManager manager;
    public final Instant now;
    public final int kind;

    public InstantFunction(JourneyStateManager manager, Instant now, int kind) {
        this.manager = manager;
        this.now = now;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return JourneyStateManager.selectBookmark(manager, now, (List) value);
            case 1:
                return JourneyStateManager.publishStateCompletable((JourneyState) value, manager, now);
            default:
                throw new IllegalStateException("InstantFunction kind " + this.kind + " has no function");
        }
    }
}
