package com.cyletec;

import java.time.Instant;
import java.util.Collection;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Stand-in written from its generated implementation (TerminationEventDao_Impl) and its callers
 * (ComponentProvider2.getBilling, AppTerminationsFeature): the Room data access of the
 * app_termination_event table, one row per recorded service interruption.
 */
public interface AppTerminationEventDao {

    Completable insertEvent(ServiceInterruptionRecord event);

    Single<Integer> deleteEvents(Collection<ServiceInterruptionRecord> events);

    Single<Integer> markUploaded(int maxRecords, Instant lastRecord);

    Single<Integer> count();

    Single<List<ServiceInterruptionRecord>> getOldestEvents(int limit, Instant until);

    Single<List<ServiceInterruptionRecord>> getPendingUploads();
}
