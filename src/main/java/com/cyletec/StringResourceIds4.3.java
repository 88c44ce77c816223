package com.cyletec;

// String resource identifiers, held as public static int constants.
public abstract class StringResourceIds4 {
    /**
     * Every field here is static but not final, so none is a compile-time constant. Each read goes
     * to the field at run time, an assignment anywhere is seen by every later reader, and none of
     * them can be used as a case label in a switch.
     */
    static public int datatrans_sdk_payment_method_vipps = 2131952360;
    static public int datatrans_sdk_payment_method_visa = 2131952361;
    static public int datatrans_sdk_saved_method_selection_title = 2131952362;
    static public int datatrans_sdk_unknown_card_hint = 2131952363;
    /**
     * Plural sorts before singular, so days_plural gets the lower value, 2131952364, and
     * days_singular gets 2131952365. Pairing by value must not assume the singular comes first.
     */
    static public int days_plural = 2131952364;
    static public int days_singular = 2131952365;
    /**
     * default_error_message and default_error_msg are two separate ids, 2131952366 and 2131952367.
     * Swapping one for the other selects a different resource.
     */
    static public int default_error_message = 2131952366;
    static public int default_error_msg = 2131952367;
    static public int default_popup_window_title = 2131952368;
    /**
     * No field here holds 2131952369. The step from default_popup_window_title, 2131952368, to
     * this field is two, so an id computed by adding an offset across this point lands on that
     * unheld number.
     */
    static public int delay_plural = 2131952370;
    static public int delay_singular = 2131952371;
    static public int delete = 2131952372;
    static public int delete_file_title = 2131952373;
    static public int demo_birthday = 2131952374;
    static public int demo_firstname = 2131952375;
    static public int demo_lastname = 2131952376;
    static public int demo_username = 2131952377;
    static public int departure_board_module_cell_title = 2131952378;
    static public int departure_table_delete_info = 2131952379;
    static public int departure_table_no_stations_found_message = 2131952380;
    static public int departure_table_no_stations_found_title = 2131952381;
    static public int departure_table_widget_description = 2131952382;
    static public int departure_table_widget_tap_to_reload_message = 2131952383;
    static public int departure_table_widget_title = 2131952384;
    static public int dev_settings_proxy_hint = 2131952385;
    static public int discard = 2131952386;
    static public int dropdown_menu = 2131952387;
    /**
     * Within a pair, "message" sorts before "title", so the message id is one below the title id:
     * 2131952388 here against 2131952389 on the next line.
     */
    static public int duplicate_traveler_error_message = 2131952388;
    static public int duplicate_traveler_error_title = 2131952389;
    /**
     * The names starting easy_ride_ run through 2131952500 and are a different group from those
     * starting easyride_ at 2131952501. A search on one spelling misses the other.
     */
    static public int easy_ride_activity_recognition_grant_permission = 2131952390;
    static public int easy_ride_activity_recognition_not_enabled_alert_message = 2131952391;
    static public int easy_ride_activity_recognition_not_enabled_alert_title = 2131952392;
    static public int easy_ride_another_device_alert_message = 2131952393;
    static public int easy_ride_another_device_alert_title = 2131952394;
    static public int easy_ride_authentication_failed_alert_message = 2131952395;
    static public int easy_ride_authentication_failed_alert_title = 2131952396;
    static public int easy_ride_battery_optimization_alert_message = 2131952397;
    static public int easy_ride_change_station_button = 2131952398;
    static public int easy_ride_checkout_calculating_price = 2131952399;
    static public int easy_ride_checkout_loading_screen_message = 2131952400;
    static public int easy_ride_checkout_loading_screen_title = 2131952401;
    static public int easy_ride_checkout_taking_longer = 2131952402;
    static public int easy_ride_client_issue_alert_message = 2131952403;
    static public int easy_ride_client_issue_alert_title = 2131952404;
    static public int easy_ride_current_ride_ticket_id = 2131952405;
    static public int easy_ride_fare_network_included_ticket_alert_message = 2131952406;
    static public int easy_ride_fare_network_included_ticket_alert_title = 2131952407;
    static public int easy_ride_flightmode_enabled_alert_message = 2131952408;
    static public int easy_ride_flightmode_enabled_alert_title = 2131952409;
    static public int easy_ride_general_problem_message = 2131952410;
    static public int easy_ride_grace_period_notification = 2131952411;
    static public int easy_ride_idletracking_activity_recognition_permission_description = 2131952412;
    static public int easy_ride_idletracking_battery_optimization_description = 2131952413;
    static public int easy_ride_idletracking_health_permission_description = 2131952414;
    static public int easy_ride_idletracking_info_button_title = 2131952415;
    static public int easy_ride_idletracking_info_description = 2131952416;
    /**
     * The _redesign name sits directly after its base name, one higher: 2131952417 against
     * 2131952416. Both ids are present and neither replaces the other.
     */
    static public int easy_ride_idletracking_info_description_redesign = 2131952417;
    static public int easy_ride_idletracking_info_title = 2131952418;
    static public int easy_ride_idletracking_location_services_wrong_accuracy_title = 2131952419;
    static public int easy_ride_idletracking_no_always_location_permission = 2131952420;
    static public int easy_ride_idletracking_no_precise_location_permission = 2131952421;
    static public int easy_ride_idletracking_notification_permission_description = 2131952422;
    static public int easy_ride_idletracking_power_save_mode_active_info_title = 2131952423;
    static public int easy_ride_idletracking_server_communication_alert_message = 2131952424;
    static public int easy_ride_idletracking_server_communication_description = 2131952425;
    static public int easy_ride_idletracking_settings_issue_description = 2131952426;
    static public int easy_ride_incomplete_profile_alert_button = 2131952427;
    static public int easy_ride_incomplete_profile_alert_message = 2131952428;
    static public int easy_ride_incomplete_profile_alert_title = 2131952429;
    static public int easy_ride_init_error_message = 2131952430;
    static public int easy_ride_init_error_title = 2131952431;
    static public int easy_ride_is_running_on_mac_alert_message = 2131952432;
    static public int easy_ride_is_running_on_mac_alert_title = 2131952433;
    static public int easy_ride_is_running_on_vision_alert_message = 2131952434;
    static public int easy_ride_is_running_on_vision_alert_title = 2131952435;
    static public int easy_ride_loading_stations_alert_message = 2131952436;
    static public int easy_ride_loading_stations_alert_title = 2131952437;
    static public int easy_ride_missing_payment_method_alert_message = 2131952438;
    static public int easy_ride_missing_payment_method_alert_title = 2131952439;
    static public int easy_ride_motion_and_fittness_permissions_alert_message = 2131952440;
    static public int easy_ride_motion_and_fittness_permissions_alert_notifications_enable = 2131952441;
    static public int easy_ride_motion_and_fittness_permissions_alert_notifications_select = 2131952442;
    static public int easy_ride_motion_and_fittness_permissions_alert_title = 2131952443;
    static public int easy_ride_no_journey_computed_alert_message = 2131952444;
    static public int easy_ride_no_journey_computed_alert_title = 2131952445;
    /**
     * The _android and _ios names are distinct ids, 2131952446 and 2131952447. Nothing here
     * chooses between them; the caller picks which one to read.
     */
    static public int easy_ride_no_location_alert_message_android = 2131952446;
    static public int easy_ride_no_location_alert_message_ios = 2131952447;
    static public int easy_ride_no_location_alert_title = 2131952448;
    static public int easy_ride_no_payment_method_available_alert_message = 2131952449;
    static public int easy_ride_no_payment_method_available_alert_title = 2131952450;
    static public int easy_ride_notification_forgot_checkout = 2131952451;
    static public int easy_ride_notification_generic_tracking_idle = 2131952452;
    static public int easy_ride_notification_power_saving_mode_activated = 2131952453;
    static public int easy_ride_notification_tracking_idle_no_always_location_permission = 2131952454;
    static public int easy_ride_notification_tracking_idle_no_location = 2131952455;
    static public int easy_ride_notifications_permissions_alert_message = 2131952456;
    static public int easy_ride_notifications_permissions_alert_message_android = 2131952457;
    static public int easy_ride_notifications_permissions_alert_message_redesign_ios = 2131952458;
    static public int easy_ride_notifications_permissions_alert_notifications_enable = 2131952459;
    static public int easy_ride_notifications_permissions_alert_notifications_select = 2131952460;
    static public int easy_ride_notifications_permissions_alert_title = 2131952461;
    static public int easy_ride_pending_ticket_alert_message = 2131952462;
    static public int easy_ride_pending_ticket_alert_message_redesign = 2131952463;
    static public int easy_ride_pending_ticket_alert_title = 2131952464;
    static public int easy_ride_pending_ticket_calculation = 2131952465;
    static public int easy_ride_play_service_init_error_message = 2131952466;
    static public int easy_ride_start_ride_general_error_alert_button = 2131952467;
    static public int easy_ride_start_ride_general_error_alert_message = 2131952468;
    static public int easy_ride_start_ride_general_error_alert_title = 2131952469;
    static public int easy_ride_start_ride_outdated_station_alert_message = 2131952470;
    static public int easy_ride_start_ride_outdated_station_alert_title = 2131952471;
    static public int easy_ride_start_ride_pass_cannot_be_created_message = 2131952472;
    static public int easy_ride_start_ride_pass_cannot_be_created_title = 2131952473;
    static public int easy_ride_start_ride_payment_method_rejected_message = 2131952474;
    static public int easy_ride_start_ride_payment_method_rejected_title = 2131952475;
    static public int easy_ride_start_ride_traveller_has_manual_ga_error_alert_message = 2131952476;
    static public int easy_ride_start_ride_traveller_has_manual_ga_error_alert_title = 2131952477;
    static public int easy_ride_start_ride_used_by_unsettled_transactions_message = 2131952478;
    static public int easy_ride_start_ride_used_by_unsettled_transactions_title = 2131952479;
    static public int easy_ride_temporary_alert_title = 2131952480;
    static public int easy_ride_ticket_info_full_fare = 2131952481;
    static public int easy_ride_ticket_info_half_fare = 2131952482;
    static public int easy_ride_ticket_issue_alert_message = 2131952483;
    static public int easy_ride_ticket_issue_alert_title = 2131952484;
    static public int easy_ride_ticket_validity_time_from = 2131952485;
    static public int easy_ride_ticket_validity_time_to = 2131952486;
    static public int easy_ride_trip_not_charged_title = 2131952487;
    static public int easy_ride_trip_summary_title = 2131952488;
    static public int easy_ride_trip_too_short_title = 2131952489;
    static public int easy_ride_unreachable_service_alert_message = 2131952490;
    static public int easy_ride_unreachable_service_alert_title = 2131952491;
    static public int easy_ride_unsufficient_permissions_alert_message = 2131952492;
    static public int easy_ride_unsupported_location_alert_message = 2131952493;
    static public int easy_ride_unsupported_location_alert_title = 2131952494;
    static public int easy_ride_user_info_full_price = 2131952495;
    static public int easy_ride_user_info_half_fare = 2131952496;
    static public int easy_ride_wrong_location_accuracy_alert_message = 2131952497;
    static public int easy_ride_wrong_location_accuracy_alert_title = 2131952498;
    static public int easy_ride_zone_not_found_alert_message = 2131952499;
    static public int easy_ride_zone_not_found_alert_title = 2131952500;
    /**
     * '_' sorts before 'r', which is why every easy_ride_ field comes before this first easyride_
     * field.
     */
    static public int easyride_abonnement_zone = 2131952501;
    static public int easyride_accessibility_control_panel_toolbar_button_hide = 2131952502;
    static public int easyride_accessibility_control_panel_toolbar_button_reveal = 2131952503;
    static public int easyride_agb_title = 2131952504;
    static public int easyride_automatic_checkout_message = 2131952505;
    static public int easyride_automatic_checkout_offline_message = 2131952506;
    static public int easyride_automatic_checkout_title = 2131952507;
    static public int easyride_blocked_user_error_contact_form = 2131952508;
    static public int easyride_blocked_user_error_text = 2131952509;
    static public int easyride_blocked_user_error_title = 2131952510;
    static public int easyride_bluetooth_deactivated_error_text = 2131952511;
    static public int easyride_bluetooth_deactivated_error_title = 2131952512;
    static public int easyride_bluetooth_disabled_sheet_text = 2131952513;
    static public int easyride_bluetooth_disabled_sheet_title = 2131952514;
    static public int easyride_bluetooth_permissions_alert = 2131952515;
    static public int easyride_bluetooth_unauthorized_grace_period_sheet_text_main = 2131952516;
    static public int easyride_bluetooth_unauthorized_grace_period_sheet_text_preview = 2131952517;
    static public int easyride_bluetooth_unauthorized_grace_period_sheet_title = 2131952518;
    static public int easyride_bluetooth_unauthorized_sheet_text = 2131952519;
    static public int easyride_bluetooth_unauthorized_sheet_title = 2131952520;
    static public int easyride_change_abos = 2131952521;
    static public int easyride_change_payment = 2131952522;
    static public int easyride_check_out_details_title = 2131952523;
    static public int easyride_checkedin_elsewhere_message = 2131952524;
    static public int easyride_checkedin_elsewhere_title = 2131952525;
    static public int easyride_checkout_elsewhere_failed_message = 2131952526;
    static public int easyride_checkout_elsewhere_failed_title = 2131952527;
    static public int easyride_checkout_elsewhere_failed_try_again = 2131952528;
    static public int easyride_choose_origin_station = 2131952529;
    static public int easyride_choose_payment_method = 2131952530;
    static public int easyride_deposited_travelcards = 2131952531;
    static public int easyride_enter_valid_payment_method = 2131952532;
    static public int easyride_errorlabel_no_station_found = 2131952533;
    static public int easyride_first_checkin_alert_message = 2131952534;
    static public int easyride_first_checkin_alert_start_ride = 2131952535;
    static public int easyride_first_checkin_alert_title = 2131952536;
    static public int easyride_global_motion_fitness_permissions_text = 2131952537;
    static public int easyride_gps_timeout_details = 2131952538;
    static public int easyride_gps_timeout_title = 2131952539;
    static public int easyride_gtc_checkbox_label = 2131952540;
    static public int easyride_gtc_update_title = 2131952541;
    static public int easyride_halbtax_popup_description_text = 2131952542;
    static public int easyride_halbtax_popup_select_button_title = 2131952543;
    static public int easyride_halbtax_selection_title = 2131952544;
    static public int easyride_how_it_works = 2131952545;
    static public int easyride_immediate_charge_successful_message = 2131952546;
    static public int easyride_immediate_charge_successful_title = 2131952547;
    static public int easyride_journey_end_current_trip = 2131952548;
    static public int easyride_journey_end_fetching_abos = 2131952549;
    static public int easyride_journey_end_fetching_price = 2131952550;
    static public int easyride_journey_end_previous_trips = 2131952551;
    static public int easyride_label = 2131952552;
    static public int easyride_label_quickaccess = 2131952553;
    static public int easyride_locked_travelcards = 2131952554;
    static public int easyride_manage_vouchers = 2131952555;
    static public int easyride_manage_vouchers_redesign = 2131952556;
    static public int easyride_manual_travelcards_warning = 2131952557;
    static public int easyride_module_onboarding_hide_button = 2131952558;
    static public int easyride_module_onboarding_message = 2131952559;
    static public int easyride_motion_fitness_permissions_alert_subtitle = 2131952560;
    static public int easyride_new_agb_text = 2131952561;
    static public int easyride_no_location_alert_subtitle = 2131952562;
    static public int easyride_non_used_travelcards = 2131952563;
    static public int easyride_notification_app_quit_check_in = 2131952564;
    static public int easyride_notification_app_quit_check_out = 2131952565;
    static public int easyride_notification_app_quit_tracking = 2131952566;
    static public int easyride_notification_check_in_failed_message = 2131952567;
    static public int easyride_notification_content = 2131952568;
    static public int easyride_notification_no_bluetooth_message = 2131952569;
    static public int easyride_notification_no_bluetooth_title = 2131952570;
    static public int easyride_notification_permissions_alert_subtitle = 2131952571;
    static public int easyride_notification_stop = 2131952572;
    static public int easyride_notification_title_important = 2131952573;
    static public int easyride_onboarding_activity_permisson_activate_button_description = 2131952574;
    static public int easyride_onboarding_battery_optimizations_text = 2131952575;
    static public int easyride_onboarding_bluetooth_permissions_text = 2131952576;
    static public int easyride_onboarding_explanation_subtitle = 2131952577;
    static public int easyride_onboarding_explanation_text = 2131952578;
    static public int easyride_onboarding_explanation_title = 2131952579;
    static public int easyride_onboarding_global_motion_fitness_permissions_alert = 2131952580;
    static public int easyride_onboarding_gtc_info = 2131952581;
    static public int easyride_onboarding_location_permission_alert_android = 2131952582;
    static public int easyride_onboarding_location_permissions_alert = 2131952583;
    static public int easyride_onboarding_location_permissions_subtitle = 2131952584;
    static public int easyride_onboarding_location_permissions_text = 2131952585;
    static public int easyride_onboarding_location_permisson_activate_button_description = 2131952586;
    static public int easyride_onboarding_login_text = 2131952587;
    static public int easyride_onboarding_motion_fitness_permissions_alert = 2131952588;
    static public int easyride_onboarding_motion_fitness_permissions_alert_android = 2131952589;
    static public int easyride_onboarding_motion_fitness_permissions_subtitle = 2131952590;
    static public int easyride_onboarding_notification_permissions_subtitle = 2131952591;
    static public int easyride_onboarding_notification_permissions_text = 2131952592;
    static public int easyride_onboarding_notification_permisson_activate_button_description = 2131952593;
    static public int easyride_onboarding_permissions_button_title = 2131952594;
    static public int easyride_onboarding_permissions_checkbox_message = 2131952595;
    /**
     * The _formatted name is its own id, 2131952596, one above the plain name at 2131952595.
     * Reading one does not give the other.
     */
    static public int easyride_onboarding_permissions_checkbox_message_formatted = 2131952596;
    static public int easyride_onboarding_permissions_description = 2131952597;
    static public int easyride_onboarding_permissions_info = 2131952598;
    static public int easyride_onboarding_permissions_title = 2131952599;
    static public int easyride_onboarding_permissions_title_redesign = 2131952600;
    static public int easyride_onboarding_permisson_activate_button = 2131952601;
    static public int easyride_onboarding_permisson_activated_button = 2131952602;
    static public int easyride_onboarding_physical_activity_permissions_text = 2131952603;
    static public int easyride_onboarding_scope_subtitle = 2131952604;
    static public int easyride_onboarding_scope_text = 2131952605;
    static public int easyride_onboarding_scope_title = 2131952606;
    static public int easyride_onboarding_sign_in_button_title = 2131952607;
    static public int easyride_onboarding_sign_in_description = 2131952608;
    static public int easyride_onboarding_sign_in_title = 2131952609;
    static public int easyride_onboarding_sign_up_button_title = 2131952610;
    static public int easyride_onboarding_slide_for_more_infomations = 2131952611;
    static public int easyride_onboarding_start_button = 2131952612;
    static public int easyride_origin_station = 2131952613;
    static public int easyride_origin_station_change_button = 2131952614;
    static public int easyride_outstanding_payment_message = 2131952615;
    static public int easyride_outstanding_payment_title = 2131952616;
    static public int easyride_past_rides = 2131952617;
    static public int easyride_past_trip_check_in_check_out_format = 2131952618;
    static public int easyride_past_trip_detail_header_label = 2131952619;
    static public int easyride_past_trips_empty_message = 2131952620;
    static public int easyride_past_trips_empty_title = 2131952621;
    static public int easyride_past_trips_header_label = 2131952622;
    static public int easyride_past_trips_load_before = 2131952623;
    static public int easyride_payment_method_popup_start_button_title = 2131952624;
    static public int easyride_powered_by = 2131952625;
    static public int easyride_price_deducted = 2131952626;
    static public int easyride_price_provisional = 2131952627;
    static public int easyride_price_string = 2131952628;
    static public int easyride_problem_description = 2131952629;
    static public int easyride_problem_email = 2131952630;
    static public int easyride_problem_haltestelle_button_placeholder = 2131952631;
    static public int easyride_problem_haltestelle_search_placeholder = 2131952632;
    static public int easyride_problem_reason = 2131952633;
    static public int easyride_problem_sent_text = 2131952634;
    static public int easyride_problem_sent_title = 2131952635;
    static public int easyride_problem_subject = 2131952636;
    static public int easyride_report_other_problem = 2131952637;
    static public int easyride_report_problem = 2131952638;
    static public int easyride_report_problem_select_reason_popup_title = 2131952639;
    static public int easyride_report_problem_title = 2131952640;
    static public int easyride_section_forgot_check_out = 2131952641;
    static public int easyride_section_not_possible_check_in_or_out = 2131952642;
    static public int easyride_section_not_possible_check_out = 2131952643;
    static public int easyride_section_other_problem = 2131952644;
    static public int easyride_section_wrong_journey_recording = 2131952645;
    static public int easyride_section_wrong_journey_recording_bibo = 2131952646;
    static public int easyride_section_wrong_price = 2131952647;
    static public int easyride_section_wrong_trip_or_price = 2131952648;
    static public int easyride_send = 2131952649;
    static public int easyride_settle_outstanding_payment_button = 2131952650;
    static public int easyride_settle_outstanding_payment_title = 2131952651;
    static public int easyride_show_agb = 2131952652;
    static public int easyride_show_outstanding_payment_button = 2131952653;
    static public int easyride_show_past_trips = 2131952654;
    static public int easyride_sjm_agbs_ads_checkbox_message_formatted = 2131952655;
    static public int easyride_sjm_agbs_menu_entry_zalririx = 2131952656;
    static public int easyride_sjm_agbs_menu_entry_sbb = 2131952657;
    static public int easyride_sjm_agbs_new_checkbox_message_formatted = 2131952658;
    static public int easyride_sjm_agbs_new_message = 2131952659;
    static public int easyride_sjm_agbs_new_title = 2131952660;
    static public int easyride_sjm_agbs_update_checkbox_message_formatted = 2131952661;
    static public int easyride_sjm_agbs_update_message = 2131952662;
    static public int easyride_sjm_agbs_update_title = 2131952663;
    static public int easyride_slide_to_start = 2131952664;
    static public int easyride_slide_to_stop = 2131952665;
    static public int easyride_slider_calculating_info = 2131952666;
    static public int easyride_slider_disabled_accessibility_hint = 2131952667;
    static public int easyride_slider_start = 2131952668;
    static public int easyride_slider_stop = 2131952669;
    static public int easyride_ticket_checkin_time = 2131952670;
    static public int easyride_ticket_title = 2131952671;
    static public int easyride_ticket_valid_inside_ga = 2131952672;
    static public int easyride_tickets_title = 2131952673;
    static public int easyride_tracking_elsewhere_checkout = 2131952674;
    static public int easyride_tracking_elsewhere_message = 2131952675;
    static public int easyride_tracking_elsewhere_title = 2131952676;
    static public int easyride_travel_time = 2131952677;
    static public int easyride_travelclass_dialog_action_always_first = 2131952678;
    static public int easyride_travelclass_dialog_action_always_second = 2131952679;
    static public int easyride_travelclass_dialog_action_one_time = 2131952680;
    static public int easyride_travelclass_dialog_title_first = 2131952681;
    static public int easyride_travelclass_dialog_title_second = 2131952682;
    static public int easyride_travelclass_onetime_badge = 2131952683;
    static public int easyride_unavailable_subtitle = 2131952684;
    static public int easyride_unavailable_title = 2131952685;
    static public int easyride_voucher_availability_info = 2131952686;
    static public int easyride_voucher_balance = 2131952687;
    static public int easyride_voucher_balance_current = 2131952688;
    static public int easyride_voucher_credit_error_description = 2131952689;
    static public int easyride_voucher_credit_error_title = 2131952690;
    static public int easyride_voucher_info_already_used = 2131952691;
    static public int easyride_voucher_info_invalid = 2131952692;
    static public int easyride_voucher_redeem_hasCredit_info = 2131952693;
    static public int easyride_voucher_redeem_info = 2131952694;
    static public int easyride_voucher_redeem_info_long = 2131952695;
    static public int easyride_voucher_redeem_noCredit_info = 2131952696;
    static public int easyride_voucher_redeemed_amount_suffix = 2131952697;
    static public int easyride_voucher_redeemed_label = 2131952698;
    static public int easyride_voucher_valid_until_label = 2131952699;
    static public int easyride_warning_bike = 2131952700;
    static public int easyride_your_rides = 2131952701;
    static public int edit_reisender_delete_confirmation_text = 2131952702;
    static public int emergency = 2131952703;
    /**
     * The largest value here, 2131952704, is 15530943 below Integer.MAX_VALUE, 2147483647. Adding
     * a larger offset to any field in this class wraps to a negative int.
     */
    static public int emergency_ambulance = 2131952704;
}
