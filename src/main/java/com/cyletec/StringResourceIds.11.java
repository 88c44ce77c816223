package com.cyletec;

// String resource identifiers.
public abstract class StringResourceIds {

    // region Datatrans SDK
    public static int datatrans_sdk_error_message_payment_method_module_not_loaded = 2131952308;
    /**
     * Every field in this table is a plain public static int that is not final. Any code can
     * reassign one, and readers see the value current at the time of the read. Because they are
     * not constant expressions, they cannot be used as switch case labels or annotation values.
     * The class is abstract and holds only static fields, so callers read them directly and never
     * need an instance.
     */
    public static int datatrans_sdk_error_message_payment_method_not_available = 2131952309;
    /**
     * Values rise by exactly one per field, in the same order as the names, with no gaps or
     * repeats. The region starts at 2131952308 (the field above) and ends at 2131952363 on its
     * last line: 2131952363 - 2131952308 + 1 = 56 fields. Adding or removing a field here without
     * renumbering breaks that one-to-one run.
     */
    public static int datatrans_sdk_error_title_authentication_failed = 2131952310;
    public static int datatrans_sdk_error_title_generic = 2131952311;
    public static int datatrans_sdk_error_title_payment = 2131952312;
    public static int datatrans_sdk_error_title_registration_failed = 2131952313;
    public static int datatrans_sdk_expiry_date = 2131952314;
    public static int datatrans_sdk_generic_credit_card_name = 2131952315;
    public static int datatrans_sdk_generic_credit_or_debit_card_name = 2131952316;
    public static int datatrans_sdk_generic_debit_card_name = 2131952317;
    public static int datatrans_sdk_iban = 2131952318;
    public static int datatrans_sdk_incorrect_number_hint = 2131952319;
    public static int datatrans_sdk_native_payment_or = 2131952320;
    /**
     * The "new" and "saved" method selection titles are separate ids, 2131952321 here and
     * 2131952362 further down. Alphabetical order places them far apart, though they appear to be
     * counterparts.
     */
    public static int datatrans_sdk_new_method_selection_title = 2131952321;
    public static int datatrans_sdk_next = 2131952322;
    public static int datatrans_sdk_payment_method_american_express = 2131952323;
    public static int datatrans_sdk_payment_method_boncard_boncard = 2131952324;
    public static int datatrans_sdk_payment_method_boncard_gift_card = 2131952325;
    public static int datatrans_sdk_payment_method_boncard_lunch_check = 2131952326;
    public static int datatrans_sdk_payment_method_boncard_sbb_voucher = 2131952327;
    public static int datatrans_sdk_payment_method_dankort = 2131952328;
    public static int datatrans_sdk_payment_method_diners_club = 2131952329;
    public static int datatrans_sdk_payment_method_discover = 2131952330;
    public static int datatrans_sdk_payment_method_easypay = 2131952331;
    public static int datatrans_sdk_payment_method_elo_card = 2131952332;
    public static int datatrans_sdk_payment_method_elv = 2131952333;
    public static int datatrans_sdk_payment_method_googlepay = 2131952334;
    public static int datatrans_sdk_payment_method_half_fare_plus = 2131952335;
    public static int datatrans_sdk_payment_method_hipercard = 2131952336;
    public static int datatrans_sdk_payment_method_ideal = 2131952337;
    public static int datatrans_sdk_payment_method_int = 2131952338;
    public static int datatrans_sdk_payment_method_jcb = 2131952339;
    public static int datatrans_sdk_payment_method_klarna = 2131952340;
    public static int datatrans_sdk_payment_method_maestro = 2131952341;
    public static int datatrans_sdk_payment_method_mastercard = 2131952342;
    public static int datatrans_sdk_payment_method_mobile_pay = 2131952343;
    public static int datatrans_sdk_payment_method_paycard = 2131952344;
    public static int datatrans_sdk_payment_method_paypal = 2131952345;
    public static int datatrans_sdk_payment_method_paysafecard = 2131952346;
    public static int datatrans_sdk_payment_method_post_finance_pay = 2131952347;
    public static int datatrans_sdk_payment_method_postfinance = 2131952348;
    public static int datatrans_sdk_payment_method_postfinance_card = 2131952349;
    public static int datatrans_sdk_payment_method_powerpay = 2131952350;
    public static int datatrans_sdk_payment_method_reka = 2131952351;
    public static int datatrans_sdk_payment_method_samsungpay = 2131952352;
    public static int datatrans_sdk_payment_method_supercard = 2131952353;
    public static int datatrans_sdk_payment_method_swish = 2131952354;
    public static int datatrans_sdk_payment_method_swissbilling = 2131952355;
    public static int datatrans_sdk_payment_method_swisspass = 2131952356;
    public static int datatrans_sdk_payment_method_twint = 2131952357;
    public static int datatrans_sdk_payment_method_uatp = 2131952358;
    public static int datatrans_sdk_payment_method_union_pay = 2131952359;
    public static int datatrans_sdk_payment_method_vipps = 2131952360;
    public static int datatrans_sdk_payment_method_visa = 2131952361;
    public static int datatrans_sdk_saved_method_selection_title = 2131952362;
    /**
     * Last field of the region. The next id after the region marker carries on from this value, so
     * the region boundary does not restart or skip the numbering.
     */
    public static int datatrans_sdk_unknown_card_hint = 2131952363;
    // endregion
    public static int days_plural = 2131952364;
    public static int days_singular = 2131952365;
    /**
     * This field and the one below are two separate ids, 2131952366 and 2131952367. Choosing or
     * changing one has no effect on the other.
     */
    public static int default_error_message = 2131952366;
    public static int default_error_msg = 2131952367;
    public static int default_popup_window_title = 2131952368;
    /**
     * Like every entry here, this holds only an int id, not the text it refers to. The id says
     * nothing about the contents of the resource.
     */
    public static int default_web_client_id = 2131952369;
    public static int delay_plural = 2131952370;
    public static int delay_singular = 2131952371;
    public static int delete = 2131952372;
    public static int delete_file_title = 2131952373;
    public static int demo_birthday = 2131952374;
    public static int demo_firstname = 2131952375;
    public static int demo_lastname = 2131952376;
    public static int demo_username = 2131952377;
    public static int departure_board_module_cell_title = 2131952378;
    public static int departure_table_delete_info = 2131952379;
    public static int departure_table_no_stations_found_message = 2131952380;
    public static int departure_table_no_stations_found_title = 2131952381;
    public static int departure_table_widget_description = 2131952382;
    public static int departure_table_widget_tap_to_reload_message = 2131952383;
    public static int departure_table_widget_title = 2131952384;
    public static int dev_settings_proxy_hint = 2131952385;
    public static int discard = 2131952386;
    public static int dropdown_menu = 2131952387;
    public static int duplicate_traveler_error_message = 2131952388;
    public static int duplicate_traveler_error_title = 2131952389;
    /**
     * Names starting "easy_ride_" sort before names starting "easyride_", because '_' comes before
     * 'r'. That is why this block, from 2131952390 to 2131952500, sits ahead of the "easyride_"
     * block, which starts at 2131952501. Anyone searching for an entry by prefix must check both
     * spellings.
     */
    public static int easy_ride_activity_recognition_grant_permission = 2131952390;
    public static int easy_ride_activity_recognition_not_enabled_alert_message = 2131952391;
    public static int easy_ride_activity_recognition_not_enabled_alert_title = 2131952392;
    public static int easy_ride_another_device_alert_message = 2131952393;
    public static int easy_ride_another_device_alert_title = 2131952394;
    public static int easy_ride_authentication_failed_alert_message = 2131952395;
    public static int easy_ride_authentication_failed_alert_title = 2131952396;
    public static int easy_ride_battery_optimization_alert_message = 2131952397;
    public static int easy_ride_change_station_button = 2131952398;
    public static int easy_ride_checkout_calculating_price = 2131952399;
    public static int easy_ride_checkout_loading_screen_message = 2131952400;
    public static int easy_ride_checkout_loading_screen_title = 2131952401;
    public static int easy_ride_checkout_taking_longer = 2131952402;
    public static int easy_ride_client_issue_alert_message = 2131952403;
    public static int easy_ride_client_issue_alert_title = 2131952404;
    public static int easy_ride_current_ride_ticket_id = 2131952405;
    public static int easy_ride_fare_network_included_ticket_alert_message = 2131952406;
    public static int easy_ride_fare_network_included_ticket_alert_title = 2131952407;
    public static int easy_ride_flightmode_enabled_alert_message = 2131952408;
    public static int easy_ride_flightmode_enabled_alert_title = 2131952409;
    public static int easy_ride_general_problem_message = 2131952410;
    public static int easy_ride_grace_period_notification = 2131952411;
    public static int easy_ride_idletracking_activity_recognition_permission_description = 2131952412;
    public static int easy_ride_idletracking_battery_optimization_description = 2131952413;
    public static int easy_ride_idletracking_health_permission_description = 2131952414;
    public static int easy_ride_idletracking_info_button_title = 2131952415;
    public static int easy_ride_idletracking_info_description = 2131952416;
    /**
     * The "_redesign" variant has its own id next to the original, 2131952417 against 2131952416.
     * Switching a caller to one does not remove or alter the other.
     */
    public static int easy_ride_idletracking_info_description_redesign = 2131952417;
    public static int easy_ride_idletracking_info_title = 2131952418;
    public static int easy_ride_idletracking_location_services_wrong_accuracy_title = 2131952419;
    public static int easy_ride_idletracking_no_always_location_permission = 2131952420;
    public static int easy_ride_idletracking_no_precise_location_permission = 2131952421;
    public static int easy_ride_idletracking_notification_permission_description = 2131952422;
    public static int easy_ride_idletracking_power_save_mode_active_info_title = 2131952423;
    public static int easy_ride_idletracking_server_communication_alert_message = 2131952424;
    public static int easy_ride_idletracking_server_communication_description = 2131952425;
    public static int easy_ride_idletracking_settings_issue_description = 2131952426;
    public static int easy_ride_incomplete_profile_alert_button = 2131952427;
    public static int easy_ride_incomplete_profile_alert_message = 2131952428;
    public static int easy_ride_incomplete_profile_alert_title = 2131952429;
    public static int easy_ride_init_error_message = 2131952430;
    public static int easy_ride_init_error_title = 2131952431;
    public static int easy_ride_is_running_on_mac_alert_message = 2131952432;
    public static int easy_ride_is_running_on_mac_alert_title = 2131952433;
    public static int easy_ride_is_running_on_vision_alert_message = 2131952434;
    public static int easy_ride_is_running_on_vision_alert_title = 2131952435;
    public static int easy_ride_loading_stations_alert_message = 2131952436;
    public static int easy_ride_loading_stations_alert_title = 2131952437;
    public static int easy_ride_missing_payment_method_alert_message = 2131952438;
    public static int easy_ride_missing_payment_method_alert_title = 2131952439;
    public static int easy_ride_motion_and_fittness_permissions_alert_message = 2131952440;
    public static int easy_ride_motion_and_fittness_permissions_alert_notifications_enable = 2131952441;
    public static int easy_ride_motion_and_fittness_permissions_alert_notifications_select = 2131952442;
    public static int easy_ride_motion_and_fittness_permissions_alert_title = 2131952443;
    public static int easy_ride_no_journey_computed_alert_message = 2131952444;
    public static int easy_ride_no_journey_computed_alert_title = 2131952445;
    /**
     * Platform-suffixed variants, "_android" here and "_ios" below, each get an id in this table.
     * Which one is shown depends only on which field the caller reads.
     */
    public static int easy_ride_no_location_alert_message_android = 2131952446;
    public static int easy_ride_no_location_alert_message_ios = 2131952447;
    public static int easy_ride_no_location_alert_title = 2131952448;
    public static int easy_ride_no_payment_method_available_alert_message = 2131952449;
    public static int easy_ride_no_payment_method_available_alert_title = 2131952450;
    public static int easy_ride_notification_forgot_checkout = 2131952451;
    public static int easy_ride_notification_generic_tracking_idle = 2131952452;
    public static int easy_ride_notification_power_saving_mode_activated = 2131952453;
    public static int easy_ride_notification_tracking_idle_no_always_location_permission = 2131952454;
    public static int easy_ride_notification_tracking_idle_no_location = 2131952455;
    public static int easy_ride_notifications_permissions_alert_message = 2131952456;
    /**
     * Three variants of the notification permissions message exist side by side: plain
     * (2131952456), "_android" (2131952457) and "_redesign_ios" (2131952458). Each is reached only
     * through its own field.
     */
    public static int easy_ride_notifications_permissions_alert_message_android = 2131952457;
    public static int easy_ride_notifications_permissions_alert_message_redesign_ios = 2131952458;
    public static int easy_ride_notifications_permissions_alert_notifications_enable = 2131952459;
    public static int easy_ride_notifications_permissions_alert_notifications_select = 2131952460;
    public static int easy_ride_notifications_permissions_alert_title = 2131952461;
    public static int easy_ride_pending_ticket_alert_message = 2131952462;
    /**
     * Another "_redesign" pair. The plain message is 2131952462 and this variant is 2131952463,
     * each resolved independently.
     */
    public static int easy_ride_pending_ticket_alert_message_redesign = 2131952463;
    public static int easy_ride_pending_ticket_alert_title = 2131952464;
    public static int easy_ride_pending_ticket_calculation = 2131952465;
    public static int easy_ride_play_service_init_error_message = 2131952466;
    public static int easy_ride_start_ride_general_error_alert_button = 2131952467;
    public static int easy_ride_start_ride_general_error_alert_message = 2131952468;
    public static int easy_ride_start_ride_general_error_alert_title = 2131952469;
    public static int easy_ride_start_ride_outdated_station_alert_message = 2131952470;
    public static int easy_ride_start_ride_outdated_station_alert_title = 2131952471;
    public static int easy_ride_start_ride_pass_cannot_be_created_message = 2131952472;
    public static int easy_ride_start_ride_pass_cannot_be_created_title = 2131952473;
    public static int easy_ride_start_ride_payment_method_rejected_message = 2131952474;
    public static int easy_ride_start_ride_payment_method_rejected_title = 2131952475;
    public static int easy_ride_start_ride_traveller_has_manual_ga_error_alert_message = 2131952476;
    public static int easy_ride_start_ride_traveller_has_manual_ga_error_alert_title = 2131952477;
    public static int easy_ride_start_ride_used_by_unsettled_transactions_message = 2131952478;
    public static int easy_ride_start_ride_used_by_unsettled_transactions_title = 2131952479;
    public static int easy_ride_temporary_alert_title = 2131952480;
    /**
     * The full-fare and half-fare ticket texts are separate ids, 2131952481 and 2131952482. A
     * caller must pick the one matching the fare, because neither id covers both.
     */
    public static int easy_ride_ticket_info_full_fare = 2131952481;
    public static int easy_ride_ticket_info_half_fare = 2131952482;
    public static int easy_ride_ticket_issue_alert_message = 2131952483;
    public static int easy_ride_ticket_issue_alert_title = 2131952484;
    public static int easy_ride_ticket_validity_time_from = 2131952485;
    public static int easy_ride_ticket_validity_time_to = 2131952486;
    public static int easy_ride_trip_not_charged_title = 2131952487;
    public static int easy_ride_trip_summary_title = 2131952488;
    public static int easy_ride_trip_too_short_title = 2131952489;
    public static int easy_ride_unreachable_service_alert_message = 2131952490;
    public static int easy_ride_unreachable_service_alert_title = 2131952491;
    public static int easy_ride_unsufficient_permissions_alert_message = 2131952492;
    public static int easy_ride_unsupported_location_alert_message = 2131952493;
    public static int easy_ride_unsupported_location_alert_title = 2131952494;
    public static int easy_ride_user_info_full_price = 2131952495;
    public static int easy_ride_user_info_half_fare = 2131952496;
    public static int easy_ride_wrong_location_accuracy_alert_message = 2131952497;
    public static int easy_ride_wrong_location_accuracy_alert_title = 2131952498;
    public static int easy_ride_zone_not_found_alert_message = 2131952499;
    public static int easy_ride_zone_not_found_alert_title = 2131952500;
    public static int easyride_abonnement_zone = 2131952501;
    public static int easyride_accessibility_control_panel_toolbar_button_hide = 2131952502;
    public static int easyride_accessibility_control_panel_toolbar_button_reveal = 2131952503;
    public static int easyride_agb_title = 2131952504;
    public static int easyride_automatic_checkout_message = 2131952505;
    public static int easyride_automatic_checkout_offline_message = 2131952506;
    public static int easyride_automatic_checkout_title = 2131952507;
    public static int easyride_blocked_user_error_contact_form = 2131952508;
    public static int easyride_blocked_user_error_text = 2131952509;
    public static int easyride_blocked_user_error_title = 2131952510;
    public static int easyride_bluetooth_deactivated_error_text = 2131952511;
    public static int easyride_bluetooth_deactivated_error_title = 2131952512;
    public static int easyride_bluetooth_disabled_sheet_text = 2131952513;
    public static int easyride_bluetooth_disabled_sheet_title = 2131952514;
    public static int easyride_bluetooth_permissions_alert = 2131952515;
    public static int easyride_bluetooth_unauthorized_grace_period_sheet_text_main = 2131952516;
    public static int easyride_bluetooth_unauthorized_grace_period_sheet_text_preview = 2131952517;
    public static int easyride_bluetooth_unauthorized_grace_period_sheet_title = 2131952518;
    public static int easyride_bluetooth_unauthorized_sheet_text = 2131952519;
    public static int easyride_bluetooth_unauthorized_sheet_title = 2131952520;
    public static int easyride_change_abos = 2131952521;
    public static int easyride_change_payment = 2131952522;
    public static int easyride_check_out_details_title = 2131952523;
    public static int easyride_checkedin_elsewhere_message = 2131952524;
    public static int easyride_checkedin_elsewhere_title = 2131952525;
    public static int easyride_checkout_elsewhere_failed_message = 2131952526;
    public static int easyride_checkout_elsewhere_failed_title = 2131952527;
    public static int easyride_checkout_elsewhere_failed_try_again = 2131952528;
    public static int easyride_choose_origin_station = 2131952529;
    public static int easyride_choose_payment_method = 2131952530;
    public static int easyride_deposited_travelcards = 2131952531;
    public static int easyride_enter_valid_payment_method = 2131952532;
    public static int easyride_errorlabel_no_station_found = 2131952533;
    public static int easyride_first_checkin_alert_message = 2131952534;
    public static int easyride_first_checkin_alert_start_ride = 2131952535;
    public static int easyride_first_checkin_alert_title = 2131952536;
    public static int easyride_global_motion_fitness_permissions_text = 2131952537;
    public static int easyride_gps_timeout_details = 2131952538;
    public static int easyride_gps_timeout_title = 2131952539;
    public static int easyride_gtc_checkbox_label = 2131952540;
    public static int easyride_gtc_update_title = 2131952541;
    public static int easyride_halbtax_popup_description_text = 2131952542;
    public static int easyride_halbtax_popup_select_button_title = 2131952543;
    public static int easyride_halbtax_selection_title = 2131952544;
    public static int easyride_how_it_works = 2131952545;
    public static int easyride_immediate_charge_successful_message = 2131952546;
    public static int easyride_immediate_charge_successful_title = 2131952547;
    public static int easyride_journey_end_current_trip = 2131952548;
    public static int easyride_journey_end_fetching_abos = 2131952549;
    public static int easyride_journey_end_fetching_price = 2131952550;
    public static int easyride_journey_end_previous_trips = 2131952551;
    public static int easyride_label = 2131952552;
    public static int easyride_label_quickaccess = 2131952553;
    public static int easyride_locked_travelcards = 2131952554;
    public static int easyride_manage_vouchers = 2131952555;
    /**
     * Redesign variant of the voucher label, one above the original (2131952555 to 2131952556).
     * Both stay addressable.
     */
    public static int easyride_manage_vouchers_redesign = 2131952556;
    public static int easyride_manual_travelcards_warning = 2131952557;
    public static int easyride_module_onboarding_hide_button = 2131952558;
    public static int easyride_module_onboarding_message = 2131952559;
    public static int easyride_motion_fitness_permissions_alert_subtitle = 2131952560;
    public static int easyride_new_agb_text = 2131952561;
    public static int easyride_no_location_alert_subtitle = 2131952562;
    public static int easyride_non_used_travelcards = 2131952563;
    public static int easyride_notification_app_quit_check_in = 2131952564;
    public static int easyride_notification_app_quit_check_out = 2131952565;
    public static int easyride_notification_app_quit_tracking = 2131952566;
    public static int easyride_notification_check_in_failed_message = 2131952567;
    public static int easyride_notification_content = 2131952568;
    public static int easyride_notification_no_bluetooth_message = 2131952569;
    public static int easyride_notification_no_bluetooth_title = 2131952570;
    public static int easyride_notification_permissions_alert_subtitle = 2131952571;
    public static int easyride_notification_stop = 2131952572;
    public static int easyride_notification_title_important = 2131952573;
    public static int easyride_onboarding_activity_permisson_activate_button_description = 2131952574;
    public static int easyride_onboarding_battery_optimizations_text = 2131952575;
    public static int easyride_onboarding_bluetooth_permissions_text = 2131952576;
    public static int easyride_onboarding_explanation_subtitle = 2131952577;
    public static int easyride_onboarding_explanation_text = 2131952578;
    public static int easyride_onboarding_explanation_title = 2131952579;
    public static int easyride_onboarding_global_motion_fitness_permissions_alert = 2131952580;
    public static int easyride_onboarding_gtc_info = 2131952581;
    /**
     * Singular "permission" with an "_android" suffix, while the next entry is plural
     * "permissions" without a suffix. The names differ by more than the platform tag, so search
     * for both spellings when looking for related texts.
     */
    public static int easyride_onboarding_location_permission_alert_android = 2131952582;
    public static int easyride_onboarding_location_permissions_alert = 2131952583;
    public static int easyride_onboarding_location_permissions_subtitle = 2131952584;
    public static int easyride_onboarding_location_permissions_text = 2131952585;
    public static int easyride_onboarding_location_permisson_activate_button_description = 2131952586;
    public static int easyride_onboarding_login_text = 2131952587;
    public static int easyride_onboarding_motion_fitness_permissions_alert = 2131952588;
    public static int easyride_onboarding_motion_fitness_permissions_alert_android = 2131952589;
    public static int easyride_onboarding_motion_fitness_permissions_subtitle = 2131952590;
    public static int easyride_onboarding_notification_permissions_subtitle = 2131952591;
    public static int easyride_onboarding_notification_permissions_text = 2131952592;
    public static int easyride_onboarding_notification_permisson_activate_button_description = 2131952593;
    public static int easyride_onboarding_permissions_button_title = 2131952594;
    public static int easyride_onboarding_permissions_checkbox_message = 2131952595;
    /**
     * The "_formatted" message is a different id from the plain one above (2131952595 against
     * 2131952596). Whatever formatting is involved is applied to the resource this id points to,
     * and it does not carry over to the plain entry.
     */
    public static int easyride_onboarding_permissions_checkbox_message_formatted = 2131952596;
    public static int easyride_onboarding_permissions_description = 2131952597;
    public static int easyride_onboarding_permissions_info = 2131952598;
    public static int easyride_onboarding_permissions_title = 2131952599;
    /**
     * "_redesign" title beside the plain one (2131952599 to 2131952600). Each resolves on its own.
     */
    public static int easyride_onboarding_permissions_title_redesign = 2131952600;
    /**
     * "permisson" is spelled this way in several field names, and code must use the names exactly
     * as written here.
     */
    public static int easyride_onboarding_permisson_activate_button = 2131952601;
    public static int easyride_onboarding_permisson_activated_button = 2131952602;
    public static int easyride_onboarding_physical_activity_permissions_text = 2131952603;
    public static int easyride_onboarding_scope_subtitle = 2131952604;
    public static int easyride_onboarding_scope_text = 2131952605;
    public static int easyride_onboarding_scope_title = 2131952606;
    public static int easyride_onboarding_sign_in_button_title = 2131952607;
    public static int easyride_onboarding_sign_in_description = 2131952608;
    public static int easyride_onboarding_sign_in_title = 2131952609;
    public static int easyride_onboarding_sign_up_button_title = 2131952610;
    public static int easyride_onboarding_slide_for_more_infomations = 2131952611;
    public static int easyride_onboarding_start_button = 2131952612;
    public static int easyride_origin_station = 2131952613;
    public static int easyride_origin_station_change_button = 2131952614;
    public static int easyride_outstanding_payment_message = 2131952615;
    public static int easyride_outstanding_payment_title = 2131952616;
    public static int easyride_past_rides = 2131952617;
    /**
     * Last and highest id in the table. From 2131952308 to 2131952618 there are 2131952618 -
     * 2131952308 + 1 = 311 fields, every value in between is used once, and no two fields share an
     * id. The ints have no link to their names other than this table. Any copy of a value kept
     * outside it stays valid only as long as the table keeps that value for that field.
     */
    public static int easyride_past_trip_check_in_check_out_format = 2131952618;
}
