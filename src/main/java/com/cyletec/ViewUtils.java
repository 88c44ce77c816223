/*
 * Static front that forwards view bounds, alpha and visibility changes to a MatrixCompatHelper
 * chosen once, at class initialisation, by API level. It also defines two IndexedProperty
 * constants for translation alpha and clip bounds.
 */
package com.cyletec;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static final IndexedProperty CLIP_BOUNDS;
    public static MatrixCompatHelper impl;
    public static final IndexedProperty TRANSLATION_ALPHA;

    static {
        // Picks the implementation for the running API level
        if (Build.VERSION.SDK_INT >= 29) {
            // API 29 and later get MatrixCompatHelperApi29. impl is public and not final, so code
            // elsewhere may replace it after initialisation, and every static method here follows
            // the replacement.
            impl = new MatrixCompatHelperApi29();
        } else {
            impl = new MatrixCompatHelper();
        }
        TRANSLATION_ALPHA = new IndexedProperty(Float.class, "translationAlpha", 9);
        CLIP_BOUNDS = new IndexedProperty(Rect.class, "clipBounds", 10);
    }

    public static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        impl.setLeftTopRightBottom(view, i, i2, i3, i4);
    }

    public static void setTranslationAlpha(View view, float f) {
        impl.setAlpha(view, f);
    }

    public static void setVisibilityMode(View view, int i) {
        impl.setViewVisibility(view, i);
    }
}
