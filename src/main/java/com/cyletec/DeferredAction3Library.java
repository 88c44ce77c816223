package com.cyletec;

/**
 * The kind of DeferredAction3 that no file builds (kind 7: the journey-change action of the check-in
 * store CheckInManager2 of another version), moved out of it as it stands; nothing in the app builds
 * this kind, so this file stays out of the build.
 */
final class DeferredAction3Library implements Runnable2 {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    DeferredAction3Library(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.target = obj;
        this.arg3 = obj2;
        this.arg1 = obj3;
        this.arg2 = obj4;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 0:
                NetworkStateCallback.publishNetwork((NetworkStateCallback) this.target, (Emitter) this.arg3, (Network) this.arg1, (NetworkCapabilities) this.arg2);
                return;
            case 2:
                VibeServiceConnection.onConnectedFor((VibeServiceConnection) this.target, (VibeServiceBinding) this.arg3, (VibeServiceCallback) this.arg1, (ComponentName) this.arg2);
                return;
            case 3:
                // In this case target holds a Boolean, not an owner object.
                Boolean bool = (Boolean) this.target;
                NudgeRepository3.subscribeOnBoolean((CompositeDisposable) this.arg1, (AzbListener) this.arg2, (Emitter) this.arg3, bool);
                return;
            case 6:
                PermissionStatusProvider permissionStatusProvider = (PermissionStatusProvider) this.target;
                ScanState scanState2 = (ScanState) this.arg1;
                PermissionStatusProvider.onScanState((CompositeDisposable) this.arg2, (Emitter) this.arg3, scanState2, permissionStatusProvider);
                return;
            case 8:
                Boolean bool3 = (Boolean) this.arg1;
                TimedOperators.onEnabledState((CompositeDisposable) this.arg2, (Emitter) this.arg3, (TimedOperators) this.target, bool3);
                return;
            case 10:
                GeofenceMonitor.disposeAll((GeofenceMonitor) this.target, (CompositeDisposable) this.arg3, (CompositeDisposable) this.arg1, (CompositeDisposable) this.arg2);
                return;
            case 11:
                Boolean bool4 = (Boolean) this.arg1;
                GeofenceMonitor.handleEntryDecision((CompositeDisposable) this.arg2, (Emitter) this.arg3, (GeofenceMonitor) this.target, bool4);
                return;
            case 12:
                GeofenceMonitor geofenceMonitor = (GeofenceMonitor) this.target;
                ScanState scanState3 = (ScanState) this.arg1;
                GeofenceMonitor.handleEmptyDecision((CompositeDisposable) this.arg2, (Emitter) this.arg3, scanState3, geofenceMonitor);
                return;
            // Any kind outside 0 to 12, including negative values, runs this branch.
            case 7:
                CheckInManager2 checkInManager = (CheckInManager2) this.target;
                // No emitter in this case: arg3 carries the Boolean and arg2 the clock source.
                Boolean bool2 = (Boolean) this.arg3;
                WorkScheduler workScheduler = (WorkScheduler) this.arg1;
                CheckInManager2.onJourneyChanged((ClockSource2) this.arg2, checkInManager, workScheduler, bool2);
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
