/*
 * Value object pairing a BrushShaderValue with an alpha. Through LocationFix2 it reports the brush
 * as its position, alpha as its speed and UNSPECIFIED as its timestamp, with value equality over
 * both fields.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class BrushStyle implements LocationFix2 {

    public final BrushShaderValue brush;
    public final float alpha;

    public BrushStyle(BrushShaderValue brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
    }

    @Override
    public long getTimestamp() {
        int intVal = ColorConstants.initMarker;
        // Returns UNSPECIFIED whatever the brush or alpha.
        return ColorConstants.UNSPECIFIED;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BrushStyle)) return false;
        BrushStyle other = (BrushStyle) obj;
        // Null-safe equality on the brush.
        if (!Intrinsics.areEqual(this.brush, other.brush)) return false;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.alpha, other.alpha) == 0;
    }

    @Override
    public int hashCode() {
        int hash = this.brush.hashCode();
        // Standard 31-multiplier combination of the two field hashes.
        return hash * 31 + Float.hashCode(this.alpha);
    }

    @Override
    public float getSpeed() {
        return alpha;
    }

    @Override
    public FocusUtils getPosition() {
        return this.brush;
    }

    @Override
    public String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("BrushStyle(value=").append(this.brush).append(", alpha="), this.alpha, ')');
    }
}
