/*
 * Thread that cancels a call if it is not released in time. It starts itself in the constructor
 * and waits up to timeoutMs on a one-count latch. A countDown before the timeout lets it exit
 * quietly. Otherwise it cancels the call and sets timedOut. The call is weakly held, so a
 * collected call is never cancelled.
 */
package com.cyletec;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
    public final CountDownLatch latch;
    public final long timeoutMs;
    public final WeakReference<CancelableCall> target;
    public boolean timedOut;

    public TimeoutWatchdog(CancelableCall target, long timeoutMs) {
        this.target = new WeakReference<>(target);
        this.timeoutMs = timeoutMs;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // The thread starts before the constructor returns, so the timeout counts from
        // construction.
        start();
    }

    @Override
    public final void run() {
        Reference targetRef = this.target;
        try {
            if (this.latch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
                return;
            }
            CancelableCall call = (CancelableCall) targetRef.get();
            if (call != null) {
                call.cancel();
                this.timedOut = true;
            }
        } catch (InterruptedException e) {
            CancelableCall call = (CancelableCall) targetRef.get();
            if (call != null) {
                call.cancel();
                this.timedOut = true;
            }
        }
    }
}
