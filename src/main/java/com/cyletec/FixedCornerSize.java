/*
 * Corner size given as a fixed Dp value; toPx ignores the shape-size argument and converts only
 * this value with the supplied Density.
 */
package com.cyletec;

public final class FixedCornerSize
implements CornerSizeSpec {
    public final float size;

    public FixedCornerSize(float f) {
        this.size = f;
    }

    public final boolean equals(Object object) {
        boolean bl = true;
        if (this == object) {
            return bl;
        }
        // Only another FixedCornerSize can be equal, and its size is compared with Dp.equalDp
        // rather than ==.
        if (object instanceof FixedCornerSize && Dp.equalDp(this.size, ((FixedCornerSize)object).size)) {
            return bl;
        }
        return false;
    }

    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final float toPx(long l, Density density) {
        return density.toPx(this.size);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CornerSize(size = ");
        stringBuilder.append(this.size);
        stringBuilder.append("");
        return stringBuilder.toString();
    }
}
