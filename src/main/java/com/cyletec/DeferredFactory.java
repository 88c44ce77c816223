/*
 * Packs a static helper call and its two operands into an RxJava Supplier, so the call runs only
 * when get is invoked. The integer kind picks which helper runs. Target and arg are cast to that
 * helper's parameter types, so a mismatched pair fails with ClassCastException when get is called,
 * not at construction.
 */
package com.cyletec;

import com.cyletec.internal.MonitoringStatusManager;
import com.cyletec.internal.UploadManager;

import java.time.Instant;
import java.util.List;
import java.util.UUID;
import io.reactivex.rxjava3.functions.Supplier;

public final class DeferredFactory implements Supplier {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DeferredFactory(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        // Only kinds 0, 1, 7, 10, 15, 16 and 19 are handled; any other value, such as 2, throws
        // IllegalArgumentException carrying the number.
        switch (kind) {
            case 0:
                return ActivityMonitor.accessLocationStates((ActivityMonitor) target, (Boolean) arg);
            case 1:
                return ActivityMonitor.accessObserveMonitoring((ActivityMonitor) target, (ScanState) arg);
            case 7:
                return FusedLocationSource.callCreateRequestCompletable((FusedLocationSource) target, (SchedulingRequest) arg);
            case 10:
                return GeofenceTransitionHandler.buildTransitionFor((GeofenceTransitionHandler) target, (GeofenceEvent) arg);
            case 15:
                // Here the target is itself a List that is merged with arg, not an owning
                // repository.
                return StepCountRepository.combineSamples((List) target, (List) arg);
            case 16:
                return StepCountRepository.buildSampleResultsOf((StepCountRepository) target, (List) arg);
            case 19:
                return CommunityRepository.fetchForList((CommunityRepository) target, (List) arg);
            default:
                throw new IllegalArgumentException(String.valueOf(kind));
        }
    }
}
