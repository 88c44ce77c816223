/*
 * Coordinates a monitoring activation lifecycle. It starts and cancels activations, starts
 * deactivations, syncs the stored active waypoint, and publishes activation states, device
 * readiness and monitoring events derived from be-out times. The public controller methods build
 * Rx chains over WaypointRepository, ConfigProvider, ScheduledJobs and WorkScheduler. The
 * in-flight activation, deactivation and sync are cached in fields guarded by synchronized(this),
 * so concurrent callers share one run until a clear method nulls the field. The constructor builds
 * the state stream: a monitoring-supported flag is switched into a combination of context, active
 * waypoint, activation start time and deactivation deadline, then replayed to every subscriber.
 * The static access methods forward to private members, and helper objects built with this and a
 * numeric tag are passed into the chains as callbacks.
 */
package com.cyletec.internal;

import com.cyletec.ActionDisposable;
import com.cyletec.ActivationController;
import com.cyletec.ActivationException;
import com.cyletec.ActivationState;
import com.cyletec.ActivationStatus;
import com.cyletec.ActiveContext;
import com.cyletec.ActiveState;
import com.cyletec.ArgumentChecks;
import com.cyletec.ArrayCombiner;
import com.cyletec.AuthenticationSwitch;
import com.cyletec.BatteryStatus;
import com.cyletec.BlockingValueSubscriber;
import com.cyletec.BoundCallables;
import com.cyletec.BufferedEmitter;
import com.cyletec.CachedCompletion;
import com.cyletec.CachedSingleTask;
import com.cyletec.CapturingFunctions;
import com.cyletec.CollectionUtils;
import com.cyletec.CompletedTask;
import com.cyletec.CompletionOperator;
import io.reactivex.rxjava3.core.CompletableSource;
import com.cyletec.CompletionStep;
import io.reactivex.rxjava3.core.Completable;
import com.cyletec.ConfigProvider;
import com.cyletec.ContextProvider;
import com.cyletec.DeactivationCallables;
import com.cyletec.DeactivationCause;
import com.cyletec.DeactivationConfig;
import com.cyletec.DeactivationTrigger;
import com.cyletec.DelayFunctions;
import com.cyletec.DeviceStatus;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.cyletec.DisposeActions;
import com.cyletec.DistinctFlow;
import com.cyletec.EmitterConsumers;
import com.cyletec.EntryFunctions;
import com.cyletec.EntryPredicates;
import com.cyletec.EqualityCheck;
import com.cyletec.EqualityUtils;
import com.cyletec.ErrorLogs;
import io.reactivex.rxjava3.core.Flowable;
import com.cyletec.EventSubject;
import com.cyletec.FilterFlow;
import com.cyletec.FilteredFlow;
import com.cyletec.FirstElement;
import io.reactivex.rxjava3.core.FlowableEmitter;
import com.cyletec.FlowSource;
import com.cyletec.FunctionUtils;
import com.cyletec.HiddenFlow;
import com.cyletec.InactiveState;
import com.cyletec.InstantCallables;
import com.cyletec.LatestValueSubject;
import com.cyletec.Logs;
import com.cyletec.ManagerActions;
import com.cyletec.ManagerCallables;
import com.cyletec.ManagerFunctions;
import com.cyletec.MapCallables;
import com.cyletec.MappedFlow;
import com.cyletec.MaybeFilter;
import com.cyletec.MaybeMap;
import com.cyletec.MaybePeek;
import com.cyletec.MaybeTasks;
import com.cyletec.MessageSuppliers;
import com.cyletec.MonitoringEvent;
import com.cyletec.MonitoringEventType;
import com.cyletec.MonitoringMode;
import com.cyletec.MonitoringSettings;
import com.cyletec.NullChecks;
import com.cyletec.OptionalFunctions;
import com.cyletec.PairFunctions;
import com.cyletec.PeekFlow;
import com.cyletec.ProcessingActivationState;
import com.cyletec.ProcessingDeactivationState;
import com.cyletec.PublisherFlow;
import com.cyletec.ReadinessIssue;
import com.cyletec.ResumeCallables;
import com.cyletec.RxHelpers;
import com.cyletec.ScheduledJobs;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.cyletec.SingleChain;
import com.cyletec.SingleFilter;
import com.cyletec.SingleHook;
import com.cyletec.SingleSuppliers;
import io.reactivex.rxjava3.core.Single;
import com.cyletec.SingleTaskSource;
import com.cyletec.SingleTransform;
import com.cyletec.StateMappers;
import com.cyletec.StatelessCallbacks;
import com.cyletec.StatelessFunctions;
import com.cyletec.Strings;
import com.cyletec.SubjectCallables;
import com.cyletec.SubjectConsumers;
import com.cyletec.Subscriptions;
import com.cyletec.SyncResult;
import com.cyletec.TaskAction;
import io.reactivex.rxjava3.core.Scheduler;
import com.cyletec.TimeSource;
import com.cyletec.TimedFlow;
import com.cyletec.TransformedFlow;
import com.cyletec.UnavailableState;
import com.cyletec.ValueConsumer;
import com.cyletec.ValueMapper;
import com.cyletec.WaypointAction;
import com.cyletec.WaypointCallables;
import com.cyletec.WaypointRepository;
import com.cyletec.WorkScheduler;
import com.cyletec.BiBoReadyState;
import com.cyletec.model.domain.timeline.Waypoint;

import java.time.Duration;
import java.time.Instant;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.BackpressureStrategy;

/**
 * Each public static access method only forwards to the private member of the same purpose, so
 * code outside the class can reach those members without widening their visibility.
 */
public final class ActivationStateManager implements ActivationController {
    /**
     * In-flight activation shared by every caller of activate(). While it is non-null,
     * startDeactivation answers with an "Activation in progress" error. It is nulled only through
     * clearActivationTask or resetActivationTask.
     */
    private Single<String> activationTask;
    /**
     * In-flight deactivation. While it is non-null, a new activate() chains its activation after
     * this task instead of running at once, and a repeated deactivation request gets this same
     * task back.
     */
    private Completable deactivationTask;
    /**
     * Cached sync operation. clearSyncTask, resetSyncTask and onSyncFailed null it, so the next
     * syncActivation() call builds a fresh chain instead of returning the finished one.
     */
    private Completable syncTask;
    /**
     * Holds the two long-lived subscriptions made in the constructor. Disposing it through
     * dispose() ends both.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Latest activation state. isMonitoringSupported writes an Unavailable reason into it when
     * monitoring cannot run, statesWhenSupported writes each distinct computed state, and
     * currentState reads it synchronously.
     */
    private final LatestValueSubject stateSubject = LatestValueSubject.create();
    /**
     * Instant.EPOCH means no activation is running. markActivationStarted stores the start time
     * and markActivationFinished restores EPOCH. inactiveState treats any value after EPOCH as an
     * activation in progress, and observeStates combines this subject, so every write produces a
     * new state.
     */
    private final LatestValueSubject activationStartSubject = LatestValueSubject.createDefault(Instant.EPOCH);
    private final EventSubject pendingRequests = new EventSubject();
    /**
     * requestCancellation pushes Instant.now() into this subject. Both processDeactivation and
     * reactivate append a flatMapCompletable over it after their main work.
     */
    private final EventSubject cancellationRequests = new EventSubject();
    private final ScheduledJobs scheduledJobs;
    private final WaypointRepository waypointRepository;
    private final ConfigProvider configProvider;
    private final TimeSource timeSource;
    private final WorkScheduler workScheduler;
    /**
     * Built once in the constructor and shared. replayLatest hands late subscribers the last
     * state, and autoConnect starts the upstream only when the first subscriber arrives.
     */
    private final Flowable<ActivationState> states;
    /**
     * Shared like states, so the nine device and battery sources are subscribed once, however many
     * callers observe readiness.
     */
    private final Flowable<BiBoReadyState> readyStates;

    public static void accessClearSyncTask(ActivationStateManager manager) {
        manager.clearSyncTask();
    }

    @Override
    public Completable deactivateByUser(Map<String, String> metadata) {
        return startDeactivation(DeactivationTrigger.SDK_USER_DEACTIVATION, metadata);
    }

    /**
     * The argument order differs from deferDeactivateWaypoint's signature, so the waypoint and
     * metadata are reordered here.
     */
    public static CompletableSource accessDeferDeactivateWaypoint(ActivationStateManager manager,
            DeactivationTrigger trigger, Waypoint waypoint, Map metadata) {
        return manager.deferDeactivateWaypoint(trigger, metadata, waypoint);
    }

    public static boolean accessIsTrue(Boolean value) {
        return isTrue(value);
    }

    @Override
    public Completable deactivateByApp(Map<String, String> metadata) {
        return startDeactivation(DeactivationTrigger.SDK_APP_DEACTIVATION, metadata);
    }

    public static void accessResetSyncTask(ActivationStateManager manager) {
        manager.resetSyncTask();
    }

    public static SingleTaskSource accessScheduleActivation(ActivationStateManager manager, Map metadata) {
        return manager.scheduleActivation(metadata);
    }

    public static FlowSource accessDebounceStates(Flowable flow) {
        return debounceStates(flow);
    }

    /**
     * Only the constructor wires the state and readiness streams and starts the startup and
     * settings-change subscriptions. Nothing else reassigns states or readyStates.
     */
    public ActivationStateManager(MonitoringSettings monitoringSettings, ScheduledJobs scheduledJobs,
            WaypointRepository waypointRepository, ConfigProvider configProvider, DeviceStatus deviceStatus,
            BatteryStatus batteryStatus, ContextProvider contextProvider, TimeSource timeSource,
            WorkScheduler workScheduler) {
        this.scheduledJobs = scheduledJobs;
        this.waypointRepository = waypointRepository;
        this.configProvider = configProvider;
        this.timeSource = timeSource;
        this.workScheduler = workScheduler;
        // The flag is emitted only after the settings report ready, so no state pipeline starts
        // before then.
        Flowable<Boolean> supported = observeMonitoringSupported(monitoringSettings);
        ValueMapper identity = FunctionUtils.IDENTITY;
        EqualityCheck equality = EqualityUtils.EQUALS;
        // The supported flag goes through the same DistinctFlow as the other sources before the
        // switchMap, so AuthenticationSwitch builds a new inner stream when the flag passes
        // through. withRetryDelay resubscribes after a 100 ms delay when the chain errors.
        FlowSource source = withRetryDelay(new DistinctFlow(supported, identity, equality, 1)
                .switchMap(new AuthenticationSwitch(this, monitoringSettings, timeSource, waypointRepository,
                        contextProvider)));
        Flowable flow;
        // RxHelpers may return a plain FlowSource. A Flowable is used as it is, and anything else
        // is null-checked and wrapped so that the operator methods below are available.
        if (source instanceof Flowable) {
            flow = (Flowable) source;
        } else {
            Objects.requireNonNull(source, "publisher is null");
            flow = new PublisherFlow(source, 7);
        }
        // The chain below applies a DistinctFlow, a StatelessFunctions(7) filter, a
        // StatelessFunctions(13) peek and a StatelessCallbacks(10) transform, in that order,
        // before the result is shared.
        DistinctFlow distinct = new DistinctFlow(flow, identity, equality, 1);
        StatelessFunctions stateFilter = new StatelessFunctions(7);
        FilterFlow filtered = new FilterFlow(distinct, stateFilter);
        StatelessFunctions stateConsumer = new StatelessFunctions(13);
        PeekFlow peeked = new PeekFlow(filtered, stateConsumer, FunctionUtils.EMPTY_CONSUMER,
                FunctionUtils.EMPTY_ACTION);
        StatelessCallbacks stateTransform = new StatelessCallbacks(10);
        // replayLatest together with autoConnect lets observeState() hand out one upstream
        // subscription and give late subscribers the last emitted state.
        states = new TransformedFlow(peeked, stateTransform, 0).replayLatest().autoConnect();
        // Readiness has no dependency on authentication, so it is wired directly rather than
        // through the supported switch.
        readyStates = observeReadyStates(deviceStatus, batteryStatus).replayLatest().autoConnect();
        // After settings are ready, the deferred ManagerCallables(this, 3) runs once on the io
        // scheduler. It is the same callable that onAuthenticationChanged defers. The
        // StatelessFunctions(20) predicate decides which errors end the run quietly.
        disposables.add(monitoringSettings.awaitReady().andThen(Completable.defer(new ManagerCallables(this, 3)))
                .onErrorComplete(new StatelessFunctions(20)).doOnError(new StatelessCallbacks(11))
                .subscribeOn(Schedulers.io()).subscribe());
        // Each settings change that passes the StatelessFunctions(21) filter is mapped to a
        // completion by ManagerFunctions(this, 0). The result is added to disposables, so it lives
        // until that bag is disposed.
        Completable changes = monitoringSettings.observeChanges().filter(new StatelessFunctions(21))
                .flatMapCompletion(new ManagerFunctions(this, 0));
        StatelessFunctions errorFilter = new StatelessFunctions(4);
        Subscriptions.subscribeInto(new CompletionStep(2, changes, errorFilter).doOnError(new StatelessCallbacks(8)),
                disposables);
    }

    public static Optional accessReactivationTime(ActivationStateManager manager, DeactivationWaypoint waypoint,
            DeactivationConfig config) {
        // The config is passed after the waypoint here, in the same order that reactivationTime
        // declares.
        return manager.reactivationTime(waypoint, config);
    }

    // Emits whether monitoring can run, based on authentication and monitoring mode.
    private Flowable<Boolean> observeMonitoringSupported(MonitoringSettings monitoringSettings) {
        // The ready check runs first, and combineLatest subscribes to the flags only after it
        // completes. Nothing is emitted until both the authentication flag and the mode have
        // produced a value.
        Completable ready = monitoringSettings.awaitReady();
        Flowable<Boolean> authenticated = monitoringSettings.observeAuthenticated();
        ValueMapper identity = FunctionUtils.IDENTITY;
        EqualityCheck equality = EqualityUtils.EQUALS;
        DistinctFlow distinctAuthenticated = new DistinctFlow(authenticated, identity, equality, 1);
        Flowable<MonitoringMode> modes = monitoringSettings.observeMonitoringMode();
        // ManagerFunctions(this, 4) combines each authentication and mode pair. Either source
        // changing yields one new combined value.
        return ready.andThen(Flowable.combineLatest(distinctAuthenticated,
                new DistinctFlow(modes, identity, equality, 1), new ManagerFunctions(this, 4)));
    }

    /**
     * The subject is read synchronously at subscription. If it holds no value yet, the caller sees
     * an Unavailable NOT_SUPPORTED state instead of an empty result.
     */
    private SingleTaskSource currentState() {
        return RxHelpers.maybeFromCallable(new SubjectCallables(stateSubject, 0))
                .defaultIfEmpty(UnavailableState.of(UnavailableState.Reason.NOT_SUPPORTED));
    }

    public static void accessIgnoreSyncComplete() {
        ignoreSyncComplete();
    }

    /**
     * combineLatest emits only once all four sources have produced a value. After that, any change
     * in context, active waypoint, activation start or deactivation deadline yields a fresh state
     * from ManagerFunctions(this, 6).
     */
    private Flowable<ActivationState> observeStates(ContextProvider contextProvider,
            MonitoringSettings monitoringSettings) {
        Flowable<ActiveContext> contexts = contextProvider.observeContext();
        ValueMapper identity = FunctionUtils.IDENTITY;
        EqualityCheck equality = EqualityUtils.EQUALS;
        DistinctFlow distinctContexts = new DistinctFlow(contexts, identity, equality, 1);
        Flowable<Optional<Waypoint>> waypoints = waypointRepository.observeActiveWaypoint();
        DistinctFlow distinctWaypoints = new DistinctFlow(waypoints, identity, equality, 1);
        // LATEST backpressure keeps only the newest start time if the consumer falls behind.
        // Because the subject is created with EPOCH as its default, this source emits immediately
        // and never holds back combineLatest.
        Flowable startTimes = this.activationStartSubject.toFlowable(BackpressureStrategy.LATEST);
        DistinctFlow distinctStartTimes = new DistinctFlow(startTimes, identity, equality, 1);
        Flowable<Instant> deactivatedUntil = monitoringSettings.observeDeactivatedUntil();
        return Flowable.combineLatest(distinctContexts, distinctWaypoints, distinctStartTimes,
                new DistinctFlow(deactivatedUntil, identity, equality, 1), new ManagerFunctions(this, 6));
    }

    private static void ignoreResumeComplete() {}

    public static void accessClearActivationTask(ActivationStateManager manager) {
        manager.clearActivationTask();
    }

    // Delays state emissions by 20 seconds on the timer scheduler.
    private static FlowSource debounceStates(Flowable flow) {
        StatelessFunctions stateConsumer = new StatelessFunctions(6);
        PeekFlow peeked = new PeekFlow(flow, stateConsumer, FunctionUtils.EMPTY_CONSUMER, FunctionUtils.EMPTY_ACTION);
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(TimeUnit.SECONDS, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Math.max guards against a negative delay. With the constant 20 the clamp leaves the
        // value at 20.
        return new TimedFlow(peeked, Math.max(0L, 20L), scheduler);
    }

    private static void ignoreDeactivationComplete() {}

    public static CompletableSource accessDeactivateWaypoint(ActivationStateManager manager,
            DeactivationTrigger trigger, Waypoint waypoint, Map metadata) {
        return manager.deactivateWaypoint(waypoint, trigger, metadata);
    }

    private FlowSource statesWhenSupported(MonitoringSettings monitoringSettings, TimeSource timeSource,
            WaypointRepository waypointRepository, ContextProvider contextProvider, Boolean supported) {
        // The Boolean is unboxed here, so a null flag throws NullPointerException.
        if (supported) {
            // Completable.defer runs the resume step at subscription time, and andThen starts the
            // state stream only after that step completes.
            Completable resume = Completable.defer(
                    new ResumeCallables(monitoringSettings, timeSource, waypointRepository, 1));
            Flowable<ActivationState> flow = observeStates(contextProvider, monitoringSettings);
            EqualityCheck equality = EqualityUtils.EQUALS;
            ValueMapper identity = FunctionUtils.IDENTITY;
            DistinctFlow distinct = new DistinctFlow(flow, identity, equality, 1);
            // Each distinct state is written into stateSubject before it reaches the subscriber,
            // which keeps currentState in step with the stream.
            SubjectConsumers stateConsumer = new SubjectConsumers(stateSubject, 2);
            ValueConsumer emptyConsumer = FunctionUtils.EMPTY_CONSUMER;
            TaskAction emptyAction = FunctionUtils.EMPTY_ACTION;
            return resume.andThen(new PeekFlow(distinct, stateConsumer, emptyConsumer, emptyAction));
        }
        // When unsupported, one state is taken from stateSubject, with NOT_SUPPORTED as the
        // default, instead of the combined stream.
        return stateSubject.first(UnavailableState.of(UnavailableState.Reason.NOT_SUPPORTED)).toFlow();
    }

    private static void ignoreCancellationComplete() {}

    public static CompletableSource accessDeactivationCancelled(Instant instant) {
        return deactivationCancelled(instant);
    }

    private SingleTaskSource activateFromState(Map metadata, ActivationState state) {
        // The state argument is not read. Only the metadata is bound into the deferred
        // MapCallables(this, metadata, 0), which builds its Single per subscription.
        return Single.defer(new MapCallables(this, metadata, 0));
    }

    private static void ignoreSyncComplete() {}

    public static ActivationState accessResolveState(ActivationStateManager manager, ActiveContext context,
            Optional waypoint, Instant startedAt, Instant deactivatedUntil) {
        return manager.resolveState(context, waypoint, startedAt, deactivatedUntil);
    }

    private static LogEvent cancellationFailure(Throwable error) {
        // Builds a warning-level log entry carrying the error under a fixed message.
        return ((LogEntry.Builder) ErrorLogs.create(error, "Deactivation cancellation failed")).asWarning().build();
    }

    private CompletableSource scheduleWorkAndSync() {
        // Work is scheduled first, and the sync is started only after scheduling completes.
        // syncActivation() returns the cached sync task, so this joins any sync already running.
        Completable scheduling = workScheduler.scheduleWork();
        Completable sync = syncActivation();
        return scheduling.andThen(new CompletionStep(2, sync, FunctionUtils.ALWAYS_TRUE));
    }

    public static void accessDispose(CompositeDisposable bag) {
        dispose(bag);
    }

    /**
     * Returns TRUE only for an authenticated user in CONTINUOUS or NO_MONITORING mode. For
     * example, authenticated with any other mode pushes NOT_SUPPORTED into stateSubject, and
     * unauthenticated pushes NOT_AUTHENTICATED regardless of mode. A null authenticated value
     * throws on unboxing.
     */
    private Boolean isMonitoringSupported(Boolean authenticated, MonitoringMode mode) {
        if (authenticated && (MonitoringMode.CONTINUOUS == mode || MonitoringMode.NO_MONITORING == mode)) {
            return Boolean.TRUE;
        }
        boolean isAuthenticated = authenticated;
        LatestValueSubject subject = stateSubject;
        if (isAuthenticated) {
            subject.onNext(UnavailableState.of(UnavailableState.Reason.NOT_SUPPORTED));
            return Boolean.FALSE;
        }
        subject.onNext(UnavailableState.of(UnavailableState.Reason.NOT_AUTHENTICATED));
        return Boolean.FALSE;
    }

    private void clearDeactivationTask() {
        // The lock is the same monitor that activate and startDeactivation check under, so
        // clearing cannot interleave with those checks.
        synchronized (this) {
            deactivationTask = null;
        }
    }

    public static CompletableSource accessResumeIfDue(MonitoringSettings monitoringSettings, TimeSource timeSource,
            WaypointRepository waypointRepository) {
        // Static, so it can be handed to ResumeCallables without a manager instance.
        return resumeIfDue(monitoringSettings, timeSource, waypointRepository);
    }

    // Maps each readiness issue to whether it currently applies.
    private static Map readinessChecks(Boolean bluetoothEnabled, Boolean locationEnabled,
            Boolean locationAlwaysGranted, Boolean preciseLocationGranted, Boolean activityRecognitionGranted,
            Boolean notificationGranted, Boolean bluetoothGranted, Boolean googleLocationAccuracyEnabled,
            Boolean batteryOptimizationIgnored) {
        // Every flag is inverted, so a value is true when the issue applies. For example,
        // bluetoothEnabled false makes SETTINGS_BLUETOOTH_DISABLED map to true. A null argument
        // throws NullPointerException on unboxing.
        ReadinessIssue bluetoothDisabled = ReadinessIssue.SETTINGS_BLUETOOTH_DISABLED;
        Boolean bluetoothDisabledActive = !bluetoothEnabled;
        ReadinessIssue locationDisabled = ReadinessIssue.SETTINGS_LOCATION_DISABLED;
        Boolean locationDisabledActive = !locationEnabled;
        ReadinessIssue locationAlwaysMissing = ReadinessIssue.PERMISSION_LOCATION_ALWAYS_MISSING;
        Boolean locationAlwaysMissingActive = !locationAlwaysGranted;
        ReadinessIssue preciseLocationMissing = ReadinessIssue.PERMISSION_LOCATION_PRECISE_MISSING;
        Boolean preciseLocationMissingActive = !preciseLocationGranted;
        ReadinessIssue activityRecognitionMissing = ReadinessIssue.PERMISSION_ACTIVITY_RECOGNITION_MISSING;
        Boolean activityRecognitionMissingActive = !activityRecognitionGranted;
        ReadinessIssue notificationMissing = ReadinessIssue.PERMISSION_NOTIFICATION_MISSING;
        Boolean notificationMissingActive = !notificationGranted;
        ReadinessIssue bluetoothMissing = ReadinessIssue.PERMISSION_BLUETOOTH_MISSING;
        Boolean bluetoothMissingActive = !bluetoothGranted;
        ReadinessIssue googleAccuracyDisabled = ReadinessIssue.SETTINGS_GOOGLE_LOCATION_ACCURACY_DISABLED;
        Boolean googleAccuracyDisabledActive = !googleLocationAccuracyEnabled;
        ReadinessIssue batteryOptimizationEnabled = ReadinessIssue.SETTINGS_APP_BATTERY_OPTIMIZATION_ENABLED;
        Boolean batteryOptimizationEnabledActive = !batteryOptimizationIgnored;
        AbstractMap.SimpleEntry bluetoothDisabledEntry =
                new AbstractMap.SimpleEntry<>(bluetoothDisabled, bluetoothDisabledActive);
        AbstractMap.SimpleEntry locationDisabledEntry =
                new AbstractMap.SimpleEntry<>(locationDisabled, locationDisabledActive);
        AbstractMap.SimpleEntry locationAlwaysMissingEntry =
                new AbstractMap.SimpleEntry<>(locationAlwaysMissing, locationAlwaysMissingActive);
        AbstractMap.SimpleEntry preciseLocationMissingEntry =
                new AbstractMap.SimpleEntry<>(preciseLocationMissing, preciseLocationMissingActive);
        AbstractMap.SimpleEntry activityRecognitionMissingEntry =
                new AbstractMap.SimpleEntry<>(activityRecognitionMissing, activityRecognitionMissingActive);
        AbstractMap.SimpleEntry notificationMissingEntry =
                new AbstractMap.SimpleEntry<>(notificationMissing, notificationMissingActive);
        AbstractMap.SimpleEntry bluetoothMissingEntry =
                new AbstractMap.SimpleEntry<>(bluetoothMissing, bluetoothMissingActive);
        AbstractMap.SimpleEntry googleAccuracyDisabledEntry =
                new AbstractMap.SimpleEntry<>(googleAccuracyDisabled, googleAccuracyDisabledActive);
        AbstractMap.SimpleEntry batteryOptimizationEnabledEntry =
                new AbstractMap.SimpleEntry<>(batteryOptimizationEnabled, batteryOptimizationEnabledActive);
        // The nine entries are fixed here and copied into the map in one loop. Each entry's key
        // and value are null-checked first.
        Map.Entry[] entries = new Map.Entry[9];
        int index = 0;
        entries[0] = bluetoothDisabledEntry;
        entries[1] = locationDisabledEntry;
        entries[2] = locationAlwaysMissingEntry;
        entries[3] = preciseLocationMissingEntry;
        entries[4] = activityRecognitionMissingEntry;
        entries[5] = notificationMissingEntry;
        entries[6] = bluetoothMissingEntry;
        entries[7] = googleAccuracyDisabledEntry;
        entries[8] = batteryOptimizationEnabledEntry;
        HashMap map = new HashMap<>(9);
        for (; index < 9; index++) {
            Map.Entry entry = entries[index];
            Object key = entry.getKey();
            Objects.requireNonNull(key);
            Object value = entry.getValue();
            Objects.requireNonNull(value);
            // put returns the previous value. A non-null result means the key was already present,
            // and throwIllegal reports it. Each of the nine keys here is a different constant.
            if (map.put(key, value) != null) {
                ArgumentChecks.throwIllegal(Strings.concat(key, "duplicate key: "));
                return null;
            }
        }
        // The caller gets a read-only view, so the readiness map cannot be changed after it is
        // built.
        return Collections.unmodifiableMap(map);
    }

    private CompletableSource rescheduleWork() {
        return workScheduler.rescheduleWork();
    }

    public static CompletableSource accessOnAuthenticationChanged(ActivationStateManager manager, Boolean value) {
        return manager.onAuthenticationChanged(value);
    }

    private Optional reactivationTime(DeactivationWaypoint waypoint, DeactivationConfig config) {
        // A reactivation time exists only for a user deactivation with a strictly positive delay.
        // With a delay of 1800 seconds the result is now plus 1800 seconds. A zero or negative
        // delay, or any other trigger, returns empty.
        if (DeactivationTrigger.SDK_USER_DEACTIVATION.equals(waypoint.getTrigger())
                && config.getReactivationDelay().compareTo(Duration.ZERO) > 0) {
            return Optional.of(timeSource.now().plus(config.getReactivationDelay()));
        }
        return Optional.empty();
    }

    private static void ignoreActivationComplete() {}

    public static boolean accessShouldIgnoreStartupError(Throwable error) {
        return shouldIgnoreStartupError(error);
    }

    private static void dispose(CompositeDisposable bag) {
        // Disposing a CompositeDisposable disposes every disposable it holds.
        bag.dispose();
    }

    private void resetSyncTask() {
        // Nulls the cached sync so the next syncActivation() starts a new chain.
        synchronized (this) {
            syncTask = null;
        }
    }

    public static void accessLogError(Throwable error) {
        logError(error);
    }

    private static void onSyncResult(SyncResult result) {}

    private void clearSyncTask() {
        // Same effect as resetSyncTask, under the same lock.
        synchronized (this) {
            syncTask = null;
        }
    }

    public static void accessIgnoreState(ActivationState state) {
        ignoreState(state);
    }

    private void emitReadyStates(DeviceStatus deviceStatus, BatteryStatus batteryStatus, FlowableEmitter emitter) {
        // Collects the readiness subscription so that the emitter's cancellation disposes it.
        CompositeDisposable subscriptions = new CompositeDisposable();
        Flowable<Boolean> bluetoothEnabled = deviceStatus.observeBluetoothEnabled();
        Flowable<Boolean> locationEnabled = deviceStatus.observeLocationEnabled();
        Flowable<Boolean> locationAlwaysGranted = deviceStatus.observeLocationAlwaysGranted();
        Flowable<Boolean> preciseLocationGranted = deviceStatus.observePreciseLocationGranted();
        Flowable<Boolean> activityRecognitionGranted = deviceStatus.observeActivityRecognitionGranted();
        Flowable<Boolean> notificationGranted = deviceStatus.observeNotificationGranted();
        Flowable<Boolean> bluetoothGranted = deviceStatus.observeBluetoothGranted();
        Flowable<Boolean> googleLocationAccuracyEnabled = deviceStatus.observeGoogleLocationAccuracyEnabled();
        Flowable<Boolean> batteryOptimizationIgnored = batteryStatus.observeBatteryOptimizationIgnored();
        // combineLatestArray waits until all nine sources have emitted. It then rebuilds the
        // combination through ArrayCombiner with StatelessFunctions(14) whenever any source
        // changes.
        StatelessFunctions combiner = new StatelessFunctions(14);
        int bufferSize = Flowable.bufferSize();
        // The source order here matches the argument order of readinessChecks, and each message
        // names the position that was null.
        Objects.requireNonNull(bluetoothEnabled, "source1 is null");
        Objects.requireNonNull(locationEnabled, "source2 is null");
        Objects.requireNonNull(locationAlwaysGranted, "source3 is null");
        Objects.requireNonNull(preciseLocationGranted, "source4 is null");
        Objects.requireNonNull(activityRecognitionGranted, "source5 is null");
        Objects.requireNonNull(notificationGranted, "source6 is null");
        Objects.requireNonNull(bluetoothGranted, "source7 is null");
        Objects.requireNonNull(googleLocationAccuracyEnabled, "source8 is null");
        Objects.requireNonNull(batteryOptimizationIgnored, "source9 is null");
        Flowable combined = Flowable.combineLatestArray(new FlowSource[]{bluetoothEnabled, locationEnabled,
                locationAlwaysGranted, preciseLocationGranted, activityRecognitionGranted, notificationGranted,
                bluetoothGranted, googleLocationAccuracyEnabled, batteryOptimizationIgnored},
                new ArrayCombiner(combiner), bufferSize);
        // Each combination is mapped by ManagerFunctions(this, 7), passed through a DistinctFlow,
        // and peeked before it is pushed to the emitter.
        ManagerFunctions toReadyState = new ManagerFunctions(this, 7);
        MappedFlow mapped = new MappedFlow(combined, toReadyState, 0);
        EqualityCheck equality = EqualityUtils.EQUALS;
        ValueMapper identity = FunctionUtils.IDENTITY;
        DistinctFlow distinct = new DistinctFlow(mapped, identity, equality, 1);
        StatelessFunctions readyStateConsumer = new StatelessFunctions(15);
        ValueConsumer emptyConsumer = FunctionUtils.EMPTY_CONSUMER;
        TaskAction emptyAction = FunctionUtils.EMPTY_ACTION;
        Flowable peeked = new PeekFlow(distinct, readyStateConsumer, emptyConsumer, emptyAction);
        // Values are forwarded to the emitter through EmitterConsumers(emitter, 16). Errors go to
        // FunctionUtils.ERROR_CONSUMER rather than to the emitter.
        subscriptions.add(peeked.subscribe(new EmitterConsumers(emitter, 16), FunctionUtils.ERROR_CONSUMER,
                emptyAction));
        DisposeActions disposeAction = new DisposeActions(subscriptions, 1);
        ActionDisposable disposable = new ActionDisposable(disposeAction, 0);
        ((BufferedEmitter) emitter).setDisposable(disposable);
    }

    private Completable syncDeactivation() {
        // Only the first emission of the active waypoint is taken, so the sync works on a snapshot
        // rather than following later changes.
        Flowable<Optional<Waypoint>> waypoints = waypointRepository.observeActiveWaypoint();
        FirstElement first = new FirstElement(waypoints, 0);
        OptionalFunctions presentFilter = new OptionalFunctions(21);
        // An empty Optional fails the sync with the "No active waypoint" message. A present
        // waypoint that then fails the StatelessFunctions(16) filter fails with the "Cached
        // deactivation waypoint" message, so the two cases stay distinguishable.
        Single activeWaypoint = MaybeTasks.toSingleOrError(
                "No active waypoint found during deactivation sync, cannot proceed with deactivation sync process",
                new MaybeFilter(first, presentFilter, 0));
        OptionalFunctions valueMapper = new OptionalFunctions(22);
        SingleTransform waypoint = new SingleTransform(activeWaypoint, valueMapper, 1);
        StatelessFunctions waypointFilter = new StatelessFunctions(16);
        Single cachedWaypoint = MaybeTasks.toSingleOrError(
                "Cached deactivation waypoint not found, cannot proceed with deactivation sync process",
                new SingleFilter(waypoint, waypointFilter, 0));
        // The remaining waypoint is turned into the completion that finishes the deactivation
        // sync.
        ManagerFunctions processWaypoint = new ManagerFunctions(this, 8);
        return new CompletionStep(6, cachedWaypoint, processWaypoint);
    }

    public static CompletableSource accessDeferDeactivationProcessing(ActivationStateManager manager,
            Waypoint waypoint) {
        return manager.deferDeactivationProcessing(waypoint);
    }

    private static void ignoreReadyState(BiBoReadyState state) {}

    public static ActivationState accessStateForWaypoint(ActivationStateManager manager, ActiveContext context,
            Instant startedAt, Waypoint waypoint) {
        return manager.stateForWaypoint(context, startedAt, waypoint);
    }

    private static boolean isInactiveOrActivating(ActivationState state) {
        // True for PROCESSING_ACTIVATION or INACTIVE, and false for every other status.
        return ActivationStatus.PROCESSING_ACTIVATION == state.status() || ActivationStatus.INACTIVE == state.status();
    }

    public static CompletableSource accessCancelDeactivation(ActivationStateManager manager, ActivationState state) {
        return manager.cancelDeactivation(state);
    }

    private static boolean isExpectedTransition(ActivationState previous, ActivationState next) {
        // Only two transitions count: a processing activation falling back to inactive, or a
        // processing deactivation returning to active.
        return previous instanceof ProcessingActivationState && next instanceof InactiveState
                || previous instanceof ProcessingDeactivationState && next instanceof ActiveState;
    }

    public static void accessMarkActivationFinished(ActivationStateManager manager) {
        manager.markActivationFinished();
    }

    private static boolean isDeactivateWaypoint(Waypoint waypoint) {
        // Compares the action by identity with the DEACTIVATE constant.
        return WaypointAction.DEACTIVATE == waypoint.getAction();
    }

    public static CompletableSource accessDeactivationInterrupted(Instant instant) {
        return deactivationInterrupted(instant);
    }

    private static boolean isTrue(Boolean value) {
        // Unboxes, so a null Boolean throws NullPointerException.
        return value;
    }

    public static CompletableSource accessRescheduleWork(ActivationStateManager manager) {
        return manager.rescheduleWork();
    }

    private CompletableSource processDeactivation(Waypoint waypoint) {
        DeactivationWaypoint deactivation;
        // A waypoint that is not a DeactivationWaypoint is replaced by one with the same timestamp
        // and trigger UNKNOWN. reactivationTime returns empty for that trigger, so no reactivation
        // is scheduled for it.
        if (waypoint instanceof DeactivationWaypoint) {
            deactivation = (DeactivationWaypoint) waypoint;
            deactivation.getTrigger();
        } else {
            waypoint.getAction();
            deactivation = new DeactivationWaypoint.Builder().timestamp(waypoint.getTimestamp())
                    .trigger(DeactivationTrigger.UNKNOWN).build();
        }
        Single<DeactivationConfig> config = configProvider.getDeactivationConfig();
        // The deactivation config is turned into the optional reactivation time by
        // PairFunctions(27), which is bound to this manager and the waypoint.
        PairFunctions toReactivationTime = new PairFunctions(27, this, deactivation);
        SingleTransform reactivationTime = new SingleTransform(config, toReactivationTime, 1);
        ManagerFunctions scheduleReactivation = new ManagerFunctions(this, 9);
        // Completable.concat runs its sources one after another: first the reactivation
        // scheduling, then the flatMapCompletable over cancellationRequests. The deferred
        // ManagerCallables(this, 2) step is subscribed only after both complete.
        CompletionStep deactivated = Completable.concat(new CompletionStep(6, reactivationTime, scheduleReactivation),
                cancellationRequests.flatMapCompletable(new StatelessFunctions(17)))
                .andThen(Completable.defer(new ManagerCallables(this, 2)));
        // The StatelessFunctions(18) predicate is applied to the whole deactivation chain,
        // covering failures from each step above.
        StatelessFunctions errorFilter = new StatelessFunctions(18);
        return new CompletionStep(2, deactivated, errorFilter);
    }

    public static CompletableSource accessDeferUntil(Instant instant) {
        return deferUntil(instant);
    }

    private CompletableSource onAuthenticationChanged(Boolean value) {
        // The authentication value is not read. Every change runs the same deferred
        // ManagerCallables(this, 3) step that the constructor runs at startup.
        return Completable.defer(new ManagerCallables(this, 3));
    }

    public static CompletableSource accessProcessDeactivation(ActivationStateManager manager, Waypoint waypoint) {
        return manager.processDeactivation(waypoint);
    }

    private static CompletableSource deactivationInterrupted(Instant instant) {
        // The instant is not read. The result always fails with an InterruptedException and the
        // user-cancellation message.
        return Completable.error(new InterruptedException("Deactivation process cancelled by user"));
    }

    public static boolean accessIsInactiveOrActivating(ActivationState state) {
        return isInactiveOrActivating(state);
    }

    private static FlowSource withRetryDelay(Flowable flow) {
        // Resubscribes after a 100 ms delay computed by DelayFunctions(0) whenever the flow
        // errors.
        return RxHelpers.retryWithDelay(flow, new DelayFunctions(0), 100L, TimeUnit.MILLISECONDS);
    }

    private static void logError(Throwable error) {
        // The message is built by MessageSuppliers(error, 14) and passed to Logs.
        Logs.log(new MessageSuppliers(error, 14));
    }

    public static void accessIgnoreDeactivationComplete() {
        ignoreDeactivationComplete();
    }

    private static boolean isNotProcessingDeactivation(ActivationState state) {
        // True for every status except PROCESSING_DEACTIVATION.
        return state.status() != ActivationStatus.PROCESSING_DEACTIVATION;
    }

    public static void accessOnSyncFailed(ActivationStateManager manager, Throwable error) {
        manager.onSyncFailed(error);
    }

    private static CompletableSource verifyActive(ActivationState state) {
        // Succeeds only when the state is ACTIVE. Any other state fails, and the failing state is
        // included in the message.
        if (state.status() == ActivationStatus.ACTIVE) {
            return CompletedTask.INSTANCE;
        }
        return Completable.error(new IllegalStateException(
                "Deactivation cancellation might have failed, state transitioned to " + state + " instead of ACTIVE"));
    }

    public static CompletableSource accessVerifyActive(ActivationState state) {
        return verifyActive(state);
    }

    private CompletableSource deferDeactivationProcessing(Waypoint waypoint) {
        // Deferring makes WaypointCallables(this, waypoint, 1) build its completion per
        // subscription rather than when this method is called.
        return Completable.defer(new WaypointCallables(this, waypoint, 1));
    }

    public static SingleTaskSource accessActivateFromState(ActivationStateManager manager, Map metadata,
            ActivationState state) {
        return manager.activateFromState(metadata, state);
    }

    private CompletableSource syncIfUnconfirmed(Boolean confirmed) {
        // A confirmed activation needs no further work. An unconfirmed one runs the full
        // deactivation sync. A null value throws on unboxing.
        if (confirmed) {
            return CompletedTask.INSTANCE;
        }
        return syncDeactivation();
    }

    public static void accessIgnoreActivationComplete() {
        ignoreActivationComplete();
    }

    private static CompletableSource deferAfter(Instant instant) {
        // InstantCallables with tag 1 differs from deferUntil, which uses tag 0. Both defer the
        // work to subscription time.
        return Completable.defer(new InstantCallables(instant, 1));
    }

    public static void accessIgnoreError(Throwable error) {
        ignoreError(error);
    }

    private Single<String> startActivation(Map<String, String> metadata) {
        // The ManagerActions(this, 5) action runs before the state is read. The deferred read then
        // sees the state as it is at subscription, after that action.
        Completable markStarted = Completable.fromAction(new ManagerActions(this, 5));
        Single<ActivationState> state = deferCurrentState();
        StatelessFunctions stateFilter = new StatelessFunctions(5);
        // States that fail the StatelessFunctions(5) filter fall through to the deferred
        // SingleSuppliers(3), so activation only proceeds from a state the filter accepts.
        SingleChain activation = markStarted.andThen(
                new SingleFilter(state, stateFilter, 0).switchIfEmpty(Single.defer(new SingleSuppliers(3))));
        // The accepted state and the caller's metadata are combined by PairFunctions(26) into the
        // activation result.
        PairFunctions activate = new PairFunctions(26, this, metadata);
        SingleTransform activated = new SingleTransform(activation, activate, 0);
        ManagerActions finish = new ManagerActions(this, 6);
        // SingleHook attaches ManagerActions(this, 6) to the activation result.
        return new SingleHook(activated, finish, 1);
    }

    public static CompletableSource accessScheduleReactivation(ActivationStateManager manager,
            Optional reactivationTime) {
        return manager.scheduleReactivation(reactivationTime);
    }

    private static void ignoreError(Throwable error) {}

    public static void accessIgnoreCancellationComplete() {
        ignoreCancellationComplete();
    }

    private CompletableSource cancelDeactivation(ActivationState state) {
        // Cancellation is only possible while a deactivation is still processing. Any other status
        // fails at once and names the current state.
        if (state.status() == ActivationStatus.PROCESSING_DEACTIVATION) {
            // The three steps run strictly in order: the ManagerActions(this, 7) action, the
            // repository cancel, and then rescheduling work.
            Completable cancellation = Completable.fromAction(new ManagerActions(this, 7))
                    .andThen(waypointRepository.cancelDeactivation()).andThen(workScheduler.rescheduleWork());
            // After the steps, the first state from observeState() that passes the
            // StatelessFunctions(10) filter is checked by StatelessFunctions(11). Any failure in
            // the whole chain is handed to StatelessFunctions(12).
            Single nextState = observeState().filter(new StatelessFunctions(10)).firstOrError();
            StatelessFunctions stateCheck = new StatelessFunctions(11);
            return cancellation.andThen(new CompletionStep(6, nextState, stateCheck))
                    .onErrorResumeNext(new StatelessFunctions(12));
        }
        return Completable.error(new IllegalStateException(
                "Deactivation processing cancellation only possible while still processing a deactivation, current state: "
                        + state));
    }

    public static boolean accessIsDeactivateWaypoint(Waypoint waypoint) {
        return isDeactivateWaypoint(waypoint);
    }

    private CompletableSource syncWaypoint(Waypoint waypoint) {
        // DEACTIVATE runs the deactivation sync. ACTIVATE first asks the repository whether the
        // activation is confirmed. Any other action completes without doing anything.
        if (WaypointAction.DEACTIVATE == waypoint.getAction()) {
            return syncDeactivation();
        }
        if (WaypointAction.ACTIVATE == waypoint.getAction()) {
            Single<Boolean> confirmed = waypointRepository.isActivationConfirmed();
            // The confirmation flag is passed to ManagerFunctions(this, 5), and errors from that
            // step are filtered by StatelessFunctions(8).
            ManagerFunctions syncIfUnconfirmed = new ManagerFunctions(this, 5);
            CompletionStep sync = new CompletionStep(6, confirmed, syncIfUnconfirmed);
            StatelessFunctions errorFilter = new StatelessFunctions(8);
            return new CompletionStep(2, sync, errorFilter);
        }
        waypoint.getAction();
        return CompletedTask.INSTANCE;
    }

    public static CompletableSource accessScheduleWorkAndSync(ActivationStateManager manager) {
        return manager.scheduleWorkAndSync();
    }

    private CompletableSource reactivate(Instant instant) {
        // The instant is not read. The repository reactivation runs first, and the
        // flatMapCompletable over cancellationRequests is subscribed only after it completes.
        return Completable.concat(waypointRepository.reactivate(),
                cancellationRequests.flatMapCompletable(new StatelessFunctions(19)));
    }

    public static boolean accessIsNotProcessingDeactivation(ActivationState state) {
        return isNotProcessingDeactivation(state);
    }

    public static CompletableSource accessSyncIfUnconfirmed(ActivationStateManager manager, Boolean confirmed) {
        return manager.syncIfUnconfirmed(confirmed);
    }

    private BiBoReadyState toReadyState(Map<ReadinessIssue, Boolean> checks) {
        // Entries accepted by EntryPredicates(0) are mapped by EntryFunctions(22) and collected
        // into a set, so duplicates collapse.
        Set issues = checks.entrySet().stream().filter(new EntryPredicates(0)).map(new EntryFunctions(22))
                .collect(Collectors.toSet());
        // Any collected issue yields a state carrying the issues. An empty set yields READY.
        if (CollectionUtils.isNotEmpty(issues)) {
            return BiBoReadyState.withIssues(issues);
        }
        return BiBoReadyState.READY;
    }

    public static FlowSource accessStatesWhenSupported(ActivationStateManager manager,
            MonitoringSettings monitoringSettings, TimeSource timeSource, WaypointRepository waypointRepository,
            ContextProvider contextProvider, Boolean supported) {
        return manager.statesWhenSupported(monitoringSettings, timeSource, waypointRepository, contextProvider,
                supported);
    }

    public static void accessEmitReadyStates(ActivationStateManager manager, DeviceStatus deviceStatus,
            BatteryStatus batteryStatus, BufferedEmitter emitter) {
        manager.emitReadyStates(deviceStatus, batteryStatus, emitter);
    }

    private static boolean shouldIgnoreSyncError(Throwable error) {
        // Returns true for every error, so any predicate built on it accepts all sync errors.
        // shouldIgnoreResumeError and shouldIgnoreStartupError behave the same way.
        return true;
    }

    public static Map accessReadinessChecks(Boolean bluetoothEnabled, Boolean locationEnabled,
            Boolean locationAlwaysGranted, Boolean preciseLocationGranted, Boolean activityRecognitionGranted,
            Boolean notificationGranted, Boolean bluetoothGranted, Boolean googleLocationAccuracyEnabled,
            Boolean batteryOptimizationIgnored) {
        return readinessChecks(bluetoothEnabled, locationEnabled, locationAlwaysGranted, preciseLocationGranted,
                activityRecognitionGranted, notificationGranted, bluetoothGranted, googleLocationAccuracyEnabled,
                batteryOptimizationIgnored);
    }

    public static CompletableSource accessReactivate(ActivationStateManager manager, Instant instant) {
        return manager.reactivate(instant);
    }

    private CompletableSource deferStateHandling(ActivationState state) {
        // BoundCallables(17, this, state) is deferred, so the handling for the given state is
        // built when the result is subscribed.
        return Completable.defer(new BoundCallables(17, this, state));
    }

    public static LogEvent accessCancellationFailure(Throwable error) {
        return cancellationFailure(error);
    }

    public static void accessIgnoreReadyState(BiBoReadyState state) {
        ignoreReadyState(state);
    }

    private CompletableSource deferWaypointSync(Waypoint waypoint) {
        return Completable.defer(new WaypointCallables(this, waypoint, 0));
    }

    public static BiBoReadyState accessToReadyState(ActivationStateManager manager, Map checks) {
        return manager.toReadyState(checks);
    }

    public static MonitoringEvent accessBeOutEvent(Instant instant) {
        return beOutEvent(instant);
    }

    private static CompletableSource deactivationCancelled(Instant instant) {
        // The instant is not read. The result fails with the same InterruptedException as
        // deactivationInterrupted.
        return Completable.error(new InterruptedException("Deactivation process cancelled by user"));
    }

    public static boolean accessIsExpectedTransition(ActivationState previous, ActivationState next) {
        return isExpectedTransition(previous, next);
    }

    public static SingleTaskSource accessStoreActivation(ActivationStateManager manager, Map metadata) {
        return manager.storeActivation(metadata);
    }

    private SingleTaskSource storeActivation(Map metadata) {
        // Records a new ActivationWaypoint stamped with timeSource.now(), the caller's metadata
        // and a null reference. The repository's Single is returned unchanged.
        return waypointRepository.activate(((ActivationWaypoint.Builder) new ActivationWaypoint.Builder()
                .timestamp(timeSource.now()).metadata(metadata).reference(null)).build());
    }

    public static boolean accessShouldIgnoreResumeError(Throwable error) {
        return shouldIgnoreResumeError(error);
    }

    public static SingleTaskSource accessCurrentState(ActivationStateManager manager) {
        return manager.currentState();
    }

    private static void ignoreWorkError(Throwable error) {}

    public static SingleTaskSource accessActivationNotAllowed() {
        return activationNotAllowed();
    }

    public static void accessIgnoreResumeComplete() {
        ignoreResumeComplete();
    }

    private static CompletableSource deferUntil(Instant instant) {
        return Completable.defer(new InstantCallables(instant, 0));
    }

    public static void accessMarkActivationStarted(ActivationStateManager manager) {
        manager.markActivationStarted();
    }

    private SingleTaskSource scheduleActivation(Map metadata) {
        // The activation callable is run through ScheduledJobs instead of being called directly.
        return scheduledJobs.run(new MapCallables(this, metadata, 1));
    }

    public static CompletableSource accessDeferAfter(Instant instant) {
        return deferAfter(instant);
    }

    private Completable startDeactivation(DeactivationTrigger trigger, Map<String, String> metadata) {
        // Three cases are decided under the lock. With no task cached, a new deactivation is built
        // and cached. While an activation is cached, an error is returned even if a deactivation
        // is also cached. With only a deactivation cached, that task is returned, and this call's
        // trigger and metadata are not used.
        synchronized (this) {
            if (deactivationTask == null && activationTask == null) {
                Flowable<Optional<Waypoint>> waypoints = waypointRepository.observeActiveWaypoint();
                FirstElement first = new FirstElement(waypoints, 0);
                OptionalFunctions presentFilter = new OptionalFunctions(21);
                // Only the first emission of the active waypoint is read. An empty Optional fails
                // with an ActivationException, so deactivating when nothing is active is an error.
                SingleChain activeWaypoint = new MaybeFilter(first, presentFilter, 0)
                        .switchIfEmpty(Single.error(new ActivationException(
                                "Cannot start deactivation when not active, no active waypoint found")));
                OptionalFunctions valueMapper = new OptionalFunctions(22);
                SingleTransform waypoint = new SingleTransform(activeWaypoint, valueMapper, 1);
                // The trigger and metadata are captured with the waypoint by
                // CapturingFunctions(this, trigger, metadata, 15). The deferred
                // ManagerCallables(this, 0) step runs only after that completion finishes.
                CapturingFunctions deactivate = new CapturingFunctions(this, trigger, metadata, 15);
                CompletionStep deactivation = new CompletionStep(6, waypoint, deactivate)
                        .andThen(Completable.defer(new ManagerCallables(this, 0)));
                ManagerActions cleanup = new ManagerActions(this, 4);
                // The cleanup action ManagerActions(this, 4) is attached around the whole
                // deactivation.
                CompletionStep withCleanup = new CompletionStep(1, deactivation, cleanup);
                // CachedCompletion lets every caller that receives this task share one execution
                // of the chain.
                deactivationTask = new CachedCompletion(withCleanup);
            } else if (activationTask != null) {
                return Completable.error(new ActivationException(
                        "Activation in progress, cannot start deactivation until activation is completed"));
            }
            return deactivationTask;
        }
    }

    private static void ignoreState(ActivationState state) {}

    public static Boolean accessIsMonitoringSupported(ActivationStateManager manager, Boolean authenticated,
            MonitoringMode mode) {
        return manager.isMonitoringSupported(authenticated, mode);
    }

    private CompletableSource deferDeactivateWaypoint(DeactivationTrigger trigger, Map metadata, Waypoint waypoint) {
        // Deferred so that DeactivationCallables(this, waypoint, trigger, metadata, 13) builds its
        // work per subscription.
        return Completable.defer(new DeactivationCallables(this, waypoint, trigger, metadata, 13));
    }

    private static boolean shouldIgnoreResumeError(Throwable error) {
        return true;
    }

    public static void accessResetActivationTask(ActivationStateManager manager) {
        manager.resetActivationTask();
    }

    private CompletableSource deactivateWaypoint(Waypoint waypoint, DeactivationTrigger trigger, Map metadata) {
        // Only a waypoint whose action is ACTIVATE gets a new DeactivationWaypoint, stamped with
        // timeSource.now(), the trigger and the metadata. Work is scheduled after the repository
        // write completes. Any other action completes without writing.
        if (waypoint.getAction() == WaypointAction.ACTIVATE) {
            return waypointRepository.deactivate(new DeactivationWaypoint.Builder().timestamp(timeSource.now())
                    .trigger(trigger).metadata(metadata).build()).andThen(workScheduler.scheduleWork());
        }
        return CompletedTask.INSTANCE;
    }

    private Single<ActivationState> deferCurrentState() {
        // Defers the read so each subscription sees the state at its own subscription time, not
        // when the chain was built.
        return Single.defer(new ManagerCallables(this, 1));
    }

    public static CompletableSource accessSyncWaypoint(ActivationStateManager manager, Waypoint waypoint) {
        return manager.syncWaypoint(waypoint);
    }

    // Resumes activation once a deactivation period in continuous monitoring mode has elapsed.
    private static CompletableSource resumeIfDue(MonitoringSettings monitoringSettings, TimeSource timeSource,
            WaypointRepository waypointRepository) {
        // The mode is read once through a subscriber's get(). A null result ends in
        // NullChecks.throwNull. Any mode other than CONTINUOUS completes without work.
        MonitoringMode continuous = MonitoringMode.CONTINUOUS;
        Flowable<MonitoringMode> modes = monitoringSettings.observeMonitoringMode();
        BlockingValueSubscriber modeSubscriber = new BlockingValueSubscriber(1);
        modes.subscribeWith(modeSubscriber);
        Object mode = modeSubscriber.get();
        if (mode != null) {
            if (continuous == mode) {
                Instant now = timeSource.now();
                Flowable<Instant> deactivatedUntil = monitoringSettings.observeDeactivatedUntil();
                Object defaultItem = Instant.EPOCH;
                Objects.requireNonNull(defaultItem, "defaultItem is null");
                BlockingValueSubscriber untilSubscriber = new BlockingValueSubscriber(1);
                deactivatedUntil.subscribeWith(untilSubscriber);
                Object until = untilSubscriber.get();
                // A missing deadline counts as EPOCH, so resumption is due. Resumption happens
                // only when now is strictly after the deadline: a deadline equal to now does not
                // resume.
                if (now.isAfter((Instant) (until != null ? until : defaultItem))) {
                    // A failed resume is passed to StatelessCallbacks(9) and then replaced through
                    // StatelessFunctions(9).
                    CompletionOperator resume = waypointRepository.resumeActivation()
                            .doOnError(new StatelessCallbacks(9)).onErrorResumeNext(new StatelessFunctions(9));
                    return new CompletionStep(2, resume, FunctionUtils.ALWAYS_TRUE);
                }
            }
            return CompletedTask.INSTANCE;
        }
        NullChecks.throwNull();
        return null;
    }

    private static boolean shouldIgnoreStartupError(Throwable error) {
        // Returns true for every error, so every startup error counts as ignorable.
        return true;
    }

    public static boolean accessShouldIgnoreSyncError(Throwable error) {
        return shouldIgnoreSyncError(error);
    }

    private CompletableSource scheduleReactivation(Optional reactivationTime) {
        // An empty Optional passes a null instant to runAt. Otherwise, BoundCallables(18) is
        // scheduled for the given instant.
        Instant instant = (Instant) reactivationTime.orElse(null);
        return scheduledJobs.runAt(instant, new BoundCallables(18, this, instant));
    }

    private void clearActivationTask() {
        // Uses the same lock as activate(), so the next call observes the cleared field.
        synchronized (this) {
            activationTask = null;
        }
    }

    public static CompletableSource accessDeferWaypointSync(ActivationStateManager manager, Waypoint waypoint) {
        return manager.deferWaypointSync(waypoint);
    }

    private static MonitoringEvent beOutEvent(Instant instant) {
        // Wraps the instant in a BE_OUT monitoring event.
        return new MonitoringEvent(instant, MonitoringEventType.BE_OUT);
    }

    private void onSyncFailed(Throwable error) {
        // The error is not inspected. Clearing the cached sync means a failed sync is not returned
        // to later callers.
        synchronized (this) {
            syncTask = null;
        }
    }

    public static void accessClearDeactivationTask(ActivationStateManager manager) {
        manager.clearDeactivationTask();
    }

    private ActivationState stateForWaypoint(ActiveContext context, Instant startedAt, Waypoint waypoint) {
        // startedAt is not read here. An ActivationWaypoint becomes Active at its own timestamp,
        // and a DeactivationWaypoint becomes ProcessingDeactivation with the cause derived from
        // its trigger. Any other waypoint type yields Unavailable NOT_SUPPORTED.
        waypoint.getAction();
        if (waypoint instanceof ActivationWaypoint) {
            return ActiveState.of(waypoint.getTimestamp(), context);
        }
        if (waypoint instanceof DeactivationWaypoint) {
            DeactivationWaypoint deactivation = (DeactivationWaypoint) waypoint;
            return ProcessingDeactivationState.of(causeOf(deactivation.getTrigger()), deactivation.getTimestamp());
        }
        waypoint.getAction();
        return UnavailableState.of(UnavailableState.Reason.NOT_SUPPORTED);
    }

    private void resetActivationTask() {
        // Same effect as clearActivationTask, under the same lock.
        synchronized (this) {
            activationTask = null;
        }
    }

    public static void accessIgnoreWorkError(Throwable error) {
        ignoreWorkError(error);
    }

    private ActivationState resolveState(ActiveContext context, Optional waypoint, Instant startedAt,
            Instant deactivatedUntil) {
        ActivationStateManager manager = this;
        // A present waypoint is mapped by StateMappers(this, context, deactivatedUntil, 4).
        // orElseGet calls inactiveState only when no waypoint is active.
        return (ActivationState) waypoint.map(new StateMappers(this, context, deactivatedUntil, 4))
                .orElseGet(() -> manager.inactiveState(startedAt, deactivatedUntil));
    }

    private void markActivationStarted() {
        // The time comes from Instant.now(), not timeSource. inactiveState only checks whether the
        // value is after EPOCH.
        activationStartSubject.onNext(Instant.now());
    }

    public static CompletableSource accessDeferStateHandling(ActivationStateManager manager, ActivationState state) {
        return manager.deferStateHandling(state);
    }

    private ActivationState inactiveState(Instant startedAt, Instant deactivatedUntil) {
        // An activation in progress takes priority over a deactivation deadline. For example, with
        // startedAt at EPOCH and a deadline later than now the state is
        // InactiveState.until(deadline), and with a deadline at or before now it is DEFAULT.
        if (startedAt.isAfter(Instant.EPOCH)) {
            return ProcessingActivationState.of(startedAt);
        }
        if (timeSource.now().isBefore(deactivatedUntil)) {
            return InactiveState.until(deactivatedUntil);
        }
        return InactiveState.DEFAULT;
    }

    private static SingleTaskSource activationNotAllowed() {
        // Always fails with an ActivationException telling the caller to check the current state
        // first.
        return Single.error(new ActivationException(
                "Cannot start activation when not inactive, check current state before retrying activation"));
    }

    public static void accessOnSyncResult(SyncResult result) {
        onSyncResult(result);
    }

    private DeactivationCause causeOf(DeactivationTrigger trigger) {
        // App and user triggers map to DEACTIVATION_REQUESTED, activation cancellation to
        // CANCELLATION_REQUESTED, and a device change to ACTIVATION_ON_ANOTHER_DEVICE. Every other
        // trigger, including UNKNOWN and null, maps to SERVER_DEACTIVATION.
        if (DeactivationTrigger.SDK_APP_DEACTIVATION != trigger && DeactivationTrigger.SDK_USER_DEACTIVATION != trigger) {
            if (DeactivationTrigger.SDK_ACTIVATION_CANCELLED == trigger) {
                return DeactivationCause.CANCELLATION_REQUESTED;
            }
            if (DeactivationTrigger.BE_DEVICE_CHANGE_DETECTED == trigger) {
                return DeactivationCause.ACTIVATION_ON_ANOTHER_DEVICE;
            }
            return DeactivationCause.SERVER_DEACTIVATION;
        }
        return DeactivationCause.DEACTIVATION_REQUESTED;
    }

    private void markActivationFinished() {
        // Restoring EPOCH makes inactiveState stop reporting a processing activation.
        activationStartSubject.onNext(Instant.EPOCH);
    }

    public static void accessRequestCancellation(ActivationStateManager manager) {
        manager.requestCancellation();
    }

    private Flowable<BiBoReadyState> observeReadyStates(DeviceStatus deviceStatus, BatteryStatus batteryStatus) {
        // BUFFER keeps every readiness value for a slow subscriber. CapturingFunctions(this,
        // deviceStatus, batteryStatus, 16) is the emitter callback for each subscription.
        return Flowable.create(new CapturingFunctions(this, deviceStatus, batteryStatus, 16), BackpressureStrategy.BUFFER);
    }

    private void requestCancellation() {
        // The cancellation request carries the wall-clock time from Instant.now().
        cancellationRequests.onNext(Instant.now());
    }

    @Override
    public Single<String> activate(Map<String, String> metadata) {
        Single<String> task;
        synchronized (this) {
            // An existing activation task is returned as is, so repeated calls share it and later
            // metadata is ignored. A pending deactivation is run to completion before the new
            // activation starts.
            if (this.activationTask == null) {
                Completable pendingDeactivation = this.deactivationTask;
                if (pendingDeactivation == null) {
                    Single<String> activation = startActivation(metadata);
                    ManagerActions cleanup = new ManagerActions(this, 0);
                    SingleHook withCleanup = new SingleHook(activation, cleanup, 1);
                    // CachedSingleTask lets every caller of this task share one execution and its
                    // result. The cleanup action ManagerActions(this, 0) is hooked onto it.
                    this.activationTask = new CachedSingleTask(withCleanup);
                } else {
                    // andThen subscribes to the activation only after the deactivation completes.
                    // If the deactivation fails, the activation never runs.
                    SingleChain activation = pendingDeactivation.andThen(startActivation(metadata));
                    ManagerActions cleanup = new ManagerActions(this, 1);
                    SingleHook withCleanup = new SingleHook(activation, cleanup, 1);
                    this.activationTask = new CachedSingleTask(withCleanup);
                }
            }
            task = this.activationTask;
        }
        return task;
    }

    @Override
    public Flowable<ActivationState> observeState() {
        Flowable<ActivationState> flow = states;
        // Every subscriber shares the single replayed states stream built in the constructor.
        return new HiddenFlow(flow, 0);
    }

    @Override
    public Completable cancelActivation() {
        // Metadata is null for a cancellation. Because startDeactivation refuses while an
        // activation task is cached, this fails with the "Activation in progress" error until that
        // task is cleared.
        return startDeactivation(DeactivationTrigger.SDK_ACTIVATION_CANCELLED, null);
    }

    @Override
    public Completable syncActivation() {
        Completable task;
        synchronized (this) {
            // The chain is built only when no sync is cached. Otherwise the cached task is
            // returned, so concurrent syncs share one execution.
            if (this.syncTask == null) {
                Flowable<Optional<Waypoint>> waypoints = waypointRepository.observeActiveWaypoint();
                FirstElement first = new FirstElement(waypoints, 0);
                OptionalFunctions presentFilter = new OptionalFunctions(21);
                // Only the first emission of the active waypoint is read. When it is empty, the
                // StatelessCallbacks(7) callback runs and the sync completes without syncing a
                // waypoint.
                MaybeFilter present = new MaybeFilter(first, presentFilter, 0);
                StatelessCallbacks completionCallback = new StatelessCallbacks(7);
                ValueConsumer emptyConsumer = FunctionUtils.EMPTY_CONSUMER;
                MaybePeek peeked = new MaybePeek(present, emptyConsumer, emptyConsumer, completionCallback);
                OptionalFunctions valueMapper = new OptionalFunctions(22);
                MaybeMap waypoint = new MaybeMap(peeked, valueMapper, 1);
                ManagerFunctions syncWaypoint = new ManagerFunctions(this, 1);
                // The present waypoint is synced through ManagerFunctions(this, 1). On completion
                // ManagerActions(this, 2) runs, and on error ManagerActions(this, 3) runs before
                // ManagerFunctions(this, 2) supplies the fallback.
                CompletionOperator operation = new CompletionStep(5, waypoint, syncWaypoint)
                        .doOnComplete(new ManagerActions(this, 2)).doOnError(new ManagerActions(this, 3))
                        .onErrorResumeNext(new ManagerFunctions(this, 2));
                this.syncTask = new CachedCompletion(operation);
            }
            task = this.syncTask;
        }
        return task;
    }

    @Override
    public Flowable<BiBoReadyState> observeReadyState() {
        Flowable<BiBoReadyState> flow = this.readyStates;
        // Returns a wrapper over the shared replayed readiness stream built in the constructor.
        return new HiddenFlow(flow, 0);
    }

    @Override
    public Flowable<MonitoringEvent> observeMonitoringEvents() {
        // Each call subscribes anew to the repository's be-out times. Values are filtered by
        // StatelessFunctions(2), passed through DistinctFlow, and mapped to events by
        // StatelessFunctions(3).
        Flowable<Instant> beOutTimes = waypointRepository.observeBeOutTimes();
        FilteredFlow filtered = beOutTimes.filter(new StatelessFunctions(2));
        EqualityCheck equality = EqualityUtils.EQUALS;
        ValueMapper identity = FunctionUtils.IDENTITY;
        DistinctFlow distinct = new DistinctFlow(filtered, identity, equality, 1);
        StatelessFunctions toEvent = new StatelessFunctions(3);
        return new MappedFlow(distinct, toEvent, 0);
    }

    @Override
    public Completable handleCurrentState() {
        // The state is read at subscription time. The deferred read is passed to
        // ManagerFunctions(this, 3), which supplies the completion that handles it.
        Single<ActivationState> state = deferCurrentState();
        ManagerFunctions stateHandler = new ManagerFunctions(this, 3);
        return new CompletionStep(6, state, stateHandler);
    }
}
