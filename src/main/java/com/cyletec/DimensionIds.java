/*
 * Holds a flat table of named int values and nothing else: the class is abstract, declares no
 * methods and only static fields. Callers read a field by name and pass the number on, and nothing
 * here checks or looks values up. The names fall into four prefix groups (compat, mapbox,
 * maplibre, notification), and within each group the values rise by one per field in the order
 * listed.
 */
package com.cyletec;

public abstract class DimensionIds {
    /**
     * Every field is static but not final, so the value is read at run time rather than copied
     * into callers, and an assignment anywhere would change it for every reader.
     */
    public static int compat_button_inset_horizontal_material = 2131165279;
    public static int compat_button_inset_vertical_material = 2131165280;
    public static int compat_button_padding_horizontal_material = 2131165281;
    public static int compat_button_padding_vertical_material = 2131165282;
    public static int compat_control_corner_material = 2131165283;
    public static int compat_notification_large_icon_max_height = 2131165284;
    public static int compat_notification_large_icon_max_width = 2131165285;
    /**
     * The mapbox group starts a run of consecutive values that continues without a gap into the
     * maplibre fields below, 2131166009 through 2131166029.
     */
    public static int mapbox_defaultMultiTapMovementThreshold = 2131166009;
    public static int mapbox_defaultScaleSpanSinceStartThreshold = 2131166010;
    public static int mapbox_defaultShovePixelThreshold = 2131166011;
    public static int mapbox_internalMinSpan23 = 2131166012;
    public static int mapbox_internalMinSpan24 = 2131166013;
    public static int maplibre_angular_velocity_multiplier = 2131166014;
    public static int maplibre_density_constant = 2131166015;
    public static int maplibre_eight_dp = 2131166016;
    public static int maplibre_four_dp = 2131166017;
    public static int maplibre_infowindow_margin = 2131166018;
    public static int maplibre_infowindow_tipview_width = 2131166019;
    public static int maplibre_locationComponentTrackingInitialMoveThreshold = 2131166020;
    public static int maplibre_locationComponentTrackingMultiFingerMoveThreshold = 2131166021;
    public static int maplibre_minimum_angled_scale_speed = 2131166022;
    public static int maplibre_minimum_angular_velocity = 2131166023;
    public static int maplibre_minimum_move_threshold = 2131166024;
    public static int maplibre_minimum_scale_span_when_rotating = 2131166025;
    public static int maplibre_minimum_scale_speed = 2131166026;
    public static int maplibre_minimum_scale_velocity = 2131166027;
    public static int maplibre_my_locationview_outer_circle = 2131166028;
    public static int maplibre_ninety_two_dp = 2131166029;
    /**
     * The notification run, 2131166267 to 2131166281, is consecutive too but not adjacent to the
     * runs above.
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
