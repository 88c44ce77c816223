package com.cyletec;
import io.reactivex.rxjava3.core.Observable;

import java.time.Instant;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * When the monitoring service started, whether and when it was interrupted, and the device boot
 * time; ServiceStatusTimeline is the default implementation.
 */
public interface ServiceStatusSource {
    Maybe<Instant> sessionStart();

    Observable<Instant> timeUpdates();

    Maybe<ServiceInterruptionRecord> lastInterruption();

    Single<Instant> serviceStart();

    Single<Boolean> interrupted();

    Single<Instant> bootTime();
}
