/*
 * Keeps a flat table of int fields, each set once, when the class initializes, to the value of the
 * member of R.layout with the same name, so other code can read them as LayoutIds5.name. There are
 * no methods, so the static initialization is the only behavior. The first read or write of any
 * field runs every initializer from top to bottom, and that first touches R.layout. The fields are
 * public, static and not final. Any code can overwrite any of them, and readers get whatever value
 * was last stored, because nothing is fixed into their code at compile time.
 */
package com.cyletec;

/**
 * Being abstract only stops direct instantiation with new. No constructor is declared, so the
 * implicit one can still be used by a subclass. A field read through a subclass name, such as
 * Sub.dialog_error, still uses the slot declared here. It initializes only LayoutIds5, not the
 * subclass, unless the subclass declares a field of the same name that hides this one.
 */
public abstract class LayoutIds5 {
   /**
    * This is the first initializer to run. The JVM runs them in textual order, down to
    * view_up_down_counter, before any field is handed to a reader. If initializing R.layout throws
    * here, the first access to LayoutIds5 fails with ExceptionInInitializerError and every later
    * access fails with NoClassDefFoundError. In that case no field of this class can be read at
    * all.
    */
   public static int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;

   /**
    * Each field name matches its source member exactly, for example abc_action_bar_up_container
    * copies R.layout.abc_action_bar_up_container. The compiler only checks that the member on the
    * right exists, not that the two names agree. Keeping the pairing by name is a rule upheld by
    * hand for every entry.
    */
   public static int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;

   /**
    * These fields are not final, so they are not constant expressions. They cannot appear as case
    * labels in a switch or as annotation element values. Code that branches on them has to use
    * if/else comparisons that read the field at runtime.
    */
   public static int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;

   /**
    * Assigning to a field here, for example LayoutIds5.abc_action_menu_layout = 7, changes what
    * every later reader of this field sees. It leaves R.layout.abc_action_menu_layout unchanged,
    * so the two differ from then on. Nothing here restores the copied value.
    */
   public static int abc_action_menu_layout = R.layout.abc_action_menu_layout;

   /**
    * Before its initializer runs, each field holds the int default of 0. If code reaches
    * LayoutIds5 again while its own initialization is still in progress on the same thread, it
    * gets the partly initialized class. In that case this field and all those below it would still
    * read 0.
    */
   public static int abc_action_mode_bar = R.layout.abc_action_mode_bar;

   /**
    * The fields are not volatile and no lock guards them after initialization. The values set
    * during class initialization are visible to every thread once it finishes. A later plain write
    * from one thread, however, has no guaranteed visibility to another thread without some other
    * happens-before edge.
    */
   public static int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;

   public static int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;

   public static int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;

   public static int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;

   public static int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;

   public static int abc_alert_dialog_title_material = R.layout.abc_alert_dialog_title_material;

   /**
    * Each initializer reads only R.layout and never another field of this class. Reordering,
    * grouping or splitting the declarations therefore changes only the order in which the copies
    * are made, never the value any field ends up with.
    */
   public static int abc_cascading_menu_item_layout = R.layout.abc_cascading_menu_item_layout;

   public static int abc_dialog_title_material = R.layout.abc_dialog_title_material;

   public static int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;

   public static int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;

   public static int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;

   public static int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;

   public static int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;

   public static int abc_popup_menu_header_item_layout = R.layout.abc_popup_menu_header_item_layout;

   public static int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;

   public static int abc_screen_content_include = R.layout.abc_screen_content_include;

   public static int abc_screen_simple = R.layout.abc_screen_simple;

   public static int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;

   public static int abc_screen_toolbar = R.layout.abc_screen_toolbar;

   public static int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;

   public static int abc_search_view = R.layout.abc_search_view;

   public static int abc_select_dialog_material = R.layout.abc_select_dialog_material;

   public static int abc_tooltip = R.layout.abc_tooltip;

   /**
    * A name here is an identifier only. Whatever its wording, the field holds exactly what the
    * same-named member of R.layout holds. Nothing about a field's value can be inferred from its
    * name.
    */
   public static int admob_empty_layout = R.layout.admob_empty_layout;

   public static int autofill_inline_suggestion = R.layout.autofill_inline_suggestion;

   /**
    * The four entries starting here break the alphabetical run around them. By the rule that no
    * initializer depends on another, that placement affects nothing but execution order, and they
    * could be moved into sequence without changing any value.
    */
   public static int cyletec_activity_view_nudge_detail = R.layout.cyletec_activity_view_nudge_detail;

   public static int cyletec_custom_notification = R.layout.cyletec_custom_notification;

   public static int cyletec_fragment_dialog_wrapper = R.layout.cyletec_fragment_dialog_wrapper;

   public static int cyletec_fragment_nudge_detail = R.layout.cyletec_fragment_nudge_detail;

   public static int browser_actions_context_menu_page = R.layout.browser_actions_context_menu_page;

   public static int browser_actions_context_menu_row = R.layout.browser_actions_context_menu_row;

   /**
    * Worked trace for a first read of LayoutIds5.custom_dialog: the JVM initializes the class,
    * runs all initializers top to bottom, then returns the value copied from
    * R.layout.custom_dialog. A second read is a plain static load with no further initialization
    * work.
    */
   public static int custom_dialog = R.layout.custom_dialog;

   public static int design_bottom_navigation_item = R.layout.design_bottom_navigation_item;

   public static int design_bottom_sheet_dialog = R.layout.design_bottom_sheet_dialog;

   public static int design_layout_snackbar = R.layout.design_layout_snackbar;

   public static int design_layout_snackbar_include = R.layout.design_layout_snackbar_include;

   public static int design_layout_tab_icon = R.layout.design_layout_tab_icon;

   public static int design_layout_tab_text = R.layout.design_layout_tab_text;

   public static int design_menu_item_action_area = R.layout.design_menu_item_action_area;

   public static int design_navigation_item = R.layout.design_navigation_item;

   public static int design_navigation_item_header = R.layout.design_navigation_item_header;

   public static int design_navigation_item_separator = R.layout.design_navigation_item_separator;

   public static int design_navigation_item_subheader = R.layout.design_navigation_item_subheader;

   public static int design_navigation_menu = R.layout.design_navigation_menu;

   public static int design_navigation_menu_item = R.layout.design_navigation_menu_item;

   public static int design_text_input_end_icon = R.layout.design_text_input_end_icon;

   public static int design_text_input_start_icon = R.layout.design_text_input_start_icon;

   /**
    * To add an entry, declare a public static int whose name matches a member of R.layout and copy
    * that member. If the member does not exist the build fails, which is the only check tying this
    * table to R.layout.
    */
   public static int dialog_birthdate_picker = R.layout.dialog_birthdate_picker;

   public static int dialog_contact_form = R.layout.dialog_contact_form;

   public static int dialog_datetime_picker = R.layout.dialog_datetime_picker;

   public static int dialog_easy_ride_log = R.layout.dialog_easy_ride_log;

   public static int dialog_easy_ride_sav = R.layout.dialog_easy_ride_sav;

   public static int dialog_error = R.layout.dialog_error;

   public static int dialog_fullscreen_list = R.layout.dialog_fullscreen_list;

   public static int dialog_ghetto_box = R.layout.dialog_ghetto_box;

   public static int dialog_journey_end = R.layout.dialog_journey_end;

   public static int dialog_journey_selection = R.layout.dialog_journey_selection;

   public static int dialog_list = R.layout.dialog_list;

   public static int dialog_oevg_activation = R.layout.dialog_oevg_activation;

   public static int dialog_oevg_detail = R.layout.dialog_oevg_detail;

   public static int dialog_permission_error = R.layout.dialog_permission_error;

   public static int dialog_permission_reason = R.layout.dialog_permission_reason;

   public static int dialog_realtime_info = R.layout.dialog_realtime_info;

   public static int dialog_sbb = R.layout.dialog_sbb;

   public static int dialog_sbb_base_compose = R.layout.dialog_sbb_base_compose;

   public static int dialog_sectioned_text = R.layout.dialog_sectioned_text;

   public static int dialog_simple = R.layout.dialog_simple;

   public static int dialog_simple_paging_onboarding = R.layout.dialog_simple_paging_onboarding;

   public static int dialog_webview = R.layout.dialog_webview;

   public static int dialog_with_content_fragment = R.layout.dialog_with_content_fragment;

   /**
    * Callers compile reads of these non-final fields as runtime field accesses, not inlined
    * numbers. Removing or renaming a field here breaks already compiled callers at link time with
    * NoSuchFieldError, not merely at the next compile.
    */
   public static int dtpl_bottom_sheet_activity = R.layout.dtpl_bottom_sheet_activity;

   public static int dtpl_bottom_sheet_content = R.layout.dtpl_bottom_sheet_content;

   public static int dtpl_bottom_sheet_toolbar_title = R.layout.dtpl_bottom_sheet_toolbar_title;

   public static int dtpl_credit_card_date_cvv_fragment = R.layout.dtpl_credit_card_date_cvv_fragment;

   public static int dtpl_credit_card_dcc_fragment = R.layout.dtpl_credit_card_dcc_fragment;

   public static int dtpl_credit_card_dcc_option_item = R.layout.dtpl_credit_card_dcc_option_item;

   public static int dtpl_credit_card_item = R.layout.dtpl_credit_card_item;

   public static int dtpl_credit_card_number_fragment = R.layout.dtpl_credit_card_number_fragment;

   public static int dtpl_datatrans_footer = R.layout.dtpl_datatrans_footer;

   public static int dtpl_error_view = R.layout.dtpl_error_view;

   public static int dtpl_flow_fragment = R.layout.dtpl_flow_fragment;

   public static int dtpl_google_pay_native_item = R.layout.dtpl_google_pay_native_item;

   public static int dtpl_klarna_fragment = R.layout.dtpl_klarna_fragment;

   public static int dtpl_loading_view = R.layout.dtpl_loading_view;

   public static int dtpl_other_payment_method_item = R.layout.dtpl_other_payment_method_item;

   public static int dtpl_pay_with_googlepay_button = R.layout.dtpl_pay_with_googlepay_button;

   public static int dtpl_payment_method_item = R.layout.dtpl_payment_method_item;

   public static int dtpl_payment_method_selection_list = R.layout.dtpl_payment_method_selection_list;

   public static int dtpl_web_fragment = R.layout.dtpl_web_fragment;

   public static int dtpl_widget_placeholder_text_field = R.layout.dtpl_widget_placeholder_text_field;

   /**
    * The field name empty says nothing about its value. Like every other field, it is zero only
    * before initialization and afterwards holds whatever R.layout.empty holds.
    */
   public static int empty = R.layout.empty;

   public static int expand_button = R.layout.expand_button;

   public static int fingerprint_dialog_container = R.layout.fingerprint_dialog_container;

   public static int fingerprint_dialog_layout = R.layout.fingerprint_dialog_layout;

   /**
    * Nothing here makes the values distinct. Two fields hold equal ints whenever their source
    * members do. A reverse lookup from value to name, built over these fields, would have to
    * decide how to handle such collisions.
    */
   public static int fragment_bibo_onboarding_permissions = R.layout.fragment_bibo_onboarding_permissions;

   public static int fragment_developer_settings = R.layout.fragment_developer_settings;

   public static int fragment_easy_ride_daily_history = R.layout.fragment_easy_ride_daily_history;

   public static int fragment_easy_ride_day_history = R.layout.fragment_easy_ride_day_history;

   public static int fragment_easy_ride_day_history_detail = R.layout.fragment_easy_ride_day_history_detail;

   public static int fragment_easy_ride_onboarding_agb = R.layout.fragment_easy_ride_onboarding_agb;

   public static int fragment_easy_ride_onboarding_intro = R.layout.fragment_easy_ride_onboarding_intro;

   public static int fragment_easy_ride_onboarding_login = R.layout.fragment_easy_ride_onboarding_login;

   public static int fragment_easy_ride_onboarding_permissions = R.layout.fragment_easy_ride_onboarding_permissions;

   public static int fragment_easy_ride_ticket = R.layout.fragment_easy_ride_ticket;

   public static int fragment_easy_ride_ticket_content = R.layout.fragment_easy_ride_ticket_content;

   public static int fragment_fare_network_edit = R.layout.fragment_fare_network_edit;

   public static int fragment_fare_network_edit_content = R.layout.fragment_fare_network_edit_content;

   public static int fragment_international_travelcard_add = R.layout.fragment_international_travelcard_add;

   public static int fragment_international_travelcard_add_content = R.layout.fragment_international_travelcard_add_content;

   public static int fragment_myride_day_history = R.layout.fragment_myride_day_history;

   public static int fragment_payment_method_add = R.layout.fragment_payment_method_add;

   public static int fragment_payment_method_add_content = R.layout.fragment_payment_method_add_content;

   public static int fragment_payment_method_add_credit_card = R.layout.fragment_payment_method_add_credit_card;

   public static int fragment_payment_method_add_credit_card_content = R.layout.fragment_payment_method_add_credit_card_content;

   public static int fragment_tab = R.layout.fragment_tab;

   public static int fragment_traveler_detail = R.layout.fragment_traveler_detail;

   public static int fragment_traveler_detail_content = R.layout.fragment_traveler_detail_content;

   public static int fragment_traveler_list = R.layout.fragment_traveler_list;

   public static int image_frame = R.layout.image_frame;

   public static int ime_base_split_test_activity = R.layout.ime_base_split_test_activity;

   public static int ime_secondary_split_test_activity = R.layout.ime_secondary_split_test_activity;

   /**
    * This is the longest run of fields sharing one prefix. The fields can be listed through
    * reflection with getDeclaredFields, but Java gives no promise about the order that call
    * returns, so a lookup built that way should not rely on declaration order. Because the fields
    * are static, Field.getInt(null) reads them and Field.setInt(null, v) overwrites them, with the
    * same effect as a direct assignment.
    */
   public static int item_button = R.layout.item_button;

   public static int item_commute_restrict_list_header = R.layout.item_commute_restrict_list_header;

   public static int item_commute_restrictable_connection = R.layout.item_commute_restrictable_connection;

   public static int item_connection_detail_infobox = R.layout.item_connection_detail_infobox;

   public static int item_connection_detail_legend = R.layout.item_connection_detail_legend;

   public static int item_connection_detail_limbo = R.layout.item_connection_detail_limbo;

   public static int item_connection_detail_section_background_left = R.layout.item_connection_detail_section_background_left;

   public static int item_connection_overview_connection = R.layout.item_connection_overview_connection;

   public static int item_connection_overview_connection_background_left = R.layout.item_connection_overview_connection_background_left;

   public static int item_connection_overview_connection_background_right = R.layout.item_connection_overview_connection_background_right;

   public static int item_connection_overview_connection_content = R.layout.item_connection_overview_connection_content;

   public static int item_connection_overview_error = R.layout.item_connection_overview_error;

   public static int item_connection_overview_force_scrolling = R.layout.item_connection_overview_force_scrolling;

   public static int item_connection_overview_header = R.layout.item_connection_overview_header;

   public static int item_connection_overview_loading = R.layout.item_connection_overview_loading;

   public static int item_connection_overview_show_in_plan_tab_button = R.layout.item_connection_overview_show_in_plan_tab_button;

   public static int item_connection_realtime_info = R.layout.item_connection_realtime_info;

   public static int item_connection_sharing = R.layout.item_connection_sharing;

   public static int item_country_header = R.layout.item_country_header;

   public static int item_duplicate_ticket_group = R.layout.item_duplicate_ticket_group;

   public static int item_duplicate_ticket_item = R.layout.item_duplicate_ticket_item;

   public static int item_easy_ride_day_history_header = R.layout.item_easy_ride_day_history_header;

   public static int item_easy_ride_history_error = R.layout.item_easy_ride_history_error;

   public static int item_easy_ride_history_header = R.layout.item_easy_ride_history_header;

   public static int item_easy_ride_history_loading = R.layout.item_easy_ride_history_loading;

   public static int item_easy_ride_history_past_trip = R.layout.item_easy_ride_history_past_trip;

   public static int item_easy_ride_history_past_trip_day = R.layout.item_easy_ride_history_past_trip_day;

   public static int item_easy_ride_history_payment_pending = R.layout.item_easy_ride_history_payment_pending;

   public static int item_easy_ride_history_report_problem = R.layout.item_easy_ride_history_report_problem;

   public static int item_easy_ride_history_summary = R.layout.item_easy_ride_history_summary;

   public static int item_easy_ride_journey = R.layout.item_easy_ride_journey;

   public static int item_empty_reason = R.layout.item_empty_reason;

   public static int item_header = R.layout.item_header;

   public static int item_infobox_connection_change = R.layout.item_infobox_connection_change;

   public static int item_infobox_group_message = R.layout.item_infobox_group_message;

   public static int item_infobox_group_title = R.layout.item_infobox_group_title;

   public static int item_infobox_group_warning = R.layout.item_infobox_group_warning;

   /**
    * Long names like this one are still single identifiers. The copy is one int per field, and
    * there is no nesting or grouping by prefix at runtime, so
    * item_international_connection_overview_connection and item_connection_overview_connection are
    * unrelated slots.
    */
   public static int item_international_connection_overview_connection = R.layout.item_international_connection_overview_connection;

   public static int item_international_travelcard_selection = R.layout.item_international_travelcard_selection;

   public static int item_journey_information_info = R.layout.item_journey_information_info;

   public static int item_journey_information_number_change = R.layout.item_journey_information_number_change;

   public static int item_journey_information_physical_stop = R.layout.item_journey_information_physical_stop;

   public static int item_journey_information_real_time = R.layout.item_journey_information_real_time;

   public static int item_legend_icon_accessibility_row_detail = R.layout.item_legend_icon_accessibility_row_detail;

   public static int item_legend_icon_as_image_row_detail = R.layout.item_legend_icon_as_image_row_detail;

   public static int item_list = R.layout.item_list;

   public static int item_log_entry = R.layout.item_log_entry;

   public static int item_multi_opening_hours_time = R.layout.item_multi_opening_hours_time;

   public static int item_pager_text_section = R.layout.item_pager_text_section;

   public static int item_paging_text_sections = R.layout.item_paging_text_sections;

   public static int item_paging_title_and_illustration = R.layout.item_paging_title_and_illustration;

   public static int item_payment_method = R.layout.item_payment_method;

   public static int item_payment_method_empty = R.layout.item_payment_method_empty;

   public static int item_payment_method_oevg = R.layout.item_payment_method_oevg;

   public static int item_payment_method_selection = R.layout.item_payment_method_selection;

   public static int item_places_image_region = R.layout.item_places_image_region;

   public static int item_places_location = R.layout.item_places_location;

   public static int item_places_no_results = R.layout.item_places_no_results;

   public static int item_places_place = R.layout.item_places_place;

   public static int item_places_region = R.layout.item_places_region;

   public static int item_refund_attachment = R.layout.item_refund_attachment;

   public static int item_reservation_wagon_information = R.layout.item_reservation_wagon_information;

   public static int item_reservation_wagon_information_addon = R.layout.item_reservation_wagon_information_addon;

   public static int item_section_header = R.layout.item_section_header;

   public static int item_shop_product = R.layout.item_shop_product;

   public static int item_status_box = R.layout.item_status_box;

   public static int item_text_section = R.layout.item_text_section;

   /**
    * This identifier is simply long. Java places no practical limit on name length, so it still
    * copies R.layout.item_ticket_buy_your_ticket_before_boarding_the_train unchanged, like any
    * short name.
    */
   public static int item_ticket_buy_your_ticket_before_boarding_the_train = R.layout.item_ticket_buy_your_ticket_before_boarding_the_train;

   public static int item_ticket_group = R.layout.item_ticket_group;

   public static int item_ticket_group_option = R.layout.item_ticket_group_option;

   public static int item_ticket_group_option_checkbox = R.layout.item_ticket_group_option_checkbox;

   public static int item_ticket_group_option_offer = R.layout.item_ticket_group_option_offer;

   public static int item_ticket_offers_limbo = R.layout.item_ticket_offers_limbo;

   public static int item_ticket_option_group_header = R.layout.item_ticket_option_group_header;

   public static int item_ticket_options_add_coupon = R.layout.item_ticket_options_add_coupon;

   public static int item_ticket_options_error = R.layout.item_ticket_options_error;

   public static int item_ticket_options_fixed = R.layout.item_ticket_options_fixed;

   public static int item_ticket_options_select_offer = R.layout.item_ticket_options_select_offer;

   public static int item_ticket_options_switches = R.layout.item_ticket_options_switches;

   public static int item_ticket_summation_parkandrail = R.layout.item_ticket_summation_parkandrail;

   public static int item_ticket_summation_summary = R.layout.item_ticket_summation_summary;

   public static int item_ticket_summation_summary_discount = R.layout.item_ticket_summation_summary_discount;

   public static int item_ticket_summation_ticket = R.layout.item_ticket_summation_ticket;

   public static int item_ticket_summation_traveler = R.layout.item_ticket_summation_traveler;

   public static int item_tickets_abo = R.layout.item_tickets_abo;

   public static int item_tickets_add_abo_button = R.layout.item_tickets_add_abo_button;

   public static int item_tickets_add_international_button = R.layout.item_tickets_add_international_button;

   public static int item_tickets_easy_ride_history = R.layout.item_tickets_easy_ride_history;

   public static int item_tickets_easy_ride_ticket = R.layout.item_tickets_easy_ride_ticket;

   public static int item_tickets_empty = R.layout.item_tickets_empty;

   public static int item_tickets_header = R.layout.item_tickets_header;

   public static int item_tickets_international_travelcard = R.layout.item_tickets_international_travelcard;

   public static int item_tickets_no_abos = R.layout.item_tickets_no_abos;

   public static int item_tickets_ticket = R.layout.item_tickets_ticket;

   public static int item_top_anchor = R.layout.item_top_anchor;

   public static int item_train_formation_locomotive = R.layout.item_train_formation_locomotive;

   public static int item_train_formation_wagon_template = R.layout.item_train_formation_wagon_template;

   public static int item_transfer_map = R.layout.item_transfer_map;

   public static int item_transport_hint = R.layout.item_transport_hint;

   public static int item_traveler = R.layout.item_traveler;

   public static int item_traveler_background_left = R.layout.item_traveler_background_left;

   public static int item_traveler_bar = R.layout.item_traveler_bar;

   public static int item_traveler_content = R.layout.item_traveler_content;

   /**
    * Names beginning with layout_ keep that prefix in their source member too. For example,
    * LayoutIds5.layout_live_badge copies R.layout.layout_live_badge, and this class adds or strips
    * no prefix.
    */
   public static int layout_button_levelswitch = R.layout.layout_button_levelswitch;

   public static int layout_confirmation_tag = R.layout.layout_confirmation_tag;

   public static int layout_connection_my_ride_price_tag = R.layout.layout_connection_my_ride_price_tag;

   public static int layout_connection_normal_price_tag = R.layout.layout_connection_normal_price_tag;

   public static int layout_connection_special_price_tag = R.layout.layout_connection_special_price_tag;

   public static int layout_credit_card = R.layout.layout_credit_card;

   public static int layout_date_time_and_options = R.layout.layout_date_time_and_options;

   public static int layout_journey_header_beacon = R.layout.layout_journey_header_beacon;

   public static int layout_journey_header_saved_trip = R.layout.layout_journey_header_saved_trip;

   public static int layout_legend_accessibility_row_button = R.layout.layout_legend_accessibility_row_button;

   public static int layout_live_badge = R.layout.layout_live_badge;

   public static int layout_multi_opening_hours_line = R.layout.layout_multi_opening_hours_line;

   public static int layout_opening_hours_line = R.layout.layout_opening_hours_line;

   public static int layout_park_and_rail_pricing_line = R.layout.layout_park_and_rail_pricing_line;

   public static int layout_payment_method = R.layout.layout_payment_method;

   /**
    * Similar names in different runs are still separate copies. layout_price_calendar_day here and
    * view_price_calendar_day further down read two different members of R.layout and need not hold
    * equal values.
    */
   public static int layout_price_calendar_day = R.layout.layout_price_calendar_day;

   public static int layout_price_calendar_day_spacer = R.layout.layout_price_calendar_day_spacer;

   public static int layout_price_calendar_month = R.layout.layout_price_calendar_month;

   public static int layout_price_calendar_week = R.layout.layout_price_calendar_week;

   public static int layout_realtime_info_link = R.layout.layout_realtime_info_link;

   public static int layout_rokas_leitpoi = R.layout.layout_rokas_leitpoi;

   public static int layout_simple_tag = R.layout.layout_simple_tag;

   public static int layout_ticket_summation_traveler_warning = R.layout.layout_ticket_summation_traveler_warning;

   public static int layout_train_formation_service_attributes = R.layout.layout_train_formation_service_attributes;

   /**
    * Near twins such as m3_alert_dialog and mtrl_alert_dialog further down share only a suffix.
    * Each copies its own source member, and changing one field here has no effect on the other.
    */
   public static int m3_alert_dialog = R.layout.m3_alert_dialog;

   public static int m3_alert_dialog_actions = R.layout.m3_alert_dialog_actions;

   public static int m3_alert_dialog_title = R.layout.m3_alert_dialog_title;

   public static int m3_auto_complete_simple_item = R.layout.m3_auto_complete_simple_item;

   public static int m3_navigation_menu_divider = R.layout.m3_navigation_menu_divider;

   public static int m3_navigation_menu_subheader = R.layout.m3_navigation_menu_subheader;

   public static int m3_side_sheet_dialog = R.layout.m3_side_sheet_dialog;

   public static int maplibre_attribution_list_item = R.layout.maplibre_attribution_list_item;

   public static int maplibre_infowindow_content = R.layout.maplibre_infowindow_content;

   public static int maplibre_view_image_marker = R.layout.maplibre_view_image_marker;

   public static int material_chip_input_combo = R.layout.material_chip_input_combo;

   public static int material_clock_display = R.layout.material_clock_display;

   public static int material_clock_display_divider = R.layout.material_clock_display_divider;

   public static int material_clock_period_toggle = R.layout.material_clock_period_toggle;

   public static int material_clock_period_toggle_land = R.layout.material_clock_period_toggle_land;

   public static int material_clockface_textview = R.layout.material_clockface_textview;

   public static int material_clockface_view = R.layout.material_clockface_view;

   public static int material_radial_view_group = R.layout.material_radial_view_group;

   public static int material_textinput_timepicker = R.layout.material_textinput_timepicker;

   public static int material_time_chip = R.layout.material_time_chip;

   public static int material_time_input = R.layout.material_time_input;

   /**
    * Both material_timepicker and material_timepicker_dialog are independent fields. A name being
    * a prefix of another name creates no link between their values.
    */
   public static int material_timepicker = R.layout.material_timepicker;

   public static int material_timepicker_dialog = R.layout.material_timepicker_dialog;

   public static int material_timepicker_textinput_display = R.layout.material_timepicker_textinput_display;

   public static int mtrl_alert_dialog = R.layout.mtrl_alert_dialog;

   public static int mtrl_alert_dialog_actions = R.layout.mtrl_alert_dialog_actions;

   public static int mtrl_alert_dialog_title = R.layout.mtrl_alert_dialog_title;

   public static int mtrl_alert_select_dialog_item = R.layout.mtrl_alert_select_dialog_item;

   public static int mtrl_alert_select_dialog_multichoice = R.layout.mtrl_alert_select_dialog_multichoice;

   public static int mtrl_alert_select_dialog_singlechoice = R.layout.mtrl_alert_select_dialog_singlechoice;

   public static int mtrl_auto_complete_simple_item = R.layout.mtrl_auto_complete_simple_item;

   public static int mtrl_calendar_day = R.layout.mtrl_calendar_day;

   public static int mtrl_calendar_day_of_week = R.layout.mtrl_calendar_day_of_week;

   public static int mtrl_calendar_days_of_week = R.layout.mtrl_calendar_days_of_week;

   public static int mtrl_calendar_horizontal = R.layout.mtrl_calendar_horizontal;

   public static int mtrl_calendar_month = R.layout.mtrl_calendar_month;

   public static int mtrl_calendar_month_labeled = R.layout.mtrl_calendar_month_labeled;

   public static int mtrl_calendar_month_navigation = R.layout.mtrl_calendar_month_navigation;

   public static int mtrl_calendar_months = R.layout.mtrl_calendar_months;

   public static int mtrl_calendar_vertical = R.layout.mtrl_calendar_vertical;

   public static int mtrl_calendar_year = R.layout.mtrl_calendar_year;

   public static int mtrl_layout_snackbar = R.layout.mtrl_layout_snackbar;

   public static int mtrl_layout_snackbar_include = R.layout.mtrl_layout_snackbar_include;

   public static int mtrl_navigation_rail_item = R.layout.mtrl_navigation_rail_item;

   public static int mtrl_picker_actions = R.layout.mtrl_picker_actions;

   public static int mtrl_picker_dialog = R.layout.mtrl_picker_dialog;

   public static int mtrl_picker_fullscreen = R.layout.mtrl_picker_fullscreen;

   public static int mtrl_picker_header_dialog = R.layout.mtrl_picker_header_dialog;

   public static int mtrl_picker_header_fullscreen = R.layout.mtrl_picker_header_fullscreen;

   public static int mtrl_picker_header_selection_text = R.layout.mtrl_picker_header_selection_text;

   public static int mtrl_picker_header_title_text = R.layout.mtrl_picker_header_title_text;

   public static int mtrl_picker_header_toggle = R.layout.mtrl_picker_header_toggle;

   public static int mtrl_picker_text_input_date = R.layout.mtrl_picker_text_input_date;

   public static int mtrl_picker_text_input_date_range = R.layout.mtrl_picker_text_input_date_range;

   public static int mtrl_search_bar = R.layout.mtrl_search_bar;

   public static int mtrl_search_view = R.layout.mtrl_search_view;

   /**
    * The notification_ entries follow the same one-line copy as every other field. Each is read
    * and written independently, and none of them does any work beyond a single int store during
    * class initialization.
    */
   public static int notification_action = R.layout.notification_action;

   public static int notification_action_tombstone = R.layout.notification_action_tombstone;

   public static int notification_checked_in = R.layout.notification_checked_in;

   public static int notification_template_custom_big = R.layout.notification_template_custom_big;

   public static int notification_template_icon_group = R.layout.notification_template_icon_group;

   public static int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;

   public static int notification_template_part_time = R.layout.notification_template_part_time;

   public static int offline_ads_dialog = R.layout.offline_ads_dialog;

   /**
    * Here the bare name preference is itself a field, alongside longer names that start with it,
    * such as preference_category. Each still maps to exactly one member of R.layout with the
    * identical name.
    */
   public static int preference = R.layout.preference;

   public static int preference_category = R.layout.preference_category;

   public static int preference_category_material = R.layout.preference_category_material;

   public static int preference_category_material_fixed = R.layout.preference_category_material_fixed;

   public static int preference_dialog_edittext = R.layout.preference_dialog_edittext;

   public static int preference_dropdown = R.layout.preference_dropdown;

   public static int preference_dropdown_material = R.layout.preference_dropdown_material;

   public static int preference_information = R.layout.preference_information;

   public static int preference_information_material = R.layout.preference_information_material;

   public static int preference_list_fragment = R.layout.preference_list_fragment;

   public static int preference_material = R.layout.preference_material;

   public static int preference_material_fixed = R.layout.preference_material_fixed;

   public static int preference_recyclerview = R.layout.preference_recyclerview;

   public static int preference_widget_checkbox = R.layout.preference_widget_checkbox;

   public static int preference_widget_seekbar = R.layout.preference_widget_seekbar;

   public static int preference_widget_seekbar_material = R.layout.preference_widget_seekbar_material;

   public static int preference_widget_switch = R.layout.preference_widget_switch;

   public static int preference_widget_switch_compat = R.layout.preference_widget_switch_compat;

   public static int select_dialog_item_material = R.layout.select_dialog_item_material;

   public static int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;

   public static int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;

   public static int splash_screen_view = R.layout.splash_screen_view;

   public static int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;

   public static int swisspassmobile_agb = R.layout.swisspassmobile_agb;

   public static int swisspassmobile_back = R.layout.swisspassmobile_back;

   public static int swisspassmobile_back_fragment = R.layout.swisspassmobile_back_fragment;

   public static int swisspassmobile_card_back = R.layout.swisspassmobile_card_back;

   public static int swisspassmobile_card_fragment = R.layout.swisspassmobile_card_fragment;

   public static int swisspassmobile_card_front = R.layout.swisspassmobile_card_front;

   public static int swisspassmobile_card_view = R.layout.swisspassmobile_card_view;

   public static int swisspassmobile_fragment = R.layout.swisspassmobile_fragment;

   public static int swisspassmobile_front = R.layout.swisspassmobile_front;

   public static int swisspassmobile_front_fragment = R.layout.swisspassmobile_front_fragment;

   public static int swisspassmobile_view = R.layout.swisspassmobile_view;

   /**
    * A name that starts with letters and digits, such as tf2_view_handle, is a legal identifier as
    * long as it does not begin with a digit. A new entry whose source member began with a digit
    * could not exist on either side.
    */
   public static int tf2_fragment_edit_touchfahrplan = R.layout.tf2_fragment_edit_touchfahrplan;

   public static int tf2_fragment_onboarding = R.layout.tf2_fragment_onboarding;

   public static int tf2_fragment_touchfahrplan = R.layout.tf2_fragment_touchfahrplan;

   public static int tf2_view_departure_tile = R.layout.tf2_view_departure_tile;

   public static int tf2_view_destination_tile = R.layout.tf2_view_destination_tile;

   public static int tf2_view_dynamic_tile = R.layout.tf2_view_dynamic_tile;

   public static int tf2_view_handle = R.layout.tf2_view_handle;

   public static int tf2_view_location_tile = R.layout.tf2_view_location_tile;

   public static int tf2_view_plus_tile = R.layout.tf2_view_plus_tile;

   public static int tf2_view_user_tile = R.layout.tf2_view_user_tile;

   public static int ucrop_activity_photobox = R.layout.ucrop_activity_photobox;

   public static int ucrop_aspect_ratio = R.layout.ucrop_aspect_ratio;

   public static int ucrop_controls = R.layout.ucrop_controls;

   public static int ucrop_fragment_photobox = R.layout.ucrop_fragment_photobox;

   public static int ucrop_layout_rotate_wheel = R.layout.ucrop_layout_rotate_wheel;

   public static int ucrop_layout_scale_wheel = R.layout.ucrop_layout_scale_wheel;

   public static int ucrop_view = R.layout.ucrop_view;

   /**
    * From here down to the end, every field name begins with view_. Their values still come from
    * same-named members of R.layout, and the alphabetical order has no effect on any value.
    */
   public static int view_alternative_connection_flap = R.layout.view_alternative_connection_flap;

   public static int view_badge = R.layout.view_badge;

   public static int view_clock = R.layout.view_clock;

   public static int view_coach_marks = R.layout.view_coach_marks;

   public static int view_cockpit_header = R.layout.view_cockpit_header;

   public static int view_commute_header = R.layout.view_commute_header;

   public static int view_connection_detail_coach_marks = R.layout.view_connection_detail_coach_marks;

   public static int view_connection_detail_header = R.layout.view_connection_detail_header;

   public static int view_connection_title_line_arrow = R.layout.view_connection_title_line_arrow;

   public static int view_connection_title_line_segment = R.layout.view_connection_title_line_segment;

   public static int view_coupon = R.layout.view_coupon;

   public static int view_credit_card_icon = R.layout.view_credit_card_icon;

   public static int view_credit_card_information = R.layout.view_credit_card_information;

   public static int view_credit_card_types = R.layout.view_credit_card_types;

   public static int view_dep_dest = R.layout.view_dep_dest;

   public static int view_dep_dest_input = R.layout.view_dep_dest_input;

   public static int view_easy_ride_header = R.layout.view_easy_ride_header;

   public static int view_easy_ride_history_header = R.layout.view_easy_ride_history_header;

   public static int view_easy_ride_slider_box = R.layout.view_easy_ride_slider_box;

   public static int view_easy_ride_ticket_header = R.layout.view_easy_ride_ticket_header;

   public static int view_error = R.layout.view_error;

   public static int view_error_additional_primary_button = R.layout.view_error_additional_primary_button;

   public static int view_explore_transport_identifier = R.layout.view_explore_transport_identifier;

   public static int view_external_link = R.layout.view_external_link;

   public static int view_floating_page_indicator = R.layout.view_floating_page_indicator;

   public static int view_gradient_progress_bar = R.layout.view_gradient_progress_bar;

   public static int view_hangry_button = R.layout.view_hangry_button;

   public static int view_infos_and_offers = R.layout.view_infos_and_offers;

   public static int view_legend = R.layout.view_legend;

   public static int view_my_ride_bonus_level = R.layout.view_my_ride_bonus_level;

   public static int view_my_ride_marketing_banner = R.layout.view_my_ride_marketing_banner;

   public static int view_my_ride_profile_header = R.layout.view_my_ride_profile_header;

   public static int view_new_badge = R.layout.view_new_badge;

   public static int view_number_picker_material = R.layout.view_number_picker_material;

   public static int view_occupancy = R.layout.view_occupancy;

   public static int view_onboarding_action = R.layout.view_onboarding_action;

   public static int view_pick_place_layout = R.layout.view_pick_place_layout;

   /**
    * Short names like view_price copy only R.layout.view_price. The longer view_price_calendar
    * entries just below are separate fields that hold their own values.
    */
   public static int view_price = R.layout.view_price;

   public static int view_price_calendar = R.layout.view_price_calendar;

   public static int view_price_calendar_day = R.layout.view_price_calendar_day;

   public static int view_price_calendar_month = R.layout.view_price_calendar_month;

   public static int view_profile_header = R.layout.view_profile_header;

   public static int view_purchase_info = R.layout.view_purchase_info;

   public static int view_realtime_message = R.layout.view_realtime_message;

   public static int view_refund_info = R.layout.view_refund_info;

   public static int view_refund_item = R.layout.view_refund_item;

   public static int view_region_with_text = R.layout.view_region_with_text;

   public static int view_reservation_wagon_information = R.layout.view_reservation_wagon_information;

   public static int view_sbb_ads = R.layout.view_sbb_ads;

   public static int view_sbb_checkbox = R.layout.view_sbb_checkbox;

   public static int view_sbb_credit_card_stack = R.layout.view_sbb_credit_card_stack;

   public static int view_sbb_date_picker = R.layout.view_sbb_date_picker;

   public static int view_sbb_datetime_picker = R.layout.view_sbb_datetime_picker;

   public static int view_sbb_drop_down_picker = R.layout.view_sbb_drop_down_picker;

   public static int view_sbb_ipv_loading = R.layout.view_sbb_ipv_loading;

   public static int view_sbb_switch = R.layout.view_sbb_switch;

   public static int view_sbb_switch_left_aligned = R.layout.view_sbb_switch_left_aligned;

   public static int view_sbb_text_input_layout = R.layout.view_sbb_text_input_layout;

   public static int view_sbb_time_range_picker = R.layout.view_sbb_time_range_picker;

   public static int view_sbb_toolbar = R.layout.view_sbb_toolbar;

   public static int view_status_box = R.layout.view_status_box;

   public static int view_ticket_options_header = R.layout.view_ticket_options_header;

   public static int view_transparent_explanation = R.layout.view_transparent_explanation;

   public static int view_transport_identifier = R.layout.view_transport_identifier;

   public static int view_traveler_bar = R.layout.view_traveler_bar;

   public static int view_traveler_bar_counter = R.layout.view_traveler_bar_counter;

   public static int view_traveler_header = R.layout.view_traveler_header;

   /**
    * This is the last initializer. Once it completes, class initialization is finished, any
    * threads blocked waiting for it are released, and all fields hold their copied values. A field
    * declared after this one would still be filled during the same initialization pass.
    */
   public static int view_up_down_counter = R.layout.view_up_down_counter;
}
