/*
 * One-shot latch built on the object's monitor: tryOpen opens it once and wakes every waiter, and
 * the two await methods block until it is open. Once opened, it never closes, so later waits
 * return at once. Interrupts during a wait do not end it early; they are recorded and re-raised on
 * the thread when the wait finishes.
 */
package com.cyletec;

import android.os.SystemClock;

public final class OneShotGate {
    public boolean opened;

    public final boolean tryOpen() {
        synchronized (this) {
            // Only the first caller gets true; any later call returns false without notifying.
            if (this.opened) {
                return false;
            }
            this.opened = true;
            notifyAll();
            return true;
        }
    }

    public final synchronized void awaitOpened() {
        int interrupted;
        interrupted = 0;
        // The loop re-checks opened after each wake, so spurious wakeups and interrupts do not end
        // the wait.
        while (!this.opened) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = 1;
            }
        }
        if (interrupted != 0) {
            Thread.currentThread().interrupt();
        }
    }

    public final synchronized boolean awaitOpenedFor(long timeoutMs) {
        int interrupted;
        interrupted = 0;
        // A timeout of zero or less skips waiting entirely and just reports the current state.
        if (timeoutMs > 0) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long deadline = timeoutMs + elapsedRealtime;
            // The deadline overflowed, so wait without a limit
            if (deadline < elapsedRealtime) {
                awaitOpened();
            } else {
                while (!this.opened && elapsedRealtime < deadline) {
                    try {
                        // The wait length is recomputed from the clock each pass. For example, a
                        // timeout of 500 at time 1000 gives deadline 1500; a wake at 1200 waits
                        // 300 more.
                        wait(deadline - elapsedRealtime);
                    } catch (InterruptedException e) {
                        interrupted = 1;
                    }
                    elapsedRealtime = SystemClock.elapsedRealtime();
                }
                if (interrupted != 0) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return this.opened;
    }
}
