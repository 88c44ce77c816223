/*
 * Static helpers wrapping NestedScrollView, picture-in-picture and StaticLayout calls that are
 * tied to particular platform or library versions.
 */
package com.cyletec;

import android.app.PictureInPictureUiState;
import android.os.Build;
import android.text.StaticLayout;

import androidx.core.widget.NestedScrollView;

public abstract class WindowCompatHelper {

    public static void setScrollVelocity(NestedScrollView nestedScrollView, float velocity) {
        // LinkageError covers NoSuchMethodError, so a library without this method turns the call
        // into a no-op instead of a crash.
        try {
            nestedScrollView.setFrameContentVelocity(velocity);
        } catch (LinkageError e) {
            // not available on this platform version
        }
    }

    public static PipState createPipState(PictureInPictureUiState pictureInPictureUiState) {
        // Getters are called only on levels that have them: isTransitioningToPip from API 35 and
        // isStashed from API 31.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 35) {
            pictureInPictureUiState.isStashed();
            pictureInPictureUiState.isTransitioningToPip();
            return new PipState(1);
        }
        if (sdkInt >= 31) {
            pictureInPictureUiState.isStashed();
            return new PipState(1);
        }
        return new PipState(1);
    }

    public static final void disableBoundsForWidth(StaticLayout.Builder builder) {
        // setUseBoundsForWidth exists from API 35 onward, so callers must check the level first;
        // false makes widths come from glyph advances rather than drawn bounds.
        builder.setUseBoundsForWidth(false);
    }
}
