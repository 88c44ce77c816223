/*
 * Records named timestamps and compares them through a PoiDaoProvider. saveFlag builds a
 * TimedLabel from the id, the elapsed-realtime nanoseconds and the wall-clock Instant, then either
 * resets or stores it, depending on reset. getDuration maps the stored timestamp for an id through
 * a StateSource that holds this provider and the id. getDurationWithDefault zips the stored start
 * and end timestamps through a FunctionalAdapter, and getLongValue maps that zipped result again.
 * The static measureWith and toMillisValue reach the private helpers from outside.
 */
package com.cyletec;

import android.os.SystemClock;

import java.time.Duration;
import java.time.Instant;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public class DurationProvider implements RemoteConfig {
    public DurationProvider(PoiDaoProvider timeSource) {
        this.timeSource = timeSource;
    }

    @Override
    public Maybe<Duration> getDuration(final String id) {
        return new MappedMaybe(timeSource.getTimestamp(id), new StateSource(10, this, id), 1);
    }

    @Override
    public Completable saveFlag(final String id, final boolean reset) {
        final TimedLabel ts = createTimestamp(id);
        return reset ? timeSource.resetTimestamp(ts) : timeSource.storeTimestamp(ts);
    }

    @Override
    public Maybe<Long> getLongValue(final String startId, final String endId) {
        return new MappedMaybe(getDurationWithDefault(startId, endId), new FunctionalAdapter(6), 1);
    }

    @Override
    public Maybe<Duration> getDurationWithDefault(final String startId, final String endId) {
        return Maybe.zip(timeSource.getTimestamp(startId), timeSource.getTimestamp(endId), new FunctionalAdapter(5));
    }

    @Override
    public Completable clearKeys(final String... keys) {
        return timeSource.clearTimestamps(keys);
    }

    private Duration durationSince(final String id, final TimedLabel endTimestamp) {
        return endTimestamp.durationUntil(createTimestamp(id));
    }

    private TimedLabel createTimestamp(final String id) {
        return new TimedLabel(id, SystemClock.elapsedRealtimeNanos(), Instant.now());
    }

    public static Duration measureWith(DurationProvider timeProvider,
                                       String startId,
                                       TimedLabel endTimestamp) {
        return timeProvider.durationSince(startId, endTimestamp);
    }

    /**
     * Taking the absolute value first means a duration of -1500 ms gives 1500.
     */
    private static Long absoluteMillis(Duration duration) {
        return duration.abs().toMillis();
    }

    public static Long toMillisValue(Duration duration) {
        return absoluteMillis(duration);
    }

    private final PoiDaoProvider timeSource;
}
