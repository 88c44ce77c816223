package com.cyletec;

import java.time.Instant;
import java.util.Collection;
import java.util.List;

public interface NetworkStateDao {
    AsyncValue<Integer> count();

    AsyncValue<Integer> countSince(int type, Instant since);

    AsyncValue<Integer> countItems(Collection<NetworkState> items);

    Completable2 deleteAll();

    AsyncValue<List<NetworkState>> getAllItems();

    Completable2 insert(NetworkState item);

    AsyncValue<List<NetworkState>> getItemsSince(int type, Instant since);

    Flow4<TimedCircularRegion> observeItems();

    Completable2 update(TimedCircularRegion item);
}
