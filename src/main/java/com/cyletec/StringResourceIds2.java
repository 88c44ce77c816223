package com.cyletec;

/**
 * Holds only int identifiers; a string's text is looked up elsewhere by one of these numbers. The
 * class is abstract and everything in it is static, so it is meant to be used as
 * StringResourceIds2.name and never instantiated. The fields are public static but not final. They
 * are therefore not compile-time constants: javac reads them at run time instead of inlining them,
 * and they cannot be used as switch case labels. Any assignment to one changes the value every
 * later reader sees.
 */
public abstract class StringResourceIds2 {
    /**
     * Values run from 2131951616 here to 2131951963 on the last field. That span holds 348
     * numbers, one per field, and no two fields share a value. Code that maps a number back to a
     * name can rely on that one-to-one fit only while a new field takes an unused number. Renaming
     * a field breaks every reference to it, so names are kept exactly as spelled, including
     * irregular ones.
     */
    public static int abc_action_bar_home_description = 2131951616;
    public static int abc_action_bar_up_description = 2131951617;
    public static int abc_action_menu_overflow_description = 2131951618;
    public static int abc_action_mode_done = 2131951619;
    public static int abc_activity_chooser_view_see_all = 2131951620;
    public static int abc_activitychooserview_choose_application = 2131951621;
    public static int abc_capital_off = 2131951622;
    public static int abc_capital_on = 2131951623;
    public static int abc_menu_alt_shortcut_label = 2131951624;
    public static int abc_menu_ctrl_shortcut_label = 2131951625;
    public static int abc_menu_delete_shortcut_label = 2131951626;
    public static int abc_menu_enter_shortcut_label = 2131951627;
    public static int abc_menu_function_shortcut_label = 2131951628;
    public static int abc_menu_meta_shortcut_label = 2131951629;
    public static int abc_menu_shift_shortcut_label = 2131951630;
    public static int abc_menu_space_shortcut_label = 2131951631;
    public static int abc_menu_sym_shortcut_label = 2131951632;
    public static int abc_prepend_shortcut_label = 2131951633;
    public static int abc_search_hint = 2131951634;
    public static int abc_searchview_description_clear = 2131951635;
    public static int abc_searchview_description_query = 2131951636;
    public static int abc_searchview_description_search = 2131951637;
    public static int abc_searchview_description_submit = 2131951638;
    public static int abc_searchview_description_voice = 2131951639;
    public static int abc_shareactionprovider_share_with = 2131951640;
    public static int abc_shareactionprovider_share_with_application = 2131951641;
    public static int abc_toolbar_collapse_description = 2131951642;
    public static int abo_for_all_zones = 2131951643;
    public static int accept_alternative_trip_button_title = 2131951644;
    public static int accessbility_supersaver_ticket_from = 2131951645;
    public static int accessbility_supersaver_ticket_from_without_currency = 2131951646;
    public static int accessbility_ticket_from = 2131951647;
    public static int accessbility_ticket_from_without_currency = 2131951648;
    public static int accessibility_accessdata_forgotpassword = 2131951649;
    public static int accessibility_accessdata_forgotusername = 2131951650;
    /**
     * Fields are listed in name order, not value order. This one and the next (2131951797,
     * 2131951798) sit between 2131951650 and 2131951651, and the accessibility_ block interleaves
     * two separate runs of numbers. Sorting by value or assuming neighbouring names have
     * neighbouring ids is therefore wrong; each field must be read on its own.
     */
    public static int accessibility_action_graphical_reservation_go_to_formation = 2131951797;
    public static int accessibility_action_graphical_reservation_go_to_summary = 2131951798;
    public static int accessibility_advance_label = 2131951651;
    public static int accessibility_advance_label_no_restriction = 2131951652;
    public static int accessibility_advance_label_restricted_connection = 2131951653;
    public static int accessibility_advance_label_selection_one_of_two = 2131951654;
    public static int accessibility_advance_label_selection_two_of_two = 2131951655;
    public static int accessibility_advance_label_subitem_boarding_with_help = 2131951656;
    public static int accessibility_advance_label_subitem_boarding_with_reservation = 2131951657;
    public static int accessibility_advance_label_subitem_self_boarding = 2131951658;
    public static int accessibility_advance_label_subitem_show_acccessiblity = 2131951659;
    public static int accessibility_advance_label_transport_subtitle = 2131951799;
    public static int accessibility_advance_label_with_restriction = 2131951660;
    public static int accessibility_b2b_card_icon_label = 2131951800;
    public static int accessibility_button_additionaloptions = 2131951661;
    public static int accessibility_button_back = 2131951662;
    public static int accessibility_button_backtohomescreen = 2131951663;
    public static int accessibility_button_favorites = 2131951664;
    public static int accessibility_button_refreshsearch = 2131951665;
    public static int accessibility_button_refreshtickets = 2131951666;
    public static int accessibility_button_reverse = 2131951667;
    public static int accessibility_button_via = 2131951668;
    public static int accessibility_cancel_something = 2131951801;
    public static int accessibility_change_travel_date_label = 2131951802;
    public static int accessibility_commuting_detail_change_announcement = 2131951803;
    public static int accessibility_commuting_detail_notifications_disabled_button = 2131951804;
    public static int accessibility_commuting_detail_notifications_enabled_button = 2131951805;
    public static int accessibility_connection_fuessganger_notaccessible = 2131951669;
    public static int accessibility_connectiondetail_map_not_supported = 2131951806;
    public static int accessibility_content_verlauf = 2131951670;
    public static int accessibility_datepicker_name = 2131951671;
    /**
     * Singular and plural are two separate ids, not one plural-aware entry. Whoever builds the
     * text must pick one of the pair from the count itself. For example, a count of 1 takes
     * accessibility_day_singular and 2 takes accessibility_day_plural. The same holds for the
     * hour, minute and travellers_count pairs.
     */
    public static int accessibility_day_plural = 2131951672;
    public static int accessibility_day_singular = 2131951673;
    public static int accessibility_daypicker_name = 2131951807;
    public static int accessibility_decrease_label = 2131951808;
    public static int accessibility_drawer_close = 2131951674;
    public static int accessibility_drawer_open = 2131951675;
    public static int accessibility_easyride_check_in = 2131951809;
    public static int accessibility_easyride_check_in_please_wait = 2131951810;
    public static int accessibility_easyride_check_out = 2131951811;
    public static int accessibility_easyride_check_out_please_wait = 2131951812;
    public static int accessibility_easyride_started = 2131951813;
    public static int accessibility_easyride_stopped = 2131951814;
    public static int accessibility_easyride_user_state_checked_in = 2131951815;
    public static int accessibility_easyride_user_state_checked_out = 2131951816;
    public static int accessibility_end_search = 2131951676;
    public static int accessibility_error_saving_impossible = 2131951817;
    public static int accessibility_errors_in_input_fields = 2131951818;
    public static int accessibility_europe_trips_connections_header_number_of_travelers = 2131951819;
    public static int accessibility_external_link = 2131951820;
    public static int accessibility_first_class = 2131951821;
    /**
     * Another singular/plural pair with separate ids. A count of 1 selects the _singular field,
     * and any other count is left to the caller to map to _plural.
     */
    public static int accessibility_for_tab_with_number_of_items_plural = 2131951822;
    public static int accessibility_for_tab_with_number_of_items_singular = 2131951823;
    public static int accessibility_for_tab_with_tick = 2131951824;
    public static int accessibility_for_tab_with_warning = 2131951825;
    public static int accessibility_ghettobox_button_remove = 2131951677;
    public static int accessibility_graphical_reservation_title = 2131951826;
    public static int accessibility_hide_foot_path_map = 2131951827;
    public static int accessibility_hint_collapse = 2131951828;
    public static int accessibility_hint_expand = 2131951829;
    public static int accessibility_homescreen_departureboard_listEntry = 2131951678;
    public static int accessibility_hour_plural = 2131951679;
    public static int accessibility_hour_singular = 2131951680;
    public static int accessibility_hourpicker_name = 2131951681;
    public static int accessibility_hourpicker_name_commute = 2131951830;
    public static int accessibility_increase_label = 2131951831;
    public static int accessibility_info_number_of_connections_found = 2131951832;
    public static int accessibility_inspiration_step_indicator = 2131951833;
    public static int accessibility_label_abfahrt_delay = 2131951682;
    public static int accessibility_label_added_to_favorites = 2131951834;
    public static int accessibility_label_additional_settings = 2131951835;
    public static int accessibility_label_additional_settings_disabled = 2131951836;
    public static int accessibility_label_additional_settings_restricted = 2131951837;
    public static int accessibility_label_addtofavorites = 2131951683;
    public static int accessibility_label_advanced_search_foldable = 2131951838;
    public static int accessibility_label_ankunft_delay = 2131951684;
    public static int accessibility_label_apply_search = 2131951685;
    public static int accessibility_label_arrival = 2131951686;
    public static int accessibility_label_arrivingat = 2131951687;
    public static int accessibility_label_at = 2131951688;
    public static int accessibility_label_barrierefreiheit = 2131951689;
    public static int accessibility_label_bike = 2131951839;
    public static int accessibility_label_change = 2131951690;
    public static int accessibility_label_close_button = 2131951840;
    public static int accessibility_label_collapse = 2131951841;
    public static int accessibility_label_connection_autocompletion_return_not_working_message = 2131951691;
    public static int accessibility_label_cotraveller_number_of_cotraveller = 2131951692;
    public static int accessibility_label_couchette = 2131951842;
    public static int accessibility_label_currently_selected = 2131951843;
    public static int accessibility_label_departingat = 2131951693;
    public static int accessibility_label_departingfrom = 2131951694;
    public static int accessibility_label_departure = 2131951695;
    public static int accessibility_label_details_in_purchase_confirmation = 2131951844;
    public static int accessibility_label_direction = 2131951696;
    public static int accessibility_label_double_click_to_change = 2131951697;
    public static int accessibility_label_double_click_to_select = 2131951698;
    public static int accessibility_label_duration = 2131951699;
    public static int accessibility_label_edit = 2131951700;
    public static int accessibility_label_expand = 2131951845;
    public static int accessibility_label_fahrtinfo_showmore_optionen_ausblenden = 2131951701;
    public static int accessibility_label_fahrtinfo_showmore_optionen_einblenden = 2131951702;
    public static int accessibility_label_footpath_from = 2131951846;
    public static int accessibility_label_footpath_to = 2131951847;
    public static int accessibility_label_footpathduration = 2131951703;
    public static int accessibility_label_footpathduration_anddistance = 2131951704;
    public static int accessibility_label_from_to = 2131951705;
    public static int accessibility_label_from_to_return = 2131951848;
    public static int accessibility_label_fullprice = 2131951706;
    public static int accessibility_label_ga_first = 2131951707;
    public static int accessibility_label_ga_second = 2131951708;
    public static int accessibility_label_half_fare = 2131951709;
    public static int accessibility_label_homescreen_burgerbutton = 2131951710;
    public static int accessibility_label_homescreen_burgerbutton_close = 2131951711;
    public static int accessibility_label_in = 2131951849;
    public static int accessibility_label_journeyDuration = 2131951712;
    public static int accessibility_label_link_swisspass_info_button = 2131951713;
    public static int accessibility_label_loadafter = 2131951714;
    public static int accessibility_label_loadbefore = 2131951715;
    public static int accessibility_label_numberoftransfers = 2131951716;
    public static int accessibility_label_occupancy = 2131951850;
    public static int accessibility_label_occupancy_firstclass = 2131951717;
    public static int accessibility_label_occupancy_high = 2131951718;
    public static int accessibility_label_occupancy_low = 2131951719;
    public static int accessibility_label_occupancy_secondclass = 2131951720;
    public static int accessibility_label_occupancy_veryhigh = 2131951721;
    public static int accessibility_label_option_number_of_options = 2131951722;
    public static int accessibility_label_park_and_rail_facility = 2131951851;
    public static int accessibility_label_parking_facility = 2131951852;
    public static int accessibility_label_platform = 2131951723;
    public static int accessibility_label_platformchange = 2131951724;
    public static int accessibility_label_removed_from_favorites = 2131951853;
    public static int accessibility_label_removefromfavorites = 2131951725;
    public static int accessibility_label_search_earlier = 2131951726;
    public static int accessibility_label_search_later = 2131951727;
    public static int accessibility_label_selected = 2131951728;
    public static int accessibility_label_selected_no = 2131951729;
    public static int accessibility_label_selected_partial = 2131951730;
    public static int accessibility_label_selected_yes = 2131951731;
    public static int accessibility_label_show_privacy_policy = 2131951854;
    public static int accessibility_label_sleeper = 2131951855;
    public static int accessibility_label_startsearch = 2131951732;
    public static int accessibility_label_swisspass_customernumber_info_for_image = 2131951733;
    public static int accessibility_label_swisspass_number_info_button = 2131951734;
    public static int accessibility_label_tab_selection = 2131951856;
    public static int accessibility_label_ticket_qrcode = 2131951735;
    public static int accessibility_label_time = 2131951736;
    public static int accessibility_label_transportType_bus = 2131951737;
    public static int accessibility_label_transportType_flugzeug = 2131951738;
    public static int accessibility_label_transportType_gondelbahn = 2131951739;
    public static int accessibility_label_transportType_lift = 2131951740;
    public static int accessibility_label_transportType_luftseilbahn = 2131951741;
    public static int accessibility_label_transportType_metro = 2131951742;
    public static int accessibility_label_transportType_schiff = 2131951743;
    public static int accessibility_label_transportType_sesselbahn = 2131951744;
    public static int accessibility_label_transportType_standseilbahn = 2131951745;
    public static int accessibility_label_transportType_taxi = 2131951746;
    public static int accessibility_label_transportType_tram = 2131951747;
    public static int accessibility_label_transportType_zahnradbahn = 2131951748;
    public static int accessibility_label_transportType_zug = 2131951749;
    /**
     * The _plural field directly after each travellers_count entry has the next number up
     * (2131951857 then 2131951858). Inserting a field between a pair shifts nothing, though,
     * because every value is written out literally.
     */
    public static int accessibility_label_travellers_count_bike = 2131951857;
    public static int accessibility_label_travellers_count_bike_plural = 2131951858;
    public static int accessibility_label_travellers_count_car = 2131951859;
    public static int accessibility_label_travellers_count_car_plural = 2131951860;
    public static int accessibility_label_travellers_count_dog = 2131951861;
    public static int accessibility_label_travellers_count_dog_plural = 2131951862;
    public static int accessibility_label_travellers_count_person = 2131951863;
    public static int accessibility_label_travellers_count_person_plural = 2131951864;
    public static int accessibility_label_travellers_count_seat = 2131951865;
    public static int accessibility_label_travellers_count_seat_plural = 2131951866;
    public static int accessibility_label_trip_summary = 2131951867;
    public static int accessibility_label_verbindung = 2131951750;
    public static int accessibility_label_verbindung_showmore_optionen_ausblenden = 2131951751;
    public static int accessibility_label_verbindung_showmore_optionen_einblenden = 2131951752;
    public static int accessibility_label_verbindungfrom = 2131951753;
    public static int accessibility_label_verbindungto = 2131951754;
    public static int accessibility_label_window_seat = 2131951868;
    public static int accessibility_label_with = 2131951755;
    public static int accessibility_left = 2131951869;
    public static int accessibility_message_nosuggestions = 2131951756;
    public static int accessibility_message_realtimehint_details = 2131951757;
    public static int accessibility_message_suggestionsfound = 2131951758;
    public static int accessibility_minute_plural = 2131951759;
    public static int accessibility_minute_singular = 2131951760;
    public static int accessibility_minutepicker_name = 2131951761;
    public static int accessibility_minutepicker_name_commute = 2131951870;
    public static int accessibility_monthpicker_name = 2131951871;
    public static int accessibility_more_options_hide = 2131951762;
    public static int accessibility_more_options_show = 2131951763;
    public static int accessibility_no_transfers = 2131951764;
    public static int accessibility_notrufnummer_call = 2131951765;
    public static int accessibility_number_of_search_results = 2131951872;
    public static int accessibility_opens_in_browser = 2131951873;
    public static int accessibility_payment_method_stack_selected = 2131951874;
    public static int accessibility_picker_description = 2131951766;
    public static int accessibility_picker_next_value = 2131951767;
    public static int accessibility_picker_previous_value = 2131951768;
    public static int accessibility_planning_segmented_control_element = 2131951875;
    public static int accessibility_registration_title_finished = 2131951769;
    public static int accessibility_registration_title_step_one = 2131951770;
    public static int accessibility_registration_title_step_two = 2131951771;
    public static int accessibility_reisender_doubleTapToEdit = 2131951772;
    public static int accessibility_reisender_textfield = 2131951773;
    public static int accessibility_rich_notification_arrivalAt = 2131951876;
    public static int accessibility_rich_notification_arrivalAtStation = 2131951877;
    public static int accessibility_rich_notification_departureAt = 2131951878;
    public static int accessibility_rich_notification_departureAtStation = 2131951879;
    public static int accessibility_rich_notification_departureFromGleis = 2131951880;
    public static int accessibility_rich_notification_informationForConnection = 2131951881;
    public static int accessibility_right = 2131951882;
    public static int accessibility_searchmask_close = 2131951774;
    public static int accessibility_searchmask_closed = 2131951775;
    public static int accessibility_searchmask_shown = 2131951776;
    public static int accessibility_second_class = 2131951883;
    public static int accessibility_serviceattribute_title = 2131951777;
    public static int accessibility_serviceattribute_wagen_title = 2131951778;
    public static int accessibility_settings = 2131951779;
    public static int accessibility_settings_startpage_cannotBeDeactivated = 2131951780;
    public static int accessibility_show_foot_path_map = 2131951884;
    public static int accessibility_show_fragment = 2131951781;
    public static int accessibility_show_fullscreen_map = 2131951885;
    public static int accessibility_show_next_page = 2131951782;
    public static int accessibility_show_ticket = 2131951886;
    public static int accessibility_show_tickets = 2131951887;
    public static int accessibility_standort_favorite = 2131951888;
    public static int accessibility_standort_favorites_add = 2131951783;
    public static int accessibility_standort_favorites_remove = 2131951784;
    public static int accessibility_start_search = 2131951785;
    public static int accessibility_stop_editing_textfield = 2131951889;
    public static int accessibility_tap_to_collapse = 2131951890;
    public static int accessibility_tap_to_expand = 2131951891;
    public static int accessibility_telephone_button_info = 2131951892;
    public static int accessibility_text_input_error = 2131951893;
    public static int accessibility_textfield_hint = 2131951786;
    public static int accessibility_ticket_purchase_successful = 2131951894;
    public static int accessibility_ticketdetail_show_options = 2131951895;
    public static int accessibility_time_format = 2131951787;
    public static int accessibility_timetable_cell_swipe_action_addToTrips = 2131951788;
    public static int accessibility_timetable_cell_swipe_action_ticketpurchase = 2131951789;
    public static int accessibility_touch_fahrplan_not_available = 2131951790;
    public static int accessibility_trainformation_contentdescription = 2131951791;
    public static int accessibility_trip_companion_next_action_header = 2131951896;
    public static int accessibility_trip_saved = 2131951897;
    public static int accessibility_was_selected = 2131951792;
    public static int accessibility_yearpicker_name = 2131951898;
    public static int accessibility_zugformation_from_train_head = 2131951793;
    public static int accessibility_zugformation_lk = 2131951794;
    public static int accessibility_zugformation_wagen = 2131951795;
    public static int accessibility_zugformation_wagen_number = 2131951796;
    public static int add_manual_abo_button_text = 2131951899;
    public static int add_payment_method_failed_alert_title = 2131951900;
    /**
     * These fields come in groups sharing a prefix and ending in _debug, _main or _preview, each
     * with its own id. Reading the wrong suffix returns a valid but different string id, so a
     * mix-up raises no error.
     */
    public static int advertisement_id_confirmation_debug = 2131951901;
    public static int advertisement_id_confirmation_main = 2131951902;
    public static int advertisement_id_confirmation_preview = 2131951903;
    public static int advertisement_id_debug = 2131951904;
    public static int advertisement_id_easyride_debug = 2131951905;
    public static int advertisement_id_easyride_main = 2131951906;
    public static int advertisement_id_easyride_preview = 2131951907;
    public static int advertisement_id_main = 2131951908;
    public static int advertisement_id_preview = 2131951909;
    public static int agb_continue = 2131951910;
    public static int agb_title = 2131951911;
    public static int alert_title = 2131951912;
    public static int alternative_connection_accepted_loading_subtitle = 2131951913;
    public static int alternative_connection_loading_subtitle = 2131951914;
    /**
     * Entries with the androidx_ prefix sit in the same table and number range as the app's own
     * strings. Their values follow the same rules as every other field here.
     */
    public static int androidx_compose_foundation_autofill = 2131951915;
    public static int androidx_compose_ui_autofill = 2131951916;
    public static int androidx_startup = 2131951917;
    public static int app_name = 2131951918;
    public static int app_update_available_button = 2131951919;
    public static int app_update_available_description = 2131951920;
    public static int app_update_available_title = 2131951921;
    public static int app_update_downloaded_button = 2131951922;
    public static int app_update_downloaded_description = 2131951923;
    public static int app_update_downloaded_title = 2131951924;
    public static int app_update_downloading_description = 2131951925;
    public static int app_update_downloading_title = 2131951926;
    public static int app_update_failed_button = 2131951927;
    public static int app_update_failed_description = 2131951928;
    public static int app_update_failed_title = 2131951929;
    public static int app_update_installed = 2131951930;
    public static int appbar_scrolling_view_behavior = 2131951931;
    public static int apply = 2131951932;
    public static int auth_biometric_dialog_description = 2131951933;
    public static int auth_biometric_dialog_description_deactivate = 2131951934;
    public static int auth_biometric_dialog_subtitle = 2131951935;
    public static int auth_biometric_dialog_title = 2131951936;
    public static int auth_biometric_not_set_up = 2131951937;
    public static int cyletec_action_button_text_journey_intent = 2131951938;
    public static int cyletec_action_button_text_waypoint = 2131951939;
    /**
     * This field is only the int id of a string entry. The key text itself is not stored in this
     * class, and printing or logging this field yields just the number 2131951940.
     */
    public static int cyletec_api_key = 2131951940;
    public static int cyletec_content_icon_description = 2131951941;
    public static int cyletec_contextual_campaigns_notification_channel_description = 2131951942;
    /**
     * Like the other _channel_id field below, this holds the id of a string, not a channel id. The
     * text it refers to has to be fetched before it can be used wherever a channel id is expected.
     */
    public static int cyletec_contextual_campaigns_notification_channel_id = 2131951943;
    public static int cyletec_contextual_campaigns_notification_channel_name = 2131951944;
    public static int cyletec_driving_icon_description = 2131951945;
    public static int cyletec_foreground_service_notification_channel_id = 2131951946;
    public static int cyletec_notification_channel_description = 2131951947;
    public static int cyletec_notification_channel_name = 2131951948;
    public static int cyletec_notification_home_journey_text = 2131951949;
    public static int cyletec_notification_home_journey_title = 2131951950;
    public static int cyletec_notification_idle_text = 2131951951;
    public static int cyletec_notification_idle_title = 2131951952;
    public static int cyletec_notification_init_text = 2131951953;
    public static int cyletec_notification_init_title = 2131951954;
    public static int cyletec_notification_on_journey_from_text = 2131951955;
    public static int cyletec_notification_on_journey_from_title = 2131951956;
    public static int cyletec_notification_on_journey_from_unknown_text = 2131951957;
    public static int cyletec_notification_on_journey_from_unknown_title = 2131951958;
    public static int cyletec_notification_on_journey_text = 2131951959;
    public static int cyletec_notification_on_journey_title = 2131951960;
    public static int cyletec_notification_on_journey_to_text = 2131951961;
    public static int cyletec_notification_on_journey_to_title = 2131951962;
    public static int cyletec_notification_search_departures_text = 2131951963;
}
