package com.cyletec;

/**
 * This class holds only public static int fields and no methods, so it works as a lookup table
 * read by field name. Being abstract, it cannot be instantiated directly, only subclassed. The
 * fields are not final, so they are not compile-time constants. Readers in other classes fetch the
 * current value at run time rather than inlining it, and the fields cannot serve as case labels in
 * a switch. Any assignment from elsewhere changes what every later reader sees. Every value here
 * is a positive int from 2131952966 to 2131953736, and no two fields share a value, so none of
 * them is zero or negative.
 */
public abstract class StringResourceIds2 {
    /**
     * The fields from here through kontaktformular_kontaktgrund_message form one unbroken
     * sequence, each one greater than the previous. They run from 2131952966 to 2131953064, which
     * is 99 fields. Inserting or removing a field in this block breaks the step of one unless the
     * rest are renumbered, and nothing in this class checks that they do.
     */
    public static int halffare_plus_locked_title = 2131952966;
    public static int halffare_plus_not_paid_yet_message = 2131952967;
    public static int halffare_plus_not_paid_yet_title = 2131952968;
    public static int halffare_plus_swisspass_more_info_hint = 2131952969;
    public static int header_agbs_park_and_rail = 2131952970;
    public static int hide_bottom_view_on_scroll_behavior = 2131952971;
    public static int hint_direction = 2131952972;
    public static int homescreen_swisspassmigration_remove = 2131952973;
    /**
     * Singular and plural forms are separate fields with their own ids: hours_plural is 2131952974
     * and hours_singular is 2131952975. Choosing between them by count is up to the caller.
     */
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
    /**
     * Despite its name, ipv_absprung_url holds an int like every other field here, not a URL
     * string. Any text has to be obtained by resolving this id.
     */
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
     * ipv_feedback_checkbox_0 to ipv_feedback_checkbox_7 are consecutive, so with the shown values
     * checkbox n equals 2131953021 + n. For example, checkbox_3 is 2131953024. Computing an id
     * this way holds only for n from 0 to 7, and only while these eight lines stay adjacent and
     * unrenumbered. With n = 8 it would give 2131953029, which is
     * ipv_feedback_confirmation_description.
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
     * From here on, the label_ fields mix two value series that do not meet. One runs from
     * 2131953065 to 2131953229 (165 fields), the other from 2131953597 to 2131953736 (140 fields).
     * Neighbouring lines can therefore differ by hundreds: label_ab is 2131953597, while the very
     * next field, label_abchf, is 2131953065. The lines are sorted by name, not by value, so a
     * field's position in the file says nothing about the size of its id. Look values up by field
     * name only.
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
    /**
     * label_angebotNotAvailable (2131953091) and label_angebote_na (2131953092) differ by one in
     * value and only slightly in spelling. Check the exact name and case before referring to
     * either.
     */
    public static int label_angebotNotAvailable = 2131953091;
    public static int label_angebote_na = 2131953092;
    public static int label_apply = 2131953093;
    public static int label_apply_swisspass_changes_info = 2131953094;
    public static int label_appname = 2131953611;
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
     * Here the file order and the id order disagree. In the file this field comes right after
     * label_change, ahead of label_change_password. Its id, 2131953122, is nevertheless higher
     * than label_change_password (2131953120) and label_change_payment_method (2131953121). The
     * file places the capital P before the underscore, while the lower series numbers the
     * underscore names first. Code that assumes ids rise with file order breaks at this point.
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
     * The same split occurs here. label_choosePreferredPaymentMethod is 2131953132, which comes
     * after the five label_choose_abo_ fields (2131953127 to 2131953131), even though it is listed
     * before them.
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
    /**
     * label_departure_table_plural (2131953169) and label_departure_table_singular (2131953171)
     * are not adjacent in value. label_departure_table_show_location takes 2131953170 between
     * them, so neither id can be derived from the other by adding one.
     */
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
    /**
     * label_kontaktformular_info, at 2131953736, is the highest value in the class and closes the
     * upper series that starts at label_ab.
     */
    public static int label_kontaktformular_info = 2131953736;
}
