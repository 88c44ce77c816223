/*
 * A Runnable2 that enables or disables one of four broadcast receivers in the given context when
 * run; kind chooses the receiver and enabled the new state.
 */
package com.cyletec;

import android.content.Context;

import com.cyletec.service.source.BleScanBroadcastReceiver;
import com.cyletec.service.source.FusedLocationBroadcastReceiver;
import com.cyletec.service.source.GeofenceRegionEventBroadcastReceiver;
import com.cyletec.service.source.GmsActivityRecognitionBroadcastReceiver;

public final class ReceiverDispatchRunnable implements Runnable2 {

    public final int kind;
    public final Context context;

    /**
     * Passed unchanged to setReceiverEnabled on whichever receiver kind selects.
     */
    public final boolean enabled;

    public ReceiverDispatchRunnable(int kind, Context context, boolean enabled) {
        this.kind = kind;
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Kind 0 is BLE scan, 1 is fused location and 2 is geofence region events; any other
        // value, including negatives, selects activity recognition.
        switch (this.kind) {
            case 0:
                BleScanBroadcastReceiver.setReceiverEnabled(this.context, this.enabled);
                return;
            case 1:
                FusedLocationBroadcastReceiver.setReceiverEnabled(this.context, this.enabled);
                return;
            case 2:
                GeofenceRegionEventBroadcastReceiver.setReceiverEnabled(this.context, this.enabled);
                return;
            default:
                GmsActivityRecognitionBroadcastReceiver.setReceiverEnabled(this.context, this.enabled);
                return;
        }
    }
}
