/*
 * Holds one int per named dimension for compat buttons and notification layouts. The fields are
 * static but not final, so they aren't compile-time constants: readers see the current value, and
 * any code can reassign it.
 */
package com.cyletec;

public abstract class Dimens {
    /**
     * Values in the compat_ group run consecutively from here, one step per field in declaration
     * order.
     */
    public static int compat_button_inset_horizontal_material = 2131165279;

    public static int compat_button_inset_vertical_material = 2131165280;

    public static int compat_button_padding_horizontal_material = 2131165281;

    public static int compat_button_padding_vertical_material = 2131165282;

    public static int compat_control_corner_material = 2131165283;

    public static int compat_notification_large_icon_max_height = 2131165284;

    public static int compat_notification_large_icon_max_width = 2131165285;

    /**
     * A second consecutive run starts here for the notification_ fields; the gap after the first
     * run isn't filled in this class.
     */
    public static int notification_action_icon_size = 2131166267;

    public static int notification_action_text_size = 2131166268;

    public static int notification_big_circle_margin = 2131166269;

    public static int notification_content_margin_start = 2131166270;

    public static int notification_large_icon_height = 2131166271;

    public static int notification_large_icon_width = 2131166272;

    public static int notification_main_column_padding_top = 2131166273;

    public static int notification_media_narrow_margin = 2131166274;

    public static int notification_right_icon_size = 2131166275;

    public static int notification_right_side_padding_top = 2131166276;

    public static int notification_small_icon_background_padding = 2131166277;

    public static int notification_small_icon_size_as_large = 2131166278;

    public static int notification_subtext_size = 2131166279;

    public static int notification_top_pad = 2131166280;

    public static int notification_top_pad_large_text = 2131166281;
}
