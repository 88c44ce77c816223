package com.cyletec;

/**
 * String resource IDs.
 */
public abstract class StringResourceIds4  {
  /**
   * Every field here is public static but not final, so none is a compile-time constant. Other
   * classes read the current value at run time rather than a copy, a field cannot be used as a
   * switch case label, and any code can reassign it, which changes the string every later lookup
   * by that name gets. The class is abstract with no abstract members, so it is never instantiated
   * and only its static fields are used.
   */
  public static int offline_opt_in_decline = 2131954663;
  public static int offline_opt_in_message = 2131954664;
  public static int offline_opt_in_title = 2131954665;
  public static int ok_capital = 2131954666;
  public static int onboarding_monthlybilling_button = 2131954667;
  public static int onboarding_monthlybilling_no = 2131954668;
  /**
   * Fields are declared in name order, not value order. This one holds 2131954671, while the two
   * onboarding_tripstickets fields declared after it hold 2131954669 and 2131954670. Code that
   * assumes neighbouring fields hold consecutive IDs, or that the first field of a prefix holds
   * the lowest ID, is wrong here.
   */
  public static int onboarding_new_installation_title = 2131954671;
  public static int onboarding_new_journey_companion_subtitle = 2131954672;
  public static int onboarding_new_journey_companion_title = 2131954673;
  /**
   * These two values, 2131954669 and 2131954670, come before 2131954671 above even though they are
   * declared later.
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
  /**
   * The values jump from 2131954680 to 2131954718, leaving 37 values that no field here holds. A
   * range computed as the first value plus a count of fields would therefore be wrong.
   */
  public static int other_payment_methods_section_title = 2131954718;
  /**
   * Another jump, from 2131954718 to 2131954733, leaves 14 values unheld.
   */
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
  public static int payment_failed_alert_title = 2131954749;
  /**
   * The two payment_method_expired fields hold 2131954758 and 2131954759, above the eight
   * monthly_billing fields declared after them (2131954750 to 2131954757). The run then continues
   * at 2131954760 with payment_method_name_postfinancepay.
   */
  public static int payment_method_expired = 2131954758;
  public static int payment_method_expired_with_date = 2131954759;
  /**
   * The eight fields from here through payment_method_monthly_billing_error_under_legal_age step
   * by one, 2131954750 to 2131954757, filling the values skipped between 2131954749 and
   * 2131954758.
   */
  public static int payment_method_monthly_billing_contact_byjuno = 2131954750;
  public static int payment_method_monthly_billing_error_cannot_identify_at_address = 2131954751;
  public static int payment_method_monthly_billing_error_credit_rating = 2131954752;
  public static int payment_method_monthly_billing_error_generic_registration = 2131954753;
  public static int payment_method_monthly_billing_error_invalid_address = 2131954754;
  public static int payment_method_monthly_billing_error_outside_ch = 2131954755;
  public static int payment_method_monthly_billing_error_system_maintenance = 2131954756;
  public static int payment_method_monthly_billing_error_under_legal_age = 2131954757;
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
  public static int pref_deeplink_host = 2131954786;
  public static int pref_deeplink_scheme = 2131954787;
  public static int pref_easyride_fakegps_default = 2131954788;
  public static int pref_endpoints_mobserv_default = 2131954789;
  public static int pref_endpoints_my_ride_community_default = 2131954790;
  public static int pref_endpoints_stage_default = 2131954791;
  public static int pref_endpoints_swisspasslogin_default = 2131954792;
  public static int pref_endpoints_wcmsghettobox_default = 2131954793;
  public static int pref_proxy_host = 2131954794;
  public static int pref_proxy_pass = 2131954795;
  public static int preference_copied = 2131954796;
  public static int private_payment_methods = 2131954797;
  public static int profile_angebote_email_header = 2131954798;
  public static int profile_angebote_email_section_header = 2131954799;
  public static int profile_angebote_inapp_header = 2131954800;
  public static int profile_angebote_inapp_section_header = 2131954801;
  public static int profile_angebote_inapp_text = 2131954802;
  public static int profile_disconnect_swisspass_confirmation_button_title = 2131954803;
  public static int profile_disconnect_swisspass_subtitle = 2131954804;
  public static int profile_disconnect_swisspass_title = 2131954805;
  public static int profile_header_loggedout_subtitle = 2131954806;
  public static int profile_header_loggedout_title = 2131954807;
  public static int profile_not_yet_registered = 2131954808;
  public static int profile_number_plates_empty_state_message = 2131954809;
  public static int profile_number_plates_empty_state_title = 2131954810;
  public static int profile_number_plates_save_error_message = 2131954811;
  public static int profile_rechtliches_datenschutzeinstellungen = 2131954812;
  public static int profile_traveler_add = 2131954813;
  public static int profile_traveler_add_cotraveller = 2131954814;
  public static int profile_traveler_change_travelcard_dialog_title = 2131954815;
  public static int profile_traveler_change_traveler_dialog_title = 2131954816;
  public static int profile_traveler_complete_data_dialog_text = 2131954817;
  public static int profile_traveler_create_travelcard_dialog_title = 2131954818;
  public static int profile_traveler_incomplete_data_dialog_text = 2131954819;
  public static int profile_traveler_international_travelcard_add = 2131954820;
  public static int profile_traveler_international_travelcards = 2131954821;
  public static int profile_traveler_no_abonnement = 2131954822;
  public static int profile_traveler_schweizabonnemente = 2131954823;
  public static int profile_traveler_title = 2131954824;
  public static int profile_traveler_travelcard_deposited = 2131954825;
  public static int profile_traveler_travelcard_locked = 2131954826;
  public static int profile_traveler_verbundabonnemente = 2131954827;
  public static int profile_traveler_verbundabonnemente_add = 2131954828;
  public static int profile_travelers_international_travelcard_title = 2131954829;
  public static int profile_travelers_verbundabo_title = 2131954830;
  /**
   * The value 2131954831 falls between profile_travelers_verbundabo_title (2131954830) and this
   * field (2131954832), and no field here holds it.
   */
  public static int push_notification_onboarding_activate_button = 2131954832;
  public static int push_notification_onboarding_skip_button = 2131954833;
  public static int push_notifications_alert_message = 2131954834;
  public static int push_notifications_settings_assistance_item = 2131954835;
  public static int push_notifications_settings_assistance_section = 2131954836;
  public static int push_notifications_settings_commute_item = 2131954837;
  public static int push_notifications_settings_commute_section = 2131954838;
  public static int push_notifications_settings_disruptions_item = 2131954839;
  public static int push_notifications_settings_disruptions_section = 2131954840;
  public static int push_notifications_settings_error_no_push_token_message = 2131954841;
  public static int push_notifications_settings_pendelstrecken_section_header = 2131954842;
  public static int push_notifications_settings_saved_trips_section_header = 2131954843;
  public static int push_notifications_settings_title = 2131954844;
  /**
   * The value 2131954845 falls between push_notifications_settings_title (2131954844) and this
   * field (2131954846), and no field here holds it.
   */
  public static int qr_code_prevent_screen_capture_warning_message = 2131954846;
  public static int qr_code_prevent_screen_capture_warning_title = 2131954847;
  public static int rail_bon_unsubscribe_toolbar = 2131954848;
  /**
   * range_end (2131954849) is lower than range_start (2131954850) only because of name order. The
   * values say nothing about which end of a range a string belongs to.
   */
  public static int range_end = 2131954849;
  public static int range_start = 2131954850;
  public static int refund_esav_app_error_button = 2131954851;
  public static int refund_esav_app_error_message = 2131954852;
  public static int refund_esav_app_error_title = 2131954853;
  public static int refund_esav_success_text = 2131954854;
  public static int refund_esav_success_title = 2131954855;
  public static int refund_header_subtitle = 2131954856;
  public static int refund_reason_selection_title = 2131954857;
  public static int refund_ticket_selection_image_button = 2131954858;
  public static int regional_travelcard_option_single_zones = 2131954859;
  public static int register_push_token_failed = 2131954860;
  public static int registration_action_finish = 2131954861;
  public static int registration_checkbox_swisspass = 2131954862;
  public static int registration_disclaimer_swisspass = 2131954863;
  public static int registration_error_address_line_1 = 2131954864;
  public static int registration_error_alphanumeric = 2131954865;
  public static int registration_error_birthday = 2131954866;
  public static int registration_error_characternotallowed = 2131954867;
  public static int registration_error_city = 2131954868;
  public static int registration_error_email = 2131954869;
  public static int registration_error_empty = 2131954870;
  public static int registration_error_first_name = 2131954871;
  public static int registration_error_firstlastname_combination = 2131954872;
  public static int registration_error_format = 2131954873;
  public static int registration_error_last_name = 2131954874;
  public static int registration_error_multiple = 2131954875;
  public static int registration_error_numberandletter = 2131954876;
  public static int registration_error_password = 2131954877;
  public static int registration_error_password_containsusername = 2131954878;
  public static int registration_error_salutation = 2131954879;
  public static int registration_error_sequence = 2131954880;
  public static int registration_error_swisspass = 2131954881;
  public static int registration_error_toolong = 2131954882;
  public static int registration_error_tooshort = 2131954883;
  public static int registration_error_toosimple = 2131954884;
  public static int registration_error_username = 2131954885;
  public static int registration_error_zip = 2131954886;
  public static int registration_header_address = 2131954887;
  public static int registration_header_credentials = 2131954888;
  public static int registration_header_language = 2131954889;
  public static int registration_header_offers = 2131954890;
  public static int registration_header_personaldata = 2131954891;
  public static int registration_header_swisspass = 2131954892;
  public static int registration_hint_addition = 2131954893;
  public static int registration_hint_birthday = 2131954894;
  public static int registration_hint_ckm = 2131954895;
  public static int registration_hint_correspondence = 2131954896;
  public static int registration_hint_country = 2131954897;
  public static int registration_hint_domicile = 2131954898;
  public static int registration_hint_email = 2131954899;
  public static int registration_hint_email1 = 2131954900;
  public static int registration_hint_email2 = 2131954901;
  public static int registration_hint_firstname = 2131954902;
  public static int registration_hint_language = 2131954903;
  public static int registration_hint_lastname = 2131954904;
  public static int registration_hint_mr = 2131954905;
  public static int registration_hint_mrs = 2131954906;
  public static int registration_hint_password = 2131954907;
  public static int registration_hint_plz = 2131954908;
  public static int registration_hint_salutation = 2131954909;
  public static int registration_hint_street = 2131954910;
  public static int registration_hint_tel_business = 2131954911;
  public static int registration_hint_tel_fax = 2131954912;
  public static int registration_hint_tel_mobile = 2131954913;
  public static int registration_hint_tel_private = 2131954914;
  public static int registration_hint_title = 2131954915;
  public static int registration_hint_username = 2131954916;
  public static int registration_label_zahlungsmittel_firstandlastname = 2131954917;
  public static int registration_label_zahlungsmittle_failed = 2131954918;
  public static int registration_label_zahlungsmittle_failed_ssl = 2131954919;
  public static int registration_title_finished = 2131954920;
  public static int registration_title_step_one = 2131954921;
  public static int registration_title_step_two = 2131954922;
  public static int registration_title_zahlungsmittel = 2131954923;
  public static int reservation_fake_door_test_sheet_message = 2131954924;
  public static int reservation_fake_door_test_sheet_subtitle = 2131954925;
  public static int responsive_grid_layout_manager = 2131954926;
  public static int responsive_linear_layout_manager = 2131954927;
  public static int restart_purchase_loggedIn_msg = 2131954928;
  public static int restart_purchase_loggedIn_subtitle = 2131954929;
  public static int restart_purchase_loggedIn_title = 2131954930;
  public static int restart_purchase_loggedOut_msg = 2131954931;
  public static int restart_purchase_loggedOut_subtitle = 2131954932;
  /**
   * The rokas_subcategory fields run without a gap from 2131954933 to 2131955061: 129 names and
   * 129 values, stepping by one in declaration order. Within this run, a field's offset from the
   * first equals its position. For example, rokas_subcategory_zoo is 2131955061 - 2131954933 =
   * 128. That holds only while no name inside the run is added or removed.
   */
  public static int rokas_subcategory_accommodation_other = 2131954933;
  public static int rokas_subcategory_aquarium = 2131954934;
  public static int rokas_subcategory_atm = 2131954935;
  public static int rokas_subcategory_attraction = 2131954936;
  public static int rokas_subcategory_bakery = 2131954937;
  public static int rokas_subcategory_bar = 2131954938;
  public static int rokas_subcategory_barracks = 2131954939;
  public static int rokas_subcategory_beauty = 2131954940;
  public static int rokas_subcategory_beverages = 2131954941;
  public static int rokas_subcategory_bike_parking = 2131954942;
  public static int rokas_subcategory_bike_sharing = 2131954943;
  public static int rokas_subcategory_bnb = 2131954944;
  public static int rokas_subcategory_books = 2131954945;
  public static int rokas_subcategory_boutique = 2131954946;
  public static int rokas_subcategory_bowling = 2131954947;
  public static int rokas_subcategory_butcher = 2131954948;
  public static int rokas_subcategory_cafe = 2131954949;
  public static int rokas_subcategory_camp_site = 2131954950;
  public static int rokas_subcategory_car_repair = 2131954951;
  public static int rokas_subcategory_car_sharing = 2131954952;
  public static int rokas_subcategory_casino = 2131954953;
  public static int rokas_subcategory_catering_other = 2131954954;
  public static int rokas_subcategory_cinema = 2131954955;
  public static int rokas_subcategory_clothes = 2131954956;
  public static int rokas_subcategory_cosmetics = 2131954957;
  public static int rokas_subcategory_counter_other = 2131954958;
  public static int rokas_subcategory_counter_sbb = 2131954959;
  public static int rokas_subcategory_dance = 2131954960;
  public static int rokas_subcategory_dentist = 2131954961;
  public static int rokas_subcategory_department_store = 2131954962;
  public static int rokas_subcategory_doctor = 2131954963;
  public static int rokas_subcategory_drugstore = 2131954964;
  public static int rokas_subcategory_electronics = 2131954965;
  public static int rokas_subcategory_events_venue = 2131954966;
  public static int rokas_subcategory_fast_food = 2131954967;
  public static int rokas_subcategory_fitness_centre = 2131954968;
  public static int rokas_subcategory_flowers = 2131954969;
  public static int rokas_subcategory_food = 2131954970;
  public static int rokas_subcategory_fuel = 2131954971;
  public static int rokas_subcategory_furniture = 2131954972;
  public static int rokas_subcategory_gallery = 2131954973;
  public static int rokas_subcategory_games = 2131954974;
  public static int rokas_subcategory_garden = 2131954975;
  public static int rokas_subcategory_gifts = 2131954976;
  public static int rokas_subcategory_hairdresser = 2131954977;
  public static int rokas_subcategory_hardware_store = 2131954978;
  public static int rokas_subcategory_historic = 2131954979;
  public static int rokas_subcategory_hospital = 2131954980;
  public static int rokas_subcategory_hostel = 2131954981;
  public static int rokas_subcategory_hotel = 2131954982;
  public static int rokas_subcategory_household = 2131954983;
  public static int rokas_subcategory_ice_cream = 2131954984;
  public static int rokas_subcategory_ice_rink = 2131954985;
  public static int rokas_subcategory_infopoint = 2131954986;
  public static int rokas_subcategory_jewelry = 2131954987;
  public static int rokas_subcategory_kindergarten = 2131954988;
  public static int rokas_subcategory_kiosk = 2131954989;
  public static int rokas_subcategory_language_school = 2131954990;
  public static int rokas_subcategory_leisure_other = 2131954991;
  public static int rokas_subcategory_library = 2131954992;
  public static int rokas_subcategory_locker_sbb = 2131954993;
  public static int rokas_subcategory_lost_and_found = 2131954994;
  public static int rokas_subcategory_luggage_sbb = 2131954995;
  public static int rokas_subcategory_massage = 2131954996;
  public static int rokas_subcategory_meeting_point = 2131954997;
  public static int rokas_subcategory_miniature_golf = 2131954998;
  public static int rokas_subcategory_money_exchange = 2131954999;
  public static int rokas_subcategory_money_exchange_sbb = 2131955000;
  public static int rokas_subcategory_motel = 2131955001;
  public static int rokas_subcategory_motorbike_parking = 2131955002;
  public static int rokas_subcategory_museum = 2131955003;
  public static int rokas_subcategory_music = 2131955004;
  public static int rokas_subcategory_music_school = 2131955005;
  public static int rokas_subcategory_musical_instruments = 2131955006;
  public static int rokas_subcategory_nightclub = 2131955007;
  public static int rokas_subcategory_nursing_home = 2131955008;
  public static int rokas_subcategory_office = 2131955009;
  public static int rokas_subcategory_on_demand = 2131955010;
  public static int rokas_subcategory_optician = 2131955011;
  public static int rokas_subcategory_outdoor = 2131955012;
  public static int rokas_subcategory_p2p_car_sharing = 2131955013;
  public static int rokas_subcategory_park = 2131955014;
  public static int rokas_subcategory_park_rail = 2131955015;
  public static int rokas_subcategory_parking_deck = 2131955016;
  public static int rokas_subcategory_parking_place = 2131955017;
  public static int rokas_subcategory_perfumery = 2131955018;
  public static int rokas_subcategory_pharmacy = 2131955019;
  public static int rokas_subcategory_phone = 2131955020;
  public static int rokas_subcategory_photo = 2131955021;
  public static int rokas_subcategory_place_of_worship = 2131955022;
  public static int rokas_subcategory_playground = 2131955023;
  public static int rokas_subcategory_police = 2131955024;
  public static int rokas_subcategory_post_office = 2131955025;
  public static int rokas_subcategory_public_bath = 2131955026;
  public static int rokas_subcategory_public_other = 2131955027;
  public static int rokas_subcategory_restaurant = 2131955028;
  public static int rokas_subcategory_sbb_service_other = 2131955029;
  public static int rokas_subcategory_school = 2131955030;
  public static int rokas_subcategory_service_other = 2131955031;
  public static int rokas_subcategory_shoes = 2131955032;
  public static int rokas_subcategory_shopping_center = 2131955033;
  public static int rokas_subcategory_shopping_other = 2131955034;
  public static int rokas_subcategory_social_facility = 2131955035;
  public static int rokas_subcategory_sport = 2131955036;
  public static int rokas_subcategory_sports_centre = 2131955037;
  public static int rokas_subcategory_stationery = 2131955038;
  public static int rokas_subcategory_supermarket = 2131955039;
  public static int rokas_subcategory_take_away = 2131955040;
  public static int rokas_subcategory_tattoo = 2131955041;
  public static int rokas_subcategory_taxi = 2131955042;
  public static int rokas_subcategory_theatre = 2131955043;
  public static int rokas_subcategory_theme_park = 2131955044;
  public static int rokas_subcategory_thrift_shop = 2131955045;
  public static int rokas_subcategory_toilet = 2131955046;
  public static int rokas_subcategory_toilet_sbb = 2131955047;
  public static int rokas_subcategory_touristinfo = 2131955048;
  public static int rokas_subcategory_townhall = 2131955049;
  public static int rokas_subcategory_toy_library = 2131955050;
  public static int rokas_subcategory_toys = 2131955051;
  public static int rokas_subcategory_university = 2131955052;
  public static int rokas_subcategory_variety_store = 2131955053;
  public static int rokas_subcategory_vending_machine_other = 2131955054;
  public static int rokas_subcategory_vending_machine_sbb = 2131955055;
  public static int rokas_subcategory_veterinary = 2131955056;
  public static int rokas_subcategory_video_games = 2131955057;
  public static int rokas_subcategory_waiting_room = 2131955058;
  public static int rokas_subcategory_watches = 2131955059;
  public static int rokas_subcategory_water_park = 2131955060;
  public static int rokas_subcategory_zoo = 2131955061;
  public static int route_offer_tag_cheap = 2131955062;
  public static int route_offer_tag_fast = 2131955063;
  public static int route_offer_tag_saver = 2131955064;
  public static int s1 = 2131955065;
  public static int s2 = 2131955066;
  public static int s3 = 2131955067;
  public static int s4 = 2131955068;
  public static int s5 = 2131955069;
  public static int s6 = 2131955070;
  public static int s7 = 2131955071;
  public static int save = 2131955072;
  public static int saved_trip_detail_title = 2131955073;
  public static int saved_trip_list_active_trip = 2131955074;
  public static int saved_trip_list_ended_trip = 2131955075;
  public static int saved_trip_list_subtitle = 2131955076;
  public static int saved_trip_list_trip_not_guaranteed = 2131955077;
  public static int saved_trips_empty_add_new_trip_action = 2131955078;
  public static int saved_trips_empty_message = 2131955079;
  public static int saved_trips_empty_title = 2131955080;
  public static int saved_trips_last_successful_sync_minutes = 2131955081;
  public static int saved_trips_sync_error_message = 2131955082;
  public static int saved_trips_sync_error_title = 2131955083;
  /**
   * The values jump from 2131955083 (saved_trips_sync_error_title) to 2131955095, leaving 11
   * values that no field here holds.
   */
  public static int screen_lock_title = 2131955095;
  public static int search_filter_bus = 2131955096;
  public static int search_filter_schiff = 2131955097;
  public static int search_filter_seilbahn = 2131955098;
  public static int search_filter_tram_meto = 2131955099;
  public static int search_filter_zug = 2131955100;
  public static int search_filter_zug_autoreise_extrazug = 2131955101;
  public static int search_filter_zug_ec_ic = 2131955102;
  public static int search_filter_zug_ice_tgv_rj = 2131955103;
  public static int search_filter_zug_ir = 2131955104;
  public static int search_filter_zug_re = 2131955105;
  public static int search_filter_zug_s_sn_r = 2131955106;
  public static int search_menu_title = 2131955107;
  public static int searchbar_scrolling_view_behavior = 2131955108;
  public static int searchview_clear_text_content_description = 2131955109;
  public static int searchview_navigation_content_description = 2131955110;
  public static int select_travelers = 2131955111;
  public static int selected = 2131955112;
  public static int services_bike_self_loading_subtitle = 2131955113;
  public static int services_catering_subtitle = 2131955114;
  public static int services_delay_confirmation_subtitle = 2131955115;
  public static int services_lost_property_subtitle = 2131955116;
  public static int services_luggage_subtitle = 2131955117;
}
