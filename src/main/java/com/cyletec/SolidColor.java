/*
 * A single color held as a long value, applied to a paint wrapper at a given opacity, with
 * equality and text form based on that color.
 */
package com.cyletec;

import android.graphics.Shader;

public final class SolidColor extends FocusUtils {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }

    @Override
    public final void applyTo(float alpha, long size, PaintWrapper paint) {
        // The paint's own alpha is reset to 1, and the opacity is folded into the color instead. k
        // is 0 only when alpha is exactly 1.0, leaving the color unchanged. Otherwise, for example
        // with alpha 0.5 on a color whose alpha is 1.0, copyWithAlpha receives 0.5.
        paint.setAlpha(1.0f);
        long k = (alpha > 1.0f ? 1 : (alpha == 1.0f ? 0 : -1));
        long color = this.value;
        if (k != 0) {
            color = ColorLongs.copyWithAlpha(ColorLongs.alpha(color) * alpha, color);
        }
        paint.setColor(color);
        // Clears any shader left on the paint, so only the color is applied.
        if ((Shader) paint.shader != null) {
            paint.setShader(null);
        }
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SolidColor)) {
                return false;
            }
            long other = ((SolidColor) obj).value;
            if (!ColorLongs.equal(this.value, other)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int i = ColorLongs.STABLE;
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return "SolidColor(value=" + ((Object) ColorLongs.describe(this.value)) + ')';
    }
}
