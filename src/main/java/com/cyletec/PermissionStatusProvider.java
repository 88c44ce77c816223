package com.cyletec;

public final class PermissionStatusProvider implements PermissionStatusSource {

    private static final String NAME = "eb";
    private final PermissionDataSource dataSource;
    private final DevicePermissionState locationSource;
    private oc3<ProbabilityReport> stateCache;

    @Override
    public String getName() {
        return NAME;
    }

    public PermissionStatusProvider(PermissionDataSource dataSource, DevicePermissionState locationSource) {
        this.dataSource = dataSource;
        this.locationSource = locationSource;
    }

    @Override
    public oc3<ScanState> observeStatus() {
        // Combines the latest permission and enabled flags into one ScanState each time either
        // flag emits.
        oc3 combined = oc3.d(locationSource.observePermissionGranted(), locationSource.observeEnabled(), PermissionStatusProvider::resolveStatus);
        return new DistinctStream(combined, AdLoadListener.IDENTITY, Comparisons.EQUALS, 1);
    }

    @Override
    public oc3<ProbabilityReport> observeStates() {
        // Locking on this makes concurrent first callers build and share a single cached stream.
        synchronized(this) {
            if (stateCache == null) {
                // Built once and returned to every later caller.
                stateCache = oc3.k(this::emitStatusUpdates, e40.LATEST).C().O();
            }
            return stateCache;
        }
    }

    private void emitStatusUpdates(me3 emitter) {
        h81 sourceDisposable = new h81();
        h81 permissionDisposable = new h81();
        // Each status change, handled on the computation scheduler, decides whether reports are
        // subscribed.
        sourceDisposable.a(observeStatus().J(Schedulers2.computation).s(status -> requestPermissionDeferred(status, permissionDisposable, emitter)).w());
        // Cancelling the emitter disposes both the status subscription and any report
        // subscription.
        emitter.e(new DisposeHook(() -> disposeBoth(permissionDisposable, sourceDisposable), 0));
    }

    /**
     * granted and enabled gives NONE; enabled without the grant gives MISSING_PERMISSION; disabled
     * gives NOT_AVAILABLE whatever the grant. A null Boolean throws on unboxing.
     */
    private static ScanState resolveStatus(Boolean granted, Boolean enabled) {
        if (granted && enabled) {
            return ScanState.NONE;
        } else {
            return enabled ? ScanState.MISSING_PERMISSION : ScanState.NOT_AVAILABLE;
        }
    }

    private static void disposeBoth(h81 first, h81 second) {
        first.dispose();
        second.dispose();
    }

    private Marker32 requestPermissionAsync(h81 permissionDisposable, me3 emitter, ScanState status) {
        return n31.l(() -> requestPermissionIfGranted(status, permissionDisposable, emitter));
    }

    private void requestPermissionIfGranted(ScanState status, h81 permissionDisposable, me3 emitter) {
        // Reports reach the emitter only while status is NONE, and report errors go to
        // emitter.onError.
        if (ScanState.NONE == status) {
            permissionDisposable.a(dataSource.observeReports().G(emitter::onNext, emitter::onError, AdLoadListener.NO_OP));
        } else {
            permissionDisposable.d();
        }
    }

    private Marker32 requestPermissionDeferred(ScanState status, h81 permissionDisposable, me3 emitter) {
        return n31.r(() -> requestPermissionAsync(permissionDisposable, emitter, status));
    }

    public static ScanState combineStatus(Boolean granted, Boolean enabled) {
        return resolveStatus(granted, enabled);
    }

    public static void disposeBothStatic(h81 first, h81 second) {
        disposeBoth(first, second);
    }

    public static void emitStatusUpdatesStatic(PermissionStatusProvider provider, nd3 emitter) {
        provider.emitStatusUpdates(emitter);
    }

    public static Marker32 requestAsyncStatic(h81 permissionDisposable, me3 emitter, ScanState status, PermissionStatusProvider provider) {
        return provider.requestPermissionAsync(permissionDisposable, emitter, status);
    }

    public static void requestIfGrantedStatic(h81 permissionDisposable, me3 emitter, ScanState status, PermissionStatusProvider provider) {
        provider.requestPermissionIfGranted(status, permissionDisposable, emitter);
    }

    public static Marker32 deferredRequestStatic(h81 permissionDisposable, me3 emitter, ScanState status, PermissionStatusProvider provider) {
        return provider.requestPermissionDeferred(status, permissionDisposable, emitter);
    }
}
