/*
 * Status event carrying a timeout in milliseconds together with a recovered flag.
 */
package com.cyletec;

public final class TimeoutFlag extends StatusEvent {
    public final long timeoutMillis;
    public final boolean recovered;

    public TimeoutFlag(long timeoutMillis, boolean recovered) {
        this.timeoutMillis = timeoutMillis;
        this.recovered = recovered;
    }
}
