/*
 * Turns two device flags, permission granted and enabled, into a ScanState. It also offers a
 * shared stream of ProbabilityReport values that is fed from the data source only while that state
 * is NONE. observeStates builds one cached Flowable; on each connection its upstream subscribes to
 * the status stream and, for every status, either subscribes to reports or clears that
 * subscription. Both subscriptions are released together when the shared stream loses its last
 * subscriber.
 */
package com.cyletec;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;

public final class PermissionStatusProvider implements PermissionStatusSource {

    private static final String NAME = "eb";
    private final PermissionDataSource dataSource;
    private final DevicePermissionState locationSource;
    /**
     * Created on the first observeStates call under the lock, then reused; nothing here resets it.
     */
    private Flowable<ProbabilityReport> stateCache;

    @Override
    public String getName() {
        return NAME;
    }

    public PermissionStatusProvider(PermissionDataSource dataSource, DevicePermissionState locationSource) {
        this.dataSource = dataSource;
        this.locationSource = locationSource;
    }

    @Override
    public Flowable<ScanState> observeStatus() {
        // Emits only after both sources have emitted, then again on every change of either one.
        Flowable combined = Flowable.combineLatest(locationSource.observePermissionGranted(), locationSource.observeEnabled(), PermissionStatusProvider::resolveStatus);
        return new DistinctStream(combined, Functions.identity(), Comparisons.EQUALS, 1);
    }

    @Override
    public Flowable<ProbabilityReport> observeStates() {
        synchronized(this) {
            if (stateCache == null) {
                // replay(1).refCount() shares one upstream among all subscribers and replays the
                // latest report to late subscribers. It cancels upstream when the last subscriber
                // leaves, and a later subscriber reconnects and runs emitStatusUpdates again.
                // LATEST keeps only the newest report when downstream is slow.
                stateCache = Flowable.create(this::emitStatusUpdates, BackpressureStrategy.LATEST).replay(1).refCount();
            }
            return stateCache;
        }
    }

    private void emitStatusUpdates(FlowableEmitter emitter) {
        CompositeDisposable sourceDisposable = new CompositeDisposable();
        CompositeDisposable permissionDisposable = new CompositeDisposable();
        // Statuses are observed on the computation scheduler. Each status becomes a deferred
        // completable, so the subscribe-or-clear decision happens when that completable is
        // subscribed.
        sourceDisposable.add(observeStatus().subscribeOn(Schedulers.computation()).flatMapCompletable(status -> requestPermissionDeferred(status, permissionDisposable, emitter)).subscribe());
        // Cancelling the emitter disposes both composites, which ends the report and status
        // subscriptions.
        emitter.setDisposable(new DisposeHook(() -> disposeBoth(permissionDisposable, sourceDisposable), 0));
    }

    private static ScanState resolveStatus(Boolean granted, Boolean enabled) {
        // Worked cases: true,true gives NONE; false,true gives MISSING_PERMISSION; enabled false
        // gives NOT_AVAILABLE whatever granted is. A null Boolean throws on unboxing.
        if (granted && enabled) {
            return ScanState.NONE;
        } else {
            return enabled ? ScanState.MISSING_PERMISSION : ScanState.NOT_AVAILABLE;
        }
    }

    private static void disposeBoth(CompositeDisposable first, CompositeDisposable second) {
        first.dispose();
        second.dispose();
    }

    private Completable requestPermissionAsync(CompositeDisposable permissionDisposable, FlowableEmitter emitter, ScanState status) {
        return Completable.fromAction(() -> requestPermissionIfGranted(status, permissionDisposable, emitter));
    }

    private void requestPermissionIfGranted(ScanState status, CompositeDisposable permissionDisposable, FlowableEmitter emitter) {
        if (ScanState.NONE == status) {
            // Only the NONE state subscribes to the data source's reports, passing emitter::onNext
            // and emitter::onError as callbacks.
            permissionDisposable.add(dataSource.observeReports().G(emitter::onNext, emitter::onError, AdLoadListener.NO_OP));
        } else {
            // clear disposes the current report subscriptions but, unlike dispose, leaves the
            // composite usable for the next NONE status.
            permissionDisposable.clear();
        }
    }

    private Completable requestPermissionDeferred(ScanState status, CompositeDisposable permissionDisposable, FlowableEmitter emitter) {
        return Completable.defer(() -> requestPermissionAsync(permissionDisposable, emitter, status));
    }

    /**
     * These static methods forward to the private ones with the same arguments, some in a
     * different order.
     */
    public static ScanState combineStatus(Boolean granted, Boolean enabled) {
        return resolveStatus(granted, enabled);
    }

    public static void disposeBothStatic(CompositeDisposable first, CompositeDisposable second) {
        disposeBoth(first, second);
    }

    public static void emitStatusUpdatesStatic(PermissionStatusProvider provider, nd3 emitter) {
        provider.emitStatusUpdates(emitter);
    }

    public static Completable requestAsyncStatic(CompositeDisposable permissionDisposable, FlowableEmitter emitter, ScanState status, PermissionStatusProvider provider) {
        return provider.requestPermissionAsync(permissionDisposable, emitter, status);
    }

    public static void requestIfGrantedStatic(CompositeDisposable permissionDisposable, FlowableEmitter emitter, ScanState status, PermissionStatusProvider provider) {
        provider.requestPermissionIfGranted(status, permissionDisposable, emitter);
    }

    public static Completable deferredRequestStatic(CompositeDisposable permissionDisposable, FlowableEmitter emitter, ScanState status, PermissionStatusProvider provider) {
        return provider.requestPermissionDeferred(status, permissionDisposable, emitter);
    }
}
