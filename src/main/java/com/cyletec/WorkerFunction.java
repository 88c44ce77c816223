/*
 * Adapts one of three static ForegroundDelegatingWorker handlers to ValueTransform, binding a
 * worker and tag and passing each applied value through.
 */
package com.cyletec;

import android.app.ActivityManager;

import com.cyletec.internal.work.ForegroundDelegatingWorker;

public final class WorkerFunction implements ValueTransform {
    public final int variant;
    public final ForegroundDelegatingWorker worker;
    public final String tag;

    public WorkerFunction(ForegroundDelegatingWorker worker, String tag, int variant) {
        this.variant = variant;
        this.worker = worker;
        this.tag = tag;
    }

    @Override // com.cyletec.ValueTransform
    public final Object apply(Object value) {
        // Variant 0 expects a WorkInfoState, 1 a RunningServiceInfo, and any other value a
        // Boolean; an input of another type fails the cast.
        switch (this.variant) {
            case 0:
                return ForegroundDelegatingWorker.handleWorkInfo(this.worker, this.tag, (WorkInfoState) value);
            case 1:
                return ForegroundDelegatingWorker.handleRunningService(this.worker, this.tag, (ActivityManager.RunningServiceInfo) value);
            default:
                return ForegroundDelegatingWorker.handleForegroundFlag(this.worker, this.tag, (Boolean) value);
        }
    }
}
