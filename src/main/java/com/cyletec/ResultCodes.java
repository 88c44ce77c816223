package com.cyletec;

// String resource identifiers.
public abstract class ResultCodes {
    /**
     * Values rise by exactly one per field in the order the names are listed, from 2131951964 here
     * to 2131952307 at the last field, and no two fields share a value. A value can therefore be
     * mapped back to a single name, for example 2131951965 to
     * cyletec_notification_search_journey_text.
     */
    public static int cyletec_notification_search_departures_title = 2131951964;
    public static int cyletec_notification_search_journey_text = 2131951965;
    public static int cyletec_notification_search_journey_title = 2131951966;
    public static int cyletec_notification_upcoming_journeys_from_text = 2131951967;
    public static int cyletec_notification_upcoming_journeys_from_title = 2131951968;
    public static int cyletec_notification_upcoming_journeys_to_text = 2131951969;
    public static int cyletec_notification_upcoming_journeys_to_title = 2131951970;
    public static int cyletec_notification_worker_sync_text = 2131951971;
    public static int cyletec_notification_worker_sync_title = 2131951972;
    public static int cyletec_public_transport_icon_description = 2131951973;
    public static int b2b_company_payment_methods = 2131951974;
    public static int b2b_cost_allocation_unavailable = 2131951975;
    public static int b2b_cost_postion = 2131951976;
    public static int b2b_finalized_payment_options = 2131951977;
    public static int b2b_header = 2131951978;
    public static int b2b_invoice = 2131951979;
    public static int b2b_invoice_header = 2131951980;
    public static int b2b_invoice_referenz = 2131951981;
    public static int b2b_invoice_referenz_title = 2131951982;
    public static int b2b_payment_method_edit = 2131951983;
    public static int b2b_payment_method_selection_title = 2131951984;
    public static int boncard_purchase_failed_button = 2131951985;
    public static int boncard_purchase_failed_message = 2131951986;
    public static int boncard_purchase_failed_title = 2131951987;
    public static int bottom_sheet_behavior = 2131951988;
    public static int bottom_sheet_choose = 2131951989;
    public static int bottom_sheet_choose_payment = 2131951990;
    public static int bottom_sheet_choose_payment_plural = 2131951991;
    public static int bottom_sheet_chose_b2b = 2131951992;
    public static int bottom_sheet_chose_b2b_plural = 2131951993;
    public static int bottomsheet_action_collapse = 2131951994;
    public static int bottomsheet_action_expand = 2131951995;
    public static int bottomsheet_action_expand_halfway = 2131951996;
    public static int bottomsheet_drag_handle_content_description = 2131951997;
    public static int button_swisspass_link = 2131951998;
    public static int button_swisspass_skipLinkingAccounts = 2131951999;
    public static int button_swisspass_startscreen_module = 2131952000;
    public static int calendar_event_saved_text = 2131952001;
    public static int calendar_event_saved_title = 2131952002;
    public static int calendar_name_outlook = 2131952003;
    public static int call_notification_answer_action = 2131952004;
    public static int call_notification_answer_video_action = 2131952005;
    public static int call_notification_decline_action = 2131952006;
    public static int call_notification_hang_up_action = 2131952007;
    public static int call_notification_incoming_text = 2131952008;
    public static int call_notification_ongoing_text = 2131952009;
    public static int call_notification_screening_text = 2131952010;
    /**
     * cancel and cancel_capital are separate identifiers, 2131952011 and 2131952012. Passing one
     * where the other is meant still resolves without error, so a mix-up shows only in what is
     * displayed.
     */
    public static int cancel = 2131952011;
    public static int cancel_capital = 2131952012;
    public static int character_counter_content_description = 2131952013;
    public static int character_counter_overflowed_content_description = 2131952014;
    public static int character_counter_pattern = 2131952015;
    public static int check_internet_connection_alert_message = 2131952016;
    public static int choose_default_travel_type_info = 2131952017;
    public static int chrome_alert_message_enable_swisspass = 2131952018;
    public static int chrome_alert_message_install_swisspass = 2131952019;
    public static int chrome_alert_message_update_swisspass = 2131952020;
    public static int clear_text_end_icon_content_description = 2131952021;
    public static int close_drawer = 2131952022;
    public static int close_sheet = 2131952023;
    public static int cockpit_arrival_station_label = 2131952024;
    public static int cockpit_arrival_time_label = 2131952025;
    public static int cockpit_bahnhof_name_label = 2131952026;
    public static int cockpit_bahnhof_services_button = 2131952027;
    public static int cockpit_bahnhof_services_subtitle = 2131952028;
    public static int cockpit_bahnhof_services_title = 2131952029;
    public static int cockpit_bahnhof_title = 2131952030;
    public static int cockpit_bluetooth_alert_message = 2131952031;
    public static int cockpit_bluetooth_alert_subtitle = 2131952032;
    public static int cockpit_bluetooth_alert_title = 2131952033;
    public static int cockpit_deactivate_button = 2131952034;
    public static int cockpit_deactivate_message = 2131952035;
    public static int cockpit_deactivate_title = 2131952036;
    public static int cockpit_environment_further_information = 2131952037;
    public static int cockpit_environment_slider_title = 2131952038;
    public static int cockpit_environment_subtitle = 2131952039;
    public static int cockpit_environment_title = 2131952040;
    public static int cockpit_error_unsupported_train_message = 2131952041;
    public static int cockpit_error_unsupported_train_title = 2131952042;
    public static int cockpit_feedback_card_happy = 2131952043;
    public static int cockpit_feedback_card_sad = 2131952044;
    public static int cockpit_feedback_card_subtitle = 2131952045;
    public static int cockpit_feedback_card_title = 2131952046;
    public static int cockpit_feedback_card_title_thanks = 2131952047;
    /**
     * The seven cockpit_feedback_checkbox fields run from index 0 to 6 with contiguous values.
     * Index n is 2131952048 + n, so index 3 is 2131952051, which matches
     * cockpit_feedback_checkbox_3. That arithmetic holds only while none of the seven fields has
     * been reassigned, and only for n from 0 to 6. At n = 7 it gives 2131952055, which is
     * cockpit_feedback_confirmation_description.
     */
    public static int cockpit_feedback_checkbox_0 = 2131952048;
    public static int cockpit_feedback_checkbox_1 = 2131952049;
    public static int cockpit_feedback_checkbox_2 = 2131952050;
    public static int cockpit_feedback_checkbox_3 = 2131952051;
    public static int cockpit_feedback_checkbox_4 = 2131952052;
    public static int cockpit_feedback_checkbox_5 = 2131952053;
    public static int cockpit_feedback_checkbox_6 = 2131952054;
    public static int cockpit_feedback_confirmation_description = 2131952055;
    public static int cockpit_feedback_confirmation_title = 2131952056;
    public static int cockpit_feedback_dismiss_dialog_text = 2131952057;
    public static int cockpit_feedback_header = 2131952058;
    public static int cockpit_feedback_info = 2131952059;
    public static int cockpit_feedback_title = 2131952060;
    public static int cockpit_formation_livedeactivated = 2131952061;
    public static int cockpit_formation_missingpermissions = 2131952062;
    public static int cockpit_formation_myposition = 2131952063;
    public static int cockpit_formation_no_bluetooth_permission = 2131952064;
    public static int cockpit_formation_no_location_permission = 2131952065;
    public static int cockpit_formation_nobluetooth = 2131952066;
    public static int cockpit_formation_nolocation = 2131952067;
    public static int cockpit_formation_position_downstairs = 2131952068;
    public static int cockpit_formation_position_upstairs = 2131952069;
    public static int cockpit_formation_share_hint = 2131952070;
    public static int cockpit_formation_sharedposition = 2131952071;
    public static int cockpit_formation_title = 2131952072;
    public static int cockpit_header_arriving_at_station_on_platform_title = 2131952073;
    public static int cockpit_header_arriving_at_station_title = 2131952074;
    public static int cockpit_header_current_stop_title = 2131952075;
    public static int cockpit_header_departure_in_label = 2131952076;
    public static int cockpit_header_disruption_from_label = 2131952077;
    public static int cockpit_header_exit_side_left_label = 2131952078;
    public static int cockpit_header_exit_side_right_label = 2131952079;
    public static int cockpit_live_badge = 2131952080;
    public static int cockpit_live_information_title = 2131952081;
    public static int cockpit_no_location_alert_message = 2131952082;
    public static int cockpit_onboarding_button = 2131952083;
    public static int cockpit_onboarding_details_button = 2131952084;
    public static int cockpit_onboarding_details_text1 = 2131952085;
    public static int cockpit_onboarding_details_text2 = 2131952086;
    public static int cockpit_onboarding_details_title = 2131952087;
    public static int cockpit_onboarding_ec = 2131952088;
    public static int cockpit_onboarding_feature_button_activate_now = 2131952089;
    public static int cockpit_onboarding_feature_button_later = 2131952090;
    public static int cockpit_onboarding_feature_description = 2131952091;
    public static int cockpit_onboarding_feature_later_text = 2131952092;
    public static int cockpit_onboarding_feature_later_title = 2131952093;
    public static int cockpit_onboarding_feature_promo = 2131952094;
    public static int cockpit_onboarding_feature_title = 2131952095;
    public static int cockpit_onboarding_ic = 2131952096;
    public static int cockpit_onboarding_icn = 2131952097;
    public static int cockpit_onboarding_ir = 2131952098;
    public static int cockpit_onboarding_text1 = 2131952099;
    public static int cockpit_onboarding_text2 = 2131952100;
    public static int cockpit_onboarding_title = 2131952101;
    public static int cockpit_overview_more_trips_title = 2131952102;
    public static int cockpit_permission_nearby_devices_denied_description = 2131952103;
    public static int cockpit_permission_nearby_devices_denied_subtitle = 2131952104;
    public static int cockpit_permission_nearby_devices_denied_title = 2131952105;
    public static int cockpit_permissions_activated_text = 2131952106;
    public static int cockpit_permissions_bluetooth_button_enable = 2131952107;
    public static int cockpit_permissions_bluetooth_button_grant = 2131952108;
    public static int cockpit_permissions_bluetooth_disabled = 2131952109;
    public static int cockpit_permissions_bluetooth_enabled = 2131952110;
    public static int cockpit_permissions_bluetooth_text = 2131952111;
    public static int cockpit_permissions_bluetooth_title = 2131952112;
    public static int cockpit_permissions_cockpit_button_enable = 2131952113;
    public static int cockpit_permissions_cockpit_text = 2131952114;
    public static int cockpit_permissions_cockpit_title = 2131952115;
    public static int cockpit_permissions_granted_text = 2131952116;
    public static int cockpit_permissions_info_label = 2131952117;
    public static int cockpit_permissions_location_button_enable = 2131952118;
    public static int cockpit_permissions_location_button_grant = 2131952119;
    public static int cockpit_permissions_location_text = 2131952120;
    public static int cockpit_permissions_location_title = 2131952121;
    public static int cockpit_permissions_system_settings_button = 2131952122;
    public static int cockpit_permissions_title = 2131952123;
    public static int cockpit_position_in_train_own = 2131952124;
    public static int cockpit_position_in_train_shared = 2131952125;
    public static int cockpit_position_in_train_title = 2131952126;
    public static int cockpit_preconditions_button_done = 2131952127;
    public static int cockpit_preview_not_installed_alert_button_text = 2131952128;
    public static int cockpit_preview_not_installed_alert_subtitle = 2131952129;
    public static int cockpit_preview_not_installed_alert_title = 2131952130;
    public static int cockpit_really_deactivate_button = 2131952131;
    public static int cockpit_settings_enabled_label = 2131952132;
    public static int cockpit_settings_header = 2131952133;
    public static int cockpit_share_additional_info = 2131952134;
    public static int cockpit_share_additional_info_no_coach_number = 2131952135;
    /**
     * cockpit_train_position_age_text (2131952136) and cockpit_train_position_age_text_minutes
     * (2131952137) are two distinct identifiers. Picking one over the other is a choice made at
     * the call site; nothing here links the two.
     */
    public static int cockpit_train_position_age_text = 2131952136;
    public static int cockpit_train_position_age_text_minutes = 2131952137;
    public static int cockpit_train_position_text = 2131952138;
    public static int cockpit_trip_is_active_label = 2131952139;
    public static int cockpit_welcome_aboard_missing_train_subtitle = 2131952140;
    public static int cockpit_welcome_aboard_missing_train_title = 2131952141;
    public static int cockpit_welcome_aboard_title = 2131952142;
    public static int collapsible_section_header_accessibility = 2131952143;
    /**
     * These two fields follow the same rule as the rest. Each is one more than the field before
     * it, and both are public and writable like every other entry.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131952144;
    public static int com_google_firebase_crashlytics_version_control_info = 2131952145;
    public static int common_google_play_services_enable_button = 2131952146;
    public static int common_google_play_services_enable_text = 2131952147;
    public static int common_google_play_services_enable_title = 2131952148;
    public static int common_google_play_services_install_button = 2131952149;
    public static int common_google_play_services_install_text = 2131952150;
    public static int common_google_play_services_install_title = 2131952151;
    public static int common_google_play_services_notification_channel_name = 2131952152;
    public static int common_google_play_services_notification_ticker = 2131952153;
    public static int common_google_play_services_unknown_issue = 2131952154;
    public static int common_google_play_services_unsupported_text = 2131952155;
    public static int common_google_play_services_update_button = 2131952156;
    public static int common_google_play_services_update_text = 2131952157;
    public static int common_google_play_services_update_title = 2131952158;
    public static int common_google_play_services_updating_text = 2131952159;
    public static int common_google_play_services_wear_update_text = 2131952160;
    public static int common_open_on_phone = 2131952161;
    public static int common_signin_button_text = 2131952162;
    public static int common_signin_button_text_long = 2131952163;
    public static int commute_create_notifications_subtitle = 2131952164;
    public static int commute_list_notifications_activated_accessibility_label = 2131952165;
    public static int commute_list_notifications_muted_accessibility_label = 2131952166;
    public static int commute_list_notifications_paused_accessibility_label = 2131952167;
    public static int commute_max_trips_warning = 2131952168;
    public static int commute_trip_timetable_changes_title = 2131952169;
    public static int commuting_activate_notifications = 2131952170;
    public static int commuting_button_show_in_timetable = 2131952171;
    public static int commuting_connections_edit_journey = 2131952172;
    public static int commuting_connections_empty_message = 2131952173;
    public static int commuting_connections_empty_title = 2131952174;
    public static int commuting_connections_selection_outward_journey = 2131952175;
    public static int commuting_connections_selection_return_journey = 2131952176;
    public static int commuting_detail_empty_connections_button_title = 2131952177;
    public static int commuting_detail_empty_connections_text = 2131952178;
    public static int commuting_detail_empty_connections_title = 2131952179;
    public static int commuting_detail_header_no_warnings = 2131952180;
    public static int commuting_detail_header_time_label = 2131952181;
    public static int commuting_detail_header_warnings = 2131952182;
    public static int commuting_detail_notification_toggle_error_subtitle = 2131952183;
    public static int commuting_detail_notification_toggle_error_title = 2131952184;
    public static int commuting_detail_options_show_outward_journey = 2131952185;
    public static int commuting_detail_options_show_return_journey = 2131952186;
    public static int commuting_detail_options_title = 2131952187;
    public static int commuting_edit_only_show_outwards_journey = 2131952188;
    public static int commuting_edit_time_range = 2131952189;
    public static int commuting_edit_time_section_title = 2131952190;
    public static int commuting_edit_timepicker_backwards_title = 2131952191;
    public static int commuting_edit_timepicker_departure_duration = 2131952192;
    public static int commuting_edit_timepicker_departure_start_time = 2131952193;
    public static int commuting_edit_timepicker_outwards_title = 2131952194;
    public static int commuting_edit_timepicker_subtitle = 2131952195;
    public static int commuting_edit_weekday_section_title = 2131952196;
    public static int commuting_info_deselect_connections = 2131952197;
    public static int commuting_onboarding_explanation_subtitle = 2131952198;
    public static int commuting_onboarding_explanation_text = 2131952199;
    public static int commuting_onboarding_explanation_title = 2131952200;
    public static int commuting_onboarding_notification_subtitle = 2131952201;
    public static int commuting_onboarding_notification_text = 2131952202;
    public static int commuting_pause_notifications = 2131952203;
    public static int commuting_setup_max_selection_info = 2131952204;
    public static int commuting_show_all_connections = 2131952205;
    public static int commuting_time_range = 2131952206;
    public static int commuting_trips_delete_trip_message = 2131952207;
    public static int commuting_trips_delete_trip_title = 2131952208;
    public static int commuting_trips_empty_add_new_trip_action = 2131952209;
    public static int commuting_trips_empty_message = 2131952210;
    public static int commuting_trips_empty_title = 2131952211;
    public static int commuting_trips_onboarding_message = 2131952212;
    public static int commuting_trips_onboarding_title = 2131952213;
    public static int companion_error_offline_header = 2131952214;
    public static int companion_error_offline_message = 2131952215;
    public static int companion_error_offline_subtitle = 2131952216;
    public static int companion_error_offline_title = 2131952217;
    public static int companion_feedback_card_button = 2131952218;
    public static int companion_feedback_card_message = 2131952219;
    public static int companion_feedback_card_title = 2131952220;
    /**
     * Unlike the cockpit set, this group starts at index 1 and ends at 6, covering 2131952221 to
     * 2131952226. Index n is 2131952220 + n, and 2131952220 itself is
     * companion_feedback_card_title, not a checkbox. Code that loops over both groups with the
     * same starting index will be off by one for one of them.
     */
    public static int companion_feedback_checkbox_1 = 2131952221;
    public static int companion_feedback_checkbox_2 = 2131952222;
    public static int companion_feedback_checkbox_3 = 2131952223;
    public static int companion_feedback_checkbox_4 = 2131952224;
    public static int companion_feedback_checkbox_5 = 2131952225;
    public static int companion_feedback_checkbox_6 = 2131952226;
    public static int companion_feedback_title = 2131952227;
    public static int companion_planning_bottom_coachmark_text = 2131952228;
    public static int companion_planning_bottom_coachmark_title = 2131952229;
    public static int companion_planning_top_coachmark_text = 2131952230;
    public static int companion_planning_top_coachmark_title = 2131952231;
    public static int companion_saved_trip_coachmark_text = 2131952232;
    public static int companion_saved_trip_coachmark_title = 2131952233;
    public static int confirm_device_credential_password = 2131952234;
    public static int connection_overview_no_items_available = 2131952235;
    public static int consent_accept = 2131952236;
    public static int consent_edit_preferences = 2131952237;
    public static int consent_error_button = 2131952238;
    public static int consent_error_message = 2131952239;
    public static int consent_error_title = 2131952240;
    public static int consent_text = 2131952241;
    public static int consent_title = 2131952242;
    public static int contact_form_annex = 2131952243;
    public static int contact_form_b2b_role = 2131952244;
    public static int contact_form_choose_salutation = 2131952245;
    public static int contact_form_fetch_b2b_roles_error = 2131952246;
    public static int contact_form_fetch_b2b_roles_error_title = 2131952247;
    public static int contact_form_heading = 2131952248;
    public static int contact_form_reason_b2b_general = 2131952249;
    public static int contact_form_reason_b2c_easyride = 2131952250;
    public static int contact_form_reason_b2c_general = 2131952251;
    public static int contact_form_reason_title = 2131952252;
    public static int contact_form_salutation_dialog_title = 2131952253;
    public static int contact_form_select_contact_reason_dialog_header = 2131952254;
    public static int contact_form_select_salutation_dialog_header = 2131952255;
    public static int contact_form_select_user_role_dialog_header = 2131952256;
    public static int contact_form_submit_error_message = 2131952257;
    public static int contact_form_success_dialog_text = 2131952258;
    public static int contact_form_success_dialog_title = 2131952259;
    public static int content_customer = 2131952260;
    public static int content_qrcode = 2131952261;
    public static int continue_button = 2131952262;
    public static int copy = 2131952263;
    public static int copy_toast_msg = 2131952264;
    public static int coupon_already_added_message = 2131952265;
    public static int coupon_already_added_title = 2131952266;
    public static int coupon_valid_from_with_date = 2131952267;
    public static int coupon_valid_until_with_date = 2131952268;
    public static int coupon_valid_until_with_date_expired = 2131952269;
    public static int create_traveler_description = 2131952270;
    public static int credit_card_cvv_info_button_accessibility_label = 2131952271;
    public static int credit_card_delete_card_number_accessibility_label = 2131952272;
    public static int credit_card_delete_cvv_accessibility_label = 2131952273;
    public static int credit_card_delete_description_accessibility_label = 2131952274;
    public static int credit_card_delete_valid_until_accessibility_label = 2131952275;
    public static int customer_number = 2131952276;
    public static int cvv_info_button_accessibility = 2131952277;
    /**
     * The datatrans_sdk entries continue the same single-step sequence with no gap after
     * cvv_info_button_accessibility (2131952277). The first of them is 2131952278 and the last is
     * datatrans_sdk_error_message_no_secure_connection at 2131952307.
     */
    public static int datatrans_sdk_accessibility_card_number = 2131952278;
    public static int datatrans_sdk_accessibility_clear_card_number = 2131952279;
    public static int datatrans_sdk_accessibility_loading = 2131952280;
    public static int datatrans_sdk_accessibility_payment_method_ending_in = 2131952281;
    public static int datatrans_sdk_accessibility_scanner_show = 2131952282;
    public static int datatrans_sdk_accessibility_web_controller_refresh = 2131952283;
    public static int datatrans_sdk_accessibility_web_controller_title = 2131952284;
    public static int datatrans_sdk_additional_payment_method_button = 2131952285;
    public static int datatrans_sdk_buy_with_googlepay_button_content_description = 2131952286;
    /**
     * datatrans_sdk_cancel (2131952287) is distinct from cancel (2131952011) and from
     * datatrans_sdk_error_alert_cancel (2131952297). The three share a word in their names but not
     * a value.
     */
    public static int datatrans_sdk_cancel = 2131952287;
    public static int datatrans_sdk_card_has_no_cvv_button = 2131952288;
    public static int datatrans_sdk_confirm_pay_amount_button = 2131952289;
    public static int datatrans_sdk_confirm_registration_button = 2131952290;
    public static int datatrans_sdk_credit_card_number_input_title = 2131952291;
    public static int datatrans_sdk_cvv = 2131952292;
    public static int datatrans_sdk_datatrans_secure_payment_footer = 2131952293;
    public static int datatrans_sdk_dcc_choose_currency_title = 2131952294;
    public static int datatrans_sdk_dcc_markup_info = 2131952295;
    public static int datatrans_sdk_dcc_pay_button_inactive = 2131952296;
    /**
     * The three error-alert fields are adjacent: cancel is 2131952297, ok is 2131952298 and retry
     * is 2131952299. Any code that relies on that adjacency depends on all three keeping their
     * current values.
     */
    public static int datatrans_sdk_error_alert_cancel = 2131952297;
    public static int datatrans_sdk_error_alert_ok = 2131952298;
    public static int datatrans_sdk_error_alert_retry = 2131952299;
    public static int datatrans_sdk_error_message_app_not_installed = 2131952300;
    public static int datatrans_sdk_error_message_authentication_failed = 2131952301;
    public static int datatrans_sdk_error_message_authentication_failed_short = 2131952302;
    public static int datatrans_sdk_error_message_authorize_failed = 2131952303;
    public static int datatrans_sdk_error_message_connection_retry = 2131952304;
    public static int datatrans_sdk_error_message_generic = 2131952305;
    public static int datatrans_sdk_error_message_invalid_credit_card = 2131952306;
    public static int datatrans_sdk_error_message_no_secure_connection = 2131952307;
}
