/*
 * Route categories, each with a lookup string, a background colour resource and an icon colour
 * resource. The five-argument constructor takes a mask, and when bit value 4 is set it replaces
 * the icon colour with white. getEntries exposes the Kotlin EnumEntries list built from values().
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ch.sbb.mobile.android.vnext.R;

public enum RouteStyle {
    NIGHT_ROUTE("night", android.R.color.black, R.color.lemon),
    EV("replacement", R.color.autumn, android.R.color.black),
    /**
     * Mask 4 means the 0 passed as icon colour is not used; SLOW and NORMAL get white icons.
     */
    SLOW("short-distance", R.color.blue, 0, 4, null),
    NORMAL("long-distance", R.color.red, 0, 4, null);
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int backgroundColor;
    private final int iconColor;
    /**
     * The string each style is looked up by, returned by getMapLibrePropertyValue.
     */
    private final String mapLibrePropertyValue;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    // Defaults the icon colour to white when bit 4 of the mask is set
    RouteStyle(String mapLibrePropertyValue, int backgroundColor, int iconColor, int i, DefaultConstructorMarker marker) {
        // Example: SLOW passes (blue, 0, 4); 4 & 4 is non-zero, so iconColor becomes
        // android.R.color.white.
        this(mapLibrePropertyValue, backgroundColor, (i & 4) != 0 ? android.R.color.white : iconColor);
    }

    RouteStyle(String mapLibrePropertyValue, int backgroundColor, int iconColor) {
        this.mapLibrePropertyValue = mapLibrePropertyValue;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final int getIconColor() {
        return this.iconColor;
    }

    public final String getMapLibrePropertyValue() {
        return this.mapLibrePropertyValue;
    }
}
