/*
 * Holds a flat table of named int constants for fades, slides, checkbox and radio transitions,
 * sheet and snackbar motions, progress bars and interpolators; nothing here runs code. Callers
 * read a value by field name, for example AnimatorResources.abc_fade_in. The fields are static but
 * not final, so they are not compile-time constants: they are read at run time, and any caller
 * could reassign one.
 */
package com.cyletec;

/**
 * Declared abstract with no abstract members, so it cannot be instantiated and only serves as a
 * namespace for its static fields.
 */
public abstract class AnimatorResources {

    /**
     * Values rise by one per line from here: abc_tooltip_exit, eleven fields further down, is
     * 2130771968 + 11 = 2130771979.
     */
    public static int abc_fade_in = 2130771968;
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;
    /**
     * The checkbox entries continue the same sequence right after the tooltip pair, running from
     * 2130771980 through 2130771985.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771980;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771981;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130771982;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771983;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771984;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771985;
    /**
     * The radio entries are four to_off fields followed by four to_on fields, with consecutive
     * values from 2130771986 to 2130771993.
     */
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771986;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771987;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771988;
    public static int btn_radio_to_off_sbb_ring_outer_path_animation = 2130771989;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771990;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771991;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771992;
    public static int btn_radio_to_on_sbb_ring_outer_path_animation = 2130771993;
    public static int card_wobble_animation = 2130771994;
    public static int design_bottom_sheet_slide_in = 2130771995;
    public static int design_bottom_sheet_slide_out = 2130771996;
    public static int design_snackbar_in = 2130771997;
    public static int design_snackbar_out = 2130771998;
    public static int dtpl_fragment_close_exit = 2130771999;
    public static int dtpl_fragment_fast_out_extra_slow_in = 2130772000;
    public static int dtpl_fragment_open_enter = 2130772001;
    public static int dtpl_slide_down = 2130772002;
    public static int dtpl_slide_left_in = 2130772003;
    public static int dtpl_slide_left_out = 2130772004;
    public static int dtpl_slide_right_in = 2130772005;
    public static int dtpl_slide_right_out = 2130772006;
    public static int dtpl_slide_up = 2130772007;
    public static int fragment_fast_out_extra_slow_in = 2130772008;
    /**
     * Four interpolator entries for two indeterminate lines, each with a head and a tail, hold the
     * consecutive values 2130772009 to 2130772012.
     */
    public static int linear_indeterminate_line1_head_interpolator = 2130772009;
    public static int linear_indeterminate_line1_tail_interpolator = 2130772010;
    public static int linear_indeterminate_line2_head_interpolator = 2130772011;
    public static int linear_indeterminate_line2_tail_interpolator = 2130772012;
    public static int m3_bottom_sheet_slide_in = 2130772013;
    public static int m3_bottom_sheet_slide_out = 2130772014;
    public static int m3_motion_fade_enter = 2130772015;
    public static int m3_motion_fade_exit = 2130772016;
    public static int m3_side_sheet_enter_from_left = 2130772017;
    public static int m3_side_sheet_enter_from_right = 2130772018;
    public static int m3_side_sheet_exit_to_left = 2130772019;
    public static int m3_side_sheet_exit_to_right = 2130772020;
    public static int mtrl_bottom_sheet_slide_in = 2130772021;
    public static int mtrl_bottom_sheet_slide_out = 2130772022;
    public static int mtrl_card_lowers_interpolator = 2130772023;
    /**
     * The six progress entries end at 2130772029. The next field jumps to 2130772033, so the three
     * values in between have no field in this table.
     */
    public static int progress_indeterminate_horizontal_rect1 = 2130772024;
    public static int progress_indeterminate_horizontal_rect1_scalex = 2130772025;
    public static int progress_indeterminate_horizontal_rect1_translatex = 2130772026;
    public static int progress_indeterminate_horizontal_rect2 = 2130772027;
    public static int progress_indeterminate_horizontal_rect2_scalex = 2130772028;
    public static int progress_indeterminate_horizontal_rect2_translatex = 2130772029;
    public static int slide_in_right = 2130772033;
    public static int slide_out_left = 2130772034;
    /**
     * This is a second gap: slide_out_left is 2130772034 and tf2_enter starts at 2130772038, which
     * leaves three values without a field.
     */
    public static int tf2_enter = 2130772038;
    public static int tf2_exit = 2130772039;
    public static int tf2_hold = 2130772040;
    /**
     * The last two fields close the table at 2130772042, the highest value it holds.
     */
    public static int ucrop_loader_circle_path = 2130772041;
    public static int ucrop_loader_circle_scale = 2130772042;
}
