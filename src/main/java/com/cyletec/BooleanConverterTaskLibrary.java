package com.cyletec;

import com.cyletec.internal.ForegroundServiceController;
import com.cyletec.internal.MonitoringStatusManager;

import java.util.concurrent.Callable;

/**
 * kind selects which message builder gets the Boolean.
 */
/**
 * Moved as they stand: kinds that no file of the build or of the whole set builds.
 * Out of the build (library half of BooleanConverterTask).
 */
final class BooleanConverterTaskLibrary implements Callable {
    public final int kind;
    public final Boolean value;

    BooleanConverterTaskLibrary(int kind, Boolean value) {
        this.kind = kind;
        this.value = value;
    }

    public final Object call() {
        int i = this.kind;
        Boolean bool = this.value;
        switch (i) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 0:
                return ForegroundServiceController.createForegroundMessage(bool);
            case 1:
                return ForegroundServiceController.createForegroundStateMessage(bool);
            case 2:
                return ForegroundServiceController.inconsistentStateLog(bool);
            case 3:
                return MonitoringStatusManager.buildActiveState(bool);
            default:
                throw new IllegalArgumentException("kind " + i);
        }
    }
}
