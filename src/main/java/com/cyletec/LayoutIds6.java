/*
 * Holds 412 named int values, one per public static field, which other code reads as LayoutIds6
 * plus the field name. Each field is set from its literal when the class is first initialized, and
 * nothing in the class reads or changes them afterwards. The fields are not final, so each read
 * fetches the field's current value at run time rather than a constant folded into the caller. Any
 * code can also assign a new value, which every later reader then sees. Names appear in
 * alphabetical order and the values rise strictly with them, from 2131558400 to 2131559134, so no
 * two fields share a value.
 */
package com.cyletec;

/**
 * Being abstract, the class cannot be created with new; every member is a static field, so callers
 * reach all values through the class name and no call order or instance state is involved.
 */
public abstract class LayoutIds6 {
  /**
   * The abc_ fields from here through abc_tooltip take 28 consecutive values, 2131558400 to
   * 2131558427, so within this run each value equals 2131558400 plus the field's zero-based
   * position; abc_tooltip at position 27 gives 2131558427. Because the field is not final, a
   * switch statement cannot use it as a case label; compare with if instead.
   */
  public static int abc_action_bar_title_item = 2131558400;

  public static int abc_action_bar_up_container = 2131558401;

  public static int abc_action_menu_item_layout = 2131558402;

  public static int abc_action_menu_layout = 2131558403;

  public static int abc_action_mode_bar = 2131558404;

  public static int abc_action_mode_close_item_material = 2131558405;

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

  public static int abc_screen_simple = 2131558421;

  public static int abc_screen_simple_overlay_action_mode = 2131558422;

  public static int abc_screen_toolbar = 2131558423;

  public static int abc_search_dropdown_item_icons_2line = 2131558424;

  public static int abc_search_view = 2131558425;

  public static int abc_select_dialog_material = 2131558426;

  public static int abc_tooltip = 2131558427;

  /**
   * After the abc_ run the values stop being consecutive: activity_commute_configuration is
   * 2131558428 and the next field jumps to 2131558431, so a value cannot be derived from a
   * neighbour by adding one; read the field itself.
   */
  public static int activity_commute_configuration = 2131558428;

  public static int admob_empty_layout = 2131558431;

  public static int autofill_inline_suggestion = 2131558432;

  /**
   * The two browser_actions fields take 2131558437 and 2131558438, five above
   * autofill_inline_suggestion at 2131558432, and custom_dialog follows seven higher at
   * 2131558445.
   */
  public static int browser_actions_context_menu_page = 2131558437;

  public static int browser_actions_context_menu_row = 2131558438;

  public static int custom_dialog = 2131558445;

  /**
   * The design_ run, fifteen fields from design_bottom_navigation_item to
   * design_text_input_start_icon, is contiguous from 2131558446 to 2131558460; 2131558460 minus
   * 2131558446 is 14, one less than the count, which confirms no value is skipped inside it.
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
   * The dialog_ fields are sparse: values go 2131558464, 2131558468, 2131558475 and so on up to
   * 2131558524, with only short runs such as 2131558504 to 2131558508 being consecutive, so their
   * order in the file does not give their numeric distance.
   */
  public static int dialog_birthdate_picker = 2131558464;

  public static int dialog_datetime_picker = 2131558468;

  public static int dialog_error = 2131558475;

  public static int dialog_fullscreen_list = 2131558477;

  public static int dialog_ghetto_box = 2131558478;

  public static int dialog_list = 2131558487;

  public static int dialog_oevg_activation = 2131558492;

  public static int dialog_oevg_detail = 2131558493;

  public static int dialog_permission_error = 2131558496;

  public static int dialog_permission_reason = 2131558497;

  public static int dialog_realtime_info = 2131558500;

  public static int dialog_sbb = 2131558504;

  public static int dialog_sbb_base_compose = 2131558505;

  public static int dialog_sectioned_text = 2131558506;

  public static int dialog_simple = 2131558507;

  public static int dialog_simple_paging_onboarding = 2131558508;

  public static int dialog_webview = 2131558522;

  public static int dialog_with_content_fragment = 2131558524;

  /**
   * The dtpl_ group is one contiguous run of twenty values, 2131558525 for
   * dtpl_bottom_sheet_activity through 2131558544 for dtpl_widget_placeholder_text_field, and it
   * starts right after dialog_with_content_fragment at 2131558524.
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
   * empty, expand_button and the two fingerprint_ fields continue the count without gaps,
   * 2131558545 to 2131558548; reassigning any of these static fields at run time changes the value
   * seen by every later reader.
   */
  public static int empty = 2131558545;

  public static int expand_button = 2131558546;

  public static int fingerprint_dialog_container = 2131558547;

  public static int fingerprint_dialog_layout = 2131558548;

  /**
   * The fragment_ values are widely spaced, 2131558565 up to 2131558648; pairs such as
   * fragment_traveler_detail and its _content companion at 2131558646 and 2131558647 sit next to
   * each other, but the group as a whole is not a run.
   */
  public static int fragment_developer_settings = 2131558565;

  public static int fragment_fare_network_edit = 2131558585;

  public static int fragment_fare_network_edit_content = 2131558586;

  public static int fragment_international_travelcard_add = 2131558590;

  public static int fragment_international_travelcard_add_content = 2131558591;

  public static int fragment_payment_method_add = 2131558617;

  public static int fragment_payment_method_add_content = 2131558618;

  public static int fragment_payment_method_add_credit_card = 2131558619;

  public static int fragment_payment_method_add_credit_card_content = 2131558620;

  public static int fragment_tab = 2131558630;

  public static int fragment_traveler_detail = 2131558646;

  public static int fragment_traveler_detail_content = 2131558647;

  public static int fragment_traveler_list = 2131558648;

  /**
   * image_frame through item_button run consecutively from 2131558654 to 2131558657, after which
   * item_commute_connection jumps to 2131558663.
   */
  public static int image_frame = 2131558654;

  public static int ime_base_split_test_activity = 2131558655;

  public static int ime_secondary_split_test_activity = 2131558656;

  public static int item_button = 2131558657;

  /**
   * The item_ fields fill most of the file, 2131558663 to 2131558809 for item_commute_connection
   * through item_traveler_content, then item_widget_saved_trip at 2131558824; they mix consecutive
   * stretches with gaps, e.g. 2131558687 to 2131558693 between item_country_header and
   * item_duplicate_ticket_group.
   */
  public static int item_commute_connection = 2131558663;

  public static int item_commute_restrict_list_header = 2131558664;

  public static int item_commute_restrictable_connection = 2131558665;

  public static int item_commute_route = 2131558666;

  public static int item_connection_detail_infobox = 2131558667;

  public static int item_connection_detail_legend = 2131558668;

  public static int item_connection_detail_limbo = 2131558669;

  public static int item_connection_detail_section_background_left = 2131558671;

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

  public static int item_duplicate_ticket_group = 2131558693;

  public static int item_duplicate_ticket_item = 2131558694;

  /**
   * item_empty_reason at 2131558708 and item_header at 2131558715 sit 14 and 7 above their
   * predecessors; since values rise strictly, each number maps back to exactly one field name in
   * this class.
   */
  public static int item_empty_reason = 2131558708;

  public static int item_header = 2131558715;

  public static int item_infobox_connection_change = 2131558716;

  public static int item_infobox_group_message = 2131558717;

  public static int item_infobox_group_title = 2131558718;

  public static int item_infobox_group_warning = 2131558719;

  public static int item_international_connection_overview_connection = 2131558720;

  public static int item_international_travelcard_selection = 2131558722;

  public static int item_journey_information_info = 2131558724;

  public static int item_journey_information_number_change = 2131558725;

  public static int item_journey_information_physical_stop = 2131558726;

  public static int item_journey_information_real_time = 2131558727;

  public static int item_legend_icon_accessibility_row_detail = 2131558728;

  public static int item_legend_icon_as_image_row_detail = 2131558729;

  public static int item_list = 2131558730;

  public static int item_log_entry = 2131558731;

  public static int item_multi_opening_hours_time = 2131558732;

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

  public static int item_refund_attachment = 2131558755;

  public static int item_reservation_wagon_information = 2131558759;

  public static int item_reservation_wagon_information_addon = 2131558760;

  public static int item_section_header = 2131558761;

  public static int item_shop_product = 2131558765;

  public static int item_status_box = 2131558767;

  public static int item_text_section = 2131558771;

  /**
   * From item_ticket_buy_your_ticket_before_boarding_the_train at 2131558772 to
   * item_ticket_options_switches at 2131558783 the values are consecutive, twelve fields; the
   * summation fields resume three higher at 2131558786.
   */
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

  /**
   * item_ticket_summation_parkandrail through item_traveler_content form a run of 24 values,
   * 2131558786 to 2131558809, the longest consecutive stretch in the item_ group;
   * item_traveler_content equals 2131558786 plus 23.
   */
  public static int item_ticket_summation_parkandrail = 2131558786;

  public static int item_ticket_summation_summary = 2131558787;

  public static int item_ticket_summation_summary_discount = 2131558788;

  public static int item_ticket_summation_ticket = 2131558789;

  public static int item_ticket_summation_traveler = 2131558790;

  public static int item_tickets_abo = 2131558791;

  public static int item_tickets_add_abo_button = 2131558792;

  public static int item_tickets_add_international_button = 2131558793;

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

  /**
   * item_widget_saved_trip, at 2131558824, stands 15 above item_traveler_content, while the
   * layout_ fields that follow begin one higher at 2131558825.
   */
  public static int item_widget_saved_trip = 2131558824;

  /**
   * The layout_ values run from 2131558825 to 2131558854 with small skips, for instance 2131558831
   * to 2131558834 before layout_journey_header_beacon and 2131558846 to 2131558849 before
   * layout_realtime_info_link.
   */
  public static int layout_button_levelswitch = 2131558825;

  public static int layout_confirmation_tag = 2131558826;

  public static int layout_connection_my_ride_price_tag = 2131558827;

  public static int layout_connection_normal_price_tag = 2131558828;

  public static int layout_connection_special_price_tag = 2131558829;

  public static int layout_credit_card = 2131558830;

  public static int layout_date_time_and_options = 2131558831;

  public static int layout_journey_header_beacon = 2131558834;

  public static int layout_journey_header_saved_trip = 2131558835;

  public static int layout_legend_accessibility_row_button = 2131558836;

  public static int layout_live_badge = 2131558837;

  public static int layout_multi_opening_hours_line = 2131558838;

  public static int layout_opening_hours_line = 2131558840;

  public static int layout_park_and_rail_pricing_line = 2131558841;

  public static int layout_payment_method = 2131558842;

  public static int layout_price_calendar_day = 2131558843;

  public static int layout_price_calendar_day_spacer = 2131558844;

  public static int layout_price_calendar_month = 2131558845;

  public static int layout_price_calendar_week = 2131558846;

  public static int layout_realtime_info_link = 2131558849;

  public static int layout_rokas_leitpoi = 2131558850;

  public static int layout_simple_tag = 2131558851;

  /**
   * From layout_ticket_summation_traveler_warning at 2131558853 the values are consecutive without
   * a break through the m3_, material_ and mtrl_ fields up to notification_action_tombstone at
   * 2131558912, sixty fields in a row.
   */
  public static int layout_ticket_summation_traveler_warning = 2131558853;

  public static int layout_train_formation_service_attributes = 2131558854;

  /**
   * The seven m3_ fields hold 2131558855 to 2131558861, and the three fields after them continue
   * to 2131558864.
   */
  public static int m3_alert_dialog = 2131558855;

  public static int m3_alert_dialog_actions = 2131558856;

  public static int m3_alert_dialog_title = 2131558857;

  public static int m3_auto_complete_simple_item = 2131558858;

  public static int m3_navigation_menu_divider = 2131558859;

  public static int m3_navigation_menu_subheader = 2131558860;

  public static int m3_side_sheet_dialog = 2131558861;

  public static int maplibre_attribution_list_item = 2131558862;

  public static int maplibre_infowindow_content = 2131558863;

  public static int maplibre_view_image_marker = 2131558864;

  /**
   * The fourteen material_ fields occupy 2131558865 to 2131558878;
   * material_timepicker_textinput_display, the last, is 2131558865 plus 13.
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
   * The 32 mtrl_ fields occupy 2131558879 to 2131558910; mtrl_search_view, the last, equals
   * 2131558879 plus 31.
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

  public static int notification_action = 2131558911;

  public static int notification_action_tombstone = 2131558912;

  /**
   * The notification_ values break the long run after 2131558912: the next is 2131558920, then
   * 2131558921, then 2131558925 and 2131558926, and offline_ads_dialog follows at 2131558927.
   */
  public static int notification_template_custom_big = 2131558920;

  public static int notification_template_icon_group = 2131558921;

  public static int notification_template_part_chronometer = 2131558925;

  public static int notification_template_part_time = 2131558926;

  public static int offline_ads_dialog = 2131558927;

  /**
   * preference jumps 51 above the previous value, from 2131558927 to 2131558978; the preference_
   * fields then skip 2131558979, 2131558983 and 2131558993 to 2131558995 before
   * preference_widget_switch_compat reaches 2131559000.
   */
  public static int preference = 2131558978;

  public static int preference_category = 2131558980;

  public static int preference_category_material = 2131558981;

  public static int preference_category_material_fixed = 2131558982;

  public static int preference_dialog_edittext = 2131558984;

  public static int preference_dropdown = 2131558985;

  public static int preference_dropdown_material = 2131558986;

  public static int preference_information = 2131558987;

  public static int preference_information_material = 2131558988;

  public static int preference_list_fragment = 2131558989;

  public static int preference_material = 2131558990;

  public static int preference_material_fixed = 2131558991;

  public static int preference_recyclerview = 2131558992;

  public static int preference_widget_checkbox = 2131558996;

  public static int preference_widget_seekbar = 2131558997;

  public static int preference_widget_seekbar_material = 2131558998;

  public static int preference_widget_switch = 2131558999;

  public static int preference_widget_switch_compat = 2131559000;

  /**
   * From select_dialog_item_material at 2131559001 the values are consecutive again through
   * support_simple_spinner_dropdown_item at 2131559005 and on into the groups below.
   */
  public static int select_dialog_item_material = 2131559001;

  public static int select_dialog_multichoice_material = 2131559002;

  public static int select_dialog_singlechoice_material = 2131559003;

  public static int splash_screen_view = 2131559004;

  public static int support_simple_spinner_dropdown_item = 2131559005;

  /**
   * These eleven fields take 2131559006 to 2131559016 in order, one value apart.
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
   * The tf2_ fields take ten consecutive values, 2131559017 to 2131559026; tf2_view_user_tile is
   * 2131559017 plus 9.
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
   * Seven fields from here end at 2131559033, closing a run of 33 consecutive values that began
   * with select_dialog_item_material at 2131559001.
   */
  public static int ucrop_activity_photobox = 2131559027;

  public static int ucrop_aspect_ratio = 2131559028;

  public static int ucrop_controls = 2131559029;

  public static int ucrop_fragment_photobox = 2131559030;

  public static int ucrop_layout_rotate_wheel = 2131559031;

  public static int ucrop_layout_scale_wheel = 2131559032;

  public static int ucrop_view = 2131559033;

  /**
   * The view_ fields restart after a skip of two, at 2131559036, and rise to 2131559125 with
   * irregular gaps, e.g. view_badge at 2131559037 then view_clock at 2131559044.
   */
  public static int view_alternative_connection_flap = 2131559036;

  public static int view_badge = 2131559037;

  public static int view_clock = 2131559044;

  public static int view_coach_marks = 2131559045;

  public static int view_cockpit_header = 2131559046;

  public static int view_commute_header = 2131559047;

  public static int view_connection_detail_coach_marks = 2131559049;

  public static int view_connection_detail_header = 2131559050;

  public static int view_connection_title_line_arrow = 2131559052;

  public static int view_connection_title_line_segment = 2131559053;

  public static int view_coupon = 2131559054;

  public static int view_credit_card_icon = 2131559055;

  public static int view_credit_card_information = 2131559056;

  public static int view_credit_card_types = 2131559057;

  public static int view_dep_dest = 2131559058;

  public static int view_dep_dest_input = 2131559060;

  /**
   * view_error and view_error_additional_primary_button are adjacent at 2131559065 and 2131559066;
   * the values still rise strictly here, so sorting these fields by value gives the same order as
   * sorting by name.
   */
  public static int view_error = 2131559065;

  public static int view_error_additional_primary_button = 2131559066;

  public static int view_explore_transport_identifier = 2131559069;

  public static int view_external_link = 2131559070;

  public static int view_floating_page_indicator = 2131559071;

  public static int view_gradient_progress_bar = 2131559072;

  public static int view_hangry_button = 2131559073;

  public static int view_infos_and_offers = 2131559074;

  public static int view_legend = 2131559077;

  public static int view_my_ride_bonus_level = 2131559079;

  public static int view_my_ride_marketing_banner = 2131559080;

  public static int view_my_ride_profile_header = 2131559081;

  public static int view_new_badge = 2131559084;

  public static int view_number_picker_material = 2131559085;

  public static int view_occupancy = 2131559087;

  public static int view_pick_place_layout = 2131559089;

  /**
   * From view_price at 2131559091 to view_status_box at 2131559114 the values are consecutive, 24
   * fields in all.
   */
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

  public static int view_status_box = 2131559114;

  /**
   * view_ticket_options_header at 2131559118 sits 4 above view_status_box, and view_traveler_bar
   * at 2131559122 sits 2 above view_transport_identifier.
   */
  public static int view_ticket_options_header = 2131559118;

  public static int view_transparent_explanation = 2131559119;

  public static int view_transport_identifier = 2131559120;

  public static int view_traveler_bar = 2131559122;

  public static int view_traveler_bar_counter = 2131559123;

  public static int view_traveler_header = 2131559124;

  public static int view_up_down_counter = 2131559125;

  /**
   * The eight widget_ fields end the class with consecutive values 2131559127 to 2131559134, the
   * largest value here; it is 15924513 below Integer.MAX_VALUE, 2147483647, so every literal fits
   * an int.
   */
  public static int widget_commute = 2131559127;

  public static int widget_saved_trips = 2131559128;

  public static int widget_ticket = 2131559129;

  public static int widget_ticket_bottom_nav = 2131559130;

  public static int widget_ticket_content = 2131559131;

  public static int widget_ticket_content_empty = 2131559132;

  public static int widget_ticket_content_empty_landscape = 2131559133;

  /**
   * A field added after this one keeps the ascending order only if its value exceeds 2131559134.
   */
  public static int widget_ticket_content_landscape = 2131559134;
}
