package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;

import java.time.Instant;
import java.util.Collection;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;

public interface NetworkStateDao {
    AsyncValue<Integer> count();

    AsyncValue<Integer> countSince(int type, Instant since);

    AsyncValue<Integer> countItems(Collection<NetworkState> items);

    Completable deleteAll();

    AsyncValue<List<NetworkState>> getAllItems();

    Completable insert(NetworkState item);

    AsyncValue<List<NetworkState>> getItemsSince(int type, Instant since);

    Maybe<TimedCircularRegion> observeItems();

    Completable update(TimedCircularRegion item);
}
