/*
 * Integer resource ids for three font variants, held in mutable static fields.
 */
package com.cyletec;

public abstract class FontResources {
    public static int sbbweb = 2131296258;
    public static int sbbweb_bold = 2131296259;
    public static int sbbweb_light = 2131296260;
}
