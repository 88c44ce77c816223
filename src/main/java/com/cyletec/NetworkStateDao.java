/*
 * Reactive data-access contract for stored NetworkState records. It counts all records, records of
 * a type since an instant, or records matching a given collection, and it also reads, inserts and
 * deletes. Every result is an RxJava Single, Maybe or Completable, and observeItems and update
 * work on TimedCircularRegion.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

import java.time.Instant;
import java.util.Collection;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;

public interface NetworkStateDao {
    Single<Integer> count();

    Single<Integer> countSince(int type, Instant since);

    Single<Integer> countItems(Collection<NetworkState> items);

    Completable deleteAll();

    Single<List<NetworkState>> getAllItems();

    Completable insert(NetworkState item);

    Single<List<NetworkState>> getItemsSince(int type, Instant since);

    Maybe<TimedCircularRegion> observeItems();

    Completable update(TimedCircularRegion item);
}
