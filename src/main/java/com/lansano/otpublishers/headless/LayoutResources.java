/*
 * Provides named integer ids for layouts as public static fields that other code reads by name,
 * such as LayoutResources.fragment_ot_pc, with no lookup method and no instance. The class is
 * abstract but has no abstract members, so it cannot be created with new, though a subclass could
 * be. The fields are listed in name order, each value is higher than the one before, and no value
 * repeats. The values are not contiguous. No field is final, so none is a compile-time constant:
 * every read fetches the current static value, any class can assign a new one, and no field can be
 * used as a switch case label.
 */
package com.lansano.otpublishers.headless;

/**
 * Layout resource ids.
 */
public abstract class LayoutResources {
    /**
     * Starts a block of adjacent values: abc_action_bar_title_item is 2131558400 and each
     * following field adds one, up to abc_tooltip at 2131558427, so these 28 fields take 28 values
     * in a row.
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
     * The sequence jumps here, from abc_tooltip at 2131558427 to 2131558437, so the nine values in
     * between belong to no field, and code that maps a value back to a name must allow for no
     * match.
     */
    public static int browser_actions_context_menu_page = 2131558437;
    public static int browser_actions_context_menu_row = 2131558438;
    /**
     * One value, 2131558439, lies between browser_actions_context_menu_row and this field and is
     * held by no field.
     */
    public static int content_pc = 2131558440;
    public static int content_purpose_list = 2131558441;
    public static int content_sdk_list_filter = 2131558442;
    public static int content_uc_purposes = 2131558443;
    public static int content_uc_purposes_options = 2131558444;
    public static int custom_dialog = 2131558445;
    /**
     * This field follows custom_dialog at 2131558445 directly, and the run continues without gaps
     * to design_text_input_start_icon at 2131558460.
     */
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
     * The widest gap in the class lies just above, from design_text_input_start_icon at 2131558460
     * to this field at 2131558604, leaving 143 values with no field; the eleven fragment fields
     * then take 2131558604 to 2131558614 in a row.
     */
    public static int fragment_ot_age_gate = 2131558604;
    public static int fragment_ot_banner = 2131558605;
    public static int fragment_ot_pc = 2131558606;
    public static int fragment_ot_purpose_list = 2131558607;
    public static int fragment_ot_sdk_list = 2131558608;
    public static int fragment_ot_sdk_list_filter = 2131558609;
    public static int fragment_ot_tv_banner = 2131558610;
    public static int fragment_ot_tv_pc = 2131558611;
    public static int fragment_ot_uc_purposes = 2131558612;
    public static int fragment_ot_uc_purposes_options = 2131558613;
    public static int fragment_ot_vendors_list = 2131558614;
    /**
     * Another wide jump: from 2131558614 to 2131558855 no field takes any of the 240 values in
     * between.
     */
    public static int m3_alert_dialog = 2131558855;
    public static int m3_alert_dialog_actions = 2131558856;
    public static int m3_alert_dialog_title = 2131558857;
    public static int m3_auto_complete_simple_item = 2131558858;
    /**
     * This field skips 2131558859 and 2131558860, so the m3 fields do not form one run.
     */
    public static int m3_side_sheet_dialog = 2131558861;
    /**
     * Three values, 2131558862 to 2131558864, are skipped before this field.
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
     * material_timepicker_textinput_display at 2131558878 and this field at 2131558879 are
     * adjacent, so the run that began at material_chip_input_combo continues through
     * notification_action_tombstone at 2131558912, 48 values in all.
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
    public static int notification_action = 2131558911;
    public static int notification_action_tombstone = 2131558912;
    /**
     * 2131558913 is skipped, so this field is two above notification_action_tombstone rather than
     * one, and the notification fields form two runs.
     */
    public static int notification_media_action = 2131558914;
    public static int notification_media_cancel_action = 2131558915;
    public static int notification_template_big_media = 2131558916;
    public static int notification_template_big_media_custom = 2131558917;
    public static int notification_template_big_media_narrow = 2131558918;
    public static int notification_template_big_media_narrow_custom = 2131558919;
    public static int notification_template_custom_big = 2131558920;
    public static int notification_template_icon_group = 2131558921;
    public static int notification_template_lines_media = 2131558922;
    public static int notification_template_media = 2131558923;
    public static int notification_template_media_custom = 2131558924;
    public static int notification_template_part_chronometer = 2131558925;
    public static int notification_template_part_time = 2131558926;
    /**
     * Skips 2131558927 after notification_template_part_time; from here the ot_ fields run without
     * a break from 2131558928 to 2131558976, one value per field across 49 fields.
     */
    public static int ot_banner_content = 2131558928;
    public static int ot_banner_tvfragment = 2131558929;
    public static int ot_general_vendor_details_purpose_item = 2131558930;
    public static int ot_general_vendors_details_fragment = 2131558931;
    public static int ot_google_vendor_list_item = 2131558932;
    public static int ot_iab_illustration_details_purpose_item = 2131558933;
    public static int ot_iab_illustration_details_purpose_tv_item = 2131558934;
    public static int ot_iab_illustrations_details_fragment = 2131558935;
    public static int ot_pc_content_tvfrgament = 2131558936;
    public static int ot_pc_groupdetail_tv = 2131558937;
    public static int ot_pc_groupitem_tv = 2131558938;
    public static int ot_pc_illustration_detail_tv = 2131558939;
    public static int ot_pc_list_item_tv = 2131558940;
    public static int ot_pc_list_item_tv_wcag = 2131558941;
    public static int ot_pc_main_tvfragment = 2131558942;
    public static int ot_pc_subgroupdetail_tv = 2131558943;
    public static int ot_pc_tv_dsid_layout = 2131558944;
    public static int ot_pc_tvfragment = 2131558945;
    public static int ot_preference_center_details_fragment = 2131558946;
    public static int ot_preference_center_details_item = 2131558947;
    public static int ot_preference_center_item = 2131558948;
    public static int ot_preference_center_subgrp_item = 2131558949;
    public static int ot_purpose_list_item = 2131558950;
    public static int ot_sdk_details_tv_fragment = 2131558951;
    public static int ot_sdk_list_filter_item = 2131558952;
    public static int ot_sdk_list_item = 2131558953;
    public static int ot_sdk_list_layout = 2131558954;
    public static int ot_sdk_list_tvfragment = 2131558955;
    public static int ot_sync_notification = 2131558956;
    public static int ot_tv_purpose_filter = 2131558957;
    public static int ot_tv_purpose_filter_item = 2131558958;
    public static int ot_tv_sync_notification = 2131558959;
    public static int ot_tv_vendor_details_purpose_item = 2131558960;
    public static int ot_tv_vendor_details_purpose_title_item = 2131558961;
    public static int ot_tv_vendor_details_standard_retention_item = 2131558962;
    public static int ot_tv_vendor_disclosure_item = 2131558963;
    public static int ot_tv_vendor_domains_used_item = 2131558964;
    public static int ot_tv_vendor_qrcode = 2131558965;
    public static int ot_uc_purposes_item_list = 2131558966;
    public static int ot_uc_purposes_list = 2131558967;
    public static int ot_uc_purposes_options_item = 2131558968;
    public static int ot_vendor_details_purpose_item = 2131558969;
    public static int ot_vendor_details_tv_fragment = 2131558970;
    public static int ot_vendor_disclosure_item = 2131558971;
    public static int ot_vendor_domains_used_item = 2131558972;
    public static int ot_vendor_list_tvfragment = 2131558973;
    public static int ot_vendors_details_fragment = 2131558974;
    public static int ot_vendors_list_item = 2131558975;
    public static int ot_vendors_list_layout = 2131558976;
    /**
     * A gap of 24 values, 2131558977 through 2131559000, comes before this field, which starts a
     * last run of three.
     */
    public static int select_dialog_item_material = 2131559001;
    public static int select_dialog_multichoice_material = 2131559002;
    public static int select_dialog_singlechoice_material = 2131559003;
    /**
     * The final field skips 2131559004, so the highest value in the class is 2131559005; like
     * every field here it is not final, so one assignment anywhere changes it for every reader.
     */
    public static int support_simple_spinner_dropdown_item = 2131559005;
}
