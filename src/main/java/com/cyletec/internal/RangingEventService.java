/*
 * Records beacon ranging sessions in a BatteryStatusDao store as journey data. findDeparturesAt
 * first closes or deletes any session left open, then stores a new one starting at the given time.
 * findDeparturesFor saves the currently visible beacons against the ongoing session, and
 * findArrivalsAt closes the session at a given time. Each method returns a Completable whose store
 * work is composed through RxJava operators and the CompletableFunctionOperator and
 * CompletableFromSource wrappers.
 */
package com.cyletec.internal;

import com.cyletec.BatteryStatusDao;
import com.cyletec.BeaconPayload;
import com.cyletec.BeaconSighting;
import com.cyletec.CompletableFactory;
import com.cyletec.JourneyDataSource;
import com.cyletec.RangingEventData;
import com.cyletec.RxFunctions;
import com.cyletec.TimeRange;
import com.cyletec.CompletableFromSource;
import com.cyletec.CompletableFunctionOperator;

import java.time.Instant;
import java.util.Comparator;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

public class RangingEventService implements JourneyDataSource {
  private final BatteryStatusDao rangingStore;

  public RangingEventService(BatteryStatusDao rangingStore) {
    this.rangingStore = rangingStore;
  }

  @Override
  public Completable findDeparturesFor(List<BeaconSighting> visibleBeacons) {
    // An empty sighting list completes without reading the store, so no ongoing event is needed.
    if (visibleBeacons.isEmpty()) {
      return Completable.complete();
    }

    final var mostRecentRangingEvent =
        rangingStore
            .getOngoingRangingEvent()
            .p(
                Maybe.error(
                    new IllegalStateException("Missing ongoing ranging event for discovered beacons")));

    // Every saved row is stamped with the ongoing event's start time, not the time of the
    // individual sighting.
    return new CompletableFunctionOperator(5, mostRecentRangingEvent,
        event -> mapDiscoveredBeacons(visibleBeacons, event.getMetadata().getStartTime()));
  }

  @Override
  public Completable findDeparturesAt(Instant time) {
    // The insert Completable is built here, but andThen subscribes to it only after the
    // close-or-delete stream completes. If that stream errors, the insert does not run.
    final var rangingEvents = rangingStore.insertRangingEvent(TimeRange.startingAt(time));

    return createOngoingEventStream() // Closes a ranging event left open before the new one is stored.
        .andThen(rangingEvents);
  }

  @Override
  public Completable findArrivalsAt(Instant time) {
    return rangingStore.closeRangingEvent(time);
  }

  /**
   * Builds an UnclassifiedError marked as an error, whose message carries the open session's start
   * time.
   */
  private static TrackingEvent nonClosedRangingError(BeaconPayload ongoingRangingEvent) {
    final var errorEvents =
        new UnclassifiedError.UnclassifiedErrorBuilder(
                "Non closed ranging event found, started at: " + ongoingRangingEvent.getMetadata().getStartTime(),
                null)
            .asError()
            .build();

    return errorEvents;
  }

  private static void doNothing() {}

  private Completable createOngoingEventStream() {
    final var unclosedRangingEvent =
        RxFunctions.attach(RangingEventService::doNothing, rangingStore.getUnclosedRangingEvent());

    return new CompletableFunctionOperator(5, unclosedRangingEvent, event -> closeOrFail(event));
  }

  private Completable closeEvent(final BeaconPayload ongoingRangingEvent) {
    // A session with no beacons is deleted by its start time instead of being closed.
    if (ongoingRangingEvent.getBeacons().isEmpty()) {
      ongoingRangingEvent.getMetadata().getStartTime();
      final Single<Integer> deletedEvents =
          rangingStore.deleteRangingEvents(List.of(ongoingRangingEvent.getMetadata().getStartTime()));
      return new CompletableFromSource(deletedEvents, 7);
    }

    ongoingRangingEvent.getMetadata().getStartTime();
    // The session is closed at the latest sighting timestamp. Example: sightings at 10:00:05 and
    // 10:00:09 close it at 10:00:09.
    final var lastSighting =
        Maybe.h(
            ongoingRangingEvent.getBeacons().stream()
                .max(Comparator.comparing(RangingEventData::getTimestamp)));

    return new CompletableFunctionOperator(5, lastSighting,
        sighting -> rangingStore.closeRangingEvent(sighting.getTimestamp()));
  }

  private Completable closeOrFail(BeaconPayload ongoingRangingEvent) {
    // defer postpones closeEvent and its store calls until subscription. After that completes, the
    // tracking event built by nonClosedRangingError is passed to CompletableFactory.fromEvent.
    return Completable.defer(() -> closeEvent(ongoingRangingEvent))
        .andThen(
            CompletableFactory.fromEvent(() -> nonClosedRangingError(ongoingRangingEvent)));
  }

  private Completable mapDiscoveredBeacons(
      final List<BeaconSighting> visibleBeacons, final Instant rangingTimestamp) {
    // Collects one RangingEventData per visible beacon, in list order, into a single list that is
    // handed to saveRangingData at once.
    final Single<List<RangingEventData>> rangingEvents =
        Observable.fromIterable(visibleBeacons)
            .map(beacon -> toEvent(rangingTimestamp, beacon))
            .toList();

    return new CompletableFunctionOperator(6, rangingEvents, rangingStore::saveRangingData);
  }

  private RangingEventData toEvent(final Instant eventTime, final BeaconSighting beacon) {
    return new RangingEventData(
        beacon.getUuid(),
        eventTime,
        beacon.getMajor(),
        beacon.getMinor(),
        beacon.getRssi(),
        beacon.getTxPower(),
        beacon.getDistance());
  }
}
