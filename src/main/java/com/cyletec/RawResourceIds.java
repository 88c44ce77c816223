/*
 * Integer identifiers for raw resources, one public static field per resource, numbered
 * consecutively. Each value must match the resource table it indexes. Changing one makes its name
 * resolve to a different resource or to none.
 */
package com.cyletec;

public abstract class RawResourceIds {
    /**
     * The fields are mutable statics, not constants, so readers see the current value instead of a
     * copy inlined at compile time.
     */
    public static int aboutlibraries = 2131886080;
    public static int basel_loop_geojson = 2131886081;
    public static int bern_loop_geojson = 2131886082;
    public static int bin_ranges = 2131886083;
    public static int ca_2035 = 2131886084;
    public static int ca_2040 = 2131886085;
    public static int ca_2042 = 2131886086;
    public static int default_webview_dialog = 2131886087;
    public static int doqjbfjpqinr = 2131886088;
    public static int dtpl_keep_bin_ranges = 2131886089;
    public static int firebase_common_keep = 2131886090;
    public static int firebase_crashlytics_keep = 2131886091;
    public static int laqgdoxkgvon = 2131886092;
    public static int msglygmwslkj = 2131886093;
    public static int ot_ui_params = 2131886094;
    public static int plz_20231018 = 2131886095;
    public static int satnjajjyqhi = 2131886096;
    public static int sbbgame = 2131886097;
    public static int xyihadmdaink = 2131886098;
    public static int zpnalycyrmcb = 2131886099;
    public static int zugjingle_cff = 2131886100;
    public static int zugjingle_ffs = 2131886101;
    public static int zugjingle_sbb = 2131886102;
    public static int zurich_loop_geojson = 2131886103;
}
