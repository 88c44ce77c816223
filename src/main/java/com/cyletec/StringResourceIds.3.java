package com.cyletec;

/**
 * Holds only int keys, one public static field per name; no text lives in this class. Being
 * abstract, it cannot be instantiated directly, so its members are reached through the class name.
 * The fields are not final, so javac does not fold them into callers as compile-time constants:
 * every read loads the current field value at run time, and any code can assign a new value.
 */
public abstract class StringResourceIds {
    public static int easy_ride_battery_optimization_alert_message = 2131952397;
    public static int easy_ride_change_station_button = 2131952398;
    public static int easy_ride_checkout_calculating_price = 2131952399;
    public static int easy_ride_checkout_loading_screen_message = 2131952400;
    public static int easy_ride_checkout_loading_screen_title = 2131952401;
    public static int easy_ride_checkout_taking_longer = 2131952402;
    /**
     * The message and title keys sit next to each other here (2131952403 and 2131952404) only
     * because the names sort that way. Do not compute a title as message + 1: under the error_
     * names further down, that relation breaks.
     */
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
     * The _android and _ios variants are separate keys (2131952446 and 2131952447) with nothing in
     * this class choosing between them. Whoever reads them picks the variant.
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
    public static int easy_ride_notifications_permissions_alert_message_android = 2131952457;
    public static int easy_ride_notifications_permissions_alert_message_redesign_ios = 2131952458;
    public static int easy_ride_notifications_permissions_alert_notifications_enable = 2131952459;
    public static int easy_ride_notifications_permissions_alert_notifications_select = 2131952460;
    public static int easy_ride_notifications_permissions_alert_title = 2131952461;
    public static int easy_ride_pending_ticket_alert_message = 2131952462;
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
    /**
     * The easyride_ names carry on the same numeric run straight after the easy_ride_ names
     * (2131952500 then 2131952501). They sort after them because '_' comes before 'r' in character
     * order. The two prefixes are distinct names, and a lookup by one prefix will not find a field
     * under the other.
     */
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
    public static int easyride_onboarding_permissions_checkbox_message_formatted = 2131952596;
    public static int easyride_onboarding_permissions_description = 2131952597;
    public static int easyride_onboarding_permissions_info = 2131952598;
    public static int easyride_onboarding_permissions_title = 2131952599;
    public static int easyride_onboarding_permissions_title_redesign = 2131952600;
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
    public static int easyride_past_trip_check_in_check_out_format = 2131952618;
    public static int easyride_past_trip_detail_header_label = 2131952619;
    public static int easyride_past_trips_empty_message = 2131952620;
    public static int easyride_past_trips_empty_title = 2131952621;
    public static int easyride_past_trips_header_label = 2131952622;
    public static int easyride_past_trips_load_before = 2131952623;
    public static int easyride_payment_method_popup_start_button_title = 2131952624;
    public static int easyride_powered_by = 2131952625;
    public static int easyride_price_deducted = 2131952626;
    public static int easyride_price_provisional = 2131952627;
    public static int easyride_price_string = 2131952628;
    public static int easyride_problem_description = 2131952629;
    public static int easyride_problem_email = 2131952630;
    public static int easyride_problem_haltestelle_button_placeholder = 2131952631;
    public static int easyride_problem_haltestelle_search_placeholder = 2131952632;
    public static int easyride_problem_reason = 2131952633;
    public static int easyride_problem_sent_text = 2131952634;
    public static int easyride_problem_sent_title = 2131952635;
    public static int easyride_problem_subject = 2131952636;
    public static int easyride_report_other_problem = 2131952637;
    public static int easyride_report_problem = 2131952638;
    public static int easyride_report_problem_select_reason_popup_title = 2131952639;
    public static int easyride_report_problem_title = 2131952640;
    public static int easyride_section_forgot_check_out = 2131952641;
    public static int easyride_section_not_possible_check_in_or_out = 2131952642;
    public static int easyride_section_not_possible_check_out = 2131952643;
    public static int easyride_section_other_problem = 2131952644;
    public static int easyride_section_wrong_journey_recording = 2131952645;
    public static int easyride_section_wrong_journey_recording_bibo = 2131952646;
    public static int easyride_section_wrong_price = 2131952647;
    public static int easyride_section_wrong_trip_or_price = 2131952648;
    public static int easyride_send = 2131952649;
    public static int easyride_settle_outstanding_payment_button = 2131952650;
    public static int easyride_settle_outstanding_payment_title = 2131952651;
    public static int easyride_show_agb = 2131952652;
    public static int easyride_show_outstanding_payment_button = 2131952653;
    public static int easyride_show_past_trips = 2131952654;
    public static int easyride_sjm_agbs_ads_checkbox_message_formatted = 2131952655;
    public static int easyride_sjm_agbs_menu_entry_zalririx = 2131952656;
    public static int easyride_sjm_agbs_menu_entry_sbb = 2131952657;
    public static int easyride_sjm_agbs_new_checkbox_message_formatted = 2131952658;
    public static int easyride_sjm_agbs_new_message = 2131952659;
    public static int easyride_sjm_agbs_new_title = 2131952660;
    public static int easyride_sjm_agbs_update_checkbox_message_formatted = 2131952661;
    public static int easyride_sjm_agbs_update_message = 2131952662;
    public static int easyride_sjm_agbs_update_title = 2131952663;
    public static int easyride_slide_to_start = 2131952664;
    public static int easyride_slide_to_stop = 2131952665;
    public static int easyride_slider_calculating_info = 2131952666;
    public static int easyride_slider_disabled_accessibility_hint = 2131952667;
    public static int easyride_slider_start = 2131952668;
    public static int easyride_slider_stop = 2131952669;
    public static int easyride_ticket_checkin_time = 2131952670;
    public static int easyride_ticket_title = 2131952671;
    public static int easyride_ticket_valid_inside_ga = 2131952672;
    public static int easyride_tickets_title = 2131952673;
    public static int easyride_tracking_elsewhere_checkout = 2131952674;
    public static int easyride_tracking_elsewhere_message = 2131952675;
    public static int easyride_tracking_elsewhere_title = 2131952676;
    public static int easyride_travel_time = 2131952677;
    public static int easyride_travelclass_dialog_action_always_first = 2131952678;
    public static int easyride_travelclass_dialog_action_always_second = 2131952679;
    public static int easyride_travelclass_dialog_action_one_time = 2131952680;
    public static int easyride_travelclass_dialog_title_first = 2131952681;
    public static int easyride_travelclass_dialog_title_second = 2131952682;
    public static int easyride_travelclass_onetime_badge = 2131952683;
    public static int easyride_unavailable_subtitle = 2131952684;
    public static int easyride_unavailable_title = 2131952685;
    public static int easyride_voucher_availability_info = 2131952686;
    public static int easyride_voucher_balance = 2131952687;
    public static int easyride_voucher_balance_current = 2131952688;
    public static int easyride_voucher_credit_error_description = 2131952689;
    public static int easyride_voucher_credit_error_title = 2131952690;
    public static int easyride_voucher_info_already_used = 2131952691;
    public static int easyride_voucher_info_invalid = 2131952692;
    public static int easyride_voucher_redeem_hasCredit_info = 2131952693;
    public static int easyride_voucher_redeem_info = 2131952694;
    public static int easyride_voucher_redeem_info_long = 2131952695;
    public static int easyride_voucher_redeem_noCredit_info = 2131952696;
    public static int easyride_voucher_redeemed_amount_suffix = 2131952697;
    public static int easyride_voucher_redeemed_label = 2131952698;
    public static int easyride_voucher_valid_until_label = 2131952699;
    public static int easyride_warning_bike = 2131952700;
    public static int easyride_your_rides = 2131952701;
    /**
     * The run continues past the easyride_ names with no gap: easyride_your_rides is 2131952701
     * and this field is 2131952702. Numeric nearness therefore says nothing about which feature a
     * key belongs to.
     */
    public static int edit_reisender_delete_confirmation_text = 2131952702;
    public static int emergency = 2131952703;
    public static int emergency_ambulance = 2131952704;
    public static int emergency_fire_brigade = 2131952705;
    public static int emergency_police = 2131952706;
    public static int emergency_sbb_police = 2131952707;
    /**
     * This is the last key of the contiguous run (2131952708). The next value in this class is
     * 2131952714, so 2131952709 through 2131952713 are not assigned to any field here. Code must
     * not assume every int in a range is a key.
     */
    public static int enable_button = 2131952708;
    /**
     * From here on the values no longer follow the field order. This block draws from two numeric
     * runs: 2131952714 to 2131952725, and 2131952752 to 2131952768. Nothing in this class uses
     * 2131952726 through 2131952751. Treat each key as opaque and never iterate a numeric range to
     * visit these names.
     */
    public static int error = 2131952714;
    public static int error_a11y_label = 2131952752;
    public static int error_adding_attachment_failed_message = 2131952753;
    public static int error_adding_attachment_failed_title = 2131952754;
    /**
     * Within this pair the order is reversed: the normal_failed key is 2131952716 and the
     * special_failed key below is 2131952715. Any code that relies on sort order of keys versus
     * names gets them swapped.
     */
    public static int error_agbs_retrieve_normal_failed = 2131952716;
    public static int error_agbs_retrieve_special_failed = 2131952715;
    public static int error_app_killed_low_memory_message = 2131952755;
    public static int error_app_killed_low_memory_title = 2131952756;
    public static int error_changeticketOptions = 2131952717;
    public static int error_code = 2131952718;
    /**
     * A message and its title can be far apart. This message is 2131952757 while the title below
     * is 2131952719, a difference of 38. Keep looking up each by its own field.
     */
    public static int error_connection_cannotconnect_message = 2131952757;
    public static int error_connection_cannotconnect_title = 2131952719;
    /**
     * error_general (2131952720) and error_general_please_retry (2131952758) share a prefix but
     * sit in different numeric runs. A prefix match on names does not yield a numeric range.
     */
    public static int error_general = 2131952720;
    public static int error_general_please_retry = 2131952758;
    public static int error_general_technical_parameterized = 2131952721;
    public static int error_generic_text = 2131952722;
    public static int error_generic_title = 2131952723;
    public static int error_icon_content_description = 2131952759;
    public static int error_internalservererror = 2131952760;
    public static int error_invalid_certificate_message = 2131952761;
    public static int error_missing_earlier_or_later_connections = 2131952762;
    public static int error_name_input_allowed_pattern = 2131952763;
    public static int error_no_connections_same_day_as_request_message = 2131952764;
    public static int error_no_connections_same_day_as_request_title = 2131952765;
    public static int error_no_stops_nearby_message = 2131952766;
    public static int error_no_stops_nearby_title = 2131952767;
    /**
     * Here the message (2131952768) is the highest key in the class, and its title (2131952724)
     * falls in the lower run. That is the counterexample to the title = message + 1 pattern seen
     * in the easy_ride_ names.
     */
    public static int error_notfound_message = 2131952768;
    public static int error_notfound_title = 2131952724;
    /**
     * Last field. Its value, 2131952725, is the top of the lower run in this block and not the
     * largest key overall. A "last field holds the maximum" assumption does not hold for this
     * class.
     */
    public static int error_passwordchanged_longer = 2131952725;
}
