package com.cyletec;

import android.content.Context;

import com.cyletec.service.source.BleScanBroadcastReceiver;
import com.cyletec.service.source.FusedLocationBroadcastReceiver;
import com.cyletec.service.source.GeofenceRegionEventBroadcastReceiver;
import com.cyletec.service.source.GmsActivityRecognitionBroadcastReceiver;

import io.reactivex.rxjava3.functions.Action;

/**
 * The kinds of ToggleAction that no file of the set or the build builds (0, 1, 2), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class ToggleActionLibrary implements Action {
    public final int kind;
    public final Context context;
    public final boolean enable;

    ToggleActionLibrary(int kind, Context context, boolean enable) {
        this.kind = kind;
        this.context = context;
        this.enable = enable;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                BleScanBroadcastReceiver.toggleReceiver(context, enable);
                return;
            case 1:
                FusedLocationBroadcastReceiver.toggleReceiver(context, enable);
                return;
            case 2:
                GeofenceRegionEventBroadcastReceiver.toggleReceiver(context, enable);
                return;
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
