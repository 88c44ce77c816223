package com.cyletec;

import android.content.Context;

import com.cyletec.service.source.BleScanBroadcastReceiver;
import com.cyletec.service.source.FusedLocationBroadcastReceiver;
import com.cyletec.service.source.GeofenceRegionEventBroadcastReceiver;
import com.cyletec.service.source.GmsActivityRecognitionBroadcastReceiver;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for an R8-merged lambda class of the sensing broadcast receivers, written from its callers:
 * maps a context to the receiver's enable/disable Completable (0 BLE scan, 1 fused location,
 * 2 geofence, 3 activity recognition).
 */
@SuppressWarnings("rawtypes")
public final class ToggleFunction implements Function {
    public final boolean enable;
    public final int kind;

    public ToggleFunction(boolean enable, int kind) {
        this.enable = enable;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Context context = (Context) value;
        switch (this.kind) {
            case 0:
                return BleScanBroadcastReceiver.createEnableCompletable(context, enable);
            case 1:
                return FusedLocationBroadcastReceiver.createEnableCompletable(context, enable);
            case 2:
                return GeofenceRegionEventBroadcastReceiver.createEnableCompletable(context, enable);
            case 3:
                return GmsActivityRecognitionBroadcastReceiver.createEnableCompletable(context, enable);
            default:
                throw new IllegalStateException("ToggleFunction kind " + this.kind + " has no function");
        }
    }
}
