package com.cyletec;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 1 of SyncTripsContinuation (the map padding of TimetableWithMapFragment over a MapHolder),
 * moved out of it as it stands (its constructor, create, invoke and invokeSuspend branches, with
 * the instance fields read through self): no file of the build or the set builds that constructor,
 * and MapHolder / MapCameraUtils stand nowhere, so this file stays out of the build.
 */
final class SyncTripsContinuationLibrary {

    // The kind-1 constructor of SyncTripsContinuation:
    // SyncTripsContinuation(boolean flag, MapHolder mapHolder, Context context, WritableValue offsetValue,
    //         WritableValue fallbackValue, Continuation continuation) {
    //     super(2, continuation); kind = 1; europeTrip = flag; payload = mapHolder; items = context;
    //     second = offsetValue; third = fallbackValue; }

    // create, kind 1
    static Object create(SyncTripsContinuation self, Object value, Continuation continuation) {
        boolean flag = self.europeTrip;
        Object items = self.items;
        Object second = self.second;
        Object third = self.third;
        MapHolder mapHolder = (MapHolder) self.payload;
        Context context = (Context) items;
        WritableValue offsetValue = (WritableValue) second;
        WritableValue fallbackValue = (WritableValue) third;
        return new SyncTripsContinuation(flag, mapHolder, context, offsetValue, fallbackValue, continuation);
    }

    // invoke, kind 1
    static Object invoke(SyncTripsContinuation self, Object receiver, Object continuation) {
        Unit unit = Unit.INSTANCE;
        SyncTripsContinuation mapContinuation = (SyncTripsContinuation) self.create((CoroutineScope) receiver, (Continuation) continuation);
        mapContinuation.invokeSuspend(unit);
        return unit;
    }

    // invokeSuspend, kind 1
    static Object invokeSuspend(SyncTripsContinuation self, Object result) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A zero offset in second skips all padding work, even when third holds a non-zero
        // value.
        float offset = ((Dp) ((TriggerKey) ((WritableValue) self.second).getValue()).value).value;
        if (!Dp.equalDp(offset, 0.0f)) {
            // When the flag is false, the value from third replaces the offset, but only
            // after the zero check on second has passed.
            if (!self.europeTrip) {
                offset = ((Dp) ((WritableValue) self.third).getValue()).value;
            }
            MapHolder mapHolder = (MapHolder) self.payload;
            // The offset is a dp value; it is converted to pixels with the given context.
            double padding = DisplayUtils.toPixels(new Float(offset), (Context) self.items);
            TimetableWithMapFragment fragment = (TimetableWithMapFragment) mapHolder.fragment;
            MapCameraUtils.setPadding(fragment.getMapController(), 0.0d, padding, 7);
        }
        return unit;
    }
}
