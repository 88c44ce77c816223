/*
 * Groups four public, non-final static int values under card view background and shadow color
 * names.
 */
package com.cyletec;

public abstract class CardViewColors {
    public static int cardview_dark_background = 2131099730;
    public static int cardview_light_background = 2131099731;
    public static int cardview_shadow_end_color = 2131099732;
    public static int cardview_shadow_start_color = 2131099733;
}
