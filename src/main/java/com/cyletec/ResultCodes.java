/*
 * Binds each listed name to a fixed int through public static fields of an abstract class that has
 * no constructors, methods or instance state, so callers read a value as ResultCodes.name and the
 * class cannot be instantiated directly. The literals are written in two notations, decimal and
 * hexadecimal, but every one is a plain int whose upper sixteen bits are 0x7f13, so each value
 * lies between 2131951616 and 2132017151. A field's value comes only from its own literal and
 * never from its position, so moving a line changes nothing, while editing a literal changes what
 * every reader sees. Most fields sit in runs that rise by one, and the comments below mark where
 * list order and value order part.
 */
package com.cyletec;

// String resource identifiers.
public abstract class ResultCodes {
    /**
     * Values rise by exactly one per field in the order the names are listed, from 2131951964 here
     * to 2131952307 at the last field, and no two fields share a value. A value can therefore be
     * mapped back to a single name, for example 2131951965 to
     * cyletec_notification_search_journey_text.
     */
    public static int cyletec_notification_search_departures_title = 2131951964;
    /**
     * None of these fields is final, so none is a compile-time constant. Java rejects them as case
     * labels and as annotation elements, and callers are compiled to read the current value at run
     * time rather than a copied number, so a changed literal here takes effect without recompiling
     * callers. Any code can also assign to a field, and that new value is then seen by every
     * reader that shares the loaded class.
     */
    public static int cyletec_notification_search_journey_text = 2131951965;
    /**
     * In each title/text pair of this group the text field has the lower value: search_journey
     * text 2131951965 and title 2131951966, and worker_sync text 2131951971 and title 2131951972.
     */
    public static int cyletec_notification_search_journey_title = 2131951966;
    public static int cyletec_notification_upcoming_journeys_from_text = 2131951967;
    public static int cyletec_notification_upcoming_journeys_from_title = 2131951968;
    /**
     * The from and to pairs sit next to each other, from at 2131951967/2131951968 and to at
     * 2131951969/2131951970, so a lookup that is off by two returns the other direction's field
     * instead of failing.
     */
    public static int cyletec_notification_upcoming_journeys_to_text = 2131951969;
    public static int cyletec_notification_upcoming_journeys_to_title = 2131951970;
    public static int cyletec_notification_worker_sync_text = 2131951971;
    public static int cyletec_notification_worker_sync_title = 2131951972;
    /**
     * This is the tenth and last field of the group that began at 2131951964. The next value,
     * 2131951974, already belongs to a b2b_ field.
     */
    public static int cyletec_public_transport_icon_description = 2131951973;
    /**
     * The eleven b2b_ fields take 2131951974 to 2131951984 in listed order. b2b_invoice_referenz
     * and b2b_invoice_referenz_title differ only by the trailing _title and sit one apart at
     * 2131951981 and 2131951982. Java identifiers are case-sensitive, so every reference must
     * spell a name exactly as it is declared here.
     */
    public static int b2b_company_payment_methods = 2131951974;
    public static int b2b_cost_allocation_unavailable = 2131951975;
    public static int b2b_cost_postion = 2131951976;
    public static int b2b_finalized_payment_options = 2131951977;
    public static int b2b_header = 2131951978;
    public static int b2b_invoice = 2131951979;
    public static int b2b_invoice_header = 2131951980;
    public static int b2b_invoice_referenz = 2131951981;
    public static int b2b_invoice_referenz_title = 2131951982;
    public static int b2b_payment_method_edit = 2131951983;
    public static int b2b_payment_method_selection_title = 2131951984;
    public static int boncard_purchase_failed_button = 2131951985;
    public static int boncard_purchase_failed_message = 2131951986;
    public static int boncard_purchase_failed_title = 2131951987;
    /**
     * bottom_sheet_behavior at 2131951988 and the bottomsheet_ fields that start at 2131951994 use
     * two prefixes that differ by one underscore, and they are separate groups.
     */
    public static int bottom_sheet_behavior = 2131951988;
    public static int bottom_sheet_choose = 2131951989;
    public static int bottom_sheet_choose_payment = 2131951990;
    /**
     * Each _plural field here comes right after its singular form: choose_payment is 2131951990
     * and its plural 2131951991, chose_b2b is 2131951992 and its plural 2131951993. Picking the
     * plural as singular plus one holds only for these two pairs, because the reservation status
     * fields further down put the plural first.
     */
    public static int bottom_sheet_choose_payment_plural = 2131951991;
    public static int bottom_sheet_chose_b2b = 2131951992;
    public static int bottom_sheet_chose_b2b_plural = 2131951993;
    public static int bottomsheet_action_collapse = 2131951994;
    public static int bottomsheet_action_expand = 2131951995;
    /**
     * The three action fields run collapse 2131951994, expand 2131951995 and expand_halfway
     * 2131951996. The drag-handle description follows at 2131951997.
     */
    public static int bottomsheet_action_expand_halfway = 2131951996;
    public static int bottomsheet_drag_handle_content_description = 2131951997;
    public static int button_swisspass_link = 2131951998;
    public static int button_swisspass_skipLinkingAccounts = 2131951999;
    public static int button_swisspass_startscreen_module = 2131952000;
    public static int calendar_event_saved_text = 2131952001;
    public static int calendar_event_saved_title = 2131952002;
    public static int calendar_name_outlook = 2131952003;
    /**
     * The seven call_notification_ fields take 2131952004 to 2131952010. The four *_action fields
     * (answer, answer_video, decline, hang_up) hold 2131952004 to 2131952007, and the three *_text
     * fields hold 2131952008 to 2131952010.
     */
    public static int call_notification_answer_action = 2131952004;
    public static int call_notification_answer_video_action = 2131952005;
    public static int call_notification_decline_action = 2131952006;
    public static int call_notification_hang_up_action = 2131952007;
    public static int call_notification_incoming_text = 2131952008;
    public static int call_notification_ongoing_text = 2131952009;
    public static int call_notification_screening_text = 2131952010;
    /**
     * cancel at 2131952011 and cancel_capital at 2131952012 are two distinct values. Swapping one
     * for the other still compiles and only changes which value the caller passes on.
     */
    public static int cancel = 2131952011;
    public static int cancel_capital = 2131952012;
    /**
     * The three character_counter_ fields hold 2131952013 to 2131952015, and the overflowed
     * variant is one above the plain content description. Code that chooses between the two by an
     * overflow flag therefore gets adjacent values.
     */
    public static int character_counter_content_description = 2131952013;
    public static int character_counter_overflowed_content_description = 2131952014;
    public static int character_counter_pattern = 2131952015;
    public static int check_internet_connection_alert_message = 2131952016;
    public static int choose_default_travel_type_info = 2131952017;
    public static int chrome_alert_message_enable_swisspass = 2131952018;
    public static int chrome_alert_message_install_swisspass = 2131952019;
    public static int chrome_alert_message_update_swisspass = 2131952020;
    public static int clear_text_end_icon_content_description = 2131952021;
    public static int close_drawer = 2131952022;
    public static int close_sheet = 2131952023;
    /**
     * The cockpit_ fields form one unbroken run of 119 values, from 2131952024 here to 2131952142
     * at cockpit_welcome_aboard_title. Any int between those bounds therefore names exactly one
     * cockpit_ field; for example 2131952024 + 56 = 2131952080 is cockpit_live_badge.
     */
    public static int cockpit_arrival_station_label = 2131952024;
    public static int cockpit_arrival_time_label = 2131952025;
    public static int cockpit_bahnhof_name_label = 2131952026;
    public static int cockpit_bahnhof_services_button = 2131952027;
    public static int cockpit_bahnhof_services_subtitle = 2131952028;
    public static int cockpit_bahnhof_services_title = 2131952029;
    public static int cockpit_bahnhof_title = 2131952030;
    /**
     * Alert groups in this run list message, subtitle and title with rising values, as in
     * cockpit_bluetooth_alert_ at 2131952031 to 2131952033. The deactivate group that follows
     * lists button, message and title at 2131952034 to 2131952036.
     */
    public static int cockpit_bluetooth_alert_message = 2131952031;
    public static int cockpit_bluetooth_alert_subtitle = 2131952032;
    public static int cockpit_bluetooth_alert_title = 2131952033;
    public static int cockpit_deactivate_button = 2131952034;
    public static int cockpit_deactivate_message = 2131952035;
    public static int cockpit_deactivate_title = 2131952036;
    public static int cockpit_environment_further_information = 2131952037;
    public static int cockpit_environment_slider_title = 2131952038;
    public static int cockpit_environment_subtitle = 2131952039;
    public static int cockpit_environment_title = 2131952040;
    public static int cockpit_error_unsupported_train_message = 2131952041;
    public static int cockpit_error_unsupported_train_title = 2131952042;
    /**
     * The five feedback-card fields hold happy 2131952043, sad 2131952044, subtitle 2131952045,
     * title 2131952046 and title_thanks 2131952047. A happy/sad choice therefore selects between
     * two adjacent values.
     */
    public static int cockpit_feedback_card_happy = 2131952043;
    public static int cockpit_feedback_card_sad = 2131952044;
    public static int cockpit_feedback_card_subtitle = 2131952045;
    public static int cockpit_feedback_card_title = 2131952046;
    public static int cockpit_feedback_card_title_thanks = 2131952047;
    /**
     * For the seven checkbox fields, value = 2131952048 + n with n from 0 to 6; for example
     * cockpit_feedback_checkbox_3 is 2131952051. An index of 7 would give 2131952055, which is
     * cockpit_feedback_confirmation_description. Code that builds a checkbox value from an index
     * must therefore stop at 6, because a wrong index gives another field's value rather than an
     * error.
     */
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
    /**
     * Two spellings exist side by side here. cockpit_formation_nobluetooth (2131952066) and
     * cockpit_formation_no_bluetooth_permission (2131952064) are separate fields, as are
     * nolocation (2131952067) and no_location_permission (2131952065).
     */
    public static int cockpit_formation_missingpermissions = 2131952062;
    public static int cockpit_formation_myposition = 2131952063;
    public static int cockpit_formation_no_bluetooth_permission = 2131952064;
    public static int cockpit_formation_no_location_permission = 2131952065;
    public static int cockpit_formation_nobluetooth = 2131952066;
    public static int cockpit_formation_nolocation = 2131952067;
    /**
     * The two position fields differ by one, downstairs 2131952068 and upstairs 2131952069, and
     * share_hint follows at 2131952070.
     */
    public static int cockpit_formation_position_downstairs = 2131952068;
    public static int cockpit_formation_position_upstairs = 2131952069;
    public static int cockpit_formation_share_hint = 2131952070;
    public static int cockpit_formation_sharedposition = 2131952071;
    public static int cockpit_formation_title = 2131952072;
    /**
     * The seven cockpit_header_ fields take 2131952073 to 2131952079.
     * arriving_at_station_on_platform_title (2131952073) comes before arriving_at_station_title
     * (2131952074), so the longer name has the lower value.
     */
    public static int cockpit_header_arriving_at_station_on_platform_title = 2131952073;
    public static int cockpit_header_arriving_at_station_title = 2131952074;
    public static int cockpit_header_current_stop_title = 2131952075;
    public static int cockpit_header_departure_in_label = 2131952076;
    public static int cockpit_header_disruption_from_label = 2131952077;
    /**
     * Left is 2131952078 and right is 2131952079. Adding a side flag to the left value happens to
     * give the right one only because these two literals are adjacent, so choosing by field name
     * keeps working if either literal is edited.
     */
    public static int cockpit_header_exit_side_left_label = 2131952078;
    public static int cockpit_header_exit_side_right_label = 2131952079;
    public static int cockpit_live_badge = 2131952080;
    public static int cockpit_live_information_title = 2131952081;
    public static int cockpit_no_location_alert_message = 2131952082;
    /**
     * The four train-type onboarding fields are not contiguous. cockpit_onboarding_ec is
     * 2131952088, while ic, icn and ir are 2131952096 to 2131952098, and the eight feature_*
     * fields (2131952089 to 2131952095) sit in between, so ic − ec = 8.
     */
    public static int cockpit_onboarding_button = 2131952083;
    public static int cockpit_onboarding_details_button = 2131952084;
    public static int cockpit_onboarding_details_text1 = 2131952085;
    public static int cockpit_onboarding_details_text2 = 2131952086;
    public static int cockpit_onboarding_details_title = 2131952087;
    public static int cockpit_onboarding_ec = 2131952088;
    /**
     * activate_now (2131952089) and later (2131952090) are the two feature buttons. The later_text
     * and later_title fields that belong with the later path are at 2131952092 and 2131952093.
     */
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
    /**
     * The three permission_nearby_devices_denied_ fields (2131952103 to 2131952105) use the
     * singular prefix permission_. The permissions_ group that follows starts at 2131952106, so a
     * search for one prefix does not find the other.
     */
    public static int cockpit_permission_nearby_devices_denied_description = 2131952103;
    public static int cockpit_permission_nearby_devices_denied_subtitle = 2131952104;
    public static int cockpit_permission_nearby_devices_denied_title = 2131952105;
    public static int cockpit_permissions_activated_text = 2131952106;
    /**
     * Each device has an enable and a grant button, with enable one below grant. Bluetooth uses
     * 2131952107 and 2131952108, and location uses 2131952118 and 2131952119, so both pairs follow
     * the same order but sit eleven apart.
     */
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
    /**
     * own is 2131952124, shared is 2131952125 and title is 2131952126. These come from fields
     * separate from cockpit_formation_sharedposition (2131952071).
     */
    public static int cockpit_position_in_train_own = 2131952124;
    public static int cockpit_position_in_train_shared = 2131952125;
    public static int cockpit_position_in_train_title = 2131952126;
    public static int cockpit_preconditions_button_done = 2131952127;
    public static int cockpit_preview_not_installed_alert_button_text = 2131952128;
    public static int cockpit_preview_not_installed_alert_subtitle = 2131952129;
    public static int cockpit_preview_not_installed_alert_title = 2131952130;
    /**
     * cockpit_really_deactivate_button (2131952131) is separate from cockpit_deactivate_button
     * (2131952034), which is 97 values lower.
     */
    public static int cockpit_really_deactivate_button = 2131952131;
    public static int cockpit_settings_enabled_label = 2131952132;
    public static int cockpit_settings_header = 2131952133;
    /**
     * The coach-number variant is one above the plain field: 2131952134 and 2131952135.
     */
    public static int cockpit_share_additional_info = 2131952134;
    public static int cockpit_share_additional_info_no_coach_number = 2131952135;
    /**
     * age_text (2131952136) and age_text_minutes (2131952137) are adjacent, and
     * train_position_text follows at 2131952138.
     */
    public static int cockpit_train_position_age_text = 2131952136;
    public static int cockpit_train_position_age_text_minutes = 2131952137;
    public static int cockpit_train_position_text = 2131952138;
    public static int cockpit_trip_is_active_label = 2131952139;
    /**
     * These three fields close the cockpit_ run at 2131952140 to 2131952142. The next field,
     * collapsible_section_header_accessibility, continues the sequence at 2131952143.
     */
    public static int cockpit_welcome_aboard_missing_train_subtitle = 2131952140;
    public static int cockpit_welcome_aboard_missing_train_title = 2131952141;
    public static int cockpit_welcome_aboard_title = 2131952142;
    public static int collapsible_section_header_accessibility = 2131952143;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131952144;
    public static int com_google_firebase_crashlytics_version_control_info = 2131952145;
    /**
     * These fifteen fields share one prefix and take 2131952146 to 2131952160 in listed order.
     * Within them, enable, install and update each have a button, text and title, at
     * 2131952146–2131952148, 2131952149–2131952151 and 2131952156–2131952158.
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
    /**
     * signin_button_text (2131952162) and its _long variant (2131952163) are adjacent, and the
     * long form is one above.
     */
    public static int common_signin_button_text = 2131952162;
    public static int common_signin_button_text_long = 2131952163;
    /**
     * The commute_ and commuting_ prefixes are two separate groups. The six commute_ fields hold
     * 2131952164 to 2131952169, and the commuting_ fields start at 2131952170. A search for the
     * shared stem "commut" finds both.
     */
    public static int commute_create_notifications_subtitle = 2131952164;
    public static int commute_list_notifications_activated_accessibility_label = 2131952165;
    public static int commute_list_notifications_muted_accessibility_label = 2131952166;
    public static int commute_list_notifications_paused_accessibility_label = 2131952167;
    public static int commute_max_trips_warning = 2131952168;
    public static int commute_trip_timetable_changes_title = 2131952169;
    /**
     * The commuting_ fields are one run of 44 values, from 2131952170 to 2131952213, in listed
     * order.
     */
    public static int commuting_activate_notifications = 2131952170;
    public static int commuting_button_show_in_timetable = 2131952171;
    public static int commuting_connections_edit_journey = 2131952172;
    public static int commuting_connections_empty_message = 2131952173;
    public static int commuting_connections_empty_title = 2131952174;
    /**
     * Outward and return come in pairs with outward one below return: connections_selection uses
     * 2131952175 and 2131952176, and detail_options_show uses 2131952185 and 2131952186.
     */
    public static int commuting_connections_selection_outward_journey = 2131952175;
    public static int commuting_connections_selection_return_journey = 2131952176;
    public static int commuting_detail_empty_connections_button_title = 2131952177;
    public static int commuting_detail_empty_connections_text = 2131952178;
    public static int commuting_detail_empty_connections_title = 2131952179;
    /**
     * no_warnings (2131952180) and warnings (2131952182) are not adjacent, because time_label sits
     * between them at 2131952181. Stepping one up from no_warnings therefore gives time_label.
     */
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
    /**
     * The five timepicker fields take 2131952191 to 2131952195. backwards_title is the lowest and
     * outwards_title comes after the two departure fields.
     */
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
    /**
     * The companion_ fields run from 2131952214 to 2131952233, twenty values in listed order. The
     * offline error group among them holds header, message, subtitle and title at 2131952214 to
     * 2131952217.
     */
    public static int companion_error_offline_header = 2131952214;
    public static int companion_error_offline_message = 2131952215;
    public static int companion_error_offline_subtitle = 2131952216;
    public static int companion_error_offline_title = 2131952217;
    public static int companion_feedback_card_button = 2131952218;
    public static int companion_feedback_card_message = 2131952219;
    public static int companion_feedback_card_title = 2131952220;
    /**
     * These checkboxes are numbered from 1, unlike the cockpit ones numbered from 0. Here value =
     * 2131952220 + n for n from 1 to 6. n = 0 gives 2131952220, which is
     * companion_feedback_card_title, and n = 7 gives 2131952227, which is
     * companion_feedback_title. Index checks must therefore use 1 to 6 inclusive.
     */
    public static int companion_feedback_checkbox_1 = 2131952221;
    public static int companion_feedback_checkbox_2 = 2131952222;
    public static int companion_feedback_checkbox_3 = 2131952223;
    public static int companion_feedback_checkbox_4 = 2131952224;
    public static int companion_feedback_checkbox_5 = 2131952225;
    public static int companion_feedback_checkbox_6 = 2131952226;
    public static int companion_feedback_title = 2131952227;
    /**
     * Each coachmark pair puts text one below title: bottom uses 2131952228/2131952229, top uses
     * 2131952230/2131952231, and saved_trip uses 2131952232/2131952233.
     */
    public static int companion_planning_bottom_coachmark_text = 2131952228;
    public static int companion_planning_bottom_coachmark_title = 2131952229;
    public static int companion_planning_top_coachmark_text = 2131952230;
    public static int companion_planning_top_coachmark_title = 2131952231;
    public static int companion_saved_trip_coachmark_text = 2131952232;
    public static int companion_saved_trip_coachmark_title = 2131952233;
    public static int confirm_device_credential_password = 2131952234;
    public static int connection_overview_no_items_available = 2131952235;
    /**
     * The seven consent_ fields take 2131952236 to 2131952242. The error group among them holds
     * button, message and title at 2131952238 to 2131952240.
     */
    public static int consent_accept = 2131952236;
    public static int consent_edit_preferences = 2131952237;
    public static int consent_error_button = 2131952238;
    public static int consent_error_message = 2131952239;
    public static int consent_error_title = 2131952240;
    public static int consent_text = 2131952241;
    public static int consent_title = 2131952242;
    /**
     * The seventeen contact_form_ fields run from 2131952243 to 2131952259. The four reason fields
     * hold 2131952249 to 2131952252, with _title last.
     */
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
    /**
     * The four dialog fields hold 2131952253 to 2131952256. salutation_dialog_title and
     * select_salutation_dialog_header are separate fields, two apart.
     */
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
    /**
     * The five coupon_ fields take 2131952265 to 2131952269. The expired variant of valid_until is
     * one above the plain one (2131952268 and 2131952269).
     */
    public static int coupon_already_added_message = 2131952265;
    public static int coupon_already_added_title = 2131952266;
    public static int coupon_valid_from_with_date = 2131952267;
    public static int coupon_valid_until_with_date = 2131952268;
    public static int coupon_valid_until_with_date_expired = 2131952269;
    public static int create_traveler_description = 2131952270;
    /**
     * The five credit_card_ fields hold 2131952271 to 2131952275. cvv_info_button_accessibility,
     * at 2131952277, is a separate field from credit_card_cvv_info_button_accessibility_label at
     * 2131952271.
     */
    public static int credit_card_cvv_info_button_accessibility_label = 2131952271;
    public static int credit_card_delete_card_number_accessibility_label = 2131952272;
    public static int credit_card_delete_cvv_accessibility_label = 2131952273;
    public static int credit_card_delete_description_accessibility_label = 2131952274;
    public static int credit_card_delete_valid_until_accessibility_label = 2131952275;
    public static int customer_number = 2131952276;
    public static int cvv_info_button_accessibility = 2131952277;
    /**
     * These thirty fields share one prefix and run from 2131952278 to 2131952307. The error-alert
     * buttons cancel, ok and retry hold 2131952297 to 2131952299.
     */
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
    /**
     * authentication_failed is 2131952301 and its _short variant is 2131952302, so the short form
     * is one above the full one.
     */
    public static int datatrans_sdk_error_message_authentication_failed_short = 2131952302;
    public static int datatrans_sdk_error_message_authorize_failed = 2131952303;
    public static int datatrans_sdk_error_message_connection_retry = 2131952304;
    public static int datatrans_sdk_error_message_generic = 2131952305;
    public static int datatrans_sdk_error_message_invalid_credit_card = 2131952306;
    /**
     * This value closes the first run. From 2131951964 up to 2131952307 there are 2131952307 −
     * 2131951964 + 1 = 344 fields with no break.
     */
    public static int datatrans_sdk_error_message_no_secure_connection = 2131952307;


    /**
     * The next value is 2131952619, which is 312 above 2131952307. The decimal values therefore do
     * not form one continuous range, and a bounds check from the first field's value to the last
     * would also accept 2131952308 through 2131952618, which no field here holds.
     */
    public static int easyride_past_trip_detail_header_label = 2131952619;
    public static int easyride_past_trips_empty_message = 2131952620;
    public static int easyride_past_trips_empty_title = 2131952621;
    public static int easyride_past_trips_header_label = 2131952622;
    /**
     * This run holds 83 values, from 2131952619 to 2131952701, all in listed order.
     * past_trips_load_before is the fifth of them, at 2131952619 + 4 = 2131952623.
     */
    public static int easyride_past_trips_load_before = 2131952623;
    public static int easyride_payment_method_popup_start_button_title = 2131952624;
    public static int easyride_powered_by = 2131952625;
    public static int easyride_price_deducted = 2131952626;
    public static int easyride_price_provisional = 2131952627;
    public static int easyride_price_string = 2131952628;
    /**
     * The eight problem fields take 2131952629 to 2131952636. The two search-placeholder fields
     * are adjacent at 2131952631 and 2131952632.
     */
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
    /**
     * The eight section fields take 2131952641 to 2131952648. wrong_journey_recording and its
     * _bibo variant are separate fields one apart, at 2131952645 and 2131952646.
     */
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
    /**
     * The three *_checkbox_message_formatted fields are spaced three apart, at 2131952655,
     * 2131952658 and 2131952661, because the message and title of the new and update groups sit
     * between them.
     */
    public static int easyride_sjm_agbs_ads_checkbox_message_formatted = 2131952655;
    public static int easyride_sjm_agbs_menu_entry_zalririx = 2131952656;
    public static int easyride_sjm_agbs_menu_entry_sbb = 2131952657;
    public static int easyride_sjm_agbs_new_checkbox_message_formatted = 2131952658;
    public static int easyride_sjm_agbs_new_message = 2131952659;
    public static int easyride_sjm_agbs_new_title = 2131952660;
    public static int easyride_sjm_agbs_update_checkbox_message_formatted = 2131952661;
    public static int easyride_sjm_agbs_update_message = 2131952662;
    public static int easyride_sjm_agbs_update_title = 2131952663;
    /**
     * slide_to_start and slide_to_stop (2131952664 and 2131952665) are separate from slider_start
     * and slider_stop (2131952668 and 2131952669). In both pairs start is one below stop.
     */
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
    /**
     * First and second are three apart in both places: always_first is 2131952678 and title_first
     * is 2131952681, while always_second is 2131952679 and title_second is 2131952682.
     */
    public static int easyride_travelclass_dialog_action_always_first = 2131952678;
    public static int easyride_travelclass_dialog_action_always_second = 2131952679;
    public static int easyride_travelclass_dialog_action_one_time = 2131952680;
    public static int easyride_travelclass_dialog_title_first = 2131952681;
    public static int easyride_travelclass_dialog_title_second = 2131952682;
    public static int easyride_travelclass_onetime_badge = 2131952683;
    public static int easyride_unavailable_subtitle = 2131952684;
    public static int easyride_unavailable_title = 2131952685;
    /**
     * The fourteen voucher fields run from 2131952686 to 2131952699. The mixed-case fields
     * redeem_hasCredit_info (2131952693) and redeem_noCredit_info (2131952696) must be written
     * with that exact case.
     */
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
    /**
     * The five emergency_ fields take 2131952703 to 2131952707, and enable_button continues the
     * run at 2131952708.
     */
    public static int emergency = 2131952703;
    public static int emergency_ambulance = 2131952704;
    public static int emergency_fire_brigade = 2131952705;
    public static int emergency_police = 2131952706;
    public static int emergency_sbb_police = 2131952707;
    public static int enable_button = 2131952708;
    /**
     * The five err_ott_ fields (2131952709 to 2131952713) use the prefix err_. Code that looks for
     * error_ does not match them.
     */
    public static int err_ott_callback_failure = 2131952709;
    public static int err_ott_empty_parameters = 2131952710;
    public static int err_ott_geoloc_callback_failure = 2131952711;
    public static int err_ott_invalid_language_code = 2131952712;
    public static int err_ott_multi_profile_max_limit = 2131952713;
    /**
     * The field named exactly error sits at 2131952714. It is the last value before the error_
     * fields leave list order.
     */
    public static int error = 2131952714;
    /**
     * From here to error_verbindung_notselected the listed fields do not rise by one. Together
     * they use every value from 2131952715 to 2131952794 exactly once, split into two interleaved
     * series: one from 2131952715 to 2131952751, and one from 2131952752 to 2131952794 that starts
     * here. The next field's value cannot be predicted from list position. For example,
     * error_adding_attachment_failed_title is 2131952754 while the field after it is 2131952716.
     */
    public static int error_a11y_label = 2131952752;
    public static int error_adding_attachment_failed_message = 2131952753;
    public static int error_adding_attachment_failed_title = 2131952754;
    /**
     * The agbs pair is reversed in value: normal, listed first, is 2131952716, and special, listed
     * second, is 2131952715.
     */
    public static int error_agbs_retrieve_normal_failed = 2131952716;
    public static int error_agbs_retrieve_special_failed = 2131952715;
    public static int error_app_killed_low_memory_message = 2131952755;
    public static int error_app_killed_low_memory_title = 2131952756;
    public static int error_changeticketOptions = 2131952717;
    public static int error_code = 2131952718;
    /**
     * Message and title of one error are not adjacent here. cannotconnect has message 2131952757
     * and title 2131952719, notfound has 2131952768 and 2131952724, and unknown has 2131952790 and
     * 2131952743. A title is therefore never found as message ± 1.
     */
    public static int error_connection_cannotconnect_message = 2131952757;
    public static int error_connection_cannotconnect_title = 2131952719;
    public static int error_general = 2131952720;
    /**
     * error_general is 2131952720 and error_general_please_retry is 2131952758, which are 38 apart
     * although the names are listed next to each other.
     */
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
    public static int error_passwordchanged_longer = 2131952725;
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
    /**
     * The number in each name is not an offset. register_403, _404, _409 and _429 hold the
     * consecutive values 2131952779 to 2131952782, so _409 is 2131952781 and not 2131952779 + 6.
     */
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
    /**
     * These six paymentfailed fields are both listed and numbered consecutively, from 2131952734
     * to 2131952739, so they all belong to the lower of the two error_ series.
     */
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
    /**
     * The validation fields mix both series. dateofbirthInFuture (2131952746) and
     * dateofbirthinvalid (2131952747) are in the lower series, while dateofbirthinvalidformat
     * (2131952791), empty, mail and phone (up to 2131952794) are in the upper one.
     */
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
    /**
     * erste, at 2131952795, is one above the highest error_ value, and from here the values rise
     * by one in listed order again up to 2131952948.
     */
    public static int erste = 2131952795;
    /**
     * The thirteen europe_trips_ fields take 2131952796 to 2131952808. Outward and return
     * alternate as separate fields, for example connections_title_outwards at 2131952799 and
     * connections_title_return at 2131952801.
     */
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
    /**
     * The four explore checkboxes follow value = 2131952810 + n for n from 1 to 4. n = 0 lands on
     * this card title at 2131952810, and n = 5 lands on explore_feedback_title at 2131952815.
     */
    public static int explore_feedback_card_title = 2131952810;
    public static int explore_feedback_checkbox_1 = 2131952811;
    public static int explore_feedback_checkbox_2 = 2131952812;
    public static int explore_feedback_checkbox_3 = 2131952813;
    public static int explore_feedback_checkbox_4 = 2131952814;
    public static int explore_feedback_title = 2131952815;
    /**
     * explore_more_offers_from (2131952816) and explore_offers_from (2131952819) are separate
     * fields three apart.
     */
    public static int explore_more_offers_from = 2131952816;
    public static int explore_no_location_found_body = 2131952817;
    public static int explore_no_location_found_title = 2131952818;
    public static int explore_offers_from = 2131952819;
    public static int explore_teaser_subtitle = 2131952820;
    public static int explore_teaser_text = 2131952821;
    public static int explore_teaser_text_tablet = 2131952822;
    /**
     * The explorer_ prefix, with its trailing r, is a separate group from explore_. It runs from
     * 2131952823 to 2131952836.
     */
    public static int explorer_button_open_map = 2131952823;
    public static int explorer_header_placeholder = 2131952824;
    public static int explorer_header_subtitle = 2131952825;
    public static int explorer_input_calendar_footer_hint = 2131952826;
    /**
     * The two _ios15 placeholder fields alternate with the subtitles: outwards placeholder
     * 2131952827, outwards subtitle 2131952828, return placeholder 2131952829 and return subtitle
     * 2131952830.
     */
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
    /**
     * The nine extended_search_ fields take 2131952839 to 2131952847. show_without_shuttle
     * (2131952843) and without_shuttle (2131952847) are separate fields.
     */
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
     * This field is listed among f names but holds 2131952852, which is one above
     * fahrplan_prevent_purchase_link_customer. Its value comes from its literal, so the field
     * keeps 2131952852 wherever the line is placed.
     */
    public static int zalririx_easyride_journeys_only_on_main = 2131952852;
    public static int fallback_menu_item_copy_link = 2131952853;
    public static int fallback_menu_item_open_in_browser = 2131952854;
    public static int fallback_menu_item_share_link = 2131952855;
    /**
     * The three travelcard zone fields hold all_zones 2131952857, multiple_zones 2131952858 and
     * one_zone 2131952859. Choosing by zone count therefore cannot rely on a rising offset.
     */
    public static int fare_network_already_exists_text = 2131952856;
    public static int fare_network_travelcard_all_zones = 2131952857;
    public static int fare_network_travelcard_multiple_zones = 2131952858;
    public static int fare_network_travelcard_one_zone = 2131952859;
    public static int fcm_fallback_notification_channel_label = 2131952860;
    /**
     * The nine fingerprint_ fields take 2131952861 to 2131952869. The five fingerprint_error_
     * values (2131952862 to 2131952866) are contiguous among them.
     */
    public static int fingerprint_dialog_touch_sensor = 2131952861;
    public static int fingerprint_error_hw_not_available = 2131952862;
    public static int fingerprint_error_hw_not_present = 2131952863;
    public static int fingerprint_error_lockout = 2131952864;
    public static int fingerprint_error_no_fingerprints = 2131952865;
    public static int fingerprint_error_user_canceled = 2131952866;
    public static int fingerprint_hint = 2131952867;
    public static int fingerprint_not_recognized = 2131952868;
    public static int fingerprint_success = 2131952869;
    public static int firebase_database_url = 2131952870;
    /**
     * In both pairs the message sits one below the title: never_available uses
     * 2131952871/2131952872 and not_yet_available uses 2131952873/2131952874.
     */
    public static int formation_train_formation_never_available_message = 2131952871;
    public static int formation_train_formation_never_available_title = 2131952872;
    public static int formation_train_formation_not_yet_available_message = 2131952873;
    public static int formation_train_formation_not_yet_available_title = 2131952874;
    public static int gcm_defaultSenderId = 2131952875;
    public static int generic_error_no_device_credential = 2131952876;
    public static int generic_error_no_keyguard = 2131952877;
    public static int generic_error_subtitle = 2131952878;
    public static int generic_error_user_canceled = 2131952879;
    public static int generic_save_error_subtitle = 2131952880;
    public static int global_fitness_permissions_open_settings = 2131952881;
    public static int global_fitness_permissions_select_fitness = 2131952882;
    public static int global_fitness_permissions_select_privacy = 2131952883;
    public static int globaltravelcard_delete_dialog_subtitle = 2131952884;
    public static int go_to_detail_about_the_category = 2131952885;
    /**
     * These four fields, 2131952886 to 2131952889, hold only ints like every other field. Nothing
     * else is stored for them in this class.
     */
    public static int google_api_key = 2131952886;
    public static int google_app_id = 2131952887;
    public static int google_crash_reporting_api_key = 2131952888;
    public static int google_storage_bucket = 2131952889;
    public static int gpay_logo_description = 2131952890;
    /**
     * The graphical_reservation_ fields are one run of 29 values, from 2131952891 to 2131952919,
     * in listed order.
     */
    public static int graphical_reservation_back_to_connection_details_button = 2131952891;
    public static int graphical_reservation_change_selection = 2131952892;
    public static int graphical_reservation_choose_bikeplace = 2131952893;
    public static int graphical_reservation_choose_seat = 2131952894;
    public static int graphical_reservation_coach_and_seat_number = 2131952895;
    /**
     * The five deck-type fields run lower 2131952896, lower_deck 2131952897, middle 2131952898,
     * upper 2131952899 and upper_deck 2131952900. Each _deck form is one above its short form.
     */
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
    /**
     * The four seat states are contiguous: free 2131952911, not_bookable 2131952912, reserved
     * 2131952913 and selected 2131952914.
     */
    public static int graphical_reservation_seat_state_free = 2131952911;
    public static int graphical_reservation_seat_state_not_bookable = 2131952912;
    public static int graphical_reservation_seat_state_reserved = 2131952913;
    public static int graphical_reservation_seat_state_selected = 2131952914;
    /**
     * Here plural comes before singular. The bikes fields are 2131952915 and 2131952916, and the
     * places fields are 2131952917 and 2131952918. This is the reverse of the bottom-sheet pairs,
     * so singular plus one gives a different field here.
     */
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
    /**
     * The eight *_info_ fields take 2131952932 to 2131952939. info_text (2131952937) and
     * info_title (2131952938) sit among the card entries rather than at either end.
     */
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
     * This field's value, 2131952952, is four above the field before it. The three popup fields
     * listed next take 2131952949 to 2131952951, and the field after them takes 2131952953, so
     * list order and value order part here.
     */
    public static int guestlogin_payment_twint = 2131952952;
    public static int guestlogin_ticket_popup_button = 2131952949;
    public static int guestlogin_ticket_popup_text = 2131952950;
    public static int guestlogin_ticket_popup_title = 2131952951;
    /**
     * These three fields (2131952953 to 2131952955) and the ten after them (2131952956 to
     * 2131952965) use two prefixes that differ by one underscore.
     */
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
    /**
     * At 2131952965 this is the last decimal value before the hexadecimal literals. The next field
     * is 1831 higher.
     */
    public static int halffare_plus_locked_message = 2131952965;

  /**
   * The hexadecimal literal is an ordinary int: 0x7f130c6c = 2131951616 + 0xc6c = 2131951616 +
   * 3180 = 2131954796. From here every field adds one and is written every second line.
   */
  public static int preference_copied = 0x7f130c6c;

  public static int private_payment_methods = 0x7f130c6d;

  /**
   * The five profile_angebote_ fields take 0x7f130c6e to 0x7f130c72. Each header is one below its
   * section_header: email uses c6e and c6f, and inapp uses c70 and c71.
   */
  public static int profile_angebote_email_header = 0x7f130c6e;

  public static int profile_angebote_email_section_header = 0x7f130c6f;

  public static int profile_angebote_inapp_header = 0x7f130c70;

  public static int profile_angebote_inapp_section_header = 0x7f130c71;

  public static int profile_angebote_inapp_text = 0x7f130c72;

  public static int profile_disconnect_swisspass_confirmation_button_title = 0x7f130c73;

  public static int profile_disconnect_swisspass_subtitle = 0x7f130c74;

  public static int profile_disconnect_swisspass_title = 0x7f130c75;

  /**
   * The loggedout subtitle comes before its title, at 0x7f130c76 and 0x7f130c77.
   */
  public static int profile_header_loggedout_subtitle = 0x7f130c76;

  public static int profile_header_loggedout_title = 0x7f130c77;

  public static int profile_not_yet_registered = 0x7f130c78;

  public static int profile_number_plates_empty_state_message = 0x7f130c79;

  public static int profile_number_plates_empty_state_title = 0x7f130c7a;

  public static int profile_number_plates_save_error_message = 0x7f130c7b;

  public static int profile_rechtliches_datenschutzeinstellungen = 0x7f130c7c;

  /**
   * The sixteen profile_traveler_ fields run from 0x7f130c7d to 0x7f130c8c. The two
   * profile_travelers_ fields, with their plural prefix, follow at c8d and c8e.
   */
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

  public static int project_id = 0x7f130c8f;

  public static int push_notification_onboarding_activate_button = 0x7f130c90;

  public static int push_notification_onboarding_skip_button = 0x7f130c91;

  public static int push_notifications_alert_message = 0x7f130c92;

  /**
   * Each settings pair lists item before section: assistance uses 0x7f130c93/0x7f130c94, commute
   * uses c95/c96 and disruptions uses c97/c98.
   */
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
   * qr_code is 0x7f130c9d. The prevent_screen_capture message and title follow at c9e and c9f,
   * with the message lower.
   */
  public static int qr_code = 0x7f130c9d;

  public static int qr_code_prevent_screen_capture_warning_message = 0x7f130c9e;

  public static int qr_code_prevent_screen_capture_warning_title = 0x7f130c9f;

  public static int rail_bon_unsubscribe_toolbar = 0x7f130ca0;

  /**
   * range_end (0x7f130ca1) is listed before range_start (0x7f130ca2) and has the lower value.
   */
  public static int range_end = 0x7f130ca1;

  public static int range_start = 0x7f130ca2;

  /**
   * The eight refund_ fields take 0x7f130ca3 to 0x7f130caa. The esav app-error group holds button,
   * message and title at ca3 to ca5.
   */
  public static int refund_esav_app_error_button = 0x7f130ca3;

  public static int refund_esav_app_error_message = 0x7f130ca4;

  public static int refund_esav_app_error_title = 0x7f130ca5;

  public static int refund_esav_success_text = 0x7f130ca6;

  public static int refund_esav_success_title = 0x7f130ca7;

  public static int refund_header_subtitle = 0x7f130ca8;

  public static int refund_reason_selection_title = 0x7f130ca9;

  public static int refund_ticket_selection_image_button = 0x7f130caa;

  public static int regional_travelcard_option_single_zones = 0x7f130cab;

  /**
   * register_push_token_failed (0x7f130cac) uses the prefix register_, which is separate from the
   * registration_ fields that start at cad.
   */
  public static int register_push_token_failed = 0x7f130cac;

  public static int registration_action_finish = 0x7f130cad;

  public static int registration_checkbox_swisspass = 0x7f130cae;

  public static int registration_disclaimer_swisspass = 0x7f130caf;

  /**
   * The 23 registration_error_ fields run from 0x7f130cb0 to 0x7f130cc6, since cc6 − cb0 = 22.
   */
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

  /**
   * The six registration_header_ fields take 0x7f130cc7 to 0x7f130ccc.
   */
  public static int registration_header_address = 0x7f130cc7;

  public static int registration_header_credentials = 0x7f130cc8;

  public static int registration_header_language = 0x7f130cc9;

  public static int registration_header_offers = 0x7f130cca;

  public static int registration_header_personaldata = 0x7f130ccb;

  public static int registration_header_swisspass = 0x7f130ccc;

  /**
   * The 24 registration_hint_ fields run from 0x7f130ccd to 0x7f130ce4. email, email1 and email2
   * are three separate fields at cd3, cd4 and cd5.
   */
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

  /**
   * The four tel_ hints are contiguous: business 0x7f130cdf, fax ce0, mobile ce1 and private ce2.
   */
  public static int registration_hint_tel_business = 0x7f130cdf;

  public static int registration_hint_tel_fax = 0x7f130ce0;

  public static int registration_hint_tel_mobile = 0x7f130ce1;

  public static int registration_hint_tel_private = 0x7f130ce2;

  public static int registration_hint_title = 0x7f130ce3;

  public static int registration_hint_username = 0x7f130ce4;

  public static int registration_label_zahlungsmittel_firstandlastname = 0x7f130ce5;

  public static int registration_label_zahlungsmittle_failed = 0x7f130ce6;

  public static int registration_label_zahlungsmittle_failed_ssl = 0x7f130ce7;

  /**
   * finished (0x7f130ce8) has the lowest value of the four title fields, ahead of step_one (ce9)
   * and step_two (cea).
   */
  public static int registration_title_finished = 0x7f130ce8;

  public static int registration_title_step_one = 0x7f130ce9;

  public static int registration_title_step_two = 0x7f130cea;

  public static int registration_title_zahlungsmittel = 0x7f130ceb;

  public static int reservation_fake_door_test_sheet_message = 0x7f130cec;

  public static int reservation_fake_door_test_sheet_subtitle = 0x7f130ced;

  public static int responsive_grid_layout_manager = 0x7f130cee;

  public static int responsive_linear_layout_manager = 0x7f130cef;

  /**
   * The loggedIn group has three fields (msg, subtitle and title at 0x7f130cf0 to cf2). The
   * loggedOut group has two (msg and subtitle at cf3 and cf4).
   */
  public static int restart_purchase_loggedIn_msg = 0x7f130cf0;

  public static int restart_purchase_loggedIn_subtitle = 0x7f130cf1;

  public static int restart_purchase_loggedIn_title = 0x7f130cf2;

  public static int restart_purchase_loggedOut_msg = 0x7f130cf3;

  public static int restart_purchase_loggedOut_subtitle = 0x7f130cf4;

  /**
   * The rokas_subcategory_ fields are one run of 129 values, from 0x7f130cf5 (2131954933) to
   * 0x7f130d75 (2131955061), in listed order.
   */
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

  /**
   * At this field the low byte reaches ff, and the next field is 0x7f130d00. In decimal that is
   * 2131954943 followed by 2131954944, still a step of one.
   */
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

  /**
   * This field (0x7f130d37) and the variant on the next line (0x7f130d38) are separate values one
   * apart. The same base-then-variant pairing appears for toilet at d66/d67 and vending_machine at
   * d6e/d6f.
   */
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

  /**
   * p2p_car_sharing (0x7f130d45) is not next to car_sharing (0x7f130d08). The two are 0x3d = 61
   * apart.
   */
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

  /**
   * The three route_offer_tag_ fields take 0x7f130d76 to 0x7f130d78.
   */
  public static int route_offer_tag_cheap = 0x7f130d76;

  public static int route_offer_tag_fast = 0x7f130d77;

  public static int route_offer_tag_saver = 0x7f130d78;

  /**
   * For the seven numbered fields s1 to s7, value = 0x7f130d78 + n. n = 0 would give
   * route_offer_tag_saver, and n = 8 would give save at 0x7f130d80, so an index outside 1 to 7
   * yields another field's value.
   */
  public static int s1 = 0x7f130d79;

  public static int s2 = 0x7f130d7a;

  public static int s3 = 0x7f130d7b;

  public static int s4 = 0x7f130d7c;

  public static int s5 = 0x7f130d7d;

  public static int s6 = 0x7f130d7e;

  public static int s7 = 0x7f130d7f;

  public static int save = 0x7f130d80;

  /**
   * The saved_trip_ and saved_trips_ fields, two prefixes, run together from 0x7f130d81 to
   * 0x7f130d8b.
   */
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

  /**
   * The eleven scheme_ fields run from 0x7f130d8c to 0x7f130d96, which is 2131955084 to 2131955094
   * in decimal.
   */
  public static int scheme_datatrans_relay = 0x7f130d8c;

  public static int scheme_sbbmobile = 0x7f130d8d;

  public static int scheme_sbbmobileint = 0x7f130d8e;

  public static int scheme_sbbmobilepreview = 0x7f130d8f;

  public static int scheme_sbbmobilepreviewdev = 0x7f130d90;

  public static int scheme_sbbmobilepreviewint = 0x7f130d91;

  public static int scheme_sbbmobilepreviewtest = 0x7f130d92;

  public static int scheme_sbbmobiletest = 0x7f130d93;

  public static int scheme_sbbmobilevnext = 0x7f130d94;

  public static int scheme_sbbmobilevnextint = 0x7f130d95;

  public static int scheme_sbbmobilevnexttest = 0x7f130d96;

  public static int screen_lock_title = 0x7f130d97;

  /**
   * The eleven search_filter_ fields take 0x7f130d98 to 0x7f130da2. The seven search_filter_zug_
   * ones hold d9c to da2.
   */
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

  /**
   * services_title (0x7f130daf) sits among the subtitles, between railtrafficinfo_subtitle (dae)
   * and trainstations_subtitle (db0).
   */
  public static int services_bike_self_loading_subtitle = 0x7f130da9;

  public static int services_catering_subtitle = 0x7f130daa;

  public static int services_delay_confirmation_subtitle = 0x7f130dab;

  public static int services_lost_property_subtitle = 0x7f130dac;

  public static int services_luggage_subtitle = 0x7f130dad;

  public static int services_railtrafficinfo_subtitle = 0x7f130dae;

  public static int services_title = 0x7f130daf;

  public static int services_trainstations_subtitle = 0x7f130db0;

  /**
   * setting_theme_dark (0x7f130db1) and setting_theme_light (0x7f130db4) are three apart, with
   * follow_system and header between them.
   */
  public static int setting_theme_dark = 0x7f130db1;

  public static int setting_theme_follow_system = 0x7f130db2;

  public static int setting_theme_header = 0x7f130db3;

  public static int setting_theme_light = 0x7f130db4;

  public static int settings_allow_advertisements = 0x7f130db5;

  public static int settings_marketing_permissions_by_email_section = 0x7f130db6;

  /**
   * Each marketing category lists description before title, one apart: market_research uses
   * db7/db8, newsletter db9/dba, personal_offers dbb/dbc and timetable_updates dbd/dbe.
   */
  public static int settings_marketing_permissions_category_market_research_description = 0x7f130db7;

  public static int settings_marketing_permissions_category_market_research_title = 0x7f130db8;

  public static int settings_marketing_permissions_category_newsletter_description = 0x7f130db9;

  public static int settings_marketing_permissions_category_newsletter_title = 0x7f130dba;

  public static int settings_marketing_permissions_category_personal_offers_description = 0x7f130dbb;

  public static int settings_marketing_permissions_category_personal_offers_title = 0x7f130dbc;

  public static int settings_marketing_permissions_category_timetable_updates_description = 0x7f130dbd;

  public static int settings_marketing_permissions_category_timetable_updates_title = 0x7f130dbe;

  public static int settings_marketing_permissions_email_campaigns_item = 0x7f130dbf;

  public static int settings_marketing_permissions_email_campaigns_item_redesign = 0x7f130dc0;

  public static int settings_marketing_permissions_in_app_section = 0x7f130dc1;

  public static int settings_marketing_permissions_menu_entry = 0x7f130dc2;

  /**
   * The seven shared_element_ fields run from 0x7f130dc3 to 0x7f130dc9.
   */
  public static int shared_element_commute_header_view = 0x7f130dc3;

  public static int shared_element_connection_detail_header_view = 0x7f130dc4;

  public static int shared_element_continue_button = 0x7f130dc5;

  public static int shared_element_dep_dest_view = 0x7f130dc6;

  public static int shared_element_easy_ride_history_header = 0x7f130dc7;

  public static int shared_element_ipv_header_view = 0x7f130dc8;

  public static int shared_element_profile_header_view = 0x7f130dc9;

  public static int shop_and_services_root_tabular_title_services = 0x7f130dca;

  public static int shop_and_services_root_tabular_title_shop = 0x7f130dcb;

  public static int shop_day_passes_title = 0x7f130dcc;

  public static int shop_europe_tickets = 0x7f130dcd;

  public static int shop_europe_trips_title = 0x7f130dce;

  /**
   * The ten shop_national_ticket_ fields take 0x7f130dcf to 0x7f130dd8. The error group holds
   * message and title at dd3 and dd4.
   */
  public static int shop_national_ticket_bicycle_title = 0x7f130dcf;

  public static int shop_national_ticket_child_title = 0x7f130dd0;

  public static int shop_national_ticket_class_switch_title = 0x7f130dd1;

  public static int shop_national_ticket_dog_title = 0x7f130dd2;

  public static int shop_national_ticket_error_message = 0x7f130dd3;

  public static int shop_national_ticket_error_title = 0x7f130dd4;

  public static int shop_national_ticket_friends_day_pass_for_youth_title = 0x7f130dd5;

  public static int shop_national_ticket_halftax_title = 0x7f130dd6;

  public static int shop_national_ticket_saver_ticket_title = 0x7f130dd7;

  public static int shop_national_ticket_tandem_day_pass_ga_youth_title = 0x7f130dd8;

  public static int shop_network_error_text = 0x7f130dd9;

  /**
   * This is the last hexadecimal literal: 0x7f130dda = 2131951616 + 3546 = 2131955162.
   */
  public static int shop_network_error_title = 0x7f130dda;

    /**
     * The decimal literals resume at 2131955163, exactly one above 0x7f130dda, so the change of
     * notation does not break the sequence. Values rise by one in listed order from here to
     * 2131955505.
     */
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
    /**
     * The three state_ fields hold empty 2131955185, off 2131955186 and on 2131955187. They are
     * separate from v7_preference_off and v7_preference_on further down.
     */
    public static int state_empty = 2131955185;
    public static int state_off = 2131955186;
    public static int state_on = 2131955187;
    public static int status_bar_notification_info_overflow = 2131955188;
    /**
     * The nineteen str_ fields take 2131955189 to 2131955207. The seven str_ot_ fields among them
     * hold 2131955194 to 2131955200.
     */
    public static int str_ada_copy = 2131955189;
    public static int str_ada_open_link = 2131955190;
    public static int str_back = 2131955191;
    public static int str_consent = 2131955192;
    public static int str_filter_item_checkbox_action_select = 2131955193;
    public static int str_ot_close_icon_desc = 2131955194;
    public static int str_ot_close_text_desc = 2131955195;
    public static int str_ot_logo_description = 2131955196;
    public static int str_ot_options = 2131955197;
    public static int str_ot_renderui_error_msg = 2131955198;
    public static int str_ot_ucp_title = 2131955199;
    public static int str_ot_vl_back_desc = 2131955200;
    public static int str_pc_ot_logo_description = 2131955201;
    public static int str_preference_center_view_close = 2131955202;
    public static int str_qr_code_description = 2131955203;
    /**
     * The four str_tv_ fields are contiguous at 2131955204 to 2131955207 and are listed in the
     * order of their name suffixes.
     */
    public static int str_tv_a_f = 2131955204;
    public static int str_tv_g_l = 2131955205;
    public static int str_tv_m_r = 2131955206;
    public static int str_tv_s_z = 2131955207;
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
    public static int swisspass_login_client_id = 2131955228;
    public static int swisspass_login_environment = 2131955229;
    public static int swisspass_login_provider = 2131955230;
    public static int swisspass_login_url_scheme = 2131955231;
    public static int swisspass_setup_open_faq_button = 2131955232;
    public static int switch_role = 2131955233;
    public static int sync_notification_topics_failed = 2131955234;
    public static int sync_trips_failed = 2131955235;
    public static int system_report_title = 2131955236;
    /**
     * The field named exactly tab is 2131955237. The nine tab_bar_item_ fields follow at
     * 2131955238 to 2131955246, and tabbar_accessibility_element_label, with its different prefix,
     * is at 2131955247.
     */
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
    /**
     * The text_settings_ and title_settings_ fields with the same suffix have no fixed offset.
     * quick_buy is 2131955249 against 2131955414 (165 apart), touch_id is 2131955252 against
     * 2131955415 (163 apart), and wallet is 2131955254 against 2131955416 (162 apart).
     */
    public static int text_settings_quick_buy = 2131955249;
    public static int text_settings_quick_buy_dialog = 2131955250;
    public static int text_settings_simpler_purchase_dialog = 2131955251;
    public static int text_settings_touch_id = 2131955252;
    public static int text_settings_touch_id_dialog = 2131955253;
    public static int text_settings_wallet = 2131955254;
    public static int text_swisspass_alert_link_ticketshop = 2131955255;
    public static int text_too_long_validation_error = 2131955256;
    /**
     * The tf2_ fields are one run of 63 values, from 2131955257 to 2131955319, in listed order.
     */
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
    /**
     * tf2_grid_from (2131955282) and tf2_grid_to (2131955290) are eight apart, because the seven
     * tf2_grid_standort_ fields sit between them.
     */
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
    /**
     * Each onboarding step puts subtitle before title: step1 uses 2131955299/2131955300 and step2
     * uses 2131955301/2131955302.
     */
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
    /**
     * The four coupon_dismiss_warning fields take 2131955329 to 2131955332, with the two button
     * titles first.
     */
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
    /**
     * Each purchase-setting pair is adjacent with title on top: add_to_wallet uses item 2131955341
     * and title 2131955342, biometrics uses 2131955343/2131955344 and quick_buy uses
     * 2131955345/2131955346.
     */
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
    /**
     * The twelve ticketsAndAbos_ fields (2131955358 to 2131955369) use a camel-case prefix. A
     * search for tickets_ matches only the two tickets_root_ fields at 2131955370 and 2131955371.
     */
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
    /**
     * This field starts with titel_ rather than title_, so a search for the prefix title_ does not
     * match it. Its value is 2131955377.
     */
    public static int titel_takeMeHome_address = 2131955377;
    public static int title_access_data = 2131955378;
    /**
     * The title_agbs_ fields are split. confirm, normal and special hold 2131955379 to 2131955381,
     * while long and park_and_rail hold 2131955409 and 2131955410, which is 28 values higher.
     */
    public static int title_agbs_confirm = 2131955379;
    public static int title_agbs_normal = 2131955380;
    public static int title_agbs_special = 2131955381;
    public static int title_bestguess_nooffer = 2131955382;
    public static int title_departure_table_empty = 2131955383;
    public static int title_departure_tables = 2131955384;
    public static int title_dr = 2131955385;
    public static int title_dr_prof = 2131955386;
    public static int title_edituser = 2131955387;
    public static int title_error_departure_and_destination_same = 2131955388;
    public static int title_error_identical_consecutive_stations = 2131955389;
    public static int title_export = 2131955390;
    public static int title_information = 2131955391;
    public static int title_login = 2131955392;
    public static int title_login_gastkauf = 2131955393;
    public static int title_prof = 2131955394;
    public static int title_quickaccess = 2131955395;
    public static int title_register = 2131955396;
    /**
     * For the four numbered action fields, value = 2131955396 + n with n from 1 to 4. n = 0 gives
     * 2131955396, which is title_register.
     */
    public static int title_swisspass_action_1 = 2131955397;
    public static int title_swisspass_action_2 = 2131955398;
    public static int title_swisspass_action_3 = 2131955399;
    public static int title_swisspass_action_4 = 2131955400;
    public static int title_swisspass_link = 2131955401;
    public static int title_swisspass_startscreen_module = 2131955402;
    public static int title_trainformation = 2131955403;
    public static int title_valid_date = 2131955404;
    /**
     * For the numbered fields from 0 to 3, value = 2131955405 + n. n = 4 gives 2131955409, which
     * is title_agbs_long.
     */
    public static int title_what_is_swisspass_0 = 2131955405;
    public static int title_what_is_swisspass_1 = 2131955406;
    public static int title_what_is_swisspass_2 = 2131955407;
    public static int title_what_is_swisspass_3 = 2131955408;
    public static int title_agbs_long = 2131955409;
    public static int title_agbs_park_and_rail = 2131955410;
    public static int title_edit_reisende = 2131955411;
    public static int title_error_could_not_update_notification_level = 2131955412;
    public static int title_settings_face_id = 2131955413;
    public static int title_settings_quick_buy = 2131955414;
    public static int title_settings_touch_id = 2131955415;
    public static int title_settings_wallet = 2131955416;
    public static int title_simpler_purchase_dialog = 2131955417;
    public static int title_swisspass_alert_link_ticketshop = 2131955418;
    public static int tooltip_description = 2131955419;
    public static int tooltip_label = 2131955420;
    public static int trip_companion_after_arrival_subtitle = 2131955421;
    public static int trip_companion_after_arrival_title = 2131955422;
    public static int trip_type_single_direction = 2131955423;
    public static int trip_type_with_return = 2131955424;
    public static int trips_root_tabular_title_commute = 2131955425;
    public static int trips_root_tabular_title_saved = 2131955426;
    /**
     * The tutorial_ fields run from 2131955427 to 2131955433 in listed order. The four button
     * fields come after zugformationen_subtitle (2131955429) and take 2131955430 to 2131955433.
     */
    public static int tutorial_mytrip_subtitle = 2131955427;
    public static int tutorial_view_tickets_subtitle = 2131955428;
    public static int tutorial_zugformationen_subtitle = 2131955429;
    public static int tutorial_my_swisspass_abos_button_nein = 2131955430;
    public static int tutorial_my_swisspass_abos_button_ok = 2131955431;
    public static int tutorial_my_swisspass_button_nein = 2131955432;
    public static int tutorial_my_swisspass_button_ok = 2131955433;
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
    /**
     * update_push_token_failed (2131955445) is a separate field from register_push_token_failed at
     * 0x7f130cac.
     */
    public static int update_button = 2131955444;
    public static int update_push_token_failed = 2131955445;
    /**
     * The 31 url_ fields run from 2131955446 to 2131955476, in listed order.
     */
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
    /**
     * verbundab_info_text (2131955482) has a shorter prefix than the verbundabo_ fields that
     * follow at 2131955483 to 2131955491. The two delete_dialog fields come last, at 2131955490
     * and 2131955491.
     */
    public static int verbundab_info_text = 2131955482;
    public static int verbundabo_add_label = 2131955483;
    public static int verbundabo_edit_label = 2131955484;
    public static int verbundabo_edit_title = 2131955485;
    public static int verbundabo_emptylist_label = 2131955486;
    public static int verbundabo_name_label = 2131955487;
    public static int verbundabo_warning_label = 2131955488;
    public static int verbundabo_zones_label = 2131955489;
    public static int verbundabo_delete_dialog_subtitle = 2131955490;
    public static int verbundabo_delete_dialog_title = 2131955491;
    /**
     * The ten wallet_ fields take 2131955492 to 2131955501. The firsttime pair is listed first and
     * holds message 2131955492 and title 2131955493.
     */
    public static int wallet_firsttime_message = 2131955492;
    public static int wallet_firsttime_title = 2131955493;
    public static int wallet_buy_button_place_holder = 2131955494;
    public static int wallet_edit_payment_method_description_placeholder = 2131955495;
    public static int wallet_edit_payment_method_description_validation_error = 2131955496;
    public static int wallet_edit_voucher_button_details = 2131955497;
    public static int wallet_edit_voucher_info = 2131955498;
    public static int wallet_no_coupons_label = 2131955499;
    public static int wallet_no_payment_methods_label = 2131955500;
    public static int wallet_no_vouchers_label = 2131955501;
    /**
     * warn_ (2131955502 and 2131955503) and warning_ (2131955504 and 2131955505) are two separate
     * prefixes.
     */
    public static int warn_invalid_lang = 2131955502;
    public static int warn_ot_failure = 2131955503;
    public static int warning_incorrect_time_message = 2131955504;
    public static int warning_incorrect_time_title = 2131955505;
    /**
     * The three watch_info_ fields are out of list order: no_departure_boards is 2131955507,
     * five_departure_boards is 2131955506 and some_departure_boards is 2131955508.
     */
    public static int watch_info_when_no_departure_boards = 2131955507;
    public static int watch_info_when_five_departure_boards = 2131955506;
    public static int watch_info_when_some_departure_boards = 2131955508;
    public static int watermark_label_prefix = 2131955509;
    public static int widget_commute_configuration_title = 2131955510;
    public static int widget_configuration_description = 2131955511;
    public static int widget_configuration_displayname = 2131955512;
    public static int widget_easyride_reisezeit = 2131955513;
    public static int widget_easyride_ticket = 2131955514;
    public static int widget_easyride_tickets = 2131955515;
    /**
     * widget_notickets (2131955516) is a separate field from the two ticket fields just above it
     * at 2131955514 and 2131955515.
     */
    public static int widget_notickets = 2131955516;
    public static int widget_open_qr_code_in_app = 2131955517;
    public static int widget_openswisspass = 2131955518;
    public static int widget_opentripsandtickets = 2131955519;
    /**
     * The _redesign variant sits one above the plain field, at 2131955520 against 2131955519.
     */
    public static int widget_opentripsandtickets_redesign = 2131955520;
    /**
     * At 2131955521 zweite holds the highest value of every field listed. erste, its counterpart,
     * is 2131952795, which is 2726 lower.
     */
    public static int zweite = 2131955521;
}
