package com.cyletec;

import com.cyletec.internal.TrackingEvent;

import java.util.concurrent.Callable;

/**
 * Hands an already complete tracking event to the scheduler that runs event callables.
 */
public final class TrackingEventCompleter implements Callable<TrackingEvent> {
    private final TrackingEvent event;
    private final int kind;

    public TrackingEventCompleter(TrackingEvent event, int kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public TrackingEvent call() {
        return event;
    }
}
