/*
 * Integer resource ids for dimensions used by fast scrolling and by item drag and swipe handling,
 * kept as public static fields that can be reassigned.
 */
package com.cyletec;

public abstract class DimenResources {
    public static int fastscroll_default_thickness = 2131165379;
    public static int fastscroll_margin = 2131165380;
    public static int fastscroll_minimum_range = 2131165381;
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165392;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131165393;
    public static int item_touch_helper_swipe_escape_velocity = 2131165394;
}
