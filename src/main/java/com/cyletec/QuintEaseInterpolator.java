/*
 * Fifth-power easing curve: mode 0 returns f^5, which starts slowly, and any other mode returns 1
 * + (f − 1)^5, which finishes slowly.
 */
package com.cyletec;

import android.view.animation.Interpolator;

public final class QuintEaseInterpolator implements Interpolator {
    // 0: ease-in, otherwise ease-out
    public final int mode;

    public QuintEaseInterpolator(int i) {
        this.mode = i;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (this.mode) {
            case 0:
                return f * f * f * f * f;
            default:
                // Mirrors the ease-in curve: f = 0.5 gives 1 − 0.03125 = 0.96875.
                float f2 = f - 1.0f;
                return (f2 * f2 * f2 * f2 * f2) + 1.0f;
        }
    }
}
