package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Flag holder whose stored value overrides the caller's value while pending is set.
 */
public final class FlagState {

    public final AtomicBoolean pending = new AtomicBoolean(false);
    public boolean enabled = false;
    public boolean visible = false;
    public float level = 0.0F;

    public final synchronized boolean resolveFlag(final boolean original) {
        final boolean accessor;
        if (pending.get()) {
            accessor = enabled;
        } else {
            accessor = original;
        }
        return accessor;
    }

}
