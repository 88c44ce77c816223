package com.cyletec;

/**
 * Holds only public static int fields; the class is abstract, so it is never created directly and
 * is read only through its statics. The fields are not final, so they are not compile-time
 * constants. They cannot be used as switch case labels, each read goes to the field at run time,
 * and any code can assign a new value. Callers that compare against these values must therefore
 * read the field, not a copied number.
 */
public abstract class ResultCodes {

    /**
     * Fields are listed in name order, and from here to the end of the class every value from
     * 2131952619 to 2131952965 appears exactly once. That is 347 values for 347 fields, with no
     * duplicates and no gaps. A new field that reuses a value would make two names
     * indistinguishable to any code that compares values.
     */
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
     * Names are kept exactly as written, including mixed-language and mixed-case parts. Lookups
     * that build a field name as text must match the spelling and case used here.
     */
    public static int edit_reisender_delete_confirmation_text = 2131952702;
    public static int emergency = 2131952703;
    public static int emergency_ambulance = 2131952704;
    public static int emergency_fire_brigade = 2131952705;
    public static int emergency_police = 2131952706;
    public static int emergency_sbb_police = 2131952707;
    public static int enable_button = 2131952708;
    public static int err_ott_callback_failure = 2131952709;
    public static int err_ott_empty_parameters = 2131952710;
    public static int err_ott_geoloc_callback_failure = 2131952711;
    public static int err_ott_invalid_language_code = 2131952712;
    public static int err_ott_multi_profile_max_limit = 2131952713;
    /**
     * From here to error_verbindung_notselected, name order and value order part ways. Two number
     * runs are interleaved: 2131952714 to 2131952751 (38 fields) and 2131952752 to 2131952794 (43
     * fields). Together they fill the 81 values from 2131952714 to 2131952794 with no gap. A
     * field's value cannot be found by counting lines from a neighbour in this block.
     */
    public static int error = 2131952714;
    /**
     * Starts the second run at 2131952752, which is 38 above error at 2131952714, even though it
     * is the very next name. Every later error field whose value is 2131952752 or above belongs to
     * this run.
     */
    public static int error_a11y_label = 2131952752;
    public static int error_adding_attachment_failed_message = 2131952753;
    public static int error_adding_attachment_failed_title = 2131952754;
    /**
     * The retrieve-failed pair is in reverse numeric order. The special variant is 2131952715 and
     * the normal variant is 2131952716, so sorting these two by value swaps them against name
     * order.
     */
    public static int error_agbs_retrieve_normal_failed = 2131952716;
    public static int error_agbs_retrieve_special_failed = 2131952715;
    public static int error_app_killed_low_memory_message = 2131952755;
    public static int error_app_killed_low_memory_title = 2131952756;
    public static int error_changeticketOptions = 2131952717;
    public static int error_code = 2131952718;
    /**
     * The message and the title of the same connection error sit in different runs: 2131952757 for
     * the message and 2131952719 for the title. Code that expects a title and its message to be
     * adjacent values would pair the wrong fields.
     */
    public static int error_connection_cannotconnect_message = 2131952757;
    public static int error_connection_cannotconnect_title = 2131952719;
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
     * Same split as the connection pair: the notfound message is 2131952768 and the title is
     * 2131952724, so the two values are 44 apart.
     */
    public static int error_notfound_message = 2131952768;
    public static int error_notfound_title = 2131952724;
    public static int error_passwordchanged_longer = 2131952725;
    public static int error_passwordchanged_short = 2131952726;
    public static int error_past_ticket_message = 2131952769;
    public static int error_past_ticket_subtitle = 2131952770;
    public static int error_pcip_payment_method_type_not_valid_message = 2131952771;
    public static int error_pcip_payment_method_type_not_valid_title = 2131952772;
    public static int error_purchassed_ticket_request_refund_not_available_action = 2131952773;
    public static int error_purchassed_ticket_request_refund_not_available_title = 2131952774;
    public static int error_reauth = 2131952775;
    public static int error_service_unavailable_message = 2131952776;
    public static int error_service_unavailable_title = 2131952777;
    public static int error_sparbillett_reservationfailed_longer = 2131952727;
    public static int error_sparbillett_reservationfailed_short = 2131952728;
    public static int error_spm_agb_no_connection = 2131952778;
    public static int error_spm_register_403 = 2131952779;
    public static int error_spm_register_404 = 2131952780;
    public static int error_spm_register_409 = 2131952781;
    public static int error_spm_register_429 = 2131952782;
    public static int error_spm_update_invalid = 2131952783;
    public static int error_spm_update_no_connection = 2131952784;
    public static int error_swisspass_accessdenied = 2131952729;
    public static int error_swisspass_login_failed_message = 2131952785;
    public static int error_swisspass_login_failed_title = 2131952786;
    public static int error_swisspass_token_logout = 2131952730;
    public static int error_swisspass_token_logout_title = 2131952731;
    /**
     * The capacity message is 2131952787 and its title is 2131952732. Title and message cannot be
     * derived from each other by a fixed offset.
     */
    public static int error_systematcapacity_message = 2131952787;
    public static int error_systematcapacity_title = 2131952732;
    public static int error_ticket_hinweis_short = 2131952733;
    public static int error_ticket_network_failed = 2131952788;
    public static int error_ticket_paymentfailed_authorization_cc = 2131952734;
    public static int error_ticket_paymentfailed_authorization_postfinance = 2131952735;
    public static int error_ticket_paymentfailed_longer = 2131952736;
    public static int error_ticket_paymentfailed_monthly_billing_long = 2131952737;
    public static int error_ticket_paymentfailed_short = 2131952738;
    public static int error_ticket_paymentfailed_sslerror = 2131952739;
    public static int error_ticket_purchase_short = 2131952740;
    public static int error_ticket_purchasefailed_longer = 2131952741;
    public static int error_ticketinpast_purchasefailed_short = 2131952742;
    public static int error_unauthenticated_message = 2131952789;
    public static int error_unknown_message = 2131952790;
    public static int error_unknown_title = 2131952743;
    public static int error_unsupportedcard = 2131952744;
    public static int error_userorpasswordwrong = 2131952745;
    public static int error_validation_dateofbirthInFuture = 2131952746;
    public static int error_validation_dateofbirthinvalid = 2131952747;
    public static int error_validation_dateofbirthinvalidformat = 2131952791;
    public static int error_validation_empty = 2131952792;
    public static int error_validation_firstnameinvalid = 2131952748;
    public static int error_validation_lastnameinvalid = 2131952749;
    public static int error_validation_mail = 2131952793;
    public static int error_validation_phone = 2131952794;
    public static int error_verbindung_notfound = 2131952750;
    public static int error_verbindung_notselected = 2131952751;
    /**
     * Resumes the plain sequence at 2131952795, one above the highest value in the error block
     * (2131952794). From here to guestlogin_payment_postfinance each value is again one more than
     * the line above, ending at 2131952948.
     */
    public static int erste = 2131952795;
    public static int europe_trips_alternative_connections_title_outwards = 2131952796;
    public static int europe_trips_alternative_connections_title_return = 2131952797;
    public static int europe_trips_connection_detail_number_of_transfers = 2131952798;
    public static int europe_trips_connections_title_outwards = 2131952799;
    public static int europe_trips_connections_title_outwards_ticketdetails = 2131952800;
    public static int europe_trips_connections_title_return = 2131952801;
    public static int europe_trips_connections_title_return_ticketdetails = 2131952802;
    public static int europe_trips_input_date_selection_title = 2131952803;
    public static int europe_trips_input_edit_travelers_button = 2131952804;
    public static int europe_trips_input_login_sheet_guest_button = 2131952805;
    public static int europe_trips_input_time_selection_arrival_placeholder = 2131952806;
    public static int europe_trips_input_time_selection_departure_placeholder = 2131952807;
    public static int europe_trips_input_traveler_empty_text = 2131952808;
    public static int expand_button_title = 2131952809;
    public static int explore_feedback_card_title = 2131952810;
    public static int explore_feedback_checkbox_1 = 2131952811;
    public static int explore_feedback_checkbox_2 = 2131952812;
    public static int explore_feedback_checkbox_3 = 2131952813;
    public static int explore_feedback_checkbox_4 = 2131952814;
    public static int explore_feedback_title = 2131952815;
    public static int explore_more_offers_from = 2131952816;
    public static int explore_no_location_found_body = 2131952817;
    public static int explore_no_location_found_title = 2131952818;
    public static int explore_offers_from = 2131952819;
    public static int explore_teaser_subtitle = 2131952820;
    public static int explore_teaser_text = 2131952821;
    public static int explore_teaser_text_tablet = 2131952822;
    public static int explorer_button_open_map = 2131952823;
    public static int explorer_header_placeholder = 2131952824;
    public static int explorer_header_subtitle = 2131952825;
    public static int explorer_input_calendar_footer_hint = 2131952826;
    public static int explorer_input_calendar_header_outwards_placeholder_ios15 = 2131952827;
    public static int explorer_input_calendar_header_outwards_subtitle = 2131952828;
    public static int explorer_input_calendar_header_return_placeholder_ios15 = 2131952829;
    public static int explorer_input_calendar_header_return_subtitle = 2131952830;
    public static int explorer_input_calendar_header_title = 2131952831;
    public static int explorer_input_search_button_title = 2131952832;
    public static int explorer_input_traveler_header_title = 2131952833;
    public static int explorer_map_button_find_offers = 2131952834;
    public static int explorer_nearest_large_station_subtitle = 2131952835;
    public static int explorer_section_title_top_destinations = 2131952836;
    public static int export_calendar = 2131952837;
    public static int exposed_dropdown_menu_content_description = 2131952838;
    public static int extended_search_accessibility_filter_show_all = 2131952839;
    public static int extended_search_accessibility_filter_show_information = 2131952840;
    public static int extended_search_accessibility_filter_show_without_appointment = 2131952841;
    public static int extended_search_accessibility_filter_show_without_help = 2131952842;
    public static int extended_search_accessibility_filter_show_without_shuttle = 2131952843;
    public static int extended_search_accessibility_filter_wheelchair = 2131952844;
    public static int extended_search_accessibility_filter_without_assistance = 2131952845;
    public static int extended_search_accessibility_filter_without_registration = 2131952846;
    public static int extended_search_accessibility_filter_without_shuttle = 2131952847;
    public static int fab_transformation_scrim_behavior = 2131952848;
    public static int fab_transformation_sheet_behavior = 2131952849;
    public static int fahrplan_prevent_purchase_link_business = 2131952850;
    public static int fahrplan_prevent_purchase_link_customer = 2131952851;
    public static int zalririx_easyride_journeys_only_on_main = 2131952852;
    public static int fallback_menu_item_copy_link = 2131952853;
    public static int fallback_menu_item_open_in_browser = 2131952854;
    public static int fallback_menu_item_share_link = 2131952855;
    public static int fare_network_already_exists_text = 2131952856;
    public static int fare_network_travelcard_all_zones = 2131952857;
    public static int fare_network_travelcard_multiple_zones = 2131952858;
    public static int fare_network_travelcard_one_zone = 2131952859;
    public static int fcm_fallback_notification_channel_label = 2131952860;
    public static int fingerprint_dialog_touch_sensor = 2131952861;
    public static int fingerprint_error_hw_not_available = 2131952862;
    public static int fingerprint_error_hw_not_present = 2131952863;
    public static int fingerprint_error_lockout = 2131952864;
    public static int fingerprint_error_no_fingerprints = 2131952865;
    public static int fingerprint_error_user_canceled = 2131952866;
    public static int fingerprint_hint = 2131952867;
    public static int fingerprint_not_recognized = 2131952868;
    public static int fingerprint_success = 2131952869;
    public static int firebase_database_url = 2131952870;
    public static int formation_train_formation_never_available_message = 2131952871;
    public static int formation_train_formation_never_available_title = 2131952872;
    public static int formation_train_formation_not_yet_available_message = 2131952873;
    public static int formation_train_formation_not_yet_available_title = 2131952874;
    public static int gcm_defaultSenderId = 2131952875;
    public static int generic_error_no_device_credential = 2131952876;
    public static int generic_error_no_keyguard = 2131952877;
    public static int generic_error_subtitle = 2131952878;
    public static int generic_error_user_canceled = 2131952879;
    public static int generic_save_error_subtitle = 2131952880;
    public static int global_fitness_permissions_open_settings = 2131952881;
    public static int global_fitness_permissions_select_fitness = 2131952882;
    public static int global_fitness_permissions_select_privacy = 2131952883;
    public static int globaltravelcard_delete_dialog_subtitle = 2131952884;
    public static int go_to_detail_about_the_category = 2131952885;
    public static int google_api_key = 2131952886;
    public static int google_app_id = 2131952887;
    public static int google_crash_reporting_api_key = 2131952888;
    public static int google_storage_bucket = 2131952889;
    public static int gpay_logo_description = 2131952890;
    public static int graphical_reservation_back_to_connection_details_button = 2131952891;
    public static int graphical_reservation_change_selection = 2131952892;
    public static int graphical_reservation_choose_bikeplace = 2131952893;
    public static int graphical_reservation_choose_seat = 2131952894;
    public static int graphical_reservation_coach_and_seat_number = 2131952895;
    public static int graphical_reservation_deck_type_lower = 2131952896;
    public static int graphical_reservation_deck_type_lower_deck = 2131952897;
    public static int graphical_reservation_deck_type_middle = 2131952898;
    public static int graphical_reservation_deck_type_upper = 2131952899;
    public static int graphical_reservation_deck_type_upper_deck = 2131952900;
    public static int graphical_reservation_detailinformations = 2131952901;
    public static int graphical_reservation_discard_offer_confirmation_button_title_abort = 2131952902;
    public static int graphical_reservation_discard_offer_confirmation_button_title_continue = 2131952903;
    public static int graphical_reservation_discard_offer_confirmation_message = 2131952904;
    public static int graphical_reservation_discard_offer_confirmation_subtitle = 2131952905;
    public static int graphical_reservation_discard_offer_confirmation_title = 2131952906;
    public static int graphical_reservation_missed_dialog_title = 2131952907;
    public static int graphical_reservation_missed_message_update_selection = 2131952908;
    public static int graphical_reservation_missed_title = 2131952909;
    public static int graphical_reservation_purchase_not_possible_dialog_title = 2131952910;
    public static int graphical_reservation_seat_state_free = 2131952911;
    public static int graphical_reservation_seat_state_not_bookable = 2131952912;
    public static int graphical_reservation_seat_state_reserved = 2131952913;
    public static int graphical_reservation_seat_state_selected = 2131952914;
    public static int graphical_reservation_status_message_missing_bikes_plural = 2131952915;
    public static int graphical_reservation_status_message_missing_bikes_singular = 2131952916;
    public static int graphical_reservation_status_message_missing_places_plural = 2131952917;
    public static int graphical_reservation_status_message_missing_places_singular = 2131952918;
    public static int graphical_reservation_train_formation_coach_accessibility_hint = 2131952919;
    public static int guest_purchase_edit_payment_method_button = 2131952920;
    public static int guest_purchase_login_dialog_text = 2131952921;
    public static int guest_purchase_login_dialog_title = 2131952922;
    public static int guestlogin_choose_payment = 2131952923;
    public static int guestlogin_choose_payment_method_button = 2131952924;
    public static int guestlogin_creditcard_buybutton = 2131952925;
    public static int guestlogin_creditcard_cardnumber = 2131952926;
    public static int guestlogin_creditcard_cvvcode = 2131952927;
    public static int guestlogin_creditcard_cvvcode_explanation = 2131952928;
    public static int guestlogin_creditcard_error_checksum = 2131952929;
    public static int guestlogin_creditcard_expiry = 2131952930;
    public static int guestlogin_creditcard_holder = 2131952931;
    public static int guestlogin_creditcard_info_american_express = 2131952932;
    public static int guestlogin_creditcard_info_dinners_club = 2131952933;
    public static int guestlogin_creditcard_info_discover = 2131952934;
    public static int guestlogin_creditcard_info_mastercard = 2131952935;
    public static int guestlogin_creditcard_info_my_one = 2131952936;
    public static int guestlogin_creditcard_info_text = 2131952937;
    public static int guestlogin_creditcard_info_title = 2131952938;
    public static int guestlogin_creditcard_info_visa = 2131952939;
    public static int guestlogin_creditcard_title = 2131952940;
    public static int guestlogin_form_birthday = 2131952941;
    public static int guestlogin_form_email = 2131952942;
    public static int guestlogin_form_firstname = 2131952943;
    public static int guestlogin_form_header = 2131952944;
    public static int guestlogin_form_name = 2131952945;
    public static int guestlogin_payment_applepay = 2131952946;
    public static int guestlogin_payment_creditcard = 2131952947;
    public static int guestlogin_payment_postfinance = 2131952948;
    /**
     * Out of value order within its group. Its neighbours run 2131952946 to 2131952948 and then
     * 2131952949 to 2131952951 on the next three lines, while this field is 2131952952. Sorting
     * the guestlogin fields by value moves this one after the three ticket popup fields.
     */
    public static int guestlogin_payment_twint = 2131952952;
    /**
     * The three ticket popup fields take 2131952949 to 2131952951. That fills the gap between
     * guestlogin_payment_postfinance at 2131952948 and guestlogin_payment_twint at 2131952952.
     */
    public static int guestlogin_ticket_popup_button = 2131952949;
    public static int guestlogin_ticket_popup_text = 2131952950;
    public static int guestlogin_ticket_popup_title = 2131952951;
    /**
     * Continues at 2131952953, one above guestlogin_payment_twint. The last block runs without a
     * gap to 2131952965 at halffare_plus_locked_message. All values in this class lie between
     * 2131952619 and 2131952965, well inside the positive int range. No overflow arises from
     * adding a few more consecutive values after the last one.
     */
    public static int half_fare_plus_europe_warning = 2131952953;
    public static int half_fare_plus_park_and_rail_warning = 2131952954;
    public static int half_fare_plus_payment_methods_section_title = 2131952955;
    public static int halffare_plus_accessibility_label = 2131952956;
    public static int halffare_plus_activation_button_label = 2131952957;
    public static int halffare_plus_activation_hint = 2131952958;
    public static int halffare_plus_activation_message = 2131952959;
    public static int halffare_plus_activation_success_message = 2131952960;
    public static int halffare_plus_activation_success_title = 2131952961;
    public static int halffare_plus_activation_title = 2131952962;
    public static int halffare_plus_info_bonus_credit = 2131952963;
    public static int halffare_plus_info_used_credit = 2131952964;
    public static int halffare_plus_locked_message = 2131952965;

}
