/*
 * Gives fixed drawing parameters through one shared INSTANCE: left-to-right layout, a DensityImpl
 * built from 1.0f and 1.0f, and a constant packed size.
 */
package com.cyletec;

public final class DefaultDensity implements DrawParams {
    public static final DefaultDensity INSTANCE = new DefaultDensity();
    public static final LayoutDirection LAYOUT_DIRECTION;
    public static final DensityImpl DEFAULT_DENSITY;

    /**
     * Returns the same density object on every call, created once when the class is loaded.
     */
    @Override
    public final Density getDensity() {
        return DEFAULT_DENSITY;
    }

    @Override
    public final long getPackedInfiniteSize() {
        return 9205357640488583168L;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return LAYOUT_DIRECTION;
    }

    static {
        LAYOUT_DIRECTION = LayoutDirection.Ltr;
        DEFAULT_DENSITY = new DensityImpl(1.0f, 1.0f);
    }
}
