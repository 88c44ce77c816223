/*
 * Runs a view's system-window-inset computation on a rectangle and writes the insets left over
 * back into that same rectangle.
 */
package com.cyletec;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsUtils {

    public static void computeSystemInsets(View view, Rect insets, Rect localInsetsDividerBounds) {
        // The view fills localInsetsDividerBounds with the part of the insets it consumes and
        // returns the rest.
        WindowInsets windowInsets =
                view.computeSystemWindowInsets(
                        new WindowInsets.Builder().setSystemWindowInsets(Insets.of(insets)).build(), localInsetsDividerBounds);
        final Insets systemWindowInsets = windowInsets.getSystemWindowInsets();
        insets.set(
                systemWindowInsets.left,
                systemWindowInsets.top,
                systemWindowInsets.right,
                systemWindowInsets.bottom);
    }
}
