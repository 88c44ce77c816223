package com.cyletec;

// String resource IDs for onboarding, payment, refund, reservation, settings,
// SwissPass, ticket and travel labels.
public abstract class StringResourceIds {
    /**
     * Every field here is public static but not final, so none is a compile-time constant. Callers
     * read the current value from this class at run time rather than inlining it, and a field
     * cannot be used as a switch case label. Any assignment to a field changes it for every reader
     * in the process. Because the class is abstract, it cannot be created with new, and all use
     * goes through these static fields.
     */
    public static int label_onboarding_page18_description = 2131953344;
    public static int label_onboarding_page18_title = 2131953345;
    public static int label_onboarding_page19_description = 2131953346;
    public static int label_onboarding_page19_title = 2131953347;
    /**
     * Fields are sorted by plain character code, not by the number in the name. Digits sort before
     * '_', so page18 and page19 come before page1, and page20 to page23 come before page2. A
     * page10 pair would sort before page18, at the top of this list, not after page9.
     */
    public static int label_onboarding_page1_description = 2131953330;
    public static int label_onboarding_page1_title = 2131953331;
    /**
     * Each value follows the Android resource ID layout, package << 24 | type << 16 | entry. For
     * example, 2131953344 is 0x7F1306C0 and the largest value, 2131954009, is 0x7F130959. Every ID
     * in this class therefore shares the high bits 0x7F13 and differs only in its 16-bit entry
     * part.
     */
    public static int label_onboarding_page20_description = 2131953350;
    public static int label_onboarding_page20_title = 2131953351;
    public static int label_onboarding_page21_description = 2131953352;
    public static int label_onboarding_page21_title = 2131953353;
    /**
     * In each onboarding pair the title ID is the description ID plus one, for example 2131953354
     * and 2131953355. The pairs themselves do not follow page order: page1 is 2131953330/331,
     * while page2 is 2131953348/349, after page20 to page23. A page's IDs can only be found
     * through its own fields, not by offsetting from another page.
     */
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
    /**
     * The IDs fall into two separate runs, 2131953330 to 2131953560 and 2131953812 to 2131954009,
     * and the sort by name mixes them. For example, label_options is 2131953383 while
     * label_options_title just below is 2131953816. Closely related names can therefore be far
     * apart in value, and neither run is ordered by name.
     */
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
     * Upper-case 'S' sorts before '_' by character code, so label_paymentSelector_choose comes
     * before every label_payment_method entry. label_reservationMoreThanFive sorts before the
     * label_reservation_ entries for the same reason.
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
     * The quickdate labels sort as one, three, two, and their IDs follow that order (2131953418 to
     * 2131953420, then 2131953421 to 2131953423). Stepping from one ID to the next therefore does
     * not move from one to two. Each label has to be picked by its own field.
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
     * The star labels sort as four, one, three, two, with ID 2131953428 for fourstars and
     * 2131953432 for twostars, so ID order does not match star count. Mapping a rating of 1 to 4
     * onto these labels needs an explicit choice per value, not arithmetic on the IDs.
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
    /**
     * The weekday labels sort alphabetically, not in week order. label_saturday is 2131953907,
     * label_sunday 2131953953, label_thursday 2131953973 and label_tuesday 2131954003, so no day
     * can be derived from another by offset.
     */
    public static int label_saturday = 2131953907;
    public static int label_saved_trips_not_loaded_message = 2131953908;
    public static int label_saved_trips_not_loaded_title = 2131953909;
    public static int label_savedverbindung = 2131953444;
    public static int label_savesuccess = 2131953445;
    /**
     * label_sbb_police (2131953446) and label_police (2131953397) are separate entries with
     * different IDs, and neither stands in for the other.
     */
    public static int label_sbb_police = 2131953446;
    public static int label_sbbapps = 2131953447;
    public static int label_search = 2131953448;
    public static int label_search_alternative_connection = 2131953910;
    public static int label_search_location_not_found = 2131953911;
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
    /**
     * label_takeMeHome (2131953493) and label_takemehome_quickaccess (2131953495) differ in letter
     * case. They are separate fields, and upper-case 'M' sorting before lower-case 'm' places the
     * camel-case names first.
     */
    public static int label_takeMeHome = 2131953493;
    public static int label_takeMeHome_description = 2131953494;
    public static int label_takemehome_quickaccess = 2131953495;
    public static int label_thursday = 2131953973;
    public static int label_ticket = 2131953496;
    /**
     * Singular and plural forms are kept as two separate string IDs, for example 2131953497 for
     * plural and 2131953498 for singular. The caller chooses between them by count, and these
     * fields carry no quantity rule of their own.
     */
    public static int label_ticket_not_valid_plural = 2131953497;
    public static int label_ticket_not_valid_singular = 2131953498;
    /**
     * Each refund state (complete, partially, pending) has a plain and a dossier form, IDs
     * 2131953974 to 2131953979. A short form for each follows at 2131953980 to 2131953982. Adding
     * a state means adding all three forms if every screen that shows a state is to cover it.
     */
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
    /**
     * label_touchID_defaultauth, label_use_touchid (2131953554) and label_usetouchid_longer
     * (2131953560) are three distinct IDs despite their similar names.
     */
    public static int label_touchID_defaultauth = 2131953514;
    public static int label_trackingElsewhere = 2131953986;
    public static int label_train_direction = 2131953515;
    public static int label_trainstations = 2131953516;
    public static int label_transfer = 2131953517;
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
    /**
     * label_use_faceid (2131953553) sorts before label_usefaceid_longer (2131953555) because '_'
     * comes before 'f' by character code. label_use_touchid therefore sits between the two Face ID
     * entries.
     */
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
}
