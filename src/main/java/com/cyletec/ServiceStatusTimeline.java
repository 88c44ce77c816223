package com.cyletec;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.MaybeObserver;
import android.app.ActivityManager;
import android.os.SystemClock;

import com.cyletec.internal.SensingSettings;
import com.cyletec.service.VibeService;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;

/**
 * Default implementation for {@link ServiceStatusSource}. Basic operations are delegated to {@link
 * SensingSettings} and {@link WallClock}.
 */
public class ServiceStatusTimeline implements ServiceStatusSource {

    private final ContextProvider context;
    private final Clock clock;
    private final Observable<Instant> timeStream;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final WifiScanner settings;
    private final SensingSettings timeSource;

    /**
     * Creates the timeline and starts consuming the configuration.
     *
     * @param context       provider for the application's {@link android.content.Context}
     * @param clock         to access the timestamp on a per-call basis
     * @param configSource  update stream for sensing configurations
     * @param timeSource    source of session start times
     * @param configuration configuration accessor
     */
    public ServiceStatusTimeline(
            final ContextProvider context,
            final Clock clock,
            final ConfigProvider configSource,
            final SensingSettings timeSource,
            final WifiScanner configuration) {

        this.context = context;
        this.clock = clock;
        this.timeSource = timeSource;
        this.settings = configuration;

        // The time stream subscribes upstream on the background scheduler and is timed on the
        // timer scheduler. Each item is mapped to a clock timestamp.
        Observable<Instant> updates = configSource.updates();
        Scheduler background = Schedulers.io();
        ScheduledStream scheduled = updates.subscribeOnScheduler(background);
        Scheduler timer = Schedulers.computation();
        Objects.requireNonNull(TimeUnit.SECONDS, "unit is null");
        Objects.requireNonNull(timer, "scheduler is null");
        TimedStream timed = new TimedStream(scheduled, timer);
        ClockTimestampMapper mapper = new ClockTimestampMapper(clock);
        MappedStream mapped = new MappedStream(timed, mapper, 0);
        StreamAction noop = ActionDefaults.noop;
        StreamConsumer emptyConsumer = Functions.emptyConsumer();
        // distinct() drops repeated instants, and share() gives all subscribers one upstream
        // subscription.
        timeStream = new PeekStream(mapped, emptyConsumer, noop, 1).distinct().share();

        // initialize() must complete before loadState() runs, and both run on the background
        // scheduler.
        Single initialization = configuration.initialize()
                .andThenSingle(configuration.loadState())
                .subscribeOnScheduler(background);
        Consumer ignoreValue = Functions.emptyConsumer();
        Consumer errorHandler = Functions.ON_ERROR_MISSING;
        // Values are ignored and errors go to the default handler.
        ConsumerSingleObserver observer = new ConsumerSingleObserver(ignoreValue, errorHandler);
        initialization.subscribe(observer); // Actively consume configuration stream.
        // The observer is kept in the bag so the subscription stays tracked for the lifetime of
        // the timeline.
        disposables.add(observer);
    }

    // Entry points used by the stream callbacks.

    public static Instant currentElapsedInstantOf(ServiceStatusTimeline timeline) {
        return timeline.getCurrentElapsedInstant();
    }

    public static OptionalSource eventStreamOf(ServiceStatusTimeline timeline, InterruptionHint configuration) {
        return timeline.createEventStream(configuration);
    }

    public static ServiceInterruptionRecord recordOf(ServiceStatusTimeline timeline, InterruptionHint configuration, Instant serviceStart) {
        return timeline.createRecord(configuration, serviceStart);
    }

    /**
     * The instant argument is ignored, and only the clock is read.
     */
    public static Instant truncatedNowOf(Clock clock, Instant instant) {
        return truncatedNow(clock, instant);
    }

    public static boolean isBeforeAnchor(InterruptionHint configuration, Instant anchor) {
        return isInstantBefore(configuration, anchor);
    }

    public static Instant serviceStartInstantOf(ServiceStatusTimeline timeline, ActivityManager.RunningServiceInfo info) {
        return timeline.getServiceStartInstant(info);
    }

    public static DeferredValue nowObservableOf(ServiceStatusTimeline timeline) {
        return timeline.createNowObservable();
    }

    public static InterruptionHint hintOf(InterruptionHint configuration, Instant instant) {
        return passThrough(configuration, instant);
    }

    @Override
    public Maybe<Instant> sessionStart() {
        return timeSource.getEnabledSince();
    }

    @Override
    public Observable<Instant> timeUpdates() {
        return timeStream;
    }

    @Override
    public Maybe<ServiceInterruptionRecord> lastInterruption() {
        // Initialisation completes before the hint and the service start are combined.
        Completable initialization = settings.initialize();
        Maybe<InterruptionHint> hints = settings.lastInterruption();
        TimelineStep toEventStream = new TimelineStep(this, 0);
        // If no hint is present, zip emits nothing and no record is produced.
        return initialization.andThenMaybe(
                Maybe.zip(new TransformedMaybe(hints, toEventStream, 0), serviceStart().toMaybe(), new TimelineStep(this, 1)));
    }

    @Override
    public Single<Instant> serviceStart() {
        Maybe<ActivityManager.RunningServiceInfo> services = VibeService.findRunningInfo(context.getApplicationContext());
        TimelineStep toStartInstant = new TimelineStep(this, 2);
        // When no running service is found, the start falls back to Instant.EPOCH.
        return new TransformedMaybe(services, toStartInstant, 1).defaultIfEmpty(Instant.EPOCH);
    }

    @Override
    public Single<Boolean> interrupted() {
        // A missing flag is treated as not interrupted.
        return settings.interruptionFlag().orElse(Boolean.FALSE);
    }

    @Override
    public Single<Instant> bootTime() {
        // Deferred, so the boot time is computed for each subscription rather than once when this
        // method is called.
        return Single.defer(new SupplierCall(this, 7));
    }

    /**
     * Creates an event stream for a given interruption hint from the session start times that lie
     * before the hint's timestamp.
     *
     * @param configuration interruption hint to check the session start times against
     * @return the filtered and mapped source
     */
    private OptionalSource createEventStream(final InterruptionHint configuration) {
        Maybe<Instant> starts = timeSource.getEnabledSince();
        InterruptionCheck filter = new InterruptionCheck(configuration);
        FilteredMaybe filtered = new FilteredMaybe(starts, filter, 0);
        InterruptionCheck mapper = new InterruptionCheck(configuration);
        return new TransformedMaybe(filtered, mapper, 1);
    }

    /**
     * Maps the raw reason code of an interruption to a termination reason constant.
     *
     * @param rawValue the raw reason code
     * @return a mapped reason constant
     */
    private TerminationReason mapTerminationReason(final int rawValue) {
        // Codes not listed here, including 0, negative values and 12 to 15, map to UNKNOWN.
        switch (rawValue) {
            case 1:
            case 8:
            case 10:
            case 11:
                return TerminationReason.USER_TERMINATION;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 16:
                return TerminationReason.SYSTEM_TERMINATION;
            case 1000:
                return TerminationReason.DEVICE_SHUTDOWN;
            default:
                return TerminationReason.UNKNOWN;
        }
    }

    /**
     * Converts an interruption hint into a {@link ServiceInterruptionRecord} by adding the current
     * time and a termination reason.
     *
     * @param configuration the basic interruption information
     * @param serviceStart  the service start time extracted from {@link
     *                      ActivityManager.RunningServiceInfo}
     * @return a new instance mapping contained values
     */
    private ServiceInterruptionRecord createRecord(
            final InterruptionHint configuration,
            final Instant serviceStart) {
        // clock.now() is read when the record is built, so the second time is the moment of
        // mapping, not of the interruption.
        return new ServiceInterruptionRecord(
                configuration.timestamp(),
                clock.now(),
                serviceStart,
                mapTerminationReason(configuration.reasonCode()),
                configuration.details());
    }

    /**
     * Creates a deferred value source backed by this timeline.
     *
     * @return the deferred source
     */
    private DeferredValue createNowObservable() {
        return Single.fromCallable(new DeferredCall(this, 27));
    }

    /**
     * Constructs an Instant from a given ActivityManager's runtime info data.
     *
     * @param info value holder for runtime info records
     * @return the service start time
     */
    private Instant getServiceStartInstant(final ActivityManager.RunningServiceInfo info) {
        // Example: elapsedRealtime 10,000 ms and activeSince 4,000 give 6,000 ms, so the start is
        // now minus 6 s.
        Duration duration = Duration.ofMillis(SystemClock.elapsedRealtime() - info.activeSince);
        return clock.now()
                .minus(duration)
                .truncatedTo(ChronoUnit.MILLIS);
    }

    /**
     * Returns the time the device booted, computed from the current time and the device's uptime.
     *
     * @return boot time
     */
    private Instant getCurrentElapsedInstant() {
        // Example: with an uptime of 10,500 ms, the boot time is now minus 10.5 s, truncated to
        // whole milliseconds.
        return clock.now()
                .minusMillis(SystemClock.elapsedRealtime())
                .truncatedTo(ChronoUnit.MILLIS);
    }

    /**
     * Returns the clock's current time truncated to seconds; the given instant is ignored.
     */
    private static Instant truncatedNow(final Clock clock, final Instant instant) {
        // Example: 10.750 s past a minute becomes 10.000 s.
        return clock.now().truncatedTo(ChronoUnit.SECONDS);
    }

    /**
     * Decides whether the anchor lies before the hint's timestamp.
     *
     * @param configuration service interruption hint
     * @param anchor        anchor time to decide for before/after
     * @return true if the anchor is before the hint's timestamp, false otherwise
     */
    private static boolean isInstantBefore(
            final InterruptionHint configuration,
            final Instant anchor) {
        // An anchor equal to the hint's timestamp is not before it, so the result is false.
        return anchor.isBefore(configuration.timestamp());
    }

    private static InterruptionHint passThrough(final InterruptionHint configuration, final Instant instant) {
        // Returns the hint unchanged, and the instant is not used.
        return configuration;
    }
}
