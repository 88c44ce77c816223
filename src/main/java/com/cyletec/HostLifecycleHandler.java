/*
 * Receives lifecycle callbacks for the TrackingHost it holds. onInit, onRefresh and onRelease do
 * nothing. onResume reads the host's tracking state and returns at once when that state is null or
 * not enabled.
 */
package com.cyletec;

import android.content.Context;

import java.util.ArrayList;

public final class HostLifecycleHandler implements ComponentCallbacks, ContextCallbacks {
    public final TrackingHost host;

    @Override
    public final void onInit(Context context) {
    }

    @Override
    public final void onRefresh(Context context) {
    }

    @Override
    public final void onResume() {
        TrackingState trackingState = this.host.trackingState;
        if (trackingState == null || !trackingState.enabled) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        String identifier = (String) trackingState.identifier;
        if (!identifier.isEmpty()) {
            arrayList.add(identifier);
        }
    }

    @Override
    public final void onRelease(Context context) {
    }

    public HostLifecycleHandler(TrackingHost trackingHost) {
        this.host = trackingHost;
    }
}
