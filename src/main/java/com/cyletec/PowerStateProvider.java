/*
 * Publishes device power conditions as a stream of PowerState snapshots and reports whether that
 * stream can work at all. While the state stream has subscribers, one PowerStateReceiver listens
 * for power broadcasts; each broadcast and each new listening session calls observeStatus, which
 * reads the PowerManager and ActivityManager flags, stamps them with the clock and pushes a
 * PowerState into stateSubject. The subject is forwarded, without consecutive duplicates and on
 * the main thread, to the emitter behind observeValue. Cancelling the last subscription disposes
 * those subscriptions and unregisters the receiver.
 */
package com.cyletec;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PowerStateProvider implements StateSource2<PowerState> {

    private static final String NAME = "ql";

    private final PowerStateReceiver powerReceiver = new PowerStateReceiver(this);
    private final Clock provider;

    private final Flowable<ScanState> availabilityStream;
    private final Flowable<PowerState> stateStream;

    private final PowerManager powerManager;
    private final ActivityManager activityManager;
    private final String packageName;
    /**
     * Holds the latest snapshot for the active listening session; emitSnapshot writes to it and
     * registerReceiver2 relays it to the subscriber.
     */
    private final BehaviorSubject<PowerState> stateSubject = BehaviorSubject.create();

    public PowerStateProvider(ContextProvider contextProvider, Clock timeSource) {
        Context context = contextProvider.getContext();
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        packageName = context.getPackageName();
        provider = timeSource;

        // Both system services are needed for a snapshot; when either is missing, availability
        // reports NOT_AVAILABLE and the state stream never emits instead of failing later.
        if (activityManager != null && powerManager != null) {
            availabilityStream = Flowable.create(PowerStateProvider::reportNone, BackpressureStrategy.LATEST);
            // replay(1).refCount() shares one upstream among all subscribers: the receiver is
            // registered on the first subscription, late subscribers get the last state at once,
            // and cancelling the last one triggers the cancellable set in registerReceiver2.
            stateStream = Flowable.<PowerState>create(emitter -> startListening(this, contextProvider, emitter), BackpressureStrategy.LATEST)
                    .replay(1)
                    .refCount();
        } else {
            availabilityStream = Flowable.create(PowerStateProvider::reportNotAvailable, BackpressureStrategy.LATEST);
            stateStream = Flowable.never();
        }
    }

    @Override
    public Flowable<PowerState> observeValue() {
        return stateStream;
    }

    // Static entry points used by the stream and completable lambdas.
    public static void startListening(PowerStateProvider provider, ContextProvider contextProvider, FlowableEmitter<PowerState> emitter) {
        provider.registerReceiver2(contextProvider, emitter);
    }

    public static void reportNotAvailable(FlowableEmitter<ScanState> emitter) {
        notifyNotAvailable(emitter);
    }

    public static void reportNone(FlowableEmitter<ScanState> emitter) {
        notifyNone(emitter);
    }

    public static void unregisterOnDispose(PowerStateProvider provider, CompositeDisposable compositeDisposable, ContextProvider contextProvider) {
        provider.unregisterReceiver4(compositeDisposable, contextProvider);
    }

    public static Completable snapshotOnce(PowerStateProvider provider) {
        return provider.snapshotCompletable();
    }

    public static void updateSnapshot(PowerStateProvider provider) {
        provider.emitSnapshot();
    }

    private void unregisterReceiver4(CompositeDisposable compositeDisposable, ContextProvider contextProvider) {
        // Disposes the snapshot and relay subscriptions before unregistering;
        // IllegalArgumentException, which Context.unregisterReceiver throws for a receiver that is
        // not registered, is ignored.
        compositeDisposable.dispose();
        try {
            contextProvider.getApplicationContext().unregisterReceiver(powerReceiver);
        } catch (IllegalArgumentException ignored) {}
    }

    private static void notifyNotAvailable(Emitter<ScanState> emitter) {
        emitter.onNext(ScanState.NOT_AVAILABLE);
    }

    private void registerReceiver2(ContextProvider contextProvider, Emitter<PowerState> emitter) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
        filter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
        // The light-idle and low-power-standby broadcasts are only listened for from API 33,
        // matching the API checks in emitSnapshot.
        if (Build.VERSION.SDK_INT >= 33) {
            filter.addAction("android.os.action.LIGHT_DEVICE_IDLE_MODE_CHANGED");
            filter.addAction(PowerManager.ACTION_LOW_POWER_STANDBY_ENABLED_CHANGED);
        }
        contextProvider.getApplicationContext().registerReceiver(powerReceiver, filter);
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(stateSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(emitter::onNext, emitter::onError));
        // Takes an immediate snapshot so the subscriber gets a value without waiting for the first
        // broadcast.
        disposable.add(observeStatus().subscribe());
        ((FlowableEmitter<PowerState>) emitter).setCancellable(() -> unregisterOnDispose(this, disposable, contextProvider));
    }

    private static void notifyNone(Emitter<ScanState> emitter) {
        emitter.onNext(ScanState.NONE);
    }

    private void emitSnapshot() {
        if (activityManager != null && powerManager != null) {
            boolean powerSaveMode;
            boolean deviceIdleMode = powerManager.isDeviceIdleMode();
            powerSaveMode = powerManager.isPowerSaveMode();
            boolean ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(packageName);
            boolean isBgRestricted = false;
            boolean deviceLightIdleMode = false;
            boolean lowPowerStandby = false;
            PowerState.LocationPowerMode locationPowerMode = PowerState.LocationPowerMode.NO_CHANGE;
            // Flags the running API level cannot report keep their defaults, false or NO_CHANGE
            // for the location mode; below API 28, for example, isBgRestricted stays false.
            if (Build.VERSION.SDK_INT >= 28) {
                isBgRestricted = activityManager.isBackgroundRestricted();
                locationPowerMode = PowerState.LocationPowerMode.fromCode(powerManager.getLocationPowerSaveMode());
            }
            if (Build.VERSION.SDK_INT >= 33) {
                deviceLightIdleMode = powerManager.isDeviceLightIdleMode();
                lowPowerStandby = powerManager.isLowPowerStandbyEnabled();
            }
            PowerState state = new PowerState(provider.now(), ignoringBatteryOptimizations, isBgRestricted, deviceIdleMode, deviceLightIdleMode, powerSaveMode, lowPowerStandby, locationPowerMode);
            stateSubject.onNext(state);
        }
    }

    private Completable snapshotCompletable() {
        return Completable.fromAction(() -> updateSnapshot(this));
    }

    @Override
    public Flowable<ScanState> observeState() {
        // Each call builds a new shared chain; within it, replay(1).refCount() hands the last
        // availability value to late subscribers of the same returned Flowable.
        return new DerivedFlowable(availabilityStream, 0).replay(1).refCount();
    }

    @Override
    public String getName() {
        return NAME;
    }

    public Completable observeStatus() {
        // defer runs the snapshot on each subscription rather than once when the Completable is
        // built, so every broadcast and every new listening session reads fresh values.
        return Completable.defer(() -> snapshotOnce(this));
    }
}
