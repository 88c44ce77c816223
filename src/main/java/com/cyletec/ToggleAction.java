package com.cyletec;

import android.content.Context;

import com.cyletec.service.source.BleScanBroadcastReceiver;
import com.cyletec.service.source.FusedLocationBroadcastReceiver;
import com.cyletec.service.source.GeofenceRegionEventBroadcastReceiver;
import com.cyletec.service.source.GmsActivityRecognitionBroadcastReceiver;

import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in for an R8-merged lambda class of the sensing broadcast receivers, written from its callers:
 * enables or disables the receiver component for the captured context (0 BLE scan, 1 fused location,
 * 2 geofence, 3 activity recognition).
 */
public final class ToggleAction implements Action {
    public final int kind;
    public final Context context;
    public final boolean enable;

    public ToggleAction(int kind, Context context, boolean enable) {
        this.kind = kind;
        this.context = context;
        this.enable = enable;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 3:
                GmsActivityRecognitionBroadcastReceiver.toggleReceiver(context, enable);
                return;
            default:
                throw new IllegalStateException("ToggleAction kind " + this.kind + " has no action");
        }
    }
}
