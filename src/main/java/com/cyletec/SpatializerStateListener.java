/*
 * Adapts a Runnable to Android's spatializer state listener: a change in availability or in
 * enablement runs the same callback. The Spatializer and boolean passed in are not forwarded.
 */
package com.cyletec;

import android.media.Spatializer;

public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    public final Runnable callback;

    public SpatializerStateListener(SpatializerWrapper wrapper, Runnable runnable) {
        this.callback = runnable;
    }

    @Override // android.media.Spatializer.OnSpatializerStateChangedListener
    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean availableForSpatialization) {
        // The callback cannot tell which of the two events fired, or the new value, so it has to
        // re-read any state it needs.
        this.callback.run();
    }

    @Override // android.media.Spatializer.OnSpatializerStateChangedListener
    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        this.callback.run();
    }
}
