/*
 * Maps layout names to int ids through 735 public static int fields, held on an abstract class
 * that declares no methods and is meant to be read only through its static members. The values
 * start at 2131558400 and rise by exactly one from each field to the next, ending at 2131559134.
 * As a result, every name has its own number, and a field's zero-based position in declaration
 * order equals its value minus 2131558400. No field depends on another and no call order is
 * needed: the table is the only state, and it is set when the class is initialized. None of the
 * fields is final, so each use reads the field at run time and no constant is folded into the
 * calling code.
 */
package com.cyletec;

/** Layout XML resources. */
public abstract class LayoutIds3 {
    /**
     * This is the lowest value in the table. Subtracting it from any other field's value gives
     * that field's zero-based position, and here the result is 0. Only while class initialization
     * is still running, for example through a cycle of static initializers, could a read see the
     * int default of 0. Once initialization finishes, no field in the table holds 0.
     */
    public static int abc_action_bar_title_item = 2131558400;
    /**
     * Worked step: 2131558401 minus 2131558400 is 1, so this is the second field. No two fields
     * share a value, so the int on its own can serve as a map key or in equality tests, and one
     * name never stands in for another.
     */
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    /**
     * The value 2131558406 is 6 above the base, which makes this the seventh field. The list-item
     * layout that follows shares this name as a prefix but holds 2131558407, a separate number.
     */
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    /**
     * A name that extends another still gets its own value: the next field holds 2131558422
     * against 2131558421 here. Matching on name prefixes therefore never implies equal ids.
     */
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    /**
     * This is the last of the 28 entries with the abc_ prefix, which span 2131558400 to
     * 2131558427. Its value minus the base is 27, the zero-based position of the twenty-eighth
     * field.
     */
    public static int abc_tooltip = 2131558427;
    /**
     * The values keep climbing across a prefix change with no gap. The previous prefix ended at
     * 2131558427 and this one starts at 2131558428, so a range test for one prefix must take both
     * of its ends from the fields themselves, not from a round number.
     */
    public static int activity_commute_configuration = 2131558428;
    public static int activity_consent_management_settings = 2131558429;
    /**
     * The field is not final, so it is not a constant expression. That means case activity_main:
     * cannot appear as a switch label, and branching on this id has to use if comparisons or a map
     * lookup instead.
     */
    public static int activity_main = 2131558430;
    /**
     * The value 2131558431 is offset 31 from the base. The field is public and not final, so code
     * in any package can read it or assign it. Because there is one copy per loaded class, an
     * assignment changes what every later reader sees.
     */
    public static int admob_empty_layout = 2131558431;
    public static int autofill_inline_suggestion = 2131558432;
    /**
     * The four entries starting here hold 2131558433 to 2131558436, yet their names sort after the
     * browser_actions entries that hold 2131558437 and 2131558438. Declaration order is therefore
     * not strictly alphabetical, and alphabetical order cannot be used to predict a value.
     */
    public static int cyletec_activity_view_nudge_detail = 2131558433;
    public static int cyletec_custom_notification = 2131558434;
    public static int cyletec_fragment_dialog_wrapper = 2131558435;
    public static int cyletec_fragment_nudge_detail = 2131558436;
    /**
     * This value is offset 37 from the base, so this is the 38th field. The row layout that
     * follows is one higher, at 2131558438, and the numbers stay in declaration order even where
     * the names do not.
     */
    public static int browser_actions_context_menu_page = 2131558437;
    public static int browser_actions_context_menu_row = 2131558438;
    /**
     * The value 2131558439 minus the base gives 39. A separate fragment_train_formation entry
     * further down holds 2131558645, 206 above this one, so closely related names can still be far
     * apart in the table.
     */
    public static int card_train_formation = 2131558439;
    public static int content_pc = 2131558440;
    public static int content_purpose_list = 2131558441;
    public static int content_sdk_list_filter = 2131558442;
    public static int content_uc_purposes = 2131558443;
    public static int content_uc_purposes_options = 2131558444;
    /**
     * Two dialog-style names map to numbers that are not close: this one holds 2131558445 and
     * dialog_simple holds 2131558507. Subtracting gives 62, so a neighbouring name is no guide to
     * a neighbouring id.
     */
    public static int custom_dialog = 2131558445;
    /**
     * This starts a run of 15 design_ entries, from 2131558446 through 2131558460. The count comes
     * from 2131558460 minus 2131558446, which is 14, plus one because both ends are included.
     */
    public static int design_bottom_navigation_item = 2131558446;
    public static int design_bottom_sheet_dialog = 2131558447;
    public static int design_layout_snackbar = 2131558448;
    public static int design_layout_snackbar_include = 2131558449;
    public static int design_layout_tab_icon = 2131558450;
    public static int design_layout_tab_text = 2131558451;
    public static int design_menu_item_action_area = 2131558452;
    public static int design_navigation_item = 2131558453;
    public static int design_navigation_item_header = 2131558454;
    public static int design_navigation_item_separator = 2131558455;
    public static int design_navigation_item_subheader = 2131558456;
    public static int design_navigation_menu = 2131558457;
    public static int design_navigation_menu_item = 2131558458;
    public static int design_text_input_end_icon = 2131558459;
    public static int design_text_input_start_icon = 2131558460;
    /**
     * This opens a run of 64 dialog_ fields that ends with dialog_with_content_fragment at
     * 2131558524. The count is 2131558524 minus 2131558461, which is 63, plus one for the
     * inclusive end.
     */
    public static int dialog_add_voucher = 2131558461;
    public static int dialog_b2b_payment_method_chooser = 2131558462;
    public static int dialog_b2b_select_payment = 2131558463;
    public static int dialog_birthdate_picker = 2131558464;
    public static int dialog_choose_plate_selection = 2131558465;
    public static int dialog_consent_management = 2131558466;
    public static int dialog_contact_form = 2131558467;
    public static int dialog_datetime_picker = 2131558468;
    public static int dialog_departure_table_detail = 2131558469;
    public static int dialog_developer_settings = 2131558470;
    public static int dialog_duplicate_tickets_error = 2131558471;
    public static int dialog_dynamic_module_instance_list = 2131558472;
    public static int dialog_easy_ride_log = 2131558473;
    public static int dialog_easy_ride_sav = 2131558474;
    /**
     * Layouts named for errors sit far apart in the table. This one holds 2131558475 and
     * view_error holds 2131559065, 590 positions later, so similar names never imply nearby
     * numbers.
     */
    public static int dialog_error = 2131558475;
    public static int dialog_extended_search = 2131558476;
    public static int dialog_fullscreen_list = 2131558477;
    public static int dialog_ghetto_box = 2131558478;
    public static int dialog_graphical_reservation = 2131558479;
    public static int dialog_graphical_reservation_info = 2131558480;
    public static int dialog_guest_purchase_payment_method = 2131558481;
    public static int dialog_guest_purchase_payment_method_credit_card = 2131558482;
    public static int dialog_guest_purchase_profile = 2131558483;
    public static int dialog_international_reservation_preferences = 2131558484;
    public static int dialog_journey_end = 2131558485;
    public static int dialog_journey_selection = 2131558486;
    /**
     * This field holds 2131558487, while item_list holds 2131558730, 243 higher. Code that picks
     * between the two has to name the intended field, because the numbers alone share no pattern.
     */
    public static int dialog_list = 2131558487;
    public static int dialog_logged_in_traveler = 2131558488;
    public static int dialog_manage_payment_method = 2131558489;
    public static int dialog_map = 2131558490;
    public static int dialog_native_ticket_detail = 2131558491;
    public static int dialog_oevg_activation = 2131558492;
    public static int dialog_oevg_detail = 2131558493;
    public static int dialog_offer_selection = 2131558494;
    public static int dialog_payment_method_selection = 2131558495;
    public static int dialog_permission_error = 2131558496;
    public static int dialog_permission_reason = 2131558497;
    public static int dialog_purchase_confirmation = 2131558498;
    public static int dialog_purchase_terms_and_conditions = 2131558499;
    public static int dialog_realtime_info = 2131558500;
    public static int dialog_refund_form = 2131558501;
    public static int dialog_refund_reason_list = 2131558502;
    public static int dialog_reservation_selection = 2131558503;
    public static int dialog_sbb = 2131558504;
    public static int dialog_sbb_base_compose = 2131558505;
    public static int dialog_sectioned_text = 2131558506;
    public static int dialog_simple = 2131558507;
    public static int dialog_simple_paging_onboarding = 2131558508;
    public static int dialog_stepbystep_confirmation = 2131558509;
    public static int dialog_stepbystep_feedback = 2131558510;
    public static int dialog_stepbystep_guest_profile = 2131558511;
    public static int dialog_system_report = 2131558512;
    public static int dialog_tf2_add_tile = 2131558513;
    public static int dialog_tf2_change_tile_title = 2131558514;
    public static int dialog_tf2_edit_mode = 2131558515;
    public static int dialog_ticket = 2131558516;
    public static int dialog_ticket_selection = 2131558517;
    public static int dialog_time_range_picker = 2131558518;
    public static int dialog_traveldate_picker = 2131558519;
    public static int dialog_traveler_dog_bike_selection = 2131558520;
    public static int dialog_traveler_selection = 2131558521;
    public static int dialog_webview = 2131558522;
    /**
     * The value 2131558523 is offset 123 from the base. Only the last dialog_ field, one below the
     * next prefix, follows this one inside the run.
     */
    public static int dialog_welcome = 2131558523;
    public static int dialog_with_content_fragment = 2131558524;
    /**
     * Twenty entries share this prefix, from 2131558525 to 2131558544: nineteen steps of one, plus
     * the starting entry. The run starts directly after the dialog_ block, with no gap.
     */
    public static int dtpl_bottom_sheet_activity = 2131558525;
    public static int dtpl_bottom_sheet_content = 2131558526;
    public static int dtpl_bottom_sheet_toolbar_title = 2131558527;
    public static int dtpl_credit_card_date_cvv_fragment = 2131558528;
    public static int dtpl_credit_card_dcc_fragment = 2131558529;
    public static int dtpl_credit_card_dcc_option_item = 2131558530;
    public static int dtpl_credit_card_item = 2131558531;
    public static int dtpl_credit_card_number_fragment = 2131558532;
    public static int dtpl_datatrans_footer = 2131558533;
    public static int dtpl_error_view = 2131558534;
    public static int dtpl_flow_fragment = 2131558535;
    public static int dtpl_google_pay_native_item = 2131558536;
    public static int dtpl_klarna_fragment = 2131558537;
    public static int dtpl_loading_view = 2131558538;
    public static int dtpl_other_payment_method_item = 2131558539;
    public static int dtpl_pay_with_googlepay_button = 2131558540;
    public static int dtpl_payment_method_item = 2131558541;
    public static int dtpl_payment_method_selection_list = 2131558542;
    public static int dtpl_web_fragment = 2131558543;
    public static int dtpl_widget_placeholder_text_field = 2131558544;
    /**
     * The name is an ordinary identifier here and says nothing about the value. It holds
     * 2131558545, which, like every other field, is positive and not zero, so a test for 0 can
     * tell an unset int apart from any id in this table.
     */
    public static int empty = 2131558545;
    public static int expand_button = 2131558546;
    /**
     * The container and the layout that follows hold 2131558547 and 2131558548. They are separate
     * ids one apart, and each must be named on its own when it is referenced.
     */
    public static int fingerprint_dialog_container = 2131558547;
    public static int fingerprint_dialog_layout = 2131558548;
    /**
     * This begins the 105 fragment_ fields, which run to fragment_web_ticket at 2131558653. The
     * count is 2131558653 minus 2131558549, which is 104, plus one.
     */
    public static int fragment_add_coupon = 2131558549;
    public static int fragment_add_coupon_content = 2131558550;
    public static int fragment_base_profile_settings = 2131558551;
    public static int fragment_bibo_onboarding_permissions = 2131558552;
    public static int fragment_choose_default_travel_card_type = 2131558553;
    public static int fragment_commute_create = 2131558554;
    public static int fragment_commute_create_notification = 2131558555;
    public static int fragment_commute_detail = 2131558556;
    public static int fragment_commute_list = 2131558557;
    public static int fragment_commute_restrict = 2131558558;
    public static int fragment_connection_additional_details = 2131558559;
    public static int fragment_connection_detail_container = 2131558560;
    public static int fragment_connection_detail_list = 2131558561;
    public static int fragment_connection_detail_map = 2131558562;
    public static int fragment_connection_overview = 2131558563;
    /**
     * This value, 2131558564, is 95 above dialog_departure_table_detail at 2131558469, even though
     * the two names share most of their words. The distance follows only from where each name
     * falls in the table.
     */
    public static int fragment_departure_table = 2131558564;
    public static int fragment_developer_settings = 2131558565;
    public static int fragment_easteregg = 2131558566;
    public static int fragment_easy_ride_daily_history = 2131558567;
    public static int fragment_easy_ride_day_history = 2131558568;
    public static int fragment_easy_ride_day_history_detail = 2131558569;
    public static int fragment_easy_ride_onboarding_agb = 2131558570;
    public static int fragment_easy_ride_onboarding_intro = 2131558571;
    public static int fragment_easy_ride_onboarding_login = 2131558572;
    public static int fragment_easy_ride_onboarding_permissions = 2131558573;
    public static int fragment_easy_ride_ticket = 2131558574;
    public static int fragment_easy_ride_ticket_content = 2131558575;
    public static int fragment_easyride = 2131558576;
    public static int fragment_emergency_numbers = 2131558577;
    public static int fragment_expired_ticket_list = 2131558578;
    public static int fragment_explore_connection_overview = 2131558579;
    public static int fragment_explore_container = 2131558580;
    public static int fragment_explore_home = 2131558581;
    public static int fragment_explore_input = 2131558582;
    public static int fragment_explore_ticket_offer_container = 2131558583;
    /**
     * The value 2131558584 is offset 184 from the base, so this field is the 185th entry. Offsets
     * like this let a value found at run time be placed back in declaration order with a single
     * subtraction.
     */
    public static int fragment_external_ticket = 2131558584;
    public static int fragment_fare_network_edit = 2131558585;
    public static int fragment_fare_network_edit_content = 2131558586;
    public static int fragment_help_overview = 2131558587;
    public static int fragment_international_connection_detail = 2131558588;
    public static int fragment_international_reservation = 2131558589;
    public static int fragment_international_travelcard_add = 2131558590;
    public static int fragment_international_travelcard_add_content = 2131558591;
    public static int fragment_journey_companion_top_card = 2131558592;
    public static int fragment_journey_information_content = 2131558593;
    public static int fragment_legal = 2131558594;
    public static int fragment_map = 2131558595;
    public static int fragment_myride_day_history = 2131558596;
    public static int fragment_native_ticket = 2131558597;
    public static int fragment_notification_settings = 2131558598;
    public static int fragment_number_plate_detail = 2131558599;
    public static int fragment_number_plate_detail_content = 2131558600;
    public static int fragment_number_plates = 2131558601;
    public static int fragment_offers_and_advertising = 2131558602;
    /**
     * This field holds 2131558603, while fragment_map holds 2131558595, 8 lower. Names that differ
     * by one word resolve to distinct ids, and changing either value would not affect the other.
     */
    public static int fragment_old_map = 2131558603;
    /**
     * Eleven fragment_ot_ entries run from 2131558604 to 2131558614. They form no separate numeric
     * block: their neighbours on each side hold 2131558603 and 2131558615, so the run is
     * continuous with the rest of the fragment_ fields.
     */
    public static int fragment_ot_age_gate = 2131558604;
    public static int fragment_ot_banner = 2131558605;
    public static int fragment_ot_pc = 2131558606;
    public static int fragment_ot_purpose_list = 2131558607;
    public static int fragment_ot_sdk_list = 2131558608;
    public static int fragment_ot_sdk_list_filter = 2131558609;
    public static int fragment_ot_tv_banner = 2131558610;
    public static int fragment_ot_tv_pc = 2131558611;
    public static int fragment_ot_uc_purposes = 2131558612;
    public static int fragment_ot_uc_purposes_options = 2131558613;
    public static int fragment_ot_vendors_list = 2131558614;
    public static int fragment_other_settings = 2131558615;
    public static int fragment_park_and_rail_offer = 2131558616;
    public static int fragment_payment_method_add = 2131558617;
    public static int fragment_payment_method_add_content = 2131558618;
    public static int fragment_payment_method_add_credit_card = 2131558619;
    public static int fragment_payment_method_add_credit_card_content = 2131558620;
    public static int fragment_personal_data = 2131558621;
    public static int fragment_pick_dep_dest = 2131558622;
    public static int fragment_plan = 2131558623;
    /**
     * The value is 2131558624. The item_quick_access_ entries further down start at 2131558749,
     * 125 higher, so a screen and its row layouts do not share a numeric range.
     */
    public static int fragment_quick_access = 2131558624;
    public static int fragment_search_map_place = 2131558625;
    public static int fragment_select_coupon_content = 2131558626;
    public static int fragment_services = 2131558627;
    public static int fragment_shop_and_services = 2131558628;
    public static int fragment_stepbystep_checkout = 2131558629;
    public static int fragment_tab = 2131558630;
    public static int fragment_ticket_carousel = 2131558631;
    public static int fragment_ticket_group_info = 2131558632;
    public static int fragment_ticket_offers = 2131558633;
    public static int fragment_ticket_offers_container = 2131558634;
    public static int fragment_ticket_offers_summation = 2131558635;
    public static int fragment_ticketing_settings = 2131558636;
    public static int fragment_tickets_and_travelcards = 2131558637;
    public static int fragment_timetable = 2131558638;
    public static int fragment_timetable_change = 2131558639;
    public static int fragment_timetable_international_connection_overview = 2131558640;
    public static int fragment_timetable_international_container = 2131558641;
    public static int fragment_timetable_international_input = 2131558642;
    public static int fragment_timetable_touch = 2131558643;
    /**
     * The value 2131558644 is offset 244 from the base. The neighbouring fragment_timetable_touch
     * holds 2131558643, one lower, which is consistent with each step in the table being exactly
     * one.
     */
    public static int fragment_timetable_with_map = 2131558644;
    public static int fragment_train_formation = 2131558645;
    public static int fragment_traveler_detail = 2131558646;
    public static int fragment_traveler_detail_content = 2131558647;
    public static int fragment_traveler_list = 2131558648;
    public static int fragment_trip_list = 2131558649;
    public static int fragment_trips = 2131558650;
    public static int fragment_valid_ticket_list = 2131558651;
    public static int fragment_wallet = 2131558652;
    /**
     * This is the last fragment_ entry, at 2131558653. The next prefix begins at 2131558654 with
     * no gap, so any inclusive upper bound for the fragment_ range is this exact value.
     */
    public static int fragment_web_ticket = 2131558653;
    public static int image_frame = 2131558654;
    /**
     * Test-named layouts sit in the same sequence as every other entry. This one is offset 255,
     * and the following one is offset 256, with no reserved range set apart for them.
     */
    public static int ime_base_split_test_activity = 2131558655;
    public static int ime_secondary_split_test_activity = 2131558656;
    /**
     * This begins 168 item_ entries, from 2131558657 to 2131558824, the largest run in the table.
     * Code that walks these fields by reflection cannot rely on declaration order, because
     * Class.getDeclaredFields does not guarantee any ordering.
     */
    public static int item_button = 2131558657;
    public static int item_checkout_reservation_coach_view = 2131558658;
    public static int item_cockpit = 2131558659;
    public static int item_cockpit_onboarding = 2131558660;
    public static int item_cockpit_preconditions_not_met = 2131558661;
    public static int item_cockpit_unknown = 2131558662;
    public static int item_commute_connection = 2131558663;
    public static int item_commute_restrict_list_header = 2131558664;
    public static int item_commute_restrictable_connection = 2131558665;
    public static int item_commute_route = 2131558666;
    public static int item_connection_detail_infobox = 2131558667;
    public static int item_connection_detail_legend = 2131558668;
    public static int item_connection_detail_limbo = 2131558669;
    public static int item_connection_detail_section = 2131558670;
    /**
     * The _background_left companion holds its own id, 2131558671, one above the section layout at
     * 2131558670. The two names are separate entries, and changing one value leaves the other
     * untouched.
     */
    public static int item_connection_detail_section_background_left = 2131558671;
    public static int item_connection_detail_section_content = 2131558672;
    public static int item_connection_detail_section_realtime_info = 2131558673;
    public static int item_connection_detail_station = 2131558674;
    public static int item_connection_detail_transfer = 2131558675;
    public static int item_connection_overview_connection = 2131558676;
    public static int item_connection_overview_connection_background_left = 2131558677;
    public static int item_connection_overview_connection_background_right = 2131558678;
    public static int item_connection_overview_connection_content = 2131558679;
    public static int item_connection_overview_error = 2131558680;
    public static int item_connection_overview_force_scrolling = 2131558681;
    public static int item_connection_overview_header = 2131558682;
    public static int item_connection_overview_loading = 2131558683;
    public static int item_connection_overview_show_in_plan_tab_button = 2131558684;
    public static int item_connection_realtime_info = 2131558685;
    public static int item_connection_sharing = 2131558686;
    public static int item_country_header = 2131558687;
    public static int item_departure_table_current_location = 2131558688;
    public static int item_departure_table_departure = 2131558689;
    public static int item_departure_table_station = 2131558690;
    public static int item_departure_table_station_background_left = 2131558691;
    public static int item_departure_table_station_content = 2131558692;
    public static int item_duplicate_ticket_group = 2131558693;
    /**
     * The value 2131558694 minus the base gives 294. The group layout just above holds 2131558693,
     * so the two duplicate-ticket names are adjacent both in name and in number.
     */
    public static int item_duplicate_ticket_item = 2131558694;
    public static int item_dynamic_module_instances_sort_order = 2131558695;
    public static int item_easy_ride_day_history_header = 2131558696;
    public static int item_easy_ride_history_error = 2131558697;
    public static int item_easy_ride_history_header = 2131558698;
    public static int item_easy_ride_history_loading = 2131558699;
    public static int item_easy_ride_history_past_trip = 2131558700;
    public static int item_easy_ride_history_past_trip_day = 2131558701;
    public static int item_easy_ride_history_payment_pending = 2131558702;
    public static int item_easy_ride_history_report_problem = 2131558703;
    public static int item_easy_ride_history_summary = 2131558704;
    public static int item_easy_ride_journey = 2131558705;
    public static int item_emergency_number = 2131558706;
    public static int item_emergency_number_title = 2131558707;
    public static int item_empty_reason = 2131558708;
    public static int item_empty_selectable_traveler_list = 2131558709;
    public static int item_explore_destination = 2131558710;
    public static int item_explore_feedback = 2131558711;
    public static int item_explore_location_error = 2131558712;
    public static int item_explore_origin = 2131558713;
    public static int item_graphical_reservation_selection = 2131558714;
    public static int item_header = 2131558715;
    public static int item_infobox_connection_change = 2131558716;
    public static int item_infobox_group_message = 2131558717;
    public static int item_infobox_group_title = 2131558718;
    public static int item_infobox_group_warning = 2131558719;
    public static int item_international_connection_overview_connection = 2131558720;
    public static int item_international_connection_overview_load_more = 2131558721;
    public static int item_international_travelcard_selection = 2131558722;
    public static int item_journey_companion_debug_buttons = 2131558723;
    public static int item_journey_information_info = 2131558724;
    public static int item_journey_information_number_change = 2131558725;
    public static int item_journey_information_physical_stop = 2131558726;
    public static int item_journey_information_real_time = 2131558727;
    public static int item_legend_icon_accessibility_row_detail = 2131558728;
    public static int item_legend_icon_as_image_row_detail = 2131558729;
    public static int item_list = 2131558730;
    public static int item_log_entry = 2131558731;
    public static int item_multi_opening_hours_time = 2131558732;
    public static int item_notification_settings = 2131558733;
    /**
     * This field holds 2131558734, while fragment_number_plates holds 2131558601, 133 lower. A
     * plural name and a singular name do not share an id even when their words overlap.
     */
    public static int item_number_plate = 2131558734;
    public static int item_number_plate_background_left = 2131558735;
    public static int item_number_plate_content = 2131558736;
    public static int item_pager_text_section = 2131558737;
    public static int item_paging_text_sections = 2131558738;
    public static int item_paging_title_and_illustration = 2131558739;
    public static int item_payment_method = 2131558740;
    public static int item_payment_method_empty = 2131558741;
    public static int item_payment_method_oevg = 2131558742;
    public static int item_payment_method_selection = 2131558743;
    public static int item_places_image_region = 2131558744;
    public static int item_places_location = 2131558745;
    public static int item_places_no_results = 2131558746;
    public static int item_places_place = 2131558747;
    public static int item_places_region = 2131558748;
    public static int item_quick_access_close_by = 2131558749;
    public static int item_quick_access_close_by_error = 2131558750;
    public static int item_quick_access_close_by_loading = 2131558751;
    public static int item_quick_access_day_passes = 2131558752;
    public static int item_quick_access_entry = 2131558753;
    public static int item_quick_access_title = 2131558754;
    public static int item_refund_attachment = 2131558755;
    public static int item_refund_reason = 2131558756;
    public static int item_reservation_group_leg = 2131558757;
    public static int item_reservation_group_title = 2131558758;
    public static int item_reservation_wagon_information = 2131558759;
    public static int item_reservation_wagon_information_addon = 2131558760;
    /**
     * The value is 2131558761. The plain item_header holds 2131558715, 46 lower, so the longer
     * name is not a variant of the shorter one's number.
     */
    public static int item_section_header = 2131558761;
    public static int item_selectable_coupon = 2131558762;
    public static int item_selectable_plate = 2131558763;
    public static int item_selectable_traveler = 2131558764;
    public static int item_shop_product = 2131558765;
    public static int item_single_traveler = 2131558766;
    public static int item_status_box = 2131558767;
    public static int item_stepbystep_checkout_ticket = 2131558768;
    public static int item_stepbystep_ticket_confirmation = 2131558769;
    public static int item_system_report = 2131558770;
    public static int item_text_section = 2131558771;
    public static int item_ticket_buy_your_ticket_before_boarding_the_train = 2131558772;
    public static int item_ticket_group = 2131558773;
    public static int item_ticket_group_option = 2131558774;
    public static int item_ticket_group_option_checkbox = 2131558775;
    public static int item_ticket_group_option_offer = 2131558776;
    public static int item_ticket_offers_limbo = 2131558777;
    public static int item_ticket_option_group_header = 2131558778;
    public static int item_ticket_options_add_coupon = 2131558779;
    public static int item_ticket_options_error = 2131558780;
    public static int item_ticket_options_fixed = 2131558781;
    public static int item_ticket_options_select_offer = 2131558782;
    public static int item_ticket_options_switches = 2131558783;
    public static int item_ticket_reservation = 2131558784;
    public static int item_ticket_selection = 2131558785;
    public static int item_ticket_summation_parkandrail = 2131558786;
    public static int item_ticket_summation_summary = 2131558787;
    public static int item_ticket_summation_summary_discount = 2131558788;
    public static int item_ticket_summation_ticket = 2131558789;
    public static int item_ticket_summation_traveler = 2131558790;
    public static int item_tickets_abo = 2131558791;
    public static int item_tickets_add_abo_button = 2131558792;
    public static int item_tickets_add_international_button = 2131558793;
    /**
     * The value 2131558794 is offset 394 from the base. Because the subtraction lands on a whole
     * position, a value read back at run time can be located in the table without a search.
     */
    public static int item_tickets_easy_ride_history = 2131558794;
    public static int item_tickets_easy_ride_ticket = 2131558795;
    public static int item_tickets_empty = 2131558796;
    public static int item_tickets_header = 2131558797;
    public static int item_tickets_international_travelcard = 2131558798;
    public static int item_tickets_no_abos = 2131558799;
    public static int item_tickets_ticket = 2131558800;
    public static int item_top_anchor = 2131558801;
    public static int item_train_formation_locomotive = 2131558802;
    public static int item_train_formation_wagon_template = 2131558803;
    public static int item_transfer_map = 2131558804;
    public static int item_transport_hint = 2131558805;
    public static int item_traveler = 2131558806;
    public static int item_traveler_background_left = 2131558807;
    public static int item_traveler_bar = 2131558808;
    public static int item_traveler_content = 2131558809;
    public static int item_traveler_simple = 2131558810;
    public static int item_trip = 2131558811;
    public static int item_trip_background_left = 2131558812;
    public static int item_trip_content = 2131558813;
    public static int item_trip_no_journeys = 2131558814;
    public static int item_trips_last_synced = 2131558815;
    public static int item_trips_title = 2131558816;
    public static int item_wallet_coupon = 2131558817;
    public static int item_wallet_coupons = 2131558818;
    public static int item_wallet_oevg = 2131558819;
    public static int item_wallet_oevg_payment_method = 2131558820;
    public static int item_wallet_payment_methods = 2131558821;
    public static int item_wallet_swipable_payment_method = 2131558822;
    public static int item_wallet_vouchers = 2131558823;
    /**
     * This is the last item_ entry, at 2131558824. The widget_saved_trips entry holds 2131559128,
     * 304 higher, so related widget names do not cluster numerically.
     */
    public static int item_widget_saved_trip = 2131558824;
    /**
     * This starts 30 layout_ entries, from 2131558825 to 2131558854. The count is 29 steps plus
     * the first entry, and the run begins one above the final item_ value.
     */
    public static int layout_button_levelswitch = 2131558825;
    public static int layout_confirmation_tag = 2131558826;
    public static int layout_connection_my_ride_price_tag = 2131558827;
    public static int layout_connection_normal_price_tag = 2131558828;
    public static int layout_connection_special_price_tag = 2131558829;
    public static int layout_credit_card = 2131558830;
    public static int layout_date_time_and_options = 2131558831;
    public static int layout_explore_price_tag = 2131558832;
    public static int layout_feedback_checkbox = 2131558833;
    public static int layout_journey_header_beacon = 2131558834;
    public static int layout_journey_header_saved_trip = 2131558835;
    public static int layout_legend_accessibility_row_button = 2131558836;
    public static int layout_live_badge = 2131558837;
    public static int layout_multi_opening_hours_line = 2131558838;
    public static int layout_native_ticket_detail_item = 2131558839;
    public static int layout_opening_hours_line = 2131558840;
    public static int layout_park_and_rail_pricing_line = 2131558841;
    public static int layout_payment_method = 2131558842;
    /**
     * This field holds 2131558843, while view_price_calendar_day holds 2131559093, 250 higher.
     * Picking the wrong one of the two similar names would silently yield a different, still valid
     * id.
     */
    public static int layout_price_calendar_day = 2131558843;
    public static int layout_price_calendar_day_spacer = 2131558844;
    public static int layout_price_calendar_month = 2131558845;
    public static int layout_price_calendar_week = 2131558846;
    public static int layout_profile_ghettobox = 2131558847;
    public static int layout_quickaccess_international = 2131558848;
    public static int layout_realtime_info_link = 2131558849;
    public static int layout_rokas_leitpoi = 2131558850;
    public static int layout_simple_tag = 2131558851;
    public static int layout_stepbystep_continuation_bottomsheet = 2131558852;
    public static int layout_ticket_summation_traveler_warning = 2131558853;
    public static int layout_train_formation_service_attributes = 2131558854;
    /**
     * This starts seven m3_ entries, from 2131558855 to 2131558861. The alert dialog here holds
     * 2131558855, while mtrl_alert_dialog holds 2131558879, 24 higher, even though the names match
     * after the prefix.
     */
    public static int m3_alert_dialog = 2131558855;
    public static int m3_alert_dialog_actions = 2131558856;
    public static int m3_alert_dialog_title = 2131558857;
    public static int m3_auto_complete_simple_item = 2131558858;
    public static int m3_navigation_menu_divider = 2131558859;
    public static int m3_navigation_menu_subheader = 2131558860;
    public static int m3_side_sheet_dialog = 2131558861;
    /**
     * Three entries share this prefix, holding 2131558862, 2131558863 and 2131558864. The run sits
     * between the m3_ and material_ blocks without any spacing.
     */
    public static int maplibre_attribution_list_item = 2131558862;
    public static int maplibre_infowindow_content = 2131558863;
    public static int maplibre_view_image_marker = 2131558864;
    /**
     * This starts 14 material_ entries, from 2131558865 to 2131558878. The count is 13 steps plus
     * the first, and the next prefix follows at 2131558879.
     */
    public static int material_chip_input_combo = 2131558865;
    public static int material_clock_display = 2131558866;
    public static int material_clock_display_divider = 2131558867;
    public static int material_clock_period_toggle = 2131558868;
    public static int material_clock_period_toggle_land = 2131558869;
    public static int material_clockface_textview = 2131558870;
    public static int material_clockface_view = 2131558871;
    public static int material_radial_view_group = 2131558872;
    public static int material_textinput_timepicker = 2131558873;
    public static int material_time_chip = 2131558874;
    public static int material_time_input = 2131558875;
    public static int material_timepicker = 2131558876;
    public static int material_timepicker_dialog = 2131558877;
    public static int material_timepicker_textinput_display = 2131558878;
    /**
     * This starts 32 mtrl_ entries, from 2131558879 to 2131558910. The count is 2131558910 minus
     * 2131558879, which is 31, plus one for the inclusive end.
     */
    public static int mtrl_alert_dialog = 2131558879;
    public static int mtrl_alert_dialog_actions = 2131558880;
    public static int mtrl_alert_dialog_title = 2131558881;
    public static int mtrl_alert_select_dialog_item = 2131558882;
    public static int mtrl_alert_select_dialog_multichoice = 2131558883;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558884;
    public static int mtrl_auto_complete_simple_item = 2131558885;
    public static int mtrl_calendar_day = 2131558886;
    public static int mtrl_calendar_day_of_week = 2131558887;
    public static int mtrl_calendar_days_of_week = 2131558888;
    public static int mtrl_calendar_horizontal = 2131558889;
    public static int mtrl_calendar_month = 2131558890;
    public static int mtrl_calendar_month_labeled = 2131558891;
    public static int mtrl_calendar_month_navigation = 2131558892;
    public static int mtrl_calendar_months = 2131558893;
    public static int mtrl_calendar_vertical = 2131558894;
    public static int mtrl_calendar_year = 2131558895;
    /**
     * This field holds 2131558896, while design_layout_snackbar holds 2131558448, 448 lower. The
     * same trailing name under two prefixes gives two unrelated ids.
     */
    public static int mtrl_layout_snackbar = 2131558896;
    public static int mtrl_layout_snackbar_include = 2131558897;
    public static int mtrl_navigation_rail_item = 2131558898;
    public static int mtrl_picker_actions = 2131558899;
    public static int mtrl_picker_dialog = 2131558900;
    public static int mtrl_picker_fullscreen = 2131558901;
    public static int mtrl_picker_header_dialog = 2131558902;
    public static int mtrl_picker_header_fullscreen = 2131558903;
    public static int mtrl_picker_header_selection_text = 2131558904;
    public static int mtrl_picker_header_title_text = 2131558905;
    public static int mtrl_picker_header_toggle = 2131558906;
    public static int mtrl_picker_text_input_date = 2131558907;
    public static int mtrl_picker_text_input_date_range = 2131558908;
    public static int mtrl_search_bar = 2131558909;
    public static int mtrl_search_view = 2131558910;
    /**
     * This starts 16 notification_ entries, from 2131558911 to 2131558926. The count is 15 steps
     * plus the first, and the block ends one below offline_ads_dialog.
     */
    public static int notification_action = 2131558911;
    public static int notification_action_tombstone = 2131558912;
    public static int notification_checked_in = 2131558913;
    public static int notification_media_action = 2131558914;
    public static int notification_media_cancel_action = 2131558915;
    public static int notification_template_big_media = 2131558916;
    public static int notification_template_big_media_custom = 2131558917;
    public static int notification_template_big_media_narrow = 2131558918;
    public static int notification_template_big_media_narrow_custom = 2131558919;
    public static int notification_template_custom_big = 2131558920;
    public static int notification_template_icon_group = 2131558921;
    public static int notification_template_lines_media = 2131558922;
    public static int notification_template_media = 2131558923;
    public static int notification_template_media_custom = 2131558924;
    public static int notification_template_part_chronometer = 2131558925;
    public static int notification_template_part_time = 2131558926;
    /**
     * The value 2131558927 is offset 527 from the base. This single entry sits alone between two
     * multi-entry prefixes and takes the next number in the sequence.
     */
    public static int offline_ads_dialog = 2131558927;
    /**
     * This starts 49 ot_ entries, from 2131558928 to 2131558976. The count is 2131558976 minus
     * 2131558928, which is 48, plus one, making this the second-largest run after item_.
     */
    public static int ot_banner_content = 2131558928;
    public static int ot_banner_tvfragment = 2131558929;
    public static int ot_general_vendor_details_purpose_item = 2131558930;
    public static int ot_general_vendors_details_fragment = 2131558931;
    public static int ot_google_vendor_list_item = 2131558932;
    public static int ot_iab_illustration_details_purpose_item = 2131558933;
    public static int ot_iab_illustration_details_purpose_tv_item = 2131558934;
    public static int ot_iab_illustrations_details_fragment = 2131558935;
    public static int ot_pc_content_tvfrgament = 2131558936;
    public static int ot_pc_groupdetail_tv = 2131558937;
    public static int ot_pc_groupitem_tv = 2131558938;
    public static int ot_pc_illustration_detail_tv = 2131558939;
    public static int ot_pc_list_item_tv = 2131558940;
    /**
     * A trailing suffix on an otherwise identical name gives a new id: this field holds
     * 2131558941, and the entry just above holds 2131558940. The two values are not
     * interchangeable.
     */
    public static int ot_pc_list_item_tv_wcag = 2131558941;
    public static int ot_pc_main_tvfragment = 2131558942;
    public static int ot_pc_subgroupdetail_tv = 2131558943;
    public static int ot_pc_tv_dsid_layout = 2131558944;
    public static int ot_pc_tvfragment = 2131558945;
    public static int ot_preference_center_details_fragment = 2131558946;
    public static int ot_preference_center_details_item = 2131558947;
    public static int ot_preference_center_item = 2131558948;
    public static int ot_preference_center_subgrp_item = 2131558949;
    public static int ot_purpose_list_item = 2131558950;
    public static int ot_sdk_details_tv_fragment = 2131558951;
    public static int ot_sdk_list_filter_item = 2131558952;
    public static int ot_sdk_list_item = 2131558953;
    public static int ot_sdk_list_layout = 2131558954;
    public static int ot_sdk_list_tvfragment = 2131558955;
    public static int ot_sync_notification = 2131558956;
    public static int ot_tv_purpose_filter = 2131558957;
    public static int ot_tv_purpose_filter_item = 2131558958;
    public static int ot_tv_sync_notification = 2131558959;
    public static int ot_tv_vendor_details_purpose_item = 2131558960;
    public static int ot_tv_vendor_details_purpose_title_item = 2131558961;
    public static int ot_tv_vendor_details_standard_retention_item = 2131558962;
    public static int ot_tv_vendor_disclosure_item = 2131558963;
    public static int ot_tv_vendor_domains_used_item = 2131558964;
    public static int ot_tv_vendor_qrcode = 2131558965;
    public static int ot_uc_purposes_item_list = 2131558966;
    public static int ot_uc_purposes_list = 2131558967;
    public static int ot_uc_purposes_options_item = 2131558968;
    public static int ot_vendor_details_purpose_item = 2131558969;
    public static int ot_vendor_details_tv_fragment = 2131558970;
    public static int ot_vendor_disclosure_item = 2131558971;
    public static int ot_vendor_domains_used_item = 2131558972;
    public static int ot_vendor_list_tvfragment = 2131558973;
    public static int ot_vendors_details_fragment = 2131558974;
    public static int ot_vendors_list_item = 2131558975;
    public static int ot_vendors_list_layout = 2131558976;
    /**
     * The value 2131558977 is offset 577 from the base. This field takes the slot directly before
     * the preference block.
     */
    public static int paybutton_generic = 2131558977;
    /**
     * This starts 23 preference entries, including this bare name. They run from 2131558978 to
     * 2131559000, which is 22 steps plus the first entry.
     */
    public static int preference = 2131558978;
    public static int preference_autocomplete_edittext = 2131558979;
    public static int preference_category = 2131558980;
    public static int preference_category_material = 2131558981;
    public static int preference_category_material_fixed = 2131558982;
    public static int preference_datepicker = 2131558983;
    public static int preference_dialog_edittext = 2131558984;
    public static int preference_dropdown = 2131558985;
    public static int preference_dropdown_material = 2131558986;
    public static int preference_information = 2131558987;
    public static int preference_information_material = 2131558988;
    public static int preference_list_fragment = 2131558989;
    public static int preference_material = 2131558990;
    public static int preference_material_fixed = 2131558991;
    public static int preference_recyclerview = 2131558992;
    /**
     * This field and the next differ in one word and hold 2131558993 and 2131558994. Each must be
     * named on its own, because no rule ties one value to the other.
     */
    public static int preference_reset_app_onboarding = 2131558993;
    public static int preference_reset_tf2_onboarding = 2131558994;
    public static int preference_timepicker = 2131558995;
    public static int preference_widget_checkbox = 2131558996;
    public static int preference_widget_seekbar = 2131558997;
    public static int preference_widget_seekbar_material = 2131558998;
    public static int preference_widget_switch = 2131558999;
    public static int preference_widget_switch_compat = 2131559000;
    /**
     * This starts three select_dialog_ entries, from 2131559001 to 2131559003. They follow the
     * preference block directly, one above its last value of 2131559000.
     */
    public static int select_dialog_item_material = 2131559001;
    public static int select_dialog_multichoice_material = 2131559002;
    public static int select_dialog_singlechoice_material = 2131559003;
    /**
     * The value 2131559004 is offset 604 from the base, which makes this field the 605th in
     * declaration order.
     */
    public static int splash_screen_view = 2131559004;
    public static int support_simple_spinner_dropdown_item = 2131559005;
    /**
     * This starts eleven entries that share one prefix, from 2131559006 to 2131559016. The count
     * is 10 steps plus the first, and the run begins two above the splash screen field.
     */
    public static int swisspassmobile_agb = 2131559006;
    public static int swisspassmobile_back = 2131559007;
    public static int swisspassmobile_back_fragment = 2131559008;
    public static int swisspassmobile_card_back = 2131559009;
    public static int swisspassmobile_card_fragment = 2131559010;
    public static int swisspassmobile_card_front = 2131559011;
    public static int swisspassmobile_card_view = 2131559012;
    public static int swisspassmobile_fragment = 2131559013;
    public static int swisspassmobile_front = 2131559014;
    public static int swisspassmobile_front_fragment = 2131559015;
    public static int swisspassmobile_view = 2131559016;
    /**
     * This starts ten tf2_ entries, from 2131559017 to 2131559026. The count is 2131559026 minus
     * 2131559017, which is 9, plus one.
     */
    public static int tf2_fragment_edit_touchfahrplan = 2131559017;
    public static int tf2_fragment_onboarding = 2131559018;
    public static int tf2_fragment_touchfahrplan = 2131559019;
    public static int tf2_view_departure_tile = 2131559020;
    public static int tf2_view_destination_tile = 2131559021;
    public static int tf2_view_dynamic_tile = 2131559022;
    public static int tf2_view_handle = 2131559023;
    public static int tf2_view_location_tile = 2131559024;
    public static int tf2_view_plus_tile = 2131559025;
    public static int tf2_view_user_tile = 2131559026;
    /**
     * This starts seven entries with a common prefix, holding 2131559027 through 2131559033. The
     * view_ block follows at 2131559034, with no gap.
     */
    public static int ucrop_activity_photobox = 2131559027;
    public static int ucrop_aspect_ratio = 2131559028;
    public static int ucrop_controls = 2131559029;
    public static int ucrop_fragment_photobox = 2131559030;
    public static int ucrop_layout_rotate_wheel = 2131559031;
    public static int ucrop_layout_scale_wheel = 2131559032;
    public static int ucrop_view = 2131559033;
    /**
     * This starts 92 view_ entries, from 2131559034 to 2131559125. The count is 2131559125 minus
     * 2131559034, which is 91, plus one, making this the third-largest run.
     */
    public static int view_accessibility_filter_group = 2131559034;
    public static int view_accommodation_preference_radiobutton = 2131559035;
    public static int view_alternative_connection_flap = 2131559036;
    public static int view_badge = 2131559037;
    public static int view_checkout_reservation_coach = 2131559038;
    public static int view_checkout_reservation_leg = 2131559039;
    public static int view_checkout_reservation_overview = 2131559040;
    public static int view_checkout_ticket_overview = 2131559041;
    public static int view_checkout_traveler_ticket_list = 2131559042;
    public static int view_checkout_trip_overview = 2131559043;
    public static int view_clock = 2131559044;
    public static int view_coach_marks = 2131559045;
    public static int view_cockpit_header = 2131559046;
    public static int view_commute_header = 2131559047;
    public static int view_connection_additional_details_header = 2131559048;
    public static int view_connection_detail_coach_marks = 2131559049;
    public static int view_connection_detail_header = 2131559050;
    public static int view_connection_title_explore = 2131559051;
    public static int view_connection_title_line_arrow = 2131559052;
    public static int view_connection_title_line_segment = 2131559053;
    public static int view_coupon = 2131559054;
    public static int view_credit_card_icon = 2131559055;
    public static int view_credit_card_information = 2131559056;
    public static int view_credit_card_types = 2131559057;
    public static int view_dep_dest = 2131559058;
    public static int view_dep_dest_explore = 2131559059;
    public static int view_dep_dest_input = 2131559060;
    public static int view_easy_ride_header = 2131559061;
    public static int view_easy_ride_history_header = 2131559062;
    public static int view_easy_ride_slider_box = 2131559063;
    public static int view_easy_ride_ticket_header = 2131559064;
    public static int view_error = 2131559065;
    public static int view_error_additional_primary_button = 2131559066;
    public static int view_explore_time_chip = 2131559067;
    public static int view_explore_time_chip_header = 2131559068;
    public static int view_explore_transport_identifier = 2131559069;
    public static int view_external_link = 2131559070;
    public static int view_floating_page_indicator = 2131559071;
    public static int view_gradient_progress_bar = 2131559072;
    public static int view_hangry_button = 2131559073;
    public static int view_infos_and_offers = 2131559074;
    public static int view_journey_companion_him = 2131559075;
    public static int view_journey_companion_navigation_item = 2131559076;
    public static int view_legend = 2131559077;
    public static int view_limited_dep_dest_header = 2131559078;
    public static int view_my_ride_bonus_level = 2131559079;
    public static int view_my_ride_marketing_banner = 2131559080;
    public static int view_my_ride_profile_header = 2131559081;
    public static int view_native_ticket_detail = 2131559082;
    public static int view_native_ticket_header = 2131559083;
    public static int view_new_badge = 2131559084;
    public static int view_number_picker_material = 2131559085;
    public static int view_number_plate_input = 2131559086;
    public static int view_occupancy = 2131559087;
    public static int view_onboarding_action = 2131559088;
    public static int view_pick_place_layout = 2131559089;
    public static int view_poi_filter_button = 2131559090;
    public static int view_price = 2131559091;
    public static int view_price_calendar = 2131559092;
    public static int view_price_calendar_day = 2131559093;
    public static int view_price_calendar_month = 2131559094;
    public static int view_profile_header = 2131559095;
    public static int view_purchase_info = 2131559096;
    public static int view_realtime_message = 2131559097;
    public static int view_refund_info = 2131559098;
    public static int view_refund_item = 2131559099;
    public static int view_region_with_text = 2131559100;
    public static int view_reservation_wagon_information = 2131559101;
    /**
     * Twelve entries with one shared infix run from 2131559102 to 2131559113, inside the view_
     * block. Their neighbours hold 2131559101 and 2131559114, so the group has no separate numeric
     * range.
     */
    public static int view_sbb_ads = 2131559102;
    public static int view_sbb_checkbox = 2131559103;
    public static int view_sbb_credit_card_stack = 2131559104;
    public static int view_sbb_date_picker = 2131559105;
    public static int view_sbb_datetime_picker = 2131559106;
    public static int view_sbb_drop_down_picker = 2131559107;
    public static int view_sbb_ipv_loading = 2131559108;
    public static int view_sbb_switch = 2131559109;
    public static int view_sbb_switch_left_aligned = 2131559110;
    public static int view_sbb_text_input_layout = 2131559111;
    public static int view_sbb_time_range_picker = 2131559112;
    public static int view_sbb_toolbar = 2131559113;
    /**
     * This field holds 2131559114, while item_status_box holds 2131558767, 347 lower. A view and
     * an item with the same stem stay far apart in value.
     */
    public static int view_status_box = 2131559114;
    public static int view_stepbystep_header = 2131559115;
    public static int view_stepbystep_process_flow = 2131559116;
    public static int view_swiss_pass_header = 2131559117;
    public static int view_ticket_options_header = 2131559118;
    public static int view_transparent_explanation = 2131559119;
    public static int view_transport_identifier = 2131559120;
    public static int view_transport_type_filter_group = 2131559121;
    public static int view_traveler_bar = 2131559122;
    public static int view_traveler_bar_counter = 2131559123;
    public static int view_traveler_header = 2131559124;
    public static int view_up_down_counter = 2131559125;
    /**
     * The value 2131559126 is offset 726 from the base. Test-named entries carry ordinary ids in
     * the same sequence.
     */
    public static int wallet_test_layout = 2131559126;
    /**
     * This starts eight widget_ entries, from 2131559127 to 2131559134, the last block in the
     * table. The count is 7 steps plus the first.
     */
    public static int widget_commute = 2131559127;
    public static int widget_saved_trips = 2131559128;
    public static int widget_ticket = 2131559129;
    public static int widget_ticket_bottom_nav = 2131559130;
    public static int widget_ticket_content = 2131559131;
    public static int widget_ticket_content_empty = 2131559132;
    public static int widget_ticket_content_empty_landscape = 2131559133;
    /**
     * This is the highest value and the 735th field, at offset 734. It lies 15924513 below
     * Integer.MAX_VALUE, which is 2147483647, so adding small offsets to any id here cannot
     * overflow an int, and every value stays positive.
     */
    public static int widget_ticket_content_landscape = 2131559134;
}
