package com.cyletec;

/**
 * Integer identifiers for the application's localized display strings.
 */
public abstract class StringResourceIds {

    /**
     * These fields are public static but not final, so none of them is a compile-time constant.
     * Callers read the current value at run time instead of inlining it, and no field here can
     * serve as a switch case label. Any code with access can also reassign a field, so reading one
     * twice may yield different values if something writes in between.
     */
    public static int abc_action_bar_home_description = 0x7f130000;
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
     * The name here is spelled as it stands and is the identifier callers use. Renaming it changes
     * every reference, even though the value stays the same.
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
     * This is where name order and value order part ways. The field above holds 0x7f130022, this
     * one jumps to 0x7f1300b5, and two fields down accessibility_advance_label drops back to
     * 0x7f130023. From here down to accessibility_zugformation_wagen_number, two increasing runs
     * are interleaved, 0x7f130023..0x7f1300b4 and 0x7f1300b5..0x7f13011a. Together they cover 146
     * + 102 = 248 fields with no overlap.
     */
    public static int accessibility_action_graphical_reservation_go_to_formation = 0x7f1300b5;
    public static int accessibility_action_graphical_reservation_go_to_summary = 0x7f1300b6;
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
    public static int accessibility_b2b_card_icon_label = 0x7f1300b8;
    public static int accessibility_button_additionaloptions = 0x7f13002d;
    public static int accessibility_button_back = 0x7f13002e;
    public static int accessibility_button_backtohomescreen = 0x7f13002f;
    public static int accessibility_button_favorites = 0x7f130030;
    public static int accessibility_button_refreshsearch = 0x7f130031;
    public static int accessibility_button_refreshtickets = 0x7f130032;
    public static int accessibility_button_reverse = 0x7f130033;
    public static int accessibility_button_via = 0x7f130034;
    public static int accessibility_cancel_something = 0x7f1300b9;
    public static int accessibility_change_travel_date_label = 0x7f1300ba;
    public static int accessibility_commuting_detail_change_announcement = 0x7f1300bb;
    public static int accessibility_commuting_detail_notifications_disabled_button = 0x7f1300bc;
    public static int accessibility_commuting_detail_notifications_enabled_button = 0x7f1300bd;
    public static int accessibility_connection_fuessganger_notaccessible = 0x7f130035;
    public static int accessibility_connectiondetail_map_not_supported = 0x7f1300be;
    public static int accessibility_content_verlauf = 0x7f130036;
    public static int accessibility_datepicker_name = 0x7f130037;
    /**
     * The singular and plural forms are two separate ids, not one entry with quantity variants.
     * The caller has to choose which id to pass.
     */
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
    /**
     * Same split as the day and hour pairs. The tab item count needs one id for one item and
     * another for several, and the ids are not adjacent (0x7f1300ce, 0x7f1300cf follow each other
     * here only by chance of naming).
     */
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
    /**
     * Each traveller kind has a base id and a separate _plural id, one value apart. For bike that
     * is 0x7f1300f1 and 0x7f1300f2. That adjacency holds only for the pairs in this block and is
     * not a rule to compute with.
     */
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
    public static int accessibility_yearpicker_name = 0x7f13011a;
    public static int accessibility_zugformation_from_train_head = 0x7f1300b1;
    public static int accessibility_zugformation_lk = 0x7f1300b2;
    public static int accessibility_zugformation_wagen = 0x7f1300b3;
    public static int accessibility_zugformation_wagen_number = 0x7f1300b4;
    /**
     * The values need not be consecutive even where the names are. The field below ends at
     * 0x7f13011c and agb_continue starts at 0x7f130126, so ranges cannot be inferred from
     * neighbouring names.
     */
    public static int add_manual_abo_button_text = 0x7f13011b;
    public static int add_payment_method_failed_alert_title = 0x7f13011c;
    public static int agb_continue = 0x7f130126;
    public static int agb_title = 0x7f130127;
    public static int alert_title = 0x7f130128;
    public static int alternative_connection_accepted_loading_subtitle = 0x7f130129;
    public static int alternative_connection_loading_subtitle = 0x7f13012a;
    /**
     * Names with a library prefix are kept in the same table and the same 0x7f13 range as the
     * application's own strings. Nothing in the value distinguishes them.
     */
    public static int androidx_compose_foundation_autofill = 0x7f13012b;
    public static int androidx_compose_ui_autofill = 0x7f13012c;
    public static int androidx_startup = 0x7f13012d;
    /**
     * The numbering skips from 0x7f13012d to 0x7f13012f here. A value between two listed fields is
     * not guaranteed to belong to any field in this class.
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
    /**
     * This entry sits among display strings by name and value, even though its name reads like a
     * behaviour key. Its type is int like the rest, and it is looked up the same way.
     */
    public static int appbar_scrolling_view_behavior = 0x7f13013b;
    public static int apply = 0x7f13013c;
    public static int auth_biometric_dialog_description = 0x7f13013d;
    public static int auth_biometric_dialog_description_deactivate = 0x7f13013e;
    public static int auth_biometric_dialog_subtitle = 0x7f13013f;
    public static int auth_biometric_dialog_title = 0x7f130140;
    public static int auth_biometric_not_set_up = 0x7f130141;
    /**
     * The value jumps from 0x7f130141 on the line above to 0x7f130166. That gap of 0x24, or 36
     * values, is the widest between neighbouring entries in this class.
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
    /**
     * Like appbar_scrolling_view_behavior, this behaviour-named entry is a plain int id in the
     * same range. Code that treats every field here as user-visible text must account for entries
     * such as this.
     */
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
     * Values step from 0x7f130182 to 0x7f130184, skipping one. Any count of entries must be taken
     * from the fields themselves, not from the difference between the lowest and highest value.
     */
    public static int call_notification_answer_action = 0x7f130184;
    public static int call_notification_answer_video_action = 0x7f130185;
    public static int call_notification_decline_action = 0x7f130186;
    public static int call_notification_hang_up_action = 0x7f130187;
    public static int call_notification_incoming_text = 0x7f130188;
    public static int call_notification_ongoing_text = 0x7f130189;
    public static int call_notification_screening_text = 0x7f13018a;
    /**
     * The lowercase and the _capital variants are distinct ids (0x7f13018b and 0x7f13018c).
     * Switching one for the other changes which string is resolved, not just its letter case.
     */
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
     * This is the highest value in the class, 0x7f1301a4, which is 2131952036 in decimal. The full
     * span from 0x7f130000 is 420 values. The class holds fewer fields than that, because of the
     * skips noted above.
     */
    public static int cockpit_deactivate_title = 0x7f1301a4;
}
