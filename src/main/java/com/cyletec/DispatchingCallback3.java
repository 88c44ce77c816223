/*
 * Packs several single-method callbacks into one object: each instance holds a target and an
 * integer kind. The interface method called, and the kind where that method checks it, decide
 * which static helper receives the target and the argument. apply handles kinds 2 and 10 and
 * subscribe handles kind 9. dispatch, test and consume ignore kind and cast the target to the type
 * their helper expects, and accept throws IllegalArgumentException for every kind. A target whose
 * type does not match the chosen branch fails with ClassCastException.
 */
package com.cyletec;

import io.reactivex.rxjava3.operators.ScalarSupplier;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Function;
import android.app.Activity;
import android.content.SharedPreferences;
import android.location.Location;

import androidx.activity.result.ActivityResult;

import java.time.ZoneId;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.distance.DistanceCalculator;
import io.reactivex.rxjava3.core.FlowableEmitter;

public final class DispatchingCallback3 implements Function, ValueTransform, Callback4, io.reactivex.rxjava3.core.FlowableOnSubscribe, Predicate, CompletableObserverAdapter {
    /**
     * Chooses the branch in accept, apply and subscribe; a value a method does not handle makes it
     * throw IllegalArgumentException carrying that number.
     */
    public final int kind;
    public final Object target;

    public DispatchingCallback3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.cyletec.CallbackConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object receiver = this.target;
        switch (i) {
            default:
                throw new IllegalArgumentException(String.valueOf(i));
        }
    }

    @Override // com.cyletec.Callback4
    public final void dispatch(ValueEmitter valueEmitter) {
        SdkConfigProvider.fetchComponents((SdkConfigProvider) this.target, valueEmitter);
    }

    @Override // com.cyletec.Function2
    public final Object apply(Object obj) {
        int i = this.kind;
        Object receiver = this.target;
        switch (i) {
            case 2:
                // Kind 2 expects a JourneyIntentChecker target and a Boolean argument.
                return JourneyIntentChecker.invokeResolveAsync((JourneyIntentChecker) receiver, (Boolean) obj);
            case 10:
                return LifecycleObserverCache.accessCreateCompletable((Callback2) receiver, obj);
            default:
                throw new IllegalArgumentException(String.valueOf(i));
        }
    }

    @Override // com.cyletec.ObjectFilter
    public final boolean test(Object obj) {
        // The target must be the Request being retried, and the argument is the failure it raised.
        return com.cyletec.internal.BaseUrlInterceptor.isRetryable((Request) this.target, (Throwable) obj);
    }

    @Override // com.cyletec.CompletableObserverAdapter
    public final void subscribe(FlowableEmitter emitter3) {
        int i = this.kind;
        Object receiver = this.target;
        switch (i) {
            case 9:
                LifecycleObserverCache.disposableSet((ScalarSupplier) receiver, emitter3);
                return;
            default:
                throw new IllegalArgumentException(String.valueOf(i));
        }
    }

    @Override // com.cyletec.ValueTransform
    public final void consume(Element3 element3) {
        WorkScheduler.schedule((ScheduleTarget) this.target, element3);
    }
}
