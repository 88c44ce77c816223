package com.cyletec;

/**
 * Abstract and holding only static fields, so the class is never instantiated directly and callers
 * read each id as StringResourceIds.name. Every value shown is distinct. A new field that repeated
 * an existing value would make the two names indistinguishable to anything that maps the number
 * back to a name.
 */
public abstract class StringResourceIds {

    /**
     * From here values rise by one per field in name order, so the next field is 2131954336. The
     * exceptions are the mytrip_warning pair and onboarding_tripstickets_text further down.
     */
    public static int my_ride_onboarding_overview_smart_info_text = 2131954335;
    public static int my_ride_onboarding_overview_valid_from = 2131954336;
    public static int my_ride_onboarding_pick_model_screen_title = 2131954337;
    public static int my_ride_onboarding_screen_subtitle = 2131954338;
    public static int my_ride_onboarding_setup_later_button = 2131954339;
    public static int my_ride_onboarding_sign_up_later_button = 2131954340;
    public static int my_ride_onboarding_sign_up_now_button = 2131954341;
    public static int my_ride_onboarding_success_activation_success_title = 2131954342;
    public static int my_ride_onboarding_success_powered_by_label = 2131954343;
    public static int my_ride_onboarding_success_swiss_pass_alliance_label = 2131954344;
    public static int my_ride_onboarding_success_welcome_title = 2131954345;
    public static int my_ride_onboarding_welcome_button = 2131954346;
    public static int my_ride_onboarding_welcome_screen_title = 2131954347;
    public static int my_ride_onboarding_welcome_text = 2131954348;
    public static int my_ride_onboarding_welcome_title = 2131954349;
    public static int my_ride_past_trips_empty_message = 2131954350;
    public static int my_ride_past_trips_empty_title = 2131954351;
    /**
     * Three fields use the spelling "confimation" and are separate from the confirmation_basic
     * pair that follows, each with its own value. Callers refer to every field by its exact name,
     * so renaming one breaks every use of the old name.
     */
    public static int my_ride_payment_selection_confimation_button = 2131954352;
    public static int my_ride_payment_selection_confimation_message = 2131954353;
    public static int my_ride_payment_selection_confimation_title = 2131954354;
    public static int my_ride_payment_selection_confirmation_basic_message = 2131954355;
    public static int my_ride_payment_selection_confirmation_basic_title = 2131954356;
    /**
     * The numbered bulletpoint fields happen to be consecutive (2131954357 to 2131954359) only
     * because of their place in the sorted list. The mytrip_warning pair shows that values need
     * not follow name order, so look up each one by name rather than deriving _2 as _1 plus one.
     */
    public static int my_ride_personal_data_field_test_dialog_bulletpoint_1 = 2131954357;
    public static int my_ride_personal_data_field_test_dialog_bulletpoint_2 = 2131954358;
    public static int my_ride_personal_data_field_test_dialog_bulletpoint_3 = 2131954359;
    public static int my_ride_personal_data_field_test_dialog_button = 2131954360;
    public static int my_ride_personal_data_field_test_dialog_description_1 = 2131954361;
    public static int my_ride_personal_data_field_test_dialog_description_2 = 2131954362;
    public static int my_ride_personal_data_field_test_dialog_subtitle = 2131954363;
    public static int my_ride_personal_data_field_test_dialog_title = 2131954364;
    public static int my_ride_personal_data_swisspass_logout_dialog_text = 2131954365;
    public static int my_ride_personal_data_swisspass_logout_dialog_title = 2131954366;
    public static int my_ride_personal_data_swisspass_logout_text = 2131954367;
    public static int my_ride_personal_data_swisspass_logout_title = 2131954368;
    public static int my_ride_personal_data_terminate_field_test_button = 2131954369;
    public static int my_ride_price_information_basic_label = 2131954370;
    public static int my_ride_price_information_basic_price = 2131954371;
    public static int my_ride_price_information_bonus = 2131954372;
    public static int my_ride_price_information_button_text = 2131954373;
    public static int my_ride_price_information_smart_label = 2131954374;
    public static int my_ride_price_information_smart_price = 2131954375;
    public static int my_ride_price_information_tab_hint = 2131954376;
    public static int my_ride_price_information_title = 2131954377;
    public static int my_ride_privacy_title = 2131954378;
    public static int my_ride_profile_bonus_amount_hint = 2131954379;
    public static int my_ride_profile_bonus_amount_title = 2131954380;
    public static int my_ride_profile_bonus_level = 2131954381;
    public static int my_ride_profile_bonus_level_active = 2131954382;
    public static int my_ride_profile_bonus_level_hint = 2131954383;
    public static int my_ride_profile_card_activation_date = 2131954384;
    public static int my_ride_profile_card_billing_period_basis = 2131954385;
    public static int my_ride_profile_card_billing_period_smart = 2131954386;
    public static int my_ride_profile_card_change_subscription = 2131954387;
    public static int my_ride_profile_edit = 2131954388;
    public static int my_ride_profile_past_trips = 2131954389;
    public static int my_ride_profile_past_trips_title = 2131954390;
    public static int my_ride_profile_payment_method = 2131954391;
    public static int my_ride_profile_settlements = 2131954392;
    public static int my_ride_profile_subscription_type_basis = 2131954393;
    public static int my_ride_profile_subscription_type_smart = 2131954394;
    public static int my_ride_settlement_betweentotal = 2131954395;
    public static int my_ride_settlement_bonus = 2131954396;
    public static int my_ride_settlement_current_month = 2131954397;
    public static int my_ride_settlement_monthtotal = 2131954398;
    public static int my_ride_settlement_open = 2131954399;
    public static int my_ride_settlement_provisional = 2131954400;
    public static int my_ride_settlement_settled = 2131954401;
    public static int my_ride_settlement_state_open = 2131954402;
    public static int my_ride_settlement_state_settled = 2131954403;
    public static int my_ride_settlements_empty_message = 2131954404;
    public static int my_ride_settlements_empty_title = 2131954405;
    public static int my_ride_settlements_including_smart_price = 2131954406;
    public static int my_ride_status_checked_in = 2131954407;
    public static int my_ride_subscription_cancelled = 2131954408;
    /**
     * The basic set stops at text3 (2131954409 to 2131954411), while the smart set below runs
     * text1 to text6 (2131954425 to 2131954430). The two sets match index for index only up to the
     * third.
     */
    public static int my_ride_subscription_model_basic_text1 = 2131954409;
    public static int my_ride_subscription_model_basic_text2 = 2131954410;
    public static int my_ride_subscription_model_basic_text3 = 2131954411;
    public static int my_ride_subscription_model_change_dialog_title = 2131954412;
    public static int my_ride_subscription_model_change_to_basic_dialog_button = 2131954413;
    public static int my_ride_subscription_model_change_to_basic_dialog_text = 2131954414;
    public static int my_ride_subscription_model_change_to_basic_immediately_dialog_text = 2131954415;
    public static int my_ride_subscription_model_change_to_smart_dialog_button = 2131954416;
    public static int my_ride_subscription_model_change_to_smart_dialog_text = 2131954417;
    public static int my_ride_subscription_model_cost_calculator = 2131954418;
    public static int my_ride_subscription_model_example_name = 2131954419;
    public static int my_ride_subscription_model_select = 2131954420;
    public static int my_ride_subscription_model_selected = 2131954421;
    public static int my_ride_subscription_model_smart_footnote = 2131954422;
    public static int my_ride_subscription_model_smart_monthly_price = 2131954423;
    public static int my_ride_subscription_model_smart_monthly_price_half_fare = 2131954424;
    public static int my_ride_subscription_model_smart_text1 = 2131954425;
    public static int my_ride_subscription_model_smart_text2 = 2131954426;
    public static int my_ride_subscription_model_smart_text3 = 2131954427;
    public static int my_ride_subscription_model_smart_text4 = 2131954428;
    public static int my_ride_subscription_model_smart_text5 = 2131954429;
    public static int my_ride_subscription_model_smart_text6 = 2131954430;
    public static int my_ride_subscription_model_title = 2131954431;
    public static int my_ride_subscription_not_yet_activated = 2131954432;
    public static int my_ride_subscription_renews_at = 2131954433;
    public static int my_ride_switch_to_easyride_dialog_text = 2131954434;
    public static int my_ride_switch_to_easyride_dialog_title = 2131954435;
    public static int my_ride_switch_to_my_ride_dialog_text = 2131954436;
    public static int my_ride_switch_to_my_ride_dialog_title = 2131954437;
    public static int my_ride_ticket_button = 2131954438;
    /**
     * Names switch from the my_ride_ prefix to myride_ here. Because '_' sorts before 'r', every
     * my_ride_ field comes first. The values continue without a gap across the switch, 2131954438
     * then 2131954439. Search both prefixes when looking for a string.
     */
    public static int myride_bibo_activation_failed = 2131954439;
    public static int myride_bibo_background_activity_optimized = 2131954440;
    public static int myride_bibo_background_activity_restricted = 2131954441;
    public static int myride_bibo_basic_subscription = 2131954442;
    public static int myride_bibo_bluetooth_disabled_info = 2131954443;
    public static int myride_bibo_card_subtitle_active = 2131954444;
    public static int myride_bibo_card_subtitle_almost_ready = 2131954445;
    public static int myride_bibo_card_title_almost_ready = 2131954446;
    public static int myride_bibo_card_title_not_ready = 2131954447;
    public static int myride_bibo_card_title_ready = 2131954448;
    public static int myride_bibo_change_class_failed_subtitle = 2131954449;
    public static int myride_bibo_change_class_failed_title = 2131954450;
    public static int myride_bibo_change_class_warning = 2131954451;
    public static int myride_bibo_client_expired_detail = 2131954452;
    public static int myride_bibo_client_expired_subtitle = 2131954453;
    public static int myride_bibo_client_expired_title = 2131954454;
    public static int myride_bibo_connectivity_warning = 2131954455;
    public static int myride_bibo_error_detail_background_location_missing = 2131954456;
    public static int myride_bibo_error_detail_improve_google_location_accuracy_disabled = 2131954457;
    public static int myride_bibo_error_detail_precise_location_missing = 2131954458;
    public static int myride_bibo_error_message_activation_failed = 2131954459;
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
    /**
     * subtitle_1 to subtitle_3 take 2131954518 to 2131954520 and title_1 to title_3 take
     * 2131954522 to 2131954524. The unnumbered myride_bibo_onboarding_title sits between them at
     * 2131954521. The matching title is therefore four above each subtitle only because of that
     * sort position, not by any rule in this class.
     */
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
    public static int mystartscreen_title_mytiles = 2131954599;
    /**
     * The mytrip notification fields start at 2131954602, not 2131954600. The two lowest numbers
     * under this prefix belong to mytrip_warning_one and mytrip_warning_plural below.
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
     * These two hold 2131954600 and 2131954601, which is below the 2131954602 to 2131954616 block
     * just above them, even though their names sort after it. Name order and number order disagree
     * here, so never infer a value from a field's position in this list.
     */
    public static int mytrip_warning_one = 2131954600;
    public static int mytrip_warning_plural = 2131954601;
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
     * The onboarding_new_* fields take 2131954671 to 2131954673. They skip 2131954670 and leave
     * 2131954669 to onboarding_tripstickets_text at the end of the class.
     */
    public static int onboarding_new_installation_title = 2131954671;
    public static int onboarding_new_journey_companion_subtitle = 2131954672;
    public static int onboarding_new_journey_companion_title = 2131954673;
    /**
     * This field holds 2131954669, lower than the three onboarding_new_* fields above it at
     * 2131954671 to 2131954673. No field in the class takes 2131954670, so the values run from
     * 2131954335 to 2131954673 with that single number unused: 339 numbers for 338 fields.
     */
    public static int onboarding_tripstickets_text = 2131954669;

}
