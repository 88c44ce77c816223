package com.cyletec;

import java.time.Instant;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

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
}
