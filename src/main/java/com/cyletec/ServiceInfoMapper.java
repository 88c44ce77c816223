/*
 * Serves as several reactive callbacks for one ServiceStatusTimeline. The two-argument apply
 * builds a record from a ServiceRecord and an Instant. The one-argument apply picks its behaviour
 * by kind.
 */
package com.cyletec;

import android.app.ActivityManager;

import java.time.Instant;
import io.reactivex.rxjava3.functions.Consumer;

public final class ServiceInfoMapper implements io.reactivex.rxjava3.functions.Function, Combiner {
    public final int kind;
    public final ServiceStatusTimeline owner;

    public ServiceInfoMapper(ServiceStatusTimeline jobInfo, int i) {
        this.kind = i;
        this.owner = jobInfo;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return ServiceStatusTimeline.createRecordFor(owner, (ServiceRecord) obj, (Instant) obj2);
    }

    @Override
    public Object apply(Object obj) {
        ServiceStatusTimeline jobInfo = this.owner;
        // Kind 0 builds an event stream for a ServiceRecord. Every other kind reads a start time
        // from a RunningServiceInfo, so the input type must match the kind or the cast throws.
        switch (kind) {
            case 0:
                return ServiceStatusTimeline.createEventStreamFor(jobInfo, (ServiceRecord) obj);
            default:
                return ServiceStatusTimeline.getServiceStartTime(jobInfo, (ActivityManager.RunningServiceInfo) obj);
        }
    }
}
