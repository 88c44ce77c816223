/*
 * One object serves as several RxJava and local callback types, and the kind given to the
 * constructor picks which static helper accept and test forward to. The one-argument apply always
 * reads a JourneyCheckIn's state. The two- and three-argument applies and subscribe ignore kind
 * and always forward to FusedLocationSource or SensorEventSource3.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.hardware.Sensor;
import android.location.Location;

import com.cyletec.internal.MonitoringStatusManager;

import java.time.Instant;
import java.util.Optional;
import io.reactivex.rxjava3.core.FlowableEmitter;

public final class SwitchingCallback implements Predicate, Combiner, ci1, TripleFunction, ValueTransform, io.reactivex.rxjava3.core.FlowableOnSubscribe {
    public final int kind;

    public SwitchingCallback(int i) {
        this.kind = i;
    }

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        switch (this.kind) {
            case 4:
                FusedLocationSource.callIgnoreValue(bool);
                return;
            case 5:
                FusedLocationSource.callIgnoreUpdate(bool);
                return;
            case 6:
                FusedLocationSource.callIgnoreChange(bool);
                return;
            // Every kind other than 4, 5 or 6 goes to MonitoringStatusManager; the argument is
            // cast to Boolean before the switch, so a non-Boolean throws ClassCastException
            // whatever the kind.
            default:
                MonitoringStatusManager.accessDiscardValue(bool);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            default:
                return ((JourneyCheckIn) obj).getState();
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return FusedLocationSource.callIsEnabledFlag((Boolean) obj);
            case 1:
                return LocationUtils.isUsable((Location) obj);
            case 3:
                return FusedLocationSource.callIgnoreAnyError((Throwable) obj);
            // Kind 2, like any kind besides 0, 1 and 3, lands here and treats the argument as a
            // Throwable.
            default:
                return MonitoringStatusManager.accessIsIgnorableError((Throwable) obj);
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return FusedLocationSource.callNewerLocation((Location) obj, (Location) obj2);
    }

    @Override
    public Object apply2(Object obj, Object obj2, Object obj3) {
        return FusedLocationSource.callComputeAvailability((Boolean) obj, (Boolean) obj2, (Boolean) obj3);
    }

    @Override
    public void subscribe(FlowableEmitter emitter3) {
        SensorEventSource3.subscribe(emitter3);
    }
}
