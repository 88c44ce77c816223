package com.cyletec;

/**
 * Holds drawable ids as public static int fields, each named after its drawable. The fields are
 * not final, so they are not constant expressions. A caller reads the current value at run time
 * rather than having it inlined, and none of them can be used as a switch case label. Any code
 * that can see a field can also reassign it, and every later reader then gets the new value. The
 * class is abstract and declares no instance members, so it is only used through its statics. In
 * this file the values rise in the alphabetical order of the names. They are not contiguous, so
 * stepping through a numeric range does not land only on these fields.
 */
public abstract class DrawableResources3 {
	/**
	 * No field here holds 2131233044, the value between this one and ic_community, so an id cannot
	 * be found by adding an offset to ic_cockpit_live.
	 */
	public static int ic_cockpit_live = 2131233043;

	public static int ic_community = 2131233045;

	public static int ic_community_inverted = 2131233046;

	public static int ic_context_menu = 2131233047;

	public static int ic_controls_small = 2131233048;

	public static int ic_copyright = 2131233049;

	public static int ic_cotraveller = 2131233050;

	public static int ic_creditcard = 2131233051;

	public static int ic_creditcard_background = 2131233052;

	/**
	 * As with the payment pairs, this _no_dark variant is exactly one above
	 * ic_creditcard_background.
	 */
	public static int ic_creditcard_background_no_dark = 2131233053;

	public static int ic_cross_small = 2131233054;

	public static int ic_cross_tiny = 2131233055;

	public static int ic_delete = 2131233056;

	public static int ic_delete_button = 2131233057;

	public static int ic_departure_tables = 2131233058;

	public static int ic_document_image = 2131233059;

	public static int ic_document_pdf = 2131233060;

	public static int ic_dog = 2131233061;

	public static int ic_dog_cropped = 2131233062;

	public static int ic_drag_handle = 2131233063;

	public static int ic_easyride_switch = 2131233064;

	public static int ic_easyride_switch_active = 2131233065;

	public static int ic_easyride_switch_active_inverted = 2131233066;

	public static int ic_easyride_switch_inverted = 2131233067;

	public static int ic_electric = 2131233068;

	public static int ic_empty_row = 2131233069;

	public static int ic_envelope = 2131233070;

	public static int ic_exclamation = 2131233071;

	public static int ic_exclamation_point = 2131233072;

	public static int ic_expand_less_22px = 2131233073;

	public static int ic_expand_more_22px = 2131233074;

	public static int ic_favorite_active = 2131233075;

	public static int ic_favorite_inactive = 2131233076;

	public static int ic_filter = 2131233077;

	public static int ic_fingerprint_error = 2131233078;

	public static int ic_fingerprint_grey_24dp = 2131233079;

	public static int ic_fingerprint_success = 2131233080;

	public static int ic_fingerprint_white_24dp = 2131233081;

	/**
	 * The dark mode and light mode forms are two separate ids, and nothing in this class chooses
	 * between them.
	 */
	public static int ic_fingerprint_with_background_darkmode = 2131233082;

	public static int ic_fingerprint_with_background_lightmode = 2131233083;

	public static int ic_fitness = 2131233084;

	public static int ic_fossil = 2131233085;

	public static int ic_fp_40px = 2131233086;

	public static int ic_globe = 2131233087;

	public static int ic_globe_locomotive = 2131233088;

	public static int ic_gps_disabled = 2131233089;

	/**
	 * The formation drawables form a grid. For each car type (bar, couchette, first_and_second,
	 * first_class, restaurant, second_class, sleeper, unknown) there are front, middle and tail
	 * pieces, each in default, disabled, pressed and selected states. That gives 3 × 4 = 12
	 * consecutive ids per type. For example, bar runs from 2131233090 to 2131233101: front, then
	 * middle, then tail, and within each piece default, disabled, pressed, selected.
	 */
	public static int ic_graphical_reservation_formation_bar_front_default = 2131233090;

	public static int ic_graphical_reservation_formation_bar_front_disabled = 2131233091;

	public static int ic_graphical_reservation_formation_bar_front_pressed = 2131233092;

	public static int ic_graphical_reservation_formation_bar_front_selected = 2131233093;

	public static int ic_graphical_reservation_formation_bar_middle_default = 2131233094;

	public static int ic_graphical_reservation_formation_bar_middle_disabled = 2131233095;

	public static int ic_graphical_reservation_formation_bar_middle_pressed = 2131233096;

	public static int ic_graphical_reservation_formation_bar_middle_selected = 2131233097;

	public static int ic_graphical_reservation_formation_bar_tail_default = 2131233098;

	public static int ic_graphical_reservation_formation_bar_tail_disabled = 2131233099;

	public static int ic_graphical_reservation_formation_bar_tail_pressed = 2131233100;

	public static int ic_graphical_reservation_formation_bar_tail_selected = 2131233101;

	public static int ic_graphical_reservation_formation_couchette_front_default = 2131233102;

	public static int ic_graphical_reservation_formation_couchette_front_disabled = 2131233103;

	public static int ic_graphical_reservation_formation_couchette_front_pressed = 2131233104;

	public static int ic_graphical_reservation_formation_couchette_front_selected = 2131233105;

	public static int ic_graphical_reservation_formation_couchette_middle_default = 2131233106;

	public static int ic_graphical_reservation_formation_couchette_middle_disabled = 2131233107;

	public static int ic_graphical_reservation_formation_couchette_middle_pressed = 2131233108;

	public static int ic_graphical_reservation_formation_couchette_middle_selected = 2131233109;

	public static int ic_graphical_reservation_formation_couchette_tail_default = 2131233110;

	public static int ic_graphical_reservation_formation_couchette_tail_disabled = 2131233111;

	public static int ic_graphical_reservation_formation_couchette_tail_pressed = 2131233112;

	public static int ic_graphical_reservation_formation_couchette_tail_selected = 2131233113;

	public static int ic_graphical_reservation_formation_first_and_second_front_default = 2131233114;

	public static int ic_graphical_reservation_formation_first_and_second_front_disabled = 2131233115;

	public static int ic_graphical_reservation_formation_first_and_second_front_pressed = 2131233116;

	public static int ic_graphical_reservation_formation_first_and_second_front_selected = 2131233117;

	public static int ic_graphical_reservation_formation_first_and_second_middle_default = 2131233118;

	public static int ic_graphical_reservation_formation_first_and_second_middle_disabled = 2131233119;

	public static int ic_graphical_reservation_formation_first_and_second_middle_pressed = 2131233120;

	public static int ic_graphical_reservation_formation_first_and_second_middle_selected = 2131233121;

	public static int ic_graphical_reservation_formation_first_and_second_tail_default = 2131233122;

	public static int ic_graphical_reservation_formation_first_and_second_tail_disabled = 2131233123;

	public static int ic_graphical_reservation_formation_first_and_second_tail_pressed = 2131233124;

	public static int ic_graphical_reservation_formation_first_and_second_tail_selected = 2131233125;

	public static int ic_graphical_reservation_formation_first_class_front_default = 2131233126;

	public static int ic_graphical_reservation_formation_first_class_front_disabled = 2131233127;

	public static int ic_graphical_reservation_formation_first_class_front_pressed = 2131233128;

	public static int ic_graphical_reservation_formation_first_class_front_selected = 2131233129;

	public static int ic_graphical_reservation_formation_first_class_middle_default = 2131233130;

	public static int ic_graphical_reservation_formation_first_class_middle_disabled = 2131233131;

	public static int ic_graphical_reservation_formation_first_class_middle_pressed = 2131233132;

	public static int ic_graphical_reservation_formation_first_class_middle_selected = 2131233133;

	public static int ic_graphical_reservation_formation_first_class_tail_default = 2131233134;

	public static int ic_graphical_reservation_formation_first_class_tail_disabled = 2131233135;

	public static int ic_graphical_reservation_formation_first_class_tail_pressed = 2131233136;

	public static int ic_graphical_reservation_formation_first_class_tail_selected = 2131233137;

	/**
	 * The locomotive does not follow the grid. It has no front, middle or tail piece and only
	 * default and disabled states, so a name built as type_position_state, or a pressed or
	 * selected lookup, finds nothing for it. Including it, the formation block spans 8 × 12 + 2 =
	 * 98 ids, 2131233090 through 2131233187.
	 */
	public static int ic_graphical_reservation_formation_locomotive_default = 2131233138;

	public static int ic_graphical_reservation_formation_locomotive_disabled = 2131233139;

	public static int ic_graphical_reservation_formation_restaurant_front_default = 2131233140;

	public static int ic_graphical_reservation_formation_restaurant_front_disabled = 2131233141;

	public static int ic_graphical_reservation_formation_restaurant_front_pressed = 2131233142;

	public static int ic_graphical_reservation_formation_restaurant_front_selected = 2131233143;

	public static int ic_graphical_reservation_formation_restaurant_middle_default = 2131233144;

	public static int ic_graphical_reservation_formation_restaurant_middle_disabled = 2131233145;

	public static int ic_graphical_reservation_formation_restaurant_middle_pressed = 2131233146;

	public static int ic_graphical_reservation_formation_restaurant_middle_selected = 2131233147;

	public static int ic_graphical_reservation_formation_restaurant_tail_default = 2131233148;

	public static int ic_graphical_reservation_formation_restaurant_tail_disabled = 2131233149;

	public static int ic_graphical_reservation_formation_restaurant_tail_pressed = 2131233150;

	public static int ic_graphical_reservation_formation_restaurant_tail_selected = 2131233151;

	public static int ic_graphical_reservation_formation_second_class_front_default = 2131233152;

	public static int ic_graphical_reservation_formation_second_class_front_disabled = 2131233153;

	public static int ic_graphical_reservation_formation_second_class_front_pressed = 2131233154;

	public static int ic_graphical_reservation_formation_second_class_front_selected = 2131233155;

	public static int ic_graphical_reservation_formation_second_class_middle_default = 2131233156;

	public static int ic_graphical_reservation_formation_second_class_middle_disabled = 2131233157;

	public static int ic_graphical_reservation_formation_second_class_middle_pressed = 2131233158;

	public static int ic_graphical_reservation_formation_second_class_middle_selected = 2131233159;

	public static int ic_graphical_reservation_formation_second_class_tail_default = 2131233160;

	public static int ic_graphical_reservation_formation_second_class_tail_disabled = 2131233161;

	public static int ic_graphical_reservation_formation_second_class_tail_pressed = 2131233162;

	public static int ic_graphical_reservation_formation_second_class_tail_selected = 2131233163;

	public static int ic_graphical_reservation_formation_sleeper_front_default = 2131233164;

	public static int ic_graphical_reservation_formation_sleeper_front_disabled = 2131233165;

	public static int ic_graphical_reservation_formation_sleeper_front_pressed = 2131233166;

	public static int ic_graphical_reservation_formation_sleeper_front_selected = 2131233167;

	public static int ic_graphical_reservation_formation_sleeper_middle_default = 2131233168;

	public static int ic_graphical_reservation_formation_sleeper_middle_disabled = 2131233169;

	public static int ic_graphical_reservation_formation_sleeper_middle_pressed = 2131233170;

	public static int ic_graphical_reservation_formation_sleeper_middle_selected = 2131233171;

	public static int ic_graphical_reservation_formation_sleeper_tail_default = 2131233172;

	public static int ic_graphical_reservation_formation_sleeper_tail_disabled = 2131233173;

	public static int ic_graphical_reservation_formation_sleeper_tail_pressed = 2131233174;

	public static int ic_graphical_reservation_formation_sleeper_tail_selected = 2131233175;

	public static int ic_graphical_reservation_formation_unknown_front_default = 2131233176;

	public static int ic_graphical_reservation_formation_unknown_front_disabled = 2131233177;

	public static int ic_graphical_reservation_formation_unknown_front_pressed = 2131233178;

	public static int ic_graphical_reservation_formation_unknown_front_selected = 2131233179;

	public static int ic_graphical_reservation_formation_unknown_middle_default = 2131233180;

	public static int ic_graphical_reservation_formation_unknown_middle_disabled = 2131233181;

	public static int ic_graphical_reservation_formation_unknown_middle_pressed = 2131233182;

	public static int ic_graphical_reservation_formation_unknown_middle_selected = 2131233183;

	public static int ic_graphical_reservation_formation_unknown_tail_default = 2131233184;

	public static int ic_graphical_reservation_formation_unknown_tail_disabled = 2131233185;

	public static int ic_graphical_reservation_formation_unknown_tail_pressed = 2131233186;

	public static int ic_graphical_reservation_formation_unknown_tail_selected = 2131233187;

	public static int ic_hint = 2131233188;

	public static int ic_home = 2131233189;

	public static int ic_inbound = 2131233190;

	public static int ic_indicator_checked = 2131233191;

	public static int ic_info = 2131233192;

	public static int ic_information_24_black = 2131233193;

	public static int ic_information_24_white = 2131233194;

	public static int ic_international_reservation_coach = 2131233195;

	public static int ic_itinerary = 2131233196;

	public static int ic_itinerary_overview = 2131233197;

	public static int ic_keyboard_black_24dp = 2131233198;

	/**
	 * The value jumps from 2131233198 to 2131233202 here; 2131233199 to 2131233201 are not fields
	 * of this class.
	 */
	public static int ic_leit_poi_lift = 2131233202;

	public static int ic_leit_poi_pfeil_down = 2131233203;

	public static int ic_leit_poi_pfeil_up = 2131233204;

	public static int ic_leit_poi_rampe = 2131233205;

	public static int ic_leit_poi_rolltreppe = 2131233206;

	public static int ic_leit_poi_strich = 2131233207;

	public static int ic_leit_poi_treppe = 2131233208;

	public static int ic_link_external = 2131233209;

	public static int ic_live_indicator = 2131233210;

	public static int ic_location_current = 2131233211;

	public static int ic_location_default = 2131233212;

	public static int ic_location_insufficient = 2131233213;

	public static int ic_location_pin_map = 2131233214;

	public static int ic_logo = 2131233215;

	public static int ic_logo_splashscreen = 2131233216;

	public static int ic_logo_with_text = 2131233217;

	public static int ic_logout = 2131233218;

	public static int ic_m3_chip_check = 2131233219;

	public static int ic_m3_chip_checked_circle = 2131233220;

	public static int ic_m3_chip_close = 2131233221;

	public static int ic_magnifying_glass = 2131233222;

	public static int ic_magnifying_glass_small = 2131233223;

	public static int ic_magnifying_glass_tiny = 2131233224;

	public static int ic_map = 2131233225;

	public static int ic_map_layers = 2131233226;

	/**
	 * Map markers take a few shapes. Transport modes come as a _blue and _red pair, and parking
	 * and sharing markers as a plain and a _tiny form. On demand and park and rail have a single
	 * plain marker with no colour.
	 */
	public static int ic_map_marker_bike_parking = 2131233227;

	public static int ic_map_marker_bike_parking_tiny = 2131233228;

	public static int ic_map_marker_bike_sharing = 2131233229;

	public static int ic_map_marker_bike_sharing_tiny = 2131233230;

	public static int ic_map_marker_bus_blue = 2131233231;

	public static int ic_map_marker_bus_red = 2131233232;

	public static int ic_map_marker_cablecar_blue = 2131233233;

	public static int ic_map_marker_cablecar_red = 2131233234;

	public static int ic_map_marker_car_parking = 2131233235;

	public static int ic_map_marker_car_parking_tiny = 2131233236;

	public static int ic_map_marker_car_sharing = 2131233237;

	public static int ic_map_marker_car_sharing_tiny = 2131233238;

	public static int ic_map_marker_chairlift_blue = 2131233239;

	public static int ic_map_marker_chairlift_red = 2131233240;

	public static int ic_map_marker_cog_railway_blue = 2131233241;

	public static int ic_map_marker_cog_railway_red = 2131233242;

	public static int ic_map_marker_funicular_blue = 2131233243;

	public static int ic_map_marker_funicular_red = 2131233244;

	public static int ic_map_marker_gondola_blue = 2131233245;

	public static int ic_map_marker_gondola_red = 2131233246;

	public static int ic_map_marker_lift_blue = 2131233247;

	public static int ic_map_marker_lift_red = 2131233248;

	public static int ic_map_marker_metro_blue = 2131233249;

	public static int ic_map_marker_metro_red = 2131233250;

	public static int ic_map_marker_on_demand = 2131233251;

	public static int ic_map_marker_park_and_rail = 2131233252;

	/**
	 * This is the tiny form of ic_map_marker_park_and_rail, spelled park_rail rather than
	 * park_and_rail. A name made by appending _tiny to the plain marker will not match it.
	 */
	public static int ic_map_marker_park_rail_tiny = 2131233253;

	public static int ic_map_marker_plane_blue = 2131233254;

	public static int ic_map_marker_plane_red = 2131233255;

	public static int ic_map_marker_ship_blue = 2131233256;

	public static int ic_map_marker_ship_red = 2131233257;

	/**
	 * This marker exists only in blue, with no _red partner.
	 */
	public static int ic_map_marker_small_blue = 2131233258;

	public static int ic_map_marker_taxi_blue = 2131233259;

	public static int ic_map_marker_taxi_red = 2131233260;

	public static int ic_map_marker_train_blue = 2131233261;

	public static int ic_map_marker_train_red = 2131233262;

	public static int ic_map_marker_tram_blue = 2131233263;

	public static int ic_map_marker_tram_red = 2131233264;

	public static int ic_map_pin_accomodation = 2131233265;

	public static int ic_map_pin_address = 2131233266;

	public static int ic_map_pin_animal_park = 2131233267;

	public static int ic_map_pin_atm = 2131233268;

	public static int ic_map_pin_attraction = 2131233269;

	public static int ic_map_pin_bar = 2131233270;

	public static int ic_map_pin_bike_parking = 2131233271;

	public static int ic_map_pin_bikesharing = 2131233272;

	public static int ic_map_pin_cafe = 2131233273;

	public static int ic_map_pin_car_parking = 2131233274;

	public static int ic_map_pin_carsharing = 2131233275;

	public static int ic_map_pin_catering = 2131233276;

	public static int ic_map_pin_counter_other = 2131233277;

	public static int ic_map_pin_counter_sbb = 2131233278;

	public static int ic_map_pin_education = 2131233279;

	public static int ic_map_pin_fuel = 2131233280;

	public static int ic_map_pin_infopoint = 2131233281;

	public static int ic_map_pin_locker_sbb = 2131233282;

	public static int ic_map_pin_lost_and_found = 2131233283;

	public static int ic_map_pin_luggage_sbb = 2131233284;

	public static int ic_map_pin_medical_facility = 2131233285;

	public static int ic_map_pin_meeting_point = 2131233286;

	public static int ic_map_pin_mofa_parking = 2131233287;

	public static int ic_map_pin_money_exchange = 2131233288;

	public static int ic_map_pin_money_exchange_sbb = 2131233289;

	public static int ic_map_pin_museum = 2131233290;

	public static int ic_map_pin_on_demand = 2131233291;

	public static int ic_map_pin_other = 2131233292;

	public static int ic_map_pin_park = 2131233293;

	public static int ic_map_pin_park_and_rail = 2131233294;

	public static int ic_map_pin_police = 2131233295;

	public static int ic_map_pin_post_office = 2131233296;

	public static int ic_map_pin_public_place = 2131233297;

	public static int ic_map_pin_service = 2131233298;

	public static int ic_map_pin_shopping = 2131233299;

	public static int ic_map_pin_taxi = 2131233300;

	public static int ic_map_pin_theme_park = 2131233301;

	public static int ic_map_pin_tourist_info = 2131233302;

	public static int ic_map_pin_vending_machine_other = 2131233303;

	public static int ic_map_pin_vending_machine_sbb = 2131233304;

	public static int ic_map_pin_waiting_room = 2131233305;

	public static int ic_map_pin_wc = 2131233306;

	public static int ic_map_search = 2131233307;

	public static int ic_mtrl_arrow_circle = 2131233308;

	public static int ic_mtrl_checked_circle = 2131233309;

	public static int ic_mtrl_chip_checked_black = 2131233310;

	public static int ic_mtrl_chip_checked_circle = 2131233311;

	public static int ic_mtrl_chip_close_circle = 2131233312;

	public static int ic_my_location = 2131233313;

	public static int ic_my_ride_bonus_upgrade = 2131233314;

	public static int ic_my_ride_city = 2131233315;

	public static int ic_my_ride_coins = 2131233316;

	public static int ic_my_ride_party_popper = 2131233317;

	public static int ic_my_ride_piggy_bank = 2131233318;

	public static int ic_my_ride_settlement = 2131233319;

	public static int ic_my_ride_subscription_basic = 2131233320;

	public static int ic_my_ride_subscription_basic_background = 2131233321;

	public static int ic_my_ride_subscription_smart = 2131233322;

	public static int ic_my_ride_subscription_smart_background = 2131233323;

	public static int ic_newspaper = 2131233324;

	public static int ic_nighttrain_couchette = 2131233325;

	public static int ic_nighttrain_seat = 2131233326;

	public static int ic_nighttrain_sleep = 2131233327;

	public static int ic_number_of_cars = 2131233328;

	/**
	 * 2131233329, between ic_number_of_cars and this field, is not defined here.
	 */
	public static int ic_outbound = 2131233330;

	public static int ic_paragraph = 2131233331;

	public static int ic_park_and_rail = 2131233332;

	public static int ic_park_and_rail_refund_ticket = 2131233333;

	public static int ic_parking = 2131233334;

	/**
	 * Most payment drawables pair with a _no_dark variant whose value is exactly one higher, e.g.
	 * amex 2131233337 and amex_no_dark 2131233338. This comes from the name order, not from
	 * anything enforced here. ic_payment_mastercard_small and ic_payment_voucher have no such
	 * partner. The ids just before this one stop at 2131233334, so 2131233335 and 2131233336 are
	 * not fields of this class.
	 */
	public static int ic_payment_amex = 2131233337;

	public static int ic_payment_amex_no_dark = 2131233338;

	public static int ic_payment_b2b = 2131233339;

	public static int ic_payment_b2b_no_dark = 2131233340;

	public static int ic_payment_diners = 2131233341;

	public static int ic_payment_diners_no_dark = 2131233342;

	public static int ic_payment_google = 2131233343;

	public static int ic_payment_google_no_dark = 2131233344;

	public static int ic_payment_halffareplus = 2131233345;

	public static int ic_payment_halffareplus_no_dark = 2131233346;

	public static int ic_payment_invoice = 2131233347;

	public static int ic_payment_invoice_no_dark = 2131233348;

	public static int ic_payment_mastercard = 2131233349;

	public static int ic_payment_mastercard_no_dark = 2131233350;

	public static int ic_payment_mastercard_small = 2131233351;

	public static int ic_payment_postfinance = 2131233352;

	public static int ic_payment_postfinance_no_dark = 2131233353;

	public static int ic_payment_postfinancepay = 2131233354;

	/**
	 * This partner is spelled _nodark, without the underscore the other payment pairs use, so
	 * appending _no_dark to ic_payment_postfinancepay does not produce this name.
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
}
