package com.cyletec;

// Resource ID constants for UI label strings.
public abstract class StringResourceIds2 {
    /**
     * Every field is public static but not final, so none is a compile-time constant. Callers read
     * the current value at run time instead of having it copied into their own code. None of these
     * can be a switch case label. Any code can reassign a field, and every later reader then sees
     * the new value.
     */
    public static int label_last_updated_minutes_ago = 2131953737;
    /**
     * The numbers are not in name order. This file holds two interleaved runs, one starting near
     * 2131953230 and one near 2131953737. Moving from one label to the next by name says nothing
     * about how far apart their values are.
     */
    public static int label_legal = 2131953230;
    public static int label_legend = 2131953231;
    public static int label_lets_go = 2131953738;
    public static int label_licenses = 2131953232;
    public static int label_licenses_google = 2131953233;
    /**
     * Callers bind to the field name, but the text shown depends only on the number. Renaming a
     * field fails at compile time wherever it is used. Changing a number compiles silently and
     * points the label at different text.
     */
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
     * Sorting is by name, not by value. The login_popup entries (2131953254 to 2131953258) come
     * before label_login_renew (2131953248) even though their numbers are higher.
     */
    public static int label_login_popup_info_forbidden = 2131953254;
    public static int label_login_popup_info_gastkauf = 2131953255;
    public static int label_login_popup_info_migration = 2131953256;
    public static int label_login_popup_title_login = 2131953257;
    public static int label_login_popup_title_umstellung_login = 2131953258;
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
     * The day abbreviations are listed alphabetically, friday through wednesday, not in weekday
     * order. Their values run 2131953299 to 2131953309 in that same alphabetical order. Any
     * mapping from a weekday index to these labels has to name each field rather than count
     * through them.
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
    public static int label_onboarding_my_trip1 = 2131953806;
    public static int label_onboarding_my_trip1_description = 2131953807;
    public static int label_onboarding_my_trip2 = 2131953808;
    public static int label_onboarding_my_trip2_description = 2131953809;
    public static int label_onboarding_my_trip3 = 2131953810;
    public static int label_onboarding_my_trip3_description = 2131953811;
    /**
     * page11 to page19 are listed before page1 because '1' (0x31) sorts before '_' (0x5F). The
     * same rule places page20 to page23 before page2, and page31 to page36 before page3. In this
     * file's order, page numbers do not follow the order of their values.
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
     * page1 sits here by name sorting, yet its values 2131953330 and 2131953331 are lower than
     * page11's 2131953332. Each description/title pair still takes two adjacent values, with the
     * description first.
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
     * paymentSelector comes before payment_method because 'S' (0x53) sorts before '_' (0x5F).
     * Mixed-case names fall out of the lowercase run they seem to belong to.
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
     * The quickdate entries are in alphabetical order (one, three, two), not numeric order. Their
     * values follow that same alphabetical order, so code that turns a count into one of these
     * labels has to choose each field by name.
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
     * The rating entries are sorted by the spelled-out word (four, one, three, two), not by star
     * count, and their values follow that word order.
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
    /**
     * reservationMoreThanFive sorts before reservation_add_meal_at_seat because 'M' (0x4D) is
     * lower than '_' (0x5F).
     */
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
    /**
     * This is the last entry of this group. Its value, 2131953911, belongs to the higher run, so
     * it is not the highest value of the lower run.
     */
    public static int label_search_location_not_found = 2131953911;
}
