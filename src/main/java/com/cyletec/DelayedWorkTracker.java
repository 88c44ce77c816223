package com.cyletec;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int DEFAULT_COUNT;

    public final WorkScheduler workScheduler;
    public final HashMap pending;
    public final TypedWrapper wrapper;
    public final EventType2 eventType;

    static {
        DEFAULT_COUNT = 0;
        // Registers the log tag of this tracker; the returned tag is not kept.
        Logger.tag("DelayedWorkTracker");
    }

    public DelayedWorkTracker(WorkScheduler workScheduler, TypedWrapper wrapper, EventType2 eventType) {
        this.workScheduler = workScheduler;
        this.wrapper = wrapper;
        this.eventType = eventType;
        pending = new HashMap<>();
    }

}
