/*
 * Feeds beacon ranging data into the feature-status flow. buildStatusFlow always hands out the one
 * Completable built in the constructor from a DispatchAdapter2 source. The tracked beacon
 * identifiers live in a BehaviorSubject that starts empty, is replaced by pushBeaconIds and
 * emptied by resetBeacons, and isTrackedBeaconEntry reads its latest value. The static bridge
 * methods forward to private members, taking the instance as an argument, so helpers built here
 * such as BeaconMapper, ProviderCall and SettingsObservableFactory can reach them.
 */
package com.cyletec;
import io.reactivex.rxjava3.disposables.Disposable;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public class BeaconRangingEvents extends FeatureStatusProvider {

    /**
     * Read through a cast to Set, so any value pushed must be a Set or isTrackedBeaconEntry fails
     * with a ClassCastException.
     */
    private final BehaviorSubject beaconIds = BehaviorSubject.createDefault(Collections.EMPTY_SET);

    private final JourneyDataSource timeFilter;

    private final Completable eventStream;

    public BeaconRangingEvents(TicketDao ticketDao, Clock scheduler,
            AccountManager2 appIdProvider, JourneyDataSource timeFilter,
            SessionGateway sessionProvider) {
        super(
                "beaconRangingEvents",
                ticketDao,
                scheduler,
                new AccountBoundAction(appIdProvider, 13)
        );
        Objects.requireNonNull(appIdProvider);
        this.timeFilter = timeFilter;
        DispatchAdapter2 rangingSource = new DispatchAdapter2(
                this, sessionProvider, appIdProvider, 25);
        // Built once, so every caller of buildStatusFlow shares this same Completable instance.
        this.eventStream = new CompletableFromSource(rangingSource, 0);
    }

    public static Completable createFromList(BeaconRangingEvents beaconRangingEvents, Instant instant, List list) {
        return beaconRangingEvents.streamFromList(list, instant);
    }

    public static List filterBeacons(BeaconRangingEvents beaconRangingEvents, List list) {
        return beaconRangingEvents.filterRecent(list);
    }

    public static Completable buildWindowedEvents(BeaconRangingEvents beaconRangingEvents, Instant instant, List list) {
        return beaconRangingEvents.windowedEvents(instant, list);
    }

    public static void clearBeacons(BeaconRangingEvents beaconRangingEvents) {
        beaconRangingEvents.resetBeacons();
    }

    public static void disposeSubscription(BeaconRangingEvents beaconRangingEvents, CompositeDisposable subscription) {
        beaconRangingEvents.disposeTracker(subscription);
    }

    public static boolean endsAfter(Instant instant, BeaconSighting beaconSighting) {
        return endsAfterInstant(instant, beaconSighting);
    }

    public static boolean isTrackedBeacon(BeaconRangingEvents beaconRangingEvents, BeaconSighting beaconSighting) {
        return beaconRangingEvents.isTrackedBeaconEntry(beaconSighting);
    }

    public static Completable emitBeacons(BeaconRangingEvents beaconRangingEvents, Set set) {
        return beaconRangingEvents.streamOfBeacons(set);
    }

    public static Completable rangeBeacons(BeaconRangingEvents beaconRangingEvents, List list) {
        return beaconRangingEvents.createStreamOf(list);
    }

    public static void publishBeacons(BeaconRangingEvents beaconRangingEvents, Set set) {
        beaconRangingEvents.pushBeaconIds(set);
    }

    public static void subscribeRanging(BeaconRangingEvents beaconRangingEvents, SessionGateway sessionGateway,
            AccountManager2 accountManager2, CompletableEmitter emitter) {
        beaconRangingEvents.startRanging(sessionGateway, accountManager2, emitter);
    }

    /**
     * The cutoff is the instant cut to whole seconds minus ten, so 12:00:15.700 gives 12:00:05,
     * and findArrivalsAt later gets 12:00:15. If no sighting passes RecentBeaconFilter, the result
     * completes at once without touching timeFilter. Otherwise three calls run strictly in turn,
     * each after the previous completes: departures at the cutoff, departures for the kept
     * sightings, then arrivals at the truncated instant.
     */
    private Completable windowedEvents(Instant instant, List list) {
        // Only sightings of the last 10 seconds are forwarded
        Instant activeSightings = instant.truncatedTo(ChronoUnit.SECONDS)
                .minus(Duration.ofSeconds(10));
        List recent = (List) list.stream().filter(
                new RecentBeaconFilter(
                        activeSightings,
                        0
                )).collect(Collectors.toList());

        return recent.isEmpty() ? Completable.complete() :
                this.timeFilter.findDeparturesAt(activeSightings).andThen(
                        timeFilter.findDeparturesFor(recent)).andThen
                        (timeFilter.findArrivalsAt(instant.truncatedTo(ChronoUnit.SECONDS)));
    }

    private Completable streamFromList(List list, Instant instant) {
        // defer asks ProviderCall for a fresh inner Completable on each subscription, so nothing
        // runs before someone subscribes.
        return Completable.defer(new ProviderCall(this, instant, list, 19));
    }

    private void disposeTracker(CompositeDisposable subscription) {
        // clear disposes everything held but leaves the container usable for later additions,
        // unlike dispose.
        subscription.clear();
    }

    /**
     * Expects the emitter of the status Completable, and the two subscriptions started here live
     * until that emitter is cancelled.
     */
    private void startRanging(SessionGateway provider, AccountManager2 appIdProvider, CompletableEmitter events) {
        CompositeDisposable disposables = new CompositeDisposable();
        Flowable<SessionEvent> sessionEvents = provider.events();
        Int16Holder eventMapper = new Int16Holder(22);
        sessionEvents.getClass();
        TypedFlowableMap mappedEvents = new TypedFlowableMap(sessionEvents, eventMapper, 0);
        // Each mapped session event becomes a Completable from BeaconMapper. The chain is
        // subscribed on the io scheduler, and UriConsumer runs when it terminates, by completion
        // or by error.
        disposables.add(new FlowableBufferOrDistinct(mappedEvents, Functions.identity(), ObjectHelper.equalsPredicate(), 1)
                .flatMapCompletable(new BeaconMapper(this, 0))
                .doOnTerminate(new UriConsumer(this, 14))
                .subscribeOn(Schedulers.io())
                .subscribe());
        ChainedFlowable updates = appIdProvider.updates().E();
        Scheduler timerScheduler = Schedulers.computation();
        Objects.requireNonNull(TimeUnit.SECONDS, "unit is null");
        Objects.requireNonNull(timerScheduler, "scheduler is null");
        ud3 boundary = new ud3(updates, timerScheduler);
        ib9 bufferSupplier = tt.asSupplier();
        Objects.requireNonNull(bufferSupplier, "bufferSupplier is null");
        // Account updates are grouped between boundary signals and then handled by two
        // BeaconMapper variants. The resulting subscription joins the same disposables.
        FlowableBufferOrDistinct buffered = new FlowableBufferOrDistinct(updates, boundary, bufferSupplier, 0);
        BeaconMapper bufferMapper = new BeaconMapper(this, 1);
        gjc.a(new TypedFlowableMap(buffered, bufferMapper, 0).s(new BeaconMapper(this, 2)), disposables);
        // Disposes all subscriptions once the emitter is cancelled
        SettingsObservableFactory disposeAction = new SettingsObservableFactory(29, this, disposables);
        Disposable cancellable = Disposable.fromAction(disposeAction);
        CompletableEmitter emitter = (CompletableEmitter) events;
        emitter.getClass();
        // Without this link, cancelling the status Completable would leave both subscriptions
        // running.
        emitter.setDisposable(cancellable);
    }

    private void pushBeaconIds(Set set) {
        beaconIds.onNext(set);
    }

    private boolean isTrackedBeaconEntry(BeaconSighting beaconSighting) {
        // Both conditions must hold, so an identifier in the set is ignored when the beacon's
        // format is anything other than IBEACON.
        return BeaconFormat.IBEACON == beaconSighting.getBeacon().getFormat() &&
                ((Set) beaconIds.getValue()).contains(beaconSighting.getBeacon().getIdentifier());
    }

    /**
     * The comparison is strict: an end equal to the instant gives false.
     */
    private static boolean endsAfterInstant(Instant instant, BeaconSighting beaconSighting) {
        return beaconSighting.getEnd().isAfter(instant);
    }

    private Completable streamOfBeacons(Set set) {
        SettingsObservableFactory action = new SettingsObservableFactory(
                28,
                this,
                set
        );
        // fromAction runs the action on each subscription, not at creation, so calling this alone
        // changes nothing.
        return Completable.fromAction(action);
    }

    private List filterRecent(List beaconSightings) {
        return (List) beaconSightings.stream()
                .filter(new PredicateAdapter2(this,
                        6))
                .collect(Collectors.toList());
    }

    /**
     * The status Single calls TaskCallable2 with the inherited clock when it is subscribed.
     * CompletableFunctionOperator then pairs that Single with a callback bound to this list.
     */
    private Completable createStreamOf(List<BeaconSighting> beaconSightings) {
        beaconSightings.size();
        Clock clock = scheduler;
        Objects.requireNonNull(clock);
        fy8 status = Single.fromCallable(new TaskCallable2(clock,
                14));
        CallbackAdapter2 callback = new CallbackAdapter2(23, this, beaconSightings);
        return new CompletableFunctionOperator(6, status, callback);
    }

    private void resetBeacons() {
        // Returns the subject to its starting empty set, after which every sighting fails
        // isTrackedBeaconEntry.
        beaconIds.onNext(Collections.EMPTY_SET);
    }

    @Override
    public Completable buildStatusFlow() {
        return eventStream;
    }
}
