/*
 * Tracks request counts and burst timing for one key, keeping a resume point in the ErrorHandler
 * store. Under lock, onRequest decides on the first call whether to resume the stored burst or
 * start fresh. It skips some flagged requests, then increments count and burst and records how
 * long the burst has run. undoLast reverses one increment.
 */
package com.cyletec;

import android.os.BaseBundle;

import com.google.android.gms.ads.internal.client.zzm;

import java.util.HashMap;

public final class RequestThrottle {
    public final String key;
    public final ErrorHandler store;
    public long lastTime = -1;
    public long firstTime = -1;
    /**
     * count and burst start at -1, so the first counted request brings them to 0.
     */
    public int count = -1;
    public int burst = -1;
    public long delayMillis = 0;
    public final Object lock = new Object();
    public final Object stateLock = new Object();
    public int totalRequests = 0;
    public int failures = 0;
    public int drops = 0;
    public int retries = 0;
    public final HashMap cacheByKey = new HashMap();
    public final HashMap cacheByTag = new HashMap();

    public RequestThrottle(String str, ErrorHandler errorHandler) {
        this.key = str;
        this.store = errorHandler;
    }

    public final void onRequest(zzm request, long timestamp) {
        // this.lock is always taken before errorHandler.lock; keep that order in new code to avoid
        // deadlock.
        synchronized (this.lock) {
            ErrorHandler errorHandler = this.store;
            errorHandler.init();
            long lastTimestamp;
            synchronized (errorHandler.lock) {
                lastTimestamp = errorHandler.lastTimestamp;
            }
            AppContext3.instance.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            if (this.firstTime == -1) {
                ConfigKey configKey = ConfigKeys.countResetIntervalMillis;
                // First call only: if more than the configured interval has passed since the
                // stored timestamp, burst restarts at -1; otherwise it resumes from the stored
                // count.
                if (currentTimeMillis - lastTimestamp > ((Long) ConfigHolder2.instance.configReader.get(configKey)).longValue()) {
                    this.burst = -1;
                } else {
                    errorHandler.init();
                    synchronized (errorHandler.lock) {
                        this.burst = errorHandler.count;
                    }
                }
                // firstTime and lastTime use the caller's timestamp, while delayMillis below is
                // based on the wall clock.
                this.firstTime = timestamp;
                this.lastTime = timestamp;
            } else {
                this.lastTime = timestamp;
            }
            ConfigKey configKey2 = ConfigKeys.countFlaggedRequests;
            boolean booleanValue = ((Boolean) ConfigHolder2.instance.configReader.get(configKey2)).booleanValue();
            // Unless counting flagged requests is enabled, a request whose bundle yields 1 for the
            // looked-up key (default 2) returns here uncounted.
            if (!booleanValue) {
                BaseBundle bundle = request.c;
                if (bundle != null && bundle.getInt("", 2) == 1) {
                    return;
                }
            }
            this.count++;
            this.burst++;
            // Example: after a reset, burst goes from -1 to 0, so the delay is 0 and now is
            // stored; the next request makes burst 1 and sets delay to now minus the store's
            // startTime.
            if (this.burst == 0) {
                this.delayMillis = 0L;
                errorHandler.setLastTimestamp(currentTimeMillis);
            } else {
                errorHandler.init();
                synchronized (errorHandler.lock) {
                    this.delayMillis = currentTimeMillis - errorHandler.startTime;
                }
            }
        }
    }

    public final void undoLast() {
        // When the flag is off this does nothing, so a skipped undo leaves both counters raised.
        if (((Boolean) AdsUrlFlags.separateUrlGenerationEnabled.get()).booleanValue()) {
            synchronized (this.lock) {
                this.count--;
                this.burst--;
            }
        }
    }
}
