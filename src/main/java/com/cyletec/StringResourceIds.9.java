package com.cyletec;

/**
 * Holds the app's string resource IDs as plain int fields. All values share the upper half 0x7f13
 * and differ only in the lower 16 bits, following the usual Android package/type/entry layout.
 * Fields are listed by name, not by value, so reading down the class does not walk the IDs in
 * order.
 */
public abstract class StringResourceIds {

  /**
   * The fields are static but not final, so they are not compile-time constants. javac does not
   * inline them into callers, every read goes through the field at run time, and they cannot be
   * used as case labels in a switch.
   */
  public static int onboarding_tripstickets_title = 0x7f130bee;

  public static int onboarding_welcome_subtitle_main_new_installation = 0x7f130bf2;

  public static int onboarding_welcome_subtitle_preview_new_installation = 0x7f130bf3;

  public static int open_apple_maps = 0x7f130bf4;

  public static int open_dusp_maps = 0x7f130bf5;

  public static int open_generic_maps = 0x7f130bf6;

  public static int open_google_maps = 0x7f130bf7;

  public static int open_play_store = 0x7f130bf8;

  /**
   * The sequence jumps from 0x7f130bf8 to 0x7f130c1e. No field in this class holds the values in
   * between.
   */
  public static int other_payment_methods_section_title = 0x7f130c1e;

  public static int page_indicator_accessibility_value = 0x7f130c2d;

  public static int park_and_rail_one_to_seven_days = 0x7f130c2e;

  public static int park_and_rail_one_to_twentyfour_hours = 0x7f130c2f;

  public static int park_and_rail_purchase_confirmation_parking_duration_subtitle = 0x7f130c30;

  public static int park_and_rail_refund_ticket = 0x7f130c31;

  public static int parking_offer_duration_price_accessibility_label = 0x7f130c32;

  public static int parking_offers_add_initial_number_plate_message = 0x7f130c33;

  public static int parking_offers_fancy_wheel_grabber_accessibility_hint = 0x7f130c34;

  public static int parking_offers_fancy_wheel_mode_toggle_accessibility_label = 0x7f130c35;

  public static int parking_offers_fancy_wheel_model_toggle_switch_to_days_accessibility_hint = 0x7f130c36;

  public static int parking_offers_fancy_wheel_model_toggle_switch_to_hours_accessibility_hint = 0x7f130c37;

  public static int password_toggle_content_description = 0x7f130c38;

  public static int path_password_eye = 0x7f130c39;

  public static int path_password_eye_mask_strike_through = 0x7f130c3a;

  public static int path_password_eye_mask_visible = 0x7f130c3b;

  public static int path_password_strike_through = 0x7f130c3c;

  public static int payment_failed_alert_title = 0x7f130c3d;

  /**
   * These two expired entries hold 0x7f130c46 and 0x7f130c47, above the monthly-billing block that
   * follows (0x7f130c3e to 0x7f130c45). Sorting by name and sorting by value disagree here, so
   * neither order can be assumed from the other.
   */
  public static int payment_method_expired = 0x7f130c46;

  public static int payment_method_expired_with_date = 0x7f130c47;

  /**
   * The monthly-billing entries take the eight consecutive values 0x7f130c3e to 0x7f130c45. They
   * sit between payment_failed_alert_title (0x7f130c3d) and the expired entries above.
   */
  public static int payment_method_monthly_billing_contact_byjuno = 0x7f130c3e;

  public static int payment_method_monthly_billing_error_cannot_identify_at_address = 0x7f130c3f;

  public static int payment_method_monthly_billing_error_credit_rating = 0x7f130c40;

  public static int payment_method_monthly_billing_error_generic_registration = 0x7f130c41;

  public static int payment_method_monthly_billing_error_invalid_address = 0x7f130c42;

  public static int payment_method_monthly_billing_error_outside_ch = 0x7f130c43;

  public static int payment_method_monthly_billing_error_system_maintenance = 0x7f130c44;

  public static int payment_method_monthly_billing_error_under_legal_age = 0x7f130c45;

  /**
   * Numbering resumes at 0x7f130c48, directly after payment_method_expired_with_date (0x7f130c47).
   */
  public static int payment_method_name_postfinancepay = 0x7f130c48;

  public static int payment_method_name_reka = 0x7f130c49;

  public static int payment_method_valid_until_with_date_expired = 0x7f130c4a;

  public static int payment_methods_create_choose_contract_dropdown = 0x7f130c4b;

  public static int payment_methods_create_contract_dropdown_label = 0x7f130c4c;

  public static int payment_methods_create_contract_dropdown_own = 0x7f130c4d;

  public static int payment_methods_empty_label = 0x7f130c4e;

  public static int payment_methods_loading_error_message = 0x7f130c4f;

  public static int payment_registration_error_3dsecure = 0x7f130c50;

  public static int permission_background_location_detail = 0x7f130c51;

  public static int permission_notification_detail = 0x7f130c52;

  public static int personaldata_header_telephone = 0x7f130c53;

  public static int planning_explore_title = 0x7f130c54;

  public static int planning_main_traveler_title = 0x7f130c55;

  public static int planning_map_title = 0x7f130c56;

  public static int planning_modul_departure_table_edit_title = 0x7f130c57;

  public static int planning_modul_departure_table_header_current_location = 0x7f130c58;

  public static int planning_modul_departure_table_header_station = 0x7f130c59;

  public static int planning_modul_departure_table_hide = 0x7f130c5a;

  public static int planning_modul_departure_table_position = 0x7f130c5b;

  public static int planning_modul_departure_table_title_with_direction = 0x7f130c5c;

  public static int planning_navigation_title = 0x7f130c5d;

  public static int planning_timetable_title = 0x7f130c5e;

  public static int planning_touchTimetable_title = 0x7f130c5f;

  public static int platformchange_plural = 0x7f130c60;

  public static int platformchange_singular = 0x7f130c61;

  public static int pref_deeplink_host = 0x7f130c62;

  public static int pref_deeplink_scheme = 0x7f130c63;

  public static int pref_easyride_fakegps_default = 0x7f130c64;

  public static int pref_endpoints_mobserv_default = 0x7f130c65;

  public static int pref_endpoints_my_ride_community_default = 0x7f130c66;

  public static int pref_endpoints_stage_default = 0x7f130c67;

  public static int pref_endpoints_swisspasslogin_default = 0x7f130c68;

  public static int pref_endpoints_wcmsghettobox_default = 0x7f130c69;

  public static int pref_proxy_host = 0x7f130c6a;

  public static int pref_proxy_pass = 0x7f130c6b;

  public static int preference_copied = 0x7f130c6c;

  public static int private_payment_methods = 0x7f130c6d;

  public static int profile_angebote_email_header = 0x7f130c6e;

  public static int profile_angebote_email_section_header = 0x7f130c6f;

  public static int profile_angebote_inapp_header = 0x7f130c70;

  public static int profile_angebote_inapp_section_header = 0x7f130c71;

  public static int profile_angebote_inapp_text = 0x7f130c72;

  public static int profile_disconnect_swisspass_confirmation_button_title = 0x7f130c73;

  public static int profile_disconnect_swisspass_subtitle = 0x7f130c74;

  public static int profile_disconnect_swisspass_title = 0x7f130c75;

  public static int profile_header_loggedout_subtitle = 0x7f130c76;

  public static int profile_header_loggedout_title = 0x7f130c77;

  public static int profile_not_yet_registered = 0x7f130c78;

  public static int profile_number_plates_empty_state_message = 0x7f130c79;

  public static int profile_number_plates_empty_state_title = 0x7f130c7a;

  public static int profile_number_plates_save_error_message = 0x7f130c7b;

  public static int profile_rechtliches_datenschutzeinstellungen = 0x7f130c7c;

  public static int profile_traveler_add = 0x7f130c7d;

  public static int profile_traveler_add_cotraveller = 0x7f130c7e;

  public static int profile_traveler_change_travelcard_dialog_title = 0x7f130c7f;

  public static int profile_traveler_change_traveler_dialog_title = 0x7f130c80;

  public static int profile_traveler_complete_data_dialog_text = 0x7f130c81;

  public static int profile_traveler_create_travelcard_dialog_title = 0x7f130c82;

  public static int profile_traveler_incomplete_data_dialog_text = 0x7f130c83;

  public static int profile_traveler_international_travelcard_add = 0x7f130c84;

  public static int profile_traveler_international_travelcards = 0x7f130c85;

  public static int profile_traveler_no_abonnement = 0x7f130c86;

  public static int profile_traveler_schweizabonnemente = 0x7f130c87;

  public static int profile_traveler_title = 0x7f130c88;

  public static int profile_traveler_travelcard_deposited = 0x7f130c89;

  public static int profile_traveler_travelcard_locked = 0x7f130c8a;

  public static int profile_traveler_verbundabonnemente = 0x7f130c8b;

  public static int profile_traveler_verbundabonnemente_add = 0x7f130c8c;

  public static int profile_travelers_international_travelcard_title = 0x7f130c8d;

  public static int profile_travelers_verbundabo_title = 0x7f130c8e;

  /**
   * 0x7f130c8f is skipped. The previous field is 0x7f130c8e and this one is 0x7f130c90.
   */
  public static int push_notification_onboarding_activate_button = 0x7f130c90;

  public static int push_notification_onboarding_skip_button = 0x7f130c91;

  public static int push_notifications_alert_message = 0x7f130c92;

  public static int push_notifications_settings_assistance_item = 0x7f130c93;

  public static int push_notifications_settings_assistance_section = 0x7f130c94;

  public static int push_notifications_settings_commute_item = 0x7f130c95;

  public static int push_notifications_settings_commute_section = 0x7f130c96;

  public static int push_notifications_settings_disruptions_item = 0x7f130c97;

  public static int push_notifications_settings_disruptions_section = 0x7f130c98;

  public static int push_notifications_settings_error_no_push_token_message = 0x7f130c99;

  public static int push_notifications_settings_pendelstrecken_section_header = 0x7f130c9a;

  public static int push_notifications_settings_saved_trips_section_header = 0x7f130c9b;

  public static int push_notifications_settings_title = 0x7f130c9c;

  /**
   * 0x7f130c9d is skipped. The previous field is 0x7f130c9c and this one is 0x7f130c9e.
   */
  public static int qr_code_prevent_screen_capture_warning_message = 0x7f130c9e;

  public static int qr_code_prevent_screen_capture_warning_title = 0x7f130c9f;

  public static int rail_bon_unsubscribe_toolbar = 0x7f130ca0;

  /**
   * range_end (0x7f130ca1) has a smaller value than range_start (0x7f130ca2). Comparing these IDs
   * numerically says nothing about start versus end.
   */
  public static int range_end = 0x7f130ca1;

  public static int range_start = 0x7f130ca2;

  public static int refund_esav_app_error_button = 0x7f130ca3;

  public static int refund_esav_app_error_message = 0x7f130ca4;

  public static int refund_esav_app_error_title = 0x7f130ca5;

  public static int refund_esav_success_text = 0x7f130ca6;

  public static int refund_esav_success_title = 0x7f130ca7;

  public static int refund_header_subtitle = 0x7f130ca8;

  public static int refund_reason_selection_title = 0x7f130ca9;

  public static int refund_ticket_selection_image_button = 0x7f130caa;

  public static int regional_travelcard_option_single_zones = 0x7f130cab;

  public static int register_push_token_failed = 0x7f130cac;

  public static int registration_action_finish = 0x7f130cad;

  public static int registration_checkbox_swisspass = 0x7f130cae;

  public static int registration_disclaimer_swisspass = 0x7f130caf;

  public static int registration_error_address_line_1 = 0x7f130cb0;

  public static int registration_error_alphanumeric = 0x7f130cb1;

  public static int registration_error_birthday = 0x7f130cb2;

  public static int registration_error_characternotallowed = 0x7f130cb3;

  public static int registration_error_city = 0x7f130cb4;

  public static int registration_error_email = 0x7f130cb5;

  public static int registration_error_empty = 0x7f130cb6;

  public static int registration_error_first_name = 0x7f130cb7;

  public static int registration_error_firstlastname_combination = 0x7f130cb8;

  public static int registration_error_format = 0x7f130cb9;

  public static int registration_error_last_name = 0x7f130cba;

  public static int registration_error_multiple = 0x7f130cbb;

  public static int registration_error_numberandletter = 0x7f130cbc;

  public static int registration_error_password = 0x7f130cbd;

  public static int registration_error_password_containsusername = 0x7f130cbe;

  public static int registration_error_salutation = 0x7f130cbf;

  public static int registration_error_sequence = 0x7f130cc0;

  public static int registration_error_swisspass = 0x7f130cc1;

  public static int registration_error_toolong = 0x7f130cc2;

  public static int registration_error_tooshort = 0x7f130cc3;

  public static int registration_error_toosimple = 0x7f130cc4;

  public static int registration_error_username = 0x7f130cc5;

  public static int registration_error_zip = 0x7f130cc6;

  public static int registration_header_address = 0x7f130cc7;

  public static int registration_header_credentials = 0x7f130cc8;

  public static int registration_header_language = 0x7f130cc9;

  public static int registration_header_offers = 0x7f130cca;

  public static int registration_header_personaldata = 0x7f130ccb;

  public static int registration_header_swisspass = 0x7f130ccc;

  public static int registration_hint_addition = 0x7f130ccd;

  public static int registration_hint_birthday = 0x7f130cce;

  public static int registration_hint_ckm = 0x7f130ccf;

  public static int registration_hint_correspondence = 0x7f130cd0;

  public static int registration_hint_country = 0x7f130cd1;

  public static int registration_hint_domicile = 0x7f130cd2;

  public static int registration_hint_email = 0x7f130cd3;

  public static int registration_hint_email1 = 0x7f130cd4;

  public static int registration_hint_email2 = 0x7f130cd5;

  public static int registration_hint_firstname = 0x7f130cd6;

  public static int registration_hint_language = 0x7f130cd7;

  public static int registration_hint_lastname = 0x7f130cd8;

  public static int registration_hint_mr = 0x7f130cd9;

  public static int registration_hint_mrs = 0x7f130cda;

  public static int registration_hint_password = 0x7f130cdb;

  public static int registration_hint_plz = 0x7f130cdc;

  public static int registration_hint_salutation = 0x7f130cdd;

  public static int registration_hint_street = 0x7f130cde;

  public static int registration_hint_tel_business = 0x7f130cdf;

  public static int registration_hint_tel_fax = 0x7f130ce0;

  public static int registration_hint_tel_mobile = 0x7f130ce1;

  public static int registration_hint_tel_private = 0x7f130ce2;

  public static int registration_hint_title = 0x7f130ce3;

  public static int registration_hint_username = 0x7f130ce4;

  public static int registration_label_zahlungsmittel_firstandlastname = 0x7f130ce5;

  public static int registration_label_zahlungsmittle_failed = 0x7f130ce6;

  public static int registration_label_zahlungsmittle_failed_ssl = 0x7f130ce7;

  public static int registration_title_finished = 0x7f130ce8;

  public static int registration_title_step_one = 0x7f130ce9;

  public static int registration_title_step_two = 0x7f130cea;

  public static int registration_title_zahlungsmittel = 0x7f130ceb;

  public static int reservation_fake_door_test_sheet_message = 0x7f130cec;

  public static int reservation_fake_door_test_sheet_subtitle = 0x7f130ced;

  public static int responsive_grid_layout_manager = 0x7f130cee;

  public static int responsive_linear_layout_manager = 0x7f130cef;

  public static int restart_purchase_loggedIn_msg = 0x7f130cf0;

  public static int restart_purchase_loggedIn_subtitle = 0x7f130cf1;

  public static int restart_purchase_loggedIn_title = 0x7f130cf2;

  public static int restart_purchase_loggedOut_msg = 0x7f130cf3;

  public static int restart_purchase_loggedOut_subtitle = 0x7f130cf4;

  public static int rokas_subcategory_accommodation_other = 0x7f130cf5;

  public static int rokas_subcategory_aquarium = 0x7f130cf6;

  public static int rokas_subcategory_atm = 0x7f130cf7;

  public static int rokas_subcategory_attraction = 0x7f130cf8;

  public static int rokas_subcategory_bakery = 0x7f130cf9;

  public static int rokas_subcategory_bar = 0x7f130cfa;

  public static int rokas_subcategory_barracks = 0x7f130cfb;

  public static int rokas_subcategory_beauty = 0x7f130cfc;

  public static int rokas_subcategory_beverages = 0x7f130cfd;

  public static int rokas_subcategory_bike_parking = 0x7f130cfe;

  public static int rokas_subcategory_bike_sharing = 0x7f130cff;

  public static int rokas_subcategory_bnb = 0x7f130d00;

  public static int rokas_subcategory_books = 0x7f130d01;

  public static int rokas_subcategory_boutique = 0x7f130d02;

  public static int rokas_subcategory_bowling = 0x7f130d03;

  public static int rokas_subcategory_butcher = 0x7f130d04;

  public static int rokas_subcategory_cafe = 0x7f130d05;

  public static int rokas_subcategory_camp_site = 0x7f130d06;

  public static int rokas_subcategory_car_repair = 0x7f130d07;

  public static int rokas_subcategory_car_sharing = 0x7f130d08;

  public static int rokas_subcategory_casino = 0x7f130d09;

  public static int rokas_subcategory_catering_other = 0x7f130d0a;

  public static int rokas_subcategory_cinema = 0x7f130d0b;

  public static int rokas_subcategory_clothes = 0x7f130d0c;

  public static int rokas_subcategory_cosmetics = 0x7f130d0d;

  public static int rokas_subcategory_counter_other = 0x7f130d0e;

  public static int rokas_subcategory_counter_sbb = 0x7f130d0f;

  public static int rokas_subcategory_dance = 0x7f130d10;

  public static int rokas_subcategory_dentist = 0x7f130d11;

  public static int rokas_subcategory_department_store = 0x7f130d12;

  public static int rokas_subcategory_doctor = 0x7f130d13;

  public static int rokas_subcategory_drugstore = 0x7f130d14;

  public static int rokas_subcategory_electronics = 0x7f130d15;

  public static int rokas_subcategory_events_venue = 0x7f130d16;

  public static int rokas_subcategory_fast_food = 0x7f130d17;

  public static int rokas_subcategory_fitness_centre = 0x7f130d18;

  public static int rokas_subcategory_flowers = 0x7f130d19;

  public static int rokas_subcategory_food = 0x7f130d1a;

  public static int rokas_subcategory_fuel = 0x7f130d1b;

  public static int rokas_subcategory_furniture = 0x7f130d1c;

  public static int rokas_subcategory_gallery = 0x7f130d1d;

  public static int rokas_subcategory_games = 0x7f130d1e;

  public static int rokas_subcategory_garden = 0x7f130d1f;

  public static int rokas_subcategory_gifts = 0x7f130d20;

  public static int rokas_subcategory_hairdresser = 0x7f130d21;

  public static int rokas_subcategory_hardware_store = 0x7f130d22;

  public static int rokas_subcategory_historic = 0x7f130d23;

  public static int rokas_subcategory_hospital = 0x7f130d24;

  public static int rokas_subcategory_hostel = 0x7f130d25;

  public static int rokas_subcategory_hotel = 0x7f130d26;

  public static int rokas_subcategory_household = 0x7f130d27;

  public static int rokas_subcategory_ice_cream = 0x7f130d28;

  public static int rokas_subcategory_ice_rink = 0x7f130d29;

  public static int rokas_subcategory_infopoint = 0x7f130d2a;

  public static int rokas_subcategory_jewelry = 0x7f130d2b;

  public static int rokas_subcategory_kindergarten = 0x7f130d2c;

  public static int rokas_subcategory_kiosk = 0x7f130d2d;

  public static int rokas_subcategory_language_school = 0x7f130d2e;

  public static int rokas_subcategory_leisure_other = 0x7f130d2f;

  public static int rokas_subcategory_library = 0x7f130d30;

  public static int rokas_subcategory_locker_sbb = 0x7f130d31;

  public static int rokas_subcategory_lost_and_found = 0x7f130d32;

  public static int rokas_subcategory_luggage_sbb = 0x7f130d33;

  public static int rokas_subcategory_massage = 0x7f130d34;

  public static int rokas_subcategory_meeting_point = 0x7f130d35;

  public static int rokas_subcategory_miniature_golf = 0x7f130d36;

  public static int rokas_subcategory_money_exchange = 0x7f130d37;

  public static int rokas_subcategory_money_exchange_sbb = 0x7f130d38;

  public static int rokas_subcategory_motel = 0x7f130d39;

  public static int rokas_subcategory_motorbike_parking = 0x7f130d3a;

  public static int rokas_subcategory_museum = 0x7f130d3b;

  public static int rokas_subcategory_music = 0x7f130d3c;

  public static int rokas_subcategory_music_school = 0x7f130d3d;

  public static int rokas_subcategory_musical_instruments = 0x7f130d3e;

  public static int rokas_subcategory_nightclub = 0x7f130d3f;

  public static int rokas_subcategory_nursing_home = 0x7f130d40;

  public static int rokas_subcategory_office = 0x7f130d41;

  public static int rokas_subcategory_on_demand = 0x7f130d42;

  public static int rokas_subcategory_optician = 0x7f130d43;

  public static int rokas_subcategory_outdoor = 0x7f130d44;

  public static int rokas_subcategory_p2p_car_sharing = 0x7f130d45;

  public static int rokas_subcategory_park = 0x7f130d46;

  public static int rokas_subcategory_park_rail = 0x7f130d47;

  public static int rokas_subcategory_parking_deck = 0x7f130d48;

  public static int rokas_subcategory_parking_place = 0x7f130d49;

  public static int rokas_subcategory_perfumery = 0x7f130d4a;

  public static int rokas_subcategory_pharmacy = 0x7f130d4b;

  public static int rokas_subcategory_phone = 0x7f130d4c;

  public static int rokas_subcategory_photo = 0x7f130d4d;

  public static int rokas_subcategory_place_of_worship = 0x7f130d4e;

  public static int rokas_subcategory_playground = 0x7f130d4f;

  public static int rokas_subcategory_police = 0x7f130d50;

  public static int rokas_subcategory_post_office = 0x7f130d51;

  public static int rokas_subcategory_public_bath = 0x7f130d52;

  public static int rokas_subcategory_public_other = 0x7f130d53;

  public static int rokas_subcategory_restaurant = 0x7f130d54;

  public static int rokas_subcategory_sbb_service_other = 0x7f130d55;

  public static int rokas_subcategory_school = 0x7f130d56;

  public static int rokas_subcategory_service_other = 0x7f130d57;

  public static int rokas_subcategory_shoes = 0x7f130d58;

  public static int rokas_subcategory_shopping_center = 0x7f130d59;

  public static int rokas_subcategory_shopping_other = 0x7f130d5a;

  public static int rokas_subcategory_social_facility = 0x7f130d5b;

  public static int rokas_subcategory_sport = 0x7f130d5c;

  public static int rokas_subcategory_sports_centre = 0x7f130d5d;

  public static int rokas_subcategory_stationery = 0x7f130d5e;

  public static int rokas_subcategory_supermarket = 0x7f130d5f;

  public static int rokas_subcategory_take_away = 0x7f130d60;

  public static int rokas_subcategory_tattoo = 0x7f130d61;

  public static int rokas_subcategory_taxi = 0x7f130d62;

  public static int rokas_subcategory_theatre = 0x7f130d63;

  public static int rokas_subcategory_theme_park = 0x7f130d64;

  public static int rokas_subcategory_thrift_shop = 0x7f130d65;

  public static int rokas_subcategory_toilet = 0x7f130d66;

  public static int rokas_subcategory_toilet_sbb = 0x7f130d67;

  public static int rokas_subcategory_touristinfo = 0x7f130d68;

  public static int rokas_subcategory_townhall = 0x7f130d69;

  public static int rokas_subcategory_toy_library = 0x7f130d6a;

  public static int rokas_subcategory_toys = 0x7f130d6b;

  public static int rokas_subcategory_university = 0x7f130d6c;

  public static int rokas_subcategory_variety_store = 0x7f130d6d;

  public static int rokas_subcategory_vending_machine_other = 0x7f130d6e;

  public static int rokas_subcategory_vending_machine_sbb = 0x7f130d6f;

  public static int rokas_subcategory_veterinary = 0x7f130d70;

  public static int rokas_subcategory_video_games = 0x7f130d71;

  public static int rokas_subcategory_waiting_room = 0x7f130d72;

  public static int rokas_subcategory_watches = 0x7f130d73;

  public static int rokas_subcategory_water_park = 0x7f130d74;

  public static int rokas_subcategory_zoo = 0x7f130d75;

  public static int route_offer_tag_cheap = 0x7f130d76;

  public static int route_offer_tag_fast = 0x7f130d77;

  public static int route_offer_tag_saver = 0x7f130d78;

  /**
   * s1 to s7 take the seven consecutive values 0x7f130d79 to 0x7f130d7f, one step apart in
   * declaration order.
   */
  public static int s1 = 0x7f130d79;

  public static int s2 = 0x7f130d7a;

  public static int s3 = 0x7f130d7b;

  public static int s4 = 0x7f130d7c;

  public static int s5 = 0x7f130d7d;

  public static int s6 = 0x7f130d7e;

  public static int s7 = 0x7f130d7f;

  /**
   * save continues straight on from s7: 0x7f130d7f + 1 = 0x7f130d80.
   */
  public static int save = 0x7f130d80;

  public static int saved_trip_detail_title = 0x7f130d81;

  public static int saved_trip_list_active_trip = 0x7f130d82;

  public static int saved_trip_list_ended_trip = 0x7f130d83;

  public static int saved_trip_list_subtitle = 0x7f130d84;

  public static int saved_trip_list_trip_not_guaranteed = 0x7f130d85;

  public static int saved_trips_empty_add_new_trip_action = 0x7f130d86;

  public static int saved_trips_empty_message = 0x7f130d87;

  public static int saved_trips_empty_title = 0x7f130d88;

  public static int saved_trips_last_successful_sync_minutes = 0x7f130d89;

  public static int saved_trips_sync_error_message = 0x7f130d8a;

  public static int saved_trips_sync_error_title = 0x7f130d8b;

  /**
   * The sequence jumps from 0x7f130d8b (saved_trips_sync_error_title) to 0x7f130d97. The eleven
   * values 0x7f130d8c to 0x7f130d96 have no field in this class.
   */
  public static int screen_lock_title = 0x7f130d97;

  public static int search_filter_bus = 0x7f130d98;

  public static int search_filter_schiff = 0x7f130d99;

  public static int search_filter_seilbahn = 0x7f130d9a;

  public static int search_filter_tram_meto = 0x7f130d9b;

  public static int search_filter_zug = 0x7f130d9c;

  public static int search_filter_zug_autoreise_extrazug = 0x7f130d9d;

  public static int search_filter_zug_ec_ic = 0x7f130d9e;

  public static int search_filter_zug_ice_tgv_rj = 0x7f130d9f;

  public static int search_filter_zug_ir = 0x7f130da0;

  public static int search_filter_zug_re = 0x7f130da1;

  public static int search_filter_zug_s_sn_r = 0x7f130da2;

  public static int search_menu_title = 0x7f130da3;

  public static int searchbar_scrolling_view_behavior = 0x7f130da4;

  public static int searchview_clear_text_content_description = 0x7f130da5;

  public static int searchview_navigation_content_description = 0x7f130da6;

  public static int select_travelers = 0x7f130da7;

  public static int selected = 0x7f130da8;

  public static int services_bike_self_loading_subtitle = 0x7f130da9;

  public static int services_catering_subtitle = 0x7f130daa;

  public static int services_delay_confirmation_subtitle = 0x7f130dab;

  public static int services_lost_property_subtitle = 0x7f130dac;

  public static int services_luggage_subtitle = 0x7f130dad;

  public static int services_railtrafficinfo_subtitle = 0x7f130dae;

  public static int services_title = 0x7f130daf;

  public static int services_trainstations_subtitle = 0x7f130db0;

  public static int setting_theme_dark = 0x7f130db1;

  public static int setting_theme_follow_system = 0x7f130db2;

  /**
   * This is the last field and the highest value here (0x7f130db3). No two fields in this class
   * share a value, so equality on these ints identifies a single entry within this class.
   */
  public static int setting_theme_header = 0x7f130db3;
}
