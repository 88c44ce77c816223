/*
 * Holds integer ids for layouts as public static fields, one per layout name, for code that refers
 * to layouts by id. The class is abstract and has only static members, so it is used through its
 * fields and is not instantiated directly. The fields are not final, so they are not compile-time
 * constants: they cannot serve as switch case labels, and any code can reassign them at runtime.
 * The values ascend strictly down the list, so no two fields share a value.
 */
package com.cyletec;

public abstract class LayoutIds {
    /**
     * The abc_ fields form an unbroken run of 28 consecutive values, from 2131558400 through
     * 2131558427.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * custom_dialog starts a new run after a gap of 17 values, and the design_ fields continue
     * that run without a break through 2131558460.
     */
    public static int custom_dialog = 2131558445;
    public static int design_bottom_navigation_item = 2131558446;
    public static int design_bottom_sheet_dialog = 2131558447;
    public static int design_layout_snackbar = 2131558448;
    public static int design_layout_snackbar_include = 2131558449;
    public static int design_layout_tab_icon = 2131558450;
    public static int design_layout_tab_text = 2131558451;
    public static int design_menu_item_action_area = 2131558452;
    public static int design_navigation_item = 2131558453;
    public static int design_navigation_item_header = 2131558454;
    public static int design_navigation_item_separator = 2131558455;
    public static int design_navigation_item_subheader = 2131558456;
    public static int design_navigation_menu = 2131558457;
    public static int design_navigation_menu_item = 2131558458;
    public static int design_text_input_end_icon = 2131558459;
    public static int design_text_input_start_icon = 2131558460;
    /**
     * The two ime_ fields are adjacent values, well above the design_ run.
     */
    public static int ime_base_split_test_activity = 2131558655;
    public static int ime_secondary_split_test_activity = 2131558656;
    /**
     * The m3_ fields run consecutively from 2131558855 to 2131558861, and the material_ fields
     * resume after a gap of three values.
     */
    public static int m3_alert_dialog = 2131558855;
    public static int m3_alert_dialog_actions = 2131558856;
    public static int m3_alert_dialog_title = 2131558857;
    public static int m3_auto_complete_simple_item = 2131558858;
    public static int m3_navigation_menu_divider = 2131558859;
    public static int m3_navigation_menu_subheader = 2131558860;
    public static int m3_side_sheet_dialog = 2131558861;
    /**
     * The material_ fields are 14 consecutive values, 2131558865 through 2131558878.
     */
    public static int material_chip_input_combo = 2131558865;
    public static int material_clock_display = 2131558866;
    public static int material_clock_display_divider = 2131558867;
    public static int material_clock_period_toggle = 2131558868;
    public static int material_clock_period_toggle_land = 2131558869;
    public static int material_clockface_textview = 2131558870;
    public static int material_clockface_view = 2131558871;
    public static int material_radial_view_group = 2131558872;
    public static int material_textinput_timepicker = 2131558873;
    public static int material_time_chip = 2131558874;
    public static int material_time_input = 2131558875;
    public static int material_timepicker = 2131558876;
    public static int material_timepicker_dialog = 2131558877;
    public static int material_timepicker_textinput_display = 2131558878;
    /**
     * The mtrl_ fields are 32 consecutive values, 2131558879 through 2131558910, directly
     * following the last material_ value.
     */
    public static int mtrl_alert_dialog = 2131558879;
    public static int mtrl_alert_dialog_actions = 2131558880;
    public static int mtrl_alert_dialog_title = 2131558881;
    public static int mtrl_alert_select_dialog_item = 2131558882;
    public static int mtrl_alert_select_dialog_multichoice = 2131558883;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558884;
    public static int mtrl_auto_complete_simple_item = 2131558885;
    public static int mtrl_calendar_day = 2131558886;
    public static int mtrl_calendar_day_of_week = 2131558887;
    public static int mtrl_calendar_days_of_week = 2131558888;
    public static int mtrl_calendar_horizontal = 2131558889;
    public static int mtrl_calendar_month = 2131558890;
    public static int mtrl_calendar_month_labeled = 2131558891;
    public static int mtrl_calendar_month_navigation = 2131558892;
    public static int mtrl_calendar_months = 2131558893;
    public static int mtrl_calendar_vertical = 2131558894;
    public static int mtrl_calendar_year = 2131558895;
    public static int mtrl_layout_snackbar = 2131558896;
    public static int mtrl_layout_snackbar_include = 2131558897;
    public static int mtrl_navigation_rail_item = 2131558898;
    public static int mtrl_picker_actions = 2131558899;
    public static int mtrl_picker_dialog = 2131558900;
    public static int mtrl_picker_fullscreen = 2131558901;
    public static int mtrl_picker_header_dialog = 2131558902;
    public static int mtrl_picker_header_fullscreen = 2131558903;
    public static int mtrl_picker_header_selection_text = 2131558904;
    public static int mtrl_picker_header_title_text = 2131558905;
    public static int mtrl_picker_header_toggle = 2131558906;
    public static int mtrl_picker_text_input_date = 2131558907;
    public static int mtrl_picker_text_input_date_range = 2131558908;
    public static int mtrl_search_bar = 2131558909;
    public static int mtrl_search_view = 2131558910;
    /**
     * The notification_ fields come in adjacent pairs separated by gaps, so their values are not
     * consecutive as a whole.
     */
    public static int notification_action = 2131558911;
    public static int notification_action_tombstone = 2131558912;
    public static int notification_template_custom_big = 2131558920;
    public static int notification_template_icon_group = 2131558921;
    public static int notification_template_part_chronometer = 2131558925;
    public static int notification_template_part_time = 2131558926;
    /**
     * The select_dialog_ fields are consecutive, and support_simple_spinner_dropdown_item skips
     * one value after them.
     */
    public static int select_dialog_item_material = 2131559001;
    public static int select_dialog_multichoice_material = 2131559002;
    public static int select_dialog_singlechoice_material = 2131559003;
    public static int support_simple_spinner_dropdown_item = 2131559005;
    /**
     * The tf2_ and ucrop_ fields together form one unbroken run of 17 values, 2131559017 through
     * 2131559033.
     */
    public static int tf2_fragment_edit_touchfahrplan = 2131559017;
    public static int tf2_fragment_onboarding = 2131559018;
    public static int tf2_fragment_touchfahrplan = 2131559019;
    public static int tf2_view_departure_tile = 2131559020;
    public static int tf2_view_destination_tile = 2131559021;
    public static int tf2_view_dynamic_tile = 2131559022;
    public static int tf2_view_handle = 2131559023;
    public static int tf2_view_location_tile = 2131559024;
    public static int tf2_view_plus_tile = 2131559025;
    public static int tf2_view_user_tile = 2131559026;
    public static int ucrop_activity_photobox = 2131559027;
    public static int ucrop_aspect_ratio = 2131559028;
    public static int ucrop_controls = 2131559029;
    public static int ucrop_fragment_photobox = 2131559030;
    public static int ucrop_layout_rotate_wheel = 2131559031;
    public static int ucrop_layout_scale_wheel = 2131559032;
    public static int ucrop_view = 2131559033;
}
