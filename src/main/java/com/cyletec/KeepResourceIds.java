/*
 * Static integer identifiers for a set of named resources, one field per resource. The fields are
 * not final, so they can be reassigned at run time. Their values rise by one in declaration order,
 * except that no field holds 2131886094.
 */
package com.cyletec;

public abstract class KeepResourceIds
{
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
    public static int plz_20231018 = 2131886095;
    public static int satnjajjyqhi = 2131886096;
    public static int sbbgame = 2131886097;
    public static int xyihadmdaink = 2131886098;
    public static int zpnalycyrmcb = 2131886099;
}
