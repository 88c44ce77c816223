package com.cyletec;

/*
 * Integer resource identifiers for interface strings: cockpit, commuting, companion, consent,
 * contact form, datatrans and easy ride strings.
 */
public abstract class StringResourceIds {

    /**
     * Every field is public, static and not final. Each value can therefore be reassigned at run
     * time. None is a constant expression, so none can serve as a switch case label, and each is
     * read from this class on every use rather than copied into the caller. The class being
     * abstract stops direct instantiation but not subclassing. Values rise by exactly one per
     * field, starting here at 2131952037, in the order the names sort by character code. An
     * underscore sorts before a lowercase letter, so
     * cockpit_permission_nearby_devices_denied_description comes before
     * cockpit_permissions_activated_text. A name that is a prefix of another sorts first, as copy
     * does before copy_toast_msg. If the numbering stays dense, inserting, removing or renaming a
     * field in the middle moves the value of every field after it. The fields span 2131952037 to
     * 2131952396, three values in that span are held by no field, and no two fields share a value.
     */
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
     * The seven checkbox strings 0 to 6 hold the consecutive values 2131952048 to 2131952054, so
     * checkbox n is 2131952048 + n. A new name that sorts between them would break that spacing.
     * For example, a suffix _10 sorts after _1 and before _2.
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

    /**
     * This name sorts ahead of cockpit_formation_nobluetooth because the underscore after "no"
     * comes before the letter b. That is why the two bluetooth entries are not adjacent:
     * 2131952064 here against 2131952066.
     */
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

    public static int cockpit_train_position_age_text = 2131952136;

    public static int cockpit_train_position_age_text_minutes = 2131952137;

    public static int cockpit_train_position_text = 2131952138;

    public static int cockpit_trip_is_active_label = 2131952139;

    public static int cockpit_welcome_aboard_missing_train_subtitle = 2131952140;

    public static int cockpit_welcome_aboard_missing_train_title = 2131952141;

    public static int cockpit_welcome_aboard_title = 2131952142;

    /**
     * No field in this class holds 2131952144 or 2131952145: the value after this one is
     * 2131952146, so these values do not run densely across this point.
     */
    public static int collapsible_section_header_accessibility = 2131952143;

    /**
     * The common_ entries that follow start at 2131952146 and keep their own consecutive run
     * through common_signin_button_text_long at 2131952163. Adding a name among them shifts the
     * commute_ and later values, but not those before the gap.
     */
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
     * Unlike the cockpit checkboxes, numbering here starts at 1. Checkbox n is 2131952220 + n for
     * n from 1 to 6. 2131952220 itself is companion_feedback_card_title, not a checkbox.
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

    public static int datatrans_sdk_accessibility_card_number = 2131952278;

    public static int datatrans_sdk_accessibility_clear_card_number = 2131952279;

    public static int datatrans_sdk_accessibility_loading = 2131952280;

    public static int datatrans_sdk_accessibility_payment_method_ending_in = 2131952281;

    public static int datatrans_sdk_accessibility_scanner_show = 2131952282;

    public static int datatrans_sdk_accessibility_web_controller_refresh = 2131952283;

    public static int datatrans_sdk_accessibility_web_controller_title = 2131952284;

    public static int datatrans_sdk_additional_payment_method_button = 2131952285;

    public static int datatrans_sdk_buy_with_googlepay_button_content_description = 2131952286;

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

    public static int datatrans_sdk_error_message_payment_method_module_not_loaded = 2131952308;

    public static int datatrans_sdk_error_message_payment_method_not_available = 2131952309;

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

    public static int datatrans_sdk_new_method_selection_title = 2131952321;

    public static int datatrans_sdk_next = 2131952322;

    /**
     * The payment method names run in character order from american_express at 2131952323 to visa
     * at 2131952361, which is 39 consecutive values. post_finance_pay sorts before postfinance
     * because the underscore comes before the letter f.
     */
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

    public static int datatrans_sdk_unknown_card_hint = 2131952363;

    /**
     * The plural name sorts before the singular one, so in each pair the plural holds the lower
     * value. Here that is 2131952364 against 2131952365, and for delay it is 2131952370 against
     * 2131952371.
     */
    public static int days_plural = 2131952364;

    public static int days_singular = 2131952365;

    /**
     * default_error_message and default_error_msg are separate fields with separate values,
     * 2131952366 and 2131952367. Using one in place of the other refers to a different resource.
     */
    public static int default_error_message = 2131952366;

    public static int default_error_msg = 2131952367;

    /**
     * The next value is 2131952370, so 2131952369 belongs to no field in this class. This is the
     * only break in the run from 2131952146 to 2131952396.
     */
    public static int default_popup_window_title = 2131952368;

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

    public static int easy_ride_activity_recognition_grant_permission = 2131952390;

    public static int easy_ride_activity_recognition_not_enabled_alert_message = 2131952391;

    public static int easy_ride_activity_recognition_not_enabled_alert_title = 2131952392;

    public static int easy_ride_another_device_alert_message = 2131952393;

    public static int easy_ride_another_device_alert_title = 2131952394;

    public static int easy_ride_authentication_failed_alert_message = 2131952395;

    public static int easy_ride_authentication_failed_alert_title = 2131952396;
}
