/*
 * Immutable rounded rectangle with four edges and four packed corner radii. equals compares edges
 * with Float.compare and corners through AdLogger.radiusEquals, and hashCode folds all eight
 * fields using multiplier 31. toString prints a single radius when all corners match and x equals
 * y, both parts when the corners match but the axes differ, and each corner otherwise.
 * createRoundRect builds a rectangle whose four corners share one radius, and isUniform tests for
 * exactly that case by comparing raw bits.
 */
package com.cyletec;

import androidx.annotation.NonNull;

/**
 * A rounded rectangle. The corner radii are allowed to be different on each corner and each corner's
 * radius is in turn allowed to be different on the horizontal and vertical axes.
 * Each radius packs its x value in the upper 32 bits and its y value in the lower 32 bits.
 */
public final class RoundedRectangle {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    static {
        RoundedRectangle.createRoundRect(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    public RoundedRectangle(
            float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius
    ) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    /**
     * The height of this rounded rectangle
     */
    public float getHeight() {
        // Negative if bottom is above top; the constructor enforces no ordering of the edges.
        return bottom - top;
    }

    /**
     * The width of this rounded rectangle
     */
    public float getWidth() {
        return right - left;
    }

    @Override
    public boolean equals(final Object another) {
        if (this == another) return true;
        if (!(another instanceof RoundedRectangle)) return false;
        final RoundedRectangle that = (RoundedRectangle) another;
        // Float.compare treats NaN as equal to NaN and tells 0.0f and -0.0f apart, unlike ==.
        if (Float.compare(this.left, that.left) != 0) return false;
        if (Float.compare(this.top, that.top) != 0) return false;
        if (Float.compare(this.right, that.right) != 0) return false;
        if (Float.compare(this.bottom, that.bottom) != 0) return false;

        if (!AdLogger.radiusEquals(this.topLeftRadius, that.topLeftRadius)) return false;
        if (!AdLogger.radiusEquals(this.topRightRadius, that.topRightRadius)) return false;
        if (!AdLogger.radiusEquals(this.bottomRightRadius, that.bottomRightRadius)) return false;
        return AdLogger.radiusEquals(this.bottomLeftRadius, that.bottomLeftRadius);
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.left) * 31;
        result = ParcelListReader.hashCombine(result, this.top, 31);
        result = ParcelListReader.hashCombine(result, this.right, 31);
        result = ParcelListReader.hashCombine(result, this.bottom, 31);

        result = TextUtils2.hashLong(result, this.topLeftRadius, 31);
        result = TextUtils2.hashLong(result, this.topRightRadius, 31);
        result = TextUtils2.hashLong(result, this.bottomRightRadius, 31);
        // The last radius is added without a further multiplication by 31.
        return Long.hashCode(this.bottomLeftRadius) + result;
    }

    @NonNull
    @Override
    public String toString() {
        final String offset = FloatFormatter.format(this.left) + ", " +
                FloatFormatter.format(this.top) + ", " +
                FloatFormatter.format(this.right) + ", " +
                FloatFormatter.format(this.bottom);

        // The radiusEquals checks are chained, so when they pass every corner equals topLeft and
        // topLeft alone can be printed.
        if (AdLogger.radiusEquals(this.topLeftRadius, this.topRightRadius) &&
                AdLogger.radiusEquals(this.topRightRadius, this.bottomRightRadius) &&
                AdLogger.radiusEquals(this.bottomRightRadius, this.bottomLeftRadius)
        ) {
            // Example: x=2.0f (bits 0x40000000) and y=3.0f (bits 0x40400000) pack to
            // 0x4000000040400000L; the shift recovers x's bits and the mask recovers y's.
            final int radiusXBits = (int) (this.topLeftRadius >> 32);
            final int radiusYBits = (int) (this.topLeftRadius & 0xffffffffL);
            // Compared as floats, so 0.0f and -0.0f count as equal here, while a NaN part never
            // matches.
            if (Float.intBitsToFloat(radiusXBits) == Float.intBitsToFloat(radiusYBits)) {
                return StringUtils.builderOf("RoundRect(rect=", offset, ", radius=")
                        .append(FloatFormatter.format(Float.intBitsToFloat(radiusXBits)))
                        .append(')')
                        .toString();
            }
            // The x and y values are appended with empty separators between them.
            return StringUtils.builderOf("RoundRect(rect=", offset, "")
                    .append(FloatFormatter.format(Float.intBitsToFloat(radiusXBits)))
                    .append("")
                    .append(FloatFormatter.format(Float.intBitsToFloat(radiusYBits)))
                    .append(')')
                    .toString();
        }
        return StringUtils.builderOf("RoundRect(rect=", offset, ", topLeft=")
                .append(AdLogger.radiusToString(this.topLeftRadius))
                .append(", topRight=")
                .append(AdLogger.radiusToString(this.topRightRadius))
                .append(", bottomRight=")
                .append(AdLogger.radiusToString(this.bottomRightRadius))
                .append(", bottomLeft=")
                .append(AdLogger.radiusToString(this.bottomLeftRadius))
                .append(')')
                .toString();
    }

   // true when all four corners share the same radius with equal x and y parts
   public static final boolean isUniform(RoundedRectangle rect) {
      // Compares raw bits: the x and y halves must be identical and all four packed longs must
      // equal the top-left one. Because it is bitwise, 0.0f and -0.0f count as different.
      long topLeft = rect.topLeftRadius;
      return topLeft >>> 32 == (4294967295L & topLeft) && topLeft == rect.topRightRadius && topLeft == rect.bottomRightRadius && topLeft == rect.bottomLeftRadius;
   }

   public static final RoundedRectangle createRoundRect(float left, float top, float right, float bottom, long radius) {
      // Splits the packed radius into its x and y floats and repacks them below; the result is
      // shared by all four corners.
      float radiusX = Float.intBitsToFloat((int)(radius >> 32));
      float radiusY = Float.intBitsToFloat((int)(4294967295L & radius));
      // The mask 4294967295L (0xFFFFFFFF) is needed because a negative int sign-extends when cast
      // to long. For y = -1.0f, (long) 0xBF800000 becomes 0xFFFFFFFFBF800000, which without the
      // mask would overwrite x's high bits.
      long packed = (long)Float.floatToRawIntBits(radiusX) << 32 | 4294967295L & (long)Float.floatToRawIntBits(radiusY);
      return new RoundedRectangle(left, top, right, bottom, packed, packed, packed, packed);
   }
}
