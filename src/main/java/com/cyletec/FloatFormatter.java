package com.cyletec;

import androidx.compose.ui.geometry.GeometryUtilsKt;

/**
 * Stand-in written from its callers (RoundedRectangle's toString): a float written with one
 * decimal, the way Compose geometry's toStringAsFixed(1) writes rectangle bounds and radii.
 */
public final class FloatFormatter {
    private FloatFormatter() {
    }

    public static String format(float value) {
        return GeometryUtilsKt.toStringAsFixed(value, 1);
    }
}
