package com.cyletec;

import com.cyletec.internal.CheckInEvent;
import com.cyletec.internal.MonitoringStatusManager;
import com.cyletec.internal.SessionManager;
import com.cyletec.internal.UploadManager;

import java.time.Instant;
import java.util.List;
import java.util.UUID;
import io.reactivex.rxjava3.functions.Supplier;

/*
 * Kinds 2, 4-6, 8, 11-14, 17, 18 and the default of DeferredFactory moved out of it as they stand:
 * another version's deferred calls (JourneyRepositoryImpl, VibeStateController, RequestHandler,
 * SensorEventSource3, EntityHelpers, JourneyStateManager, ToggleHandler, ScheduledTask,
 * SessionManager, ItemProcessor). Kind 3 stays: UploadManager builds it as CallDispatcher(3, ..).
 * No file in the tree builds DeferredFactory with these kinds, so this file stays out of the build.
 */
/**
 * A deferred call chosen by kind. get() passes target and arg to one static helper, cast to the
 * types that kind expects. A mismatched target or arg is accepted at construction and only fails
 * with ClassCastException when get() runs.
 */
final class DeferredFactoryLibrary implements Supplier {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DeferredFactoryLibrary(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        // Any kind outside 0 to 19, including negatives, falls through to ItemProcessor.process.
        switch (kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 3:
                return UploadManager.onUploadError((UploadManager) target, (Throwable) arg);
            case 9:
                return MonitoringStatusManager.monitorStateChange((MonitoringStatusManager) target, (MonitoringMode) arg);
            case 2:
                return JourneyRepositoryImpl.saveRecord((JourneyRepositoryImpl) target, (ActiveJourneyRequest) arg);
            case 4:
                return VibeStateController.createMonitoringCompletableFor((VibeStateController) target, (MonitoringMode) arg);
            case 5:
                return VibeStateController.createTimeoutCompletableFor((VibeStateController) target, (Instant) arg);
            case 6:
                return RequestHandler.handle((RequestHandler) target, (HandlerRequest) arg);
            case 8:
                return SensorEventSource3.readingsFor((SensorEventSource3) target, (ScanState) arg);
            case 11:
                return EntityHelpers.forEntityId((EntityHelpers) target, (UUID) arg);
            case 12:
                return EntityHelpers.forMonitor((EntityHelpers) target, (Monitor) arg);
            case 13:
                return JourneyStateManager.resolveAny((JourneyStateManager) target, (List) arg);
            case 14:
                return ToggleHandler.applyToggle((ToggleHandler) target, (Boolean) arg);
            case 17:
                return ScheduledTask.scheduleAt((ScheduledTask) target, (Instant) arg);
            case 18:
                return SessionManager.callSendCheckOutRequest((SessionManager) target, (CheckInEvent) arg);
            default:
                return ItemProcessor.process((ItemProcessor) target, (ProcessorItem) arg);
        }
    }
}
