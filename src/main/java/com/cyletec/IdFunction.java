package com.cyletec;

import android.bluetooth.le.ScanResult;

import com.cyletec.internal.BeaconScanner;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for an R8-merged lambda class, written from its callers: each kind calls the static
 * entry point its caller provides. BeaconScanner: 9 reports "not available" to the state emitter,
 * 10 and 13 unbox the scan flag, 11 handles a scan error, 12 combines the enabled and permission
 * states, 14 accepts a scan result. JourneyIntentChecker: 15 turns an error into false.
 * TransitNodeRepository: 25 turns the node list into a set.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class IdFunction implements Function, ValueTransform, BiFunction, Predicate, FlowableOnSubscribe {
    public final int kind;

    public IdFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 15:
                return JourneyIntentChecker.invokeDefaultFalse((Throwable) value);
            case 25:
                return CollectionsKt.toSet((Collection) value);
            default:
                throw new IllegalStateException("IdFunction kind " + this.kind + " has no function");
        }
    }

    @Override
    public Object apply(Object isEnabled, Object isPermissionGranted) {
        return BeaconScanner.stateOf((Boolean) isEnabled, (Boolean) isPermissionGranted);
    }

    @Override
    public boolean test(Object value) {
        if (this.kind == 11) {
            return BeaconScanner.runHandleScanError((Throwable) value);
        }
        return BeaconScanner.runUnboxBoolean((Boolean) value);
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        BeaconScanner.notifyNotAvailable(emitter);
    }
}
