package com.cyletec;

// Drawable resource identifiers.
public abstract class DrawableIds3 {
    /**
     * These fields are static but not final, so none of them is a compile-time constant. They
     * cannot serve as switch case labels or annotation values, and every read fetches the current
     * field value. An assignment anywhere changes the ID for every later reader in the process.
     */
    public static int lib_sbb_sn_68_only_light = 2131235067;
    public static int lib_sbb_sn_69 = 2131235068;
    public static int lib_sbb_sn_69_only_light = 2131235069;
    /**
     * Names sort character by character, and the underscore sorts after every digit. That is why
     * lib_sbb_sn_6_only_light (2131235070) comes after lib_sbb_sn_69_only_light (2131235069)
     * rather than next to a lib_sbb_sn_6 entry.
     */
    public static int lib_sbb_sn_6_only_light = 2131235070;
    public static int lib_sbb_sn_7 = 2131235071;
    public static int lib_sbb_sn_70 = 2131235072;
    public static int lib_sbb_sn_70_only_light = 2131235073;
    public static int lib_sbb_sn_71 = 2131235074;
    public static int lib_sbb_sn_71_only_light = 2131235075;
    public static int lib_sbb_sn_72 = 2131235076;
    public static int lib_sbb_sn_72_only_light = 2131235077;
    public static int lib_sbb_sn_73 = 2131235078;
    public static int lib_sbb_sn_73_only_light = 2131235079;
    public static int lib_sbb_sn_74 = 2131235080;
    public static int lib_sbb_sn_74_only_light = 2131235081;
    public static int lib_sbb_sn_75 = 2131235082;
    public static int lib_sbb_sn_75_only_light = 2131235083;
    public static int lib_sbb_sn_76 = 2131235084;
    public static int lib_sbb_sn_76_only_light = 2131235085;
    public static int lib_sbb_sn_77 = 2131235086;
    public static int lib_sbb_sn_77_only_light = 2131235087;
    public static int lib_sbb_sn_78 = 2131235088;
    public static int lib_sbb_sn_78_only_light = 2131235089;
    public static int lib_sbb_sn_79 = 2131235090;
    public static int lib_sbb_sn_79_only_light = 2131235091;
    /**
     * The same sort rule applies here. lib_sbb_sn_7_only_light (2131235092) sits after
     * lib_sbb_sn_79_only_light (2131235091), which puts it 21 above lib_sbb_sn_7 (2131235071).
     */
    public static int lib_sbb_sn_7_only_light = 2131235092;
    public static int lib_sbb_sn_8 = 2131235093;
    public static int lib_sbb_sn_80 = 2131235094;
    public static int lib_sbb_sn_80_only_light = 2131235095;
    public static int lib_sbb_sn_81 = 2131235096;
    public static int lib_sbb_sn_81_only_light = 2131235097;
    public static int lib_sbb_sn_82 = 2131235098;
    public static int lib_sbb_sn_82_only_light = 2131235099;
    public static int lib_sbb_sn_83 = 2131235100;
    public static int lib_sbb_sn_83_only_light = 2131235101;
    public static int lib_sbb_sn_84 = 2131235102;
    public static int lib_sbb_sn_84_only_light = 2131235103;
    public static int lib_sbb_sn_85 = 2131235104;
    public static int lib_sbb_sn_85_only_light = 2131235105;
    public static int lib_sbb_sn_86 = 2131235106;
    public static int lib_sbb_sn_86_only_light = 2131235107;
    public static int lib_sbb_sn_87 = 2131235108;
    public static int lib_sbb_sn_87_only_light = 2131235109;
    public static int lib_sbb_sn_88 = 2131235110;
    public static int lib_sbb_sn_88_only_light = 2131235111;
    public static int lib_sbb_sn_89 = 2131235112;
    public static int lib_sbb_sn_89_only_light = 2131235113;
    /**
     * lib_sbb_sn_8_only_light (2131235114) is 21 above lib_sbb_sn_8 (2131235093), for the same
     * reason as the other single-digit entries.
     */
    public static int lib_sbb_sn_8_only_light = 2131235114;
    public static int lib_sbb_sn_9 = 2131235115;
    public static int lib_sbb_sn_90 = 2131235116;
    public static int lib_sbb_sn_90_only_light = 2131235117;
    public static int lib_sbb_sn_91 = 2131235118;
    public static int lib_sbb_sn_91_only_light = 2131235119;
    public static int lib_sbb_sn_92 = 2131235120;
    public static int lib_sbb_sn_92_only_light = 2131235121;
    public static int lib_sbb_sn_93 = 2131235122;
    public static int lib_sbb_sn_93_only_light = 2131235123;
    public static int lib_sbb_sn_94 = 2131235124;
    public static int lib_sbb_sn_94_only_light = 2131235125;
    public static int lib_sbb_sn_95 = 2131235126;
    public static int lib_sbb_sn_95_only_light = 2131235127;
    public static int lib_sbb_sn_96 = 2131235128;
    public static int lib_sbb_sn_96_only_light = 2131235129;
    public static int lib_sbb_sn_97 = 2131235130;
    public static int lib_sbb_sn_97_only_light = 2131235131;
    public static int lib_sbb_sn_98 = 2131235132;
    public static int lib_sbb_sn_98_only_light = 2131235133;
    public static int lib_sbb_sn_99 = 2131235134;
    public static int lib_sbb_sn_99_only_light = 2131235135;
    /**
     * The plain and only_light names are not always one apart. lib_sbb_sn_9 is 2131235115 but
     * lib_sbb_sn_9_only_light is 2131235136, a difference of 21, because lib_sbb_sn_90 through
     * lib_sbb_sn_99 sort between them. Look each variant up by its own field rather than adding 1
     * to the base ID.
     */
    public static int lib_sbb_sn_9_only_light = 2131235136;
    /**
     * After the numbered lib_sbb_sn entries, each name in a plain, transparent and
     * transparent_only_light triple takes three consecutive values, as with 2131235137, 2131235138
     * and 2131235139. Some names, such as lib_sbb_soccer_ball_small, stand alone and use a single
     * value.
     */
    public static int lib_sbb_soap = 2131235137;
    public static int lib_sbb_soap_transparent = 2131235138;
    public static int lib_sbb_soap_transparent_only_light = 2131235139;
    public static int lib_sbb_soccer_ball_small = 2131235140;
    public static int lib_sbb_stairs_down_left = 2131235141;
    public static int lib_sbb_stairs_down_left_transparent = 2131235142;
    public static int lib_sbb_stairs_down_left_transparent_only_light = 2131235143;
    public static int lib_sbb_stairs_down_right = 2131235144;
    public static int lib_sbb_stairs_down_right_transparent = 2131235145;
    public static int lib_sbb_stairs_down_right_transparent_only_light = 2131235146;
    public static int lib_sbb_stairs_up_left = 2131235147;
    public static int lib_sbb_stairs_up_left_transparent = 2131235148;
    public static int lib_sbb_stairs_up_left_transparent_only_light = 2131235149;
    public static int lib_sbb_stairs_up_right = 2131235150;
    public static int lib_sbb_stairs_up_right_transparent = 2131235151;
    public static int lib_sbb_stairs_up_right_transparent_only_light = 2131235152;
    public static int lib_sbb_suitcase_question_mark_small = 2131235153;
    public static int lib_sbb_suitcase_small = 2131235154;
    public static int lib_sbb_taxi_left = 2131235155;
    public static int lib_sbb_taxi_left_transparent = 2131235156;
    public static int lib_sbb_taxi_left_transparent_only_light = 2131235157;
    public static int lib_sbb_taxi_profile_small = 2131235158;
    public static int lib_sbb_taxi_right = 2131235159;
    public static int lib_sbb_taxi_right_transparent = 2131235160;
    public static int lib_sbb_taxi_right_transparent_only_light = 2131235161;
    public static int lib_sbb_ter = 2131235162;
    public static int lib_sbb_tgv = 2131235163;
    public static int lib_sbb_ticket_day_small = 2131235164;
    public static int lib_sbb_ticket_machine_small = 2131235165;
    public static int lib_sbb_ticket_parking_small = 2131235166;
    public static int lib_sbb_ticket_route_small = 2131235167;
    public static int lib_sbb_tickets_class_small = 2131235168;
    public static int lib_sbb_toilet_seat_cleaner = 2131235169;
    public static int lib_sbb_toilet_seat_cleaner_transparent = 2131235170;
    public static int lib_sbb_toilet_seat_cleaner_transparent_only_light = 2131235171;
    public static int lib_sbb_toilet_small = 2131235172;
    public static int lib_sbb_toilets = 2131235173;
    public static int lib_sbb_toilets_transparent = 2131235174;
    public static int lib_sbb_toilets_transparent_only_light = 2131235175;
    public static int lib_sbb_train_left = 2131235176;
    public static int lib_sbb_train_left_transparent = 2131235177;
    public static int lib_sbb_train_left_transparent_only_light = 2131235178;
    public static int lib_sbb_train_right = 2131235179;
    public static int lib_sbb_train_right_transparent = 2131235180;
    public static int lib_sbb_train_right_transparent_only_light = 2131235181;
    public static int lib_sbb_tram_left = 2131235182;
    public static int lib_sbb_tram_left_transparent = 2131235183;
    public static int lib_sbb_tram_left_transparent_only_light = 2131235184;
    public static int lib_sbb_tram_right = 2131235185;
    public static int lib_sbb_tram_right_transparent = 2131235186;
    public static int lib_sbb_tram_right_transparent_only_light = 2131235187;
    public static int lib_sbb_tree_small = 2131235188;
    public static int lib_sbb_truck_left = 2131235189;
    public static int lib_sbb_truck_left_transparent = 2131235190;
    public static int lib_sbb_truck_left_transparent_only_light = 2131235191;
    public static int lib_sbb_truck_right = 2131235192;
    public static int lib_sbb_truck_right_transparent = 2131235193;
    public static int lib_sbb_truck_right_transparent_only_light = 2131235194;
    public static int lib_sbb_urinal = 2131235195;
    public static int lib_sbb_urinal_transparent = 2131235196;
    public static int lib_sbb_urinal_transparent_only_light = 2131235197;
    public static int lib_sbb_user_hat_small = 2131235198;
    public static int lib_sbb_utilization_high = 2131235199;
    /**
     * Each high_contrast entry sits one above its base name, for example 2131235199 and
     * 2131235200. This holds only because no other name sorts between them.
     */
    public static int lib_sbb_utilization_high_high_contrast = 2131235200;
    public static int lib_sbb_utilization_low = 2131235201;
    public static int lib_sbb_utilization_low_high_contrast = 2131235202;
    public static int lib_sbb_utilization_medium = 2131235203;
    public static int lib_sbb_utilization_medium_high_contrast = 2131235204;
    public static int lib_sbb_utilization_none = 2131235205;
    public static int lib_sbb_utilization_none_high_contrast = 2131235206;
    public static int lib_sbb_vae = 2131235207;
    public static int lib_sbb_vnext_geschlossener_wagen = 2131235208;
    public static int lib_sbb_vnext_kein_durchgang = 2131235209;
    public static int lib_sbb_vnext_lokomotive = 2131235210;
    public static int lib_sbb_vnext_richtung = 2131235211;
    public static int lib_sbb_waiting_room_small = 2131235212;
    public static int lib_sbb_waves_ladder_small = 2131235213;
    public static int lib_sbb_wc_with_support_aids = 2131235214;
    public static int lib_sbb_wc_with_support_aids_transparent = 2131235215;
    public static int lib_sbb_wc_with_support_aids_transparent_only_light = 2131235216;

    // -------- m3 / material drawables --------
    public static int m3_avd_hide_password = 2131235217;
    /**
     * The values run on without a break from the lib_sbb block. m3_avd_hide_password is
     * 2131235217, one above lib_sbb_wc_with_support_aids_transparent_only_light at 2131235216. The
     * section comments group names visually but do not reset or offset the numbering.
     */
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

    // -------- map icons --------
    public static int map_icon_at = 2131235229;
    public static int map_icon_ch = 2131235230;
    public static int map_icon_de = 2131235231;
    public static int map_icon_fr = 2131235232;
    public static int map_icon_it = 2131235233;
    public static int map_icon_other = 2131235234;

    // -------- maplibre drawables --------
    public static int maplibre_compass_icon = 2131235235;
    public static int maplibre_info_bg_selector = 2131235236;
    public static int maplibre_info_icon_default = 2131235237;
    public static int maplibre_info_icon_selected = 2131235238;
    public static int maplibre_logo_helmet = 2131235239;
    public static int maplibre_logo_icon = 2131235240;
    public static int maplibre_marker_icon_default = 2131235241;
    public static int maplibre_markerview_icon_default = 2131235242;
    public static int maplibre_mylocation_bg_shape = 2131235243;
    public static int maplibre_mylocation_icon_bearing = 2131235244;
    public static int maplibre_mylocation_icon_default = 2131235245;
    public static int maplibre_popup_window_transparent = 2131235246;
    public static int maplibre_rounded_corner = 2131235247;
    public static int maplibre_user_bearing_icon = 2131235248;
    public static int maplibre_user_icon = 2131235249;
    public static int maplibre_user_icon_shadow = 2131235250;
    public static int maplibre_user_icon_stale = 2131235251;
    public static int maplibre_user_puck_icon = 2131235252;
    public static int maplibre_user_stroke_icon = 2131235253;

    // -------- material design icons --------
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

    // -------- mtrl --------
    public static int mtrl_bottomsheet_drag_handle = 2131235264;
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

    /**
     * This entry continues the sequence at 2131235301, one above mtrl_tabs_default_indicator at
     * 2131235300. The table stays contiguous up to 2131235321.
     */
    public static int navigation_empty_icon = 2131235301;
    public static int no_coupon = 2131235302;
    public static int no_payment_method = 2131235303;
    public static int no_valid_tickets = 2131235304;
    public static int no_voucher = 2131235305;
    public static int notification_action_background = 2131235306;
    public static int notification_bg = 2131235307;
    public static int notification_bg_low = 2131235308;
    public static int notification_bg_low_normal = 2131235309;
    public static int notification_bg_low_pressed = 2131235310;
    public static int notification_bg_normal = 2131235311;
    public static int notification_bg_normal_pressed = 2131235312;
    public static int notification_button_background = 2131235313;
    public static int notification_icon_background = 2131235314;
    public static int notification_oversize_large_icon_bg = 2131235315;
    public static int notification_template_icon_bg = 2131235316;
    public static int notification_template_icon_low_bg = 2131235317;
    public static int notification_tile_bg = 2131235318;
    public static int notify_panel_notification_icon_bg = 2131235319;
    public static int offline_dialog_background = 2131235320;
    public static int offline_dialog_default_icon_42dp = 2131235321;
    /**
     * The sequence breaks here. The previous value is 2131235321 and this one is 2131235350, so
     * the 28 values from 2131235322 to 2131235349 have no field in this class. Code must not
     * compute one ID from another by offset across this point.
     */
    public static int page_indicator_dot = 2131235350;
    public static int page_indicator_dot_selected = 2131235351;
    public static int page_indicator_selector = 2131235352;
    /**
     * Another gap: 2131235352 is followed by 2131235357, so 2131235353 to 2131235356 have no field
     * here.
     */
    public static int pay_with_googlepay_button_content = 2131235357;
    public static int pearl_cord_circle = 2131235358;
    public static int platinum_or_anthracite_shimmer_loading_background = 2131235359;
    /**
     * 2131235360 has no field here. The value goes from 2131235359 straight to 2131235361.
     */
    public static int preference_list_divider_material = 2131235361;
    /**
     * 2131235362 has no field here. The value goes from 2131235361 to 2131235363.
     */
    public static int progress_indeterminate_horizontal = 2131235363;
    public static int progress_indeterminate_horizontal_animated = 2131235364;
    public static int reservation_accommodation_preference = 2131235365;
    public static int round_corners = 2131235366;
    public static int round_corners_border = 2131235367;
    public static int round_corners_with_border = 2131235368;
    public static int round_corners_with_border_darkmode = 2131235369;
    public static int sbb_arrow_infomessage = 2131235370;
    /**
     * 2131235371 has no field here, between 2131235370 and 2131235372.
     */
    public static int sbb_product_ogv = 2131235372;
    public static int sbb_timetable_change = 2131235373;
    /**
     * 2131235374 has no field here, between 2131235373 and 2131235375.
     */
    public static int selector_checkbox_any = 2131235375;
    public static int selector_checkbox_off = 2131235376;
    public static int selector_checkbox_on = 2131235377;
    public static int shape_switch_thumb = 2131235378;
    public static int shape_switch_track = 2131235379;
    public static int speedometer_pointer = 2131235380;
    public static int swisspass_logo = 2131235381;
    public static int tablayout_background = 2131235382;
    public static int tablayout_background_blue = 2131235383;
    public static int tablayout_background_red = 2131235384;
    public static int tablayout_tab_indicator = 2131235385;
    public static int tablayout_tab_indicator_blue = 2131235386;
    public static int tablayout_tab_indicator_red = 2131235387;
    public static int test_level_drawable = 2131235388;

    // -------- tf2 --------
    public static int tf2_bg_plus_tile_icon = 2131235389;
    public static int tf2_bg_select_touchpoint = 2131235390;
    public static int tf2_bg_selected_usertile = 2131235391;
    public static int tf2_dark_placeholder_01 = 2131235392;
    public static int tf2_dark_placeholder_02 = 2131235393;
    public static int tf2_dark_placeholder_03 = 2131235394;
    public static int tf2_dark_placeholder_04 = 2131235395;
    public static int tf2_dark_placeholder_05 = 2131235396;
    public static int tf2_dark_placeholder_06 = 2131235397;
    public static int tf2_dark_placeholder_07 = 2131235398;
    public static int tf2_dark_placeholder_08 = 2131235399;
    public static int tf2_edit_handle_tutorial_background = 2131235400;
    public static int tf2_handle_touch_line_bg = 2131235401;
    public static int tf2_ic_add = 2131235402;
    public static int tf2_ic_departure = 2131235403;
    public static int tf2_ic_destination = 2131235404;
    public static int tf2_ic_line_red = 2131235405;
    public static int tf2_ic_line_white = 2131235406;
    public static int tf2_ic_location = 2131235407;
    public static int tf2_ic_location_off = 2131235408;
    public static int tf2_ic_swipe_circle = 2131235409;
    public static int tf2_light_placeholder_01 = 2131235410;
    public static int tf2_light_placeholder_02 = 2131235411;
    public static int tf2_light_placeholder_03 = 2131235412;
    public static int tf2_light_placeholder_04 = 2131235413;
    public static int tf2_light_placeholder_05 = 2131235414;
    public static int tf2_light_placeholder_06 = 2131235415;
    public static int tf2_light_placeholder_07 = 2131235416;
    public static int tf2_light_placeholder_08 = 2131235417;
    public static int tf2_logo_ubique = 2131235418;
    public static int tf2_popupmenu_item_background = 2131235419;

    // -------- misc --------
    public static int three_dots = 2131235420;
    public static int tooltip_frame_dark = 2131235421;
    public static int tooltip_frame_light = 2131235422;

    // -------- uCrop --------
    public static int ucrop_crop = 2131235423;
    public static int ucrop_ic_angle = 2131235424;
    public static int ucrop_ic_crop = 2131235425;
    public static int ucrop_ic_crop_unselected = 2131235426;
    public static int ucrop_ic_cross = 2131235427;
    public static int ucrop_ic_done = 2131235428;
    public static int ucrop_ic_next = 2131235429;
    public static int ucrop_ic_reset = 2131235430;
    public static int ucrop_ic_rotate = 2131235431;
    public static int ucrop_ic_rotate_unselected = 2131235432;
    public static int ucrop_ic_scale = 2131235433;
    public static int ucrop_ic_scale_unselected = 2131235434;
    public static int ucrop_rotate = 2131235435;
    public static int ucrop_scale = 2131235436;
    public static int ucrop_shadow_upside = 2131235437;
    public static int ucrop_vector_ic_crop = 2131235438;
    public static int ucrop_vector_loader = 2131235439;
    public static int ucrop_vector_loader_animated = 2131235440;
    public static int ucrop_wrapper_controls_shape = 2131235441;
}
