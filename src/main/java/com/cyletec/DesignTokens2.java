/*
 * Holds shared style constants, an outline-variant color role and a stroke width of 1.0F, set once
 * in the static initializer.
 */
package com.cyletec;

public abstract class DesignTokens2 {
    public static final ColorRole outlineVariantColor;
    public static final float defaultStrokeWidth;

    static {
        ColorRole colorRole = ColorRole.OutlineVariant;
        outlineVariantColor = colorRole;
        defaultStrokeWidth = 1.0F;
    }
}
