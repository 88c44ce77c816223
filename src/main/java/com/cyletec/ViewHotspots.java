/*
 * Passes a touch position to the view's drawableHotspotChanged, which moves ripple and other
 * hotspot-aware drawables.
 */
package com.cyletec;

import android.view.View;

public abstract class ViewHotspots {

    public static void updateHotspot(View view, float x, float y) {
        view.drawableHotspotChanged(x, y);
    }
}
