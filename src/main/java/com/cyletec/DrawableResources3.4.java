package com.cyletec;

/**
 * Integer drawable resource identifiers for the SBB icon set, covering loading
 * ramps, metro signs, motorcycle bays, place markers and similar symbols.
 */
public abstract class DrawableResources3 {
    /**
     * Each identifier in this class is one more than the field before it. The run goes from
     * 2131234038 here to 2131234371 on the last field, which is 334 distinct values with no gaps.
     * In hex that is 0x7F080CF6 to 0x7F080E43. All of them share the upper 16 bits 0x7F08 and
     * differ only in the low 16 bits. Every value is positive and below Integer.MAX_VALUE
     * (2147483647).
     */
    public static int lib_sbb_loading_ramp_for_lorries_left = 2131234038;
    public static int lib_sbb_loading_ramp_for_lorries_left_transparent = 2131234039;
    public static int lib_sbb_loading_ramp_for_lorries_left_transparent_only_light = 2131234040;
    public static int lib_sbb_loading_ramp_for_lorries_right = 2131234041;
    public static int lib_sbb_loading_ramp_for_lorries_right_transparent = 2131234042;
    public static int lib_sbb_loading_ramp_for_lorries_right_transparent_only_light = 2131234043;
    public static int lib_sbb_location_pin_small = 2131234044;
    public static int lib_sbb_locker_small = 2131234045;
    public static int lib_sbb_medical_facility_small = 2131234046;
    public static int lib_sbb_meeting_point_small = 2131234047;
    /**
     * The metro signs have left and right forms, each with de, fr and it suffixes and three
     * variants apiece. Their 18 ids run from 2131234048 to 2131234065 in name order: all left
     * ones, then all right ones.
     */
    public static int lib_sbb_metro_left_de = 2131234048;
    public static int lib_sbb_metro_left_de_transparent = 2131234049;
    public static int lib_sbb_metro_left_de_transparent_only_light = 2131234050;
    public static int lib_sbb_metro_left_fr = 2131234051;
    public static int lib_sbb_metro_left_fr_transparent = 2131234052;
    public static int lib_sbb_metro_left_fr_transparent_only_light = 2131234053;
    public static int lib_sbb_metro_left_it = 2131234054;
    public static int lib_sbb_metro_left_it_transparent = 2131234055;
    public static int lib_sbb_metro_left_it_transparent_only_light = 2131234056;
    public static int lib_sbb_metro_right_de = 2131234057;
    public static int lib_sbb_metro_right_de_transparent = 2131234058;
    public static int lib_sbb_metro_right_de_transparent_only_light = 2131234059;
    public static int lib_sbb_metro_right_fr = 2131234060;
    public static int lib_sbb_metro_right_fr_transparent = 2131234061;
    public static int lib_sbb_metro_right_fr_transparent_only_light = 2131234062;
    public static int lib_sbb_metro_right_it = 2131234063;
    public static int lib_sbb_metro_right_it_transparent = 2131234064;
    public static int lib_sbb_metro_right_it_transparent_only_light = 2131234065;
    public static int lib_sbb_money_exchange_small = 2131234066;
    public static int lib_sbb_motorcycle_left = 2131234067;
    public static int lib_sbb_motorcycle_left_transparent = 2131234068;
    public static int lib_sbb_motorcycle_left_transparent_only_light = 2131234069;
    public static int lib_sbb_motorcycle_right = 2131234070;
    public static int lib_sbb_motorcycle_right_transparent = 2131234071;
    public static int lib_sbb_motorcycle_right_transparent_only_light = 2131234072;
    public static int lib_sbb_museum_small = 2131234073;
    public static int lib_sbb_music_rock_hand_gesture_small = 2131234074;
    public static int lib_sbb_nj = 2131234075;
    public static int lib_sbb_not_drinking_water = 2131234076;
    public static int lib_sbb_not_drinking_water_transparent = 2131234077;
    public static int lib_sbb_not_drinking_water_transparent_only_light = 2131234078;
    public static int lib_sbb_ogv = 2131234079;
    public static int lib_sbb_paper_clip_small = 2131234080;
    public static int lib_sbb_paper_recycling = 2131234081;
    public static int lib_sbb_paper_recycling_transparent = 2131234082;
    public static int lib_sbb_paper_recycling_transparent_only_light = 2131234083;
    public static int lib_sbb_park_and_rail_small = 2131234084;
    public static int lib_sbb_parliament_small = 2131234085;
    public static int lib_sbb_pe = 2131234086;
    public static int lib_sbb_pe_30 = 2131234087;
    public static int lib_sbb_pe_72 = 2131234088;
    public static int lib_sbb_pedal_bin = 2131234089;
    public static int lib_sbb_pedal_bin_transparent = 2131234090;
    public static int lib_sbb_pedal_bin_transparent_only_light = 2131234091;
    public static int lib_sbb_pet_bottle_recycling = 2131234092;
    public static int lib_sbb_pet_bottle_recycling_transparent = 2131234093;
    public static int lib_sbb_pet_bottle_recycling_transparent_only_light = 2131234094;
    public static int lib_sbb_petrol_station_small = 2131234095;
    /**
     * The bike place states are numbered in name order, not in any order of use: available,
     * available_pressed, not_bookable, selected, selected_pressed, unavailable. Reach each state
     * through its own field. The distance between two states follows only their spelling.
     */
    public static int lib_sbb_place_bike_available = 2131234096;
    public static int lib_sbb_place_bike_available_pressed = 2131234097;
    public static int lib_sbb_place_bike_not_bookable = 2131234098;
    public static int lib_sbb_place_bike_selected = 2131234099;
    public static int lib_sbb_place_bike_selected_pressed = 2131234100;
    public static int lib_sbb_place_bike_unavailable = 2131234101;
    /**
     * The 24 seat ids from 2131234102 to 2131234125 sort by state, then by the rest of the name.
     * Because "pressed" sorts between "left" and "right", the four available_pressed ids
     * (2131234104 to 2131234107) sit between available_left and available_right. The selected
     * group follows the same pattern. The not_bookable and unavailable groups have only the four
     * plain directions.
     */
    public static int lib_sbb_place_seat_available_down = 2131234102;
    public static int lib_sbb_place_seat_available_left = 2131234103;
    public static int lib_sbb_place_seat_available_pressed_down = 2131234104;
    public static int lib_sbb_place_seat_available_pressed_left = 2131234105;
    public static int lib_sbb_place_seat_available_pressed_right = 2131234106;
    public static int lib_sbb_place_seat_available_pressed_up = 2131234107;
    public static int lib_sbb_place_seat_available_right = 2131234108;
    public static int lib_sbb_place_seat_available_up = 2131234109;
    public static int lib_sbb_place_seat_not_bookable_down = 2131234110;
    public static int lib_sbb_place_seat_not_bookable_left = 2131234111;
    public static int lib_sbb_place_seat_not_bookable_right = 2131234112;
    public static int lib_sbb_place_seat_not_bookable_up = 2131234113;
    public static int lib_sbb_place_seat_selected_down = 2131234114;
    public static int lib_sbb_place_seat_selected_left = 2131234115;
    public static int lib_sbb_place_seat_selected_pressed_down = 2131234116;
    public static int lib_sbb_place_seat_selected_pressed_left = 2131234117;
    public static int lib_sbb_place_seat_selected_pressed_right = 2131234118;
    public static int lib_sbb_place_seat_selected_pressed_up = 2131234119;
    public static int lib_sbb_place_seat_selected_right = 2131234120;
    public static int lib_sbb_place_seat_selected_up = 2131234121;
    public static int lib_sbb_place_seat_unavailable_down = 2131234122;
    public static int lib_sbb_place_seat_unavailable_left = 2131234123;
    public static int lib_sbb_place_seat_unavailable_right = 2131234124;
    public static int lib_sbb_place_seat_unavailable_up = 2131234125;
    public static int lib_sbb_platform_change = 2131234126;
    public static int lib_sbb_platform_change_disabled = 2131234127;
    /**
     * The r series sorts its numeric suffixes as text, not as numbers. For example, r_1 is
     * 2131234129 and r_10 is 2131234130, while r_2 comes only after r_19, at 2131234140. Adding
     * the suffix to the id of lib_sbb_r does not give the matching field. Only r_1 lands right,
     * and already r_2 would give 2131234130, which is r_10. Look each one up by its name.
     */
    public static int lib_sbb_r = 2131234128;
    public static int lib_sbb_r_1 = 2131234129;
    public static int lib_sbb_r_10 = 2131234130;
    public static int lib_sbb_r_11 = 2131234131;
    public static int lib_sbb_r_12 = 2131234132;
    public static int lib_sbb_r_13 = 2131234133;
    public static int lib_sbb_r_14 = 2131234134;
    public static int lib_sbb_r_15 = 2131234135;
    public static int lib_sbb_r_16 = 2131234136;
    public static int lib_sbb_r_17 = 2131234137;
    public static int lib_sbb_r_18 = 2131234138;
    public static int lib_sbb_r_19 = 2131234139;
    public static int lib_sbb_r_2 = 2131234140;
    public static int lib_sbb_r_20 = 2131234141;
    public static int lib_sbb_r_21 = 2131234142;
    public static int lib_sbb_r_22 = 2131234143;
    public static int lib_sbb_r_23 = 2131234144;
    public static int lib_sbb_r_24 = 2131234145;
    public static int lib_sbb_r_25 = 2131234146;
    public static int lib_sbb_r_26 = 2131234147;
    public static int lib_sbb_r_27 = 2131234148;
    public static int lib_sbb_r_28 = 2131234149;
    public static int lib_sbb_r_29 = 2131234150;
    public static int lib_sbb_r_3 = 2131234151;
    public static int lib_sbb_r_30 = 2131234152;
    public static int lib_sbb_r_31 = 2131234153;
    public static int lib_sbb_r_32 = 2131234154;
    public static int lib_sbb_r_33 = 2131234155;
    public static int lib_sbb_r_34 = 2131234156;
    public static int lib_sbb_r_35 = 2131234157;
    public static int lib_sbb_r_36 = 2131234158;
    public static int lib_sbb_r_37 = 2131234159;
    public static int lib_sbb_r_38 = 2131234160;
    public static int lib_sbb_r_39 = 2131234161;
    public static int lib_sbb_r_4 = 2131234162;
    public static int lib_sbb_r_40 = 2131234163;
    public static int lib_sbb_r_41 = 2131234164;
    public static int lib_sbb_r_42 = 2131234165;
    public static int lib_sbb_r_43 = 2131234166;
    public static int lib_sbb_r_44 = 2131234167;
    public static int lib_sbb_r_45 = 2131234168;
    public static int lib_sbb_r_46 = 2131234169;
    public static int lib_sbb_r_47 = 2131234170;
    public static int lib_sbb_r_48 = 2131234171;
    public static int lib_sbb_r_49 = 2131234172;
    public static int lib_sbb_r_5 = 2131234173;
    public static int lib_sbb_r_50 = 2131234174;
    public static int lib_sbb_r_51 = 2131234175;
    public static int lib_sbb_r_52 = 2131234176;
    public static int lib_sbb_r_53 = 2131234177;
    public static int lib_sbb_r_54 = 2131234178;
    public static int lib_sbb_r_55 = 2131234179;
    public static int lib_sbb_r_56 = 2131234180;
    public static int lib_sbb_r_57 = 2131234181;
    public static int lib_sbb_r_58 = 2131234182;
    public static int lib_sbb_r_59 = 2131234183;
    public static int lib_sbb_r_6 = 2131234184;
    public static int lib_sbb_r_60 = 2131234185;
    public static int lib_sbb_r_61 = 2131234186;
    public static int lib_sbb_r_62 = 2131234187;
    public static int lib_sbb_r_63 = 2131234188;
    public static int lib_sbb_r_64 = 2131234189;
    public static int lib_sbb_r_65 = 2131234190;
    public static int lib_sbb_r_66 = 2131234191;
    public static int lib_sbb_r_67 = 2131234192;
    public static int lib_sbb_r_68 = 2131234193;
    public static int lib_sbb_r_69 = 2131234194;
    public static int lib_sbb_r_7 = 2131234195;
    public static int lib_sbb_r_70 = 2131234196;
    public static int lib_sbb_r_71 = 2131234197;
    public static int lib_sbb_r_72 = 2131234198;
    public static int lib_sbb_r_73 = 2131234199;
    public static int lib_sbb_r_74 = 2131234200;
    public static int lib_sbb_r_75 = 2131234201;
    public static int lib_sbb_r_76 = 2131234202;
    public static int lib_sbb_r_77 = 2131234203;
    public static int lib_sbb_r_78 = 2131234204;
    public static int lib_sbb_r_79 = 2131234205;
    public static int lib_sbb_r_8 = 2131234206;
    public static int lib_sbb_r_80 = 2131234207;
    public static int lib_sbb_r_81 = 2131234208;
    public static int lib_sbb_r_82 = 2131234209;
    public static int lib_sbb_r_83 = 2131234210;
    public static int lib_sbb_r_84 = 2131234211;
    public static int lib_sbb_r_85 = 2131234212;
    public static int lib_sbb_r_86 = 2131234213;
    public static int lib_sbb_r_87 = 2131234214;
    public static int lib_sbb_r_88 = 2131234215;
    public static int lib_sbb_r_89 = 2131234216;
    public static int lib_sbb_r_9 = 2131234217;
    public static int lib_sbb_r_90 = 2131234218;
    public static int lib_sbb_r_91 = 2131234219;
    public static int lib_sbb_r_92 = 2131234220;
    public static int lib_sbb_r_93 = 2131234221;
    public static int lib_sbb_r_94 = 2131234222;
    public static int lib_sbb_r_95 = 2131234223;
    public static int lib_sbb_r_96 = 2131234224;
    public static int lib_sbb_r_97 = 2131234225;
    public static int lib_sbb_r_98 = 2131234226;
    public static int lib_sbb_r_99 = 2131234227;
    /**
     * The r_l series repeats the text ordering and follows every numbered r_ field, since '9'
     * sorts before 'l'. For example, r_l1 is 2131234229, r_l10 is 2131234230 and r_l2 is
     * 2131234240. The series ends with r_l99 at 2131234327, exactly 99 above lib_sbb_r_l.
     */
    public static int lib_sbb_r_l = 2131234228;
    public static int lib_sbb_r_l1 = 2131234229;
    public static int lib_sbb_r_l10 = 2131234230;
    public static int lib_sbb_r_l11 = 2131234231;
    public static int lib_sbb_r_l12 = 2131234232;
    public static int lib_sbb_r_l13 = 2131234233;
    public static int lib_sbb_r_l14 = 2131234234;
    public static int lib_sbb_r_l15 = 2131234235;
    public static int lib_sbb_r_l16 = 2131234236;
    public static int lib_sbb_r_l17 = 2131234237;
    public static int lib_sbb_r_l18 = 2131234238;
    public static int lib_sbb_r_l19 = 2131234239;
    public static int lib_sbb_r_l2 = 2131234240;
    public static int lib_sbb_r_l20 = 2131234241;
    public static int lib_sbb_r_l21 = 2131234242;
    public static int lib_sbb_r_l22 = 2131234243;
    public static int lib_sbb_r_l23 = 2131234244;
    public static int lib_sbb_r_l24 = 2131234245;
    public static int lib_sbb_r_l25 = 2131234246;
    public static int lib_sbb_r_l26 = 2131234247;
    public static int lib_sbb_r_l27 = 2131234248;
    public static int lib_sbb_r_l28 = 2131234249;
    public static int lib_sbb_r_l29 = 2131234250;
    public static int lib_sbb_r_l3 = 2131234251;
    public static int lib_sbb_r_l30 = 2131234252;
    public static int lib_sbb_r_l31 = 2131234253;
    public static int lib_sbb_r_l32 = 2131234254;
    public static int lib_sbb_r_l33 = 2131234255;
    public static int lib_sbb_r_l34 = 2131234256;
    public static int lib_sbb_r_l35 = 2131234257;
    public static int lib_sbb_r_l36 = 2131234258;
    public static int lib_sbb_r_l37 = 2131234259;
    public static int lib_sbb_r_l38 = 2131234260;
    public static int lib_sbb_r_l39 = 2131234261;
    public static int lib_sbb_r_l4 = 2131234262;
    public static int lib_sbb_r_l40 = 2131234263;
    public static int lib_sbb_r_l41 = 2131234264;
    public static int lib_sbb_r_l42 = 2131234265;
    public static int lib_sbb_r_l43 = 2131234266;
    public static int lib_sbb_r_l44 = 2131234267;
    public static int lib_sbb_r_l45 = 2131234268;
    public static int lib_sbb_r_l46 = 2131234269;
    public static int lib_sbb_r_l47 = 2131234270;
    public static int lib_sbb_r_l48 = 2131234271;
    public static int lib_sbb_r_l49 = 2131234272;
    public static int lib_sbb_r_l5 = 2131234273;
    public static int lib_sbb_r_l50 = 2131234274;
    public static int lib_sbb_r_l51 = 2131234275;
    public static int lib_sbb_r_l52 = 2131234276;
    public static int lib_sbb_r_l53 = 2131234277;
    public static int lib_sbb_r_l54 = 2131234278;
    public static int lib_sbb_r_l55 = 2131234279;
    public static int lib_sbb_r_l56 = 2131234280;
    public static int lib_sbb_r_l57 = 2131234281;
    public static int lib_sbb_r_l58 = 2131234282;
    public static int lib_sbb_r_l59 = 2131234283;
    public static int lib_sbb_r_l6 = 2131234284;
    public static int lib_sbb_r_l60 = 2131234285;
    public static int lib_sbb_r_l61 = 2131234286;
    public static int lib_sbb_r_l62 = 2131234287;
    public static int lib_sbb_r_l63 = 2131234288;
    public static int lib_sbb_r_l64 = 2131234289;
    public static int lib_sbb_r_l65 = 2131234290;
    public static int lib_sbb_r_l66 = 2131234291;
    public static int lib_sbb_r_l67 = 2131234292;
    public static int lib_sbb_r_l68 = 2131234293;
    public static int lib_sbb_r_l69 = 2131234294;
    public static int lib_sbb_r_l7 = 2131234295;
    public static int lib_sbb_r_l70 = 2131234296;
    public static int lib_sbb_r_l71 = 2131234297;
    public static int lib_sbb_r_l72 = 2131234298;
    public static int lib_sbb_r_l73 = 2131234299;
    public static int lib_sbb_r_l74 = 2131234300;
    public static int lib_sbb_r_l75 = 2131234301;
    public static int lib_sbb_r_l76 = 2131234302;
    public static int lib_sbb_r_l77 = 2131234303;
    public static int lib_sbb_r_l78 = 2131234304;
    public static int lib_sbb_r_l79 = 2131234305;
    public static int lib_sbb_r_l8 = 2131234306;
    public static int lib_sbb_r_l80 = 2131234307;
    public static int lib_sbb_r_l81 = 2131234308;
    public static int lib_sbb_r_l82 = 2131234309;
    public static int lib_sbb_r_l83 = 2131234310;
    public static int lib_sbb_r_l84 = 2131234311;
    public static int lib_sbb_r_l85 = 2131234312;
    public static int lib_sbb_r_l86 = 2131234313;
    public static int lib_sbb_r_l87 = 2131234314;
    public static int lib_sbb_r_l88 = 2131234315;
    public static int lib_sbb_r_l89 = 2131234316;
    public static int lib_sbb_r_l9 = 2131234317;
    public static int lib_sbb_r_l90 = 2131234318;
    public static int lib_sbb_r_l91 = 2131234319;
    public static int lib_sbb_r_l92 = 2131234320;
    public static int lib_sbb_r_l93 = 2131234321;
    public static int lib_sbb_r_l94 = 2131234322;
    public static int lib_sbb_r_l95 = 2131234323;
    public static int lib_sbb_r_l96 = 2131234324;
    public static int lib_sbb_r_l97 = 2131234325;
    public static int lib_sbb_r_l98 = 2131234326;
    public static int lib_sbb_r_l99 = 2131234327;
    public static int lib_sbb_ramp_down_left = 2131234328;
    public static int lib_sbb_ramp_down_left_transparent = 2131234329;
    public static int lib_sbb_ramp_down_left_transparent_only_light = 2131234330;
    public static int lib_sbb_ramp_down_right = 2131234331;
    public static int lib_sbb_ramp_down_right_transparent = 2131234332;
    public static int lib_sbb_ramp_down_right_transparent_only_light = 2131234333;
    public static int lib_sbb_ramp_up_left = 2131234334;
    public static int lib_sbb_ramp_up_left_transparent = 2131234335;
    public static int lib_sbb_ramp_up_left_transparent_only_light = 2131234336;
    public static int lib_sbb_ramp_up_right = 2131234337;
    public static int lib_sbb_ramp_up_right_transparent = 2131234338;
    public static int lib_sbb_ramp_up_right_transparent_only_light = 2131234339;
    /**
     * The rb series also sorts in text order. For example, rb_2 at 2131234352 follows rb_19, and
     * rb_3 at 2131234363 sits between rb_29 and rb_30. The suffix is not an offset from
     * lib_sbb_rb.
     */
    public static int lib_sbb_rb = 2131234340;
    public static int lib_sbb_rb_1 = 2131234341;
    public static int lib_sbb_rb_10 = 2131234342;
    public static int lib_sbb_rb_11 = 2131234343;
    public static int lib_sbb_rb_12 = 2131234344;
    public static int lib_sbb_rb_13 = 2131234345;
    public static int lib_sbb_rb_14 = 2131234346;
    public static int lib_sbb_rb_15 = 2131234347;
    public static int lib_sbb_rb_16 = 2131234348;
    public static int lib_sbb_rb_17 = 2131234349;
    public static int lib_sbb_rb_18 = 2131234350;
    public static int lib_sbb_rb_19 = 2131234351;
    public static int lib_sbb_rb_2 = 2131234352;
    public static int lib_sbb_rb_20 = 2131234353;
    public static int lib_sbb_rb_21 = 2131234354;
    public static int lib_sbb_rb_22 = 2131234355;
    public static int lib_sbb_rb_23 = 2131234356;
    public static int lib_sbb_rb_24 = 2131234357;
    public static int lib_sbb_rb_25 = 2131234358;
    public static int lib_sbb_rb_26 = 2131234359;
    public static int lib_sbb_rb_27 = 2131234360;
    public static int lib_sbb_rb_28 = 2131234361;
    public static int lib_sbb_rb_29 = 2131234362;
    public static int lib_sbb_rb_3 = 2131234363;
    public static int lib_sbb_rb_30 = 2131234364;
    public static int lib_sbb_rb_31 = 2131234365;
    public static int lib_sbb_rb_32 = 2131234366;
    public static int lib_sbb_rb_33 = 2131234367;
    public static int lib_sbb_rb_34 = 2131234368;
    public static int lib_sbb_rb_35 = 2131234369;
    public static int lib_sbb_rb_36 = 2131234370;
    public static int lib_sbb_rb_37 = 2131234371;
}
