/*
 * Maps icon names to integer ids, one public static int field per icon, in an abstract class with
 * no methods and no instance state, so code reads a value as IconResources.name and passes the int
 * to whatever call expects an icon id. The fields are listed in text order of their names. Within
 * each run the numbers climb by one down the list, so neighbours in the file are neighbours in
 * value. No field is final, so any code may assign a new value and every later reader sees it. For
 * the same reason they are not constant variables, and javac reads them at run time instead of
 * copying the numbers into other classes.
 */
package com.cyletec;

/**
 *  Drawable resource ids of the icons.
 */
public abstract class IconResources {
    /**
     * The three ic_ fields are not spaced by one. ic_arrow_left is 2131232986 and ic_arrow_right
     * is 2131232989, a step of 3. ic_link_external then jumps to 2131233209, 220 past that. Their
     * order still follows the text of the names, but none of these three values can be worked out
     * from its neighbour.
     */
    public static int ic_arrow_left = 2131232986;
    public static int ic_arrow_right = 2131232989;
    /**
     * Because these fields are not final they are not constant expressions, so none of them can be
     * a case label in a switch statement. Code that branches on an icon id has to compare with
     * if/else or look the value up in a map.
     */
    public static int ic_link_external = 2131233209;
    /**
     * From lib_sbb_ev_48 at 2131233696 down to lib_sbb_light_transparent_only_light at 2131234037,
     * each field is one above the field before it: 341 steps over 341 following fields. A value
     * can be checked by counting from here. For example, lib_sbb_ext sits 57 fields below and
     * holds 2131233696 + 57 = 2131233753. Inserting a field inside this run while keeping the step
     * would move every value after it by one, and any number stored elsewhere would keep its old
     * value.
     */
    public static int lib_sbb_ev_48 = 2131233696;
    public static int lib_sbb_ev_49 = 2131233697;
    /**
     * lib_sbb_ev_5 falls between ev_49 and ev_50 because the names sort as text, not as numbers.
     * The character after ev_ is compared first, so "5" puts ev_5 after every ev_4x, and the
     * shorter ev_5 comes before ev_50. Its value 2131233698 therefore lies one above ev_49
     * (2131233697) and one below ev_50 (2131233699).
     */
    public static int lib_sbb_ev_5 = 2131233698;
    public static int lib_sbb_ev_50 = 2131233699;
    public static int lib_sbb_ev_51 = 2131233700;
    public static int lib_sbb_ev_52 = 2131233701;
    public static int lib_sbb_ev_53 = 2131233702;
    public static int lib_sbb_ev_54 = 2131233703;
    public static int lib_sbb_ev_55 = 2131233704;
    public static int lib_sbb_ev_56 = 2131233705;
    public static int lib_sbb_ev_57 = 2131233706;
    public static int lib_sbb_ev_58 = 2131233707;
    public static int lib_sbb_ev_59 = 2131233708;
    /**
     * lib_sbb_ev_6 takes 2131233709, directly after ev_59 at 2131233708, by the same text order.
     * Ten fields, ev_50 to ev_59, lie between ev_5 (2131233698) and ev_6, so their values differ
     * by 11 rather than by 1.
     */
    public static int lib_sbb_ev_6 = 2131233709;
    public static int lib_sbb_ev_60 = 2131233710;
    public static int lib_sbb_ev_61 = 2131233711;
    public static int lib_sbb_ev_62 = 2131233712;
    public static int lib_sbb_ev_63 = 2131233713;
    public static int lib_sbb_ev_64 = 2131233714;
    public static int lib_sbb_ev_65 = 2131233715;
    public static int lib_sbb_ev_66 = 2131233716;
    public static int lib_sbb_ev_67 = 2131233717;
    public static int lib_sbb_ev_68 = 2131233718;
    public static int lib_sbb_ev_69 = 2131233719;
    public static int lib_sbb_ev_7 = 2131233720;
    public static int lib_sbb_ev_70 = 2131233721;
    public static int lib_sbb_ev_71 = 2131233722;
    public static int lib_sbb_ev_72 = 2131233723;
    public static int lib_sbb_ev_73 = 2131233724;
    public static int lib_sbb_ev_74 = 2131233725;
    public static int lib_sbb_ev_75 = 2131233726;
    public static int lib_sbb_ev_76 = 2131233727;
    public static int lib_sbb_ev_77 = 2131233728;
    public static int lib_sbb_ev_78 = 2131233729;
    public static int lib_sbb_ev_79 = 2131233730;
    public static int lib_sbb_ev_8 = 2131233731;
    public static int lib_sbb_ev_80 = 2131233732;
    public static int lib_sbb_ev_81 = 2131233733;
    public static int lib_sbb_ev_82 = 2131233734;
    public static int lib_sbb_ev_83 = 2131233735;
    public static int lib_sbb_ev_84 = 2131233736;
    public static int lib_sbb_ev_85 = 2131233737;
    public static int lib_sbb_ev_86 = 2131233738;
    public static int lib_sbb_ev_87 = 2131233739;
    public static int lib_sbb_ev_88 = 2131233740;
    public static int lib_sbb_ev_89 = 2131233741;
    /**
     * lib_sbb_ev_9 is 2131233742, one above ev_89, and the ev group ends ten fields later with
     * ev_99 at 2131233752. The highest number in a name does not give the highest value in its
     * group; the last name in text order does.
     */
    public static int lib_sbb_ev_9 = 2131233742;
    public static int lib_sbb_ev_90 = 2131233743;
    public static int lib_sbb_ev_91 = 2131233744;
    public static int lib_sbb_ev_92 = 2131233745;
    public static int lib_sbb_ev_93 = 2131233746;
    public static int lib_sbb_ev_94 = 2131233747;
    public static int lib_sbb_ev_95 = 2131233748;
    public static int lib_sbb_ev_96 = 2131233749;
    public static int lib_sbb_ev_97 = 2131233750;
    public static int lib_sbb_ev_98 = 2131233751;
    public static int lib_sbb_ev_99 = 2131233752;
    /**
     * After lib_sbb_ev_99 the names leave the ev group. ext, fb and fr follow at 2131233753 to
     * 2131233755 because "ev" sorts before "ext" ('v' before 'x') and 'e' sorts before 'f'.
     */
    public static int lib_sbb_ext = 2131233753;
    public static int lib_sbb_fb = 2131233754;
    public static int lib_sbb_fr = 2131233755;
    /**
     * Icons with a direction come as two groups of three, left first because 'l' sorts before 'r'.
     * Each group holds the plain name, then _transparent, then _transparent_only_light: 2131233756
     * to 2131233758 for the left side and 2131233759 to 2131233761 for the right. A caller that
     * wants a variant needs to name the field, not add 1 or 2 to the plain value, because those
     * offsets only hold while the list keeps this order.
     */
    public static int lib_sbb_funicular_railway_left = 2131233756;
    public static int lib_sbb_funicular_railway_left_transparent = 2131233757;
    public static int lib_sbb_funicular_railway_left_transparent_only_light = 2131233758;
    public static int lib_sbb_funicular_railway_right = 2131233759;
    public static int lib_sbb_funicular_railway_right_transparent = 2131233760;
    public static int lib_sbb_funicular_railway_right_transparent_only_light = 2131233761;
    /**
     * lib_sbb_gents_toilets has the same three-part set, from 2131233762 to 2131233764.
     * lib_sbb_gex at 2131233765 follows it because, after the shared "ge", 'n' sorts before 'x'.
     */
    public static int lib_sbb_gents_toilets = 2131233762;
    public static int lib_sbb_gents_toilets_transparent = 2131233763;
    public static int lib_sbb_gents_toilets_transparent_only_light = 2131233764;
    public static int lib_sbb_gex = 2131233765;
    /**
     * Fields ending in _small, such as lib_sbb_glass_cocktail_small here and
     * lib_sbb_hand_sbb_small below, have no _transparent or _only_light partner in this class.
     * Appending those suffixes to a _small name names no field: source that does so will not
     * compile, and a reflective lookup by that name throws NoSuchFieldException.
     */
    public static int lib_sbb_glass_cocktail_small = 2131233766;
    public static int lib_sbb_glass_recycling = 2131233767;
    public static int lib_sbb_glass_recycling_transparent = 2131233768;
    public static int lib_sbb_glass_recycling_transparent_only_light = 2131233769;
    /**
     * lib_sbb_gondola_lift repeats the direction layout of the funicular fields. The left trio
     * runs from 2131233770 to 2131233772 and the right trio from 2131233773 to 2131233775.
     */
    public static int lib_sbb_gondola_lift_left = 2131233770;
    public static int lib_sbb_gondola_lift_left_transparent = 2131233771;
    public static int lib_sbb_gondola_lift_left_transparent_only_light = 2131233772;
    public static int lib_sbb_gondola_lift_right = 2131233773;
    public static int lib_sbb_gondola_lift_right_transparent = 2131233774;
    public static int lib_sbb_gondola_lift_right_transparent_only_light = 2131233775;
    /**
     * The hand_ names sort by the word after "hand_". dryer takes 2131233776 to 2131233778 and
     * sanitizer takes 2131233779 to 2131233781. hand_sbb_small (2131233782) comes next because
     * "sb" sorts after "sa", and towels follows at 2131233783 to 2131233785.
     */
    public static int lib_sbb_hand_dryer = 2131233776;
    public static int lib_sbb_hand_dryer_transparent = 2131233777;
    public static int lib_sbb_hand_dryer_transparent_only_light = 2131233778;
    public static int lib_sbb_hand_sanitizer = 2131233779;
    public static int lib_sbb_hand_sanitizer_transparent = 2131233780;
    public static int lib_sbb_hand_sanitizer_transparent_only_light = 2131233781;
    public static int lib_sbb_hand_sbb_small = 2131233782;
    public static int lib_sbb_hand_towels = 2131233783;
    public static int lib_sbb_hand_towels_transparent = 2131233784;
    public static int lib_sbb_hand_towels_transparent_only_light = 2131233785;
    /**
     * The bare name comes before its numbered forms because a string that is a prefix of another
     * sorts first, so lib_sbb_ic (2131233786) precedes lib_sbb_ic_1 (2131233787). The numbered
     * forms then run in text order: ic_1, ic_10 to ic_19, ic_2, and so on up to ic_99.
     */
    public static int lib_sbb_ic = 2131233786;
    public static int lib_sbb_ic_1 = 2131233787;
    public static int lib_sbb_ic_10 = 2131233788;
    public static int lib_sbb_ic_11 = 2131233789;
    public static int lib_sbb_ic_12 = 2131233790;
    public static int lib_sbb_ic_13 = 2131233791;
    public static int lib_sbb_ic_14 = 2131233792;
    public static int lib_sbb_ic_15 = 2131233793;
    public static int lib_sbb_ic_16 = 2131233794;
    public static int lib_sbb_ic_17 = 2131233795;
    public static int lib_sbb_ic_18 = 2131233796;
    public static int lib_sbb_ic_19 = 2131233797;
    /**
     * lib_sbb_ic_2 is 2131233798, eleven above ic_1, because ic_10 to ic_19 lie between them. The
     * same gap of 11 separates each later single-digit name, for example ic_3 at 2131233809 and
     * ic_4 at 2131233820, up to ic_9 at 2131233875.
     */
    public static int lib_sbb_ic_2 = 2131233798;
    public static int lib_sbb_ic_20 = 2131233799;
    public static int lib_sbb_ic_21 = 2131233800;
    public static int lib_sbb_ic_22 = 2131233801;
    public static int lib_sbb_ic_23 = 2131233802;
    public static int lib_sbb_ic_24 = 2131233803;
    public static int lib_sbb_ic_25 = 2131233804;
    public static int lib_sbb_ic_26 = 2131233805;
    public static int lib_sbb_ic_27 = 2131233806;
    public static int lib_sbb_ic_28 = 2131233807;
    public static int lib_sbb_ic_29 = 2131233808;
    public static int lib_sbb_ic_3 = 2131233809;
    public static int lib_sbb_ic_30 = 2131233810;
    public static int lib_sbb_ic_31 = 2131233811;
    public static int lib_sbb_ic_32 = 2131233812;
    public static int lib_sbb_ic_33 = 2131233813;
    public static int lib_sbb_ic_34 = 2131233814;
    public static int lib_sbb_ic_35 = 2131233815;
    public static int lib_sbb_ic_36 = 2131233816;
    public static int lib_sbb_ic_37 = 2131233817;
    public static int lib_sbb_ic_38 = 2131233818;
    public static int lib_sbb_ic_39 = 2131233819;
    public static int lib_sbb_ic_4 = 2131233820;
    public static int lib_sbb_ic_40 = 2131233821;
    public static int lib_sbb_ic_41 = 2131233822;
    public static int lib_sbb_ic_42 = 2131233823;
    public static int lib_sbb_ic_43 = 2131233824;
    public static int lib_sbb_ic_44 = 2131233825;
    public static int lib_sbb_ic_45 = 2131233826;
    public static int lib_sbb_ic_46 = 2131233827;
    public static int lib_sbb_ic_47 = 2131233828;
    public static int lib_sbb_ic_48 = 2131233829;
    public static int lib_sbb_ic_49 = 2131233830;
    public static int lib_sbb_ic_5 = 2131233831;
    public static int lib_sbb_ic_50 = 2131233832;
    public static int lib_sbb_ic_51 = 2131233833;
    public static int lib_sbb_ic_52 = 2131233834;
    public static int lib_sbb_ic_53 = 2131233835;
    public static int lib_sbb_ic_54 = 2131233836;
    public static int lib_sbb_ic_55 = 2131233837;
    public static int lib_sbb_ic_56 = 2131233838;
    public static int lib_sbb_ic_57 = 2131233839;
    public static int lib_sbb_ic_58 = 2131233840;
    public static int lib_sbb_ic_59 = 2131233841;
    public static int lib_sbb_ic_6 = 2131233842;
    public static int lib_sbb_ic_60 = 2131233843;
    public static int lib_sbb_ic_61 = 2131233844;
    public static int lib_sbb_ic_62 = 2131233845;
    public static int lib_sbb_ic_63 = 2131233846;
    public static int lib_sbb_ic_64 = 2131233847;
    public static int lib_sbb_ic_65 = 2131233848;
    public static int lib_sbb_ic_66 = 2131233849;
    public static int lib_sbb_ic_67 = 2131233850;
    public static int lib_sbb_ic_68 = 2131233851;
    public static int lib_sbb_ic_69 = 2131233852;
    public static int lib_sbb_ic_7 = 2131233853;
    public static int lib_sbb_ic_70 = 2131233854;
    public static int lib_sbb_ic_71 = 2131233855;
    public static int lib_sbb_ic_72 = 2131233856;
    public static int lib_sbb_ic_73 = 2131233857;
    public static int lib_sbb_ic_74 = 2131233858;
    public static int lib_sbb_ic_75 = 2131233859;
    public static int lib_sbb_ic_76 = 2131233860;
    public static int lib_sbb_ic_77 = 2131233861;
    public static int lib_sbb_ic_78 = 2131233862;
    public static int lib_sbb_ic_79 = 2131233863;
    public static int lib_sbb_ic_8 = 2131233864;
    public static int lib_sbb_ic_80 = 2131233865;
    public static int lib_sbb_ic_81 = 2131233866;
    public static int lib_sbb_ic_82 = 2131233867;
    public static int lib_sbb_ic_83 = 2131233868;
    public static int lib_sbb_ic_84 = 2131233869;
    public static int lib_sbb_ic_85 = 2131233870;
    public static int lib_sbb_ic_86 = 2131233871;
    public static int lib_sbb_ic_87 = 2131233872;
    public static int lib_sbb_ic_88 = 2131233873;
    public static int lib_sbb_ic_89 = 2131233874;
    public static int lib_sbb_ic_9 = 2131233875;
    public static int lib_sbb_ic_90 = 2131233876;
    public static int lib_sbb_ic_91 = 2131233877;
    public static int lib_sbb_ic_92 = 2131233878;
    public static int lib_sbb_ic_93 = 2131233879;
    public static int lib_sbb_ic_94 = 2131233880;
    public static int lib_sbb_ic_95 = 2131233881;
    public static int lib_sbb_ic_96 = 2131233882;
    public static int lib_sbb_ic_97 = 2131233883;
    public static int lib_sbb_ic_98 = 2131233884;
    public static int lib_sbb_ic_99 = 2131233885;
    /**
     * '_' is 0x5F and 'e' is 0x65, so lib_sbb_ic_99 sorts before lib_sbb_ice. That places ice
     * (2131233886) and icn (2131233887) after the whole numbered ic group rather than next to the
     * bare lib_sbb_ic.
     */
    public static int lib_sbb_ice = 2131233886;
    public static int lib_sbb_icn = 2131233887;
    /**
     * The info icons come as plain and _disabled pairs, with the plain name first because it is a
     * prefix: info is 2131233888, info_disabled 2131233889, info_hint 2131233890 and
     * info_hint_disabled 2131233891. info_disabled comes before info_hint because 'd' sorts before
     * 'h'.
     */
    public static int lib_sbb_info = 2131233888;
    public static int lib_sbb_info_disabled = 2131233889;
    public static int lib_sbb_info_hint = 2131233890;
    public static int lib_sbb_info_hint_disabled = 2131233891;
    /**
     * The ir group repeats the ic layout. The bare lib_sbb_ir is at 2131233892, then ir_1 to ir_99
     * follow in text order, ending with ir_99 at 2131233991, exactly 99 above the bare name.
     */
    public static int lib_sbb_ir = 2131233892;
    public static int lib_sbb_ir_1 = 2131233893;
    public static int lib_sbb_ir_10 = 2131233894;
    public static int lib_sbb_ir_11 = 2131233895;
    public static int lib_sbb_ir_12 = 2131233896;
    public static int lib_sbb_ir_13 = 2131233897;
    public static int lib_sbb_ir_14 = 2131233898;
    public static int lib_sbb_ir_15 = 2131233899;
    public static int lib_sbb_ir_16 = 2131233900;
    public static int lib_sbb_ir_17 = 2131233901;
    public static int lib_sbb_ir_18 = 2131233902;
    public static int lib_sbb_ir_19 = 2131233903;
    public static int lib_sbb_ir_2 = 2131233904;
    public static int lib_sbb_ir_20 = 2131233905;
    public static int lib_sbb_ir_21 = 2131233906;
    public static int lib_sbb_ir_22 = 2131233907;
    public static int lib_sbb_ir_23 = 2131233908;
    public static int lib_sbb_ir_24 = 2131233909;
    public static int lib_sbb_ir_25 = 2131233910;
    public static int lib_sbb_ir_26 = 2131233911;
    public static int lib_sbb_ir_27 = 2131233912;
    public static int lib_sbb_ir_28 = 2131233913;
    public static int lib_sbb_ir_29 = 2131233914;
    public static int lib_sbb_ir_3 = 2131233915;
    public static int lib_sbb_ir_30 = 2131233916;
    public static int lib_sbb_ir_31 = 2131233917;
    public static int lib_sbb_ir_32 = 2131233918;
    public static int lib_sbb_ir_33 = 2131233919;
    public static int lib_sbb_ir_34 = 2131233920;
    public static int lib_sbb_ir_35 = 2131233921;
    public static int lib_sbb_ir_36 = 2131233922;
    public static int lib_sbb_ir_37 = 2131233923;
    public static int lib_sbb_ir_38 = 2131233924;
    public static int lib_sbb_ir_39 = 2131233925;
    public static int lib_sbb_ir_4 = 2131233926;
    public static int lib_sbb_ir_40 = 2131233927;
    public static int lib_sbb_ir_41 = 2131233928;
    public static int lib_sbb_ir_42 = 2131233929;
    public static int lib_sbb_ir_43 = 2131233930;
    public static int lib_sbb_ir_44 = 2131233931;
    public static int lib_sbb_ir_45 = 2131233932;
    public static int lib_sbb_ir_46 = 2131233933;
    public static int lib_sbb_ir_47 = 2131233934;
    public static int lib_sbb_ir_48 = 2131233935;
    public static int lib_sbb_ir_49 = 2131233936;
    public static int lib_sbb_ir_5 = 2131233937;
    public static int lib_sbb_ir_50 = 2131233938;
    public static int lib_sbb_ir_51 = 2131233939;
    public static int lib_sbb_ir_52 = 2131233940;
    public static int lib_sbb_ir_53 = 2131233941;
    public static int lib_sbb_ir_54 = 2131233942;
    public static int lib_sbb_ir_55 = 2131233943;
    public static int lib_sbb_ir_56 = 2131233944;
    public static int lib_sbb_ir_57 = 2131233945;
    public static int lib_sbb_ir_58 = 2131233946;
    public static int lib_sbb_ir_59 = 2131233947;
    public static int lib_sbb_ir_6 = 2131233948;
    public static int lib_sbb_ir_60 = 2131233949;
    public static int lib_sbb_ir_61 = 2131233950;
    public static int lib_sbb_ir_62 = 2131233951;
    public static int lib_sbb_ir_63 = 2131233952;
    public static int lib_sbb_ir_64 = 2131233953;
    public static int lib_sbb_ir_65 = 2131233954;
    public static int lib_sbb_ir_66 = 2131233955;
    public static int lib_sbb_ir_67 = 2131233956;
    public static int lib_sbb_ir_68 = 2131233957;
    public static int lib_sbb_ir_69 = 2131233958;
    public static int lib_sbb_ir_7 = 2131233959;
    public static int lib_sbb_ir_70 = 2131233960;
    public static int lib_sbb_ir_71 = 2131233961;
    public static int lib_sbb_ir_72 = 2131233962;
    public static int lib_sbb_ir_73 = 2131233963;
    public static int lib_sbb_ir_74 = 2131233964;
    public static int lib_sbb_ir_75 = 2131233965;
    public static int lib_sbb_ir_76 = 2131233966;
    public static int lib_sbb_ir_77 = 2131233967;
    public static int lib_sbb_ir_78 = 2131233968;
    public static int lib_sbb_ir_79 = 2131233969;
    public static int lib_sbb_ir_8 = 2131233970;
    public static int lib_sbb_ir_80 = 2131233971;
    public static int lib_sbb_ir_81 = 2131233972;
    public static int lib_sbb_ir_82 = 2131233973;
    public static int lib_sbb_ir_83 = 2131233974;
    public static int lib_sbb_ir_84 = 2131233975;
    public static int lib_sbb_ir_85 = 2131233976;
    public static int lib_sbb_ir_86 = 2131233977;
    public static int lib_sbb_ir_87 = 2131233978;
    public static int lib_sbb_ir_88 = 2131233979;
    public static int lib_sbb_ir_89 = 2131233980;
    public static int lib_sbb_ir_9 = 2131233981;
    public static int lib_sbb_ir_90 = 2131233982;
    public static int lib_sbb_ir_91 = 2131233983;
    public static int lib_sbb_ir_92 = 2131233984;
    public static int lib_sbb_ir_93 = 2131233985;
    public static int lib_sbb_ir_94 = 2131233986;
    public static int lib_sbb_ir_95 = 2131233987;
    public static int lib_sbb_ir_96 = 2131233988;
    public static int lib_sbb_ir_97 = 2131233989;
    public static int lib_sbb_ir_98 = 2131233990;
    public static int lib_sbb_ir_99 = 2131233991;
    /**
     * The ir_n names follow ir_99 because 'n' (0x6E) sorts after the digit '9' (0x39). Each of
     * ir_n1 to ir_n9 has one partner, _only_light, placed straight after it, so each pair takes
     * two values. They run from ir_n1 at 2131233992 and 2131233993 up to ir_n9 at 2131234008 and
     * 2131234009. None of these names has a _transparent form.
     */
    public static int lib_sbb_ir_n1 = 2131233992;
    public static int lib_sbb_ir_n1_only_light = 2131233993;
    public static int lib_sbb_ir_n2 = 2131233994;
    public static int lib_sbb_ir_n2_only_light = 2131233995;
    public static int lib_sbb_ir_n3 = 2131233996;
    public static int lib_sbb_ir_n3_only_light = 2131233997;
    public static int lib_sbb_ir_n4 = 2131233998;
    public static int lib_sbb_ir_n4_only_light = 2131233999;
    public static int lib_sbb_ir_n5 = 2131234000;
    public static int lib_sbb_ir_n5_only_light = 2131234001;
    public static int lib_sbb_ir_n6 = 2131234002;
    public static int lib_sbb_ir_n6_only_light = 2131234003;
    public static int lib_sbb_ir_n7 = 2131234004;
    public static int lib_sbb_ir_n7_only_light = 2131234005;
    public static int lib_sbb_ir_n8 = 2131234006;
    public static int lib_sbb_ir_n8_only_light = 2131234007;
    public static int lib_sbb_ir_n9 = 2131234008;
    public static int lib_sbb_ir_n9_only_light = 2131234009;
    /**
     * lib_sbb_ire comes after the ir_n group because, after "lib_sbb_ir", '_' (0x5F) sorts before
     * 'e'. Its numbered forms stop at ire_9, so with one digit each they also fall in numeric
     * order, from 2131234011 to 2131234019.
     */
    public static int lib_sbb_ire = 2131234010;
    public static int lib_sbb_ire_1 = 2131234011;
    public static int lib_sbb_ire_2 = 2131234012;
    public static int lib_sbb_ire_3 = 2131234013;
    public static int lib_sbb_ire_4 = 2131234014;
    public static int lib_sbb_ire_5 = 2131234015;
    public static int lib_sbb_ire_6 = 2131234016;
    public static int lib_sbb_ire_7 = 2131234017;
    public static int lib_sbb_ire_8 = 2131234018;
    public static int lib_sbb_ire_9 = 2131234019;
    /**
     * lib_sbb_irn keeps the pair form seen for ir_n1 to ir_n9, at 2131234020 and 2131234021.
     * lib_sbb_iry at 2131234022 has no partner.
     */
    public static int lib_sbb_irn = 2131234020;
    public static int lib_sbb_irn_only_light = 2131234021;
    public static int lib_sbb_iry = 2131234022;
    /**
     * lib_sbb_jetty follows the direction layout: left from 2131234023 to 2131234025, right from
     * 2131234026 to 2131234028.
     */
    public static int lib_sbb_jetty_left = 2131234023;
    public static int lib_sbb_jetty_left_transparent = 2131234024;
    public static int lib_sbb_jetty_left_transparent_only_light = 2131234025;
    public static int lib_sbb_jetty_right = 2131234026;
    public static int lib_sbb_jetty_right_transparent = 2131234027;
    public static int lib_sbb_jetty_right_transparent_only_light = 2131234028;
    /**
     * Three more trios of plain, _transparent and _transparent_only_light close this run.
     * ladies_toilets runs from 2131234029 to 2131234031, lift from 2131234032 to 2131234034, and
     * light from 2131234035 to 2131234037. lift precedes light because 'f' sorts before 'g'.
     */
    public static int lib_sbb_ladies_toilets = 2131234029;
    public static int lib_sbb_ladies_toilets_transparent = 2131234030;
    public static int lib_sbb_ladies_toilets_transparent_only_light = 2131234031;
    public static int lib_sbb_lift = 2131234032;
    public static int lib_sbb_lift_transparent = 2131234033;
    public static int lib_sbb_lift_transparent_only_light = 2131234034;
    public static int lib_sbb_light = 2131234035;
    public static int lib_sbb_light_transparent = 2131234036;
    public static int lib_sbb_light_transparent_only_light = 2131234037;

// Resource ID constants.

    public static int lib_sbb_rb_38     = 2131234372;
    /**
     * From lib_sbb_rb_38 at 2131234372 to lib_sbb_sa_ka at 2131234728, each field is again one
     * above the one before: 356 steps over 356 fields. Any value here can be found by counting
     * fields from rb_38. The extra spaces before '=' are only layout and do not affect the values.
     */
    public static int lib_sbb_rb_39     = 2131234373;
    /**
     * lib_sbb_rb_4 is 2131234374, one above rb_39, because the names sort as text. Likewise rb_5
     * sits after rb_49 and rb_6 after rb_59.
     */
    public static int lib_sbb_rb_4      = 2131234374;
    public static int lib_sbb_rb_40     = 2131234375;
    public static int lib_sbb_rb_41     = 2131234376;
    public static int lib_sbb_rb_42     = 2131234377;
    public static int lib_sbb_rb_43     = 2131234378;
    public static int lib_sbb_rb_44     = 2131234379;
    public static int lib_sbb_rb_45     = 2131234380;
    public static int lib_sbb_rb_46     = 2131234381;
    public static int lib_sbb_rb_47     = 2131234382;
    public static int lib_sbb_rb_48     = 2131234383;
    public static int lib_sbb_rb_49     = 2131234384;
    public static int lib_sbb_rb_5      = 2131234385;
    public static int lib_sbb_rb_50     = 2131234386;
    public static int lib_sbb_rb_51     = 2131234387;
    public static int lib_sbb_rb_52     = 2131234388;
    public static int lib_sbb_rb_53     = 2131234389;
    public static int lib_sbb_rb_54     = 2131234390;
    public static int lib_sbb_rb_55     = 2131234391;
    public static int lib_sbb_rb_56     = 2131234392;
    public static int lib_sbb_rb_57     = 2131234393;
    public static int lib_sbb_rb_58     = 2131234394;
    public static int lib_sbb_rb_59     = 2131234395;
    public static int lib_sbb_rb_6      = 2131234396;
    public static int lib_sbb_rb_60     = 2131234397;
    public static int lib_sbb_rb_61     = 2131234398;
    public static int lib_sbb_rb_62     = 2131234399;
    public static int lib_sbb_rb_63     = 2131234400;
    public static int lib_sbb_rb_64     = 2131234401;
    public static int lib_sbb_rb_65     = 2131234402;
    public static int lib_sbb_rb_66     = 2131234403;
    public static int lib_sbb_rb_67     = 2131234404;
    public static int lib_sbb_rb_68     = 2131234405;
    public static int lib_sbb_rb_69     = 2131234406;
    public static int lib_sbb_rb_7      = 2131234407;
    public static int lib_sbb_rb_70     = 2131234408;
    public static int lib_sbb_rb_71     = 2131234409;
    public static int lib_sbb_rb_72     = 2131234410;
    public static int lib_sbb_rb_73     = 2131234411;
    public static int lib_sbb_rb_74     = 2131234412;
    public static int lib_sbb_rb_75     = 2131234413;
    public static int lib_sbb_rb_76     = 2131234414;
    public static int lib_sbb_rb_77     = 2131234415;
    public static int lib_sbb_rb_78     = 2131234416;
    public static int lib_sbb_rb_79     = 2131234417;
    public static int lib_sbb_rb_8      = 2131234418;
    public static int lib_sbb_rb_80     = 2131234419;
    public static int lib_sbb_rb_81     = 2131234420;
    public static int lib_sbb_rb_82     = 2131234421;
    public static int lib_sbb_rb_83     = 2131234422;
    public static int lib_sbb_rb_84     = 2131234423;
    public static int lib_sbb_rb_85     = 2131234424;
    public static int lib_sbb_rb_86     = 2131234425;
    public static int lib_sbb_rb_87     = 2131234426;
    public static int lib_sbb_rb_88     = 2131234427;
    public static int lib_sbb_rb_89     = 2131234428;
    public static int lib_sbb_rb_9      = 2131234429;
    public static int lib_sbb_rb_90     = 2131234430;
    public static int lib_sbb_rb_91     = 2131234431;
    public static int lib_sbb_rb_92     = 2131234432;
    public static int lib_sbb_rb_93     = 2131234433;
    public static int lib_sbb_rb_94     = 2131234434;
    public static int lib_sbb_rb_95     = 2131234435;
    public static int lib_sbb_rb_96     = 2131234436;
    public static int lib_sbb_rb_97     = 2131234437;
    public static int lib_sbb_rb_98     = 2131234438;
    public static int lib_sbb_rb_99     = 2131234439;
    /**
     * lib_sbb_re (2131234440) comes directly after rb_99 (2131234439) because 'b' sorts before
     * 'e'. As with ic, s and ir, the bare name precedes re_1 to re_99.
     */
    public static int lib_sbb_re        = 2131234440;
    public static int lib_sbb_re_1      = 2131234441;
    public static int lib_sbb_re_10     = 2131234442;
    public static int lib_sbb_re_11     = 2131234443;
    public static int lib_sbb_re_12     = 2131234444;
    public static int lib_sbb_re_13     = 2131234445;
    public static int lib_sbb_re_14     = 2131234446;
    public static int lib_sbb_re_15     = 2131234447;
    public static int lib_sbb_re_16     = 2131234448;
    public static int lib_sbb_re_17     = 2131234449;
    public static int lib_sbb_re_18     = 2131234450;
    public static int lib_sbb_re_19     = 2131234451;
    /**
     * lib_sbb_re_2 is 2131234452, eleven above re_1 at 2131234441, because re_10 to re_19 lie
     * between them.
     */
    public static int lib_sbb_re_2      = 2131234452;
    public static int lib_sbb_re_20     = 2131234453;
    public static int lib_sbb_re_21     = 2131234454;
    public static int lib_sbb_re_22     = 2131234455;
    public static int lib_sbb_re_23     = 2131234456;
    public static int lib_sbb_re_24     = 2131234457;
    public static int lib_sbb_re_25     = 2131234458;
    public static int lib_sbb_re_26     = 2131234459;
    public static int lib_sbb_re_27     = 2131234460;
    public static int lib_sbb_re_28     = 2131234461;
    public static int lib_sbb_re_29     = 2131234462;
    public static int lib_sbb_re_3      = 2131234463;
    public static int lib_sbb_re_30     = 2131234464;
    public static int lib_sbb_re_31     = 2131234465;
    public static int lib_sbb_re_32     = 2131234466;
    public static int lib_sbb_re_33     = 2131234467;
    public static int lib_sbb_re_34     = 2131234468;
    public static int lib_sbb_re_35     = 2131234469;
    public static int lib_sbb_re_36     = 2131234470;
    public static int lib_sbb_re_37     = 2131234471;
    public static int lib_sbb_re_38     = 2131234472;
    public static int lib_sbb_re_39     = 2131234473;
    public static int lib_sbb_re_4      = 2131234474;
    public static int lib_sbb_re_40     = 2131234475;
    public static int lib_sbb_re_41     = 2131234476;
    public static int lib_sbb_re_42     = 2131234477;
    public static int lib_sbb_re_43     = 2131234478;
    public static int lib_sbb_re_44     = 2131234479;
    public static int lib_sbb_re_45     = 2131234480;
    public static int lib_sbb_re_46     = 2131234481;
    public static int lib_sbb_re_47     = 2131234482;
    public static int lib_sbb_re_48     = 2131234483;
    public static int lib_sbb_re_49     = 2131234484;
    public static int lib_sbb_re_5      = 2131234485;
    public static int lib_sbb_re_50     = 2131234486;
    public static int lib_sbb_re_51     = 2131234487;
    public static int lib_sbb_re_52     = 2131234488;
    public static int lib_sbb_re_53     = 2131234489;
    public static int lib_sbb_re_54     = 2131234490;
    public static int lib_sbb_re_55     = 2131234491;
    public static int lib_sbb_re_56     = 2131234492;
    public static int lib_sbb_re_57     = 2131234493;
    public static int lib_sbb_re_58     = 2131234494;
    public static int lib_sbb_re_59     = 2131234495;
    public static int lib_sbb_re_6      = 2131234496;
    public static int lib_sbb_re_60     = 2131234497;
    public static int lib_sbb_re_61     = 2131234498;
    public static int lib_sbb_re_62     = 2131234499;
    public static int lib_sbb_re_63     = 2131234500;
    public static int lib_sbb_re_64     = 2131234501;
    public static int lib_sbb_re_65     = 2131234502;
    public static int lib_sbb_re_66     = 2131234503;
    public static int lib_sbb_re_67     = 2131234504;
    public static int lib_sbb_re_68     = 2131234505;
    public static int lib_sbb_re_69     = 2131234506;
    public static int lib_sbb_re_7      = 2131234507;
    public static int lib_sbb_re_70     = 2131234508;
    public static int lib_sbb_re_71     = 2131234509;
    public static int lib_sbb_re_72     = 2131234510;
    public static int lib_sbb_re_73     = 2131234511;
    public static int lib_sbb_re_74     = 2131234512;
    public static int lib_sbb_re_75     = 2131234513;
    public static int lib_sbb_re_76     = 2131234514;
    public static int lib_sbb_re_77     = 2131234515;
    public static int lib_sbb_re_78     = 2131234516;
    public static int lib_sbb_re_79     = 2131234517;
    public static int lib_sbb_re_8      = 2131234518;
    public static int lib_sbb_re_80     = 2131234519;
    public static int lib_sbb_re_81     = 2131234520;
    public static int lib_sbb_re_82     = 2131234521;
    public static int lib_sbb_re_83     = 2131234522;
    public static int lib_sbb_re_84     = 2131234523;
    public static int lib_sbb_re_85     = 2131234524;
    public static int lib_sbb_re_86     = 2131234525;
    public static int lib_sbb_re_87     = 2131234526;
    public static int lib_sbb_re_88     = 2131234527;
    public static int lib_sbb_re_89     = 2131234528;
    public static int lib_sbb_re_9      = 2131234529;
    public static int lib_sbb_re_90     = 2131234530;
    public static int lib_sbb_re_91     = 2131234531;
    public static int lib_sbb_re_92     = 2131234532;
    public static int lib_sbb_re_93     = 2131234533;
    public static int lib_sbb_re_94     = 2131234534;
    public static int lib_sbb_re_95     = 2131234535;
    public static int lib_sbb_re_96     = 2131234536;
    public static int lib_sbb_re_97     = 2131234537;
    public static int lib_sbb_re_98     = 2131234538;
    public static int lib_sbb_re_99     = 2131234539;
    /**
     * Unlike the ir group, the re group has a bare lib_sbb_re_n (2131234540) before re_n1 to
     * re_n9. Each of those is followed by its _only_light partner, running from 2131234541 up to
     * re_n9_only_light at 2131234558.
     */
    public static int lib_sbb_re_n      = 2131234540;
    public static int lib_sbb_re_n1     = 2131234541;
    public static int lib_sbb_re_n1_only_light = 2131234542;
    public static int lib_sbb_re_n2     = 2131234543;
    public static int lib_sbb_re_n2_only_light = 2131234544;
    public static int lib_sbb_re_n3     = 2131234545;
    public static int lib_sbb_re_n3_only_light = 2131234546;
    public static int lib_sbb_re_n4     = 2131234547;
    public static int lib_sbb_re_n4_only_light = 2131234548;
    public static int lib_sbb_re_n5     = 2131234549;
    public static int lib_sbb_re_n5_only_light = 2131234550;
    public static int lib_sbb_re_n6     = 2131234551;
    public static int lib_sbb_re_n6_only_light = 2131234552;
    public static int lib_sbb_re_n7     = 2131234553;
    public static int lib_sbb_re_n7_only_light = 2131234554;
    public static int lib_sbb_re_n8     = 2131234555;
    public static int lib_sbb_re_n8_only_light = 2131234556;
    public static int lib_sbb_re_n9     = 2131234557;
    public static int lib_sbb_re_n9_only_light = 2131234558;
    /**
     * lib_sbb_re_n_only_light is not next to lib_sbb_re_n. After "re_n" it has '_' (0x5F), which
     * sorts after every digit '0' to '9' (0x30 to 0x39), so it comes after re_n9_only_light and
     * takes 2131234559, 19 above re_n.
     */
    public static int lib_sbb_re_n_only_light = 2131234559;
    /**
     * The remote_bus trios follow the re_n group because '_' (0x5F) sorts before 'm' (0x6D). Left
     * runs from 2131234560 to 2131234562 and right from 2131234563 to 2131234565.
     */
    public static int lib_sbb_remote_bus_left     = 2131234560;
    public static int lib_sbb_remote_bus_left_transparent = 2131234561;
    public static int lib_sbb_remote_bus_left_transparent_only_light = 2131234562;
    public static int lib_sbb_remote_bus_right     = 2131234563;
    public static int lib_sbb_remote_bus_right_transparent = 2131234564;
    public static int lib_sbb_remote_bus_right_transparent_only_light = 2131234565;
    /**
     * replacementbus and reroute each come with a _disabled partner rather than the _transparent
     * trio. Their values are 2131234566 and 2131234567, then 2131234568 and 2131234569.
     */
    public static int lib_sbb_replacementbus     = 2131234566;
    public static int lib_sbb_replacementbus_disabled = 2131234567;
    public static int lib_sbb_reroute     = 2131234568;
    public static int lib_sbb_reroute_disabled = 2131234569;
    /**
     * lib_sbb_residual_waste uses the three-part set, from 2131234570 to 2131234572. "res" sorts
     * after "rer" because 's' follows 'r'.
     */
    public static int lib_sbb_residual_waste     = 2131234570;
    public static int lib_sbb_residual_waste_transparent = 2131234571;
    public static int lib_sbb_residual_waste_transparent_only_light = 2131234572;
    /**
     * rj, rjx, roof_bed_small, rub, running_shoe_small and rx take 2131234573 to 2131234578 in
     * text order. 'j' comes before 'o', 'o' before 'u', and 'u' before 'x', and rub precedes
     * running because 'b' sorts before 'n'.
     */
    public static int lib_sbb_rj        = 2131234573;
    public static int lib_sbb_rjx       = 2131234574;
    public static int lib_sbb_roof_bed_small     = 2131234575;
    public static int lib_sbb_rub       = 2131234576;
    public static int lib_sbb_running_shoe_small = 2131234577;
    public static int lib_sbb_rx        = 2131234578;
    /**
     * The s group has one hundred fields, lib_sbb_s plus s_1 to s_99, filling 2131234579 to
     * 2131234678 in the same text order as the other numbered groups.
     */
    public static int lib_sbb_s         = 2131234579;
    public static int lib_sbb_s_1       = 2131234580;
    public static int lib_sbb_s_10      = 2131234581;
    public static int lib_sbb_s_11      = 2131234582;
    public static int lib_sbb_s_12      = 2131234583;
    public static int lib_sbb_s_13      = 2131234584;
    public static int lib_sbb_s_14      = 2131234585;
    public static int lib_sbb_s_15      = 2131234586;
    public static int lib_sbb_s_16      = 2131234587;
    public static int lib_sbb_s_17      = 2131234588;
    public static int lib_sbb_s_18      = 2131234589;
    public static int lib_sbb_s_19      = 2131234590;
    public static int lib_sbb_s_2       = 2131234591;
    public static int lib_sbb_s_20      = 2131234592;
    public static int lib_sbb_s_21      = 2131234593;
    public static int lib_sbb_s_22      = 2131234594;
    public static int lib_sbb_s_23      = 2131234595;
    public static int lib_sbb_s_24      = 2131234596;
    public static int lib_sbb_s_25      = 2131234597;
    public static int lib_sbb_s_26      = 2131234598;
    public static int lib_sbb_s_27      = 2131234599;
    public static int lib_sbb_s_28      = 2131234600;
    public static int lib_sbb_s_29      = 2131234601;
    public static int lib_sbb_s_3       = 2131234602;
    public static int lib_sbb_s_30      = 2131234603;
    public static int lib_sbb_s_31      = 2131234604;
    public static int lib_sbb_s_32      = 2131234605;
    public static int lib_sbb_s_33      = 2131234606;
    public static int lib_sbb_s_34      = 2131234607;
    public static int lib_sbb_s_35      = 2131234608;
    public static int lib_sbb_s_36      = 2131234609;
    public static int lib_sbb_s_37      = 2131234610;
    public static int lib_sbb_s_38      = 2131234611;
    public static int lib_sbb_s_39      = 2131234612;
    public static int lib_sbb_s_4       = 2131234613;
    public static int lib_sbb_s_40      = 2131234614;
    public static int lib_sbb_s_41      = 2131234615;
    public static int lib_sbb_s_42      = 2131234616;
    public static int lib_sbb_s_43      = 2131234617;
    public static int lib_sbb_s_44      = 2131234618;
    public static int lib_sbb_s_45      = 2131234619;
    public static int lib_sbb_s_46      = 2131234620;
    public static int lib_sbb_s_47      = 2131234621;
    public static int lib_sbb_s_48      = 2131234622;
    public static int lib_sbb_s_49      = 2131234623;
    public static int lib_sbb_s_5       = 2131234624;
    public static int lib_sbb_s_50      = 2131234625;
    public static int lib_sbb_s_51      = 2131234626;
    public static int lib_sbb_s_52      = 2131234627;
    public static int lib_sbb_s_53      = 2131234628;
    public static int lib_sbb_s_54      = 2131234629;
    public static int lib_sbb_s_55      = 2131234630;
    public static int lib_sbb_s_56      = 2131234631;
    public static int lib_sbb_s_57      = 2131234632;
    public static int lib_sbb_s_58      = 2131234633;
    public static int lib_sbb_s_59      = 2131234634;
    public static int lib_sbb_s_6       = 2131234635;
    public static int lib_sbb_s_60      = 2131234636;
    public static int lib_sbb_s_61      = 2131234637;
    public static int lib_sbb_s_62      = 2131234638;
    public static int lib_sbb_s_63      = 2131234639;
    public static int lib_sbb_s_64      = 2131234640;
    public static int lib_sbb_s_65      = 2131234641;
    public static int lib_sbb_s_66      = 2131234642;
    public static int lib_sbb_s_67      = 2131234643;
    public static int lib_sbb_s_68      = 2131234644;
    public static int lib_sbb_s_69      = 2131234645;
    public static int lib_sbb_s_7       = 2131234646;
    public static int lib_sbb_s_70      = 2131234647;
    public static int lib_sbb_s_71      = 2131234648;
    public static int lib_sbb_s_72      = 2131234649;
    public static int lib_sbb_s_73      = 2131234650;
    public static int lib_sbb_s_74      = 2131234651;
    public static int lib_sbb_s_75      = 2131234652;
    public static int lib_sbb_s_76      = 2131234653;
    public static int lib_sbb_s_77      = 2131234654;
    public static int lib_sbb_s_78      = 2131234655;
    public static int lib_sbb_s_79      = 2131234656;
    public static int lib_sbb_s_8       = 2131234657;
    public static int lib_sbb_s_80      = 2131234658;
    public static int lib_sbb_s_81      = 2131234659;
    public static int lib_sbb_s_82      = 2131234660;
    public static int lib_sbb_s_83      = 2131234661;
    public static int lib_sbb_s_84      = 2131234662;
    public static int lib_sbb_s_85      = 2131234663;
    public static int lib_sbb_s_86      = 2131234664;
    public static int lib_sbb_s_87      = 2131234665;
    public static int lib_sbb_s_88      = 2131234666;
    public static int lib_sbb_s_89      = 2131234667;
    public static int lib_sbb_s_9       = 2131234668;
    public static int lib_sbb_s_90      = 2131234669;
    public static int lib_sbb_s_91      = 2131234670;
    public static int lib_sbb_s_92      = 2131234671;
    public static int lib_sbb_s_93      = 2131234672;
    public static int lib_sbb_s_94      = 2131234673;
    public static int lib_sbb_s_95      = 2131234674;
    public static int lib_sbb_s_96      = 2131234675;
    public static int lib_sbb_s_97      = 2131234676;
    public static int lib_sbb_s_98      = 2131234677;
    public static int lib_sbb_s_99      = 2131234678;
    /**
     * The sa names follow s_99 because '_' sorts before 'a'. sa_1 and sa_2 (2131234679 and
     * 2131234680) come before sa_aa because digits (0x31 and up) sort before lower-case letters
     * (0x61 and up).
     */
    public static int lib_sbb_sa_1      = 2131234679;
    public static int lib_sbb_sa_2      = 2131234680;
    public static int lib_sbb_sa_aa     = 2131234681;
    /**
     * lib_sbb_sa_abteilkinderwagen sits between sa_aa and sa_ac because only its first two letters
     * after "sa_" decide its place: "ab" falls between "aa" and "ac". Its value, 2131234682,
     * follows from that position.
     */
    public static int lib_sbb_sa_abteilkinderwagen     = 2131234682;
    public static int lib_sbb_sa_ac     = 2131234683;
    public static int lib_sbb_sa_af     = 2131234684;
    public static int lib_sbb_sa_ar     = 2131234685;
    public static int lib_sbb_sa_at     = 2131234686;
    public static int lib_sbb_sa_aw     = 2131234687;
    /**
     * lib_sbb_sa_b (2131234688) precedes sa_bb by the prefix rule, just as the bare lib_sbb_ic
     * precedes ic_1. The two-letter sa names then run alphabetically through sa_ka.
     */
    public static int lib_sbb_sa_b      = 2131234688;
    public static int lib_sbb_sa_bb     = 2131234689;
    public static int lib_sbb_sa_be     = 2131234690;
    public static int lib_sbb_sa_bi     = 2131234691;
    public static int lib_sbb_sa_bk     = 2131234692;
    public static int lib_sbb_sa_bl     = 2131234693;
    public static int lib_sbb_sa_br     = 2131234694;
    public static int lib_sbb_sa_bs     = 2131234695;
    public static int lib_sbb_sa_bu     = 2131234696;
    public static int lib_sbb_sa_bv     = 2131234697;
    public static int lib_sbb_sa_bz     = 2131234698;
    public static int lib_sbb_sa_cc     = 2131234699;
    public static int lib_sbb_sa_ci     = 2131234700;
    public static int lib_sbb_sa_co     = 2131234701;
    public static int lib_sbb_sa_dc     = 2131234702;
    public static int lib_sbb_sa_ds     = 2131234703;
    public static int lib_sbb_sa_dz     = 2131234704;
    public static int lib_sbb_sa_em     = 2131234705;
    public static int lib_sbb_sa_ep     = 2131234706;
    public static int lib_sbb_sa_fa     = 2131234707;
    public static int lib_sbb_sa_fl     = 2131234708;
    public static int lib_sbb_sa_fs     = 2131234709;
    public static int lib_sbb_sa_fw     = 2131234710;
    public static int lib_sbb_sa_fz     = 2131234711;
    public static int lib_sbb_sa_ga     = 2131234712;
    public static int lib_sbb_sa_gk     = 2131234713;
    public static int lib_sbb_sa_gl     = 2131234714;
    public static int lib_sbb_sa_gn     = 2131234715;
    public static int lib_sbb_sa_gp     = 2131234716;
    public static int lib_sbb_sa_gr     = 2131234717;
    public static int lib_sbb_sa_gw     = 2131234718;
    public static int lib_sbb_sa_gx     = 2131234719;
    public static int lib_sbb_sa_gz     = 2131234720;
    public static int lib_sbb_sa_hi     = 2131234721;
    public static int lib_sbb_sa_hk     = 2131234722;
    public static int lib_sbb_sa_hl     = 2131234723;
    public static int lib_sbb_sa_hn     = 2131234724;
    public static int lib_sbb_sa_ht     = 2131234725;
    public static int lib_sbb_sa_ii     = 2131234726;
    public static int lib_sbb_sa_je     = 2131234727;
    /**
     * lib_sbb_sa_ka, at 2131234728, is the last and largest value in the class. It is 16248919
     * below Integer.MAX_VALUE (2147483647), so every value here fits in a signed int and is
     * positive.
     */
    public static int lib_sbb_sa_ka     = 2131234728;
}
