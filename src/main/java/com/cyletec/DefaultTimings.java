/*
 * Fixed TimingSpec values: first and second delays of 300 ms and 400 ms, no initial delay, and a
 * default scale of 16.
 */
package com.cyletec;

public final class DefaultTimings implements TimingSpec {
    @Override
    public final long getFirstDelayMillis() {
        return 300L;
    }

    @Override
    public final long getSecondDelayMillis() {
        return 400L;
    }

    @Override
    public final long getInitialDelayMillis() {
        return 0L;
    }

    @Override
    public final float getDefaultScale() {
        return 16.0f;
    }
}
