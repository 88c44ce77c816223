/*
 * Pairs a future and a listener with an absolute deadline on the elapsedRealtime clock; a delay of
 * 500 at clock 10,000 gives a deadline of 10,500.
 */
package com.cyletec;

import android.os.SystemClock;

public final class TimedFuture {
    public final CallbackFuture future;
    public final vv1 listener;
    public final long deadlineMillis;

    public TimedFuture(CallbackFuture callbackFuture, long delayMillis, vv1 listener) {
        this.future = callbackFuture;
        this.listener = listener;
        // Throws NullPointerException for a null listener.
        listener.getClass();
        this.deadlineMillis = SystemClock.elapsedRealtime() + delayMillis;
    }
}
