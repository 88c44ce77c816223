package com.cyletec;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

/**
 * Handles the outcome of one timed ad load for one slot. On success or failure it measures the
 * time since startTime with SystemClock.elapsedRealtime. It then logs the outcome if the tracker's
 * logging is enabled and, unless the tracker is finished, records a LoadResult under the slot and
 * notifies the tracker's listener. Every read and write of tracker state happens while holding the
 * tracker's monitor, so callbacks that share one tracker do not interleave their updates.
 */
public final class TimedLoadCallback implements ResultCallback {
        public final AdSettings request;
        public final AdLoadTracker owner;
        public final long startTime;
        public final TrackingHost slot;
    public final String adUnitId;
    public final AdConverter logger;
    public final AdContext requestMeta;

        public TimedLoadCallback(AdLoadTracker tracker, long startTime, AdSettings request, TrackingHost slot, String adUnitId, AdConverter logger, AdContext requestMeta) {
            this.request = request;
            this.startTime = startTime;
            this.slot = slot;
            this.adUnitId = adUnitId;
            this.logger = logger;
            this.requestMeta = requestMeta;
            // A null tracker fails here with NullPointerException at construction, not later in a
            // callback.
            Objects.requireNonNull(tracker);
            this.owner = tracker;
        }

    @Override
    public final void onFailure(Throwable th) {
                AdLoadTracker tracker = this.owner;
                // getClass() only null-checks the clock; the time is read from SystemClock
                // directly.
                tracker.clock.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
                CodedAdException codedException = null;
                // The status is chosen by exception type: timeout 2, UnavailableException 3,
                // cancellation 4, InterruptedLoadException 5. A CodedException2 gets 1 only when
                // its mapped error code is 3. Everything else, including a CodedException2 with
                // any other code, stays 6.
                int i = 6;
                Integer num = null;
                if (th instanceof TimeoutException) {
                    i = 2;
                } else if (th instanceof UnavailableException) {
                    i = 3;
                } else if (th instanceof CancellationException) {
                    i = 4;
                } else if (th instanceof InterruptedLoadException) {
                    i = 5;
                } else if (th instanceof CodedException2) {
                    if (AdErrorFactory.toAdError(th).a == 3) {
                        i = 1;
                    }
                    // The raw error code is kept only when the reportErrorCodes flag is on and the
                    // throwable is a CodedAdException with a non-null error. Otherwise num stays
                    // null in the recorded result.
                    if (((Boolean) ClientFlags.instance.flagReader.read(FeatureFlags.reportErrorCodes)).booleanValue() && th instanceof CodedAdException) {
                        com.google.android.gms.ads.internal.client.zze error = ((CodedAdException) th).error;
                        if (error != null) {
                            num = Integer.valueOf(error.a);
                        }
                    }
                }
                synchronized (tracker) {
                    if (tracker.loggingEnabled) {
                        // The logger receives the exception only when it is a CodedAdException;
                        // for any other failure it receives null.
                        if (th instanceof CodedAdException) {
                            codedException = (CodedAdException) th;
                        }
                        tracker.eventLogger.logResult(this.request, this.slot, i, codedException, elapsedRealtime);
                    }
                    // Load events are reported whether or not logging is enabled and whether or
                    // not the tracker is finished.
                    if (((Boolean) ClientFlags.instance.flagReader.read(FeatureFlags.reportLoadEvents)).booleanValue()) {
                        ReportSink sink = tracker.reportSink;
                        AdConverter converter = this.logger;
                        AdContext context = this.requestMeta;
                        TrackingHost host = this.slot;
                        sink.report(converter.convert(context, host, host.metadata), host.trackingKey);
                    }
                    // Once the tracker is finished, nothing is recorded and the listener is not
                    // called, although the logging and reporting above have already run.
                    if (tracker.finished) {
                        return;
                    }
                    LinkedHashMap linkedHashMap = tracker.results;
                    TrackingHost host2 = this.slot;
                    // put replaces any earlier result stored for the same slot.
                    linkedHashMap.put(host2, new LoadResult(this.adUnitId, host2.sourceName, i, elapsedRealtime, num));
                    com.google.android.gms.ads.internal.client.zze adError = AdErrorFactory.toAdError(th);
                    int code = adError.a;
                    // Errors with any other code, or with a null cause, reach the listener
                    // unchanged.
                    if (code == 3 || code == 0) {
                        com.google.android.gms.ads.internal.client.zze cause = adError.d;
                        // causes from outside the ads SDK are wrapped with code 13
                        if (cause != null && !cause.c.equals("com.google.android.gms.ads")) {
                            adError = AdErrorFactory.toAdError(new CodedAdException(13, adError.d));
                        }
                    }
                    // The listener gets the slot, the latency, the possibly rewrapped error and
                    // false to mark a failure.
                    tracker.listener.onLoadResult(host2, elapsedRealtime, adError, false);
                }
            }

    @Override
    public final void onSuccess(Object obj) {
                boolean z;
                AdLoadTracker tracker = this.owner;
                tracker.clock.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
                synchronized (tracker) {
                    // A success is logged with status 0 and no exception.
                    if (tracker.loggingEnabled) {
                        tracker.eventLogger.logResult(this.request, this.slot, 0, null, elapsedRealtime);
                    }
                    if (!tracker.finished) {
                        TrackingHost host = this.slot;
                        // Re-entering the monitor the thread already holds does not block.
                        synchronized (tracker) {
                            LoadResult loadResult = (LoadResult) tracker.results.get(host);
                            z = false;
                            // An existing status-8 entry for this slot is kept and only its
                            // latency is updated. Any other entry, or none, is replaced by a new
                            // status-0 result.
                            if (loadResult != null && loadResult.status == 8) {
                                z = true;
                            }
                        }
                        if (z) {
                            ((LoadResult) tracker.results.get(host)).latency = elapsedRealtime;
                        } else {
                            tracker.results.put(host, new LoadResult(this.adUnitId, host.sourceName, 0, elapsedRealtime, null));
                        }
                        // The listener gets a null error and true to mark a success.
                        tracker.listener.onLoadResult(host, elapsedRealtime, null, true);
                    }
                }
            }
}
