/*
 * Holds the default icon size and spacing, both fixed at 24 when the class loads.
 */
package com.cyletec;

public abstract class Dimensions {
    public static final float defaultIconSize;
    public static final float defaultSpacing;

    static {
        ColorRole colorRole = ColorRole.Background;
        defaultIconSize = 24.0F;
        defaultSpacing = 24.0F;
    }
}
