/*
 * An immutable float rectangle with value equality. Two boxes are equal only when all four edges
 * compare equal, and hashCode folds the same four values.
 */
package com.cyletec;

public final class ViewBox {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ViewBox(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewBox)) {
            return false;
        }
        final ViewBox viewBox = (ViewBox) obj;
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches Float.hashCode.
        if (Float.compare(left, viewBox.left) != 0) {
            return false;
        }
        if (Float.compare(top, viewBox.top) != 0) {
            return false;
        }
        if (Float.compare(right, viewBox.right) != 0) {
            return false;
        }
        return Float.compare(bottom, viewBox.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        final float left = this.left;
        // Folds left, top and right through hashCombine with factor 31, then adds bottom's hash,
        // covering the same fields that equals compares.
        return Float.hashCode(bottom) +
                PrimitiveHelpers.hashCombine(
                        PrimitiveHelpers.hashCombine(Float.hashCode(left) * 31, this.top, 31),
                        this.right, 31);
    }

    @Override
    public final String toString() {
        return "ViewBox(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
