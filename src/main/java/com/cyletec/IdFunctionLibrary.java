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
 * The kinds of IdFunction that no file of the set or the build builds (10, 14), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
final class IdFunctionLibrary implements Function, ValueTransform, BiFunction, Predicate, FlowableOnSubscribe {
    public final int kind;

    IdFunctionLibrary(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 10:
                return BeaconScanner.runUnboxBoolean((Boolean) value);
            case 14:
                return BeaconScanner.alwaysTrue((ScanResult) value);
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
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
