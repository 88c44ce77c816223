package com.cyletec;

import java.time.Instant;
import java.util.Set;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * Access to the stored sensing session: its location profile, its monitored region tags and the
 * times at which monitoring runs.
 */
public interface SessionGateway {
    Flowable<Instant> getMonitoringTimes();

    boolean hasSessionWithId(String sessionId);

    Single<LocationConfig> getProfile();

    Flowable<LocationConfig> observeProfile();

    Maybe<PrefixFilter> getCachedStateStream();

    Completable clear();

    Flowable<Set<String>> observeTags();

    Completable getCachedCompletable();

    Completable removeTagFromSession(String tag);
}
