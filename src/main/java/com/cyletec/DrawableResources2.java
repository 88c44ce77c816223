/*
 * Maps drawable names to int ids through public static int fields only; with no methods, the
 * class's sole work is storing these literals when it is initialized. Values rise by one per field
 * in declaration order, from 2131232636 to 2131235441, so an id follows from a field's position,
 * not from its name. Each value is its own literal, so inserting a field in the middle would not
 * renumber the ones below it. The fields are not final, so they are not compile-time constants:
 * javac does not inline them, and they cannot serve as switch case labels.
 */
package com.cyletec;

/**
 * Drawable resource identifiers.
 */
public abstract class DrawableResources2 {

    /**
     * Lowest id here. A later field's value is this one plus its zero-based position:
     * ic_arrow_back_black_24, 345 places down, holds 2131232636 + 345 = 2131232981. The group
     * ranges given further down can be checked the same way.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131232636;
    public static int abc_action_bar_item_background_material = 2131232637;
    /**
     * abc_btn_ entries run from 2131232638 to 2131232650, 13 ids. Names compare as plain text, so
     * _colored_ and _default_ land between the check and radio groups rather than beside other
     * button styles.
     */
    public static int abc_btn_borderless_material = 2131232638;
    public static int abc_btn_check_material = 2131232639;
    /**
     * An _anim entry directly follows its base name with the next id: abc_btn_check_material is
     * 2131232639 and abc_btn_check_material_anim is 2131232640. Only the shared prefix ties the
     * two together; nothing here maps one to the other.
     */
    public static int abc_btn_check_material_anim = 2131232640;
    /**
     * Frame suffixes compare as text, so _000 takes 2131232641 and _015 takes 2131232642. The
     * radio pair further down repeats this pattern six ids later, at 2131232647 and 2131232648.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131232641;
    public static int abc_btn_check_to_on_mtrl_015 = 2131232642;
    public static int abc_btn_colored_material = 2131232643;
    public static int abc_btn_default_mtrl_shape = 2131232644;
    public static int abc_btn_radio_material = 2131232645;
    public static int abc_btn_radio_material_anim = 2131232646;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131232647;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131232648;
    /**
     * The zero-padded suffixes _00001 and _00012 keep text order equal to numeric order, giving
     * 2131232649 and 2131232650.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131232649;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131232650;
    /**
     * Three abc_cab_ backgrounds take 2131232651 to 2131232653. _internal_bg sorts before the
     * _top_ pair because 'i' precedes 't'.
     */
    public static int abc_cab_background_internal_bg = 2131232651;
    public static int abc_cab_background_top_material = 2131232652;
    public static int abc_cab_background_top_mtrl_alpha = 2131232653;
    public static int abc_control_background_material = 2131232654;
    public static int abc_dialog_material_background = 2131232655;
    public static int abc_edit_text_material = 2131232656;
    /**
     * abc_ic_ icons take 2131232657 through 2131232669, 13 ids. The menu actions copy, cut,
     * overflow, paste, selectall and share sit together only because they share the abc_ic_menu_
     * prefix.
     */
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
    /**
     * In each _dark/_light pair of this list block the dark entry comes first, since 'd' sorts
     * before 'l': abc_item_background_holo_dark is 2131232670 and _light is 2131232671. The
     * pressed, transition, disabled and selector pairs below follow the same rule, with each dark
     * id one under its light partner.
     */
    public static int abc_item_background_holo_dark = 2131232670;
    public static int abc_item_background_holo_light = 2131232671;
    public static int abc_list_divider_material = 2131232672;
    public static int abc_list_divider_mtrl_alpha = 2131232673;
    public static int abc_list_focused_holo = 2131232674;
    public static int abc_list_longpressed_holo = 2131232675;
    public static int abc_list_pressed_holo_dark = 2131232676;
    public static int abc_list_pressed_holo_light = 2131232677;
    /**
     * Within abc_list_selector_ the words background_transition, disabled and holo sort as b, d,
     * h. These six ids, 2131232678 to 2131232683, therefore run transition pair, disabled pair,
     * plain pair.
     */
    public static int abc_list_selector_background_transition_holo_dark = 2131232678;
    public static int abc_list_selector_background_transition_holo_light = 2131232679;
    public static int abc_list_selector_disabled_holo_dark = 2131232680;
    public static int abc_list_selector_disabled_holo_light = 2131232681;
    public static int abc_list_selector_holo_dark = 2131232682;
    public static int abc_list_selector_holo_light = 2131232683;
    /**
     * Two entries share the _mult suffix, 2131232684 and 2131232685. The popup backgrounds under
     * mtrl_ and m3_ further down have their own ids.
     */
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131232684;
    public static int abc_popup_background_mtrl_mult = 2131232685;
    /**
     * Rating bar drawables follow the text order of the word after abc_ratingbar_: indicator
     * 2131232686, plain 2131232687, small 2131232688.
     */
    public static int abc_ratingbar_indicator_material = 2131232686;
    public static int abc_ratingbar_material = 2131232687;
    public static int abc_ratingbar_small_material = 2131232688;
    /**
     * Scrubber entries cover 2131232689 to 2131232693. The two _to_pressed_mtrl_ frames, 000 and
     * 005, are adjacent at 2131232690 and 2131232691.
     */
    public static int abc_scrubber_control_off_mtrl_alpha = 2131232689;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131232690;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131232691;
    public static int abc_scrubber_primary_mtrl_alpha = 2131232692;
    public static int abc_scrubber_track_mtrl_alpha = 2131232693;
    /**
     * Seek bar thumb, tick_mark and track follow one another, 2131232694 to 2131232696.
     */
    public static int abc_seekbar_thumb_material = 2131232694;
    public static int abc_seekbar_tick_mark_material = 2131232695;
    public static int abc_seekbar_track_material = 2131232696;
    public static int abc_spinner_mtrl_am_alpha = 2131232697;
    public static int abc_spinner_textfield_background_material = 2131232698;
    /**
     * abc_star_black_48dp (2131232699) and abc_star_half_black_48dp (2131232700) are separate ids.
     * ic_star, ic_star_empty and ic_star_filled later on are a different set.
     */
    public static int abc_star_black_48dp = 2131232699;
    public static int abc_star_half_black_48dp = 2131232700;
    /**
     * abc_switch_thumb_material and abc_switch_track_mtrl_alpha stand apart from mtrl_switch_thumb
     * and shape_switch_thumb further down. Each name has its own id, so swapping one name for
     * another changes which drawable is referenced.
     */
    public static int abc_switch_thumb_material = 2131232701;
    public static int abc_switch_track_mtrl_alpha = 2131232702;
    public static int abc_tab_indicator_material = 2131232703;
    public static int abc_tab_indicator_mtrl_alpha = 2131232704;
    public static int abc_text_cursor_material = 2131232705;
    /**
     * The selection handles left, middle and right happen to be in text order as well as in visual
     * order, 2131232706 to 2131232708.
     */
    public static int abc_text_select_handle_left_mtrl = 2131232706;
    public static int abc_text_select_handle_middle_mtrl = 2131232707;
    public static int abc_text_select_handle_right_mtrl = 2131232708;
    /**
     * Four textfield states come first, activated before default in text order: 2131232709 and
     * 2131232710, then the search_ pair at 2131232711 and 2131232712.
     * abc_textfield_search_material follows at 2131232713.
     */
    public static int abc_textfield_activated_mtrl_alpha = 2131232709;
    public static int abc_textfield_default_mtrl_alpha = 2131232710;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131232711;
    public static int abc_textfield_search_default_mtrl_alpha = 2131232712;
    public static int abc_textfield_search_material = 2131232713;
    /**
     * Last abc_ entry, at 2131232714. The abc_ block covers 2131232636 to 2131232714, 79 ids.
     */
    public static int abc_vector_test = 2131232714;
    /**
     * addon_bike, addon_seat and addon_touristic (2131232715 to 2131232717) are distinct from
     * ic_addon_bike, ic_addon_seat and ic_addon_touristic (2131232974 to 2131232976). The names
     * differ only by the ic_ prefix, so picking the wrong one quietly refers to another drawable.
     */
    public static int addon_bike = 2131232715;
    public static int addon_seat = 2131232716;
    public static int addon_touristic = 2131232717;
    /**
     * Three close-button drawables take 2131232718 to 2131232720. The two-colour names sort by
     * their first colour word, black before white.
     */
    public static int admob_close_button_black_circle_white_cross = 2131232718;
    public static int admob_close_button_white_circle_black_cross = 2131232719;
    public static int admob_close_button_white_cross = 2131232720;
    /**
     * This is one of three _shimmer_loading_background entries. aluminum_or_iron is 2131232721,
     * cloud_or_iron is 2131232801 and platinum_or_anthracite is 2131235359; they sit far apart
     * because each is placed by its first word.
     */
    public static int aluminum_or_iron_shimmer_loading_background = 2131232721;
    /**
     * anim_asset_ names end in _links, _mitte or _rechts, which sort in that order:
     * anim_asset_hills_front_links is 2131232728, _mitte is 2131232729 and _rechts is 2131232730.
     * The words are kept as written in the names.
     */
    public static int anim_asset_berge_links = 2131232722;
    public static int anim_asset_berge_rechts = 2131232723;
    public static int anim_asset_hills_back_links = 2131232724;
    public static int anim_asset_hills_back_rechts = 2131232725;
    /**
     * The _start_ forms sort after the plain ones, since 's' follows 'l' and 'r':
     * anim_asset_hills_back_rechts (2131232725) comes before anim_asset_hills_back_start_links
     * (2131232726).
     */
    public static int anim_asset_hills_back_start_links = 2131232726;
    public static int anim_asset_hills_back_start_rechts = 2131232727;
    public static int anim_asset_hills_front_links = 2131232728;
    public static int anim_asset_hills_front_mitte = 2131232729;
    public static int anim_asset_hills_front_rechts = 2131232730;
    public static int anim_asset_hills_front_start_links = 2131232731;
    public static int anim_asset_hills_front_start_mitte = 2131232732;
    public static int anim_asset_hills_front_start_rechts = 2131232733;
    public static int anim_asset_himmel_links = 2131232734;
    public static int anim_asset_himmel_rechts = 2131232735;
    /**
     * start_haus_1 and start_haus_2 precede start_hb because digits sort before letters, giving
     * 2131232736, 2131232737 and 2131232738.
     */
    public static int anim_asset_start_haus_1 = 2131232736;
    public static int anim_asset_start_haus_2 = 2131232737;
    public static int anim_asset_start_hb = 2131232738;
    /**
     * A name that is a prefix of another sorts first. anim_asset_tannen_gross (2131232739)
     * therefore precedes its three _ansatz_ entries, 2131232740 to 2131232742.
     */
    public static int anim_asset_tannen_gross = 2131232739;
    public static int anim_asset_tannen_gross_ansatz_links = 2131232740;
    public static int anim_asset_tannen_gross_ansatz_mitte = 2131232741;
    public static int anim_asset_tannen_gross_ansatz_rechts = 2131232742;
    public static int anim_asset_tannen_wald_2 = 2131232743;
    /**
     * The train parts end, front, small and wagon take 2131232744 to 2131232747.
     * easter_egg_train_end and easter_egg_wagon are separate drawables with ids 2131232924 and
     * 2131232933.
     */
    public static int anim_asset_train_end = 2131232744;
    public static int anim_asset_train_front = 2131232745;
    public static int anim_asset_train_small = 2131232746;
    public static int anim_asset_train_wagon = 2131232747;
    /**
     * The anim_asset_ block ends at anim_asset_window, 2131232750. It started at 2131232722, so it
     * holds 29 ids.
     */
    public static int anim_asset_tree_1 = 2131232748;
    public static int anim_asset_tree_2 = 2131232749;
    public static int anim_asset_window = 2131232750;
    public static int autofill_inline_suggestion_chip_background = 2131232751;
    /**
     * avd_hide_password (2131232752) and avd_show_password (2131232753) are separate from
     * m3_avd_hide_password and m3_avd_show_password at 2131235217 and 2131235218. They are also
     * separate from design_password_eye and m3_password_eye.
     */
    public static int avd_hide_password = 2131232752;
    public static int avd_show_password = 2131232753;
    /**
     * The five cyletec_ic_ entries sit between avd_show_password and
     * background_black_or_white_ripple, although 'c' sorts after 'b'. Their ids, 2131232754 to
     * 2131232758, follow their place in the list, which is what the position rule uses, not name
     * order.
     */
    public static int cyletec_ic_broken_image = 2131232754;
    public static int cyletec_ic_cloud_download = 2131232755;
    public static int cyletec_ic_driving = 2131232756;
    public static int cyletec_ic_notification_small = 2131232757;
    public static int cyletec_ic_public_transport = 2131232758;
    /**
     * background_ entries take 2131232759 through 2131232782, 24 ids. An _or_ name joins two
     * colour words; the pair is part of the name, and the code here gives no meaning to either
     * half.
     */
    public static int background_black_or_white_ripple = 2131232759;
    public static int background_borderless_ripple = 2131232760;
    public static int background_cloud_or_iron_ripple = 2131232761;
    public static int background_drawable_red_transparent_round = 2131232762;
    /**
     * A plain name sorts before its longer forms, and _bottom sorts before _top: _round is
     * 2131232763, _round_bottom is 2131232764 and _round_top is 2131232765.
     */
    public static int background_drawable_white_or_charcoal_round = 2131232763;
    public static int background_drawable_white_or_charcoal_round_bottom = 2131232764;
    public static int background_drawable_white_or_charcoal_round_top = 2131232765;
    public static int background_milk_or_carbon_ripple = 2131232766;
    public static int background_milk_or_iron_ripple = 2131232767;
    /**
     * The card gradients for basic and smart are 2131232768 and 2131232769. The matching
     * ic_my_ride_subscription_basic and _smart icons are 2131233320 and 2131233322.
     */
    public static int background_my_ride_card_basic_gradient = 2131232768;
    public static int background_my_ride_card_smart_gradient = 2131232769;
    public static int background_progress_bar_gradient = 2131232770;
    public static int background_red_line_with_triangle = 2131232771;
    public static int background_red_ripple = 2131232772;
    /**
     * background_round_border (2131232773) and its _ripple form (2131232774) are adjacent.
     * background_saved_trip_item follows at 2131232775.
     */
    public static int background_round_border = 2131232773;
    public static int background_round_border_ripple = 2131232774;
    public static int background_saved_trip_item = 2131232775;
    public static int background_selectable_red_icon_button_ripple = 2131232776;
    public static int background_white_or_black_ripple = 2131232777;
    public static int background_white_or_charcoal_ripple = 2131232778;
    /**
     * The ripple round family mirrors background_drawable_white_or_charcoal_round but has separate
     * ids: _ripple_round_bottom is 2131232780, while
     * background_drawable_white_or_charcoal_round_bottom is 2131232764.
     */
    public static int background_white_or_charcoal_ripple_round = 2131232779;
    public static int background_white_or_charcoal_ripple_round_bottom = 2131232780;
    public static int background_white_or_charcoal_ripple_round_top = 2131232781;
    public static int background_widget_milk_or_midnight = 2131232782;
    public static int badge_google_play = 2131232783;
    /**
     * Four checkbox drawables take 2131232784 to 2131232787. Each state is followed by the
     * animation leaving it: checked, checked_to_unchecked, unchecked, unchecked_to_checked.
     */
    public static int btn_checkbox_checked_mtrl = 2131232784;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232785;
    public static int btn_checkbox_unchecked_mtrl = 2131232786;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232787;
    /**
     * btn_radio_ sorts by the state word before the style word, so the mtrl and sbb forms
     * interleave: btn_radio_off_mtrl 2131232788, btn_radio_off_sbb 2131232789,
     * btn_radio_off_sbb_disabled 2131232790, then the two off_to_on animations. The on_ half
     * repeats this from 2131232793, five ids after off_mtrl.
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
    /**
     * btn_radio_sbb_anim sorts last in the group because 's' follows 'o'; it takes 2131232798.
     */
    public static int btn_radio_sbb_anim = 2131232798;
    /**
     * Selected (2131232799) comes before unselected (2131232800) because 's' sorts before 'u'.
     */
    public static int calendar_price_placeholder_selected = 2131232799;
    public static int calendar_price_placeholder_unselected = 2131232800;
    public static int cloud_or_iron_shimmer_loading_background = 2131232801;
    public static int common_full_open_on_phone = 2131232802;
    /**
     * common_google_signin_btn_ fills 2131232803 to 2131232820: 18 ids in two halves of nine,
     * icon_ then text_. In each half, _disabled falls between the dark and light runs because 'di'
     * sorts between 'da' and 'l'.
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
    /**
     * The text_ half starts nine ids after the icon_ half: text_dark is 2131232812 against
     * icon_dark at 2131232803. The same offset of nine holds for each matching pair, such as the
     * two light_normal_background entries at 2131232811 and 2131232820.
     */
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
     * compat_splash_screen is 2131232821 and its _no_icon_background form is 2131232822.
     */
    public static int compat_splash_screen = 2131232821;
    public static int compat_splash_screen_no_icon_background = 2131232822;
    /**
     * design_ entries take 2131232823 to 2131232827. design_ic_visibility precedes its _off form
     * by one id.
     */
    public static int design_fab_background = 2131232823;
    public static int design_ic_visibility = 2131232824;
    public static int design_ic_visibility_off = 2131232825;
    public static int design_password_eye = 2131232826;
    public static int design_snackbar_background = 2131232827;
    public static int dialog_window_background = 2131232828;
    public static int disk = 2131232829;
    /**
     * Spacing suffixes sort as text, not by size: _12dp is 2131232831, _16dp is 2131232832 and
     * _8dp is 2131232833, since '1' precedes '8'.
     */
    public static int divider_flex_box_purchase_info = 2131232830;
    public static int divider_horizontal_spacing_12dp = 2131232831;
    public static int divider_horizontal_spacing_16dp = 2131232832;
    public static int divider_horizontal_spacing_8dp = 2131232833;
    /**
     * The _padded_left_16dp form follows the plain recyclerview divider, at 2131232834 and
     * 2131232835.
     */
    public static int divider_recyclerview_cloud_or_iron_horizontal = 2131232834;
    public static int divider_recyclerview_cloud_or_iron_horizontal_padded_left_16dp = 2131232835;
    /**
     * Vertical spacings show the same text order: _12dp 2131232836, _2dp 2131232837, _4dp
     * 2131232838, _8dp 2131232839. The 2dp divider therefore has a higher id than the 12dp one.
     */
    public static int divider_vertical_spacing_12dp = 2131232836;
    public static int divider_vertical_spacing_2dp = 2131232837;
    public static int divider_vertical_spacing_4dp = 2131232838;
    public static int divider_vertical_spacing_8dp = 2131232839;
    public static int divider_white_alpha_50_horizontal_padded_16dp = 2131232840;
    /**
     * dots_step_indicator_ takes 2131232841 to 2131232845. _dot_active precedes its _red and
     * _white forms, and _dot_inactive comes last.
     */
    public static int dots_step_indicator_divider = 2131232841;
    public static int dots_step_indicator_dot_active = 2131232842;
    public static int dots_step_indicator_dot_active_red = 2131232843;
    public static int dots_step_indicator_dot_active_white = 2131232844;
    public static int dots_step_indicator_dot_inactive = 2131232845;
    /**
     * dtpl_ entries span 2131232846 to 2131232904, 59 ids, including the payment method group.
     */
    public static int dtpl_arrow_back = 2131232846;
    public static int dtpl_bottom_sheet_background = 2131232847;
    public static int dtpl_card_overflow_cover = 2131232848;
    public static int dtpl_cursor_color = 2131232849;
    public static int dtpl_dcc_option_background_selector = 2131232850;
    public static int dtpl_divider = 2131232851;
    public static int dtpl_generic_credit_card = 2131232852;
    public static int dtpl_hash = 2131232853;
    /**
     * dtpl_ic_ icons with a _24 suffix fall between 2131232854 and 2131232861.
     * dtpl_ic_dcc_checkmark_transparent and dtpl_ic_transparent, which sit among them, have no
     * size suffix.
     */
    public static int dtpl_ic_clear_24 = 2131232854;
    public static int dtpl_ic_close_24 = 2131232855;
    public static int dtpl_ic_dcc_checkmark_transparent = 2131232856;
    public static int dtpl_ic_lock_24 = 2131232857;
    public static int dtpl_ic_photo_camera_24 = 2131232858;
    public static int dtpl_ic_refresh_24 = 2131232859;
    public static int dtpl_ic_transparent = 2131232860;
    public static int dtpl_ic_warning_24 = 2131232861;
    /**
     * dtpl_payment_method_ fills 2131232862 to 2131232900, 39 ids, and the short codes after the
     * prefix are used as written. The bon_ entries (2131232863 to 2131232866) sit between amx and
     * cup because 'b' falls between 'a' and 'c'.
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
    /**
     * The last dtpl_ entries are round corners shape, round mask, toolbar background and unknown
     * card, 2131232901 to 2131232904.
     */
    public static int dtpl_round_corners_shape = 2131232901;
    public static int dtpl_round_mask = 2131232902;
    public static int dtpl_toolbar_background = 2131232903;
    public static int dtpl_unknown_card = 2131232904;
    /**
     * easter_egg_ covers 2131232905 to 2131232933, 29 ids.
     */
    public static int easter_egg_basketball = 2131232905;
    public static int easter_egg_berge = 2131232906;
    public static int easter_egg_couple = 2131232907;
    public static int easter_egg_himmel = 2131232908;
    public static int easter_egg_hund = 2131232909;
    public static int easter_egg_hydrant = 2131232910;
    public static int easter_egg_kaktus = 2131232911;
    public static int easter_egg_koffer = 2131232912;
    public static int easter_egg_passanten = 2131232913;
    /**
     * player1 to player8 have single digits, so text order and numeric order agree (2131232914 to
     * 2131232921). player_jump follows at 2131232922 because '_' sorts after every digit.
     */
    public static int easter_egg_player1 = 2131232914;
    public static int easter_egg_player2 = 2131232915;
    public static int easter_egg_player3 = 2131232916;
    public static int easter_egg_player4 = 2131232917;
    public static int easter_egg_player5 = 2131232918;
    public static int easter_egg_player6 = 2131232919;
    public static int easter_egg_player7 = 2131232920;
    public static int easter_egg_player8 = 2131232921;
    public static int easter_egg_player_jump = 2131232922;
    public static int easter_egg_taube = 2131232923;
    public static int easter_egg_train_end = 2131232924;
    public static int easter_egg_tree = 2131232925;
    public static int easter_egg_trex = 2131232926;
    public static int easter_egg_ubique = 2131232927;
    public static int easter_egg_uhr_bg = 2131232928;
    /**
     * uhr_bg, uhr_minuten, uhr_sekunden and uhr_stunden take 2131232928 to 2131232931, in plain
     * text order of the word after uhr_.
     */
    public static int easter_egg_uhr_minuten = 2131232929;
    public static int easter_egg_uhr_sekunden = 2131232930;
    public static int easter_egg_uhr_stunden = 2131232931;
    public static int easter_egg_velo = 2131232932;
    public static int easter_egg_wagon = 2131232933;
    /**
     * wolke1 (2131232934) and wolke2 (2131232935) end the easter_egg_ group.
     */
    public static int easter_egg_wolke1 = 2131232934;
    public static int easter_egg_wolke2 = 2131232935;
    /**
     * easy_ride_circle_background is spelled with an underscore, while the ic_easyride_switch
     * entries and ic_shortcut_easyride are not, so a text search for one spelling misses the
     * other.
     */
    public static int easy_ride_circle_background = 2131232936;
    public static int explore_loading_animation = 2131232937;
    public static int filter_check = 2131232938;
    /**
     * fingerprint_dialog_error and fingerprint_dialog_fp_icon (2131232939 and 2131232940) are
     * separate from the ic_fingerprint_ icons, which start at 2131233078.
     */
    public static int fingerprint_dialog_error = 2131232939;
    public static int fingerprint_dialog_fp_icon = 2131232940;
    /**
     * googleg_disabled_color_18 (2131232941) and googleg_standard_color_18 (2131232942) sort
     * before googlepay_ because 'g' precedes 'p'.
     */
    public static int googleg_disabled_color_18 = 2131232941;
    public static int googleg_standard_color_18 = 2131232942;
    /**
     * Four googlepay_button_ entries take 2131232943 to 2131232946: background, background_image,
     * the image's _focused form, then overlay.
     */
    public static int googlepay_button_no_shadow_background = 2131232943;
    public static int googlepay_button_no_shadow_background_image = 2131232944;
    public static int googlepay_button_no_shadow_background_image_focused = 2131232945;
    public static int googlepay_button_overlay = 2131232946;
    /**
     * gpay_logo_generic_dark is 2131232947, then _light is 2131232948.
     */
    public static int gpay_logo_generic_dark = 2131232947;
    public static int gpay_logo_generic_light = 2131232948;
    /**
     * Gradients sort by direction word, then by colours: horizontal (2131232949) comes before the
     * three vertical entries, 2131232950 to 2131232952.
     */
    public static int gradient_horizontal_white_black = 2131232949;
    public static int gradient_vertical_black_transparent = 2131232950;
    public static int gradient_vertical_no_tickets = 2131232951;
    public static int gradient_vertical_white_black = 2131232952;
    /**
     * Four graphical_reservation_place_ states, free, not_bookable, reserved and selected, sit at
     * 2131232953 to 2131232956. The lib_sbb_place_seat_ and lib_sbb_place_bike_ drawables further
     * down use other state names and other ids.
     */
    public static int graphical_reservation_place_free_no_padding = 2131232953;
    public static int graphical_reservation_place_not_bookable_no_padding = 2131232954;
    public static int graphical_reservation_place_reserved_no_padding = 2131232955;
    public static int graphical_reservation_place_selected_no_padding = 2131232956;
    /**
     * ic_accommodation_pref_ runs from 2131232957 to 2131232973, 17 ids, grouped by the word after
     * pref_: any, berth, deck, seat, zone.
     */
    public static int ic_accommodation_pref_any = 2131232957;
    /**
     * The berth entries, double lower and upper, then triple lower, middle and upper, take
     * 2131232958 to 2131232962. Lower, middle and upper happen to sort in that order.
     */
    public static int ic_accommodation_pref_berth_double_lower = 2131232958;
    public static int ic_accommodation_pref_berth_double_upper = 2131232959;
    public static int ic_accommodation_pref_berth_triple_lower = 2131232960;
    public static int ic_accommodation_pref_berth_triple_middle = 2131232961;
    public static int ic_accommodation_pref_berth_triple_upper = 2131232962;
    public static int ic_accommodation_pref_deck_lower = 2131232963;
    public static int ic_accommodation_pref_deck_upper = 2131232964;
    /**
     * The seat preferences aisle, easy_access, face_to_face, side_to_side, single and window take
     * 2131232965 to 2131232970. The zones business, family and quiet follow at 2131232971 to
     * 2131232973.
     */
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
    public static int ic_ag = 2131232977;
    public static int ic_alert = 2131232978;
    public static int ic_app_icon_round = 2131232979;
    /**
     * ic_arrow_back is 2131232980 and ic_arrow_back_black_24 follows at 2131232981, even with a
     * doc comment between them, since comments do not affect the values.
     */
    public static int ic_arrow_back = 2131232980;

/**
 * Resource identifiers for drawable icons.
 */
    public static int ic_arrow_back_black_24 = 2131232981;

    /**
     * ic_arrow_change_horizontal is 2131232982 and ic_arrow_change_small is 2131232983.
     */
    public static int ic_arrow_change_horizontal = 2131232982;

    public static int ic_arrow_change_small = 2131232983;

    /**
     * ic_arrow_down is 2131232984 and ic_arrow_down_24dp is 2131232985; the shorter name goes
     * first.
     */
    public static int ic_arrow_down = 2131232984;

    public static int ic_arrow_down_24dp = 2131232985;

    /**
     * Direction names sort as text, so left (2131232986) and right (2131232989) are split by
     * long_retour and long_single, and up lands at 2131232991 after short_single.
     */
    public static int ic_arrow_left = 2131232986;

    public static int ic_arrow_long_retour = 2131232987;

    public static int ic_arrow_long_single = 2131232988;

    public static int ic_arrow_right = 2131232989;

    public static int ic_arrow_short_single = 2131232990;

    public static int ic_arrow_up = 2131232991;

    /**
     * ic_bell is 2131232992, ic_bell_disabled 2131232993 and ic_bell_disabled_small 2131232994;
     * each longer form follows the name it extends.
     */
    public static int ic_bell = 2131232992;

    public static int ic_bell_disabled = 2131232993;

    public static int ic_bell_disabled_small = 2131232994;

    /**
     * A _cropped form sits right after its base when nothing sorts between them: ic_bicycle is
     * 2131232995 and ic_bicycle_cropped 2131232996. ic_dog_cropped and ic_user_cropped do the
     * same, while ic_car_cropped has no plain ic_car beside it.
     */
    public static int ic_bicycle = 2131232995;

    public static int ic_bicycle_cropped = 2131232996;

    /**
     * ic_black_or_grey_rectangle is 2131232997 and _triangle is 2131232998.
     */
    public static int ic_black_or_grey_rectangle = 2131232997;

    public static int ic_black_or_grey_triangle = 2131232998;

    public static int ic_bluetooth_disabled = 2131232999;

    /**
     * ic_calendar is 2131233000, ic_calendar_one_day 2131233001 and ic_calendar_plus_one_day
     * 2131233002, since 'o' comes before 'p'.
     */
    public static int ic_calendar = 2131233000;

    public static int ic_calendar_one_day = 2131233001;

    public static int ic_calendar_plus_one_day = 2131233002;

    /**
     * The call icons take 2131233003 to 2131233008: answer, answer_low, answer_video,
     * answer_video_low, then decline and decline_low. Each _low form directly follows its base.
     */
    public static int ic_call_answer = 2131233003;

    public static int ic_call_answer_low = 2131233004;

    public static int ic_call_answer_video = 2131233005;

    public static int ic_call_answer_video_low = 2131233006;

    public static int ic_call_decline = 2131233007;

    public static int ic_call_decline_low = 2131233008;

    public static int ic_car_cropped = 2131233009;

    /**
     * Occupancy levels sort as text, not by level: high 2131233010, low 2131233011, medium
     * 2131233012. The lib_sbb_utilization_ levels later on do the same, with none last.
     */
    public static int ic_car_occupancy_high = 2131233010;

    public static int ic_car_occupancy_low = 2131233011;

    public static int ic_car_occupancy_medium = 2131233012;

    /**
     * The checkbox states any, off and on each have a _disabled form one id higher:
     * ic_checkbox_any is 2131233013, _any_disabled 2131233014, and so on up to
     * ic_checkbox_on_disabled at 2131233018. selector_checkbox_any, _off and _on near the end are
     * separate ids.
     */
    public static int ic_checkbox_any = 2131233013;

    public static int ic_checkbox_any_disabled = 2131233014;

    public static int ic_checkbox_off = 2131233015;

    public static int ic_checkbox_off_disabled = 2131233016;

    public static int ic_checkbox_on = 2131233017;

    public static int ic_checkbox_on_disabled = 2131233018;

    /**
     * ic_checkmark is 2131233019 and ic_checkmark_thick is 2131233020. ic_tick and ic_sbb_check
     * are other entries.
     */
    public static int ic_checkmark = 2131233019;

    public static int ic_checkmark_thick = 2131233020;

    /**
     * The chevrons down, left and right take 2131233021 to 2131233023. The right variants _medium
     * and _no_padding follow, then _small_left_right at 2131233026.
     */
    public static int ic_chevron_down = 2131233021;

    public static int ic_chevron_left = 2131233022;

    public static int ic_chevron_right = 2131233023;

    public static int ic_chevron_right_medium = 2131233024;

    public static int ic_chevron_right_no_padding = 2131233025;

    public static int ic_chevron_small_left_right = 2131233026;

    public static int ic_child_adult = 2131233027;

    /**
     * ic_circle_ icons run from 2131233028 to 2131233033; _exclamation_inverted directly follows
     * _exclamation.
     */
    public static int ic_circle_cross = 2131233028;

    public static int ic_circle_exclamation = 2131233029;

    public static int ic_circle_exclamation_inverted = 2131233030;

    public static int ic_circle_info = 2131233031;

    public static int ic_circle_plus = 2131233032;

    public static int ic_circle_tick = 2131233033;

    public static int ic_clear_black_24 = 2131233034;

    /**
     * ic_clock is 2131233035 and ic_clock_black_24dp is 2131233036.
     */
    public static int ic_clock = 2131233035;

    public static int ic_clock_black_24dp = 2131233036;

    /**
     * The clock face comes first, then the hands; hours, minutes and seconds are also
     * alphabetical, at 2131233038 to 2131233040.
     */
    public static int ic_clock_face = 2131233037;

    public static int ic_clock_hand_hours = 2131233038;

    public static int ic_clock_hand_minutes = 2131233039;

    public static int ic_clock_hand_seconds = 2131233040;

    /**
     * The cockpit chevrons _small_left and _small_right are 2131233041 and 2131233042, followed by
     * ic_cockpit_live.
     */
    public static int ic_cockpit_chevron_small_left = 2131233041;

    public static int ic_cockpit_chevron_small_right = 2131233042;

    public static int ic_cockpit_live = 2131233043;

    public static int ic_coin_stack = 2131233044;

    /**
     * ic_community is 2131233045 and ic_community_inverted is 2131233046. The _inverted suffix
     * recurs later on several icons, such as paused, qrcode and shop.
     */
    public static int ic_community = 2131233045;

    public static int ic_community_inverted = 2131233046;

    public static int ic_context_menu = 2131233047;

    public static int ic_controls_small = 2131233048;

    public static int ic_copyright = 2131233049;

    public static int ic_cotraveller = 2131233050;

    /**
     * ic_creditcard is 2131233051, its background 2131233052 and the background's _no_dark form
     * 2131233053. _no_dark pairs also run through the ic_payment_ group.
     */
    public static int ic_creditcard = 2131233051;

    public static int ic_creditcard_background = 2131233052;

    public static int ic_creditcard_background_no_dark = 2131233053;

    /**
     * ic_cross_small is 2131233054 and ic_cross_tiny is 2131233055.
     */
    public static int ic_cross_small = 2131233054;

    public static int ic_cross_tiny = 2131233055;

    /**
     * ic_delete is 2131233056 and ic_delete_button is 2131233057.
     */
    public static int ic_delete = 2131233056;

    public static int ic_delete_button = 2131233057;

    public static int ic_departure_tables = 2131233058;

    /**
     * ic_document_image is 2131233059 and ic_document_pdf is 2131233060.
     */
    public static int ic_document_image = 2131233059;

    public static int ic_document_pdf = 2131233060;

    /**
     * ic_dog is 2131233061 and ic_dog_cropped is 2131233062.
     */
    public static int ic_dog = 2131233061;

    public static int ic_dog_cropped = 2131233062;

    public static int ic_drag_handle = 2131233063;

    /**
     * Four easyride switch forms: plain 2131233064, _active 2131233065, _active_inverted
     * 2131233066, _inverted 2131233067. Because 'a' precedes 'i', the plain _inverted form lands
     * last rather than next to the plain base.
     */
    public static int ic_easyride_switch = 2131233064;

    public static int ic_easyride_switch_active = 2131233065;

    public static int ic_easyride_switch_active_inverted = 2131233066;

    public static int ic_easyride_switch_inverted = 2131233067;

    public static int ic_electric = 2131233068;

    public static int ic_empty_row = 2131233069;

    public static int ic_envelope = 2131233070;

    /**
     * ic_exclamation (2131233071) and ic_exclamation_point (2131233072) are separate from
     * ic_circle_exclamation.
     */
    public static int ic_exclamation = 2131233071;

    public static int ic_exclamation_point = 2131233072;

    /**
     * ic_expand_less_22px is 2131233073 and ic_expand_more_22px is 2131233074.
     */
    public static int ic_expand_less_22px = 2131233073;

    public static int ic_expand_more_22px = 2131233074;

    /**
     * ic_favorite_active is 2131233075, then _inactive is 2131233076.
     */
    public static int ic_favorite_active = 2131233075;

    public static int ic_favorite_inactive = 2131233076;

    /**
     * ic_filter is 2131233077; filter_check, without the ic_ prefix, is 2131232938.
     */
    public static int ic_filter = 2131233077;

    /**
     * ic_fingerprint_ entries run from 2131233078 to 2131233083. The two _with_background_ forms
     * end in _darkmode and _lightmode and sort in that order.
     */
    public static int ic_fingerprint_error = 2131233078;

    public static int ic_fingerprint_grey_24dp = 2131233079;

    public static int ic_fingerprint_success = 2131233080;

    public static int ic_fingerprint_white_24dp = 2131233081;

    public static int ic_fingerprint_with_background_darkmode = 2131233082;

    public static int ic_fingerprint_with_background_lightmode = 2131233083;

    /**
     * ic_fp_40px (2131233086) comes after ic_fossil (2131233085) since 'fo' precedes 'fp'.
     */
    public static int ic_fitness = 2131233084;

    public static int ic_fossil = 2131233085;

    public static int ic_fp_40px = 2131233086;

    /**
     * ic_globe is 2131233087 and ic_globe_locomotive is 2131233088.
     */
    public static int ic_globe = 2131233087;

    public static int ic_globe_locomotive = 2131233088;

    public static int ic_gps_disabled = 2131233089;

    /**
     * ic_graphical_reservation_formation_ spans 2131233090 to 2131233187, 98 ids: eight coach
     * kinds of twelve entries each, plus two locomotive entries. Within a kind, the positions
     * front, middle and tail each have default, disabled, pressed and selected in that order. So
     * front_default + 4 is middle_default and front_default + 8 is tail_default: bar front_default
     * is 2131233090, middle_default 2131233094, tail_default 2131233098.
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
     * couchette starts at 2131233102, twelve after the bar kind's first id of 2131233090; its
     * tail_selected is 2131233113.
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
     * first_and_second sorts before first_class, since 'a' precedes 'c' after first_. Its
     * front_default is 2131233114, 24 above bar's.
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
     * first_class front_default is 2131233126 and its tail_selected is 2131233137.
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
     * locomotive has only default and disabled (2131233138 and 2131233139), with no front, middle
     * or tail split. The kinds after it are therefore offset by 14 rather than 12: restaurant
     * front_default is 2131233126 + 14 = 2131233140.
     */
    public static int ic_graphical_reservation_formation_locomotive_default = 2131233138;

    public static int ic_graphical_reservation_formation_locomotive_disabled = 2131233139;

    /**
     * restaurant runs from 2131233140 to 2131233151, so its tail_selected is front_default + 11.
     */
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
     * second_class starts at 2131233152, twelve after restaurant.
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
     * sleeper starts at 2131233164.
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
     * unknown is the last kind, 2131233176 to 2131233187; its tail_selected closes the formation
     * block.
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

    /**
     * ic_hint is 2131233188 and ic_home is 2131233189.
     */
    public static int ic_hint = 2131233188;

    public static int ic_home = 2131233189;

    /**
     * ic_inbound is 2131233190; the paired name ic_outbound is 2131233330, placed by its own first
     * letter.
     */
    public static int ic_inbound = 2131233190;

    public static int ic_indicator_checked = 2131233191;

    public static int ic_info = 2131233192;

    /**
     * ic_information_24_black is 2131233193, then _white is 2131233194. ic_info is 2131233192 and
     * ic_circle_info is 2131233031.
     */
    public static int ic_information_24_black = 2131233193;

    public static int ic_information_24_white = 2131233194;

    public static int ic_international_reservation_coach = 2131233195;

    public static int ic_itinerary = 2131233196;

    public static int ic_itinerary_overview = 2131233197;

    public static int ic_keyboard_black_24dp = 2131233198;

    /**
     * The launcher layers background, foreground and monochrome sit at 2131233199 to 2131233201.
     */
    public static int ic_launcher_background = 2131233199;

    public static int ic_launcher_foreground = 2131233200;

    public static int ic_launcher_monochrome = 2131233201;

    /**
     * ic_leit_poi_ covers 2131233202 to 2131233208, in text order of the words after the prefix,
     * which are kept as written.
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
     * The location icons current, default, insufficient and pin_map take 2131233211 to 2131233214.
     */
    public static int ic_location_current = 2131233211;

    public static int ic_location_default = 2131233212;

    public static int ic_location_insufficient = 2131233213;

    public static int ic_location_pin_map = 2131233214;

    /**
     * ic_logo is 2131233215, ic_logo_splashscreen 2131233216 and ic_logo_with_text 2131233217.
     * sbb_logo_full and swisspass_logo are other entries.
     */
    public static int ic_logo = 2131233215;

    public static int ic_logo_splashscreen = 2131233216;

    public static int ic_logo_with_text = 2131233217;

    public static int ic_logout = 2131233218;

    /**
     * The three ic_m3_chip_ entries take 2131233219 to 2131233221; the ic_mtrl_chip_ entries come
     * later, at 2131233310 to 2131233312.
     */
    public static int ic_m3_chip_check = 2131233219;

    public static int ic_m3_chip_checked_circle = 2131233220;

    public static int ic_m3_chip_close = 2131233221;

    /**
     * The magnifying glass comes in three sizes: plain 2131233222, _small 2131233223, _tiny
     * 2131233224.
     */
    public static int ic_magnifying_glass = 2131233222;

    public static int ic_magnifying_glass_small = 2131233223;

    public static int ic_magnifying_glass_tiny = 2131233224;

    /**
     * ic_map (2131233225) and ic_map_layers (2131233226) come ahead of ic_map_marker_, since 'l'
     * precedes 'm'.
     */
    public static int ic_map = 2131233225;

    public static int ic_map_layers = 2131233226;

    /**
     * ic_map_marker_ spans 2131233227 to 2131233264, 38 ids. Transport markers come in _blue/_red
     * pairs with blue one below red, e.g. bus at 2131233231 and 2131233232. The parking and
     * sharing markers pair a plain form with a _tiny one.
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

    /**
     * ic_map_marker_on_demand (2131233251) has no colour pair.
     */
    public static int ic_map_marker_on_demand = 2131233251;

    public static int ic_map_marker_park_and_rail = 2131233252;

    public static int ic_map_marker_park_rail_tiny = 2131233253;

    public static int ic_map_marker_plane_blue = 2131233254;

    public static int ic_map_marker_plane_red = 2131233255;

    public static int ic_map_marker_ship_blue = 2131233256;

    public static int ic_map_marker_ship_red = 2131233257;

    /**
     * ic_map_marker_small_blue (2131233258) has no _red partner.
     */
    public static int ic_map_marker_small_blue = 2131233258;

    public static int ic_map_marker_taxi_blue = 2131233259;

    public static int ic_map_marker_taxi_red = 2131233260;

    public static int ic_map_marker_train_blue = 2131233261;

    public static int ic_map_marker_train_red = 2131233262;

    public static int ic_map_marker_tram_blue = 2131233263;

    public static int ic_map_marker_tram_red = 2131233264;

    /**
     * ic_map_pin_ spans 2131233265 to 2131233306, 42 ids, in text order of the place word.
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

    /**
     * Some place pins come in _other/_sbb pairs, other first: counter at 2131233277 and
     * 2131233278, vending_machine at 2131233303 and 2131233304. money_exchange instead has a plain
     * form, then _sbb, at 2131233288 and 2131233289.
     */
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

    /**
     * ic_map_search (2131233307) sorts after every ic_map_pin_ entry since 's' follows 'p'.
     */
    public static int ic_map_search = 2131233307;

    /**
     * ic_mtrl_ entries take 2131233308 to 2131233312.
     */
    public static int ic_mtrl_arrow_circle = 2131233308;

    public static int ic_mtrl_checked_circle = 2131233309;

    public static int ic_mtrl_chip_checked_black = 2131233310;

    public static int ic_mtrl_chip_checked_circle = 2131233311;

    public static int ic_mtrl_chip_close_circle = 2131233312;

    /**
     * ic_my_location is 2131233313. The next field, ic_my_ride_bonus_upgrade, is 2131233314; the
     * line comment between them does not change the numbering.
     */
    public static int ic_my_location = 2131233313;

// Public static drawable resource ids, from ic_my_ride_bonus_upgrade through lib_sbb_ev_14.

  public static int ic_my_ride_bonus_upgrade = 2131233314;

  public static int ic_my_ride_city = 2131233315;

  public static int ic_my_ride_coins = 2131233316;

  public static int ic_my_ride_party_popper = 2131233317;

  public static int ic_my_ride_piggy_bank = 2131233318;

  public static int ic_my_ride_settlement = 2131233319;

  /**
   * Each subscription icon is followed by its _background form: basic at 2131233320 and
   * 2131233321, smart at 2131233322 and 2131233323.
   */
  public static int ic_my_ride_subscription_basic = 2131233320;

  public static int ic_my_ride_subscription_basic_background = 2131233321;

  public static int ic_my_ride_subscription_smart = 2131233322;

  public static int ic_my_ride_subscription_smart_background = 2131233323;

  public static int ic_newspaper = 2131233324;

  /**
   * nighttrain couchette, seat and sleep sit at 2131233325 to 2131233327. The
   * ic_accommodation_pref_ icons and the graphical formation sleeper entries are other drawables.
   */
  public static int ic_nighttrain_couchette = 2131233325;

  public static int ic_nighttrain_seat = 2131233326;

  public static int ic_nighttrain_sleep = 2131233327;

  public static int ic_number_of_cars = 2131233328;

  public static int ic_ot = 2131233329;

  public static int ic_outbound = 2131233330;

  public static int ic_paragraph = 2131233331;

  /**
   * ic_park_and_rail is 2131233332 and its _refund_ticket form 2131233333. ic_parking follows at
   * 2131233334, placed after them since '_' sorts before 'i'.
   */
  public static int ic_park_and_rail = 2131233332;

  public static int ic_park_and_rail_refund_ticket = 2131233333;

  public static int ic_parking = 2131233334;

  /**
   * ic_paused is 2131233335 and ic_paused_inverted is 2131233336.
   */
  public static int ic_paused = 2131233335;

  public static int ic_paused_inverted = 2131233336;

  /**
   * ic_payment_ spans 2131233337 to 2131233365, 29 ids. Most methods appear as a base, then a
   * _no_dark form one id higher, e.g. amex at 2131233337 and 2131233338, so base + 1 finds the
   * partner when nothing sorts between them.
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
   * mastercard has a third entry, _small, at 2131233351 after its _no_dark form, so postfinance
   * starts at 2131233352 rather than at the next even step of the pairs.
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
   * ic_payment_unknown is 2131233360 and its _no_dark form 2131233361. dtpl_unknown_card and
   * no_payment_method are separate ids.
   */
  public static int ic_payment_unknown = 2131233360;

  public static int ic_payment_unknown_no_dark = 2131233361;

  public static int ic_payment_visa = 2131233362;

  public static int ic_payment_visa_no_dark = 2131233363;

  /**
   * ic_payment_voucher (2131233364) and its _no_dark form (2131233365) close the group; no_voucher
   * is 2131235305.
   */
  public static int ic_payment_voucher = 2131233364;

  public static int ic_payment_voucher_no_dark = 2131233365;

  public static int ic_pen = 2131233366;

  public static int ic_phone_circle = 2131233367;

  public static int ic_piggy_bank = 2131233368;

  public static int ic_pizza_slice = 2131233369;

  public static int ic_plus = 2131233370;

  public static int ic_power_plug = 2131233371;

  /**
   * ic_price_indicator is 2131233372 and ic_price_reduction_indicator is 2131233373.
   */
  public static int ic_price_indicator = 2131233372;

  public static int ic_price_reduction_indicator = 2131233373;

  /**
   * ic_profil is 2131233374 and ic_profil_inverted is 2131233375. ic_user_profile and
   * ic_train_profile are other icons.
   */
  public static int ic_profil = 2131233374;

  public static int ic_profil_inverted = 2131233375;

  public static int ic_punctuality = 2131233376;

  /**
   * The QR code icons are plain 2131233377, _disabled 2131233378, _inverted 2131233379, _multiple
   * 2131233380 and _multiple_disabled 2131233381.
   */
  public static int ic_qrcode = 2131233377;

  public static int ic_qrcode_disabled = 2131233378;

  public static int ic_qrcode_inverted = 2131233379;

  public static int ic_qrcode_multiple = 2131233380;

  public static int ic_qrcode_multiple_disabled = 2131233381;

  public static int ic_question_mark = 2131233382;

  public static int ic_refresh = 2131233383;

  /**
   * ic_reservation_bike is 2131233384 and ic_reservation_seat_window is 2131233385;
   * lib_sbb_sa_seat_window is a separate id, 2131234773.
   */
  public static int ic_reservation_bike = 2131233384;

  public static int ic_reservation_seat_window = 2131233385;

  /**
   * Text order puts end before start: ic_route_circle_end_small is 2131233386 and
   * ic_route_circle_start_small is 2131233387.
   */
  public static int ic_route_circle_end_small = 2131233386;

  public static int ic_route_circle_start_small = 2131233387;

  public static int ic_route_location = 2131233388;

  /**
   * ic_sbb_ icons take 2131233389 to 2131233393; _oneway precedes _roundtrip.
   */
  public static int ic_sbb_alternative_with_border = 2131233389;

  public static int ic_sbb_check = 2131233390;

  public static int ic_sbb_logo_notification = 2131233391;

  public static int ic_sbb_oneway = 2131233392;

  public static int ic_sbb_roundtrip = 2131233393;

  public static int ic_search_black_24 = 2131233394;

  public static int ic_seat_reservation = 2131233395;

  /**
   * ic_settings is 2131233396 and ic_settings_inverted is 2131233397.
   */
  public static int ic_settings = 2131233396;

  public static int ic_settings_inverted = 2131233397;

  /**
   * ic_share is 2131233398, ic_shop 2131233399 and ic_shop_inverted 2131233400; ic_shopping_bag
   * and ic_shopping_cart follow.
   */
  public static int ic_share = 2131233398;

  public static int ic_shop = 2131233399;

  public static int ic_shop_inverted = 2131233400;

  public static int ic_shopping_bag = 2131233401;

  public static int ic_shopping_cart = 2131233402;

  /**
   * Four ic_shortcut_ icons, easyride, plan, tickets_and_travelcards and trips, take 2131233403 to
   * 2131233406.
   */
  public static int ic_shortcut_easyride = 2131233403;

  public static int ic_shortcut_plan = 2131233404;

  public static int ic_shortcut_tickets_and_travelcards = 2131233405;

  public static int ic_shortcut_trips = 2131233406;

  /**
   * ic_smartphone is 2131233407 and ic_smartphone_warning is 2131233408.
   */
  public static int ic_smartphone = 2131233407;

  public static int ic_smartphone_warning = 2131233408;

  /**
   * ic_star is 2131233409, ic_star_empty 2131233410 and ic_star_filled 2131233411.
   */
  public static int ic_star = 2131233409;

  public static int ic_star_empty = 2131233410;

  public static int ic_star_filled = 2131233411;

  public static int ic_station = 2131233412;

  public static int ic_swisspass = 2131233413;

  /**
   * ic_tick is 2131233414 and ic_tick_circle_filled is 2131233415.
   */
  public static int ic_tick = 2131233414;

  public static int ic_tick_circle_filled = 2131233415;

  /**
   * ic_ticket_percent and ic_ticket_star are 2131233416 and 2131233417. ic_tickets_class follows
   * at 2131233418, since '_' sorts before 's'.
   */
  public static int ic_ticket_percent = 2131233416;

  public static int ic_ticket_star = 2131233417;

  public static int ic_tickets_class = 2131233418;

  /**
   * ic_timetable (2131233419) and ic_timetable_inverted (2131233422) are three apart because _add
   * and _edit sort between them, so base + 1 is not the inverted form here.
   */
  public static int ic_timetable = 2131233419;

  public static int ic_timetable_add = 2131233420;

  public static int ic_timetable_edit = 2131233421;

  public static int ic_timetable_inverted = 2131233422;

  public static int ic_timetable_refresh = 2131233423;

  public static int ic_top_destinations = 2131233424;

  /**
   * ic_train_profile is 2131233425 and its _inverted form is 2131233426.
   */
  public static int ic_train_profile = 2131233425;

  public static int ic_train_profile_inverted = 2131233426;

  /**
   * The three trainformation icons closed_wagon, locomotive and wagon take 2131233427 to
   * 2131233429. The lib_sbb_vnext_ entries near the end are separate.
   */
  public static int ic_trainformation_closed_wagon = 2131233427;

  public static int ic_trainformation_locomotive = 2131233428;

  public static int ic_trainformation_wagon = 2131233429;

  /**
   * ic_up_down_counter_minus is 2131233430, then _plus is 2131233431.
   */
  public static int ic_up_down_counter_minus = 2131233430;

  public static int ic_up_down_counter_plus = 2131233431;

  public static int ic_upsell_first_class = 2131233432;

  /**
   * The user icons plain, _cropped, _friends, _group, _plus and _profile take 2131233433 to
   * 2131233438.
   */
  public static int ic_user = 2131233433;

  public static int ic_user_cropped = 2131233434;

  public static int ic_user_friends = 2131233435;

  public static int ic_user_group = 2131233436;

  public static int ic_user_plus = 2131233437;

  public static int ic_user_profile = 2131233438;

  public static int ic_via = 2131233439;

  /**
   * ic_walk_fast is 2131233440 and ic_walk_slow is 2131233441.
   */
  public static int ic_walk_fast = 2131233440;

  public static int ic_walk_slow = 2131233441;

  public static int ic_wallet = 2131233442;

  public static int ic_warning = 2131233443;

  public static int ic_world = 2131233444;

  public static int ic_x_sign = 2131233445;

  /**
   * icon_background (2131233446) follows ic_x_sign (2131233445) because '_' sorts before 'o'.
   */
  public static int icon_background = 2131233446;

  /**
   * illu_ illustrations span 2131233447 to 2131233462, 16 ids.
   */
  public static int illu_commute_none = 2131233447;

  public static int illu_commute_onboarding = 2131233448;

  /**
   * illu_commute_onboarding (2131233448) precedes its _explanation and _notifications forms.
   */
  public static int illu_commute_onboarding_explanation = 2131233449;

  public static int illu_commute_onboarding_notifications = 2131233450;

  /**
   * Five illu_easy_ride_ entries take 2131233451 to 2131233455: checked_in before checked_out,
   * then onboarding and its _toggle and _trip forms.
   */
  public static int illu_easy_ride_checked_in = 2131233451;

  public static int illu_easy_ride_checked_out = 2131233452;

  public static int illu_easy_ride_onboarding = 2131233453;

  public static int illu_easy_ride_onboarding_toggle = 2131233454;

  public static int illu_easy_ride_onboarding_trip = 2131233455;

  public static int illu_error = 2131233456;

  /**
   * illu_hint_man is 2131233457 and illu_hint_woman is 2131233458.
   */
  public static int illu_hint_man = 2131233457;

  public static int illu_hint_woman = 2131233458;

  public static int illu_new_journey_companion_onboarding = 2131233459;

  public static int illu_tf2_onboarding = 2131233460;

  public static int illu_trip_companion_none = 2131233461;

  public static int illu_welcome_new_installation = 2131233462;

  /**
   * img_my_ride_ images take 2131233463 to 2131233466; marketing banner shape _bottom precedes
   * _top.
   */
  public static int img_my_ride_card_piggy_bank = 2131233463;

  public static int img_my_ride_card_shine = 2131233464;

  public static int img_my_ride_marketing_banner_shape_bottom = 2131233465;

  public static int img_my_ride_marketing_banner_shape_top = 2131233466;

  public static int inspiration_teaser = 2131233467;

  /**
   * ipv_ animations take 2131233468 to 2131233470; the word after ipv_ is kept as written.
   */
  public static int ipv_kauf_animation = 2131233468;

  public static int ipv_reservations_animation = 2131233469;

  public static int ipv_route_offer_animation = 2131233470;

  /**
   * lib_sbb_ entries run from 2131233471 to 2131235216, 1746 ids, the largest prefix group here.
   * lib_sbb_add_stop and its _disabled form come first.
   */
  public static int lib_sbb_add_stop = 2131233471;

  public static int lib_sbb_add_stop_disabled = 2131233472;

  /**
   * Many lib_sbb_ pictograms come as triplets on consecutive ids: base, _transparent,
   * _transparent_only_light, with the left set before the right. aeroplane_left takes 2131233473
   * to 2131233475 and aeroplane_right 2131233476 to 2131233478, so right base = left base + 3 when
   * nothing sorts between them.
   */
  public static int lib_sbb_aeroplane_left = 2131233473;

  public static int lib_sbb_aeroplane_left_transparent = 2131233474;

  public static int lib_sbb_aeroplane_left_transparent_only_light = 2131233475;

  public static int lib_sbb_aeroplane_right = 2131233476;

  public static int lib_sbb_aeroplane_right_transparent = 2131233477;

  public static int lib_sbb_aeroplane_right_transparent_only_light = 2131233478;

  /**
   * The lib_sbb_alarm triplet, 2131233479 to 2131233481, has no left/right sides.
   */
  public static int lib_sbb_alarm = 2131233479;

  public static int lib_sbb_alarm_transparent = 2131233480;

  public static int lib_sbb_alarm_transparent_only_light = 2131233481;

  public static int lib_sbb_all_gender_toilet = 2131233482;

  public static int lib_sbb_all_gender_toilet_transparent = 2131233483;

  public static int lib_sbb_all_gender_toilet_transparent_only_light = 2131233484;

  /**
   * Some status icons pair a base with a _disabled form one id higher: lib_sbb_alternative is
   * 2131233485 and its _disabled form 2131233486. cancellation, delay, platform_change,
   * replacementbus and reroute follow the same pairing.
   */
  public static int lib_sbb_alternative = 2131233485;

  public static int lib_sbb_alternative_disabled = 2131233486;

  /**
   * The recycling triplets are spread out by their first word: aluminium_recycling 2131233487,
   * glass_recycling 2131233767, paper_recycling 2131234081, pet_bottle_recycling 2131234092.
   */
  public static int lib_sbb_aluminium_recycling = 2131233487;

  public static int lib_sbb_aluminium_recycling_transparent = 2131233488;

  public static int lib_sbb_aluminium_recycling_transparent_only_light = 2131233489;

  /**
   * The _small icons stand alone with no _transparent forms, e.g. lib_sbb_atm_small at 2131233490.
   */
  public static int lib_sbb_atm_small = 2131233490;

  /**
   * attention has four entries: base 2131233491, _disabled 2131233492, _hint 2131233493,
   * _hint_disabled 2131233494. construction, disruption and info use the same four-step layout.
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
   * bike_hire_ splits by side, then by the two-letter suffixes de, fr and it, each with the
   * triplet layout: 18 ids from 2131233499 to 2131233516. left_fr starts at left_de + 3, and
   * right_de at left_de + 9, which is 2131233508.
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

  /**
   * bike_left (2131233517) and bike_right (2131233522) are five apart, not three, because
   * bike_microscooter_small and bike_profile_sign_parking_small sort between 'l' and 'r'.
   */
  public static int lib_sbb_bike_left = 2131233517;

  public static int lib_sbb_bike_left_transparent = 2131233518;

  public static int lib_sbb_bike_left_transparent_only_light = 2131233519;

  public static int lib_sbb_bike_microscooter_small = 2131233520;

  public static int lib_sbb_bike_profile_sign_parking_small = 2131233521;

  public static int lib_sbb_bike_right = 2131233522;

  public static int lib_sbb_bike_right_transparent = 2131233523;

  public static int lib_sbb_bike_right_transparent_only_light = 2131233524;

  /**
   * The bus_left and bus_right triplets are adjacent (2131233525 and 2131233528); bus_small and
   * bus_train_small follow at 2131233531 and 2131233532.
   */
  public static int lib_sbb_bus_left = 2131233525;

  public static int lib_sbb_bus_left_transparent = 2131233526;

  public static int lib_sbb_bus_left_transparent_only_light = 2131233527;

  public static int lib_sbb_bus_right = 2131233528;

  public static int lib_sbb_bus_right_transparent = 2131233529;

  public static int lib_sbb_bus_right_transparent_only_light = 2131233530;

  public static int lib_sbb_bus_small = 2131233531;

  public static int lib_sbb_bus_train_small = 2131233532;

  /**
   * The cableway left and right triplets take 2131233533 to 2131233538.
   */
  public static int lib_sbb_cableway_left = 2131233533;

  public static int lib_sbb_cableway_left_transparent = 2131233534;

  public static int lib_sbb_cableway_left_transparent_only_light = 2131233535;

  public static int lib_sbb_cableway_right = 2131233536;

  public static int lib_sbb_cableway_right_transparent = 2131233537;

  public static int lib_sbb_cableway_right_transparent_only_light = 2131233538;

  public static int lib_sbb_camera_small = 2131233539;

  public static int lib_sbb_cancellation = 2131233540;

  public static int lib_sbb_cancellation_disabled = 2131233541;

  /**
   * The car_ferry triplets take 2131233542 to 2131233547; car_ferry sorts before car_hire,
   * car_left and the rest by the letter after car_.
   */
  public static int lib_sbb_car_ferry_left = 2131233542;

  public static int lib_sbb_car_ferry_left_transparent = 2131233543;

  public static int lib_sbb_car_ferry_left_transparent_only_light = 2131233544;

  public static int lib_sbb_car_ferry_right = 2131233545;

  public static int lib_sbb_car_ferry_right_transparent = 2131233546;

  public static int lib_sbb_car_ferry_right_transparent_only_light = 2131233547;

  /**
   * car_hire_ has the same 18-entry layout as bike_hire_: 2131233548 to 2131233565, with right_de
   * at 2131233557, nine above left_de.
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

  /**
   * car_left (2131233566) and car_right (2131233571) are five apart, since
   * car_profile_sign_parking_small and car_profile_small sort between them.
   */
  public static int lib_sbb_car_left = 2131233566;

  public static int lib_sbb_car_left_transparent = 2131233567;

  public static int lib_sbb_car_left_transparent_only_light = 2131233568;

  public static int lib_sbb_car_profile_sign_parking_small = 2131233569;

  public static int lib_sbb_car_profile_small = 2131233570;

  public static int lib_sbb_car_right = 2131233571;

  public static int lib_sbb_car_right_transparent = 2131233572;

  public static int lib_sbb_car_right_transparent_only_light = 2131233573;

  /**
   * The car_sharing and car_train triplets, left before right, take 2131233574 to 2131233585.
   */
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

  /**
   * The chair_lift triplets take 2131233586 to 2131233591.
   */
  public static int lib_sbb_chair_lift_left = 2131233586;

  public static int lib_sbb_chair_lift_left_transparent = 2131233587;

  public static int lib_sbb_chair_lift_left_transparent_only_light = 2131233588;

  public static int lib_sbb_chair_lift_right = 2131233589;

  public static int lib_sbb_chair_lift_right_transparent = 2131233590;

  public static int lib_sbb_chair_lift_right_transparent_only_light = 2131233591;

  /**
   * The changing_table triplet takes 2131233592 to 2131233594.
   */
  public static int lib_sbb_changing_table = 2131233592;

  public static int lib_sbb_changing_table_transparent = 2131233593;

  public static int lib_sbb_changing_table_transparent_only_light = 2131233594;

  public static int lib_sbb_circle_information_small = 2131233595;

  public static int lib_sbb_circle_plus_small = 2131233596;

  public static int lib_sbb_clapperboard_small = 2131233597;

  /**
   * The cleaning_room triplet takes 2131233598 to 2131233600.
   */
  public static int lib_sbb_cleaning_room = 2131233598;

  public static int lib_sbb_cleaning_room_transparent = 2131233599;

  public static int lib_sbb_cleaning_room_transparent_only_light = 2131233600;

  public static int lib_sbb_cnl = 2131233601;

  /**
   * The cog_railway triplets start at 2131233602 for left and 2131233605 for right.
   */
  public static int lib_sbb_cog_railway_left = 2131233602;

  public static int lib_sbb_cog_railway_left_transparent = 2131233603;

  public static int lib_sbb_cog_railway_left_transparent_only_light = 2131233604;

  public static int lib_sbb_cog_railway_right = 2131233605;

  public static int lib_sbb_cog_railway_right_transparent = 2131233606;

  public static int lib_sbb_cog_railway_right_transparent_only_light = 2131233607;

  public static int lib_sbb_coins_small = 2131233608;

  /**
   * construction's base, _disabled, _hint and _hint_disabled take 2131233609 to 2131233612.
   */
  public static int lib_sbb_construction = 2131233609;

  public static int lib_sbb_construction_disabled = 2131233610;

  public static int lib_sbb_construction_hint = 2131233611;

  public static int lib_sbb_construction_hint_disabled = 2131233612;

  /**
   * cup_hot_small is 2131233613 and cutlery_small is 2131233614.
   */
  public static int lib_sbb_cup_hot_small = 2131233613;

  public static int lib_sbb_cutlery_small = 2131233614;

  public static int lib_sbb_delay = 2131233615;

  public static int lib_sbb_delay_disabled = 2131233616;

  /**
   * Two disposal triplets: sanitary_products at 2131233617 and syringes at 2131233620.
   */
  public static int lib_sbb_disposal_of_sanitary_products = 2131233617;

  public static int lib_sbb_disposal_of_sanitary_products_transparent = 2131233618;

  public static int lib_sbb_disposal_of_sanitary_products_transparent_only_light = 2131233619;

  public static int lib_sbb_disposal_of_syringes = 2131233620;

  public static int lib_sbb_disposal_of_syringes_transparent = 2131233621;

  public static int lib_sbb_disposal_of_syringes_transparent_only_light = 2131233622;

  /**
   * The disruption four-step set takes 2131233623 to 2131233626.
   */
  public static int lib_sbb_disruption = 2131233623;

  public static int lib_sbb_disruption_disabled = 2131233624;

  public static int lib_sbb_disruption_hint = 2131233625;

  public static int lib_sbb_disruption_hint_disabled = 2131233626;

  /**
   * doorway's own _transparent forms are not next to it: lib_sbb_doorway is 2131233627 and
   * lib_sbb_doorway_transparent 2131233631, because the double_doors triplet sorts between them
   * ('d' before 't').
   */
  public static int lib_sbb_doorway = 2131233627;

  public static int lib_sbb_doorway_double_doors = 2131233628;

  public static int lib_sbb_doorway_double_doors_transparent = 2131233629;

  public static int lib_sbb_doorway_double_doors_transparent_only_light = 2131233630;

  public static int lib_sbb_doorway_transparent = 2131233631;

  public static int lib_sbb_doorway_transparent_only_light = 2131233632;

  /**
   * The drinking_water triplet takes 2131233633 to 2131233635; not_drinking_water sorts under n,
   * at 2131234076.
   */
  public static int lib_sbb_drinking_water = 2131233633;

  public static int lib_sbb_drinking_water_transparent = 2131233634;

  public static int lib_sbb_drinking_water_transparent_only_light = 2131233635;

  public static int lib_sbb_ec = 2131233636;

  public static int lib_sbb_elephant_small = 2131233637;

  public static int lib_sbb_en = 2131233638;

  public static int lib_sbb_envelope_small = 2131233639;

  /**
   * escalator_ has four directions, down_left, down_right, up_left and up_right, each a triplet:
   * 12 ids, 2131233640 to 2131233651, so up_left = down_left + 6.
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
   * lib_sbb_ev (2131233653) heads a set of 100 ids ending at lib_sbb_ev_99 (2131233752). Numbers
   * in names sort as text, so ev_1 (2131233654) is followed by ev_10 (2131233655), not by ev_2;
   * the id of ev_n is not ev + n.
   */
  public static int lib_sbb_ev = 2131233653;

  public static int lib_sbb_ev_1 = 2131233654;

  public static int lib_sbb_ev_10 = 2131233655;

  public static int lib_sbb_ev_11 = 2131233656;

  public static int lib_sbb_ev_12 = 2131233657;

  public static int lib_sbb_ev_13 = 2131233658;

  /**
   * ev_14 is 2131233659; the numbering goes on with ev_15 at 2131233660 after the line comment.
   */
  public static int lib_sbb_ev_14 = 2131233659;

// Integer resource identifiers for drawable assets.

    public static int lib_sbb_ev_15 = 2131233660;
    public static int lib_sbb_ev_16 = 2131233661;
    public static int lib_sbb_ev_17 = 2131233662;
    public static int lib_sbb_ev_18 = 2131233663;
    public static int lib_sbb_ev_19 = 2131233664;
    /**
     * ev_2 is 2131233665, eleven above ev_1, because ev_10 to ev_19 sort between them.
     */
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
    /**
     * ev_3 is 2131233676. Each single-digit entry from 2 to 9 is followed by its ten two-digit
     * forms, so consecutive single digits are eleven apart.
     */
    public static int lib_sbb_ev_3 = 2131233676;
    public static int lib_sbb_ev_30 = 2131233677;
    public static int lib_sbb_ev_31 = 2131233678;
    public static int lib_sbb_ev_32 = 2131233679;
    public static int lib_sbb_ev_33 = 2131233680;
    public static int lib_sbb_ev_34 = 2131233681;
    public static int lib_sbb_ev_35 = 2131233682;
    public static int lib_sbb_ev_36 = 2131233683;
    public static int lib_sbb_ev_37 = 2131233684;
    public static int lib_sbb_ev_38 = 2131233685;
    public static int lib_sbb_ev_39 = 2131233686;
    public static int lib_sbb_ev_4 = 2131233687;
    public static int lib_sbb_ev_40 = 2131233688;
    public static int lib_sbb_ev_41 = 2131233689;
    public static int lib_sbb_ev_42 = 2131233690;
    public static int lib_sbb_ev_43 = 2131233691;
    public static int lib_sbb_ev_44 = 2131233692;
    public static int lib_sbb_ev_45 = 2131233693;
    public static int lib_sbb_ev_46 = 2131233694;
    public static int lib_sbb_ev_47 = 2131233695;
    public static int lib_sbb_ev_48 = 2131233696;
    public static int lib_sbb_ev_49 = 2131233697;
    public static int lib_sbb_ev_5 = 2131233698;
    public static int lib_sbb_ev_50 = 2131233699;
    public static int lib_sbb_ev_51 = 2131233700;
    public static int lib_sbb_ev_52 = 2131233701;
    public static int lib_sbb_ev_53 = 2131233702;
    public static int lib_sbb_ev_54 = 2131233703;
    public static int lib_sbb_ev_55 = 2131233704;
    public static int lib_sbb_ev_56 = 2131233705;
    public static int lib_sbb_ev_57 = 2131233706;
    public static int lib_sbb_ev_58 = 2131233707;
    public static int lib_sbb_ev_59 = 2131233708;
    public static int lib_sbb_ev_6 = 2131233709;
    public static int lib_sbb_ev_60 = 2131233710;
    public static int lib_sbb_ev_61 = 2131233711;
    public static int lib_sbb_ev_62 = 2131233712;
    public static int lib_sbb_ev_63 = 2131233713;
    public static int lib_sbb_ev_64 = 2131233714;
    public static int lib_sbb_ev_65 = 2131233715;
    public static int lib_sbb_ev_66 = 2131233716;
    public static int lib_sbb_ev_67 = 2131233717;
    public static int lib_sbb_ev_68 = 2131233718;
    public static int lib_sbb_ev_69 = 2131233719;
    public static int lib_sbb_ev_7 = 2131233720;
    public static int lib_sbb_ev_70 = 2131233721;
    public static int lib_sbb_ev_71 = 2131233722;
    public static int lib_sbb_ev_72 = 2131233723;
    public static int lib_sbb_ev_73 = 2131233724;
    public static int lib_sbb_ev_74 = 2131233725;
    public static int lib_sbb_ev_75 = 2131233726;
    public static int lib_sbb_ev_76 = 2131233727;
    public static int lib_sbb_ev_77 = 2131233728;
    public static int lib_sbb_ev_78 = 2131233729;
    public static int lib_sbb_ev_79 = 2131233730;
    public static int lib_sbb_ev_8 = 2131233731;
    public static int lib_sbb_ev_80 = 2131233732;
    public static int lib_sbb_ev_81 = 2131233733;
    public static int lib_sbb_ev_82 = 2131233734;
    public static int lib_sbb_ev_83 = 2131233735;
    public static int lib_sbb_ev_84 = 2131233736;
    public static int lib_sbb_ev_85 = 2131233737;
    public static int lib_sbb_ev_86 = 2131233738;
    public static int lib_sbb_ev_87 = 2131233739;
    public static int lib_sbb_ev_88 = 2131233740;
    public static int lib_sbb_ev_89 = 2131233741;
    /**
     * ev_9 is 2131233742 and is followed by ev_90 through ev_99.
     */
    public static int lib_sbb_ev_9 = 2131233742;
    public static int lib_sbb_ev_90 = 2131233743;
    public static int lib_sbb_ev_91 = 2131233744;
    public static int lib_sbb_ev_92 = 2131233745;
    public static int lib_sbb_ev_93 = 2131233746;
    public static int lib_sbb_ev_94 = 2131233747;
    public static int lib_sbb_ev_95 = 2131233748;
    public static int lib_sbb_ev_96 = 2131233749;
    public static int lib_sbb_ev_97 = 2131233750;
    public static int lib_sbb_ev_98 = 2131233751;
    /**
     * ev_99, at 2131233752, closes the ev set.
     */
    public static int lib_sbb_ev_99 = 2131233752;
    /**
     * lib_sbb_ext, fb and fr take 2131233753 to 2131233755; these short names are used as written.
     */
    public static int lib_sbb_ext = 2131233753;
    public static int lib_sbb_fb = 2131233754;
    public static int lib_sbb_fr = 2131233755;
    /**
     * The funicular_railway triplets start at 2131233756 for left and 2131233759 for right.
     */
    public static int lib_sbb_funicular_railway_left = 2131233756;
    public static int lib_sbb_funicular_railway_left_transparent = 2131233757;
    public static int lib_sbb_funicular_railway_left_transparent_only_light = 2131233758;
    public static int lib_sbb_funicular_railway_right = 2131233759;
    public static int lib_sbb_funicular_railway_right_transparent = 2131233760;
    public static int lib_sbb_funicular_railway_right_transparent_only_light = 2131233761;
    /**
     * The gents_toilets triplet takes 2131233762 to 2131233764; ladies_toilets and
     * all_gender_toilet are placed elsewhere by their first letter.
     */
    public static int lib_sbb_gents_toilets = 2131233762;
    public static int lib_sbb_gents_toilets_transparent = 2131233763;
    public static int lib_sbb_gents_toilets_transparent_only_light = 2131233764;
    public static int lib_sbb_gex = 2131233765;
    /**
     * glass_cocktail_small (2131233766) precedes the glass_recycling triplet at 2131233767 to
     * 2131233769.
     */
    public static int lib_sbb_glass_cocktail_small = 2131233766;
    public static int lib_sbb_glass_recycling = 2131233767;
    public static int lib_sbb_glass_recycling_transparent = 2131233768;
    public static int lib_sbb_glass_recycling_transparent_only_light = 2131233769;
    /**
     * The gondola_lift triplets take 2131233770 to 2131233775.
     */
    public static int lib_sbb_gondola_lift_left = 2131233770;
    public static int lib_sbb_gondola_lift_left_transparent = 2131233771;
    public static int lib_sbb_gondola_lift_left_transparent_only_light = 2131233772;
    public static int lib_sbb_gondola_lift_right = 2131233773;
    public static int lib_sbb_gondola_lift_right_transparent = 2131233774;
    public static int lib_sbb_gondola_lift_right_transparent_only_light = 2131233775;
    /**
     * The hand_ entries are the dryer and sanitizer triplets, then hand_sbb_small at 2131233782,
     * then the hand_towels triplet at 2131233783 to 2131233785.
     */
    public static int lib_sbb_hand_dryer = 2131233776;
    public static int lib_sbb_hand_dryer_transparent = 2131233777;
    public static int lib_sbb_hand_dryer_transparent_only_light = 2131233778;
    public static int lib_sbb_hand_sanitizer = 2131233779;
    public static int lib_sbb_hand_sanitizer_transparent = 2131233780;
    public static int lib_sbb_hand_sanitizer_transparent_only_light = 2131233781;
    public static int lib_sbb_hand_sbb_small = 2131233782;
    public static int lib_sbb_hand_towels = 2131233783;
    public static int lib_sbb_hand_towels_transparent = 2131233784;
    public static int lib_sbb_hand_towels_transparent_only_light = 2131233785;
    /**
     * lib_sbb_ic (2131233786) starts another 100-id set, ending at lib_sbb_ic_99 (2131233885) and
     * laid out like the ev set: ic_n for a single digit n above 1 sits at ic + 1 + 11 × (n − 1).
     */
    public static int lib_sbb_ic = 2131233786;
    public static int lib_sbb_ic_1 = 2131233787;
    public static int lib_sbb_ic_10 = 2131233788;
    public static int lib_sbb_ic_11 = 2131233789;
    public static int lib_sbb_ic_12 = 2131233790;
    public static int lib_sbb_ic_13 = 2131233791;
    public static int lib_sbb_ic_14 = 2131233792;
    public static int lib_sbb_ic_15 = 2131233793;
    public static int lib_sbb_ic_16 = 2131233794;
    public static int lib_sbb_ic_17 = 2131233795;
    public static int lib_sbb_ic_18 = 2131233796;
    public static int lib_sbb_ic_19 = 2131233797;
    /**
     * ic_2 is 2131233798 = 2131233786 + 1 + 11, as the layout predicts.
     */
    public static int lib_sbb_ic_2 = 2131233798;
    public static int lib_sbb_ic_20 = 2131233799;
    public static int lib_sbb_ic_21 = 2131233800;
    public static int lib_sbb_ic_22 = 2131233801;
    public static int lib_sbb_ic_23 = 2131233802;
    public static int lib_sbb_ic_24 = 2131233803;
    public static int lib_sbb_ic_25 = 2131233804;
    public static int lib_sbb_ic_26 = 2131233805;
    public static int lib_sbb_ic_27 = 2131233806;
    public static int lib_sbb_ic_28 = 2131233807;
    public static int lib_sbb_ic_29 = 2131233808;
    public static int lib_sbb_ic_3 = 2131233809;
    public static int lib_sbb_ic_30 = 2131233810;
    public static int lib_sbb_ic_31 = 2131233811;
    public static int lib_sbb_ic_32 = 2131233812;
    public static int lib_sbb_ic_33 = 2131233813;
    public static int lib_sbb_ic_34 = 2131233814;
    public static int lib_sbb_ic_35 = 2131233815;
    public static int lib_sbb_ic_36 = 2131233816;
    public static int lib_sbb_ic_37 = 2131233817;
    public static int lib_sbb_ic_38 = 2131233818;
    public static int lib_sbb_ic_39 = 2131233819;
    public static int lib_sbb_ic_4 = 2131233820;
    public static int lib_sbb_ic_40 = 2131233821;
    public static int lib_sbb_ic_41 = 2131233822;
    public static int lib_sbb_ic_42 = 2131233823;
    public static int lib_sbb_ic_43 = 2131233824;
    public static int lib_sbb_ic_44 = 2131233825;
    public static int lib_sbb_ic_45 = 2131233826;
    public static int lib_sbb_ic_46 = 2131233827;
    public static int lib_sbb_ic_47 = 2131233828;
    public static int lib_sbb_ic_48 = 2131233829;
    public static int lib_sbb_ic_49 = 2131233830;
    public static int lib_sbb_ic_5 = 2131233831;
    public static int lib_sbb_ic_50 = 2131233832;
    public static int lib_sbb_ic_51 = 2131233833;
    public static int lib_sbb_ic_52 = 2131233834;
    public static int lib_sbb_ic_53 = 2131233835;
    public static int lib_sbb_ic_54 = 2131233836;
    public static int lib_sbb_ic_55 = 2131233837;
    public static int lib_sbb_ic_56 = 2131233838;
    public static int lib_sbb_ic_57 = 2131233839;
    public static int lib_sbb_ic_58 = 2131233840;
    public static int lib_sbb_ic_59 = 2131233841;
    public static int lib_sbb_ic_6 = 2131233842;
    public static int lib_sbb_ic_60 = 2131233843;
    public static int lib_sbb_ic_61 = 2131233844;
    public static int lib_sbb_ic_62 = 2131233845;
    public static int lib_sbb_ic_63 = 2131233846;
    public static int lib_sbb_ic_64 = 2131233847;
    public static int lib_sbb_ic_65 = 2131233848;
    public static int lib_sbb_ic_66 = 2131233849;
    public static int lib_sbb_ic_67 = 2131233850;
    public static int lib_sbb_ic_68 = 2131233851;
    public static int lib_sbb_ic_69 = 2131233852;
    public static int lib_sbb_ic_7 = 2131233853;
    public static int lib_sbb_ic_70 = 2131233854;
    public static int lib_sbb_ic_71 = 2131233855;
    public static int lib_sbb_ic_72 = 2131233856;
    public static int lib_sbb_ic_73 = 2131233857;
    public static int lib_sbb_ic_74 = 2131233858;
    public static int lib_sbb_ic_75 = 2131233859;
    public static int lib_sbb_ic_76 = 2131233860;
    public static int lib_sbb_ic_77 = 2131233861;
    public static int lib_sbb_ic_78 = 2131233862;
    public static int lib_sbb_ic_79 = 2131233863;
    public static int lib_sbb_ic_8 = 2131233864;
    public static int lib_sbb_ic_80 = 2131233865;
    public static int lib_sbb_ic_81 = 2131233866;
    public static int lib_sbb_ic_82 = 2131233867;
    public static int lib_sbb_ic_83 = 2131233868;
    public static int lib_sbb_ic_84 = 2131233869;
    public static int lib_sbb_ic_85 = 2131233870;
    public static int lib_sbb_ic_86 = 2131233871;
    public static int lib_sbb_ic_87 = 2131233872;
    public static int lib_sbb_ic_88 = 2131233873;
    public static int lib_sbb_ic_89 = 2131233874;
    public static int lib_sbb_ic_9 = 2131233875;
    public static int lib_sbb_ic_90 = 2131233876;
    public static int lib_sbb_ic_91 = 2131233877;
    public static int lib_sbb_ic_92 = 2131233878;
    public static int lib_sbb_ic_93 = 2131233879;
    public static int lib_sbb_ic_94 = 2131233880;
    public static int lib_sbb_ic_95 = 2131233881;
    public static int lib_sbb_ic_96 = 2131233882;
    public static int lib_sbb_ic_97 = 2131233883;
    public static int lib_sbb_ic_98 = 2131233884;
    public static int lib_sbb_ic_99 = 2131233885;
    /**
     * lib_sbb_ice (2131233886) and lib_sbb_icn (2131233887) sort after ic_99 because 'e' and 'n'
     * follow every digit, and 'ic_' sorts before 'ice' since '_' precedes 'e'.
     */
    public static int lib_sbb_ice = 2131233886;
    public static int lib_sbb_icn = 2131233887;
    /**
     * The info four-step set takes 2131233888 to 2131233891.
     */
    public static int lib_sbb_info = 2131233888;
    public static int lib_sbb_info_disabled = 2131233889;
    public static int lib_sbb_info_hint = 2131233890;
    public static int lib_sbb_info_hint_disabled = 2131233891;
    /**
     * lib_sbb_ir (2131233892) to lib_sbb_ir_99 (2131233991) is a third 100-id set with the same
     * layout.
     */
    public static int lib_sbb_ir = 2131233892;
    public static int lib_sbb_ir_1 = 2131233893;
    public static int lib_sbb_ir_10 = 2131233894;
    public static int lib_sbb_ir_11 = 2131233895;
    public static int lib_sbb_ir_12 = 2131233896;
    public static int lib_sbb_ir_13 = 2131233897;
    public static int lib_sbb_ir_14 = 2131233898;
    public static int lib_sbb_ir_15 = 2131233899;
    public static int lib_sbb_ir_16 = 2131233900;
    public static int lib_sbb_ir_17 = 2131233901;
    public static int lib_sbb_ir_18 = 2131233902;
    public static int lib_sbb_ir_19 = 2131233903;
    public static int lib_sbb_ir_2 = 2131233904;
    public static int lib_sbb_ir_20 = 2131233905;
    public static int lib_sbb_ir_21 = 2131233906;
    public static int lib_sbb_ir_22 = 2131233907;
    public static int lib_sbb_ir_23 = 2131233908;
    public static int lib_sbb_ir_24 = 2131233909;
    public static int lib_sbb_ir_25 = 2131233910;
    public static int lib_sbb_ir_26 = 2131233911;
    public static int lib_sbb_ir_27 = 2131233912;
    public static int lib_sbb_ir_28 = 2131233913;
    public static int lib_sbb_ir_29 = 2131233914;
    public static int lib_sbb_ir_3 = 2131233915;
    public static int lib_sbb_ir_30 = 2131233916;
    public static int lib_sbb_ir_31 = 2131233917;
    public static int lib_sbb_ir_32 = 2131233918;
    public static int lib_sbb_ir_33 = 2131233919;
    public static int lib_sbb_ir_34 = 2131233920;
    public static int lib_sbb_ir_35 = 2131233921;
    public static int lib_sbb_ir_36 = 2131233922;
    public static int lib_sbb_ir_37 = 2131233923;
    public static int lib_sbb_ir_38 = 2131233924;
    public static int lib_sbb_ir_39 = 2131233925;
    public static int lib_sbb_ir_4 = 2131233926;
    public static int lib_sbb_ir_40 = 2131233927;
    public static int lib_sbb_ir_41 = 2131233928;
    public static int lib_sbb_ir_42 = 2131233929;
    public static int lib_sbb_ir_43 = 2131233930;
    public static int lib_sbb_ir_44 = 2131233931;
    public static int lib_sbb_ir_45 = 2131233932;
    public static int lib_sbb_ir_46 = 2131233933;
    public static int lib_sbb_ir_47 = 2131233934;
    public static int lib_sbb_ir_48 = 2131233935;
    public static int lib_sbb_ir_49 = 2131233936;
    public static int lib_sbb_ir_5 = 2131233937;
    public static int lib_sbb_ir_50 = 2131233938;
    public static int lib_sbb_ir_51 = 2131233939;
    public static int lib_sbb_ir_52 = 2131233940;
    public static int lib_sbb_ir_53 = 2131233941;
    public static int lib_sbb_ir_54 = 2131233942;
    public static int lib_sbb_ir_55 = 2131233943;
    public static int lib_sbb_ir_56 = 2131233944;
    public static int lib_sbb_ir_57 = 2131233945;
    public static int lib_sbb_ir_58 = 2131233946;
    public static int lib_sbb_ir_59 = 2131233947;
    public static int lib_sbb_ir_6 = 2131233948;
    public static int lib_sbb_ir_60 = 2131233949;
    public static int lib_sbb_ir_61 = 2131233950;
    public static int lib_sbb_ir_62 = 2131233951;
    public static int lib_sbb_ir_63 = 2131233952;
    public static int lib_sbb_ir_64 = 2131233953;
    public static int lib_sbb_ir_65 = 2131233954;
    public static int lib_sbb_ir_66 = 2131233955;
    public static int lib_sbb_ir_67 = 2131233956;
    public static int lib_sbb_ir_68 = 2131233957;
    public static int lib_sbb_ir_69 = 2131233958;
    public static int lib_sbb_ir_7 = 2131233959;
    public static int lib_sbb_ir_70 = 2131233960;
    public static int lib_sbb_ir_71 = 2131233961;
    public static int lib_sbb_ir_72 = 2131233962;
    public static int lib_sbb_ir_73 = 2131233963;
    public static int lib_sbb_ir_74 = 2131233964;
    public static int lib_sbb_ir_75 = 2131233965;
    public static int lib_sbb_ir_76 = 2131233966;
    public static int lib_sbb_ir_77 = 2131233967;
    public static int lib_sbb_ir_78 = 2131233968;
    public static int lib_sbb_ir_79 = 2131233969;
    public static int lib_sbb_ir_8 = 2131233970;
    public static int lib_sbb_ir_80 = 2131233971;
    public static int lib_sbb_ir_81 = 2131233972;
    public static int lib_sbb_ir_82 = 2131233973;
    public static int lib_sbb_ir_83 = 2131233974;
    public static int lib_sbb_ir_84 = 2131233975;
    public static int lib_sbb_ir_85 = 2131233976;
    public static int lib_sbb_ir_86 = 2131233977;
    public static int lib_sbb_ir_87 = 2131233978;
    public static int lib_sbb_ir_88 = 2131233979;
    public static int lib_sbb_ir_89 = 2131233980;
    public static int lib_sbb_ir_9 = 2131233981;
    public static int lib_sbb_ir_90 = 2131233982;
    public static int lib_sbb_ir_91 = 2131233983;
    public static int lib_sbb_ir_92 = 2131233984;
    public static int lib_sbb_ir_93 = 2131233985;
    public static int lib_sbb_ir_94 = 2131233986;
    public static int lib_sbb_ir_95 = 2131233987;
    public static int lib_sbb_ir_96 = 2131233988;
    public static int lib_sbb_ir_97 = 2131233989;
    public static int lib_sbb_ir_98 = 2131233990;
    public static int lib_sbb_ir_99 = 2131233991;
    /**
     * After ir_99 come nine ir_n entries, each with an _only_light form one id higher: ir_n1 is
     * 2131233992, ir_n1_only_light 2131233993, and so on up to ir_n9_only_light at 2131234009, 18
     * ids.
     */
    public static int lib_sbb_ir_n1 = 2131233992;
    public static int lib_sbb_ir_n1_only_light = 2131233993;
    public static int lib_sbb_ir_n2 = 2131233994;
    public static int lib_sbb_ir_n2_only_light = 2131233995;
    public static int lib_sbb_ir_n3 = 2131233996;
    public static int lib_sbb_ir_n3_only_light = 2131233997;
    public static int lib_sbb_ir_n4 = 2131233998;
    public static int lib_sbb_ir_n4_only_light = 2131233999;
    public static int lib_sbb_ir_n5 = 2131234000;
    public static int lib_sbb_ir_n5_only_light = 2131234001;
    public static int lib_sbb_ir_n6 = 2131234002;
    public static int lib_sbb_ir_n6_only_light = 2131234003;
    public static int lib_sbb_ir_n7 = 2131234004;
    public static int lib_sbb_ir_n7_only_light = 2131234005;
    public static int lib_sbb_ir_n8 = 2131234006;
    public static int lib_sbb_ir_n8_only_light = 2131234007;
    public static int lib_sbb_ir_n9 = 2131234008;
    public static int lib_sbb_ir_n9_only_light = 2131234009;
    /**
     * lib_sbb_ire has only single-digit forms, ire_1 to ire_9, so here ire_n = ire + n: ire is
     * 2131234010 and ire_7 is 2131234017.
     */
    public static int lib_sbb_ire = 2131234010;
    public static int lib_sbb_ire_1 = 2131234011;
    public static int lib_sbb_ire_2 = 2131234012;
    public static int lib_sbb_ire_3 = 2131234013;
    public static int lib_sbb_ire_4 = 2131234014;
    public static int lib_sbb_ire_5 = 2131234015;
    public static int lib_sbb_ire_6 = 2131234016;
    public static int lib_sbb_ire_7 = 2131234017;

// Drawable resource identifiers.

    public static int lib_sbb_ire_8 = 2131234018;
    /**
     * ire_9 is 2131234019 = 2131234010 + 9, which fits that layout.
     */
    public static int lib_sbb_ire_9 = 2131234019;
    /**
     * irn is 2131234020 with its _only_light form at 2131234021, then iry is 2131234022.
     */
    public static int lib_sbb_irn = 2131234020;
    public static int lib_sbb_irn_only_light = 2131234021;
    public static int lib_sbb_iry = 2131234022;
    /**
     * The jetty triplets start at 2131234023 for left and 2131234026 for right.
     */
    public static int lib_sbb_jetty_left = 2131234023;
    public static int lib_sbb_jetty_left_transparent = 2131234024;
    public static int lib_sbb_jetty_left_transparent_only_light = 2131234025;
    public static int lib_sbb_jetty_right = 2131234026;
    public static int lib_sbb_jetty_right_transparent = 2131234027;
    public static int lib_sbb_jetty_right_transparent_only_light = 2131234028;
    /**
     * The ladies_toilets triplet takes 2131234029 to 2131234031.
     */
    public static int lib_sbb_ladies_toilets = 2131234029;
    public static int lib_sbb_ladies_toilets_transparent = 2131234030;
    public static int lib_sbb_ladies_toilets_transparent_only_light = 2131234031;
    /**
     * The lib_sbb_lift triplet starts at 2131234032; ic_leit_poi_lift and the ic_map_marker_lift_
     * pair are separate ids.
     */
    public static int lib_sbb_lift = 2131234032;
    public static int lib_sbb_lift_transparent = 2131234033;
    public static int lib_sbb_lift_transparent_only_light = 2131234034;
    /**
     * The lib_sbb_light triplet takes 2131234035 to 2131234037. light appears twice in
     * lib_sbb_light_transparent_only_light, once as the base word and once in the suffix.
     */
    public static int lib_sbb_light = 2131234035;
    public static int lib_sbb_light_transparent = 2131234036;
    public static int lib_sbb_light_transparent_only_light = 2131234037;
    /**
     * The loading_ramp_for_lorries triplets start at 2131234038 for left and 2131234041 for right.
     */
    public static int lib_sbb_loading_ramp_for_lorries_left = 2131234038;
    public static int lib_sbb_loading_ramp_for_lorries_left_transparent = 2131234039;
    public static int lib_sbb_loading_ramp_for_lorries_left_transparent_only_light = 2131234040;
    public static int lib_sbb_loading_ramp_for_lorries_right = 2131234041;
    public static int lib_sbb_loading_ramp_for_lorries_right_transparent = 2131234042;
    public static int lib_sbb_loading_ramp_for_lorries_right_transparent_only_light = 2131234043;
    /**
     * Four standalone _small icons, location_pin, locker, medical_facility and meeting_point, take
     * 2131234044 to 2131234047.
     */
    public static int lib_sbb_location_pin_small = 2131234044;
    public static int lib_sbb_locker_small = 2131234045;
    public static int lib_sbb_medical_facility_small = 2131234046;
    public static int lib_sbb_meeting_point_small = 2131234047;
    /**
     * metro_ has the same 18-id side-by-language layout as bike_hire_: 2131234048 to 2131234065,
     * with right_de at 2131234057.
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
     * The motorcycle triplets start at 2131234067 for left and 2131234070 for right.
     */
    public static int lib_sbb_motorcycle_left = 2131234067;
    public static int lib_sbb_motorcycle_left_transparent = 2131234068;
    public static int lib_sbb_motorcycle_left_transparent_only_light = 2131234069;
    public static int lib_sbb_motorcycle_right = 2131234070;
    public static int lib_sbb_motorcycle_right_transparent = 2131234071;
    public static int lib_sbb_motorcycle_right_transparent_only_light = 2131234072;
    public static int lib_sbb_museum_small = 2131234073;
    public static int lib_sbb_music_rock_hand_gesture_small = 2131234074;
    /**
     * lib_sbb_nj (2131234075) sorts before not_drinking_water because 'j' precedes 'o'.
     */
    public static int lib_sbb_nj = 2131234075;
    public static int lib_sbb_not_drinking_water = 2131234076;
    public static int lib_sbb_not_drinking_water_transparent = 2131234077;
    public static int lib_sbb_not_drinking_water_transparent_only_light = 2131234078;
    /**
     * lib_sbb_ogv (2131234079) and sbb_product_ogv (2131235372) are separate ids despite the
     * shared word.
     */
    public static int lib_sbb_ogv = 2131234079;
    public static int lib_sbb_paper_clip_small = 2131234080;
    public static int lib_sbb_paper_recycling = 2131234081;
    public static int lib_sbb_paper_recycling_transparent = 2131234082;
    public static int lib_sbb_paper_recycling_transparent_only_light = 2131234083;
    public static int lib_sbb_park_and_rail_small = 2131234084;
    public static int lib_sbb_parliament_small = 2131234085;
    /**
     * lib_sbb_pe (2131234086) has just two numbered forms, pe_30 and pe_72, at 2131234087 and
     * 2131234088. Unlike ev or ic, it has no run from 1 to 99.
     */
    public static int lib_sbb_pe = 2131234086;
    public static int lib_sbb_pe_30 = 2131234087;
    public static int lib_sbb_pe_72 = 2131234088;
    /**
     * The pedal_bin triplet starts at 2131234089 and the pet_bottle_recycling triplet at
     * 2131234092; petrol_station_small follows at 2131234095.
     */
    public static int lib_sbb_pedal_bin = 2131234089;
    public static int lib_sbb_pedal_bin_transparent = 2131234090;
    public static int lib_sbb_pedal_bin_transparent_only_light = 2131234091;
    public static int lib_sbb_pet_bottle_recycling = 2131234092;
    public static int lib_sbb_pet_bottle_recycling_transparent = 2131234093;
    public static int lib_sbb_pet_bottle_recycling_transparent_only_light = 2131234094;
    public static int lib_sbb_petrol_station_small = 2131234095;
    /**
     * place_bike_ has six states, 2131234096 to 2131234101. available and selected each have a
     * _pressed form right after them; not_bookable and unavailable have none.
     */
    public static int lib_sbb_place_bike_available = 2131234096;
    public static int lib_sbb_place_bike_available_pressed = 2131234097;
    public static int lib_sbb_place_bike_not_bookable = 2131234098;
    public static int lib_sbb_place_bike_selected = 2131234099;
    public static int lib_sbb_place_bike_selected_pressed = 2131234100;
    public static int lib_sbb_place_bike_unavailable = 2131234101;
    /**
     * place_seat_ spans 2131234102 to 2131234125, 24 ids. available and selected each have four
     * directions plus four _pressed_ directions; not_bookable and unavailable have four directions
     * only. Directions sort down, left, right, up, and the pressed_ forms sit between left and
     * right: available_down 2131234102, available_pressed_down 2131234104, available_right
     * 2131234108.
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
     * The not_bookable directions take 2131234110 to 2131234113.
     */
    public static int lib_sbb_place_seat_not_bookable_down = 2131234110;
    public static int lib_sbb_place_seat_not_bookable_left = 2131234111;
    public static int lib_sbb_place_seat_not_bookable_right = 2131234112;
    public static int lib_sbb_place_seat_not_bookable_up = 2131234113;
    /**
     * selected repeats available's eight-entry layout twelve ids higher: selected_down is
     * 2131234114 against available_down at 2131234102.
     */
    public static int lib_sbb_place_seat_selected_down = 2131234114;
    public static int lib_sbb_place_seat_selected_left = 2131234115;
    public static int lib_sbb_place_seat_selected_pressed_down = 2131234116;
    public static int lib_sbb_place_seat_selected_pressed_left = 2131234117;
    public static int lib_sbb_place_seat_selected_pressed_right = 2131234118;
    public static int lib_sbb_place_seat_selected_pressed_up = 2131234119;
    public static int lib_sbb_place_seat_selected_right = 2131234120;
    public static int lib_sbb_place_seat_selected_up = 2131234121;
    /**
     * The unavailable directions, 2131234122 to 2131234125, end the seat set.
     */
    public static int lib_sbb_place_seat_unavailable_down = 2131234122;
    public static int lib_sbb_place_seat_unavailable_left = 2131234123;
    public static int lib_sbb_place_seat_unavailable_right = 2131234124;
    public static int lib_sbb_place_seat_unavailable_up = 2131234125;
    /**
     * platform_change is 2131234126 and its _disabled form 2131234127.
     */
    public static int lib_sbb_platform_change = 2131234126;
    public static int lib_sbb_platform_change_disabled = 2131234127;
    /**
     * lib_sbb_r (2131234128) to lib_sbb_r_99 (2131234227) is another 100-id set; r_2 is r + 12 =
     * 2131234140.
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
     * lib_sbb_r_l (2131234228) follows r_99 since 'l' sorts after every digit, and it starts a
     * further 100-id set ending at r_l99 (2131234327). With no underscore before the number, r_l1
     * (2131234229) is followed by r_l10 (2131234230).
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
     * ramp_ has the escalator_ layout, four directions times three forms: 2131234328 to
     * 2131234339.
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
     * lib_sbb_rb (2131234340) to rb_99 (2131234439) holds 100 ids; rb_3 is 2131234340 + 1 + 22 =
     * 2131234363.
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

    /* drawables */

    public static int lib_sbb_rb_30 = 2131234364;
    /**
     * rb_30, at 2131234364, continues straight on from rb_3 across the block comment.
     */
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
     * lib_sbb_re (2131234440) to re_99 (2131234539) holds 100 ids.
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
     * lib_sbb_re_n (2131234540) comes before its numbered forms; re_n1 to re_n9 each pair with an
     * _only_light form, taking 2131234541 to 2131234558.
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
    /**
     * re_n_only_light (2131234559) comes after re_n9_only_light, not beside re_n, because '_'
     * sorts after every digit; re_n and its _only_light form are 19 apart.
     */
    public static int lib_sbb_re_n_only_light = 2131234559;
    /**
     * The remote_bus triplets start at 2131234560 for left and 2131234563 for right.
     */
    public static int lib_sbb_remote_bus_left = 2131234560;
    public static int lib_sbb_remote_bus_left_transparent = 2131234561;
    public static int lib_sbb_remote_bus_left_transparent_only_light = 2131234562;
    public static int lib_sbb_remote_bus_right = 2131234563;
    public static int lib_sbb_remote_bus_right_transparent = 2131234564;
    public static int lib_sbb_remote_bus_right_transparent_only_light = 2131234565;
    /**
     * replacementbus and reroute each have a _disabled form one id higher, taking 2131234566 to
     * 2131234569.
     */
    public static int lib_sbb_replacementbus = 2131234566;
    public static int lib_sbb_replacementbus_disabled = 2131234567;
    public static int lib_sbb_reroute = 2131234568;
    public static int lib_sbb_reroute_disabled = 2131234569;
    /**
     * The residual_waste triplet takes 2131234570 to 2131234572.
     */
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
     * lib_sbb_s (2131234579) to s_99 (2131234678) holds 100 ids; s_9 is 2131234579 + 1 + 88 =
     * 2131234668.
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
     * lib_sbb_sa_ covers 2131234679 to 2131234824, 146 ids. sa_1 and sa_2 lead because digits sort
     * before letters; most later names have a one- or two-letter code after sa_, used as written.
     */
    public static int lib_sbb_sa_1 = 2131234679;
    public static int lib_sbb_sa_2 = 2131234680;
    public static int lib_sbb_sa_aa = 2131234681;
    /**
     * abteilkinderwagen (2131234682) sorts between aa and ac because 'ab' follows 'aa'; longer
     * words are placed by the same text order as the short codes.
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
    public static int lib_sbb_sa_hk = 2131234722;
    public static int lib_sbb_sa_hl = 2131234723;
    public static int lib_sbb_sa_hn = 2131234724;
    public static int lib_sbb_sa_ht = 2131234725;
    public static int lib_sbb_sa_ii = 2131234726;
    public static int lib_sbb_sa_je = 2131234727;
    public static int lib_sbb_sa_ka = 2131234728;
    public static int lib_sbb_sa_kb = 2131234729;
    public static int lib_sbb_sa_kw = 2131234730;
    public static int lib_sbb_sa_lc = 2131234731;
    public static int lib_sbb_sa_le = 2131234732;
    /**
     * sa_location (2131234733) sorts between le and me.
     */
    public static int lib_sbb_sa_location = 2131234733;
    public static int lib_sbb_sa_me = 2131234734;

    /**
     * sa_mf (2131234735) directly follows sa_me; the blank line before it does not affect
     * numbering.
     */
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
     * sa_reisegruppe (2131234756) sorts between re and rn.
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
     * sa_seat (2131234772) and sa_seat_window (2131234773) fall between sd and sf;
     * ic_reservation_seat_window is a separate id.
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
    /**
     * sa_z and sa_zm, at 2131234823 and 2131234824, end the sa_ set.
     */
    public static int lib_sbb_sa_z = 2131234823;
    public static int lib_sbb_sa_zm = 2131234824;
    /**
     * scooter_profile_sign_parking_small (2131234825) matches the bike_ and car_
     * profile_sign_parking_small icons by name only; each has its own id.
     */
    public static int lib_sbb_scooter_profile_sign_parking_small = 2131234825;
    public static int lib_sbb_shopping_bag_small = 2131234826;
    /**
     * The showers triplet takes 2131234827 to 2131234829, then sign_parking_small is 2131234830.
     */
    public static int lib_sbb_showers = 2131234827;
    public static int lib_sbb_showers_transparent = 2131234828;
    public static int lib_sbb_showers_transparent_only_light = 2131234829;
    public static int lib_sbb_sign_parking_small = 2131234830;
    /**
     * The ski_lift triplets start at 2131234831 for left and 2131234834 for right.
     */
    public static int lib_sbb_ski_lift_left = 2131234831;
    public static int lib_sbb_ski_lift_left_transparent = 2131234832;
    public static int lib_sbb_ski_lift_left_transparent_only_light = 2131234833;
    public static int lib_sbb_ski_lift_right = 2131234834;
    public static int lib_sbb_ski_lift_right_transparent = 2131234835;
    public static int lib_sbb_ski_lift_right_transparent_only_light = 2131234836;
    /**
     * lib_sbb_sl (2131234837) to sl_99 (2131234936) holds 100 ids.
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
     * sledge_snowshoe_small (2131234937) sits between sl_99 and sn: 'sl_' sorts before 'sle'
     * because '_' precedes 'e', and 'sl' sorts before 'sn'.
     */
    public static int lib_sbb_sledge_snowshoe_small = 2131234937;
    /**
     * lib_sbb_sn (2131234938) starts a set of 199 ids ending at sn_9_only_light (2131235136): sn
     * itself plus sn_1 to sn_99, each numbered entry with an _only_light form. Apart from the
     * single digits, each _only_light form directly follows its base.
     */
    public static int lib_sbb_sn = 2131234938;
    public static int lib_sbb_sn_1 = 2131234939;
    /**
     * sn_10 (2131234940) and sn_10_only_light (2131234941) are adjacent.
     */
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
     * sn_1_only_light (2131234960) is 21 above sn_1 (2131234939). Compared as text, '_' sorts
     * after '0' to '9', so the 20 ids from sn_10 through sn_19_only_light come between them.
     */
    public static int lib_sbb_sn_1_only_light = 2131234960;
    /**
     * sn_2 (2131234961) directly follows sn_1_only_light, so single digits here are 22 apart: sn_3
     * is 2131234983.
     */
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
    /**
     * sn_78 is 2131235088; its _only_light form, 2131235089, comes after the line comment.
     */
    public static int lib_sbb_sn_78 = 2131235088;

// Drawable resource IDs.

    public static int lib_sbb_sn_78_only_light = 2131235089;
    public static int lib_sbb_sn_79 = 2131235090;
    public static int lib_sbb_sn_79_only_light = 2131235091;
    /**
     * sn_7_only_light (2131235092) comes after sn_79_only_light, by the same text-order rule.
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
     * sn_9_only_light, at 2131235136, closes the sn set.
     */
    public static int lib_sbb_sn_9_only_light = 2131235136;
    /**
     * The soap triplet takes 2131235137 to 2131235139; soccer_ball_small follows at 2131235140.
     */
    public static int lib_sbb_soap = 2131235137;
    public static int lib_sbb_soap_transparent = 2131235138;
    public static int lib_sbb_soap_transparent_only_light = 2131235139;
    public static int lib_sbb_soccer_ball_small = 2131235140;
    /**
     * stairs_ uses the escalator_ and ramp_ layout: 12 ids, 2131235141 to 2131235152.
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
    /**
     * suitcase_question_mark_small (2131235153) precedes suitcase_small (2131235154) since 'q'
     * precedes 's'.
     */
    public static int lib_sbb_suitcase_question_mark_small = 2131235153;
    public static int lib_sbb_suitcase_small = 2131235154;
    /**
     * taxi_left (2131235155) and taxi_right (2131235159) are four apart, since taxi_profile_small
     * (2131235158) sorts between them.
     */
    public static int lib_sbb_taxi_left = 2131235155;
    public static int lib_sbb_taxi_left_transparent = 2131235156;
    public static int lib_sbb_taxi_left_transparent_only_light = 2131235157;
    public static int lib_sbb_taxi_profile_small = 2131235158;
    public static int lib_sbb_taxi_right = 2131235159;
    public static int lib_sbb_taxi_right_transparent = 2131235160;
    public static int lib_sbb_taxi_right_transparent_only_light = 2131235161;
    /**
     * lib_sbb_ter is 2131235162 and lib_sbb_tgv 2131235163; these short names are used as written.
     */
    public static int lib_sbb_ter = 2131235162;
    public static int lib_sbb_tgv = 2131235163;
    /**
     * Four ticket_ small icons, day, machine, parking and route, take 2131235164 to 2131235167,
     * then tickets_class_small follows.
     */
    public static int lib_sbb_ticket_day_small = 2131235164;
    public static int lib_sbb_ticket_machine_small = 2131235165;
    public static int lib_sbb_ticket_parking_small = 2131235166;
    public static int lib_sbb_ticket_route_small = 2131235167;
    public static int lib_sbb_tickets_class_small = 2131235168;
    /**
     * The toilet_seat_cleaner triplet takes 2131235169 to 2131235171, then toilet_small is
     * 2131235172 and the toilets triplet 2131235173 to 2131235175. 'toilet_' sorts before
     * 'toilets' since '_' precedes 's'.
     */
    public static int lib_sbb_toilet_seat_cleaner = 2131235169;
    public static int lib_sbb_toilet_seat_cleaner_transparent = 2131235170;
    public static int lib_sbb_toilet_seat_cleaner_transparent_only_light = 2131235171;
    public static int lib_sbb_toilet_small = 2131235172;
    public static int lib_sbb_toilets = 2131235173;
    public static int lib_sbb_toilets_transparent = 2131235174;
    public static int lib_sbb_toilets_transparent_only_light = 2131235175;
    /**
     * The train and tram triplets run left before right: train_left is 2131235176 and tram_left
     * 2131235182.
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
    /**
     * The truck triplets start at 2131235189 for left and 2131235192 for right.
     */
    public static int lib_sbb_truck_left = 2131235189;
    public static int lib_sbb_truck_left_transparent = 2131235190;
    public static int lib_sbb_truck_left_transparent_only_light = 2131235191;
    public static int lib_sbb_truck_right = 2131235192;
    public static int lib_sbb_truck_right_transparent = 2131235193;
    public static int lib_sbb_truck_right_transparent_only_light = 2131235194;
    /**
     * The urinal triplet takes 2131235195 to 2131235197.
     */
    public static int lib_sbb_urinal = 2131235195;
    public static int lib_sbb_urinal_transparent = 2131235196;
    public static int lib_sbb_urinal_transparent_only_light = 2131235197;
    public static int lib_sbb_user_hat_small = 2131235198;
    /**
     * The utilization levels high, low, medium and none each have a _high_contrast form one id
     * higher, taking 2131235199 to 2131235206; the order is alphabetical, not by level.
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
     * Four vnext_ entries take 2131235208 to 2131235211; the words after vnext_ are kept as
     * written.
     */
    public static int lib_sbb_vnext_geschlossener_wagen = 2131235208;
    public static int lib_sbb_vnext_kein_durchgang = 2131235209;
    public static int lib_sbb_vnext_lokomotive = 2131235210;
    public static int lib_sbb_vnext_richtung = 2131235211;
    public static int lib_sbb_waiting_room_small = 2131235212;
    public static int lib_sbb_waves_ladder_small = 2131235213;
    /**
     * The wc_with_support_aids triplet ends at 2131235216, the last lib_sbb_ id.
     */
    public static int lib_sbb_wc_with_support_aids = 2131235214;
    public static int lib_sbb_wc_with_support_aids_transparent = 2131235215;
    public static int lib_sbb_wc_with_support_aids_transparent_only_light = 2131235216;
    /**
     * m3_ entries run from 2131235217 to 2131235228.
     */
    public static int m3_avd_hide_password = 2131235217;
    public static int m3_avd_show_password = 2131235218;
    public static int m3_bottom_sheet_drag_handle = 2131235219;
    public static int m3_password_eye = 2131235220;
    public static int m3_popupmenu_background_overlay = 2131235221;
    public static int m3_radiobutton_ripple = 2131235222;
    public static int m3_selection_control_ripple = 2131235223;
    public static int m3_split_button_chevron_avd = 2131235224;
    /**
     * The m3_tabs_ backgrounds and indicators take 2131235225 to 2131235228;
     * mtrl_tabs_default_indicator and tablayout_tab_indicator are other ids.
     */
    public static int m3_tabs_background = 2131235225;
    public static int m3_tabs_line_indicator = 2131235226;
    public static int m3_tabs_rounded_line_indicator = 2131235227;
    public static int m3_tabs_transparent_background = 2131235228;
    /**
     * map_icon_ uses two-letter suffixes plus other, taking 2131235229 to 2131235234; the suffixes
     * are kept as written.
     */
    public static int map_icon_at = 2131235229;
    public static int map_icon_ch = 2131235230;
    public static int map_icon_de = 2131235231;
    public static int map_icon_fr = 2131235232;
    public static int map_icon_it = 2131235233;
    public static int map_icon_other = 2131235234;
    /**
     * maplibre_ entries span 2131235235 to 2131235253, 19 ids.
     */
    public static int maplibre_compass_icon = 2131235235;
    public static int maplibre_info_bg_selector = 2131235236;
    public static int maplibre_info_icon_default = 2131235237;
    public static int maplibre_info_icon_selected = 2131235238;
    public static int maplibre_logo_helmet = 2131235239;
    public static int maplibre_logo_icon = 2131235240;
    public static int maplibre_marker_icon_default = 2131235241;
    public static int maplibre_markerview_icon_default = 2131235242;
    /**
     * The mylocation shape, then the bearing and default icons, take 2131235243 to 2131235245.
     */
    public static int maplibre_mylocation_bg_shape = 2131235243;
    public static int maplibre_mylocation_icon_bearing = 2131235244;
    public static int maplibre_mylocation_icon_default = 2131235245;
    public static int maplibre_popup_window_transparent = 2131235246;
    public static int maplibre_rounded_corner = 2131235247;
    /**
     * The maplibre_user_ icons are bearing, plain, _shadow and _stale, then puck and stroke, at
     * 2131235248 to 2131235253.
     */
    public static int maplibre_user_bearing_icon = 2131235248;
    public static int maplibre_user_icon = 2131235249;
    public static int maplibre_user_icon_shadow = 2131235250;
    public static int maplibre_user_icon_stale = 2131235251;
    public static int maplibre_user_puck_icon = 2131235252;
    public static int maplibre_user_stroke_icon = 2131235253;
    /**
     * material_ entries take 2131235254 to 2131235263.
     */
    public static int material_cursor_drawable = 2131235254;
    public static int material_ic_calendar_black_24dp = 2131235255;
    public static int material_ic_clear_black_24dp = 2131235256;
    public static int material_ic_edit_black_24dp = 2131235257;
    /**
     * The keyboard arrows left, next, previous and right sort as text, taking 2131235258 to
     * 2131235261.
     */
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131235258;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131235259;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131235260;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131235261;
    public static int material_ic_menu_arrow_down_black_24dp = 2131235262;
    public static int material_ic_menu_arrow_up_black_24dp = 2131235263;
    /**
     * mtrl_ entries run from 2131235264 to 2131235300, 37 ids.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131235264;
    /**
     * mtrl_checkbox_button is 2131235265. Of its two state transitions, checked_unchecked is
     * 2131235266 and, after the _icon_ group, unchecked_checked is 2131235274.
     */
    public static int mtrl_checkbox_button = 2131235265;
    public static int mtrl_checkbox_button_checked_unchecked = 2131235266;
    /**
     * The _icon_ transitions cover all six ordered pairs of checked, indeterminate and unchecked,
     * at 2131235268 to 2131235273, sorted by the from-state.
     */
    public static int mtrl_checkbox_button_icon = 2131235267;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131235268;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131235269;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131235270;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131235271;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131235272;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131235273;
    public static int mtrl_checkbox_button_unchecked_checked = 2131235274;
    public static int mtrl_dialog_background = 2131235275;
    /**
     * The dropdown arrow and arrow_drop_down/up take 2131235276 to 2131235278.
     */
    public static int mtrl_dropdown_arrow = 2131235276;
    public static int mtrl_ic_arrow_drop_down = 2131235277;
    public static int mtrl_ic_arrow_drop_up = 2131235278;
    public static int mtrl_ic_cancel = 2131235279;
    public static int mtrl_ic_check_mark = 2131235280;
    /**
     * mtrl_ic_checkbox_checked (2131235281) and _unchecked (2131235282) are separate from
     * mtrl_checkbox_button_ and from the ic_checkbox_ icons.
     */
    public static int mtrl_ic_checkbox_checked = 2131235281;
    public static int mtrl_ic_checkbox_unchecked = 2131235282;
    public static int mtrl_ic_error = 2131235283;
    public static int mtrl_ic_indeterminate = 2131235284;
    public static int mtrl_navigation_bar_item_background = 2131235285;
    public static int mtrl_popupmenu_background = 2131235286;
    public static int mtrl_popupmenu_background_overlay = 2131235287;
    /**
     * mtrl_switch_thumb (2131235288) heads nine named states and transitions, up to 2131235297.
     * Each of checked, pressed and unchecked is followed by its two outgoing pairs.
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
    /**
     * mtrl_switch_track is 2131235298 and its _decoration form 2131235299.
     */
    public static int mtrl_switch_track = 2131235298;
    public static int mtrl_switch_track_decoration = 2131235299;
    public static int mtrl_tabs_default_indicator = 2131235300;
    public static int navigation_empty_icon = 2131235301;
    /**
     * no_coupon, no_payment_method, no_valid_tickets and no_voucher take 2131235302 to 2131235305.
     */
    public static int no_coupon = 2131235302;
    public static int no_payment_method = 2131235303;
    public static int no_valid_tickets = 2131235304;
    public static int no_voucher = 2131235305;
    /**
     * The notification_ entries take 2131235306 to 2131235318. bg_low and bg_normal each have
     * plain and _pressed forms, with _low_normal (2131235309) between bg_low and bg_low_pressed.
     */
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
    /**
     * notify_panel_notification_icon_bg (2131235319) follows notification_tile_bg, since 'notifi'
     * sorts before 'notify'.
     */
    public static int notify_panel_notification_icon_bg = 2131235319;
    /**
     * offline_dialog_background is 2131235320 and offline_dialog_default_icon_42dp 2131235321.
     */
    public static int offline_dialog_background = 2131235320;
    public static int offline_dialog_default_icon_42dp = 2131235321;
    /**
     * ot_ entries span 2131235322 to 2131235348; ottv_layout_bg (2131235349) comes after them
     * because '_' sorts before 't'.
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
    /**
     * ot_tv_ entries take 2131235341 to 2131235346; round_bg precedes round_bg_selected, and
     * tickmark precedes tickmark_white.
     */
    public static int ot_tv_close = 2131235341;
    public static int ot_tv_round_bg = 2131235342;
    public static int ot_tv_round_bg_selected = 2131235343;
    public static int ot_tv_scrollbar = 2131235344;
    public static int ot_tv_tickmark = 2131235345;
    public static int ot_tv_tickmark_white = 2131235346;
    public static int ot_vendor_filter_bg = 2131235347;
    public static int ot_vl_alphabet_button_bg = 2131235348;
    public static int ottv_layout_bg = 2131235349;
    /**
     * page_indicator_dot is 2131235350 and _dot_selected 2131235351, then page_indicator_selector
     * is 2131235352.
     */
    public static int page_indicator_dot = 2131235350;
    public static int page_indicator_dot_selected = 2131235351;
    public static int page_indicator_selector = 2131235352;
    /**
     * The pay_button_generic_ backgrounds and masks, dark before light, take 2131235353 to
     * 2131235356.
     */
    public static int pay_button_generic_background_dark = 2131235353;
    public static int pay_button_generic_background_light = 2131235354;
    public static int pay_button_generic_background_mask_dark = 2131235355;
    public static int pay_button_generic_background_mask_light = 2131235356;
    public static int pay_with_googlepay_button_content = 2131235357;
    public static int pearl_cord_circle = 2131235358;
    /**
     * platinum_or_anthracite_shimmer_loading_background, at 2131235359, is the third shimmer
     * background.
     */
    public static int platinum_or_anthracite_shimmer_loading_background = 2131235359;
    public static int powered_by_ot = 2131235360;
    public static int preference_list_divider_material = 2131235361;
    public static int preview_ticket_widget = 2131235362;
    /**
     * progress_indeterminate_horizontal is 2131235363 and its _animated form 2131235364.
     */
    public static int progress_indeterminate_horizontal = 2131235363;
    public static int progress_indeterminate_horizontal_animated = 2131235364;
    /**
     * reservation_accommodation_preference (2131235365) is a single id; the ic_accommodation_pref_
     * icons are 17 others.
     */
    public static int reservation_accommodation_preference = 2131235365;
    /**
     * round_corners is 2131235366, and its _border, _with_border and _with_border_darkmode forms
     * take 2131235367 to 2131235369.
     */
    public static int round_corners = 2131235366;
    public static int round_corners_border = 2131235367;
    public static int round_corners_with_border = 2131235368;
    public static int round_corners_with_border_darkmode = 2131235369;
    /**
     * The sbb_ entries outside lib_sbb_, arrow_infomessage, logo_full, product_ogv and
     * timetable_change, take 2131235370 to 2131235373; sbbwidget_button_background follows at
     * 2131235374.
     */
    public static int sbb_arrow_infomessage = 2131235370;
    public static int sbb_logo_full = 2131235371;
    public static int sbb_product_ogv = 2131235372;
    public static int sbb_timetable_change = 2131235373;
    public static int sbbwidget_button_background = 2131235374;
    /**
     * selector_checkbox_any, _off and _on take 2131235375 to 2131235377, in the same any, off, on
     * order as ic_checkbox_.
     */
    public static int selector_checkbox_any = 2131235375;
    public static int selector_checkbox_off = 2131235376;
    public static int selector_checkbox_on = 2131235377;
    /**
     * shape_switch_thumb is 2131235378 and shape_switch_track 2131235379.
     */
    public static int shape_switch_thumb = 2131235378;
    public static int shape_switch_track = 2131235379;
    public static int speedometer_pointer = 2131235380;
    /**
     * swisspass_logo is 2131235381; ic_swisspass is 2131233413.
     */
    public static int swisspass_logo = 2131235381;
    /**
     * The tablayout_ backgrounds and tab indicators each have plain, _blue and _red forms:
     * backgrounds at 2131235382 to 2131235384, indicators at 2131235385 to 2131235387.
     */
    public static int tablayout_background = 2131235382;
    public static int tablayout_background_blue = 2131235383;
    public static int tablayout_background_red = 2131235384;
    public static int tablayout_tab_indicator = 2131235385;
    public static int tablayout_tab_indicator_blue = 2131235386;
    public static int tablayout_tab_indicator_red = 2131235387;
    public static int test_level_drawable = 2131235388;
    /**
     * tf2_ entries span 2131235389 to 2131235419, 31 ids.
     */
    public static int tf2_bg_plus_tile_icon = 2131235389;
    public static int tf2_bg_select_touchpoint = 2131235390;
    public static int tf2_bg_selected_usertile = 2131235391;
    /**
     * The placeholder numbers are zero-padded, so text order matches number order:
     * tf2_dark_placeholder_01 is 2131235392 and _08 is 2131235399, unlike the unpadded lib_sbb_
     * sets.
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
    /**
     * tf2_light_placeholder_01 to _08 sit at 2131235410 to 2131235417, 18 above the dark set,
     * because the ten entries from edit_handle to swipe_circle sort between them.
     */
    public static int tf2_light_placeholder_01 = 2131235410;
    public static int tf2_light_placeholder_02 = 2131235411;
    public static int tf2_light_placeholder_03 = 2131235412;
    public static int tf2_light_placeholder_04 = 2131235413;
    public static int tf2_light_placeholder_05 = 2131235414;
    public static int tf2_light_placeholder_06 = 2131235415;
    public static int tf2_light_placeholder_07 = 2131235416;
    public static int tf2_light_placeholder_08 = 2131235417;
    /**
     * tf2_logo_ubique is 2131235418 and tf2_popupmenu_item_background 2131235419.
     */
    public static int tf2_logo_ubique = 2131235418;
    public static int tf2_popupmenu_item_background = 2131235419;
    public static int three_dots = 2131235420;
    /**
     * tooltip_frame_dark is 2131235421, then _light is 2131235422.
     */
    public static int tooltip_frame_dark = 2131235421;
    public static int tooltip_frame_light = 2131235422;
    /**
     * ucrop_ entries span 2131235423 to 2131235441, 19 ids.
     */
    public static int ucrop_crop = 2131235423;
    public static int ucrop_ic_angle = 2131235424;
    public static int ucrop_ic_crop = 2131235425;
    public static int ucrop_ic_crop_unselected = 2131235426;
    /**
     * ucrop_ic_ icons take 2131235424 to 2131235434; crop, rotate and scale each have an
     * _unselected form one id higher.
     */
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
    /**
     * ucrop_vector_ic_crop is 2131235438, then the loader and its _animated form are 2131235439
     * and 2131235440.
     */
    public static int ucrop_vector_ic_crop = 2131235438;
    public static int ucrop_vector_loader = 2131235439;
    public static int ucrop_vector_loader_animated = 2131235440;
    /**
     * Highest id in the class, 2131235441, which is 2805 above the first at 2131232636.
     */
    public static int ucrop_wrapper_controls_shape = 2131235441;
}
