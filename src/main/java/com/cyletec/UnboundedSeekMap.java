/*
 * Seek map contract covering duration, seekability and seek points for a time; not live by
 * default.
 */
package com.cyletec;

public interface UnboundedSeekMap {
    long getDurationUs();

    default boolean isLive() {
        return false;
    }

    boolean isSeekable();

    koc getSeekPoints(long j);
}
