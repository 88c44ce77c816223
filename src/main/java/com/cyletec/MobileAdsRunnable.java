/*
 * Runs one of two tasks on an AdInitializer, picked by taskType: 0 reports that initialization
 * finished, and any other value handles a timeout. The finish task queues an init_finished event
 * and sends each pending event, but only while the logging flag is on and nothing was reported
 * before. It then notifies settings and sets fallbackEnabled. The timeout task acts only if the
 * initializer is not yet ready: it records a timeout status in three places and fails initSignal.
 */
package com.cyletec;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("unused")
public final class MobileAdsRunnable implements Runnable {

    public final AdInitializer owner;
    public final int taskType;

    public MobileAdsRunnable(final AdInitializer owner, int type) {
        this.taskType = type;
        this.owner = owner;
    }

    @Override
    public final void run() {

        switch (taskType) {
            case 0: {
                final AdInitializer target = this.owner;
                final InitReporter reporter =
                        target.initializer;
                // Locking the reporter keeps two runs from both seeing initReported false and
                // sending the batch twice.
                synchronized (reporter) {
                    if ((Boolean) ClientFlags.DEFAULT.registry.get(
                            Flags.INIT_EVENT_LOGGING) && !reporter.initReported) {
                        Map info = reporter.baseParams();
                        info.put("action", "init_finished");
                        ArrayList messages = reporter.pendingEvents;
                        messages.add(info);

                        // init_finished is appended last, so it goes out after every event queued
                        // earlier.
                        Iterator iterator = messages.iterator();
                        while (iterator.hasNext()) {
                            Map event = (Map) iterator.next();
                            reporter.sink.send(event);
                        }

                        reporter.initReported = true;
                    }
                }

                // Runs even when the flag is off or the event was already reported, and runs
                // outside the lock.
                target.settings.onInitFinished();
                target.fallbackEnabled = true;
                return;
            }

            default: {
                final AdInitializer target = this.owner;

                // Locking the initializer keeps the ready check and the timeout recording atomic.
                synchronized (target) {
                    if (!target.ready) {

                        CacheKeyFactory.INSTANCE.clock.getClass();
                        long now = SystemClock.elapsedRealtime();
                        target.recordStatus(
                                "com.google.android.gms.ads.MobileAds",
                                (int) (now - target.startTime),
                                "Timeout.",
                                false
                        );

                        target.initializer.logStatus(
                                "com.google.android.gms.ads.MobileAds",
                                "timeout"
                        );
                        target.settings.recordAdapterStatus("com.google.android.gms.ads.MobileAds",
                                "timeout");
                        // Failing the signal lets anything waiting on initialization see the
                        // timeout as an exception.
                        target.initSignal.setException(new Exception());
                    }

                }
                return;
            }
        }
    }
}
