/*
 * A single class that stands in for several RxJava functional interfaces, with kind choosing the
 * behaviour. apply maps values for kinds 0–2, 4, 5, 8, 9, 12, 14, 16, 18, 20 and 22–28. Every
 * other kind falls to the check-in default mapping. test handles kinds 3, 6, 10, 11, 13, 15 and 17
 * and treats any other kind with the retry check. isAvailable and accept ignore kind entirely, so
 * one instance must be used through the interface its kind was built for.
 */
package com.cyletec;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.functions.Predicate;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.cyletec.internal.AccessTokenInterceptor;
import com.cyletec.internal.EventMetricsRelay;
import com.cyletec.internal.SessionManager;
import com.cyletec.internal.TokenStorage;
import com.cyletec.internal.TrackingEvent;

import java.time.Instant;
import java.util.List;
import io.reactivex.rxjava3.functions.Supplier;

public final class SwitchAdapter
        implements ValueTransform,
        Predicate,
        AvailabilityCheck,
        Function {
    public final int kind;

    public SwitchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object arg) {
        // The argument is cast to the type its case expects. For example, kind 5 with the Integer
        // 3 calls callIsGreaterThanZero(3), and a mismatched type throws ClassCastException.
        switch (this.kind) {
            case 28: {
                return TokenStorage.mapCheckIn((JourneyCheckIn) arg);
            }
            case 27: {
                return Functions.mergeList((List) arg);
            }
            case 26: {
                return Functions.collectList((List) arg);
            }
            case 25: {
                return SensorMappers.fromSensorEvent((SensorEvent) arg);
            }
            case 24: {
                return SensorMappers.fromScanState((ScanState) arg);
            }
            case 23: {
                return SensorMappers.fromSensor((Sensor) arg);
            }
            case 22: {
                return EventMetricsRelay.fallbackMetricOf((Throwable) arg);
            }
            case 20: {
                return EventMetricsRelay.streamOf((Supplier) arg);
            }
            case 18: {
                return BatchMapper.fromList((List) arg);
            }
            case 16: {
                return SessionManager.callNoCheckOut((DependencyHolder) arg);
            }
            case 14: {
                // Kind 14 unwraps the body of an ApiResponse and casts it to LocationUpdate.
                return (LocationUpdate) ((ApiResponse) arg).getBody();
            }
            case 12: {
                return SessionManager.callIsZero((Integer) arg);
            }
            case 9: {
                return SessionManager.callToVisitEvent((DependencyHolder) arg);
            }
            case 8: {
                return SessionManager.callCancellationError((Instant) arg);
            }
            case 5: {
                return SessionManager.callIsGreaterThanZero((Integer) arg);
            }
            case 4: {
                return SessionManager.callIsPositive((Integer) arg);
            }
            case 2: {
                return ((AuthProvider) arg).idToken();
            }
            case 1: {
                return ((AuthProvider) arg).refreshToken();
            }
            case 0: {
                return ((AuthProvider) arg).accessToken();
            }
            // Kinds without an apply case, including the predicate kinds, are treated as a
            // JourneyCheckIn.
            default:
                return TokenStorage.mapCheckInDefault((JourneyCheckIn) arg);
        }
    }

    @Override
    public boolean isAvailable() {
        // The result comes straight from callLogAndReject, whatever the kind.
        return SessionManager.callLogAndReject();
    }

    @Override
    public boolean test(Object arg) {
        // Kinds without a test case, including the mapping kinds, expect a Throwable for
        // shouldRetry.
        return switch (kind) {
            case 17 -> SessionManager.callIgnoresError((Throwable) arg);
            case 15 -> SessionManager.callAcceptsAnyError((Throwable) arg);
            case 13 -> SessionManager.callMatchesAnyError((Throwable) arg);
            case 11 -> SessionManager.callIsAnyError((Throwable) arg);
            case 10 -> SessionManager.callUnboxBoolean((Boolean) arg);
            case 6 -> SessionManager.callShouldRetryOnError((Throwable) arg);
            case 3 -> AccessTokenInterceptor.callIsTrueValue((Boolean) arg);
            default -> EventMetricsRelay.shouldRetry((Throwable) arg);
        };
    }

    @Override
    public void accept(Object arg) {
        // Each accepted value is cast to TrackingEvent and flushed, whatever the kind.
        EventMetricsRelay.flushAndRelease((TrackingEvent) arg);
    }
}
