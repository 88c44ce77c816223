/*
 * Converts values linearly by one scale factor: b multiplies by it and a divides by it, so with
 * 1.5, b(16) gives 24 and a(24) gives 16 again. With a scale of 0, a follows float division and
 * returns an infinity or NaN.
 */
package com.cyletec;

public final class LinearFontScaleConverter implements FontScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float f) {
        this.fontScale = f;
    }

    @Override
    public final float a(float f) {
        return f / this.fontScale;
    }

    @Override
    public final float b(float f) {
        return f * this.fontScale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearFontScaleConverter)) {
            return false;
        }
        LinearFontScaleConverter linearFontScaleConverter = (LinearFontScaleConverter) obj;
        // Float.compare makes NaN scales equal to each other and keeps 0.0 and -0.0 apart, which
        // matches Float.hashCode.
        return Float.compare(this.fontScale, linearFontScaleConverter.fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    @Override
    public final String toString() {
        return StringUtil.appendClosing(new StringBuilder("LinearFontScaleConverter(fontScale="), this.fontScale, ')');
    }
}
