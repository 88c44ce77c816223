/*
 * Immutable cd2 value carrying one duration in milliseconds.
 */
package com.cyletec;

public final class DurationHolder2 extends cd2 {
    public final long millis;

    public DurationHolder2(long millis) {
        this.millis = millis;
    }
}
