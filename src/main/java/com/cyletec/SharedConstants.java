/*
 * Groups a default shape key, four color keys and a default text style key as static constants,
 * with a single INSTANCE for callers that need an object reference.
 */
package com.cyletec;

public final class SharedConstants {
    public static final SharedConstants INSTANCE = new SharedConstants();
    public static final ShapeKey SHAPE = ShapeKey.DEFAULT;
    public static final ColorKey PRIMARY_COLOR = ColorKey.PRIMARY;
    public static final ColorKey SECONDARY_COLOR = ColorKey.SECONDARY;
    public static final ColorKey TERTIARY_COLOR = ColorKey.TERTIARY;
    public static final ColorKey QUATERNARY_COLOR = ColorKey.QUATERNARY;
    public static final TextStyleKey TEXT_STYLE = TextStyleKey.DEFAULT;
}
