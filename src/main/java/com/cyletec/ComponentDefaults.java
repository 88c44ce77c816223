/*
 * Holds shared style constants for one component: container and variant color roles, disabled
 * alpha, elevation and border width, all assigned once when the class loads.
 */
package com.cyletec;

public abstract class ComponentDefaults {

    public static final ColorRole containerColor = ColorRole.SurfaceContainerHighest;
    public static final ColorRole variantColor;
    public static final float disabledAlpha;
    public static final float elevation;
    public static final float borderWidth;

    static {
        CornerStyle cornerStyle = CornerStyle.CornerMedium;
        variantColor = ColorRole.SurfaceVariant;
        disabledAlpha = 0.38f;
        elevation = 6.0f;
        borderWidth = 1.0f;
    }
}
