/*
 * Declares a reactive store for beacon reports and station beacons: writes and clears return a
 * Completable, station and version lookups return a Maybe that can complete empty, and
 * observeBeacons returns a Flowable of report lists.
 */
package com.cyletec;

import com.cyletec.internal.BeaconReport;

import java.time.Instant;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

public interface BeaconStore {
    Completable clearAll();

    Completable clearBeacons();

    Completable deleteBeaconsBefore(Instant instant);

    /**
     * Unpacks the identifier into uuid, major and minor and delegates, so an implementation only
     * has to provide the three-string lookup.
     */
    default Maybe<StationBeacon> findStation(BeaconIdentifier beaconIdentifier) {
        return findStationBeacon(beaconIdentifier.getUuid(), beaconIdentifier.getMajor(), beaconIdentifier.getMinor());
    }

    Maybe<StationBeacon> findStationBeacon(String uuid, String major, String minor);

    Maybe<String> getVersion();

    Single<Boolean> hasBeaconsSince(Instant instant);

    Completable insertBeacons(List<BeaconReport> list);

    Completable insertStations(List<StationBeacon> list);

    Flowable<List<BeaconReport>> observeBeacons();

    Completable updateLastSeen(String id, Instant instant);
}
