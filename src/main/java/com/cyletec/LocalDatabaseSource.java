/*
 * Exposes a shared stream of permission-related state derived from two boolean flows of a
 * DevicePermissionState. The constructor wraps a SwitchedCallback in Flowable.create with LATEST
 * backpressure. It drops consecutive duplicates and shares one upstream subscription among
 * subscribers. stateFlow combines the two flags into a ScanState, and subscribeToUpdates feeds
 * each state through DispatchAdapter2. That path owns two CompositeDisposables, which are disposed
 * together when the emitter is cancelled. The public static methods only forward to private ones.
 */
package com.cyletec;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class LocalDatabaseSource implements DataSource {
    private static final String name = "db";
    private final DevicePermissionState source;
    private final Flowable state;

    @Override
    public Flowable observeState() {
        return this.state;
    }

    public LocalDatabaseSource(PermissionHost host, DevicePermissionState bluetoothPermissionStateRx) {
        SwitchedCallback callback = new SwitchedCallback(0, this, host);
        // share() keeps a single upstream subscription while any subscriber exists, so
        // SwitchedCallback runs once per active period. distinctUntilChanged suppresses repeats of
        // the same value.
        Flowable source2 = Flowable.create(callback, BackpressureStrategy.LATEST).distinctUntilChanged().share();
        this.source = bluetoothPermissionStateRx;
        this.state = source2;
    }

    private static Completable buildPermissionFlow(ScanState scanState, CompositeDisposable compositeDisposable, PermissionHost permissionHost, Emitter emitter) {
        TaskSupplier taskSupplier = new TaskSupplier(scanState, compositeDisposable, permissionHost, emitter, 3);
        return Completable.create(taskSupplier);
    }

    private static ScanState resolvePermission(Boolean bool, Boolean bool2) {
        // Both true gives NONE. The second flag true with the first false gives
        // MISSING_PERMISSION, for example (false, true). The second flag false gives NOT_AVAILABLE
        // whatever the first is. Unboxing throws on a null Boolean.
        if (!bool.booleanValue() || !bool2.booleanValue()) {
            return bool2.booleanValue() ? ScanState.MISSING_PERMISSION : ScanState.NOT_AVAILABLE;
        }
        return ScanState.NONE;
    }

    private static Completable buildPermissionRx(ScanState scanState, CompositeDisposable compositeDisposable, PermissionHost permissionHost, Emitter emitter) {
        DeferredAction3 deferredAction3 = new DeferredAction3(scanState, compositeDisposable, permissionHost, emitter, 5);
        // Completable.defer calls DeferredAction3 at each subscription to obtain the Completable
        // to run.
        return Completable.defer(deferredAction3);
    }

    private static void disposeBoth(CompositeDisposable compositeDisposable, CompositeDisposable compositeDisposable2) {
        // Disposing, rather than clearing, also makes each container dispose anything added to it
        // later.
        compositeDisposable.dispose();
        compositeDisposable2.dispose();
    }

    private static void subscribeIfGranted(ScanState scanState, CompositeDisposable compositeDisposable, PermissionHost permissionHost, Emitter observableEmitter) {
        // Only NONE subscribes to the host's status flow on the main thread, passing values and
        // errors to the emitter through two SwitchConsumer kinds. Any other state clears the
        // container, which disposes earlier subscriptions but leaves the container usable.
        if (ScanState.NONE == scanState) {
            Flowable status = permissionHost.statusFlow().observeOn(AndroidSchedulers.mainThread());
            SwitchConsumer consumer = new SwitchConsumer(observableEmitter, 11);
            SwitchConsumer consumer2 = new SwitchConsumer(observableEmitter, 6);
            compositeDisposable.add(status.subscribe(consumer, consumer2, Functions.EMPTY_ACTION));
            return;
        }
        compositeDisposable.clear();
    }

    private void subscribeToUpdates(PermissionHost permissionHost, Emitter observableEmitter) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        CompositeDisposable compositeDisposable2 = new CompositeDisposable();
        // The adapter receives compositeDisposable2 for work done per state. compositeDisposable
        // holds the outer stateFlow subscription.
        DispatchAdapter2 da = new DispatchAdapter2(compositeDisposable2, permissionHost, observableEmitter, 27);
        // Because subscribe() is called without an error handler, errors reaching this point go to
        // the global RxJava error handler.
        compositeDisposable.add(stateFlow().observeOn(AndroidSchedulers.mainThread()).flatMap(da).subscribe());
        DisposableCallback disposableCallback = new DisposableCallback(compositeDisposable2, compositeDisposable, 0);
        // On cancellation of the emitter, DisposableCallback is given both containers, so the
        // outer and inner subscriptions end together.
        Cancellable callback = new DisposableAction(disposableCallback, 0);
        ((FlowableEmitter) observableEmitter).setCancellable(callback);
    }

    public static Completable createPermissionFlow(CompositeDisposable compositeDisposable, PermissionHost permissionHost, Emitter observableEmitter, ScanState scanState) {
        return buildPermissionFlow(scanState, compositeDisposable, permissionHost, observableEmitter);
    }

    public static void handlePermissionResult(CompositeDisposable compositeDisposable, PermissionHost permissionHost, Emitter observableEmitter, ScanState scanState) {
        subscribeIfGranted(scanState, compositeDisposable, permissionHost, observableEmitter);
    }

    public static void disposeAll(CompositeDisposable compositeDisposable, CompositeDisposable compositeDisposable2) {
        disposeBoth(compositeDisposable, compositeDisposable2);
    }

    public static void startUpdates(LocalDatabaseSource localDatabaseSource, PermissionHost permissionHost, FlowableEmitter observableEmitter) {
        localDatabaseSource.subscribeToUpdates(permissionHost, observableEmitter);
    }

    public static Completable permissionFlow(CompositeDisposable compositeDisposable, PermissionHost permissionHost, Emitter observableEmitter, ScanState scanState) {
        return buildPermissionRx(scanState, compositeDisposable, permissionHost, observableEmitter);
    }

    @Override
    public final Flowable stateFlow() {
        PermissionFlagsCombiner func = new PermissionFlagsCombiner(11);
        // combineLatest waits until both flag flows have emitted once, then recomputes on every
        // new value from either one.
        Flowable combineLatest = Flowable.combineLatest(this.source.observeFourthState(), this.source.observeSeventhState(), func);
        ActionConsumer callback = BufferSize.DEFAULT;
        ErrorMapper2 errorMapper = AdLoadListener.IO;
        return new ErrorRouting(combineLatest, errorMapper, callback, 1);
    }

    @Override
    public final String getName() {
        return name;
    }

    public static ScanState permissionFromFlags(Boolean bool, Boolean bool2) {
        return resolvePermission(bool, bool2);
    }
}
