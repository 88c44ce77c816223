package com.cyletec;

/**
 * Holds one public static int per named string ID. The class is abstract and declares no instance
 * members, so it cannot be created with new and is only read through its static fields. The fields
 * are not final, so they are not constant expressions: they cannot be switch case labels or
 * annotation values, and every read fetches the current value at run time. An assignment to any
 * field changes the ID seen by every later reader in the same process. Fields are sorted by name,
 * not by value.
 */
public abstract class StringResourceIds4 {
    public static int emergency_fire_brigade = 2131952705;
    public static int emergency_police = 2131952706;
    public static int emergency_sbb_police = 2131952707;
    public static int enable_button = 2131952708;
    /**
     * Neighbouring names do not have neighbouring values. enable_button above is 2131952708 and
     * error here is 2131952714, a jump of 6. No ID may be computed from another by adding an
     * offset; each must be read from its own field.
     */
    public static int error = 2131952714;
    /**
     * The error_ names take values from two separate runs, interleaved by alphabetical order. One
     * run is 2131952714 to 2131952751 (error, the _short and _longer texts, several _title
     * entries). The other is 2131952752 to 2131952794 (this label, most _message entries,
     * validation texts). Adding an error_ field means placing it by name while giving it a value
     * from whichever run it belongs to.
     */
    public static int error_a11y_label = 2131952752;
    public static int error_adding_attachment_failed_message = 2131952753;
    public static int error_adding_attachment_failed_title = 2131952754;
    /**
     * normal is listed before special, yet its value is one higher: 2131952716 against 2131952715.
     * The order of the lines says nothing about the order of the values.
     */
    public static int error_agbs_retrieve_normal_failed = 2131952716;
    public static int error_agbs_retrieve_special_failed = 2131952715;
    public static int error_app_killed_low_memory_message = 2131952755;
    public static int error_app_killed_low_memory_title = 2131952756;
    public static int error_changeticketOptions = 2131952717;
    public static int error_code = 2131952718;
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
     * The message and title of a pair do not sit next to each other in value. Here the message is
     * 2131952768 and its title below is 2131952724, 44 apart, because they come from the two
     * different runs. A title ID cannot be derived from its message ID, or the other way round.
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
    /**
     * error_unauthenticated_message (2131952789) has no _title field here. Code that shows message
     * and title together must supply its own title for it.
     */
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
     * This name is used as it stands. Its value, 2131952795, follows directly after
     * error_validation_phone (2131952794).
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
    public static int formation_train_formation_never_available_message = 2131952871;
    public static int formation_train_formation_never_available_title = 2131952872;
    public static int formation_train_formation_not_yet_available_message = 2131952873;
    public static int formation_train_formation_not_yet_available_title = 2131952874;
    public static int generic_error_no_device_credential = 2131952876;
    public static int generic_error_no_keyguard = 2131952877;
    public static int generic_error_subtitle = 2131952878;
    public static int generic_error_user_canceled = 2131952879;
    public static int generic_save_error_subtitle = 2131952880;
    public static int global_fitness_permissions_open_settings = 2131952881;
    public static int global_fitness_permissions_select_fitness = 2131952882;
    public static int global_fitness_permissions_select_privacy = 2131952883;
    public static int globaltravelcard_delete_dialog_subtitle = 2131952884;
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
    /**
     * Singular and plural forms are separate IDs rather than one quantity-based entry. Choosing
     * between _singular and _plural for a given count is left to the caller; nothing in this class
     * decides it. The same holds for hours_ and interchange_time_x_times_.
     */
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
     * twint is 2131952952, yet by name it comes before the popup entries 2131952949 to 2131952951.
     * Another case where line order and value order differ.
     */
    public static int guestlogin_payment_twint = 2131952952;
    public static int guestlogin_ticket_popup_button = 2131952949;
    public static int guestlogin_ticket_popup_text = 2131952950;
    public static int guestlogin_ticket_popup_title = 2131952951;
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
    public static int halffare_plus_locked_title = 2131952966;
    public static int halffare_plus_not_paid_yet_message = 2131952967;
    public static int halffare_plus_not_paid_yet_title = 2131952968;
    public static int halffare_plus_swisspass_more_info_hint = 2131952969;
    public static int header_agbs_park_and_rail = 2131952970;
    public static int hide_bottom_view_on_scroll_behavior = 2131952971;
    public static int hint_direction = 2131952972;
    public static int homescreen_swisspassmigration_remove = 2131952973;
    /**
     * hours_plural (2131952974) is one below hours_singular (2131952975). Code must not assume the
     * singular form has the lower ID.
     */
    public static int hours_plural = 2131952974;
    public static int hours_singular = 2131952975;
    public static int icon_content_description = 2131952976;
    public static int in_progress = 2131952977;
    public static int indeterminate = 2131952978;
    public static int info_screen_toolbar_title = 2131952979;
    public static int info_text_back_side = 2131952980;
    public static int infobox_message_check_your_ticket = 2131952981;
    public static int interchange_time_extend = 2131952982;
    public static int interchange_time_x_times_plural = 2131952983;
    public static int interchange_time_x_times_singular = 2131952984;
    public static int international_travelcard_already_exists_button = 2131952985;
    public static int international_travelcard_already_exists_text = 2131952986;
    public static int international_travelcard_already_exists_title = 2131952987;
    public static int international_travelcard_delete_confirmation = 2131952988;
    public static int international_travelcard_details = 2131952989;
    public static int invoice_summary_applied_tickets = 2131952990;
    public static int invoice_summary_charged_tickets = 2131952991;
    public static int invoice_summary_reduction_abos = 2131952992;
    public static int ipv_absprung_button = 2131952993;
    public static int ipv_absprung_heading = 2131952994;
    public static int ipv_absprung_text = 2131952995;
    /**
     * This field is a string ID like every other one here. The text it refers to is resolved
     * through the ID, not held in this class.
     */
    public static int ipv_absprung_url = 2131952996;
    public static int ipv_b2b_confirm_payment_method_selection_keep_previous = 2131952997;
    public static int ipv_b2b_confirm_payment_method_selection_message = 2131952998;
    public static int ipv_b2b_confirm_payment_method_selection_select_new = 2131952999;
    public static int ipv_b2b_confirm_payment_method_selection_subtitle = 2131953000;
    public static int ipv_b2b_confirm_payment_method_selection_title = 2131953001;
    public static int ipv_cancel_flow_subtitle = 2131953002;
    public static int ipv_cancel_flow_title = 2131953003;
    public static int ipv_choose_seat_footer = 2131953004;
    public static int ipv_confirmation_destination_label = 2131953005;
    public static int ipv_confirmation_thank_you = 2131953006;
    public static int ipv_confirmation_ticket_title = 2131953007;
    public static int ipv_confirmation_top_label = 2131953008;
    public static int ipv_confirmation_validity_date_future = 2131953009;
    public static int ipv_confirmation_validity_date_now = 2131953010;
    public static int ipv_connection_overview_warning_return_date_before_outwards_date_subtitle = 2131953011;
    public static int ipv_connection_overview_warning_return_date_before_outwards_date_title = 2131953012;
    public static int ipv_drawer_total_price_label = 2131953013;
    public static int ipv_drawer_total_price_outward_label = 2131953014;
    public static int ipv_drawer_total_price_return_label = 2131953015;
    public static int ipv_explorer_direct_connections_only_label = 2131953016;
    public static int ipv_feedback_card_button = 2131953017;
    public static int ipv_feedback_card_subtitle = 2131953018;
    public static int ipv_feedback_card_title = 2131953019;
    public static int ipv_feedback_card_title_thanks = 2131953020;
    /**
     * These checkboxes are numbered from 0 to 7, with values 2131953021 to 2131953028. The
     * explore_feedback_checkbox_ fields start at 1 (2131952811 to 2131952814). Code that maps a
     * position to one of these names must account for the different starting number, and should
     * name each field rather than add the position to a base value.
     */
    public static int ipv_feedback_checkbox_0 = 2131953021;
    public static int ipv_feedback_checkbox_1 = 2131953022;
    public static int ipv_feedback_checkbox_2 = 2131953023;
    public static int ipv_feedback_checkbox_3 = 2131953024;
    public static int ipv_feedback_checkbox_4 = 2131953025;
    public static int ipv_feedback_checkbox_5 = 2131953026;
    public static int ipv_feedback_checkbox_6 = 2131953027;
    public static int ipv_feedback_checkbox_7 = 2131953028;
    public static int ipv_feedback_confirmation_description = 2131953029;
    public static int ipv_feedback_header = 2131953030;
    public static int ipv_feedback_info = 2131953031;
    public static int ipv_feedback_message_button_send = 2131953032;
    public static int ipv_feedback_message_placeholder = 2131953033;
    public static int ipv_feedback_title = 2131953034;
    public static int ipv_first_class_surcharge_format = 2131953035;
    public static int ipv_guest_continue_buy = 2131953036;
    public static int ipv_guest_information_text = 2131953037;
    public static int ipv_guest_information_title = 2131953038;
    public static int ipv_input_coaching_step_backward_connection_text = 2131953039;
    public static int ipv_input_coaching_step_backward_connection_title = 2131953040;
    public static int ipv_input_coaching_step_travelers_text = 2131953041;
    public static int ipv_input_coaching_step_travelers_title = 2131953042;
    public static int ipv_inspiration = 2131953043;
    public static int ipv_loading_offers_subtitle = 2131953044;
    public static int ipv_loading_prebooking_subtitle = 2131953045;
    public static int ipv_loading_purchase_subtitle = 2131953046;
    public static int ipv_loading_title = 2131953047;
    public static int ipv_nighttrain_only_buy_outward_button = 2131953048;
    /**
     * The name is used as it stands. Renaming it means updating every reader of the field, since
     * references go by this exact name.
     */
    public static int ipv_reloading_offer_subitle = 2131953049;
    public static int ipv_reservation_title = 2131953050;
    public static int ipv_search_alternative_connections_button = 2131953051;
    public static int ipv_search_alternative_connections_message = 2131953052;
    public static int ipv_search_alternative_connections_title = 2131953053;
    public static int ipv_seat_informations = 2131953054;
    public static int ipv_seat_requirements_not_met = 2131953055;
    public static int ipv_summation_offer_inclusive = 2131953056;
    public static int ipv_ticket_purchase_continue_without_own_space_button = 2131953057;
    public static int ipv_ticket_purchase_expired_offer_jump_to_timetable_button = 2131953058;
    public static int ipv_top_city_trips = 2131953059;
    public static int ipv_transport_contracts = 2131953060;
    public static int ipv_transport_contracts_link = 2131953061;
    public static int ipv_webshop_absprung_text = 2131953062;
    public static int item_view_role_description = 2131953063;
    public static int kontaktformular_kontaktgrund_message = 2131953064;
    /**
     * The label_ names also come from two interleaved runs. label_ab is 2131953597, while
     * label_abchf on the next line is 2131953065, 532 lower. The higher run here goes from
     * 2131953597 (label_ab) to 2131953604 (label_address_missing). The rest of the label_ fields
     * count up from 2131953065.
     */
    public static int label_ab = 2131953597;
    public static int label_abchf = 2131953065;
    public static int label_abos_title = 2131953598;
    public static int label_accessability_edit_passenger = 2131953599;
    public static int label_accessdata_password_infoline = 2131953066;
    public static int label_accessdata_password_request = 2131953067;
    public static int label_accessdata_password_request_success = 2131953068;
    public static int label_accessdata_password_subtitle = 2131953069;
    public static int label_accessdata_username_infoline = 2131953070;
    public static int label_accessdata_username_request = 2131953071;
    public static int label_accessdata_username_request_success = 2131953072;
    public static int label_accessdata_username_subtitle = 2131953073;
    public static int label_accessibility_close_and_apply_button = 2131953600;
    public static int label_activate_bibo_here = 2131953601;
    public static int label_add_address = 2131953602;
    /**
     * label_add_creditcard (2131953074) is lower than label_add_address above (2131953602) even
     * though it sorts later, because the two belong to different runs.
     */
    public static int label_add_creditcard = 2131953074;
    public static int label_add_departure_table = 2131953075;
    public static int label_add_number_plate = 2131953603;
    public static int label_add_payment_method = 2131953076;
    public static int label_add_payment_method_add = 2131953077;
    public static int label_additional_settings = 2131953078;
    public static int label_additional_settings_reset = 2131953079;
    public static int label_address_missing = 2131953604;
    public static int label_addtowallet = 2131953080;
    public static int label_advertisement = 2131953081;
    /**
     * This is the last field shown and the highest value in its run, 2131953082. The highest value
     * in the class, however, is label_address_missing at 2131953604, so the final line is not the
     * maximum.
     */
    public static int label_advertisement_interestbased_setting = 2131953082;
}
