package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.hardware.Sensor;
import android.location.Location;

import com.cyletec.internal.MonitoringStatusManager;

import java.time.Instant;
import java.util.Optional;
import io.reactivex.rxjava3.core.FlowableEmitter;

/**
 * The kinds of SwitchingCallback that no file of the set or the build builds (8, 9, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 22, 23, 24, 25, 26, 28), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class SwitchingCallbackLibrary implements Predicate, Combiner, ci1, TripleFunction, ValueTransform, io.reactivex.rxjava3.core.FlowableOnSubscribe {
    public final int kind;

    SwitchingCallbackLibrary(int i) {
        this.kind = i;
    }

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        switch (this.kind) {
            case 17:
                MonitoringStatusManager.accessDiscardStatus(bool);
                return;
            case 18:
                MonitoringStatusManager.accessDiscardResult(bool);
                return;
            case 19:
                MonitoringStatusManager.accessDiscardState(bool);
                return;
            case 20:
                MonitoringStatusManager.accessDiscardFlag(bool);
                return;
            // Every unlisted kind falls through here, including kinds meant for other methods.
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 8:
                return ((Sensor) obj).getName();
            case 9:
                return SensorEventSource3.describeSensor((Sensor) obj);
            case 11:
                return SensorEventSource3.toSensorState((Boolean) obj);
            case 12:
                return MonitoringStatusManager.mapMonitoringState((Boolean) obj);
            case 22:
                return MonitoringStatusManager.mapTrackingState((Boolean) obj);
            case 23:
                // Optional.of throws on a null Instant.
                return Optional.of((Instant) obj);
            case 28:
                return MonitoringStatusManager.mapCheckIn((JourneyCheckIn) obj);
            // Any unlisted kind casts its argument to JourneyCheckIn.
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 13:
                return MonitoringStatusManager.isActiveMode((MonitoringMode) obj);
            case 14:
                return MonitoringStatusManager.isStartError((Throwable) obj);
            case 15:
                return MonitoringStatusManager.isStopError((Throwable) obj);
            case 16:
                return MonitoringStatusManager.isPassiveMode((MonitoringMode) obj);
            case 24:
                return MonitoringStatusManager.isSyncError((Throwable) obj);
            case 25:
                return MonitoringStatusManager.isUploadError((Throwable) obj);
            case 26:
                return MonitoringStatusManager.isModeError((Throwable) obj);
            // Any unlisted kind treats its argument as a Throwable.
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    /**
     * The two- and three-argument apply and subscribe ignore kind.
     */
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
