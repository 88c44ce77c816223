package com.cyletec;

// Integer identifiers of string resources.
public abstract class StringResourceIds2 {

    /**
     * Lowest value in the class. Counting from here, the field on the k-th declaration (k from 0)
     * usually holds 2131954460 + k. The swapped blocks marked below are the exceptions.
     */
    public static int myride_bibo_error_message_fetch_traveltoken_failed = 2131954460;

    public static int myride_bibo_error_message_pause_failed = 2131954461;

    public static int myride_bibo_error_message_payment_method_missing = 2131954462;

    public static int myride_bibo_error_title_activation_failed = 2131954463;

    public static int myride_bibo_error_title_background_location_missing = 2131954464;

    public static int myride_bibo_error_title_fetch_traveltoken_failed = 2131954465;

    public static int myride_bibo_error_title_improve_google_location_accuracy_disabled = 2131954466;

    public static int myride_bibo_error_title_no_bluetooth_permission = 2131954467;

    public static int myride_bibo_error_title_pause_failed = 2131954468;

    public static int myride_bibo_error_title_payment_method_missing = 2131954469;

    public static int myride_bibo_error_title_precise_location_missing = 2131954470;

    public static int myride_bibo_feedback_card_subtitle = 2131954471;

    public static int myride_bibo_feedback_card_title = 2131954472;

    public static int myride_bibo_fieldtest_ended = 2131954473;

    public static int myride_bibo_fieldtest_ended_notification_title = 2131954474;

    public static int myride_bibo_fieldtest_ended_smart_abo_validity = 2131954475;

    public static int myride_bibo_fieldtest_ends_soon_smart_abo_validity = 2131954476;

    public static int myride_bibo_fieldtest_ends_soon_title_profile = 2131954477;

    public static int myride_bibo_gps_disabled_info = 2131954478;

    public static int myride_bibo_introduction_status_message = 2131954479;

    public static int myride_bibo_invalid_payment = 2131954480;

    public static int myride_bibo_invalid_payment_info = 2131954481;

    public static int myride_bibo_lowpower_info_android = 2131954482;

    public static int myride_bibo_motion_disabled_info = 2131954483;

    public static int myride_bibo_motion_disabled_info_android = 2131954484;

    public static int myride_bibo_multiple_devices_active_detail = 2131954485;

    public static int myride_bibo_multiple_devices_active_title = 2131954486;

    public static int myride_bibo_new_travel_authorisation_info = 2131954487;

    public static int myride_bibo_notification_channel_journey_finished = 2131954488;

    public static int myride_bibo_notification_message_general_error = 2131954489;

    public static int myride_bibo_notification_message_token_refresh_failed = 2131954490;

    public static int myride_bibo_notification_message_tracking_idle = 2131954491;

    public static int myride_bibo_notification_message_traveltoken_issued = 2131954492;

    public static int myride_bibo_notification_message_traveltoken_removed = 2131954493;

    public static int myride_bibo_notification_title = 2131954494;

    public static int myride_bibo_notification_title_important = 2131954495;

    public static int myride_bibo_notifications_disabled_info = 2131954496;

    public static int myride_bibo_offboarded_button = 2131954497;

    public static int myride_bibo_offboarded_buy_tickets_body_android = 2131954498;

    public static int myride_bibo_offboarded_in_progress_body = 2131954499;

    public static int myride_bibo_offboarded_in_progress_title = 2131954500;

    public static int myride_bibo_offboarded_invalid_payment_info = 2131954501;

    public static int myride_bibo_offboarded_now_button = 2131954502;

    public static int myride_bibo_offboarded_outstanding_payment = 2131954503;

    public static int myride_bibo_offboarded_past_trips_body = 2131954504;

    public static int myride_bibo_offboarded_past_trips_title = 2131954505;

    public static int myride_bibo_offboarded_subtitle = 2131954506;

    public static int myride_bibo_offboarded_title = 2131954507;

    public static int myride_bibo_offboarding_ready_body = 2131954508;

    public static int myride_bibo_onboarding_bluetooth_detail = 2131954509;

    public static int myride_bibo_onboarding_bluetooth_permissions_text = 2131954510;

    public static int myride_bibo_onboarding_end_test_detail = 2131954511;

    public static int myride_bibo_onboarding_end_test_title = 2131954512;

    public static int myride_bibo_onboarding_location_permissions_text = 2131954513;

    public static int myride_bibo_onboarding_permission_background_activity_detail = 2131954514;

    public static int myride_bibo_onboarding_permissions_intro = 2131954515;

    public static int myride_bibo_onboarding_standby_mode_detail = 2131954516;

    public static int myride_bibo_onboarding_standby_mode_title = 2131954517;

    public static int myride_bibo_onboarding_subtitle_1 = 2131954518;

    public static int myride_bibo_onboarding_subtitle_2 = 2131954519;

    public static int myride_bibo_onboarding_subtitle_3 = 2131954520;

    public static int myride_bibo_onboarding_title = 2131954521;

    public static int myride_bibo_onboarding_title_1 = 2131954522;

    public static int myride_bibo_onboarding_title_2 = 2131954523;

    public static int myride_bibo_onboarding_title_3 = 2131954524;

    public static int myride_bibo_onboarding_tracking_background_detail = 2131954525;

    public static int myride_bibo_onboarding_tracking_background_title = 2131954526;

    public static int myride_bibo_onboarding_tracking_detail = 2131954527;

    public static int myride_bibo_onboarding_tracking_title = 2131954528;

    public static int myride_bibo_onboarding_travel_authorisation_detail = 2131954529;

    public static int myride_bibo_onboarding_travel_authorisation_title = 2131954530;

    public static int myride_bibo_outstanding_payment = 2131954531;

    public static int myride_bibo_outstanding_payment_warning = 2131954532;

    public static int myride_bibo_pause_explained_sheet_infobox_content = 2131954533;

    public static int myride_bibo_pause_explained_sheet_subtitle = 2131954534;

    public static int myride_bibo_pause_explained_sheet_text = 2131954535;

    public static int myride_bibo_pause_explained_sheet_title = 2131954536;

    public static int myride_bibo_payment_warning = 2131954537;

    public static int myride_bibo_screen_subtitle = 2131954538;

    public static int myride_bibo_screen_title = 2131954539;

    public static int myride_bibo_settings_how_bibo_works_subtitle = 2131954540;

    public static int myride_bibo_settings_how_bibo_works_title = 2131954541;

    public static int myride_bibo_settings_pause_bibo_subtitle = 2131954542;

    public static int myride_bibo_settings_pause_bibo_title = 2131954543;

    public static int myride_bibo_settings_select_class_first_subtitle = 2131954544;

    public static int myride_bibo_settings_select_class_second_subtitle = 2131954545;

    public static int myride_bibo_settings_select_class_title = 2131954546;

    public static int myride_bibo_smart_subscription = 2131954547;

    public static int myride_bibo_standby_mode_activated = 2131954548;

    public static int myride_bibo_standby_mode_detail = 2131954549;

    public static int myride_bibo_standby_mode_preparation = 2131954550;

    public static int myride_bibo_subscription_ends_tomorrow_notification_body = 2131954551;

    public static int myride_bibo_ticket_error_subtitle = 2131954552;

    public static int myride_bibo_ticket_error_title = 2131954553;

    public static int myride_bibo_ticket_no_permission = 2131954554;

    public static int myride_bibo_ticket_service_error_info = 2131954555;

    public static int myride_bibo_ticket_service_error_subtitle = 2131954556;

    public static int myride_bibo_ticket_service_error_title = 2131954557;

    public static int myride_bibo_ticket_title_standard = 2131954558;

    public static int myride_bibo_ticket_waiting_title = 2131954559;

    public static int myride_bibo_ticket_warning_reminder_subtitle = 2131954560;

    public static int myride_bibo_ticket_warning_subtitle = 2131954561;

    public static int myride_bibo_ticket_warning_title = 2131954562;

    public static int myride_bibo_title = 2131954563;

    public static int myride_bibo_travel_authorization_reason_error = 2131954564;

    public static int myride_bibo_travel_authorization_reason_paused = 2131954565;

    public static int myride_bibo_turn_off_standby_mode = 2131954566;

    public static int myride_bibo_valid_since = 2131954567;

    public static int myride_cluster_infobox = 2131954568;

    public static int myride_end_fieldtest_not_possible_outstanding_payments_text = 2131954569;

    public static int myride_end_fieldtest_not_possible_text = 2131954570;

    public static int myride_end_fieldtest_not_possible_title = 2131954571;

    public static int myride_end_fieldtest_not_yet_possible_text = 2131954572;

    public static int myride_end_fieldtest_not_yet_possible_title = 2131954573;

    public static int myride_logout_not_possible_text = 2131954574;

    public static int myride_logout_not_possible_title = 2131954575;

    public static int myride_logout_not_yet_possible_text = 2131954576;

    public static int myride_logout_not_yet_possible_title = 2131954577;

    public static int myride_more_information = 2131954578;

    public static int myride_more_information_faq = 2131954579;

    public static int myride_more_information_onboarding = 2131954580;

    public static int myride_more_information_website = 2131954581;

    public static int myride_notification_show_triggered_poll_button = 2131954582;

    public static int myride_onboarding_full_price_label = 2131954583;

    public static int myride_onboarding_gtc_button = 2131954584;

    public static int myride_onboarding_half_fare_confirmation_warning = 2131954585;

    public static int myride_onboarding_half_fare_warning_label = 2131954586;

    public static int myride_onboarding_our_recommendation_label = 2131954587;

    public static int myride_past_trip_be_in_be_out_format = 2131954588;

    public static int myride_profile_change_subscription_message = 2131954589;

    public static int myride_profile_change_subscription_title = 2131954590;

    public static int myride_profile_change_subscription_to_smart_message = 2131954591;

    public static int myride_switch_to_bibo_button = 2131954592;

    public static int myride_switch_to_bibo_message = 2131954593;

    public static int myride_switch_to_bibo_title = 2131954594;

    public static int mystartscreen_label_hide = 2131954595;

    public static int mystartscreen_label_hide_title = 2131954596;

    public static int mystartscreen_label_show = 2131954597;

    public static int mystartscreen_title_mymodules = 2131954598;

    /**
     * The last value before the out-of-order block is 2131954599, and 2131954600 does not come
     * next in the file.
     */
    public static int mystartscreen_title_mytiles = 2131954599;

    /**
     * The mytrip_notification_* entries start at 2131954602, not 2131954600. The two lower values
     * belong to mytrip_warning_one and mytrip_warning_plural further down, which sort after them
     * by name.
     */
    public static int mytrip_notification_action_buyTicket = 2131954602;

    public static int mytrip_notification_action_removeCommute = 2131954603;

    public static int mytrip_notification_action_removeTrip = 2131954604;

    public static int mytrip_notification_action_showConnectionInApp = 2131954605;

    public static int mytrip_notification_action_showNextConnection = 2131954606;

    public static int mytrip_notification_action_showZugFormation = 2131954607;

    public static int mytrip_notification_content_changeIn = 2131954608;

    public static int mytrip_notification_content_direction = 2131954609;

    public static int mytrip_notification_content_error = 2131954610;

    public static int mytrip_notification_content_gleisAbgekuerzt = 2131954611;

    public static int mytrip_notification_content_hinweise_cancellation = 2131954612;

    public static int mytrip_notification_content_hinweise_delay = 2131954613;

    public static int mytrip_notification_content_hinweise_general = 2131954614;

    public static int mytrip_notification_content_hinweise_gleis = 2131954615;

    public static int mytrip_notification_content_timeToChange = 2131954616;

    /**
     * These two hold 2131954600 and 2131954601, below the notification entries above them. The
     * smallest mytrip_ value is therefore here, not at the first mytrip_ field in the file. A
     * range taken from the first to the last mytrip_ field in file order would not match the range
     * of their values.
     */
    public static int mytrip_warning_one = 2131954600;

    public static int mytrip_warning_plural = 2131954601;

    /**
     * The run continues at 2131954617, one past mytrip_notification_content_timeToChange, not one
     * past mytrip_warning_plural.
     */
    public static int national_abo_child_reduced = 2131954617;

    public static int national_loading_offers_subtitle = 2131954618;

    public static int national_loading_prebooking_subtitle = 2131954619;

    public static int national_travelcards_children_co = 2131954620;

    public static int national_travelcards_junior = 2131954621;

    public static int native_body = 2131954622;

    public static int native_headline = 2131954623;

    public static int native_media_view = 2131954624;

    public static int native_ticket_detail_dialog_title = 2131954625;

    public static int nav_rail_collapsed_a11y_label = 2131954626;

    public static int nav_rail_expanded_a11y_label = 2131954627;

    public static int navigation_menu = 2131954628;

    public static int network_error_title = 2131954629;

    public static int neutral_salutation = 2131954630;

    public static int night_train_gender_sheet_message = 2131954631;

    public static int night_train_gender_sheet_title = 2131954632;

    public static int no_additional_settings_for_alternative_connections_message = 2131954633;

    public static int no_additional_settings_for_alternative_connections_title = 2131954634;

    public static int no_alternative_offers_message = 2131954635;

    public static int no_alternative_offers_title = 2131954636;

    /**
     * Holds the identifier of a string resource, not the character itself. The text has to be
     * looked up by this number.
     */
    public static int no_break_space = 2131954637;

    public static int no_predictive_linear_layout_manager = 2131954638;

    public static int non_scrollable_linear_layout_manager = 2131954639;

    public static int not_selected = 2131954640;

    public static int not_set = 2131954641;

    public static int notification_channel_easy_ride_check_in_state = 2131954642;

    public static int notification_channel_easy_ride_warnings = 2131954643;

    public static int notification_channel_group_easy_ride = 2131954644;

    public static int notification_channel_my_ride_community = 2131954645;

    public static int notification_channel_trips_and_tickets = 2131954646;

    public static int notificationions_deactivated_label = 2131954647;

    public static int notifications_permission_confirm = 2131954648;

    public static int notifications_permission_decline = 2131954649;

    public static int notifications_permission_title = 2131954650;

    public static int number_plate_accessibility_label = 2131954651;

    public static int number_plate_character_set_validation_error = 2131954652;

    public static int number_plate_existing_number_validation_error = 2131954653;

    public static int number_plate_with_description_accessibility_label = 2131954654;

    public static int oauth_error_install_google_play_service = 2131954655;

    public static int obi_error_no_data_avaliable_text = 2131954656;

    public static int obi_error_no_data_avaliable_title = 2131954657;

    public static int offline_dialog_image_description = 2131954658;

    public static int offline_dialog_text = 2131954659;

    public static int offline_notification_title = 2131954660;

    public static int offline_notification_title_with_advertiser = 2131954661;

    public static int offline_opt_in_confirm = 2131954662;

    public static int offline_opt_in_decline = 2131954663;

    public static int offline_opt_in_message = 2131954664;

    public static int offline_opt_in_title = 2131954665;

    public static int ok_capital = 2131954666;

    public static int onboarding_monthlybilling_button = 2131954667;

    public static int onboarding_monthlybilling_no = 2131954668;

    /**
     * The onboarding_new_* fields hold 2131954671 to 2131954673, while onboarding_tripstickets_*
     * below them hold 2131954669 and 2131954670. Name order and value order differ here.
     */
    public static int onboarding_new_installation_title = 2131954671;

    public static int onboarding_new_journey_companion_subtitle = 2131954672;

    public static int onboarding_new_journey_companion_title = 2131954673;

    /**
     * These two take the values skipped above, 2131954669 and 2131954670. The run then resumes at
     * 2131954674 on the next field.
     */
    public static int onboarding_tripstickets_text = 2131954669;

    public static int onboarding_tripstickets_title = 2131954670;

    public static int onboarding_welcome_subtitle_main_new_installation = 2131954674;

    public static int onboarding_welcome_subtitle_preview_new_installation = 2131954675;

    public static int open_apple_maps = 2131954676;

    public static int open_dusp_maps = 2131954677;

    public static int open_generic_maps = 2131954678;

    public static int open_google_maps = 2131954679;

    public static int open_play_store = 2131954680;

    public static int ot_all_consent_allowed = 2131954681;

    public static int ot_allow_all = 2131954682;

    public static int ot_always_active = 2131954683;

    public static int ot_confirm_my_choices = 2131954684;

    public static int ot_cookie_settings = 2131954685;

    public static int ot_download_sdk_data = 2131954686;

    public static int ot_filled_bullet = 2131954687;

    public static int ot_hint_search_vendor = 2131954688;

    public static int ot_legitimate_interest = 2131954689;

    public static int ot_manage_cookies_preferences = 2131954690;

    public static int ot_powered_by_one_trust = 2131954691;

    public static int ot_privacy_preference_center = 2131954692;

    public static int ot_sdk_filter_message = 2131954693;

    /**
     * Like every field here, this is a string resource identifier, 2131954694. It is not a version
     * number and must not be compared as one.
     */
    public static int ot_sdk_version_code = 2131954694;

    /**
     * Also an identifier, one above the one before it, not a version name.
     */
    public static int ot_sdk_version_name = 2131954695;

    public static int ot_search = 2131954696;

    public static int ot_str_no_data_to_update = 2131954697;

    public static int ot_str_reject_all = 2131954698;

    public static int ot_title_consent = 2131954699;

    public static int ot_title_leg_interest = 2131954700;

    public static int ot_title_vendor_details = 2131954701;

    public static int ot_title_vendor_list = 2131954702;

    public static int ot_tv_pc_close_ui = 2131954703;

    public static int ot_vd_LIPurposes_consent_title = 2131954704;

    public static int ot_vd_LI_title = 2131954705;

    public static int ot_vd_SpFeature_consent_title = 2131954706;

    public static int ot_vd_SpPurposes_consent_title = 2131954707;

    public static int ot_vd_consent_title = 2131954708;

    public static int ot_vd_data_declaration_title = 2131954709;

    public static int ot_vd_data_retention_title = 2131954710;

    public static int ot_vd_feature_consent_title = 2131954711;

    public static int ot_vd_purposes_consent_title = 2131954712;

    public static int ot_vd_standard_data_retention = 2131954713;

    public static int ot_vendor_detail_privacy_notice = 2131954714;

    public static int ot_vendors_list = 2131954715;

    public static int ot_vendors_name = 2131954716;

    public static int ot_view_privacy_notice = 2131954717;

    public static int other_payment_methods_section_title = 2131954718;

    public static int ott_data_parsed_with_existing_data = 2131954719;

    public static int ott_profile_already_active = 2131954720;

    public static int ott_profile_delete_profile_error = 2131954721;

    public static int ott_profile_delete_profile_success = 2131954722;

    public static int ott_profile_rename_profile_error = 2131954723;

    public static int ott_profile_rename_profile_success = 2131954724;

    public static int ott_profile_sdk_not_initialized = 2131954725;

    public static int ott_profile_switch_profile_not_supported = 2131954726;

    /**
     * The package_name_* fields hold resource identifiers, not package names. Comparing one to a
     * package string or passing it where a name is expected gives a number, not the name.
     */
    public static int package_name_main = 2131954727;

    public static int package_name_main_int = 2131954728;

    public static int package_name_preview = 2131954729;

    public static int package_name_preview_dev = 2131954730;

    public static int package_name_preview_int = 2131954731;

    public static int package_name_preview_test = 2131954732;

    public static int page_indicator_accessibility_value = 2131954733;

    public static int park_and_rail_one_to_seven_days = 2131954734;

    public static int park_and_rail_one_to_twentyfour_hours = 2131954735;

    public static int park_and_rail_purchase_confirmation_parking_duration_subtitle = 2131954736;

    public static int park_and_rail_refund_ticket = 2131954737;

    public static int parking_offer_duration_price_accessibility_label = 2131954738;

    public static int parking_offers_add_initial_number_plate_message = 2131954739;

    public static int parking_offers_fancy_wheel_grabber_accessibility_hint = 2131954740;

    public static int parking_offers_fancy_wheel_mode_toggle_accessibility_label = 2131954741;

    public static int parking_offers_fancy_wheel_model_toggle_switch_to_days_accessibility_hint = 2131954742;

    public static int parking_offers_fancy_wheel_model_toggle_switch_to_hours_accessibility_hint = 2131954743;

    public static int password_toggle_content_description = 2131954744;

    public static int path_password_eye = 2131954745;

    public static int path_password_eye_mask_strike_through = 2131954746;

    public static int path_password_eye_mask_visible = 2131954747;

    public static int path_password_strike_through = 2131954748;

    /**
     * The last value before this swapped block is 2131954749.
     */
    public static int payment_failed_alert_title = 2131954749;

    /**
     * The payment_method_expired* fields hold 2131954758 and 2131954759. That is after the monthly
     * billing entries, 2131954750 to 2131954757, which follow them in the file.
     */
    public static int payment_method_expired = 2131954758;

    public static int payment_method_expired_with_date = 2131954759;

    /**
     * The monthly billing entries fill 2131954750 to 2131954757, the values skipped by the two
     * fields above.
     */
    public static int payment_method_monthly_billing_contact_byjuno = 2131954750;

    public static int payment_method_monthly_billing_error_cannot_identify_at_address = 2131954751;

    public static int payment_method_monthly_billing_error_credit_rating = 2131954752;

    public static int payment_method_monthly_billing_error_generic_registration = 2131954753;

    public static int payment_method_monthly_billing_error_invalid_address = 2131954754;

    public static int payment_method_monthly_billing_error_outside_ch = 2131954755;

    public static int payment_method_monthly_billing_error_system_maintenance = 2131954756;

    public static int payment_method_monthly_billing_error_under_legal_age = 2131954757;

    /**
     * The run resumes at 2131954760, one past payment_method_expired_with_date.
     */
    public static int payment_method_name_postfinancepay = 2131954760;

    public static int payment_method_name_reka = 2131954761;

    public static int payment_method_valid_until_with_date_expired = 2131954762;

    public static int payment_methods_create_choose_contract_dropdown = 2131954763;

    public static int payment_methods_create_contract_dropdown_label = 2131954764;

    public static int payment_methods_create_contract_dropdown_own = 2131954765;

    public static int payment_methods_empty_label = 2131954766;

    public static int payment_methods_loading_error_message = 2131954767;

    public static int payment_registration_error_3dsecure = 2131954768;

    public static int permission_background_location_detail = 2131954769;

    public static int permission_notification_detail = 2131954770;

    public static int personaldata_header_telephone = 2131954771;

    public static int planning_explore_title = 2131954772;

    public static int planning_main_traveler_title = 2131954773;

    public static int planning_map_title = 2131954774;

    public static int planning_modul_departure_table_edit_title = 2131954775;

    public static int planning_modul_departure_table_header_current_location = 2131954776;

    public static int planning_modul_departure_table_header_station = 2131954777;

    public static int planning_modul_departure_table_hide = 2131954778;

    public static int planning_modul_departure_table_position = 2131954779;

    public static int planning_modul_departure_table_title_with_direction = 2131954780;

    public static int planning_navigation_title = 2131954781;

    public static int planning_timetable_title = 2131954782;

    public static int planning_touchTimetable_title = 2131954783;

    public static int platformchange_plural = 2131954784;

    public static int platformchange_singular = 2131954785;

    /**
     * The pref_* fields hold identifiers of string resources, not the host, scheme, endpoint or
     * proxy values. The actual text comes from looking each number up.
     */
    public static int pref_deeplink_host = 2131954786;

    public static int pref_deeplink_scheme = 2131954787;

    public static int pref_easyride_fakegps_default = 2131954788;

    public static int pref_endpoints_mobserv_default = 2131954789;

    public static int pref_endpoints_my_ride_community_default = 2131954790;

    public static int pref_endpoints_stage_default = 2131954791;

    public static int pref_endpoints_swisspasslogin_default = 2131954792;

    public static int pref_endpoints_wcmsghettobox_default = 2131954793;

    /**
     * An identifier like the others. The proxy settings it refers to are not held in this class.
     */
    public static int pref_proxy_host = 2131954794;

    /**
     * Highest value in the class, 2131954795, which is 335 above the first field. This matches 336
     * fields with no gaps or repeats.
     */
    public static int pref_proxy_pass = 2131954795;
}
