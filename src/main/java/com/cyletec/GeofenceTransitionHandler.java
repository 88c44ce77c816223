/*
 * Keeps the current stationary-region state in a BehaviorSubject seeded with
 * StationaryRegionEvent.EPOCH, and turns geofence events into Completables that read and update
 * it. getStates returns one Flowable.create upstream shared by all subscribers. bind, given the
 * event source and an emitter, forwards distinct states to the emitter and runs a Completable per
 * event, both on the io scheduler, and hooks their teardown to the emitter's disposal. The
 * transition builders choose work by transition type and read the state through firstOrError,
 * while applyState decides whether a region replaces the state. The public static methods only
 * forward to private members so code outside the class can reach them.
 */
package com.cyletec;

import java.time.Instant;
import java.util.Comparator;
import java.util.Objects;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class GeofenceTransitionHandler implements GeofenceMonitor {
    private static final String tag = "ta";
    /**
     * Always holds a value because it is created with EPOCH, so firstOrError on it emits the
     * current state at once instead of waiting.
     */
    private final BehaviorSubject stateSubject;
    private final GeofenceEventSource provider;
    private final Flowable<StationaryRegionEvent> stateObservable;

    public GeofenceTransitionHandler(GeofenceEventSource listener) {
        this.stateSubject = BehaviorSubject.createDefault(StationaryRegionEvent.EPOCH);
        this.provider = listener;
        // LATEST keeps only the newest undelivered state for a slow subscriber.
        // publish().refCount() runs the create source once for the first subscriber and disposes
        // it when the count falls to zero; the next subscription starts it afresh.
        this.stateObservable = Flowable.create(new StateSource(12, this, listener), BackpressureStrategy.LATEST).publish().refCount();
    }

    private static void cleanupA() {
    }

    private static void cleanupB() {
    }

    private static void cleanupC() {
    }

    private Completable buildCompletion(GeofenceRegion geofenceRegion) {
        Single single = this.stateSubject.firstOrError();
        StateSource stateSource = new StateSource(11, this, geofenceRegion);
        Objects.requireNonNull(single);
        return new CompletableChain(6, single, stateSource);
    }

    private Completable buildDwellCompletable(GeofenceEvent geofenceEvent) {
        // The region with the smallest key from KindFunction(20) is chosen; an empty region list
        // gives an empty Maybe.
        Maybe maybe2 = Maybe.fromOptional(geofenceEvent.getRegions().stream().min(Comparator.comparing(new KindFunction(20))));
        StateMapper stateMapper = new StateMapper(this, 0);
        Objects.requireNonNull(maybe2);
        return new CompletableChain(5, maybe2, stateMapper);
    }

    private Completable buildExitTransition(GeofenceEvent geofenceEvent) {
        // The state is read when the returned Completable is subscribed, not when this method
        // runs.
        Single single = this.stateSubject.firstOrError();
        FunctionalAdapter functionalAdapter = new FunctionalAdapter(8);
        Objects.requireNonNull(single);
        MaybeDefer maybeDefer = new MaybeDefer(single, functionalAdapter, 0);
        Maybe mapped = RxFunctions1.map(new ArityFunction(25), maybeDefer);
        GeofenceTransitionAction transitionAction = new GeofenceTransitionAction(this, geofenceEvent, 1);
        Objects.requireNonNull(mapped);
        return new CompletableChain(5, mapped, transitionAction);
    }

    private Completable buildMatchTransition(GeofenceEvent geofenceEvent, StationaryRegionEvent stationaryRegionEvent) {
        // Takes the first region in list order that satisfies the predicate built from the given
        // state; if none does, the Maybe is empty.
        Maybe firstMatch = Maybe.fromOptional(geofenceEvent.getRegions().stream().filter(new PredicateAdapter2(stationaryRegionEvent, 18)).findFirst());
        Maybe mapped = RxFunctions1.map(new ArityFunction(24), firstMatch);
        GeofenceTransitionAction transitionAction = new GeofenceTransitionAction(this, geofenceEvent, 0);
        Objects.requireNonNull(mapped);
        return new CompletableChain(5, mapped, transitionAction);
    }

    private Completable buildScheduledTransition(GeofenceRegion geofenceRegion, GeofenceEvent geofenceEvent) {
        // Completable.fromAction defers the dispatch until subscription and repeats it on every
        // subscription, while the region's entry instant is captured now.
        return Completable.fromAction(new DispatchRunnable4(this, geofenceRegion.getEnteredAt(), geofenceEvent, 20));
    }

    private Completable buildStateChange(GeofenceRegion geofenceRegion, StationaryRegionEvent stationaryRegionEvent) {
        return Completable.fromAction(new DispatchRunnable4(this, stationaryRegionEvent, geofenceRegion, 19));
    }

    private Completable buildTransition(GeofenceEvent geofenceEvent) {
        // The transition type and joined region list are read but their values are not used.
        geofenceEvent.getTransitionType();
        geofenceEvent.getRegions().stream().map(new KindFunction(15)).collect(Collectors.joining(",", "[", "]"));
        // DWELL and EXIT get their own builders; ENTRY and any other type finish at once with an
        // empty Completable.
        if (TransitionType.DWELL == geofenceEvent.getTransitionType()) {
            return buildDwellCompletable(geofenceEvent);
        }
        if (TransitionType.EXIT == geofenceEvent.getTransitionType()) {
            return buildExitTransition(geofenceEvent);
        }
        if (TransitionType.ENTRY != geofenceEvent.getTransitionType()) {
            geofenceEvent.getTransitionType();
        }
        return Completable.complete();
    }

    private Completable createTransitionCompletable(GeofenceEvent geofenceEvent, GeofenceRegion geofenceRegion) {
        // Completable.defer builds the inner Completable anew for each subscriber, so each one
        // works with the state at its own subscription time.
        return Completable.defer(new DeferredArgsSupplier(this, geofenceRegion, geofenceEvent, 16));
    }

    private void disposeAndReset(CompositeDisposable compositeDisposable) {
        // Disposing first stops this binding's state forwarding and event stream, so the EPOCH
        // pushed next does not reach it. Because the subject replays its latest value, the next
        // binding starts from EPOCH.
        compositeDisposable.dispose();
        this.stateSubject.onNext(StationaryRegionEvent.EPOCH);
    }

    private static void logError(Throwable th) {
    }

    private void publishState(Instant instant, GeofenceEvent geofenceEvent) {
        this.stateSubject.onNext(StationaryRegionEvent.ofInstant(instant == null ? geofenceEvent.getTimestamp() : instant));
    }

    /**
     * Example: with a centred state of radius 100, a region of radius 150 or exactly 100 is only
     * reset. A region of radius 50 is reset, given an initial instant, and published with its own
     * position and radius. A state without a centre lets every region through to publishing.
     */
    private void applyState(StationaryRegionEvent stationaryRegionEvent, GeofenceRegion geofenceRegion) {
        // Float.compare demands an exact match, so radii of 100.0f and 100.5f differ, and so do
        // 0.0f and -0.0f.
        if (stationaryRegionEvent.hasCenter() && geofenceRegion.getPosition().equals(stationaryRegionEvent.getCenter()) && Float.compare(stationaryRegionEvent.getRadius(), geofenceRegion.getRadius()) == 0) {
            geofenceRegion.reset();
            return;
        }
        if (stationaryRegionEvent.hasCenter() && stationaryRegionEvent.getRadius() <= geofenceRegion.getRadius()) {
            geofenceRegion.reset();
            return;
        }
        geofenceRegion.reset();
        geofenceRegion.ensureInitialInstant();
        this.stateSubject.onNext(new StationaryRegionEvent(geofenceRegion.getPosition(), geofenceRegion.getRadius(), geofenceRegion.ensureInitialInstant()));
    }

    private static boolean matchesState(StationaryRegionEvent stationaryRegionEvent, GeofenceRegion geofenceRegion) {
        return geofenceRegion.getPosition().equals(stationaryRegionEvent.getCenter()) && Float.compare(stationaryRegionEvent.getRadius(), geofenceRegion.getRadius()) == 0;
    }

    private static boolean shouldRetry(Throwable th) {
        // Returns true for every throwable, null included.
        return true;
    }

    public static void applyStateFor(GeofenceRegion geofenceRegion, StationaryRegionEvent stationaryRegionEvent, GeofenceTransitionHandler geofenceTransitionHandler) {
        geofenceTransitionHandler.applyState(stationaryRegionEvent, geofenceRegion);
    }

    public static Completable buildCompletionFor(GeofenceTransitionHandler geofenceTransitionHandler, GeofenceRegion geofenceRegion) {
        return geofenceTransitionHandler.buildCompletion(geofenceRegion);
    }

    public static Completable buildMatchTransitionFor(GeofenceTransitionHandler geofenceTransitionHandler, GeofenceEvent geofenceEvent, StationaryRegionEvent stationaryRegionEvent) {
        return geofenceTransitionHandler.buildMatchTransition(geofenceEvent, stationaryRegionEvent);
    }

    public static Completable buildScheduledTransitionFor(GeofenceRegion geofenceRegion, GeofenceEvent geofenceEvent, GeofenceTransitionHandler geofenceTransitionHandler) {
        return geofenceTransitionHandler.buildScheduledTransition(geofenceRegion, geofenceEvent);
    }

    public static Completable buildStateChangeFor(GeofenceRegion geofenceRegion, StationaryRegionEvent stationaryRegionEvent, GeofenceTransitionHandler geofenceTransitionHandler) {
        return geofenceTransitionHandler.buildStateChange(geofenceRegion, stationaryRegionEvent);
    }

    public static Completable buildTransitionFor(GeofenceTransitionHandler geofenceTransitionHandler, GeofenceEvent geofenceEvent) {
        return geofenceTransitionHandler.buildTransition(geofenceEvent);
    }

    public static void cleanupAFor() {
        cleanupA();
    }

    public static void cleanupBFor() {
        cleanupB();
    }

    public static void cleanupCFor() {
        cleanupC();
    }

    public static void disposeAndResetFor(GeofenceTransitionHandler geofenceTransitionHandler, CompositeDisposable compositeDisposable) {
        geofenceTransitionHandler.disposeAndReset(compositeDisposable);
    }

    public static Completable createTransition(GeofenceRegion geofenceRegion, GeofenceEvent geofenceEvent, GeofenceTransitionHandler geofenceTransitionHandler) {
        return geofenceTransitionHandler.createTransitionCompletable(geofenceEvent, geofenceRegion);
    }

    public static boolean isRetryable(Throwable th) {
        return shouldRetry(th);
    }

    public static void logFailure(Throwable th) {
        logError(th);
    }

    public static boolean matchesStateFor(StationaryRegionEvent stationaryRegionEvent, GeofenceRegion geofenceRegion) {
        return matchesState(stationaryRegionEvent, geofenceRegion);
    }

    public static void publishStateFor(GeofenceTransitionHandler geofenceTransitionHandler, Instant instant, GeofenceEvent geofenceEvent) {
        geofenceTransitionHandler.publishState(instant, geofenceEvent);
    }

    public static void bindFor(GeofenceTransitionHandler geofenceTransitionHandler, GeofenceEventSource listener, FlowableEmitter emitter) {
        geofenceTransitionHandler.bind(listener, emitter);
    }

    /**
     * Sets up one live binding. State changes go to the emitter, and each event from the source
     * becomes a Completable built by StateMapper(this, 1). Both subscriptions share one
     * CompositeDisposable, and its teardown is tied to the emitter's disposal.
     */
    private void bind(GeofenceEventSource listener, Emitter emitter2) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Scheduler scheduler2 = Schedulers.io();
        // distinctUntilChanged compares each state with the one just forwarded by equals, so
        // pushing EPOCH twice in a row reaches the emitter once.
        compositeDisposable.add(this.stateSubject.distinctUntilChanged().observeOn(scheduler2).subscribe(new SwitchConsumer(emitter2, 13), new SwitchConsumer(emitter2, 6)));
        // subscribeOn moves the subscription to the event source onto the io scheduler;
        // flatMapCompletable starts each event's Completable without waiting for earlier ones to
        // finish.
        Completable completable = listener.getEvents().subscribeOn(scheduler2).flatMapCompletable(new StateMapper(this, 1));
        ArityFunction arityFunction = new ArityFunction(26);
        FunctionalAdapter functionalAdapter = new FunctionalAdapter(9);
        ConsumerPair consumerPair = new ConsumerPair(0, functionalAdapter, arityFunction);
        completable.subscribe(consumerPair);
        // Adding it to the composite means that disposing the composite also cancels the event
        // stream.
        compositeDisposable.add(consumerPair);
        ((FlowableEmitter) emitter2).setDisposable(new DisposableAction(new DispatchRunnable2(19, this, compositeDisposable), 0));
    }

    @Override
    public Flowable<StationaryRegionEvent> getStates() {
        return this.stateObservable;
    }

    public Completable observeTransitions(GeofenceEvent geofenceEvent) {
        // defer postpones building the work until each subscription, so state reads happen at that
        // moment.
        Completable deferred = Completable.defer(new DeferredFactory(10, this, geofenceEvent));
        FunctionalAdapter functionalAdapter = new FunctionalAdapter(7);
        return new CompletableChain(2, deferred, functionalAdapter);
    }

    @Override
    public Flowable<ScanState> getScanStates() {
        return this.provider.getScanStates();
    }

    @Override
    public String getName() {
        return tag;
    }
}
