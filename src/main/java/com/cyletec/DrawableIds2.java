/*
 * Declares one public static int per named drawable so that other code can refer to an image by
 * field name instead of by its raw number. The class is abstract and declares no constructor or
 * methods, so it serves only as a namespace for its fields. None of the fields is final, so they
 * are not compile-time constants: javac reads them from this class at run time, they cannot be
 * used as switch case labels, and any code can reassign them. The values are written partly in
 * hexadecimal and partly in decimal, but both forms continue a single rising sequence.
 */
package com.cyletec;

// Static drawable resource ID constants, from the abc_* images through the ic_checkbox_* images.
public abstract class DrawableIds2 {

    /**
     * This first run uses uppercase hex literals that rise by one per field in declaration order:
     * 0x7F08077C here, 0x7F08077D in the next field. Two neighbouring fields leave no unused value
     * between them, so a field added in the middle of a consecutive run cannot take an in-between
     * value without the later values moving.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7F08077C;

    public static int abc_action_bar_item_background_material = 0x7F08077D;

    public static int abc_btn_borderless_material = 0x7F08077E;

    public static int abc_btn_check_material = 0x7F08077F;

    public static int abc_btn_check_material_anim = 0x7F080780;

    /**
     * The numeric suffixes 000 and 015 are part of the names and do not match the value offsets.
     * The two fields are simply consecutive, 0x7F080781 and 0x7F080782, so no suffix can be turned
     * into an identifier by arithmetic.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7F080781;

    public static int abc_btn_check_to_on_mtrl_015 = 0x7F080782;

    public static int abc_btn_colored_material = 0x7F080783;

    public static int abc_btn_default_mtrl_shape = 0x7F080784;

    public static int abc_btn_radio_material = 0x7F080785;

    public static int abc_btn_radio_material_anim = 0x7F080786;

    public static int abc_btn_radio_to_on_mtrl_000 = 0x7F080787;

    public static int abc_btn_radio_to_on_mtrl_015 = 0x7F080788;

    /**
     * The name suffixes 00001 and 00012 differ by eleven, but the values 0x7F080789 and 0x7F08078A
     * differ by one. A field can only be reached by its name, never by computing from its suffix.
     */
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

    /**
     * Dark and light variants are separate fields with adjacent values, 0x7F08079E and 0x7F08079F.
     * Code that chooses between them by theme has to name both fields explicitly, because nothing
     * here links one variant to the other.
     */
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

    /**
     * The two holo selectors come last in their list family because the bare name sorts after the
     * longer background_transition and disabled names that share its prefix. Their values are
     * 0x7F0807AA and 0x7F0807AB, above every other abc_list_ field.
     */
    public static int abc_list_selector_holo_dark = 0x7F0807AA;

    public static int abc_list_selector_holo_light = 0x7F0807AB;

    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7F0807AC;

    public static int abc_popup_background_mtrl_mult = 0x7F0807AD;

    public static int abc_ratingbar_indicator_material = 0x7F0807AE;

    public static int abc_ratingbar_material = 0x7F0807AF;

    public static int abc_ratingbar_small_material = 0x7F0807B0;

    public static int abc_scrubber_control_off_mtrl_alpha = 0x7F0807B1;

    /**
     * The suffixes 000 and 005 again have no arithmetic link to the values: 0x7F0807B2 and
     * 0x7F0807B3 are consecutive.
     */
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
     * These three addon_ fields are separate from the ic_addon_ fields further down. For example,
     * addon_bike is 0x7F0807CB and ic_addon_bike is 0x7F0808CE, so changing or reading one leaves
     * the other untouched.
     */
    public static int addon_bike = 0x7F0807CB;

    public static int addon_seat = 0x7F0807CC;

    public static int addon_touristic = 0x7F0807CD;

    /**
     * Three close-button variants share one prefix and take consecutive values from 0x7F0807CE to
     * 0x7F0807D0. The words after the prefix tell them apart, and the numbers do not.
     */
    public static int admob_close_button_black_circle_white_cross = 0x7F0807CE;

    public static int admob_close_button_white_circle_black_cross = 0x7F0807CF;

    public static int admob_close_button_white_cross = 0x7F0807D0;

    /**
     * Values keep rising but are not always consecutive: 0x7F0807D1 here, then 0x7F0807EF in the
     * next field. Code therefore must not derive one identifier from another by adding a fixed
     * offset.
     */
    public static int aluminum_or_iron_shimmer_loading_background = 0x7F0807D1;

    public static int autofill_inline_suggestion_chip_background = 0x7F0807EF;

    public static int avd_hide_password = 0x7F0807F0;

    public static int avd_show_password = 0x7F0807F1;

    /**
     * The background_ fields are ordered alphabetically by name, not grouped by kind of shape.
     * Ripple, round and gradient variants are interleaved, and the value order follows the names.
     */
    public static int background_black_or_white_ripple = 0x7F0807F7;

    public static int background_borderless_ripple = 0x7F0807F8;

    public static int background_cloud_or_iron_ripple = 0x7F0807F9;

    public static int background_drawable_red_transparent_round = 0x7F0807FA;

    /**
     * The round variant and its _bottom and _top forms are three independent values, 0x7F0807FB,
     * 0x7F0807FC and 0x7F0807FD. A caller that rounds only one edge must pick the matching field
     * itself.
     */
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

    public static int background_round_border_ripple = 0x7F080806;

    public static int background_selectable_red_icon_button_ripple = 0x7F080808;

    public static int background_white_or_black_ripple = 0x7F080809;

    public static int background_white_or_charcoal_ripple = 0x7F08080A;

    /**
     * This trio mirrors the white_or_charcoal_round trio above, but with ripple in the name. Each
     * set has its own values, 0x7F08080B to 0x7F08080D here against 0x7F0807FB to 0x7F0807FD
     * there.
     */
    public static int background_white_or_charcoal_ripple_round = 0x7F08080B;

    public static int background_white_or_charcoal_ripple_round_bottom = 0x7F08080C;

    public static int background_white_or_charcoal_ripple_round_top = 0x7F08080D;

    public static int badge_google_play = 0x7F08080F;

    /**
     * The checkbox fields come as pairs of static states plus one transition per direction:
     * checked, checked-to-unchecked, unchecked, unchecked-to-checked. Their values run
     * consecutively from 0x7F080810 to 0x7F080813.
     */
    public static int btn_checkbox_checked_mtrl = 0x7F080810;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080811;

    public static int btn_checkbox_unchecked_mtrl = 0x7F080812;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080813;

    public static int btn_radio_off_mtrl = 0x7F080814;

    /**
     * Plain and disabled looks are separate fields, 0x7F080815 and 0x7F080816. No rule in this
     * class maps one to the other, so a caller that shows a disabled radio must name the _disabled
     * field directly.
     */
    public static int btn_radio_off_sbb = 0x7F080815;

    public static int btn_radio_off_sbb_disabled = 0x7F080816;

    public static int btn_radio_off_to_on_mtrl_animation = 0x7F080817;

    public static int btn_radio_off_to_on_sbb_animation = 0x7F080818;

    public static int btn_radio_on_mtrl = 0x7F080819;

    public static int btn_radio_on_sbb = 0x7F08081A;

    public static int btn_radio_on_sbb_disabled = 0x7F08081B;

    public static int btn_radio_on_to_off_mtrl_animation = 0x7F08081C;

    public static int btn_radio_on_to_off_sbb_animation = 0x7F08081D;

    /**
     * This field sorts after every btn_radio_on_ name because "sbb" follows "on" alphabetically.
     * Its value, 0x7F08081E, is therefore the last in the radio group even though its name is
     * shorter.
     */
    public static int btn_radio_sbb_anim = 0x7F08081E;

    /**
     * The selected and unselected placeholders are consecutive, 0x7F08081F and 0x7F080820, with
     * selected first because of alphabetical order.
     */
    public static int calendar_price_placeholder_selected = 0x7F08081F;

    public static int calendar_price_placeholder_unselected = 0x7F080820;

    public static int cloud_or_iron_shimmer_loading_background = 0x7F080821;

    public static int common_full_open_on_phone = 0x7F080822;

    /**
     * The icon fields form a grid of dark and light, each with a base, focused, normal and
     * normal_background form, plus a single disabled entry with no dark or light split. That gives
     * nine icon fields, from 0x7F080823 to 0x7F08082B.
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

    /**
     * The text fields repeat the icon grid exactly, with nine fields from 0x7F08082C to
     * 0x7F080834. Matching entries in the two grids are always nine apart, for example icon_dark
     * at 0x7F080823 and text_dark at 0x7F08082C, but that spacing is a result of the names and
     * holds for no other group.
     */
    public static int common_google_signin_btn_text_dark = 0x7F08082C;

    public static int common_google_signin_btn_text_dark_focused = 0x7F08082D;

    public static int common_google_signin_btn_text_dark_normal = 0x7F08082E;

    public static int common_google_signin_btn_text_dark_normal_background = 0x7F08082F;

    public static int common_google_signin_btn_text_disabled = 0x7F080830;

    public static int common_google_signin_btn_text_light = 0x7F080831;

    public static int common_google_signin_btn_text_light_focused = 0x7F080832;

    public static int common_google_signin_btn_text_light_normal = 0x7F080833;

    public static int common_google_signin_btn_text_light_normal_background = 0x7F080834;

    /**
     * The splash image and its no_icon_background variant are two separate values, 0x7F080835 and
     * 0x7F080836.
     */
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
     * Spacing dividers are ordered by name as text, so 8dp sorts after 16dp: 12dp is 0x7F08083F,
     * 16dp is 0x7F080840 and 8dp is 0x7F080841. The value order therefore does not follow the size
     * written in the name.
     */
    public static int divider_horizontal_spacing_12dp = 0x7F08083F;

    public static int divider_horizontal_spacing_16dp = 0x7F080840;

    public static int divider_horizontal_spacing_8dp = 0x7F080841;

    public static int divider_recyclerview_cloud_or_iron_horizontal = 0x7F080842;

    public static int divider_recyclerview_cloud_or_iron_horizontal_padded_left_16dp = 0x7F080843;

    /**
     * The vertical spacings show the same text ordering: 12dp at 0x7F080844, 2dp at 0x7F080845,
     * 4dp at 0x7F080846 and 8dp at 0x7F080847. Sorting these values does not sort the sizes.
     */
    public static int divider_vertical_spacing_12dp = 0x7F080844;

    public static int divider_vertical_spacing_2dp = 0x7F080845;

    public static int divider_vertical_spacing_4dp = 0x7F080846;

    public static int divider_vertical_spacing_8dp = 0x7F080847;

    public static int divider_white_alpha_50_horizontal_padded_16dp = 0x7F080848;

    /**
     * The step-indicator fields cover a divider, one inactive dot and three active dots: a base
     * one plus _red and _white. They run from 0x7F080849 to 0x7F08084D.
     */
    public static int dots_step_indicator_divider = 0x7F080849;

    public static int dots_step_indicator_dot_active = 0x7F08084A;

    public static int dots_step_indicator_dot_active_red = 0x7F08084B;

    public static int dots_step_indicator_dot_active_white = 0x7F08084C;

    public static int dots_step_indicator_dot_inactive = 0x7F08084D;

    /**
     * The dtpl_ fields form one prefix family that starts here at 0x7F08084E and runs
     * alphabetically up to dtpl_unknown_card at 0x7F080888.
     */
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
     * There are thirty-nine payment-method fields, keyed by the suffixes as written, from
     * 0x7F08085E to 0x7F080884. The class holds no table from suffix to field, so any code that
     * turns a suffix string into one of these values needs its own explicit mapping.
     */
    public static int dtpl_payment_method_amx = 0x7F08085E;

    /**
     * The bon_ names sort right after amx and before the three-letter codes that start with c.
     * Their four values run from 0x7F08085F to 0x7F080862.
     */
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

    /**
     * This is the last dtpl_ value, 0x7F080888. The easter_egg_ family starts right after it, at
     * 0x7F080889.
     */
    public static int dtpl_unknown_card = 0x7F080888;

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
     * The numbered player frames 1 to 8 take consecutive values from 0x7F080892 to 0x7F080899.
     * Because the numbers are single digits, name order and numeric order agree here.
     */
    public static int easter_egg_player1 = 0x7F080892;

    public static int easter_egg_player2 = 0x7F080893;

    public static int easter_egg_player3 = 0x7F080894;

    public static int easter_egg_player4 = 0x7F080895;

    public static int easter_egg_player5 = 0x7F080896;

    public static int easter_egg_player6 = 0x7F080897;

    public static int easter_egg_player7 = 0x7F080898;

    public static int easter_egg_player8 = 0x7F080899;

    /**
     * This field follows player8 because '_' sorts after the digits. Its value is 0x7F08089A, the
     * next one after player8's 0x7F080899.
     */
    public static int easter_egg_player_jump = 0x7F08089A;

    public static int easter_egg_taube = 0x7F08089B;

    public static int easter_egg_train_end = 0x7F08089C;

    public static int easter_egg_tree = 0x7F08089D;

    public static int easter_egg_trex = 0x7F08089E;

    public static int easter_egg_ubique = 0x7F08089F;

    /**
     * The four uhr_ fields are ordered alphabetically by their last word, from 0x7F0808A0 to
     * 0x7F0808A3, so their value order does not reflect how the images relate to one another.
     */
    public static int easter_egg_uhr_bg = 0x7F0808A0;

    public static int easter_egg_uhr_minuten = 0x7F0808A1;

    public static int easter_egg_uhr_sekunden = 0x7F0808A2;

    public static int easter_egg_uhr_stunden = 0x7F0808A3;

    public static int easter_egg_velo = 0x7F0808A4;

    public static int easter_egg_wagon = 0x7F0808A5;

    /**
     * The two numbered wolke fields, 0x7F0808A6 and 0x7F0808A7, end the easter_egg_ run.
     */
    public static int easter_egg_wolke1 = 0x7F0808A6;

    public static int easter_egg_wolke2 = 0x7F0808A7;

    public static int explore_loading_animation = 0x7F0808A9;

    public static int filter_check = 0x7F0808AA;

    public static int fingerprint_dialog_error = 0x7F0808AB;

    public static int fingerprint_dialog_fp_icon = 0x7F0808AC;

    /**
     * The disabled and standard colour variants are two consecutive values, 0x7F0808AD and
     * 0x7F0808AE, with disabled first by name.
     */
    public static int googleg_disabled_color_18 = 0x7F0808AD;

    public static int googleg_standard_color_18 = 0x7F0808AE;

    /**
     * This base background field sorts before its _image and _image_focused forms because it is a
     * prefix of both. The three values run 0x7F0808AF, 0x7F0808B0 and 0x7F0808B1.
     */
    public static int googlepay_button_no_shadow_background = 0x7F0808AF;

    public static int googlepay_button_no_shadow_background_image = 0x7F0808B0;

    public static int googlepay_button_no_shadow_background_image_focused = 0x7F0808B1;

    public static int googlepay_button_overlay = 0x7F0808B2;

    public static int gradient_horizontal_white_black = 0x7F0808B5;

    public static int gradient_vertical_black_transparent = 0x7F0808B6;

    public static int gradient_vertical_no_tickets = 0x7F0808B7;

    public static int gradient_vertical_white_black = 0x7F0808B8;

    /**
     * The four reservation-place states, free, not_bookable, reserved and selected, each carry the
     * _no_padding suffix and are consecutive from 0x7F0808B9 to 0x7F0808BC.
     */
    public static int graphical_reservation_place_free_no_padding = 0x7F0808B9;

    public static int graphical_reservation_place_not_bookable_no_padding = 0x7F0808BA;

    public static int graphical_reservation_place_reserved_no_padding = 0x7F0808BB;

    public static int graphical_reservation_place_selected_no_padding = 0x7F0808BC;

    /**
     * Seventeen accommodation-preference fields, from 0x7F0808BD to 0x7F0808CD, are grouped by the
     * word after pref_: any, berth, deck, seat and zone. The positions inside each word sort as
     * text, for example lower before middle before upper.
     */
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

    /**
     * These three ic_addon_ values, 0x7F0808CE to 0x7F0808D0, are separate from the bare addon_
     * fields near the top. Each prefix has its own identifiers.
     */
    public static int ic_addon_bike = 0x7F0808CE;

    public static int ic_addon_seat = 0x7F0808CF;

    public static int ic_addon_touristic = 0x7F0808D0;

    /**
     * The value jumps from 0x7F0808D0 to 0x7F0808D2 here, which is one more case where
     * neighbouring fields are not consecutive.
     */
    public static int ic_alert = 0x7F0808D2;

    public static int ic_app_icon_round = 0x7F0808D3;

    public static int ic_arrow_back = 0x7F0808D4;

    public static int ic_arrow_back_black_24 = 0x7F0808D5;

    public static int ic_arrow_change_horizontal = 0x7F0808D6;

    public static int ic_arrow_change_small = 0x7F0808D7;

    /**
     * The plain and _24dp arrow fields are distinct, 0x7F0808D8 and 0x7F0808D9. Choosing a size
     * means choosing the field whose name carries it.
     */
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

    /**
     * The three calendar fields are a base, _one_day and _plus_one_day, at consecutive values
     * 0x7F0808E8 to 0x7F0808EA.
     */
    public static int ic_calendar = 0x7F0808E8;

    public static int ic_calendar_one_day = 0x7F0808E9;

    public static int ic_calendar_plus_one_day = 0x7F0808EA;

    /**
     * Each call action has a _low counterpart, and the answer action has video variants as well.
     * Sorted by name, the six values run answer, answer_low, answer_video, answer_video_low,
     * decline and decline_low, from 0x7F0808EB to 0x7F0808F0.
     */
    public static int ic_call_answer = 0x7F0808EB;

    public static int ic_call_answer_low = 0x7F0808EC;

    public static int ic_call_answer_video = 0x7F0808ED;

    public static int ic_call_answer_video_low = 0x7F0808EE;

    public static int ic_call_decline = 0x7F0808EF;

    public static int ic_call_decline_low = 0x7F0808F0;

    public static int ic_car_cropped = 0x7F0808F1;

    /**
     * The occupancy fields sort as high, low and medium, 0x7F0808F2 to 0x7F0808F4. Sorting these
     * values gives text order, not a level scale.
     */
    public static int ic_car_occupancy_high = 0x7F0808F2;

    public static int ic_car_occupancy_low = 0x7F0808F3;

    public static int ic_car_occupancy_medium = 0x7F0808F4;

    /**
     * Each checkbox state has a _disabled counterpart right after it, from any at 0x7F0808F5 to
     * on_disabled at 0x7F0808FA.
     */
    public static int ic_checkbox_any = 0x7F0808F5;

    public static int ic_checkbox_any_disabled = 0x7F0808F6;

  /**
   * From here the literals switch to lowercase hex with no spaces around '='. Java hex digits
   * ignore case, so 0x7f0808f7 is simply the value after the 0x7F0808F6 in the field above.
   */
  public static int ic_checkbox_off=0x7f0808f7;

  public static int ic_checkbox_off_disabled=0x7f0808f8;

  public static int ic_checkbox_on=0x7f0808f9;

  public static int ic_checkbox_on_disabled=0x7f0808fa;

  public static int ic_checkmark=0x7f0808fb;

  public static int ic_checkmark_thick=0x7f0808fc;

  /**
   * The chevron fields are one family ordered by name, from down at 0x7f0808fd to small_left_right
   * at 0x7f080902. The medium and no_padding forms of right sit directly after the plain right.
   */
  public static int ic_chevron_down=0x7f0808fd;

  public static int ic_chevron_left=0x7f0808fe;

  public static int ic_chevron_right=0x7f0808ff;

  public static int ic_chevron_right_medium=0x7f080900;

  public static int ic_chevron_right_no_padding=0x7f080901;

  public static int ic_chevron_small_left_right=0x7f080902;

  public static int ic_child_adult=0x7f080903;

  /**
   * Values skip from 0x7f080904 here to 0x7f080907 in the next field, so ic_circle_info is not
   * ic_circle_cross plus one.
   */
  public static int ic_circle_cross=0x7f080904;

  public static int ic_circle_info=0x7f080907;

  public static int ic_circle_plus=0x7f080908;

  public static int ic_circle_tick=0x7f080909;

  public static int ic_clear_black_24=0x7f08090a;

  public static int ic_clock=0x7f08090b;

  public static int ic_clock_black_24dp=0x7f08090c;

  public static int ic_clock_face=0x7f08090d;

  /**
   * The three clock hands are ordered hours, minutes, seconds by name, with consecutive values
   * 0x7f08090e to 0x7f080910.
   */
  public static int ic_clock_hand_hours=0x7f08090e;

  public static int ic_clock_hand_minutes=0x7f08090f;

  public static int ic_clock_hand_seconds=0x7f080910;

  public static int ic_cockpit_chevron_small_left=0x7f080911;

  public static int ic_cockpit_chevron_small_right=0x7f080912;

  public static int ic_cockpit_live=0x7f080913;

  public static int ic_community=0x7f080915;

  public static int ic_community_inverted=0x7f080916;

  public static int ic_context_menu=0x7f080917;

  public static int ic_controls_small=0x7f080918;

  public static int ic_copyright=0x7f080919;

  public static int ic_cotraveller=0x7f08091a;

  public static int ic_creditcard=0x7f08091b;

  public static int ic_creditcard_background=0x7f08091c;

  public static int ic_creditcard_background_no_dark=0x7f08091d;

  public static int ic_cross_small=0x7f08091e;

  public static int ic_cross_tiny=0x7f08091f;

  public static int ic_delete=0x7f080920;

  public static int ic_delete_button=0x7f080921;

  public static int ic_departure_tables=0x7f080922;

  public static int ic_document_image=0x7f080923;

  public static int ic_document_pdf=0x7f080924;

  public static int ic_dog=0x7f080925;

  public static int ic_dog_cropped=0x7f080926;

  public static int ic_drag_handle=0x7f080927;

  /**
   * The switch comes in four forms, base, active, active_inverted and inverted, from 0x7f080928 to
   * 0x7f08092b. The inverted base sorts after the active forms because "active" precedes
   * "inverted".
   */
  public static int ic_easyride_switch=0x7f080928;

  public static int ic_easyride_switch_active=0x7f080929;

  public static int ic_easyride_switch_active_inverted=0x7f08092a;

  public static int ic_easyride_switch_inverted=0x7f08092b;

  public static int ic_electric=0x7f08092c;

  public static int ic_empty_row=0x7f08092d;

  public static int ic_envelope=0x7f08092e;

  public static int ic_exclamation=0x7f08092f;

  public static int ic_exclamation_point=0x7f080930;

  public static int ic_expand_less_22px=0x7f080931;

  public static int ic_expand_more_22px=0x7f080932;

  public static int ic_favorite_active=0x7f080933;

  public static int ic_favorite_inactive=0x7f080934;

  public static int ic_filter=0x7f080935;

  /**
   * The fingerprint fields cover error, success, grey and white at 24dp, and a darkmode and
   * lightmode version with background, all consecutive from 0x7f080936 to 0x7f08093b.
   */
  public static int ic_fingerprint_error=0x7f080936;

  public static int ic_fingerprint_grey_24dp=0x7f080937;

  public static int ic_fingerprint_success=0x7f080938;

  public static int ic_fingerprint_white_24dp=0x7f080939;

  public static int ic_fingerprint_with_background_darkmode=0x7f08093a;

  public static int ic_fingerprint_with_background_lightmode=0x7f08093b;

  public static int ic_fitness=0x7f08093c;

  public static int ic_fossil=0x7f08093d;

  public static int ic_fp_40px=0x7f08093e;

  public static int ic_globe=0x7f08093f;

  public static int ic_globe_locomotive=0x7f080940;

  public static int ic_gps_disabled=0x7f080941;

  /**
   * The formation images form a grid of coach kind, then position (front, middle, tail), then
   * state (default, disabled, pressed, selected). The four states of one position are consecutive,
   * for example bar_front_default 0x7f080942 to bar_front_selected 0x7f080945, and each kind spans
   * twelve values.
   */
  public static int ic_graphical_reservation_formation_bar_front_default=0x7f080942;

  public static int ic_graphical_reservation_formation_bar_front_disabled=0x7f080943;

  public static int ic_graphical_reservation_formation_bar_front_pressed=0x7f080944;

  public static int ic_graphical_reservation_formation_bar_front_selected=0x7f080945;

  public static int ic_graphical_reservation_formation_bar_middle_default=0x7f080946;

  public static int ic_graphical_reservation_formation_bar_middle_disabled=0x7f080947;

  public static int ic_graphical_reservation_formation_bar_middle_pressed=0x7f080948;

  public static int ic_graphical_reservation_formation_bar_middle_selected=0x7f080949;

  public static int ic_graphical_reservation_formation_bar_tail_default=0x7f08094a;

  public static int ic_graphical_reservation_formation_bar_tail_disabled=0x7f08094b;

  public static int ic_graphical_reservation_formation_bar_tail_pressed=0x7f08094c;

  public static int ic_graphical_reservation_formation_bar_tail_selected=0x7f08094d;

  /**
   * Couchette starts twelve values after bar: 0x7f08094e against 0x7f080942. The same twelve-step
   * spacing holds through first_and_second and first_class.
   */
  public static int ic_graphical_reservation_formation_couchette_front_default=0x7f08094e;

  public static int ic_graphical_reservation_formation_couchette_front_disabled=0x7f08094f;

  public static int ic_graphical_reservation_formation_couchette_front_pressed=0x7f080950;

  public static int ic_graphical_reservation_formation_couchette_front_selected=0x7f080951;

  public static int ic_graphical_reservation_formation_couchette_middle_default=0x7f080952;

  public static int ic_graphical_reservation_formation_couchette_middle_disabled=0x7f080953;

  public static int ic_graphical_reservation_formation_couchette_middle_pressed=0x7f080954;

  public static int ic_graphical_reservation_formation_couchette_middle_selected=0x7f080955;

  public static int ic_graphical_reservation_formation_couchette_tail_default=0x7f080956;

  public static int ic_graphical_reservation_formation_couchette_tail_disabled=0x7f080957;

  public static int ic_graphical_reservation_formation_couchette_tail_pressed=0x7f080958;

  public static int ic_graphical_reservation_formation_couchette_tail_selected=0x7f080959;

  /**
   * first_and_second sorts before first_class because '_' follows the letter 'a' and "and"
   * precedes "class" at the point where the names part. So first_and_second_front_default is
   * 0x7f08095a and first_class_front_default is 0x7f080966.
   */
  public static int ic_graphical_reservation_formation_first_and_second_front_default=0x7f08095a;

  public static int ic_graphical_reservation_formation_first_and_second_front_disabled=0x7f08095b;

  public static int ic_graphical_reservation_formation_first_and_second_front_pressed=0x7f08095c;

  public static int ic_graphical_reservation_formation_first_and_second_front_selected=0x7f08095d;

  public static int ic_graphical_reservation_formation_first_and_second_middle_default=0x7f08095e;

  public static int ic_graphical_reservation_formation_first_and_second_middle_disabled=0x7f08095f;

  public static int ic_graphical_reservation_formation_first_and_second_middle_pressed=0x7f080960;

  public static int ic_graphical_reservation_formation_first_and_second_middle_selected=0x7f080961;

  public static int ic_graphical_reservation_formation_first_and_second_tail_default=0x7f080962;

  public static int ic_graphical_reservation_formation_first_and_second_tail_disabled=0x7f080963;

  public static int ic_graphical_reservation_formation_first_and_second_tail_pressed=0x7f080964;

  public static int ic_graphical_reservation_formation_first_and_second_tail_selected=0x7f080965;

  public static int ic_graphical_reservation_formation_first_class_front_default=0x7f080966;

  public static int ic_graphical_reservation_formation_first_class_front_disabled=0x7f080967;

  public static int ic_graphical_reservation_formation_first_class_front_pressed=0x7f080968;

  public static int ic_graphical_reservation_formation_first_class_front_selected=0x7f080969;

  public static int ic_graphical_reservation_formation_first_class_middle_default=0x7f08096a;

  public static int ic_graphical_reservation_formation_first_class_middle_disabled=0x7f08096b;

  public static int ic_graphical_reservation_formation_first_class_middle_pressed=0x7f08096c;

  public static int ic_graphical_reservation_formation_first_class_middle_selected=0x7f08096d;

  public static int ic_graphical_reservation_formation_first_class_tail_default=0x7f08096e;

  public static int ic_graphical_reservation_formation_first_class_tail_disabled=0x7f08096f;

  public static int ic_graphical_reservation_formation_first_class_tail_pressed=0x7f080970;

  public static int ic_graphical_reservation_formation_first_class_tail_selected=0x7f080971;

  /**
   * The locomotive kind has only default and disabled, with no front, middle or tail and no
   * pressed or selected forms. It takes two values, 0x7f080972 and 0x7f080973, instead of twelve.
   */
  public static int ic_graphical_reservation_formation_locomotive_default=0x7f080972;

  public static int ic_graphical_reservation_formation_locomotive_disabled=0x7f080973;

  /**
   * Because locomotive takes only two values, restaurant_front_default is 0x7f080974, two after
   * locomotive_default rather than twelve. Any kind-times-twelve formula that is right up to
   * first_class gives the wrong value from here on, so fields must be picked by name.
   */
  public static int ic_graphical_reservation_formation_restaurant_front_default=0x7f080974;

  public static int ic_graphical_reservation_formation_restaurant_front_disabled=0x7f080975;

  public static int ic_graphical_reservation_formation_restaurant_front_pressed=0x7f080976;

  public static int ic_graphical_reservation_formation_restaurant_front_selected=0x7f080977;

  public static int ic_graphical_reservation_formation_restaurant_middle_default=0x7f080978;

  public static int ic_graphical_reservation_formation_restaurant_middle_disabled=0x7f080979;

  public static int ic_graphical_reservation_formation_restaurant_middle_pressed=0x7f08097a;

  public static int ic_graphical_reservation_formation_restaurant_middle_selected=0x7f08097b;

  public static int ic_graphical_reservation_formation_restaurant_tail_default=0x7f08097c;

  public static int ic_graphical_reservation_formation_restaurant_tail_disabled=0x7f08097d;

  public static int ic_graphical_reservation_formation_restaurant_tail_pressed=0x7f08097e;

  public static int ic_graphical_reservation_formation_restaurant_tail_selected=0x7f08097f;

  /**
   * second_class follows restaurant at 0x7f080980, twelve after restaurant_front_default's
   * 0x7f080974, so the twelve-step spacing holds again from restaurant onward.
   */
  public static int ic_graphical_reservation_formation_second_class_front_default=0x7f080980;

  public static int ic_graphical_reservation_formation_second_class_front_disabled=0x7f080981;

  public static int ic_graphical_reservation_formation_second_class_front_pressed=0x7f080982;

  public static int ic_graphical_reservation_formation_second_class_front_selected=0x7f080983;

  public static int ic_graphical_reservation_formation_second_class_middle_default=0x7f080984;

  public static int ic_graphical_reservation_formation_second_class_middle_disabled=0x7f080985;

  public static int ic_graphical_reservation_formation_second_class_middle_pressed=0x7f080986;

  public static int ic_graphical_reservation_formation_second_class_middle_selected=0x7f080987;

  public static int ic_graphical_reservation_formation_second_class_tail_default=0x7f080988;

  public static int ic_graphical_reservation_formation_second_class_tail_disabled=0x7f080989;

  public static int ic_graphical_reservation_formation_second_class_tail_pressed=0x7f08098a;

  public static int ic_graphical_reservation_formation_second_class_tail_selected=0x7f08098b;

  public static int ic_graphical_reservation_formation_sleeper_front_default=0x7f08098c;

  public static int ic_graphical_reservation_formation_sleeper_front_disabled=0x7f08098d;

  public static int ic_graphical_reservation_formation_sleeper_front_pressed=0x7f08098e;

  public static int ic_graphical_reservation_formation_sleeper_front_selected=0x7f08098f;

  public static int ic_graphical_reservation_formation_sleeper_middle_default=0x7f080990;

  public static int ic_graphical_reservation_formation_sleeper_middle_disabled=0x7f080991;

  public static int ic_graphical_reservation_formation_sleeper_middle_pressed=0x7f080992;

  public static int ic_graphical_reservation_formation_sleeper_middle_selected=0x7f080993;

  public static int ic_graphical_reservation_formation_sleeper_tail_default=0x7f080994;

  public static int ic_graphical_reservation_formation_sleeper_tail_disabled=0x7f080995;

  public static int ic_graphical_reservation_formation_sleeper_tail_pressed=0x7f080996;

  public static int ic_graphical_reservation_formation_sleeper_tail_selected=0x7f080997;

  /**
   * Unknown is the last kind by name, from 0x7f080998 to unknown_tail_selected at 0x7f0809a3, and
   * has the full twelve-field grid.
   */
  public static int ic_graphical_reservation_formation_unknown_front_default=0x7f080998;

  public static int ic_graphical_reservation_formation_unknown_front_disabled=0x7f080999;

  public static int ic_graphical_reservation_formation_unknown_front_pressed=0x7f08099a;

  public static int ic_graphical_reservation_formation_unknown_front_selected=0x7f08099b;

  public static int ic_graphical_reservation_formation_unknown_middle_default=0x7f08099c;

  public static int ic_graphical_reservation_formation_unknown_middle_disabled=0x7f08099d;

  public static int ic_graphical_reservation_formation_unknown_middle_pressed=0x7f08099e;

  public static int ic_graphical_reservation_formation_unknown_middle_selected=0x7f08099f;

  public static int ic_graphical_reservation_formation_unknown_tail_default=0x7f0809a0;

  public static int ic_graphical_reservation_formation_unknown_tail_disabled=0x7f0809a1;

  public static int ic_graphical_reservation_formation_unknown_tail_pressed=0x7f0809a2;

  public static int ic_graphical_reservation_formation_unknown_tail_selected=0x7f0809a3;

  public static int ic_hint=0x7f0809a4;

  public static int ic_home=0x7f0809a5;

  public static int ic_inbound=0x7f0809a6;

  public static int ic_indicator_checked=0x7f0809a7;

  public static int ic_info=0x7f0809a8;

  /**
   * The black and white 24 information icons are separate consecutive values, 0x7f0809a9 and
   * 0x7f0809aa, distinct from ic_info just above.
   */
  public static int ic_information_24_black=0x7f0809a9;

  public static int ic_information_24_white=0x7f0809aa;

  public static int ic_international_reservation_coach=0x7f0809ab;

  public static int ic_itinerary=0x7f0809ac;

  public static int ic_itinerary_overview=0x7f0809ad;

  public static int ic_keyboard_black_24dp=0x7f0809ae;

  /**
   * The value moves from 0x7f0809ae to 0x7f0809b2 here. The ic_leit_poi_ names are used as
   * written, sorted as text from 0x7f0809b2 to 0x7f0809b8.
   */
  public static int ic_leit_poi_lift=0x7f0809b2;

  public static int ic_leit_poi_pfeil_down=0x7f0809b3;

  public static int ic_leit_poi_pfeil_up=0x7f0809b4;

  public static int ic_leit_poi_rampe=0x7f0809b5;

  public static int ic_leit_poi_rolltreppe=0x7f0809b6;

  public static int ic_leit_poi_strich=0x7f0809b7;

  public static int ic_leit_poi_treppe=0x7f0809b8;

  public static int ic_link_external=0x7f0809b9;

  public static int ic_live_indicator=0x7f0809ba;

  /**
   * The location fields cover current, default, insufficient and pin_map, consecutive from
   * 0x7f0809bb to 0x7f0809be.
   */
  public static int ic_location_current=0x7f0809bb;

  public static int ic_location_default=0x7f0809bc;

  public static int ic_location_insufficient=0x7f0809bd;

  public static int ic_location_pin_map=0x7f0809be;

  public static int ic_logo=0x7f0809bf;

  public static int ic_logo_splashscreen=0x7f0809c0;

  public static int ic_logo_with_text=0x7f0809c1;

  public static int ic_logout=0x7f0809c2;

  /**
   * The ic_m3_chip_ and ic_mtrl_chip_ fields further down are separate families with their own
   * values, for example 0x7f0809c3 here against 0x7f080a1e for ic_mtrl_chip_checked_black.
   */
  public static int ic_m3_chip_check=0x7f0809c3;

  public static int ic_m3_chip_checked_circle=0x7f0809c4;

  public static int ic_m3_chip_close=0x7f0809c5;

  public static int ic_magnifying_glass=0x7f0809c6;

  public static int ic_magnifying_glass_small=0x7f0809c7;

  public static int ic_magnifying_glass_tiny=0x7f0809c8;

  public static int ic_map=0x7f0809c9;

  public static int ic_map_layers=0x7f0809ca;

  /**
   * The parking and sharing markers come in plain and _tiny pairs, while transport markers come in
   * _blue and _red pairs. Each pair is consecutive, for example bike_parking 0x7f0809cb and
   * bike_parking_tiny 0x7f0809cc.
   */
  public static int ic_map_marker_bike_parking=0x7f0809cb;

  public static int ic_map_marker_bike_parking_tiny=0x7f0809cc;

  public static int ic_map_marker_bike_sharing=0x7f0809cd;

  public static int ic_map_marker_bike_sharing_tiny=0x7f0809ce;

  /**
   * For each transport mode the _blue value comes right before the _red value, for example
   * bus_blue 0x7f0809cf and bus_red 0x7f0809d0. So choosing a colour means naming the other field,
   * since nothing maps one colour to the other at run time.
   */
  public static int ic_map_marker_bus_blue=0x7f0809cf;

  public static int ic_map_marker_bus_red=0x7f0809d0;

  public static int ic_map_marker_cablecar_blue=0x7f0809d1;

  public static int ic_map_marker_cablecar_red=0x7f0809d2;

  public static int ic_map_marker_car_parking=0x7f0809d3;

  public static int ic_map_marker_car_parking_tiny=0x7f0809d4;

  public static int ic_map_marker_car_sharing=0x7f0809d5;

  public static int ic_map_marker_car_sharing_tiny=0x7f0809d6;

  public static int ic_map_marker_chairlift_blue=0x7f0809d7;

  public static int ic_map_marker_chairlift_red=0x7f0809d8;

  public static int ic_map_marker_cog_railway_blue=0x7f0809d9;

  public static int ic_map_marker_cog_railway_red=0x7f0809da;

  public static int ic_map_marker_funicular_blue=0x7f0809db;

  public static int ic_map_marker_funicular_red=0x7f0809dc;

  public static int ic_map_marker_gondola_blue=0x7f0809dd;

  public static int ic_map_marker_gondola_red=0x7f0809de;

  public static int ic_map_marker_lift_blue=0x7f0809df;

  public static int ic_map_marker_lift_red=0x7f0809e0;

  public static int ic_map_marker_metro_blue=0x7f0809e1;

  public static int ic_map_marker_metro_red=0x7f0809e2;

  public static int ic_map_marker_on_demand=0x7f0809e3;

  public static int ic_map_marker_park_and_rail=0x7f0809e4;

  public static int ic_map_marker_park_rail_tiny=0x7f0809e5;

  public static int ic_map_marker_plane_blue=0x7f0809e6;

  public static int ic_map_marker_plane_red=0x7f0809e7;

  public static int ic_map_marker_ship_blue=0x7f0809e8;

  public static int ic_map_marker_ship_red=0x7f0809e9;

  /**
   * The small_blue marker has no red partner, so the blue-then-red pattern breaks here: taxi_blue
   * follows at 0x7f0809eb.
   */
  public static int ic_map_marker_small_blue=0x7f0809ea;

  public static int ic_map_marker_taxi_blue=0x7f0809eb;

  public static int ic_map_marker_taxi_red=0x7f0809ec;

  public static int ic_map_marker_train_blue=0x7f0809ed;

  public static int ic_map_marker_train_red=0x7f0809ee;

  public static int ic_map_marker_tram_blue=0x7f0809ef;

  public static int ic_map_marker_tram_red=0x7f0809f0;

  /**
   * The ic_map_pin_ family runs alphabetically from 0x7f0809f1 to 0x7f080a1a. Some entries come as
   * a plain and an _sbb form, or an _other and an _sbb form, each with its own value.
   */
  public static int ic_map_pin_accomodation=0x7f0809f1;

  public static int ic_map_pin_address=0x7f0809f2;

  public static int ic_map_pin_animal_park=0x7f0809f3;

  public static int ic_map_pin_atm=0x7f0809f4;

  public static int ic_map_pin_attraction=0x7f0809f5;

  public static int ic_map_pin_bar=0x7f0809f6;

  public static int ic_map_pin_bike_parking=0x7f0809f7;

  public static int ic_map_pin_bikesharing=0x7f0809f8;

  public static int ic_map_pin_cafe=0x7f0809f9;

  public static int ic_map_pin_car_parking=0x7f0809fa;

  public static int ic_map_pin_carsharing=0x7f0809fb;

  public static int ic_map_pin_catering=0x7f0809fc;

  /**
   * counter_other and counter_sbb are consecutive, 0x7f0809fd and 0x7f0809fe, with _other first by
   * name. The same order holds for the vending_machine pair.
   */
  public static int ic_map_pin_counter_other=0x7f0809fd;

  public static int ic_map_pin_counter_sbb=0x7f0809fe;

  public static int ic_map_pin_education=0x7f0809ff;

  public static int ic_map_pin_fuel=0x7f080a00;

  public static int ic_map_pin_infopoint=0x7f080a01;

  public static int ic_map_pin_locker_sbb=0x7f080a02;

  public static int ic_map_pin_lost_and_found=0x7f080a03;

  public static int ic_map_pin_luggage_sbb=0x7f080a04;

  public static int ic_map_pin_medical_facility=0x7f080a05;

  public static int ic_map_pin_meeting_point=0x7f080a06;

  public static int ic_map_pin_mofa_parking=0x7f080a07;

  /**
   * money_exchange and money_exchange_sbb are two values, 0x7f080a08 and 0x7f080a09, and the plain
   * form sorts first.
   */
  public static int ic_map_pin_money_exchange=0x7f080a08;

  public static int ic_map_pin_money_exchange_sbb=0x7f080a09;

  public static int ic_map_pin_museum=0x7f080a0a;

  public static int ic_map_pin_on_demand=0x7f080a0b;

  public static int ic_map_pin_other=0x7f080a0c;

  public static int ic_map_pin_park=0x7f080a0d;

  public static int ic_map_pin_park_and_rail=0x7f080a0e;

  public static int ic_map_pin_police=0x7f080a0f;

  public static int ic_map_pin_post_office=0x7f080a10;

  public static int ic_map_pin_public_place=0x7f080a11;

  public static int ic_map_pin_service=0x7f080a12;

  public static int ic_map_pin_shopping=0x7f080a13;

  public static int ic_map_pin_taxi=0x7f080a14;

  public static int ic_map_pin_theme_park=0x7f080a15;

  public static int ic_map_pin_tourist_info=0x7f080a16;

  public static int ic_map_pin_vending_machine_other=0x7f080a17;

  public static int ic_map_pin_vending_machine_sbb=0x7f080a18;

  public static int ic_map_pin_waiting_room=0x7f080a19;

  public static int ic_map_pin_wc=0x7f080a1a;

  public static int ic_map_search=0x7f080a1b;

  public static int ic_mtrl_arrow_circle=0x7f080a1c;

  public static int ic_mtrl_checked_circle=0x7f080a1d;

  public static int ic_mtrl_chip_checked_black=0x7f080a1e;

  public static int ic_mtrl_chip_checked_circle=0x7f080a1f;

  public static int ic_mtrl_chip_close_circle=0x7f080a20;

  public static int ic_my_location=0x7f080a21;

  /**
   * The ic_my_ride_ fields include two subscriptions, basic and smart, each followed by its
   * _background, from 0x7f080a28 to 0x7f080a2b.
   */
  public static int ic_my_ride_bonus_upgrade=0x7f080a22;

  public static int ic_my_ride_city=0x7f080a23;

  public static int ic_my_ride_coins=0x7f080a24;

  public static int ic_my_ride_party_popper=0x7f080a25;

  public static int ic_my_ride_piggy_bank=0x7f080a26;

  public static int ic_my_ride_settlement=0x7f080a27;

  public static int ic_my_ride_subscription_basic=0x7f080a28;

  public static int ic_my_ride_subscription_basic_background=0x7f080a29;

  public static int ic_my_ride_subscription_smart=0x7f080a2a;

  public static int ic_my_ride_subscription_smart_background=0x7f080a2b;

  public static int ic_newspaper=0x7f080a2c;

  /**
   * The three night-train fields sort as couchette, seat and sleep, 0x7f080a2d to 0x7f080a2f.
   */
  public static int ic_nighttrain_couchette=0x7f080a2d;

  public static int ic_nighttrain_seat=0x7f080a2e;

  public static int ic_nighttrain_sleep=0x7f080a2f;

  public static int ic_number_of_cars=0x7f080a30;

  public static int ic_outbound=0x7f080a32;

  public static int ic_paragraph=0x7f080a33;

  public static int ic_park_and_rail=0x7f080a34;

  public static int ic_park_and_rail_refund_ticket=0x7f080a35;

  public static int ic_parking=0x7f080a36;

  /**
   * Each payment brand has a base field and a _no_dark field directly after it, for example amex
   * 0x7f080a39 and amex_no_dark 0x7f080a3a.
   */
  public static int ic_payment_amex=0x7f080a39;

  public static int ic_payment_amex_no_dark=0x7f080a3a;

  public static int ic_payment_b2b=0x7f080a3b;

  public static int ic_payment_b2b_no_dark=0x7f080a3c;

  public static int ic_payment_diners=0x7f080a3d;

  public static int ic_payment_diners_no_dark=0x7f080a3e;

  /**
   * ic_payment_google is the last hex value, 0x7f080a3f. Its _no_dark partner on the next line is
   * written in decimal.
   */
  public static int ic_payment_google=0x7f080a3f;

/**
 * Drawable resource identifiers for payment, illustration and library icons.
 */
    public static int ic_payment_google_no_dark = 2131233344;
    /**
     * The decimal literals continue the same sequence: 2131233344 on the line above equals
     * 0x7F080A40, one past 0x7f080a3f, and 2131233345 here is 0x7F080A41. Converting either form
     * gives the same numbers, so mixed notation does not create overlaps.
     */
    public static int ic_payment_halffareplus = 2131233345;
    public static int ic_payment_halffareplus_no_dark = 2131233346;
    public static int ic_payment_invoice = 2131233347;
    public static int ic_payment_invoice_no_dark = 2131233348;
    public static int ic_payment_mastercard = 2131233349;
    public static int ic_payment_mastercard_no_dark = 2131233350;
    /**
     * Only the mastercard brand has a _small field, 2131233351, placed after its _no_dark because
     * of name order.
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
    /**
     * unknown and unknown_no_dark are an ordinary base and _no_dark pair, 2131233360 and
     * 2131233361, ordered by name like the others.
     */
    public static int ic_payment_unknown = 2131233360;
    public static int ic_payment_unknown_no_dark = 2131233361;
    public static int ic_payment_visa = 2131233362;
    public static int ic_payment_visa_no_dark = 2131233363;
    public static int ic_payment_voucher = 2131233364;
    public static int ic_payment_voucher_no_dark = 2131233365;
    public static int ic_pen = 2131233366;
    public static int ic_phone_circle = 2131233367;
    public static int ic_piggy_bank = 2131233368;
    public static int ic_pizza_slice = 2131233369;
    public static int ic_plus = 2131233370;
    public static int ic_power_plug = 2131233371;
    public static int ic_price_indicator = 2131233372;
    public static int ic_price_reduction_indicator = 2131233373;
    public static int ic_profil = 2131233374;
    public static int ic_profil_inverted = 2131233375;
    public static int ic_punctuality = 2131233376;
    /**
     * The QR-code fields are qrcode, qrcode_disabled, qrcode_inverted, qrcode_multiple and
     * qrcode_multiple_disabled, consecutive from 2131233377 to 2131233381.
     */
    public static int ic_qrcode = 2131233377;
    public static int ic_qrcode_disabled = 2131233378;
    public static int ic_qrcode_inverted = 2131233379;
    public static int ic_qrcode_multiple = 2131233380;
    public static int ic_qrcode_multiple_disabled = 2131233381;
    public static int ic_question_mark = 2131233382;
    public static int ic_refresh = 2131233383;
    public static int ic_reservation_bike = 2131233384;
    public static int ic_reservation_seat_window = 2131233385;
    public static int ic_route_circle_end_small = 2131233386;
    public static int ic_route_circle_start_small = 2131233387;
    public static int ic_route_location = 2131233388;
    public static int ic_sbb_alternative_with_border = 2131233389;
    /**
     * The value jumps from 2131233390 to 2131233392 in the next field, so ic_sbb_oneway is not
     * ic_sbb_check plus one.
     */
    public static int ic_sbb_check = 2131233390;
    public static int ic_sbb_oneway = 2131233392;
    public static int ic_sbb_roundtrip = 2131233393;
    public static int ic_search_black_24 = 2131233394;
    public static int ic_seat_reservation = 2131233395;
    public static int ic_settings = 2131233396;
    public static int ic_settings_inverted = 2131233397;
    public static int ic_share = 2131233398;
    public static int ic_shop = 2131233399;
    public static int ic_shop_inverted = 2131233400;
    public static int ic_shopping_bag = 2131233401;
    public static int ic_shopping_cart = 2131233402;
    /**
     * The four ic_shortcut_ fields sort as easyride, plan, tickets_and_travelcards and trips,
     * 2131233403 to 2131233406.
     */
    public static int ic_shortcut_easyride = 2131233403;
    public static int ic_shortcut_plan = 2131233404;
    public static int ic_shortcut_tickets_and_travelcards = 2131233405;
    public static int ic_shortcut_trips = 2131233406;
    public static int ic_smartphone = 2131233407;
    public static int ic_smartphone_warning = 2131233408;
    /**
     * The star, star_empty and star_filled fields are three independent values, 2131233409 to
     * 2131233411.
     */
    public static int ic_star = 2131233409;
    public static int ic_star_empty = 2131233410;
    public static int ic_star_filled = 2131233411;
    public static int ic_station = 2131233412;
    public static int ic_swisspass = 2131233413;
    public static int ic_tick = 2131233414;
    public static int ic_tick_circle_filled = 2131233415;
    public static int ic_ticket_percent = 2131233416;
    public static int ic_ticket_star = 2131233417;
    public static int ic_tickets_class = 2131233418;
    public static int ic_timetable = 2131233419;
    public static int ic_timetable_add = 2131233420;
    public static int ic_timetable_edit = 2131233421;
    public static int ic_timetable_inverted = 2131233422;
    public static int ic_timetable_refresh = 2131233423;
    public static int ic_top_destinations = 2131233424;
    public static int ic_train_profile = 2131233425;
    public static int ic_train_profile_inverted = 2131233426;
    public static int ic_trainformation_closed_wagon = 2131233427;
    public static int ic_trainformation_locomotive = 2131233428;
    public static int ic_trainformation_wagon = 2131233429;
    /**
     * The counter's minus and plus images are consecutive, 2131233430 and 2131233431, with minus
     * first by name.
     */
    public static int ic_up_down_counter_minus = 2131233430;
    public static int ic_up_down_counter_plus = 2131233431;
    public static int ic_upsell_first_class = 2131233432;
    public static int ic_user = 2131233433;
    public static int ic_user_cropped = 2131233434;
    public static int ic_user_friends = 2131233435;
    public static int ic_user_group = 2131233436;
    public static int ic_user_plus = 2131233437;
    public static int ic_user_profile = 2131233438;
    public static int ic_via = 2131233439;
    public static int ic_walk_fast = 2131233440;
    public static int ic_walk_slow = 2131233441;
    public static int ic_wallet = 2131233442;
    public static int ic_warning = 2131233443;
    public static int ic_world = 2131233444;
    public static int ic_x_sign = 2131233445;
    public static int icon_background = 2131233446;
    /**
     * The illu_ fields run alphabetically from 2131233447 to 2131233462, grouped by the word after
     * the prefix.
     */
    public static int illu_commute_none = 2131233447;
    public static int illu_commute_onboarding = 2131233448;
    public static int illu_commute_onboarding_explanation = 2131233449;
    public static int illu_commute_onboarding_notifications = 2131233450;
    public static int illu_easy_ride_checked_in = 2131233451;
    public static int illu_easy_ride_checked_out = 2131233452;
    public static int illu_easy_ride_onboarding = 2131233453;
    public static int illu_easy_ride_onboarding_toggle = 2131233454;
    public static int illu_easy_ride_onboarding_trip = 2131233455;
    public static int illu_error = 2131233456;
    public static int illu_hint_man = 2131233457;
    public static int illu_hint_woman = 2131233458;
    public static int illu_new_journey_companion_onboarding = 2131233459;
    public static int illu_tf2_onboarding = 2131233460;
    public static int illu_trip_companion_none = 2131233461;
    public static int illu_welcome_new_installation = 2131233462;
    public static int img_my_ride_card_piggy_bank = 2131233463;
    public static int img_my_ride_card_shine = 2131233464;
    public static int img_my_ride_marketing_banner_shape_bottom = 2131233465;
    public static int img_my_ride_marketing_banner_shape_top = 2131233466;
    public static int inspiration_teaser = 2131233467;
    /**
     * The three ipv_ animations are consecutive, 2131233468 to 2131233470.
     */
    public static int ipv_kauf_animation = 2131233468;
    public static int ipv_reservations_animation = 2131233469;
    public static int ipv_route_offer_animation = 2131233470;
    /**
     * The lib_sbb_ family starts here at 2131233471 and runs, sorted by name, through the rest of
     * the class up to lib_sbb_wc_with_support_aids_transparent_only_light at 0x7f081190.
     */
    public static int lib_sbb_add_stop = 2131233471;
    public static int lib_sbb_add_stop_disabled = 2131233472;
    /**
     * Many lib_sbb_ images come as a triple: base, _transparent and _transparent_only_light, with
     * consecutive values. aeroplane_left is 2131233473, 2131233474 and 2131233475, and
     * aeroplane_right starts at 2131233476.
     */
    public static int lib_sbb_aeroplane_left = 2131233473;
    public static int lib_sbb_aeroplane_left_transparent = 2131233474;
    public static int lib_sbb_aeroplane_left_transparent_only_light = 2131233475;
    public static int lib_sbb_aeroplane_right = 2131233476;
    public static int lib_sbb_aeroplane_right_transparent = 2131233477;
    public static int lib_sbb_aeroplane_right_transparent_only_light = 2131233478;
    public static int lib_sbb_alarm = 2131233479;
    public static int lib_sbb_alarm_transparent = 2131233480;
    public static int lib_sbb_alarm_transparent_only_light = 2131233481;
    public static int lib_sbb_all_gender_toilet = 2131233482;
    public static int lib_sbb_all_gender_toilet_transparent = 2131233483;
    public static int lib_sbb_all_gender_toilet_transparent_only_light = 2131233484;
    /**
     * The two-form groups pair a base image with _disabled, for example alternative at 2131233485
     * and alternative_disabled at 2131233486.
     */
    public static int lib_sbb_alternative = 2131233485;
    public static int lib_sbb_alternative_disabled = 2131233486;
    public static int lib_sbb_aluminium_recycling = 2131233487;
    public static int lib_sbb_aluminium_recycling_transparent = 2131233488;
    public static int lib_sbb_aluminium_recycling_transparent_only_light = 2131233489;
    public static int lib_sbb_atm_small = 2131233490;
    /**
     * The attention group has four forms, base, _disabled, _hint and _hint_disabled, consecutive
     * from 2131233491 to 2131233494.
     */
    public static int lib_sbb_attention = 2131233491;
    public static int lib_sbb_attention_disabled = 2131233492;
    public static int lib_sbb_attention_hint = 2131233493;
    public static int lib_sbb_attention_hint_disabled = 2131233494;
    public static int lib_sbb_avatar_police_small = 2131233495;
    public static int lib_sbb_balloons_small = 2131233496;
    public static int lib_sbb_bex = 2131233497;
    public static int lib_sbb_bicycle_small = 2131233498;
    /**
     * The bike-hire images cover left and right, each with the suffixes de, fr and it as written,
     * and each of those with the base, _transparent and _transparent_only_light triple. That makes
     * eighteen consecutive values, 2131233499 to 2131233516.
     */
    public static int lib_sbb_bike_hire_left_de = 2131233499;
    public static int lib_sbb_bike_hire_left_de_transparent = 2131233500;
    public static int lib_sbb_bike_hire_left_de_transparent_only_light = 2131233501;
    public static int lib_sbb_bike_hire_left_fr = 2131233502;
    public static int lib_sbb_bike_hire_left_fr_transparent = 2131233503;
    public static int lib_sbb_bike_hire_left_fr_transparent_only_light = 2131233504;
    public static int lib_sbb_bike_hire_left_it = 2131233505;
    public static int lib_sbb_bike_hire_left_it_transparent = 2131233506;
    public static int lib_sbb_bike_hire_left_it_transparent_only_light = 2131233507;
    public static int lib_sbb_bike_hire_right_de = 2131233508;
    public static int lib_sbb_bike_hire_right_de_transparent = 2131233509;
    public static int lib_sbb_bike_hire_right_de_transparent_only_light = 2131233510;
    public static int lib_sbb_bike_hire_right_fr = 2131233511;
    public static int lib_sbb_bike_hire_right_fr_transparent = 2131233512;
    public static int lib_sbb_bike_hire_right_fr_transparent_only_light = 2131233513;
    public static int lib_sbb_bike_hire_right_it = 2131233514;
    public static int lib_sbb_bike_hire_right_it_transparent = 2131233515;
    public static int lib_sbb_bike_hire_right_it_transparent_only_light = 2131233516;
    public static int lib_sbb_bike_left = 2131233517;
    public static int lib_sbb_bike_left_transparent = 2131233518;
    public static int lib_sbb_bike_left_transparent_only_light = 2131233519;
    /**
     * Fields ending in _small have no transparent or only_light variants. Each is a single value,
     * such as 2131233520 here.
     */
    public static int lib_sbb_bike_microscooter_small = 2131233520;
    public static int lib_sbb_bike_profile_sign_parking_small = 2131233521;
    public static int lib_sbb_bike_right = 2131233522;
    public static int lib_sbb_bike_right_transparent = 2131233523;
    public static int lib_sbb_bike_right_transparent_only_light = 2131233524;
    public static int lib_sbb_bus_left = 2131233525;
    public static int lib_sbb_bus_left_transparent = 2131233526;
    public static int lib_sbb_bus_left_transparent_only_light = 2131233527;
    public static int lib_sbb_bus_right = 2131233528;
    public static int lib_sbb_bus_right_transparent = 2131233529;
    public static int lib_sbb_bus_right_transparent_only_light = 2131233530;
    public static int lib_sbb_bus_small = 2131233531;
    public static int lib_sbb_bus_train_small = 2131233532;
    public static int lib_sbb_cableway_left = 2131233533;
    public static int lib_sbb_cableway_left_transparent = 2131233534;
    public static int lib_sbb_cableway_left_transparent_only_light = 2131233535;
    public static int lib_sbb_cableway_right = 2131233536;
    public static int lib_sbb_cableway_right_transparent = 2131233537;
    public static int lib_sbb_cableway_right_transparent_only_light = 2131233538;
    public static int lib_sbb_camera_small = 2131233539;
    public static int lib_sbb_cancellation = 2131233540;
    public static int lib_sbb_cancellation_disabled = 2131233541;
    public static int lib_sbb_car_ferry_left = 2131233542;
    public static int lib_sbb_car_ferry_left_transparent = 2131233543;
    public static int lib_sbb_car_ferry_left_transparent_only_light = 2131233544;
    public static int lib_sbb_car_ferry_right = 2131233545;
    public static int lib_sbb_car_ferry_right_transparent = 2131233546;
    public static int lib_sbb_car_ferry_right_transparent_only_light = 2131233547;
    /**
     * Car hire repeats the eighteen-field layout of bike hire, from 2131233548 to 2131233565.
     */
    public static int lib_sbb_car_hire_left_de = 2131233548;
    public static int lib_sbb_car_hire_left_de_transparent = 2131233549;
    public static int lib_sbb_car_hire_left_de_transparent_only_light = 2131233550;
    public static int lib_sbb_car_hire_left_fr = 2131233551;
    public static int lib_sbb_car_hire_left_fr_transparent = 2131233552;
    public static int lib_sbb_car_hire_left_fr_transparent_only_light = 2131233553;
    public static int lib_sbb_car_hire_left_it = 2131233554;
    public static int lib_sbb_car_hire_left_it_transparent = 2131233555;
    public static int lib_sbb_car_hire_left_it_transparent_only_light = 2131233556;
    public static int lib_sbb_car_hire_right_de = 2131233557;
    public static int lib_sbb_car_hire_right_de_transparent = 2131233558;
    public static int lib_sbb_car_hire_right_de_transparent_only_light = 2131233559;
    public static int lib_sbb_car_hire_right_fr = 2131233560;
    public static int lib_sbb_car_hire_right_fr_transparent = 2131233561;
    public static int lib_sbb_car_hire_right_fr_transparent_only_light = 2131233562;
    public static int lib_sbb_car_hire_right_it = 2131233563;
    public static int lib_sbb_car_hire_right_it_transparent = 2131233564;
    public static int lib_sbb_car_hire_right_it_transparent_only_light = 2131233565;
    public static int lib_sbb_car_left = 2131233566;
    public static int lib_sbb_car_left_transparent = 2131233567;
    public static int lib_sbb_car_left_transparent_only_light = 2131233568;
    public static int lib_sbb_car_profile_sign_parking_small = 2131233569;
    public static int lib_sbb_car_profile_small = 2131233570;
    public static int lib_sbb_car_right = 2131233571;
    public static int lib_sbb_car_right_transparent = 2131233572;
    public static int lib_sbb_car_right_transparent_only_light = 2131233573;
    public static int lib_sbb_car_sharing_left = 2131233574;
    public static int lib_sbb_car_sharing_left_transparent = 2131233575;
    public static int lib_sbb_car_sharing_left_transparent_only_light = 2131233576;
    public static int lib_sbb_car_sharing_right = 2131233577;
    public static int lib_sbb_car_sharing_right_transparent = 2131233578;
    public static int lib_sbb_car_sharing_right_transparent_only_light = 2131233579;
    public static int lib_sbb_car_train_left = 2131233580;
    public static int lib_sbb_car_train_left_transparent = 2131233581;
    public static int lib_sbb_car_train_left_transparent_only_light = 2131233582;
    public static int lib_sbb_car_train_right = 2131233583;
    public static int lib_sbb_car_train_right_transparent = 2131233584;
    public static int lib_sbb_car_train_right_transparent_only_light = 2131233585;
    public static int lib_sbb_chair_lift_left = 2131233586;
    public static int lib_sbb_chair_lift_left_transparent = 2131233587;
    public static int lib_sbb_chair_lift_left_transparent_only_light = 2131233588;
    public static int lib_sbb_chair_lift_right = 2131233589;
    public static int lib_sbb_chair_lift_right_transparent = 2131233590;
    public static int lib_sbb_chair_lift_right_transparent_only_light = 2131233591;
    public static int lib_sbb_changing_table = 2131233592;
    public static int lib_sbb_changing_table_transparent = 2131233593;
    public static int lib_sbb_changing_table_transparent_only_light = 2131233594;
    public static int lib_sbb_circle_information_small = 2131233595;
    public static int lib_sbb_circle_plus_small = 2131233596;
    public static int lib_sbb_clapperboard_small = 2131233597;
    public static int lib_sbb_cleaning_room = 2131233598;
    public static int lib_sbb_cleaning_room_transparent = 2131233599;
    public static int lib_sbb_cleaning_room_transparent_only_light = 2131233600;
    public static int lib_sbb_cnl = 2131233601;
    public static int lib_sbb_cog_railway_left = 2131233602;
    public static int lib_sbb_cog_railway_left_transparent = 2131233603;
    public static int lib_sbb_cog_railway_left_transparent_only_light = 2131233604;
    public static int lib_sbb_cog_railway_right = 2131233605;
    public static int lib_sbb_cog_railway_right_transparent = 2131233606;
    public static int lib_sbb_cog_railway_right_transparent_only_light = 2131233607;
    public static int lib_sbb_coins_small = 2131233608;
    public static int lib_sbb_construction = 2131233609;
    public static int lib_sbb_construction_disabled = 2131233610;
    public static int lib_sbb_construction_hint = 2131233611;
    public static int lib_sbb_construction_hint_disabled = 2131233612;
    public static int lib_sbb_cup_hot_small = 2131233613;
    public static int lib_sbb_cutlery_small = 2131233614;
    public static int lib_sbb_delay = 2131233615;
    public static int lib_sbb_delay_disabled = 2131233616;
    public static int lib_sbb_disposal_of_sanitary_products = 2131233617;
    public static int lib_sbb_disposal_of_sanitary_products_transparent = 2131233618;
    public static int lib_sbb_disposal_of_sanitary_products_transparent_only_light = 2131233619;
    public static int lib_sbb_disposal_of_syringes = 2131233620;
    public static int lib_sbb_disposal_of_syringes_transparent = 2131233621;
    public static int lib_sbb_disposal_of_syringes_transparent_only_light = 2131233622;
    /**
     * The disruption group has the same four forms as attention: base, _disabled, _hint and
     * _hint_disabled, 2131233623 to 2131233626.
     */
    public static int lib_sbb_disruption = 2131233623;
    public static int lib_sbb_disruption_disabled = 2131233624;
    public static int lib_sbb_disruption_hint = 2131233625;
    public static int lib_sbb_disruption_hint_disabled = 2131233626;
    public static int lib_sbb_doorway = 2131233627;
    /**
     * doorway_double_doors and its triple sort between doorway and doorway_transparent, because
     * "double" precedes "transparent". So the base doorway, 2131233627, is not followed by its own
     * transparent form, which is 2131233631.
     */
    public static int lib_sbb_doorway_double_doors = 2131233628;
    public static int lib_sbb_doorway_double_doors_transparent = 2131233629;
    public static int lib_sbb_doorway_double_doors_transparent_only_light = 2131233630;
    public static int lib_sbb_doorway_transparent = 2131233631;
    public static int lib_sbb_doorway_transparent_only_light = 2131233632;
    public static int lib_sbb_drinking_water = 2131233633;
    public static int lib_sbb_drinking_water_transparent = 2131233634;
    public static int lib_sbb_drinking_water_transparent_only_light = 2131233635;
    public static int lib_sbb_ec = 2131233636;
    public static int lib_sbb_elephant_small = 2131233637;
    public static int lib_sbb_en = 2131233638;
    public static int lib_sbb_envelope_small = 2131233639;
    /**
     * The escalators cover down and up, each with left and right, each with the base and two
     * transparent forms, giving twelve values from 2131233640 to 2131233651.
     */
    public static int lib_sbb_escalator_down_left = 2131233640;
    public static int lib_sbb_escalator_down_left_transparent = 2131233641;
    public static int lib_sbb_escalator_down_left_transparent_only_light = 2131233642;
    public static int lib_sbb_escalator_down_right = 2131233643;
    public static int lib_sbb_escalator_down_right_transparent = 2131233644;
    public static int lib_sbb_escalator_down_right_transparent_only_light = 2131233645;
    public static int lib_sbb_escalator_up_left = 2131233646;
    public static int lib_sbb_escalator_up_left_transparent = 2131233647;
    public static int lib_sbb_escalator_up_left_transparent_only_light = 2131233648;
    public static int lib_sbb_escalator_up_right = 2131233649;
    public static int lib_sbb_escalator_up_right_transparent = 2131233650;
    public static int lib_sbb_escalator_up_right_transparent_only_light = 2131233651;
    public static int lib_sbb_est = 2131233652;
    /**
     * The numbered ev_ fields sort as text, so after ev_1 (2131233654) come ev_10 to ev_19, and
     * ev_2 is 2131233665, eleven more than ev_1. A value for number n cannot be found by adding n
     * to a base.
     */
    public static int lib_sbb_ev = 2131233653;
    public static int lib_sbb_ev_1 = 2131233654;
    public static int lib_sbb_ev_10 = 2131233655;
    public static int lib_sbb_ev_11 = 2131233656;
    public static int lib_sbb_ev_12 = 2131233657;
    public static int lib_sbb_ev_13 = 2131233658;
    public static int lib_sbb_ev_14 = 2131233659;
    public static int lib_sbb_ev_15 = 2131233660;
    public static int lib_sbb_ev_16 = 2131233661;
    public static int lib_sbb_ev_17 = 2131233662;
    public static int lib_sbb_ev_18 = 2131233663;
    public static int lib_sbb_ev_19 = 2131233664;
    public static int lib_sbb_ev_2 = 2131233665;
    public static int lib_sbb_ev_20 = 2131233666;
    public static int lib_sbb_ev_21 = 2131233667;
    public static int lib_sbb_ev_22 = 2131233668;
    public static int lib_sbb_ev_23 = 2131233669;
    public static int lib_sbb_ev_24 = 2131233670;
    public static int lib_sbb_ev_25 = 2131233671;
    public static int lib_sbb_ev_26 = 2131233672;
    public static int lib_sbb_ev_27 = 2131233673;
    public static int lib_sbb_ev_28 = 2131233674;
    public static int lib_sbb_ev_29 = 2131233675;
    public static int lib_sbb_ev_3 = 2131233676;
    /**
     * This is the last decimal ev_ field: 2131233677 is 0x7F080B8D, and the next field continues
     * in hex at 0x7f080b8e.
     */
    public static int lib_sbb_ev_30 = 2131233677;

  /**
   * The switch back to lowercase hex keeps the sequence unbroken: 0x7f080b8e is one more than
   * ev_30's decimal 2131233677.
   */
  public static int lib_sbb_ev_31=0x7f080b8e;

  public static int lib_sbb_ev_32=0x7f080b8f;

  public static int lib_sbb_ev_33=0x7f080b90;

  public static int lib_sbb_ev_34=0x7f080b91;

  public static int lib_sbb_ev_35=0x7f080b92;

  public static int lib_sbb_ev_36=0x7f080b93;

  public static int lib_sbb_ev_37=0x7f080b94;

  public static int lib_sbb_ev_38=0x7f080b95;

  public static int lib_sbb_ev_39=0x7f080b96;

  /**
   * ev_4 sits between ev_39 (0x7f080b96) and ev_40 (0x7f080b98) because of text order. The same
   * holds for each single digit from 2 to 9.
   */
  public static int lib_sbb_ev_4=0x7f080b97;

  public static int lib_sbb_ev_40=0x7f080b98;

  public static int lib_sbb_ev_41=0x7f080b99;

  public static int lib_sbb_ev_42=0x7f080b9a;

  public static int lib_sbb_ev_43=0x7f080b9b;

  public static int lib_sbb_ev_44=0x7f080b9c;

  public static int lib_sbb_ev_45=0x7f080b9d;

  public static int lib_sbb_ev_46=0x7f080b9e;

  public static int lib_sbb_ev_47=0x7f080b9f;

  public static int lib_sbb_ev_48=0x7f080ba0;

  public static int lib_sbb_ev_49=0x7f080ba1;

  public static int lib_sbb_ev_5=0x7f080ba2;

  public static int lib_sbb_ev_50=0x7f080ba3;

  public static int lib_sbb_ev_51=0x7f080ba4;

  public static int lib_sbb_ev_52=0x7f080ba5;

  public static int lib_sbb_ev_53=0x7f080ba6;

  public static int lib_sbb_ev_54=0x7f080ba7;

  public static int lib_sbb_ev_55=0x7f080ba8;

  public static int lib_sbb_ev_56=0x7f080ba9;

  public static int lib_sbb_ev_57=0x7f080baa;

  public static int lib_sbb_ev_58=0x7f080bab;

  public static int lib_sbb_ev_59=0x7f080bac;

  public static int lib_sbb_ev_6=0x7f080bad;

  public static int lib_sbb_ev_60=0x7f080bae;

  public static int lib_sbb_ev_61=0x7f080baf;

  public static int lib_sbb_ev_62=0x7f080bb0;

  public static int lib_sbb_ev_63=0x7f080bb1;

  public static int lib_sbb_ev_64=0x7f080bb2;

  public static int lib_sbb_ev_65=0x7f080bb3;

  public static int lib_sbb_ev_66=0x7f080bb4;

  public static int lib_sbb_ev_67=0x7f080bb5;

  public static int lib_sbb_ev_68=0x7f080bb6;

  public static int lib_sbb_ev_69=0x7f080bb7;

  public static int lib_sbb_ev_7=0x7f080bb8;

  public static int lib_sbb_ev_70=0x7f080bb9;

  public static int lib_sbb_ev_71=0x7f080bba;

  public static int lib_sbb_ev_72=0x7f080bbb;

  public static int lib_sbb_ev_73=0x7f080bbc;

  public static int lib_sbb_ev_74=0x7f080bbd;

  public static int lib_sbb_ev_75=0x7f080bbe;

  public static int lib_sbb_ev_76=0x7f080bbf;

  public static int lib_sbb_ev_77=0x7f080bc0;

  public static int lib_sbb_ev_78=0x7f080bc1;

  public static int lib_sbb_ev_79=0x7f080bc2;

  public static int lib_sbb_ev_8=0x7f080bc3;

  public static int lib_sbb_ev_80=0x7f080bc4;

  public static int lib_sbb_ev_81=0x7f080bc5;

  public static int lib_sbb_ev_82=0x7f080bc6;

  public static int lib_sbb_ev_83=0x7f080bc7;

  public static int lib_sbb_ev_84=0x7f080bc8;

  public static int lib_sbb_ev_85=0x7f080bc9;

  public static int lib_sbb_ev_86=0x7f080bca;

  public static int lib_sbb_ev_87=0x7f080bcb;

  public static int lib_sbb_ev_88=0x7f080bcc;

  public static int lib_sbb_ev_89=0x7f080bcd;

  public static int lib_sbb_ev_9=0x7f080bce;

  public static int lib_sbb_ev_90=0x7f080bcf;

  public static int lib_sbb_ev_91=0x7f080bd0;

  public static int lib_sbb_ev_92=0x7f080bd1;

  public static int lib_sbb_ev_93=0x7f080bd2;

  public static int lib_sbb_ev_94=0x7f080bd3;

  public static int lib_sbb_ev_95=0x7f080bd4;

  public static int lib_sbb_ev_96=0x7f080bd5;

  public static int lib_sbb_ev_97=0x7f080bd6;

  public static int lib_sbb_ev_98=0x7f080bd7;

  /**
   * ev_99 is the last numbered ev_ field at 0x7f080bd8. After it, the value order moves on to the
   * next name, lib_sbb_ext.
   */
  public static int lib_sbb_ev_99=0x7f080bd8;

  public static int lib_sbb_ext=0x7f080bd9;

  public static int lib_sbb_fb=0x7f080bda;

  public static int lib_sbb_fr=0x7f080bdb;

  /**
   * Funicular railway uses the left and right triple layout, six values from 0x7f080bdc to
   * 0x7f080be1.
   */
  public static int lib_sbb_funicular_railway_left=0x7f080bdc;

  public static int lib_sbb_funicular_railway_left_transparent=0x7f080bdd;

  public static int lib_sbb_funicular_railway_left_transparent_only_light=0x7f080bde;

  public static int lib_sbb_funicular_railway_right=0x7f080bdf;

  public static int lib_sbb_funicular_railway_right_transparent=0x7f080be0;

  public static int lib_sbb_funicular_railway_right_transparent_only_light=0x7f080be1;

  public static int lib_sbb_gents_toilets=0x7f080be2;

  public static int lib_sbb_gents_toilets_transparent=0x7f080be3;

  public static int lib_sbb_gents_toilets_transparent_only_light=0x7f080be4;

  public static int lib_sbb_gex=0x7f080be5;

  public static int lib_sbb_glass_cocktail_small=0x7f080be6;

  public static int lib_sbb_glass_recycling=0x7f080be7;

  public static int lib_sbb_glass_recycling_transparent=0x7f080be8;

  public static int lib_sbb_glass_recycling_transparent_only_light=0x7f080be9;

  public static int lib_sbb_gondola_lift_left=0x7f080bea;

  public static int lib_sbb_gondola_lift_left_transparent=0x7f080beb;

  public static int lib_sbb_gondola_lift_left_transparent_only_light=0x7f080bec;

  public static int lib_sbb_gondola_lift_right=0x7f080bed;

  public static int lib_sbb_gondola_lift_right_transparent=0x7f080bee;

  public static int lib_sbb_gondola_lift_right_transparent_only_light=0x7f080bef;

  public static int lib_sbb_hand_dryer=0x7f080bf0;

  public static int lib_sbb_hand_dryer_transparent=0x7f080bf1;

  public static int lib_sbb_hand_dryer_transparent_only_light=0x7f080bf2;

  public static int lib_sbb_hand_sanitizer=0x7f080bf3;

  public static int lib_sbb_hand_sanitizer_transparent=0x7f080bf4;

  public static int lib_sbb_hand_sanitizer_transparent_only_light=0x7f080bf5;

  public static int lib_sbb_hand_sbb_small=0x7f080bf6;

  public static int lib_sbb_hand_towels=0x7f080bf7;

  public static int lib_sbb_hand_towels_transparent=0x7f080bf8;

  public static int lib_sbb_hand_towels_transparent_only_light=0x7f080bf9;

  /**
   * The bare lib_sbb_ic field comes just before ic_1 to ic_99, which sort as text like the ev_
   * series: ic_1 is 0x7f080bfb, ic_10 is 0x7f080bfc and ic_2 is 0x7f080c06. This lib_sbb_ic family
   * is unrelated to the plain ic_ fields earlier in the class.
   */
  public static int lib_sbb_ic=0x7f080bfa;

  public static int lib_sbb_ic_1=0x7f080bfb;

  public static int lib_sbb_ic_10=0x7f080bfc;

  public static int lib_sbb_ic_11=0x7f080bfd;

  public static int lib_sbb_ic_12=0x7f080bfe;

  public static int lib_sbb_ic_13=0x7f080bff;

  public static int lib_sbb_ic_14=0x7f080c00;

  public static int lib_sbb_ic_15=0x7f080c01;

  public static int lib_sbb_ic_16=0x7f080c02;

  public static int lib_sbb_ic_17=0x7f080c03;

  public static int lib_sbb_ic_18=0x7f080c04;

  public static int lib_sbb_ic_19=0x7f080c05;

  public static int lib_sbb_ic_2=0x7f080c06;

  public static int lib_sbb_ic_20=0x7f080c07;

  public static int lib_sbb_ic_21=0x7f080c08;

  public static int lib_sbb_ic_22=0x7f080c09;

  public static int lib_sbb_ic_23=0x7f080c0a;

  public static int lib_sbb_ic_24=0x7f080c0b;

  public static int lib_sbb_ic_25=0x7f080c0c;

  public static int lib_sbb_ic_26=0x7f080c0d;

  public static int lib_sbb_ic_27=0x7f080c0e;

  public static int lib_sbb_ic_28=0x7f080c0f;

  public static int lib_sbb_ic_29=0x7f080c10;

  public static int lib_sbb_ic_3=0x7f080c11;

  public static int lib_sbb_ic_30=0x7f080c12;

  public static int lib_sbb_ic_31=0x7f080c13;

  public static int lib_sbb_ic_32=0x7f080c14;

  public static int lib_sbb_ic_33=0x7f080c15;

  public static int lib_sbb_ic_34=0x7f080c16;

  public static int lib_sbb_ic_35=0x7f080c17;

  public static int lib_sbb_ic_36=0x7f080c18;

  public static int lib_sbb_ic_37=0x7f080c19;

  public static int lib_sbb_ic_38=0x7f080c1a;

  public static int lib_sbb_ic_39=0x7f080c1b;

  public static int lib_sbb_ic_4=0x7f080c1c;

  public static int lib_sbb_ic_40=0x7f080c1d;

  public static int lib_sbb_ic_41=0x7f080c1e;

  public static int lib_sbb_ic_42=0x7f080c1f;

  public static int lib_sbb_ic_43=0x7f080c20;

  public static int lib_sbb_ic_44=0x7f080c21;

  public static int lib_sbb_ic_45=0x7f080c22;

  public static int lib_sbb_ic_46=0x7f080c23;

  public static int lib_sbb_ic_47=0x7f080c24;

  public static int lib_sbb_ic_48=0x7f080c25;

  public static int lib_sbb_ic_49=0x7f080c26;

  public static int lib_sbb_ic_5=0x7f080c27;

  public static int lib_sbb_ic_50=0x7f080c28;

  public static int lib_sbb_ic_51=0x7f080c29;

  public static int lib_sbb_ic_52=0x7f080c2a;

  public static int lib_sbb_ic_53=0x7f080c2b;

  public static int lib_sbb_ic_54=0x7f080c2c;

  public static int lib_sbb_ic_55=0x7f080c2d;

  public static int lib_sbb_ic_56=0x7f080c2e;

  public static int lib_sbb_ic_57=0x7f080c2f;

  public static int lib_sbb_ic_58=0x7f080c30;

  public static int lib_sbb_ic_59=0x7f080c31;

  public static int lib_sbb_ic_6=0x7f080c32;

  public static int lib_sbb_ic_60=0x7f080c33;

  public static int lib_sbb_ic_61=0x7f080c34;

  public static int lib_sbb_ic_62=0x7f080c35;

  public static int lib_sbb_ic_63=0x7f080c36;

  public static int lib_sbb_ic_64=0x7f080c37;

  public static int lib_sbb_ic_65=0x7f080c38;

  public static int lib_sbb_ic_66=0x7f080c39;

  public static int lib_sbb_ic_67=0x7f080c3a;

  public static int lib_sbb_ic_68=0x7f080c3b;

  public static int lib_sbb_ic_69=0x7f080c3c;

  public static int lib_sbb_ic_7=0x7f080c3d;

  public static int lib_sbb_ic_70=0x7f080c3e;

  public static int lib_sbb_ic_71=0x7f080c3f;

  public static int lib_sbb_ic_72=0x7f080c40;

  public static int lib_sbb_ic_73=0x7f080c41;

  public static int lib_sbb_ic_74=0x7f080c42;

  public static int lib_sbb_ic_75=0x7f080c43;

  public static int lib_sbb_ic_76=0x7f080c44;

  public static int lib_sbb_ic_77=0x7f080c45;

  public static int lib_sbb_ic_78=0x7f080c46;

  public static int lib_sbb_ic_79=0x7f080c47;

  public static int lib_sbb_ic_8=0x7f080c48;

  public static int lib_sbb_ic_80=0x7f080c49;

  public static int lib_sbb_ic_81=0x7f080c4a;

  public static int lib_sbb_ic_82=0x7f080c4b;

  public static int lib_sbb_ic_83=0x7f080c4c;

  public static int lib_sbb_ic_84=0x7f080c4d;

  public static int lib_sbb_ic_85=0x7f080c4e;

  public static int lib_sbb_ic_86=0x7f080c4f;

  public static int lib_sbb_ic_87=0x7f080c50;

  public static int lib_sbb_ic_88=0x7f080c51;

  public static int lib_sbb_ic_89=0x7f080c52;

  public static int lib_sbb_ic_9=0x7f080c53;

  public static int lib_sbb_ic_90=0x7f080c54;

  public static int lib_sbb_ic_91=0x7f080c55;

  public static int lib_sbb_ic_92=0x7f080c56;

  public static int lib_sbb_ic_93=0x7f080c57;

  public static int lib_sbb_ic_94=0x7f080c58;

  public static int lib_sbb_ic_95=0x7f080c59;

  public static int lib_sbb_ic_96=0x7f080c5a;

  public static int lib_sbb_ic_97=0x7f080c5b;

  public static int lib_sbb_ic_98=0x7f080c5c;

  public static int lib_sbb_ic_99=0x7f080c5d;

  public static int lib_sbb_ice=0x7f080c5e;

  public static int lib_sbb_icn=0x7f080c5f;

  /**
   * The info group has the four-form layout: base, _disabled, _hint and _hint_disabled, 0x7f080c60
   * to 0x7f080c63.
   */
  public static int lib_sbb_info=0x7f080c60;

  public static int lib_sbb_info_disabled=0x7f080c61;

  public static int lib_sbb_info_hint=0x7f080c62;

  public static int lib_sbb_info_hint_disabled=0x7f080c63;

  /**
   * lib_sbb_ir and its numbered ir_1 to ir_99 follow the same text ordering. For example ir_1 is
   * 0x7f080c65 and ir_2 is 0x7f080c70.
   */
  public static int lib_sbb_ir=0x7f080c64;

  public static int lib_sbb_ir_1=0x7f080c65;

  public static int lib_sbb_ir_10=0x7f080c66;

  public static int lib_sbb_ir_11=0x7f080c67;

  public static int lib_sbb_ir_12=0x7f080c68;

  public static int lib_sbb_ir_13=0x7f080c69;

  public static int lib_sbb_ir_14=0x7f080c6a;

  public static int lib_sbb_ir_15=0x7f080c6b;

  public static int lib_sbb_ir_16=0x7f080c6c;

  public static int lib_sbb_ir_17=0x7f080c6d;

  public static int lib_sbb_ir_18=0x7f080c6e;

  public static int lib_sbb_ir_19=0x7f080c6f;

  public static int lib_sbb_ir_2=0x7f080c70;

  public static int lib_sbb_ir_20=0x7f080c71;

  public static int lib_sbb_ir_21=0x7f080c72;

  public static int lib_sbb_ir_22=0x7f080c73;

  public static int lib_sbb_ir_23=0x7f080c74;

  public static int lib_sbb_ir_24=0x7f080c75;

  public static int lib_sbb_ir_25=0x7f080c76;

  public static int lib_sbb_ir_26=0x7f080c77;

  public static int lib_sbb_ir_27=0x7f080c78;

  public static int lib_sbb_ir_28=0x7f080c79;

  public static int lib_sbb_ir_29=0x7f080c7a;

  public static int lib_sbb_ir_3=0x7f080c7b;

  public static int lib_sbb_ir_30=0x7f080c7c;

  public static int lib_sbb_ir_31=0x7f080c7d;

  public static int lib_sbb_ir_32=0x7f080c7e;

  public static int lib_sbb_ir_33=0x7f080c7f;

  public static int lib_sbb_ir_34=0x7f080c80;

  public static int lib_sbb_ir_35=0x7f080c81;

  public static int lib_sbb_ir_36=0x7f080c82;

  public static int lib_sbb_ir_37=0x7f080c83;

  public static int lib_sbb_ir_38=0x7f080c84;

  public static int lib_sbb_ir_39=0x7f080c85;

  public static int lib_sbb_ir_4=0x7f080c86;

  public static int lib_sbb_ir_40=0x7f080c87;

  public static int lib_sbb_ir_41=0x7f080c88;

  public static int lib_sbb_ir_42=0x7f080c89;

  public static int lib_sbb_ir_43=0x7f080c8a;

  public static int lib_sbb_ir_44=0x7f080c8b;

  public static int lib_sbb_ir_45=0x7f080c8c;

  public static int lib_sbb_ir_46=0x7f080c8d;

  public static int lib_sbb_ir_47=0x7f080c8e;

  public static int lib_sbb_ir_48=0x7f080c8f;

  public static int lib_sbb_ir_49=0x7f080c90;

  public static int lib_sbb_ir_5=0x7f080c91;

  public static int lib_sbb_ir_50=0x7f080c92;

  public static int lib_sbb_ir_51=0x7f080c93;

  public static int lib_sbb_ir_52=0x7f080c94;

  public static int lib_sbb_ir_53=0x7f080c95;

  public static int lib_sbb_ir_54=0x7f080c96;

  public static int lib_sbb_ir_55=0x7f080c97;

  public static int lib_sbb_ir_56=0x7f080c98;

  public static int lib_sbb_ir_57=0x7f080c99;

  public static int lib_sbb_ir_58=0x7f080c9a;

  public static int lib_sbb_ir_59=0x7f080c9b;

  public static int lib_sbb_ir_6=0x7f080c9c;

  public static int lib_sbb_ir_60=0x7f080c9d;

  public static int lib_sbb_ir_61=0x7f080c9e;

  public static int lib_sbb_ir_62=0x7f080c9f;

  public static int lib_sbb_ir_63=0x7f080ca0;

  public static int lib_sbb_ir_64=0x7f080ca1;

  public static int lib_sbb_ir_65=0x7f080ca2;

  public static int lib_sbb_ir_66=0x7f080ca3;

  public static int lib_sbb_ir_67=0x7f080ca4;

  public static int lib_sbb_ir_68=0x7f080ca5;

  public static int lib_sbb_ir_69=0x7f080ca6;

  public static int lib_sbb_ir_7=0x7f080ca7;

  public static int lib_sbb_ir_70=0x7f080ca8;

  public static int lib_sbb_ir_71=0x7f080ca9;

  public static int lib_sbb_ir_72=0x7f080caa;

  public static int lib_sbb_ir_73=0x7f080cab;

  public static int lib_sbb_ir_74=0x7f080cac;

  public static int lib_sbb_ir_75=0x7f080cad;

  public static int lib_sbb_ir_76=0x7f080cae;

  public static int lib_sbb_ir_77=0x7f080caf;

  public static int lib_sbb_ir_78=0x7f080cb0;

  public static int lib_sbb_ir_79=0x7f080cb1;

  public static int lib_sbb_ir_8=0x7f080cb2;

  public static int lib_sbb_ir_80=0x7f080cb3;

  public static int lib_sbb_ir_81=0x7f080cb4;

  public static int lib_sbb_ir_82=0x7f080cb5;

  public static int lib_sbb_ir_83=0x7f080cb6;

  public static int lib_sbb_ir_84=0x7f080cb7;

  public static int lib_sbb_ir_85=0x7f080cb8;

  public static int lib_sbb_ir_86=0x7f080cb9;

  public static int lib_sbb_ir_87=0x7f080cba;

  public static int lib_sbb_ir_88=0x7f080cbb;

  public static int lib_sbb_ir_89=0x7f080cbc;

  public static int lib_sbb_ir_9=0x7f080cbd;

  public static int lib_sbb_ir_90=0x7f080cbe;

  public static int lib_sbb_ir_91=0x7f080cbf;

  public static int lib_sbb_ir_92=0x7f080cc0;

  public static int lib_sbb_ir_93=0x7f080cc1;

  public static int lib_sbb_ir_94=0x7f080cc2;

  public static int lib_sbb_ir_95=0x7f080cc3;

  public static int lib_sbb_ir_96=0x7f080cc4;

  public static int lib_sbb_ir_97=0x7f080cc5;

  public static int lib_sbb_ir_98=0x7f080cc6;

  public static int lib_sbb_ir_99=0x7f080cc7;

  /**
   * The ir_n forms run from 1 to 9, each followed directly by an _only_light partner, with no
   * _transparent form. ir_n1 is 0x7f080cc8 and ir_n1_only_light is 0x7f080cc9.
   */
  public static int lib_sbb_ir_n1=0x7f080cc8;

  public static int lib_sbb_ir_n1_only_light=0x7f080cc9;

  public static int lib_sbb_ir_n2=0x7f080cca;

  public static int lib_sbb_ir_n2_only_light=0x7f080ccb;

  public static int lib_sbb_ir_n3=0x7f080ccc;

  public static int lib_sbb_ir_n3_only_light=0x7f080ccd;

  public static int lib_sbb_ir_n4=0x7f080cce;

  public static int lib_sbb_ir_n4_only_light=0x7f080ccf;

  public static int lib_sbb_ir_n5=0x7f080cd0;

  public static int lib_sbb_ir_n5_only_light=0x7f080cd1;

  public static int lib_sbb_ir_n6=0x7f080cd2;

  public static int lib_sbb_ir_n6_only_light=0x7f080cd3;

  public static int lib_sbb_ir_n7=0x7f080cd4;

  public static int lib_sbb_ir_n7_only_light=0x7f080cd5;

  public static int lib_sbb_ir_n8=0x7f080cd6;

  public static int lib_sbb_ir_n8_only_light=0x7f080cd7;

  public static int lib_sbb_ir_n9=0x7f080cd8;

  public static int lib_sbb_ir_n9_only_light=0x7f080cd9;

  /**
   * The ire_ series stops at 9, so text order and numeric order agree here: ire_1 to ire_9 are
   * consecutive from 0x7f080cdb to 0x7f080ce3.
   */
  public static int lib_sbb_ire=0x7f080cda;

  public static int lib_sbb_ire_1=0x7f080cdb;

  public static int lib_sbb_ire_2=0x7f080cdc;

  public static int lib_sbb_ire_3=0x7f080cdd;

  public static int lib_sbb_ire_4=0x7f080cde;

  public static int lib_sbb_ire_5=0x7f080cdf;

  public static int lib_sbb_ire_6=0x7f080ce0;

  public static int lib_sbb_ire_7=0x7f080ce1;

  public static int lib_sbb_ire_8=0x7f080ce2;

  public static int lib_sbb_ire_9=0x7f080ce3;

  /**
   * The irn pair has a base and an _only_light form, 0x7f080ce4 and 0x7f080ce5.
   */
  public static int lib_sbb_irn=0x7f080ce4;

  public static int lib_sbb_irn_only_light=0x7f080ce5;

  public static int lib_sbb_iry=0x7f080ce6;

  public static int lib_sbb_jetty_left=0x7f080ce7;

  public static int lib_sbb_jetty_left_transparent=0x7f080ce8;

// Drawable resource IDs for the SBB library icons.

    public static int lib_sbb_jetty_left_transparent_only_light = 2131234025;
    /**
     * Decimal literals resume on the line above with 2131234025, which is 0x7F080CE9, one past
     * jetty_left_transparent's 0x7f080ce8. Here jetty_right is 2131234026.
     */
    public static int lib_sbb_jetty_right = 2131234026;
    public static int lib_sbb_jetty_right_transparent = 2131234027;
    public static int lib_sbb_jetty_right_transparent_only_light = 2131234028;
    public static int lib_sbb_ladies_toilets = 2131234029;
    public static int lib_sbb_ladies_toilets_transparent = 2131234030;
    public static int lib_sbb_ladies_toilets_transparent_only_light = 2131234031;
    public static int lib_sbb_lift = 2131234032;
    public static int lib_sbb_lift_transparent = 2131234033;
    public static int lib_sbb_lift_transparent_only_light = 2131234034;
    public static int lib_sbb_light = 2131234035;
    public static int lib_sbb_light_transparent = 2131234036;
    public static int lib_sbb_light_transparent_only_light = 2131234037;
    /**
     * The loading-ramp images use the left and right triple layout, six values from 2131234038 to
     * 2131234043.
     */
    public static int lib_sbb_loading_ramp_for_lorries_left = 2131234038;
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
     * Metro images combine left and right with the suffixes de, fr and it and the triple of forms,
     * giving eighteen values from 2131234048 to 2131234065.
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
     * The pe family has a base and only two numbered forms, pe_30 and pe_72, consecutive from
     * 2131234086 to 2131234088. The suffix numbers do not match the value gaps.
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
     * The six bike-place states are ordered by name: available, available_pressed, not_bookable,
     * selected, selected_pressed and unavailable, from 2131234096 to 2131234101.
     */
    public static int lib_sbb_place_bike_available = 2131234096;
    public static int lib_sbb_place_bike_available_pressed = 2131234097;
    public static int lib_sbb_place_bike_not_bookable = 2131234098;
    public static int lib_sbb_place_bike_selected = 2131234099;
    public static int lib_sbb_place_bike_selected_pressed = 2131234100;
    public static int lib_sbb_place_bike_unavailable = 2131234101;
    /**
     * The seat-place fields combine six states with the directions down, left, right and up,
     * twenty-four values in all. The names are sorted as text, so the four available_pressed_
     * fields (2131234104 to 2131234107) sit between available_left (2131234103) and
     * available_right (2131234108).
     */
    public static int lib_sbb_place_seat_available_down = 2131234102;
    public static int lib_sbb_place_seat_available_left = 2131234103;
    public static int lib_sbb_place_seat_available_pressed_down = 2131234104;
    public static int lib_sbb_place_seat_available_pressed_left = 2131234105;
    public static int lib_sbb_place_seat_available_pressed_right = 2131234106;
    public static int lib_sbb_place_seat_available_pressed_up = 2131234107;
    public static int lib_sbb_place_seat_available_right = 2131234108;
    public static int lib_sbb_place_seat_available_up = 2131234109;
    /**
     * not_bookable has only the four plain directions with no pressed forms, 2131234110 to
     * 2131234113, so the spacing differs from the available and selected blocks.
     */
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
     * lib_sbb_r and r_1 to r_99 follow the same text ordering as the other numbered series: r_1 is
     * 2131234129 and r_2 is 2131234140.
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
    public static int lib_sbb_r_99 = 2131234227;
    /**
     * The r_l block, r_l and r_l1 to r_l99, comes after r_99 because 'l' sorts after the digits.
     * It runs from 2131234228 to 2131234327 in text order.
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
     * The ramps use the down and up, left and right layout with three forms each, twelve values
     * from 2131234328 to 2131234339.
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
     * The rb series starts with the bare lib_sbb_rb at 2131234340 and follows text order, so rb_2
     * (2131234352) comes after rb_19.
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

// Resource identifiers, declared as public static int constants.

  public static int lib_sbb_rb_28 = 2131234361;

  /**
   * These fields continue the rb series with the same rising decimal values. rb_29 is 2131234362,
   * one past rb_28 on the line above.
   */
  public static int lib_sbb_rb_29 = 2131234362;

  /**
   * rb_3 falls between rb_29 and rb_30 by text order, at 2131234363.
   */
  public static int lib_sbb_rb_3 = 2131234363;

  public static int lib_sbb_rb_30 = 2131234364;

  public static int lib_sbb_rb_31 = 2131234365;

  public static int lib_sbb_rb_32 = 2131234366;

  public static int lib_sbb_rb_33 = 2131234367;

  public static int lib_sbb_rb_34 = 2131234368;

  public static int lib_sbb_rb_35 = 2131234369;

  public static int lib_sbb_rb_36 = 2131234370;

  public static int lib_sbb_rb_37 = 2131234371;

  public static int lib_sbb_rb_38 = 2131234372;

  public static int lib_sbb_rb_39 = 2131234373;

  public static int lib_sbb_rb_4 = 2131234374;

  public static int lib_sbb_rb_40 = 2131234375;

  public static int lib_sbb_rb_41 = 2131234376;

  public static int lib_sbb_rb_42 = 2131234377;

  public static int lib_sbb_rb_43 = 2131234378;

  public static int lib_sbb_rb_44 = 2131234379;

  public static int lib_sbb_rb_45 = 2131234380;

  public static int lib_sbb_rb_46 = 2131234381;

  public static int lib_sbb_rb_47 = 2131234382;

  public static int lib_sbb_rb_48 = 2131234383;

  public static int lib_sbb_rb_49 = 2131234384;

  public static int lib_sbb_rb_5 = 2131234385;

  public static int lib_sbb_rb_50 = 2131234386;

  public static int lib_sbb_rb_51 = 2131234387;

  public static int lib_sbb_rb_52 = 2131234388;

  public static int lib_sbb_rb_53 = 2131234389;

  public static int lib_sbb_rb_54 = 2131234390;

  public static int lib_sbb_rb_55 = 2131234391;

  public static int lib_sbb_rb_56 = 2131234392;

  public static int lib_sbb_rb_57 = 2131234393;

  public static int lib_sbb_rb_58 = 2131234394;

  public static int lib_sbb_rb_59 = 2131234395;

  public static int lib_sbb_rb_6 = 2131234396;

  public static int lib_sbb_rb_60 = 2131234397;

  public static int lib_sbb_rb_61 = 2131234398;

  public static int lib_sbb_rb_62 = 2131234399;

  public static int lib_sbb_rb_63 = 2131234400;

  public static int lib_sbb_rb_64 = 2131234401;

  public static int lib_sbb_rb_65 = 2131234402;

  public static int lib_sbb_rb_66 = 2131234403;

  public static int lib_sbb_rb_67 = 2131234404;

  public static int lib_sbb_rb_68 = 2131234405;

  public static int lib_sbb_rb_69 = 2131234406;

  public static int lib_sbb_rb_7 = 2131234407;

  public static int lib_sbb_rb_70 = 2131234408;

  public static int lib_sbb_rb_71 = 2131234409;

  public static int lib_sbb_rb_72 = 2131234410;

  public static int lib_sbb_rb_73 = 2131234411;

  public static int lib_sbb_rb_74 = 2131234412;

  public static int lib_sbb_rb_75 = 2131234413;

  public static int lib_sbb_rb_76 = 2131234414;

  public static int lib_sbb_rb_77 = 2131234415;

  public static int lib_sbb_rb_78 = 2131234416;

  public static int lib_sbb_rb_79 = 2131234417;

  public static int lib_sbb_rb_8 = 2131234418;

  public static int lib_sbb_rb_80 = 2131234419;

  public static int lib_sbb_rb_81 = 2131234420;

  public static int lib_sbb_rb_82 = 2131234421;

  public static int lib_sbb_rb_83 = 2131234422;

  public static int lib_sbb_rb_84 = 2131234423;

  public static int lib_sbb_rb_85 = 2131234424;

  public static int lib_sbb_rb_86 = 2131234425;

  public static int lib_sbb_rb_87 = 2131234426;

  public static int lib_sbb_rb_88 = 2131234427;

  public static int lib_sbb_rb_89 = 2131234428;

  public static int lib_sbb_rb_9 = 2131234429;

  public static int lib_sbb_rb_90 = 2131234430;

  public static int lib_sbb_rb_91 = 2131234431;

  public static int lib_sbb_rb_92 = 2131234432;

  public static int lib_sbb_rb_93 = 2131234433;

  public static int lib_sbb_rb_94 = 2131234434;

  public static int lib_sbb_rb_95 = 2131234435;

  public static int lib_sbb_rb_96 = 2131234436;

  public static int lib_sbb_rb_97 = 2131234437;

  public static int lib_sbb_rb_98 = 2131234438;

  public static int lib_sbb_rb_99 = 2131234439;

  /**
   * The re series starts at 2131234440 with the bare lib_sbb_re, and its numbered forms follow the
   * same text order.
   */
  public static int lib_sbb_re = 2131234440;

  public static int lib_sbb_re_1 = 2131234441;

  public static int lib_sbb_re_10 = 2131234442;

  public static int lib_sbb_re_11 = 2131234443;

  public static int lib_sbb_re_12 = 2131234444;

  public static int lib_sbb_re_13 = 2131234445;

  public static int lib_sbb_re_14 = 2131234446;

  public static int lib_sbb_re_15 = 2131234447;

  public static int lib_sbb_re_16 = 2131234448;

  public static int lib_sbb_re_17 = 2131234449;

  public static int lib_sbb_re_18 = 2131234450;

  public static int lib_sbb_re_19 = 2131234451;

  public static int lib_sbb_re_2 = 2131234452;

  public static int lib_sbb_re_20 = 2131234453;

  public static int lib_sbb_re_21 = 2131234454;

  public static int lib_sbb_re_22 = 2131234455;

  public static int lib_sbb_re_23 = 2131234456;

  public static int lib_sbb_re_24 = 2131234457;

  public static int lib_sbb_re_25 = 2131234458;

  public static int lib_sbb_re_26 = 2131234459;

  public static int lib_sbb_re_27 = 2131234460;

  public static int lib_sbb_re_28 = 2131234461;

  public static int lib_sbb_re_29 = 2131234462;

  public static int lib_sbb_re_3 = 2131234463;

  public static int lib_sbb_re_30 = 2131234464;

  public static int lib_sbb_re_31 = 2131234465;

  public static int lib_sbb_re_32 = 2131234466;

  public static int lib_sbb_re_33 = 2131234467;

  public static int lib_sbb_re_34 = 2131234468;

  public static int lib_sbb_re_35 = 2131234469;

  public static int lib_sbb_re_36 = 2131234470;

  public static int lib_sbb_re_37 = 2131234471;

  public static int lib_sbb_re_38 = 2131234472;

  public static int lib_sbb_re_39 = 2131234473;

  public static int lib_sbb_re_4 = 2131234474;

  public static int lib_sbb_re_40 = 2131234475;

  public static int lib_sbb_re_41 = 2131234476;

  public static int lib_sbb_re_42 = 2131234477;

  public static int lib_sbb_re_43 = 2131234478;

  public static int lib_sbb_re_44 = 2131234479;

  public static int lib_sbb_re_45 = 2131234480;

  public static int lib_sbb_re_46 = 2131234481;

  public static int lib_sbb_re_47 = 2131234482;

  public static int lib_sbb_re_48 = 2131234483;

  public static int lib_sbb_re_49 = 2131234484;

  public static int lib_sbb_re_5 = 2131234485;

  public static int lib_sbb_re_50 = 2131234486;

  public static int lib_sbb_re_51 = 2131234487;

  public static int lib_sbb_re_52 = 2131234488;

  public static int lib_sbb_re_53 = 2131234489;

  public static int lib_sbb_re_54 = 2131234490;

  public static int lib_sbb_re_55 = 2131234491;

  public static int lib_sbb_re_56 = 2131234492;

  public static int lib_sbb_re_57 = 2131234493;

  public static int lib_sbb_re_58 = 2131234494;

  public static int lib_sbb_re_59 = 2131234495;

  public static int lib_sbb_re_6 = 2131234496;

  public static int lib_sbb_re_60 = 2131234497;

  public static int lib_sbb_re_61 = 2131234498;

  public static int lib_sbb_re_62 = 2131234499;

  public static int lib_sbb_re_63 = 2131234500;

  public static int lib_sbb_re_64 = 2131234501;

  public static int lib_sbb_re_65 = 2131234502;

  public static int lib_sbb_re_66 = 2131234503;

  public static int lib_sbb_re_67 = 2131234504;

  public static int lib_sbb_re_68 = 2131234505;

  public static int lib_sbb_re_69 = 2131234506;

  public static int lib_sbb_re_7 = 2131234507;

  public static int lib_sbb_re_70 = 2131234508;

  public static int lib_sbb_re_71 = 2131234509;

  public static int lib_sbb_re_72 = 2131234510;

  public static int lib_sbb_re_73 = 2131234511;

  public static int lib_sbb_re_74 = 2131234512;

  public static int lib_sbb_re_75 = 2131234513;

  public static int lib_sbb_re_76 = 2131234514;

  public static int lib_sbb_re_77 = 2131234515;

  public static int lib_sbb_re_78 = 2131234516;

  public static int lib_sbb_re_79 = 2131234517;

  public static int lib_sbb_re_8 = 2131234518;

  public static int lib_sbb_re_80 = 2131234519;

  public static int lib_sbb_re_81 = 2131234520;

  public static int lib_sbb_re_82 = 2131234521;

  public static int lib_sbb_re_83 = 2131234522;

  public static int lib_sbb_re_84 = 2131234523;

  public static int lib_sbb_re_85 = 2131234524;

  public static int lib_sbb_re_86 = 2131234525;

  public static int lib_sbb_re_87 = 2131234526;

  public static int lib_sbb_re_88 = 2131234527;

  public static int lib_sbb_re_89 = 2131234528;

  public static int lib_sbb_re_9 = 2131234529;

  public static int lib_sbb_re_90 = 2131234530;

  public static int lib_sbb_re_91 = 2131234531;

  public static int lib_sbb_re_92 = 2131234532;

  public static int lib_sbb_re_93 = 2131234533;

  public static int lib_sbb_re_94 = 2131234534;

  public static int lib_sbb_re_95 = 2131234535;

  public static int lib_sbb_re_96 = 2131234536;

  public static int lib_sbb_re_97 = 2131234537;

  public static int lib_sbb_re_98 = 2131234538;

  public static int lib_sbb_re_99 = 2131234539;

  /**
   * The re_n forms pair each digit with an _only_light partner. The bare re_n_only_light sorts
   * last, after re_n9_only_light, because '_' follows '9': re_n is 2131234540 and re_n_only_light
   * is 2131234559.
   */
  public static int lib_sbb_re_n = 2131234540;

  public static int lib_sbb_re_n1 = 2131234541;

  public static int lib_sbb_re_n1_only_light = 2131234542;

  public static int lib_sbb_re_n2 = 2131234543;

  public static int lib_sbb_re_n2_only_light = 2131234544;

  public static int lib_sbb_re_n3 = 2131234545;

  public static int lib_sbb_re_n3_only_light = 2131234546;

  public static int lib_sbb_re_n4 = 2131234547;

  public static int lib_sbb_re_n4_only_light = 2131234548;

  public static int lib_sbb_re_n5 = 2131234549;

  public static int lib_sbb_re_n5_only_light = 2131234550;

  public static int lib_sbb_re_n6 = 2131234551;

  public static int lib_sbb_re_n6_only_light = 2131234552;

  public static int lib_sbb_re_n7 = 2131234553;

  public static int lib_sbb_re_n7_only_light = 2131234554;

  public static int lib_sbb_re_n8 = 2131234555;

  public static int lib_sbb_re_n8_only_light = 2131234556;

  public static int lib_sbb_re_n9 = 2131234557;

  public static int lib_sbb_re_n9_only_light = 2131234558;

  public static int lib_sbb_re_n_only_light = 2131234559;

  /**
   * Remote bus uses the left and right triple layout, 2131234560 to 2131234565.
   */
  public static int lib_sbb_remote_bus_left = 2131234560;

  public static int lib_sbb_remote_bus_left_transparent = 2131234561;

  public static int lib_sbb_remote_bus_left_transparent_only_light = 2131234562;

  public static int lib_sbb_remote_bus_right = 2131234563;

  public static int lib_sbb_remote_bus_right_transparent = 2131234564;

  public static int lib_sbb_remote_bus_right_transparent_only_light = 2131234565;

  /**
   * replacementbus and reroute each come as a base and a _disabled pair, 2131234566 to 2131234569.
   */
  public static int lib_sbb_replacementbus = 2131234566;

  public static int lib_sbb_replacementbus_disabled = 2131234567;

  public static int lib_sbb_reroute = 2131234568;

  public static int lib_sbb_reroute_disabled = 2131234569;

  public static int lib_sbb_residual_waste = 2131234570;

  public static int lib_sbb_residual_waste_transparent = 2131234571;

  public static int lib_sbb_residual_waste_transparent_only_light = 2131234572;

  public static int lib_sbb_rj = 2131234573;

  public static int lib_sbb_rjx = 2131234574;

  public static int lib_sbb_roof_bed_small = 2131234575;

  public static int lib_sbb_rub = 2131234576;

  public static int lib_sbb_running_shoe_small = 2131234577;

  public static int lib_sbb_rx = 2131234578;

  /**
   * lib_sbb_s starts the s series at 2131234579. Its numbered forms sort as text, so s_2
   * (2131234591) comes after s_19.
   */
  public static int lib_sbb_s = 2131234579;

  public static int lib_sbb_s_1 = 2131234580;

  public static int lib_sbb_s_10 = 2131234581;

  public static int lib_sbb_s_11 = 2131234582;

  public static int lib_sbb_s_12 = 2131234583;

  public static int lib_sbb_s_13 = 2131234584;

  public static int lib_sbb_s_14 = 2131234585;

  public static int lib_sbb_s_15 = 2131234586;

  public static int lib_sbb_s_16 = 2131234587;

  public static int lib_sbb_s_17 = 2131234588;

  public static int lib_sbb_s_18 = 2131234589;

  public static int lib_sbb_s_19 = 2131234590;

  public static int lib_sbb_s_2 = 2131234591;

  public static int lib_sbb_s_20 = 2131234592;

  public static int lib_sbb_s_21 = 2131234593;

  public static int lib_sbb_s_22 = 2131234594;

  public static int lib_sbb_s_23 = 2131234595;

  public static int lib_sbb_s_24 = 2131234596;

  public static int lib_sbb_s_25 = 2131234597;

  public static int lib_sbb_s_26 = 2131234598;

  public static int lib_sbb_s_27 = 2131234599;

  public static int lib_sbb_s_28 = 2131234600;

  public static int lib_sbb_s_29 = 2131234601;

  public static int lib_sbb_s_3 = 2131234602;

  public static int lib_sbb_s_30 = 2131234603;

  public static int lib_sbb_s_31 = 2131234604;

  public static int lib_sbb_s_32 = 2131234605;

  public static int lib_sbb_s_33 = 2131234606;

  public static int lib_sbb_s_34 = 2131234607;

  public static int lib_sbb_s_35 = 2131234608;

  public static int lib_sbb_s_36 = 2131234609;

  public static int lib_sbb_s_37 = 2131234610;

  public static int lib_sbb_s_38 = 2131234611;

  public static int lib_sbb_s_39 = 2131234612;

  public static int lib_sbb_s_4 = 2131234613;

  public static int lib_sbb_s_40 = 2131234614;

  public static int lib_sbb_s_41 = 2131234615;

  public static int lib_sbb_s_42 = 2131234616;

  public static int lib_sbb_s_43 = 2131234617;

  public static int lib_sbb_s_44 = 2131234618;

  public static int lib_sbb_s_45 = 2131234619;

  public static int lib_sbb_s_46 = 2131234620;

  public static int lib_sbb_s_47 = 2131234621;

  public static int lib_sbb_s_48 = 2131234622;

  public static int lib_sbb_s_49 = 2131234623;

  public static int lib_sbb_s_5 = 2131234624;

  public static int lib_sbb_s_50 = 2131234625;

  public static int lib_sbb_s_51 = 2131234626;

  public static int lib_sbb_s_52 = 2131234627;

  public static int lib_sbb_s_53 = 2131234628;

  public static int lib_sbb_s_54 = 2131234629;

  public static int lib_sbb_s_55 = 2131234630;

  public static int lib_sbb_s_56 = 2131234631;

  public static int lib_sbb_s_57 = 2131234632;

  public static int lib_sbb_s_58 = 2131234633;

  public static int lib_sbb_s_59 = 2131234634;

  public static int lib_sbb_s_6 = 2131234635;

  public static int lib_sbb_s_60 = 2131234636;

  public static int lib_sbb_s_61 = 2131234637;

  public static int lib_sbb_s_62 = 2131234638;

  public static int lib_sbb_s_63 = 2131234639;

  public static int lib_sbb_s_64 = 2131234640;

  public static int lib_sbb_s_65 = 2131234641;

  public static int lib_sbb_s_66 = 2131234642;

  public static int lib_sbb_s_67 = 2131234643;

  public static int lib_sbb_s_68 = 2131234644;

  public static int lib_sbb_s_69 = 2131234645;

  public static int lib_sbb_s_7 = 2131234646;

  public static int lib_sbb_s_70 = 2131234647;

  public static int lib_sbb_s_71 = 2131234648;

  public static int lib_sbb_s_72 = 2131234649;

  public static int lib_sbb_s_73 = 2131234650;

  public static int lib_sbb_s_74 = 2131234651;

  public static int lib_sbb_s_75 = 2131234652;

  public static int lib_sbb_s_76 = 2131234653;

  public static int lib_sbb_s_77 = 2131234654;

  public static int lib_sbb_s_78 = 2131234655;

  public static int lib_sbb_s_79 = 2131234656;

  public static int lib_sbb_s_8 = 2131234657;

  public static int lib_sbb_s_80 = 2131234658;

  public static int lib_sbb_s_81 = 2131234659;

  public static int lib_sbb_s_82 = 2131234660;

  public static int lib_sbb_s_83 = 2131234661;

  public static int lib_sbb_s_84 = 2131234662;

  public static int lib_sbb_s_85 = 2131234663;

  public static int lib_sbb_s_86 = 2131234664;

  public static int lib_sbb_s_87 = 2131234665;

  public static int lib_sbb_s_88 = 2131234666;

  public static int lib_sbb_s_89 = 2131234667;

  public static int lib_sbb_s_9 = 2131234668;

  public static int lib_sbb_s_90 = 2131234669;

  public static int lib_sbb_s_91 = 2131234670;

  public static int lib_sbb_s_92 = 2131234671;

  public static int lib_sbb_s_93 = 2131234672;

  public static int lib_sbb_s_94 = 2131234673;

  public static int lib_sbb_s_95 = 2131234674;

  public static int lib_sbb_s_96 = 2131234675;

  public static int lib_sbb_s_97 = 2131234676;

  public static int lib_sbb_s_98 = 2131234677;

  public static int lib_sbb_s_99 = 2131234678;

  /**
   * The sa_ names are used exactly as written. sa_1 and sa_2 come first because digits sort before
   * letters, at 2131234679 and 2131234680.
   */
  public static int lib_sbb_sa_1 = 2131234679;

  public static int lib_sbb_sa_2 = 2131234680;

  public static int lib_sbb_sa_aa = 2131234681;

  /**
   * Longer sa_ names are mixed in with the two-letter ones purely by text order. This one,
   * 2131234682, sits between sa_aa and sa_ac.
   */
  public static int lib_sbb_sa_abteilkinderwagen = 2131234682;

  public static int lib_sbb_sa_ac = 2131234683;

  public static int lib_sbb_sa_af = 2131234684;

  public static int lib_sbb_sa_ar = 2131234685;

  public static int lib_sbb_sa_at = 2131234686;

  public static int lib_sbb_sa_aw = 2131234687;

  public static int lib_sbb_sa_b = 2131234688;

  public static int lib_sbb_sa_bb = 2131234689;

  public static int lib_sbb_sa_be = 2131234690;

  public static int lib_sbb_sa_bi = 2131234691;

  public static int lib_sbb_sa_bk = 2131234692;

  public static int lib_sbb_sa_bl = 2131234693;

  public static int lib_sbb_sa_br = 2131234694;

  public static int lib_sbb_sa_bs = 2131234695;

  public static int lib_sbb_sa_bu = 2131234696;

  public static int lib_sbb_sa_bv = 2131234697;

  public static int lib_sbb_sa_bz = 2131234698;

  public static int lib_sbb_sa_cc = 2131234699;

  public static int lib_sbb_sa_ci = 2131234700;

  public static int lib_sbb_sa_co = 2131234701;

  public static int lib_sbb_sa_dc = 2131234702;

  public static int lib_sbb_sa_ds = 2131234703;

  public static int lib_sbb_sa_dz = 2131234704;

  public static int lib_sbb_sa_em = 2131234705;

  public static int lib_sbb_sa_ep = 2131234706;

  public static int lib_sbb_sa_fa = 2131234707;

  public static int lib_sbb_sa_fl = 2131234708;

  public static int lib_sbb_sa_fs = 2131234709;

  public static int lib_sbb_sa_fw = 2131234710;

  public static int lib_sbb_sa_fz = 2131234711;

  public static int lib_sbb_sa_ga = 2131234712;

  public static int lib_sbb_sa_gk = 2131234713;

  public static int lib_sbb_sa_gl = 2131234714;

  public static int lib_sbb_sa_gn = 2131234715;

  public static int lib_sbb_sa_gp = 2131234716;

  public static int lib_sbb_sa_gr = 2131234717;

  public static int lib_sbb_sa_gw = 2131234718;

  public static int lib_sbb_sa_gx = 2131234719;

  public static int lib_sbb_sa_gz = 2131234720;

  public static int lib_sbb_sa_hi = 2131234721;

/**
 * Drawable resource identifiers, from lib_sbb_sa_hk through lib_sbb_sn_68.
 */
    public static int lib_sbb_sa_hk = 0x7f080fa2;
    /**
     * The hex literals restart on the line above with 0x7f080fa2, one past sa_hi's decimal
     * 2131234721, which is 0x7F080FA1. sa_hl here is 0x7f080fa3.
     */
    public static int lib_sbb_sa_hl = 0x7f080fa3;
    public static int lib_sbb_sa_hn = 0x7f080fa4;
    public static int lib_sbb_sa_ht = 0x7f080fa5;
    public static int lib_sbb_sa_ii = 0x7f080fa6;
    public static int lib_sbb_sa_je = 0x7f080fa7;
    public static int lib_sbb_sa_ka = 0x7f080fa8;
    public static int lib_sbb_sa_kb = 0x7f080fa9;
    public static int lib_sbb_sa_kw = 0x7f080faa;
    public static int lib_sbb_sa_lc = 0x7f080fab;
    public static int lib_sbb_sa_le = 0x7f080fac;
    public static int lib_sbb_sa_location = 0x7f080fad;
    public static int lib_sbb_sa_me = 0x7f080fae;
    public static int lib_sbb_sa_mf = 0x7f080faf;
    public static int lib_sbb_sa_mi = 0x7f080fb0;
    public static int lib_sbb_sa_mo = 0x7f080fb1;
    public static int lib_sbb_sa_mp = 0x7f080fb2;
    public static int lib_sbb_sa_nf = 0x7f080fb3;
    public static int lib_sbb_sa_nj = 0x7f080fb4;
    public static int lib_sbb_sa_nv = 0x7f080fb5;
    public static int lib_sbb_sa_ob = 0x7f080fb6;
    public static int lib_sbb_sa_om = 0x7f080fb7;
    public static int lib_sbb_sa_p = 0x7f080fb8;
    public static int lib_sbb_sa_pa = 0x7f080fb9;
    public static int lib_sbb_sa_pf = 0x7f080fba;
    public static int lib_sbb_sa_pg = 0x7f080fbb;
    public static int lib_sbb_sa_ph = 0x7f080fbc;
    public static int lib_sbb_sa_pl = 0x7f080fbd;
    public static int lib_sbb_sa_pr = 0x7f080fbe;
    public static int lib_sbb_sa_r = 0x7f080fbf;
    public static int lib_sbb_sa_ra = 0x7f080fc0;
    public static int lib_sbb_sa_rb = 0x7f080fc1;
    public static int lib_sbb_sa_rc = 0x7f080fc2;
    public static int lib_sbb_sa_re = 0x7f080fc3;
    public static int lib_sbb_sa_reisegruppe = 0x7f080fc4;
    public static int lib_sbb_sa_rn = 0x7f080fc5;
    public static int lib_sbb_sa_rp = 0x7f080fc6;
    public static int lib_sbb_sa_rq = 0x7f080fc7;
    public static int lib_sbb_sa_rr = 0x7f080fc8;
    public static int lib_sbb_sa_rs = 0x7f080fc9;
    public static int lib_sbb_sa_rt = 0x7f080fca;
    public static int lib_sbb_sa_ru = 0x7f080fcb;
    public static int lib_sbb_sa_rw = 0x7f080fcc;
    public static int lib_sbb_sa_ry = 0x7f080fcd;
    public static int lib_sbb_sa_rz = 0x7f080fce;
    public static int lib_sbb_sa_s = 0x7f080fcf;
    public static int lib_sbb_sa_sa = 0x7f080fd0;
    public static int lib_sbb_sa_sb = 0x7f080fd1;
    public static int lib_sbb_sa_sc = 0x7f080fd2;
    public static int lib_sbb_sa_sd = 0x7f080fd3;
    /**
     * sa_seat and sa_seat_window sort between sa_sd and sa_sf, at 0x7f080fd4 and 0x7f080fd5.
     */
    public static int lib_sbb_sa_seat = 0x7f080fd4;
    public static int lib_sbb_sa_seat_window = 0x7f080fd5;
    public static int lib_sbb_sa_sf = 0x7f080fd6;
    public static int lib_sbb_sa_sh = 0x7f080fd7;
    public static int lib_sbb_sa_sk = 0x7f080fd8;
    public static int lib_sbb_sa_sl = 0x7f080fd9;
    public static int lib_sbb_sa_sm = 0x7f080fda;
    public static int lib_sbb_sa_sn = 0x7f080fdb;
    public static int lib_sbb_sa_sp = 0x7f080fdc;
    public static int lib_sbb_sa_sv = 0x7f080fdd;
    public static int lib_sbb_sa_sz = 0x7f080fde;
    public static int lib_sbb_sa_ta = 0x7f080fdf;
    public static int lib_sbb_sa_tc = 0x7f080fe0;
    public static int lib_sbb_sa_td = 0x7f080fe1;
    public static int lib_sbb_sa_tf = 0x7f080fe2;
    public static int lib_sbb_sa_tg = 0x7f080fe3;
    public static int lib_sbb_sa_tk = 0x7f080fe4;
    public static int lib_sbb_sa_tn = 0x7f080fe5;
    public static int lib_sbb_sa_ts = 0x7f080fe6;
    public static int lib_sbb_sa_tt = 0x7f080fe7;
    public static int lib_sbb_sa_tx = 0x7f080fe8;
    public static int lib_sbb_sa_uk = 0x7f080fe9;
    public static int lib_sbb_sa_vb = 0x7f080fea;
    public static int lib_sbb_sa_vc = 0x7f080feb;
    public static int lib_sbb_sa_vi = 0x7f080fec;
    public static int lib_sbb_sa_vk = 0x7f080fed;
    public static int lib_sbb_sa_vl = 0x7f080fee;
    public static int lib_sbb_sa_vn = 0x7f080fef;
    public static int lib_sbb_sa_vo = 0x7f080ff0;
    public static int lib_sbb_sa_vp = 0x7f080ff1;
    public static int lib_sbb_sa_vr = 0x7f080ff2;
    public static int lib_sbb_sa_vs = 0x7f080ff3;
    public static int lib_sbb_sa_vt = 0x7f080ff4;
    public static int lib_sbb_sa_vx = 0x7f080ff5;
    public static int lib_sbb_sa_wb = 0x7f080ff6;
    public static int lib_sbb_sa_wc = 0x7f080ff7;
    public static int lib_sbb_sa_wf = 0x7f080ff8;
    public static int lib_sbb_sa_wl = 0x7f080ff9;
    public static int lib_sbb_sa_wr = 0x7f080ffa;
    public static int lib_sbb_sa_ws = 0x7f080ffb;
    public static int lib_sbb_sa_wt = 0x7f080ffc;
    public static int lib_sbb_sa_wv = 0x7f080ffd;
    public static int lib_sbb_sa_x = 0x7f080ffe;
    public static int lib_sbb_sa_xp = 0x7f080fff;
    /**
     * The sequence crosses from 0x7f080fff in sa_xp to 0x7f081000 here with no jump, so the change
     * in the lower digits is just the normal carry.
     */
    public static int lib_sbb_sa_xr = 0x7f081000;
    public static int lib_sbb_sa_xt = 0x7f081001;
    public static int lib_sbb_sa_xx = 0x7f081002;
    public static int lib_sbb_sa_y = 0x7f081003;
    public static int lib_sbb_sa_yb = 0x7f081004;
    public static int lib_sbb_sa_ym = 0x7f081005;
    public static int lib_sbb_sa_yt = 0x7f081006;
    public static int lib_sbb_sa_z = 0x7f081007;
    public static int lib_sbb_sa_zm = 0x7f081008;
    public static int lib_sbb_scooter_profile_sign_parking_small = 0x7f081009;
    public static int lib_sbb_shopping_bag_small = 0x7f08100a;
    public static int lib_sbb_showers = 0x7f08100b;
    public static int lib_sbb_showers_transparent = 0x7f08100c;
    public static int lib_sbb_showers_transparent_only_light = 0x7f08100d;
    public static int lib_sbb_sign_parking_small = 0x7f08100e;
    /**
     * Ski lift uses the left and right triple layout, 0x7f08100f to 0x7f081014.
     */
    public static int lib_sbb_ski_lift_left = 0x7f08100f;
    public static int lib_sbb_ski_lift_left_transparent = 0x7f081010;
    public static int lib_sbb_ski_lift_left_transparent_only_light = 0x7f081011;
    public static int lib_sbb_ski_lift_right = 0x7f081012;
    public static int lib_sbb_ski_lift_right_transparent = 0x7f081013;
    public static int lib_sbb_ski_lift_right_transparent_only_light = 0x7f081014;
    /**
     * The sl series follows the same text ordering: sl_1 is 0x7f081016 and sl_2 is 0x7f081021,
     * eleven apart because sl_10 to sl_19 sit between them.
     */
    public static int lib_sbb_sl = 0x7f081015;
    public static int lib_sbb_sl_1 = 0x7f081016;
    public static int lib_sbb_sl_10 = 0x7f081017;
    public static int lib_sbb_sl_11 = 0x7f081018;
    public static int lib_sbb_sl_12 = 0x7f081019;
    public static int lib_sbb_sl_13 = 0x7f08101a;
    public static int lib_sbb_sl_14 = 0x7f08101b;
    public static int lib_sbb_sl_15 = 0x7f08101c;
    public static int lib_sbb_sl_16 = 0x7f08101d;
    public static int lib_sbb_sl_17 = 0x7f08101e;
    public static int lib_sbb_sl_18 = 0x7f08101f;
    public static int lib_sbb_sl_19 = 0x7f081020;
    public static int lib_sbb_sl_2 = 0x7f081021;
    public static int lib_sbb_sl_20 = 0x7f081022;
    public static int lib_sbb_sl_21 = 0x7f081023;
    public static int lib_sbb_sl_22 = 0x7f081024;
    public static int lib_sbb_sl_23 = 0x7f081025;
    public static int lib_sbb_sl_24 = 0x7f081026;
    public static int lib_sbb_sl_25 = 0x7f081027;
    public static int lib_sbb_sl_26 = 0x7f081028;
    public static int lib_sbb_sl_27 = 0x7f081029;
    public static int lib_sbb_sl_28 = 0x7f08102a;
    public static int lib_sbb_sl_29 = 0x7f08102b;
    public static int lib_sbb_sl_3 = 0x7f08102c;
    public static int lib_sbb_sl_30 = 0x7f08102d;
    public static int lib_sbb_sl_31 = 0x7f08102e;
    public static int lib_sbb_sl_32 = 0x7f08102f;
    public static int lib_sbb_sl_33 = 0x7f081030;
    public static int lib_sbb_sl_34 = 0x7f081031;
    public static int lib_sbb_sl_35 = 0x7f081032;
    public static int lib_sbb_sl_36 = 0x7f081033;
    public static int lib_sbb_sl_37 = 0x7f081034;
    public static int lib_sbb_sl_38 = 0x7f081035;
    public static int lib_sbb_sl_39 = 0x7f081036;
    public static int lib_sbb_sl_4 = 0x7f081037;
    public static int lib_sbb_sl_40 = 0x7f081038;
    public static int lib_sbb_sl_41 = 0x7f081039;
    public static int lib_sbb_sl_42 = 0x7f08103a;
    public static int lib_sbb_sl_43 = 0x7f08103b;
    public static int lib_sbb_sl_44 = 0x7f08103c;
    public static int lib_sbb_sl_45 = 0x7f08103d;
    public static int lib_sbb_sl_46 = 0x7f08103e;
    public static int lib_sbb_sl_47 = 0x7f08103f;
    public static int lib_sbb_sl_48 = 0x7f081040;
    public static int lib_sbb_sl_49 = 0x7f081041;
    public static int lib_sbb_sl_5 = 0x7f081042;
    public static int lib_sbb_sl_50 = 0x7f081043;
    public static int lib_sbb_sl_51 = 0x7f081044;
    public static int lib_sbb_sl_52 = 0x7f081045;
    public static int lib_sbb_sl_53 = 0x7f081046;
    public static int lib_sbb_sl_54 = 0x7f081047;
    public static int lib_sbb_sl_55 = 0x7f081048;
    public static int lib_sbb_sl_56 = 0x7f081049;
    public static int lib_sbb_sl_57 = 0x7f08104a;
    public static int lib_sbb_sl_58 = 0x7f08104b;
    public static int lib_sbb_sl_59 = 0x7f08104c;
    public static int lib_sbb_sl_6 = 0x7f08104d;
    public static int lib_sbb_sl_60 = 0x7f08104e;
    public static int lib_sbb_sl_61 = 0x7f08104f;
    public static int lib_sbb_sl_62 = 0x7f081050;
    public static int lib_sbb_sl_63 = 0x7f081051;
    public static int lib_sbb_sl_64 = 0x7f081052;
    public static int lib_sbb_sl_65 = 0x7f081053;
    public static int lib_sbb_sl_66 = 0x7f081054;
    public static int lib_sbb_sl_67 = 0x7f081055;
    public static int lib_sbb_sl_68 = 0x7f081056;
    public static int lib_sbb_sl_69 = 0x7f081057;
    public static int lib_sbb_sl_7 = 0x7f081058;
    public static int lib_sbb_sl_70 = 0x7f081059;
    public static int lib_sbb_sl_71 = 0x7f08105a;
    public static int lib_sbb_sl_72 = 0x7f08105b;
    public static int lib_sbb_sl_73 = 0x7f08105c;
    public static int lib_sbb_sl_74 = 0x7f08105d;
    public static int lib_sbb_sl_75 = 0x7f08105e;
    public static int lib_sbb_sl_76 = 0x7f08105f;
    public static int lib_sbb_sl_77 = 0x7f081060;
    public static int lib_sbb_sl_78 = 0x7f081061;
    public static int lib_sbb_sl_79 = 0x7f081062;
    public static int lib_sbb_sl_8 = 0x7f081063;
    public static int lib_sbb_sl_80 = 0x7f081064;
    public static int lib_sbb_sl_81 = 0x7f081065;
    public static int lib_sbb_sl_82 = 0x7f081066;
    public static int lib_sbb_sl_83 = 0x7f081067;
    public static int lib_sbb_sl_84 = 0x7f081068;
    public static int lib_sbb_sl_85 = 0x7f081069;
    public static int lib_sbb_sl_86 = 0x7f08106a;
    public static int lib_sbb_sl_87 = 0x7f08106b;
    public static int lib_sbb_sl_88 = 0x7f08106c;
    public static int lib_sbb_sl_89 = 0x7f08106d;
    public static int lib_sbb_sl_9 = 0x7f08106e;
    public static int lib_sbb_sl_90 = 0x7f08106f;
    public static int lib_sbb_sl_91 = 0x7f081070;
    public static int lib_sbb_sl_92 = 0x7f081071;
    public static int lib_sbb_sl_93 = 0x7f081072;
    public static int lib_sbb_sl_94 = 0x7f081073;
    public static int lib_sbb_sl_95 = 0x7f081074;
    public static int lib_sbb_sl_96 = 0x7f081075;
    public static int lib_sbb_sl_97 = 0x7f081076;
    public static int lib_sbb_sl_98 = 0x7f081077;
    public static int lib_sbb_sl_99 = 0x7f081078;
    public static int lib_sbb_sledge_snowshoe_small = 0x7f081079;
    /**
     * The sn series pairs each number with an _only_light form, but the one-digit forms split
     * apart. sn_1 is 0x7f08107b, while sn_1_only_light is 0x7f081090, after sn_19_only_light,
     * because '_' sorts after every digit.
     */
    public static int lib_sbb_sn = 0x7f08107a;
    public static int lib_sbb_sn_1 = 0x7f08107b;
    public static int lib_sbb_sn_10 = 0x7f08107c;
    public static int lib_sbb_sn_10_only_light = 0x7f08107d;
    public static int lib_sbb_sn_11 = 0x7f08107e;
    public static int lib_sbb_sn_11_only_light = 0x7f08107f;
    public static int lib_sbb_sn_12 = 0x7f081080;
    public static int lib_sbb_sn_12_only_light = 0x7f081081;
    public static int lib_sbb_sn_13 = 0x7f081082;
    public static int lib_sbb_sn_13_only_light = 0x7f081083;
    public static int lib_sbb_sn_14 = 0x7f081084;
    public static int lib_sbb_sn_14_only_light = 0x7f081085;
    public static int lib_sbb_sn_15 = 0x7f081086;
    public static int lib_sbb_sn_15_only_light = 0x7f081087;
    public static int lib_sbb_sn_16 = 0x7f081088;
    public static int lib_sbb_sn_16_only_light = 0x7f081089;
    public static int lib_sbb_sn_17 = 0x7f08108a;
    public static int lib_sbb_sn_17_only_light = 0x7f08108b;
    public static int lib_sbb_sn_18 = 0x7f08108c;
    public static int lib_sbb_sn_18_only_light = 0x7f08108d;
    public static int lib_sbb_sn_19 = 0x7f08108e;
    public static int lib_sbb_sn_19_only_light = 0x7f08108f;
    public static int lib_sbb_sn_1_only_light = 0x7f081090;
    /**
     * sn_2 (0x7f081091) is followed directly by sn_20 (0x7f081092). Its own _only_light form comes
     * later, at 0x7f0810a6, after sn_29_only_light.
     */
    public static int lib_sbb_sn_2 = 0x7f081091;
    public static int lib_sbb_sn_20 = 0x7f081092;
    public static int lib_sbb_sn_20_only_light = 0x7f081093;
    public static int lib_sbb_sn_21 = 0x7f081094;
    public static int lib_sbb_sn_21_only_light = 0x7f081095;
    public static int lib_sbb_sn_22 = 0x7f081096;
    public static int lib_sbb_sn_22_only_light = 0x7f081097;
    public static int lib_sbb_sn_23 = 0x7f081098;
    public static int lib_sbb_sn_23_only_light = 0x7f081099;
    public static int lib_sbb_sn_24 = 0x7f08109a;
    public static int lib_sbb_sn_24_only_light = 0x7f08109b;
    public static int lib_sbb_sn_25 = 0x7f08109c;
    public static int lib_sbb_sn_25_only_light = 0x7f08109d;
    public static int lib_sbb_sn_26 = 0x7f08109e;
    public static int lib_sbb_sn_26_only_light = 0x7f08109f;
    public static int lib_sbb_sn_27 = 0x7f0810a0;
    public static int lib_sbb_sn_27_only_light = 0x7f0810a1;
    public static int lib_sbb_sn_28 = 0x7f0810a2;
    public static int lib_sbb_sn_28_only_light = 0x7f0810a3;
    public static int lib_sbb_sn_29 = 0x7f0810a4;
    public static int lib_sbb_sn_29_only_light = 0x7f0810a5;
    public static int lib_sbb_sn_2_only_light = 0x7f0810a6;
    public static int lib_sbb_sn_3 = 0x7f0810a7;
    public static int lib_sbb_sn_30 = 0x7f0810a8;
    public static int lib_sbb_sn_30_only_light = 0x7f0810a9;
    public static int lib_sbb_sn_31 = 0x7f0810aa;
    public static int lib_sbb_sn_31_only_light = 0x7f0810ab;
    public static int lib_sbb_sn_32 = 0x7f0810ac;
    public static int lib_sbb_sn_32_only_light = 0x7f0810ad;
    public static int lib_sbb_sn_33 = 0x7f0810ae;
    public static int lib_sbb_sn_33_only_light = 0x7f0810af;
    public static int lib_sbb_sn_34 = 0x7f0810b0;
    public static int lib_sbb_sn_34_only_light = 0x7f0810b1;
    public static int lib_sbb_sn_35 = 0x7f0810b2;
    public static int lib_sbb_sn_35_only_light = 0x7f0810b3;
    public static int lib_sbb_sn_36 = 0x7f0810b4;
    public static int lib_sbb_sn_36_only_light = 0x7f0810b5;
    public static int lib_sbb_sn_37 = 0x7f0810b6;
    public static int lib_sbb_sn_37_only_light = 0x7f0810b7;
    public static int lib_sbb_sn_38 = 0x7f0810b8;
    public static int lib_sbb_sn_38_only_light = 0x7f0810b9;
    public static int lib_sbb_sn_39 = 0x7f0810ba;
    public static int lib_sbb_sn_39_only_light = 0x7f0810bb;
    public static int lib_sbb_sn_3_only_light = 0x7f0810bc;
    public static int lib_sbb_sn_4 = 0x7f0810bd;
    public static int lib_sbb_sn_40 = 0x7f0810be;
    public static int lib_sbb_sn_40_only_light = 0x7f0810bf;
    public static int lib_sbb_sn_41 = 0x7f0810c0;
    public static int lib_sbb_sn_41_only_light = 0x7f0810c1;
    public static int lib_sbb_sn_42 = 0x7f0810c2;
    public static int lib_sbb_sn_42_only_light = 0x7f0810c3;
    public static int lib_sbb_sn_43 = 0x7f0810c4;
    public static int lib_sbb_sn_43_only_light = 0x7f0810c5;
    public static int lib_sbb_sn_44 = 0x7f0810c6;
    public static int lib_sbb_sn_44_only_light = 0x7f0810c7;
    public static int lib_sbb_sn_45 = 0x7f0810c8;
    public static int lib_sbb_sn_45_only_light = 0x7f0810c9;
    public static int lib_sbb_sn_46 = 0x7f0810ca;
    public static int lib_sbb_sn_46_only_light = 0x7f0810cb;
    public static int lib_sbb_sn_47 = 0x7f0810cc;
    public static int lib_sbb_sn_47_only_light = 0x7f0810cd;
    public static int lib_sbb_sn_48 = 0x7f0810ce;
    public static int lib_sbb_sn_48_only_light = 0x7f0810cf;
    public static int lib_sbb_sn_49 = 0x7f0810d0;
    public static int lib_sbb_sn_49_only_light = 0x7f0810d1;
    public static int lib_sbb_sn_4_only_light = 0x7f0810d2;
    public static int lib_sbb_sn_5 = 0x7f0810d3;
    public static int lib_sbb_sn_50 = 0x7f0810d4;
    public static int lib_sbb_sn_50_only_light = 0x7f0810d5;
    public static int lib_sbb_sn_51 = 0x7f0810d6;
    public static int lib_sbb_sn_51_only_light = 0x7f0810d7;
    public static int lib_sbb_sn_52 = 0x7f0810d8;
    public static int lib_sbb_sn_52_only_light = 0x7f0810d9;
    public static int lib_sbb_sn_53 = 0x7f0810da;
    public static int lib_sbb_sn_53_only_light = 0x7f0810db;
    public static int lib_sbb_sn_54 = 0x7f0810dc;
    public static int lib_sbb_sn_54_only_light = 0x7f0810dd;
    public static int lib_sbb_sn_55 = 0x7f0810de;
    public static int lib_sbb_sn_55_only_light = 0x7f0810df;
    public static int lib_sbb_sn_56 = 0x7f0810e0;
    public static int lib_sbb_sn_56_only_light = 0x7f0810e1;
    public static int lib_sbb_sn_57 = 0x7f0810e2;
    public static int lib_sbb_sn_57_only_light = 0x7f0810e3;
    public static int lib_sbb_sn_58 = 0x7f0810e4;
    public static int lib_sbb_sn_58_only_light = 0x7f0810e5;
    public static int lib_sbb_sn_59 = 0x7f0810e6;
    public static int lib_sbb_sn_59_only_light = 0x7f0810e7;
    public static int lib_sbb_sn_5_only_light = 0x7f0810e8;
    public static int lib_sbb_sn_6 = 0x7f0810e9;
    public static int lib_sbb_sn_60 = 0x7f0810ea;
    public static int lib_sbb_sn_60_only_light = 0x7f0810eb;
    public static int lib_sbb_sn_61 = 0x7f0810ec;
    public static int lib_sbb_sn_61_only_light = 0x7f0810ed;
    public static int lib_sbb_sn_62 = 0x7f0810ee;
    public static int lib_sbb_sn_62_only_light = 0x7f0810ef;
    public static int lib_sbb_sn_63 = 0x7f0810f0;
    public static int lib_sbb_sn_63_only_light = 0x7f0810f1;
    public static int lib_sbb_sn_64 = 0x7f0810f2;
    public static int lib_sbb_sn_64_only_light = 0x7f0810f3;
    public static int lib_sbb_sn_65 = 0x7f0810f4;
    public static int lib_sbb_sn_65_only_light = 0x7f0810f5;
    public static int lib_sbb_sn_66 = 0x7f0810f6;
    public static int lib_sbb_sn_66_only_light = 0x7f0810f7;
    public static int lib_sbb_sn_67 = 0x7f0810f8;
    public static int lib_sbb_sn_67_only_light = 0x7f0810f9;
    public static int lib_sbb_sn_68 = 0x7f0810fa;

    /**
     * The sn pairs continue unchanged: sn_68_only_light is 0x7f0810fb, the value after sn_68's
     * 0x7f0810fa.
     */
    public static int lib_sbb_sn_68_only_light = 0x7f0810fb;
    public static int lib_sbb_sn_69 = 0x7f0810fc;
    public static int lib_sbb_sn_69_only_light = 0x7f0810fd;
    /**
     * sn_6_only_light sits after sn_69_only_light at 0x7f0810fe, the same split that the other
     * one-digit sn forms show.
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
    /**
     * sn_9_only_light, at 0x7f081140, closes the sn series after sn_99_only_light.
     */
    public static int lib_sbb_sn_9_only_light = 0x7f081140;
    public static int lib_sbb_soap = 0x7f081141;
    public static int lib_sbb_soap_transparent = 0x7f081142;
    public static int lib_sbb_soap_transparent_only_light = 0x7f081143;
    public static int lib_sbb_soccer_ball_small = 0x7f081144;
    /**
     * The stairs use the down and up, left and right layout with three forms each, twelve values
     * from 0x7f081145 to 0x7f081150.
     */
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
    /**
     * The taxi triples for left and right are split by taxi_profile_small at 0x7f081156, which
     * sorts between "left" and "right".
     */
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
     * Each utilization level has a _high_contrast partner. The names sort high, low, medium and
     * none, so the values from 0x7f08117f to 0x7f081186 do not run in level order.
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
    /**
     * The vnext_ names are used as written, consecutive from 0x7f081188 to 0x7f08118b.
     */
    public static int lib_sbb_vnext_geschlossener_wagen = 0x7f081188;
    public static int lib_sbb_vnext_kein_durchgang = 0x7f081189;
    public static int lib_sbb_vnext_lokomotive = 0x7f08118a;
    public static int lib_sbb_vnext_richtung = 0x7f08118b;
    public static int lib_sbb_waiting_room_small = 0x7f08118c;
    public static int lib_sbb_waves_ladder_small = 0x7f08118d;
    public static int lib_sbb_wc_with_support_aids = 0x7f08118e;
    public static int lib_sbb_wc_with_support_aids_transparent = 0x7f08118f;
    public static int lib_sbb_wc_with_support_aids_transparent_only_light = 0x7f081190;
    /**
     * The m3_ fields start here at 0x7f081191. They are separate from the mtrl_ and material_
     * families below, each of which has its own values.
     */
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
    /**
     * The map_icon_ suffixes at, ch, de, fr, it and other are used as written, with consecutive
     * values 0x7f08119d to 0x7f0811a2.
     */
    public static int map_icon_at = 0x7f08119d;
    public static int map_icon_ch = 0x7f08119e;
    public static int map_icon_de = 0x7f08119f;
    public static int map_icon_fr = 0x7f0811a0;
    public static int map_icon_it = 0x7f0811a1;
    public static int map_icon_other = 0x7f0811a2;
    /**
     * The maplibre_ fields run alphabetically from 0x7f0811a3 to 0x7f0811b5.
     */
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
    /**
     * The checkbox fields pair states with transitions in the name, for example checked_unchecked
     * at 0x7f0811c2. Icon transitions between checked, indeterminate and unchecked follow from
     * 0x7f0811c4 to 0x7f0811c9.
     */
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
    /**
     * The switch-thumb fields name states and transitions such as checked, pressed and unchecked,
     * ordered by text from 0x7f0811d8 to 0x7f0811e1, followed by the track and track_decoration
     * fields.
     */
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
    /**
     * The four no_ fields are consecutive, 0x7f0811e6 to 0x7f0811e9, and sorted by name.
     */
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
     * The value moves from 0x7f0811f0 to 0x7f0811f2 here, another break in consecutive numbering.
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
     * The page-indicator dot, selected dot and selector are consecutive, 0x7f081216 to 0x7f081218,
     * after a larger jump from 0x7f0811f9.
     */
    public static int page_indicator_dot = 0x7f081216;
    public static int page_indicator_dot_selected = 0x7f081217;
    public static int page_indicator_selector = 0x7f081218;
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
    /**
     * These selector_checkbox_ fields are separate from the ic_checkbox_ fields earlier,
     * 0x7f08122f to 0x7f081231 here against 0x7f0808f5 and up there.
     */
    public static int selector_checkbox_any = 0x7f08122f;
    public static int selector_checkbox_off = 0x7f081230;
    public static int selector_checkbox_on = 0x7f081231;
    public static int shape_switch_thumb = 0x7f081232;
    public static int shape_switch_track = 0x7f081233;
    public static int speedometer_pointer = 0x7f081234;
    public static int swisspass_logo = 0x7f081235;
    /**
     * The tab-layout background and indicator each come in plain, _blue and _red forms, six values
     * from 0x7f081236 to 0x7f08123b.
     */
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
    /**
     * The placeholder numbers are zero-padded, so text order matches numeric order here:
     * dark_placeholder_01 is 0x7f081240 and _08 is 0x7f081247. Unlike the ev_ or sn_ series, base
     * plus n minus one gives the right value within these eight.
     */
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
    /**
     * The light placeholders mirror the dark ones, 0x7f081252 for 01 to 0x7f081259 for 08,
     * eighteen above their dark partners because ten other tf2_ fields sort between the two
     * blocks.
     */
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
    /**
     * The ucrop_ fields are sorted by name. Some ucrop_ic_ entries have an _unselected partner
     * right after them, for example ucrop_ic_crop 0x7f081261 and ucrop_ic_crop_unselected
     * 0x7f081262.
     */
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
     * This is the last field and closes the ucrop_ run at 0x7f081271.
     */
    public static int ucrop_wrapper_controls_shape = 0x7f081271;
}
