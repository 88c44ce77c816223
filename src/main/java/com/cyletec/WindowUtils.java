/*
 * Window helpers. applyTransparentBars clears the status and navigation bar colors, lets the
 * window lay out into the display cutout and turns off contrast enforcement, guarding each step by
 * API level. setLightStatusBar picks a mechanism by API level: AndroidCompat from API 30 on, and
 * system UI visibility flags before that.
 */
package com.cyletec;

import android.graphics.Paint;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;
import java.util.Objects;

public abstract class WindowUtils {
    public static void applyTransparentBars(Window window) {
        Objects.requireNonNull(window);
        // The decor view is requested first so it exists before its flags and colors are changed.
        window.getDecorView();
        setLightStatusBar(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        if (Build.VERSION.SDK_INT >= 28) {
            // The cutout mode is 3 (always) from API 30 and 1 (short edges) on API 28 and 29. It
            // is written only when it differs, which avoids a needless setAttributes.
            int i = Build.VERSION.SDK_INT >= 30 ? 3 : 1;
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (!(Logger4.getLayoutInDisplayCutoutMode(attributes) == i)) {
                attributes.layoutInDisplayCutoutMode = i;
                window.setAttributes(attributes);
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(false);
        }
    }

    /**
     * API 35 and later, and API 30 to 34, delegate to different AndroidCompat calls. Below API 30
     * the decor view's visibility flags are edited directly.
     */
    public static void setLightStatusBar(Window window, boolean z) {
        if (Build.VERSION.SDK_INT >= 35) {
            AndroidCompat.setDecorFitsSystemWindows(window, z);
        } else if (Build.VERSION.SDK_INT >= 30) {
            AndroidCompat.setStatusBarDecorMode(window, z);
        } else {
            int i = 0;
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            if (z) {
                // -1793 is ~0x700, so true clears exactly the three layout flags (stable,
                // hide-navigation, fullscreen) that false sets.
                i = systemUiVisibility & -1793;
            } else {
                i = systemUiVisibility | 0x700;
            }
            decorView.setSystemUiVisibility(i);
        }
    }

    public static void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

}
