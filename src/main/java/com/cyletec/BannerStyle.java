/*
 * Maps each banner kind to a border color, a drawable icon and a tint color, which the getters
 * return unchanged.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

public enum BannerStyle {
    ERROR(ColorResources.red, R.drawable.ic_circle_cross, android.R.color.white),
    WARNING(ColorResources.peach, R.drawable.ic_exclamation_point, android.R.color.black),
    SUCCESS(ColorResources.green, R.drawable.ic_circle_tick, android.R.color.white),
    INFORMATION(ColorResources.smoke, R.drawable.ic_circle_info, android.R.color.white);
    
    /**
     * Holds a ColorResources value, while icon is a drawable resource id and tint a platform color
     * resource id; of the four styles only WARNING uses black as its tint.
     */
    private final int borderColor;
    private final int icon;
    private final int tint;

    BannerStyle(int borderColor, int icon, int tint) {
        this.borderColor = borderColor;
        this.icon = icon;
        this.tint = tint;
    }

    public final int getBorderColor() {
        return this.borderColor;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTint() {
        return this.tint;
    }
}
