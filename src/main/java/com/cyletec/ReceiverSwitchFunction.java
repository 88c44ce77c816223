/*
 * Packs several small functions into one class, chosen by mode and all bound to the same enabled
 * flag. For modes 0 to 3, apply treats its argument as a Context and calls the matching receiver's
 * update method. For mode 6 it maps an InternalState, and for any other mode it passes the
 * argument as a Throwable to ybc.b. test classifies a Throwable: mode 4 uses isExpected, and every
 * other mode uses isRecoverable.
 */
package com.cyletec;

import android.content.Context;

import com.cyletec.service.source.BleScanBroadcastReceiver;
import com.cyletec.service.source.FusedLocationBroadcastReceiver;
import com.cyletec.service.source.GeofenceRegionEventBroadcastReceiver;
import com.cyletec.service.source.GmsActivityRecognitionBroadcastReceiver;

public final class ReceiverSwitchFunction implements ms3, ObjectPredicate {
    public final int mode;
    public final boolean enabled;

    public ReceiverSwitchFunction(boolean enabled, int mode) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public Object apply(Object o) {
        int mode = this.mode;
        boolean enabled = this.enabled;
        switch (mode) {
            case 0:
                return BleScanBroadcastReceiver.updateScanning((Context) o, enabled);
            case 1:
                return FusedLocationBroadcastReceiver.updateLocationUpdates((Context) o, enabled);
            case 2:
                return GeofenceRegionEventBroadcastReceiver.updateGeofencing((Context) o, enabled);
            case 3:
                return GmsActivityRecognitionBroadcastReceiver.updateActivityRecognition((Context) o, enabled);
            case 6:
                return com.cyletec.internal.StateMapper.map(enabled, (com.cyletec.internal.InternalState) o);
            default:
                return ybc.b(enabled, (Throwable) o);
        }
    }

    @Override
    public boolean test(Object o) {
        int mode = this.mode;
        boolean enabled = this.enabled;
        // The cast runs before the switch, so an argument that is not a Throwable throws
        // ClassCastException in every mode.
        Throwable error = (Throwable) o;
        switch (mode) {
            case 4:
                return com.cyletec.internal.ErrorChecks.isExpected(enabled, error);
            default:
                return com.cyletec.internal.ErrorChecks.isRecoverable(enabled, error);
        }
    }
}
