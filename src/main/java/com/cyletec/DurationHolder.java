/*
 * Immutable value holder wrapping a single long, named as a duration in milliseconds.
 */
package com.cyletec;

public final class DurationHolder extends ValueHolder {

    public final long durationMillis;

    public DurationHolder(long durationMillis) {
        this.durationMillis = durationMillis;
    }
}
