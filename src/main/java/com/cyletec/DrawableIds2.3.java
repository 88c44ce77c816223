package com.cyletec;

/**
 * Drawable resource identifiers for payment, illustration and library icons.
 */
public abstract class DrawableIds2 {
    /**
     * These fields are public static but not final, so they are not compile-time constants. They
     * cannot be used as case labels in a switch, and any runtime assignment to one changes the
     * value seen by every later reader. Compare ids with == in if/else chains instead.
     */
    public static int ic_payment_google_no_dark = 2131233344;
    /**
     * Values rise by exactly one from each field to the next in declaration order, with one skip
     * further down, so no two fields here share a value. Declaration order is alphabetical by
     * name, for example ic_payment_google_no_dark is 2131233344 and ic_payment_halffareplus is
     * 2131233345.
     */
    public static int ic_payment_halffareplus = 2131233345;
    public static int ic_payment_halffareplus_no_dark = 2131233346;
    public static int ic_payment_invoice = 2131233347;
    public static int ic_payment_invoice_no_dark = 2131233348;
    public static int ic_payment_mastercard = 2131233349;
    public static int ic_payment_mastercard_no_dark = 2131233350;
    /**
     * This extra "_small" entry shifts the parity of the pairs after it. ic_payment_halffareplus
     * is odd (2131233345) but ic_payment_postfinance is even (2131233352), so an even or odd id
     * says nothing about whether it is a base icon or a no_dark variant.
     */
    public static int ic_payment_mastercard_small = 2131233351;
    public static int ic_payment_postfinance = 2131233352;
    public static int ic_payment_postfinance_no_dark = 2131233353;
    public static int ic_payment_postfinancepay = 2131233354;
    /**
     * This name ends in "_nodark", while every other payment variant in this class ends in
     * "_no_dark". A name built by appending "_no_dark" to "ic_payment_postfinancepay" will not
     * match this field.
     */
    public static int ic_payment_postfinancepay_nodark = 2131233355;
    public static int ic_payment_reka = 2131233356;
    public static int ic_payment_reka_no_dark = 2131233357;
    public static int ic_payment_twint = 2131233358;
    public static int ic_payment_twint_no_dark = 2131233359;
    public static int ic_payment_unknown = 2131233360;
    public static int ic_payment_unknown_no_dark = 2131233361;
    public static int ic_payment_visa = 2131233362;
    public static int ic_payment_visa_no_dark = 2131233363;
    public static int ic_payment_voucher = 2131233364;
    public static int ic_payment_voucher_no_dark = 2131233365;
    public static int ic_pen = 2131233366;
    public static int ic_phone_circle = 2131233367;
    public static int ic_piggy_bank = 2131233368;
    public static int ic_pizza_slice = 2131233369;
    public static int ic_plus = 2131233370;
    public static int ic_power_plug = 2131233371;
    public static int ic_price_indicator = 2131233372;
    public static int ic_price_reduction_indicator = 2131233373;
    public static int ic_profil = 2131233374;
    public static int ic_profil_inverted = 2131233375;
    public static int ic_punctuality = 2131233376;
    public static int ic_qrcode = 2131233377;
    public static int ic_qrcode_disabled = 2131233378;
    public static int ic_qrcode_inverted = 2131233379;
    public static int ic_qrcode_multiple = 2131233380;
    public static int ic_qrcode_multiple_disabled = 2131233381;
    public static int ic_question_mark = 2131233382;
    public static int ic_refresh = 2131233383;
    public static int ic_reservation_bike = 2131233384;
    public static int ic_reservation_seat_window = 2131233385;
    public static int ic_route_circle_end_small = 2131233386;
    public static int ic_route_circle_start_small = 2131233387;
    public static int ic_route_location = 2131233388;
    public static int ic_sbb_alternative_with_border = 2131233389;
    public static int ic_sbb_check = 2131233390;
    /**
     * The value 2131233391 is skipped between ic_sbb_check (2131233390) and this field, and no
     * field in this class holds it. Ids therefore cannot be derived by counting fields from a
     * known one, so read each field by name.
     */
    public static int ic_sbb_oneway = 2131233392;
    public static int ic_sbb_roundtrip = 2131233393;
    public static int ic_search_black_24 = 2131233394;
    public static int ic_seat_reservation = 2131233395;
    public static int ic_settings = 2131233396;
    public static int ic_settings_inverted = 2131233397;
    public static int ic_share = 2131233398;
    public static int ic_shop = 2131233399;
    public static int ic_shop_inverted = 2131233400;
    public static int ic_shopping_bag = 2131233401;
    public static int ic_shopping_cart = 2131233402;
    public static int ic_shortcut_easyride = 2131233403;
    public static int ic_shortcut_plan = 2131233404;
    public static int ic_shortcut_tickets_and_travelcards = 2131233405;
    public static int ic_shortcut_trips = 2131233406;
    public static int ic_smartphone = 2131233407;
    public static int ic_smartphone_warning = 2131233408;
    public static int ic_star = 2131233409;
    public static int ic_star_empty = 2131233410;
    public static int ic_star_filled = 2131233411;
    public static int ic_station = 2131233412;
    public static int ic_swisspass = 2131233413;
    public static int ic_tick = 2131233414;
    public static int ic_tick_circle_filled = 2131233415;
    public static int ic_ticket_percent = 2131233416;
    public static int ic_ticket_star = 2131233417;
    public static int ic_tickets_class = 2131233418;
    public static int ic_timetable = 2131233419;
    public static int ic_timetable_add = 2131233420;
    public static int ic_timetable_edit = 2131233421;
    public static int ic_timetable_inverted = 2131233422;
    public static int ic_timetable_refresh = 2131233423;
    public static int ic_top_destinations = 2131233424;
    public static int ic_train_profile = 2131233425;
    public static int ic_train_profile_inverted = 2131233426;
    public static int ic_trainformation_closed_wagon = 2131233427;
    public static int ic_trainformation_locomotive = 2131233428;
    public static int ic_trainformation_wagon = 2131233429;
    public static int ic_up_down_counter_minus = 2131233430;
    public static int ic_up_down_counter_plus = 2131233431;
    public static int ic_upsell_first_class = 2131233432;
    public static int ic_user = 2131233433;
    public static int ic_user_cropped = 2131233434;
    public static int ic_user_friends = 2131233435;
    public static int ic_user_group = 2131233436;
    public static int ic_user_plus = 2131233437;
    public static int ic_user_profile = 2131233438;
    public static int ic_via = 2131233439;
    public static int ic_walk_fast = 2131233440;
    public static int ic_walk_slow = 2131233441;
    public static int ic_wallet = 2131233442;
    public static int ic_warning = 2131233443;
    public static int ic_world = 2131233444;
    public static int ic_x_sign = 2131233445;
    public static int icon_background = 2131233446;
    public static int illu_commute_none = 2131233447;
    public static int illu_commute_onboarding = 2131233448;
    public static int illu_commute_onboarding_explanation = 2131233449;
    public static int illu_commute_onboarding_notifications = 2131233450;
    public static int illu_easy_ride_checked_in = 2131233451;
    public static int illu_easy_ride_checked_out = 2131233452;
    public static int illu_easy_ride_onboarding = 2131233453;
    public static int illu_easy_ride_onboarding_toggle = 2131233454;
    public static int illu_easy_ride_onboarding_trip = 2131233455;
    public static int illu_error = 2131233456;
    public static int illu_hint_man = 2131233457;
    public static int illu_hint_woman = 2131233458;
    public static int illu_new_journey_companion_onboarding = 2131233459;
    public static int illu_tf2_onboarding = 2131233460;
    public static int illu_trip_companion_none = 2131233461;
    public static int illu_welcome_new_installation = 2131233462;
    public static int img_my_ride_card_piggy_bank = 2131233463;
    public static int img_my_ride_card_shine = 2131233464;
    public static int img_my_ride_marketing_banner_shape_bottom = 2131233465;
    public static int img_my_ride_marketing_banner_shape_top = 2131233466;
    public static int inspiration_teaser = 2131233467;
    public static int ipv_kauf_animation = 2131233468;
    public static int ipv_reservations_animation = 2131233469;
    public static int ipv_route_offer_animation = 2131233470;
    public static int lib_sbb_add_stop = 2131233471;
    public static int lib_sbb_add_stop_disabled = 2131233472;
    /**
     * Many lib_sbb icons come as a base, a "_transparent" and a "_transparent_only_light" variant.
     * Here they are consecutive, 2131233473, 2131233474 and 2131233475, but the sort order breaks
     * that pattern for lib_sbb_doorway.
     */
    public static int lib_sbb_aeroplane_left = 2131233473;
    public static int lib_sbb_aeroplane_left_transparent = 2131233474;
    public static int lib_sbb_aeroplane_left_transparent_only_light = 2131233475;
    public static int lib_sbb_aeroplane_right = 2131233476;
    public static int lib_sbb_aeroplane_right_transparent = 2131233477;
    public static int lib_sbb_aeroplane_right_transparent_only_light = 2131233478;
    public static int lib_sbb_alarm = 2131233479;
    public static int lib_sbb_alarm_transparent = 2131233480;
    public static int lib_sbb_alarm_transparent_only_light = 2131233481;
    public static int lib_sbb_all_gender_toilet = 2131233482;
    public static int lib_sbb_all_gender_toilet_transparent = 2131233483;
    public static int lib_sbb_all_gender_toilet_transparent_only_light = 2131233484;
    public static int lib_sbb_alternative = 2131233485;
    public static int lib_sbb_alternative_disabled = 2131233486;
    public static int lib_sbb_aluminium_recycling = 2131233487;
    public static int lib_sbb_aluminium_recycling_transparent = 2131233488;
    public static int lib_sbb_aluminium_recycling_transparent_only_light = 2131233489;
    public static int lib_sbb_atm_small = 2131233490;
    /**
     * Status icons such as attention, construction and disruption come in four forms: base,
     * "_disabled", "_hint" and "_hint_disabled". For attention these are 2131233491 through
     * 2131233494.
     */
    public static int lib_sbb_attention = 2131233491;
    public static int lib_sbb_attention_disabled = 2131233492;
    public static int lib_sbb_attention_hint = 2131233493;
    public static int lib_sbb_attention_hint_disabled = 2131233494;
    public static int lib_sbb_avatar_police_small = 2131233495;
    public static int lib_sbb_balloons_small = 2131233496;
    public static int lib_sbb_bex = 2131233497;
    public static int lib_sbb_bicycle_small = 2131233498;
    public static int lib_sbb_bike_hire_left_de = 2131233499;
    public static int lib_sbb_bike_hire_left_de_transparent = 2131233500;
    public static int lib_sbb_bike_hire_left_de_transparent_only_light = 2131233501;
    public static int lib_sbb_bike_hire_left_fr = 2131233502;
    public static int lib_sbb_bike_hire_left_fr_transparent = 2131233503;
    public static int lib_sbb_bike_hire_left_fr_transparent_only_light = 2131233504;
    public static int lib_sbb_bike_hire_left_it = 2131233505;
    public static int lib_sbb_bike_hire_left_it_transparent = 2131233506;
    public static int lib_sbb_bike_hire_left_it_transparent_only_light = 2131233507;
    public static int lib_sbb_bike_hire_right_de = 2131233508;
    public static int lib_sbb_bike_hire_right_de_transparent = 2131233509;
    public static int lib_sbb_bike_hire_right_de_transparent_only_light = 2131233510;
    public static int lib_sbb_bike_hire_right_fr = 2131233511;
    public static int lib_sbb_bike_hire_right_fr_transparent = 2131233512;
    public static int lib_sbb_bike_hire_right_fr_transparent_only_light = 2131233513;
    public static int lib_sbb_bike_hire_right_it = 2131233514;
    public static int lib_sbb_bike_hire_right_it_transparent = 2131233515;
    public static int lib_sbb_bike_hire_right_it_transparent_only_light = 2131233516;
    public static int lib_sbb_bike_left = 2131233517;
    public static int lib_sbb_bike_left_transparent = 2131233518;
    public static int lib_sbb_bike_left_transparent_only_light = 2131233519;
    public static int lib_sbb_bike_microscooter_small = 2131233520;
    public static int lib_sbb_bike_profile_sign_parking_small = 2131233521;
    public static int lib_sbb_bike_right = 2131233522;
    public static int lib_sbb_bike_right_transparent = 2131233523;
    public static int lib_sbb_bike_right_transparent_only_light = 2131233524;
    public static int lib_sbb_bus_left = 2131233525;
    public static int lib_sbb_bus_left_transparent = 2131233526;
    public static int lib_sbb_bus_left_transparent_only_light = 2131233527;
    public static int lib_sbb_bus_right = 2131233528;
    public static int lib_sbb_bus_right_transparent = 2131233529;
    public static int lib_sbb_bus_right_transparent_only_light = 2131233530;
    public static int lib_sbb_bus_small = 2131233531;
    public static int lib_sbb_bus_train_small = 2131233532;
    public static int lib_sbb_cableway_left = 2131233533;
    public static int lib_sbb_cableway_left_transparent = 2131233534;
    public static int lib_sbb_cableway_left_transparent_only_light = 2131233535;
    public static int lib_sbb_cableway_right = 2131233536;
    public static int lib_sbb_cableway_right_transparent = 2131233537;
    public static int lib_sbb_cableway_right_transparent_only_light = 2131233538;
    public static int lib_sbb_camera_small = 2131233539;
    public static int lib_sbb_cancellation = 2131233540;
    public static int lib_sbb_cancellation_disabled = 2131233541;
    public static int lib_sbb_car_ferry_left = 2131233542;
    public static int lib_sbb_car_ferry_left_transparent = 2131233543;
    public static int lib_sbb_car_ferry_left_transparent_only_light = 2131233544;
    public static int lib_sbb_car_ferry_right = 2131233545;
    public static int lib_sbb_car_ferry_right_transparent = 2131233546;
    public static int lib_sbb_car_ferry_right_transparent_only_light = 2131233547;
    public static int lib_sbb_car_hire_left_de = 2131233548;
    public static int lib_sbb_car_hire_left_de_transparent = 2131233549;
    public static int lib_sbb_car_hire_left_de_transparent_only_light = 2131233550;
    public static int lib_sbb_car_hire_left_fr = 2131233551;
    public static int lib_sbb_car_hire_left_fr_transparent = 2131233552;
    public static int lib_sbb_car_hire_left_fr_transparent_only_light = 2131233553;
    public static int lib_sbb_car_hire_left_it = 2131233554;
    public static int lib_sbb_car_hire_left_it_transparent = 2131233555;
    public static int lib_sbb_car_hire_left_it_transparent_only_light = 2131233556;
    public static int lib_sbb_car_hire_right_de = 2131233557;
    public static int lib_sbb_car_hire_right_de_transparent = 2131233558;
    public static int lib_sbb_car_hire_right_de_transparent_only_light = 2131233559;
    public static int lib_sbb_car_hire_right_fr = 2131233560;
    public static int lib_sbb_car_hire_right_fr_transparent = 2131233561;
    public static int lib_sbb_car_hire_right_fr_transparent_only_light = 2131233562;
    public static int lib_sbb_car_hire_right_it = 2131233563;
    public static int lib_sbb_car_hire_right_it_transparent = 2131233564;
    public static int lib_sbb_car_hire_right_it_transparent_only_light = 2131233565;
    public static int lib_sbb_car_left = 2131233566;
    public static int lib_sbb_car_left_transparent = 2131233567;
    public static int lib_sbb_car_left_transparent_only_light = 2131233568;
    public static int lib_sbb_car_profile_sign_parking_small = 2131233569;
    public static int lib_sbb_car_profile_small = 2131233570;
    public static int lib_sbb_car_right = 2131233571;
    public static int lib_sbb_car_right_transparent = 2131233572;
    public static int lib_sbb_car_right_transparent_only_light = 2131233573;
    public static int lib_sbb_car_sharing_left = 2131233574;
    public static int lib_sbb_car_sharing_left_transparent = 2131233575;
    public static int lib_sbb_car_sharing_left_transparent_only_light = 2131233576;
    public static int lib_sbb_car_sharing_right = 2131233577;
    public static int lib_sbb_car_sharing_right_transparent = 2131233578;
    public static int lib_sbb_car_sharing_right_transparent_only_light = 2131233579;
    public static int lib_sbb_car_train_left = 2131233580;
    public static int lib_sbb_car_train_left_transparent = 2131233581;
    public static int lib_sbb_car_train_left_transparent_only_light = 2131233582;
    public static int lib_sbb_car_train_right = 2131233583;
    public static int lib_sbb_car_train_right_transparent = 2131233584;
    public static int lib_sbb_car_train_right_transparent_only_light = 2131233585;
    public static int lib_sbb_chair_lift_left = 2131233586;
    public static int lib_sbb_chair_lift_left_transparent = 2131233587;
    public static int lib_sbb_chair_lift_left_transparent_only_light = 2131233588;
    public static int lib_sbb_chair_lift_right = 2131233589;
    public static int lib_sbb_chair_lift_right_transparent = 2131233590;
    public static int lib_sbb_chair_lift_right_transparent_only_light = 2131233591;
    public static int lib_sbb_changing_table = 2131233592;
    public static int lib_sbb_changing_table_transparent = 2131233593;
    public static int lib_sbb_changing_table_transparent_only_light = 2131233594;
    public static int lib_sbb_circle_information_small = 2131233595;
    public static int lib_sbb_circle_plus_small = 2131233596;
    public static int lib_sbb_clapperboard_small = 2131233597;
    public static int lib_sbb_cleaning_room = 2131233598;
    public static int lib_sbb_cleaning_room_transparent = 2131233599;
    public static int lib_sbb_cleaning_room_transparent_only_light = 2131233600;
    public static int lib_sbb_cnl = 2131233601;
    public static int lib_sbb_cog_railway_left = 2131233602;
    public static int lib_sbb_cog_railway_left_transparent = 2131233603;
    public static int lib_sbb_cog_railway_left_transparent_only_light = 2131233604;
    public static int lib_sbb_cog_railway_right = 2131233605;
    public static int lib_sbb_cog_railway_right_transparent = 2131233606;
    public static int lib_sbb_cog_railway_right_transparent_only_light = 2131233607;
    public static int lib_sbb_coins_small = 2131233608;
    public static int lib_sbb_construction = 2131233609;
    public static int lib_sbb_construction_disabled = 2131233610;
    public static int lib_sbb_construction_hint = 2131233611;
    public static int lib_sbb_construction_hint_disabled = 2131233612;
    public static int lib_sbb_cup_hot_small = 2131233613;
    public static int lib_sbb_cutlery_small = 2131233614;
    public static int lib_sbb_delay = 2131233615;
    public static int lib_sbb_delay_disabled = 2131233616;
    public static int lib_sbb_disposal_of_sanitary_products = 2131233617;
    public static int lib_sbb_disposal_of_sanitary_products_transparent = 2131233618;
    public static int lib_sbb_disposal_of_sanitary_products_transparent_only_light = 2131233619;
    public static int lib_sbb_disposal_of_syringes = 2131233620;
    public static int lib_sbb_disposal_of_syringes_transparent = 2131233621;
    public static int lib_sbb_disposal_of_syringes_transparent_only_light = 2131233622;
    public static int lib_sbb_disruption = 2131233623;
    public static int lib_sbb_disruption_disabled = 2131233624;
    public static int lib_sbb_disruption_hint = 2131233625;
    public static int lib_sbb_disruption_hint_disabled = 2131233626;
    /**
     * Alphabetical order places the whole double_doors triple (2131233628 to 2131233630) between
     * lib_sbb_doorway (2131233627) and lib_sbb_doorway_transparent (2131233631). So the base id
     * plus one is not always the transparent variant.
     */
    public static int lib_sbb_doorway = 2131233627;
    public static int lib_sbb_doorway_double_doors = 2131233628;
    public static int lib_sbb_doorway_double_doors_transparent = 2131233629;
    public static int lib_sbb_doorway_double_doors_transparent_only_light = 2131233630;
    public static int lib_sbb_doorway_transparent = 2131233631;
    public static int lib_sbb_doorway_transparent_only_light = 2131233632;
    public static int lib_sbb_drinking_water = 2131233633;
    public static int lib_sbb_drinking_water_transparent = 2131233634;
    public static int lib_sbb_drinking_water_transparent_only_light = 2131233635;
    public static int lib_sbb_ec = 2131233636;
    public static int lib_sbb_elephant_small = 2131233637;
    public static int lib_sbb_en = 2131233638;
    public static int lib_sbb_envelope_small = 2131233639;
    public static int lib_sbb_escalator_down_left = 2131233640;
    public static int lib_sbb_escalator_down_left_transparent = 2131233641;
    public static int lib_sbb_escalator_down_left_transparent_only_light = 2131233642;
    public static int lib_sbb_escalator_down_right = 2131233643;
    public static int lib_sbb_escalator_down_right_transparent = 2131233644;
    public static int lib_sbb_escalator_down_right_transparent_only_light = 2131233645;
    public static int lib_sbb_escalator_up_left = 2131233646;
    public static int lib_sbb_escalator_up_left_transparent = 2131233647;
    public static int lib_sbb_escalator_up_left_transparent_only_light = 2131233648;
    public static int lib_sbb_escalator_up_right = 2131233649;
    public static int lib_sbb_escalator_up_right_transparent = 2131233650;
    public static int lib_sbb_escalator_up_right_transparent_only_light = 2131233651;
    public static int lib_sbb_est = 2131233652;
    public static int lib_sbb_ev = 2131233653;
    /**
     * Names sort as strings, not as numbers. lib_sbb_ev_1 is 2131233654, lib_sbb_ev_10 is
     * 2131233655 and lib_sbb_ev_2 is 2131233665, so the id for ev_n cannot be computed as ev_1
     * plus n minus 1.
     */
    public static int lib_sbb_ev_1 = 2131233654;
    public static int lib_sbb_ev_10 = 2131233655;
    public static int lib_sbb_ev_11 = 2131233656;
    public static int lib_sbb_ev_12 = 2131233657;
    public static int lib_sbb_ev_13 = 2131233658;
    public static int lib_sbb_ev_14 = 2131233659;
    public static int lib_sbb_ev_15 = 2131233660;
    public static int lib_sbb_ev_16 = 2131233661;
    public static int lib_sbb_ev_17 = 2131233662;
    public static int lib_sbb_ev_18 = 2131233663;
    public static int lib_sbb_ev_19 = 2131233664;
    public static int lib_sbb_ev_2 = 2131233665;
    public static int lib_sbb_ev_20 = 2131233666;
    public static int lib_sbb_ev_21 = 2131233667;
    public static int lib_sbb_ev_22 = 2131233668;
    public static int lib_sbb_ev_23 = 2131233669;
    public static int lib_sbb_ev_24 = 2131233670;
    public static int lib_sbb_ev_25 = 2131233671;
    public static int lib_sbb_ev_26 = 2131233672;
    public static int lib_sbb_ev_27 = 2131233673;
    public static int lib_sbb_ev_28 = 2131233674;
    public static int lib_sbb_ev_29 = 2131233675;
    public static int lib_sbb_ev_3 = 2131233676;
    public static int lib_sbb_ev_30 = 2131233677;
}
