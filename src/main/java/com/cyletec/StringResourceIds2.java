/*
 * Holds integer identifiers as public static int fields, one per name, for other code to read
 * through the class name; there are no methods and no logic. Every field gets its value when the
 * class is initialized, in declaration order. The last field is different: it copies its value
 * from R.string.title_no_browser instead of holding a literal. The fields are not final, so javac
 * does not inline them into callers, every read fetches the current static value, none can serve
 * as a switch case label, and any code with access can reassign one. Numeric order often differs
 * from declaration order, so adjacent fields need not hold adjacent numbers.
 */
package com.cyletec;

/**
 * Declared abstract, but it has no abstract members and no declared constructor, so javac supplies
 * an implicit public no-argument constructor. The class cannot be created with new directly, but a
 * subclass could be. Its state is only the static fields below.
 */
public abstract class StringResourceIds2 {
    /**
     * The first run starts here at 2131951616. It rises by one per field down to
     * accessibility_accessdata_forgotusername at 2131951650, which covers 35 fields.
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
    /**
     * These two fields still belong to the opening run, with values 2131951649 and 2131951650. The
     * fields after them take values from two separate runs.
     */
    public static int accessibility_accessdata_forgotpassword = 2131951649;
    public static int accessibility_accessdata_forgotusername = 2131951650;
    /**
     * These two fields jump to 2131951797 and 2131951798, though they are declared right after
     * 2131951650. From here to accessibility_zugformation_wagen_number, the accessibility_ fields
     * interleave two ascending runs. One run goes from 2131951651 to 2131951796, which is 146
     * fields. The other goes from 2131951797 to 2131951898, which is 102 fields. Together that is
     * 248 fields.
     */
    public static int accessibility_action_graphical_reservation_go_to_formation = 2131951797;
    public static int accessibility_action_graphical_reservation_go_to_summary = 2131951798;
    /**
     * Back in the lower run: 2131951651 is exactly one more than the 2131951650 held by
     * accessibility_accessdata_forgotusername. The two higher fields above it do not interrupt
     * that count.
     */
    public static int accessibility_advance_label = 2131951651;
    public static int accessibility_advance_label_no_restriction = 2131951652;
    public static int accessibility_advance_label_restricted_connection = 2131951653;
    public static int accessibility_advance_label_selection_one_of_two = 2131951654;
    public static int accessibility_advance_label_selection_two_of_two = 2131951655;
    public static int accessibility_advance_label_subitem_boarding_with_help = 2131951656;
    public static int accessibility_advance_label_subitem_boarding_with_reservation = 2131951657;
    public static int accessibility_advance_label_subitem_self_boarding = 2131951658;
    public static int accessibility_advance_label_subitem_show_acccessiblity = 2131951659;
    /**
     * Example of the upper run showing up between lower-run fields: 2131951799 sits between
     * 2131951659 above and 2131951660 below.
     */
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
    /**
     * Five upper-run fields in a row, 2131951801 to 2131951805, appear here. After them,
     * accessibility_connection_fuessganger_notaccessible returns to the lower run at 2131951669.
     */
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
     * In this pair the _plural field holds the smaller number, 2131951672, and _singular holds
     * 2131951673. The numbers follow name order and say nothing about which form is which.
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
    public static int accessibility_for_tab_with_number_of_items_plural = 2131951822;
    public static int accessibility_for_tab_with_number_of_items_singular = 2131951823;
    public static int accessibility_for_tab_with_tick = 2131951824;
    public static int accessibility_for_tab_with_warning = 2131951825;
    public static int accessibility_ghettobox_button_remove = 2131951677;
    public static int accessibility_graphical_reservation_title = 2131951826;
    public static int accessibility_hide_foot_path_map = 2131951827;
    public static int accessibility_hint_collapse = 2131951828;
    public static int accessibility_hint_expand = 2131951829;
    /**
     * The capital E in listEntry does not change the numbering. 2131951678 follows 2131951677 from
     * accessibility_ghettobox_button_remove in the lower run.
     */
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
    /**
     * accessibility_label_journeyDuration holds 2131951712, between 2131951711 and 2131951713 in
     * the lower run. The field declared just above it holds 2131951849, from the upper run.
     */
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
    /**
     * Thirteen transportType fields run from 2131951737 at _bus to 2131951749 at _zug, one apart
     * in declaration order. No upper-run value sits between them.
     */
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
     * Ten travellers_count fields hold 2131951857 to 2131951866. In each name pair, the plain name
     * holds the smaller value and the _plural name holds the next one, for example _bike at
     * 2131951857 and _bike_plural at 2131951858.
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
    /**
     * The mixed-case name doTapToEdit does not disturb the run: 2131951772 sits directly before
     * accessibility_reisender_textfield at 2131951773.
     */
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
    /**
     * A single ascending run resumes here at 2131951899, one past the 2131951898 held by
     * accessibility_yearpicker_name. It goes to cyletec_notification_search_departures_text at
     * 2131951963, which covers 65 fields.
     */
    public static int add_manual_abo_button_text = 2131951899;
    public static int add_payment_method_failed_alert_title = 2131951900;
    /**
     * These nine advertisement_id_ fields hold the ints 2131951901 to 2131951909 in declaration
     * order. Only the integers are stored here; this class holds no text.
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
     * Fields whose names start with a library-like prefix are plain ints in the same run as the
     * rest. 2131951915 and 2131951916 fall between agb_, alert_ and app_ fields.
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
     * Despite its name, cyletec_api_key is an int like its neighbours: 2131951940, one past
     * 2131951939. This class stores no key text.
     */
    public static int cyletec_api_key = 2131951940;
    public static int cyletec_content_icon_description = 2131951941;
    public static int cyletec_contextual_campaigns_notification_channel_description = 2131951942;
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
    /**
     * The last field of the opening block, at 2131951963. The next declared field is more than a
     * thousand higher.
     */
    public static int cyletec_notification_search_departures_text = 2131951963;

    /**
     * The values jump from 2131951963 to 2131952966, a step of 1003. The sparse group at the end
     * of the class, from b2b_cost_allocation_unavailable at 2131951975 to
     * guestlogin_payment_creditcard at 2131952947, takes its values inside that span. From here
     * the run continues to kontaktformular_kontaktgrund_message at 2131953064.
     */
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
    /**
     * Three invoice_summary_ fields at 2131952990, 2131952991 and 2131952992. They continue the
     * same run as the halffare_ and international_travelcard_ fields above.
     */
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
    /**
     * The eight ipv_feedback_checkbox_ fields hold 2131953021 to 2131953028, so each value equals
     * 2131953021 plus the digit suffix; for example, _5 holds 2131953026. The class has no way to
     * look one up by number; code must name each field.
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
    /**
     * ipv_first_class_surcharge_format holds 2131953035. Whether the text it stands for has
     * placeholders cannot be seen from an int.
     */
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
    /**
     * kontaktformular_kontaktgrund_message ends this run at 2131953064. The label_ group after it
     * starts with a higher value.
     */
    public static int kontaktformular_kontaktgrund_message = 2131953064;
    /**
     * The label_ group, from here to label_zugformation_notavailable_long, interleaves two
     * ascending runs. One goes from 2131953065 to 2131953596, which is 532 fields. The other goes
     * from 2131953597 to 2131954025, which is 429 fields. label_ab opens the second run at
     * 2131953597, while label_abchf, just below, opens the first at 2131953065.
     */
    public static int label_ab = 2131953597;
    public static int label_abchf = 2131953065;
    public static int label_abos_title = 2131953598;
    public static int label_accessability_edit_passenger = 2131953599;
    /**
     * Eight label_accessdata_ fields hold 2131953066 to 2131953073, all in the lower label run.
     * They are declared directly after label_accessability_edit_passenger, which is in the upper
     * run at 2131953599.
     */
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
    public static int label_appname = 2131953611;
    public static int label_are_you_ready = 2131953095;
    public static int label_arrival = 2131953096;
    /**
     * label_arrivaltime and label_arrivaltime_formatted hold 2131953097 and 2131953098. The second
     * is a separate resource, not a derived value.
     */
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
    public static int label_back = 2131953099;
    public static int label_back_to = 2131953620;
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
     * Numeric order is not declaration order here. label_changePreferredPaymentMethod holds
     * 2131953122, after label_change_password at 2131953120 and label_change_payment_method at
     * 2131953121, although it is declared above both.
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
    /**
     * Same pattern as label_changePreferredPaymentMethod: label_choosePreferredPaymentMethod holds
     * 2131953132, one past label_choose_abo_title at 2131953131, which is declared below it.
     */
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
    /**
     * label_contact_form_add_attachment holds 2131953665, in the upper run. It sits between
     * label_contact_form at 2131953143 and label_contact_handicap at 2131953144, both in the lower
     * run.
     */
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
    /**
     * label_export_share holds 2131953190, and label_faceID_defaultauth follows with 2131953191.
     * The capitalised ID in the name does not change the order.
     */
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
    /**
     * The seven weekday fields in this group are ordered by name, not by week. label_friday holds
     * 2131953725, label_monday 2131953754, label_saturday 2131953907, label_sunday 2131953953,
     * label_thursday 2131953973, label_tuesday 2131954003 and label_wednesday 2131954021.
     * Comparing them by value does not give the weekday order.
     */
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

// Resource ID constants for UI label strings.

    public static int label_last_updated_minutes_ago = 2131953737;
    /**
     * label_legal holds 2131953230. That is lower than the field declared before it,
     * label_last_updated_minutes_ago at 2131953737, because the two come from different label
     * runs.
     */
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
     * The five label_login_popup_ fields hold 2131953254 to 2131953258. Numerically they come
     * after label_login_with_ticketshop at 2131953253, which is declared ten lines lower, and just
     * before label_loginsuccess at 2131953259.
     */
    public static int label_login_popup_info_forbidden = 2131953254;
    public static int label_login_popup_info_gastkauf = 2131953255;
    public static int label_login_popup_info_migration = 2131953256;
    public static int label_login_popup_title_login = 2131953257;
    public static int label_login_popup_title_umstellung_login = 2131953258;
    /**
     * label_login_renew holds 2131953248, lower than the popup fields declared above it, which
     * start at 2131953254.
     */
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
    /**
     * The weekday short names here are also ordered by name. _friday_short holds 2131953299 and
     * _monday_short 2131953300. _once, _onlyon and _recurring take 2131953301 to 2131953303 before
     * _saturday_short at 2131953304.
     */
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
    /**
     * Three pairs of label_onboarding_my_trip fields hold 2131953806 to 2131953811. Each plain
     * name comes one before its _description field; for example, my_trip1 holds 2131953806 and
     * my_trip1_description holds 2131953807.
     */
    public static int label_onboarding_my_trip1 = 2131953806;
    public static int label_onboarding_my_trip1_description = 2131953807;
    public static int label_onboarding_my_trip2 = 2131953808;
    public static int label_onboarding_my_trip2_description = 2131953809;
    public static int label_onboarding_my_trip3 = 2131953810;
    public static int label_onboarding_my_trip3_description = 2131953811;
    /**
     * The onboarding page fields are declared in text order (page11, page12 … page19, page1,
     * page20 …), but their values follow another order. page1 holds 2131953330 and 2131953331,
     * then page11 follows at 2131953332. Likewise page2 holds 2131953348 and 2131953349, just
     * before page20 at 2131953350.
     */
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
    public static int label_onboarding_page18_description = 2131953344;
    public static int label_onboarding_page18_title = 2131953345;
    public static int label_onboarding_page19_description = 2131953346;
    public static int label_onboarding_page19_title = 2131953347;
    /**
     * label_onboarding_page1_description holds 2131953330, the lowest value among the page fields,
     * though it is declared after page19. Its _title field follows at 2131953331.
     */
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
    /**
     * label_paymentSelector_choose holds 2131953392. Numerically it follows
     * label_payment_methodpostfinance_display at 2131953391, which is declared twelve lines lower.
     */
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
    /**
     * The quickdate values follow name order, not the number words. _hvz_one is 2131953418,
     * _hvz_three 2131953419 and _hvz_two 2131953420, and the plain _one, _three and _two follow
     * the same pattern at 2131953421 to 2131953423. The field named three holds a lower number
     * than the one named two.
     */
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
    /**
     * The rating fields follow name order too. _fourstars is 2131953428, _onestar 2131953429,
     * _threestars 2131953430, _title 2131953431 and _twostars 2131953432. A star count cannot be
     * derived from these values.
     */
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
    /**
     * label_refund_info, _info_b2b and _info_guest hold 2131953872, 2131953873 and 2131953874.
     * They are separate resources; no one of them is derived from another.
     */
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

    /**
     * label_seat holds 2131953449, back in the lower label run. The field declared just before it,
     * label_search_location_not_found, holds 2131953911 from the upper run.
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
    /**
     * label_show_prices and label_show_prices_header hold 2131953945 and 2131953946, both in the
     * upper run.
     */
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
    /**
     * In this pair the _plural field holds 2131953497 and _singular holds 2131953498. The same
     * holds for the ticket_valid_date and ticket_valid_tomorrow pairs below.
     */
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
    /**
     * label_transfer_abbreviated holds 2131953518, one past label_transfer at 2131953517. Seven
     * label_travel_ fields follow at 2131953519 to 2131953525.
     */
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
    /**
     * label_wagennummer holds 2131954017, in the upper run, which ends at 2131954025 a few lines
     * below.
     */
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
    /**
     * label_zugformation_notavailable_2lines holds 2131954025, the top of the upper label run.
     * label_zugformation_notavailable_long, declared next, holds 2131953596, the top of the lower
     * run.
     */
    public static int label_zugformation_notavailable_2lines = 2131954025;
    public static int label_zugformation_notavailable_long = 2131953596;
    /**
     * language_english to language_italiano hold 2131954028 to 2131954031. The language_tag_
     * fields declared after them hold the smaller 2131954026 and 2131954027. From
     * last_refresh_over_an_hour_ago at 2131954032 one run goes upward to
     * map_poi_book_parking_button at 2131954139.
     */
    public static int language_english = 2131954028;
    public static int language_francais = 2131954029;
    public static int language_german = 2131954030;
    public static int language_italiano = 2131954031;
    public static int language_tag_bcp47 = 2131954026;
    public static int language_tag_simple = 2131954027;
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
    public static int m3_exceed_max_badge_text_suffix = 2131954046;
    public static int m3_loading_indicator_content_description = 2131954047;
    public static int m3_ref_typeface_brand_medium = 2131954048;
    public static int m3_ref_typeface_brand_regular = 2131954049;
    public static int m3_ref_typeface_plain_medium = 2131954050;
    public static int m3_ref_typeface_plain_regular = 2131954051;
    /**
     * The eleven m3_sys_motion_easing_ fields hold 2131954052 to 2131954062. They are ints like
     * every other field here; this class holds none of the content they name.
     */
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
    /**
     * m3c_dialog holds 2131954099, between m3c_date_range_picker_title at 2131954098 and
     * m3c_dropdown_menu_collapsed at 2131954100. The run continues with no gap.
     */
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

    // MAP
    public static int map_poi_carsharing_address = 2131954140;
    public static int map_poi_carsharing_categories = 2131954141;
    public static int map_poi_carsharing_electro = 2131954142;
    public static int map_poi_carsharing_fossil = 2131954143;
    public static int map_poi_carsharing_reserve_button = 2131954144;
    public static int map_poi_filter_bikesharing = 2131954145;
    public static int map_poi_filter_carsharing = 2131954146;
    public static int map_poi_filter_park_and_rail = 2131954147;
    public static int map_poi_filter_parking = 2131954148;
    public static int map_poi_filter_veloparking = 2131954149;
    public static int map_poi_ondemand_area = 2131954150;
    public static int map_poi_ondemand_moreinformations_button = 2131954151;
    public static int map_poi_ondemand_operating_hours = 2131954152;
    public static int map_poi_ondemand_reservation_obligatory = 2131954153;
    public static int map_poi_parkandrail_address = 2131954154;
    public static int map_poi_parkandrail_button_booking = 2131954155;
    public static int map_poi_parkandrail_informations = 2131954156;
    public static int map_poi_parkandrail_opening_hours = 2131954157;
    public static int map_poi_parkandrail_payment = 2131954158;
    public static int map_poi_parkandrail_spots = 2131954159;
    public static int map_poi_source_osm = 2131954160;
    // MAP LIB
    public static int maplibre_attributionErrorNoBrowser = 2131954161;
    public static int maplibre_attributionsDialogTitle = 2131954162;
    public static int maplibre_attributionsIconContentDescription = 2131954163;
    public static int maplibre_compassContentDescription = 2131954164;
    public static int maplibre_mapActionDescription = 2131954165;
    public static int maplibre_myLocationViewContentDescription = 2131954166;
    public static int maplibre_offline_error_region_definition_invalid = 2131954167;
    // Material
    public static int material_clock_display_divider = 2131954168;
    public static int material_clock_toggle_content_description = 2131954169;
    public static int material_hour_24h_suffix = 2131954170;
    public static int material_hour_selection = 2131954171;
    public static int material_hour_suffix = 2131954172;
    public static int material_minute_selection = 2131954173;
    public static int material_minute_suffix = 2131954174;
    public static int material_motion_easing_accelerated = 2131954175;
    public static int material_motion_easing_decelerated = 2131954176;
    public static int material_motion_easing_emphasized = 2131954177;
    public static int material_motion_easing_linear = 2131954178;
    public static int material_motion_easing_standard = 2131954179;
    public static int material_slider_range_end = 2131954180;
    public static int material_slider_range_start = 2131954181;
    public static int material_slider_value = 2131954182;
    public static int material_timepicker_am = 2131954183;
    public static int material_timepicker_clock_mode_description = 2131954184;
    public static int material_timepicker_hour = 2131954185;
    public static int material_timepicker_minute = 2131954186;
    public static int material_timepicker_pm = 2131954187;
    public static int material_timepicker_select_time = 2131954188;
    public static int material_timepicker_text_input_mode_description = 2131954189;
    // MENU
    public static int menu_bestguess_refresh = 2131954190;
    /**
     * menu_bestguess_remove holds 2131954199, the highest value among the menu_ fields, though it
     * is declared second. The six fields below it hold 2131954191 to 2131954198.
     */
    public static int menu_bestguess_remove = 2131954199;
    public static int menu_departure_table_add = 2131954191;
    public static int menu_departure_table_edit = 2131954192;
    public static int menu_departure_table_refresh = 2131954193;
    public static int menu_departure_table_remove = 2131954194;
    public static int menu_ghettobox_remove = 2131954195;
    public static int menu_mytrip_edit = 2131954196;
    public static int menu_mytrip_refresh = 2131954197;
    public static int menu_mytrip_remove = 2131954198;
    // MESSAGE
    public static int message_error_departure_and_destination_same = 2131954200;
    public static int message_error_identical_consecutive_stations = 2131954201;
    public static int message_error_could_not_update_notification_level = 2131954202;

    /**
     * migration_label_tickets holds 2131954203, so the blank line above it does not break the run.
     */
    public static int migration_label_tickets = 2131954203;
    public static int minutes_plural = 2131954204;
    public static int minutes_singular = 2131954205;
    public static int move_item_down_accessibility_label = 2131954206;
    public static int move_item_up_accessibility_label = 2131954207;
    // MTRL
    public static int mtrl_badge_numberless_content_description = 2131954208;
    public static int mtrl_button_collapsed_content_description = 2131954209;
    public static int mtrl_button_expanded_content_description = 2131954210;
    public static int mtrl_checkbox_button_icon_path_checked = 2131954211;
    public static int mtrl_checkbox_button_icon_path_group_name = 2131954212;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 2131954213;
    public static int mtrl_checkbox_button_icon_path_name = 2131954214;
    public static int mtrl_checkbox_button_path_checked = 2131954215;
    public static int mtrl_checkbox_button_path_group_name = 2131954216;
    public static int mtrl_checkbox_button_path_name = 2131954217;
    public static int mtrl_checkbox_button_path_unchecked = 2131954218;
    public static int mtrl_checkbox_state_description_checked = 2131954219;
    public static int mtrl_checkbox_state_description_indeterminate = 2131954220;
    public static int mtrl_checkbox_state_description_unchecked = 2131954221;
    public static int mtrl_chip_close_icon_content_description = 2131954222;
    public static int mtrl_exceed_max_badge_number_content_description = 2131954223;
    public static int mtrl_exceed_max_badge_number_suffix = 2131954224;
    public static int mtrl_picker_a11y_next_month = 2131954225;
    public static int mtrl_picker_a11y_prev_month = 2131954226;
    public static int mtrl_picker_announce_current_range_selection = 2131954227;
    public static int mtrl_picker_announce_current_selection = 2131954228;
    public static int mtrl_picker_announce_current_selection_none = 2131954229;
    public static int mtrl_picker_cancel = 2131954230;
    public static int mtrl_picker_confirm = 2131954231;
    public static int mtrl_picker_date_header_selected = 2131954232;
    public static int mtrl_picker_date_header_title = 2131954233;
    public static int mtrl_picker_date_header_unselected = 2131954234;
    public static int mtrl_picker_day_of_week_column_header = 2131954235;
    public static int mtrl_picker_end_date_description = 2131954236;
    public static int mtrl_picker_invalid_format = 2131954237;
    public static int mtrl_picker_invalid_format_example = 2131954238;
    public static int mtrl_picker_invalid_format_use = 2131954239;
    public static int mtrl_picker_invalid_range = 2131954240;
    public static int mtrl_picker_navigate_to_current_year_description = 2131954241;
    public static int mtrl_picker_navigate_to_year_description = 2131954242;
    public static int mtrl_picker_out_of_range = 2131954243;
    public static int mtrl_picker_range_header_only_end_selected = 2131954244;
    public static int mtrl_picker_range_header_only_start_selected = 2131954245;
    public static int mtrl_picker_range_header_selected = 2131954246;
    public static int mtrl_picker_range_header_title = 2131954247;
    public static int mtrl_picker_range_header_unselected = 2131954248;
    public static int mtrl_picker_save = 2131954249;
    public static int mtrl_picker_start_date_description = 2131954250;
    public static int mtrl_picker_text_input_date_hint = 2131954251;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131954252;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131954253;
    public static int mtrl_picker_text_input_day_abbr = 2131954254;
    public static int mtrl_picker_text_input_month_abbr = 2131954255;
    public static int mtrl_picker_text_input_year_abbr = 2131954256;
    public static int mtrl_picker_today_description = 2131954257;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131954258;
    public static int mtrl_picker_toggle_to_day_selection = 2131954259;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131954260;
    public static int mtrl_picker_toggle_to_year_selection = 2131954261;
    public static int mtrl_picker_toggled_to_day_selection = 2131954262;
    public static int mtrl_picker_toggled_to_year_selection = 2131954263;
    public static int mtrl_switch_thumb_group_name = 2131954264;
    public static int mtrl_switch_thumb_path_checked = 2131954265;
    public static int mtrl_switch_thumb_path_morphing = 2131954266;
    public static int mtrl_switch_thumb_path_name = 2131954267;
    public static int mtrl_switch_thumb_path_pressed = 2131954268;
    public static int mtrl_switch_thumb_path_unchecked = 2131954269;
    public static int mtrl_switch_track_decoration_path = 2131954270;
    public static int mtrl_switch_track_path = 2131954271;
    public static int mtrl_timepicker_cancel = 2131954272;
    public static int mtrl_timepicker_confirm = 2131954273;


    // MYRIDE
    public static int my_abos_not_used_abos_info_text = 2131954274;
    public static int my_abos_show_abos = 2131954275;
    public static int my_ride_agb_title = 2131954276;
    public static int my_ride_bonus_levels_considered_amount = 2131954277;
    public static int my_ride_bonus_levels_current_month = 2131954278;
    public static int my_ride_bonus_levels_first_class_description = 2131954279;
    public static int my_ride_bonus_levels_first_class_title = 2131954280;
    public static int my_ride_bonus_levels_second_class_title = 2131954281;
    public static int my_ride_bonus_overview = 2131954282;
    public static int my_ride_cancel_onboarding = 2131954283;
    public static int my_ride_cancel_onboarding_message = 2131954284;
    public static int my_ride_cancel_onboarding_title = 2131954285;
    public static int my_ride_contact_title = 2131954286;
    public static int my_ride_daily_history_price_smart = 2131954287;
    public static int my_ride_easy_ride_authentication_failed_alert_message = 2131954288;
    public static int my_ride_easy_ride_missing_payment_method_alert_message = 2131954289;
    public static int my_ride_easy_ride_no_payment_method_available_alert_message = 2131954290;
    public static int my_ride_easy_ride_start_ride_general_error_alert_message = 2131954291;
    public static int my_ride_easy_ride_unreachable_service_alert_message = 2131954292;
    public static int my_ride_easy_ride_unsupported_location_alert_message = 2131954293;
    public static int my_ride_easyride_checkout_loading_screen_message = 2131954294;
    public static int my_ride_easyride_onboarding_explanation_subtitle = 2131954295;
    public static int my_ride_easyride_onboarding_explanation_text = 2131954296;
    public static int my_ride_easyride_onboarding_explanation_title = 2131954297;
    public static int my_ride_easyride_onboarding_notification_permissions_text = 2131954298;
    public static int my_ride_easyride_onboarding_permissions_info = 2131954299;
    public static int my_ride_easyride_onboarding_physical_activity_permissions_text = 2131954300;
    public static int my_ride_easyride_onboarding_scope_subtitle = 2131954301;
    public static int my_ride_easyride_onboarding_scope_text = 2131954302;
    public static int my_ride_easyride_onboarding_scope_title = 2131954303;
    public static int my_ride_easyride_onboarding_start_button = 2131954304;
    public static int my_ride_easyride_pending_ticket_alert_message_redesign = 2131954305;
    public static int my_ride_easyride_unavailable_subtitle = 2131954306;
    public static int my_ride_easyride_unavailable_title = 2131954307;
    public static int my_ride_faq_title = 2131954308;
    public static int my_ride_field_test_termination_blocked_dialog_text = 2131954309;
    public static int my_ride_field_test_termination_blocked_dialog_title = 2131954310;
    public static int my_ride_journey_detail_subscription_basic = 2131954311;
    public static int my_ride_journey_detail_subscription_smart = 2131954312;
    public static int my_ride_label = 2131954313;
    public static int my_ride_marketing_banner_first_journey_text = 2131954314;
    public static int my_ride_marketing_banner_first_journey_title = 2131954315;
    public static int my_ride_marketing_banner_new_bonus_level_text = 2131954316;
    public static int my_ride_marketing_banner_new_bonus_level_title = 2131954317;
    public static int my_ride_marketing_banner_smart_price_information_text = 2131954318;
    public static int my_ride_marketing_banner_smart_price_information_title = 2131954319;
    public static int my_ride_marketing_banner_smart_upselling_text = 2131954320;
    public static int my_ride_no_payment_method_label = 2131954321;
    public static int my_ride_notification_settings_community_subtitle = 2131954322;
    public static int my_ride_notification_settings_community_title = 2131954323;
    public static int my_ride_notification_settings_section = 2131954324;
    public static int my_ride_onboarding_additional_offer = 2131954325;
    public static int my_ride_onboarding_agreement_agb_label = 2131954326;
    public static int my_ride_onboarding_agreement_needed_text = 2131954327;
    public static int my_ride_onboarding_conditions_screen_title = 2131954328;
    public static int my_ride_onboarding_finish_onboarding_button = 2131954329;
    public static int my_ride_onboarding_overview_after_activation_info = 2131954330;
    public static int my_ride_onboarding_overview_button_activate = 2131954331;
    public static int my_ride_onboarding_overview_screen_title = 2131954332;
    public static int my_ride_onboarding_overview_smart_info_halffare_text = 2131954333;
    public static int my_ride_onboarding_overview_smart_info_halffare_title = 2131954334;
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
    /**
     * The three _bulletpoint_ fields hold 2131954357 to 2131954359, and the two _description_
     * fields hold 2131954361 and 2131954362. The suffix digits match their order but not their
     * values.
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
     * The subscription model text fields hold 2131954409 to 2131954411 for basic_text1 to
     * basic_text3, and 2131954425 to 2131954430 for smart_text1 to smart_text6.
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
     * myride_bibo_activation_failed holds 2131954439, one past my_ride_ticket_button. The blank
     * lines in this stretch do not break the run up to 2131954459.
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

// Integer identifiers of string resources.

    public static int myride_bibo_error_message_fetch_traveltoken_failed = 2131954460;

    /**
     * From here, every declaration has a blank line between it, which changes nothing for the
     * compiler. Values continue from 2131954460, the field above this one, to
     * mystartscreen_title_mytiles at 2131954599.
     */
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
     * The onboarding subtitle and title fields follow name order. _subtitle_1 to _subtitle_3 hold
     * 2131954518 to 2131954520. The bare _title holds 2131954521, before _title_1 to _title_3 at
     * 2131954522 to 2131954524.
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

    /**
     * myride_bibo_title holds 2131954563, after the many myride_bibo_ticket_ fields, because its
     * value follows name order rather than grouping.
     */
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
     * The mytrip_notification_ fields hold 2131954602 to 2131954616. The two mytrip_warning_
     * fields declared after them take the lower 2131954600 and 2131954601.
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
     * mytrip_warning_one holds 2131954600, just above mystartscreen_title_mytiles at 2131954599.
     * mytrip_warning_plural follows at 2131954601.
     */
    public static int mytrip_warning_one = 2131954600;

    public static int mytrip_warning_plural = 2131954601;

    /**
     * The run resumes at 2131954617, one past mytrip_notification_content_timeToChange. It goes to
     * onboarding_monthlybilling_no at 2131954668.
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
     * no_break_space holds the int 2131954637; this class stores no character for it.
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
     * These three onboarding fields hold 2131954671 to 2131954673. The two
     * onboarding_tripstickets_ fields declared after them hold the lower 2131954669 and
     * 2131954670.
     */
    public static int onboarding_new_installation_title = 2131954671;

    public static int onboarding_new_journey_companion_subtitle = 2131954672;

    public static int onboarding_new_journey_companion_title = 2131954673;

    public static int onboarding_tripstickets_text = 2131954669;

    public static int onboarding_tripstickets_title = 2131954670;

    /**
     * The run resumes at 2131954674, one past onboarding_new_journey_companion_title. It reaches
     * payment_failed_alert_title at 2131954749.
     */
    public static int onboarding_welcome_subtitle_main_new_installation = 2131954674;

    public static int onboarding_welcome_subtitle_preview_new_installation = 2131954675;

    public static int open_apple_maps = 2131954676;

    public static int open_dusp_maps = 2131954677;

    public static int open_generic_maps = 2131954678;

    public static int open_google_maps = 2131954679;

    public static int open_play_store = 2131954680;

    /**
     * The ot_ fields hold 2131954681 here to ot_view_privacy_notice at 2131954717, which is 37
     * fields.
     */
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

    public static int ot_sdk_version_code = 2131954694;

    public static int ot_sdk_version_name = 2131954695;

    public static int ot_search = 2131954696;

    public static int ot_str_no_data_to_update = 2131954697;

    public static int ot_str_reject_all = 2131954698;

    public static int ot_title_consent = 2131954699;

    public static int ot_title_leg_interest = 2131954700;

    public static int ot_title_vendor_details = 2131954701;

    public static int ot_title_vendor_list = 2131954702;

    public static int ot_tv_pc_close_ui = 2131954703;

    /**
     * Capital letters change the order here. ot_vd_LIPurposes_consent_title holds 2131954704 and
     * comes before ot_vd_LI_title at 2131954705. The SpFeature and SpPurposes fields take
     * 2131954706 and 2131954707, before the lower-case ot_vd_consent_title at 2131954708.
     */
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
     * The six package_name_ fields hold the ints 2131954727 to 2131954732. As ints they carry no
     * package text.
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

    public static int payment_failed_alert_title = 2131954749;

    /**
     * payment_method_expired and _expired_with_date hold 2131954758 and 2131954759. The eight
     * monthly_billing fields declared after them hold 2131954750 to 2131954757.
     */
    public static int payment_method_expired = 2131954758;

    public static int payment_method_expired_with_date = 2131954759;

    public static int payment_method_monthly_billing_contact_byjuno = 2131954750;

    public static int payment_method_monthly_billing_error_cannot_identify_at_address = 2131954751;

    public static int payment_method_monthly_billing_error_credit_rating = 2131954752;

    public static int payment_method_monthly_billing_error_generic_registration = 2131954753;

    public static int payment_method_monthly_billing_error_invalid_address = 2131954754;

    public static int payment_method_monthly_billing_error_outside_ch = 2131954755;

    public static int payment_method_monthly_billing_error_system_maintenance = 2131954756;

    public static int payment_method_monthly_billing_error_under_legal_age = 2131954757;

    /**
     * The run resumes at 2131954760, one past payment_method_expired_with_date. It ends at
     * pref_proxy_pass, 2131954795.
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
     * The pref_ fields hold 2131954786 to 2131954795. Like every field here, each one stores only
     * an int identifier and no text.
     */
    public static int pref_deeplink_host = 2131954786;

    public static int pref_deeplink_scheme = 2131954787;

    public static int pref_easyride_fakegps_default = 2131954788;

    public static int pref_endpoints_mobserv_default = 2131954789;

    public static int pref_endpoints_my_ride_community_default = 2131954790;

    public static int pref_endpoints_stage_default = 2131954791;

    public static int pref_endpoints_swisspasslogin_default = 2131954792;

    public static int pref_endpoints_wcmsghettobox_default = 2131954793;

    public static int pref_proxy_host = 2131954794;

    /**
     * pref_proxy_pass holds 2131954795, the end of the long run. The fields after it switch to a
     * sparse group.
     */
    public static int pref_proxy_pass = 2131954795;
    /**
     * A sparse group begins here. It ascends both by name and by value, but with uneven steps: for
     * example, 2131951975 is followed by 2131951978, a step of 3. Its values up to
     * guestlogin_payment_creditcard at 2131952947 fall inside the jump between 2131951963 and
     * 2131952966 in the opening block. Its later values start at 2131954844 and exceed
     * pref_proxy_pass at 2131954795.
     */
    public static int b2b_cost_allocation_unavailable = 2131951975;
    public static int b2b_header = 2131951978;
    public static int boncard_purchase_failed_button = 2131951985;
    public static int boncard_purchase_failed_message = 2131951986;
    public static int boncard_purchase_failed_title = 2131951987;
    /**
     * cancel holds 2131952011, and continue_button, further down, holds 2131952262. Short names
     * like these are not grouped with label_cancel, which holds 2131953117.
     */
    public static int cancel = 2131952011;
    public static int cockpit_feedback_card_title_thanks = 2131952047;
    public static int commute_list_notifications_activated_accessibility_label = 2131952165;
    public static int commute_list_notifications_paused_accessibility_label = 2131952167;
    public static int commute_max_trips_warning = 2131952168;
    public static int commuting_activate_notifications = 2131952170;
    public static int commuting_connections_selection_outward_journey = 2131952175;
    public static int commuting_connections_selection_return_journey = 2131952176;
    public static int commuting_detail_options_show_outward_journey = 2131952185;
    public static int commuting_detail_options_show_return_journey = 2131952186;
    public static int commuting_edit_timepicker_subtitle = 2131952195;
    public static int commuting_onboarding_explanation_subtitle = 2131952198;
    public static int commuting_onboarding_explanation_text = 2131952199;
    public static int commuting_onboarding_explanation_title = 2131952200;
    public static int commuting_onboarding_notification_subtitle = 2131952201;
    public static int commuting_onboarding_notification_text = 2131952202;
    public static int commuting_pause_notifications = 2131952203;
    public static int commuting_trips_delete_trip_message = 2131952207;
    public static int commuting_trips_delete_trip_title = 2131952208;
    public static int companion_error_offline_header = 2131952214;
    /**
     * continue_button holds 2131952262, then delete follows at 2131952372, a step of 110. The
     * values in this group are far from consecutive.
     */
    public static int continue_button = 2131952262;
    public static int delete = 2131952372;
    public static int delete_file_title = 2131952373;
    public static int departure_table_delete_info = 2131952379;
    public static int discard = 2131952386;
    public static int easyride_change_payment = 2131952522;
    public static int easyride_choose_payment_method = 2131952530;
    public static int easyride_first_checkin_alert_message = 2131952534;
    public static int easyride_first_checkin_alert_start_ride = 2131952535;
    public static int easyride_first_checkin_alert_title = 2131952536;
    public static int easyride_label = 2131952552;
    public static int easyride_onboarding_sign_in_button_title = 2131952607;
    public static int easyride_settle_outstanding_payment_title = 2131952651;
    public static int error_generic_title = 2131952723;
    public static int europe_trips_alternative_connections_title_outwards = 2131952796;
    public static int europe_trips_alternative_connections_title_return = 2131952797;
    public static int europe_trips_connections_title_outwards = 2131952799;
    public static int europe_trips_connections_title_return = 2131952801;
    public static int europe_trips_input_login_sheet_guest_button = 2131952805;
    public static int fahrplan_prevent_purchase_link_business = 2131952850;
    public static int fahrplan_prevent_purchase_link_customer = 2131952851;
    public static int globaltravelcard_delete_dialog_subtitle = 2131952884;
    public static int graphical_reservation_choose_bikeplace = 2131952893;
    public static int graphical_reservation_choose_seat = 2131952894;
    public static int graphical_reservation_seat_state_free = 2131952911;
    public static int graphical_reservation_seat_state_not_bookable = 2131952912;
    public static int graphical_reservation_seat_state_reserved = 2131952913;
    public static int graphical_reservation_seat_state_selected = 2131952914;
    public static int guestlogin_choose_payment_method_button = 2131952924;
    public static int guestlogin_payment_creditcard = 2131952947;
    /**
     * push_notifications_settings_title holds 2131954844, the first value in this group above the
     * long run's end at 2131954795. Every later field here is higher still.
     */
    public static int push_notifications_settings_title = 2131954844;
    public static int refund_esav_app_error_button = 2131954851;
    public static int refund_esav_app_error_message = 2131954852;
    public static int registration_action_finish = 2131954861;
    public static int reservation_fake_door_test_sheet_message = 2131954924;
    public static int reservation_fake_door_test_sheet_subtitle = 2131954925;
    /**
     * save holds 2131955072, and scheme_sbbmobile on the next line holds 2131955085, a step of 13.
     */
    public static int save = 2131955072;
    public static int scheme_sbbmobile = 2131955085;
    public static int swisspass_compact_info_link_swisspass_add_action = 2131955217;
    public static int swisspass_compact_info_link_swisspass_body = 2131955218;
    public static int swisspass_compact_info_login_body = 2131955222;
    public static int swisspass_compact_info_login_title = 2131955223;
    public static int swisspass_setup_open_faq_button = 2131955232;
    public static int text_too_long_validation_error = 2131955256;
    public static int tf2_edit_label_title = 2131955272;
    public static int tf2_grid_standort_activate = 2131955283;
    public static int tf2_grid_standort_explaination = 2131955286;
    public static int tf2_grid_standort_permission_not_given = 2131955287;
    public static int tf2_grid_standort_remove = 2131955288;
    public static int tf2_user_tile_change_image = 2131955317;
    public static int tf2_user_tile_delete_confirmation = 2131955318;
    public static int tf2_user_tile_remove_image = 2131955319;
    public static int ticket_purchase_not_possible_error_popup_title = 2131955340;
    public static int ticketsAndAbos_swisspassAbo_dialog_message = 2131955364;
    public static int ticketsAndAbos_swisspassAbo_dialog_subtitle = 2131955365;
    public static int timetable_neither_formation_nor_itinerary_available_error_message = 2131955372;
    public static int timetable_neither_formation_nor_itinerary_available_error_title = 2131955373;
    public static int title_trainformation = 2131955403;
    public static int tutorial_my_swisspass_button_ok = 2131955433;
    public static int url_boncard = 2131955448;
    /**
     * url_privacy_policy holds the int 2131955471; this class stores no address text.
     */
    public static int url_privacy_policy = 2131955471;
    public static int verbundabo_delete_dialog_subtitle = 2131955490;
    /**
     * verbundabo_delete_dialog_title holds 2131955491, the largest literal in the class. That
     * leaves 2147483647 − 2131955491 = 15528156 below Integer.MAX_VALUE, so it fits as a plain
     * positive int literal without an L suffix.
     */
    public static int verbundabo_delete_dialog_title = 2131955491;
    /**
     * The only field set from another field instead of a literal. If R.string.title_no_browser is
     * a compile-time constant, javac copies its value here when compiling. Otherwise it is read
     * during this class's static initialization, after every field above, because static
     * initializers run in declaration order. Because this field is not final, a caller's read
     * returns whatever value it holds at that moment.
     */
    public static int title_no_browser = ch.sbb.mobile.android.vnext.R.string.title_no_browser;
}
