/*
 * Exponential backoff state. Each scheduleNextRetry sets the next retry time to now plus a
 * jittered delay, then doubles the base delay up to maxDelayMs and counts one attempt. reset
 * restores the initial delay and clears the attempts and the retry time. Every method synchronizes
 * on the instance.
 */
package com.cyletec;

import java.util.Random;

public final class RetryBackoff {
    public long attempts;
    public final Clock clock;
    public long currentDelayMs;
    public final long initialDelayMs;
    public final long maxDelayMs;
    public long minAttempts = 5;
    public long nextRetryTime = 0;
    public final Random random = new Random();

    public final boolean isRetryExhausted() {
        synchronized (this) {
            // A negative RETRY_ATTEMPTS flag turns exhaustion off, so this always reports false.
            if (((Integer) ClientFlags.INSTANCE.registry.getValue(Flags.RETRY_ATTEMPTS)).intValue() < 0) {
                return false;
            }
            // Exhausted only after more than max(minAttempts, flag) attempts and once the delay
            // has reached its cap. Example: a flag of 3 with minAttempts 5 needs 6 attempts.
            if (this.attempts > Math.max(this.minAttempts, (long) ((Integer) ClientFlags.INSTANCE.registry.getValue(Flags.RETRY_ATTEMPTS)).intValue()) && this.currentDelayMs >= this.maxDelayMs) {
                return true;
            }
            return false;
        }
    }

    /** Returns the current delay with a random jitter of up to 20% either way. */
    public final synchronized long nextDelay() {
        double d;
        d = (double) this.currentDelayMs;
        double d2 = 0.2d * d;
        // Example: a 1000 ms delay gives a whole value from 800 to 1200; the +1 makes 1200
        // reachable.
        return ((long) (d - d2)) + ((long) (this.random.nextDouble() * ((double) ((((long) (d + d2)) - ((long) (d - d2))) + 1))));
    }

    public final synchronized void reset() {
        this.currentDelayMs = this.initialDelayMs;
        this.attempts = 0;
        this.nextRetryTime = 0;
    }

    public final synchronized void scheduleNextRetry() {
        Clock wallClock = this.clock;
        long delay = nextDelay();
        wallClock.getClass();
        // The time comes from System.currentTimeMillis; the clock is only null-checked.
        this.nextRetryTime = System.currentTimeMillis() + delay;
        double d = (double) this.currentDelayMs;
        // Example: 8000 with a cap of 10000 becomes 10000 and stays there.
        this.currentDelayMs = Math.min((long) (d * 2.0d), this.maxDelayMs);
        this.attempts++;
    }

    public RetryBackoff(long j, long j2, Clock wallClock) {
        this.initialDelayMs = j;
        this.maxDelayMs = j2;
        this.attempts = 0;
        this.clock = wallClock;
        // reset sets the starting delay to initialDelayMs.
        reset();
    }
}
