/*
 * Maps drawable names to fixed integer identifiers, with one public static int field per name, no
 * methods and no state beyond those fields. Callers read a field by class name, for example
 * DrawableResources3.ic_plus, and pass the number on. Nothing here resolves, checks or combines
 * the numbers. In the runs shown, values rise by one as names advance in character order, and
 * there are occasional jumps where numbers in the sequence have no field here. Decimal and
 * hexadecimal literals sit side by side but give the same kind of int: 0x7f080a55 is 2131233365,
 * one more than ic_payment_voucher.
 */
package com.cyletec;

/**
 * The class is abstract, so it cannot be created with new, and every access goes through the class
 * name. None of the fields is final, so none is a compile-time constant. A reader fetches the
 * current value at run time instead of having the number copied into its own bytecode. These
 * fields cannot be used as case labels in a switch. An assignment from any code would change the
 * value seen by every later reader. The first read of any field initializes the class, and that
 * step assigns all the starting values listed below.
 */
public abstract class DrawableResources3 {
 /**
  * The first value, 2131232636, is 0x7f08077c in hexadecimal. The next field counts up from it to
  * 2131232637. Only the literal on each line sets a value, so moving a line to another position
  * changes nothing at run time, even though the values read in order of the names.
  */
 public static int abc_ab_share_pack_mtrl_alpha = 2131232636;
 public static int abc_action_bar_item_background_material = 2131232637;
 public static int abc_btn_borderless_material = 2131232638;
 public static int abc_btn_check_material = 2131232639;
 /**
  * A name sorts before any longer name that starts with it. So abc_btn_check_material at
  * 2131232639 comes before abc_btn_check_material_anim at 2131232640. That field in turn comes
  * before abc_btn_check_to_on_mtrl_000, because 'm' sorts before 't'.
  */
 public static int abc_btn_check_material_anim = 2131232640;
 /**
  * Numeric suffixes are compared character by character, not as numbers. Here that still gives
  * _000 then _015, at 2131232641 and 2131232642. The radio pair at 2131232647 and 2131232648 and
  * the switch pair _00001 and _00012 at 2131232649 and 2131232650 follow the same rule.
  */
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
 /**
  * The scrubber frames _000 and _005 take 2131232690 and 2131232691. They sit between the _off_
  * and _primary_ names because "control_to" sorts after "control_off" and before "primary".
  */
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
 /**
  * This is the last abc_ entry, at 2131232714. The addon_ trio follows at 2131232715 to
  * 2131232717, because "abc" sorts before "add" ('b' before 'd').
  */
 public static int abc_vector_test = 2131232714;
 public static int addon_bike = 2131232715;
 public static int addon_seat = 2131232716;
 public static int addon_touristic = 2131232717;
 /**
  * The three admob_close_button_ names take 2131232718 to 2131232720. black_circle sorts first,
  * and white_circle_black_cross comes before white_cross because 'i' sorts before 'r'.
  */
 public static int admob_close_button_black_circle_white_cross = 2131232718;
 public static int admob_close_button_white_circle_black_cross = 2131232719;
 public static int admob_close_button_white_cross = 2131232720;
 /**
  * The next field jumps from this value, 2131232721, to 2131232751. The 29 numbers from 2131232722
  * to 2131232750 have no field here, so code must not assume that neighbouring fields always
  * differ by one.
  */
 public static int aluminum_or_iron_shimmer_loading_background = 2131232721;
 public static int autofill_inline_suggestion_chip_background = 2131232751;
 public static int avd_hide_password = 2131232752;
 /**
  * The next field skips five numbers, 2131232754 to 2131232758, and lands at 2131232759.
  */
 public static int avd_show_password = 2131232753;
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
  * This value is 2131232776, two above background_round_border_ripple at 2131232774, so 2131232775
  * has no field here.
  */
 public static int background_selectable_red_icon_button_ripple = 2131232776;
 public static int background_white_or_black_ripple = 2131232777;
 public static int background_white_or_charcoal_ripple = 2131232778;
 public static int background_white_or_charcoal_ripple_round = 2131232779;
 public static int background_white_or_charcoal_ripple_round_bottom = 2131232780;
 public static int background_white_or_charcoal_ripple_round_top = 2131232781;
 /**
  * This value is 2131232783, so 2131232782 is skipped after the ripple_round_top entry at
  * 2131232781.
  */
 public static int badge_google_play = 2131232783;
 /**
  * The four checkbox names take 2131232784 to 2131232787. Both checked forms come before both
  * unchecked forms because "c" sorts before "u".
  */
 public static int btn_checkbox_checked_mtrl = 2131232784;
 public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232785;
 public static int btn_checkbox_unchecked_mtrl = 2131232786;
 public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232787;
 /**
  * The eleven btn_radio_ fields run without gaps from 2131232788 to 2131232798.
  * btn_radio_off_sbb_disabled at 2131232790 comes before btn_radio_off_to_on_mtrl_animation at
  * 2131232791 because 's' sorts before 't'. btn_radio_sbb_anim closes the group at 2131232798
  * because 's' also sorts after "off" and "on".
  */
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
 /**
  * selected takes 2131232799 and unselected takes 2131232800, purely by letter order ('s' before
  * 'u').
  */
 public static int calendar_price_placeholder_selected = 2131232799;
 public static int calendar_price_placeholder_unselected = 2131232800;
 public static int cloud_or_iron_shimmer_loading_background = 2131232801;
 public static int common_full_open_on_phone = 2131232802;
 /**
  * The eighteen sign-in fields fill 2131232803 to 2131232820 as two blocks of nine, icon first and
  * then text. Inside each block, _disabled falls between the four dark names and the four light
  * names because "di" sorts after "da" and before "l". In the icon block that puts it at
  * 2131232807.
  */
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
  * compat_splash_screen at 2131232821 and its _no_icon_background form at 2131232822 are adjacent
  * because one name is a prefix of the other.
  */
 public static int compat_splash_screen = 2131232821;
 public static int compat_splash_screen_no_icon_background = 2131232822;
 public static int design_fab_background = 2131232823;
 public static int design_ic_visibility = 2131232824;
 public static int design_ic_visibility_off = 2131232825;
 public static int design_password_eye = 2131232826;
 public static int design_snackbar_background = 2131232827;
 public static int dialog_window_background = 2131232828;
 /**
  * disk at 2131232829 sorts before divider_flex_box_purchase_info at 2131232830, because "dis"
  * comes before "div" ('s' before 'v').
  */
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
 /**
  * The five dots_step_indicator_ fields take 2131232841 to 2131232845. dot_active, dot_active_red
  * and dot_active_white come before dot_inactive because 'a' sorts before 'i'.
  */
 public static int dots_step_indicator_divider = 2131232841;
 public static int dots_step_indicator_dot_active = 2131232842;
 public static int dots_step_indicator_dot_active_red = 2131232843;
 public static int dots_step_indicator_dot_active_white = 2131232844;
 public static int dots_step_indicator_dot_inactive = 2131232845;
 /**
  * The dtpl_ prefix starts here at 2131232846 and runs with no gaps to dtpl_unknown_card at
  * 2131232904, which is 59 values.
  */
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
 /**
  * The 39 dtpl_payment_method_ fields run from 2131232862 to 2131232900, in the letter order of
  * their suffixes. No field in the group holds more than its own number.
  */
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
 /**
  * After 2131232904 the next field jumps to 2131232937. The 32 numbers from 2131232905 to
  * 2131232936 have no field here.
  */
 public static int dtpl_unknown_card = 2131232904;
 public static int explore_loading_animation = 2131232937;
 public static int filter_check = 2131232938;
 /**
  * fingerprint_dialog_error at 2131232939 comes before fingerprint_dialog_fp_icon at 2131232940
  * because 'e' sorts before 'f'.
  */
 public static int fingerprint_dialog_error = 2131232939;
 public static int fingerprint_dialog_fp_icon = 2131232940;
 public static int googleg_disabled_color_18 = 2131232941;
 public static int googleg_standard_color_18 = 2131232942;
 /**
  * The four googlepay_button_ fields take 2131232943 to 2131232946. The two background_image forms
  * follow the bare background because they extend its name.
  */
 public static int googlepay_button_no_shadow_background = 2131232943;
 public static int googlepay_button_no_shadow_background_image = 2131232944;
 public static int googlepay_button_no_shadow_background_image_focused = 2131232945;
 public static int googlepay_button_overlay = 2131232946;
 /**
  * This value is 2131232949, three above googlepay_button_overlay at 2131232946. So 2131232947 and
  * 2131232948 are skipped.
  */
 public static int gradient_horizontal_white_black = 2131232949;
 public static int gradient_vertical_black_transparent = 2131232950;
 public static int gradient_vertical_no_tickets = 2131232951;
 public static int gradient_vertical_white_black = 2131232952;
 /**
  * The four place fields take 2131232953 to 2131232956 in letter order: free, not_bookable,
  * reserved, selected.
  */
 public static int graphical_reservation_place_free_no_padding = 2131232953;
 public static int graphical_reservation_place_not_bookable_no_padding = 2131232954;
 public static int graphical_reservation_place_reserved_no_padding = 2131232955;
 public static int graphical_reservation_place_selected_no_padding = 2131232956;
 /**
  * The seventeen accommodation fields run without gaps from 2131232957 to 2131232973. That is one
  * _any, five _berth_, two _deck_, six _seat_ and three _zone_ names, each sub-group in letter
  * order.
  */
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
 /**
  * These ic_addon_ names repeat the addon_ names at 2131232715 to 2131232717 with an added prefix.
  * They carry their own numbers, 2131232974 to 2131232976, so using one field in place of the
  * other hands out a different identifier.
  */
 public static int ic_addon_bike = 2131232974;
 public static int ic_addon_seat = 2131232975;
 public static int ic_addon_touristic = 2131232976;
 /**
  * This value is 2131232978, so 2131232977 is skipped after ic_addon_touristic.
  */
 public static int ic_alert = 2131232978;
 public static int ic_app_icon_round = 2131232979;
 /**
  * The twelve ic_arrow_ fields take 2131232980 to 2131232991. ic_arrow_back_black_24 follows
  * ic_arrow_back directly because it extends that name.
  */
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
 /**
  * The three calendar fields take 2131233000 to 2131233002. _one_day comes before _plus_one_day
  * because 'o' sorts before 'p'.
  */
 public static int ic_calendar = 2131233000;
 public static int ic_calendar_one_day = 2131233001;
 public static int ic_calendar_plus_one_day = 2131233002;
 /**
  * The six call fields take 2131233003 to 2131233008. Each _low form directly follows its base
  * name, for example ic_call_answer at 2131233003 and ic_call_answer_low at 2131233004.
  */
 public static int ic_call_answer = 2131233003;
 public static int ic_call_answer_low = 2131233004;
 public static int ic_call_answer_video = 2131233005;
 public static int ic_call_answer_video_low = 2131233006;
 public static int ic_call_decline = 2131233007;
 public static int ic_call_decline_low = 2131233008;
 public static int ic_car_cropped = 2131233009;
 /**
  * The order follows the letters of the suffix, not any scale: high at 2131233010, low at
  * 2131233011, medium at 2131233012.
  */
 public static int ic_car_occupancy_high = 2131233010;
 public static int ic_car_occupancy_low = 2131233011;
 public static int ic_car_occupancy_medium = 2131233012;
 /**
  * The six checkbox fields pair each state with its _disabled form: any at 2131233013 and
  * 2131233014, off at 2131233015 and 2131233016, on at 2131233017 and 2131233018.
  */
 public static int ic_checkbox_any = 2131233013;
 public static int ic_checkbox_any_disabled = 2131233014;
 public static int ic_checkbox_off = 2131233015;
 public static int ic_checkbox_off_disabled = 2131233016;
 public static int ic_checkbox_on = 2131233017;
 public static int ic_checkbox_on_disabled = 2131233018;
 public static int ic_checkmark = 2131233019;
 public static int ic_checkmark_thick = 2131233020;
 /**
  * The six chevron fields take 2131233021 to 2131233026. right, right_medium and right_no_padding
  * take three adjacent numbers because the two longer names extend "right".
  */
 public static int ic_chevron_down = 2131233021;
 public static int ic_chevron_left = 2131233022;
 public static int ic_chevron_right = 2131233023;
 public static int ic_chevron_right_medium = 2131233024;
 public static int ic_chevron_right_no_padding = 2131233025;
 public static int ic_chevron_small_left_right = 2131233026;
 public static int ic_child_adult = 2131233027;
 public static int ic_circle_cross = 2131233028;
 /**
  * This value is 2131233031, three above ic_circle_cross at 2131233028, so 2131233029 and
  * 2131233030 are skipped.
  */
 public static int ic_circle_info = 2131233031;
 public static int ic_circle_plus = 2131233032;
 public static int ic_circle_tick = 2131233033;
 public static int ic_clear_black_24 = 2131233034;
 /**
  * The six clock fields run from 2131233035 to 2131233040. The hand_ names follow ic_clock_face in
  * the letter order of hours, minutes and seconds.
  */
 public static int ic_clock = 2131233035;
 public static int ic_clock_black_24dp = 2131233036;
 public static int ic_clock_face = 2131233037;
 public static int ic_clock_hand_hours = 2131233038;
 public static int ic_clock_hand_minutes = 2131233039;
 public static int ic_clock_hand_seconds = 2131233040;
 public static int ic_cockpit_chevron_small_left = 2131233041;
 public static int ic_cockpit_chevron_small_right = 2131233042;

	public static int ic_cockpit_live = 2131233043;

	/**
	 * This value is 2131233045, one past the skipped number 2131233044 after ic_cockpit_live at
	 * 2131233043.
	 */
	public static int ic_community = 2131233045;

	public static int ic_community_inverted = 2131233046;

	public static int ic_context_menu = 2131233047;

	public static int ic_controls_small = 2131233048;

	public static int ic_copyright = 2131233049;

	public static int ic_cotraveller = 2131233050;

	/**
	 * ic_creditcard, _background and _background_no_dark take 2131233051 to 2131233053, each name
	 * extending the one before.
	 */
	public static int ic_creditcard = 2131233051;

	public static int ic_creditcard_background = 2131233052;

	public static int ic_creditcard_background_no_dark = 2131233053;

	public static int ic_cross_small = 2131233054;

	public static int ic_cross_tiny = 2131233055;

	public static int ic_delete = 2131233056;

	public static int ic_delete_button = 2131233057;

	public static int ic_departure_tables = 2131233058;

	public static int ic_document_image = 2131233059;

	public static int ic_document_pdf = 2131233060;

	public static int ic_dog = 2131233061;

	public static int ic_dog_cropped = 2131233062;

	public static int ic_drag_handle = 2131233063;

	/**
	 * The four easyride switch fields take 2131233064 to 2131233067. The plain _inverted form
	 * comes last because "_inverted" sorts after "_active" and "_active_inverted" ('i' after 'a').
	 */
	public static int ic_easyride_switch = 2131233064;

	public static int ic_easyride_switch_active = 2131233065;

	public static int ic_easyride_switch_active_inverted = 2131233066;

	public static int ic_easyride_switch_inverted = 2131233067;

	public static int ic_electric = 2131233068;

	public static int ic_empty_row = 2131233069;

	public static int ic_envelope = 2131233070;

	public static int ic_exclamation = 2131233071;

	public static int ic_exclamation_point = 2131233072;

	public static int ic_expand_less_22px = 2131233073;

	public static int ic_expand_more_22px = 2131233074;

	public static int ic_favorite_active = 2131233075;

	public static int ic_favorite_inactive = 2131233076;

	public static int ic_filter = 2131233077;

	/**
	 * The six fingerprint fields run from 2131233078 to 2131233083. _with_background_darkmode
	 * comes before _lightmode because 'd' sorts before 'l'.
	 */
	public static int ic_fingerprint_error = 2131233078;

	public static int ic_fingerprint_grey_24dp = 2131233079;

	public static int ic_fingerprint_success = 2131233080;

	public static int ic_fingerprint_white_24dp = 2131233081;

	public static int ic_fingerprint_with_background_darkmode = 2131233082;

	public static int ic_fingerprint_with_background_lightmode = 2131233083;

	public static int ic_fitness = 2131233084;

	public static int ic_fossil = 2131233085;

	public static int ic_fp_40px = 2131233086;

	public static int ic_globe = 2131233087;

	public static int ic_globe_locomotive = 2131233088;

	public static int ic_gps_disabled = 2131233089;

	/**
	 * From here to the unknown_tail_selected field, the values run without gaps from 2131233090 to
	 * 2131233187, which is 98 numbers. Eight name groups have twelve fields each: front, middle
	 * and tail, each with default, disabled, pressed and selected. The locomotive group adds two
	 * more. Here, bar_front_default is 2131233090 and bar_front_selected is 2131233093.
	 */
	public static int ic_graphical_reservation_formation_bar_front_default = 2131233090;

	public static int ic_graphical_reservation_formation_bar_front_disabled = 2131233091;

	public static int ic_graphical_reservation_formation_bar_front_pressed = 2131233092;

	public static int ic_graphical_reservation_formation_bar_front_selected = 2131233093;

	public static int ic_graphical_reservation_formation_bar_middle_default = 2131233094;

	public static int ic_graphical_reservation_formation_bar_middle_disabled = 2131233095;

	public static int ic_graphical_reservation_formation_bar_middle_pressed = 2131233096;

	public static int ic_graphical_reservation_formation_bar_middle_selected = 2131233097;

	public static int ic_graphical_reservation_formation_bar_tail_default = 2131233098;

	public static int ic_graphical_reservation_formation_bar_tail_disabled = 2131233099;

	public static int ic_graphical_reservation_formation_bar_tail_pressed = 2131233100;

	public static int ic_graphical_reservation_formation_bar_tail_selected = 2131233101;

	/**
	 * The couchette group starts at 2131233102, twelve above the bar group's start at 2131233090,
	 * because the bar group holds three positions times four states.
	 */
	public static int ic_graphical_reservation_formation_couchette_front_default = 2131233102;

	public static int ic_graphical_reservation_formation_couchette_front_disabled = 2131233103;

	public static int ic_graphical_reservation_formation_couchette_front_pressed = 2131233104;

	public static int ic_graphical_reservation_formation_couchette_front_selected = 2131233105;

	public static int ic_graphical_reservation_formation_couchette_middle_default = 2131233106;

	public static int ic_graphical_reservation_formation_couchette_middle_disabled = 2131233107;

	public static int ic_graphical_reservation_formation_couchette_middle_pressed = 2131233108;

	public static int ic_graphical_reservation_formation_couchette_middle_selected = 2131233109;

	public static int ic_graphical_reservation_formation_couchette_tail_default = 2131233110;

	public static int ic_graphical_reservation_formation_couchette_tail_disabled = 2131233111;

	public static int ic_graphical_reservation_formation_couchette_tail_pressed = 2131233112;

	public static int ic_graphical_reservation_formation_couchette_tail_selected = 2131233113;

	/**
	 * first_and_second sorts before first_class because 'a' comes before 'c', so it starts at
	 * 2131233114, which is 2131233090 plus 24.
	 */
	public static int ic_graphical_reservation_formation_first_and_second_front_default = 2131233114;

	public static int ic_graphical_reservation_formation_first_and_second_front_disabled = 2131233115;

	public static int ic_graphical_reservation_formation_first_and_second_front_pressed = 2131233116;

	public static int ic_graphical_reservation_formation_first_and_second_front_selected = 2131233117;

	public static int ic_graphical_reservation_formation_first_and_second_middle_default = 2131233118;

	public static int ic_graphical_reservation_formation_first_and_second_middle_disabled = 2131233119;

	public static int ic_graphical_reservation_formation_first_and_second_middle_pressed = 2131233120;

	public static int ic_graphical_reservation_formation_first_and_second_middle_selected = 2131233121;

	public static int ic_graphical_reservation_formation_first_and_second_tail_default = 2131233122;

	public static int ic_graphical_reservation_formation_first_and_second_tail_disabled = 2131233123;

	public static int ic_graphical_reservation_formation_first_and_second_tail_pressed = 2131233124;

	public static int ic_graphical_reservation_formation_first_and_second_tail_selected = 2131233125;

	/**
	 * The first_class group starts at 2131233126, which is 2131233114 plus 12, and ends at the
	 * tail_selected field at 2131233137.
	 */
	public static int ic_graphical_reservation_formation_first_class_front_default = 2131233126;

	public static int ic_graphical_reservation_formation_first_class_front_disabled = 2131233127;

	public static int ic_graphical_reservation_formation_first_class_front_pressed = 2131233128;

	public static int ic_graphical_reservation_formation_first_class_front_selected = 2131233129;

	public static int ic_graphical_reservation_formation_first_class_middle_default = 2131233130;

	public static int ic_graphical_reservation_formation_first_class_middle_disabled = 2131233131;

	public static int ic_graphical_reservation_formation_first_class_middle_pressed = 2131233132;

	public static int ic_graphical_reservation_formation_first_class_middle_selected = 2131233133;

	public static int ic_graphical_reservation_formation_first_class_tail_default = 2131233134;

	public static int ic_graphical_reservation_formation_first_class_tail_disabled = 2131233135;

	public static int ic_graphical_reservation_formation_first_class_tail_pressed = 2131233136;

	public static int ic_graphical_reservation_formation_first_class_tail_selected = 2131233137;

	/**
	 * Locomotive has only default and disabled, at 2131233138 and 2131233139. So the restaurant
	 * group begins at 2131233140, not twelve numbers on.
	 */
	public static int ic_graphical_reservation_formation_locomotive_default = 2131233138;

	public static int ic_graphical_reservation_formation_locomotive_disabled = 2131233139;

	public static int ic_graphical_reservation_formation_restaurant_front_default = 2131233140;

	public static int ic_graphical_reservation_formation_restaurant_front_disabled = 2131233141;

	public static int ic_graphical_reservation_formation_restaurant_front_pressed = 2131233142;

	public static int ic_graphical_reservation_formation_restaurant_front_selected = 2131233143;

	public static int ic_graphical_reservation_formation_restaurant_middle_default = 2131233144;

	public static int ic_graphical_reservation_formation_restaurant_middle_disabled = 2131233145;

	public static int ic_graphical_reservation_formation_restaurant_middle_pressed = 2131233146;

	public static int ic_graphical_reservation_formation_restaurant_middle_selected = 2131233147;

	public static int ic_graphical_reservation_formation_restaurant_tail_default = 2131233148;

	public static int ic_graphical_reservation_formation_restaurant_tail_disabled = 2131233149;

	public static int ic_graphical_reservation_formation_restaurant_tail_pressed = 2131233150;

	public static int ic_graphical_reservation_formation_restaurant_tail_selected = 2131233151;

	/**
	 * second_class starts at 2131233152, twelve above restaurant's start at 2131233140.
	 */
	public static int ic_graphical_reservation_formation_second_class_front_default = 2131233152;

	public static int ic_graphical_reservation_formation_second_class_front_disabled = 2131233153;

	public static int ic_graphical_reservation_formation_second_class_front_pressed = 2131233154;

	public static int ic_graphical_reservation_formation_second_class_front_selected = 2131233155;

	public static int ic_graphical_reservation_formation_second_class_middle_default = 2131233156;

	public static int ic_graphical_reservation_formation_second_class_middle_disabled = 2131233157;

	public static int ic_graphical_reservation_formation_second_class_middle_pressed = 2131233158;

	public static int ic_graphical_reservation_formation_second_class_middle_selected = 2131233159;

	public static int ic_graphical_reservation_formation_second_class_tail_default = 2131233160;

	public static int ic_graphical_reservation_formation_second_class_tail_disabled = 2131233161;

	public static int ic_graphical_reservation_formation_second_class_tail_pressed = 2131233162;

	public static int ic_graphical_reservation_formation_second_class_tail_selected = 2131233163;

	/**
	 * The sleeper group occupies 2131233164 to 2131233175.
	 */
	public static int ic_graphical_reservation_formation_sleeper_front_default = 2131233164;

	public static int ic_graphical_reservation_formation_sleeper_front_disabled = 2131233165;

	public static int ic_graphical_reservation_formation_sleeper_front_pressed = 2131233166;

	public static int ic_graphical_reservation_formation_sleeper_front_selected = 2131233167;

	public static int ic_graphical_reservation_formation_sleeper_middle_default = 2131233168;

	public static int ic_graphical_reservation_formation_sleeper_middle_disabled = 2131233169;

	public static int ic_graphical_reservation_formation_sleeper_middle_pressed = 2131233170;

	public static int ic_graphical_reservation_formation_sleeper_middle_selected = 2131233171;

	public static int ic_graphical_reservation_formation_sleeper_tail_default = 2131233172;

	public static int ic_graphical_reservation_formation_sleeper_tail_disabled = 2131233173;

	public static int ic_graphical_reservation_formation_sleeper_tail_pressed = 2131233174;

	public static int ic_graphical_reservation_formation_sleeper_tail_selected = 2131233175;

	/**
	 * The unknown group runs from 2131233176 to 2131233187, ending the 98-value run. ic_hint
	 * directly follows at 2131233188.
	 */
	public static int ic_graphical_reservation_formation_unknown_front_default = 2131233176;

	public static int ic_graphical_reservation_formation_unknown_front_disabled = 2131233177;

	public static int ic_graphical_reservation_formation_unknown_front_pressed = 2131233178;

	public static int ic_graphical_reservation_formation_unknown_front_selected = 2131233179;

	public static int ic_graphical_reservation_formation_unknown_middle_default = 2131233180;

	public static int ic_graphical_reservation_formation_unknown_middle_disabled = 2131233181;

	public static int ic_graphical_reservation_formation_unknown_middle_pressed = 2131233182;

	public static int ic_graphical_reservation_formation_unknown_middle_selected = 2131233183;

	public static int ic_graphical_reservation_formation_unknown_tail_default = 2131233184;

	public static int ic_graphical_reservation_formation_unknown_tail_disabled = 2131233185;

	public static int ic_graphical_reservation_formation_unknown_tail_pressed = 2131233186;

	public static int ic_graphical_reservation_formation_unknown_tail_selected = 2131233187;

	public static int ic_hint = 2131233188;

	public static int ic_home = 2131233189;

	public static int ic_inbound = 2131233190;

	public static int ic_indicator_checked = 2131233191;

	public static int ic_info = 2131233192;

	/**
	 * The _black form at 2131233193 comes before the _white form at 2131233194, by letter order.
	 */
	public static int ic_information_24_black = 2131233193;

	public static int ic_information_24_white = 2131233194;

	public static int ic_international_reservation_coach = 2131233195;

	public static int ic_itinerary = 2131233196;

	public static int ic_itinerary_overview = 2131233197;

	public static int ic_keyboard_black_24dp = 2131233198;

	/**
	 * This value is 2131233202, four above ic_keyboard_black_24dp at 2131233198, so 2131233199 to
	 * 2131233201 are skipped. The seven ic_leit_poi_ fields then run to 2131233208.
	 */
	public static int ic_leit_poi_lift = 2131233202;

	public static int ic_leit_poi_pfeil_down = 2131233203;

	public static int ic_leit_poi_pfeil_up = 2131233204;

	public static int ic_leit_poi_rampe = 2131233205;

	public static int ic_leit_poi_rolltreppe = 2131233206;

	public static int ic_leit_poi_strich = 2131233207;

	public static int ic_leit_poi_treppe = 2131233208;

	public static int ic_link_external = 2131233209;

	public static int ic_live_indicator = 2131233210;

	/**
	 * The four ic_location_ fields take 2131233211 to 2131233214 in letter order: current,
	 * default, insufficient, pin_map.
	 */
	public static int ic_location_current = 2131233211;

	public static int ic_location_default = 2131233212;

	public static int ic_location_insufficient = 2131233213;

	public static int ic_location_pin_map = 2131233214;

	/**
	 * ic_logo, ic_logo_splashscreen and ic_logo_with_text take 2131233215 to 2131233217. 's' sorts
	 * before 'w'.
	 */
	public static int ic_logo = 2131233215;

	public static int ic_logo_splashscreen = 2131233216;

	public static int ic_logo_with_text = 2131233217;

	public static int ic_logout = 2131233218;

	public static int ic_m3_chip_check = 2131233219;

	public static int ic_m3_chip_checked_circle = 2131233220;

	public static int ic_m3_chip_close = 2131233221;

	/**
	 * The three magnifying glass fields take 2131233222 to 2131233224. _small comes before _tiny
	 * by letter order, not by size.
	 */
	public static int ic_magnifying_glass = 2131233222;

	public static int ic_magnifying_glass_small = 2131233223;

	public static int ic_magnifying_glass_tiny = 2131233224;

	public static int ic_map = 2131233225;

	public static int ic_map_layers = 2131233226;

	/**
	 * The 38 ic_map_marker_ fields run from 2131233227 to 2131233264. Coloured pairs put _blue
	 * before _red, for example bus at 2131233231 and 2131233232. Each _tiny form directly follows
	 * its base name, as here at 2131233228.
	 */
	public static int ic_map_marker_bike_parking = 2131233227;

	public static int ic_map_marker_bike_parking_tiny = 2131233228;

	public static int ic_map_marker_bike_sharing = 2131233229;

	public static int ic_map_marker_bike_sharing_tiny = 2131233230;

	public static int ic_map_marker_bus_blue = 2131233231;

	public static int ic_map_marker_bus_red = 2131233232;

	public static int ic_map_marker_cablecar_blue = 2131233233;

	public static int ic_map_marker_cablecar_red = 2131233234;

	public static int ic_map_marker_car_parking = 2131233235;

	public static int ic_map_marker_car_parking_tiny = 2131233236;

	public static int ic_map_marker_car_sharing = 2131233237;

	public static int ic_map_marker_car_sharing_tiny = 2131233238;

	public static int ic_map_marker_chairlift_blue = 2131233239;

	public static int ic_map_marker_chairlift_red = 2131233240;

	public static int ic_map_marker_cog_railway_blue = 2131233241;

	public static int ic_map_marker_cog_railway_red = 2131233242;

	public static int ic_map_marker_funicular_blue = 2131233243;

	public static int ic_map_marker_funicular_red = 2131233244;

	public static int ic_map_marker_gondola_blue = 2131233245;

	public static int ic_map_marker_gondola_red = 2131233246;

	public static int ic_map_marker_lift_blue = 2131233247;

	public static int ic_map_marker_lift_red = 2131233248;

	public static int ic_map_marker_metro_blue = 2131233249;

	public static int ic_map_marker_metro_red = 2131233250;

	public static int ic_map_marker_on_demand = 2131233251;

	public static int ic_map_marker_park_and_rail = 2131233252;

	public static int ic_map_marker_park_rail_tiny = 2131233253;

	public static int ic_map_marker_plane_blue = 2131233254;

	public static int ic_map_marker_plane_red = 2131233255;

	public static int ic_map_marker_ship_blue = 2131233256;

	public static int ic_map_marker_ship_red = 2131233257;

	/**
	 * small_blue at 2131233258 has no _red partner. The taxi pair therefore starts at 2131233259
	 * and train_blue lands at 2131233261.
	 */
	public static int ic_map_marker_small_blue = 2131233258;

	public static int ic_map_marker_taxi_blue = 2131233259;

	public static int ic_map_marker_taxi_red = 2131233260;

	public static int ic_map_marker_train_blue = 2131233261;

	public static int ic_map_marker_train_red = 2131233262;

	public static int ic_map_marker_tram_blue = 2131233263;

	public static int ic_map_marker_tram_red = 2131233264;

	/**
	 * The 42 ic_map_pin_ fields run from 2131233265 to 2131233306. Where a name exists both bare
	 * and with a suffix, such as money_exchange at 2131233288 and money_exchange_sbb at
	 * 2131233289, the bare name comes first.
	 */
	public static int ic_map_pin_accomodation = 2131233265;

	public static int ic_map_pin_address = 2131233266;

	public static int ic_map_pin_animal_park = 2131233267;

	public static int ic_map_pin_atm = 2131233268;

	public static int ic_map_pin_attraction = 2131233269;

	public static int ic_map_pin_bar = 2131233270;

	public static int ic_map_pin_bike_parking = 2131233271;

	public static int ic_map_pin_bikesharing = 2131233272;

	public static int ic_map_pin_cafe = 2131233273;

	public static int ic_map_pin_car_parking = 2131233274;

	public static int ic_map_pin_carsharing = 2131233275;

	public static int ic_map_pin_catering = 2131233276;

	public static int ic_map_pin_counter_other = 2131233277;

	public static int ic_map_pin_counter_sbb = 2131233278;

	public static int ic_map_pin_education = 2131233279;

	public static int ic_map_pin_fuel = 2131233280;

	public static int ic_map_pin_infopoint = 2131233281;

	public static int ic_map_pin_locker_sbb = 2131233282;

	public static int ic_map_pin_lost_and_found = 2131233283;

	public static int ic_map_pin_luggage_sbb = 2131233284;

	public static int ic_map_pin_medical_facility = 2131233285;

	public static int ic_map_pin_meeting_point = 2131233286;

	public static int ic_map_pin_mofa_parking = 2131233287;

	public static int ic_map_pin_money_exchange = 2131233288;

	public static int ic_map_pin_money_exchange_sbb = 2131233289;

	public static int ic_map_pin_museum = 2131233290;

	public static int ic_map_pin_on_demand = 2131233291;

	public static int ic_map_pin_other = 2131233292;

	public static int ic_map_pin_park = 2131233293;

	public static int ic_map_pin_park_and_rail = 2131233294;

	public static int ic_map_pin_police = 2131233295;

	public static int ic_map_pin_post_office = 2131233296;

	public static int ic_map_pin_public_place = 2131233297;

	public static int ic_map_pin_service = 2131233298;

	public static int ic_map_pin_shopping = 2131233299;

	public static int ic_map_pin_taxi = 2131233300;

	public static int ic_map_pin_theme_park = 2131233301;

	public static int ic_map_pin_tourist_info = 2131233302;

	public static int ic_map_pin_vending_machine_other = 2131233303;

	public static int ic_map_pin_vending_machine_sbb = 2131233304;

	public static int ic_map_pin_waiting_room = 2131233305;

	public static int ic_map_pin_wc = 2131233306;

	public static int ic_map_search = 2131233307;

	/**
	 * The five ic_mtrl_ fields take 2131233308 to 2131233312. The three chip names follow
	 * arrow_circle and checked_circle because "chi" sorts after "che".
	 */
	public static int ic_mtrl_arrow_circle = 2131233308;

	public static int ic_mtrl_checked_circle = 2131233309;

	public static int ic_mtrl_chip_checked_black = 2131233310;

	public static int ic_mtrl_chip_checked_circle = 2131233311;

	public static int ic_mtrl_chip_close_circle = 2131233312;

	public static int ic_my_location = 2131233313;

	/**
	 * The ten ic_my_ride_ fields run from 2131233314 to 2131233323. Each subscription name is
	 * directly followed by its _background form: basic at 2131233320 and 2131233321, smart at
	 * 2131233322 and 2131233323.
	 */
	public static int ic_my_ride_bonus_upgrade = 2131233314;

	public static int ic_my_ride_city = 2131233315;

	public static int ic_my_ride_coins = 2131233316;

	public static int ic_my_ride_party_popper = 2131233317;

	public static int ic_my_ride_piggy_bank = 2131233318;

	public static int ic_my_ride_settlement = 2131233319;

	public static int ic_my_ride_subscription_basic = 2131233320;

	public static int ic_my_ride_subscription_basic_background = 2131233321;

	public static int ic_my_ride_subscription_smart = 2131233322;

	public static int ic_my_ride_subscription_smart_background = 2131233323;

	public static int ic_newspaper = 2131233324;

	/**
	 * The three nighttrain fields take 2131233325 to 2131233327: couchette, seat, sleep.
	 */
	public static int ic_nighttrain_couchette = 2131233325;

	public static int ic_nighttrain_seat = 2131233326;

	public static int ic_nighttrain_sleep = 2131233327;

	public static int ic_number_of_cars = 2131233328;

	/**
	 * This value is 2131233330, so 2131233329 is skipped after ic_number_of_cars at 2131233328.
	 */
	public static int ic_outbound = 2131233330;

	public static int ic_paragraph = 2131233331;

	public static int ic_park_and_rail = 2131233332;

	public static int ic_park_and_rail_refund_ticket = 2131233333;

	public static int ic_parking = 2131233334;

	/**
	 * This value is 2131233337, three above ic_parking at 2131233334, so 2131233335 and 2131233336
	 * are skipped. From here each payment name is followed by its _no_dark form, amex at
	 * 2131233337 and 2131233338.
	 */
	public static int ic_payment_amex = 2131233337;

	public static int ic_payment_amex_no_dark = 2131233338;

	public static int ic_payment_b2b = 2131233339;

	public static int ic_payment_b2b_no_dark = 2131233340;

	public static int ic_payment_diners = 2131233341;

	public static int ic_payment_diners_no_dark = 2131233342;

	public static int ic_payment_google = 2131233343;

	public static int ic_payment_google_no_dark = 2131233344;

	public static int ic_payment_halffareplus = 2131233345;

	public static int ic_payment_halffareplus_no_dark = 2131233346;

	public static int ic_payment_invoice = 2131233347;

	public static int ic_payment_invoice_no_dark = 2131233348;

	public static int ic_payment_mastercard = 2131233349;

	public static int ic_payment_mastercard_no_dark = 2131233350;

	/**
	 * This _small field has no _no_dark partner, so it shifts the pairs. Base names before it sit
	 * at odd values, 2131233337 to 2131233349. Base names after it sit at even values, from
	 * postfinance at 2131233352 to voucher at 2131233364.
	 */
	public static int ic_payment_mastercard_small = 2131233351;

	public static int ic_payment_postfinance = 2131233352;

	public static int ic_payment_postfinance_no_dark = 2131233353;

	public static int ic_payment_postfinancepay = 2131233354;

	public static int ic_payment_postfinancepay_nodark = 2131233355;

	public static int ic_payment_reka = 2131233356;

	public static int ic_payment_reka_no_dark = 2131233357;

	public static int ic_payment_twint = 2131233358;

	public static int ic_payment_twint_no_dark = 2131233359;

	public static int ic_payment_unknown = 2131233360;

	public static int ic_payment_unknown_no_dark = 2131233361;

	public static int ic_payment_visa = 2131233362;

	public static int ic_payment_visa_no_dark = 2131233363;

	public static int ic_payment_voucher = 2131233364;

	/**
	 * This hexadecimal literal is 2131233365, one above ic_payment_voucher. Switching from decimal
	 * to hex changes only how the number is written, not the sequence.
	 */
	public static int ic_payment_voucher_no_dark=0x7f080a55;
	/**
	 * 0x7f080a56 is 2131233366. Adding 1 to the last hex digit moves one step on, as with decimal
	 * values.
	 */
	public static int ic_pen=0x7f080a56;
	public static int ic_phone_circle=0x7f080a57;
	public static int ic_piggy_bank=0x7f080a58;
	public static int ic_pizza_slice=0x7f080a59;
	public static int ic_plus=0x7f080a5a;
	public static int ic_power_plug=0x7f080a5b;
	public static int ic_price_indicator=0x7f080a5c;
	public static int ic_price_reduction_indicator=0x7f080a5d;
	/**
	 * ic_profil takes 0x7f080a5e and ic_profil_inverted takes 0x7f080a5f, adjacent because one
	 * name extends the other.
	 */
	public static int ic_profil=0x7f080a5e;
	public static int ic_profil_inverted=0x7f080a5f;
	public static int ic_punctuality=0x7f080a60;
	/**
	 * The five qrcode fields take 0x7f080a61 to 0x7f080a65. _disabled and _inverted come before
	 * _multiple and _multiple_disabled by letter order.
	 */
	public static int ic_qrcode=0x7f080a61;
	public static int ic_qrcode_disabled=0x7f080a62;
	public static int ic_qrcode_inverted=0x7f080a63;
	public static int ic_qrcode_multiple=0x7f080a64;
	public static int ic_qrcode_multiple_disabled=0x7f080a65;
	public static int ic_question_mark=0x7f080a66;
	public static int ic_refresh=0x7f080a67;
	public static int ic_reservation_bike=0x7f080a68;
	public static int ic_reservation_seat_window=0x7f080a69;
	public static int ic_route_circle_end_small=0x7f080a6a;
	public static int ic_route_circle_start_small=0x7f080a6b;
	public static int ic_route_location=0x7f080a6c;
	public static int ic_sbb_alternative_with_border=0x7f080a6d;
	public static int ic_sbb_check=0x7f080a6e;
	/**
	 * This value is 0x7f080a70, so 0x7f080a6f is skipped after ic_sbb_check at 0x7f080a6e.
	 */
	public static int ic_sbb_oneway=0x7f080a70;
	public static int ic_sbb_roundtrip=0x7f080a71;
	public static int ic_search_black_24=0x7f080a72;
	public static int ic_seat_reservation=0x7f080a73;
	public static int ic_settings=0x7f080a74;
	public static int ic_settings_inverted=0x7f080a75;
	public static int ic_share=0x7f080a76;
	public static int ic_shop=0x7f080a77;
	public static int ic_shop_inverted=0x7f080a78;
	public static int ic_shopping_bag=0x7f080a79;
	public static int ic_shopping_cart=0x7f080a7a;
	/**
	 * The four ic_shortcut_ fields take 0x7f080a7b to 0x7f080a7e: easyride, plan,
	 * tickets_and_travelcards, trips.
	 */
	public static int ic_shortcut_easyride=0x7f080a7b;
	public static int ic_shortcut_plan=0x7f080a7c;
	public static int ic_shortcut_tickets_and_travelcards=0x7f080a7d;
	public static int ic_shortcut_trips=0x7f080a7e;
	public static int ic_smartphone=0x7f080a7f;
	public static int ic_smartphone_warning=0x7f080a80;
	/**
	 * ic_star, ic_star_empty and ic_star_filled take 0x7f080a81 to 0x7f080a83.
	 */
	public static int ic_star=0x7f080a81;
	public static int ic_star_empty=0x7f080a82;
	public static int ic_star_filled=0x7f080a83;
	public static int ic_station=0x7f080a84;
	public static int ic_swisspass=0x7f080a85;
	public static int ic_tick=0x7f080a86;
	public static int ic_tick_circle_filled=0x7f080a87;
	public static int ic_ticket_percent=0x7f080a88;
	public static int ic_ticket_star=0x7f080a89;
	public static int ic_tickets_class=0x7f080a8a;
	/**
	 * The five timetable fields take 0x7f080a8b to 0x7f080a8f, the bare name first and then add,
	 * edit, inverted, refresh.
	 */
	public static int ic_timetable=0x7f080a8b;
	public static int ic_timetable_add=0x7f080a8c;
	public static int ic_timetable_edit=0x7f080a8d;
	public static int ic_timetable_inverted=0x7f080a8e;
	public static int ic_timetable_refresh=0x7f080a8f;
	public static int ic_top_destinations=0x7f080a90;
	public static int ic_train_profile=0x7f080a91;
	public static int ic_train_profile_inverted=0x7f080a92;
	public static int ic_trainformation_closed_wagon=0x7f080a93;
	public static int ic_trainformation_locomotive=0x7f080a94;
	public static int ic_trainformation_wagon=0x7f080a95;
	/**
	 * minus at 0x7f080a96 comes before plus at 0x7f080a97 by letter order.
	 */
	public static int ic_up_down_counter_minus=0x7f080a96;
	public static int ic_up_down_counter_plus=0x7f080a97;
	public static int ic_upsell_first_class=0x7f080a98;
	public static int ic_user=0x7f080a99;
	public static int ic_user_cropped=0x7f080a9a;
	public static int ic_user_friends=0x7f080a9b;
	public static int ic_user_group=0x7f080a9c;
	public static int ic_user_plus=0x7f080a9d;
	public static int ic_user_profile=0x7f080a9e;
	public static int ic_via=0x7f080a9f;
	public static int ic_walk_fast=0x7f080aa0;
	public static int ic_walk_slow=0x7f080aa1;
	public static int ic_wallet=0x7f080aa2;
	public static int ic_warning=0x7f080aa3;
	public static int ic_world=0x7f080aa4;
	public static int ic_x_sign=0x7f080aa5;
	/**
	 * All ic_ names come before icon_background at 0x7f080aa6, because the third character '_'
	 * (95) sorts before 'o' (111).
	 */
	public static int icon_background=0x7f080aa6;
	/**
	 * The sixteen illu_ fields run from 0x7f080aa7 to 0x7f080ab6. The commute_onboarding name
	 * comes before its _explanation and _notifications forms because it is their prefix.
	 */
	public static int illu_commute_none=0x7f080aa7;
	public static int illu_commute_onboarding=0x7f080aa8;
	public static int illu_commute_onboarding_explanation=0x7f080aa9;
	public static int illu_commute_onboarding_notifications=0x7f080aaa;
	public static int illu_easy_ride_checked_in=0x7f080aab;
	public static int illu_easy_ride_checked_out=0x7f080aac;
	public static int illu_easy_ride_onboarding=0x7f080aad;
	public static int illu_easy_ride_onboarding_toggle=0x7f080aae;
	public static int illu_easy_ride_onboarding_trip=0x7f080aaf;
	public static int illu_error=0x7f080ab0;
	public static int illu_hint_man=0x7f080ab1;
	public static int illu_hint_woman=0x7f080ab2;
	public static int illu_new_journey_companion_onboarding=0x7f080ab3;
	public static int illu_tf2_onboarding=0x7f080ab4;
	public static int illu_trip_companion_none=0x7f080ab5;
	public static int illu_welcome_new_installation=0x7f080ab6;
	/**
	 * The four img_my_ride_ fields take 0x7f080ab7 to 0x7f080aba. The banner_shape names put
	 * _bottom before _top.
	 */
	public static int img_my_ride_card_piggy_bank=0x7f080ab7;
	public static int img_my_ride_card_shine=0x7f080ab8;
	public static int img_my_ride_marketing_banner_shape_bottom=0x7f080ab9;
	public static int img_my_ride_marketing_banner_shape_top=0x7f080aba;
	public static int inspiration_teaser=0x7f080abb;
	public static int ipv_kauf_animation=0x7f080abc;
	public static int ipv_reservations_animation=0x7f080abd;
	public static int ipv_route_offer_animation = 0x7f080abe;
	/**
	 * The lib_sbb_ prefix starts here at 0x7f080abf, which is 2131233471 in decimal.
	 */
	public static int lib_sbb_add_stop = 0x7f080abf;
	public static int lib_sbb_add_stop_disabled = 0x7f080ac0;
	/**
	 * Many lib_sbb_ names come as triplets: base, _transparent and _transparent_only_light take
	 * three consecutive numbers. The _left triplet sorts before the _right triplet. Here,
	 * aeroplane_left to aeroplane_right_transparent_only_light take 0x7f080ac1 to 0x7f080ac6.
	 */
	public static int lib_sbb_aeroplane_left = 0x7f080ac1;
	public static int lib_sbb_aeroplane_left_transparent = 0x7f080ac2;
	public static int lib_sbb_aeroplane_left_transparent_only_light = 0x7f080ac3;
	public static int lib_sbb_aeroplane_right = 0x7f080ac4;
	public static int lib_sbb_aeroplane_right_transparent = 0x7f080ac5;
	public static int lib_sbb_aeroplane_right_transparent_only_light = 0x7f080ac6;
	public static int lib_sbb_alarm = 0x7f080ac7;
	public static int lib_sbb_alarm_transparent = 0x7f080ac8;
	public static int lib_sbb_alarm_transparent_only_light = 0x7f080ac9;
	public static int lib_sbb_all_gender_toilet = 0x7f080aca;
	public static int lib_sbb_all_gender_toilet_transparent = 0x7f080acb;
	public static int lib_sbb_all_gender_toilet_transparent_only_light = 0x7f080acc;
	/**
	 * alternative and alternative_disabled take 0x7f080acd and 0x7f080ace. The base-then-_disabled
	 * pairing recurs for cancellation, delay and platform_change.
	 */
	public static int lib_sbb_alternative = 0x7f080acd;
	public static int lib_sbb_alternative_disabled = 0x7f080ace;
	public static int lib_sbb_aluminium_recycling = 0x7f080acf;
	public static int lib_sbb_aluminium_recycling_transparent = 0x7f080ad0;
	public static int lib_sbb_aluminium_recycling_transparent_only_light = 0x7f080ad1;
	public static int lib_sbb_atm_small = 0x7f080ad2;
	/**
	 * attention, _disabled, _hint and _hint_disabled take 0x7f080ad3 to 0x7f080ad6. The same
	 * four-part shape recurs for construction at 0x7f080b49 and disruption at 0x7f080b57.
	 */
	public static int lib_sbb_attention = 0x7f080ad3;
	public static int lib_sbb_attention_disabled = 0x7f080ad4;
	public static int lib_sbb_attention_hint = 0x7f080ad5;
	public static int lib_sbb_attention_hint_disabled = 0x7f080ad6;
	public static int lib_sbb_avatar_police_small = 0x7f080ad7;
	public static int lib_sbb_balloons_small = 0x7f080ad8;
	public static int lib_sbb_bex = 0x7f080ad9;
	public static int lib_sbb_bicycle_small = 0x7f080ada;
	/**
	 * bike_hire has left and right, each in _de, _fr and _it, and each as a triplet: 18 values
	 * from 0x7f080adb to 0x7f080aec. car_hire repeats the shape at 0x7f080b0c to 0x7f080b1d.
	 */
	public static int lib_sbb_bike_hire_left_de = 0x7f080adb;
	public static int lib_sbb_bike_hire_left_de_transparent = 0x7f080adc;
	public static int lib_sbb_bike_hire_left_de_transparent_only_light = 0x7f080add;
	public static int lib_sbb_bike_hire_left_fr = 0x7f080ade;
	public static int lib_sbb_bike_hire_left_fr_transparent = 0x7f080adf;
	public static int lib_sbb_bike_hire_left_fr_transparent_only_light = 0x7f080ae0;
	public static int lib_sbb_bike_hire_left_it = 0x7f080ae1;
	public static int lib_sbb_bike_hire_left_it_transparent = 0x7f080ae2;
	public static int lib_sbb_bike_hire_left_it_transparent_only_light = 0x7f080ae3;
	public static int lib_sbb_bike_hire_right_de = 0x7f080ae4;
	public static int lib_sbb_bike_hire_right_de_transparent = 0x7f080ae5;
	public static int lib_sbb_bike_hire_right_de_transparent_only_light = 0x7f080ae6;
	public static int lib_sbb_bike_hire_right_fr = 0x7f080ae7;
	public static int lib_sbb_bike_hire_right_fr_transparent = 0x7f080ae8;
	public static int lib_sbb_bike_hire_right_fr_transparent_only_light = 0x7f080ae9;
	public static int lib_sbb_bike_hire_right_it = 0x7f080aea;
	public static int lib_sbb_bike_hire_right_it_transparent = 0x7f080aeb;
	public static int lib_sbb_bike_hire_right_it_transparent_only_light = 0x7f080aec;
	public static int lib_sbb_bike_left = 0x7f080aed;
	public static int lib_sbb_bike_left_transparent = 0x7f080aee;
	public static int lib_sbb_bike_left_transparent_only_light = 0x7f080aef;
	/**
	 * The microscooter and profile_sign_parking names fall between the _left and _right triplets,
	 * at 0x7f080af0 and 0x7f080af1. "mi" and "pr" sort after "le" and before "ri".
	 */
	public static int lib_sbb_bike_microscooter_small = 0x7f080af0;
	public static int lib_sbb_bike_profile_sign_parking_small = 0x7f080af1;
	public static int lib_sbb_bike_right = 0x7f080af2;
	public static int lib_sbb_bike_right_transparent = 0x7f080af3;
	public static int lib_sbb_bike_right_transparent_only_light = 0x7f080af4;
	public static int lib_sbb_bus_left = 0x7f080af5;
	public static int lib_sbb_bus_left_transparent = 0x7f080af6;
	public static int lib_sbb_bus_left_transparent_only_light = 0x7f080af7;
	public static int lib_sbb_bus_right = 0x7f080af8;
	public static int lib_sbb_bus_right_transparent = 0x7f080af9;
	public static int lib_sbb_bus_right_transparent_only_light = 0x7f080afa;
	/**
	 * bus_small and bus_train_small follow the _right triplet at 0x7f080afb and 0x7f080afc,
	 * because 's' and 't' sort after 'r'.
	 */
	public static int lib_sbb_bus_small = 0x7f080afb;
	public static int lib_sbb_bus_train_small = 0x7f080afc;
	public static int lib_sbb_cableway_left = 0x7f080afd;
	public static int lib_sbb_cableway_left_transparent = 0x7f080afe;
	public static int lib_sbb_cableway_left_transparent_only_light = 0x7f080aff;
	public static int lib_sbb_cableway_right = 0x7f080b00;
	public static int lib_sbb_cableway_right_transparent = 0x7f080b01;
	public static int lib_sbb_cableway_right_transparent_only_light = 0x7f080b02;
	public static int lib_sbb_camera_small = 0x7f080b03;
	public static int lib_sbb_cancellation = 0x7f080b04;
	public static int lib_sbb_cancellation_disabled = 0x7f080b05;
	public static int lib_sbb_car_ferry_left = 0x7f080b06;
	public static int lib_sbb_car_ferry_left_transparent = 0x7f080b07;
	public static int lib_sbb_car_ferry_left_transparent_only_light = 0x7f080b08;
	public static int lib_sbb_car_ferry_right = 0x7f080b09;
	public static int lib_sbb_car_ferry_right_transparent = 0x7f080b0a;
	public static int lib_sbb_car_ferry_right_transparent_only_light = 0x7f080b0b;
	public static int lib_sbb_car_hire_left_de = 0x7f080b0c;
	public static int lib_sbb_car_hire_left_de_transparent = 0x7f080b0d;
	public static int lib_sbb_car_hire_left_de_transparent_only_light = 0x7f080b0e;
	public static int lib_sbb_car_hire_left_fr = 0x7f080b0f;
	public static int lib_sbb_car_hire_left_fr_transparent = 0x7f080b10;
	public static int lib_sbb_car_hire_left_fr_transparent_only_light = 0x7f080b11;
	public static int lib_sbb_car_hire_left_it = 0x7f080b12;
	public static int lib_sbb_car_hire_left_it_transparent = 0x7f080b13;
	public static int lib_sbb_car_hire_left_it_transparent_only_light = 0x7f080b14;
	public static int lib_sbb_car_hire_right_de = 0x7f080b15;
	public static int lib_sbb_car_hire_right_de_transparent = 0x7f080b16;
	public static int lib_sbb_car_hire_right_de_transparent_only_light = 0x7f080b17;
	public static int lib_sbb_car_hire_right_fr = 0x7f080b18;
	public static int lib_sbb_car_hire_right_fr_transparent = 0x7f080b19;
	public static int lib_sbb_car_hire_right_fr_transparent_only_light = 0x7f080b1a;
	public static int lib_sbb_car_hire_right_it = 0x7f080b1b;
	public static int lib_sbb_car_hire_right_it_transparent = 0x7f080b1c;
	public static int lib_sbb_car_hire_right_it_transparent_only_light = 0x7f080b1d;
	public static int lib_sbb_car_left = 0x7f080b1e;
	public static int lib_sbb_car_left_transparent = 0x7f080b1f;
	public static int lib_sbb_car_left_transparent_only_light = 0x7f080b20;
	public static int lib_sbb_car_profile_sign_parking_small = 0x7f080b21;
	public static int lib_sbb_car_profile_small = 0x7f080b22;
	public static int lib_sbb_car_right = 0x7f080b23;
	public static int lib_sbb_car_right_transparent = 0x7f080b24;
	public static int lib_sbb_car_right_transparent_only_light = 0x7f080b25;
	public static int lib_sbb_car_sharing_left = 0x7f080b26;
	public static int lib_sbb_car_sharing_left_transparent = 0x7f080b27;
	public static int lib_sbb_car_sharing_left_transparent_only_light = 0x7f080b28;
	public static int lib_sbb_car_sharing_right = 0x7f080b29;
	public static int lib_sbb_car_sharing_right_transparent = 0x7f080b2a;
	public static int lib_sbb_car_sharing_right_transparent_only_light = 0x7f080b2b;
	public static int lib_sbb_car_train_left = 0x7f080b2c;
	public static int lib_sbb_car_train_left_transparent = 0x7f080b2d;
	public static int lib_sbb_car_train_left_transparent_only_light = 0x7f080b2e;
	public static int lib_sbb_car_train_right = 0x7f080b2f;
	public static int lib_sbb_car_train_right_transparent = 0x7f080b30;
	public static int lib_sbb_car_train_right_transparent_only_light = 0x7f080b31;
	public static int lib_sbb_chair_lift_left = 0x7f080b32;
	public static int lib_sbb_chair_lift_left_transparent = 0x7f080b33;
	public static int lib_sbb_chair_lift_left_transparent_only_light = 0x7f080b34;
	public static int lib_sbb_chair_lift_right = 0x7f080b35;
	public static int lib_sbb_chair_lift_right_transparent = 0x7f080b36;
	public static int lib_sbb_chair_lift_right_transparent_only_light = 0x7f080b37;
	public static int lib_sbb_changing_table = 0x7f080b38;
	public static int lib_sbb_changing_table_transparent = 0x7f080b39;
	public static int lib_sbb_changing_table_transparent_only_light = 0x7f080b3a;
	public static int lib_sbb_circle_information_small = 0x7f080b3b;
	public static int lib_sbb_circle_plus_small = 0x7f080b3c;
	public static int lib_sbb_clapperboard_small = 0x7f080b3d;
	public static int lib_sbb_cleaning_room = 0x7f080b3e;
	public static int lib_sbb_cleaning_room_transparent = 0x7f080b3f;
	public static int lib_sbb_cleaning_room_transparent_only_light = 0x7f080b40;
	/**
	 * lib_sbb_cnl is a single field at 0x7f080b41, between cleaning_room_transparent_only_light
	 * and the cog_railway triplets.
	 */
	public static int lib_sbb_cnl = 0x7f080b41;
	public static int lib_sbb_cog_railway_left = 0x7f080b42;
	public static int lib_sbb_cog_railway_left_transparent = 0x7f080b43;
	public static int lib_sbb_cog_railway_left_transparent_only_light = 0x7f080b44;
	public static int lib_sbb_cog_railway_right = 0x7f080b45;
	public static int lib_sbb_cog_railway_right_transparent = 0x7f080b46;
	public static int lib_sbb_cog_railway_right_transparent_only_light = 0x7f080b47;
	public static int lib_sbb_coins_small = 0x7f080b48;
	public static int lib_sbb_construction = 0x7f080b49;
	public static int lib_sbb_construction_disabled = 0x7f080b4a;
	public static int lib_sbb_construction_hint = 0x7f080b4b;
	public static int lib_sbb_construction_hint_disabled = 0x7f080b4c;
	public static int lib_sbb_cup_hot_small = 0x7f080b4d;
	public static int lib_sbb_cutlery_small = 0x7f080b4e;
	public static int lib_sbb_delay = 0x7f080b4f;
	public static int lib_sbb_delay_disabled = 0x7f080b50;
	public static int lib_sbb_disposal_of_sanitary_products = 0x7f080b51;
	public static int lib_sbb_disposal_of_sanitary_products_transparent = 0x7f080b52;
	public static int lib_sbb_disposal_of_sanitary_products_transparent_only_light = 0x7f080b53;
	public static int lib_sbb_disposal_of_syringes = 0x7f080b54;
	public static int lib_sbb_disposal_of_syringes_transparent = 0x7f080b55;
	public static int lib_sbb_disposal_of_syringes_transparent_only_light = 0x7f080b56;
	public static int lib_sbb_disruption = 0x7f080b57;
	public static int lib_sbb_disruption_disabled = 0x7f080b58;
	public static int lib_sbb_disruption_hint = 0x7f080b59;
	public static int lib_sbb_disruption_hint_disabled = 0x7f080b5a;
	/**
	 * doorway at 0x7f080b5b is split from its own triplet. _double_doors and its two forms take
	 * 0x7f080b5c to 0x7f080b5e because 'd' sorts before 't'. doorway_transparent and its
	 * _only_light form follow at 0x7f080b5f and 0x7f080b60.
	 */
	public static int lib_sbb_doorway = 0x7f080b5b;
	public static int lib_sbb_doorway_double_doors = 0x7f080b5c;
	public static int lib_sbb_doorway_double_doors_transparent = 0x7f080b5d;
	public static int lib_sbb_doorway_double_doors_transparent_only_light = 0x7f080b5e;
	public static int lib_sbb_doorway_transparent = 0x7f080b5f;
	public static int lib_sbb_doorway_transparent_only_light = 0x7f080b60;
	public static int lib_sbb_drinking_water = 0x7f080b61;
	public static int lib_sbb_drinking_water_transparent = 0x7f080b62;
	public static int lib_sbb_drinking_water_transparent_only_light = 0x7f080b63;
	public static int lib_sbb_ec = 0x7f080b64;
	public static int lib_sbb_elephant_small = 0x7f080b65;
	public static int lib_sbb_en = 0x7f080b66;
	public static int lib_sbb_envelope_small = 0x7f080b67;
	/**
	 * The twelve escalator fields run from 0x7f080b68 to 0x7f080b73: down before up, and left
	 * before right within each.
	 */
	public static int lib_sbb_escalator_down_left = 0x7f080b68;
	public static int lib_sbb_escalator_down_left_transparent = 0x7f080b69;
	public static int lib_sbb_escalator_down_left_transparent_only_light = 0x7f080b6a;
	public static int lib_sbb_escalator_down_right = 0x7f080b6b;
	public static int lib_sbb_escalator_down_right_transparent = 0x7f080b6c;
	public static int lib_sbb_escalator_down_right_transparent_only_light = 0x7f080b6d;
	public static int lib_sbb_escalator_up_left = 0x7f080b6e;
	public static int lib_sbb_escalator_up_left_transparent = 0x7f080b6f;
	public static int lib_sbb_escalator_up_left_transparent_only_light = 0x7f080b70;
	public static int lib_sbb_escalator_up_right = 0x7f080b71;
	public static int lib_sbb_escalator_up_right_transparent = 0x7f080b72;
	public static int lib_sbb_escalator_up_right_transparent_only_light = 0x7f080b73;
	public static int lib_sbb_est = 0x7f080b74;
	/**
	 * lib_sbb_ev is 0x7f080b75. The numbered names follow in character order: ev_1 at 0x7f080b76,
	 * then ev_10 at 0x7f080b77.
	 */
	public static int lib_sbb_ev = 0x7f080b75;
	public static int lib_sbb_ev_1 = 0x7f080b76;
	public static int lib_sbb_ev_10 = 0x7f080b77;
	public static int lib_sbb_ev_11 = 0x7f080b78;
	public static int lib_sbb_ev_12 = 0x7f080b79;
	public static int lib_sbb_ev_13 = 0x7f080b7a;
	public static int lib_sbb_ev_14 = 0x7f080b7b;
	public static int lib_sbb_ev_15 = 0x7f080b7c;
	public static int lib_sbb_ev_16 = 0x7f080b7d;
	public static int lib_sbb_ev_17 = 0x7f080b7e;
	public static int lib_sbb_ev_18 = 0x7f080b7f;
	public static int lib_sbb_ev_19 = 0x7f080b80;
	/**
	 * ev_2 at 0x7f080b81 follows ev_19 at 0x7f080b80, because the digits are compared as
	 * characters. So a higher number in the name does not mean a higher value: ev_10 at 0x7f080b77
	 * is below ev_2.
	 */
	public static int lib_sbb_ev_2 = 0x7f080b81;
	public static int lib_sbb_ev_20 = 0x7f080b82;
	public static int lib_sbb_ev_21 = 0x7f080b83;
	public static int lib_sbb_ev_22 = 0x7f080b84;
	public static int lib_sbb_ev_23 = 0x7f080b85;
	public static int lib_sbb_ev_24 = 0x7f080b86;
	public static int lib_sbb_ev_25 = 0x7f080b87;
	public static int lib_sbb_ev_26 = 0x7f080b88;
	public static int lib_sbb_ev_27 = 0x7f080b89;
	public static int lib_sbb_ev_28 = 0x7f080b8a;
	public static int lib_sbb_ev_29 = 0x7f080b8b;
	public static int lib_sbb_ev_3 = 0x7f080b8c;
	public static int lib_sbb_ev_30 = 0x7f080b8d;
	public static int lib_sbb_ev_31 = 0x7f080b8e;
	public static int lib_sbb_ev_32 = 0x7f080b8f;
	public static int lib_sbb_ev_33 = 0x7f080b90;
	public static int lib_sbb_ev_34 = 0x7f080b91;
	public static int lib_sbb_ev_35 = 0x7f080b92;
	public static int lib_sbb_ev_36 = 0x7f080b93;
	public static int lib_sbb_ev_37 = 0x7f080b94;
	public static int lib_sbb_ev_38 = 0x7f080b95;
	public static int lib_sbb_ev_39 = 0x7f080b96;
	public static int lib_sbb_ev_4 = 0x7f080b97;
	public static int lib_sbb_ev_40 = 0x7f080b98;
	public static int lib_sbb_ev_41 = 0x7f080b99;
	public static int lib_sbb_ev_42 = 0x7f080b9a;
	public static int lib_sbb_ev_43 = 0x7f080b9b;
	public static int lib_sbb_ev_44 = 0x7f080b9c;
	public static int lib_sbb_ev_45 = 0x7f080b9d;
	public static int lib_sbb_ev_46 = 0x7f080b9e;
	/**
	 * ev_47 is 0x7f080b9f, which is 2131233695. The next field declared below is 2131234038, 343
	 * higher, so no value between them has a field here.
	 */
	public static int lib_sbb_ev_47 = 0x7f080b9f;

/**
 * Integer drawable resource identifiers for the SBB icon set, covering loading
 * ramps, metro signs, motorcycle bays, place markers and similar symbols.
 */
    public static int lib_sbb_loading_ramp_for_lorries_left = 2131234038;
    /**
     * This continues a triplet. The base name above is 2131234038, or 0x7f080cf6, and this
     * _transparent form and the _transparent_only_light form on the next line are 2131234039 and
     * 2131234040.
     */
    public static int lib_sbb_loading_ramp_for_lorries_left_transparent = 2131234039;
    public static int lib_sbb_loading_ramp_for_lorries_left_transparent_only_light = 2131234040;
    public static int lib_sbb_loading_ramp_for_lorries_right = 2131234041;
    public static int lib_sbb_loading_ramp_for_lorries_right_transparent = 2131234042;
    public static int lib_sbb_loading_ramp_for_lorries_right_transparent_only_light = 2131234043;
    public static int lib_sbb_location_pin_small = 2131234044;
    public static int lib_sbb_locker_small = 2131234045;
    public static int lib_sbb_medical_facility_small = 2131234046;
    public static int lib_sbb_meeting_point_small = 2131234047;
    /**
     * The metro fields have left and right, each in _de, _fr and _it, each as a triplet: 18 values
     * from 2131234048 to 2131234065.
     */
    public static int lib_sbb_metro_left_de = 2131234048;
    public static int lib_sbb_metro_left_de_transparent = 2131234049;
    public static int lib_sbb_metro_left_de_transparent_only_light = 2131234050;
    public static int lib_sbb_metro_left_fr = 2131234051;
    public static int lib_sbb_metro_left_fr_transparent = 2131234052;
    public static int lib_sbb_metro_left_fr_transparent_only_light = 2131234053;
    public static int lib_sbb_metro_left_it = 2131234054;
    public static int lib_sbb_metro_left_it_transparent = 2131234055;
    public static int lib_sbb_metro_left_it_transparent_only_light = 2131234056;
    public static int lib_sbb_metro_right_de = 2131234057;
    public static int lib_sbb_metro_right_de_transparent = 2131234058;
    public static int lib_sbb_metro_right_de_transparent_only_light = 2131234059;
    public static int lib_sbb_metro_right_fr = 2131234060;
    public static int lib_sbb_metro_right_fr_transparent = 2131234061;
    public static int lib_sbb_metro_right_fr_transparent_only_light = 2131234062;
    public static int lib_sbb_metro_right_it = 2131234063;
    public static int lib_sbb_metro_right_it_transparent = 2131234064;
    public static int lib_sbb_metro_right_it_transparent_only_light = 2131234065;
    public static int lib_sbb_money_exchange_small = 2131234066;
    /**
     * The two motorcycle triplets take 2131234067 to 2131234072.
     */
    public static int lib_sbb_motorcycle_left = 2131234067;
    public static int lib_sbb_motorcycle_left_transparent = 2131234068;
    public static int lib_sbb_motorcycle_left_transparent_only_light = 2131234069;
    public static int lib_sbb_motorcycle_right = 2131234070;
    public static int lib_sbb_motorcycle_right_transparent = 2131234071;
    public static int lib_sbb_motorcycle_right_transparent_only_light = 2131234072;
    public static int lib_sbb_museum_small = 2131234073;
    public static int lib_sbb_music_rock_hand_gesture_small = 2131234074;
    public static int lib_sbb_nj = 2131234075;
    public static int lib_sbb_not_drinking_water = 2131234076;
    public static int lib_sbb_not_drinking_water_transparent = 2131234077;
    public static int lib_sbb_not_drinking_water_transparent_only_light = 2131234078;
    public static int lib_sbb_ogv = 2131234079;
    public static int lib_sbb_paper_clip_small = 2131234080;
    public static int lib_sbb_paper_recycling = 2131234081;
    public static int lib_sbb_paper_recycling_transparent = 2131234082;
    public static int lib_sbb_paper_recycling_transparent_only_light = 2131234083;
    public static int lib_sbb_park_and_rail_small = 2131234084;
    public static int lib_sbb_parliament_small = 2131234085;
    /**
     * lib_sbb_pe is 2131234086, and pe_30 and pe_72 follow at 2131234087 and 2131234088, by
     * character order of the suffix.
     */
    public static int lib_sbb_pe = 2131234086;
    public static int lib_sbb_pe_30 = 2131234087;
    public static int lib_sbb_pe_72 = 2131234088;
    public static int lib_sbb_pedal_bin = 2131234089;
    public static int lib_sbb_pedal_bin_transparent = 2131234090;
    public static int lib_sbb_pedal_bin_transparent_only_light = 2131234091;
    public static int lib_sbb_pet_bottle_recycling = 2131234092;
    public static int lib_sbb_pet_bottle_recycling_transparent = 2131234093;
    public static int lib_sbb_pet_bottle_recycling_transparent_only_light = 2131234094;
    public static int lib_sbb_petrol_station_small = 2131234095;
    /**
     * The six place_bike fields take 2131234096 to 2131234101. Each _pressed form directly follows
     * its base: available at 2131234096 and 2131234097, selected at 2131234099 and 2131234100.
     */
    public static int lib_sbb_place_bike_available = 2131234096;
    public static int lib_sbb_place_bike_available_pressed = 2131234097;
    public static int lib_sbb_place_bike_not_bookable = 2131234098;
    public static int lib_sbb_place_bike_selected = 2131234099;
    public static int lib_sbb_place_bike_selected_pressed = 2131234100;
    public static int lib_sbb_place_bike_unavailable = 2131234101;
    /**
     * The 24 place_seat fields run from 2131234102 to 2131234125. available and selected have
     * eight each, four directions plus four _pressed forms. not_bookable and unavailable have four
     * each. The pressed forms sit between _left and _right because 'p' falls between 'l' and 'r',
     * so available_right is 2131234108.
     */
    public static int lib_sbb_place_seat_available_down = 2131234102;
    public static int lib_sbb_place_seat_available_left = 2131234103;
    public static int lib_sbb_place_seat_available_pressed_down = 2131234104;
    public static int lib_sbb_place_seat_available_pressed_left = 2131234105;
    public static int lib_sbb_place_seat_available_pressed_right = 2131234106;
    public static int lib_sbb_place_seat_available_pressed_up = 2131234107;
    public static int lib_sbb_place_seat_available_right = 2131234108;
    public static int lib_sbb_place_seat_available_up = 2131234109;
    public static int lib_sbb_place_seat_not_bookable_down = 2131234110;
    public static int lib_sbb_place_seat_not_bookable_left = 2131234111;
    public static int lib_sbb_place_seat_not_bookable_right = 2131234112;
    public static int lib_sbb_place_seat_not_bookable_up = 2131234113;
    public static int lib_sbb_place_seat_selected_down = 2131234114;
    public static int lib_sbb_place_seat_selected_left = 2131234115;
    public static int lib_sbb_place_seat_selected_pressed_down = 2131234116;
    public static int lib_sbb_place_seat_selected_pressed_left = 2131234117;
    public static int lib_sbb_place_seat_selected_pressed_right = 2131234118;
    public static int lib_sbb_place_seat_selected_pressed_up = 2131234119;
    public static int lib_sbb_place_seat_selected_right = 2131234120;
    public static int lib_sbb_place_seat_selected_up = 2131234121;
    public static int lib_sbb_place_seat_unavailable_down = 2131234122;
    public static int lib_sbb_place_seat_unavailable_left = 2131234123;
    public static int lib_sbb_place_seat_unavailable_right = 2131234124;
    public static int lib_sbb_place_seat_unavailable_up = 2131234125;
    public static int lib_sbb_platform_change = 2131234126;
    public static int lib_sbb_platform_change_disabled = 2131234127;
    /**
     * lib_sbb_r is 2131234128. r_1 to r_99 follow up to 2131234227, which makes 100 values in
     * character order of the suffix.
     */
    public static int lib_sbb_r = 2131234128;
    public static int lib_sbb_r_1 = 2131234129;
    public static int lib_sbb_r_10 = 2131234130;
    public static int lib_sbb_r_11 = 2131234131;
    public static int lib_sbb_r_12 = 2131234132;
    public static int lib_sbb_r_13 = 2131234133;
    public static int lib_sbb_r_14 = 2131234134;
    public static int lib_sbb_r_15 = 2131234135;
    public static int lib_sbb_r_16 = 2131234136;
    public static int lib_sbb_r_17 = 2131234137;
    public static int lib_sbb_r_18 = 2131234138;
    public static int lib_sbb_r_19 = 2131234139;
    /**
     * r_2 is 2131234140, which is 2131234128 plus 12. Before it come the base name, r_1, and the
     * ten fields r_10 to r_19 at 2131234130 to 2131234139.
     */
    public static int lib_sbb_r_2 = 2131234140;
    public static int lib_sbb_r_20 = 2131234141;
    public static int lib_sbb_r_21 = 2131234142;
    public static int lib_sbb_r_22 = 2131234143;
    public static int lib_sbb_r_23 = 2131234144;
    public static int lib_sbb_r_24 = 2131234145;
    public static int lib_sbb_r_25 = 2131234146;
    public static int lib_sbb_r_26 = 2131234147;
    public static int lib_sbb_r_27 = 2131234148;
    public static int lib_sbb_r_28 = 2131234149;
    public static int lib_sbb_r_29 = 2131234150;
    public static int lib_sbb_r_3 = 2131234151;
    public static int lib_sbb_r_30 = 2131234152;
    public static int lib_sbb_r_31 = 2131234153;
    public static int lib_sbb_r_32 = 2131234154;
    public static int lib_sbb_r_33 = 2131234155;
    public static int lib_sbb_r_34 = 2131234156;
    public static int lib_sbb_r_35 = 2131234157;
    public static int lib_sbb_r_36 = 2131234158;
    public static int lib_sbb_r_37 = 2131234159;
    public static int lib_sbb_r_38 = 2131234160;
    public static int lib_sbb_r_39 = 2131234161;
    public static int lib_sbb_r_4 = 2131234162;
    public static int lib_sbb_r_40 = 2131234163;
    public static int lib_sbb_r_41 = 2131234164;
    public static int lib_sbb_r_42 = 2131234165;
    public static int lib_sbb_r_43 = 2131234166;
    public static int lib_sbb_r_44 = 2131234167;
    public static int lib_sbb_r_45 = 2131234168;
    public static int lib_sbb_r_46 = 2131234169;
    public static int lib_sbb_r_47 = 2131234170;
    public static int lib_sbb_r_48 = 2131234171;
    public static int lib_sbb_r_49 = 2131234172;
    public static int lib_sbb_r_5 = 2131234173;
    public static int lib_sbb_r_50 = 2131234174;
    public static int lib_sbb_r_51 = 2131234175;
    public static int lib_sbb_r_52 = 2131234176;
    public static int lib_sbb_r_53 = 2131234177;
    public static int lib_sbb_r_54 = 2131234178;
    public static int lib_sbb_r_55 = 2131234179;
    public static int lib_sbb_r_56 = 2131234180;
    public static int lib_sbb_r_57 = 2131234181;
    public static int lib_sbb_r_58 = 2131234182;
    public static int lib_sbb_r_59 = 2131234183;
    public static int lib_sbb_r_6 = 2131234184;
    public static int lib_sbb_r_60 = 2131234185;
    public static int lib_sbb_r_61 = 2131234186;
    public static int lib_sbb_r_62 = 2131234187;
    public static int lib_sbb_r_63 = 2131234188;
    public static int lib_sbb_r_64 = 2131234189;
    public static int lib_sbb_r_65 = 2131234190;
    public static int lib_sbb_r_66 = 2131234191;
    public static int lib_sbb_r_67 = 2131234192;
    public static int lib_sbb_r_68 = 2131234193;
    public static int lib_sbb_r_69 = 2131234194;
    public static int lib_sbb_r_7 = 2131234195;
    public static int lib_sbb_r_70 = 2131234196;
    public static int lib_sbb_r_71 = 2131234197;
    public static int lib_sbb_r_72 = 2131234198;
    public static int lib_sbb_r_73 = 2131234199;
    public static int lib_sbb_r_74 = 2131234200;
    public static int lib_sbb_r_75 = 2131234201;
    public static int lib_sbb_r_76 = 2131234202;
    public static int lib_sbb_r_77 = 2131234203;
    public static int lib_sbb_r_78 = 2131234204;
    public static int lib_sbb_r_79 = 2131234205;
    public static int lib_sbb_r_8 = 2131234206;
    public static int lib_sbb_r_80 = 2131234207;
    public static int lib_sbb_r_81 = 2131234208;
    public static int lib_sbb_r_82 = 2131234209;
    public static int lib_sbb_r_83 = 2131234210;
    public static int lib_sbb_r_84 = 2131234211;
    public static int lib_sbb_r_85 = 2131234212;
    public static int lib_sbb_r_86 = 2131234213;
    public static int lib_sbb_r_87 = 2131234214;
    public static int lib_sbb_r_88 = 2131234215;
    public static int lib_sbb_r_89 = 2131234216;
    public static int lib_sbb_r_9 = 2131234217;
    public static int lib_sbb_r_90 = 2131234218;
    public static int lib_sbb_r_91 = 2131234219;
    public static int lib_sbb_r_92 = 2131234220;
    public static int lib_sbb_r_93 = 2131234221;
    public static int lib_sbb_r_94 = 2131234222;
    public static int lib_sbb_r_95 = 2131234223;
    public static int lib_sbb_r_96 = 2131234224;
    public static int lib_sbb_r_97 = 2131234225;
    public static int lib_sbb_r_98 = 2131234226;
    /**
     * r_99 at 2131234227 is the top of the r_ run. r_l follows at 2131234228 because '9' (57)
     * sorts before 'l' (108).
     */
    public static int lib_sbb_r_99 = 2131234227;
    /**
     * The r_l names put no underscore before their digits. r_l is followed directly by r_l1 and
     * then r_l10, and the run goes up to r_l99 at 2131234327, 100 values in all.
     */
    public static int lib_sbb_r_l = 2131234228;
    public static int lib_sbb_r_l1 = 2131234229;
    public static int lib_sbb_r_l10 = 2131234230;
    public static int lib_sbb_r_l11 = 2131234231;
    public static int lib_sbb_r_l12 = 2131234232;
    public static int lib_sbb_r_l13 = 2131234233;
    public static int lib_sbb_r_l14 = 2131234234;
    public static int lib_sbb_r_l15 = 2131234235;
    public static int lib_sbb_r_l16 = 2131234236;
    public static int lib_sbb_r_l17 = 2131234237;
    public static int lib_sbb_r_l18 = 2131234238;
    public static int lib_sbb_r_l19 = 2131234239;
    public static int lib_sbb_r_l2 = 2131234240;
    public static int lib_sbb_r_l20 = 2131234241;
    public static int lib_sbb_r_l21 = 2131234242;
    public static int lib_sbb_r_l22 = 2131234243;
    public static int lib_sbb_r_l23 = 2131234244;
    public static int lib_sbb_r_l24 = 2131234245;
    public static int lib_sbb_r_l25 = 2131234246;
    public static int lib_sbb_r_l26 = 2131234247;
    public static int lib_sbb_r_l27 = 2131234248;
    public static int lib_sbb_r_l28 = 2131234249;
    public static int lib_sbb_r_l29 = 2131234250;
    public static int lib_sbb_r_l3 = 2131234251;
    public static int lib_sbb_r_l30 = 2131234252;
    public static int lib_sbb_r_l31 = 2131234253;
    public static int lib_sbb_r_l32 = 2131234254;
    public static int lib_sbb_r_l33 = 2131234255;
    public static int lib_sbb_r_l34 = 2131234256;
    public static int lib_sbb_r_l35 = 2131234257;
    public static int lib_sbb_r_l36 = 2131234258;
    public static int lib_sbb_r_l37 = 2131234259;
    public static int lib_sbb_r_l38 = 2131234260;
    public static int lib_sbb_r_l39 = 2131234261;
    public static int lib_sbb_r_l4 = 2131234262;
    public static int lib_sbb_r_l40 = 2131234263;
    public static int lib_sbb_r_l41 = 2131234264;
    public static int lib_sbb_r_l42 = 2131234265;
    public static int lib_sbb_r_l43 = 2131234266;
    public static int lib_sbb_r_l44 = 2131234267;
    public static int lib_sbb_r_l45 = 2131234268;
    public static int lib_sbb_r_l46 = 2131234269;
    public static int lib_sbb_r_l47 = 2131234270;
    public static int lib_sbb_r_l48 = 2131234271;
    public static int lib_sbb_r_l49 = 2131234272;
    public static int lib_sbb_r_l5 = 2131234273;
    public static int lib_sbb_r_l50 = 2131234274;
    public static int lib_sbb_r_l51 = 2131234275;
    public static int lib_sbb_r_l52 = 2131234276;
    public static int lib_sbb_r_l53 = 2131234277;
    public static int lib_sbb_r_l54 = 2131234278;
    public static int lib_sbb_r_l55 = 2131234279;
    public static int lib_sbb_r_l56 = 2131234280;
    public static int lib_sbb_r_l57 = 2131234281;
    public static int lib_sbb_r_l58 = 2131234282;
    public static int lib_sbb_r_l59 = 2131234283;
    public static int lib_sbb_r_l6 = 2131234284;
    public static int lib_sbb_r_l60 = 2131234285;
    public static int lib_sbb_r_l61 = 2131234286;
    public static int lib_sbb_r_l62 = 2131234287;
    public static int lib_sbb_r_l63 = 2131234288;
    public static int lib_sbb_r_l64 = 2131234289;
    public static int lib_sbb_r_l65 = 2131234290;
    public static int lib_sbb_r_l66 = 2131234291;
    public static int lib_sbb_r_l67 = 2131234292;
    public static int lib_sbb_r_l68 = 2131234293;
    public static int lib_sbb_r_l69 = 2131234294;
    public static int lib_sbb_r_l7 = 2131234295;
    public static int lib_sbb_r_l70 = 2131234296;
    public static int lib_sbb_r_l71 = 2131234297;
    public static int lib_sbb_r_l72 = 2131234298;
    public static int lib_sbb_r_l73 = 2131234299;
    public static int lib_sbb_r_l74 = 2131234300;
    public static int lib_sbb_r_l75 = 2131234301;
    public static int lib_sbb_r_l76 = 2131234302;
    public static int lib_sbb_r_l77 = 2131234303;
    public static int lib_sbb_r_l78 = 2131234304;
    public static int lib_sbb_r_l79 = 2131234305;
    public static int lib_sbb_r_l8 = 2131234306;
    public static int lib_sbb_r_l80 = 2131234307;
    public static int lib_sbb_r_l81 = 2131234308;
    public static int lib_sbb_r_l82 = 2131234309;
    public static int lib_sbb_r_l83 = 2131234310;
    public static int lib_sbb_r_l84 = 2131234311;
    public static int lib_sbb_r_l85 = 2131234312;
    public static int lib_sbb_r_l86 = 2131234313;
    public static int lib_sbb_r_l87 = 2131234314;
    public static int lib_sbb_r_l88 = 2131234315;
    public static int lib_sbb_r_l89 = 2131234316;
    public static int lib_sbb_r_l9 = 2131234317;
    public static int lib_sbb_r_l90 = 2131234318;
    public static int lib_sbb_r_l91 = 2131234319;
    public static int lib_sbb_r_l92 = 2131234320;
    public static int lib_sbb_r_l93 = 2131234321;
    public static int lib_sbb_r_l94 = 2131234322;
    public static int lib_sbb_r_l95 = 2131234323;
    public static int lib_sbb_r_l96 = 2131234324;
    public static int lib_sbb_r_l97 = 2131234325;
    public static int lib_sbb_r_l98 = 2131234326;
    public static int lib_sbb_r_l99 = 2131234327;
    /**
     * The ramp names follow r_l99 because '_' (95) sorts before 'a' (97). The twelve fields run
     * from 2131234328 to 2131234339, down before up and left before right.
     */
    public static int lib_sbb_ramp_down_left = 2131234328;
    public static int lib_sbb_ramp_down_left_transparent = 2131234329;
    public static int lib_sbb_ramp_down_left_transparent_only_light = 2131234330;
    public static int lib_sbb_ramp_down_right = 2131234331;
    public static int lib_sbb_ramp_down_right_transparent = 2131234332;
    public static int lib_sbb_ramp_down_right_transparent_only_light = 2131234333;
    public static int lib_sbb_ramp_up_left = 2131234334;
    public static int lib_sbb_ramp_up_left_transparent = 2131234335;
    public static int lib_sbb_ramp_up_left_transparent_only_light = 2131234336;
    public static int lib_sbb_ramp_up_right = 2131234337;
    public static int lib_sbb_ramp_up_right_transparent = 2131234338;
    public static int lib_sbb_ramp_up_right_transparent_only_light = 2131234339;
    /**
     * lib_sbb_rb is 2131234340. rb_1 is 2131234341, rb_10 to rb_19 take 2131234342 to 2131234351,
     * and rb_2 is 2131234352.
     */
    public static int lib_sbb_rb = 2131234340;
    public static int lib_sbb_rb_1 = 2131234341;
    public static int lib_sbb_rb_10 = 2131234342;
    public static int lib_sbb_rb_11 = 2131234343;
    public static int lib_sbb_rb_12 = 2131234344;
    public static int lib_sbb_rb_13 = 2131234345;
    public static int lib_sbb_rb_14 = 2131234346;
    public static int lib_sbb_rb_15 = 2131234347;
    public static int lib_sbb_rb_16 = 2131234348;
    public static int lib_sbb_rb_17 = 2131234349;
    public static int lib_sbb_rb_18 = 2131234350;
    public static int lib_sbb_rb_19 = 2131234351;
    public static int lib_sbb_rb_2 = 2131234352;
    public static int lib_sbb_rb_20 = 2131234353;
    public static int lib_sbb_rb_21 = 2131234354;
    public static int lib_sbb_rb_22 = 2131234355;
    public static int lib_sbb_rb_23 = 2131234356;
    public static int lib_sbb_rb_24 = 2131234357;
    public static int lib_sbb_rb_25 = 2131234358;
    public static int lib_sbb_rb_26 = 2131234359;
    public static int lib_sbb_rb_27 = 2131234360;
    public static int lib_sbb_rb_28 = 2131234361;
    public static int lib_sbb_rb_29 = 2131234362;
    public static int lib_sbb_rb_3 = 2131234363;
    public static int lib_sbb_rb_30 = 2131234364;
    public static int lib_sbb_rb_31 = 2131234365;
    public static int lib_sbb_rb_32 = 2131234366;
    public static int lib_sbb_rb_33 = 2131234367;
    public static int lib_sbb_rb_34 = 2131234368;
    public static int lib_sbb_rb_35 = 2131234369;
    public static int lib_sbb_rb_36 = 2131234370;
    /**
     * rb_37 is 2131234371. The next shown field is 2131234729, 358 higher.
     */
    public static int lib_sbb_rb_37 = 2131234371;

  /**
   * The sa_ run starts here at 2131234729 and ends at sa_zm, 2131234824, without gaps: 96 values.
   * One-letter and two-letter suffixes mix by prefix rule, so sa_p at 2131234744 comes before
   * sa_pa at 2131234745.
   */
  public static int lib_sbb_sa_kb = 2131234729;

  public static int lib_sbb_sa_kw = 2131234730;

  public static int lib_sbb_sa_lc = 2131234731;

  public static int lib_sbb_sa_le = 2131234732;

  public static int lib_sbb_sa_location = 2131234733;

  public static int lib_sbb_sa_me = 2131234734;

  public static int lib_sbb_sa_mf = 2131234735;

  public static int lib_sbb_sa_mi = 2131234736;

  public static int lib_sbb_sa_mo = 2131234737;

  public static int lib_sbb_sa_mp = 2131234738;

  public static int lib_sbb_sa_nf = 2131234739;

  public static int lib_sbb_sa_nj = 2131234740;

  public static int lib_sbb_sa_nv = 2131234741;

  public static int lib_sbb_sa_ob = 2131234742;

  public static int lib_sbb_sa_om = 2131234743;

  public static int lib_sbb_sa_p = 2131234744;

  public static int lib_sbb_sa_pa = 2131234745;

  public static int lib_sbb_sa_pf = 2131234746;

  public static int lib_sbb_sa_pg = 2131234747;

  public static int lib_sbb_sa_ph = 2131234748;

  public static int lib_sbb_sa_pl = 2131234749;

  public static int lib_sbb_sa_pr = 2131234750;

  public static int lib_sbb_sa_r = 2131234751;

  public static int lib_sbb_sa_ra = 2131234752;

  public static int lib_sbb_sa_rb = 2131234753;

  public static int lib_sbb_sa_rc = 2131234754;

  public static int lib_sbb_sa_re = 2131234755;

  /**
   * sa_reisegruppe at 2131234756 falls between sa_re and sa_rn. It extends "re", and its third
   * letter 'i' is compared only after "re" matches.
   */
  public static int lib_sbb_sa_reisegruppe = 2131234756;

  public static int lib_sbb_sa_rn = 2131234757;

  public static int lib_sbb_sa_rp = 2131234758;

  public static int lib_sbb_sa_rq = 2131234759;

  public static int lib_sbb_sa_rr = 2131234760;

  public static int lib_sbb_sa_rs = 2131234761;

  public static int lib_sbb_sa_rt = 2131234762;

  public static int lib_sbb_sa_ru = 2131234763;

  public static int lib_sbb_sa_rw = 2131234764;

  public static int lib_sbb_sa_ry = 2131234765;

  public static int lib_sbb_sa_rz = 2131234766;

  public static int lib_sbb_sa_s = 2131234767;

  public static int lib_sbb_sa_sa = 2131234768;

  public static int lib_sbb_sa_sb = 2131234769;

  public static int lib_sbb_sa_sc = 2131234770;

  public static int lib_sbb_sa_sd = 2131234771;

  /**
   * sa_seat and sa_seat_window take 2131234772 and 2131234773, between sa_sd and sa_sf, because
   * 'e' falls between 'd' and 'f'.
   */
  public static int lib_sbb_sa_seat = 2131234772;

  public static int lib_sbb_sa_seat_window = 2131234773;

  public static int lib_sbb_sa_sf = 2131234774;

  public static int lib_sbb_sa_sh = 2131234775;

  public static int lib_sbb_sa_sk = 2131234776;

  public static int lib_sbb_sa_sl = 2131234777;

  public static int lib_sbb_sa_sm = 2131234778;

  public static int lib_sbb_sa_sn = 2131234779;

  public static int lib_sbb_sa_sp = 2131234780;

  public static int lib_sbb_sa_sv = 2131234781;

  public static int lib_sbb_sa_sz = 2131234782;

  public static int lib_sbb_sa_ta = 2131234783;

  public static int lib_sbb_sa_tc = 2131234784;

  public static int lib_sbb_sa_td = 2131234785;

  public static int lib_sbb_sa_tf = 2131234786;

  public static int lib_sbb_sa_tg = 2131234787;

  public static int lib_sbb_sa_tk = 2131234788;

  public static int lib_sbb_sa_tn = 2131234789;

  public static int lib_sbb_sa_ts = 2131234790;

  public static int lib_sbb_sa_tt = 2131234791;

  public static int lib_sbb_sa_tx = 2131234792;

  public static int lib_sbb_sa_uk = 2131234793;

  public static int lib_sbb_sa_vb = 2131234794;

  public static int lib_sbb_sa_vc = 2131234795;

  public static int lib_sbb_sa_vi = 2131234796;

  public static int lib_sbb_sa_vk = 2131234797;

  public static int lib_sbb_sa_vl = 2131234798;

  public static int lib_sbb_sa_vn = 2131234799;

  public static int lib_sbb_sa_vo = 2131234800;

  public static int lib_sbb_sa_vp = 2131234801;

  public static int lib_sbb_sa_vr = 2131234802;

  public static int lib_sbb_sa_vs = 2131234803;

  public static int lib_sbb_sa_vt = 2131234804;

  public static int lib_sbb_sa_vx = 2131234805;

  public static int lib_sbb_sa_wb = 2131234806;

  public static int lib_sbb_sa_wc = 2131234807;

  public static int lib_sbb_sa_wf = 2131234808;

  public static int lib_sbb_sa_wl = 2131234809;

  public static int lib_sbb_sa_wr = 2131234810;

  public static int lib_sbb_sa_ws = 2131234811;

  public static int lib_sbb_sa_wt = 2131234812;

  public static int lib_sbb_sa_wv = 2131234813;

  public static int lib_sbb_sa_x = 2131234814;

  public static int lib_sbb_sa_xp = 2131234815;

  public static int lib_sbb_sa_xr = 2131234816;

  public static int lib_sbb_sa_xt = 2131234817;

  public static int lib_sbb_sa_xx = 2131234818;

  public static int lib_sbb_sa_y = 2131234819;

  public static int lib_sbb_sa_yb = 2131234820;

  public static int lib_sbb_sa_ym = 2131234821;

  public static int lib_sbb_sa_yt = 2131234822;

  public static int lib_sbb_sa_z = 2131234823;

  public static int lib_sbb_sa_zm = 2131234824;

  /**
   * These four fields take 2131234825 to 2131234829: scooter_profile_sign_parking_small,
   * shopping_bag_small, and the showers triplet.
   */
  public static int lib_sbb_scooter_profile_sign_parking_small = 2131234825;

  public static int lib_sbb_shopping_bag_small = 2131234826;

  public static int lib_sbb_showers = 2131234827;

  public static int lib_sbb_showers_transparent = 2131234828;

  public static int lib_sbb_showers_transparent_only_light = 2131234829;

  public static int lib_sbb_sign_parking_small = 2131234830;

  /**
   * The two ski_lift triplets take 2131234831 to 2131234836.
   */
  public static int lib_sbb_ski_lift_left = 2131234831;

  public static int lib_sbb_ski_lift_left_transparent = 2131234832;

  public static int lib_sbb_ski_lift_left_transparent_only_light = 2131234833;

  public static int lib_sbb_ski_lift_right = 2131234834;

  public static int lib_sbb_ski_lift_right_transparent = 2131234835;

  public static int lib_sbb_ski_lift_right_transparent_only_light = 2131234836;

  /**
   * lib_sbb_sl is 2131234837, and sl_1 to sl_99 follow up to 2131234936: 100 values, the same
   * shape as the r_ run.
   */
  public static int lib_sbb_sl = 2131234837;

  public static int lib_sbb_sl_1 = 2131234838;

  public static int lib_sbb_sl_10 = 2131234839;

  public static int lib_sbb_sl_11 = 2131234840;

  public static int lib_sbb_sl_12 = 2131234841;

  public static int lib_sbb_sl_13 = 2131234842;

  public static int lib_sbb_sl_14 = 2131234843;

  public static int lib_sbb_sl_15 = 2131234844;

  public static int lib_sbb_sl_16 = 2131234845;

  public static int lib_sbb_sl_17 = 2131234846;

  public static int lib_sbb_sl_18 = 2131234847;

  public static int lib_sbb_sl_19 = 2131234848;

  public static int lib_sbb_sl_2 = 2131234849;

  public static int lib_sbb_sl_20 = 2131234850;

  public static int lib_sbb_sl_21 = 2131234851;

  public static int lib_sbb_sl_22 = 2131234852;

  public static int lib_sbb_sl_23 = 2131234853;

  public static int lib_sbb_sl_24 = 2131234854;

  public static int lib_sbb_sl_25 = 2131234855;

  public static int lib_sbb_sl_26 = 2131234856;

  public static int lib_sbb_sl_27 = 2131234857;

  public static int lib_sbb_sl_28 = 2131234858;

  public static int lib_sbb_sl_29 = 2131234859;

  public static int lib_sbb_sl_3 = 2131234860;

  public static int lib_sbb_sl_30 = 2131234861;

  public static int lib_sbb_sl_31 = 2131234862;

  public static int lib_sbb_sl_32 = 2131234863;

  public static int lib_sbb_sl_33 = 2131234864;

  public static int lib_sbb_sl_34 = 2131234865;

  public static int lib_sbb_sl_35 = 2131234866;

  public static int lib_sbb_sl_36 = 2131234867;

  public static int lib_sbb_sl_37 = 2131234868;

  public static int lib_sbb_sl_38 = 2131234869;

  public static int lib_sbb_sl_39 = 2131234870;

  public static int lib_sbb_sl_4 = 2131234871;

  public static int lib_sbb_sl_40 = 2131234872;

  public static int lib_sbb_sl_41 = 2131234873;

  public static int lib_sbb_sl_42 = 2131234874;

  public static int lib_sbb_sl_43 = 2131234875;

  public static int lib_sbb_sl_44 = 2131234876;

  public static int lib_sbb_sl_45 = 2131234877;

  public static int lib_sbb_sl_46 = 2131234878;

  public static int lib_sbb_sl_47 = 2131234879;

  public static int lib_sbb_sl_48 = 2131234880;

  public static int lib_sbb_sl_49 = 2131234881;

  public static int lib_sbb_sl_5 = 2131234882;

  public static int lib_sbb_sl_50 = 2131234883;

  public static int lib_sbb_sl_51 = 2131234884;

  public static int lib_sbb_sl_52 = 2131234885;

  public static int lib_sbb_sl_53 = 2131234886;

  public static int lib_sbb_sl_54 = 2131234887;

  public static int lib_sbb_sl_55 = 2131234888;

  public static int lib_sbb_sl_56 = 2131234889;

  public static int lib_sbb_sl_57 = 2131234890;

  public static int lib_sbb_sl_58 = 2131234891;

  public static int lib_sbb_sl_59 = 2131234892;

  public static int lib_sbb_sl_6 = 2131234893;

  public static int lib_sbb_sl_60 = 2131234894;

  public static int lib_sbb_sl_61 = 2131234895;

  public static int lib_sbb_sl_62 = 2131234896;

  public static int lib_sbb_sl_63 = 2131234897;

  public static int lib_sbb_sl_64 = 2131234898;

  public static int lib_sbb_sl_65 = 2131234899;

  public static int lib_sbb_sl_66 = 2131234900;

  public static int lib_sbb_sl_67 = 2131234901;

  public static int lib_sbb_sl_68 = 2131234902;

  public static int lib_sbb_sl_69 = 2131234903;

  public static int lib_sbb_sl_7 = 2131234904;

  public static int lib_sbb_sl_70 = 2131234905;

  public static int lib_sbb_sl_71 = 2131234906;

  public static int lib_sbb_sl_72 = 2131234907;

  public static int lib_sbb_sl_73 = 2131234908;

  public static int lib_sbb_sl_74 = 2131234909;

  public static int lib_sbb_sl_75 = 2131234910;

  public static int lib_sbb_sl_76 = 2131234911;

  public static int lib_sbb_sl_77 = 2131234912;

  public static int lib_sbb_sl_78 = 2131234913;

  public static int lib_sbb_sl_79 = 2131234914;

  /**
   * sl_8 at 2131234915 follows sl_79 at 2131234914, because the digits compare as characters.
   */
  public static int lib_sbb_sl_8 = 2131234915;

  public static int lib_sbb_sl_80 = 2131234916;

  public static int lib_sbb_sl_81 = 2131234917;

  public static int lib_sbb_sl_82 = 2131234918;

  public static int lib_sbb_sl_83 = 2131234919;

  public static int lib_sbb_sl_84 = 2131234920;

  public static int lib_sbb_sl_85 = 2131234921;

  public static int lib_sbb_sl_86 = 2131234922;

  public static int lib_sbb_sl_87 = 2131234923;

  public static int lib_sbb_sl_88 = 2131234924;

  public static int lib_sbb_sl_89 = 2131234925;

  public static int lib_sbb_sl_9 = 2131234926;

  public static int lib_sbb_sl_90 = 2131234927;

  public static int lib_sbb_sl_91 = 2131234928;

  public static int lib_sbb_sl_92 = 2131234929;

  public static int lib_sbb_sl_93 = 2131234930;

  public static int lib_sbb_sl_94 = 2131234931;

  public static int lib_sbb_sl_95 = 2131234932;

  public static int lib_sbb_sl_96 = 2131234933;

  public static int lib_sbb_sl_97 = 2131234934;

  public static int lib_sbb_sl_98 = 2131234935;

  public static int lib_sbb_sl_99 = 2131234936;

  /**
   * sledge_snowshoe_small at 2131234937 follows sl_99, because '_' (95) sorts before 'e' (101).
   */
  public static int lib_sbb_sledge_snowshoe_small = 2131234937;

  /**
   * lib_sbb_sn is 2131234938. sn_1 is 2131234939, and each two-digit name is directly followed by
   * its _only_light form, for example sn_10 at 2131234940 and 2131234941.
   */
  public static int lib_sbb_sn = 2131234938;

  public static int lib_sbb_sn_1 = 2131234939;

  public static int lib_sbb_sn_10 = 2131234940;

  public static int lib_sbb_sn_10_only_light = 2131234941;

  public static int lib_sbb_sn_11 = 2131234942;

  public static int lib_sbb_sn_11_only_light = 2131234943;

  public static int lib_sbb_sn_12 = 2131234944;

  public static int lib_sbb_sn_12_only_light = 2131234945;

  public static int lib_sbb_sn_13 = 2131234946;

  public static int lib_sbb_sn_13_only_light = 2131234947;

  public static int lib_sbb_sn_14 = 2131234948;

  public static int lib_sbb_sn_14_only_light = 2131234949;

  public static int lib_sbb_sn_15 = 2131234950;

  public static int lib_sbb_sn_15_only_light = 2131234951;

  public static int lib_sbb_sn_16 = 2131234952;

  public static int lib_sbb_sn_16_only_light = 2131234953;

  public static int lib_sbb_sn_17 = 2131234954;

  public static int lib_sbb_sn_17_only_light = 2131234955;

  public static int lib_sbb_sn_18 = 2131234956;

  public static int lib_sbb_sn_18_only_light = 2131234957;

  public static int lib_sbb_sn_19 = 2131234958;

  public static int lib_sbb_sn_19_only_light = 2131234959;

  /**
   * sn_1_only_light is 2131234960. It lands after sn_19_only_light at 2131234959, not next to sn_1
   * at 2131234939, because '9' (57) sorts before '_' (95). So a one-digit name sits 21 values away
   * from its _only_light partner.
   */
  public static int lib_sbb_sn_1_only_light = 2131234960;

  public static int lib_sbb_sn_2 = 2131234961;

  public static int lib_sbb_sn_20 = 2131234962;

  public static int lib_sbb_sn_20_only_light = 2131234963;

  public static int lib_sbb_sn_21 = 2131234964;

  public static int lib_sbb_sn_21_only_light = 2131234965;

  public static int lib_sbb_sn_22 = 2131234966;

  public static int lib_sbb_sn_22_only_light = 2131234967;

  public static int lib_sbb_sn_23 = 2131234968;

  public static int lib_sbb_sn_23_only_light = 2131234969;

  public static int lib_sbb_sn_24 = 2131234970;

  public static int lib_sbb_sn_24_only_light = 2131234971;

  public static int lib_sbb_sn_25 = 2131234972;

  public static int lib_sbb_sn_25_only_light = 2131234973;

  public static int lib_sbb_sn_26 = 2131234974;

  public static int lib_sbb_sn_26_only_light = 2131234975;

  public static int lib_sbb_sn_27 = 2131234976;

  public static int lib_sbb_sn_27_only_light = 2131234977;

  public static int lib_sbb_sn_28 = 2131234978;

  public static int lib_sbb_sn_28_only_light = 2131234979;

  public static int lib_sbb_sn_29 = 2131234980;

  public static int lib_sbb_sn_29_only_light = 2131234981;

  /**
   * sn_2_only_light at 2131234982 follows sn_29_only_light at 2131234981, 21 values above sn_2 at
   * 2131234961.
   */
  public static int lib_sbb_sn_2_only_light = 2131234982;

  public static int lib_sbb_sn_3 = 2131234983;

  public static int lib_sbb_sn_30 = 2131234984;

  public static int lib_sbb_sn_30_only_light = 2131234985;

  public static int lib_sbb_sn_31 = 2131234986;

  public static int lib_sbb_sn_31_only_light = 2131234987;

  public static int lib_sbb_sn_32 = 2131234988;

  public static int lib_sbb_sn_32_only_light = 2131234989;

  public static int lib_sbb_sn_33 = 2131234990;

  public static int lib_sbb_sn_33_only_light = 2131234991;

  public static int lib_sbb_sn_34 = 2131234992;

  public static int lib_sbb_sn_34_only_light = 2131234993;

  public static int lib_sbb_sn_35 = 2131234994;

  public static int lib_sbb_sn_35_only_light = 2131234995;

  public static int lib_sbb_sn_36 = 2131234996;

  public static int lib_sbb_sn_36_only_light = 2131234997;

  public static int lib_sbb_sn_37 = 2131234998;

  public static int lib_sbb_sn_37_only_light = 2131234999;

  public static int lib_sbb_sn_38 = 2131235000;

  public static int lib_sbb_sn_38_only_light = 2131235001;

  public static int lib_sbb_sn_39 = 2131235002;

  public static int lib_sbb_sn_39_only_light = 2131235003;

  public static int lib_sbb_sn_3_only_light = 2131235004;

  public static int lib_sbb_sn_4 = 2131235005;

  public static int lib_sbb_sn_40 = 2131235006;

  public static int lib_sbb_sn_40_only_light = 2131235007;

  public static int lib_sbb_sn_41 = 2131235008;

  public static int lib_sbb_sn_41_only_light = 2131235009;

  public static int lib_sbb_sn_42 = 2131235010;

  public static int lib_sbb_sn_42_only_light = 2131235011;

  public static int lib_sbb_sn_43 = 2131235012;

  public static int lib_sbb_sn_43_only_light = 2131235013;

  public static int lib_sbb_sn_44 = 2131235014;

  public static int lib_sbb_sn_44_only_light = 2131235015;

  public static int lib_sbb_sn_45 = 2131235016;

  public static int lib_sbb_sn_45_only_light = 2131235017;

  public static int lib_sbb_sn_46 = 2131235018;

  public static int lib_sbb_sn_46_only_light = 2131235019;

  public static int lib_sbb_sn_47 = 2131235020;

  public static int lib_sbb_sn_47_only_light = 2131235021;

  public static int lib_sbb_sn_48 = 2131235022;

  public static int lib_sbb_sn_48_only_light = 2131235023;

  public static int lib_sbb_sn_49 = 2131235024;

  public static int lib_sbb_sn_49_only_light = 2131235025;

  public static int lib_sbb_sn_4_only_light = 2131235026;

  public static int lib_sbb_sn_5 = 2131235027;

  public static int lib_sbb_sn_50 = 2131235028;

  public static int lib_sbb_sn_50_only_light = 2131235029;

  public static int lib_sbb_sn_51 = 2131235030;

  public static int lib_sbb_sn_51_only_light = 2131235031;

  public static int lib_sbb_sn_52 = 2131235032;

  public static int lib_sbb_sn_52_only_light = 2131235033;

  public static int lib_sbb_sn_53 = 2131235034;

  public static int lib_sbb_sn_53_only_light = 2131235035;

  public static int lib_sbb_sn_54 = 2131235036;

  public static int lib_sbb_sn_54_only_light = 2131235037;

  public static int lib_sbb_sn_55 = 2131235038;

  public static int lib_sbb_sn_55_only_light = 2131235039;

  public static int lib_sbb_sn_56 = 2131235040;

  public static int lib_sbb_sn_56_only_light = 2131235041;

  public static int lib_sbb_sn_57 = 2131235042;

  public static int lib_sbb_sn_57_only_light = 2131235043;

  public static int lib_sbb_sn_58 = 2131235044;

  public static int lib_sbb_sn_58_only_light = 2131235045;

  public static int lib_sbb_sn_59 = 2131235046;

  public static int lib_sbb_sn_59_only_light = 2131235047;

  public static int lib_sbb_sn_5_only_light = 2131235048;

  public static int lib_sbb_sn_6 = 2131235049;

  public static int lib_sbb_sn_60 = 2131235050;

  public static int lib_sbb_sn_60_only_light = 2131235051;

  public static int lib_sbb_sn_61 = 2131235052;

  public static int lib_sbb_sn_61_only_light = 2131235053;

  public static int lib_sbb_sn_62 = 2131235054;

  public static int lib_sbb_sn_62_only_light = 2131235055;

  public static int lib_sbb_sn_63 = 2131235056;

  public static int lib_sbb_sn_63_only_light = 2131235057;

  public static int lib_sbb_sn_64 = 2131235058;

  public static int lib_sbb_sn_64_only_light = 2131235059;

  public static int lib_sbb_sn_65 = 2131235060;

  public static int lib_sbb_sn_65_only_light = 2131235061;

  public static int lib_sbb_sn_66 = 2131235062;

  public static int lib_sbb_sn_66_only_light = 2131235063;

  public static int lib_sbb_sn_67 = 2131235064;

  public static int lib_sbb_sn_67_only_light = 2131235065;

  public static int lib_sbb_sn_68 = 2131235066;

  public static int lib_sbb_sn_68_only_light = 2131235067;

  public static int lib_sbb_sn_69 = 2131235068;

  public static int lib_sbb_sn_69_only_light = 2131235069;

// Drawable resource ids.

  public static int lib_sbb_sn_6_only_light = 2131235070;

  /**
   * sn_7 at 2131235071 is followed by sn_70 at 2131235072. Its _only_light form appears only after
   * sn_79_only_light, at 2131235092.
   */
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
   * This closes the sn block at 2131235136. The block runs from 2131234938 and holds 199 values:
   * the base name, 99 numbered names and 99 _only_light forms.
   */
  public static int lib_sbb_sn_9_only_light = 2131235136;

  public static int lib_sbb_soap = 2131235137;

  public static int lib_sbb_soap_transparent = 2131235138;

  public static int lib_sbb_soap_transparent_only_light = 2131235139;

  public static int lib_sbb_soccer_ball_small = 2131235140;

  /**
   * The twelve stairs fields run from 2131235141 to 2131235152, in the same down, up, left, right
   * order as the ramp and escalator groups.
   */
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

  /**
   * taxi_profile_small at 2131235158 falls between the _left and _right taxi triplets, because 'p'
   * sorts between 'l' and 'r'.
   */
  public static int lib_sbb_taxi_profile_small = 2131235158;

  public static int lib_sbb_taxi_right = 2131235159;

  public static int lib_sbb_taxi_right_transparent = 2131235160;

  public static int lib_sbb_taxi_right_transparent_only_light = 2131235161;

  /**
   * ter at 2131235162 and tgv at 2131235163 are single fields, in letter order ('e' before 'g').
   */
  public static int lib_sbb_ter = 2131235162;

  public static int lib_sbb_tgv = 2131235163;

  /**
   * The four ticket_ fields take 2131235164 to 2131235167. tickets_class_small follows at
   * 2131235168 because "ticket_" sorts before "tickets" ('_' before 's').
   */
  public static int lib_sbb_ticket_day_small = 2131235164;

  public static int lib_sbb_ticket_machine_small = 2131235165;

  public static int lib_sbb_ticket_parking_small = 2131235166;

  public static int lib_sbb_ticket_route_small = 2131235167;

  public static int lib_sbb_tickets_class_small = 2131235168;

  public static int lib_sbb_toilet_seat_cleaner = 2131235169;

  public static int lib_sbb_toilet_seat_cleaner_transparent = 2131235170;

  public static int lib_sbb_toilet_seat_cleaner_transparent_only_light = 2131235171;

  /**
   * toilet_small at 2131235172 comes before the toilets triplet at 2131235173 to 2131235175
   * because '_' sorts before 's'.
   */
  public static int lib_sbb_toilet_small = 2131235172;

  public static int lib_sbb_toilets = 2131235173;

  public static int lib_sbb_toilets_transparent = 2131235174;

  public static int lib_sbb_toilets_transparent_only_light = 2131235175;

  /**
   * The train triplets take 2131235176 to 2131235181 and the tram triplets 2131235182 to
   * 2131235187. tree_small at 2131235188 sits between them and the truck triplets, which start at
   * 2131235189.
   */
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

  /**
   * The eight utilization fields take 2131235199 to 2131235206. Each level is directly followed by
   * its _high_contrast form, and the levels run in letter order: high, low, medium, none.
   */
  public static int lib_sbb_utilization_high = 2131235199;

  public static int lib_sbb_utilization_high_high_contrast = 2131235200;

  public static int lib_sbb_utilization_low = 2131235201;

  public static int lib_sbb_utilization_low_high_contrast = 2131235202;

  public static int lib_sbb_utilization_medium = 2131235203;

  public static int lib_sbb_utilization_medium_high_contrast = 2131235204;

  public static int lib_sbb_utilization_none = 2131235205;

  public static int lib_sbb_utilization_none_high_contrast = 2131235206;

  public static int lib_sbb_vae = 2131235207;

  /**
   * The four vnext names take 2131235208 to 2131235211 in letter order of their suffixes.
   */
  public static int lib_sbb_vnext_geschlossener_wagen = 2131235208;

  public static int lib_sbb_vnext_kein_durchgang = 2131235209;

  public static int lib_sbb_vnext_lokomotive = 2131235210;

  public static int lib_sbb_vnext_richtung = 2131235211;

  public static int lib_sbb_waiting_room_small = 2131235212;

  public static int lib_sbb_waves_ladder_small = 2131235213;

  /**
   * The wc_with_support_aids triplet, 2131235214 to 2131235216, is the last lib_sbb_ group.
   */
  public static int lib_sbb_wc_with_support_aids = 2131235214;

  public static int lib_sbb_wc_with_support_aids_transparent = 2131235215;

  public static int lib_sbb_wc_with_support_aids_transparent_only_light = 2131235216;

  /**
   * The twelve m3_ fields run from 2131235217 to 2131235228. m3 sorts after the lib_ names because
   * 'm' follows 'l'.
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
   * The six map_icon_ fields take 2131235229 to 2131235234, with _other last by letter order.
   */
  public static int map_icon_at = 2131235229;

  public static int map_icon_ch = 2131235230;

  public static int map_icon_de = 2131235231;

  public static int map_icon_fr = 2131235232;

  public static int map_icon_it = 2131235233;

  public static int map_icon_other = 2131235234;

  /**
   * The nineteen maplibre_ fields run from 2131235235 to 2131235253. map_icon_ sorts before
   * maplibre_ because '_' (95) sorts before 'l' (108).
   */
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

  /**
   * material_cursor_drawable is 2131235254, and the nine material_ic_ fields follow up to
   * 2131235263.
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
   * The ten checkbox button fields run from 2131235265 to 2131235274. The icon forms sit inside
   * the group because "button_i" sorts before "button_u".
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
   * The ten switch thumb fields take 2131235288 to 2131235297. mtrl_switch_track and its
   * _decoration form follow at 2131235298 and 2131235299.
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

  /**
   * navigation_empty_icon at 2131235301 comes first, then the four no_ fields at 2131235302 to
   * 2131235305. 'a' sorts before 'o'.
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

  /**
   * This value is 2131235314, two above notification_bg_normal_pressed at 2131235312, so
   * 2131235313 is skipped.
   */
  public static int notification_icon_background = 2131235314;

  public static int notification_oversize_large_icon_bg = 2131235315;

  public static int notification_template_icon_bg = 2131235316;

  public static int notification_template_icon_low_bg = 2131235317;

  public static int notification_tile_bg = 2131235318;

  public static int notify_panel_notification_icon_bg = 2131235319;

  public static int offline_dialog_background = 2131235320;

  public static int offline_dialog_default_icon_42dp = 2131235321;

  /**
   * This value is 2131235350, 29 above offline_dialog_default_icon_42dp at 2131235321, so the 28
   * numbers from 2131235322 to 2131235349 have no field here.
   */
  public static int page_indicator_dot = 2131235350;

  public static int page_indicator_dot_selected = 2131235351;

  public static int page_indicator_selector = 2131235352;

  /**
   * This value is 2131235357, five above page_indicator_selector at 2131235352, so four numbers
   * are skipped.
   */
  public static int pay_with_googlepay_button_content = 2131235357;

  public static int pearl_cord_circle = 2131235358;

  public static int platinum_or_anthracite_shimmer_loading_background = 2131235359;

  /**
   * This field at 2131235361 and progress_indeterminate_horizontal at 2131235363 each skip one
   * number: 2131235360 and 2131235362.
   */
  public static int preference_list_divider_material = 2131235361;

  public static int progress_indeterminate_horizontal = 2131235363;

  public static int progress_indeterminate_horizontal_animated = 2131235364;

  public static int reservation_accommodation_preference = 2131235365;

  /**
   * The four round_corners fields take 2131235366 to 2131235369, the bare name first because it is
   * a prefix of the other three.
   */
  public static int round_corners = 2131235366;

  public static int round_corners_border = 2131235367;

  public static int round_corners_with_border = 2131235368;

  public static int round_corners_with_border_darkmode = 2131235369;

  public static int sbb_arrow_infomessage = 2131235370;

  /**
   * This value is 2131235372, so 2131235371 is skipped after sbb_arrow_infomessage at 2131235370.
   * The same single skip comes again at 2131235374, after sbb_timetable_change.
   */
  public static int sbb_product_ogv = 2131235372;

  public static int sbb_timetable_change = 2131235373;

  public static int selector_checkbox_any = 2131235375;

  public static int selector_checkbox_off = 2131235376;

  public static int selector_checkbox_on = 2131235377;

  public static int shape_switch_thumb = 2131235378;

  public static int shape_switch_track = 2131235379;

  public static int speedometer_pointer = 2131235380;

  public static int swisspass_logo = 2131235381;

  /**
   * The six tablayout fields take 2131235382 to 2131235387: background, background_blue and
   * background_red, then the three tab_indicator forms in the same colour order.
   */
  public static int tablayout_background = 2131235382;

  public static int tablayout_background_blue = 2131235383;

  public static int tablayout_background_red = 2131235384;

  public static int tablayout_tab_indicator = 2131235385;

  public static int tablayout_tab_indicator_blue = 2131235386;

  public static int tablayout_tab_indicator_red = 2131235387;

  public static int test_level_drawable = 2131235388;

  /**
   * The tf2_ prefix covers 31 values without gaps, from 2131235389 to 2131235419.
   */
  public static int tf2_bg_plus_tile_icon = 2131235389;

  public static int tf2_bg_select_touchpoint = 2131235390;

  public static int tf2_bg_selected_usertile = 2131235391;

  /**
   * The eight dark placeholders take 2131235392 to 2131235399. The light placeholders take
   * 2131235410 to 2131235417, after the edit, handle and ic_ names, because 'l' sorts after 'e',
   * 'h' and 'i'.
   */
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

  /**
   * three_dots at 2131235420 comes before the two tooltip_frame fields at 2131235421 and
   * 2131235422 because 'h' sorts before 'o'.
   */
  public static int three_dots = 2131235420;

  public static int tooltip_frame_dark = 2131235421;

  public static int tooltip_frame_light = 2131235422;

  /**
   * The nineteen ucrop_ fields run from 2131235423 to 2131235441, and each _unselected form
   * directly follows its base icon.
   */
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

  /**
   * This is the highest value here, 2131235441, which is 0x7f081271. That is still 16248206 below
   * the int maximum of 2147483647, so every value shown is a positive int.
   */
  public static int ucrop_wrapper_controls_shape = 2131235441;
}
