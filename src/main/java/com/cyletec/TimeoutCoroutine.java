/*
 * Acts as a Runnable that, when run, calls nyc.i on e and then u with a TimeoutException2 giving
 * the configured milliseconds; a0 appends timeMillis to the parent's description.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;

public final class TimeoutCoroutine extends am8 implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long j, Continuation continuation2) {
        super(continuation2, continuation2.getContext());
        this.timeMillis = j;
    }

    @Override
    public final String a0() {
        return super.a0() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override
    public final void run() {
        long j = this.timeMillis;
        nyc.i(this.e);
        u(new TimeoutException2("Timed out waiting for " + j + " ms", this));
    }
}
