/*
 * Maps readable names to integer identifiers: StringResourceIds is an abstract holder whose only
 * members are public static int fields, and nothing in it computes or reads anything. Callers
 * refer to a field by name and pass the integer on wherever a string identifier is expected. Every
 * value lies between 0x7f130000 (2131951616) and 2131955521 (0x7f130f41), well inside the positive
 * int range. Some stretches write the values in hex and others in decimal, but the decimal
 * stretches continue the same numbering. The fields are not final, so javac does not inline them
 * into callers: each use reads the field when it runs, and any code that reassigns one changes
 * what every later reader sees.
 */
package com.cyletec;

/**
 * Integer identifiers for the application's localized display strings.
 */
public abstract class StringResourceIds {

    /**
     * Lowest value in the class, 0x7f130000, which is 2131951616 in decimal. Subtracting
     * 2131951616 from a decimal literal further down gives its offset, so 2131952037 - 2131951616
     * = 421 = 0x1a5 puts that field at 0x7f1301a5.
     */
    public static int abc_action_bar_home_description = 0x7f130000;
    /**
     * At the start of the class the values rise by one per field in listing order: 0x7f130000,
     * then 0x7f130001 here, then 0x7f130002. Further down that stops holding, so a field's
     * position is no guide to its value.
     */
    public static int abc_action_bar_up_description = 0x7f130001;
    public static int abc_action_menu_overflow_description = 0x7f130002;
    public static int abc_action_mode_done = 0x7f130003;
    public static int abc_activity_chooser_view_see_all = 0x7f130004;
    public static int abc_activitychooserview_choose_application = 0x7f130005;
    public static int abc_capital_off = 0x7f130006;
    public static int abc_capital_on = 0x7f130007;
    public static int abc_menu_alt_shortcut_label = 0x7f130008;
    public static int abc_menu_ctrl_shortcut_label = 0x7f130009;
    public static int abc_menu_delete_shortcut_label = 0x7f13000a;
    public static int abc_menu_enter_shortcut_label = 0x7f13000b;
    public static int abc_menu_function_shortcut_label = 0x7f13000c;
    public static int abc_menu_meta_shortcut_label = 0x7f13000d;
    public static int abc_menu_shift_shortcut_label = 0x7f13000e;
    public static int abc_menu_space_shortcut_label = 0x7f13000f;
    public static int abc_menu_sym_shortcut_label = 0x7f130010;
    public static int abc_prepend_shortcut_label = 0x7f130011;
    public static int abc_search_hint = 0x7f130012;
    public static int abc_searchview_description_clear = 0x7f130013;
    public static int abc_searchview_description_query = 0x7f130014;
    public static int abc_searchview_description_search = 0x7f130015;
    public static int abc_searchview_description_submit = 0x7f130016;
    public static int abc_searchview_description_voice = 0x7f130017;
    public static int abc_shareactionprovider_share_with = 0x7f130018;
    public static int abc_shareactionprovider_share_with_application = 0x7f130019;
    public static int abc_toolbar_collapse_description = 0x7f13001a;
    /**
     * 0x7f13001b follows 0x7f13001a on the line above, so the numbering runs straight on from the
     * abc_ fields into the next prefix.
     */
    public static int abo_for_all_zones = 0x7f13001b;
    public static int accept_alternative_trip_button_title = 0x7f13001c;
    public static int accessbility_supersaver_ticket_from = 0x7f13001d;
    public static int accessbility_supersaver_ticket_from_without_currency = 0x7f13001e;
    public static int accessbility_ticket_from = 0x7f13001f;
    public static int accessbility_ticket_from_without_currency = 0x7f130020;
    public static int accessibility_accessdata_forgotpassword = 0x7f130021;
    public static int accessibility_accessdata_forgotusername = 0x7f130022;
    /**
     * The sequence jumps here from 0x7f130022 on the line above to 0x7f1300b5. The fields below
     * interleave two runs: one continues at 0x7f130023, and the other climbs from 0x7f1300b5
     * through 0x7f1300b6, 0x7f1300b7 and upward. Look values up by name, never by neighbouring
     * position.
     */
    public static int accessibility_action_graphical_reservation_go_to_formation = 0x7f1300b5;
    public static int accessibility_action_graphical_reservation_go_to_summary = 0x7f1300b6;
    /**
     * Resumes the lower run at 0x7f130023, one above the 0x7f130022 two fields earlier. The
     * 0x7f1300b5 and 0x7f1300b6 fields in between belong to the other run.
     */
    public static int accessibility_advance_label = 0x7f130023;
    public static int accessibility_advance_label_no_restriction = 0x7f130024;
    public static int accessibility_advance_label_restricted_connection = 0x7f130025;
    public static int accessibility_advance_label_selection_one_of_two = 0x7f130026;
    public static int accessibility_advance_label_selection_two_of_two = 0x7f130027;
    public static int accessibility_advance_label_subitem_boarding_with_help = 0x7f130028;
    public static int accessibility_advance_label_subitem_boarding_with_reservation = 0x7f130029;
    public static int accessibility_advance_label_subitem_self_boarding = 0x7f13002a;
    public static int accessibility_advance_label_subitem_show_acccessiblity = 0x7f13002b;
    public static int accessibility_advance_label_transport_subtitle = 0x7f1300b7;
    public static int accessibility_advance_label_with_restriction = 0x7f13002c;
    /**
     * 0x7f1300b8 is the next step of the upper run, placed between lower-run values 0x7f13002c and
     * 0x7f13002d.
     */
    public static int accessibility_b2b_card_icon_label = 0x7f1300b8;
    public static int accessibility_button_additionaloptions = 0x7f13002d;
    public static int accessibility_button_back = 0x7f13002e;
    public static int accessibility_button_backtohomescreen = 0x7f13002f;
    public static int accessibility_button_favorites = 0x7f130030;
    public static int accessibility_button_refreshsearch = 0x7f130031;
    public static int accessibility_button_refreshtickets = 0x7f130032;
    public static int accessibility_button_reverse = 0x7f130033;
    public static int accessibility_button_via = 0x7f130034;
    /**
     * The upper run goes on at 0x7f1300b9, and from here to the end of the accessibility_ names
     * the two runs keep alternating as the names require.
     */
    public static int accessibility_cancel_something = 0x7f1300b9;
    public static int accessibility_change_travel_date_label = 0x7f1300ba;
    public static int accessibility_commuting_detail_change_announcement = 0x7f1300bb;
    public static int accessibility_commuting_detail_notifications_disabled_button = 0x7f1300bc;
    public static int accessibility_commuting_detail_notifications_enabled_button = 0x7f1300bd;
    public static int accessibility_connection_fuessganger_notaccessible = 0x7f130035;
    public static int accessibility_connectiondetail_map_not_supported = 0x7f1300be;
    public static int accessibility_content_verlauf = 0x7f130036;
    public static int accessibility_datepicker_name = 0x7f130037;
    public static int accessibility_day_plural = 0x7f130038;
    public static int accessibility_day_singular = 0x7f130039;
    public static int accessibility_daypicker_name = 0x7f1300bf;
    public static int accessibility_decrease_label = 0x7f1300c0;
    public static int accessibility_drawer_close = 0x7f13003a;
    public static int accessibility_drawer_open = 0x7f13003b;
    public static int accessibility_easyride_check_in = 0x7f1300c1;
    public static int accessibility_easyride_check_in_please_wait = 0x7f1300c2;
    public static int accessibility_easyride_check_out = 0x7f1300c3;
    public static int accessibility_easyride_check_out_please_wait = 0x7f1300c4;
    public static int accessibility_easyride_started = 0x7f1300c5;
    public static int accessibility_easyride_stopped = 0x7f1300c6;
    public static int accessibility_easyride_user_state_checked_in = 0x7f1300c7;
    public static int accessibility_easyride_user_state_checked_out = 0x7f1300c8;
    public static int accessibility_end_search = 0x7f13003c;
    public static int accessibility_error_saving_impossible = 0x7f1300c9;
    public static int accessibility_errors_in_input_fields = 0x7f1300ca;
    public static int accessibility_europe_trips_connections_header_number_of_travelers = 0x7f1300cb;
    public static int accessibility_external_link = 0x7f1300cc;
    public static int accessibility_first_class = 0x7f1300cd;
    public static int accessibility_for_tab_with_number_of_items_plural = 0x7f1300ce;
    public static int accessibility_for_tab_with_number_of_items_singular = 0x7f1300cf;
    public static int accessibility_for_tab_with_tick = 0x7f1300d0;
    public static int accessibility_for_tab_with_warning = 0x7f1300d1;
    public static int accessibility_ghettobox_button_remove = 0x7f13003d;
    public static int accessibility_graphical_reservation_title = 0x7f1300d2;
    public static int accessibility_hide_foot_path_map = 0x7f1300d3;
    public static int accessibility_hint_collapse = 0x7f1300d4;
    public static int accessibility_hint_expand = 0x7f1300d5;
    public static int accessibility_homescreen_departureboard_listEntry = 0x7f13003e;
    public static int accessibility_hour_plural = 0x7f13003f;
    public static int accessibility_hour_singular = 0x7f130040;
    public static int accessibility_hourpicker_name = 0x7f130041;
    public static int accessibility_hourpicker_name_commute = 0x7f1300d6;
    public static int accessibility_increase_label = 0x7f1300d7;
    public static int accessibility_info_number_of_connections_found = 0x7f1300d8;
    public static int accessibility_inspiration_step_indicator = 0x7f1300d9;
    public static int accessibility_label_abfahrt_delay = 0x7f130042;
    public static int accessibility_label_added_to_favorites = 0x7f1300da;
    public static int accessibility_label_additional_settings = 0x7f1300db;
    public static int accessibility_label_additional_settings_disabled = 0x7f1300dc;
    public static int accessibility_label_additional_settings_restricted = 0x7f1300dd;
    public static int accessibility_label_addtofavorites = 0x7f130043;
    public static int accessibility_label_advanced_search_foldable = 0x7f1300de;
    public static int accessibility_label_ankunft_delay = 0x7f130044;
    public static int accessibility_label_apply_search = 0x7f130045;
    public static int accessibility_label_arrival = 0x7f130046;
    public static int accessibility_label_arrivingat = 0x7f130047;
    public static int accessibility_label_at = 0x7f130048;
    public static int accessibility_label_barrierefreiheit = 0x7f130049;
    public static int accessibility_label_bike = 0x7f1300df;
    public static int accessibility_label_change = 0x7f13004a;
    public static int accessibility_label_close_button = 0x7f1300e0;
    public static int accessibility_label_collapse = 0x7f1300e1;
    public static int accessibility_label_connection_autocompletion_return_not_working_message = 0x7f13004b;
    public static int accessibility_label_cotraveller_number_of_cotraveller = 0x7f13004c;
    public static int accessibility_label_couchette = 0x7f1300e2;
    public static int accessibility_label_currently_selected = 0x7f1300e3;
    public static int accessibility_label_departingat = 0x7f13004d;
    public static int accessibility_label_departingfrom = 0x7f13004e;
    public static int accessibility_label_departure = 0x7f13004f;
    public static int accessibility_label_details_in_purchase_confirmation = 0x7f1300e4;
    public static int accessibility_label_direction = 0x7f130050;
    public static int accessibility_label_double_click_to_change = 0x7f130051;
    public static int accessibility_label_double_click_to_select = 0x7f130052;
    public static int accessibility_label_duration = 0x7f130053;
    public static int accessibility_label_edit = 0x7f130054;
    public static int accessibility_label_expand = 0x7f1300e5;
    public static int accessibility_label_fahrtinfo_showmore_optionen_ausblenden = 0x7f130055;
    public static int accessibility_label_fahrtinfo_showmore_optionen_einblenden = 0x7f130056;
    public static int accessibility_label_footpath_from = 0x7f1300e6;
    public static int accessibility_label_footpath_to = 0x7f1300e7;
    public static int accessibility_label_footpathduration = 0x7f130057;
    public static int accessibility_label_footpathduration_anddistance = 0x7f130058;
    public static int accessibility_label_from_to = 0x7f130059;
    public static int accessibility_label_from_to_return = 0x7f1300e8;
    public static int accessibility_label_fullprice = 0x7f13005a;
    public static int accessibility_label_ga_first = 0x7f13005b;
    public static int accessibility_label_ga_second = 0x7f13005c;
    public static int accessibility_label_half_fare = 0x7f13005d;
    public static int accessibility_label_homescreen_burgerbutton = 0x7f13005e;
    public static int accessibility_label_homescreen_burgerbutton_close = 0x7f13005f;
    public static int accessibility_label_in = 0x7f1300e9;
    public static int accessibility_label_journeyDuration = 0x7f130060;
    public static int accessibility_label_link_swisspass_info_button = 0x7f130061;
    public static int accessibility_label_loadafter = 0x7f130062;
    public static int accessibility_label_loadbefore = 0x7f130063;
    public static int accessibility_label_numberoftransfers = 0x7f130064;
    public static int accessibility_label_occupancy = 0x7f1300ea;
    public static int accessibility_label_occupancy_firstclass = 0x7f130065;
    public static int accessibility_label_occupancy_high = 0x7f130066;
    public static int accessibility_label_occupancy_low = 0x7f130067;
    public static int accessibility_label_occupancy_secondclass = 0x7f130068;
    public static int accessibility_label_occupancy_veryhigh = 0x7f130069;
    public static int accessibility_label_option_number_of_options = 0x7f13006a;
    public static int accessibility_label_park_and_rail_facility = 0x7f1300eb;
    public static int accessibility_label_parking_facility = 0x7f1300ec;
    public static int accessibility_label_platform = 0x7f13006b;
    public static int accessibility_label_platformchange = 0x7f13006c;
    public static int accessibility_label_removed_from_favorites = 0x7f1300ed;
    public static int accessibility_label_removefromfavorites = 0x7f13006d;
    public static int accessibility_label_search_earlier = 0x7f13006e;
    public static int accessibility_label_search_later = 0x7f13006f;
    public static int accessibility_label_selected = 0x7f130070;
    public static int accessibility_label_selected_no = 0x7f130071;
    public static int accessibility_label_selected_partial = 0x7f130072;
    public static int accessibility_label_selected_yes = 0x7f130073;
    public static int accessibility_label_show_privacy_policy = 0x7f1300ee;
    public static int accessibility_label_sleeper = 0x7f1300ef;
    public static int accessibility_label_startsearch = 0x7f130074;
    public static int accessibility_label_swisspass_customernumber_info_for_image = 0x7f130075;
    public static int accessibility_label_swisspass_number_info_button = 0x7f130076;
    public static int accessibility_label_tab_selection = 0x7f1300f0;
    public static int accessibility_label_ticket_qrcode = 0x7f130077;
    public static int accessibility_label_time = 0x7f130078;
    public static int accessibility_label_transportType_bus = 0x7f130079;
    public static int accessibility_label_transportType_flugzeug = 0x7f13007a;
    public static int accessibility_label_transportType_gondelbahn = 0x7f13007b;
    public static int accessibility_label_transportType_lift = 0x7f13007c;
    public static int accessibility_label_transportType_luftseilbahn = 0x7f13007d;
    public static int accessibility_label_transportType_metro = 0x7f13007e;
    public static int accessibility_label_transportType_schiff = 0x7f13007f;
    public static int accessibility_label_transportType_sesselbahn = 0x7f130080;
    public static int accessibility_label_transportType_standseilbahn = 0x7f130081;
    public static int accessibility_label_transportType_taxi = 0x7f130082;
    public static int accessibility_label_transportType_tram = 0x7f130083;
    public static int accessibility_label_transportType_zahnradbahn = 0x7f130084;
    public static int accessibility_label_transportType_zug = 0x7f130085;
    public static int accessibility_label_travellers_count_bike = 0x7f1300f1;
    public static int accessibility_label_travellers_count_bike_plural = 0x7f1300f2;
    public static int accessibility_label_travellers_count_car = 0x7f1300f3;
    public static int accessibility_label_travellers_count_car_plural = 0x7f1300f4;
    public static int accessibility_label_travellers_count_dog = 0x7f1300f5;
    public static int accessibility_label_travellers_count_dog_plural = 0x7f1300f6;
    public static int accessibility_label_travellers_count_person = 0x7f1300f7;
    public static int accessibility_label_travellers_count_person_plural = 0x7f1300f8;
    public static int accessibility_label_travellers_count_seat = 0x7f1300f9;
    public static int accessibility_label_travellers_count_seat_plural = 0x7f1300fa;
    public static int accessibility_label_trip_summary = 0x7f1300fb;
    public static int accessibility_label_verbindung = 0x7f130086;
    public static int accessibility_label_verbindung_showmore_optionen_ausblenden = 0x7f130087;
    public static int accessibility_label_verbindung_showmore_optionen_einblenden = 0x7f130088;
    public static int accessibility_label_verbindungfrom = 0x7f130089;
    public static int accessibility_label_verbindungto = 0x7f13008a;
    public static int accessibility_label_window_seat = 0x7f1300fc;
    public static int accessibility_label_with = 0x7f13008b;
    public static int accessibility_left = 0x7f1300fd;
    public static int accessibility_message_nosuggestions = 0x7f13008c;
    public static int accessibility_message_realtimehint_details = 0x7f13008d;
    public static int accessibility_message_suggestionsfound = 0x7f13008e;
    public static int accessibility_minute_plural = 0x7f13008f;
    public static int accessibility_minute_singular = 0x7f130090;
    public static int accessibility_minutepicker_name = 0x7f130091;
    public static int accessibility_minutepicker_name_commute = 0x7f1300fe;
    public static int accessibility_monthpicker_name = 0x7f1300ff;
    public static int accessibility_more_options_hide = 0x7f130092;
    public static int accessibility_more_options_show = 0x7f130093;
    public static int accessibility_no_transfers = 0x7f130094;
    public static int accessibility_notrufnummer_call = 0x7f130095;
    public static int accessibility_number_of_search_results = 0x7f130100;
    public static int accessibility_opens_in_browser = 0x7f130101;
    public static int accessibility_payment_method_stack_selected = 0x7f130102;
    public static int accessibility_picker_description = 0x7f130096;
    public static int accessibility_picker_next_value = 0x7f130097;
    public static int accessibility_picker_previous_value = 0x7f130098;
    public static int accessibility_planning_segmented_control_element = 0x7f130103;
    public static int accessibility_registration_title_finished = 0x7f130099;
    public static int accessibility_registration_title_step_one = 0x7f13009a;
    public static int accessibility_registration_title_step_two = 0x7f13009b;
    public static int accessibility_reisender_doubleTapToEdit = 0x7f13009c;
    public static int accessibility_reisender_textfield = 0x7f13009d;
    public static int accessibility_rich_notification_arrivalAt = 0x7f130104;
    public static int accessibility_rich_notification_arrivalAtStation = 0x7f130105;
    public static int accessibility_rich_notification_departureAt = 0x7f130106;
    public static int accessibility_rich_notification_departureAtStation = 0x7f130107;
    public static int accessibility_rich_notification_departureFromGleis = 0x7f130108;
    public static int accessibility_rich_notification_informationForConnection = 0x7f130109;
    public static int accessibility_right = 0x7f13010a;
    public static int accessibility_searchmask_close = 0x7f13009e;
    public static int accessibility_searchmask_closed = 0x7f13009f;
    public static int accessibility_searchmask_shown = 0x7f1300a0;
    public static int accessibility_second_class = 0x7f13010b;
    public static int accessibility_serviceattribute_title = 0x7f1300a1;
    public static int accessibility_serviceattribute_wagen_title = 0x7f1300a2;
    public static int accessibility_settings = 0x7f1300a3;
    public static int accessibility_settings_startpage_cannotBeDeactivated = 0x7f1300a4;
    public static int accessibility_show_foot_path_map = 0x7f13010c;
    public static int accessibility_show_fragment = 0x7f1300a5;
    public static int accessibility_show_fullscreen_map = 0x7f13010d;
    public static int accessibility_show_next_page = 0x7f1300a6;
    public static int accessibility_show_ticket = 0x7f13010e;
    public static int accessibility_show_tickets = 0x7f13010f;
    public static int accessibility_standort_favorite = 0x7f130110;
    public static int accessibility_standort_favorites_add = 0x7f1300a7;
    public static int accessibility_standort_favorites_remove = 0x7f1300a8;
    public static int accessibility_start_search = 0x7f1300a9;
    public static int accessibility_stop_editing_textfield = 0x7f130111;
    public static int accessibility_tap_to_collapse = 0x7f130112;
    public static int accessibility_tap_to_expand = 0x7f130113;
    public static int accessibility_telephone_button_info = 0x7f130114;
    public static int accessibility_text_input_error = 0x7f130115;
    public static int accessibility_textfield_hint = 0x7f1300aa;
    public static int accessibility_ticket_purchase_successful = 0x7f130116;
    public static int accessibility_ticketdetail_show_options = 0x7f130117;
    public static int accessibility_time_format = 0x7f1300ab;
    public static int accessibility_timetable_cell_swipe_action_addToTrips = 0x7f1300ac;
    public static int accessibility_timetable_cell_swipe_action_ticketpurchase = 0x7f1300ad;
    public static int accessibility_touch_fahrplan_not_available = 0x7f1300ae;
    public static int accessibility_trainformation_contentdescription = 0x7f1300af;
    public static int accessibility_trip_companion_next_action_header = 0x7f130118;
    public static int accessibility_trip_saved = 0x7f130119;
    public static int accessibility_was_selected = 0x7f1300b0;
    /**
     * 0x7f13011a is the highest value the upper accessibility run reaches. The next field,
     * add_manual_abo_button_text, continues straight from it with 0x7f13011b.
     */
    public static int accessibility_yearpicker_name = 0x7f13011a;
    public static int accessibility_zugformation_from_train_head = 0x7f1300b1;
    public static int accessibility_zugformation_lk = 0x7f1300b2;
    public static int accessibility_zugformation_wagen = 0x7f1300b3;
    public static int accessibility_zugformation_wagen_number = 0x7f1300b4;
    public static int add_manual_abo_button_text = 0x7f13011b;
    public static int add_payment_method_failed_alert_title = 0x7f13011c;
    /**
     * The value jumps from 0x7f13011c on the line above to 0x7f130126. The nine values 0x7f13011d
     * through 0x7f130125 are not assigned in this stretch.
     */
    public static int agb_continue = 0x7f130126;
    public static int agb_title = 0x7f130127;
    public static int alert_title = 0x7f130128;
    public static int alternative_connection_accepted_loading_subtitle = 0x7f130129;
    public static int alternative_connection_loading_subtitle = 0x7f13012a;
    public static int androidx_compose_foundation_autofill = 0x7f13012b;
    public static int androidx_compose_ui_autofill = 0x7f13012c;
    public static int androidx_startup = 0x7f13012d;
    /**
     * Skips 0x7f13012e: the line above uses 0x7f13012d and this one uses 0x7f13012f.
     */
    public static int app_update_available_button = 0x7f13012f;
    public static int app_update_available_description = 0x7f130130;
    public static int app_update_available_title = 0x7f130131;
    public static int app_update_downloaded_button = 0x7f130132;
    public static int app_update_downloaded_description = 0x7f130133;
    public static int app_update_downloaded_title = 0x7f130134;
    public static int app_update_downloading_description = 0x7f130135;
    public static int app_update_downloading_title = 0x7f130136;
    public static int app_update_failed_button = 0x7f130137;
    public static int app_update_failed_description = 0x7f130138;
    public static int app_update_failed_title = 0x7f130139;
    public static int app_update_installed = 0x7f13013a;
    public static int appbar_scrolling_view_behavior = 0x7f13013b;
    public static int apply = 0x7f13013c;
    public static int auth_biometric_dialog_description = 0x7f13013d;
    public static int auth_biometric_dialog_description_deactivate = 0x7f13013e;
    public static int auth_biometric_dialog_subtitle = 0x7f13013f;
    public static int auth_biometric_dialog_title = 0x7f130140;
    public static int auth_biometric_not_set_up = 0x7f130141;
    /**
     * A large jump, from 0x7f130141 on the line above to 0x7f130166. The 36 values 0x7f130142
     * through 0x7f130165 are not used between these two fields.
     */
    public static int b2b_company_payment_methods = 0x7f130166;
    public static int b2b_cost_allocation_unavailable = 0x7f130167;
    public static int b2b_cost_postion = 0x7f130168;
    public static int b2b_finalized_payment_options = 0x7f130169;
    public static int b2b_header = 0x7f13016a;
    public static int b2b_invoice = 0x7f13016b;
    public static int b2b_invoice_header = 0x7f13016c;
    public static int b2b_invoice_referenz = 0x7f13016d;
    public static int b2b_invoice_referenz_title = 0x7f13016e;
    public static int b2b_payment_method_edit = 0x7f13016f;
    public static int b2b_payment_method_selection_title = 0x7f130170;
    public static int boncard_purchase_failed_button = 0x7f130171;
    public static int boncard_purchase_failed_message = 0x7f130172;
    public static int boncard_purchase_failed_title = 0x7f130173;
    public static int bottom_sheet_behavior = 0x7f130174;
    public static int bottom_sheet_choose = 0x7f130175;
    public static int bottom_sheet_choose_payment = 0x7f130176;
    public static int bottom_sheet_choose_payment_plural = 0x7f130177;
    public static int bottom_sheet_chose_b2b = 0x7f130178;
    public static int bottom_sheet_chose_b2b_plural = 0x7f130179;
    public static int bottomsheet_action_collapse = 0x7f13017a;
    public static int bottomsheet_action_expand = 0x7f13017b;
    public static int bottomsheet_action_expand_halfway = 0x7f13017c;
    public static int bottomsheet_drag_handle_content_description = 0x7f13017d;
    public static int button_swisspass_link = 0x7f13017e;
    public static int button_swisspass_skipLinkingAccounts = 0x7f13017f;
    public static int button_swisspass_startscreen_module = 0x7f130180;
    public static int calendar_event_saved_text = 0x7f130181;
    public static int calendar_event_saved_title = 0x7f130182;
    /**
     * Skips 0x7f130183: the previous field is 0x7f130182 and this one is 0x7f130184.
     */
    public static int call_notification_answer_action = 0x7f130184;
    public static int call_notification_answer_video_action = 0x7f130185;
    public static int call_notification_decline_action = 0x7f130186;
    public static int call_notification_hang_up_action = 0x7f130187;
    public static int call_notification_incoming_text = 0x7f130188;
    public static int call_notification_ongoing_text = 0x7f130189;
    public static int call_notification_screening_text = 0x7f13018a;
    public static int cancel = 0x7f13018b;
    public static int cancel_capital = 0x7f13018c;
    public static int character_counter_content_description = 0x7f13018d;
    public static int character_counter_overflowed_content_description = 0x7f13018e;
    public static int character_counter_pattern = 0x7f13018f;
    public static int check_internet_connection_alert_message = 0x7f130190;
    public static int choose_default_travel_type_info = 0x7f130191;
    public static int chrome_alert_message_enable_swisspass = 0x7f130192;
    public static int chrome_alert_message_install_swisspass = 0x7f130193;
    public static int chrome_alert_message_update_swisspass = 0x7f130194;
    public static int clear_text_end_icon_content_description = 0x7f130195;
    public static int close_drawer = 0x7f130196;
    public static int close_sheet = 0x7f130197;
    public static int cockpit_arrival_station_label = 0x7f130198;
    public static int cockpit_arrival_time_label = 0x7f130199;
    public static int cockpit_bahnhof_name_label = 0x7f13019a;
    public static int cockpit_bahnhof_services_button = 0x7f13019b;
    public static int cockpit_bahnhof_services_subtitle = 0x7f13019c;
    public static int cockpit_bahnhof_services_title = 0x7f13019d;
    public static int cockpit_bahnhof_title = 0x7f13019e;
    public static int cockpit_bluetooth_alert_message = 0x7f13019f;
    public static int cockpit_bluetooth_alert_subtitle = 0x7f1301a0;
    public static int cockpit_bluetooth_alert_title = 0x7f1301a1;
    public static int cockpit_deactivate_button = 0x7f1301a2;
    public static int cockpit_deactivate_message = 0x7f1301a3;
    /**
     * 0x7f1301a4 is the last hex literal before the decimal block. The field after it, 2131952037,
     * works out to 2131951616 + 421 = 0x7f1301a5, so the numbering runs on without a break.
     */
    public static int cockpit_deactivate_title = 0x7f1301a4;

/**
 * Resource ID constants for the cockpit, commuting, companion, consent, contact form, coupon,
 * credit card, datatrans payment and easy ride strings.
 */
    public static int cockpit_environment_further_information = 2131952037;
    /**
     * From here the values are written in decimal. 2131952038 - 2131951616 = 422 = 0x1a6, so this
     * field is 0x7f1301a6, one step after the field just above, which holds 2131952037
     * (0x7f1301a5).
     */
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
    public static int cockpit_train_position_age_text = 2131952136;
    public static int cockpit_train_position_age_text_minutes = 2131952137;
    public static int cockpit_train_position_text = 2131952138;
    public static int cockpit_trip_is_active_label = 2131952139;
    public static int cockpit_welcome_aboard_missing_train_subtitle = 2131952140;
    public static int cockpit_welcome_aboard_missing_train_title = 2131952141;
    public static int cockpit_welcome_aboard_title = 2131952142;
    public static int collapsible_section_header_accessibility = 2131952143;
    /**
     * Two values are skipped here: the previous field is 2131952143 and this one is 2131952146, so
     * 2131952144 and 2131952145 are not assigned between them.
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
    public static int days_plural = 2131952364;
    public static int days_singular = 2131952365;
    public static int default_error_message = 2131952366;
    public static int default_error_msg = 2131952367;
    public static int default_popup_window_title = 2131952368;
    /**
     * Jumps from 2131952368 on the line above to 2131952370. The value in between, 2131952369, is
     * held by default_web_client_id, which is declared as the last field of the class rather than
     * here.
     */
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

    public static int easy_ride_battery_optimization_alert_message = 2131952397;
    public static int easy_ride_change_station_button = 2131952398;
    public static int easy_ride_checkout_calculating_price = 2131952399;
    public static int easy_ride_checkout_loading_screen_message = 2131952400;
    public static int easy_ride_checkout_loading_screen_title = 2131952401;
    public static int easy_ride_checkout_taking_longer = 2131952402;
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
    public static int edit_reisender_delete_confirmation_text = 2131952702;
    public static int emergency = 2131952703;
    public static int emergency_ambulance = 2131952704;
    public static int emergency_fire_brigade = 2131952705;
    public static int emergency_police = 2131952706;
    public static int emergency_sbb_police = 2131952707;
    public static int enable_button = 2131952708;
    /**
     * Skips five values: enable_button on the line above is 2131952708 and this field is
     * 2131952714. From here the error_ fields interleave a lower run starting at 2131952714 with
     * an upper run starting at 2131952752.
     */
    public static int error = 2131952714;
    /**
     * Starts the upper error_ run at 2131952752. The lower run carries on separately, for example
     * 2131952716 two lines below.
     */
    public static int error_a11y_label = 2131952752;
    public static int error_adding_attachment_failed_message = 2131952753;
    public static int error_adding_attachment_failed_title = 2131952754;
    /**
     * This field and the next go downward, 2131952716 and then 2131952715, so within the lower run
     * the values do not follow the listing order either.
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
    public static int error_notfound_message = 2131952768;
    public static int error_notfound_title = 2131952724;
    /**
     * 2131952725 belongs to the lower error_ run. The following field,
     * error_passwordchanged_short, continues it with 2131952726.
     */
    public static int error_passwordchanged_longer = 2131952725;

/**
 * Holds string resource IDs.
 */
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
  /**
   * This field's name sorts far from its neighbours, but its value 2131952852 sits between
   * 2131952851 on the line above and 2131952853 on the line below. Its place in the list matches
   * the numbering, not its name.
   */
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
  /**
   * Skips 2131952870: the previous field is 2131952869 and this one is 2131952871.
   */
  public static int formation_train_formation_never_available_message = 2131952871;
  public static int formation_train_formation_never_available_title = 2131952872;
  public static int formation_train_formation_not_yet_available_message = 2131952873;
  public static int formation_train_formation_not_yet_available_title = 2131952874;
  /**
   * Skips 2131952875: the previous field is 2131952874 and this one is 2131952876.
   */
  public static int generic_error_no_device_credential = 2131952876;
  public static int generic_error_no_keyguard = 2131952877;
  public static int generic_error_subtitle = 2131952878;
  public static int generic_error_user_canceled = 2131952879;
  public static int generic_save_error_subtitle = 2131952880;
  public static int global_fitness_permissions_open_settings = 2131952881;
  public static int global_fitness_permissions_select_fitness = 2131952882;
  public static int global_fitness_permissions_select_privacy = 2131952883;
  public static int globaltravelcard_delete_dialog_subtitle = 2131952884;
  /**
   * Jumps six places, from 2131952884 on the line above to 2131952891, leaving 2131952885 through
   * 2131952890 unassigned here.
   */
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
   * 2131952952 is listed before the values it follows. The next three fields hold 2131952949,
   * 2131952950 and 2131952951, and the field after them resumes at 2131952953.
   */
  public static int guestlogin_payment_twint = 2131952952;
  /**
   * Goes back to 2131952949, one above 2131952948 two lines up, filling the slots before the
   * 2131952952 on the line above.
   */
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
   * The value jumps from 2131953064 on the line above to 2131953597. From here the label_ fields
   * interleave two runs: a lower one starting at 2131953065 on the next line and an upper one
   * starting here.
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
  public static int label_advertisement_interestbased_setting = 2131953082;
  public static int label_advertisement_intern = 2131953083;
  public static int label_agbs_confirm = 2131953084;
  public static int label_agbs_email_campaigns_text = 2131953605;
  public static int label_agbs_email_campaigns_title = 2131953606;
  public static int label_agbs_firstTime = 2131953085;
  public static int label_agbs_normal = 2131953086;
  public static int label_agbs_plain = 2131953607;
  public static int label_agbs_required = 2131953087;
  public static int label_agbs_special = 2131953088;
  public static int label_agbs_update = 2131953089;
  public static int label_all_directions = 2131953608;
  public static int label_alternative_connection = 2131953609;
  public static int label_ambulance = 2131953090;
  public static int label_amount = 2131953610;
  public static int label_angebotNotAvailable = 2131953091;
  public static int label_angebote_na = 2131953092;
  public static int label_apply = 2131953093;
  public static int label_apply_swisspass_changes_info = 2131953094;
  public static int label_are_you_ready = 2131953095;
  public static int label_arrival = 2131953096;
  public static int label_arrivaltime = 2131953097;
  public static int label_arrivaltime_formatted = 2131953098;
  public static int label_at_least = 2131953612;
  public static int label_attachment_deletion = 2131953613;
  public static int label_auth_failed = 2131953614;
  public static int label_auth_failed_resolvable = 2131953615;
  public static int label_authorize_bluetooth = 2131953616;
  public static int label_auto_allocation = 2131953617;
  public static int label_automatic_place_allocation = 2131953618;
  public static int label_b2b_buyticketwithprice = 2131953619;
  /**
   * 2131953099 continues the lower label_ run. The field two lines below, label_back_to, is
   * 2131953620 in the upper run.
   */
  public static int label_back = 2131953099;

// Integer constants that hold string resource IDs.

    public static int label_back_to = 2131953620;

    /**
     * 2131953621 is one above the 2131953620 of label_back_to just above it, both in the upper
     * label_ run.
     */
    public static int label_background_location_no_access = 2131953621;

    public static int label_backtofahrplan = 2131953100;

    public static int label_battery_backround_activity = 2131953622;

    public static int label_battery_backround_activity_optimized = 2131953623;

    public static int label_bed = 2131953624;

    public static int label_berth = 2131953625;

    public static int label_bestguess = 2131953101;

    public static int label_bestguess_departingfrom = 2131953102;

    public static int label_bestguess_failed_location_long = 2131953103;

    public static int label_bestguess_failed_long = 2131953104;

    public static int label_bestguess_failed_network = 2131953105;

    public static int label_bestguess_failed_network_long = 2131953106;

    public static int label_bestguess_locations_accessdenied = 2131953107;

    public static int label_bestguess_nooffer = 2131953108;

    public static int label_bestguess_nooffer_long = 2131953109;

    public static int label_bestguess_oneway = 2131953110;

    public static int label_bestguess_return = 2131953111;

    public static int label_bibo = 2131953626;

    public static int label_bicyclereservation = 2131953112;

    public static int label_bike_self_loading = 2131953627;

    public static int label_bikeplace = 2131953628;

    public static int label_biometrics_confirm_disable = 2131953629;

    public static int label_biometrics_confirm_purchase = 2131953630;

    public static int label_bluetooth = 2131953631;

    public static int label_book_europe = 2131953632;

    public static int label_book_europe_2lines = 2131953633;

    public static int label_book_for_free_markdown = 2131953634;

    public static int label_booking = 2131953635;

    public static int label_buy_tickets = 2131953636;

    public static int label_buy_with_price = 2131953637;

    public static int label_buyticket = 2131953113;

    public static int label_buyticketwithprice = 2131953114;

    public static int label_buyticketwithprice_again = 2131953638;

    public static int label_calendar_accessdenied = 2131953115;

    public static int label_call = 2131953116;

    public static int label_cancel = 2131953117;

    public static int label_cancellation = 2131953118;

    public static int label_capacity_parkandrail = 2131953639;

    public static int label_categories = 2131953640;

    public static int label_change = 2131953119;

    /**
     * Listed before label_change_password (2131953120) and label_change_payment_method
     * (2131953121), yet it holds 2131953122, two above the first of them. Position in the list
     * does not tell its value.
     */
    public static int label_changePreferredPaymentMethod = 2131953122;

    public static int label_change_location_permission = 2131953641;

    public static int label_change_login_data = 2131953642;

    public static int label_change_login_data_description = 2131953643;

    public static int label_change_order = 2131953644;

    public static int label_change_password = 2131953120;

    public static int label_change_payment_method = 2131953121;

    public static int label_change_travelclass = 2131953645;

    public static int label_changesitzplatzwunsch = 2131953123;

    public static int label_charged_price = 2131953646;

    public static int label_check_data = 2131953124;

    public static int label_chf = 2131953125;

    public static int label_choose = 2131953126;

    public static int label_choosePreferredPaymentMethod = 2131953132;

    public static int label_choose_abo_apply = 2131953127;

    public static int label_choose_abo_description = 2131953128;

    public static int label_choose_abo_full_price = 2131953129;

    public static int label_choose_abo_half_price = 2131953130;

    public static int label_choose_abo_title = 2131953131;

    public static int label_choose_bike_graphically = 2131953647;

    public static int label_choose_desired_location = 2131953648;

    public static int label_choose_number_plate = 2131953649;

    public static int label_choose_payment_method_header = 2131953650;

    public static int label_choose_seat_graphically = 2131953651;

    public static int label_choose_seat_preference_based = 2131953652;

    public static int label_choosedifferenttime = 2131953133;

    public static int label_chooseticket = 2131953653;

    public static int label_choosevariant = 2131953134;

    public static int label_city = 2131953135;

    public static int label_close_app = 2131953654;

    public static int label_coach = 2131953655;

    public static int label_collapsedvia = 2131953136;

    public static int label_compound_twopart = 2131953137;

    public static int label_confirm_attachment_deletion = 2131953656;

    public static int label_confirm_commute_deletion = 2131953657;

    public static int label_confirm_purchase = 2131953658;

    public static int label_confirm_traveller_deletion = 2131953659;

    public static int label_confirm_trip_deletion = 2131953660;

    public static int label_confirmpassword = 2131953138;

    public static int label_confirmpassword3dsecuremessage = 2131953139;

    public static int label_confirmpasswordmessage = 2131953140;

    public static int label_connections = 2131953141;

    public static int label_consent_management = 2131953661;

    public static int label_contact = 2131953142;

    public static int label_contact_b2b_role = 2131953662;

    public static int label_contact_email = 2131953663;

    public static int label_contact_first_name = 2131953664;

    public static int label_contact_form = 2131953143;

    public static int label_contact_form_add_attachment = 2131953665;

    public static int label_contact_handicap = 2131953144;

    public static int label_contact_ideas = 2131953145;

    public static int label_contact_last_name = 2131953666;

    public static int label_contact_message = 2131953667;

    public static int label_contact_qa = 2131953146;

    public static int label_contact_reason = 2131953668;

    public static int label_contact_salutation = 2131953669;

    public static int label_contact_telefon = 2131953670;

    public static int label_contact_videos = 2131953147;

    public static int label_continue = 2131953148;

    public static int label_continue_flow = 2131953671;

    public static int label_continue_withoutpromocode = 2131953672;

    public static int label_correspondence_mail = 2131953149;

    public static int label_country = 2131953673;

    public static int label_country_name = 2131953674;

    public static int label_coupon_code = 2131953675;

    public static int label_coupons = 2131953676;

    public static int label_create_swisspass_login = 2131953150;

    public static int label_credit_card_valid_until = 2131953677;

    public static int label_currenttickets = 2131953151;

    public static int label_dateofbirth = 2131953152;

    public static int label_datetimepicker_today = 2131953153;

    public static int label_day_total = 2131953678;

    public static int label_delay_confirmation = 2131953679;

    public static int label_delete_associated_trip = 2131953680;

    public static int label_delete_coupon_error_message = 2131953681;

    public static int label_delete_coupon_message = 2131953682;

    public static int label_delete_departure_table = 2131953154;

    public static int label_delete_error = 2131953683;

    public static int label_delete_international_travelcard = 2131953684;

    public static int label_delete_number_plate = 2131953685;

    public static int label_delete_payment_method = 2131953155;

    public static int label_delete_payment_method_message = 2131953686;

    public static int label_delete_return_journey_date = 2131953687;

    public static int label_delete_tip = 2131953156;

    public static int label_delete_voucher = 2131953688;

    public static int label_delete_voucher_message = 2131953689;

    public static int label_demo_purchase_mode = 2131953157;

    public static int label_demo_purchase_mode_off = 2131953158;

    public static int label_departingat = 2131953159;

    public static int label_departure = 2131953160;

    public static int label_departure_destination = 2131953690;

    public static int label_departure_destination_return = 2131953691;

    public static int label_departure_table_add = 2131953161;

    public static int label_departure_table_current_location = 2131953162;

    public static int label_departure_table_current_location_unknown = 2131953163;

    public static int label_departure_table_empty = 2131953164;

    public static int label_departure_table_filter = 2131953165;

    public static int label_departure_table_from = 2131953692;

    public static int label_departure_table_last_reload = 2131953693;

    public static int label_departure_table_location = 2131953166;

    public static int label_departure_table_none = 2131953167;

    public static int label_departure_table_none_from_to = 2131953694;

    public static int label_departure_table_none_message = 2131953168;

    public static int label_departure_table_none_ohne_richtung = 2131953695;

    public static int label_departure_table_plural = 2131953169;

    public static int label_departure_table_remove = 2131953696;

    public static int label_departure_table_show_location = 2131953170;

    public static int label_departure_table_singular = 2131953171;

    public static int label_departuretable_direction = 2131953172;

    public static int label_departuretime = 2131953173;

    public static int label_depature_boards_for_watch = 2131953697;

    public static int label_determining_closest_stop = 2131953698;

    public static int label_developer_settings = 2131953699;

    public static int label_direction = 2131953174;

    public static int label_disclaimer = 2131953175;

    public static int label_distance = 2131953700;

    public static int label_do_later = 2131953701;

    public static int label_do_not_show_information_again = 2131953702;

    public static int label_dog = 2131953703;

    public static int label_done = 2131953176;

    public static int label_duration = 2131953177;

    public static int label_easyride = 2131953704;

    public static int label_easyride_logout_during_grace_period_popup_body = 2131953705;

    public static int label_easyride_logout_popup_body = 2131953178;

    public static int label_easyride_logout_popup_button = 2131953179;

    public static int label_easyride_logout_popup_title = 2131953180;

    public static int label_easyride_price_calculation_info = 2131953706;

    public static int label_easyride_price_calculation_info_new = 2131953707;

    public static int label_easyride_remove = 2131953708;

    public static int label_easyride_status = 2131953709;

    public static int label_easyride_warnings = 2131953710;

    public static int label_edit_number_plate = 2131953711;

    public static int label_edit_startscreen = 2131953181;

    public static int label_edit_swisspass_login_data = 2131953182;

    public static int label_edit_swisspass_login_data_description = 2131953183;

    public static int label_edit_swisspass_login_data_headerTitle = 2131953184;

    public static int label_edit_travel_route = 2131953712;

    public static int label_edit_traveldate = 2131953713;

    public static int label_edit_travellers = 2131953714;

    public static int label_edit_travelprofile = 2131953715;

    public static int label_editpaymentdata = 2131953185;

    public static int label_einfach = 2131953186;

    public static int label_emergency = 2131953187;

    public static int label_emergency_numbers = 2131953188;

    public static int label_enable_bluetooth = 2131953716;

    public static int label_end_date_before_start_date = 2131953717;

    public static int label_end_time = 2131953718;

    public static int label_export_calendar = 2131953189;

    public static int label_export_share = 2131953190;

    public static int label_faceID_defaultauth = 2131953191;

    public static int label_fahrtinformationen = 2131953192;

    public static int label_feedback = 2131953193;

    public static int label_female = 2131953719;

    public static int label_filter_bicycle = 2131953194;

    public static int label_filter_bicycle_description = 2131953195;

    public static int label_filter_enabled = 2131953196;

    public static int label_finish_purchase = 2131953720;

    public static int label_fire_brigade = 2131953197;

    public static int label_firstclass = 2131953198;

    public static int label_firstclass_medium = 2131953199;

    public static int label_firstclass_numerical = 2131953721;

    public static int label_firstclassshort = 2131953200;

    public static int label_firstname = 2131953201;

    public static int label_footpath = 2131953202;

    public static int label_forgotpassword = 2131953203;

    public static int label_form_error_requiredField = 2131953204;

    public static int label_formular_success_back_button = 2131953722;

    public static int label_formular_success_text = 2131953723;

    public static int label_formular_success_title = 2131953724;

    public static int label_friday = 2131953725;

    public static int label_from = 2131953205;

    public static int label_from_time = 2131953206;

    public static int label_from_until = 2131953726;

    public static int label_from_until_accessibility = 2131953727;

    public static int label_fullprice = 2131953207;

    public static int label_further_settings = 2131953208;

    public static int label_ga_first = 2131953209;

    public static int label_ga_second = 2131953210;

    public static int label_general_settings = 2131953211;

    public static int label_good_to_know = 2131953728;

    public static int label_google_pay = 2131953729;

    public static int label_gueltigamtext = 2131953212;

    public static int label_guest_user_form_title = 2131953213;

    public static int label_half_fare = 2131953730;

    public static int label_half_fare_plus = 2131953731;

    public static int label_halfprice = 2131953214;

    public static int label_healthdatanotenabled = 2131953215;

    public static int label_help_for_app = 2131953216;

    public static int label_help_for_app_with_newline = 2131953217;

    public static int label_hide_timetable_text = 2131953218;

    public static int label_hide_timetable_title = 2131953219;

    public static int label_hour_abbreviated = 2131953220;

    public static int label_in_time = 2131953732;

    public static int label_info = 2131953221;

    public static int label_info_password_demo_purchase_mode_text = 2131953222;

    public static int label_input_camera = 2131953223;

    public static int label_input_photolibrary = 2131953224;

    public static int label_insert_komma = 2131953225;

    public static int label_international_travelcard_invalid_input = 2131953733;

    public static int label_internationalverbindungen = 2131953226;

    public static int label_internationalverbindungenmessage = 2131953227;

    public static int label_internationalverbindungensubtitle = 2131953228;

    public static int label_itemdeleted = 2131953229;

    public static int label_journey = 2131953734;

    public static int label_journeys = 2131953735;

    public static int label_kontaktformular_info = 2131953736;

    public static int label_last_updated_minutes_ago = 2131953737;

    public static int label_legal = 2131953230;

    public static int label_legend = 2131953231;

    public static int label_lets_go = 2131953738;

    public static int label_licenses = 2131953232;

    public static int label_licenses_google = 2131953233;

    public static int label_link_swisspass = 2131953234;

    public static int label_link_swisspass_button = 2131953235;

    public static int label_link_swisspass_info = 2131953236;

    public static int label_loading = 2131953237;

    public static int label_loading_further_tickets = 2131953238;

    public static int label_lobundkritik = 2131953239;

    public static int label_location_activate = 2131953240;

    public static int label_location_disabled = 2131953739;

    public static int label_location_permission_not_given = 2131953740;

    public static int label_location_service_not_enabled_description = 2131953741;

    public static int label_location_table_remove = 2131953742;

    public static int label_location_timeout = 2131953743;

    public static int label_location_undetermined = 2131953744;

    public static int label_location_undetermined_description = 2131953745;

    public static int label_location_unknown = 2131953746;

    public static int label_locationbeingdetermined = 2131953241;

    public static int label_locationnotfound = 2131953242;

    public static int label_locationservice_not_good_enough = 2131953747;

    public static int label_locationservice_resolve_accuracy = 2131953748;

    public static int label_locationservicenotenabled = 2131953243;

    public static int label_loggedinas = 2131953244;

    public static int label_loggedout = 2131953245;

    public static int label_login = 2131953246;

    public static int label_login_guest = 2131953247;

    /**
     * Holds 2131953254, while label_login_guest just above is 2131953247. The fields from
     * label_login_renew on take the values from 2131953248 up to 2131953253.
     */
    public static int label_login_popup_info_forbidden = 2131953254;

    public static int label_login_popup_info_gastkauf = 2131953255;

    public static int label_login_popup_info_migration = 2131953256;

    public static int label_login_popup_title_login = 2131953257;

    public static int label_login_popup_title_umstellung_login = 2131953258;

    public static int label_login_renew = 2131953248;

    public static int label_login_swisspass_info = 2131953249;

    public static int label_login_with_new_swisspass = 2131953250;

    public static int label_login_with_registered_swisspass = 2131953251;

    public static int label_login_with_swisspass = 2131953252;

    public static int label_login_with_ticketshop = 2131953253;

    public static int label_loginsuccess = 2131953259;

    public static int label_logout = 2131953260;

    public static int label_lost_property_service = 2131953261;

    public static int label_male = 2131953749;

    public static int label_manual_abos_configuration_info_box = 2131953750;

    public static int label_map_refresh = 2131953751;

    public static int label_map_remove = 2131953752;

    public static int label_map_stations_distance = 2131953262;

    public static int label_map_stations_from = 2131953263;

    public static int label_map_stations_to = 2131953264;

    public static int label_map_textfield = 2131953265;

    public static int label_means_of_transport = 2131953266;

    public static int label_means_of_transport_disselect_all = 2131953267;

    public static int label_means_of_transport_error = 2131953268;

    public static int label_means_of_transport_select_all = 2131953269;

    public static int label_minutes_short = 2131953753;

    public static int label_module_deactivate_alert_text = 2131953270;

    public static int label_monatsrechnung_paymentmethod = 2131953271;

    public static int label_monday = 2131953754;

    public static int label_moreinformation = 2131953755;

    public static int label_moreoptionsavailable = 2131953272;

    public static int label_multiple_use = 2131953756;

    public static int label_multipleticketsavailable = 2131953273;

    public static int label_my_departure_table = 2131953274;

    public static int label_my_swisspass = 2131953757;

    public static int label_myabos_abos_swisspass = 2131953758;

    public static int label_myabos_add_first_manual = 2131953759;

    public static int label_myabos_add_manual = 2131953760;

    public static int label_myabos_bluecard_abos = 2131953761;

    public static int label_myabos_edit_manual = 2131953762;

    public static int label_myabos_ga = 2131953763;

    public static int label_myabos_ga_1st = 2131953764;

    public static int label_myabos_ga_2nd = 2131953765;

    public static int label_myabos_halbtax = 2131953766;

    public static int label_myabos_manual = 2131953767;

    public static int label_myabos_manual_info = 2131953768;

    public static int label_myabos_myswisspass = 2131953769;

    public static int label_myabos_no_manual_abos_info_box = 2131953770;

    public static int label_myabos_swisspass_info = 2131953771;

    public static int label_myabos_swisspass_link_info = 2131953772;

    public static int label_myabos_title = 2131953773;

    public static int label_myabos_valid_from = 2131953774;

    public static int label_myabos_valid_until = 2131953775;

    public static int label_mylocation = 2131953275;

    public static int label_mylocation_old = 2131953776;

    public static int label_mytickets = 2131953276;

    public static int label_mytrip = 2131953277;

    public static int label_mytrip_activate = 2131953278;

    public static int label_mytrip_add = 2131953279;

    public static int label_mytrip_after = 2131953280;

    public static int label_mytrip_alreadyexists_title = 2131953281;

    public static int label_mytrip_beforedeparture = 2131953282;

    public static int label_mytrip_beforeendoftrip = 2131953283;

    public static int label_mytrip_beforetransfer = 2131953284;

    public static int label_mytrip_beforetransfer_platform = 2131953285;

    public static int label_mytrip_bookmark_unavailable_control_title = 2131953777;

    public static int label_mytrip_bookmark_unavailable_message = 2131953778;

    public static int label_mytrip_bookmark_unavailable_title = 2131953779;

    public static int label_mytrip_cancellationoftrip = 2131953286;

    public static int label_mytrip_deactivate = 2131953287;

    public static int label_mytrip_deactivate_alert_show_option = 2131953288;

    public static int label_mytrip_deactivate_alert_text = 2131953289;

    public static int label_mytrip_delayinsert = 2131953290;

    public static int label_mytrip_duringtransfer = 2131953291;

    public static int label_mytrip_less_than_minute = 2131953292;

    public static int label_mytrip_no_save_expired_trip = 2131953780;

    public static int label_mytrip_notavailable = 2131953293;

    public static int label_mytrip_offline_appendix = 2131953294;

    public static int label_mytrip_open_trip_details = 2131953781;

    public static int label_mytrip_platform_from = 2131953295;

    public static int label_mytrip_platform_on = 2131953296;

    public static int label_mytrip_platformchangeinsert = 2131953297;

    public static int label_mytrip_popup_notifications_assistance_and_disturbance = 2131953782;

    public static int label_mytrip_popup_notifications_assistance_and_disturbance_settings_button = 2131953783;

    public static int label_mytrip_popup_notifications_disabled = 2131953784;

    public static int label_mytrip_popup_notifications_disabled_settings_button = 2131953785;

    public static int label_mytrip_popup_notifications_disturbance = 2131953786;

    public static int label_mytrip_popup_notifications_disturbance_settings_button = 2131953787;

    public static int label_mytrip_remove = 2131953298;

    public static int label_mytrip_save_trip = 2131953788;

    public static int label_mytrip_settings_friday_short = 2131953299;

    public static int label_mytrip_settings_monday_short = 2131953300;

    public static int label_mytrip_settings_once = 2131953301;

    public static int label_mytrip_settings_onlyon = 2131953302;

    public static int label_mytrip_settings_recurring = 2131953303;

    public static int label_mytrip_settings_saturday_short = 2131953304;

    public static int label_mytrip_settings_startingon = 2131953305;

    public static int label_mytrip_settings_sunday_short = 2131953306;

    public static int label_mytrip_settings_thursday_short = 2131953307;

    public static int label_mytrip_settings_tuesday_short = 2131953308;

    public static int label_mytrip_settings_wednesday_short = 2131953309;

    public static int label_mytrip_show_saved_trip = 2131953789;

    public static int label_mytrip_unavailable = 2131953310;

    public static int label_mytrip_warning_general = 2131953311;

    public static int label_mytrips = 2131953312;

    public static int label_name = 2131953313;

    public static int label_national_tickets = 2131953314;

    public static int label_navigation_settings_subline = 2131953315;

    public static int label_new_password = 2131953316;

    public static int label_no = 2131953317;

    public static int label_no_connection_retry = 2131953790;

    public static int label_no_number_plate_selected = 2131953791;

    public static int label_no_offer = 2131953792;

    public static int label_no_offer_description = 2131953793;

    public static int label_no_payment_method = 2131953318;

    public static int label_no_payment_method_in_ticket_purchase = 2131953794;

    public static int label_no_reservation_preferences_message = 2131953795;

    public static int label_no_reservation_preferences_title = 2131953796;

    public static int label_no_swisspass = 2131953319;

    public static int label_no_ticketshop_login = 2131953320;

    public static int label_noitemsavailable = 2131953797;

    public static int label_none = 2131953321;

    public static int label_nosaverticketsforthattime = 2131953322;

    public static int label_nothanks = 2131953323;

    public static int label_notifications_accessdenied = 2131953324;

    public static int label_notloggedin = 2131953325;

    public static int label_now = 2131953326;

    public static int label_nowvalid = 2131953327;

    public static int label_number_plate = 2131953798;

    public static int label_number_plate_deletion_title = 2131953799;

    public static int label_number_plates = 2131953800;

    public static int label_occupancy_parkandrail = 2131953801;

    public static int label_offer = 2131953802;

    public static int label_offer_not_purchasable = 2131953803;

    public static int label_offers = 2131953804;

    public static int label_ok = 2131953328;

    public static int label_onboarding_enjoy_title = 2131953329;

    public static int label_onboarding_from_prices_button = 2131953805;

    public static int label_onboarding_my_trip1 = 2131953806;

    public static int label_onboarding_my_trip1_description = 2131953807;

    public static int label_onboarding_my_trip2 = 2131953808;

    public static int label_onboarding_my_trip2_description = 2131953809;

    public static int label_onboarding_my_trip3 = 2131953810;

    public static int label_onboarding_my_trip3_description = 2131953811;

    public static int label_onboarding_page11_description = 2131953332;

    public static int label_onboarding_page11_title = 2131953333;

    public static int label_onboarding_page12_description = 2131953334;

    public static int label_onboarding_page12_title = 2131953335;

    public static int label_onboarding_page14_description = 2131953336;

    public static int label_onboarding_page14_title = 2131953337;

    public static int label_onboarding_page15_description = 2131953338;

    public static int label_onboarding_page15_title = 2131953339;

    public static int label_onboarding_page16_description = 2131953340;

    public static int label_onboarding_page16_title = 2131953341;

    public static int label_onboarding_page17_description = 2131953342;

    public static int label_onboarding_page17_title = 2131953343;

// String resource IDs for onboarding, payment, refund, reservation, settings,
// SwissPass, ticket and travel labels.

    public static int label_onboarding_page18_description = 2131953344;
    public static int label_onboarding_page18_title = 2131953345;
    public static int label_onboarding_page19_description = 2131953346;
    public static int label_onboarding_page19_title = 2131953347;
    public static int label_onboarding_page1_description = 2131953330;
    public static int label_onboarding_page1_title = 2131953331;
    public static int label_onboarding_page20_description = 2131953350;
    public static int label_onboarding_page20_title = 2131953351;
    public static int label_onboarding_page21_description = 2131953352;
    public static int label_onboarding_page21_title = 2131953353;
    public static int label_onboarding_page22_description = 2131953354;
    public static int label_onboarding_page22_title = 2131953355;
    public static int label_onboarding_page23_description = 2131953356;
    public static int label_onboarding_page23_title = 2131953357;
    public static int label_onboarding_page2_description = 2131953348;
    public static int label_onboarding_page2_title = 2131953349;
    public static int label_onboarding_page31_description = 2131953360;
    public static int label_onboarding_page31_title = 2131953361;
    public static int label_onboarding_page32_description = 2131953362;
    public static int label_onboarding_page32_title = 2131953363;
    public static int label_onboarding_page33_description = 2131953364;
    public static int label_onboarding_page33_title = 2131953365;
    public static int label_onboarding_page36_description = 2131953366;
    public static int label_onboarding_page36_title = 2131953367;
    public static int label_onboarding_page3_description = 2131953358;
    public static int label_onboarding_page3_title = 2131953359;
    public static int label_onboarding_page4_description = 2131953368;
    public static int label_onboarding_page4_title = 2131953369;
    public static int label_onboarding_page5_description = 2131953370;
    public static int label_onboarding_page5_title = 2131953371;
    public static int label_onboarding_page6_description = 2131953372;
    public static int label_onboarding_page6_title = 2131953373;
    public static int label_onboarding_page7_description = 2131953374;
    public static int label_onboarding_page7_title = 2131953375;
    public static int label_onboarding_page8_description = 2131953376;
    public static int label_onboarding_page8_title = 2131953377;
    public static int label_onboarding_page9_description = 2131953378;
    public static int label_onboarding_page9_title = 2131953379;
    public static int label_onboarding_subtitle = 2131953380;
    public static int label_onboarding_touchfahrplan_button_no = 2131953812;
    public static int label_onboarding_touchfahrplan_try_now = 2131953813;
    public static int label_open_android_settings = 2131953814;
    public static int label_open_ios_settings = 2131953815;
    public static int label_open_settings = 2131953381;
    public static int label_operates = 2131953382;
    public static int label_options = 2131953383;
    public static int label_options_title = 2131953816;
    public static int label_park_and_rail_ticket = 2131953817;
    public static int label_password = 2131953384;
    public static int label_password_change_info = 2131953385;
    public static int label_password_ticketshop = 2131953386;
    public static int label_pay_outstanding_payments = 2131953818;
    public static int label_paymentSelector_choose = 2131953392;
    public static int label_payment_method_add_button = 2131953819;
    public static int label_payment_method_add_new_button = 2131953820;
    public static int label_payment_method_add_voucher = 2131953821;
    public static int label_payment_method_custom_description = 2131953822;
    public static int label_payment_method_delete_alert_delete_action_title = 2131953387;
    public static int label_payment_method_delete_alert_title = 2131953388;
    public static int label_payment_method_empty_message = 2131953823;
    public static int label_payment_method_empty_title = 2131953824;
    public static int label_payment_method_voucher_number = 2131953825;
    public static int label_payment_method_x = 2131953389;
    public static int label_payment_method_your = 2131953390;
    public static int label_payment_methodpostfinance_display = 2131953391;
    public static int label_photolibrary_accessdenied = 2131953393;
    public static int label_place_selection = 2131953826;
    public static int label_platform = 2131953394;
    public static int label_platformabbreviated = 2131953395;
    public static int label_pleasewait = 2131953396;
    public static int label_police = 2131953397;
    public static int label_pref_additionalservices = 2131953398;
    public static int label_pref_additionalservices_summary = 2131953399;
    public static int label_pref_privacy = 2131953400;
    public static int label_preferences = 2131953401;
    public static int label_prepaid_tickets = 2131953827;
    public static int label_preparing_easyride = 2131953828;
    public static int label_preview_quickaccess = 2131953402;
    public static int label_previouslypurchased = 2131953403;
    public static int label_price = 2131953829;
    public static int label_privacy = 2131953830;
    public static int label_private_payment_method = 2131953831;
    public static int label_products = 2131953832;
    public static int label_profile_successfully_edited = 2131953404;
    public static int label_promocode = 2131953405;
    public static int label_promocode_angebote_na = 2131953406;
    public static int label_promocode_check = 2131953407;
    public static int label_promocode_discount = 2131953408;
    public static int label_promocode_enter = 2131953833;
    public static int label_promocode_enter_new = 2131953834;
    public static int label_promocode_invalid = 2131953409;
    public static int label_promocode_mitreisendeexist = 2131953410;
    public static int label_promocode_mitreisendeexist_long = 2131953411;
    public static int label_promocode_na = 2131953412;
    public static int label_promocode_redeem = 2131953413;
    public static int label_promocode_remove = 2131953414;
    public static int label_promocode_replace = 2131953835;
    public static int label_promocode_select = 2131953836;
    public static int label_promocode_traveler_warning = 2131953415;
    public static int label_public_transport_voucher = 2131953837;
    public static int label_public_transport_vouchers = 2131953838;
    public static int label_purchase_valid_ticket_now = 2131953839;
    public static int label_purchased_tickets = 2131953840;
    public static int label_purchaseprocess_quick_buy = 2131953841;
    public static int label_purchaseprocess_touch_id = 2131953842;
    public static int label_purchassed_ticket_request_refund = 2131953843;
    public static int label_push_permissions_activate = 2131953844;
    public static int label_push_permissions_activate_android = 2131953845;
    public static int label_push_permissions_manual = 2131953846;
    public static int label_push_permissions_step1 = 2131953847;
    public static int label_push_permissions_step2 = 2131953848;
    public static int label_question_latesttraveltime = 2131953416;
    public static int label_question_traveltime = 2131953417;
    public static int label_quickdate_hvz_one = 2131953418;
    public static int label_quickdate_hvz_three = 2131953419;
    public static int label_quickdate_hvz_two = 2131953420;
    public static int label_quickdate_one = 2131953421;
    public static int label_quickdate_three = 2131953422;
    public static int label_quickdate_two = 2131953423;
    public static int label_rail_catering = 2131953849;
    public static int label_railtrafficinfo = 2131953424;
    public static int label_rating_appstore = 2131953425;
    public static int label_rating_bewerten = 2131953426;
    public static int label_rating_feedback = 2131953427;
    public static int label_rating_fourstars = 2131953428;
    public static int label_rating_onestar = 2131953429;
    public static int label_rating_threestars = 2131953430;
    public static int label_rating_title = 2131953431;
    public static int label_rating_twostars = 2131953432;
    public static int label_really_delete = 2131953850;
    public static int label_realtimeinfonotyetavailable = 2131953433;
    public static int label_reason_refundable_basic = 2131953851;
    public static int label_refill_now = 2131953852;
    public static int label_refund_add_attachment = 2131953853;
    public static int label_refund_attachement_count = 2131953854;
    public static int label_refund_contact_adress_addition = 2131953855;
    public static int label_refund_contact_company = 2131953856;
    public static int label_refund_contact_data = 2131953857;
    public static int label_refund_contact_email = 2131953858;
    public static int label_refund_contact_first_name = 2131953859;
    public static int label_refund_contact_land = 2131953860;
    public static int label_refund_contact_last_name = 2131953861;
    public static int label_refund_contact_ort = 2131953862;
    public static int label_refund_contact_plz = 2131953863;
    public static int label_refund_contact_street = 2131953864;
    public static int label_refund_contact_street_number = 2131953865;
    public static int label_refund_contact_telefon = 2131953866;
    public static int label_refund_esav_info = 2131953867;
    public static int label_refund_esav_payback = 2131953868;
    public static int label_refund_esav_total_amount = 2131953869;
    public static int label_refund_fragment_valid_from = 2131953870;
    public static int label_refund_fragment_valid_til = 2131953871;
    public static int label_refund_info = 2131953872;
    public static int label_refund_info_b2b = 2131953873;
    public static int label_refund_info_guest = 2131953874;
    public static int label_refund_paper_ticket_filename = 2131953875;
    public static int label_refund_pick_ticket_apply = 2131953876;
    public static int label_refund_pick_ticket_expired_tickets = 2131953877;
    public static int label_refund_pick_ticket_foto = 2131953878;
    public static int label_refund_pick_ticket_foto_of_real_ticket = 2131953879;
    public static int label_refund_pick_ticket_valid_ticket_headline = 2131953880;
    public static int label_refund_reason = 2131953881;
    public static int label_refund_reason_message = 2131953882;
    public static int label_refund_refundable_basic = 2131953883;
    public static int label_refund_refundable_basic_toolbar_title = 2131953884;
    public static int label_refund_request_description = 2131953885;
    public static int label_refund_request_reason = 2131953886;
    public static int label_refund_request_reason_message = 2131953887;
    public static int label_refund_request_ticket_id = 2131953888;
    public static int label_refund_request_ticket_id_new = 2131953889;
    public static int label_refund_select_ticket_toobar_title = 2131953890;
    public static int label_refund_send_button = 2131953891;
    public static int label_refund_ticket_id = 2131953892;
    public static int label_refund_ticket_new_id = 2131953893;
    public static int label_region = 2131953894;
    public static int label_register = 2131953434;
    public static int label_registersuccess = 2131953435;
    public static int label_request_credentials = 2131953436;
    public static int label_requestbeingprocessed = 2131953437;
    public static int label_reservationMoreThanFive = 2131953438;
    public static int label_reservation_add_meal_at_seat = 2131953895;
    public static int label_reservation_backwards = 2131953896;
    public static int label_reservation_meal_at_seat = 2131953897;
    public static int label_reservation_only = 2131953898;
    public static int label_reservation_outwards = 2131953899;
    public static int label_reservation_seat_selection = 2131953900;
    public static int label_reservation_your_choice = 2131953901;
    public static int label_reset_tutorials = 2131953439;
    public static int label_resolve_restriction = 2131953902;
    public static int label_restart_purchase = 2131953903;
    public static int label_restricted_connection_subtitle = 2131953904;
    public static int label_restricted_trips_subtitle = 2131953905;
    public static int label_retour = 2131953440;
    public static int label_retry = 2131953441;
    public static int label_retry_retry = 2131953442;
    public static int label_retrypurchase = 2131953443;
    public static int label_return_date_before_end_of_outwards_journey = 2131953906;
    public static int label_saturday = 2131953907;
    public static int label_saved_trips_not_loaded_message = 2131953908;
    public static int label_saved_trips_not_loaded_title = 2131953909;
    public static int label_savedverbindung = 2131953444;
    public static int label_savesuccess = 2131953445;
    public static int label_sbb_police = 2131953446;
    public static int label_sbbapps = 2131953447;
    public static int label_search = 2131953448;
    public static int label_search_alternative_connection = 2131953910;
    public static int label_search_location_not_found = 2131953911;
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

// Static integer resource identifiers for UI string labels.

  public static int label_valid_from_until_accessibility=2131954010;

  /**
   * Only the spacing around = differs from the earlier fields. The value is still a plain decimal
   * int, 2131954011, one above the 2131954010 of the field just above.
   */
  public static int label_valid_from_until_today_time=2131954011;

  public static int label_valid_times=2131953562;

  public static int label_valid_times_accessibility=2131953563;

  public static int label_valid_times_today=2131953564;

  public static int label_valid_times_today_accessibility=2131953565;

  public static int label_valid_today_until=2131954012;

  public static int label_variant_notavailable=2131953566;

  public static int label_verbindungen=2131953567;

  public static int label_verbindungen_nichtGleichTag=2131954013;

  public static int label_verbindungenam=2131953568;

  public static int label_verbindungexport_abfahrtfussweg=2131953569;

  public static int label_verbindungexport_abfahrttransport=2131953570;

  public static int label_verbindungexport_ankunft=2131953571;

  public static int label_verbindungexport_dauer=2131953572;

  public static int label_verbindungexport_footer=2131953573;

  public static int label_verbindungexport_gleis=2131953574;

  public static int label_verbindungexport_reise=2131953575;

  public static int label_verbindungexport_reisedatum=2131953576;

  public static int label_verbindungexport_richtung=2131953577;

  public static int label_via=2131953578;

  public static int label_viadi=2131953579;

  public static int label_viadi_quickaccess=2131953580;

  public static int label_viasOff=2131953581;

  public static int label_viasOn=2131953582;

  public static int label_vibe_thumb_down=2131953583;

  public static int label_vibe_thumb_up=2131953584;

  public static int label_vibe_title=2131953585;

  public static int label_view_offer=2131954014;

  public static int label_viewtickets=2131953586;

  public static int label_viewticketswithprice=2131953587;

  public static int label_voucher=2131954015;

  public static int label_voucher_add_button=2131954016;

  public static int label_wagennummer=2131954017;

  public static int label_wallet=2131954018;

  public static int label_warning=2131954019;

  public static int label_warning_link=2131953588;

  public static int label_warning_no_reservation_selected=2131954020;

  public static int label_wednesday=2131954021;

  public static int label_weitereinformationen=2131953589;

  public static int label_whereto=2131953590;

  public static int label_withoutguarantee=2131953591;

  public static int label_yes=2131953592;

  public static int label_your_journey=2131954022;

  public static int label_yourreservations=2131954023;

  public static int label_yourtickets=2131954024;

  public static int label_zahlungsmittel=2131953593;

  public static int label_zahlungsmittel_registermessage=2131953594;

  public static int label_zugformation_notavailable=2131953595;

  public static int label_zugformation_notavailable_2lines=2131954025;

  public static int label_zugformation_notavailable_long=2131953596;

  /**
   * Listed before the two language_tag_ fields, yet it holds 2131954028, two above them: they take
   * 2131954026 and 2131954027.
   */
  public static int language_english=2131954028;

  public static int language_francais=2131954029;

  public static int language_german=2131954030;

  public static int language_italiano=2131954031;

  public static int language_tag_bcp47=2131954026;

  public static int language_tag_simple=2131954027;

  public static int last_refresh_over_an_hour_ago=2131954032;

  public static int last_successful_sync=2131954033;

  public static int live_activities_permissions_message=2131954034;

  public static int live_activities_permissions_subtitle=2131954035;

  public static int live_activities_settings_header=2131954036;

  public static int loading_connection_for_trip_failed=2131954037;

  public static int loading_error_title=2131954038;

  public static int loading_push_token_failed=2131954039;

  public static int location_permission_reason=2131954040;

  public static int location_permission_reason_positive_button=2131954041;

  public static int lockscreen_shortcut_widget_description=2131954042;

  public static int lockscreen_shortcut_widget_title=2131954043;

  public static int login_popup_gastkauf_button=2131954044;

  public static int login_popup_register_with_swisspass=2131954045;

  public static int m3_exceed_max_badge_text_suffix=2131954046;

  public static int m3_loading_indicator_content_description=2131954047;

  public static int m3_ref_typeface_brand_medium=2131954048;

  public static int m3_ref_typeface_brand_regular=2131954049;

  public static int m3_ref_typeface_plain_medium=2131954050;

  public static int m3_ref_typeface_plain_regular=2131954051;

  public static int m3_sys_motion_easing_emphasized=2131954052;

  public static int m3_sys_motion_easing_emphasized_accelerate=2131954053;

  public static int m3_sys_motion_easing_emphasized_decelerate=2131954054;

  public static int m3_sys_motion_easing_emphasized_path_data=2131954055;

  public static int m3_sys_motion_easing_legacy=2131954056;

  public static int m3_sys_motion_easing_legacy_accelerate=2131954057;

  public static int m3_sys_motion_easing_legacy_decelerate=2131954058;

  public static int m3_sys_motion_easing_linear=2131954059;

  public static int m3_sys_motion_easing_standard=2131954060;

  public static int m3_sys_motion_easing_standard_accelerate=2131954061;

  public static int m3_sys_motion_easing_standard_decelerate=2131954062;

  public static int m3c_bottom_sheet_collapse_description=2131954063;

  public static int m3c_bottom_sheet_dismiss_description=2131954064;

  public static int m3c_bottom_sheet_drag_handle_description=2131954065;

  public static int m3c_bottom_sheet_expand_description=2131954066;

  public static int m3c_bottom_sheet_pane_title=2131954067;

  public static int m3c_date_input_headline=2131954068;

  public static int m3c_date_input_headline_description=2131954069;

  public static int m3c_date_input_invalid_for_pattern=2131954070;

  public static int m3c_date_input_invalid_not_allowed=2131954071;

  public static int m3c_date_input_invalid_year_range=2131954072;

  public static int m3c_date_input_label=2131954073;

  public static int m3c_date_input_no_input_description=2131954074;

  public static int m3c_date_input_title=2131954075;

  public static int m3c_date_picker_headline=2131954076;

  public static int m3c_date_picker_headline_description=2131954077;

  public static int m3c_date_picker_navigate_to_year_description=2131954078;

  public static int m3c_date_picker_no_selection_description=2131954079;

  public static int m3c_date_picker_scroll_to_earlier_years=2131954080;

  public static int m3c_date_picker_scroll_to_later_years=2131954081;

  public static int m3c_date_picker_switch_to_calendar_mode=2131954082;

  public static int m3c_date_picker_switch_to_day_selection=2131954083;

  public static int m3c_date_picker_switch_to_input_mode=2131954084;

  public static int m3c_date_picker_switch_to_next_month=2131954085;

  public static int m3c_date_picker_switch_to_previous_month=2131954086;

  public static int m3c_date_picker_switch_to_year_selection=2131954087;

  public static int m3c_date_picker_title=2131954088;

  public static int m3c_date_picker_today_description=2131954089;

  public static int m3c_date_picker_year_picker_pane_title=2131954090;

  public static int m3c_date_range_input_invalid_range_input=2131954091;

  public static int m3c_date_range_input_title=2131954092;

  public static int m3c_date_range_picker_day_in_range=2131954093;

  public static int m3c_date_range_picker_end_headline=2131954094;

  public static int m3c_date_range_picker_scroll_to_next_month=2131954095;

  public static int m3c_date_range_picker_scroll_to_previous_month=2131954096;

  public static int m3c_date_range_picker_start_headline=2131954097;

  public static int m3c_date_range_picker_title=2131954098;

  public static int m3c_dialog=2131954099;

  public static int m3c_dropdown_menu_collapsed=2131954100;

  public static int m3c_dropdown_menu_expanded=2131954101;

  public static int m3c_dropdown_menu_toggle=2131954102;

  public static int m3c_floating_toolbar_collapse=2131954103;

  public static int m3c_floating_toolbar_expand=2131954104;

  public static int m3c_search_bar_search=2131954105;

  public static int m3c_snackbar_dismiss=2131954106;

  public static int m3c_snackbar_pane_title=2131954107;

  public static int m3c_suggestions_available=2131954108;

  public static int m3c_time_input_dialog_title=2131954109;

  public static int m3c_time_picker_am=2131954110;

  public static int m3c_time_picker_dialog_title=2131954111;

  public static int m3c_time_picker_hour=2131954112;

  public static int m3c_time_picker_hour_24h_suffix=2131954113;

  public static int m3c_time_picker_hour_selection=2131954114;

  public static int m3c_time_picker_hour_suffix=2131954115;

  public static int m3c_time_picker_hour_text_field=2131954116;

  public static int m3c_time_picker_minute=2131954117;

  public static int m3c_time_picker_minute_selection=2131954118;

  public static int m3c_time_picker_minute_suffix=2131954119;

  public static int m3c_time_picker_minute_text_field=2131954120;

  public static int m3c_time_picker_period_toggle_description=2131954121;

  public static int m3c_time_picker_pm=2131954122;

  public static int m3c_time_picker_toggle_keyboard=2131954123;

  public static int m3c_time_picker_toggle_touch=2131954124;

  public static int m3c_tooltip_long_press_label=2131954125;

  public static int m3c_tooltip_pane_description=2131954126;

  public static int m3c_wide_navigation_rail_close_rail=2131954127;

  public static int m3c_wide_navigation_rail_pane_title=2131954128;

  public static int map_poi_availability_title=2131954129;

  public static int map_poi_bikeparking_capacity=2131954130;

  public static int map_poi_bikeparking_capacity_place=2131954131;

  public static int map_poi_bikeparking_category=2131954132;

  public static int map_poi_bikeparking_moreinformations_button=2131954133;

  public static int map_poi_bikeparking_openinghours=2131954134;

  public static int map_poi_bikesharing_address=2131954135;

  public static int map_poi_bikesharing_categories=2131954136;

  public static int map_poi_bikesharing_moreinformations_button=2131954137;

  public static int map_poi_bikesharing_provider=2131954138;

  public static int map_poi_book_parking_button=2131954139;

  public static int map_poi_carsharing_address=2131954140;

  public static int map_poi_carsharing_categories=2131954141;

  public static int map_poi_carsharing_electro=2131954142;

  public static int map_poi_carsharing_fossil=2131954143;

  public static int map_poi_carsharing_reserve_button=2131954144;

  public static int map_poi_filter_bikesharing=2131954145;

  public static int map_poi_filter_carsharing=2131954146;

  public static int map_poi_filter_park_and_rail=2131954147;

  public static int map_poi_filter_parking=2131954148;

  public static int map_poi_filter_veloparking=2131954149;

  public static int map_poi_ondemand_area=2131954150;

  public static int map_poi_ondemand_moreinformations_button=2131954151;

  public static int map_poi_ondemand_operating_hours=2131954152;

  public static int map_poi_ondemand_reservation_obligatory=2131954153;

  public static int map_poi_parkandrail_address=2131954154;

  public static int map_poi_parkandrail_button_booking=2131954155;

  public static int map_poi_parkandrail_informations=2131954156;

  public static int map_poi_parkandrail_opening_hours=2131954157;

  public static int map_poi_parkandrail_payment=2131954158;

  public static int map_poi_parkandrail_spots=2131954159;

  public static int map_poi_source_osm=2131954160;

  public static int maplibre_attributionErrorNoBrowser=2131954161;

  public static int maplibre_attributionsDialogTitle=2131954162;

  public static int maplibre_attributionsIconContentDescription=2131954163;

  public static int maplibre_compassContentDescription=2131954164;

  public static int maplibre_mapActionDescription=2131954165;

  public static int maplibre_myLocationViewContentDescription=2131954166;

  public static int maplibre_offline_error_region_definition_invalid=2131954167;

  public static int material_clock_display_divider=2131954168;

  public static int material_clock_toggle_content_description=2131954169;

  public static int material_hour_24h_suffix=2131954170;

  public static int material_hour_selection=2131954171;

  public static int material_hour_suffix=2131954172;

  public static int material_minute_selection=2131954173;

  public static int material_minute_suffix=2131954174;

  public static int material_motion_easing_accelerated=2131954175;

  public static int material_motion_easing_decelerated=2131954176;

  public static int material_motion_easing_emphasized=2131954177;

  public static int material_motion_easing_linear=2131954178;

  public static int material_motion_easing_standard=2131954179;

  public static int material_slider_range_end=2131954180;

  public static int material_slider_range_start=2131954181;

  public static int material_slider_value=2131954182;

  public static int material_timepicker_am=2131954183;

  public static int material_timepicker_clock_mode_description=2131954184;

  public static int material_timepicker_hour=2131954185;

  public static int material_timepicker_minute=2131954186;

  public static int material_timepicker_pm=2131954187;

  public static int material_timepicker_select_time=2131954188;

  public static int material_timepicker_text_input_mode_description=2131954189;

  public static int menu_bestguess_refresh=2131954190;

  public static int menu_bestguess_remove=2131954199;

  public static int menu_departure_table_add=2131954191;

  public static int menu_departure_table_edit=2131954192;

  public static int menu_departure_table_refresh=2131954193;

  public static int menu_departure_table_remove=2131954194;

  public static int menu_ghettobox_remove=2131954195;

  public static int menu_mytrip_edit=2131954196;

  public static int menu_mytrip_refresh=2131954197;

  public static int menu_mytrip_remove=2131954198;

  public static int message_error_departure_and_destination_same=2131954200;

  public static int message_error_identical_consecutive_stations=2131954201;

  /**
   * Listed third, but its value 2131954202 is still one above the field before it, so here the
   * values rise with listing order even though the names do not.
   */
  public static int message_error_could_not_update_notification_level=2131954202;

  public static int migration_label_tickets=2131954203;

  public static int minutes_plural=2131954204;

  public static int minutes_singular=2131954205;

  public static int move_item_down_accessibility_label=2131954206;

  public static int move_item_up_accessibility_label=2131954207;

  public static int mtrl_badge_numberless_content_description=2131954208;

  public static int mtrl_button_collapsed_content_description=2131954209;

  public static int mtrl_button_expanded_content_description=2131954210;

  public static int mtrl_checkbox_button_icon_path_checked=2131954211;

  public static int mtrl_checkbox_button_icon_path_group_name=2131954212;

  public static int mtrl_checkbox_button_icon_path_indeterminate=2131954213;

  public static int mtrl_checkbox_button_icon_path_name=2131954214;

  public static int mtrl_checkbox_button_path_checked=2131954215;

  public static int mtrl_checkbox_button_path_group_name=2131954216;

  public static int mtrl_checkbox_button_path_name=2131954217;

  public static int mtrl_checkbox_button_path_unchecked=2131954218;

  public static int mtrl_checkbox_state_description_checked=2131954219;

  public static int mtrl_checkbox_state_description_indeterminate=2131954220;

  public static int mtrl_checkbox_state_description_unchecked=2131954221;

  public static int mtrl_chip_close_icon_content_description=2131954222;

  public static int mtrl_exceed_max_badge_number_content_description=2131954223;

  public static int mtrl_exceed_max_badge_number_suffix=2131954224;

  public static int mtrl_picker_a11y_next_month=2131954225;

  public static int mtrl_picker_a11y_prev_month=2131954226;

  public static int mtrl_picker_announce_current_range_selection=2131954227;

  public static int mtrl_picker_announce_current_selection=2131954228;

  public static int mtrl_picker_announce_current_selection_none=2131954229;

  public static int mtrl_picker_cancel=2131954230;

  public static int mtrl_picker_confirm=2131954231;

  public static int mtrl_picker_date_header_selected=2131954232;

  public static int mtrl_picker_date_header_title=2131954233;

  public static int mtrl_picker_date_header_unselected=2131954234;

  public static int mtrl_picker_day_of_week_column_header=2131954235;

  public static int mtrl_picker_end_date_description=2131954236;

  public static int mtrl_picker_invalid_format=2131954237;

  public static int mtrl_picker_invalid_format_example=2131954238;

  public static int mtrl_picker_invalid_format_use=2131954239;

  public static int mtrl_picker_invalid_range=2131954240;

  public static int mtrl_picker_navigate_to_current_year_description=2131954241;

  public static int mtrl_picker_navigate_to_year_description=2131954242;

  public static int mtrl_picker_out_of_range=2131954243;

  public static int mtrl_picker_range_header_only_end_selected=2131954244;

  public static int mtrl_picker_range_header_only_start_selected=2131954245;

  public static int mtrl_picker_range_header_selected=2131954246;

  public static int mtrl_picker_range_header_title=2131954247;

  public static int mtrl_picker_range_header_unselected=2131954248;

  public static int mtrl_picker_save=2131954249;

  public static int mtrl_picker_start_date_description=2131954250;

  public static int mtrl_picker_text_input_date_hint=2131954251;

  public static int mtrl_picker_text_input_date_range_end_hint=2131954252;

  public static int mtrl_picker_text_input_date_range_start_hint=2131954253;

  public static int mtrl_picker_text_input_day_abbr=2131954254;

  public static int mtrl_picker_text_input_month_abbr=2131954255;

  public static int mtrl_picker_text_input_year_abbr=2131954256;

  public static int mtrl_picker_today_description=2131954257;

  public static int mtrl_picker_toggle_to_calendar_input_mode=2131954258;

  public static int mtrl_picker_toggle_to_day_selection=2131954259;

  public static int mtrl_picker_toggle_to_text_input_mode=2131954260;

  public static int mtrl_picker_toggle_to_year_selection=2131954261;

  public static int mtrl_picker_toggled_to_day_selection=2131954262;

  public static int mtrl_picker_toggled_to_year_selection=2131954263;

  public static int mtrl_switch_thumb_group_name=2131954264;

  public static int mtrl_switch_thumb_path_checked=2131954265;

  public static int mtrl_switch_thumb_path_morphing=2131954266;

  public static int mtrl_switch_thumb_path_name=2131954267;

  public static int mtrl_switch_thumb_path_pressed=2131954268;

  public static int mtrl_switch_thumb_path_unchecked=2131954269;

  public static int mtrl_switch_track_decoration_path=2131954270;

  public static int mtrl_switch_track_path=2131954271;

  public static int mtrl_timepicker_cancel=2131954272;

  public static int mtrl_timepicker_confirm=2131954273;

  public static int my_abos_not_used_abos_info_text=2131954274;

  public static int my_abos_show_abos=2131954275;

  public static int my_ride_agb_title=2131954276;

  public static int my_ride_bonus_levels_considered_amount=2131954277;

  public static int my_ride_bonus_levels_current_month=2131954278;

  public static int my_ride_bonus_levels_first_class_description=2131954279;

  public static int my_ride_bonus_levels_first_class_title=2131954280;

  public static int my_ride_bonus_levels_second_class_title=2131954281;

  public static int my_ride_bonus_overview=2131954282;

  public static int my_ride_cancel_onboarding=2131954283;

  public static int my_ride_cancel_onboarding_message=2131954284;

  public static int my_ride_cancel_onboarding_title=2131954285;

  public static int my_ride_contact_title=2131954286;

  public static int my_ride_daily_history_price_smart=2131954287;

  public static int my_ride_easy_ride_authentication_failed_alert_message=2131954288;

  public static int my_ride_easy_ride_missing_payment_method_alert_message=2131954289;

  public static int my_ride_easy_ride_no_payment_method_available_alert_message=2131954290;

  public static int my_ride_easy_ride_start_ride_general_error_alert_message=2131954291;

  public static int my_ride_easy_ride_unreachable_service_alert_message=2131954292;

  public static int my_ride_easy_ride_unsupported_location_alert_message=2131954293;

  public static int my_ride_easyride_checkout_loading_screen_message=2131954294;

  public static int my_ride_easyride_onboarding_explanation_subtitle=2131954295;

  public static int my_ride_easyride_onboarding_explanation_text=2131954296;

  public static int my_ride_easyride_onboarding_explanation_title=2131954297;

  public static int my_ride_easyride_onboarding_notification_permissions_text=2131954298;

  public static int my_ride_easyride_onboarding_permissions_info=2131954299;

  public static int my_ride_easyride_onboarding_physical_activity_permissions_text=2131954300;

  public static int my_ride_easyride_onboarding_scope_subtitle=2131954301;

  public static int my_ride_easyride_onboarding_scope_text=2131954302;

  public static int my_ride_easyride_onboarding_scope_title=2131954303;

  public static int my_ride_easyride_onboarding_start_button=2131954304;

  public static int my_ride_easyride_pending_ticket_alert_message_redesign=2131954305;

  public static int my_ride_easyride_unavailable_subtitle=2131954306;

  public static int my_ride_easyride_unavailable_title=2131954307;

  public static int my_ride_faq_title=2131954308;

  public static int my_ride_field_test_termination_blocked_dialog_text=2131954309;

  public static int my_ride_field_test_termination_blocked_dialog_title=2131954310;

  public static int my_ride_journey_detail_subscription_basic=2131954311;

  public static int my_ride_journey_detail_subscription_smart=2131954312;

  public static int my_ride_label=2131954313;

  public static int my_ride_marketing_banner_first_journey_text=2131954314;

  public static int my_ride_marketing_banner_first_journey_title=2131954315;

  public static int my_ride_marketing_banner_new_bonus_level_text=2131954316;

  public static int my_ride_marketing_banner_new_bonus_level_title=2131954317;

  public static int my_ride_marketing_banner_smart_price_information_text=2131954318;

  public static int my_ride_marketing_banner_smart_price_information_title=2131954319;

  public static int my_ride_marketing_banner_smart_upselling_text=2131954320;

  public static int my_ride_no_payment_method_label=2131954321;

  public static int my_ride_notification_settings_community_subtitle=2131954322;

  public static int my_ride_notification_settings_community_title=2131954323;

  public static int my_ride_notification_settings_section=2131954324;

  public static int my_ride_onboarding_additional_offer=2131954325;

  public static int my_ride_onboarding_agreement_agb_label=2131954326;

  public static int my_ride_onboarding_agreement_needed_text=2131954327;

  public static int my_ride_onboarding_conditions_screen_title=2131954328;

  public static int my_ride_onboarding_finish_onboarding_button=2131954329;

  public static int my_ride_onboarding_overview_after_activation_info=2131954330;

  public static int my_ride_onboarding_overview_button_activate=2131954331;

  public static int my_ride_onboarding_overview_screen_title=2131954332;

  public static int my_ride_onboarding_overview_smart_info_halffare_text=2131954333;

  public static int my_ride_onboarding_overview_smart_info_halffare_title=2131954334;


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
    public static int my_ride_payment_selection_confimation_button = 2131954352;
    public static int my_ride_payment_selection_confimation_message = 2131954353;
    public static int my_ride_payment_selection_confimation_title = 2131954354;
    public static int my_ride_payment_selection_confirmation_basic_message = 2131954355;
    public static int my_ride_payment_selection_confirmation_basic_title = 2131954356;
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
    public static int onboarding_new_installation_title = 2131954671;
    public static int onboarding_new_journey_companion_subtitle = 2131954672;
    public static int onboarding_new_journey_companion_title = 2131954673;
    public static int onboarding_tripstickets_text = 2131954669;


  public static int onboarding_tripstickets_title = 0x7f130bee;

  public static int onboarding_welcome_subtitle_main_new_installation = 0x7f130bf2;

  public static int onboarding_welcome_subtitle_preview_new_installation = 0x7f130bf3;

  public static int open_apple_maps = 0x7f130bf4;

  public static int open_dusp_maps = 0x7f130bf5;

  public static int open_generic_maps = 0x7f130bf6;

  public static int open_google_maps = 0x7f130bf7;

  public static int open_play_store = 0x7f130bf8;

  public static int other_payment_methods_section_title = 0x7f130c1e;

  /**
   * Jumps from 0x7f130c1e to 0x7f130c2d, leaving the 14 values 0x7f130c1f through 0x7f130c2c
   * unassigned between these two fields.
   */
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
   * Holds 0x7f130c46, while the payment_method_monthly_billing_ fields listed next take 0x7f130c3e
   * through 0x7f130c45.
   */
  public static int payment_method_expired = 0x7f130c46;

  public static int payment_method_expired_with_date = 0x7f130c47;

  public static int payment_method_monthly_billing_contact_byjuno = 0x7f130c3e;

  public static int payment_method_monthly_billing_error_cannot_identify_at_address = 0x7f130c3f;

  public static int payment_method_monthly_billing_error_credit_rating = 0x7f130c40;

  public static int payment_method_monthly_billing_error_generic_registration = 0x7f130c41;

  public static int payment_method_monthly_billing_error_invalid_address = 0x7f130c42;

  public static int payment_method_monthly_billing_error_outside_ch = 0x7f130c43;

  public static int payment_method_monthly_billing_error_system_maintenance = 0x7f130c44;

  public static int payment_method_monthly_billing_error_under_legal_age = 0x7f130c45;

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
   * Skips 0x7f130c8f: the previous field is 0x7f130c8e and this one is 0x7f130c90.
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
   * Skips 0x7f130c9d: the previous field is 0x7f130c9c and this one is 0x7f130c9e.
   */
  public static int qr_code_prevent_screen_capture_warning_message = 0x7f130c9e;

  public static int qr_code_prevent_screen_capture_warning_title = 0x7f130c9f;

  public static int rail_bon_unsubscribe_toolbar = 0x7f130ca0;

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

  public static int s1 = 0x7f130d79;

  public static int s2 = 0x7f130d7a;

  public static int s3 = 0x7f130d7b;

  public static int s4 = 0x7f130d7c;

  public static int s5 = 0x7f130d7d;

  public static int s6 = 0x7f130d7e;

  public static int s7 = 0x7f130d7f;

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
   * 0x7f130db3 is the last hex literal. The field after it, 2131955124, equals 2131951616 + 3508 =
   * 0x7f130db4, so the decimal block continues the sequence.
   */
  public static int setting_theme_header = 0x7f130db3;

// String resource ids.

    public static int setting_theme_light = 2131955124;
    public static int settings_allow_advertisements = 2131955125;
    public static int settings_marketing_permissions_by_email_section = 2131955126;
    public static int settings_marketing_permissions_category_market_research_description = 2131955127;
    public static int settings_marketing_permissions_category_market_research_title = 2131955128;
    public static int settings_marketing_permissions_category_newsletter_description = 2131955129;
    public static int settings_marketing_permissions_category_newsletter_title = 2131955130;
    public static int settings_marketing_permissions_category_personal_offers_description = 2131955131;
    public static int settings_marketing_permissions_category_personal_offers_title = 2131955132;
    public static int settings_marketing_permissions_category_timetable_updates_description = 2131955133;
    public static int settings_marketing_permissions_category_timetable_updates_title = 2131955134;
    public static int settings_marketing_permissions_email_campaigns_item = 2131955135;
    public static int settings_marketing_permissions_email_campaigns_item_redesign = 2131955136;
    public static int settings_marketing_permissions_in_app_section = 2131955137;
    public static int settings_marketing_permissions_menu_entry = 2131955138;
    public static int shared_element_commute_header_view = 2131955139;
    public static int shared_element_connection_detail_header_view = 2131955140;
    public static int shared_element_continue_button = 2131955141;
    public static int shared_element_dep_dest_view = 2131955142;
    public static int shared_element_easy_ride_history_header = 2131955143;
    public static int shared_element_ipv_header_view = 2131955144;
    public static int shared_element_profile_header_view = 2131955145;
    public static int shop_and_services_root_tabular_title_services = 2131955146;
    public static int shop_and_services_root_tabular_title_shop = 2131955147;
    public static int shop_day_passes_title = 2131955148;
    public static int shop_europe_tickets = 2131955149;
    public static int shop_europe_trips_title = 2131955150;
    public static int shop_national_ticket_bicycle_title = 2131955151;
    public static int shop_national_ticket_child_title = 2131955152;
    public static int shop_national_ticket_class_switch_title = 2131955153;
    public static int shop_national_ticket_dog_title = 2131955154;
    public static int shop_national_ticket_error_message = 2131955155;
    public static int shop_national_ticket_error_title = 2131955156;
    public static int shop_national_ticket_friends_day_pass_for_youth_title = 2131955157;
    public static int shop_national_ticket_halftax_title = 2131955158;
    public static int shop_national_ticket_saver_ticket_title = 2131955159;
    public static int shop_national_ticket_tandem_day_pass_ga_youth_title = 2131955160;
    public static int shop_network_error_text = 2131955161;
    public static int shop_network_error_title = 2131955162;
    public static int shop_parking_park_and_rail_prefix = 2131955163;
    public static int shop_parking_parking_prefix = 2131955164;
    public static int shop_station_based_change_parking_popup_title = 2131955165;
    public static int shop_station_based_change_station_button = 2131955166;
    public static int shop_station_based_change_station_popup_title = 2131955167;
    public static int shop_station_based_day_pass_title = 2131955168;
    public static int shop_station_based_error_title = 2131955169;
    public static int shop_station_based_location_error_text = 2131955170;
    public static int shop_station_based_title_accessibility = 2131955171;
    public static int short_url_resolver_loading_title = 2131955172;
    public static int shortcut_deprecated_message_android = 2131955173;
    public static int side_sheet_accessibility_pane_title = 2131955174;
    public static int side_sheet_behavior = 2131955175;
    public static int sign_in = 2131955176;
    public static int snackbar_pane_title = 2131955177;
    public static int splashscreen_update_generictext = 2131955178;
    public static int splashscreen_update_title = 2131955179;
    public static int spm_error_install_google_play_service = 2131955180;
    public static int spm_m_number = 2131955181;
    public static int spm_s_number = 2131955182;
    public static int standorte_label_clear = 2131955183;
    public static int standorte_message_nostationfound = 2131955184;
    public static int state_empty = 2131955185;
    public static int state_off = 2131955186;
    public static int state_on = 2131955187;
    public static int status_bar_notification_info_overflow = 2131955188;
    /**
     * Jumps from 2131955188 on the line above to 2131955208, leaving the 19 values 2131955189
     * through 2131955207 unassigned between these two fields.
     */
    public static int submit_form_disabled_accessibility_label = 2131955208;
    public static int summary_collapsed_preference_list = 2131955209;
    public static int swisspass_header_accessibility_hint_collapse = 2131955210;
    public static int swisspass_header_accessibility_hint_expand = 2131955211;
    public static int swisspass_header_accessibility_label_collapsed = 2131955212;
    public static int swisspass_header_accessibility_label_expanded = 2131955213;
    public static int swisspass_added_successfully_accessibility_announcement = 2131955214;
    public static int swisspass_compact_info_create_login_action = 2131955215;
    public static int swisspass_compact_info_dismiss_action = 2131955216;
    public static int swisspass_compact_info_link_swisspass_add_action = 2131955217;
    public static int swisspass_compact_info_link_swisspass_body = 2131955218;
    public static int swisspass_compact_info_link_swisspass_link_action = 2131955219;
    public static int swisspass_compact_info_link_swisspass_title = 2131955220;
    public static int swisspass_compact_info_login_action = 2131955221;
    public static int swisspass_compact_info_login_body = 2131955222;
    public static int swisspass_compact_info_login_title = 2131955223;
    public static int swisspass_compact_info_your_swisspass_body = 2131955224;
    public static int swisspass_compact_info_your_swisspass_title_main = 2131955225;
    public static int swisspass_compact_info_your_swisspass_title_preview = 2131955226;
    public static int swisspass_compact_tickets_and_swisspass_title = 2131955227;
    /**
     * Jumps from 2131955227 on the line above to 2131955232, skipping 2131955228 through
     * 2131955231.
     */
    public static int swisspass_setup_open_faq_button = 2131955232;
    public static int switch_role = 2131955233;
    public static int sync_notification_topics_failed = 2131955234;
    public static int sync_trips_failed = 2131955235;
    public static int system_report_title = 2131955236;
    public static int tab = 2131955237;
    public static int tab_bar_item_community = 2131955238;
    public static int tab_bar_item_easyride = 2131955239;
    public static int tab_bar_item_my_ride = 2131955240;
    public static int tab_bar_item_planning = 2131955241;
    public static int tab_bar_item_profile = 2131955242;
    public static int tab_bar_item_settings = 2131955243;
    public static int tab_bar_item_shop = 2131955244;
    public static int tab_bar_item_tickets = 2131955245;
    public static int tab_bar_item_trips = 2131955246;
    public static int tabbar_accessibility_element_label = 2131955247;
    public static int template_percent = 2131955248;
    public static int text_settings_quick_buy = 2131955249;
    public static int text_settings_quick_buy_dialog = 2131955250;
    public static int text_settings_simpler_purchase_dialog = 2131955251;
    public static int text_settings_touch_id = 2131955252;
    public static int text_settings_touch_id_dialog = 2131955253;
    public static int text_settings_wallet = 2131955254;
    public static int text_swisspass_alert_link_ticketshop = 2131955255;
    public static int text_too_long_validation_error = 2131955256;
    public static int tf2_add_tile_title = 2131955257;
    public static int tf2_button_onboarding_close = 2131955258;
    public static int tf2_button_onboarding_continue = 2131955259;
    public static int tf2_button_onboarding_edit = 2131955260;
    public static int tf2_button_onboarding_later = 2131955261;
    public static int tf2_button_onboarding_more = 2131955262;
    public static int tf2_edit_action_add_image = 2131955263;
    public static int tf2_edit_action_change_title = 2131955264;
    public static int tf2_edit_action_delete_tile = 2131955265;
    public static int tf2_edit_button_title = 2131955266;
    public static int tf2_edit_button_try_out_mode = 2131955267;
    public static int tf2_edit_delete_tile_cancel = 2131955268;
    public static int tf2_edit_delete_tile_confirm = 2131955269;
    public static int tf2_edit_done_label_title = 2131955270;
    public static int tf2_edit_dynamic_area_resize_info_text = 2131955271;
    public static int tf2_edit_label_title = 2131955272;
    public static int tf2_edit_mode_title = 2131955273;
    public static int tf2_edit_more_dynamic_tile_hint_text = 2131955274;
    public static int tf2_edit_more_dynamic_tile_hint_title = 2131955275;
    public static int tf2_edit_photo_cancel = 2131955276;
    public static int tf2_edit_photo_from_album = 2131955277;
    public static int tf2_edit_photo_from_camera = 2131955278;
    public static int tf2_edit_title_subtitle_placeholder = 2131955279;
    public static int tf2_edit_title_text = 2131955280;
    public static int tf2_edit_title_title_placeholder = 2131955281;
    public static int tf2_grid_from = 2131955282;
    public static int tf2_grid_standort_activate = 2131955283;
    public static int tf2_grid_standort_disabled = 2131955284;
    public static int tf2_grid_standort_enabled = 2131955285;
    public static int tf2_grid_standort_explaination = 2131955286;
    public static int tf2_grid_standort_permission_not_given = 2131955287;
    public static int tf2_grid_standort_remove = 2131955288;
    public static int tf2_grid_standort_unprecise = 2131955289;
    public static int tf2_grid_to = 2131955290;
    public static int tf2_label_large_tile_onboarding_title = 2131955291;
    public static int tf2_label_ok = 2131955292;
    public static int tf2_label_onboarding_edit = 2131955293;
    public static int tf2_label_onboarding_info = 2131955294;
    public static int tf2_label_onboarding_introduction = 2131955295;
    public static int tf2_label_small_tile_onboarding_title = 2131955296;
    public static int tf2_onboarding_first_title = 2131955297;
    public static int tf2_onboarding_start_button_title = 2131955298;
    public static int tf2_onboarding_step1_subtitle = 2131955299;
    public static int tf2_onboarding_step1_title = 2131955300;
    public static int tf2_onboarding_step2_subtitle = 2131955301;
    public static int tf2_onboarding_step2_title = 2131955302;
    public static int tf2_onboarding_touch_fahrplan = 2131955303;
    public static int tf2_powered_by = 2131955304;
    public static int tf2_title_edit_title = 2131955305;
    public static int tf2_title_touch_timetable = 2131955306;
    public static int tf2_touchfahrplan_tryout_cancel = 2131955307;
    public static int tf2_touchfahrplan_tryout_edit_popup_back_to_old = 2131955308;
    public static int tf2_touchfahrplan_tryout_edit_popup_message = 2131955309;
    public static int tf2_touchfahrplan_tryout_edit_popup_ok = 2131955310;
    public static int tf2_touchfahrplan_tryout_edit_popup_title = 2131955311;
    public static int tf2_touchfahrplan_tryout_message = 2131955312;
    public static int tf2_touchfahrplan_tryout_tryout = 2131955313;
    public static int tf2_tutorial_edit_delete_tile = 2131955314;
    public static int tf2_tutorial_swipe = 2131955315;
    public static int tf2_ubique_url = 2131955316;
    public static int tf2_user_tile_change_image = 2131955317;
    public static int tf2_user_tile_delete_confirmation = 2131955318;
    public static int tf2_user_tile_remove_image = 2131955319;
    public static int ticket_offer_summation_info_sheet_title = 2131955320;
    public static int ticket_offer_summation_warning_icon_accessibility = 2131955321;
    public static int ticket_option_discount_summary_title = 2131955322;
    public static int ticket_option_selected_variant_change_button = 2131955323;
    public static int ticket_option_selected_variant_select_button = 2131955324;
    public static int ticket_option_selected_variant_select_message = 2131955325;
    public static int ticket_option_travel_cards_change_button = 2131955326;
    public static int ticket_option_travel_cards_create_button = 2131955327;
    public static int ticket_options_traveler_1 = 2131955328;
    public static int ticket_purchase_confirmation_coupon_dismiss_warning_button_title_back_to_offer = 2131955329;
    public static int ticket_purchase_confirmation_coupon_dismiss_warning_button_title_continue_purchase = 2131955330;
    public static int ticket_purchase_confirmation_coupon_dismiss_warning_message = 2131955331;
    public static int ticket_purchase_confirmation_coupon_dismiss_warning_title = 2131955332;
    public static int ticket_purchase_double_purchase_available_tickets_sheet_title = 2131955333;
    public static int ticket_purchase_double_purchase_message = 2131955334;
    public static int ticket_purchase_double_purchase_purchase_anyway_button = 2131955335;
    public static int ticket_purchase_double_purchase_subtitle = 2131955336;
    public static int ticket_purchase_double_purchase_ticket_not_on_device_message = 2131955337;
    public static int ticket_purchase_double_purchase_tickets_heading = 2131955338;
    public static int ticket_purchase_incompatible_offer_reload_button = 2131955339;
    public static int ticket_purchase_not_possible_error_popup_title = 2131955340;
    public static int ticket_purchase_settings_add_to_wallet_item = 2131955341;
    public static int ticket_purchase_settings_add_to_wallet_title = 2131955342;
    public static int ticket_purchase_settings_biometrics_subtitle = 2131955343;
    public static int ticket_purchase_settings_biometrics_title = 2131955344;
    public static int ticket_purchase_settings_quick_buy_subtitle = 2131955345;
    public static int ticket_purchase_settings_quick_buy_title = 2131955346;
    public static int ticket_purchase_summation_details_title = 2131955347;
    public static int ticket_purchase_valid_from_now = 2131955348;
    public static int ticketing_traveler_bar_accessibility_hint = 2131955349;
    public static int ticketing_traveler_bar_accessibility_label = 2131955350;
    public static int ticketing_traveler_bar_bike = 2131955351;
    public static int ticketing_traveler_bar_dogs = 2131955352;
    public static int ticketing_traveler_bar_dogs_bikes = 2131955353;
    public static int ticketing_traveler_bar_no_travelers = 2131955354;
    public static int ticketing_traveler_sheet_number_of_bikes_accessibility_label = 2131955355;
    public static int ticketing_traveler_sheet_number_of_dogs_accessibility_label = 2131955356;
    public static int ticketoptions_date_selection_title = 2131955357;
    public static int ticketsAndAbos_expired_empty_list_message = 2131955358;
    public static int ticketsAndAbos_expired_empty_list_title = 2131955359;
    public static int ticketsAndAbos_expired_tickets_section_title = 2131955360;
    public static int ticketsAndAbos_manual_abos_section_title = 2131955361;
    public static int ticketsAndAbos_no_swisspass_abos = 2131955362;
    public static int ticketsAndAbos_no_valid_tickets = 2131955363;
    public static int ticketsAndAbos_swisspassAbo_dialog_message = 2131955364;
    public static int ticketsAndAbos_swisspassAbo_dialog_subtitle = 2131955365;
    public static int ticketsAndAbos_swisspass_abos_section_title = 2131955366;
    public static int ticketsAndAbos_valid_tickets_for_date_section_title = 2131955367;
    public static int ticketsAndAbos_valid_tickets_section_title = 2131955368;
    public static int ticketsAndAbos_valid_tickets_today_section_title = 2131955369;
    public static int tickets_root_tabular_title_expired = 2131955370;
    public static int tickets_root_tabular_title_valid = 2131955371;
    public static int timetable_neither_formation_nor_itinerary_available_error_message = 2131955372;
    public static int timetable_neither_formation_nor_itinerary_available_error_title = 2131955373;
    public static int timetable_prevent_purchase_button_title = 2131955374;
    public static int timetable_prevent_purchase_message = 2131955375;
    public static int timetable_prevent_purchase_title = 2131955376;
    public static int titel_takeMeHome_address = 2131955377;
    public static int title_access_data = 2131955378;
    public static int title_agbs_confirm = 2131955379;
    /**
     * 2131955409 starts a second run for title_ names. The lower title_ run continues on the next
     * line with 2131955380, one above 2131955379 on the line above.
     */
    public static int title_agbs_long = 2131955409;
    public static int title_agbs_normal = 2131955380;
    public static int title_agbs_park_and_rail = 2131955410;
    public static int title_agbs_special = 2131955381;
    public static int title_bestguess_nooffer = 2131955382;
    public static int title_departure_table_empty = 2131955383;
    public static int title_departure_tables = 2131955384;
    public static int title_dr = 2131955385;
    public static int title_dr_prof = 2131955386;
    public static int title_edit_reisende = 2131955411;
    public static int title_edituser = 2131955387;
    public static int title_error_could_not_update_notification_level = 2131955412;
    public static int title_error_departure_and_destination_same = 2131955388;
    public static int title_error_identical_consecutive_stations = 2131955389;
    public static int title_export = 2131955390;
    public static int title_information = 2131955391;
    public static int title_login = 2131955392;
    public static int title_login_gastkauf = 2131955393;
    public static int title_prof = 2131955394;
    public static int title_quickaccess = 2131955395;
    public static int title_register = 2131955396;
    public static int title_settings_face_id = 2131955413;
    public static int title_settings_quick_buy = 2131955414;
    public static int title_settings_touch_id = 2131955415;
    public static int title_settings_wallet = 2131955416;
    public static int title_simpler_purchase_dialog = 2131955417;
    public static int title_swisspass_action_1 = 2131955397;
    public static int title_swisspass_action_2 = 2131955398;
    public static int title_swisspass_action_3 = 2131955399;
    public static int title_swisspass_action_4 = 2131955400;
    public static int title_swisspass_alert_link_ticketshop = 2131955418;
    public static int title_swisspass_link = 2131955401;
    public static int title_swisspass_startscreen_module = 2131955402;
    public static int title_trainformation = 2131955403;
    public static int title_valid_date = 2131955404;
    public static int title_what_is_swisspass_0 = 2131955405;
    public static int title_what_is_swisspass_1 = 2131955406;
    public static int title_what_is_swisspass_2 = 2131955407;
    public static int title_what_is_swisspass_3 = 2131955408;
    public static int tooltip_description = 2131955419;
    public static int tooltip_label = 2131955420;
    public static int trip_companion_after_arrival_subtitle = 2131955421;
    public static int trip_companion_after_arrival_title = 2131955422;
    public static int trip_type_single_direction = 2131955423;
    public static int trip_type_with_return = 2131955424;
    public static int trips_root_tabular_title_commute = 2131955425;
    public static int trips_root_tabular_title_saved = 2131955426;
    /**
     * Holds 2131955430, while the three tutorial_ fields listed after these four take 2131955427
     * through 2131955429.
     */
    public static int tutorial_my_swisspass_abos_button_nein = 2131955430;
    public static int tutorial_my_swisspass_abos_button_ok = 2131955431;
    public static int tutorial_my_swisspass_button_nein = 2131955432;
    public static int tutorial_my_swisspass_button_ok = 2131955433;
    public static int tutorial_mytrip_subtitle = 2131955427;
    public static int tutorial_view_tickets_subtitle = 2131955428;
    public static int tutorial_zugformationen_subtitle = 2131955429;
    public static int twint_app_not_installed_error_message = 2131955434;
    public static int twint_app_not_installed_error_title = 2131955435;
    public static int ucrop_crop = 2131955436;
    public static int ucrop_error_input_data_is_absent = 2131955437;
    public static int ucrop_label_edit_photo = 2131955438;
    public static int ucrop_label_original = 2131955439;
    public static int ucrop_menu_crop = 2131955440;
    public static int ucrop_mutate_exception_hint = 2131955441;
    public static int ucrop_rotate = 2131955442;
    public static int ucrop_scale = 2131955443;
    public static int update_button = 2131955444;
    public static int update_push_token_failed = 2131955445;
    public static int url_apps = 2131955446;
    public static int url_bike_self_loading = 2131955447;
    public static int url_boncard = 2131955448;
    public static int url_commerce_luggage = 2131955449;
    public static int url_community = 2131955450;
    public static int url_community_preview = 2131955451;
    public static int url_contactform = 2131955452;
    public static int url_delay_confirmation = 2131955453;
    public static int url_easyride_help = 2131955454;
    public static int url_esav_more_information = 2131955455;
    public static int url_faq_preview = 2131955456;
    public static int url_info_sbb_mobile = 2131955457;
    public static int url_info_sbb_mobile_preview = 2131955458;
    public static int url_lobundkritik = 2131955459;
    public static int url_lostpropertyservice = 2131955460;
    public static int url_lostpropertyservice_accordion = 2131955461;
    public static int url_luggage = 2131955462;
    public static int url_my_ride_bonus = 2131955463;
    public static int url_my_ride_cost_calculator = 2131955464;
    public static int url_my_ride_homepage = 2131955465;
    public static int url_my_ride_privacy_policy = 2131955466;
    public static int url_my_ride_terms_and_conditions = 2131955467;
    public static int url_myride_cluster_int = 2131955468;
    public static int url_myride_cluster_prod = 2131955469;
    public static int url_mystation = 2131955470;
    public static int url_privacy_policy = 2131955471;
    public static int url_qa = 2131955472;
    public static int url_rail_catering = 2131955473;
    public static int url_railtrafficinfo = 2131955474;
    public static int url_sbb = 2131955475;
    public static int url_swisspass_faq = 2131955476;
    public static int use_password = 2131955477;
    public static int user_default_firstname = 2131955478;
    public static int util_concatenation = 2131955479;
    public static int v7_preference_off = 2131955480;
    public static int v7_preference_on = 2131955481;
    public static int verbundab_info_text = 2131955482;
    public static int verbundabo_add_label = 2131955483;
    public static int verbundabo_edit_label = 2131955484;
    public static int verbundabo_edit_title = 2131955485;
    public static int verbundabo_emptylist_label = 2131955486;
    public static int verbundabo_name_label = 2131955487;
    public static int verbundabo_warning_label = 2131955488;
    public static int verbundabo_zones_label = 2131955489;
    /**
     * Listed after verbundabo_zones_label, and its value 2131955490 is one above that field's
     * 2131955489. Values rise with listing order here even though the names do not sort that way.
     */
    public static int verbundabo_delete_dialog_subtitle = 2131955490;
    public static int verbundabo_delete_dialog_title = 2131955491;
    public static int wallet_edit_payment_method_description_placeholder = 2131955495;
    public static int wallet_edit_payment_method_description_validation_error = 2131955496;
    public static int wallet_edit_voucher_button_details = 2131955497;
    public static int wallet_edit_voucher_info = 2131955498;
    public static int wallet_firsttime_message = 2131955492;
    public static int wallet_firsttime_title = 2131955493;
    public static int wallet_no_coupons_label = 2131955499;
    public static int wallet_no_payment_methods_label = 2131955500;
    public static int wallet_no_vouchers_label = 2131955501;
    /**
     * Skips two values: the previous field is 2131955501 and this one is 2131955504.
     */
    public static int warning_incorrect_time_message = 2131955504;
    public static int warning_incorrect_time_title = 2131955505;
    public static int watch_info_when_five_departure_boards = 2131955506;
    public static int watch_info_when_no_departure_boards = 2131955507;
    public static int watch_info_when_some_departure_boards = 2131955508;
    public static int watermark_label_prefix = 2131955509;
    public static int widget_commute_configuration_title = 2131955510;
    public static int widget_configuration_description = 2131955511;
    public static int widget_configuration_displayname = 2131955512;
    public static int widget_easyride_reisezeit = 2131955513;
    public static int widget_easyride_ticket = 2131955514;
    public static int widget_easyride_tickets = 2131955515;
    public static int widget_notickets = 2131955516;
    public static int widget_open_qr_code_in_app = 2131955517;
    public static int widget_openswisspass = 2131955518;
    public static int widget_opentripsandtickets = 2131955519;
    public static int widget_opentripsandtickets_redesign = 2131955520;
    /**
     * 2131955521 is the highest value in the class: 2131955521 - 2131951616 = 3905 = 0xf41, so
     * this is 0x7f130f41.
     */
    public static int zweite = 2131955521;

    public static int default_web_client_id = 2131952369;
}
