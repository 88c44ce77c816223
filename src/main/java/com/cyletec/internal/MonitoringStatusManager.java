/*
 * Keeps a shared status sink (the VibeStateController) in step with the device and the account:
 * location and activity permissions, network, power saving, storage, registration and the stored
 * monitoring settings. Long-lived watchers are subscribed into two CompositeDisposable sets. Those
 * from startObservers stay in disposables; those from updatePermissions(true) go into
 * permissionDisposables and are cleared by updatePermissions(false). Most work is built as lazy
 * Completable, Single or Maybe chains from helper classes that get this manager and an int, and
 * those helpers call back through the public static access methods at the bottom. Only
 * cachedCheckIn is guarded by the instance lock.
 */
package com.cyletec.internal;

import io.reactivex.rxjava3.internal.functions.Functions;

import android.content.Context;

import com.cyletec.AccountApi;
import com.cyletec.Action;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import com.cyletec.AllocatableBytesProvider;
import com.cyletec.ApiKeyAction;
import com.cyletec.ContextProvider;

import com.cyletec.BatteryStateProvider;
import com.cyletec.BooleanCallable;
import com.cyletec.BooleanConverterTask;

import com.cyletec.Clock;
import com.cyletec.CombinedSource;
import com.cyletec.CompletableChain;
import com.cyletec.CompletableFactory;
import com.cyletec.CompletableFromCallable;
import com.cyletec.CompletionSink;
import com.cyletec.ConnectionSetter;
import com.cyletec.DeferredArgsSupplier;
import com.cyletec.DeferredFactory;
import com.cyletec.DeferredSingle;
import com.cyletec.DelayedAction;
import com.cyletec.DelegatingObserver;
import com.cyletec.DevicePermissionState;
import com.cyletec.DispatchProvider;
import com.cyletec.DispatchRunnable;
import com.cyletec.DispatchingConsumer;
import com.cyletec.Disposables;
import com.cyletec.DistinctFlowable;
import com.cyletec.EditorTask;
import com.cyletec.ErrorAction;
import com.cyletec.ErrorMapper;
import com.cyletec.ErrorWrapper;
import com.cyletec.EventDispatcher;
import com.cyletec.FunctionalAdapter;
import com.cyletec.HandlerAction;
import com.cyletec.IntentPredicate;
import com.cyletec.JourneyCheckIn;
import com.cyletec.LocationProvider;
import com.cyletec.LocationStatus;
import com.cyletec.LogTask;
import com.cyletec.MapStateFlowable;
import com.cyletec.MaybeDefer;
import com.cyletec.MonitoringMode;
import com.cyletec.NetworkStateSource;
import com.cyletec.ObservableAction;
import com.cyletec.RefreshAction;
import com.cyletec.RegionState;
import com.cyletec.RegionStateSource;
import com.cyletec.RequestAction;
import com.cyletec.ResultMapper;
import com.cyletec.ScanState;
import com.cyletec.SchedulerHolder;
import com.cyletec.SensorEventSource;
import com.cyletec.ServiceResult;
import com.cyletec.ServiceSupplier;
import com.cyletec.StateAction;
import com.cyletec.SwitchingCallback;
import com.cyletec.SwitchingEmitter;
import com.cyletec.TimedState;
import com.cyletec.TimedStateSource;
import com.cyletec.ValueAction;
import com.cyletec.AnalyticsEvent3;
import com.cyletec.VibeStateController;
import com.cyletec.service.BootBroadcastReceiver;

import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Optional;
import java.util.stream.Stream;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Nothing here starts on construction; the observers begin only when startObservers or
 * updatePermissions is reached through its access method. Apart from cachedCheckIn, no member
 * takes the instance lock.
 */
public class MonitoringStatusManager {

    /**
     * Built lazily by getCachedCheckIn and set back to null by clearCachedCheckIn, both under the
     * lock on this, so callers get the same Completable object until it is cleared.
     */
    private Completable cachedCheckIn;

    /**
     * Holds the subscriptions made in startObservers; nothing in this class clears it, so each
     * call to startObservers adds a further set.
     */
    private final CompositeDisposable disposables;
    /**
     * Holds only the watchers made by updatePermissions(true); updatePermissions(false) clears
     * them without touching the ones in disposables.
     */
    private final CompositeDisposable permissionDisposables;

    /**
     * Used only to reach the application context, for initialization and for turning the boot
     * receiver on or off.
     */
    private final ContextProvider appContext;

    /**
     * Central status sink: errors are added or removed by LocationStatus, issue items are inserted
     * or removed by AnalyticsEvent3, and its create*Completable methods push foreground,
     * monitoring mode, last-seen, paused and enabled values.
     */
    private final VibeStateController statusReporter;

    /**
     * Used only in registerSettingsListener, where it is wrapped in a ServiceSupplier and handed
     * to the status sink as its state source.
     */
    private final LocationProvider settingsStore;
    /**
     * Supplies the allocatable byte count that startObservers feeds into the storage handler.
     */
    private final AllocatableBytesProvider storageSource;

    /**
     * Its power-save, optimization and restriction streams are watched only while
     * updatePermissions(true) is in force.
     */
    private final BatteryStateProvider sensorPolicy;

    /**
     * Supplies the grant, availability and location-permission streams watched in
     * updatePermissions, and the initialize(context) step merged in fetchStorageStateFor.
     */
    private final DevicePermissionState sensorProvider;

    /**
     * Only its network-state stream is used, and only by the permission watchers.
     */
    private final NetworkStateSource permissionProvider;

    /**
     * Registration source: isRegistered for the current value, observeRegistered for changes, and
     * clearAccount when the stored API key does not match.
     */
    private final AccountApi locationSource;

    /**
     * Its region states and the timed states of activityProvider are two of the four inputs
     * combined in startObservers.
     */
    private final RegionStateSource accuracyProvider;
    private final TimedStateSource activityProvider;

    /**
     * Only its sensor-availability stream is read, once per refreshMonitoringState call.
     */
    private final SensorEventSource batteryProvider;

    /**
     * Persisted settings: monitoring mode, enabled flag, API key, last-seen time and sensor
     * status. Writes are batched on an Editor and take effect only when its apply() Completable
     * runs.
     */
    private final SensingSettings preferences;
    /**
     * Every current-time reading in this class goes through this clock rather than the system
     * time.
     */
    private final Clock clock;

    /**
     * Only stores the collaborators and creates the two empty disposable sets; no stream is
     * subscribed here.
     */
    public MonitoringStatusManager(
            final ContextProvider context,
            final VibeStateController statusReporter,
            final AccountApi locationSource,
            final LocationProvider settingsStore,
            final RegionStateSource accuracyProvider,
            final TimedStateSource activityProvider,
            final BatteryStateProvider sensorPolicy,
            final DevicePermissionState sensorProvider,
            final Clock clock,
            final NetworkStateSource permissionProvider,
            final SensorEventSource batteryProvider,
            final SensingSettings preferences,
            final AllocatableBytesProvider storageSource
    ) {
        disposables = new CompositeDisposable();
        permissionDisposables = new CompositeDisposable();

        appContext = context;

        this.statusReporter = statusReporter;
        this.locationSource = locationSource;
        this.settingsStore = settingsStore;
        this.accuracyProvider = accuracyProvider;
        this.activityProvider = activityProvider;
        this.sensorPolicy = sensorPolicy;
        this.sensorProvider = sensorProvider;
        this.clock = clock;
        this.permissionProvider = permissionProvider;
        this.batteryProvider = batteryProvider;
        this.preferences = preferences;
        this.storageSource = storageSource;
    }


    /**
     * Predicate that matches every throwable, whatever its type or cause.
     */
    private static boolean alwaysTrueError(final Throwable throwable) {
        return true;
    }

    /**
     * The result of ErrorWrapper.wrap is cast to UnclassifiedErrorBuilder before build(). If wrap
     * ever returns a different builder type, this throws ClassCastException.
     */
    private static TrackingEvent buildInitError(final Throwable throwable) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(
                throwable, "Unexpected error during initialization")).build();
    }

    /**
     * Takes the same lock as getCachedCheckIn, so a concurrent getter either sees the old chain or
     * builds a new one after the reset, never a half-built one.
     */
    private void clearCachedCheckIn() {
        synchronized (this) {
            cachedCheckIn = null;
        }
    }

    /**
     * The check and the build happen in one synchronized block, so two threads calling at once
     * share a single instance. The deferred ObservableAction 1 runs only when someone subscribes.
     * RequestAction 2 runs only after the chain completes without error. subscribeOn moves the
     * subscription work to SchedulerHolder.DEFAULT.
     */
    public Completable getCachedCheckIn() {
        synchronized (this) {
            if (cachedCheckIn == null) {
                cachedCheckIn = new CompletableChain(2,
                        Completable.defer(new ObservableAction(this, 1)),
                        new SwitchingCallback(26))
                        .doOnComplete(new RequestAction(this, 2))
                        .subscribeOn(SchedulerHolder.DEFAULT);
            }

            return cachedCheckIn;
        }
    }

    /**
     * isInitialized is read when this method is called, not when the result is subscribed, and the
     * INITIALIZING error is added or removed at that same moment. When the sink is not ready, the
     * error is set and an already-complete Completable is returned, so callers do not fail. When
     * it is ready, the first monitoring state is read, and if that Maybe is empty the deferred
     * ObservableAction 3 runs instead, then the chain continues with this context.
     */
    private Completable initializeMonitoring(final Context context) {
        if (isInitialized()) {
            statusReporter.removeError(LocationStatus.INITIALIZING);
            // firstOrError signals NoSuchElementException if the monitoring-state stream completes
            // without a value. Completable.toMaybe completes empty, so the fallback adds work but
            // no value.
            final Maybe monitoringState = new MaybeDefer(
                    statusReporter.observeMonitoringState().firstOrError(), new FunctionalAdapter(2), 0)
                    .switchIfEmpty(Completable.defer(new ObservableAction(this, 3)).toMaybe());
            final CombinedSource started = new CombinedSource(2, monitoringState, new HandlerAction(this, 20));
            return new CompletableChain(5, started, new Action(8, this, context));
        } else {
            statusReporter.addError(LocationStatus.INITIALIZING);
            return Completable.complete();
        }
    }

    /**
     * Passes the throwable to CompletableFactory.track inside an ErrorMapper, then returns true
     * for every input, so as a predicate it matches all errors after reporting them.
     */
    private static boolean initializeMonitoringError(final Throwable throwable) {
        CompletableFactory.track(new ErrorMapper(throwable, 20));
        return true;
    }

    /**
     * Takes only the first value of the enabled stream; if that stream completes without emitting,
     * the Single fails with NoSuchElementException.
     */
    public Single<Boolean> observeCheckInEnabledSingle() {
        return new SwitchingEmitter(
                statusReporter.observeCheckInEnabled().firstOrError(),
                new HandlerAction(this, 9),
                0);
    }

    /**
     * The BooleanCallable runs with the captured value each time the Completable is subscribed,
     * not when it is built.
     */
    private Completable emptyIfFalse(final Boolean value) {
        return Completable.fromAction(new BooleanCallable(1, value));
    }


    /**
     * The constant is on the left, so a null mode gives false instead of a NullPointerException.
     */
    private static boolean isCheckInActive(final MonitoringMode mode) {
        return MonitoringMode.CHECK_IN == mode;
    }

    private static boolean isCheckInOnly(final MonitoringMode mode) {
        return MonitoringMode.CHECK_IN == mode;
    }

    /**
     * A null mode gives true here, because NO_MONITORING != null.
     */
    private static boolean isMonitoringAllowed(final MonitoringMode mode) {
        return MonitoringMode.NO_MONITORING != mode;
    }

    /**
     * Same result as isMonitoringAllowed for every mode, including null, which gives true.
     */
    private static boolean isMonitoringEnabled(final MonitoringMode mode) {
        return MonitoringMode.NO_MONITORING != mode;
    }

    /**
     * Matches every throwable; the argument is not inspected.
     */
    private static boolean isIgnorableError(final Throwable throwable) {
        return true;
    }

    /**
     * Empty bodies: calling these through their access methods has no effect.
     */
    private static void noopStop() {
    }

    private static void noopReset() {
    }

    private static void noopComplete() {
    }

    private static void noopFlag(final boolean value) {
    }

    /**
     * Like isHandledError and isExpectedError below, this returns true for every throwable.
     */
    private static boolean isRecoverable(final Throwable throwable) {
        return true;
    }

    private static boolean isHandledError(final Throwable throwable) {
        return true;
    }

    private static boolean isExpectedError(final Throwable throwable) {
        return true;
    }

    /**
     * Returns false for every throwable, so a filter built on it lets no error through.
     */
    private static boolean isNetworkError(final Throwable throwable) {
        return false;
    }


    /**
     * True for every item except DEVICE_STORAGE_LOW and LOCATIONS_MOCKED. For example,
     * AIRPLANE_MODE_ENABLED gives true and DEVICE_STORAGE_LOW gives false.
     */
    private static boolean isStorageOrMockIssue(final AnalyticsEvent3 item) {
        return AnalyticsEvent3.DEVICE_STORAGE_LOW != item
                && AnalyticsEvent3.LOCATIONS_MOCKED != item;
    }

    /**
     * A null getTime() gives an empty Optional, but a null value throws NullPointerException.
     */
    private static Optional optionalOf(final JourneyCheckIn value) {
        return Optional.ofNullable(value.getTime());
    }

    /**
     * These three differ only in the last DelayedAction argument (2, 0, 1). defer builds the inner
     * Completable again on every subscription, with alert captured at call time.
     */
    public Completable checkInOnce(boolean alert) {
        return Completable.defer(new DelayedAction(this, alert, 2));
    }

    public Completable startCheckIn(final boolean alert) {
        return Completable.defer(new DelayedAction(this, alert, 0));
    }

    public Completable stopCheckIn(final boolean alert) {
        return Completable.defer(new DelayedAction(this, alert, 1));
    }

    /**
     * The steps run strictly in order through andThen. If the preference write fails, the sink is
     * not updated. ValueAction 21 runs only after all three steps complete.
     */
    private Completable clearPreferences() {
        return preferences.edit()
                .withMonitoring(MonitoringMode.NO_MONITORING)
                .withTime(null)
                .apply()
                .andThen(statusReporter.createMonitoringAsync(MonitoringMode.NO_MONITORING))
                .andThen(statusReporter.createLastSeenMaybe(null))
                .doOnComplete(new ValueAction(21));
    }


    /**
     * && binds tighter than ||, so this is alert || (present && now before stored instant).
     * Example: alert false, stored 10:05, now 10:00 gives checkInOnce(true); stored 09:55 or empty
     * gives checkInOnce(false). The Optional must hold an Instant, or the cast throws.
     */
    private Completable computeCheckInWindow(boolean alert, Optional value) {
        return checkInOnce(alert || value.isPresent() && clock.now().isBefore((Instant) value.get()));
    }

    /**
     * DispatchProvider 3 captures value and alert now but does its work only when the result is
     * subscribed.
     */
    private Completable deferCheckInWindow(boolean alert, Optional value) {
        return Completable.defer(new DispatchProvider(3, this, value, alert));
    }

    /**
     * The FALSE branch is taken when the instant is less than 59 seconds ahead of now, or already
     * past. Example: now 12:00:00 and instant 12:00:30 gives a check-in, then ObservableAction 2,
     * then FALSE. Instant 12:01:00 gives TRUE with no side effects. The check-in chain is only
     * assembled here and runs on subscription.
     */
    private Single computeNextCheckIn(Instant instant) {
        final Instant now = clock.now();
        if (now.plusSeconds(59L).isAfter(instant)) {
            final double difference = Duration.between(instant, now).toMillis() / 1000.0;
            if (difference <= 0.0) {
                Math.abs(difference);
            }
            return checkInOnce(false)
                    .andThen(Completable.defer(new ObservableAction(this, 2)))
                    .andThen(Single.just(Boolean.FALSE));
        }
        Duration.between(clock.now(), instant).toMillis();
        instant.toString();
        return Single.just(Boolean.TRUE);
    }


    /**
     * Readiness is owned by the sink; this manager keeps no flag of its own.
     */
    public boolean isInitialized() {
        return statusReporter.isReady();
    }

    /**
     * NOT_AVAILABLE calls onItemRemoved for STEP_COUNT_SENSOR_MISSING. Every other state, null
     * included, calls onItemInserted.
     */
    private void updateStepSensorIssue(ScanState item) {
        if (ScanState.NOT_AVAILABLE == item) {
            statusReporter.onItemRemoved(AnalyticsEvent3.STEP_COUNT_SENSOR_MISSING);
        } else {
            statusReporter.onItemInserted(AnalyticsEvent3.STEP_COUNT_SENSOR_MISSING);
        }
    }

    /**
     * Unboxing a null Boolean throws NullPointerException. True calls onItemRemoved and false
     * calls onItemInserted for AIRPLANE_MODE_ENABLED.
     */
    private void setAirplaneMode(final Boolean value) {
        if (value) {
            statusReporter.onItemRemoved(AnalyticsEvent3.AIRPLANE_MODE_ENABLED);
        } else {
            statusReporter.onItemInserted(AnalyticsEvent3.AIRPLANE_MODE_ENABLED);
        }
    }

    /**
     * True subscribes ten watchers into permissionDisposables and returns. False clears them and
     * resets the permission-related errors and items. Calling with true twice without a false in
     * between subscribes a second copy of every watcher, because the set is not cleared first.
     */
    private void updatePermissions(final Boolean value) {
        if (value) {
            // A single deferred run of ObservableAction 0, made when the watchers start.
            Disposables.subscribeInto(
                    Completable.defer(new ObservableAction(this, 0)), permissionDisposables);
            // switchMapCompletable disposes the Completable still running for the previous grant
            // change when a new one arrives, so only the latest change is acted on.
            Disposables.subscribeInto(
                    sensorProvider.observeGrantChanges().switchMapCompletable(new HandlerAction(this, 5)),
                    permissionDisposables);
            Disposables.subscribeInto(
                    sensorProvider.observeAvailabilityChanges().switchMapCompletable(new HandlerAction(this, 6)),
                    permissionDisposables);
            // combineLatest emits nothing until all five permission and location streams have each
            // emitted once. After that, any change emits the latest five values through
            // HandlerAction 7. The resulting Completable is switched, so a newer combination
            // cancels the older one.
            Disposables.subscribeInto(
                    Flowable.combineLatest(
                            new EventDispatcher(sensorProvider.observePreciseLocationPermission(),
                                    new SwitchingCallback(17),
                                    Functions.emptyConsumer(), Functions.EMPTY_ACTION),
                            new EventDispatcher(sensorProvider.observeCoarseLocationPermission(),
                                    new SwitchingCallback(18),
                                    Functions.emptyConsumer(), Functions.EMPTY_ACTION),
                            new EventDispatcher(sensorProvider.observeBackgroundLocationPermission(),
                                    new SwitchingCallback(19),
                                    Functions.emptyConsumer(), Functions.EMPTY_ACTION),
                            new EventDispatcher(sensorProvider.observeLocationEnabled(),
                                    new SwitchingCallback(20),
                                    Functions.emptyConsumer(), Functions.EMPTY_ACTION),
                            new EventDispatcher(sensorProvider.observeLocationAccuracy(),
                                    new SwitchingCallback(21),
                                    Functions.emptyConsumer(), Functions.EMPTY_ACTION),
                            new HandlerAction(this, 7))
                            .switchMapCompletable(new SwitchingCallback(22)),
                    permissionDisposables);
            // Only monitoring states that pass SwitchingCallback 16 reach HandlerAction 0.
            Disposables.subscribeInto(
                    statusReporter.observeMonitoringState()
                            .filter(new SwitchingCallback(16))
                            .switchMapCompletable(new HandlerAction(this, 0)),
                    permissionDisposables);
            // Like the three power watchers below, each new value cancels the Completable started
            // for the previous value.
            Disposables.subscribeInto(
                    permissionProvider.observeNetworkState().switchMapCompletable(new HandlerAction(this, 1)),
                    permissionDisposables);
            Disposables.subscribeInto(
                    sensorPolicy.observePowerSaveMode().switchMapCompletable(new HandlerAction(this, 2)),
                    permissionDisposables);
            Disposables.subscribeInto(
                    sensorPolicy.observeOptimization().switchMapCompletable(new HandlerAction(this, 3)),
                    permissionDisposables);
            Disposables.subscribeInto(
                    sensorPolicy.observeRestriction().switchMapCompletable(new HandlerAction(this, 4)),
                    permissionDisposables);
            // The early return keeps the teardown below from running when permissions are granted.
            return;
        }
        // clear() disposes the current watchers but leaves the set usable, so a later
        // updatePermissions(true) can add to it again; dispose() would reject later additions.
        permissionDisposables.clear();
        statusReporter.removeError(LocationStatus.ACTIVITY_RECOGNITION_PERMISSION_MISSING);
        statusReporter.removeError(LocationStatus.GOOGLE_PLAY_SERVICES);
        statusReporter.removeError(LocationStatus.LOCATION_PERMISSION_MISSING);
        statusReporter.removeError(LocationStatus.LOCATION_DISABLED);
        // Every AnalyticsEvent3 constant that passes IntentPredicate(12) is handed to a
        // DispatchingConsumer bound to the sink, in enum order.
        final Stream stream = Arrays.stream(AnalyticsEvent3.values()).filter(new IntentPredicate(12));
        stream.forEach(new DispatchingConsumer(statusReporter, 2));
    }


    /**
     * True removes and false inserts BACKGROUND_USAGE_RESTRICTED; a null value throws on unboxing.
     */
    private void setBackgroundRestricted(final Boolean value) {
        if (value) {
            statusReporter.onItemRemoved(AnalyticsEvent3.BACKGROUND_USAGE_RESTRICTED);
        } else {
            statusReporter.onItemInserted(AnalyticsEvent3.BACKGROUND_USAGE_RESTRICTED);
        }
    }

    /**
     * Same mapping as the restriction setter: true removes BATTERY_SAVER_ENABLED, false inserts
     * it.
     */
    private void setBatterySaver(final Boolean value) {
        if (value) {
            statusReporter.onItemRemoved(AnalyticsEvent3.BATTERY_SAVER_ENABLED);
        } else {
            statusReporter.onItemInserted(AnalyticsEvent3.BATTERY_SAVER_ENABLED);
        }
    }

    /**
     * The mapping is reversed from the two setters above: true inserts
     * BATTERY_OPTIMIZATION_ENABLED and false removes it.
     */
    private void setBatteryOptimizationState(final Boolean value) {
        if (value) {
            statusReporter.onItemInserted(AnalyticsEvent3.BATTERY_OPTIMIZATION_ENABLED);
        } else {
            statusReporter.onItemRemoved(AnalyticsEvent3.BATTERY_OPTIMIZATION_ENABLED);
        }
    }

    /**
     * Uses the LocationStatus error list, not the AnalyticsEvent3 items: true clears the error and
     * false raises it.
     */
    private void setActivityRecognitionPermission(final Boolean value) {
        if (value) {
            statusReporter.removeError(LocationStatus.ACTIVITY_RECOGNITION_PERMISSION_MISSING);
        } else {
            statusReporter.addError(LocationStatus.ACTIVITY_RECOGNITION_PERMISSION_MISSING);
        }
    }

    /**
     * True clears the matching LocationStatus error and false raises it; a null value throws on
     * unboxing.
     */
    private void setGooglePlayServicesStatus(final Boolean value) {
        if (value) {
            statusReporter.removeError(LocationStatus.GOOGLE_PLAY_SERVICES);
        } else {
            statusReporter.addError(LocationStatus.GOOGLE_PLAY_SERVICES);
        }
    }

    /**
     * The application context is used so the component setting does not depend on whichever
     * context holds the provider.
     */
    private void updateBootReceiver(final Boolean value) {
        BootBroadcastReceiver.setEnabled(appContext.getApplicationContext(), value);
    }

    /**
     * Three ranges. A negative value only tracks LogTask 0. A value from 0 to 10,485,759 bytes (10
     * MiB minus one) removes DEVICE_STORAGE_LOW and tracks LogTask 1. A value of 10,485,760 or
     * more does nothing. Example: 5,000,000 falls in the middle range. A null value throws on
     * unboxing at the first comparison.
     */
    private void checkLowStorage(Long value) {
        if (value < 0L) {
            CompletableFactory.track(new LogTask(0, value));
            return;
        }
        if (value < 10 * 1024 * 1024) {
            statusReporter.onItemRemoved(AnalyticsEvent3.DEVICE_STORAGE_LOW);
            CompletableFactory.track(new LogTask(1, value));
        }
    }

    /**
     * DispatchRunnable 16 runs with the captured byte count on each subscription; the chain is
     * built with Functions.alwaysTrue as its second argument.
     */
    private Completable checkStorage(final Long value) {
        return new CompletableChain(2,
                Completable.fromAction(new DispatchRunnable(16, this, value)),
                Functions.alwaysTrue());
    }

    /**
     * The detail line carries the raw number, for example "Available space reported = -1". The
     * cast to UnclassifiedErrorBuilder throws if addDetail returns another builder type.
     */
    private static TrackingEvent buildStorageFailure(final Long value) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) new UnclassifiedError.UnclassifiedErrorBuilder(
                "Unexpected failure to determine available storage space", null)
                .addDetail("Available space reported = " + value)).complete().build();
    }

    private static TrackingEvent buildLowStorageEvent(final Long value) {
        return new LowStorageEvent.Builder().availableBytes(value).build();
    }

    /**
     * True maps to ACTIVE and false to INACTIVE; a null value throws NullPointerException.
     */
    private static TrackingEvent buildStatusEvent(final Boolean value) {
        return new MonitoringStatusEvent.Builder(value.booleanValue()
                ? MonitoringStatusEvent.Status.ACTIVE
                : MonitoringStatusEvent.Status.INACTIVE).build();
    }

    /**
     * False gives FALSE at once. True tries three sources in order, each used only if the one
     * before is empty: the stored last-seen time through HandlerAction 17, then the first
     * monitoring mode checked through HandlerAction 18 and 19, and finally ValueAction 23 followed
     * by TRUE.
     */
    private Single buildCheckInState(final Boolean value) {
        if (value) {
            final Maybe lastSeen = new CombinedSource(2, preferences.getLastSeen(), new HandlerAction(this, 17));
            final MaybeDefer mode = new MaybeDefer(preferences.observeMonitoring(), new FunctionalAdapter(1), 0);
            final CombinedSource modeCheck = new CombinedSource(2, mode, new HandlerAction(this, 18));
            return lastSeen.switchIfEmpty(
                    new DelegatingObserver(modeCheck, new HandlerAction(this, 19), 0)
                            .switchIfEmpty(Completable.fromAction(new ValueAction(23))
                                    .andThen(Single.just(Boolean.TRUE))));
        }

        return Single.just(Boolean.FALSE);
    }

    /**
     * Example: value false with mode CHECK_IN persists NO_MONITORING, then clears foreground, sets
     * the mode and sets last-seen to EPOCH. Value false with mode already NO_MONITORING skips the
     * write and takes the lower path with foreground false. In the lower path, a missing last-seen
     * time is replaced by EPOCH before ConnectionSetter 5 receives it.
     */
    private Completable updateCheckInState(final Boolean value, final MonitoringMode mode) {
        if (!value) {
            final MonitoringMode noMonitoring = MonitoringMode.NO_MONITORING;
            if (noMonitoring != mode) {
                return preferences.edit()
                        .withMonitoring(noMonitoring)
                        .apply()
                        .andThen(statusReporter.createForegroundCompletable(false))
                        .andThen(statusReporter.createMonitoringAsync(noMonitoring))
                        .andThen(statusReporter.createLastSeenMaybe(Instant.EPOCH));
            }
        }
        return statusReporter.createForegroundCompletable(value)
                .andThen(statusReporter.createMonitoringAsync(mode)
                        .andThen(new CompletableChain(6,
                                preferences.getLastSeen().toSingle(Instant.EPOCH),
                                new ConnectionSetter(statusReporter, 5))));
    }

    /**
     * True only if value is true and at least one reason holds: active region, active timed state,
     * or now before the deadline. An empty deadline becomes EPOCH, so that reason is false for any
     * current time after 1970. When value is false, the states and the clock are not consulted.
     */
    private Boolean shouldMonitor(
            final Boolean value,
            final RegionState regionState,
            final TimedState timedState,
            final Optional deadline
    ) {
        return value && (regionState.isActive()
                || timedState.isActive()
                || clock.now().isBefore((Instant) deadline.orElse(Instant.EPOCH)));
    }


    /**
     * True gives an empty Maybe, so a switchIfEmpty further down can take over. False runs a
     * one-time check-in before emitting FALSE.
     */
    private Maybe resolveCheckIn(Boolean value) {
        if (value) {
            return Maybe.empty();
        }
        return checkInOnce(false).andThen(Maybe.just(Boolean.FALSE));
    }

    /**
     * ErrorAction 0 is created on each subscription, with value captured at call time.
     */
    private Maybe deferCheckIn(final Boolean value) {
        return Maybe.defer(new ErrorAction(this, value, 0));
    }

    /**
     * The mode argument is not read. Any loading error is turned into FALSE, so the Single never
     * fails from that source.
     */
    private Single checkActiveState(final MonitoringMode mode) {
        return statusReporter.loadActiveState().onErrorReturnItem(Boolean.FALSE);
    }

    /**
     * Returns the account's registration Single as it is; the mode argument is not read.
     */
    private Single checkRegistration(final MonitoringMode mode) {
        return locationSource.isRegistered();
    }

    private Completable syncRegistrationState() {
        return new CompletableChain(6, locationSource.isRegistered(), new ConnectionSetter(statusReporter, 6));
    }

    /**
     * merge subscribes both at once, so sensor initialization and the paused update have no fixed
     * order. If either fails, the other is disposed and the merged Completable fails.
     */
    private Completable fetchStorageStateFor(final Context context, final Boolean value) {
        return Completable.merge(
                this.sensorProvider.initialize(context),
                statusReporter
                        .createPausedCompletable(value)
        );
    }

    /**
     * With alert false, the paused flag is cleared only after the one-time check-in completes;
     * with alert true, pausing does not wait for anything.
     */
    private Completable fetchStorageState(boolean alert) {
        if (alert) {
            return statusReporter
                    .createPausedCompletable(true);
        } else {
            return checkInOnce(false)
                    .andThen(statusReporter
                            .createPausedCompletable(false));
        }
    }

    /**
     * apiKey must not be null, or equals throws. A null key in the result never equals a stored
     * key, so it leads to clearAccount. Example: stored "a", result "b" gives clearAccount, while
     * "a" and "a" completes at once.
     */
    private Completable matchApiKey(final ServiceResult result, final String apiKey) {
        if (apiKey.equals(result.getApiKey())) {
            return Completable.complete();
        }
        return locationSource.clearAccount();
    }

    /**
     * Reads the first enabled flag, passes it through SwitchingCallback 12, and wraps the chain
     * with SwitchingCallback 14.
     */
    private Completable onCheckInTime(final Instant instant) {
        final CompletableChain enabledCheck = new CompletableChain(6,
                observeCheckInEnabledSingle(), new SwitchingCallback(12));
        return new CompletableChain(2, enabledCheck, new SwitchingCallback(14));
    }

    /**
     * This and the next three differ only in the RefreshAction kind (2 to 5). The action runs with
     * the captured value on each subscription.
     */
    private Completable observeStateFlag(final Boolean value) {
        return Completable.fromAction(new RefreshAction(this, value, 2));
    }

    private Completable applyStatusAsync(final Boolean value) {
        return Completable.fromAction(new RefreshAction(this, value, 3));
    }

    private Completable applySettingAsync(final Boolean value) {
        return Completable.fromAction(new RefreshAction(this, value, 4));
    }

    private Completable applyOptionAsync(final Boolean value) {
        return Completable.fromAction(new RefreshAction(this, value, 5));
    }

    private static void discardResult(Boolean result) {
    }

    private Completable emptyResult(final Boolean value) {
        return Completable.fromAction(new ValueAction(22));
    }

    private static void discardFlag(Boolean result) {
    }

    private static void discardState(Boolean result) {
    }

    /**
     * getClass() is a plain null check: a null flag throws NullPointerException and any other
     * value is ignored.
     */
    private static void requireNonNullFlag(Boolean result) {
        result.getClass();
    }

    private static void discardValue(Boolean result) {
    }

    private Completable observeCheckInFlag(Boolean alert) {
        return Completable.fromAction(new RefreshAction(this, alert, 0));
    }

    /**
     * Action 7 receives the mode captured here, together with the enabled stream from preferences.
     */
    private Completable observeAccuracy(final MonitoringMode mode) {
        return new CompletableChain(6, preferences.observeEnabled(), new Action(7, this, mode));
    }

    /**
     * The location-permission error follows a three-way rule: the first flag wins, then the
     * second, and only when both are false is the error raised. In that last case the
     * precise-permission item is left as it was. The other three flags each toggle one item or
     * error on their own. Example: all five false raises LOCATION_PERMISSION_MISSING and
     * LOCATION_DISABLED, removes the background and accuracy items, and returns false.
     */
    private Boolean updateLocationIssues(
            final Boolean permissionsState,
            final Boolean accuracyState,
            final Boolean disabledState,
            final Boolean hasPendingItem,
            final Boolean autoDetermineAccuracy
    ) {
        if (permissionsState) {
            statusReporter.removeError(LocationStatus.LOCATION_PERMISSION_MISSING);
            statusReporter.onItemInserted(AnalyticsEvent3.PRECISE_LOCATION_PERMISSION_MISSING);
        } else if (accuracyState) {
            statusReporter.removeError(LocationStatus.LOCATION_PERMISSION_MISSING);
            statusReporter.onItemRemoved(AnalyticsEvent3.PRECISE_LOCATION_PERMISSION_MISSING);
        } else {
            statusReporter.addError(LocationStatus.LOCATION_PERMISSION_MISSING);
        }

        if (disabledState) {
            statusReporter.onItemInserted(AnalyticsEvent3.BACKGROUND_LOCATION_PERMISSION_MISSING);
        } else {
            statusReporter.onItemRemoved(AnalyticsEvent3.BACKGROUND_LOCATION_PERMISSION_MISSING);
        }

        if (hasPendingItem) {
            statusReporter.removeError(LocationStatus.LOCATION_DISABLED);
        } else {
            statusReporter.addError(LocationStatus.LOCATION_DISABLED);
        }

        if (autoDetermineAccuracy) {
            statusReporter.onItemInserted(AnalyticsEvent3.GOOGLE_LOCATION_ACCURACY_DISABLED);
        } else {
            statusReporter.onItemRemoved(AnalyticsEvent3.GOOGLE_LOCATION_ACCURACY_DISABLED);
        }
        // True if any of the five inputs is true; all inputs are unboxed, so a null throws.
        return permissionsState
                || accuracyState
                || disabledState
                || hasPendingItem
                || autoDetermineAccuracy;
    }

    /**
     * The enabled flag is pushed first. Only after that is the first monitoring mode, filtered by
     * SwitchingCallback 13, handed to StateAction 0 with alert. An empty mode skips that step.
     */
    private Completable enableMonitoring(final boolean alert) {
        final Completable enabled = statusReporter.createEnabledCompletable(alert);
        final MaybeDefer mode = new MaybeDefer(preferences.observeMonitoring(), new SwitchingCallback(13), 0);
        final Completable chain = enabled.andThen(new CompletableChain(5, mode, new StateAction(this, alert, 0)));
        return new CompletableChain(2, chain, new SwitchingCallback(15));
    }

    /**
     * Reads only the first sensor-availability value per call, then hands it to HandlerAction 8;
     * later availability changes are not followed here.
     */
    private Completable refreshMonitoringState(final MonitoringMode mode) {
        final CompletableChain refresh = new CompletableChain(6,
                batteryProvider.observeSensorAvailability().firstOrError(),
                new HandlerAction(this, 8));
        return new CompletableChain(2, refresh, new SwitchingCallback(24));
    }

    private Completable observeStepSensor(ScanState item) {
        return Completable.fromAction(new DispatchRunnable(17, this, item));
    }

    private static void discardStatus(Boolean result) {
    }

    /**
     * The three parts are subscribed together through merge and have no fixed order; ErrorAction 1
     * is deferred, so it is created at subscription time.
     */
    private Completable observeCombinedState(final Boolean value) {
        return Completable.merge(
                Completable.fromAction(new RefreshAction(this, value, 7)),
                Completable.defer(new ErrorAction(this, value, 1)),
                CompletableFactory.trackCompletable(new BooleanConverterTask(3, value))
        );
    }


    /**
     * Two effects. First, changes are staged on the caller's editor, which writes nothing until
     * its apply() runs. Second, with a null key, the sink's foreground, monitoring and last-seen
     * updates start right away through subscribe(), and no handle is kept. The key is staged in
     * both branches, so a null key is also written as null.
     */
    private void applyApiKey(
            final ServiceResult result,
            final SensingSettings.Editor edit
    ) {
        final String apiKey = result.getApiKey();
        if (apiKey == null) {
            statusReporter.addError(LocationStatus.MISSING_API_KEY);
            final MonitoringMode noMonitoring = MonitoringMode.NO_MONITORING;
            edit.withMonitoring(noMonitoring).withEnabled(false);
            statusReporter.createForegroundCompletable(false)
                    .andThen(statusReporter.createMonitoringAsync(noMonitoring))
                    .andThen(statusReporter.createLastSeenMaybe(Instant.EPOCH))
                    .subscribe();
        } else {
            statusReporter.removeError(LocationStatus.MISSING_API_KEY);
        }
        edit.withApiKey(result.getApiKey());
    }

    /**
     * The three parts run together. EditorTask 18 stages changes on the same editor, and
     * edit.apply() runs only after all three complete, so those staged changes are part of the
     * single write. If any part fails, nothing is applied.
     */
    private Completable syncApiKey(
            final ServiceResult result,
            final SensingSettings.Editor edit
    ) {
        final CompletableChain apiKeyCheck = new CompletableChain(5,
                preferences.getApiKey(), new ApiKeyAction(this, result, 1));
        final Completable applyEdit = Completable.fromAction(new EditorTask(this, result, edit, 18));
        final CompletableChain modeCheck = new CompletableChain(6,
                preferences.observeMonitoring(), new HandlerAction(this, 21));
        return Completable.merge(apiKeyCheck, applyEdit, modeCheck).andThen(edit.apply());
    }

    private Completable observeBackgroundCheck(Boolean result) {
        return Completable
                .fromAction(new RefreshAction(this, result, 1));
    }

    /**
     * preferences.edit() is called when configure is called, not on subscription, so subscribing
     * twice reuses the same editor. Order: the API key step, RequestAction 0, then
     * SwitchingCallback 25. RequestAction 1 runs on success, and finally the deferred
     * ObservableAction 0.
     */
    public Completable configure(final ServiceResult result) {
        final Single editor = Single.just(preferences.edit());
        final Completable applied = new CompletableChain(6, editor, new ApiKeyAction(this, result, 0))
                .andThen(Completable.fromAction(new RequestAction(this, 0)));
        return new CompletableChain(2, applied, new SwitchingCallback(25))
                .doOnComplete(new RequestAction(this, 1))
                .andThen(Completable.defer(new ObservableAction(this, 0)));
    }

    private void registerSettingsListener() {
        statusReporter.setStateSource(new ServiceSupplier(settingsStore, 0));
    }

    /**
     * A missing last-seen value gives Optional.empty instead of an empty result, so StateAction 1
     * always receives an Optional.
     */
    private Completable updateModeForFlag(final boolean alert, final MonitoringMode mode) {
        final Single deadline = new DelegatingObserver(
                preferences.getLastSeen(), new SwitchingCallback(23), 1)
                .toSingle(Optional.empty());
        return new CompletableChain(6, deadline, new StateAction(this, alert, 1));
    }

    private Completable observeMonitoringChanges(final MonitoringMode mode) {
        return Completable.defer(new DeferredFactory(9, this, mode));
    }

    /**
     * The stored flag and the foreground state are set together; ResultMapper with the same alert
     * runs only after both complete.
     */
    private Completable saveFlagState(final boolean alert) {
        return Completable.merge(
                preferences.edit()
                        .withEnabled(alert)
                        .apply(),
                statusReporter.createForegroundCompletable(alert)
        )
                .doOnComplete(new ResultMapper(alert, 2));
    }

    /**
     * The argument order is reversed compared with the access method, which takes the mode first.
     * DeferredArgsSupplier 15 captures both values.
     */
    private Completable observeBatteryFlag(final MonitoringMode mode, final Boolean alert) {
        return Completable.defer(new DeferredArgsSupplier(this, alert, mode, 15));
    }

    private Completable initializeWithAppContext() {
        return initializeMonitoring(appContext.getApplicationContext());
    }


    /**
     * Every subscription here goes into disposables and is never cleared in this class, so this
     * should run once per manager.
     */
    private void startObservers() {
        Disposables.subscribeInto(
                new CompletableChain(2,
                        locationSource.observeRegistered()
                                .switchMapCompletable(new HandlerAction(this, 10))
                                .andThen(Completable.defer(new ObservableAction(this, 0))),
                        new SwitchingCallback(27)),
                disposables
        );

        // isRegistered supplies the current value right away, so the combination below can emit
        // before the first registration change arrives.
        final Flowable registration = Flowable.merge(
                locationSource.isRegistered().toFlowable(),
                locationSource.observeRegistered());
        // combineLatest waits until registration, region states, timed states and the mapped
        // sensor status have each produced a value, then HandlerAction 13 merges the latest four.
        final Flowable combined = Flowable.combineLatest(
                registration,
                accuracyProvider.observeStates(),
                activityProvider.observeStates(),
                new DistinctFlowable(
                        new MapStateFlowable(preferences.getSensorStatus(), new SwitchingCallback(28), 0),
                        Functions.identity(), ObjectHelper.equalsPredicate(), 1),
                new HandlerAction(this, 13));
        // HandlerAction 14 runs per combined value from the DistinctFlowable; a new value cancels
        // the previous run.
        Disposables.subscribeInto(
                new DistinctFlowable(combined, Functions.identity(), ObjectHelper.equalsPredicate(), 1)
                        .switchMapCompletable(new HandlerAction(this, 14)),
                disposables
        );

        Disposables.subscribeInto(
                new CompletableChain(2,
                        new DistinctFlowable(
                                new MapStateFlowable(preferences.getSensorStatus(), new SwitchingCallback(29), 0),
                                Functions.identity(), ObjectHelper.equalsPredicate(), 1)
                                .switchMapCompletable(new HandlerAction(this, 15)),
                        new FunctionalAdapter(0)),
                disposables
        );

        // Each change from the sink disposes the Completable started for the previous change.
        Disposables.subscribeInto(
                statusReporter.observeChanges()
                        .switchMapCompletable(new HandlerAction(this, 16)),
                disposables
        );

        Disposables.subscribeInto(
                activityProvider.observeChanges()
                        .switchMapCompletable(new HandlerAction(this, 11)),
                disposables
        );

        // Allocatable bytes are read once here and handed to HandlerAction 12; later storage
        // changes are not watched.
        Disposables.subscribeInto(
                new CompletableChain(6, storageSource.getAllocatableBytes(), new HandlerAction(this, 12)),
                disposables
        );
    }

    private Completable observeRestricted(final Boolean value) {
        return Completable.fromAction(new RefreshAction(this, value, 6));
    }

    // Static entry points invoked by the lambda classes created in this manager.

    public static Completable accessEnableMonitoring(MonitoringStatusManager manager, boolean alert) {
        return manager.enableMonitoring(alert);
    }

    public static void accessDiscardStatus(Boolean value) {
        discardStatus(value);
    }

    /**
     * The argument order differs from updateCheckInState, which takes the value first.
     */
    public static Completable accessUpdateCheckInState(MonitoringMode mode, MonitoringStatusManager manager, Boolean value) {
        return manager.updateCheckInState(value, mode);
    }

    public static Completable accessObserveAccuracy(MonitoringStatusManager manager, MonitoringMode mode) {
        return manager.observeAccuracy(mode);
    }

    public static TrackingEvent accessBuildLowStorageEvent(Long value) {
        return buildLowStorageEvent(value);
    }

    public static Completable accessMatchApiKey(MonitoringStatusManager manager, ServiceResult result, String apiKey) {
        return manager.matchApiKey(result, apiKey);
    }

    public static boolean accessIsCheckInOnly(MonitoringMode mode) {
        return isCheckInOnly(mode);
    }

    public static Completable accessFetchStorageStateFor(MonitoringStatusManager manager, Context context, Boolean value) {
        return manager.fetchStorageStateFor(context, value);
    }

    public static void accessDiscardResult(Boolean value) {
        discardResult(value);
    }

    public static boolean accessIsStorageOrMockIssue(AnalyticsEvent3 item) {
        return isStorageOrMockIssue(item);
    }

    public static boolean accessIsMonitoringEnabled(MonitoringMode mode) {
        return isMonitoringEnabled(mode);
    }

    public static Completable accessApplySettingAsync(MonitoringStatusManager manager, Boolean value) {
        return manager.applySettingAsync(value);
    }

    public static boolean accessIsIgnorableError(Throwable throwable) {
        return isIgnorableError(throwable);
    }

    /**
     * Mode comes first here but second in observeBatteryFlag.
     */
    public static Completable accessObserveBatteryFlag(MonitoringMode mode, MonitoringStatusManager manager, Boolean value) {
        return manager.observeBatteryFlag(mode, value);
    }

    public static boolean accessAlwaysTrueError(Throwable throwable) {
        return alwaysTrueError(throwable);
    }

    public static void accessSetBatteryOptimizationState(MonitoringStatusManager manager, Boolean value) {
        manager.setBatteryOptimizationState(value);
    }

    public static Completable accessCheckStorage(MonitoringStatusManager manager, Long value) {
        return manager.checkStorage(value);
    }

    public static TrackingEvent accessBuildStatusEvent(Boolean value) {
        return buildStatusEvent(value);
    }

    public static Completable accessOnCheckInTime(MonitoringStatusManager manager, Instant instant) {
        return manager.onCheckInTime(instant);
    }

    public static void accessNoopComplete() {
        noopComplete();
    }

    public static void accessRegisterSettingsListener(MonitoringStatusManager manager) {
        manager.registerSettingsListener();
    }

    public static Boolean accessUpdateLocationIssues(
            MonitoringStatusManager manager,
            Boolean permissionsState,
            Boolean accuracyState,
            Boolean disabledState,
            Boolean hasPendingItem,
            Boolean autoDetermineAccuracy
    ) {
        return manager.updateLocationIssues(permissionsState, accuracyState, disabledState, hasPendingItem,
                autoDetermineAccuracy);
    }

    public static Maybe accessResolveCheckIn(MonitoringStatusManager manager, Boolean value) {
        return manager.resolveCheckIn(value);
    }

    public static void accessUpdatePermissions(MonitoringStatusManager manager, Boolean value) {
        manager.updatePermissions(value);
    }

    public static boolean accessIsCheckInActive(MonitoringMode mode) {
        return isCheckInActive(mode);
    }

    public static Single accessCheckRegistration(MonitoringStatusManager manager, MonitoringMode mode) {
        return manager.checkRegistration(mode);
    }

    public static Optional accessOptionalOf(JourneyCheckIn value) {
        return optionalOf(value);
    }

    public static Boolean accessShouldMonitor(
            MonitoringStatusManager manager,
            Boolean value,
            RegionState regionState,
            TimedState timedState,
            Optional deadline
    ) {
        return manager.shouldMonitor(value, regionState, timedState, deadline);
    }

    public static Completable accessSyncRegistrationState(MonitoringStatusManager manager) {
        return manager.syncRegistrationState();
    }

    public static void accessDiscardState(Boolean value) {
        discardState(value);
    }

    /**
     * This goes through MonitoringStatusManagerEmptyIfFalse rather than calling emptyIfFalse.
     */
    public static Completable accessEmptyIfFalse(Boolean value) {
        return new MonitoringStatusManagerEmptyIfFalse().apply(value);
    }

    /**
     * Builds the same ValueAction 22 Completable as emptyResult without needing an instance.
     */
    public static Completable accessEmptyResult(Boolean value) {
        return Completable.fromAction(new ValueAction(22));
    }

    public static void accessSetBatterySaver(MonitoringStatusManager manager, Boolean value) {
        manager.setBatterySaver(value);
    }

    public static TrackingEvent accessBuildInitError(Throwable throwable) {
        return buildInitError(throwable);
    }

    public static boolean accessIsMonitoringAllowed(MonitoringMode mode) {
        return isMonitoringAllowed(mode);
    }

    public static void accessCheckLowStorage(MonitoringStatusManager manager, Long value) {
        manager.checkLowStorage(value);
    }

    public static Completable accessObserveStepSensor(MonitoringStatusManager manager, ScanState item) {
        return manager.observeStepSensor(item);
    }

    public static Completable accessClearPreferences(MonitoringStatusManager manager) {
        return manager.clearPreferences();
    }

    public static TrackingEvent accessBuildStorageFailure(Long value) {
        return buildStorageFailure(value);
    }

    public static void accessSetBackgroundRestricted(MonitoringStatusManager manager, Boolean value) {
        manager.setBackgroundRestricted(value);
    }

    /**
     * Next getCachedCheckIn call after this builds a fresh chain.
     */
    public static void accessClearCachedCheckIn(MonitoringStatusManager manager) {
        manager.clearCachedCheckIn();
    }

    public static boolean accessIsExpectedError(Throwable throwable) {
        return isExpectedError(throwable);
    }

    public static void accessNoopFlag(boolean value) {
        noopFlag(value);
    }

    public static Completable accessRefreshMonitoringState(MonitoringStatusManager manager, MonitoringMode mode) {
        return manager.refreshMonitoringState(mode);
    }

    public static Completable accessApplyOptionAsync(MonitoringStatusManager manager, Boolean value) {
        return manager.applyOptionAsync(value);
    }

    /**
     * Each call adds another full set of observers to disposables.
     */
    public static void accessStartObservers(MonitoringStatusManager manager) {
        manager.startObservers();
    }

    public static boolean accessIsNetworkError(Throwable throwable) {
        return isNetworkError(throwable);
    }

    public static boolean accessInitializeMonitoringError(Throwable throwable) {
        return initializeMonitoringError(throwable);
    }

    public static void accessSetActivityRecognitionPermission(MonitoringStatusManager manager, Boolean value) {
        manager.setActivityRecognitionPermission(value);
    }

    public static Single accessCheckActiveState(MonitoringStatusManager manager, MonitoringMode mode) {
        return manager.checkActiveState(mode);
    }

    public static void accessNoopReset() {
        noopReset();
    }

    public static Completable accessObserveRestricted(MonitoringStatusManager manager, Boolean value) {
        return manager.observeRestricted(value);
    }

    public static void accessRequireNonNullFlag(Boolean value) {
        requireNonNullFlag(value);
    }

    public static void accessDiscardFlag(Boolean value) {
        discardFlag(value);
    }

    /**
     * The check-in and its follow-up run only when the returned Single is subscribed.
     */
    public static Single accessComputeNextCheckIn(MonitoringStatusManager manager, Instant instant) {
        return manager.computeNextCheckIn(instant);
    }

    public static void accessUpdateStepSensorIssue(MonitoringStatusManager manager, ScanState item) {
        manager.updateStepSensorIssue(item);
    }

    /**
     * The editor passed in is not applied until the returned Completable runs.
     */
    public static Completable accessSyncApiKey(MonitoringStatusManager manager, ServiceResult result,
                                          SensingSettings.Editor edit) {
        return manager.syncApiKey(result, edit);
    }

    public static Completable accessApplyStatusAsync(MonitoringStatusManager manager, Boolean value) {
        return manager.applyStatusAsync(value);
    }

    public static boolean accessIsHandledError(Throwable throwable) {
        return isHandledError(throwable);
    }

    public static Completable accessSaveFlagState(MonitoringStatusManager manager, boolean alert) {
        return manager.saveFlagState(alert);
    }

    public static Single accessBuildCheckInState(MonitoringStatusManager manager, Boolean value) {
        return manager.buildCheckInState(value);
    }

    public static boolean accessIsRecoverable(Throwable throwable) {
        return isRecoverable(throwable);
    }

    public static Completable accessObserveCheckInFlag(MonitoringStatusManager manager, Boolean value) {
        return manager.observeCheckInFlag(value);
    }

    public static void accessSetAirplaneMode(MonitoringStatusManager manager, Boolean value) {
        manager.setAirplaneMode(value);
    }

    public static Completable accessUpdateModeForFlag(MonitoringStatusManager manager, boolean alert, MonitoringMode mode) {
        return manager.updateModeForFlag(alert, mode);
    }

    public static Completable accessObserveStateFlag(MonitoringStatusManager manager, Boolean value) {
        return manager.observeStateFlag(value);
    }

    public static Completable accessComputeCheckInWindow(MonitoringStatusManager manager, boolean alert, Optional value) {
        return manager.computeCheckInWindow(alert, value);
    }

    public static Completable accessDeferCheckInWindow(MonitoringStatusManager manager, boolean alert, Optional value) {
        return manager.deferCheckInWindow(alert, value);
    }

    public static Maybe accessDeferCheckIn(MonitoringStatusManager manager, Boolean value) {
        return manager.deferCheckIn(value);
    }

    public static void accessDiscardValue(Boolean value) {
        discardValue(value);
    }

    public static Completable accessInitializeWithAppContext(MonitoringStatusManager manager) {
        return manager.initializeWithAppContext();
    }

    public static Completable accessObserveBackgroundCheck(MonitoringStatusManager manager, Boolean value) {
        return manager.observeBackgroundCheck(value);
    }

    public static Completable accessFetchStorageState(MonitoringStatusManager manager, boolean alert) {
        return manager.fetchStorageState(alert);
    }

    /**
     * With a null API key, this starts the sink updates immediately, even though the editor is not
     * yet applied.
     */
    public static void accessApplyApiKey(MonitoringStatusManager manager, ServiceResult result,
                                         SensingSettings.Editor edit) {
        manager.applyApiKey(result, edit);
    }

    public static void accessSetGooglePlayServicesStatus(MonitoringStatusManager manager, Boolean value) {
        manager.setGooglePlayServicesStatus(value);
    }

    public static void accessUpdateBootReceiver(MonitoringStatusManager manager, Boolean value) {
        manager.updateBootReceiver(value);
    }

    public static void accessNoopStop() {
        noopStop();
    }

    public static Completable accessObserveCombinedState(MonitoringStatusManager manager, Boolean value) {
        return manager.observeCombinedState(value);
    }

    /**
     * Defers creation through DeferredFactory 9 until subscription, with mode captured now.
     */
    public static Completable accessObserveMonitoringChanges(MonitoringStatusManager manager, MonitoringMode mode) {
        return manager.observeMonitoringChanges(mode);
    }
}
