/*
 * One class serves as several functional interfaces for reactive pipelines, and the kind given at
 * construction picks the behaviour in the switch-based methods. Pairs of Booleans are merged, and
 * Booleans or Files are tested. Files are mapped to absolute paths and Booleans to feature issues.
 * The three-, four- and five-argument forms pass their typed arguments to SubscriberPredicates or
 * ForegroundServiceController, and accept logs a Throwable through ErrorConsumers. Arguments are
 * cast without checks, so a wrong type throws ClassCastException.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.BiFunction;
import android.app.ActivityManager;

import com.cyletec.internal.ForegroundServiceController;
import com.cyletec.model.domain.journey.state.JourneyState;

import java.io.File;
import io.reactivex.rxjava3.core.Completable;

public final class FunctionDispatcher implements BiFunction, Predicate, ValueTransform, TripleFunction, Combiner, QuadFunction2, QuintFunction {
    /**
     * Picks the branch: test checks File readability for 1, and apply(Object) returns a File's
     * absolute path for 2. Every other value takes the default branches.
     */
    public final int kind;

    /**
     * Appends the three objects to the message with no separator; for example, "bad: " with 1, 2,
     * 3 gives "bad: 123".
     */
    public static void failWith(String message, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(message).append(obj).append(obj2).append(obj3).toString());
    }

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object arg, Object arg2) {
        int i = this.kind;
        Boolean bool = (Boolean) arg;
        Boolean bool2 = (Boolean) arg2;
        switch (i) {
            default:
                return ForegroundServiceController.mergeFlags(bool, bool2);
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 1:
                return ((File) obj).canRead();
            default:
                return ForegroundServiceController.isEnabled((Boolean) obj);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                return ((File) obj).getAbsolutePath();
            default:
                return AppTerminationsFeature.toFeatureIssue((Boolean) obj);
        }
    }

    @Override
    public Object apply2(Object obj, Object obj2, Object obj3) {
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
            default:
                ErrorConsumers.logError((Throwable) obj);
                break;
        }
    }
}
