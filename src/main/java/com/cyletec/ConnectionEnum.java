/*
 * Lists transport-type search filters, each with a title string resource id, an optional filter
 * name and an optional transport icon. Entries made with the mask value 4 go through the second
 * constructor, which passes null as the icon.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionEnum {
    /**
     * The plain train entry has an icon but no filter name.
     */
    TRAIN(StringResourceIds3.search_filter_zug, null, IconLibTransport.TRAIN_RIGHT),
    /**
     * The train sub-types pass mask 4, so each of them ends up with a null icon.
     */
    TRAIN_ICE(StringResourceIds3.search_filter_zug_ice_tgv_rj, "HIGH_SPEED_TRAIN", null, 4, null),
    TRAIN_EC(StringResourceIds3.search_filter_zug_ec_ic, "INTERCITY", null, 4, null),
    TRAIN_IR(StringResourceIds3.search_filter_zug_ir, "INTERREGIO", null, 4, null),
    TRAIN_RE(StringResourceIds3.search_filter_zug_re, "REGIO", null, 4, null),
    TRAIN_S(StringResourceIds3.search_filter_zug_s_sn_r, "URBAN_TRAIN", null, 4, null),
    TRAIN_EXT(StringResourceIds3.search_filter_zug_autoreise_extrazug, "SPECIAL_TRAIN", null, 4, null),
    BUS(StringResourceIds3.search_filter_bus, "BUS", IconLibTransport.BUS_RIGHT),
    SHIP(StringResourceIds3.search_filter_schiff, "SHIP", IconLibTransport.JETTY_RIGHT),
    CABLECAR(StringResourceIds3.search_filter_seilbahn, "CABLEWAY_GONDOLA_CHAIRLIFT_FUNICULAR", IconLibTransport.GONDOLA_LIFT_RIGHT),
    TRAM(StringResourceIds3.search_filter_tram_meto, "TRAMWAY", IconLibTransport.TRAM_RIGHT);
    
    private final String filterName;
    private final IconLibTransport icon;
    private final int titleId;
    /**
     * Built once from values() and returned unchanged by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ConnectionEnum(int i, String str, IconLibTransport iconLibTransport) {
        this.titleId = i;
        this.filterName = str;
        this.icon = iconLibTransport;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getFilterName() {
        return this.filterName;
    }

    public final IconLibTransport getIcon() {
        return this.icon;
    }

    public final int getTitleId() {
        return this.titleId;
    }

    // bit 4 of the mask means the icon argument was omitted
    ConnectionEnum(int i, String str, IconLibTransport iconLibTransport, int i2, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Only bit 4 of i2 is tested, and every other bit is ignored.
        this(i, str, (i2 & 4) != 0 ? null : iconLibTransport);
    }
}
