package com.cyletec;

// Static drawable resource ID constants, from the abc_* images through the ic_checkbox_* images.
public abstract class DrawableIds2 {

    /**
     * The fields are static but not final. Java therefore does not inline them as compile-time
     * constants, and every use reads the field at run time. For the same reason they cannot be
     * used as `case` labels in a `switch`, so comparisons against them have to use `if`/`else`.
     * Any assignment at run time changes the value seen by every later reader.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7F08077C;

    /**
     * All values share the upper half 0x7F08, and the lower half rises with the field order. Here
     * 0x077C is followed by 0x077D. The values are strictly ascending, so no two names hold the
     * same number and none of them is zero.
     */
    public static int abc_action_bar_item_background_material = 0x7F08077D;

    public static int abc_btn_borderless_material = 0x7F08077E;

    public static int abc_btn_check_material = 0x7F08077F;

    public static int abc_btn_check_material_anim = 0x7F080780;

    public static int abc_btn_check_to_on_mtrl_000 = 0x7F080781;

    public static int abc_btn_check_to_on_mtrl_015 = 0x7F080782;

    public static int abc_btn_colored_material = 0x7F080783;

    public static int abc_btn_default_mtrl_shape = 0x7F080784;

    public static int abc_btn_radio_material = 0x7F080785;

    public static int abc_btn_radio_material_anim = 0x7F080786;

    public static int abc_btn_radio_to_on_mtrl_000 = 0x7F080787;

    public static int abc_btn_radio_to_on_mtrl_015 = 0x7F080788;

    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7F080789;

    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7F08078A;

    public static int abc_cab_background_internal_bg = 0x7F08078B;

    public static int abc_cab_background_top_material = 0x7F08078C;

    public static int abc_cab_background_top_mtrl_alpha = 0x7F08078D;

    public static int abc_control_background_material = 0x7F08078E;

    public static int abc_dialog_material_background = 0x7F08078F;

    public static int abc_edit_text_material = 0x7F080790;

    public static int abc_ic_ab_back_material = 0x7F080791;

    public static int abc_ic_arrow_drop_right_black_24dp = 0x7F080792;

    public static int abc_ic_clear_material = 0x7F080793;

    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7F080794;

    public static int abc_ic_go_search_api_material = 0x7F080795;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080796;

    public static int abc_ic_menu_cut_mtrl_alpha = 0x7F080797;

    public static int abc_ic_menu_overflow_material = 0x7F080798;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080799;

    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7F08079A;

    public static int abc_ic_menu_share_mtrl_alpha = 0x7F08079B;

    public static int abc_ic_search_api_material = 0x7F08079C;

    public static int abc_ic_voice_search_api_material = 0x7F08079D;

    public static int abc_item_background_holo_dark = 0x7F08079E;

    public static int abc_item_background_holo_light = 0x7F08079F;

    public static int abc_list_divider_material = 0x7F0807A0;

    public static int abc_list_divider_mtrl_alpha = 0x7F0807A1;

    public static int abc_list_focused_holo = 0x7F0807A2;

    public static int abc_list_longpressed_holo = 0x7F0807A3;

    public static int abc_list_pressed_holo_dark = 0x7F0807A4;

    public static int abc_list_pressed_holo_light = 0x7F0807A5;

    public static int abc_list_selector_background_transition_holo_dark = 0x7F0807A6;

    public static int abc_list_selector_background_transition_holo_light = 0x7F0807A7;

    public static int abc_list_selector_disabled_holo_dark = 0x7F0807A8;

    public static int abc_list_selector_disabled_holo_light = 0x7F0807A9;

    public static int abc_list_selector_holo_dark = 0x7F0807AA;

    public static int abc_list_selector_holo_light = 0x7F0807AB;

    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7F0807AC;

    public static int abc_popup_background_mtrl_mult = 0x7F0807AD;

    public static int abc_ratingbar_indicator_material = 0x7F0807AE;

    public static int abc_ratingbar_material = 0x7F0807AF;

    public static int abc_ratingbar_small_material = 0x7F0807B0;

    public static int abc_scrubber_control_off_mtrl_alpha = 0x7F0807B1;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F0807B2;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F0807B3;

    public static int abc_scrubber_primary_mtrl_alpha = 0x7F0807B4;

    public static int abc_scrubber_track_mtrl_alpha = 0x7F0807B5;

    public static int abc_seekbar_thumb_material = 0x7F0807B6;

    public static int abc_seekbar_tick_mark_material = 0x7F0807B7;

    public static int abc_seekbar_track_material = 0x7F0807B8;

    public static int abc_spinner_mtrl_am_alpha = 0x7F0807B9;

    public static int abc_spinner_textfield_background_material = 0x7F0807BA;

    public static int abc_star_black_48dp = 0x7F0807BB;

    public static int abc_star_half_black_48dp = 0x7F0807BC;

    public static int abc_switch_thumb_material = 0x7F0807BD;

    public static int abc_switch_track_mtrl_alpha = 0x7F0807BE;

    public static int abc_tab_indicator_material = 0x7F0807BF;

    public static int abc_tab_indicator_mtrl_alpha = 0x7F0807C0;

    public static int abc_text_cursor_material = 0x7F0807C1;

    public static int abc_text_select_handle_left_mtrl = 0x7F0807C2;

    public static int abc_text_select_handle_middle_mtrl = 0x7F0807C3;

    public static int abc_text_select_handle_right_mtrl = 0x7F0807C4;

    public static int abc_textfield_activated_mtrl_alpha = 0x7F0807C5;

    public static int abc_textfield_default_mtrl_alpha = 0x7F0807C6;

    public static int abc_textfield_search_activated_mtrl_alpha = 0x7F0807C7;

    public static int abc_textfield_search_default_mtrl_alpha = 0x7F0807C8;

    public static int abc_textfield_search_material = 0x7F0807C9;

    public static int abc_vector_test = 0x7F0807CA;

    /**
     * These are not the same as ic_addon_bike, ic_addon_seat and ic_addon_touristic further down.
     * The names differ only by the ic_ prefix, but each holds its own value (0x7F0807CB against
     * 0x7F0808CE for the bike entries), so swapping them selects a different drawable.
     */
    public static int addon_bike = 0x7F0807CB;

    public static int addon_seat = 0x7F0807CC;

    public static int addon_touristic = 0x7F0807CD;

    public static int admob_close_button_black_circle_white_cross = 0x7F0807CE;

    public static int admob_close_button_white_circle_black_cross = 0x7F0807CF;

    public static int admob_close_button_white_cross = 0x7F0807D0;

    /**
     * This is the last value of an unbroken run. The next field,
     * autofill_inline_suggestion_chip_background, jumps from 0x7F0807D1 to 0x7F0807EF, which skips
     * the 29 values 0x7F0807D2 through 0x7F0807EE. An ID must never be derived by adding an offset
     * to a neighbour: this value plus one, 0x7F0807D2, names no field here.
     */
    public static int aluminum_or_iron_shimmer_loading_background = 0x7F0807D1;

    public static int autofill_inline_suggestion_chip_background = 0x7F0807EF;

    public static int avd_hide_password = 0x7F0807F0;

    /**
     * The following field jumps from 0x7F0807F1 to 0x7F0807F7, so the five values 0x7F0807F2
     * through 0x7F0807F6 have no field here.
     */
    public static int avd_show_password = 0x7F0807F1;

    public static int background_black_or_white_ripple = 0x7F0807F7;

    public static int background_borderless_ripple = 0x7F0807F8;

    public static int background_cloud_or_iron_ripple = 0x7F0807F9;

    public static int background_drawable_red_transparent_round = 0x7F0807FA;

    public static int background_drawable_white_or_charcoal_round = 0x7F0807FB;

    public static int background_drawable_white_or_charcoal_round_bottom = 0x7F0807FC;

    public static int background_drawable_white_or_charcoal_round_top = 0x7F0807FD;

    public static int background_milk_or_carbon_ripple = 0x7F0807FE;

    public static int background_milk_or_iron_ripple = 0x7F0807FF;

    public static int background_my_ride_card_basic_gradient = 0x7F080800;

    public static int background_my_ride_card_smart_gradient = 0x7F080801;

    public static int background_progress_bar_gradient = 0x7F080802;

    public static int background_red_line_with_triangle = 0x7F080803;

    public static int background_red_ripple = 0x7F080804;

    public static int background_round_border = 0x7F080805;

    /**
     * The next field skips 0x7F080807 and continues at 0x7F080808.
     */
    public static int background_round_border_ripple = 0x7F080806;

    public static int background_selectable_red_icon_button_ripple = 0x7F080808;

    public static int background_white_or_black_ripple = 0x7F080809;

    public static int background_white_or_charcoal_ripple = 0x7F08080A;

    public static int background_white_or_charcoal_ripple_round = 0x7F08080B;

    public static int background_white_or_charcoal_ripple_round_bottom = 0x7F08080C;

    /**
     * The next field skips 0x7F08080E and continues at 0x7F08080F.
     */
    public static int background_white_or_charcoal_ripple_round_top = 0x7F08080D;

    public static int badge_google_play = 0x7F08080F;

    /**
     * Static and animated checkbox and radio states are separate fields with adjacent values.
     * Selecting a state by adding one to another state's value only works where the names happen
     * to sort next to each other. The entry after btn_checkbox_checked_mtrl is the
     * checked-to-unchecked animation, not btn_checkbox_unchecked_mtrl.
     */
    public static int btn_checkbox_checked_mtrl = 0x7F080810;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080811;

    public static int btn_checkbox_unchecked_mtrl = 0x7F080812;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080813;

    public static int btn_radio_off_mtrl = 0x7F080814;

    public static int btn_radio_off_sbb = 0x7F080815;

    public static int btn_radio_off_sbb_disabled = 0x7F080816;

    public static int btn_radio_off_to_on_mtrl_animation = 0x7F080817;

    public static int btn_radio_off_to_on_sbb_animation = 0x7F080818;

    public static int btn_radio_on_mtrl = 0x7F080819;

    public static int btn_radio_on_sbb = 0x7F08081A;

    public static int btn_radio_on_sbb_disabled = 0x7F08081B;

    public static int btn_radio_on_to_off_mtrl_animation = 0x7F08081C;

    public static int btn_radio_on_to_off_sbb_animation = 0x7F08081D;

    public static int btn_radio_sbb_anim = 0x7F08081E;

    public static int calendar_price_placeholder_selected = 0x7F08081F;

    public static int calendar_price_placeholder_unselected = 0x7F080820;

    public static int cloud_or_iron_shimmer_loading_background = 0x7F080821;

    public static int common_full_open_on_phone = 0x7F080822;

    /**
     * The sign-in button entries come in dark, light and disabled variants for both icon and text.
     * Each variant has its own value, and they are ordered by name, so icon_dark_focused
     * (0x7F080824) sits next to icon_dark (0x7F080823), not next to icon_light_focused.
     */
    public static int common_google_signin_btn_icon_dark = 0x7F080823;

    public static int common_google_signin_btn_icon_dark_focused = 0x7F080824;

    public static int common_google_signin_btn_icon_dark_normal = 0x7F080825;

    public static int common_google_signin_btn_icon_dark_normal_background = 0x7F080826;

    public static int common_google_signin_btn_icon_disabled = 0x7F080827;

    public static int common_google_signin_btn_icon_light = 0x7F080828;

    public static int common_google_signin_btn_icon_light_focused = 0x7F080829;

    public static int common_google_signin_btn_icon_light_normal = 0x7F08082A;

    public static int common_google_signin_btn_icon_light_normal_background = 0x7F08082B;

    public static int common_google_signin_btn_text_dark = 0x7F08082C;

    public static int common_google_signin_btn_text_dark_focused = 0x7F08082D;

    public static int common_google_signin_btn_text_dark_normal = 0x7F08082E;

    public static int common_google_signin_btn_text_dark_normal_background = 0x7F08082F;

    public static int common_google_signin_btn_text_disabled = 0x7F080830;

    public static int common_google_signin_btn_text_light = 0x7F080831;

    public static int common_google_signin_btn_text_light_focused = 0x7F080832;

    public static int common_google_signin_btn_text_light_normal = 0x7F080833;

    public static int common_google_signin_btn_text_light_normal_background = 0x7F080834;

    public static int compat_splash_screen = 0x7F080835;

    public static int compat_splash_screen_no_icon_background = 0x7F080836;

    public static int design_fab_background = 0x7F080837;

    public static int design_ic_visibility = 0x7F080838;

    public static int design_ic_visibility_off = 0x7F080839;

    public static int design_password_eye = 0x7F08083A;

    public static int design_snackbar_background = 0x7F08083B;

    public static int dialog_window_background = 0x7F08083C;

    public static int disk = 0x7F08083D;

    public static int divider_flex_box_purchase_info = 0x7F08083E;

    /**
     * Field order, and with it ID order, follows the characters of the name, not the number inside
     * it. That puts 12dp before 16dp before 8dp here, and 12dp before 2dp before 4dp before 8dp in
     * the vertical group below. A lookup or range check that assumes numeric size order across
     * these spacings would be wrong.
     */
    public static int divider_horizontal_spacing_12dp = 0x7F08083F;

    public static int divider_horizontal_spacing_16dp = 0x7F080840;

    public static int divider_horizontal_spacing_8dp = 0x7F080841;

    public static int divider_recyclerview_cloud_or_iron_horizontal = 0x7F080842;

    public static int divider_recyclerview_cloud_or_iron_horizontal_padded_left_16dp = 0x7F080843;

    public static int divider_vertical_spacing_12dp = 0x7F080844;

    public static int divider_vertical_spacing_2dp = 0x7F080845;

    public static int divider_vertical_spacing_4dp = 0x7F080846;

    public static int divider_vertical_spacing_8dp = 0x7F080847;

    public static int divider_white_alpha_50_horizontal_padded_16dp = 0x7F080848;

    public static int dots_step_indicator_divider = 0x7F080849;

    public static int dots_step_indicator_dot_active = 0x7F08084A;

    public static int dots_step_indicator_dot_active_red = 0x7F08084B;

    public static int dots_step_indicator_dot_active_white = 0x7F08084C;

    public static int dots_step_indicator_dot_inactive = 0x7F08084D;

    public static int dtpl_arrow_back = 0x7F08084E;

    public static int dtpl_bottom_sheet_background = 0x7F08084F;

    public static int dtpl_card_overflow_cover = 0x7F080850;

    public static int dtpl_cursor_color = 0x7F080851;

    public static int dtpl_dcc_option_background_selector = 0x7F080852;

    public static int dtpl_divider = 0x7F080853;

    public static int dtpl_generic_credit_card = 0x7F080854;

    public static int dtpl_hash = 0x7F080855;

    public static int dtpl_ic_clear_24 = 0x7F080856;

    public static int dtpl_ic_close_24 = 0x7F080857;

    public static int dtpl_ic_dcc_checkmark_transparent = 0x7F080858;

    public static int dtpl_ic_lock_24 = 0x7F080859;

    public static int dtpl_ic_photo_camera_24 = 0x7F08085A;

    public static int dtpl_ic_refresh_24 = 0x7F08085B;

    public static int dtpl_ic_transparent = 0x7F08085C;

    public static int dtpl_ic_warning_24 = 0x7F08085D;

    /**
     * The payment-method entries run from 0x7F08085E to 0x7F080884 in name order. This gives 39
     * consecutive values with one field each, and no value in that stretch is unassigned.
     */
    public static int dtpl_payment_method_amx = 0x7F08085E;

    public static int dtpl_payment_method_bon_boncard = 0x7F08085F;

    public static int dtpl_payment_method_bon_gift_card = 0x7F080860;

    public static int dtpl_payment_method_bon_lunch_check = 0x7F080861;

    public static int dtpl_payment_method_bon_sbb_voucher = 0x7F080862;

    public static int dtpl_payment_method_cup = 0x7F080863;

    public static int dtpl_payment_method_dea = 0x7F080864;

    public static int dtpl_payment_method_din = 0x7F080865;

    public static int dtpl_payment_method_dis = 0x7F080866;

    public static int dtpl_payment_method_dnk = 0x7F080867;

    public static int dtpl_payment_method_eca = 0x7F080868;

    public static int dtpl_payment_method_elo = 0x7F080869;

    public static int dtpl_payment_method_elv = 0x7F08086A;

    public static int dtpl_payment_method_esy = 0x7F08086B;

    public static int dtpl_payment_method_hip = 0x7F08086C;

    public static int dtpl_payment_method_int = 0x7F08086D;

    public static int dtpl_payment_method_jcb = 0x7F08086E;

    public static int dtpl_payment_method_kln = 0x7F08086F;

    public static int dtpl_payment_method_mau = 0x7F080870;

    public static int dtpl_payment_method_mbp = 0x7F080871;

    public static int dtpl_payment_method_mfx = 0x7F080872;

    public static int dtpl_payment_method_mpx = 0x7F080873;

    public static int dtpl_payment_method_pap = 0x7F080874;

    public static int dtpl_payment_method_pay = 0x7F080875;

    public static int dtpl_payment_method_pef = 0x7F080876;

    public static int dtpl_payment_method_pfc = 0x7F080877;

    public static int dtpl_payment_method_pfp = 0x7F080878;

    public static int dtpl_payment_method_plu = 0x7F080879;

    public static int dtpl_payment_method_psc = 0x7F08087A;

    public static int dtpl_payment_method_rek = 0x7F08087B;

    public static int dtpl_payment_method_sam = 0x7F08087C;

    public static int dtpl_payment_method_scx = 0x7F08087D;

    public static int dtpl_payment_method_swb = 0x7F08087E;

    public static int dtpl_payment_method_swh = 0x7F08087F;

    public static int dtpl_payment_method_swp = 0x7F080880;

    public static int dtpl_payment_method_twi = 0x7F080881;

    public static int dtpl_payment_method_uap = 0x7F080882;

    public static int dtpl_payment_method_vis = 0x7F080883;

    public static int dtpl_payment_method_vps = 0x7F080884;

    public static int dtpl_round_corners_shape = 0x7F080885;

    public static int dtpl_round_mask = 0x7F080886;

    public static int dtpl_toolbar_background = 0x7F080887;

    public static int dtpl_unknown_card = 0x7F080888;

    /**
     * The easter_egg entries occupy 0x7F080889 through 0x7F0808A7 with no skipped value. That
     * makes 31 fields in a row before the gap that follows.
     */
    public static int easter_egg_basketball = 0x7F080889;

    public static int easter_egg_berge = 0x7F08088A;

    public static int easter_egg_couple = 0x7F08088B;

    public static int easter_egg_himmel = 0x7F08088C;

    public static int easter_egg_hund = 0x7F08088D;

    public static int easter_egg_hydrant = 0x7F08088E;

    public static int easter_egg_kaktus = 0x7F08088F;

    public static int easter_egg_koffer = 0x7F080890;

    public static int easter_egg_passanten = 0x7F080891;

    /**
     * Within this run the numbered entries are contiguous. playerN equals 0x7F080891 + N for N
     * from 1 to 8, so player1 is 0x7F080892 and player8 is 0x7F080899. The formula holds only for
     * those eight. N = 9 would give 0x7F08089A, which is easter_egg_player_jump.
     */
    public static int easter_egg_player1 = 0x7F080892;

    public static int easter_egg_player2 = 0x7F080893;

    public static int easter_egg_player3 = 0x7F080894;

    public static int easter_egg_player4 = 0x7F080895;

    public static int easter_egg_player5 = 0x7F080896;

    public static int easter_egg_player6 = 0x7F080897;

    public static int easter_egg_player7 = 0x7F080898;

    public static int easter_egg_player8 = 0x7F080899;

    public static int easter_egg_player_jump = 0x7F08089A;

    public static int easter_egg_taube = 0x7F08089B;

    public static int easter_egg_train_end = 0x7F08089C;

    public static int easter_egg_tree = 0x7F08089D;

    public static int easter_egg_trex = 0x7F08089E;

    public static int easter_egg_ubique = 0x7F08089F;

    /**
     * The four uhr entries are separate drawables with consecutive values (0x7F0808A0 through
     * 0x7F0808A3). Nothing in their values ties them together beyond that adjacency.
     */
    public static int easter_egg_uhr_bg = 0x7F0808A0;

    public static int easter_egg_uhr_minuten = 0x7F0808A1;

    public static int easter_egg_uhr_sekunden = 0x7F0808A2;

    public static int easter_egg_uhr_stunden = 0x7F0808A3;

    public static int easter_egg_velo = 0x7F0808A4;

    public static int easter_egg_wagon = 0x7F0808A5;

    public static int easter_egg_wolke1 = 0x7F0808A6;

    /**
     * The next field skips 0x7F0808A8 and continues at 0x7F0808A9.
     */
    public static int easter_egg_wolke2 = 0x7F0808A7;

    public static int explore_loading_animation = 0x7F0808A9;

    public static int filter_check = 0x7F0808AA;

    public static int fingerprint_dialog_error = 0x7F0808AB;

    public static int fingerprint_dialog_fp_icon = 0x7F0808AC;

    public static int googleg_disabled_color_18 = 0x7F0808AD;

    public static int googleg_standard_color_18 = 0x7F0808AE;

    public static int googlepay_button_no_shadow_background = 0x7F0808AF;

    public static int googlepay_button_no_shadow_background_image = 0x7F0808B0;

    public static int googlepay_button_no_shadow_background_image_focused = 0x7F0808B1;

    /**
     * The next field skips 0x7F0808B3 and 0x7F0808B4 and continues at 0x7F0808B5.
     */
    public static int googlepay_button_overlay = 0x7F0808B2;

    public static int gradient_horizontal_white_black = 0x7F0808B5;

    public static int gradient_vertical_black_transparent = 0x7F0808B6;

    public static int gradient_vertical_no_tickets = 0x7F0808B7;

    public static int gradient_vertical_white_black = 0x7F0808B8;

    public static int graphical_reservation_place_free_no_padding = 0x7F0808B9;

    public static int graphical_reservation_place_not_bookable_no_padding = 0x7F0808BA;

    public static int graphical_reservation_place_reserved_no_padding = 0x7F0808BB;

    public static int graphical_reservation_place_selected_no_padding = 0x7F0808BC;

    public static int ic_accommodation_pref_any = 0x7F0808BD;

    public static int ic_accommodation_pref_berth_double_lower = 0x7F0808BE;

    public static int ic_accommodation_pref_berth_double_upper = 0x7F0808BF;

    public static int ic_accommodation_pref_berth_triple_lower = 0x7F0808C0;

    public static int ic_accommodation_pref_berth_triple_middle = 0x7F0808C1;

    public static int ic_accommodation_pref_berth_triple_upper = 0x7F0808C2;

    public static int ic_accommodation_pref_deck_lower = 0x7F0808C3;

    public static int ic_accommodation_pref_deck_upper = 0x7F0808C4;

    public static int ic_accommodation_pref_seat_aisle = 0x7F0808C5;

    public static int ic_accommodation_pref_seat_easy_access = 0x7F0808C6;

    public static int ic_accommodation_pref_seat_face_to_face = 0x7F0808C7;

    public static int ic_accommodation_pref_seat_side_to_side = 0x7F0808C8;

    public static int ic_accommodation_pref_seat_single = 0x7F0808C9;

    public static int ic_accommodation_pref_seat_window = 0x7F0808CA;

    public static int ic_accommodation_pref_zone_business = 0x7F0808CB;

    public static int ic_accommodation_pref_zone_family = 0x7F0808CC;

    public static int ic_accommodation_pref_zone_quiet = 0x7F0808CD;

    public static int ic_addon_bike = 0x7F0808CE;

    public static int ic_addon_seat = 0x7F0808CF;

    /**
     * The next field skips 0x7F0808D1 and continues at 0x7F0808D2.
     */
    public static int ic_addon_touristic = 0x7F0808D0;

    public static int ic_alert = 0x7F0808D2;

    public static int ic_app_icon_round = 0x7F0808D3;

    public static int ic_arrow_back = 0x7F0808D4;

    public static int ic_arrow_back_black_24 = 0x7F0808D5;

    public static int ic_arrow_change_horizontal = 0x7F0808D6;

    public static int ic_arrow_change_small = 0x7F0808D7;

    public static int ic_arrow_down = 0x7F0808D8;

    public static int ic_arrow_down_24dp = 0x7F0808D9;

    public static int ic_arrow_left = 0x7F0808DA;

    public static int ic_arrow_long_retour = 0x7F0808DB;

    public static int ic_arrow_long_single = 0x7F0808DC;

    public static int ic_arrow_right = 0x7F0808DD;

    public static int ic_arrow_short_single = 0x7F0808DE;

    public static int ic_arrow_up = 0x7F0808DF;

    public static int ic_bell = 0x7F0808E0;

    public static int ic_bell_disabled = 0x7F0808E1;

    public static int ic_bell_disabled_small = 0x7F0808E2;

    public static int ic_bicycle = 0x7F0808E3;

    public static int ic_bicycle_cropped = 0x7F0808E4;

    public static int ic_black_or_grey_rectangle = 0x7F0808E5;

    public static int ic_black_or_grey_triangle = 0x7F0808E6;

    public static int ic_bluetooth_disabled = 0x7F0808E7;

    public static int ic_calendar = 0x7F0808E8;

    public static int ic_calendar_one_day = 0x7F0808E9;

    public static int ic_calendar_plus_one_day = 0x7F0808EA;

    public static int ic_call_answer = 0x7F0808EB;

    public static int ic_call_answer_low = 0x7F0808EC;

    public static int ic_call_answer_video = 0x7F0808ED;

    public static int ic_call_answer_video_low = 0x7F0808EE;

    public static int ic_call_decline = 0x7F0808EF;

    public static int ic_call_decline_low = 0x7F0808F0;

    public static int ic_car_cropped = 0x7F0808F1;

    public static int ic_car_occupancy_high = 0x7F0808F2;

    public static int ic_car_occupancy_low = 0x7F0808F3;

    public static int ic_car_occupancy_medium = 0x7F0808F4;

    /**
     * This is the last and highest value, 0x7F0808F6. From 0x7F08077C to here spans 0x17A + 1 =
     * 379 values. Subtracting the 40 skipped values (29 + 5 + 1 + 1 + 1 + 2 + 1) leaves 339, which
     * is exactly the number of fields. Each field therefore holds a distinct value inside that
     * span, and the only values in the span without a field are the skipped ones.
     */
    public static int ic_checkbox_any = 0x7F0808F5;

    public static int ic_checkbox_any_disabled = 0x7F0808F6;

}
