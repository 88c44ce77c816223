package com.cyletec;

/**
 * The class is abstract and declares only static fields, so it is never instantiated and every
 * value is read through the class name. The fields are public but not final. Any code can
 * overwrite one at runtime, and every later reader sees the new number. Because they are not
 * compile-time constants, javac does not inline them into other classes. For the same reason they
 * cannot be used as case labels in a switch statement.
 */
public abstract class StringResourceIds2 {
    /**
     * Fields are sorted by name, not by value, and the values come from two interleaved ranges.
     * For example, label_seat is 2131953449 and label_seatreservation continues that range at
     * 2131953450. Yet label_seat_selection, which sorts between them, is 2131953912, which is 463
     * higher. A new field's place in name order therefore says nothing about which value it should
     * take. No two fields in this class share a value. A repeat would make two names
     * indistinguishable to any code that compares these numbers.
     */
    public static int label_seat = 2131953449;
    public static int label_seat_selection = 2131953912;
    public static int label_seatreservation = 2131953450;
    public static int label_secondclass = 2131953451;
    public static int label_secondclass_medium = 2131953452;
    public static int label_secondclass_numerical = 2131953913;
    public static int label_secondclassshort = 2131953453;
    public static int label_seconds_short = 2131953914;
    public static int label_sector = 2131953454;
    public static int label_select_other_payment_method = 2131953915;
    public static int label_select_traveler = 2131953916;
    public static int label_selectnewverbindung = 2131953455;
    public static int label_setting_biometrics = 2131953917;
    public static int label_setting_biometrics_faceid = 2131953918;
    public static int label_setting_biometrics_text = 2131953919;
    public static int label_setting_biometrics_title = 2131953920;
    public static int label_setting_biometrics_touchid = 2131953921;
    public static int label_setting_face_id = 2131953922;
    public static int label_setting_quick_buy = 2131953923;
    public static int label_setting_touch_id = 2131953924;
    public static int label_setting_wallet = 2131953925;
    /**
     * label_settings (2131953456) and label_settings_about_travel (2131953926) are neighbours by
     * name but sit in different ranges. Check both ranges before reusing a number.
     */
    public static int label_settings = 2131953456;
    public static int label_settings_about_travel = 2131953926;
    public static int label_settings_app_settings = 2131953927;
    public static int label_settings_help = 2131953928;
    public static int label_settings_help_feedback = 2131953929;
    public static int label_settings_info_easy_ride = 2131953930;
    public static int label_settings_info_sbb_mobile = 2131953931;
    public static int label_settings_info_sbb_mobile_preview = 2131953932;
    public static int label_settings_luggage = 2131953933;
    public static int label_settings_my_account = 2131953934;
    public static int label_settings_my_ride_field_test = 2131953935;
    public static int label_settings_profile_settings = 2131953936;
    public static int label_settings_questions_and_feedback = 2131953937;
    public static int label_settings_questions_and_feedback_app = 2131953938;
    public static int label_settings_service = 2131953457;
    public static int label_settings_services = 2131953939;
    public static int label_settings_simpler_purchase = 2131953940;
    public static int label_settings_wallet = 2131953458;
    public static int label_settle_outstanding_debts = 2131953941;
    public static int label_show_digital_swisspass = 2131953942;
    public static int label_show_digital_swisspass_description = 2131953943;
    public static int label_show_further_tickets = 2131953459;
    public static int label_show_offers = 2131953944;
    public static int label_show_prices = 2131953945;
    public static int label_show_prices_header = 2131953946;
    public static int label_show_reservation = 2131953947;
    public static int label_show_trainformation = 2131953460;
    public static int label_show_trainformation_2lines = 2131953461;
    public static int label_show_via = 2131953462;
    public static int label_showallfahrtinformation = 2131953463;
    public static int label_showinwallet = 2131953464;
    public static int label_skiptutorial = 2131953465;
    public static int label_sparbillete_loading = 2131953466;
    public static int label_sparbillete_notavailable = 2131953467;
    public static int label_sparbillettatlatertime = 2131953468;
    public static int label_sparbillette_warning = 2131953469;
    public static int label_specialconditions = 2131953470;
    public static int label_standardsearch = 2131953471;
    public static int label_start_date_in_past = 2131953948;
    public static int label_start_demo_purchase_mode = 2131953472;
    public static int label_start_onboarding = 2131953949;
    public static int label_start_time = 2131953950;
    public static int label_startdestinationwitharrow = 2131953473;
    public static int label_startjourney = 2131953474;
    public static int label_starttutorial = 2131953475;
    public static int label_stayloggedin = 2131953476;
    public static int label_stayloggedin_info = 2131953477;
    public static int label_stayloggedin_info_faceID = 2131953478;
    public static int label_stayloggedin_info_touchID = 2131953479;
    public static int label_stayloggedin_ios = 2131953480;
    public static int label_stop_demo_purchase_mode = 2131953481;
    public static int label_stop_demo_purchase_mode_explenation_text = 2131953482;
    public static int label_store_payment_method = 2131953951;
    public static int label_subject_to_fee = 2131953952;
    public static int label_sunday = 2131953953;
    public static int label_supported_payment_methods = 2131953483;
    public static int label_swisspass = 2131953484;
    public static int label_swisspass_account_blocked_button_title = 2131953954;
    public static int label_swisspass_account_blocked_message = 2131953955;
    public static int label_swisspass_account_blocked_message_redesign = 2131953956;
    public static int label_swisspass_account_blocked_title = 2131953957;
    public static int label_swisspass_activation_possible_explanation = 2131953958;
    public static int label_swisspass_activation_possible_explanation_redesign = 2131953959;
    public static int label_swisspass_customernumber_info = 2131953485;
    public static int label_swisspass_customernumber_linked_info = 2131953486;
    public static int label_swisspass_customernumber_success = 2131953487;
    public static int label_swisspass_error_no_swisspass_button_title = 2131953960;
    public static int label_swisspass_error_no_swisspass_message = 2131953961;
    public static int label_swisspass_error_no_swisspass_message_redesign = 2131953962;
    public static int label_swisspass_error_no_swisspass_title = 2131953963;
    public static int label_swisspass_error_swisspass_unavailable_button_title = 2131953964;
    public static int label_swisspass_error_swisspass_unavailable_message = 2131953965;
    public static int label_swisspass_error_swisspass_unavailable_title = 2131953966;
    public static int label_swisspass_go_to_account_button_title = 2131953967;
    public static int label_swisspass_login = 2131953488;
    public static int label_swisspass_number = 2131953489;
    public static int label_swisspass_number_title = 2131953490;
    public static int label_swisspass_onboarding_briefing_short = 2131953968;
    public static int label_swisspass_settings_section = 2131953969;
    public static int label_swisspass_settings_unlink = 2131953970;
    public static int label_swisspass_support = 2131953491;
    public static int label_swisspass_too_many_activations_message = 2131953971;
    public static int label_swisspass_too_many_activations_title = 2131953972;
    public static int label_swisspass_zip = 2131953492;
    /**
     * Field names are kept exactly as declared, including mixed case such as label_takeMeHome next
     * to the lower-case label_takemehome_quickaccess. These are two distinct fields with distinct
     * values, 2131953493 and 2131953495. Java names are case-sensitive, so neither can stand in
     * for the other.
     */
    public static int label_takeMeHome = 2131953493;
    public static int label_takeMeHome_description = 2131953494;
    public static int label_takemehome_quickaccess = 2131953495;
    public static int label_thursday = 2131953973;
    public static int label_ticket = 2131953496;
    public static int label_ticket_not_valid_plural = 2131953497;
    public static int label_ticket_not_valid_singular = 2131953498;
    public static int label_ticket_refund_complete = 2131953974;
    public static int label_ticket_refund_complete_dossier = 2131953975;
    public static int label_ticket_refund_partially = 2131953976;
    public static int label_ticket_refund_partially_dossier = 2131953977;
    public static int label_ticket_refund_pending = 2131953978;
    public static int label_ticket_refund_pending_dossier = 2131953979;
    public static int label_ticket_refund_short_complete = 2131953980;
    public static int label_ticket_refund_short_partially = 2131953981;
    public static int label_ticket_refund_short_pending = 2131953982;
    public static int label_ticket_valid_date_plural = 2131953499;
    public static int label_ticket_valid_date_singular = 2131953500;
    public static int label_ticket_valid_tomorrow_plural = 2131953501;
    public static int label_ticket_valid_tomorrow_singular = 2131953502;
    public static int label_ticketing_noticketsstored = 2131953503;
    public static int label_ticketing_viewpurchasedtickets = 2131953504;
    public static int label_ticketoverview = 2131953505;
    public static int label_ticketoverview_description = 2131953506;
    public static int label_ticketpurchasenotavailable = 2131953507;
    public static int label_tickets = 2131953508;
    public static int label_tickets_and_reservations = 2131953983;
    public static int label_timetable = 2131953984;
    public static int label_title_contact = 2131953509;
    public static int label_title_contact_help = 2131953510;
    public static int label_title_contact_information = 2131953511;
    public static int label_to = 2131953512;
    public static int label_today = 2131953985;
    public static int label_total = 2131953513;
    public static int label_touchID_defaultauth = 2131953514;
    public static int label_trackingElsewhere = 2131953986;
    public static int label_train_direction = 2131953515;
    public static int label_trainstations = 2131953516;
    public static int label_transfer = 2131953517;
    public static int label_transfer_abbreviated = 2131953518;
    public static int label_travel_add_my_passes = 2131953519;
    public static int label_travel_add_my_passes_title = 2131953520;
    public static int label_travel_choose_my_passes = 2131953521;
    public static int label_travel_delete_my_passes = 2131953522;
    public static int label_travel_my_passes = 2131953523;
    public static int label_travel_no_my_passes = 2131953524;
    public static int label_travel_passes = 2131953525;
    public static int label_traveller_deletion_title = 2131953987;
    public static int label_travelleroptions = 2131953526;
    public static int label_travelleroptions_add = 2131953527;
    public static int label_travelleroptions_alert_delete = 2131953528;
    public static int label_travelleroptions_cotraveller = 2131953529;
    public static int label_travelleroptions_delete = 2131953530;
    public static int label_travelleroptions_edit = 2131953531;
    public static int label_travelleroptions_empty = 2131953532;
    public static int label_travelleroptions_info = 2131953533;
    public static int label_travelleroptions_loggedinuser = 2131953534;
    public static int label_travellers = 2131953535;
    public static int label_travellers_empty_message = 2131953988;
    public static int label_travellers_empty_title = 2131953989;
    public static int label_trip_detail_change = 2131953990;
    public static int label_trip_detail_departure = 2131953991;
    public static int label_trip_detail_destination = 2131953992;
    public static int label_trip_past = 2131953536;
    public static int label_trip_search_new_connection = 2131953993;
    public static int label_trip_ticket_not_available = 2131953994;
    public static int label_trip_tickets_refresh = 2131953537;
    public static int label_trip_tickets_remove = 2131953995;
    public static int label_trip_timetable_outdated_body = 2131953996;
    public static int label_trip_timetable_outdated_title = 2131953997;
    public static int label_trip_timetable_update = 2131953998;
    public static int label_tripdate = 2131953999;
    public static int label_tripdate_today = 2131954000;
    public static int label_trips_tickets = 2131953538;
    public static int label_trips_tickets_current = 2131953539;
    public static int label_trips_tickets_load_error = 2131954001;
    public static int label_trips_tickets_missing_tickets = 2131953540;
    public static int label_trips_tickets_past = 2131953541;
    public static int label_tripsandtickets_current_empty = 2131953542;
    public static int label_tripsandtickets_delete_unavailable_text = 2131953543;
    public static int label_tripsandtickets_delete_unavailable_title = 2131953544;
    public static int label_tripsandtickets_edit_unavailable_title = 2131953545;
    public static int label_tripsandtickets_past_easyride = 2131954002;
    public static int label_tripsandtickets_past_empty = 2131953546;
    public static int label_tripstickets_popup_message = 2131953547;
    public static int label_tripstickets_popup_title = 2131953548;
    public static int label_tuesday = 2131954003;
    public static int label_tutorial = 2131953549;
    public static int label_tutorials = 2131953550;
    public static int label_tutorials_reset = 2131953551;
    public static int label_twint_paymentmethod = 2131954004;
    public static int label_undefinded_delay = 2131954005;
    public static int label_understood = 2131954006;
    public static int label_undo = 2131953552;
    public static int label_update_app = 2131954007;
    public static int label_use_faceid = 2131953553;
    public static int label_use_touchid = 2131953554;
    public static int label_usefaceid_longer = 2131953555;
    public static int label_user_defaultfirstname = 2131953556;
    public static int label_user_defaultname = 2131953557;
    public static int label_username = 2131953558;
    public static int label_username_ticketshop = 2131953559;
    public static int label_usetouchid_longer = 2131953560;
    public static int label_valid_date = 2131953561;
    public static int label_valid_from_today_time_until = 2131954008;
    public static int label_valid_from_until = 2131954009;
    public static int label_valid_from_until_accessibility = 2131954010;
    public static int label_valid_from_until_today_time = 2131954011;
    public static int label_valid_times = 2131953562;
    public static int label_valid_times_accessibility = 2131953563;
    public static int label_valid_times_today = 2131953564;
    public static int label_valid_times_today_accessibility = 2131953565;
    public static int label_valid_today_until = 2131954012;
    public static int label_variant_notavailable = 2131953566;
    public static int label_verbindungen = 2131953567;
    public static int label_verbindungen_nichtGleichTag = 2131954013;
    public static int label_verbindungenam = 2131953568;
    public static int label_verbindungexport_abfahrtfussweg = 2131953569;
    public static int label_verbindungexport_abfahrttransport = 2131953570;
    public static int label_verbindungexport_ankunft = 2131953571;
    public static int label_verbindungexport_dauer = 2131953572;
    public static int label_verbindungexport_footer = 2131953573;
    public static int label_verbindungexport_gleis = 2131953574;
    public static int label_verbindungexport_reise = 2131953575;
    public static int label_verbindungexport_reisedatum = 2131953576;
    public static int label_verbindungexport_richtung = 2131953577;
    public static int label_via = 2131953578;
    public static int label_viadi = 2131953579;
    public static int label_viadi_quickaccess = 2131953580;
    public static int label_viasOff = 2131953581;
    public static int label_viasOn = 2131953582;
    public static int label_vibe_thumb_down = 2131953583;
    public static int label_vibe_thumb_up = 2131953584;
    public static int label_vibe_title = 2131953585;
    public static int label_view_offer = 2131954014;
    public static int label_viewtickets = 2131953586;
    public static int label_viewticketswithprice = 2131953587;
    public static int label_voucher = 2131954015;
    public static int label_voucher_add_button = 2131954016;
    public static int label_wagennummer = 2131954017;
    public static int label_wallet = 2131954018;
    public static int label_warning = 2131954019;
    public static int label_warning_link = 2131953588;
    public static int label_warning_no_reservation_selected = 2131954020;
    public static int label_wednesday = 2131954021;
    public static int label_weitereinformationen = 2131953589;
    public static int label_whereto = 2131953590;
    public static int label_withoutguarantee = 2131953591;
    public static int label_yes = 2131953592;
    public static int label_your_journey = 2131954022;
    public static int label_yourreservations = 2131954023;
    public static int label_yourtickets = 2131954024;
    public static int label_zahlungsmittel = 2131953593;
    public static int label_zahlungsmittel_registermessage = 2131953594;
    public static int label_zugformation_notavailable = 2131953595;
    public static int label_zugformation_notavailable_2lines = 2131954025;
    public static int label_zugformation_notavailable_long = 2131953596;
    /**
     * Within this group, declaration order and value order differ. language_english is 2131954028,
     * but the two language_tag_* fields declared after language_italiano hold the smaller values
     * 2131954026 and 2131954027.
     */
    public static int language_english = 2131954028;
    public static int language_francais = 2131954029;
    public static int language_german = 2131954030;
    public static int language_italiano = 2131954031;
    /**
     * This field, like every other here, holds only an int. The language tag text named after the
     * BCP 47 standard is not stored in this class.
     */
    public static int language_tag_bcp47 = 2131954026;
    public static int language_tag_simple = 2131954027;
    /**
     * From here to the end, fields follow each other in value as well as in name.
     * last_refresh_over_an_hour_ago is 2131954032, and each following field is one higher, up to
     * map_poi_book_parking_button at 2131954139. A gap or a repeat in this stretch therefore
     * stands out when reading down the list.
     */
    public static int last_refresh_over_an_hour_ago = 2131954032;
    public static int last_successful_sync = 2131954033;
    public static int live_activities_permissions_message = 2131954034;
    public static int live_activities_permissions_subtitle = 2131954035;
    public static int live_activities_settings_header = 2131954036;
    public static int loading_connection_for_trip_failed = 2131954037;
    public static int loading_error_title = 2131954038;
    public static int loading_push_token_failed = 2131954039;
    public static int location_permission_reason = 2131954040;
    public static int location_permission_reason_positive_button = 2131954041;
    public static int lockscreen_shortcut_widget_description = 2131954042;
    public static int lockscreen_shortcut_widget_title = 2131954043;
    public static int login_popup_gastkauf_button = 2131954044;
    public static int login_popup_register_with_swisspass = 2131954045;
    /**
     * The m3 and m3c blocks take one value each in name order, from 2131954046 to 2131954128. That
     * is 83 fields for 83 consecutive numbers. Inserting a field here with a fresh number from
     * elsewhere breaks that one-step pattern.
     */
    public static int m3_exceed_max_badge_text_suffix = 2131954046;
    public static int m3_loading_indicator_content_description = 2131954047;
    public static int m3_ref_typeface_brand_medium = 2131954048;
    public static int m3_ref_typeface_brand_regular = 2131954049;
    public static int m3_ref_typeface_plain_medium = 2131954050;
    public static int m3_ref_typeface_plain_regular = 2131954051;
    public static int m3_sys_motion_easing_emphasized = 2131954052;
    public static int m3_sys_motion_easing_emphasized_accelerate = 2131954053;
    public static int m3_sys_motion_easing_emphasized_decelerate = 2131954054;
    public static int m3_sys_motion_easing_emphasized_path_data = 2131954055;
    public static int m3_sys_motion_easing_legacy = 2131954056;
    public static int m3_sys_motion_easing_legacy_accelerate = 2131954057;
    public static int m3_sys_motion_easing_legacy_decelerate = 2131954058;
    public static int m3_sys_motion_easing_linear = 2131954059;
    public static int m3_sys_motion_easing_standard = 2131954060;
    public static int m3_sys_motion_easing_standard_accelerate = 2131954061;
    public static int m3_sys_motion_easing_standard_decelerate = 2131954062;
    /**
     * The m3c block starts at 2131954063, directly after the last m3 field at 2131954062. There is
     * no gap between the two prefixes.
     */
    public static int m3c_bottom_sheet_collapse_description = 2131954063;
    public static int m3c_bottom_sheet_dismiss_description = 2131954064;
    public static int m3c_bottom_sheet_drag_handle_description = 2131954065;
    public static int m3c_bottom_sheet_expand_description = 2131954066;
    public static int m3c_bottom_sheet_pane_title = 2131954067;
    public static int m3c_date_input_headline = 2131954068;
    public static int m3c_date_input_headline_description = 2131954069;
    public static int m3c_date_input_invalid_for_pattern = 2131954070;
    public static int m3c_date_input_invalid_not_allowed = 2131954071;
    public static int m3c_date_input_invalid_year_range = 2131954072;
    public static int m3c_date_input_label = 2131954073;
    public static int m3c_date_input_no_input_description = 2131954074;
    public static int m3c_date_input_title = 2131954075;
    public static int m3c_date_picker_headline = 2131954076;
    public static int m3c_date_picker_headline_description = 2131954077;
    public static int m3c_date_picker_navigate_to_year_description = 2131954078;
    public static int m3c_date_picker_no_selection_description = 2131954079;
    public static int m3c_date_picker_scroll_to_earlier_years = 2131954080;
    public static int m3c_date_picker_scroll_to_later_years = 2131954081;
    public static int m3c_date_picker_switch_to_calendar_mode = 2131954082;
    public static int m3c_date_picker_switch_to_day_selection = 2131954083;
    public static int m3c_date_picker_switch_to_input_mode = 2131954084;
    public static int m3c_date_picker_switch_to_next_month = 2131954085;
    public static int m3c_date_picker_switch_to_previous_month = 2131954086;
    public static int m3c_date_picker_switch_to_year_selection = 2131954087;
    public static int m3c_date_picker_title = 2131954088;
    public static int m3c_date_picker_today_description = 2131954089;
    public static int m3c_date_picker_year_picker_pane_title = 2131954090;
    public static int m3c_date_range_input_invalid_range_input = 2131954091;
    public static int m3c_date_range_input_title = 2131954092;
    public static int m3c_date_range_picker_day_in_range = 2131954093;
    public static int m3c_date_range_picker_end_headline = 2131954094;
    public static int m3c_date_range_picker_scroll_to_next_month = 2131954095;
    public static int m3c_date_range_picker_scroll_to_previous_month = 2131954096;
    public static int m3c_date_range_picker_start_headline = 2131954097;
    public static int m3c_date_range_picker_title = 2131954098;
    public static int m3c_dialog = 2131954099;
    public static int m3c_dropdown_menu_collapsed = 2131954100;
    public static int m3c_dropdown_menu_expanded = 2131954101;
    public static int m3c_dropdown_menu_toggle = 2131954102;
    public static int m3c_floating_toolbar_collapse = 2131954103;
    public static int m3c_floating_toolbar_expand = 2131954104;
    public static int m3c_search_bar_search = 2131954105;
    public static int m3c_snackbar_dismiss = 2131954106;
    public static int m3c_snackbar_pane_title = 2131954107;
    public static int m3c_suggestions_available = 2131954108;
    public static int m3c_time_input_dialog_title = 2131954109;
    public static int m3c_time_picker_am = 2131954110;
    public static int m3c_time_picker_dialog_title = 2131954111;
    public static int m3c_time_picker_hour = 2131954112;
    public static int m3c_time_picker_hour_24h_suffix = 2131954113;
    public static int m3c_time_picker_hour_selection = 2131954114;
    public static int m3c_time_picker_hour_suffix = 2131954115;
    public static int m3c_time_picker_hour_text_field = 2131954116;
    public static int m3c_time_picker_minute = 2131954117;
    public static int m3c_time_picker_minute_selection = 2131954118;
    public static int m3c_time_picker_minute_suffix = 2131954119;
    public static int m3c_time_picker_minute_text_field = 2131954120;
    public static int m3c_time_picker_period_toggle_description = 2131954121;
    public static int m3c_time_picker_pm = 2131954122;
    public static int m3c_time_picker_toggle_keyboard = 2131954123;
    public static int m3c_time_picker_toggle_touch = 2131954124;
    public static int m3c_tooltip_long_press_label = 2131954125;
    public static int m3c_tooltip_pane_description = 2131954126;
    public static int m3c_wide_navigation_rail_close_rail = 2131954127;
    public static int m3c_wide_navigation_rail_pane_title = 2131954128;
    /**
     * The map_poi fields carry on the same sequence, from 2131954129 after the last m3c field. The
     * last one, map_poi_book_parking_button, is 2131954139.
     */
    public static int map_poi_availability_title = 2131954129;
    public static int map_poi_bikeparking_capacity = 2131954130;
    public static int map_poi_bikeparking_capacity_place = 2131954131;
    public static int map_poi_bikeparking_category = 2131954132;
    public static int map_poi_bikeparking_moreinformations_button = 2131954133;
    public static int map_poi_bikeparking_openinghours = 2131954134;
    public static int map_poi_bikesharing_address = 2131954135;
    public static int map_poi_bikesharing_categories = 2131954136;
    public static int map_poi_bikesharing_moreinformations_button = 2131954137;
    public static int map_poi_bikesharing_provider = 2131954138;
    public static int map_poi_book_parking_button = 2131954139;
}
