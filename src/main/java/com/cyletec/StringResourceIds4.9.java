package com.cyletec;

// String resource identifiers.
public abstract class StringResourceIds4 {
    /**
     * Every field is a public static int that is not final, so javac does not copy these values
     * into callers as constants. Each use reads the field at run time, so an assignment from any
     * code changes the identifier for every later reader. Fields are listed in name order, and
     * from here through status_bar_notification_info_overflow the values rise by exactly one per
     * line, 2131955118 to 2131955188, which is 71 fields for 71 consecutive values.
     */
    public static int services_railtrafficinfo_subtitle = 2131955118;
    public static int services_title = 2131955119;
    public static int services_trainstations_subtitle = 2131955120;
    public static int setting_theme_dark = 2131955121;
    public static int setting_theme_follow_system = 2131955122;
    public static int setting_theme_header = 2131955123;
    public static int setting_theme_light = 2131955124;
    public static int settings_allow_advertisements = 2131955125;
    public static int settings_marketing_permissions_by_email_section = 2131955126;
    public static int settings_marketing_permissions_category_market_research_description = 2131955127;
    public static int settings_marketing_permissions_category_market_research_title = 2131955128;
    public static int settings_marketing_permissions_category_newsletter_description = 2131955129;
    public static int settings_marketing_permissions_category_newsletter_title = 2131955130;
    public static int settings_marketing_permissions_category_personal_offers_description = 2131955131;
    public static int settings_marketing_permissions_category_personal_offers_title = 2131955132;
    public static int settings_marketing_permissions_category_timetable_updates_description = 2131955133;
    public static int settings_marketing_permissions_category_timetable_updates_title = 2131955134;
    public static int settings_marketing_permissions_email_campaigns_item = 2131955135;
    public static int settings_marketing_permissions_email_campaigns_item_redesign = 2131955136;
    public static int settings_marketing_permissions_in_app_section = 2131955137;
    public static int settings_marketing_permissions_menu_entry = 2131955138;
    public static int shared_element_commute_header_view = 2131955139;
    public static int shared_element_connection_detail_header_view = 2131955140;
    public static int shared_element_continue_button = 2131955141;
    public static int shared_element_dep_dest_view = 2131955142;
    public static int shared_element_easy_ride_history_header = 2131955143;
    public static int shared_element_ipv_header_view = 2131955144;
    public static int shared_element_profile_header_view = 2131955145;
    public static int shop_and_services_root_tabular_title_services = 2131955146;
    public static int shop_and_services_root_tabular_title_shop = 2131955147;
    public static int shop_day_passes_title = 2131955148;
    public static int shop_europe_tickets = 2131955149;
    public static int shop_europe_trips_title = 2131955150;
    public static int shop_national_ticket_bicycle_title = 2131955151;
    public static int shop_national_ticket_child_title = 2131955152;
    public static int shop_national_ticket_class_switch_title = 2131955153;
    public static int shop_national_ticket_dog_title = 2131955154;
    public static int shop_national_ticket_error_message = 2131955155;
    public static int shop_national_ticket_error_title = 2131955156;
    public static int shop_national_ticket_friends_day_pass_for_youth_title = 2131955157;
    public static int shop_national_ticket_halftax_title = 2131955158;
    public static int shop_national_ticket_saver_ticket_title = 2131955159;
    public static int shop_national_ticket_tandem_day_pass_ga_youth_title = 2131955160;
    public static int shop_network_error_text = 2131955161;
    public static int shop_network_error_title = 2131955162;
    public static int shop_parking_park_and_rail_prefix = 2131955163;
    public static int shop_parking_parking_prefix = 2131955164;
    public static int shop_station_based_change_parking_popup_title = 2131955165;
    public static int shop_station_based_change_station_button = 2131955166;
    public static int shop_station_based_change_station_popup_title = 2131955167;
    public static int shop_station_based_day_pass_title = 2131955168;
    public static int shop_station_based_error_title = 2131955169;
    public static int shop_station_based_location_error_text = 2131955170;
    public static int shop_station_based_title_accessibility = 2131955171;
    public static int short_url_resolver_loading_title = 2131955172;
    public static int shortcut_deprecated_message_android = 2131955173;
    public static int side_sheet_accessibility_pane_title = 2131955174;
    public static int side_sheet_behavior = 2131955175;
    public static int sign_in = 2131955176;
    public static int snackbar_pane_title = 2131955177;
    public static int splashscreen_update_generictext = 2131955178;
    public static int splashscreen_update_title = 2131955179;
    public static int spm_error_install_google_play_service = 2131955180;
    public static int spm_m_number = 2131955181;
    public static int spm_s_number = 2131955182;
    public static int standorte_label_clear = 2131955183;
    public static int standorte_message_nostationfound = 2131955184;
    public static int state_empty = 2131955185;
    public static int state_off = 2131955186;
    public static int state_on = 2131955187;
    public static int status_bar_notification_info_overflow = 2131955188;
    /**
     * The values jump here from 2131955188 to 2131955208, and no field in this class holds any of
     * the 19 numbers in between. A neighbour's value plus an offset is therefore not a reliable
     * way to find an identifier.
     */
    public static int submit_form_disabled_accessibility_label = 2131955208;
    public static int summary_collapsed_preference_list = 2131955209;
    /**
     * This field holds 2131955214, yet the four swisspass_header_* fields listed after it hold
     * 2131955210 to 2131955213. Name order and numeric order disagree, so a field's position in
     * this list says nothing about its value.
     */
    public static int swisspass_added_successfully_accessibility_announcement = 2131955214;
    public static int swisspass_compact_info_create_login_action = 2131955215;
    public static int swisspass_compact_info_dismiss_action = 2131955216;
    public static int swisspass_compact_info_link_swisspass_add_action = 2131955217;
    public static int swisspass_compact_info_link_swisspass_body = 2131955218;
    public static int swisspass_compact_info_link_swisspass_link_action = 2131955219;
    public static int swisspass_compact_info_link_swisspass_title = 2131955220;
    public static int swisspass_compact_info_login_action = 2131955221;
    public static int swisspass_compact_info_login_body = 2131955222;
    public static int swisspass_compact_info_login_title = 2131955223;
    public static int swisspass_compact_info_your_swisspass_body = 2131955224;
    public static int swisspass_compact_info_your_swisspass_title_main = 2131955225;
    public static int swisspass_compact_info_your_swisspass_title_preview = 2131955226;
    public static int swisspass_compact_tickets_and_swisspass_title = 2131955227;
    public static int swisspass_header_accessibility_hint_collapse = 2131955210;
    public static int swisspass_header_accessibility_hint_expand = 2131955211;
    public static int swisspass_header_accessibility_label_collapsed = 2131955212;
    public static int swisspass_header_accessibility_label_expanded = 2131955213;
    /**
     * Values 2131955228 to 2131955231 belong to no field here. From this line through
     * title_agbs_confirm the values run consecutively again, 2131955232 to 2131955379 across 148
     * fields.
     */
    public static int swisspass_setup_open_faq_button = 2131955232;
    public static int switch_role = 2131955233;
    public static int sync_notification_topics_failed = 2131955234;
    public static int sync_trips_failed = 2131955235;
    public static int system_report_title = 2131955236;
    public static int tab = 2131955237;
    public static int tab_bar_item_community = 2131955238;
    public static int tab_bar_item_easyride = 2131955239;
    public static int tab_bar_item_my_ride = 2131955240;
    public static int tab_bar_item_planning = 2131955241;
    public static int tab_bar_item_profile = 2131955242;
    public static int tab_bar_item_settings = 2131955243;
    public static int tab_bar_item_shop = 2131955244;
    public static int tab_bar_item_tickets = 2131955245;
    public static int tab_bar_item_trips = 2131955246;
    public static int tabbar_accessibility_element_label = 2131955247;
    public static int template_percent = 2131955248;
    public static int text_settings_quick_buy = 2131955249;
    public static int text_settings_quick_buy_dialog = 2131955250;
    public static int text_settings_simpler_purchase_dialog = 2131955251;
    public static int text_settings_touch_id = 2131955252;
    public static int text_settings_touch_id_dialog = 2131955253;
    public static int text_settings_wallet = 2131955254;
    public static int text_swisspass_alert_link_ticketshop = 2131955255;
    public static int text_too_long_validation_error = 2131955256;
    public static int tf2_add_tile_title = 2131955257;
    public static int tf2_button_onboarding_close = 2131955258;
    public static int tf2_button_onboarding_continue = 2131955259;
    public static int tf2_button_onboarding_edit = 2131955260;
    public static int tf2_button_onboarding_later = 2131955261;
    public static int tf2_button_onboarding_more = 2131955262;
    public static int tf2_edit_action_add_image = 2131955263;
    public static int tf2_edit_action_change_title = 2131955264;
    public static int tf2_edit_action_delete_tile = 2131955265;
    public static int tf2_edit_button_title = 2131955266;
    public static int tf2_edit_button_try_out_mode = 2131955267;
    public static int tf2_edit_delete_tile_cancel = 2131955268;
    public static int tf2_edit_delete_tile_confirm = 2131955269;
    public static int tf2_edit_done_label_title = 2131955270;
    public static int tf2_edit_dynamic_area_resize_info_text = 2131955271;
    public static int tf2_edit_label_title = 2131955272;
    public static int tf2_edit_mode_title = 2131955273;
    public static int tf2_edit_more_dynamic_tile_hint_text = 2131955274;
    public static int tf2_edit_more_dynamic_tile_hint_title = 2131955275;
    public static int tf2_edit_photo_cancel = 2131955276;
    public static int tf2_edit_photo_from_album = 2131955277;
    public static int tf2_edit_photo_from_camera = 2131955278;
    public static int tf2_edit_title_subtitle_placeholder = 2131955279;
    public static int tf2_edit_title_text = 2131955280;
    public static int tf2_edit_title_title_placeholder = 2131955281;
    public static int tf2_grid_from = 2131955282;
    public static int tf2_grid_standort_activate = 2131955283;
    public static int tf2_grid_standort_disabled = 2131955284;
    public static int tf2_grid_standort_enabled = 2131955285;
    public static int tf2_grid_standort_explaination = 2131955286;
    public static int tf2_grid_standort_permission_not_given = 2131955287;
    public static int tf2_grid_standort_remove = 2131955288;
    public static int tf2_grid_standort_unprecise = 2131955289;
    public static int tf2_grid_to = 2131955290;
    public static int tf2_label_large_tile_onboarding_title = 2131955291;
    public static int tf2_label_ok = 2131955292;
    public static int tf2_label_onboarding_edit = 2131955293;
    public static int tf2_label_onboarding_info = 2131955294;
    public static int tf2_label_onboarding_introduction = 2131955295;
    public static int tf2_label_small_tile_onboarding_title = 2131955296;
    public static int tf2_onboarding_first_title = 2131955297;
    public static int tf2_onboarding_start_button_title = 2131955298;
    public static int tf2_onboarding_step1_subtitle = 2131955299;
    public static int tf2_onboarding_step1_title = 2131955300;
    public static int tf2_onboarding_step2_subtitle = 2131955301;
    public static int tf2_onboarding_step2_title = 2131955302;
    public static int tf2_onboarding_touch_fahrplan = 2131955303;
    public static int tf2_powered_by = 2131955304;
    public static int tf2_title_edit_title = 2131955305;
    public static int tf2_title_touch_timetable = 2131955306;
    public static int tf2_touchfahrplan_tryout_cancel = 2131955307;
    public static int tf2_touchfahrplan_tryout_edit_popup_back_to_old = 2131955308;
    public static int tf2_touchfahrplan_tryout_edit_popup_message = 2131955309;
    public static int tf2_touchfahrplan_tryout_edit_popup_ok = 2131955310;
    public static int tf2_touchfahrplan_tryout_edit_popup_title = 2131955311;
    public static int tf2_touchfahrplan_tryout_message = 2131955312;
    public static int tf2_touchfahrplan_tryout_tryout = 2131955313;
    public static int tf2_tutorial_edit_delete_tile = 2131955314;
    public static int tf2_tutorial_swipe = 2131955315;
    public static int tf2_ubique_url = 2131955316;
    public static int tf2_user_tile_change_image = 2131955317;
    public static int tf2_user_tile_delete_confirmation = 2131955318;
    public static int tf2_user_tile_remove_image = 2131955319;
    public static int ticket_offer_summation_info_sheet_title = 2131955320;
    public static int ticket_offer_summation_warning_icon_accessibility = 2131955321;
    public static int ticket_option_discount_summary_title = 2131955322;
    public static int ticket_option_selected_variant_change_button = 2131955323;
    public static int ticket_option_selected_variant_select_button = 2131955324;
    public static int ticket_option_selected_variant_select_message = 2131955325;
    public static int ticket_option_travel_cards_change_button = 2131955326;
    public static int ticket_option_travel_cards_create_button = 2131955327;
    public static int ticket_options_traveler_1 = 2131955328;
    public static int ticket_purchase_confirmation_coupon_dismiss_warning_button_title_back_to_offer = 2131955329;
    public static int ticket_purchase_confirmation_coupon_dismiss_warning_button_title_continue_purchase = 2131955330;
    public static int ticket_purchase_confirmation_coupon_dismiss_warning_message = 2131955331;
    public static int ticket_purchase_confirmation_coupon_dismiss_warning_title = 2131955332;
    public static int ticket_purchase_double_purchase_available_tickets_sheet_title = 2131955333;
    public static int ticket_purchase_double_purchase_message = 2131955334;
    public static int ticket_purchase_double_purchase_purchase_anyway_button = 2131955335;
    public static int ticket_purchase_double_purchase_subtitle = 2131955336;
    public static int ticket_purchase_double_purchase_ticket_not_on_device_message = 2131955337;
    public static int ticket_purchase_double_purchase_tickets_heading = 2131955338;
    public static int ticket_purchase_incompatible_offer_reload_button = 2131955339;
    public static int ticket_purchase_not_possible_error_popup_title = 2131955340;
    public static int ticket_purchase_settings_add_to_wallet_item = 2131955341;
    public static int ticket_purchase_settings_add_to_wallet_title = 2131955342;
    public static int ticket_purchase_settings_biometrics_subtitle = 2131955343;
    public static int ticket_purchase_settings_biometrics_title = 2131955344;
    public static int ticket_purchase_settings_quick_buy_subtitle = 2131955345;
    public static int ticket_purchase_settings_quick_buy_title = 2131955346;
    public static int ticket_purchase_summation_details_title = 2131955347;
    public static int ticket_purchase_valid_from_now = 2131955348;
    public static int ticketing_traveler_bar_accessibility_hint = 2131955349;
    public static int ticketing_traveler_bar_accessibility_label = 2131955350;
    public static int ticketing_traveler_bar_bike = 2131955351;
    public static int ticketing_traveler_bar_dogs = 2131955352;
    public static int ticketing_traveler_bar_dogs_bikes = 2131955353;
    public static int ticketing_traveler_bar_no_travelers = 2131955354;
    public static int ticketing_traveler_sheet_number_of_bikes_accessibility_label = 2131955355;
    public static int ticketing_traveler_sheet_number_of_dogs_accessibility_label = 2131955356;
    public static int ticketoptions_date_selection_title = 2131955357;
    public static int ticketsAndAbos_expired_empty_list_message = 2131955358;
    public static int ticketsAndAbos_expired_empty_list_title = 2131955359;
    public static int ticketsAndAbos_expired_tickets_section_title = 2131955360;
    public static int ticketsAndAbos_manual_abos_section_title = 2131955361;
    public static int ticketsAndAbos_no_swisspass_abos = 2131955362;
    public static int ticketsAndAbos_no_valid_tickets = 2131955363;
    public static int ticketsAndAbos_swisspassAbo_dialog_message = 2131955364;
    public static int ticketsAndAbos_swisspassAbo_dialog_subtitle = 2131955365;
    public static int ticketsAndAbos_swisspass_abos_section_title = 2131955366;
    public static int ticketsAndAbos_valid_tickets_for_date_section_title = 2131955367;
    public static int ticketsAndAbos_valid_tickets_section_title = 2131955368;
    public static int ticketsAndAbos_valid_tickets_today_section_title = 2131955369;
    public static int tickets_root_tabular_title_expired = 2131955370;
    public static int tickets_root_tabular_title_valid = 2131955371;
    public static int timetable_neither_formation_nor_itinerary_available_error_message = 2131955372;
    public static int timetable_neither_formation_nor_itinerary_available_error_title = 2131955373;
    public static int timetable_prevent_purchase_button_title = 2131955374;
    public static int timetable_prevent_purchase_message = 2131955375;
    public static int timetable_prevent_purchase_title = 2131955376;
    public static int titel_takeMeHome_address = 2131955377;
    public static int title_access_data = 2131955378;
    public static int title_agbs_confirm = 2131955379;
    /**
     * This field (2131955409) and title_agbs_park_and_rail (2131955410) sit by name between fields
     * numbered 2131955379 to 2131955381. The other title_* fields holding 2131955411 to 2131955418
     * are scattered through this block in the same way, so code that sorts or searches these
     * values cannot assume the listed order is ascending.
     */
    public static int title_agbs_long = 2131955409;
    public static int title_agbs_normal = 2131955380;
    public static int title_agbs_park_and_rail = 2131955410;
    public static int title_agbs_special = 2131955381;
    public static int title_bestguess_nooffer = 2131955382;
    public static int title_departure_table_empty = 2131955383;
    public static int title_departure_tables = 2131955384;
    public static int title_dr = 2131955385;
    public static int title_dr_prof = 2131955386;
    public static int title_edit_reisende = 2131955411;
    public static int title_edituser = 2131955387;
    public static int title_error_could_not_update_notification_level = 2131955412;
    public static int title_error_departure_and_destination_same = 2131955388;
    public static int title_error_identical_consecutive_stations = 2131955389;
    public static int title_export = 2131955390;
    public static int title_information = 2131955391;
    public static int title_login = 2131955392;
    public static int title_login_gastkauf = 2131955393;
    public static int title_prof = 2131955394;
    public static int title_quickaccess = 2131955395;
    public static int title_register = 2131955396;
    public static int title_settings_face_id = 2131955413;
    public static int title_settings_quick_buy = 2131955414;
    public static int title_settings_touch_id = 2131955415;
    public static int title_settings_wallet = 2131955416;
    public static int title_simpler_purchase_dialog = 2131955417;
    public static int title_swisspass_action_1 = 2131955397;
    public static int title_swisspass_action_2 = 2131955398;
    public static int title_swisspass_action_3 = 2131955399;
    public static int title_swisspass_action_4 = 2131955400;
    public static int title_swisspass_alert_link_ticketshop = 2131955418;
    public static int title_swisspass_link = 2131955401;
    public static int title_swisspass_startscreen_module = 2131955402;
    public static int title_trainformation = 2131955403;
    public static int title_valid_date = 2131955404;
    public static int title_what_is_swisspass_0 = 2131955405;
    public static int title_what_is_swisspass_1 = 2131955406;
    public static int title_what_is_swisspass_2 = 2131955407;
    public static int title_what_is_swisspass_3 = 2131955408;
    public static int tooltip_description = 2131955419;
    public static int tooltip_label = 2131955420;
    public static int trip_companion_after_arrival_subtitle = 2131955421;
    public static int trip_companion_after_arrival_title = 2131955422;
    public static int trip_type_single_direction = 2131955423;
    public static int trip_type_with_return = 2131955424;
    public static int trips_root_tabular_title_commute = 2131955425;
    public static int trips_root_tabular_title_saved = 2131955426;
    /**
     * The tutorial_my_swisspass_* fields hold 2131955430 to 2131955433 but are listed before
     * tutorial_mytrip_subtitle and the two fields after it, which hold 2131955427 to 2131955429.
     */
    public static int tutorial_my_swisspass_abos_button_nein = 2131955430;
    public static int tutorial_my_swisspass_abos_button_ok = 2131955431;
    public static int tutorial_my_swisspass_button_nein = 2131955432;
    public static int tutorial_my_swisspass_button_ok = 2131955433;
    public static int tutorial_mytrip_subtitle = 2131955427;
    public static int tutorial_view_tickets_subtitle = 2131955428;
    public static int tutorial_zugformationen_subtitle = 2131955429;
    public static int twint_app_not_installed_error_message = 2131955434;
    public static int twint_app_not_installed_error_title = 2131955435;
    public static int ucrop_crop = 2131955436;
    public static int ucrop_error_input_data_is_absent = 2131955437;
    public static int ucrop_label_edit_photo = 2131955438;
    public static int ucrop_label_original = 2131955439;
    public static int ucrop_menu_crop = 2131955440;
    public static int ucrop_mutate_exception_hint = 2131955441;
    public static int ucrop_rotate = 2131955442;
    public static int ucrop_scale = 2131955443;
    public static int update_button = 2131955444;
    public static int update_push_token_failed = 2131955445;
    /**
     * The url_* fields carry only int identifiers. No link text is stored in this class, so
     * editing a link does not involve this file unless the identifier itself changes.
     */
    public static int url_apps = 2131955446;
    public static int url_bike_self_loading = 2131955447;
    public static int url_boncard = 2131955448;
    public static int url_commerce_luggage = 2131955449;
    public static int url_community = 2131955450;
    public static int url_community_preview = 2131955451;
    public static int url_contactform = 2131955452;
    public static int url_delay_confirmation = 2131955453;
    public static int url_easyride_help = 2131955454;
    public static int url_esav_more_information = 2131955455;
    public static int url_faq_preview = 2131955456;
    public static int url_info_sbb_mobile = 2131955457;
    public static int url_info_sbb_mobile_preview = 2131955458;
    public static int url_lobundkritik = 2131955459;
    public static int url_lostpropertyservice = 2131955460;
    public static int url_lostpropertyservice_accordion = 2131955461;
    public static int url_luggage = 2131955462;
    public static int url_my_ride_bonus = 2131955463;
    public static int url_my_ride_cost_calculator = 2131955464;
    public static int url_my_ride_homepage = 2131955465;
    public static int url_my_ride_privacy_policy = 2131955466;
    public static int url_my_ride_terms_and_conditions = 2131955467;
    public static int url_myride_cluster_int = 2131955468;
    public static int url_myride_cluster_prod = 2131955469;
    public static int url_mystation = 2131955470;
    public static int url_privacy_policy = 2131955471;
    public static int url_qa = 2131955472;
    public static int url_rail_catering = 2131955473;
    public static int url_railtrafficinfo = 2131955474;
    public static int url_sbb = 2131955475;
    public static int url_swisspass_faq = 2131955476;
    public static int use_password = 2131955477;
    public static int user_default_firstname = 2131955478;
    public static int util_concatenation = 2131955479;
    public static int v7_preference_off = 2131955480;
    public static int v7_preference_on = 2131955481;
    public static int verbundab_info_text = 2131955482;
    public static int verbundabo_add_label = 2131955483;
    /**
     * The two delete_dialog fields hold 2131955490 and 2131955491 but are listed between
     * 2131955483 and 2131955484. The remaining verbundabo_* values continue from 2131955484 up to
     * 2131955489.
     */
    public static int verbundabo_delete_dialog_subtitle = 2131955490;
    public static int verbundabo_delete_dialog_title = 2131955491;
    public static int verbundabo_edit_label = 2131955484;
    public static int verbundabo_edit_title = 2131955485;
    public static int verbundabo_emptylist_label = 2131955486;
    public static int verbundabo_name_label = 2131955487;
    public static int verbundabo_warning_label = 2131955488;
    public static int verbundabo_zones_label = 2131955489;
    /**
     * No field in this class holds 2131955494. The two wallet_firsttime_* fields listed below this
     * one hold the lower values 2131955492 and 2131955493.
     */
    public static int wallet_edit_payment_method_description_placeholder = 2131955495;
    public static int wallet_edit_payment_method_description_validation_error = 2131955496;
    public static int wallet_edit_voucher_button_details = 2131955497;
    public static int wallet_edit_voucher_info = 2131955498;
    public static int wallet_firsttime_message = 2131955492;
    public static int wallet_firsttime_title = 2131955493;
    public static int wallet_no_coupons_label = 2131955499;
    public static int wallet_no_payment_methods_label = 2131955500;
    public static int wallet_no_vouchers_label = 2131955501;
    /**
     * Values 2131955502 and 2131955503 belong to no field here. From this line to the end of the
     * class the values run consecutively, 2131955504 to 2131955521.
     */
    public static int warning_incorrect_time_message = 2131955504;
    public static int warning_incorrect_time_title = 2131955505;
    public static int watch_info_when_five_departure_boards = 2131955506;
    public static int watch_info_when_no_departure_boards = 2131955507;
    public static int watch_info_when_some_departure_boards = 2131955508;
    public static int watermark_label_prefix = 2131955509;
    public static int widget_commute_configuration_title = 2131955510;
    public static int widget_configuration_description = 2131955511;
    public static int widget_configuration_displayname = 2131955512;
    public static int widget_easyride_reisezeit = 2131955513;
    public static int widget_easyride_ticket = 2131955514;
    public static int widget_easyride_tickets = 2131955515;
    public static int widget_notickets = 2131955516;
    public static int widget_open_qr_code_in_app = 2131955517;
    public static int widget_openswisspass = 2131955518;
    public static int widget_opentripsandtickets = 2131955519;
    public static int widget_opentripsandtickets_redesign = 2131955520;
    /**
     * The values in this class span 2131955118 to 2131955521, and no two fields share a value.
     * Inside that span only the gaps noted above are free, so a new value chosen there collides
     * with an existing field unless it falls in one of those gaps.
     */
    public static int zweite = 2131955521;
}
