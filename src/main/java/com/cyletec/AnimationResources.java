/*
 * Holds integer ids for animation and interpolator resources as public static fields, one per
 * resource name, so code can refer to each resource by a field instead of a literal number. The
 * fields are not final, so they are not compile-time constants. They cannot serve as switch case
 * labels, and a reassignment anywhere would change the id every reader sees.
 */
package com.cyletec;

/**
 * Abstract with only static members, so it cannot be instantiated directly and every use goes
 * through the class name.
 */
public abstract class AnimationResources {
    public static int abc_fade_in = 0x7f010000;
    public static int abc_fade_out = 0x7f010001;
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static int abc_popup_enter = 0x7f010003;
    public static int abc_popup_exit = 0x7f010004;
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static int abc_slide_in_bottom = 0x7f010006;
    public static int abc_slide_in_top = 0x7f010007;
    public static int abc_slide_out_bottom = 0x7f010008;
    public static int abc_slide_out_top = 0x7f010009;
    public static int abc_tooltip_enter = 0x7f01000a;
    public static int abc_tooltip_exit = 0x7f01000b;
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000c;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000d;
    public static int btn_checkbox_to_checked_icon_null_animation = 0x7f01000e;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01000f;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010010;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010011;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010012;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010013;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010014;
    /**
     * Values rise in order but are not contiguous: 0x7f010015 is skipped between this field and
     * the one above. No id should be derived from a neighbour by adding an offset.
     */
    public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010016;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010017;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010018;
    /**
     * Another gap follows 0x7f010018, so this value sits three above the previous field rather
     * than one.
     */
    public static int design_bottom_sheet_slide_in = 0x7f01001b;
    public static int design_bottom_sheet_slide_out = 0x7f01001c;
    public static int design_snackbar_in = 0x7f01001d;
    public static int design_snackbar_out = 0x7f01001e;
    public static int fragment_fast_out_extra_slow_in = 0x7f010028;
    public static int linear_indeterminate_line1_head_interpolator = 0x7f010029;
    public static int linear_indeterminate_line1_tail_interpolator = 0x7f01002a;
    public static int linear_indeterminate_line2_head_interpolator = 0x7f01002b;
    public static int linear_indeterminate_line2_tail_interpolator = 0x7f01002c;
    public static int m3_bottom_sheet_slide_in = 0x7f01002d;
    public static int m3_bottom_sheet_slide_out = 0x7f01002e;
    public static int m3_motion_fade_enter = 0x7f01002f;
    public static int m3_motion_fade_exit = 0x7f010030;
    public static int m3_side_sheet_enter_from_left = 0x7f010031;
    public static int m3_side_sheet_enter_from_right = 0x7f010032;
    public static int m3_side_sheet_exit_to_left = 0x7f010033;
    public static int m3_side_sheet_exit_to_right = 0x7f010034;
    public static int mtrl_bottom_sheet_slide_in = 0x7f010035;
    public static int mtrl_bottom_sheet_slide_out = 0x7f010036;
    public static int mtrl_card_lowers_interpolator = 0x7f010037;
    /**
     * The jump here from 0x7f010037 to 0x7f010046 likewise means the list covers only some ids in
     * its range.
     */
    public static int tf2_enter = 0x7f010046;
    public static int tf2_exit = 0x7f010047;
    public static int tf2_hold = 0x7f010048;
    public static int ucrop_loader_circle_path = 0x7f010049;
    public static int ucrop_loader_circle_scale = 0x7f01004a;
}
