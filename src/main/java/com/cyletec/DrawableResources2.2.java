package com.cyletec;

/**
 * Resource identifiers for drawable icons.
 */
public abstract class DrawableResources2 {
    /**
     * The fields are static but not final, so they are not compile-time constants. They cannot be
     * used as switch case labels, and any code can reassign one at run time, which changes the
     * value for every later reader. The class is abstract, so it cannot be created with new. It
     * serves only as a holder for these IDs.
     */
    public static int ic_arrow_back_black_24 = 2131232981;

    public static int ic_arrow_change_horizontal = 2131232982;

    public static int ic_arrow_change_small = 2131232983;

    public static int ic_arrow_down = 2131232984;

    public static int ic_arrow_down_24dp = 2131232985;

    public static int ic_arrow_left = 2131232986;

    public static int ic_arrow_long_retour = 2131232987;

    public static int ic_arrow_long_single = 2131232988;

    public static int ic_arrow_right = 2131232989;

    public static int ic_arrow_short_single = 2131232990;

    public static int ic_arrow_up = 2131232991;

    public static int ic_bell = 2131232992;

    public static int ic_bell_disabled = 2131232993;

    public static int ic_bell_disabled_small = 2131232994;

    public static int ic_bicycle = 2131232995;

    public static int ic_bicycle_cropped = 2131232996;

    public static int ic_black_or_grey_rectangle = 2131232997;

    public static int ic_black_or_grey_triangle = 2131232998;

    public static int ic_bluetooth_disabled = 2131232999;

    public static int ic_calendar = 2131233000;

    public static int ic_calendar_one_day = 2131233001;

    public static int ic_calendar_plus_one_day = 2131233002;

    /**
     * Each call icon is followed by its _low form, one higher. For example, ic_call_answer is
     * 2131233003 and ic_call_answer_low is 2131233004. The video answer pair and the decline pair
     * follow the same layout.
     */
    public static int ic_call_answer = 2131233003;

    public static int ic_call_answer_low = 2131233004;

    public static int ic_call_answer_video = 2131233005;

    public static int ic_call_answer_video_low = 2131233006;

    public static int ic_call_decline = 2131233007;

    public static int ic_call_decline_low = 2131233008;

    public static int ic_car_cropped = 2131233009;

    public static int ic_car_occupancy_high = 2131233010;

    public static int ic_car_occupancy_low = 2131233011;

    public static int ic_car_occupancy_medium = 2131233012;

    /**
     * Each checkbox state is followed directly by its _disabled form, one higher. For example,
     * ic_checkbox_off is 2131233015 and ic_checkbox_off_disabled is 2131233016. The order is any,
     * off, on.
     */
    public static int ic_checkbox_any = 2131233013;

    public static int ic_checkbox_any_disabled = 2131233014;

    public static int ic_checkbox_off = 2131233015;

    public static int ic_checkbox_off_disabled = 2131233016;

    public static int ic_checkbox_on = 2131233017;

    public static int ic_checkbox_on_disabled = 2131233018;

    public static int ic_checkmark = 2131233019;

    public static int ic_checkmark_thick = 2131233020;

    public static int ic_chevron_down = 2131233021;

    public static int ic_chevron_left = 2131233022;

    public static int ic_chevron_right = 2131233023;

    public static int ic_chevron_right_medium = 2131233024;

    public static int ic_chevron_right_no_padding = 2131233025;

    public static int ic_chevron_small_left_right = 2131233026;

    public static int ic_child_adult = 2131233027;

    public static int ic_circle_cross = 2131233028;

    public static int ic_circle_exclamation = 2131233029;

    public static int ic_circle_exclamation_inverted = 2131233030;

    public static int ic_circle_info = 2131233031;

    public static int ic_circle_plus = 2131233032;

    public static int ic_circle_tick = 2131233033;

    public static int ic_clear_black_24 = 2131233034;

    public static int ic_clock = 2131233035;

    public static int ic_clock_black_24dp = 2131233036;

    public static int ic_clock_face = 2131233037;

    public static int ic_clock_hand_hours = 2131233038;

    public static int ic_clock_hand_minutes = 2131233039;

    public static int ic_clock_hand_seconds = 2131233040;

    public static int ic_cockpit_chevron_small_left = 2131233041;

    public static int ic_cockpit_chevron_small_right = 2131233042;

    public static int ic_cockpit_live = 2131233043;

    public static int ic_coin_stack = 2131233044;

    public static int ic_community = 2131233045;

    public static int ic_community_inverted = 2131233046;

    public static int ic_context_menu = 2131233047;

    public static int ic_controls_small = 2131233048;

    public static int ic_copyright = 2131233049;

    public static int ic_cotraveller = 2131233050;

    public static int ic_creditcard = 2131233051;

    public static int ic_creditcard_background = 2131233052;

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

    public static int ic_fingerprint_with_background_darkmode = 2131233082;

    public static int ic_fingerprint_with_background_lightmode = 2131233083;

    public static int ic_fitness = 2131233084;

    public static int ic_fossil = 2131233085;

    public static int ic_fp_40px = 2131233086;

    public static int ic_globe = 2131233087;

    public static int ic_globe_locomotive = 2131233088;

    public static int ic_gps_disabled = 2131233089;

    /**
     * The formation icons use a fixed block of 12 per coach kind. The blocks run in the order
     * front, middle, tail, and within each block the states run default, disabled, pressed,
     * selected. For example, bar front default is 2131233090 and bar tail selected is 2131233101,
     * which is 11 higher. The bar, couchette, first_and_second, first_class, restaurant,
     * second_class, sleeper and unknown kinds all follow this layout.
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

    /**
     * first_and_second sorts before first_class because the names are in alphabetical order. So
     * the two first-class groups are not adjacent in the value range. first_and_second covers
     * 2131233114 to 2131233125, and first_class covers 2131233126 to 2131233137.
     */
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
     * The locomotive breaks the 12-entry pattern. It has no front, middle or tail part, and no
     * pressed or selected state, only default and disabled. Code that asks for a locomotive in a
     * pressed or selected state has no matching field here.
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

    public static int ic_launcher_background = 2131233199;

    public static int ic_launcher_foreground = 2131233200;

    public static int ic_launcher_monochrome = 2131233201;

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
     * The parking and sharing markers each have a _tiny form directly after them, one higher. The
     * park-and-rail tiny icon is named ic_map_marker_park_rail_tiny rather than following the
     * park_and_rail name.
     */
    public static int ic_map_marker_bike_parking = 2131233227;

    public static int ic_map_marker_bike_parking_tiny = 2131233228;

    public static int ic_map_marker_bike_sharing = 2131233229;

    public static int ic_map_marker_bike_sharing_tiny = 2131233230;

    /**
     * Transport markers mostly come in blue and red pairs, with blue one lower than red. For
     * example, bus blue is 2131233231 and bus red is 2131233232. Not every marker has both.
     * ic_map_marker_small_blue has no red form, and the on_demand and parking markers have no
     * colour suffix at all.
     */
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

    public static int ic_map_marker_park_rail_tiny = 2131233253;

    public static int ic_map_marker_plane_blue = 2131233254;

    public static int ic_map_marker_plane_red = 2131233255;

    public static int ic_map_marker_ship_blue = 2131233256;

    public static int ic_map_marker_ship_red = 2131233257;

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

    /**
     * The map pins are a separate set from the ic_map_marker_* icons above. The bike parking, bike
     * sharing, car parking and park-and-rail subjects appear in both sets, each with its own ID.
     */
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
}
