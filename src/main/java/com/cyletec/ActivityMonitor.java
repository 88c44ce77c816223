/*
 * Derives the monitor's activity state as reactive streams built from several injected sources:
 * wake-up sensor values and states, consent-gated activity events, location availability, device
 * locations, stationary-region events and region state. A BehaviorSubject holds the latest state
 * shared across these pipelines: markDisabled and markStopped push into it, subscribeSensorStates
 * feeds sensor-driven states to a consumer built on it, and subscribeMonitor and the CONTINUOUS
 * branch of representState read it back without consecutive repeats. The public state stream is
 * created lazily from a SensorEmitter and shared through publish().refCount(), so the graph only
 * runs while something subscribes. Most private steps have a public static access* or handle*
 * counterpart so code outside the class can invoke them. reduceState turns a state plus a
 * MonitoringContext snapshot into the next state using foreground and stationary rules.
 */
package com.cyletec;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.cyletec.model.domain.place.DeviceLocation;

import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The core component of the Activity Monitoring feature. <br />
 * Combines logic of monitoring activities based on sensors, activity provider and location provider.
 */
@SuppressWarnings("WeakerAccess")
public class ActivityMonitor implements StateProvider {

    /**
     * Latest-state holder: a BehaviorSubject replays its most recent value to each new subscriber.
     * It is written by markDisabled, markStopped and the subscription made in
     * subscribeSensorStates, and read through distinctUntilChanged, so pushing the same state
     * twice in a row reaches readers once.
     */
    private final BehaviorSubject stateSubject = BehaviorSubject.create();
    private final Flowable<MonitorState> state;
    /**
     * The sources are used only through their observe* streams: sensorSource for observeEnabled,
     * locationSource for observeActivity and observeConsent, permissionSource for availability,
     * locations and stationary events, activitySource for region state, and motionSource for
     * wake-up values and states.
     */
    private final Options sensorSource;
    private final ConsentState locationSource;
    private final DeviceLocationSource permissionSource;
    private final PageLoader activitySource;
    private final WakeUpSensorSource motionSource;

    @Override
    public Flowable<MonitorState> getState() {
        return state;
    }

    public ActivityMonitor(
            final Options sensors,
            final ConsentState location,
            final DeviceLocationSource callback,
            final PageLoader pageLoader,
            final WakeUpSensorSource sensorSource
    ) {
        // Flowable.create is lazy, so the SensorEmitter given this monitor runs only on
        // subscription, after the constructor has assigned the source fields below. LATEST keeps
        // only the newest unrequested item when a subscriber falls behind. publish().refCount()
        // lets the first subscriber start one upstream run that later subscribers share, and
        // cancels it when the last one leaves; a subscriber arriving after that starts a fresh
        // run.
        state = Flowable.create(new SensorEmitter(20, this, sensors), BackpressureStrategy.LATEST)
                .publish()
                .refCount();
        this.sensorSource = sensors;
        this.locationSource = location;
        this.permissionSource = callback;
        this.activitySource = pageLoader;
        this.motionSource = sensorSource;
    }

    // Static entry points used by the lambda classes of this monitor.

    public static void accessDisposeBoth(CompositeDisposable first, CompositeDisposable second) {
        disposeBoth(first, second);
    }

    public static void accessSubscribeSensorStates(ActivityMonitor monitor, CompositeDisposable disposables,
            MonitoringMode mode, FlowableEmitter emitter) {
        monitor.subscribeSensorStates(disposables, mode, emitter);
    }

    public static Publisher accessObserveMonitoring(ActivityMonitor monitor, ScanState scanState) {
        return monitor.observeMonitoring(scanState);
    }

    public static io.reactivex.rxjava3.core.CompletableSource accessReleaseLater(WakeUpSensorSource.Registration registration) {
        return releaseLater(registration);
    }

    public static void accessMarkDisabled(ActivityMonitor monitor) {
        monitor.markDisabled();
    }

    public static void accessOnEnabled(Boolean enabled) {
        onEnabled(enabled);
    }

    /**
     * Nothing runs until the returned Completable is subscribed; each subscription runs
     * StateSubscriber with this monitor and the given arguments.
     */
    private io.reactivex.rxjava3.core.CompletableSource createMonitor(CompositeDisposable disposables, MonitoringMode mode, FlowableEmitter emitter,
            Boolean enabled) {
        return Completable.create(new StateSubscriber(this, enabled, disposables, mode, emitter, 1));
    }

    private io.reactivex.rxjava3.core.CompletableSource monitorForMode(Options options, CompositeDisposable disposables, FlowableEmitter emitter,
            MonitoringMode mode) {
        // NO_MONITORING completes at once without subscribing to observeMonitoringEvents.
        if (MonitoringMode.NO_MONITORING == mode) {
            return Completable.complete();
        }
        // Each monitoring event is mapped to a Completable by CheckOutAction; the result completes
        // only when the event stream and every inner Completable have completed, and the first
        // error from any of them ends it.
        return options.observeMonitoringEvents().flatMapCompletable(
                new CheckOutAction(this, disposables, mode, emitter, 11));
    }

    private io.reactivex.rxjava3.core.CompletableSource monitorIfEnabled(Boolean enabled, CompositeDisposable disposables, MonitoringMode mode,
            FlowableEmitter emitter) {
        // enabled is unboxed here, so it must not be null.
        if (enabled) {
            // defer builds the work through DeferredAction3 separately for each subscription.
            return Completable.defer(new DeferredAction3(this, disposables, mode, emitter, 9));
        }
        // clear disposes everything in the group but, unlike dispose, leaves it usable, so work
        // added to it later still runs.
        disposables.clear();
        return Completable.complete();
    }

    /**
     * Observes whether sensors can be registered for the given scan state.
     *
     * @param scanState current scan state
     * @return a created stream when no scan is running, otherwise a stream of {@code false}
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private Publisher observeMonitoring(ScanState scanState) {
        // Only ScanState.NONE yields the created stream; any other scan state emits a single false
        // and completes.
        if (ScanState.NONE == scanState) {
            return Flowable.create(new FlowMapper(this, 4), BackpressureStrategy.LATEST);
        }
        return Flowable.just(Boolean.FALSE);
    }

    private Publisher stateForRegion(MonitoringMode mode, RegionState regionState) {
        return Flowable.create(new StateEmitterAction(this, regionState, mode, 26), BackpressureStrategy.LATEST);
    }

    /**
     * Worked cases: (CONTINUOUS, true) flat-maps every RegionState from activitySource into a
     * ModeMapper stream; (NO_MONITORING, true) gives [DISABLED]; (CHECK_IN, false), or any mode
     * with false, gives [STOPPED]. enabled is unboxed and must not be null.
     */
    private Publisher stateForMode(MonitoringMode mode, Boolean enabled) {
        if (enabled) {
            switch (mode) {
                case CONTINUOUS:
                case CHECK_IN:
                    {
                        Flowable<RegionState> regionStates = activitySource.observeRegionState();
                        ModeMapper mapper = new ModeMapper(this, mode, 0);
                        // Used as both maxConcurrency and prefetch, so up to Flowable.bufferSize()
                        // inner streams, 128 unless the rx3.buffer-size system property overrides
                        // it, may run at once.
                        int bufferSize = Flowable.bufferSize();
                        return regionStates.flatMap(mapper, bufferSize, bufferSize);
                    }
                default:
                    return Flowable.just(MonitorState.DISABLED);
            }
        }
        return Flowable.just(MonitorState.STOPPED);
    }

    private Publisher activityIfEnabled(Boolean enabled) {
        if (enabled) {
            return locationSource.observeActivity();
        }
        // When disabled, a single placeholder activity with timestamp Instant.EPOCH and type
        // UNKNOWN is emitted; isStationary treats an EPOCH timestamp as no real activity reading.
        return Flowable.just(new ActivityEvent(Instant.EPOCH, ActivityType.UNKNOWN));
    }

    private static void disposeGroup(CompositeDisposable disposables) {
        // dispose is permanent: anything added to the group afterwards is disposed immediately.
        disposables.dispose();
    }

    private static void disposeBoth(CompositeDisposable first, CompositeDisposable second) {
        first.dispose();
        second.dispose();
    }

    /**
     * Sensor-driven states for the mode pass through FlowableHook with a SwitchConsumer on the
     * emitter, switch to the io scheduler, then reach a SubjectConsumer on stateSubject. The
     * subscription is added to disposables, so clearing or disposing that group stops it. An error
     * reaching this subscriber goes to Functions.ON_ERROR_MISSING, which reports it to
     * RxJavaPlugins.onError as OnErrorNotImplementedException rather than to the emitter.
     */
    private void subscribeSensorStates(CompositeDisposable disposables, MonitoringMode mode, FlowableEmitter emitter) {
        Flowable<MonitorState> states = sensorStates(mode);
        SwitchConsumer consumer = new SwitchConsumer(emitter, 26);
        Flowable hooked = new FlowableHook(states, consumer, 1).observeOn(Schedulers.io());
        BehaviorSubject subject = this.stateSubject;
        disposables.add(hooked.subscribe(new SubjectConsumer(subject, 1), Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION));
    }

    private static void releaseSensor(io.reactivex.rxjava3.disposables.Disposable disposable, FlowableEmitter emitter) {
        // The resource is disposed before false is emitted, so it is already released when
        // downstream sees false.
        disposable.dispose();
        emitter.onNext(Boolean.FALSE);
    }

    private void dispatchState(FlowableEmitter emitter) {
        // true goes downstream before any subscription to motionSource.observeValue is made.
        emitter.onNext(Boolean.TRUE);
        Completable completable = motionSource.observeValue()
                .flatMapCompletable(new IndexedMapper(3));
        SwitchConsumer onRelease = new SwitchConsumer(emitter, 24);
        // The mapped Completable is wrapped with a SwitchConsumer on the emitter and moved to the
        // io scheduler before subscribing.
        Completable acquired = new CompletableOperator(2, completable, onRelease).observeOn(Schedulers.io());
        ErrorCollector errorCollector = new ErrorCollector(9);
        // The pair is the observer passed to subscribe and, being a Disposable, also the handle
        // later given to DispatchRunnable2.
        ConsumerPair pair = new ConsumerPair(0, Functions.ON_ERROR_MISSING, errorCollector);
        acquired.subscribe(pair);
        DispatchRunnable2 dispatchable = new DispatchRunnable2(6, pair, emitter);
        // setDisposable disposes this wrapper when the emitter is cancelled or terminates, and
        // disposes any resource previously set on the same emitter.
        DisposableAction disposable = new DisposableAction(dispatchable, 0);
        ((FlowableEmitter) emitter).setDisposable(disposable);
    }

    private void emitRegionStates(RegionState regionState, MonitoringMode mode, FlowableEmitter emitter) {
        CompositeDisposable disposables = new CompositeDisposable();
        // Inside the region, regionStates items and errors are forwarded to the emitter through
        // two SwitchConsumers, and the subscription is kept in disposables.
        if (RegionState.INSIDE == regionState) {
            Flowable<MonitorState> states = regionStates(mode);
            disposables.add(states.subscribe(new SwitchConsumer(emitter, 25), new SwitchConsumer(emitter, 6),
                    Functions.EMPTY_ACTION));
        } else {
            // Any other region state emits DISABLED once and subscribes to nothing.
            disposables.clear();
            emitter.onNext(MonitorState.DISABLED);
        }
        // The group is handed, through DisposeTask and DisposableAction, to setDisposable, which
        // disposes that wrapper when the emitter is cancelled or terminates.
        DisposeTask task = new DisposeTask(disposables, 4);
        DisposableAction disposable = new DisposableAction(task, 0);
        ((FlowableEmitter) emitter).setDisposable(disposable);
    }

    private static void releaseRegistration(WakeUpSensorSource.Registration registration) {
        registration.release();
    }

    private static void onStationaryEvent(StationaryRegionEvent event) {}

    private static void onLocation(DeviceLocation location) {}

    private static void onState(MonitorState state) {}

    private static void onActivity(ActivityEvent event) {}

    public static void accessOnLocation(DeviceLocation location) {
        onLocation(location);
    }

    private void subscribeMonitor(Options options, FlowableEmitter emitter) {
        // Two groups: disposables holds the state forwarding and the mode subscription, while
        // monitorDisposables is handed to CheckOutAction for per-mode work; both go to
        // DisposePairTask, which the emitter's disposable wraps.
        CompositeDisposable disposables = new CompositeDisposable();
        CompositeDisposable monitorDisposables = new CompositeDisposable();
        // States reach the emitter on the io scheduler without consecutive repeats; items and
        // errors go through two SwitchConsumers.
        io.reactivex.rxjava3.core.Observable states = stateSubject.distinctUntilChanged().observeOn(Schedulers.io());
        disposables.add(states.subscribe(new SwitchConsumer(emitter, 25), new SwitchConsumer(emitter, 6)));
        Flowable<MonitoringMode> modes = options.observeMonitoringMode();
        CheckOutAction action = new CheckOutAction(this, options, monitorDisposables, emitter, 10);
        // Each MonitoringMode from options is fed through CompletableOperator with CheckOutAction,
        // and that subscription also lives in disposables.
        disposables.add(new CompletableOperator(4, modes, action).subscribe());
        DisposePairTask task = new DisposePairTask(monitorDisposables, disposables, 4);
        DisposableAction disposable = new DisposableAction(task, 0);
        ((FlowableEmitter) emitter).setDisposable(disposable);
    }

    public static Publisher accessStateForMode(ActivityMonitor monitor, MonitoringMode mode, Boolean enabled) {
        return monitor.stateForMode(mode, enabled);
    }

    private static boolean onSensorError(FlowableEmitter emitter, Throwable error) {
        // A sensor error becomes a false value instead of an error signal, so the emitter stays
        // open; the method always returns true.
        emitter.onNext(Boolean.FALSE);
        return true;
    }

    public static void accessOnStationaryEvent(StationaryRegionEvent event) {
        onStationaryEvent(event);
    }

    /**
     * Tells whether the device is totally stationary.
     *
     * @param contextHolder holder of all needed information for decision
     * @return true if the device is stationary, false otherwise
     */
    private boolean isStationary(MonitoringContext contextHolder) {
        // All three must hold: the stationary event has a center; significant motion is available
        // or the activity timestamp differs from Instant.EPOCH; and the activity is STILL, or is
        // UNKNOWN with a timestamp before the device location's (&& binds tighter than ||).
        // Example: center present, no motion, activity UNKNOWN at 10 s, location at 20 s gives
        // true; the same with the activity at 30 s gives false; an EPOCH-stamped activity without
        // motion gives false.
        return MonitoringContext.stationaryEvent(contextHolder).hasCenter()
                && (MonitoringContext.isSignificantMotion(contextHolder)
                        || MonitoringContext.activity(contextHolder).getTimestamp() != Instant.EPOCH
                )
                && (ActivityType.STILL == MonitoringContext.activity(contextHolder).getType()
                        || ActivityType.UNKNOWN == MonitoringContext.activity(contextHolder).getType() &&
                        MonitoringContext.activity(contextHolder).getTimestamp()
                                .isBefore(MonitoringContext.deviceLocation(contextHolder).getTimestamp()));
    }

    public static Publisher accessActivityIfEnabled(ActivityMonitor monitor, Boolean enabled) {
        return monitor.activityIfEnabled(enabled);
    }

    private static io.reactivex.rxjava3.core.CompletableSource releaseLater(WakeUpSensorSource.Registration registration) {
        // defer makes RegistrationAction run only when the Completable is subscribed, once per
        // subscription.
        return Completable.defer(new RegistrationAction(registration, 3));
    }

    public static boolean accessOnStreamError(FlowableEmitter emitter, Throwable error) {
        return onStreamError(emitter, error);
    }

    public static Publisher accessDeferForScanState(ActivityMonitor monitor, ScanState scanState) {
        return monitor.deferForScanState(scanState);
    }

    public static void accessReleaseRegistration(WakeUpSensorSource.Registration registration) {
        releaseRegistration(registration);
    }

    private Publisher deferForScanState(ScanState scanState) {
        return Flowable.defer(new DeferredFactory(1, this, scanState));
    }

    public static Publisher accessRepresentState(ActivityMonitor monitor, MonitoringMode mode) {
        return monitor.representState(mode);
    }

    private Publisher locationStates(Boolean enabled) {
        return Flowable.defer(new DeferredFactory(0, this, enabled));
    }

    public static Publisher accessLocationStates(ActivityMonitor monitor, Boolean enabled) {
        return monitor.locationStates(enabled);
    }

    // Completes the stream when the emitter is already disposed, otherwise forwards the error.
    private static boolean onStreamError(FlowableEmitter emitter, Throwable error) {
        if (((FlowableEmitter) emitter).isCancelled()) {
            emitter.onComplete();
        } else {
            ((FlowableEmitter) emitter).onError(error);
        }
        return true;
    }

    /**
     * Both handle* overloads cast the plain Emitter to FlowableEmitter, so any other emitter type
     * throws ClassCastException.
     */
    public static boolean handleErrorFalse(io.reactivex.rxjava3.core.Emitter emitter, Throwable error) {
        return onSensorError((FlowableEmitter) emitter, error);
    }

    public static boolean handleTerminal(io.reactivex.rxjava3.core.Emitter emitter, Throwable error) {
        return onStreamError((FlowableEmitter) emitter, error);
    }

    public static void accessOnMotionState(Boolean motion) {
        onMotionState(motion);
    }

    public static void accessEmitRegionStates(ActivityMonitor monitor, RegionState regionState, MonitoringMode mode,
            FlowableEmitter emitter) {
        monitor.emitRegionStates(regionState, mode, emitter);
    }

    public static void accessOnActivity(ActivityEvent event) {
        onActivity(event);
    }

    private Publisher stationaryEventsIfEnabled(Boolean enabled) {
        if (enabled) {
            return permissionSource.observeStationaryEvents();
        }
        // Disabled yields an empty stream that completes at once with no items.
        return Flowable.empty();
    }

    public static io.reactivex.rxjava3.core.CompletableSource accessCreateMonitor(CompositeDisposable disposables, FlowableEmitter emitter,
            MonitoringMode mode, ActivityMonitor monitor, Boolean enabled) {
        return monitor.createMonitor(disposables, mode, emitter, enabled);
    }

    public static Publisher accessStatesForMode(ActivityMonitor monitor, MonitoringMode mode) {
        return monitor.statesForMode(mode);
    }

    private Publisher statesForMode(MonitoringMode mode) {
        // NO_MONITORING makes monitoringEnabled emit an error, which this flatMap passes on;
        // otherwise each availability value is mapped by ModeMapper, with up to
        // Flowable.bufferSize() inner streams at once.
        Flowable<Boolean> enabled = monitoringEnabled(mode);
        ModeMapper mapper = new ModeMapper(this, mode, 1);
        int bufferSize = Flowable.bufferSize();
        return enabled.flatMap(mapper, bufferSize, bufferSize);
    }

    public static void accessDisposeGroup(CompositeDisposable disposables) {
        disposeGroup(disposables);
    }

    private static void onMotionState(Boolean motion) {}

    public static void accessReleaseSensor(ConsumerPair pair, FlowableEmitter emitter) {
        releaseSensor(pair, emitter);
    }

    /**
     * Receives a stream of monitoring states for specific mode.
     *
     * @param monitorMode mode monitor is expected to be in
     * @return a stream of monitoring states for the specific mode
     */
    private Publisher representState(MonitoringMode monitorMode) {
        switch (monitorMode) {
            case CONTINUOUS:
                {
                    // distinctUntilChanged drops consecutive repeats from the subject; LATEST
                    // keeps only the newest state when downstream is slow.
                    Flowable states = stateSubject.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST);
                    MonitorState initialState = MonitorState.ACTIVE;
                    // ACTIVE is prefixed so the outer combineLatest has a state value before the
                    // subject emits anything.
                    Flowable statesWithInitial = states.startWithItem(initialState);
                    ActivityStateCallback onState = new ActivityStateCallback(4);
                    Consumer onError = Functions.emptyConsumer();
                    io.reactivex.rxjava3.functions.Action onComplete = Functions.EMPTY_ACTION;
                    FlowablePeek statePeek = new FlowablePeek(statesWithInitial, onState, onError, onComplete);
                    Flowable<Boolean> enabled = this.sensorSource.observeEnabled();
                    ActivityStateCallback onEnabled = new ActivityStateCallback(5);
                    FlowablePeek enabledPeek = new FlowablePeek(enabled, onEnabled, onError, onComplete);
                    Flowable<Boolean> motion = motionStates();
                    ActivityStateCallback onMotion = new ActivityStateCallback(6);
                    FlowablePeek motionPeek = new FlowablePeek(motion, onMotion, onError, onComplete);
                    Flowable<ActivityEvent> activities = activityStates();
                    ActivityStateCallback onActivity = new ActivityStateCallback(7);
                    FlowablePeek activityPeek = new FlowablePeek(activities, onActivity, onError, onComplete);
                    Flowable<DeviceLocation> locations = this.permissionSource.observeLocation();
                    ActivityStateCallback onLocation = new ActivityStateCallback(8);
                    FlowablePeek locationPeek = new FlowablePeek(locations, onLocation, onError, onComplete);
                    // stationaryStates begins with StationaryRegionEvent.EPOCH, so the five-way
                    // combineLatest, which waits until each source has emitted once, is not held
                    // back by a lack of stationary events; the other four sources must still emit
                    // first.
                    Flowable<StationaryRegionEvent> stationaryEvents = stationaryStates();
                    ActivityStateCallback onStationary = new ActivityStateCallback(1);
                    // The current state is combined with a debounced snapshot of the monitoring context.
                    Flowable reduced = Flowable.combineLatest(statePeek,
                            Flowable.combineLatest(enabledPeek, motionPeek, activityPeek, locationPeek,
                                    new FlowablePeek(stationaryEvents, onStationary, onError, onComplete),
                                    new IndexedMapper(2))
                            .debounce(50L, TimeUnit.MILLISECONDS), new FlowMapper(this, 0));
                    // A snapshot passes the 50 ms debounce only after 50 ms with no newer one,
                    // e.g. snapshots at 0 ms and 30 ms yield a single snapshot at 80 ms.
                    // Concatenating Single.just(ACTIVE) in front makes ACTIVE the first item
                    // before any reduced state.
                    Flowable withInitial = Flowable.concat(Single.just(initialState).toFlowable(), reduced);
                    io.reactivex.rxjava3.functions.BiPredicate equality = io.reactivex.rxjava3.internal.functions.ObjectHelper.equalsPredicate();
                    io.reactivex.rxjava3.functions.Function identity = Functions.identity();
                    return new DistinctFlow(withInitial, identity, equality, 1);
                }
            case CHECK_IN:
                // CHECK_IN is reported as a single ACTIVE with no inputs consulted.
                return Flowable.just(MonitorState.ACTIVE);
            default:
                // NO_MONITORING and any other mode yield an error on subscription rather than a
                // thrown exception.
                return Flowable.error(new IllegalStateException("NO_MONITORING strategy should not be processed"));
        }
    }

    public static boolean accessOnSensorError(FlowableEmitter emitter, Throwable error) {
        return onSensorError(emitter, error);
    }

    private static void onRelease() {}

    public static void accessOnState(MonitorState state) {
        onState(state);
    }

    private static void onEnabled(Boolean enabled) {}

    public static void accessOnRelease() {
        onRelease();
    }

    private void markDisabled() {
        stateSubject.onNext(MonitorState.DISABLED);
    }

    public static io.reactivex.rxjava3.core.CompletableSource accessMonitorIfEnabled(CompositeDisposable disposables, FlowableEmitter emitter,
            MonitoringMode mode, ActivityMonitor monitor, Boolean enabled) {
        return monitor.monitorIfEnabled(enabled, disposables, mode, emitter);
    }

    private void markStopped() {
        stateSubject.onNext(MonitorState.STOPPED);
    }

    public static void accessDispatchState(ActivityMonitor monitor, FlowableEmitter emitter) {
        monitor.dispatchState(emitter);
    }

    public static io.reactivex.rxjava3.core.CompletableSource accessMonitorForMode(ActivityMonitor monitor, Options options,
            CompositeDisposable disposables, FlowableEmitter emitter, MonitoringMode mode) {
        return monitor.monitorForMode(options, disposables, emitter, mode);
    }

    public static void accessSubscribeMonitor(ActivityMonitor monitor, Options options, FlowableEmitter emitter) {
        monitor.subscribeMonitor(options, emitter);
    }

    public static Publisher accessStateForRegion(ActivityMonitor monitor, MonitoringMode mode,
            RegionState regionState) {
        return monitor.stateForRegion(mode, regionState);
    }

    public static void accessMarkStopped(ActivityMonitor monitor) {
        monitor.markStopped();
    }

    public static Publisher accessStationaryEventsIfEnabled(ActivityMonitor monitor, Boolean enabled) {
        return monitor.stationaryEventsIfEnabled(enabled);
    }

    /**
     * Defers the stream of sensor-driven monitor states for the given mode.
     *
     * @param enabled requested monitoring mode
     * @return a deferred stream of monitor states
     */
    public Flowable<MonitorState> sensorStates(MonitoringMode enabled) {
        // defer calls ModeStateCallable with this monitor and mode for each subscriber, so every
        // subscription gets its own stream.
        return Flowable.defer(new ModeStateCallable(this, enabled, 0));
    }

    /**
     * Reduces the state of the monitor based on the incoming data.
     *
     * @param state    initial state of the monitor
     * @param features data containing all the information available for state reduction
     * @return state reduced from the initial considering the data
     */
    public MonitorState reduceState(MonitorState state, MonitoringContext features) {
        // Foreground wins over every state: e.g. STOPPED or DISABLED with the app in the
        // foreground reduce to ACTIVE.
        if (MonitoringContext.isForeground(features)) {
            return MonitorState.ACTIVE;
        }
        final MonitorState reduced;
        // In the background, ACTIVE becomes PASSIVE only when isStationary holds, PASSIVE returns
        // to ACTIVE when the activity type is neither STILL nor UNKNOWN, and every other state is
        // returned as given.
        switch (state) {
            case ACTIVE:
                if (!isStationary(features)) {
                    reduced = state;
                } else {
                    reduced = MonitorState.PASSIVE;
                }
                break;
            case PASSIVE:
                {
                    final Set<ActivityType> idleTypes = Collections.unmodifiableSet(
                            new HashSet<>(Arrays.asList(ActivityType.STILL, ActivityType.UNKNOWN)));
                    if (!idleTypes.contains(MonitoringContext.activity(features).getType())) {
                        reduced = MonitorState.ACTIVE;
                    } else {
                        reduced = state;
                    }
                    break;
                }
            default:
                reduced = state;
                break;
        }
        MonitoringContext.stationaryEvent(features).hasCenter();
        MonitoringContext.activity(features).getType();
        return reduced;
    }

    /**
     * Observes activity events.
     *
     * @return observable stream of activity events
     */
    public Flowable<ActivityEvent> activityStates() {
        // Each consent value is flat-mapped through FlowMapper, with Flowable.bufferSize() as both
        // concurrency limit and prefetch.
        final Flowable<ActivityEvent> activityEventObservable = locationSource.observeConsent()
                .flatMap(new FlowMapper(this, 1), Flowable.bufferSize(), Flowable.bufferSize());
        return activityEventObservable;
    }

    /**
     * Observes monitoring states available by location provider state.
     *
     * @param monitoringMode requested monitoring mode
     * @return a stream of broadcasted values
     */
    public Flowable<Boolean> monitoringEnabled(MonitoringMode monitoringMode) {
        // Both monitoring modes share the same availability stream; NO_MONITORING yields an error
        // when subscribed, not a thrown exception.
        switch (monitoringMode) {
            case CONTINUOUS:
            case CHECK_IN:
                return permissionSource.observeAvailable();
            case NO_MONITORING:
            default:
                return Flowable.error(new IllegalStateException("NO_MONITORING strategy should not"
                        + " be processed"));
        }
    }

    /**
     * Observes sensor wake-up states.
     *
     * @return observable stream of sensor values
     */
    public Flowable<Boolean> motionStates() {
        // Each wake-up state is flat-mapped through FlowMapper, with Flowable.bufferSize() as both
        // concurrency limit and prefetch.
        return motionSource.observeState()
                .flatMap(new FlowMapper(this, 2), Flowable.bufferSize(), Flowable.bufferSize());
    }

    /**
     * Defers the stream of region-driven monitor states for the given mode.
     *
     * @param mode requested monitoring mode
     * @return a deferred stream of monitor states
     */
    public Flowable<MonitorState> regionStates(MonitoringMode mode) {
        // Same deferral as sensorStates but with ModeStateCallable index 1, so each subscriber
        // gets a fresh region-driven stream.
        return Flowable.defer(new ModeStateCallable(this, mode, 1));
    }

    /**
     * Listens to __stationary events__.
     *
     * @return observable stream of stationary events
     */
    public Flowable<StationaryRegionEvent> stationaryStates() {
        // switchMap cancels the inner stream of the previous location value as soon as a new one
        // arrives, so only the latest value's events come through; startWithItem emits
        // StationaryRegionEvent.EPOCH first so subscribers get a value at once.
        return permissionSource.observeLocations()
                .switchMap(new FlowMapper(this, 3))
                .startWithItem(StationaryRegionEvent.EPOCH);
    }

    /**
     * Immutable snapshot of one combined reading: foreground flag, significant-motion flag, last
     * activity, last device location and last stationary event. The static accessors take the
     * holder as an argument and throw NullPointerException for a null holder.
     */
    public static class MonitoringContext {
        private final boolean appInForeground;
        private final boolean significantMotion;
        private final ActivityEvent activityState;
        private final DeviceLocation location;
        private final StationaryRegionEvent stationary;

        /**
         * Constructor.
         *
         * @param appInForeground  current process foreground state
         * @param motionDetected   whether significant motion is available
         * @param eventsRecognized last activity event
         * @param position         last device location
         * @param regionEvent      last stationary event
         */
        public MonitoringContext(
                boolean appInForeground,
                boolean motionDetected,
                ActivityEvent eventsRecognized,
                DeviceLocation position,
                StationaryRegionEvent regionEvent
        ) {
            this.appInForeground = appInForeground;
            this.significantMotion = motionDetected;
            this.activityState = eventsRecognized;
            this.location = position;
            this.stationary = regionEvent;
        }

        public static boolean isForeground(MonitoringContext holder) {
            return holder.appInForeground;
        }

        public static boolean isSignificantMotion(MonitoringContext holder) {
            return holder.significantMotion;
        }

        public static ActivityEvent activity(MonitoringContext holder) {
            return holder.activityState;
        }

        public static DeviceLocation deviceLocation(MonitoringContext holder) {
            return holder.location;
        }

        public static StationaryRegionEvent stationaryEvent(MonitoringContext holder) {
            return holder.stationary;
        }

        @Override
        public String toString() {
            return "MonitoringContextStateHolder{"
                    + "appInForeground=" + appInForeground
                    + ", significantMotionAvailable=" + significantMotion
                    + ", activity=" + activityState
                    + ", deviceLocation=" + location
                    + ", stationaryEvent=" + stationary
                    + '}';
        }
    }
}
