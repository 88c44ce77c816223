package com.cyletec;

import android.view.View;

public abstract class FrameRateUtil {

    /**
     * Requests a frame rate for the given view.
     *
     * @param frameRate The requested frame rate.
     */
    public static final void setFrameRate(final View view, final float frameRate) {
        // This is only a request; the system picks the display rate it actually uses.
        view.setRequestedFrameRate(frameRate);
    }
}
