/*
 * Declares reactive operations keyed by a type string: an enabled flag as a stream or at an
 * instant, scheduling at an instant, reading one or all RangingEvent values, and removal.
 */
package com.cyletec;

import java.time.Instant;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

public interface RepositoryApi {
    Flowable<Boolean> isEnabled(String type);

    Single<Boolean> isEnabledAt(String type, Instant instant);

    Completable scheduleAt(String type, Instant instant);

    Maybe<RangingEvent> observe(String type);

    Single<List<RangingEvent>> observeList(String type);

    Completable remove(String type);

    Completable find(String type);

    Completable findAll(RangingEvent... events);
}
