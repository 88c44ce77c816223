/*
 * Binds six constants to drawable resource ids read through getIconRes, and OTHER is the last
 * constant. The $ENTRIES list is built once from values() and returned by getEntries.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapIcon {

    CH(R.drawable.map_icon_ch),
    AT(R.drawable.map_icon_at),
    DE(R.drawable.map_icon_de),
    FR(R.drawable.map_icon_fr),
    IT(R.drawable.map_icon_it),
    OTHER(R.drawable.map_icon_other);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int iconRes;

    MapIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
