/*
 * Immutable value holding gradient colors, offsets, optional stops and a layout observer, with
 * equality and hashing over all of them.
 */
package com.cyletec;

import java.util.Arrays;

public final class GradientSpec {

    public final long startColor;

    public final long endColor;

    public final long startOffset;

    public final long endOffset;

    public final long centerColor;

    public final float[] stops;

    public final LayoutRectObserver rectObserver;

    public GradientSpec(long j, long j2, long j3, long j4, long j5, float[] fArr, LayoutRectObserver layoutRectObserver) {
        this.startColor = j;
        this.endColor = j2;
        this.startOffset = j3;
        this.endOffset = j4;
        this.centerColor = j5;
        this.stops = fArr;
        this.rectObserver = layoutRectObserver;
    }

    /**
     * Colors compare with ==, the two offsets through md4.a, stops by content with null equal only
     * to null, and rectObserver by identity. The exact-class check rejects every other type.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GradientSpec.class == obj.getClass()) {
            GradientSpec gradientSpec = (GradientSpec) obj;
            if (this.startColor == gradientSpec.startColor && this.endColor == gradientSpec.endColor && this.centerColor == gradientSpec.centerColor && md4.a(this.startOffset, gradientSpec.startOffset) && md4.a(this.endOffset, gradientSpec.endOffset)) {
                float[] otherStops = gradientSpec.stops;
                float[] ownStops = this.stops;
                boolean stopsEqual;
                if (ownStops == null) {
                    stopsEqual = otherStops == null;
                } else if (otherStops != null) {
                    // compares the array contents
                    stopsEqual = Arrays.equals(ownStops, otherStops);
                } else {
                    stopsEqual = false;
                }
                if (stopsEqual) {
                    return this.rectObserver == gradientSpec.rectObserver;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the colors and offsets in with 31-based chaining, and null stops add 0.
        // rectObserver.hashCode() is called directly, so hashing needs a non-null observer.
        int hash = TextUtils2.hashLong(TextUtils2.hashLong(TextUtils2.hashLong(TextUtils2.hashLong(Long.hashCode(this.startColor) * 31, this.endColor, 31), this.centerColor, 31), this.startOffset, 31), this.endOffset, 31);
        float[] fArr = this.stops;
        return this.rectObserver.hashCode() + ((hash + (fArr != null ? Arrays.hashCode(fArr) : 0)) * 31);
    }
}
