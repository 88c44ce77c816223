package com.cyletec;

// String resource ids for labels.
public abstract class StringResourceIds4 {
    /**
     * Every field here is a public static int without final, so none is a compile-time constant. A
     * field cannot serve as a switch case label, and callers read it from this class at run time
     * instead of having the number copied into their own code. Any code can assign a new value,
     * and every later read anywhere then sees that new number.
     */
    public static int label_advertisement_intern                                          = 2131953083;
    public static int label_agbs_confirm                                                  = 2131953084;
    /**
     * This field, the next one and label_agbs_plain take upper-band values (2131953605,
     * 2131953606, 2131953607) while their neighbours in the list take 2131953084 and 2131953085.
     * Code must not derive one label's id from another by adding an offset or by list position.
     */
    public static int label_agbs_email_campaigns_text                                     = 2131953605;
    public static int label_agbs_email_campaigns_title                                    = 2131953606;
    public static int label_agbs_firstTime                                                = 2131953085;
    public static int label_agbs_normal                                                   = 2131953086;
    public static int label_agbs_plain                                                    = 2131953607;
    public static int label_agbs_required                                                 = 2131953087;
    public static int label_agbs_special                                                  = 2131953088;
    public static int label_agbs_update                                                   = 2131953089;
    public static int label_all_directions                                                = 2131953608;
    public static int label_alternative_connection                                        = 2131953609;
    public static int label_ambulance                                                     = 2131953090;
    /**
     * 2131953611 falls between this value and the next upper-band one (2131953612), and no field
     * in this list takes it. Do not assume that every number inside a band belongs to a label
     * here.
     */
    public static int label_amount                                                        = 2131953610;
    public static int label_angebotNotAvailable                                           = 2131953091;
    public static int label_angebote_na                                                   = 2131953092;
    public static int label_apply                                                         = 2131953093;
    public static int label_apply_swisspass_changes_info                                  = 2131953094;
    public static int label_are_you_ready                                                 = 2131953095;
    public static int label_arrival                                                       = 2131953096;
    public static int label_arrivaltime                                                   = 2131953097;
    public static int label_arrivaltime_formatted                                         = 2131953098;
    public static int label_at_least                                                      = 2131953612;
    public static int label_attachment_deletion                                           = 2131953613;
    public static int label_auth_failed                                                   = 2131953614;
    public static int label_auth_failed_resolvable                                        = 2131953615;
    public static int label_authorize_bluetooth                                           = 2131953616;
    public static int label_auto_allocation                                               = 2131953617;
    public static int label_automatic_place_allocation                                    = 2131953618;
    public static int label_b2b_buyticketwithprice                                        = 2131953619;
    /**
     * Lower-band values interleave with upper-band ones throughout the list. Here 2131953099
     * follows 2131953619 and is followed by 2131953620. The only order this list keeps is by name.
     */
    public static int label_back                                                          = 2131953099;
    public static int label_back_to                                                       = 2131953620;
    public static int label_background_location_no_access                                 = 2131953621;
    public static int label_backtofahrplan                                                = 2131953100;
    public static int label_battery_backround_activity                                    = 2131953622;
    public static int label_battery_backround_activity_optimized                          = 2131953623;
    public static int label_bed                                                           = 2131953624;
    public static int label_berth                                                         = 2131953625;
    public static int label_bestguess                                                     = 2131953101;
    public static int label_bestguess_departingfrom                                       = 2131953102;
    public static int label_bestguess_failed_location_long                                = 2131953103;
    public static int label_bestguess_failed_long                                         = 2131953104;
    public static int label_bestguess_failed_network                                      = 2131953105;
    public static int label_bestguess_failed_network_long                                 = 2131953106;
    public static int label_bestguess_locations_accessdenied                              = 2131953107;
    public static int label_bestguess_nooffer                                             = 2131953108;
    public static int label_bestguess_nooffer_long                                        = 2131953109;
    public static int label_bestguess_oneway                                              = 2131953110;
    public static int label_bestguess_return                                              = 2131953111;
    public static int label_bibo                                                          = 2131953626;
    public static int label_bicyclereservation                                            = 2131953112;
    public static int label_bike_self_loading                                             = 2131953627;
    public static int label_bikeplace                                                     = 2131953628;
    public static int label_biometrics_confirm_disable                                    = 2131953629;
    public static int label_biometrics_confirm_purchase                                   = 2131953630;
    public static int label_bluetooth                                                     = 2131953631;
    public static int label_book_europe                                                   = 2131953632;
    public static int label_book_europe_2lines                                            = 2131953633;
    public static int label_book_for_free_markdown                                        = 2131953634;
    public static int label_booking                                                       = 2131953635;
    public static int label_buy_tickets                                                   = 2131953636;
    public static int label_buy_with_price                                                = 2131953637;
    public static int label_buyticket                                                     = 2131953113;
    public static int label_buyticketwithprice                                            = 2131953114;
    public static int label_buyticketwithprice_again                                      = 2131953638;
    public static int label_calendar_accessdenied                                         = 2131953115;
    public static int label_call                                                          = 2131953116;
    public static int label_cancel                                                        = 2131953117;
    public static int label_cancellation                                                  = 2131953118;
    public static int label_capacity_parkandrail                                          = 2131953639;
    public static int label_categories                                                    = 2131953640;
    public static int label_change                                                        = 2131953119;
    /**
     * In the list, this camel-case name comes before the names with an underscore after "change",
     * which matches plain character-code order ('P' sorts before '_'). Its value, 2131953122, is
     * still higher than label_change_password (2131953120) and label_change_payment_method
     * (2131953121). Sorting these fields by name and sorting them by id give different orders.
     */
    public static int label_changePreferredPaymentMethod                                  = 2131953122;
    public static int label_change_location_permission                                    = 2131953641;
    public static int label_change_login_data                                             = 2131953642;
    public static int label_change_login_data_description                                 = 2131953643;
    public static int label_change_order                                                  = 2131953644;
    public static int label_change_password                                               = 2131953120;
    public static int label_change_payment_method                                         = 2131953121;
    public static int label_change_travelclass                                            = 2131953645;
    public static int label_changesitzplatzwunsch                                         = 2131953123;
    public static int label_charged_price                                                 = 2131953646;
    public static int label_check_data                                                    = 2131953124;
    public static int label_chf                                                           = 2131953125;
    public static int label_choose                                                        = 2131953126;
    /**
     * This has the same split between name order and numeric order. This field is listed before
     * the label_choose_abo_ fields, yet its value, 2131953132, comes right after their last one,
     * label_choose_abo_title (2131953131).
     */
    public static int label_choosePreferredPaymentMethod                                  = 2131953132;
    public static int label_choose_abo_apply                                              = 2131953127;
    public static int label_choose_abo_description                                        = 2131953128;
    public static int label_choose_abo_full_price                                         = 2131953129;
    public static int label_choose_abo_half_price                                         = 2131953130;
    public static int label_choose_abo_title                                              = 2131953131;
    public static int label_choose_bike_graphically                                       = 2131953647;
    public static int label_choose_desired_location                                       = 2131953648;
    public static int label_choose_number_plate                                           = 2131953649;
    public static int label_choose_payment_method_header                                  = 2131953650;
    public static int label_choose_seat_graphically                                       = 2131953651;
    public static int label_choose_seat_preference_based                                  = 2131953652;
    public static int label_choosedifferenttime                                           = 2131953133;
    public static int label_chooseticket                                                  = 2131953653;
    public static int label_choosevariant                                                 = 2131953134;
    public static int label_city                                                          = 2131953135;
    public static int label_close_app                                                     = 2131953654;
    public static int label_coach                                                         = 2131953655;
    public static int label_collapsedvia                                                  = 2131953136;
    /**
     * Only the name links this id to its text. Renaming or reassigning the field changes which
     * label every caller shows, and nothing here checks which text is meant.
     */
    public static int label_compound_twopart                                              = 2131953137;
    public static int label_confirm_attachment_deletion                                   = 2131953656;
    public static int label_confirm_commute_deletion                                      = 2131953657;
    public static int label_confirm_purchase                                              = 2131953658;
    public static int label_confirm_traveller_deletion                                    = 2131953659;
    public static int label_confirm_trip_deletion                                         = 2131953660;
    public static int label_confirmpassword                                               = 2131953138;
    public static int label_confirmpassword3dsecuremessage                                = 2131953139;
    public static int label_confirmpasswordmessage                                        = 2131953140;
    public static int label_connections                                                   = 2131953141;
    public static int label_consent_management                                            = 2131953661;
    public static int label_contact                                                       = 2131953142;
    public static int label_contact_b2b_role                                              = 2131953662;
    public static int label_contact_email                                                 = 2131953663;
    public static int label_contact_first_name                                            = 2131953664;
    public static int label_contact_form                                                  = 2131953143;
    public static int label_contact_form_add_attachment                                   = 2131953665;
    public static int label_contact_handicap                                              = 2131953144;
    public static int label_contact_ideas                                                 = 2131953145;
    public static int label_contact_last_name                                             = 2131953666;
    public static int label_contact_message                                               = 2131953667;
    public static int label_contact_qa                                                    = 2131953146;
    public static int label_contact_reason                                                = 2131953668;
    public static int label_contact_salutation                                            = 2131953669;
    public static int label_contact_telefon                                               = 2131953670;
    public static int label_contact_videos                                                = 2131953147;
    public static int label_continue                                                      = 2131953148;
    public static int label_continue_flow                                                 = 2131953671;
    public static int label_continue_withoutpromocode                                     = 2131953672;
    public static int label_correspondence_mail                                           = 2131953149;
    public static int label_country                                                       = 2131953673;
    public static int label_country_name                                                  = 2131953674;
    public static int label_coupon_code                                                   = 2131953675;
    public static int label_coupons                                                       = 2131953676;
    public static int label_create_swisspass_login                                        = 2131953150;
    public static int label_credit_card_valid_until                                       = 2131953677;
    public static int label_currenttickets                                                = 2131953151;
    public static int label_dateofbirth                                                   = 2131953152;
    /**
     * The current-day label for the date-time picker is a separate id from label_now (2131953326).
     * Use the one that matches the context, because their values differ.
     */
    public static int label_datetimepicker_today                                          = 2131953153;
    public static int label_day_total                                                     = 2131953678;
    public static int label_delay_confirmation                                            = 2131953679;
    public static int label_delete_associated_trip                                        = 2131953680;
    public static int label_delete_coupon_error_message                                   = 2131953681;
    public static int label_delete_coupon_message                                         = 2131953682;
    public static int label_delete_departure_table                                        = 2131953154;
    public static int label_delete_error                                                  = 2131953683;
    public static int label_delete_international_travelcard                               = 2131953684;
    public static int label_delete_number_plate                                           = 2131953685;
    public static int label_delete_payment_method                                         = 2131953155;
    public static int label_delete_payment_method_message                                 = 2131953686;
    public static int label_delete_return_journey_date                                    = 2131953687;
    public static int label_delete_tip                                                    = 2131953156;
    public static int label_delete_voucher                                                = 2131953688;
    public static int label_delete_voucher_message                                        = 2131953689;
    public static int label_demo_purchase_mode                                            = 2131953157;
    public static int label_demo_purchase_mode_off                                        = 2131953158;
    public static int label_departingat                                                   = 2131953159;
    public static int label_departure                                                     = 2131953160;
    public static int label_departure_destination                                         = 2131953690;
    public static int label_departure_destination_return                                  = 2131953691;
    public static int label_departure_table_add                                           = 2131953161;
    public static int label_departure_table_current_location                              = 2131953162;
    public static int label_departure_table_current_location_unknown                      = 2131953163;
    public static int label_departure_table_empty                                         = 2131953164;
    public static int label_departure_table_filter                                        = 2131953165;
    public static int label_departure_table_from                                          = 2131953692;
    public static int label_departure_table_last_reload                                   = 2131953693;
    public static int label_departure_table_location                                      = 2131953166;
    public static int label_departure_table_none                                          = 2131953167;
    public static int label_departure_table_none_from_to                                  = 2131953694;
    public static int label_departure_table_none_message                                  = 2131953168;
    public static int label_departure_table_none_ohne_richtung                            = 2131953695;
    public static int label_departure_table_plural                                        = 2131953169;
    public static int label_departure_table_remove                                        = 2131953696;
    public static int label_departure_table_show_location                                 = 2131953170;
    public static int label_departure_table_singular                                      = 2131953171;
    public static int label_departuretable_direction                                      = 2131953172;
    public static int label_departuretime                                                 = 2131953173;
    public static int label_depature_boards_for_watch                                     = 2131953697;
    public static int label_determining_closest_stop                                      = 2131953698;
    public static int label_developer_settings                                            = 2131953699;
    public static int label_direction                                                     = 2131953174;
    public static int label_disclaimer                                                    = 2131953175;
    public static int label_distance                                                      = 2131953700;
    public static int label_do_later                                                      = 2131953701;
    public static int label_do_not_show_information_again                                 = 2131953702;
    public static int label_dog                                                           = 2131953703;
    public static int label_done                                                          = 2131953176;
    public static int label_duration                                                      = 2131953177;
    public static int label_easyride                                                      = 2131953704;
    public static int label_easyride_logout_during_grace_period_popup_body                = 2131953705;
    public static int label_easyride_logout_popup_body                                    = 2131953178;
    public static int label_easyride_logout_popup_button                                  = 2131953179;
    public static int label_easyride_logout_popup_title                                   = 2131953180;
    public static int label_easyride_price_calculation_info                               = 2131953706;
    public static int label_easyride_price_calculation_info_new                           = 2131953707;
    public static int label_easyride_remove                                               = 2131953708;
    public static int label_easyride_status                                               = 2131953709;
    public static int label_easyride_warnings                                             = 2131953710;
    public static int label_edit_number_plate                                             = 2131953711;
    public static int label_edit_startscreen                                              = 2131953181;
    public static int label_edit_swisspass_login_data                                     = 2131953182;
    public static int label_edit_swisspass_login_data_description                         = 2131953183;
    public static int label_edit_swisspass_login_data_headerTitle                         = 2131953184;
    public static int label_edit_travel_route                                             = 2131953712;
    public static int label_edit_traveldate                                               = 2131953713;
    public static int label_edit_travellers                                               = 2131953714;
    public static int label_edit_travelprofile                                            = 2131953715;
    public static int label_editpaymentdata                                               = 2131953185;
    public static int label_einfach                                                       = 2131953186;
    public static int label_emergency                                                     = 2131953187;
    public static int label_emergency_numbers                                             = 2131953188;
    public static int label_enable_bluetooth                                              = 2131953716;
    public static int label_end_date_before_start_date                                    = 2131953717;
    public static int label_end_time                                                      = 2131953718;
    public static int label_export_calendar                                               = 2131953189;
    public static int label_export_share                                                  = 2131953190;
    public static int label_faceID_defaultauth                                            = 2131953191;
    public static int label_fahrtinformationen                                            = 2131953192;
    public static int label_feedback                                                      = 2131953193;
    public static int label_female                                                        = 2131953719;
    public static int label_filter_bicycle                                                = 2131953194;
    public static int label_filter_bicycle_description                                    = 2131953195;
    public static int label_filter_enabled                                                = 2131953196;
    public static int label_finish_purchase                                               = 2131953720;
    public static int label_fire_brigade                                                  = 2131953197;
    public static int label_firstclass                                                    = 2131953198;
    public static int label_firstclass_medium                                             = 2131953199;
    public static int label_firstclass_numerical                                          = 2131953721;
    public static int label_firstclassshort                                               = 2131953200;
    public static int label_firstname                                                     = 2131953201;
    public static int label_footpath                                                      = 2131953202;
    public static int label_forgotpassword                                                = 2131953203;
    public static int label_form_error_requiredField                                      = 2131953204;
    public static int label_formular_success_back_button                                  = 2131953722;
    public static int label_formular_success_text                                         = 2131953723;
    public static int label_formular_success_title                                        = 2131953724;
    public static int label_friday                                                        = 2131953725;
    public static int label_from                                                          = 2131953205;
    public static int label_from_time                                                     = 2131953206;
    public static int label_from_until                                                    = 2131953726;
    public static int label_from_until_accessibility                                      = 2131953727;
    public static int label_fullprice                                                     = 2131953207;
    public static int label_further_settings                                              = 2131953208;
    public static int label_ga_first                                                      = 2131953209;
    public static int label_ga_second                                                     = 2131953210;
    public static int label_general_settings                                              = 2131953211;
    public static int label_good_to_know                                                  = 2131953728;
    public static int label_google_pay                                                    = 2131953729;
    public static int label_gueltigamtext                                                 = 2131953212;
    public static int label_guest_user_form_title                                         = 2131953213;
    public static int label_half_fare                                                     = 2131953730;
    public static int label_half_fare_plus                                                = 2131953731;
    public static int label_halfprice                                                     = 2131953214;
    public static int label_healthdatanotenabled                                          = 2131953215;
    public static int label_help_for_app                                                  = 2131953216;
    public static int label_help_for_app_with_newline                                     = 2131953217;
    public static int label_hide_timetable_text                                           = 2131953218;
    public static int label_hide_timetable_title                                          = 2131953219;
    /**
     * Abbreviated and full labels get separate ids, as with this one and label_minutes_short
     * (2131953753). Changing one does not change the other.
     */
    public static int label_hour_abbreviated                                              = 2131953220;
    public static int label_in_time                                                       = 2131953732;
    public static int label_info                                                          = 2131953221;
    public static int label_info_password_demo_purchase_mode_text                         = 2131953222;
    public static int label_input_camera                                                  = 2131953223;
    public static int label_input_photolibrary                                            = 2131953224;
    public static int label_insert_komma                                                  = 2131953225;
    public static int label_international_travelcard_invalid_input                        = 2131953733;
    public static int label_internationalverbindungen                                     = 2131953226;
    public static int label_internationalverbindungenmessage                              = 2131953227;
    public static int label_internationalverbindungensubtitle                             = 2131953228;
    public static int label_itemdeleted                                                   = 2131953229;
    public static int label_journey                                                       = 2131953734;
    public static int label_journeys                                                      = 2131953735;
    public static int label_kontaktformular_info                                          = 2131953736;
    public static int label_last_updated_minutes_ago                                      = 2131953737;
    public static int label_legal                                                         = 2131953230;
    public static int label_legend                                                        = 2131953231;
    public static int label_lets_go                                                       = 2131953738;
    public static int label_licenses                                                      = 2131953232;
    public static int label_licenses_google                                               = 2131953233;
    public static int label_link_swisspass                                                = 2131953234;
    public static int label_link_swisspass_button                                         = 2131953235;
    public static int label_link_swisspass_info                                           = 2131953236;
    public static int label_loading                                                       = 2131953237;
    public static int label_loading_further_tickets                                       = 2131953238;
    public static int label_lobundkritik                                                  = 2131953239;
    public static int label_location_activate                                             = 2131953240;
    public static int label_location_disabled                                             = 2131953739;
    public static int label_location_permission_not_given                                 = 2131953740;
    public static int label_location_service_not_enabled_description                      = 2131953741;
    public static int label_location_table_remove                                         = 2131953742;
    public static int label_location_timeout                                              = 2131953743;
    public static int label_location_undetermined                                         = 2131953744;
    public static int label_location_undetermined_description                             = 2131953745;
    public static int label_location_unknown                                              = 2131953746;
    public static int label_locationbeingdetermined                                       = 2131953241;
    public static int label_locationnotfound                                              = 2131953242;
    public static int label_locationservice_not_good_enough                               = 2131953747;
    public static int label_locationservice_resolve_accuracy                              = 2131953748;
    public static int label_locationservicenotenabled                                     = 2131953243;
    public static int label_loggedinas                                                    = 2131953244;
    public static int label_loggedout                                                     = 2131953245;
    public static int label_login                                                         = 2131953246;
    public static int label_login_guest                                                   = 2131953247;
    /**
     * The five label_login_popup_ fields hold 2131953254 to 2131953258, but they are listed before
     * label_login_renew through label_login_with_ticketshop (2131953248 to 2131953253). Here too
     * the list follows the names rather than the numbers.
     */
    public static int label_login_popup_info_forbidden                                    = 2131953254;
    public static int label_login_popup_info_gastkauf                                     = 2131953255;
    public static int label_login_popup_info_migration                                    = 2131953256;
    public static int label_login_popup_title_login                                       = 2131953257;
    public static int label_login_popup_title_umstellung_login                            = 2131953258;
    public static int label_login_renew                                                   = 2131953248;
    public static int label_login_swisspass_info                                          = 2131953249;
    public static int label_login_with_new_swisspass                                      = 2131953250;
    public static int label_login_with_registered_swisspass                               = 2131953251;
    public static int label_login_with_swisspass                                          = 2131953252;
    public static int label_login_with_ticketshop                                         = 2131953253;
    public static int label_loginsuccess                                                  = 2131953259;
    public static int label_logout                                                        = 2131953260;
    public static int label_lost_property_service                                         = 2131953261;
    public static int label_male                                                          = 2131953749;
    public static int label_manual_abos_configuration_info_box                            = 2131953750;
    public static int label_map_refresh                                                   = 2131953751;
    public static int label_map_remove                                                    = 2131953752;
    public static int label_map_stations_distance                                         = 2131953262;
    public static int label_map_stations_from                                             = 2131953263;
    public static int label_map_stations_to                                               = 2131953264;
    public static int label_map_textfield                                                 = 2131953265;
    public static int label_means_of_transport                                            = 2131953266;
    public static int label_means_of_transport_disselect_all                              = 2131953267;
    public static int label_means_of_transport_error                                      = 2131953268;
    public static int label_means_of_transport_select_all                                 = 2131953269;
    public static int label_minutes_short                                                 = 2131953753;
    public static int label_module_deactivate_alert_text                                  = 2131953270;
    public static int label_monatsrechnung_paymentmethod                                  = 2131953271;
    public static int label_monday                                                        = 2131953754;
    public static int label_moreinformation                                               = 2131953755;
    public static int label_moreoptionsavailable                                          = 2131953272;
    public static int label_multiple_use                                                  = 2131953756;
    public static int label_multipleticketsavailable                                      = 2131953273;
    public static int label_my_departure_table                                            = 2131953274;
    public static int label_my_swisspass                                                  = 2131953757;
    public static int label_myabos_abos_swisspass                                         = 2131953758;
    public static int label_myabos_add_first_manual                                       = 2131953759;
    public static int label_myabos_add_manual                                             = 2131953760;
    public static int label_myabos_bluecard_abos                                          = 2131953761;
    public static int label_myabos_edit_manual                                            = 2131953762;
    public static int label_myabos_ga                                                     = 2131953763;
    public static int label_myabos_ga_1st                                                 = 2131953764;
    public static int label_myabos_ga_2nd                                                 = 2131953765;
    public static int label_myabos_halbtax                                                = 2131953766;
    public static int label_myabos_manual                                                 = 2131953767;
    public static int label_myabos_manual_info                                            = 2131953768;
    public static int label_myabos_myswisspass                                            = 2131953769;
    public static int label_myabos_no_manual_abos_info_box                                = 2131953770;
    public static int label_myabos_swisspass_info                                         = 2131953771;
    public static int label_myabos_swisspass_link_info                                    = 2131953772;
    public static int label_myabos_title                                                  = 2131953773;
    public static int label_myabos_valid_from                                             = 2131953774;
    public static int label_myabos_valid_until                                            = 2131953775;
    public static int label_mylocation                                                    = 2131953275;
    public static int label_mylocation_old                                                = 2131953776;
    public static int label_mytickets                                                     = 2131953276;
    public static int label_mytrip                                                        = 2131953277;
    public static int label_mytrip_activate                                               = 2131953278;
    public static int label_mytrip_add                                                    = 2131953279;
    public static int label_mytrip_after                                                  = 2131953280;
    public static int label_mytrip_alreadyexists_title                                    = 2131953281;
    public static int label_mytrip_beforedeparture                                        = 2131953282;
    public static int label_mytrip_beforeendoftrip                                        = 2131953283;
    public static int label_mytrip_beforetransfer                                         = 2131953284;
    public static int label_mytrip_beforetransfer_platform                                = 2131953285;
    public static int label_mytrip_bookmark_unavailable_control_title                     = 2131953777;
    public static int label_mytrip_bookmark_unavailable_message                           = 2131953778;
    public static int label_mytrip_bookmark_unavailable_title                             = 2131953779;
    public static int label_mytrip_cancellationoftrip                                     = 2131953286;
    public static int label_mytrip_deactivate                                             = 2131953287;
    public static int label_mytrip_deactivate_alert_show_option                           = 2131953288;
    public static int label_mytrip_deactivate_alert_text                                  = 2131953289;
    public static int label_mytrip_delayinsert                                            = 2131953290;
    public static int label_mytrip_duringtransfer                                         = 2131953291;
    public static int label_mytrip_less_than_minute                                       = 2131953292;
    public static int label_mytrip_no_save_expired_trip                                   = 2131953780;
    public static int label_mytrip_notavailable                                           = 2131953293;
    public static int label_mytrip_offline_appendix                                       = 2131953294;
    public static int label_mytrip_open_trip_details                                      = 2131953781;
    public static int label_mytrip_platform_from                                          = 2131953295;
    public static int label_mytrip_platform_on                                            = 2131953296;
    public static int label_mytrip_platformchangeinsert                                   = 2131953297;
    public static int label_mytrip_popup_notifications_assistance_and_disturbance         = 2131953782;
    /**
     * This longest name pushes its value out of the shared column. Only the layout differs; it is
     * declared and assigned like every other field.
     */
    public static int label_mytrip_popup_notifications_assistance_and_disturbance_settings_button = 2131953783;
    public static int label_mytrip_popup_notifications_disabled                           = 2131953784;
    public static int label_mytrip_popup_notifications_disabled_settings_button           = 2131953785;
    public static int label_mytrip_popup_notifications_disturbance                        = 2131953786;
    public static int label_mytrip_popup_notifications_disturbance_settings_button        = 2131953787;
    public static int label_mytrip_remove                                                 = 2131953298;
    public static int label_mytrip_save_trip                                              = 2131953788;
    /**
     * The seven short weekday labels for trip settings have their own ids, from 2131953299 to
     * 2131953309. They are separate from label_monday (2131953754) and label_friday (2131953725),
     * so updating one set does not update the other.
     */
    public static int label_mytrip_settings_friday_short                                  = 2131953299;
    public static int label_mytrip_settings_monday_short                                  = 2131953300;
    public static int label_mytrip_settings_once                                          = 2131953301;
    public static int label_mytrip_settings_onlyon                                        = 2131953302;
    public static int label_mytrip_settings_recurring                                     = 2131953303;
    public static int label_mytrip_settings_saturday_short                                = 2131953304;
    public static int label_mytrip_settings_startingon                                    = 2131953305;
    public static int label_mytrip_settings_sunday_short                                  = 2131953306;
    public static int label_mytrip_settings_thursday_short                                = 2131953307;
    public static int label_mytrip_settings_tuesday_short                                 = 2131953308;
    public static int label_mytrip_settings_wednesday_short                               = 2131953309;
    public static int label_mytrip_show_saved_trip                                        = 2131953789;
    public static int label_mytrip_unavailable                                            = 2131953310;
    public static int label_mytrip_warning_general                                        = 2131953311;
    public static int label_mytrips                                                       = 2131953312;
    public static int label_name                                                          = 2131953313;
    public static int label_national_tickets                                              = 2131953314;
    public static int label_navigation_settings_subline                                   = 2131953315;
    public static int label_new_password                                                  = 2131953316;
    public static int label_no                                                            = 2131953317;
    public static int label_no_connection_retry                                           = 2131953790;
    public static int label_no_number_plate_selected                                      = 2131953791;
    public static int label_no_offer                                                      = 2131953792;
    public static int label_no_offer_description                                          = 2131953793;
    public static int label_no_payment_method                                             = 2131953318;
    public static int label_no_payment_method_in_ticket_purchase                          = 2131953794;
    public static int label_no_reservation_preferences_message                            = 2131953795;
    public static int label_no_reservation_preferences_title                              = 2131953796;
    public static int label_no_swisspass                                                  = 2131953319;
    public static int label_no_ticketshop_login                                           = 2131953320;
    public static int label_noitemsavailable                                              = 2131953797;
    public static int label_none                                                          = 2131953321;
    public static int label_nosaverticketsforthattime                                     = 2131953322;
    public static int label_nothanks                                                      = 2131953323;
    public static int label_notifications_accessdenied                                    = 2131953324;
    public static int label_notloggedin                                                   = 2131953325;
    public static int label_now                                                           = 2131953326;
    public static int label_nowvalid                                                      = 2131953327;
    public static int label_number_plate                                                  = 2131953798;
    public static int label_number_plate_deletion_title                                   = 2131953799;
    public static int label_number_plates                                                 = 2131953800;
    public static int label_occupancy_parkandrail                                         = 2131953801;
    /**
     * The last field takes the highest value in the list, 2131953802. The highest lower-band value
     * is label_nowvalid at 2131953327. A new field needs a value that no other field here already
     * holds. Otherwise any lookup from an id back to a field name becomes ambiguous, and two
     * labels would share one resource.
     */
    public static int label_offer                                                         = 2131953802;

}
