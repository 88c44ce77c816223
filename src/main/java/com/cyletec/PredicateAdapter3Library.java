package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.location.Location;

import com.cyletec.internal.PredicateUtils;
import com.cyletec.internal.RestrictionDetailsCache;

import java.time.Duration;
import java.time.Instant;

/**
 * The unbuilt half of PredicateAdapter3 (its consumers 19 and default over CheckInState, the
 * functions 0, 6, 13, 16, 20, 21, 25 and 26, every predicate, the four-location combiner and the
 * flag combiner), moved out of it as it stands; the tree builds only opcodes 28 and 29 (PoiRepository,
 * the holder's value function), so this file stays out of the build.
 */
final class PredicateAdapter3Library implements ValueTransform, Predicate, QuadFunction2, ci1, Combiner {
    public final int opcode;

    PredicateAdapter3Library(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public void accept(Object obj) {
        int opcode = this.opcode;
        CheckInState checkInState = (CheckInState) obj;
        switch (opcode) {
            case 19:
                PredicateUtils.updateState(checkInState);
                return;
            default:
                PredicateUtils.handleStateResult(checkInState);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.opcode) {
            case 0:
                // Boxed as Long; Duration.toMillis throws ArithmeticException if the result
                // overflows a long.
                return Long.valueOf(((Duration) obj).toMillis());
            case 6:
                return PredicateUtils.mapReading((ItemList) obj);
            case 13:
                return PredicateUtils.mapReadingToState((SingleInstruction) obj);
            case 16:
                return ((LocationConfig) obj).getInterval();
            case 20:
                return PredicateUtils.convertTargetToRemote((Instant) obj);
            case 21:
                return PredicateUtils.stateToResult((CheckInState) obj);
            case 25:
                // Strictly after the epoch: Instant.EPOCH itself and earlier instants give false.
                return Boolean.valueOf(Instant.EPOCH.isBefore((Instant) obj));
            case 26:
                return PredicateUtils.instantToLocalTime((Instant) obj);
            default:
                throw new IllegalArgumentException(String.valueOf(this.opcode));
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.opcode) {
            case 1:
                return PredicateUtils.isRetryableError((Throwable) obj);
            case 2:
                return PredicateUtils.isTransientNetworkIssue((Throwable) obj);
            case 3:
                return PredicateUtils.isTimeoutError((Throwable) obj);
            case 4:
                return PredicateUtils.isCancelledError((Throwable) obj);
            case 5:
                return PredicateUtils.isUnauthorizedError((Throwable) obj);
            case 7:
                return PredicateUtils.isServerError((Throwable) obj);
            case 8:
                return PredicateUtils.isNotFoundError((Throwable) obj);
            case 9:
                return PredicateUtils.isConflictError((Throwable) obj);
            case 10:
                return PredicateUtils.isSilentError((Throwable) obj);
            case 11:
                return PredicateUtils.isFlagSet((Boolean) obj);
            case 12:
                return PredicateUtils.isIllegalStateError((Throwable) obj);
            case 14:
                return PredicateUtils.isInvalidInputError((Throwable) obj);
            case 17:
                return PredicateUtils.isExpired((Instant) obj);
            case 18:
                return PredicateUtils.isCheckedIn((CheckInState) obj);
            case 22:
                return PredicateUtils.isAbortError((Throwable) obj);
            case 23:
                return PredicateUtils.isCheckedOut((CheckInState) obj);
            default:
                return RestrictionDetailsCache.containsAll((RestrictionList) obj);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return PredicateUtils.combineLocations((Location) obj, (Location) obj2, (TimeRange) obj3, (TimeRange) obj4);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return PredicateUtils.combineFlags((Boolean) obj, (Boolean) obj2);
    }
}
