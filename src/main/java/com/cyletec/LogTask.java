package com.cyletec;

import java.util.concurrent.Callable;

import com.cyletec.internal.MonitoringStatusManager;

/**
 * Stand-in for an R8-merged lambda class of MonitoringStatusManager (the allocatable byte count
 * captured), written from its callers: the tracking event built on demand, 0 for a failed storage
 * query (negative count), 1 for low storage.
 */
public final class LogTask implements Callable<Object> {
    public final int kind;
    public final Long value;

    public LogTask(int kind, Long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                return MonitoringStatusManager.accessBuildStorageFailure(value);
            case 1:
                return MonitoringStatusManager.accessBuildLowStorageEvent(value);
            default:
                throw new IllegalStateException("LogTask kind " + this.kind + " has no event");
        }
    }
}
