package com.cyletec;

import com.cyletec.internal.TrackingEvent;

import java.time.Instant;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

/**
 * A store of metrics events (ActivityMetricsService): records an event, counts and observes the
 * stored ones and sends them all; written from its implementer and callers. sendAll is the
 * callers' name for flush.
 */
public interface RecordStore {
    Completable record(TrackingEvent event);

    Completable flush();

    Flowable<Instant> observeMetrics();

    Single<Integer> count();

    default Completable sendAll() {
        return flush();
    }
}
