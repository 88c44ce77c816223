/*
 * Maps names to int string resource IDs for Android resource lookups, for example
 * context.getString(UiStringResources.abc_search_hint). The class holds only static fields and no
 * methods, so callers read a field and pass its value to a Resources or Context call that expects
 * a string reference. Every field is public, static and not final: any code may assign a new
 * value, and every later read in the process sees it. Values rise strictly with the ASCII order of
 * the names, from 2131951616 to 2131955443, in runs of consecutive numbers broken by gaps.
 */
package com.cyletec;

import androidx.annotation.StringRes;

/**
 * Abstract with no abstract members, so it can't be created with new; fields are read through the
 * class name, and a subclass would share these same static fields rather than get copies of its
 * own.
 */
public abstract class UiStringResources
{
	@StringRes
	public static int abc_action_bar_home_description = 2131951616;
	@StringRes
	public static int abc_action_bar_up_description = 2131951617;
	@StringRes
	public static int abc_action_menu_overflow_description = 2131951618;
	@StringRes
	public static int abc_action_mode_done = 2131951619;
	@StringRes
	public static int abc_activity_chooser_view_see_all = 2131951620;
	@StringRes
	public static int abc_activitychooserview_choose_application = 2131951621;
	@StringRes
	public static int abc_capital_off = 2131951622;
	@StringRes
	public static int abc_capital_on = 2131951623;
	@StringRes
	public static int abc_menu_alt_shortcut_label = 2131951624;
	@StringRes
	public static int abc_menu_ctrl_shortcut_label = 2131951625;
	@StringRes
	public static int abc_menu_delete_shortcut_label = 2131951626;
	@StringRes
	public static int abc_menu_enter_shortcut_label = 2131951627;
	@StringRes
	public static int abc_menu_function_shortcut_label = 2131951628;
	@StringRes
	public static int abc_menu_meta_shortcut_label = 2131951629;
	@StringRes
	public static int abc_menu_shift_shortcut_label = 2131951630;
	@StringRes
	public static int abc_menu_space_shortcut_label = 2131951631;
	@StringRes
	public static int abc_menu_sym_shortcut_label = 2131951632;
	@StringRes
	public static int abc_prepend_shortcut_label = 2131951633;
	/**
	 * Because these fields are not final, they are not compile-time constants: they can't be used
	 * as switch case labels or annotation values, and each use reads the field at runtime instead
	 * of copying the number into the caller.
	 */
	@StringRes
	public static int abc_search_hint = 2131951634;
	@StringRes
	public static int abc_searchview_description_clear = 2131951635;
	@StringRes
	public static int abc_searchview_description_query = 2131951636;
	@StringRes
	public static int abc_searchview_description_search = 2131951637;
	@StringRes
	public static int abc_searchview_description_submit = 2131951638;
	@StringRes
	public static int abc_searchview_description_voice = 2131951639;
	@StringRes
	public static int abc_shareactionprovider_share_with = 2131951640;
	@StringRes
	public static int abc_shareactionprovider_share_with_application = 2131951641;
	/**
	 * abc_toolbar_collapse_description + 1 gives 2131951643, which no field here holds; the next
	 * value is 2131951917, so an ID has to be read from its own field and cannot be computed as an
	 * offset from a neighbour.
	 */
	@StringRes
	public static int abc_toolbar_collapse_description = 2131951642;
	/**
	 * androidx_startup, appbar_scrolling_view_behavior and bottom_sheet_behavior each stand alone,
	 * with gaps of 14 (2131951931 - 2131951917) and 57 (2131951988 - 2131951931) between their
	 * values.
	 */
	@StringRes
	public static int androidx_startup = 2131951917;
	@StringRes
	public static int appbar_scrolling_view_behavior = 2131951931;
	@StringRes
	public static int bottom_sheet_behavior = 2131951988;
	/**
	 * The bottomsheet_ run holds 4 fields, 2131951994 to 2131951997. It sorts after
	 * bottom_sheet_behavior because '_' comes before 's' in ASCII, which matches its values being
	 * higher than 2131951988.
	 */
	@StringRes
	public static int bottomsheet_action_collapse = 2131951994;
	@StringRes
	public static int bottomsheet_action_expand = 2131951995;
	@StringRes
	public static int bottomsheet_action_expand_halfway = 2131951996;
	@StringRes
	public static int bottomsheet_drag_handle_content_description = 2131951997;
	/**
	 * The call_notification_ run holds 7 consecutive values, 2131952004 to 2131952010, one for
	 * each of the 7 fields in name order.
	 */
	@StringRes
	public static int call_notification_answer_action = 2131952004;
	@StringRes
	public static int call_notification_answer_video_action = 2131952005;
	@StringRes
	public static int call_notification_decline_action = 2131952006;
	@StringRes
	public static int call_notification_hang_up_action = 2131952007;
	@StringRes
	public static int call_notification_incoming_text = 2131952008;
	@StringRes
	public static int call_notification_ongoing_text = 2131952009;
	@StringRes
	public static int call_notification_screening_text = 2131952010;
	/**
	 * The character_counter_ fields take 2131952013 to 2131952015;
	 * clear_text_end_icon_content_description, next in name order, jumps to 2131952021, 6 higher.
	 */
	@StringRes
	public static int character_counter_content_description = 2131952013;
	@StringRes
	public static int character_counter_overflowed_content_description = 2131952014;
	@StringRes
	public static int character_counter_pattern = 2131952015;
	@StringRes
	public static int clear_text_end_icon_content_description = 2131952021;
	/**
	 * error_a11y_label and error_icon_content_description are 7 apart (2131952759 - 2131952752),
	 * so two names that sort side by side need not hold consecutive values.
	 */
	@StringRes
	public static int error_a11y_label = 2131952752;
	@StringRes
	public static int error_icon_content_description = 2131952759;
	@StringRes
	public static int exposed_dropdown_menu_content_description = 2131952838;
	/**
	 * The two fab_transformation_ fields are adjacent, 2131952848 and 2131952849; 'c' in scrim
	 * sorts before 'h' in sheet, which decides the lower one.
	 */
	@StringRes
	public static int fab_transformation_scrim_behavior = 2131952848;
	@StringRes
	public static int fab_transformation_sheet_behavior = 2131952849;
	/**
	 * hide_bottom_view_on_scroll_behavior, icon_content_description and item_view_role_description
	 * each stand alone at 2131952971, 2131952976 and 2131953063.
	 */
	@StringRes
	public static int hide_bottom_view_on_scroll_behavior = 2131952971;
	@StringRes
	public static int icon_content_description = 2131952976;
	@StringRes
	public static int item_view_role_description = 2131953063;
	@StringRes
	public static int m3_exceed_max_badge_text_suffix = 2131954046;
	@StringRes
	public static int m3_loading_indicator_content_description = 2131954047;
	@StringRes
	public static int m3_ref_typeface_brand_medium = 2131954048;
	@StringRes
	public static int m3_ref_typeface_brand_regular = 2131954049;
	@StringRes
	public static int m3_ref_typeface_plain_medium = 2131954050;
	@StringRes
	public static int m3_ref_typeface_plain_regular = 2131954051;
	@StringRes
	public static int m3_sys_motion_easing_emphasized = 2131954052;
	@StringRes
	public static int m3_sys_motion_easing_emphasized_accelerate = 2131954053;
	@StringRes
	public static int m3_sys_motion_easing_emphasized_decelerate = 2131954054;
	@StringRes
	public static int m3_sys_motion_easing_emphasized_path_data = 2131954055;
	@StringRes
	public static int m3_sys_motion_easing_legacy = 2131954056;
	@StringRes
	public static int m3_sys_motion_easing_legacy_accelerate = 2131954057;
	@StringRes
	public static int m3_sys_motion_easing_legacy_decelerate = 2131954058;
	@StringRes
	public static int m3_sys_motion_easing_linear = 2131954059;
	@StringRes
	public static int m3_sys_motion_easing_standard = 2131954060;
	@StringRes
	public static int m3_sys_motion_easing_standard_accelerate = 2131954061;
	@StringRes
	public static int m3_sys_motion_easing_standard_decelerate = 2131954062;
	/**
	 * The material_ run holds 22 fields, 2131954168 to 2131954189. material_hour_24h_suffix sorts
	 * before material_hour_selection because the digit '2' precedes 's' in ASCII, so its value,
	 * 2131954170, is the lower one.
	 */
	@StringRes
	public static int material_clock_display_divider = 2131954168;
	@StringRes
	public static int material_clock_toggle_content_description = 2131954169;
	@StringRes
	public static int material_hour_24h_suffix = 2131954170;
	@StringRes
	public static int material_hour_selection = 2131954171;
	@StringRes
	public static int material_hour_suffix = 2131954172;
	@StringRes
	public static int material_minute_selection = 2131954173;
	@StringRes
	public static int material_minute_suffix = 2131954174;
	@StringRes
	public static int material_motion_easing_accelerated = 2131954175;
	@StringRes
	public static int material_motion_easing_decelerated = 2131954176;
	@StringRes
	public static int material_motion_easing_emphasized = 2131954177;
	@StringRes
	public static int material_motion_easing_linear = 2131954178;
	@StringRes
	public static int material_motion_easing_standard = 2131954179;
	@StringRes
	public static int material_slider_range_end = 2131954180;
	@StringRes
	public static int material_slider_range_start = 2131954181;
	@StringRes
	public static int material_slider_value = 2131954182;
	@StringRes
	public static int material_timepicker_am = 2131954183;
	@StringRes
	public static int material_timepicker_clock_mode_description = 2131954184;
	@StringRes
	public static int material_timepicker_hour = 2131954185;
	@StringRes
	public static int material_timepicker_minute = 2131954186;
	@StringRes
	public static int material_timepicker_pm = 2131954187;
	@StringRes
	public static int material_timepicker_select_time = 2131954188;
	@StringRes
	public static int material_timepicker_text_input_mode_description = 2131954189;
	/**
	 * The mtrl_ run is the longest here: 66 fields from 2131954208 to 2131954273, since 2131954273
	 * - 2131954208 + 1 = 66, each exactly one above the field before it.
	 */
	@StringRes
	public static int mtrl_badge_numberless_content_description = 2131954208;
	@StringRes
	public static int mtrl_button_collapsed_content_description = 2131954209;
	@StringRes
	public static int mtrl_button_expanded_content_description = 2131954210;
	@StringRes
	public static int mtrl_checkbox_button_icon_path_checked = 2131954211;
	@StringRes
	public static int mtrl_checkbox_button_icon_path_group_name = 2131954212;
	@StringRes
	public static int mtrl_checkbox_button_icon_path_indeterminate = 2131954213;
	@StringRes
	public static int mtrl_checkbox_button_icon_path_name = 2131954214;
	@StringRes
	public static int mtrl_checkbox_button_path_checked = 2131954215;
	@StringRes
	public static int mtrl_checkbox_button_path_group_name = 2131954216;
	@StringRes
	public static int mtrl_checkbox_button_path_name = 2131954217;
	@StringRes
	public static int mtrl_checkbox_button_path_unchecked = 2131954218;
	@StringRes
	public static int mtrl_checkbox_state_description_checked = 2131954219;
	@StringRes
	public static int mtrl_checkbox_state_description_indeterminate = 2131954220;
	@StringRes
	public static int mtrl_checkbox_state_description_unchecked = 2131954221;
	@StringRes
	public static int mtrl_chip_close_icon_content_description = 2131954222;
	@StringRes
	public static int mtrl_exceed_max_badge_number_content_description = 2131954223;
	@StringRes
	public static int mtrl_exceed_max_badge_number_suffix = 2131954224;
	@StringRes
	public static int mtrl_picker_a11y_next_month = 2131954225;
	@StringRes
	public static int mtrl_picker_a11y_prev_month = 2131954226;
	@StringRes
	public static int mtrl_picker_announce_current_range_selection = 2131954227;
	@StringRes
	public static int mtrl_picker_announce_current_selection = 2131954228;
	@StringRes
	public static int mtrl_picker_announce_current_selection_none = 2131954229;
	@StringRes
	public static int mtrl_picker_cancel = 2131954230;
	@StringRes
	public static int mtrl_picker_confirm = 2131954231;
	@StringRes
	public static int mtrl_picker_date_header_selected = 2131954232;
	@StringRes
	public static int mtrl_picker_date_header_title = 2131954233;
	@StringRes
	public static int mtrl_picker_date_header_unselected = 2131954234;
	@StringRes
	public static int mtrl_picker_day_of_week_column_header = 2131954235;
	@StringRes
	public static int mtrl_picker_end_date_description = 2131954236;
	@StringRes
	public static int mtrl_picker_invalid_format = 2131954237;
	@StringRes
	public static int mtrl_picker_invalid_format_example = 2131954238;
	@StringRes
	public static int mtrl_picker_invalid_format_use = 2131954239;
	@StringRes
	public static int mtrl_picker_invalid_range = 2131954240;
	@StringRes
	public static int mtrl_picker_navigate_to_current_year_description = 2131954241;
	@StringRes
	public static int mtrl_picker_navigate_to_year_description = 2131954242;
	@StringRes
	public static int mtrl_picker_out_of_range = 2131954243;
	@StringRes
	public static int mtrl_picker_range_header_only_end_selected = 2131954244;
	@StringRes
	public static int mtrl_picker_range_header_only_start_selected = 2131954245;
	@StringRes
	public static int mtrl_picker_range_header_selected = 2131954246;
	@StringRes
	public static int mtrl_picker_range_header_title = 2131954247;
	@StringRes
	public static int mtrl_picker_range_header_unselected = 2131954248;
	@StringRes
	public static int mtrl_picker_save = 2131954249;
	@StringRes
	public static int mtrl_picker_start_date_description = 2131954250;
	@StringRes
	public static int mtrl_picker_text_input_date_hint = 2131954251;
	@StringRes
	public static int mtrl_picker_text_input_date_range_end_hint = 2131954252;
	@StringRes
	public static int mtrl_picker_text_input_date_range_start_hint = 2131954253;
	@StringRes
	public static int mtrl_picker_text_input_day_abbr = 2131954254;
	@StringRes
	public static int mtrl_picker_text_input_month_abbr = 2131954255;
	@StringRes
	public static int mtrl_picker_text_input_year_abbr = 2131954256;
	@StringRes
	public static int mtrl_picker_today_description = 2131954257;
	@StringRes
	public static int mtrl_picker_toggle_to_calendar_input_mode = 2131954258;
	@StringRes
	public static int mtrl_picker_toggle_to_day_selection = 2131954259;
	@StringRes
	public static int mtrl_picker_toggle_to_text_input_mode = 2131954260;
	@StringRes
	public static int mtrl_picker_toggle_to_year_selection = 2131954261;
	/**
	 * mtrl_picker_toggled_to_day_selection (2131954262) follows
	 * mtrl_picker_toggle_to_year_selection (2131954261) because at the first differing character
	 * '_' sorts before 'd'. Names one letter apart still map to distinct values, so a misspelled
	 * name compiles only if it matches another field.
	 */
	@StringRes
	public static int mtrl_picker_toggled_to_day_selection = 2131954262;
	@StringRes
	public static int mtrl_picker_toggled_to_year_selection = 2131954263;
	@StringRes
	public static int mtrl_switch_thumb_group_name = 2131954264;
	@StringRes
	public static int mtrl_switch_thumb_path_checked = 2131954265;
	@StringRes
	public static int mtrl_switch_thumb_path_morphing = 2131954266;
	@StringRes
	public static int mtrl_switch_thumb_path_name = 2131954267;
	@StringRes
	public static int mtrl_switch_thumb_path_pressed = 2131954268;
	@StringRes
	public static int mtrl_switch_thumb_path_unchecked = 2131954269;
	@StringRes
	public static int mtrl_switch_track_decoration_path = 2131954270;
	@StringRes
	public static int mtrl_switch_track_path = 2131954271;
	@StringRes
	public static int mtrl_timepicker_cancel = 2131954272;
	@StringRes
	public static int mtrl_timepicker_confirm = 2131954273;
	/**
	 * The two nav_rail_ fields take 2131954626 and 2131954627, 353 above mtrl_timepicker_confirm.
	 */
	@StringRes
	public static int nav_rail_collapsed_a11y_label = 2131954626;
	@StringRes
	public static int nav_rail_expanded_a11y_label = 2131954627;
	/**
	 * password_toggle_content_description (2131954744) is directly followed by the four path_
	 * fields at 2131954745 to 2131954748, so a run of consecutive values can span two prefixes.
	 */
	@StringRes
	public static int password_toggle_content_description = 2131954744;
	@StringRes
	public static int path_password_eye = 2131954745;
	@StringRes
	public static int path_password_eye_mask_strike_through = 2131954746;
	@StringRes
	public static int path_password_eye_mask_visible = 2131954747;
	@StringRes
	public static int path_password_strike_through = 2131954748;
	/**
	 * search_menu_title, searchbar_scrolling_view_behavior and the two searchview_ fields take
	 * 2131955107 to 2131955110; search_menu_title comes first because '_' sorts before both 'b'
	 * and 'v'.
	 */
	@StringRes
	public static int search_menu_title = 2131955107;
	@StringRes
	public static int searchbar_scrolling_view_behavior = 2131955108;
	@StringRes
	public static int searchview_clear_text_content_description = 2131955109;
	@StringRes
	public static int searchview_navigation_content_description = 2131955110;
	/**
	 * The side_sheet_ fields hold 2131955174 and 2131955175; status_bar_notification_info_overflow
	 * follows at 2131955188, 13 higher.
	 */
	@StringRes
	public static int side_sheet_accessibility_pane_title = 2131955174;
	@StringRes
	public static int side_sheet_behavior = 2131955175;
	@StringRes
	public static int status_bar_notification_info_overflow = 2131955188;
	/**
	 * The tf2_ run holds 63 fields, 2131955257 to 2131955319, with no gap: 2131955319 - 2131955257
	 * + 1 = 63. Like every field in the class, each can be reassigned at runtime, and that changes
	 * what every later lookup through that field resolves to.
	 */
	@StringRes
	public static int tf2_add_tile_title = 2131955257;
	@StringRes
	public static int tf2_button_onboarding_close = 2131955258;
	@StringRes
	public static int tf2_button_onboarding_continue = 2131955259;
	@StringRes
	public static int tf2_button_onboarding_edit = 2131955260;
	@StringRes
	public static int tf2_button_onboarding_later = 2131955261;
	@StringRes
	public static int tf2_button_onboarding_more = 2131955262;
	@StringRes
	public static int tf2_edit_action_add_image = 2131955263;
	@StringRes
	public static int tf2_edit_action_change_title = 2131955264;
	@StringRes
	public static int tf2_edit_action_delete_tile = 2131955265;
	@StringRes
	public static int tf2_edit_button_title = 2131955266;
	@StringRes
	public static int tf2_edit_button_try_out_mode = 2131955267;
	@StringRes
	public static int tf2_edit_delete_tile_cancel = 2131955268;
	@StringRes
	public static int tf2_edit_delete_tile_confirm = 2131955269;
	@StringRes
	public static int tf2_edit_done_label_title = 2131955270;
	@StringRes
	public static int tf2_edit_dynamic_area_resize_info_text = 2131955271;
	@StringRes
	public static int tf2_edit_label_title = 2131955272;
	@StringRes
	public static int tf2_edit_mode_title = 2131955273;
	@StringRes
	public static int tf2_edit_more_dynamic_tile_hint_text = 2131955274;
	@StringRes
	public static int tf2_edit_more_dynamic_tile_hint_title = 2131955275;
	@StringRes
	public static int tf2_edit_photo_cancel = 2131955276;
	@StringRes
	public static int tf2_edit_photo_from_album = 2131955277;
	@StringRes
	public static int tf2_edit_photo_from_camera = 2131955278;
	@StringRes
	public static int tf2_edit_title_subtitle_placeholder = 2131955279;
	@StringRes
	public static int tf2_edit_title_text = 2131955280;
	@StringRes
	public static int tf2_edit_title_title_placeholder = 2131955281;
	/**
	 * tf2_grid_from and tf2_grid_to bracket the tf2_grid_standort_ fields: first 2131955282, then
	 * 2131955283 to 2131955289, then 2131955290, since 'f' sorts before 's' and 's' before 't'.
	 */
	@StringRes
	public static int tf2_grid_from = 2131955282;
	@StringRes
	public static int tf2_grid_standort_activate = 2131955283;
	@StringRes
	public static int tf2_grid_standort_disabled = 2131955284;
	@StringRes
	public static int tf2_grid_standort_enabled = 2131955285;
	@StringRes
	public static int tf2_grid_standort_explaination = 2131955286;
	@StringRes
	public static int tf2_grid_standort_permission_not_given = 2131955287;
	@StringRes
	public static int tf2_grid_standort_remove = 2131955288;
	@StringRes
	public static int tf2_grid_standort_unprecise = 2131955289;
	@StringRes
	public static int tf2_grid_to = 2131955290;
	@StringRes
	public static int tf2_label_large_tile_onboarding_title = 2131955291;
	@StringRes
	public static int tf2_label_ok = 2131955292;
	@StringRes
	public static int tf2_label_onboarding_edit = 2131955293;
	@StringRes
	public static int tf2_label_onboarding_info = 2131955294;
	@StringRes
	public static int tf2_label_onboarding_introduction = 2131955295;
	@StringRes
	public static int tf2_label_small_tile_onboarding_title = 2131955296;
	@StringRes
	public static int tf2_onboarding_first_title = 2131955297;
	@StringRes
	public static int tf2_onboarding_start_button_title = 2131955298;
	@StringRes
	public static int tf2_onboarding_step1_subtitle = 2131955299;
	@StringRes
	public static int tf2_onboarding_step1_title = 2131955300;
	@StringRes
	public static int tf2_onboarding_step2_subtitle = 2131955301;
	@StringRes
	public static int tf2_onboarding_step2_title = 2131955302;
	@StringRes
	public static int tf2_onboarding_touch_fahrplan = 2131955303;
	@StringRes
	public static int tf2_powered_by = 2131955304;
	@StringRes
	public static int tf2_title_edit_title = 2131955305;
	@StringRes
	public static int tf2_title_touch_timetable = 2131955306;
	@StringRes
	public static int tf2_touchfahrplan_tryout_cancel = 2131955307;
	@StringRes
	public static int tf2_touchfahrplan_tryout_edit_popup_back_to_old = 2131955308;
	@StringRes
	public static int tf2_touchfahrplan_tryout_edit_popup_message = 2131955309;
	@StringRes
	public static int tf2_touchfahrplan_tryout_edit_popup_ok = 2131955310;
	@StringRes
	public static int tf2_touchfahrplan_tryout_edit_popup_title = 2131955311;
	@StringRes
	public static int tf2_touchfahrplan_tryout_message = 2131955312;
	@StringRes
	public static int tf2_touchfahrplan_tryout_tryout = 2131955313;
	@StringRes
	public static int tf2_tutorial_edit_delete_tile = 2131955314;
	@StringRes
	public static int tf2_tutorial_swipe = 2131955315;
	@StringRes
	public static int tf2_ubique_url = 2131955316;
	@StringRes
	public static int tf2_user_tile_change_image = 2131955317;
	@StringRes
	public static int tf2_user_tile_delete_confirmation = 2131955318;
	@StringRes
	public static int tf2_user_tile_remove_image = 2131955319;
	/**
	 * The ucrop_ run closes the class with 8 fields, 2131955436 to 2131955443. 2131955443 is the
	 * largest value here, and abc_action_bar_home_description's 2131951616 the smallest.
	 */
	@StringRes
	public static int ucrop_crop = 2131955436;
	@StringRes
	public static int ucrop_error_input_data_is_absent = 2131955437;
	@StringRes
	public static int ucrop_label_edit_photo = 2131955438;
	@StringRes
	public static int ucrop_label_original = 2131955439;
	@StringRes
	public static int ucrop_menu_crop = 2131955440;
	@StringRes
	public static int ucrop_mutate_exception_hint = 2131955441;
	@StringRes
	public static int ucrop_rotate = 2131955442;
	@StringRes
	public static int ucrop_scale = 2131955443;
}
