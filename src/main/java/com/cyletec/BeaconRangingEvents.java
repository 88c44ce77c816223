package com.cyletec;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class BeaconRangingEvents extends FeatureStatusProvider {

    private final ta0 beaconIds = ta0.d(Collections.EMPTY_SET);

    private final JourneyDataSource timeFilter;

    private final n31 eventStream;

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
        this.eventStream = new a41(rangingSource, 0);
    }

    public static q41 createFromList(BeaconRangingEvents beaconRangingEvents, Instant instant, List list) {
        return beaconRangingEvents.streamFromList(list, instant);
    }

    public static List filterBeacons(BeaconRangingEvents beaconRangingEvents, List list) {
        return beaconRangingEvents.filterRecent(list);
    }

    public static q41 buildWindowedEvents(BeaconRangingEvents beaconRangingEvents, Instant instant, List list) {
        return beaconRangingEvents.windowedEvents(instant, list);
    }

    public static void clearBeacons(BeaconRangingEvents beaconRangingEvents) {
        beaconRangingEvents.resetBeacons();
    }

    public static void disposeSubscription(BeaconRangingEvents beaconRangingEvents, h81 subscription) {
        beaconRangingEvents.disposeTracker(subscription);
    }

    public static boolean endsAfter(Instant instant, BeaconSighting beaconSighting) {
        return endsAfterInstant(instant, beaconSighting);
    }

    public static boolean isTrackedBeacon(BeaconRangingEvents beaconRangingEvents, BeaconSighting beaconSighting) {
        return beaconRangingEvents.isTrackedBeaconEntry(beaconSighting);
    }

    public static q41 emitBeacons(BeaconRangingEvents beaconRangingEvents, Set set) {
        return beaconRangingEvents.streamOfBeacons(set);
    }

    public static n31 rangeBeacons(BeaconRangingEvents beaconRangingEvents, List list) {
        return beaconRangingEvents.createStreamOf(list);
    }

    public static void publishBeacons(BeaconRangingEvents beaconRangingEvents, Set set) {
        beaconRangingEvents.pushBeaconIds(set);
    }

    public static void subscribeRanging(BeaconRangingEvents beaconRangingEvents, SessionGateway sessionGateway,
            AccountManager2 accountManager2, z31 emitter) {
        beaconRangingEvents.startRanging(sessionGateway, accountManager2, emitter);
    }

    private q41 windowedEvents(Instant instant, List list) {
        // Only sightings of the last 10 seconds are forwarded
        Instant activeSightings = instant.truncatedTo(ChronoUnit.SECONDS)
                .minus(Duration.ofSeconds(10));
        List recent = (List) list.stream().filter(
                new RecentBeaconFilter(
                        activeSightings,
                        0
                )).collect(Collectors.toList());

        return recent.isEmpty() ? e41.a :
                this.timeFilter.findDeparturesAt(activeSightings).e(
                        timeFilter.findDeparturesFor(recent)).e
                        (timeFilter.findArrivalsAt(instant.truncatedTo(ChronoUnit.SECONDS)));
    }

    private q41 streamFromList(List list, Instant instant) {
        return n31.l(new ProviderCall(this, instant, list, 19));
    }

    private void disposeTracker(h81 subscription) {
        subscription.d();
    }

    private void startRanging(SessionGateway provider, AccountManager2 appIdProvider, d41 events) {
        h81 disposables = new h81();
        oc3<SessionEvent> sessionEvents = provider.events();
        Int16Holder eventMapper = new Int16Holder(22);
        sessionEvents.getClass();
        qf3 mappedEvents = new qf3(sessionEvents, eventMapper, 0);
        disposables.a(new yc3(mappedEvents, nfd.b, spf.a, 1)
                .s(new BeaconMapper(this, 0))
                .p(new UriConsumer(this, 14))
                .z(kl8.c)
                .w());
        t31 updates = appIdProvider.updates().E();
        bl8 timerScheduler = kl8.b;
        Objects.requireNonNull(TimeUnit.SECONDS, "unit is null");
        Objects.requireNonNull(timerScheduler, "scheduler is null");
        ud3 boundary = new ud3(updates, timerScheduler);
        ib9 bufferSupplier = tt.asSupplier();
        Objects.requireNonNull(bufferSupplier, "bufferSupplier is null");
        yc3 buffered = new yc3(updates, boundary, bufferSupplier, 0);
        BeaconMapper bufferMapper = new BeaconMapper(this, 1);
        gjc.a(new qf3(buffered, bufferMapper, 0).s(new BeaconMapper(this, 2)), disposables);
        // Disposes all subscriptions once the emitter is cancelled
        SettingsObservableFactory disposeAction = new SettingsObservableFactory(29, this, disposables);
        x4 cancellable = new x4(disposeAction, 0);
        z31 emitter = (z31) events;
        emitter.getClass();
        eb2.set(emitter, cancellable);
    }

    private void pushBeaconIds(Set set) {
        beaconIds.onNext(set);
    }

    private boolean isTrackedBeaconEntry(BeaconSighting beaconSighting) {
        return BeaconFormat.IBEACON == beaconSighting.getBeacon().getFormat() &&
                ((Set) beaconIds.e()).contains(beaconSighting.getBeacon().getIdentifier());
    }

    private static boolean endsAfterInstant(Instant instant, BeaconSighting beaconSighting) {
        return beaconSighting.getEnd().isAfter(instant);
    }

    private q41 streamOfBeacons(Set set) {
        SettingsObservableFactory action = new SettingsObservableFactory(
                28,
                this,
                set
        );
        return n31.r(action);
    }

    private List filterRecent(List beaconSightings) {
        return (List) beaconSightings.stream()
                .filter(new PredicateAdapter2(this,
                        6))
                .collect(Collectors.toList());
    }

    private n31 createStreamOf(List<BeaconSighting> beaconSightings) {
        beaconSightings.size();
        Clock clock = scheduler;
        Objects.requireNonNull(clock);
        fy8 status = by8.g(new TaskCallable2(clock,
                14));
        CallbackAdapter2 callback = new CallbackAdapter2(23, this, beaconSightings);
        return new p31(6, status, callback);
    }

    private void resetBeacons() {
        beaconIds.onNext(Collections.EMPTY_SET);
    }

    @Override
    public n31 buildStatusFlow() {
        return eventStream;
    }
}
