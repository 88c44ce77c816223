/*
 * Holds integer identifiers for drawables as public static fields grouped by name prefix; the
 * values rise in declaration order, and because the fields are neither final nor constant
 * expressions, readers get whatever value is current when they read them, not a value inlined at
 * compile time.
 */
package com.cyletec;

/**
 * Abstract, so it cannot be instantiated itself; every member is static, so callers only read the
 * fields through the class name.
 */
public abstract class DrawableIds {
    /**
     * The first seven values form a consecutive pair and a run of five: 2131232752 to 2131232753,
     * then 2131232823 to 2131232827.
     */
    public static int avd_hide_password = 2131232752;
    public static int avd_show_password = 2131232753;
    public static int design_fab_background = 2131232823;
    public static int design_ic_visibility = 2131232824;
    public static int design_ic_visibility_off = 2131232825;
    public static int design_password_eye = 2131232826;
    public static int design_snackbar_background = 2131232827;
    /**
     * The ic_ group is ascending but sparse: gaps such as 2131232981 to 2131233034 mean
     * neighbouring fields here do not hold adjacent values.
     */
    public static int ic_arrow_back_black_24 = 2131232981;
    public static int ic_clear_black_24 = 2131233034;
    public static int ic_clock_black_24dp = 2131233036;
    public static int ic_expand_less_22px = 2131233073;
    public static int ic_expand_more_22px = 2131233074;
    public static int ic_keyboard_black_24dp = 2131233198;
    public static int ic_m3_chip_check = 2131233219;
    public static int ic_m3_chip_checked_circle = 2131233220;
    public static int ic_m3_chip_close = 2131233221;
    public static int ic_mtrl_arrow_circle = 2131233308;
    public static int ic_mtrl_checked_circle = 2131233309;
    public static int ic_mtrl_chip_checked_black = 2131233310;
    public static int ic_mtrl_chip_checked_circle = 2131233311;
    public static int ic_mtrl_chip_close_circle = 2131233312;
    public static int ic_search_black_24 = 2131233394;
    /**
     * From here the values form unbroken runs, starting with 2131235217 through 2131235228 for the
     * m3 entries.
     */
    public static int m3_avd_hide_password = 2131235217;
    public static int m3_avd_show_password = 2131235218;
    public static int m3_bottom_sheet_drag_handle = 2131235219;
    public static int m3_password_eye = 2131235220;
    public static int m3_popupmenu_background_overlay = 2131235221;
    public static int m3_radiobutton_ripple = 2131235222;
    public static int m3_selection_control_ripple = 2131235223;
    public static int m3_split_button_chevron_avd = 2131235224;
    public static int m3_tabs_background = 2131235225;
    public static int m3_tabs_line_indicator = 2131235226;
    public static int m3_tabs_rounded_line_indicator = 2131235227;
    public static int m3_tabs_transparent_background = 2131235228;
    /**
     * A second unbroken run, one value per field, starts at 2131235254 and ends at 2131235301 with
     * navigation_empty_icon.
     */
    public static int material_cursor_drawable = 2131235254;
    public static int material_ic_calendar_black_24dp = 2131235255;
    public static int material_ic_clear_black_24dp = 2131235256;
    public static int material_ic_edit_black_24dp = 2131235257;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131235258;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131235259;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131235260;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131235261;
    public static int material_ic_menu_arrow_down_black_24dp = 2131235262;
    public static int material_ic_menu_arrow_up_black_24dp = 2131235263;
    public static int mtrl_bottomsheet_drag_handle = 2131235264;
    /**
     * The checkbox entries split into button and button_icon names, with one field per state
     * transition, for example checked to unchecked and indeterminate to checked.
     */
    public static int mtrl_checkbox_button = 2131235265;
    public static int mtrl_checkbox_button_checked_unchecked = 2131235266;
    public static int mtrl_checkbox_button_icon = 2131235267;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131235268;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131235269;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131235270;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131235271;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131235272;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131235273;
    public static int mtrl_checkbox_button_unchecked_checked = 2131235274;
    /**
     * The dialog, dropdown, arrow, icon and popup entries from 2131235275 to 2131235287 sit
     * between the checkbox and switch groups without gaps.
     */
    public static int mtrl_dialog_background = 2131235275;
    public static int mtrl_dropdown_arrow = 2131235276;
    public static int mtrl_ic_arrow_drop_down = 2131235277;
    public static int mtrl_ic_arrow_drop_up = 2131235278;
    public static int mtrl_ic_cancel = 2131235279;
    public static int mtrl_ic_check_mark = 2131235280;
    public static int mtrl_ic_checkbox_checked = 2131235281;
    public static int mtrl_ic_checkbox_unchecked = 2131235282;
    public static int mtrl_ic_error = 2131235283;
    public static int mtrl_ic_indeterminate = 2131235284;
    public static int mtrl_navigation_bar_item_background = 2131235285;
    public static int mtrl_popupmenu_background = 2131235286;
    public static int mtrl_popupmenu_background_overlay = 2131235287;
    /**
     * The switch thumb fields cover static states, pressed states and state transitions, occupying
     * 2131235288 through 2131235297; the track and its decoration follow at 2131235298 and
     * 2131235299.
     */
    public static int mtrl_switch_thumb = 2131235288;
    public static int mtrl_switch_thumb_checked = 2131235289;
    public static int mtrl_switch_thumb_checked_pressed = 2131235290;
    public static int mtrl_switch_thumb_checked_unchecked = 2131235291;
    public static int mtrl_switch_thumb_pressed = 2131235292;
    public static int mtrl_switch_thumb_pressed_checked = 2131235293;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131235294;
    public static int mtrl_switch_thumb_unchecked = 2131235295;
    public static int mtrl_switch_thumb_unchecked_checked = 2131235296;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131235297;
    public static int mtrl_switch_track = 2131235298;
    public static int mtrl_switch_track_decoration = 2131235299;
    public static int mtrl_tabs_default_indicator = 2131235300;
    public static int navigation_empty_icon = 2131235301;
}
