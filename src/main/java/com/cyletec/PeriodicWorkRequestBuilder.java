/*
 * Sets up a periodic work request whose repeat interval has a floor of 900000 ms. The constructor
 * converts the interval to milliseconds and raises anything lower to the floor. It then coerces
 * the flex into the range 300000 to that interval, so flex ends up equal to the interval. For
 * example, 5 minutes becomes 900000 for both values, and 20 minutes becomes 1200000 for both.
 * createRequest turns the spec into a request, or returns null for an invalid combination.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequestBuilder extends WorkRequestBuilder {
    public PeriodicWorkRequestBuilder(Class workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
        super(workerClass);
        JobSpec workSpec = this.workSpec;
        long millis = repeatIntervalTimeUnit.toMillis(repeatInterval);
        long minInterval = 900000L;
        if (millis < 900000L) {
            SingletonHolder.getInstance().getClass();
        }
        long interval;
        if (millis < 900000L) {
            interval = 900000L;
        } else {
            interval = millis;
        }
        if (millis < 900000L) {
            millis = 900000L;
        }
        if (interval < 900000L) {
            SingletonHolder.getInstance().getClass();
        }
        // interval is already at least 900000 by this point, so this keeps it as it is.
        workSpec.intervalDuration = interval >= 900000L ? interval : minInterval;
        if (millis < 300000L) {
            SingletonHolder.getInstance().getClass();
        }
        if (millis > workSpec.intervalDuration) {
            SingletonHolder.getInstance().getClass();
        }
        workSpec.flexDuration = kotlin.ranges.RangesKt.coerceIn(millis, 300000L, workSpec.intervalDuration);
    }

    @Override
    public final WorkRequestBuilder self() {
        return this;
    }

    @Override
    public final JobRequest createRequest() {
        // Backoff criteria set together with a device-idle requirement is refused, and so is an
        // expedited spec; each logs a message and returns null.
        if (!this.backoffCriteriaSet || !this.workSpec.constraints.requiresDeviceIdle) {
            JobSpec workSpec = this.workSpec;
            if (workSpec.expedited) {
                Logger2.log("PeriodicWorkRequests cannot be expedited");
                return null;
            }
            return new WorkSpecRequest(this.id, workSpec, this.tags);
        }
        Logger2.log("Cannot set backoff criteria on an idle mode job");
        return null;
    }
}
