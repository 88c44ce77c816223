package com.cyletec;

/**
 * Holds only static int fields, and since the class is abstract it is never instantiated; callers
 * read the values from the class itself. The fields are not final, so they are not compile-time
 * constants. Other classes read them at run time instead of copying the number in, and they cannot
 * be used as case labels in a switch. Any code can also reassign them, which changes what every
 * later reader sees. A write made on one thread has no synchronization, so other threads are not
 * guaranteed to see it.
 */
public abstract class DrawableResources3 {
 /**
  * The values increase strictly down the file, in the same order as the alphabetically sorted
  * names, so no two fields share a value. The 334 fields span 2131232636 to 2131233042, a range of
  * 407 numbers, which leaves 73 of them unnamed across eight gaps. Keeping both the order and the
  * uniqueness means a new entry needs an unused value between its neighbours.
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
 public static int addon_bike = 2131232715;
 public static int addon_seat = 2131232716;
 public static int addon_touristic = 2131232717;
 public static int admob_close_button_black_circle_white_cross = 2131232718;
 public static int admob_close_button_white_circle_black_cross = 2131232719;
 public static int admob_close_button_white_cross = 2131232720;
 public static int aluminum_or_iron_shimmer_loading_background = 2131232721;
 /**
  * The sequence jumps from 2131232721 to 2131232751 here. None of the 29 values in between is
  * assigned to a field in this class.
  */
 public static int autofill_inline_suggestion_chip_background = 2131232751;
 public static int avd_hide_password = 2131232752;
 public static int avd_show_password = 2131232753;
 /**
  * The sequence jumps from 2131232753 to 2131232759, and the five values in between have no field
  * here.
  */
 public static int background_black_or_white_ripple = 2131232759;
 public static int background_borderless_ripple = 2131232760;
 public static int background_cloud_or_iron_ripple = 2131232761;
 public static int background_drawable_red_transparent_round = 2131232762;
 public static int background_drawable_white_or_charcoal_round = 2131232763;
 public static int background_drawable_white_or_charcoal_round_bottom = 2131232764;
 public static int background_drawable_white_or_charcoal_round_top = 2131232765;
 public static int background_milk_or_carbon_ripple = 2131232766;
 public static int background_milk_or_iron_ripple = 2131232767;
 public static int background_my_ride_card_basic_gradient = 2131232768;
 public static int background_my_ride_card_smart_gradient = 2131232769;
 public static int background_progress_bar_gradient = 2131232770;
 public static int background_red_line_with_triangle = 2131232771;
 public static int background_red_ripple = 2131232772;
 public static int background_round_border = 2131232773;
 public static int background_round_border_ripple = 2131232774;
 /**
  * 2131232775 is skipped, so this follows 2131232774 with a step of two.
  */
 public static int background_selectable_red_icon_button_ripple = 2131232776;
 public static int background_white_or_black_ripple = 2131232777;
 public static int background_white_or_charcoal_ripple = 2131232778;
 public static int background_white_or_charcoal_ripple_round = 2131232779;
 public static int background_white_or_charcoal_ripple_round_bottom = 2131232780;
 public static int background_white_or_charcoal_ripple_round_top = 2131232781;
 /**
  * 2131232782 is skipped between the previous field and this one.
  */
 public static int badge_google_play = 2131232783;
 public static int btn_checkbox_checked_mtrl = 2131232784;
 public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232785;
 public static int btn_checkbox_unchecked_mtrl = 2131232786;
 public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232787;
 public static int btn_radio_off_mtrl = 2131232788;
 public static int btn_radio_off_sbb = 2131232789;
 public static int btn_radio_off_sbb_disabled = 2131232790;
 public static int btn_radio_off_to_on_mtrl_animation = 2131232791;
 public static int btn_radio_off_to_on_sbb_animation = 2131232792;
 public static int btn_radio_on_mtrl = 2131232793;
 public static int btn_radio_on_sbb = 2131232794;
 public static int btn_radio_on_sbb_disabled = 2131232795;
 public static int btn_radio_on_to_off_mtrl_animation = 2131232796;
 public static int btn_radio_on_to_off_sbb_animation = 2131232797;
 public static int btn_radio_sbb_anim = 2131232798;
 public static int calendar_price_placeholder_selected = 2131232799;
 public static int calendar_price_placeholder_unselected = 2131232800;
 public static int cloud_or_iron_shimmer_loading_background = 2131232801;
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
 public static int compat_splash_screen = 2131232821;
 public static int compat_splash_screen_no_icon_background = 2131232822;
 public static int design_fab_background = 2131232823;
 public static int design_ic_visibility = 2131232824;
 public static int design_ic_visibility_off = 2131232825;
 public static int design_password_eye = 2131232826;
 public static int design_snackbar_background = 2131232827;
 public static int dialog_window_background = 2131232828;
 public static int disk = 2131232829;
 public static int divider_flex_box_purchase_info = 2131232830;
 public static int divider_horizontal_spacing_12dp = 2131232831;
 public static int divider_horizontal_spacing_16dp = 2131232832;
 public static int divider_horizontal_spacing_8dp = 2131232833;
 public static int divider_recyclerview_cloud_or_iron_horizontal = 2131232834;
 public static int divider_recyclerview_cloud_or_iron_horizontal_padded_left_16dp = 2131232835;
 public static int divider_vertical_spacing_12dp = 2131232836;
 public static int divider_vertical_spacing_2dp = 2131232837;
 public static int divider_vertical_spacing_4dp = 2131232838;
 public static int divider_vertical_spacing_8dp = 2131232839;
 public static int divider_white_alpha_50_horizontal_padded_16dp = 2131232840;
 public static int dots_step_indicator_divider = 2131232841;
 public static int dots_step_indicator_dot_active = 2131232842;
 public static int dots_step_indicator_dot_active_red = 2131232843;
 public static int dots_step_indicator_dot_active_white = 2131232844;
 public static int dots_step_indicator_dot_inactive = 2131232845;
 public static int dtpl_arrow_back = 2131232846;
 public static int dtpl_bottom_sheet_background = 2131232847;
 public static int dtpl_card_overflow_cover = 2131232848;
 public static int dtpl_cursor_color = 2131232849;
 public static int dtpl_dcc_option_background_selector = 2131232850;
 public static int dtpl_divider = 2131232851;
 public static int dtpl_generic_credit_card = 2131232852;
 public static int dtpl_hash = 2131232853;
 public static int dtpl_ic_clear_24 = 2131232854;
 public static int dtpl_ic_close_24 = 2131232855;
 public static int dtpl_ic_dcc_checkmark_transparent = 2131232856;
 public static int dtpl_ic_lock_24 = 2131232857;
 public static int dtpl_ic_photo_camera_24 = 2131232858;
 public static int dtpl_ic_refresh_24 = 2131232859;
 public static int dtpl_ic_transparent = 2131232860;
 public static int dtpl_ic_warning_24 = 2131232861;
 public static int dtpl_payment_method_amx = 2131232862;
 public static int dtpl_payment_method_bon_boncard = 2131232863;
 public static int dtpl_payment_method_bon_gift_card = 2131232864;
 public static int dtpl_payment_method_bon_lunch_check = 2131232865;
 public static int dtpl_payment_method_bon_sbb_voucher = 2131232866;
 public static int dtpl_payment_method_cup = 2131232867;
 public static int dtpl_payment_method_dea = 2131232868;
 public static int dtpl_payment_method_din = 2131232869;
 public static int dtpl_payment_method_dis = 2131232870;
 public static int dtpl_payment_method_dnk = 2131232871;
 public static int dtpl_payment_method_eca = 2131232872;
 public static int dtpl_payment_method_elo = 2131232873;
 public static int dtpl_payment_method_elv = 2131232874;
 public static int dtpl_payment_method_esy = 2131232875;
 public static int dtpl_payment_method_hip = 2131232876;
 public static int dtpl_payment_method_int = 2131232877;
 public static int dtpl_payment_method_jcb = 2131232878;
 public static int dtpl_payment_method_kln = 2131232879;
 public static int dtpl_payment_method_mau = 2131232880;
 public static int dtpl_payment_method_mbp = 2131232881;
 public static int dtpl_payment_method_mfx = 2131232882;
 public static int dtpl_payment_method_mpx = 2131232883;
 public static int dtpl_payment_method_pap = 2131232884;
 public static int dtpl_payment_method_pay = 2131232885;
 public static int dtpl_payment_method_pef = 2131232886;
 public static int dtpl_payment_method_pfc = 2131232887;
 public static int dtpl_payment_method_pfp = 2131232888;
 public static int dtpl_payment_method_plu = 2131232889;
 public static int dtpl_payment_method_psc = 2131232890;
 public static int dtpl_payment_method_rek = 2131232891;
 public static int dtpl_payment_method_sam = 2131232892;
 public static int dtpl_payment_method_scx = 2131232893;
 public static int dtpl_payment_method_swb = 2131232894;
 public static int dtpl_payment_method_swh = 2131232895;
 public static int dtpl_payment_method_swp = 2131232896;
 public static int dtpl_payment_method_twi = 2131232897;
 public static int dtpl_payment_method_uap = 2131232898;
 public static int dtpl_payment_method_vis = 2131232899;
 public static int dtpl_payment_method_vps = 2131232900;
 public static int dtpl_round_corners_shape = 2131232901;
 public static int dtpl_round_mask = 2131232902;
 public static int dtpl_toolbar_background = 2131232903;
 public static int dtpl_unknown_card = 2131232904;
 /**
  * This is the largest gap in the sequence: it jumps from 2131232904 to 2131232937, so the 32
  * values in between belong to no field here.
  */
 public static int explore_loading_animation = 2131232937;
 public static int filter_check = 2131232938;
 public static int fingerprint_dialog_error = 2131232939;
 public static int fingerprint_dialog_fp_icon = 2131232940;
 public static int googleg_disabled_color_18 = 2131232941;
 public static int googleg_standard_color_18 = 2131232942;
 public static int googlepay_button_no_shadow_background = 2131232943;
 public static int googlepay_button_no_shadow_background_image = 2131232944;
 public static int googlepay_button_no_shadow_background_image_focused = 2131232945;
 public static int googlepay_button_overlay = 2131232946;
 /**
  * 2131232947 and 2131232948 are skipped, so this follows 2131232946 with a step of three.
  */
 public static int gradient_horizontal_white_black = 2131232949;
 public static int gradient_vertical_black_transparent = 2131232950;
 public static int gradient_vertical_no_tickets = 2131232951;
 public static int gradient_vertical_white_black = 2131232952;
 public static int graphical_reservation_place_free_no_padding = 2131232953;
 public static int graphical_reservation_place_not_bookable_no_padding = 2131232954;
 public static int graphical_reservation_place_reserved_no_padding = 2131232955;
 public static int graphical_reservation_place_selected_no_padding = 2131232956;
 public static int ic_accommodation_pref_any = 2131232957;
 public static int ic_accommodation_pref_berth_double_lower = 2131232958;
 public static int ic_accommodation_pref_berth_double_upper = 2131232959;
 public static int ic_accommodation_pref_berth_triple_lower = 2131232960;
 public static int ic_accommodation_pref_berth_triple_middle = 2131232961;
 public static int ic_accommodation_pref_berth_triple_upper = 2131232962;
 public static int ic_accommodation_pref_deck_lower = 2131232963;
 public static int ic_accommodation_pref_deck_upper = 2131232964;
 public static int ic_accommodation_pref_seat_aisle = 2131232965;
 public static int ic_accommodation_pref_seat_easy_access = 2131232966;
 public static int ic_accommodation_pref_seat_face_to_face = 2131232967;
 public static int ic_accommodation_pref_seat_side_to_side = 2131232968;
 public static int ic_accommodation_pref_seat_single = 2131232969;
 public static int ic_accommodation_pref_seat_window = 2131232970;
 public static int ic_accommodation_pref_zone_business = 2131232971;
 public static int ic_accommodation_pref_zone_family = 2131232972;
 public static int ic_accommodation_pref_zone_quiet = 2131232973;
 public static int ic_addon_bike = 2131232974;
 public static int ic_addon_seat = 2131232975;
 public static int ic_addon_touristic = 2131232976;
 /**
  * 2131232977 is skipped between the previous field and this one.
  */
 public static int ic_alert = 2131232978;
 public static int ic_app_icon_round = 2131232979;
 public static int ic_arrow_back = 2131232980;
 public static int ic_arrow_back_black_24 = 2131232981;
 public static int ic_arrow_change_horizontal = 2131232982;
 public static int ic_arrow_change_small = 2131232983;
 public static int ic_arrow_down = 2131232984;
 public static int ic_arrow_down_24dp = 2131232985;
 public static int ic_arrow_left = 2131232986;
 public static int ic_arrow_long_retour = 2131232987;
 public static int ic_arrow_long_single = 2131232988;
 public static int ic_arrow_right = 2131232989;
 public static int ic_arrow_short_single = 2131232990;
 public static int ic_arrow_up = 2131232991;
 public static int ic_bell = 2131232992;
 public static int ic_bell_disabled = 2131232993;
 public static int ic_bell_disabled_small = 2131232994;
 public static int ic_bicycle = 2131232995;
 public static int ic_bicycle_cropped = 2131232996;
 public static int ic_black_or_grey_rectangle = 2131232997;
 public static int ic_black_or_grey_triangle = 2131232998;
 public static int ic_bluetooth_disabled = 2131232999;
 public static int ic_calendar = 2131233000;
 public static int ic_calendar_one_day = 2131233001;
 public static int ic_calendar_plus_one_day = 2131233002;
 public static int ic_call_answer = 2131233003;
 public static int ic_call_answer_low = 2131233004;
 public static int ic_call_answer_video = 2131233005;
 public static int ic_call_answer_video_low = 2131233006;
 public static int ic_call_decline = 2131233007;
 public static int ic_call_decline_low = 2131233008;
 public static int ic_car_cropped = 2131233009;
 public static int ic_car_occupancy_high = 2131233010;
 public static int ic_car_occupancy_low = 2131233011;
 public static int ic_car_occupancy_medium = 2131233012;
 public static int ic_checkbox_any = 2131233013;
 public static int ic_checkbox_any_disabled = 2131233014;
 public static int ic_checkbox_off = 2131233015;
 public static int ic_checkbox_off_disabled = 2131233016;
 public static int ic_checkbox_on = 2131233017;
 public static int ic_checkbox_on_disabled = 2131233018;
 public static int ic_checkmark = 2131233019;
 public static int ic_checkmark_thick = 2131233020;
 public static int ic_chevron_down = 2131233021;
 public static int ic_chevron_left = 2131233022;
 public static int ic_chevron_right = 2131233023;
 public static int ic_chevron_right_medium = 2131233024;
 public static int ic_chevron_right_no_padding = 2131233025;
 public static int ic_chevron_small_left_right = 2131233026;
 public static int ic_child_adult = 2131233027;
 public static int ic_circle_cross = 2131233028;
 /**
  * 2131233029 and 2131233030 are skipped, so this follows 2131233028 with a step of three.
  */
 public static int ic_circle_info = 2131233031;
 public static int ic_circle_plus = 2131233032;
 public static int ic_circle_tick = 2131233033;
 public static int ic_clear_black_24 = 2131233034;
 public static int ic_clock = 2131233035;
 public static int ic_clock_black_24dp = 2131233036;
 public static int ic_clock_face = 2131233037;
 public static int ic_clock_hand_hours = 2131233038;
 public static int ic_clock_hand_minutes = 2131233039;
 public static int ic_clock_hand_seconds = 2131233040;
 public static int ic_cockpit_chevron_small_left = 2131233041;
 /**
  * This is the last and largest value in the class, 2131233042. It sits 16250605 below
  * Integer.MAX_VALUE (2147483647), so every value here is a positive int.
  */
 public static int ic_cockpit_chevron_small_right = 2131233042;
}
