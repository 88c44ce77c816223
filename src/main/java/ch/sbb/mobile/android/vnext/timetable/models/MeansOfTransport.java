/*
 * Transport filter choices, each holding a title string resource, a filter string and an icon
 * drawable resource. The TRAIN_ sub-types use the two-argument constructor and get icon 0. get
 * looks up a constant by ordinal.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import ch.sbb.mobile.android.vnext.sbbresources.R;

public enum MeansOfTransport {

    TRAIN(R.string.search_filter_zug, "ZUG", R.drawable.sbb_oev_b_t02),

    TRAIN_ICE(R.string.search_filter_zug_ice_tgv_rj, "BAHN_ICE_TGV_RJ"),
    TRAIN_EC(R.string.search_filter_zug_ec_ic, "BAHN_EC_IC"),
    TRAIN_IR(R.string.search_filter_zug_ir, "BAHN_IR"),
    TRAIN_RE(R.string.search_filter_zug_re, "BAHN_RE_D"),
    TRAIN_S(R.string.search_filter_zug_s_sn_r, "BAHN_S_SN_R"),
    TRAIN_EXT(R.string.search_filter_zug_autoreise_extrazug, "BAHN_ARZ_EXT"),

    BUS(R.string.search_filter_bus, "BUS", R.drawable.sbb_oev_b_t06),
    SHIP(R.string.search_filter_schiff, "SCHIFF", R.drawable.sbb_oev_b_t12),
    CABLEWAY(R.string.search_filter_seilbahn, "SEILBAHN", R.drawable.sbb_oev_b_t23),
    TRAMWAY(R.string.search_filter_tram_meto, "TRAM_METRO", R.drawable.sbb_oev_b_t04);

    /**
     * values() returns a new copy on every call, so it is cached once here for get.
     */
    private final static MeansOfTransport[] VALUES = values();

    private final String mFilter;
    private final int mTitle;
    private final int mIcon;

    MeansOfTransport(int title, String filter) {
        this(title, filter, 0);
    }

    MeansOfTransport(int title, String filter, int icon) {
        mTitle = title;
        mFilter = filter;
        mIcon = icon;
    }

    public static MeansOfTransport get(int index) {
        // Any out-of-range index, negative ones included, returns null. With eleven constants,
        // get(0) is TRAIN and get(11) is null, so reordering constants changes the mapping.
        return (index > -1 && index < VALUES.length) ? VALUES[index] : null;
    }

    public String getFilter() {
        return mFilter;
    }

    public int getIcon() {
        return mIcon;
    }

    public int getTitle() {
        return mTitle;
    }

}
