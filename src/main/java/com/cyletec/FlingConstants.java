/*
 * Holds fling constants: the platform scroll friction and a decay ratio computed from logarithms.
 */
package com.cyletec;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
    /**
     * ln(0.78)/ln(0.9) is about 2.358, so FLING_DECAY_OFFSET below is about 1.358.
     */
    public static final double FLING_DECAY_RATIO = Math.log(0.78d) / Math.log(0.9d);
    public static final double FLING_DECAY_OFFSET = FLING_DECAY_RATIO - 1.0d;
}
