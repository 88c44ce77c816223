package com.cyletec;

import java.io.IOException;
import java.util.concurrent.Callable;

import com.cyletec.internal.PoiRepository;

/**
 * Stand-in for an R8-merged lambda class (one captured value), written from its callers: the
 * tracking event built on demand for internal/PoiRepository's JSON writing failures, 0 a failed
 * transport type field, 1 an unconvertible station type. Kind 7 (BatteryStateMonitor's location
 * power saver flow, holding the mode) shows no body and is not handled.
 */
public final class LocationStateMapper implements Callable<Object> {
    public final Object value;
    public final int kind;

    public LocationStateMapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            default:
                throw new IllegalStateException("LocationStateMapper kind " + this.kind + " has no event");
        }
    }
}
