package com.cyletec;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Predicate;
import com.cyletec.BiBoReadyState;
import com.cyletec.model.domain.timeline.Waypoint;

import java.time.Instant;

/*
 * Kinds 0, 2-13, 16-21, 26, 28 and the defaults of accept/apply/test of FunctionalAdapter2 moved
 * out of it as they stand: the BiBo controller / session and TimedOperators callbacks of another
 * version's check-in engine (com.cyletec.internal.BiBoController, BiBoSession, TimedOperators
 * stand nowhere here).
 * No file in the tree builds FunctionalAdapter2 with these kinds, so this file stays out of the
 * build.
 */
/**
 * Each interface method reads kind on its own and sends every unlisted kind to its default branch.
 * The two-argument apply ignores kind.
 */
final class FunctionalAdapter2Library implements Predicate, ValueTransform, PairFunction, Validator, Combiner {
    public final int kind;

    @Override
    public Object apply(Object param1, Object param2) {
        return CyleTecConfigProvider.callMergeConfig((ServiceResult) param1, (ServiceResult) param2);
    }

    public FunctionalAdapter2Library(int kind) {
        this.kind = kind;
    }

    /**
     * This always throws. The message is the prefix followed by the value, so "x" with prefix
     * "bad: " gives "bad: x".
     */
    public static void failWithValue(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void failWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    @Override
    public void accept(Object obj) {
        // Any kind not listed here casts the argument to BiBoReadyState.
        switch (this.kind) {
            case 6:
                com.cyletec.internal.BiBoController.rethrowConfigError((Throwable) obj);
                return;
            case 7:
                com.cyletec.internal.BiBoController.rejectSubscriptionEnd((org.reactivestreams.Subscription) obj);
                return;
            case 9:
                com.cyletec.internal.BiBoController.rethrowBodyError((Throwable) obj);
                return;
            case 12:
                com.cyletec.internal.BiBoController.rethrowStageError((Throwable) obj);
                return;
            case 13:
                com.cyletec.internal.BiBoController.rejectStateEnd((RegionState) obj);
                return;
            default:
                com.cyletec.internal.BiBoController.rejectReadyState((BiBoReadyState) obj);
                return;
        }
    }

    @Override
    public Object apply(Object input) {
        // Any kind not listed here treats the input as a Throwable and maps the error.
        switch (this.kind) {
            case 3:
                return com.cyletec.internal.BiBoController.mapStartTime((Instant) input);
            case 11:
                return com.cyletec.internal.BiBoController.mapRegionState((RegionState) input);
            case 17:
                return com.cyletec.internal.BiBoController.mapEndTime((Instant) input);
            case 19:
                return com.cyletec.internal.BiBoController.mapCheckTime((Instant) input);
            case 20:
                return com.cyletec.internal.BiBoController.mapStream((Observable) input);
            default:
                return com.cyletec.internal.TimedOperators.mapError((Throwable) input);
        }
    }

    @Override
    public boolean test(Object input) {
        // Any kind not listed here treats the input as a Throwable and checks whether it is
        // retryable.
        switch (this.kind) {
            case 0:
                return com.cyletec.internal.BiBoSession.isExpectedError((Throwable) input);
            case 2:
                // This is true only for instants strictly after the epoch. The epoch itself gives
                // false.
                return Instant.EPOCH.isBefore((Instant) input);
            case 4:
                return com.cyletec.internal.BiBoController.isRecoverableError((Throwable) input);
            case 5:
                return com.cyletec.internal.BiBoController.isRegionActive((RegionState) input);
            case 8:
                return com.cyletec.internal.BiBoController.isTimeoutError((Throwable) input);
            case 10:
                return com.cyletec.internal.BiBoController.isRegionInactive((RegionState) input);
            case 16:
                return com.cyletec.internal.BiBoController.isValidWaypoint((Waypoint) input);
            case 18:
                return com.cyletec.internal.BiBoController.isNetworkError((Throwable) input);
            case 21:
                return com.cyletec.internal.BiBoController.isEnabled((Boolean) input);
            case 26:
                return com.cyletec.internal.TimedOperators.isTrue((Boolean) input);
            case 28:
                return com.cyletec.internal.TimedOperators.isValidSighting((BeaconSighting) input);
            default:
                return com.cyletec.internal.TimedOperators.isRetryableError((Throwable) input);
        }
    }
}
