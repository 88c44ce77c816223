/*
 * Collects sensor readings in one protobuf builder and uploads them as a single ping when this
 * process is sampled. dispatch only queues a DispatchTask on a background pool. run first consults
 * the once-per-process sampling decision, then under pingLock skips an empty batch, serializes the
 * builder and clears its readings. The bytes go out as an application/x-protobuf request to a URL
 * read from a client flag, and failures are reported unless they carry error code 3.
 */
package com.cyletec;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.HashMap;
import java.util.List;

public final class CuiPingSender implements Runnable {
    /**
     * Null until the first shouldSample call, then fixed for the life of the process; guarded by
     * sampleLock.
     */
    public static Boolean sampled;
    public final Context context;
    public final VersionInfoParcel versionInfo;
    public final TaskRunner executor;

    public final List entries;
    public final MessageBuilder2 builder = SensorReading.newBuilder();

    public String status = "";
    public int counter;
    public boolean enabled = false;
    public final ServiceSettings settings;

    public static final Object sampleLock = new Object();
    /**
     * Guards every read and change of the shared builder in run.
     */
    public static final Object pingLock = new Object();
    public static final Object spareLock = new Object();

    public CuiPingSender(Context context, VersionInfoParcel versionInfoParcel, TaskRunner executor,
                         EventType2 otherInstance, ServiceSettings gqdSettings) {
        this.context = context;
        this.versionInfo = versionInfoParcel;
        this.executor = executor;
        this.settings = gqdSettings;
        // The ping-list flag decides whether entries is a fresh list from ErrorSink or a shared
        // static value.
        if ((Boolean) ClientFlags.instance.flagStore.get(Flags.pingListFlag)) {
            this.entries = ErrorSink.createList();
        } else {
            ImmutableCollection2 immutableCollection2 = AbstractImmutableList.empty;
            this.entries = h1f.e;
        }
    }

    // Decided once per process: sampling enabled and a random draw below the configured rate.
    public static boolean shouldSample() {
        synchronized (sampleLock) {
            if (sampled == null) {
                if (!(Boolean) SamplingFlags.enabled.get()) {
                    sampled = Boolean.FALSE;
                } else {
                    // Math.random is in [0, 1), so a rate of 0.1 samples about one process in ten,
                    // a rate of 0 samples none, and a rate of 1 or more samples all.
                    double doubleValue = (Double) SamplingFlags.rate.get();
                    double random = Math.random();
                    sampled = random < doubleValue;
                }
            }
            return sampled.booleanValue();
        }
    }

    public final void dispatch(PingEvent event) {
        // The event is processed on a pooled background thread, not on the caller's.
        BackgroundExecutors.pool.execute(new DispatchTask(24, this, event));
    }

    @Override
    public final void run() {
        if (shouldSample()) {
            synchronized (CuiPingSender.pingLock) {
                // Checking the count first means no request is built when nothing was recorded
                // since the last send.
                if (((SensorReading) this.builder.message).getReadingsCount() == 0) {
                    return;
                }
            }

            try {
                byte[] bytes;

                // Serializing and clearing share one critical section, so a reading added by
                // another holder of pingLock is neither dropped nor sent twice.
                synchronized (CuiPingSender.pingLock) {
                    bytes = ((SensorReading) this.builder.buildMessage()).toBytes();
                    this.builder.prepareMutation();
                    ((SensorReading) this.builder.message).clearReadings();
                }

                String url = (String) ClientFlags.instance.flagStore.get(Flags.pingUrlFlag);
                HashMap map = new HashMap();
                HttpPingRequest request = new HttpPingRequest(
                        url,
                        60000,
                        map,
                        bytes,
                        "application/x-protobuf");

                Context context = this.context;
                String versionName = this.versionInfo.a;
                Binder.getCallingUid();
                PingRequestExecutor requestExecutor = new PingRequestExecutor(context, versionName, null, 0);
                requestExecutor.send(request);
            } catch (Exception e3) {
                // Exceptions carrying error code 3 end the run silently; everything else goes to
                // the error reporter under the CuiMonitor.sendCuiPing tag.
                if (e3 instanceof CodedException2 && ((CodedException2) e3).errorCode == 3) {
                    return;
                }
                CacheKeyFactory.instance.errorReporter.report("CuiMonitor.sendCuiPing", e3);
            }
        }
    }
}
