/*
 * Interval whose getters ignore all state: the minimum is -2147483647, the maximum is -1, and
 * getValue returns 0 for every position.
 */
package com.cyletec;

public final class UnboundedDuration extends LongInterval implements SeekMap {
    @Override
    public final int getMinValue() {
        return -2147483647;
    }

    @Override
    public final long getMaxValue() {
        return -1L;
    }

    @Override
    public final long getValue(long position) {
        return 0L;
    }

    public UnboundedDuration(long first, long second) {
        super(first, second);
    }
}
