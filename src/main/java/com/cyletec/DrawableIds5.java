/*
 * Holds named int constants that other code reads by field name, one field per entry. The fields
 * are static but not final, so they can be reassigned at runtime, and readers always see the
 * current value.
 */
package com.cyletec;

public abstract class DrawableIds5 {
    /**
     * Values ascend in the order listed but are not contiguous; for example, abc_vector_test and
     * avd_hide_password are not consecutive numbers.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131232636;
    public static int abc_action_bar_item_background_material = 2131232637;
    public static int abc_btn_borderless_material = 2131232638;
    public static int abc_btn_check_material = 2131232639;
    public static int abc_btn_check_material_anim = 2131232640;
    public static int abc_btn_check_to_on_mtrl_000 = 2131232641;
    public static int abc_btn_check_to_on_mtrl_015 = 2131232642;
    public static int abc_btn_colored_material = 2131232643;
    public static int abc_btn_default_mtrl_shape = 2131232644;
    public static int abc_btn_radio_material = 2131232645;
    public static int abc_btn_radio_material_anim = 2131232646;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131232647;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131232648;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131232649;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131232650;
    public static int abc_cab_background_internal_bg = 2131232651;
    public static int abc_cab_background_top_material = 2131232652;
    public static int abc_cab_background_top_mtrl_alpha = 2131232653;
    public static int abc_control_background_material = 2131232654;
    public static int abc_dialog_material_background = 2131232655;
    public static int abc_edit_text_material = 2131232656;
    public static int abc_ic_ab_back_material = 2131232657;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131232658;
    public static int abc_ic_clear_material = 2131232659;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131232660;
    public static int abc_ic_go_search_api_material = 2131232661;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131232662;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131232663;
    public static int abc_ic_menu_overflow_material = 2131232664;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131232665;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131232666;
    public static int abc_ic_menu_share_mtrl_alpha = 2131232667;
    public static int abc_ic_search_api_material = 2131232668;
    public static int abc_ic_voice_search_api_material = 2131232669;
    public static int abc_item_background_holo_dark = 2131232670;
    public static int abc_item_background_holo_light = 2131232671;
    public static int abc_list_divider_material = 2131232672;
    public static int abc_list_divider_mtrl_alpha = 2131232673;
    public static int abc_list_focused_holo = 2131232674;
    public static int abc_list_longpressed_holo = 2131232675;
    public static int abc_list_pressed_holo_dark = 2131232676;
    public static int abc_list_pressed_holo_light = 2131232677;
    public static int abc_list_selector_background_transition_holo_dark = 2131232678;
    public static int abc_list_selector_background_transition_holo_light = 2131232679;
    public static int abc_list_selector_disabled_holo_dark = 2131232680;
    public static int abc_list_selector_disabled_holo_light = 2131232681;
    public static int abc_list_selector_holo_dark = 2131232682;
    public static int abc_list_selector_holo_light = 2131232683;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131232684;
    public static int abc_popup_background_mtrl_mult = 2131232685;
    public static int abc_ratingbar_indicator_material = 2131232686;
    public static int abc_ratingbar_material = 2131232687;
    public static int abc_ratingbar_small_material = 2131232688;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131232689;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131232690;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131232691;
    public static int abc_scrubber_primary_mtrl_alpha = 2131232692;
    public static int abc_scrubber_track_mtrl_alpha = 2131232693;
    public static int abc_seekbar_thumb_material = 2131232694;
    public static int abc_seekbar_tick_mark_material = 2131232695;
    public static int abc_seekbar_track_material = 2131232696;
    public static int abc_spinner_mtrl_am_alpha = 2131232697;
    public static int abc_spinner_textfield_background_material = 2131232698;
    public static int abc_star_black_48dp = 2131232699;
    public static int abc_star_half_black_48dp = 2131232700;
    public static int abc_switch_thumb_material = 2131232701;
    public static int abc_switch_track_mtrl_alpha = 2131232702;
    public static int abc_tab_indicator_material = 2131232703;
    public static int abc_tab_indicator_mtrl_alpha = 2131232704;
    public static int abc_text_cursor_material = 2131232705;
    public static int abc_text_select_handle_left_mtrl = 2131232706;
    public static int abc_text_select_handle_middle_mtrl = 2131232707;
    public static int abc_text_select_handle_right_mtrl = 2131232708;
    public static int abc_textfield_activated_mtrl_alpha = 2131232709;
    public static int abc_textfield_default_mtrl_alpha = 2131232710;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131232711;
    public static int abc_textfield_search_default_mtrl_alpha = 2131232712;
    public static int abc_textfield_search_material = 2131232713;
    public static int abc_vector_test = 2131232714;
    public static int avd_hide_password = 2131232752;
    public static int avd_show_password = 2131232753;
    public static int btn_checkbox_checked_mtrl = 2131232784;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232785;
    public static int btn_checkbox_unchecked_mtrl = 2131232786;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232787;
    public static int btn_radio_off_mtrl = 2131232788;
    public static int btn_radio_off_to_on_mtrl_animation = 2131232791;
    public static int btn_radio_on_mtrl = 2131232793;
    public static int btn_radio_on_to_off_mtrl_animation = 2131232796;
    public static int design_fab_background = 2131232823;
    public static int design_ic_visibility = 2131232824;
    public static int design_ic_visibility_off = 2131232825;
    public static int design_password_eye = 2131232826;
    public static int design_snackbar_background = 2131232827;
    public static int ic_arrow_back_black_24 = 2131232981;
    public static int ic_call_answer = 2131233003;
    public static int ic_call_answer_low = 2131233004;
    public static int ic_call_answer_video = 2131233005;
    public static int ic_call_answer_video_low = 2131233006;
    public static int ic_call_decline = 2131233007;
    public static int ic_call_decline_low = 2131233008;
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
    public static int navigation_empty_icon = 2131235301;
    public static int notification_action_background = 2131235306;
    public static int notification_bg = 2131235307;
    public static int notification_bg_low = 2131235308;
    public static int notification_bg_low_normal = 2131235309;
    public static int notification_bg_low_pressed = 2131235310;
    public static int notification_bg_normal = 2131235311;
    public static int notification_bg_normal_pressed = 2131235312;
    public static int notification_icon_background = 2131235314;
    public static int notification_oversize_large_icon_bg = 2131235315;
    public static int notification_template_icon_bg = 2131235316;
    public static int notification_template_icon_low_bg = 2131235317;
    public static int notification_tile_bg = 2131235318;
    public static int notify_panel_notification_icon_bg = 2131235319;
    public static int test_level_drawable = 2131235388;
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
    public static int tooltip_frame_dark = 2131235421;
    public static int tooltip_frame_light = 2131235422;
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
