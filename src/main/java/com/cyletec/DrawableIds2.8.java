package com.cyletec;

/**
 * Holds drawable resource IDs as static fields only. The class is abstract, so it is never
 * instantiated and has no instance state. The fields are not final, so they are not compile-time
 * constants: javac does not inline them into callers, and they cannot be used as case labels in a
 * switch statement. Any assignment to one at runtime changes what every later reader sees.
 */
public abstract class DrawableIds2 {
    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte,
     * then a 16-bit entry index. For example, 0x7f0810fb splits into package 0x7f, type 0x08 and
     * entry 0x10fb (4347). Every field in this class shares 0x7f08, so all of them index the same
     * resource type of the app package.
     */
    public static int lib_sbb_sn_68_only_light = 0x7f0810fb;
    public static int lib_sbb_sn_69 = 0x7f0810fc;
    public static int lib_sbb_sn_69_only_light = 0x7f0810fd;
    /**
     * Fields are in ASCII order of their names, and the entry index rises with that order. Because
     * '_' (0x5F) sorts after the digits, lib_sbb_sn_6_only_light (entry 0x10fe) falls between
     * lib_sbb_sn_69_only_light (0x10fd) and lib_sbb_sn_7 (0x10ff), far from lib_sbb_sn_6.
     */
    public static int lib_sbb_sn_6_only_light = 0x7f0810fe;
    public static int lib_sbb_sn_7 = 0x7f0810ff;
    public static int lib_sbb_sn_70 = 0x7f081100;
    public static int lib_sbb_sn_70_only_light = 0x7f081101;
    public static int lib_sbb_sn_71 = 0x7f081102;
    public static int lib_sbb_sn_71_only_light = 0x7f081103;
    public static int lib_sbb_sn_72 = 0x7f081104;
    public static int lib_sbb_sn_72_only_light = 0x7f081105;
    public static int lib_sbb_sn_73 = 0x7f081106;
    public static int lib_sbb_sn_73_only_light = 0x7f081107;
    public static int lib_sbb_sn_74 = 0x7f081108;
    public static int lib_sbb_sn_74_only_light = 0x7f081109;
    public static int lib_sbb_sn_75 = 0x7f08110a;
    public static int lib_sbb_sn_75_only_light = 0x7f08110b;
    public static int lib_sbb_sn_76 = 0x7f08110c;
    public static int lib_sbb_sn_76_only_light = 0x7f08110d;
    public static int lib_sbb_sn_77 = 0x7f08110e;
    public static int lib_sbb_sn_77_only_light = 0x7f08110f;
    public static int lib_sbb_sn_78 = 0x7f081110;
    public static int lib_sbb_sn_78_only_light = 0x7f081111;
    public static int lib_sbb_sn_79 = 0x7f081112;
    public static int lib_sbb_sn_79_only_light = 0x7f081113;
    /**
     * lib_sbb_sn_7_only_light comes after every lib_sbb_sn_7x name for the same reason. Numeric
     * suffixes are not ordered by value, so stepping through these IDs does not visit sn_7, sn_8,
     * sn_9 in turn. For example, sn_7 is 0x7f0810ff and sn_8 is 0x7f081115, 22 entries apart.
     */
    public static int lib_sbb_sn_7_only_light = 0x7f081114;
    public static int lib_sbb_sn_8 = 0x7f081115;
    public static int lib_sbb_sn_80 = 0x7f081116;
    public static int lib_sbb_sn_80_only_light = 0x7f081117;
    public static int lib_sbb_sn_81 = 0x7f081118;
    public static int lib_sbb_sn_81_only_light = 0x7f081119;
    public static int lib_sbb_sn_82 = 0x7f08111a;
    public static int lib_sbb_sn_82_only_light = 0x7f08111b;
    public static int lib_sbb_sn_83 = 0x7f08111c;
    public static int lib_sbb_sn_83_only_light = 0x7f08111d;
    public static int lib_sbb_sn_84 = 0x7f08111e;
    public static int lib_sbb_sn_84_only_light = 0x7f08111f;
    public static int lib_sbb_sn_85 = 0x7f081120;
    public static int lib_sbb_sn_85_only_light = 0x7f081121;
    public static int lib_sbb_sn_86 = 0x7f081122;
    public static int lib_sbb_sn_86_only_light = 0x7f081123;
    public static int lib_sbb_sn_87 = 0x7f081124;
    public static int lib_sbb_sn_87_only_light = 0x7f081125;
    public static int lib_sbb_sn_88 = 0x7f081126;
    public static int lib_sbb_sn_88_only_light = 0x7f081127;
    public static int lib_sbb_sn_89 = 0x7f081128;
    public static int lib_sbb_sn_89_only_light = 0x7f081129;
    public static int lib_sbb_sn_8_only_light = 0x7f08112a;
    public static int lib_sbb_sn_9 = 0x7f08112b;
    public static int lib_sbb_sn_90 = 0x7f08112c;
    public static int lib_sbb_sn_90_only_light = 0x7f08112d;
    public static int lib_sbb_sn_91 = 0x7f08112e;
    public static int lib_sbb_sn_91_only_light = 0x7f08112f;
    public static int lib_sbb_sn_92 = 0x7f081130;
    public static int lib_sbb_sn_92_only_light = 0x7f081131;
    public static int lib_sbb_sn_93 = 0x7f081132;
    public static int lib_sbb_sn_93_only_light = 0x7f081133;
    public static int lib_sbb_sn_94 = 0x7f081134;
    public static int lib_sbb_sn_94_only_light = 0x7f081135;
    public static int lib_sbb_sn_95 = 0x7f081136;
    public static int lib_sbb_sn_95_only_light = 0x7f081137;
    public static int lib_sbb_sn_96 = 0x7f081138;
    public static int lib_sbb_sn_96_only_light = 0x7f081139;
    public static int lib_sbb_sn_97 = 0x7f08113a;
    public static int lib_sbb_sn_97_only_light = 0x7f08113b;
    public static int lib_sbb_sn_98 = 0x7f08113c;
    public static int lib_sbb_sn_98_only_light = 0x7f08113d;
    public static int lib_sbb_sn_99 = 0x7f08113e;
    public static int lib_sbb_sn_99_only_light = 0x7f08113f;
    public static int lib_sbb_sn_9_only_light = 0x7f081140;
    /**
     * A base name and its _transparent and _only_light forms are three distinct IDs in adjacent
     * entries. Choosing one never selects another, so each form must be referenced through its own
     * field.
     */
    public static int lib_sbb_soap = 0x7f081141;
    public static int lib_sbb_soap_transparent = 0x7f081142;
    public static int lib_sbb_soap_transparent_only_light = 0x7f081143;
    public static int lib_sbb_soccer_ball_small = 0x7f081144;
    public static int lib_sbb_stairs_down_left = 0x7f081145;
    public static int lib_sbb_stairs_down_left_transparent = 0x7f081146;
    public static int lib_sbb_stairs_down_left_transparent_only_light = 0x7f081147;
    public static int lib_sbb_stairs_down_right = 0x7f081148;
    public static int lib_sbb_stairs_down_right_transparent = 0x7f081149;
    public static int lib_sbb_stairs_down_right_transparent_only_light = 0x7f08114a;
    public static int lib_sbb_stairs_up_left = 0x7f08114b;
    public static int lib_sbb_stairs_up_left_transparent = 0x7f08114c;
    public static int lib_sbb_stairs_up_left_transparent_only_light = 0x7f08114d;
    public static int lib_sbb_stairs_up_right = 0x7f08114e;
    public static int lib_sbb_stairs_up_right_transparent = 0x7f08114f;
    public static int lib_sbb_stairs_up_right_transparent_only_light = 0x7f081150;
    public static int lib_sbb_suitcase_question_mark_small = 0x7f081151;
    public static int lib_sbb_suitcase_small = 0x7f081152;
    public static int lib_sbb_taxi_left = 0x7f081153;
    public static int lib_sbb_taxi_left_transparent = 0x7f081154;
    public static int lib_sbb_taxi_left_transparent_only_light = 0x7f081155;
    public static int lib_sbb_taxi_profile_small = 0x7f081156;
    public static int lib_sbb_taxi_right = 0x7f081157;
    public static int lib_sbb_taxi_right_transparent = 0x7f081158;
    public static int lib_sbb_taxi_right_transparent_only_light = 0x7f081159;
    public static int lib_sbb_ter = 0x7f08115a;
    public static int lib_sbb_tgv = 0x7f08115b;
    public static int lib_sbb_ticket_day_small = 0x7f08115c;
    public static int lib_sbb_ticket_machine_small = 0x7f08115d;
    public static int lib_sbb_ticket_parking_small = 0x7f08115e;
    public static int lib_sbb_ticket_route_small = 0x7f08115f;
    public static int lib_sbb_tickets_class_small = 0x7f081160;
    public static int lib_sbb_toilet_seat_cleaner = 0x7f081161;
    public static int lib_sbb_toilet_seat_cleaner_transparent = 0x7f081162;
    public static int lib_sbb_toilet_seat_cleaner_transparent_only_light = 0x7f081163;
    public static int lib_sbb_toilet_small = 0x7f081164;
    public static int lib_sbb_toilets = 0x7f081165;
    public static int lib_sbb_toilets_transparent = 0x7f081166;
    public static int lib_sbb_toilets_transparent_only_light = 0x7f081167;
    public static int lib_sbb_train_left = 0x7f081168;
    public static int lib_sbb_train_left_transparent = 0x7f081169;
    public static int lib_sbb_train_left_transparent_only_light = 0x7f08116a;
    public static int lib_sbb_train_right = 0x7f08116b;
    public static int lib_sbb_train_right_transparent = 0x7f08116c;
    public static int lib_sbb_train_right_transparent_only_light = 0x7f08116d;
    public static int lib_sbb_tram_left = 0x7f08116e;
    public static int lib_sbb_tram_left_transparent = 0x7f08116f;
    public static int lib_sbb_tram_left_transparent_only_light = 0x7f081170;
    public static int lib_sbb_tram_right = 0x7f081171;
    public static int lib_sbb_tram_right_transparent = 0x7f081172;
    public static int lib_sbb_tram_right_transparent_only_light = 0x7f081173;
    public static int lib_sbb_tree_small = 0x7f081174;
    public static int lib_sbb_truck_left = 0x7f081175;
    public static int lib_sbb_truck_left_transparent = 0x7f081176;
    public static int lib_sbb_truck_left_transparent_only_light = 0x7f081177;
    public static int lib_sbb_truck_right = 0x7f081178;
    public static int lib_sbb_truck_right_transparent = 0x7f081179;
    public static int lib_sbb_truck_right_transparent_only_light = 0x7f08117a;
    public static int lib_sbb_urinal = 0x7f08117b;
    public static int lib_sbb_urinal_transparent = 0x7f08117c;
    public static int lib_sbb_urinal_transparent_only_light = 0x7f08117d;
    public static int lib_sbb_user_hat_small = 0x7f08117e;
    /**
     * Each utilization level has its own _high_contrast ID one entry above it, e.g.
     * utilization_high is 0x7f08117f and utilization_high_high_contrast is 0x7f081180. That offset
     * only reflects how the names sort, so code that switches between the two forms has to name
     * both fields.
     */
    public static int lib_sbb_utilization_high = 0x7f08117f;
    public static int lib_sbb_utilization_high_high_contrast = 0x7f081180;
    public static int lib_sbb_utilization_low = 0x7f081181;
    public static int lib_sbb_utilization_low_high_contrast = 0x7f081182;
    public static int lib_sbb_utilization_medium = 0x7f081183;
    public static int lib_sbb_utilization_medium_high_contrast = 0x7f081184;
    public static int lib_sbb_utilization_none = 0x7f081185;
    public static int lib_sbb_utilization_none_high_contrast = 0x7f081186;
    public static int lib_sbb_vae = 0x7f081187;
    public static int lib_sbb_vnext_geschlossener_wagen = 0x7f081188;
    public static int lib_sbb_vnext_kein_durchgang = 0x7f081189;
    public static int lib_sbb_vnext_lokomotive = 0x7f08118a;
    public static int lib_sbb_vnext_richtung = 0x7f08118b;
    public static int lib_sbb_waiting_room_small = 0x7f08118c;
    public static int lib_sbb_waves_ladder_small = 0x7f08118d;
    public static int lib_sbb_wc_with_support_aids = 0x7f08118e;
    public static int lib_sbb_wc_with_support_aids_transparent = 0x7f08118f;
    public static int lib_sbb_wc_with_support_aids_transparent_only_light = 0x7f081190;
    public static int m3_avd_hide_password = 0x7f081191;
    public static int m3_avd_show_password = 0x7f081192;
    public static int m3_bottom_sheet_drag_handle = 0x7f081193;
    public static int m3_password_eye = 0x7f081194;
    public static int m3_popupmenu_background_overlay = 0x7f081195;
    public static int m3_radiobutton_ripple = 0x7f081196;
    public static int m3_selection_control_ripple = 0x7f081197;
    public static int m3_split_button_chevron_avd = 0x7f081198;
    public static int m3_tabs_background = 0x7f081199;
    public static int m3_tabs_line_indicator = 0x7f08119a;
    public static int m3_tabs_rounded_line_indicator = 0x7f08119b;
    public static int m3_tabs_transparent_background = 0x7f08119c;
    public static int map_icon_at = 0x7f08119d;
    public static int map_icon_ch = 0x7f08119e;
    public static int map_icon_de = 0x7f08119f;
    public static int map_icon_fr = 0x7f0811a0;
    public static int map_icon_it = 0x7f0811a1;
    public static int map_icon_other = 0x7f0811a2;
    public static int maplibre_compass_icon = 0x7f0811a3;
    public static int maplibre_info_bg_selector = 0x7f0811a4;
    public static int maplibre_info_icon_default = 0x7f0811a5;
    public static int maplibre_info_icon_selected = 0x7f0811a6;
    public static int maplibre_logo_helmet = 0x7f0811a7;
    public static int maplibre_logo_icon = 0x7f0811a8;
    public static int maplibre_marker_icon_default = 0x7f0811a9;
    public static int maplibre_markerview_icon_default = 0x7f0811aa;
    public static int maplibre_mylocation_bg_shape = 0x7f0811ab;
    public static int maplibre_mylocation_icon_bearing = 0x7f0811ac;
    public static int maplibre_mylocation_icon_default = 0x7f0811ad;
    public static int maplibre_popup_window_transparent = 0x7f0811ae;
    public static int maplibre_rounded_corner = 0x7f0811af;
    public static int maplibre_user_bearing_icon = 0x7f0811b0;
    public static int maplibre_user_icon = 0x7f0811b1;
    public static int maplibre_user_icon_shadow = 0x7f0811b2;
    public static int maplibre_user_icon_stale = 0x7f0811b3;
    public static int maplibre_user_puck_icon = 0x7f0811b4;
    public static int maplibre_user_stroke_icon = 0x7f0811b5;
    public static int material_cursor_drawable = 0x7f0811b6;
    public static int material_ic_calendar_black_24dp = 0x7f0811b7;
    public static int material_ic_clear_black_24dp = 0x7f0811b8;
    public static int material_ic_edit_black_24dp = 0x7f0811b9;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0811ba;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0811bb;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0811bc;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0811bd;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f0811be;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f0811bf;
    public static int mtrl_bottomsheet_drag_handle = 0x7f0811c0;
    public static int mtrl_checkbox_button = 0x7f0811c1;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f0811c2;
    public static int mtrl_checkbox_button_icon = 0x7f0811c3;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0811c4;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0811c5;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0811c6;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0811c7;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0811c8;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0811c9;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f0811ca;
    public static int mtrl_dialog_background = 0x7f0811cb;
    public static int mtrl_dropdown_arrow = 0x7f0811cc;
    public static int mtrl_ic_arrow_drop_down = 0x7f0811cd;
    public static int mtrl_ic_arrow_drop_up = 0x7f0811ce;
    public static int mtrl_ic_cancel = 0x7f0811cf;
    public static int mtrl_ic_check_mark = 0x7f0811d0;
    public static int mtrl_ic_checkbox_checked = 0x7f0811d1;
    public static int mtrl_ic_checkbox_unchecked = 0x7f0811d2;
    public static int mtrl_ic_error = 0x7f0811d3;
    public static int mtrl_ic_indeterminate = 0x7f0811d4;
    public static int mtrl_navigation_bar_item_background = 0x7f0811d5;
    public static int mtrl_popupmenu_background = 0x7f0811d6;
    public static int mtrl_popupmenu_background_overlay = 0x7f0811d7;
    public static int mtrl_switch_thumb = 0x7f0811d8;
    public static int mtrl_switch_thumb_checked = 0x7f0811d9;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f0811da;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f0811db;
    public static int mtrl_switch_thumb_pressed = 0x7f0811dc;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f0811dd;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0811de;
    public static int mtrl_switch_thumb_unchecked = 0x7f0811df;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f0811e0;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0811e1;
    public static int mtrl_switch_track = 0x7f0811e2;
    public static int mtrl_switch_track_decoration = 0x7f0811e3;
    public static int mtrl_tabs_default_indicator = 0x7f0811e4;
    public static int navigation_empty_icon = 0x7f0811e5;
    public static int no_coupon = 0x7f0811e6;
    public static int no_payment_method = 0x7f0811e7;
    public static int no_valid_tickets = 0x7f0811e8;
    public static int no_voucher = 0x7f0811e9;
    public static int notification_action_background = 0x7f0811ea;
    public static int notification_bg = 0x7f0811eb;
    public static int notification_bg_low = 0x7f0811ec;
    public static int notification_bg_low_normal = 0x7f0811ed;
    public static int notification_bg_low_pressed = 0x7f0811ee;
    public static int notification_bg_normal = 0x7f0811ef;
    public static int notification_bg_normal_pressed = 0x7f0811f0;
    /**
     * Entry indices are not contiguous: after 0x7f0811f0 the next value here is 0x7f0811f2. No ID
     * may be computed by adding an offset to another one; each drawable has to be reached through
     * its field.
     */
    public static int notification_icon_background = 0x7f0811f2;
    public static int notification_oversize_large_icon_bg = 0x7f0811f3;
    public static int notification_template_icon_bg = 0x7f0811f4;
    public static int notification_template_icon_low_bg = 0x7f0811f5;
    public static int notification_tile_bg = 0x7f0811f6;
    public static int notify_panel_notification_icon_bg = 0x7f0811f7;
    public static int offline_dialog_background = 0x7f0811f8;
    public static int offline_dialog_default_icon_42dp = 0x7f0811f9;
    /**
     * The value jumps from 0x7f0811f9 to 0x7f081216 here, a difference of 29 entries between
     * neighbouring fields.
     */
    public static int page_indicator_dot = 0x7f081216;
    public static int page_indicator_dot_selected = 0x7f081217;
    public static int page_indicator_selector = 0x7f081218;
    /**
     * Further jumps follow at 0x7f08121d, 0x7f081221, 0x7f081223, 0x7f08122c and 0x7f08122f. The
     * list therefore cannot be treated as a dense range of IDs.
     */
    public static int pay_with_googlepay_button_content = 0x7f08121d;
    public static int pearl_cord_circle = 0x7f08121e;
    public static int platinum_or_anthracite_shimmer_loading_background = 0x7f08121f;
    public static int preference_list_divider_material = 0x7f081221;
    public static int progress_indeterminate_horizontal = 0x7f081223;
    public static int progress_indeterminate_horizontal_animated = 0x7f081224;
    public static int reservation_accommodation_preference = 0x7f081225;
    public static int round_corners = 0x7f081226;
    public static int round_corners_border = 0x7f081227;
    public static int round_corners_with_border = 0x7f081228;
    public static int round_corners_with_border_darkmode = 0x7f081229;
    public static int sbb_arrow_infomessage = 0x7f08122a;
    public static int sbb_product_ogv = 0x7f08122c;
    public static int sbb_timetable_change = 0x7f08122d;
    public static int selector_checkbox_any = 0x7f08122f;
    public static int selector_checkbox_off = 0x7f081230;
    public static int selector_checkbox_on = 0x7f081231;
    public static int shape_switch_thumb = 0x7f081232;
    public static int shape_switch_track = 0x7f081233;
    public static int speedometer_pointer = 0x7f081234;
    public static int swisspass_logo = 0x7f081235;
    public static int tablayout_background = 0x7f081236;
    public static int tablayout_background_blue = 0x7f081237;
    public static int tablayout_background_red = 0x7f081238;
    public static int tablayout_tab_indicator = 0x7f081239;
    public static int tablayout_tab_indicator_blue = 0x7f08123a;
    public static int tablayout_tab_indicator_red = 0x7f08123b;
    public static int test_level_drawable = 0x7f08123c;
    public static int tf2_bg_plus_tile_icon = 0x7f08123d;
    public static int tf2_bg_select_touchpoint = 0x7f08123e;
    public static int tf2_bg_selected_usertile = 0x7f08123f;
    public static int tf2_dark_placeholder_01 = 0x7f081240;
    public static int tf2_dark_placeholder_02 = 0x7f081241;
    public static int tf2_dark_placeholder_03 = 0x7f081242;
    public static int tf2_dark_placeholder_04 = 0x7f081243;
    public static int tf2_dark_placeholder_05 = 0x7f081244;
    public static int tf2_dark_placeholder_06 = 0x7f081245;
    public static int tf2_dark_placeholder_07 = 0x7f081246;
    public static int tf2_dark_placeholder_08 = 0x7f081247;
    public static int tf2_edit_handle_tutorial_background = 0x7f081248;
    public static int tf2_handle_touch_line_bg = 0x7f081249;
    public static int tf2_ic_add = 0x7f08124a;
    public static int tf2_ic_departure = 0x7f08124b;
    public static int tf2_ic_destination = 0x7f08124c;
    public static int tf2_ic_line_red = 0x7f08124d;
    public static int tf2_ic_line_white = 0x7f08124e;
    public static int tf2_ic_location = 0x7f08124f;
    public static int tf2_ic_location_off = 0x7f081250;
    public static int tf2_ic_swipe_circle = 0x7f081251;
    public static int tf2_light_placeholder_01 = 0x7f081252;
    public static int tf2_light_placeholder_02 = 0x7f081253;
    public static int tf2_light_placeholder_03 = 0x7f081254;
    public static int tf2_light_placeholder_04 = 0x7f081255;
    public static int tf2_light_placeholder_05 = 0x7f081256;
    public static int tf2_light_placeholder_06 = 0x7f081257;
    public static int tf2_light_placeholder_07 = 0x7f081258;
    public static int tf2_light_placeholder_08 = 0x7f081259;
    public static int tf2_logo_ubique = 0x7f08125a;
    public static int tf2_popupmenu_item_background = 0x7f08125b;
    public static int three_dots = 0x7f08125c;
    public static int tooltip_frame_dark = 0x7f08125d;
    public static int tooltip_frame_light = 0x7f08125e;
    public static int ucrop_crop = 0x7f08125f;
    public static int ucrop_ic_angle = 0x7f081260;
    public static int ucrop_ic_crop = 0x7f081261;
    public static int ucrop_ic_crop_unselected = 0x7f081262;
    public static int ucrop_ic_cross = 0x7f081263;
    public static int ucrop_ic_done = 0x7f081264;
    public static int ucrop_ic_next = 0x7f081265;
    public static int ucrop_ic_reset = 0x7f081266;
    public static int ucrop_ic_rotate = 0x7f081267;
    public static int ucrop_ic_rotate_unselected = 0x7f081268;
    public static int ucrop_ic_scale = 0x7f081269;
    public static int ucrop_ic_scale_unselected = 0x7f08126a;
    public static int ucrop_rotate = 0x7f08126b;
    public static int ucrop_scale = 0x7f08126c;
    public static int ucrop_shadow_upside = 0x7f08126d;
    public static int ucrop_vector_ic_crop = 0x7f08126e;
    public static int ucrop_vector_loader = 0x7f08126f;
    public static int ucrop_vector_loader_animated = 0x7f081270;
    /**
     * The fields span 0x7f0810fb to 0x7f081271. An int inside that span need not equal any field
     * here, so a range check alone does not show that a value is one of these drawables.
     */
    public static int ucrop_wrapper_controls_shape = 0x7f081271;
}
