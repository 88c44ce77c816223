/*
 * Shared interpolator instances, plus helpers that blend two values by a fraction.
 */
package com.cyletec;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolationUtils {
    public static final LinearInterpolator LINEAR = new LinearInterpolator();
    public static final InsetsListenerHolder EASE_IN = new InsetsListenerHolder(1);
    public static final InsetsListenerHolder EASE_OUT = new InsetsListenerHolder(0);

    public static final InsetsListenerHolder EASE_IN_OUT = new InsetsListenerHolder(InsetsListenerHolder.defaultVariant);
    public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();

    public static float lerp(float from, float to, float fraction) {
        return StringUtils.addScaledDifference(to, from, fraction, from);
    }

    // Interpolates over the sub-range [startFraction, endFraction], clamping outside it.
    public static float clampedLerp(float from, float to, float startFraction, float endFraction, float fraction) {
        // With from 0, to 100, start 0.2 and end 0.6, a fraction of 0.4 is rescaled to (0.4 - 0.2)
        // / 0.4 = 0.5 before lerp. When start equals end, any non-NaN fraction hits one of the two
        // checks, so the division is never reached.
        if (fraction <= startFraction) {
            return from;
        }
        if (fraction >= endFraction) {
            return to;
        }
        return lerp(from, to, (fraction - startFraction) / (endFraction - startFraction));
    }

    public static int lerpInt(int from, float fraction, int to) {
        // Note the argument order (from, fraction, to): going from 10 to 20 at 0.25 gives
        // round(2.5) = 3, so the result is 13, with halves rounded up.
        return Math.round(fraction * (to - from)) + from;
    }
}
