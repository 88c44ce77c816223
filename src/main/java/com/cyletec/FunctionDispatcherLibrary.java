package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.BiFunction;
import android.app.ActivityManager;

import com.cyletec.internal.ForegroundServiceController;
import com.cyletec.model.domain.journey.state.JourneyState;

import java.io.File;
import io.reactivex.rxjava3.core.Completable;

/*
 * Kinds 0, 3-6, 8-13 and 28 of FunctionDispatcher moved out of it as they stand: test 3, 5, 6,
 * 8-10 and apply 4 (another version's SubscriberPredicates), apply 28
 * (ErrorConsumers.mapJourneyState) and accept 0, 11-13 (JourneyLocationTracker /
 * UserStateRepository error callbacks); the defaults stay, as kinds 16, 21, 23, 25 and 29 are
 * built without a case of their own.
 * No file in the tree builds FunctionDispatcher with these kinds, so this file stays out of the
 * build.
 */
/**
 * Stands in for many small functions, with kind choosing the body in each method. An unlisted kind
 * falls to that method's default branch, which casts its argument and throws ClassCastException on
 * a mismatched type.
 */
final class FunctionDispatcherLibrary implements BiFunction, Predicate, ValueTransform, TripleFunction, Combiner, QuadFunction2, QuintFunction {
    public final int kind;

    /**
     * Always throws. The message is message followed by the three objects, and a null object is
     * appended as the text null.
     */
    public static void failWith(String message, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(message).append(obj).append(obj2).append(obj3).toString());
    }

    public FunctionDispatcherLibrary(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object arg, Object arg2) {
        int i = this.kind;
        // Both arguments are cast before the switch, so a non-Boolean argument throws whatever the
        // kind.
        Boolean bool = (Boolean) arg;
        Boolean bool2 = (Boolean) arg2;
        switch (i) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 14:
                return ForegroundServiceController.combineFlags(bool, bool2);
            default:
                throw new IllegalArgumentException(String.valueOf(i));
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 17:
                return ForegroundServiceController.isIgnorableError((Throwable) obj);
            case 18:
                return ForegroundServiceController.isRetryableError((Throwable) obj);
            case 19:
                return ForegroundServiceController.isExpectedError((Throwable) obj);
            case 20:
                return ForegroundServiceController.mapServiceInfo((ActivityManager.RunningServiceInfo) obj);
            case 24:
                return ((RegionInfo) obj).getId();
            case 3:
                return SubscriberPredicates.shouldRetry((Throwable) obj);
            case 5:
                return SubscriberPredicates.shouldIgnore((Throwable) obj);
            case 6:
                return SubscriberPredicates.isTransient((Throwable) obj);
            case 8:
                return SubscriberPredicates.isRecoverable((Throwable) obj);
            case 9:
                return SubscriberPredicates.isExpected((Throwable) obj);
            case 10:
                return SubscriberPredicates.isFatal((Throwable) obj);
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                return SubscriberPredicates.mapCompletable((Completable) obj);
            case 28:
                return ErrorConsumers.mapJourneyState((JourneyState) obj);
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }

    @Override
    public Object apply2(Object obj, Object obj2, Object obj3) {
        // kind is ignored here; the arguments must have these types, in this order.
        return SubscriberPredicates.evaluate((SubscriberState) obj, (DetectionState) obj2, (Boolean) obj3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return ForegroundServiceController.combineStates((Boolean) obj, (Boolean) obj2, (DetectionState) obj3, (Boolean) obj4);
    }

    @Override
    public Object apply5(Object arg, Object arg2, Object arg3, Object arg4, Object arg5) {
        return ForegroundServiceController.combineStatus((ServiceStatus) arg, (Boolean) arg2, (Boolean) arg3, (Boolean) arg4, (Boolean) arg5);
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 15:
                ForegroundServiceController.handleError((Throwable) obj);
                break;
            case 22:
                ForegroundServiceController.onFlagUpdate((Boolean) obj);
                break;
            case 0:
                JourneyLocationTracker.callIgnoreError((Throwable) obj);
                break;
            case 11:
                UserStateRepository.onFetchError((Throwable) obj);
                break;
            case 12:
                UserStateRepository.onUpdateError((Throwable) obj);
                break;
            case 13:
                UserStateRepository.onSyncError((Throwable) obj);
                break;
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
