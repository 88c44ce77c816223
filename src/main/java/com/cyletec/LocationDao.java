package com.cyletec;

import java.time.Instant;
import java.util.Collection;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The DAO of recorded geofence events (MonitoringDatabase.getRouting()); RegionEventDao is its Room
 * implementation, and these are the members it implements.
 */
public interface LocationDao {

    Completable insertAll(Collection<GeofenceEvent2> events);

    Single<Integer> markUploaded(int limit, Instant until);

    Single<Integer> count();

    Single<List<GeofenceEvent2>> getEventsBefore(int limit, Instant until);

    Single<List<GeofenceEvent2>> getUploadedEvents();

    Single<Integer> deleteAll(Collection<GeofenceEvent2> events);
}
