/*
 * Holds shared paint styles and a local value whose default comes from DefaultValueProvider(5).
 */
package com.cyletec;

/**
 * Contains default paint styles and the local value that provides them.
 */
public abstract class PaintDefaults {
    public static final LocalValue defaultLocal;
    public static final PaintStyle filledBorder;
    public static final PaintStyle unfilledBorder;

    static {
        DefaultValueProvider provider = new DefaultValueProvider(5);
        defaultLocal = new LocalValue(provider);
        long color;
        // Both shared styles use the unspecified color and differ only in the filled flag.
        filledBorder = new PaintStyle(true, color = ColorValues.UNSPECIFIED);
        unfilledBorder = new PaintStyle(false, color);
    }

    /**
     * Bit 0 of flags picks filled, so flags 3 gives filled and flags 2 gives unfilled. When the
     * equality checks pass, one of the two shared instances is returned instead of a new style.
     */
    public static PaintStyle ofFlags(int flags) {
        boolean filled = true;
        if ((flags & 1) == 0) {
            filled = false;
        }
        long color = ColorValues.UNSPECIFIED;

        // Unspecified values reuse the shared instances.
        if (DimensionValues.equalDimensions(Float.NaN, Float.NaN) && ColorValues.equalColors(color, color)) {
            if (filled) {
                return filledBorder;
            }
            return unfilledBorder;
        }
        return new PaintStyle(filled, color);
    }
}
