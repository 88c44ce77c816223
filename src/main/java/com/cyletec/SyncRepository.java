/*
 * Reactive store for check-in state and sync timing. The abstract methods clear, save, delete and
 * read check-in states, and they observe sync times and counts. Every default method only forwards
 * to one of them under a waypoint-style name. The Observable variants convert the count Flowables
 * with toObservable.
 */
package com.cyletec;

import java.time.Instant;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

public interface SyncRepository {
    Completable clearAll();

    Completable clearCheckIn();

    Completable deleteCheckInState(DependencyHolder checkInState);

    Maybe<DependencyHolder> getCheckInState(EventType type);

    Maybe<Boolean> isSyncNeeded(Instant since);

    Flowable<Instant> observeLastSyncTime();

    Flowable<Instant> observeNextSyncTime();

    Flowable<Integer> observeCount();

    Flowable<Integer> observeCountFor(EventType type);

    Completable scheduleSync(Instant syncTime);

    Completable saveCheckInState(DependencyHolder checkInState);

    Completable updateSyncTime(Instant time);

    Maybe<DependencyHolder> observeCheckInState();

    default Maybe<DependencyHolder> findLatest(EventType type) {
        return getCheckInState(type);
    }

    /**
     * Same lookup as findLatest; both forward to getCheckInState for the given type.
     */
    default Maybe<DependencyHolder> getCachedWaypoint(EventType type) {
        return getCheckInState(type);
    }

    /**
     * Forwards to observeCheckInState and takes no event type.
     */
    default Maybe<DependencyHolder> getCachedCheckOutWaypoint() {
        return observeCheckInState();
    }

    /**
     * Runs the same check as isSyncNeeded for the given instant; only the name differs.
     */
    default Maybe<Boolean> hasCheckedInSince(Instant since) {
        return isSyncNeeded(since);
    }

    /**
     * saveWaypoint and save both forward to saveCheckInState.
     */
    default Completable saveWaypoint(DependencyHolder waypoint) {
        return saveCheckInState(waypoint);
    }

    default Completable save(DependencyHolder waypoint) {
        return saveCheckInState(waypoint);
    }

    default Flowable<Integer> observeChanges(EventType type) {
        return observeCountFor(type);
    }

    /**
     * The resulting Observable requests counts from the Flowable without limit, so it applies no
     * backpressure to the source.
     */
    default Observable<Integer> observeWaypointCount(EventType type) {
        return observeCountFor(type).toObservable();
    }

    default Observable<Integer> observePendingWaypointCount() {
        return observeCount().toObservable();
    }
}
