/*
 * Scores a rectangle as a fixed fraction of its shorter side.
 */
package com.cyletec;

import android.graphics.RectF;

import java.util.Arrays;

public final class FractionOfMinSide implements RectScorer {
    public final float fraction;

    public FractionOfMinSide(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public final float score(RectF bounds) {
        // Example: a 200 by 100 rectangle with fraction 0.25 scores min(200, 100) * 0.25 = 25.
        return Math.min(bounds.width(), bounds.height()) * this.fraction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FractionOfMinSide)) {
            return false;
        }
        return this.fraction == ((FractionOfMinSide) obj).fraction;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.fraction)});
    }

    @Override
    public final String toString() {
        // Shows the fraction as a whole percentage, truncated by the int cast, so 0.125 gives 12
        // followed by %.
        return StringUtils.appendInt(new StringBuilder(), (int) (this.fraction * 100.0f), "%");
    }
}
