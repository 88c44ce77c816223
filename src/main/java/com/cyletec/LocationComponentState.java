/*
 * Tracks whether a location component is enabled and reports changes to a callback. compassEnabled
 * and intervalMs start from the options' u and v fields.
 */
package com.cyletec;

import org.maplibre.android.location.LocationComponentOptions;

public final class LocationComponentState {
    public final StateCallback callback;

    public boolean compassEnabled;

    public boolean enabled = true;

    public long intervalMs;
    public final StateHandler stateListener;

    public LocationComponentState(StateCallback callback, LocationComponentOptions options) {
        this.callback = callback;
        this.stateListener = new StateHandler(this);
        this.compassEnabled = options.u;
        this.intervalMs = options.v;
    }

    public final void setEnabled(boolean enabled) {
        // Setting the current value does nothing; since enabled starts true, a first
        // setEnabled(true) is silent, and when compassEnabled is false the flag changes without
        // notifying.
        if (enabled != this.enabled) {
            this.enabled = enabled;
            if (compassEnabled){
                callback.onStateChanged(enabled);
            }
        }
    }
}
