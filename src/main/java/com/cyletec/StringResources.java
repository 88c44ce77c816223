/*
 * Maps readable names to the integer identifiers of string entries, and turns one identifier into
 * text through get. Each public static int field holds one identifier. A caller passes a field
 * such as label_yes to get along with an android.content.res.Resources object, and get returns
 * that object's string for the identifier. The class keeps no other state and needs no setup, so
 * fields can be read and get called in any order. It is abstract, so it can't be instantiated
 * directly, and code reaches it only through its static members.
 */
package com.cyletec;

/**
 * The fields form two runs, each sorted alphabetically by name. The first starts at
 * label_tripstickets_popup_message and ends at my_ride_notification_settings_community_title. The
 * second restarts at accessibility_label_bike and runs to the last field. A field's value must be
 * the identifier issued for its entry: get passes the value straight to getString, and nothing
 * here checks that a name and its number belong together.
 */
public abstract class StringResources {
    /**
     * Every field is public static but not final, so an assignment anywhere changes the identifier
     * that later get calls receive for that name, program-wide. Because they are not constant
     * variables, javac does not inline them into callers, and they can't serve as case labels in a
     * switch. Code that branches on an identifier must compare against these fields with if
     * statements.
     */
    public static int label_tripstickets_popup_message = 2131953547;
    public static int label_tripstickets_popup_title = 2131953548;
    /**
     * Values don't follow name order. label_tripstickets_popup_title just above is 2131953548,
     * this field is 2131954003, and label_tutorial right after drops back to 2131953549. Two value
     * series interleave through the first run, so an identifier can't be worked out by adding an
     * offset to a neighbour's value; read the field for the exact name.
     */
    public static int label_tuesday = 2131954003;
    /**
     * label_tutorial (2131953549) and label_tutorials (2131953550) are separate entries with
     * separate identifiers. get returns only the entry whose id it is given, so the caller decides
     * which of the two it needs.
     */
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
    /**
     * A wording and its _accessibility variant are separate entries, here 2131953562 and
     * 2131953563. get resolves only the id passed, so a caller that wants the accessibility text
     * must pass the _accessibility field itself.
     */
    public static int label_valid_times = 2131953562;
    public static int label_valid_times_accessibility = 2131953563;
    public static int label_valid_times_today = 2131953564;
    public static int label_valid_times_today_accessibility = 2131953565;
    public static int label_valid_today_until = 2131954012;
    public static int label_variant_notavailable = 2131953566;
    public static int label_verbindungen = 2131953567;
    public static int label_verbindungen_nichtGleichTag = 2131954013;
    public static int label_verbindungenam = 2131953568;
    /**
     * The label_verbindungexport_ fields hold consecutive identifiers, 2131953569 through
     * 2131953577, one per field in name order. That pattern holds only inside this group:
     * label_verbindungen_nichtGleichTag a little above is 2131954013. Nothing should count on a
     * tenth entry following at 2131953578, which belongs to label_via.
     */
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
    /**
     * The off and on wordings are two separate fields, 2131953581 and 2131953582. get has no flag
     * for choosing between them, so the caller picks the field from its own state and passes that
     * one.
     */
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
    /**
     * label_warning_link sorts between label_warning (2131954019) and
     * label_warning_no_reservation_selected (2131954020) but has 2131953588, from the other value
     * series. Neighbouring names give no hint of a field's identifier.
     */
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
     * The three label_zugformation_notavailable variants use 2131953595, 2131954025 and
     * 2131953596, so the plain and _long entries are adjacent while _2lines is not. Each is
     * fetched on its own; get never falls back from one variant to another.
     */
    public static int label_zugformation_notavailable_2lines = 2131954025;
    public static int label_zugformation_notavailable_long = 2131953596;
    public static int language_english = 2131954028;
    public static int language_francais = 2131954029;
    public static int language_german = 2131954030;
    public static int language_italiano = 2131954031;
    /**
     * language_tag_bcp47 and language_tag_simple carry 2131954026 and 2131954027. Although they
     * sort after the four language names, their values are below language_english at 2131954028.
     * Like every entry, they are resolved through the configuration of the Resources object handed
     * to get.
     */
    public static int language_tag_bcp47 = 2131954026;
    public static int language_tag_simple = 2131954027;
    /**
     * From last_refresh_over_an_hour_ago down to menu_bestguess_refresh, the values rise by
     * exactly one per field: 2131954032 to 2131954190 across 159 fields. menu_bestguess_remove
     * breaks the run at once with 2131954199. Even a stretch that looks sequential gives no
     * guarantee about the next value, so each name must be looked up on its own.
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
    public static int m3_exceed_max_badge_text_suffix = 2131954046;
    public static int m3_loading_indicator_content_description = 2131954047;
    public static int m3_ref_typeface_brand_medium = 2131954048;
    public static int m3_ref_typeface_brand_regular = 2131954049;
    public static int m3_ref_typeface_plain_medium = 2131954050;
    public static int m3_ref_typeface_plain_regular = 2131954051;
    public static int m3_sys_motion_easing_emphasized = 2131954052;
    public static int m3_sys_motion_easing_emphasized_accelerate = 2131954053;
    public static int m3_sys_motion_easing_emphasized_decelerate = 2131954054;
    /**
     * get returns entries such as this one as a String, exactly as stored, and does not parse or
     * convert them. A caller that needs another form has to convert the returned text itself.
     */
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
    public static int maplibre_attributionErrorNoBrowser = 2131954161;
    public static int maplibre_attributionsDialogTitle = 2131954162;
    public static int maplibre_attributionsIconContentDescription = 2131954163;
    public static int maplibre_compassContentDescription = 2131954164;
    public static int maplibre_mapActionDescription = 2131954165;
    public static int maplibre_myLocationViewContentDescription = 2131954166;
    public static int maplibre_offline_error_region_definition_invalid = 2131954167;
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
    public static int menu_bestguess_refresh = 2131954190;
    /**
     * This field is listed second by name but numbered 2131954199, one above menu_mytrip_remove at
     * 2131954198. The eight menu_departure_table_, menu_ghettobox_ and menu_mytrip_ fields take
     * 2131954191 through 2131954198 in between.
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
    /**
     * Name order and value order differ here too. This field is 2131954202, while the two after it
     * are 2131954200 and 2131954201.
     */
    public static int message_error_could_not_update_notification_level = 2131954202;
    public static int message_error_departure_and_destination_same = 2131954200;
    public static int message_error_identical_consecutive_stations = 2131954201;
    public static int migration_label_tickets = 2131954203;
    /**
     * Choosing between minutes_plural (2131954204) and minutes_singular (2131954205) is the
     * caller's job. get looks up exactly the id passed and applies no quantity rules of its own.
     */
    public static int minutes_plural = 2131954204;
    public static int minutes_singular = 2131954205;
    public static int move_item_down_accessibility_label = 2131954206;
    public static int move_item_up_accessibility_label = 2131954207;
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
    /**
     * The second alphabetical run starts here, with values far below those of the first run. They
     * are not ascending: this field is 2131951839, while accessibility_label_selected_yes right
     * after is 2131951731.
     */
    public static int accessibility_label_bike = 2131951839;
    public static int accessibility_label_selected_yes = 2131951731;
    public static int accessibility_label_tab_selection = 2131951856;
    public static int accessibility_label_window_seat = 2131951868;
    public static int accessibility_zugformation_wagen = 2131951795;
    public static int add_manual_abo_button_text = 2131951899;
    public static int alert_title = 2131951912;
    public static int chrome_alert_message_enable_swisspass = 2131952018;
    public static int chrome_alert_message_install_swisspass = 2131952019;
    public static int chrome_alert_message_update_swisspass = 2131952020;
    public static int commuting_detail_header_warnings = 2131952182;
    public static int continue_button = 2131952262;
    public static int default_error_msg = 2131952367;
    public static int discard = 2131952386;
    public static int easy_ride_notification_forgot_checkout = 2131952451;
    public static int easyride_automatic_checkout_message = 2131952505;
    public static int easyride_automatic_checkout_offline_message = 2131952506;
    public static int easyride_checkedin_elsewhere_title = 2131952525;
    public static int enable_button = 2131952708;
    /**
     * A title and its message are separate fields with unrelated identifiers: 2131952719 for this
     * title and 2131952757 for its message, and likewise 2131952743 and 2131952790 for
     * error_unknown_title and error_unknown_message. Showing both takes two get calls, one per
     * field.
     */
    public static int error_connection_cannotconnect_message = 2131952757;
    public static int error_connection_cannotconnect_title = 2131952719;
    public static int error_generic_title = 2131952723;
    /**
     * The digits in these four names are part of the names only. Their identifiers are simply
     * consecutive, 2131952779 to 2131952782, and this class offers no lookup from a number to a
     * field, so any such mapping has to be written by the caller.
     */
    public static int error_spm_register_403 = 2131952779;
    public static int error_spm_register_404 = 2131952780;
    public static int error_spm_register_409 = 2131952781;
    public static int error_spm_register_429 = 2131952782;
    public static int error_spm_update_invalid = 2131952783;
    public static int error_spm_update_no_connection = 2131952784;
    public static int error_unknown_message = 2131952790;
    public static int error_unknown_title = 2131952743;
    public static int error_validation_empty = 2131952792;
    /**
     * The four explore_feedback_checkbox_ fields have consecutive identifiers, 2131952811 to
     * 2131952814, matching suffixes 1 to 4. Each checkbox text still needs its own get call.
     */
    public static int explore_feedback_checkbox_1 = 2131952811;
    public static int explore_feedback_checkbox_2 = 2131952812;
    public static int explore_feedback_checkbox_3 = 2131952813;
    public static int explore_feedback_checkbox_4 = 2131952814;
    public static int explorer_nearest_large_station_subtitle = 2131952835;
    public static int fingerprint_not_recognized = 2131952868;
    public static int invoice_summary_applied_tickets = 2131952990;
    public static int invoice_summary_charged_tickets = 2131952991;
    public static int invoice_summary_reduction_abos = 2131952992;
    /**
     * The class declares ipv_feedback_checkbox_ fields only for suffixes 0, 2, 3, 6 and 7. Their
     * values are 2131953021, 2131953023, 2131953024, 2131953027 and 2131953028. Code that loops
     * over suffixes must skip the ones with no field here rather than build names or add offsets.
     */
    public static int ipv_feedback_checkbox_0 = 2131953021;
    public static int ipv_feedback_checkbox_2 = 2131953023;
    public static int ipv_feedback_checkbox_3 = 2131953024;
    public static int ipv_feedback_checkbox_6 = 2131953027;
    public static int ipv_feedback_checkbox_7 = 2131953028;
    public static int ipv_inspiration = 2131953043;
    public static int label_country = 2131953673;
    public static int label_day_total = 2131953678;
    public static int label_delete_number_plate = 2131953685;
    public static int label_form_error_requiredField = 2131953204;
    public static int label_pleasewait = 2131953396;
    public static int label_seat = 2131953449;
    public static int number_plate_character_set_validation_error = 2131954652;
    public static int number_plate_existing_number_validation_error = 2131954653;
    public static int ok_capital = 2131954666;
    public static int open_play_store = 2131954680;
    /**
     * These six fields take 2131954751, 2131954752 and 2131954754 through 2131954757. No field
     * here holds 2131954753, so stepping through the range by one would reach an identifier this
     * class doesn't name.
     */
    public static int payment_method_monthly_billing_error_cannot_identify_at_address = 2131954751;
    public static int payment_method_monthly_billing_error_credit_rating = 2131954752;
    public static int payment_method_monthly_billing_error_invalid_address = 2131954754;
    public static int payment_method_monthly_billing_error_outside_ch = 2131954755;
    public static int payment_method_monthly_billing_error_system_maintenance = 2131954756;
    public static int payment_method_monthly_billing_error_under_legal_age = 2131954757;
    public static int payment_registration_error_3dsecure = 2131954768;
    /**
     * This entry is fetched like the labels, through getString on the caller's Resources. Its text
     * therefore follows the same configuration lookup, and get returns it without any further
     * handling.
     */
    public static int pref_deeplink_host = 2131954786;
    public static int profile_traveler_add_cotraveller = 2131954814;
    public static int profile_traveler_change_traveler_dialog_title = 2131954816;
    public static int profile_traveler_complete_data_dialog_text = 2131954817;
    public static int profile_traveler_incomplete_data_dialog_text = 2131954819;
    public static int registration_label_zahlungsmittle_failed = 2131954918;
    public static int registration_title_zahlungsmittel = 2131954923;
    public static int save = 2131955072;
    public static int screen_lock_title = 2131955095;
    public static int sign_in = 2131955176;
    public static int text_too_long_validation_error = 2131955256;
    public static int tf2_grid_standort_disabled = 2131955284;
    public static int tf2_grid_standort_enabled = 2131955285;
    public static int tf2_grid_standort_permission_not_given = 2131955287;
    public static int title_information = 2131955391;
    public static int twint_app_not_installed_error_message = 2131955434;
    public static int twint_app_not_installed_error_title = 2131955435;
    public static int update_button = 2131955444;
    public static int url_swisspass_faq = 2131955476;

    /**
     * Delegates to Resources.getString, which resolves the id against the resources' current
     * configuration, such as locale, so the same field can yield different text after a
     * configuration change. For example, get(res, label_yes) passes 2131953592 and returns
     * whatever res holds for that identifier. A null resources throws NullPointerException. An id
     * that names no string entry in that table, such as 0, throws Resources.NotFoundException. The
     * id must come from the same build as the resource table behind resources.
     */
    public static String get(android.content.res.Resources resources, int id) {
        // Only the single-argument getString is called, so no format arguments are applied.
        // Callers that need formatted text call resources.getString(id, args) directly. There is
        // also no reverse lookup from an id to a field name here;
        // Resources.getResourceEntryName(id) gives the entry name when one is needed for a
        // message.
        return resources.getString(id);
    }
}
