/*
 * Reactive store of AppOpenTimeRecord entries that can observe them, insert one, delete those
 * before an Instant, read all as one list, or clear them.
 */
package com.cyletec;

import java.time.Instant;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

public interface RecordRepository {
    Maybe<AppOpenTimeRecord> observeAll();

    Completable insert(AppOpenTimeRecord appOpenTimeRecord);

    Completable deleteBefore(Instant instant);

    Single<List<AppOpenTimeRecord>> getAll();

    Completable clear();
}
