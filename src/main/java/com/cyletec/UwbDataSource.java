package com.cyletec;

import com.cyletec.internal.TimestampedEvent;
import com.cyletec.internal.TrackingEvent;

import java.time.Instant;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Reactive data-access contract for UwbEntry records. Queries and counts return RxJava Single
 * values, while inserts, deletes and request-based observation return Completable results that
 * signal only completion or an error.
 */
public interface UwbDataSource {
    Single<List<UwbEntry>> getAll();

    Single<Integer> countAll();

    Single<Integer> countPending();

    Single<List<TimestampedEvent>> observeEntries();

    Completable observeByRequest(TrackingEvent event);

    Single<Integer> countSince(int kind, Instant since);

    Completable insertEntries(UwbEntry... entries);

    Completable deleteAll();
}
