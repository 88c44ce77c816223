/*
 * Read and write access to stored sensing settings through RxJava types, where values that may be
 * absent are Maybe. Writes are grouped on an Editor whose chained with-calls end in the
 * Completable returned by apply.
 */
package com.cyletec.internal;

import com.cyletec.JourneyCheckIn;
import com.cyletec.MonitoringMode;
import com.cyletec.m7c;
import com.cyletec.MaybeFlatMap;

import java.time.Duration;
import java.time.Instant;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

public interface SensingSettings {
    private static Boolean toEnabled(Instant instant) {
        // Ignores the instant, so any stored start time maps to TRUE.
        return Boolean.TRUE;
    }

    // Entry point for the lambda class that maps a start time to "enabled".
    static Boolean callToEnabled(Instant instant) {
        return toEnabled(instant);
    }

    Maybe<Instant> getExpiry();

    Maybe<String> getSource();
    Maybe<String> getReason();
    default Single<Boolean> observeEnabled() {
        Maybe<Instant> enabledSince = getEnabledSince();
        m7c toEnabled = new m7c(29);
        // When getEnabledSince completes empty, defaultIfEmpty turns that into false; a stored
        // instant gives whatever m7c maps it to.
        return new MaybeFlatMap(enabledSince, toEnabled, 1).defaultIfEmpty(Boolean.FALSE);
    }
    Maybe<Instant> getEnabledSince();
    Single<MonitoringMode> observeMonitoring();
    Flowable<JourneyCheckIn> getSensorStatus();
    Completable getSync();
    Editor edit();

    interface Editor {
        Editor withExpiry(Instant expiry, Duration length);

        Editor withSource(String source);
        Editor withReason(String reason);
        Editor withEnabled(boolean enabled);
        Editor withMonitoring(MonitoringMode monitoring);
        Editor withTime(Instant enabled);

        Completable apply();
    }

}
