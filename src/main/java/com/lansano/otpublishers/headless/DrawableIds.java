/*
 * Holds a fixed table of named int values as public static fields on a class that has no methods
 * and no constructor of its own, so callers read each value through the class name, for example
 * DrawableIds.ot_ic_close. Its only state is these fields, which every reader loaded by the same
 * class loader shares. The names are sorted alphabetically, and the values rise strictly in the
 * same order, so no two names here share a number. The fields are not final, so they are not
 * compile-time constants. Each read fetches the field's current value, and a later assignment
 * anywhere changes what all subsequent readers see.
 */
package com.lansano.otpublishers.headless;

/**
 * Being abstract stops new DrawableIds() from compiling. Every member is static, so no instance is
 * ever needed to read a value.
 */
public abstract class DrawableIds {

    /**
     * The first run, from here through abc_vector_test, is 79 fields holding the 79 consecutive
     * values 2131232636 to 2131232714. Nothing in the code checks for uniqueness, so a new field
     * that reuses a value already listed would silently give two names the same number.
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
    /**
     * The numbering jumps from 2131232714 to 2131232752 here, a gap of 38. Gaps like this occur
     * between name prefixes, so subtracting the first value, 2131232636, does not give a field's
     * position in this list.
     */
    public static int avd_hide_password = 2131232752;
    public static int avd_show_password = 2131232753;
    /**
     * Within the btn_ entries the step is uneven. btn_radio_off_mtrl at 2131232788 is followed by
     * 2131232791 and then 2131232793, so even neighbouring names do not always differ by one.
     */
    public static int btn_checkbox_checked_mtrl = 2131232784;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232785;
    public static int btn_checkbox_unchecked_mtrl = 2131232786;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232787;
    public static int btn_radio_off_mtrl = 2131232788;
    public static int btn_radio_off_to_on_mtrl_animation = 2131232791;
    public static int btn_radio_on_mtrl = 2131232793;
    public static int btn_radio_on_to_off_mtrl_animation = 2131232796;
    /**
     * From here through common_google_signin_btn_text_light_normal_background, 19 fields take the
     * consecutive values 2131232802 to 2131232820 with no gaps.
     */
    public static int common_full_open_on_phone = 2131232802;
    public static int common_google_signin_btn_icon_dark = 2131232803;
    public static int common_google_signin_btn_icon_dark_focused = 2131232804;
    public static int common_google_signin_btn_icon_dark_normal = 2131232805;
    public static int common_google_signin_btn_icon_dark_normal_background = 2131232806;
    public static int common_google_signin_btn_icon_disabled = 2131232807;
    public static int common_google_signin_btn_icon_light = 2131232808;
    public static int common_google_signin_btn_icon_light_focused = 2131232809;
    public static int common_google_signin_btn_icon_light_normal = 2131232810;
    public static int common_google_signin_btn_icon_light_normal_background = 2131232811;
    public static int common_google_signin_btn_text_dark = 2131232812;
    public static int common_google_signin_btn_text_dark_focused = 2131232813;
    public static int common_google_signin_btn_text_dark_normal = 2131232814;
    public static int common_google_signin_btn_text_dark_normal_background = 2131232815;
    public static int common_google_signin_btn_text_disabled = 2131232816;
    public static int common_google_signin_btn_text_light = 2131232817;
    public static int common_google_signin_btn_text_light_focused = 2131232818;
    public static int common_google_signin_btn_text_light_normal = 2131232819;
    public static int common_google_signin_btn_text_light_normal_background = 2131232820;
    /**
     * The five design_ fields take the consecutive values 2131232823 to 2131232827, two above the
     * end of the previous run.
     */
    public static int design_fab_background = 2131232823;
    public static int design_ic_visibility = 2131232824;
    public static int design_ic_visibility_off = 2131232825;
    public static int design_password_eye = 2131232826;
    public static int design_snackbar_background = 2131232827;
    /**
     * These two fields are adjacent, 2131232941 and 2131232942, after a gap of 114 from
     * design_snackbar_background.
     */
    public static int googleg_disabled_color_18 = 2131232941;
    public static int googleg_standard_color_18 = 2131232942;
    /**
     * The ic_ entries are widely spaced, from 2131232977 up to 2131233394. For example,
     * ic_clear_black_24 is 2131233034 and ic_clock_black_24dp is 2131233036, so a value cannot be
     * predicted from its neighbour.
     */
    public static int ic_ag = 2131232977;
    public static int ic_arrow_back_black_24 = 2131232981;
    public static int ic_clear_black_24 = 2131233034;
    public static int ic_clock_black_24dp = 2131233036;
    public static int ic_keyboard_black_24dp = 2131233198;
    public static int ic_m3_chip_check = 2131233219;
    public static int ic_m3_chip_checked_circle = 2131233220;
    public static int ic_m3_chip_close = 2131233221;
    public static int ic_mtrl_checked_circle = 2131233309;
    public static int ic_mtrl_chip_checked_black = 2131233310;
    public static int ic_mtrl_chip_checked_circle = 2131233311;
    public static int ic_mtrl_chip_close_circle = 2131233312;
    public static int ic_ot = 2131233329;
    public static int ic_search_black_24 = 2131233394;
    /**
     * The largest gap in the table is here: from ic_search_black_24 at 2131233394 to 2131235217 is
     * 1823. Within the m3_ run, 2131235224 is skipped between m3_selection_control_ripple and
     * m3_tabs_background.
     */
    public static int m3_avd_hide_password = 2131235217;
    public static int m3_avd_show_password = 2131235218;
    public static int m3_bottom_sheet_drag_handle = 2131235219;
    public static int m3_password_eye = 2131235220;
    public static int m3_popupmenu_background_overlay = 2131235221;
    public static int m3_radiobutton_ripple = 2131235222;
    public static int m3_selection_control_ripple = 2131235223;
    public static int m3_tabs_background = 2131235225;
    public static int m3_tabs_line_indicator = 2131235226;
    public static int m3_tabs_rounded_line_indicator = 2131235227;
    public static int m3_tabs_transparent_background = 2131235228;
    /**
     * From here through navigation_empty_icon, 48 fields take the consecutive values 2131235254 to
     * 2131235301, spanning the material_, mtrl_ and navigation_ prefixes without a break.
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
    /**
     * mtrl_bottomsheet_drag_handle continues directly from material_ic_menu_arrow_up_black_24dp,
     * 2131235263 to 2131235264, so a change in prefix does not by itself mean a gap in the
     * numbering.
     */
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
    /**
     * The ten mtrl_switch_thumb variants take 2131235288 through 2131235297, one per name, in the
     * alphabetical order of their suffixes.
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
    /**
     * The notification_ and notify_ entries run 2131235306 to 2131235319, but 2131235313 and
     * 2131235315 are skipped, so this group of 12 names covers 14 numbers.
     */
    public static int notification_action_background = 2131235306;
    public static int notification_bg = 2131235307;
    public static int notification_bg_low = 2131235308;
    public static int notification_bg_low_normal = 2131235309;
    public static int notification_bg_low_pressed = 2131235310;
    public static int notification_bg_normal = 2131235311;
    public static int notification_bg_normal_pressed = 2131235312;
    public static int notification_icon_background = 2131235314;
    public static int notification_template_icon_bg = 2131235316;
    public static int notification_template_icon_low_bg = 2131235317;
    public static int notification_tile_bg = 2131235318;
    public static int notify_panel_notification_icon_bg = 2131235319;
    /**
     * From here through ottv_layout_bg, 28 fields take the consecutive values 2131235322 to
     * 2131235349. This is the longest unbroken run after the 79 at the start.
     */
    public static int ot_back_arrow = 2131235322;
    public static int ot_back_button_arrow = 2131235323;
    public static int ot_back_tvarrow = 2131235324;
    public static int ot_banner_round_bg = 2131235325;
    public static int ot_filter_icon_search = 2131235326;
    public static int ot_filter_list_grayed_out = 2131235327;
    public static int ot_forward_arrow = 2131235328;
    public static int ot_forward_tvarrow = 2131235329;
    public static int ot_group_item_bg_style = 2131235330;
    public static int ot_ic_close = 2131235331;
    public static int ot_ic_close_dark = 2131235332;
    public static int ot_ic_copy = 2131235333;
    public static int ot_ic_filter_selected = 2131235334;
    public static int ot_list_bullet = 2131235335;
    public static int ot_notif_loading = 2131235336;
    public static int ot_notif_tick = 2131235337;
    public static int ot_search_border = 2131235338;
    public static int ot_tab_button_bg = 2131235339;
    public static int ot_tab_group_bg = 2131235340;
    public static int ot_tv_close = 2131235341;
    public static int ot_tv_round_bg = 2131235342;
    public static int ot_tv_round_bg_selected = 2131235343;
    public static int ot_tv_scrollbar = 2131235344;
    public static int ot_tv_tickmark = 2131235345;
    public static int ot_tv_tickmark_white = 2131235346;
    public static int ot_vendor_filter_bg = 2131235347;
    public static int ot_vl_alphabet_button_bg = 2131235348;
    /**
     * ottv_layout_bg sorts after every ot_ name because the letter t follows the underscore in
     * string order, and its value, 2131235349, keeps the strictly rising sequence.
     */
    public static int ottv_layout_bg = 2131235349;
    /**
     * After the ot_ run the values thin out again: 2131235349 jumps to 2131235360 here, then to
     * 2131235388 and 2131235421.
     */
    public static int powered_by_ot = 2131235360;
    /**
     * Like every other field here, this one is a plain mutable static int. Reassigning it at
     * runtime changes the value for all readers, but not for code that stored an earlier read in
     * its own variable.
     */
    public static int test_level_drawable = 2131235388;
    public static int tooltip_frame_dark = 2131235421;
    /**
     * This is the largest value, 2131235422, which is 16248225 below Integer.MAX_VALUE 2147483647.
     * The smallest is 2131232636, so every field is a positive int. Subtracting any one value from
     * another gives at most 2786 in size, so it cannot overflow, and the 232 fields spread over a
     * range of 2787 numbers.
     */
    public static int tooltip_frame_light = 2131235422;

}
