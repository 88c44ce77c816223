/*
 * Static helper that returns a drawable's optical insets through Drawable.getOpticalInsets.
 */
package com.cyletec;

import android.graphics.Insets;
import android.graphics.drawable.Drawable;

public abstract class DrawableInsetsUtil {
    public static Insets opticalInsetsOf(Drawable drawable) {
        return drawable.getOpticalInsets();
    }
}
