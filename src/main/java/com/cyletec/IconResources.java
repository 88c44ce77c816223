package com.cyletec;

/**
 *  Drawable resource ids of the icons.
 */
public abstract class IconResources {
    /**
     * The fields are static but not final, so none is a compile-time constant. They cannot be used
     * as case labels in a switch, and callers read the current value at run time instead of
     * inlining it. Any assignment anywhere changes the id for every reader.
     */
    public static int lib_sbb_ev_48 = 2131233696;
    public static int lib_sbb_ev_49 = 2131233697;
    /**
     * Ids rise by one per field in declaration order, and names are ordered as text, not by their
     * numeric suffix. That is why ev_5 sits between ev_49 and ev_50: ev_49 is 2131233697, ev_5 is
     * 2131233698 and ev_50 is 2131233699. The suffix therefore cannot be used as an offset from
     * any other id.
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
     * From here the names are mostly words rather than numbers, and they keep the same text
     * ordering. A name added in the middle of the sequence shifts every id after it by one.
     */
    public static int lib_sbb_ext = 2131233753;
    public static int lib_sbb_fb = 2131233754;
    public static int lib_sbb_fr = 2131233755;
    public static int lib_sbb_funicular_railway_left = 2131233756;
    /**
     * Where a base icon has variants, _transparent and _transparent_only_light take the next two
     * ids. For example, funicular_railway_left is 2131233756, its _transparent form is 2131233757
     * and its _transparent_only_light form is 2131233758. The variant id still has to be read from
     * its own field, because the pattern is not universal.
     */
    public static int lib_sbb_funicular_railway_left_transparent = 2131233757;
    public static int lib_sbb_funicular_railway_left_transparent_only_light = 2131233758;
    public static int lib_sbb_funicular_railway_right = 2131233759;
    public static int lib_sbb_funicular_railway_right_transparent = 2131233760;
    public static int lib_sbb_funicular_railway_right_transparent_only_light = 2131233761;
    public static int lib_sbb_gents_toilets = 2131233762;
    public static int lib_sbb_gents_toilets_transparent = 2131233763;
    public static int lib_sbb_gents_toilets_transparent_only_light = 2131233764;
    public static int lib_sbb_gex = 2131233765;
    /**
     * glass_cocktail_small has no _transparent variants, unlike glass_recycling on the next line.
     * A variant cannot be assumed to exist for every base name.
     */
    public static int lib_sbb_glass_cocktail_small = 2131233766;
    public static int lib_sbb_glass_recycling = 2131233767;
    public static int lib_sbb_glass_recycling_transparent = 2131233768;
    public static int lib_sbb_glass_recycling_transparent_only_light = 2131233769;
    public static int lib_sbb_gondola_lift_left = 2131233770;
    public static int lib_sbb_gondola_lift_left_transparent = 2131233771;
    public static int lib_sbb_gondola_lift_left_transparent_only_light = 2131233772;
    public static int lib_sbb_gondola_lift_right = 2131233773;
    public static int lib_sbb_gondola_lift_right_transparent = 2131233774;
    public static int lib_sbb_gondola_lift_right_transparent_only_light = 2131233775;
    public static int lib_sbb_hand_dryer = 2131233776;
    public static int lib_sbb_hand_dryer_transparent = 2131233777;
    public static int lib_sbb_hand_dryer_transparent_only_light = 2131233778;
    public static int lib_sbb_hand_sanitizer = 2131233779;
    public static int lib_sbb_hand_sanitizer_transparent = 2131233780;
    public static int lib_sbb_hand_sanitizer_transparent_only_light = 2131233781;
    /**
     * hand_sbb_small also stands alone without variants, between two base icons that have the full
     * triple.
     */
    public static int lib_sbb_hand_sbb_small = 2131233782;
    public static int lib_sbb_hand_towels = 2131233783;
    public static int lib_sbb_hand_towels_transparent = 2131233784;
    public static int lib_sbb_hand_towels_transparent_only_light = 2131233785;
    /**
     * The bare lib_sbb_ic comes first, and the numbered series follows in text order. For example,
     * ic is 2131233786, ic_1 is 2131233787, ic_10 is 2131233788 and ic_2 is 2131233798. Adding n
     * to the ic id gives the right icon only for n of 0 or 1; from n = 2 on it lands on the wrong
     * one.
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
     * ice and icn follow the whole ic_ series because '_' sorts before letters. The last numbered
     * entry, ic_99, is 2131233885, and ice is 2131233886.
     */
    public static int lib_sbb_ice = 2131233886;
    public static int lib_sbb_icn = 2131233887;
    /**
     * info and info_hint each have a _disabled form at the following id. The four names sit at
     * 2131233888 through 2131233891.
     */
    public static int lib_sbb_info = 2131233888;
    public static int lib_sbb_info_disabled = 2131233889;
    public static int lib_sbb_info_hint = 2131233890;
    public static int lib_sbb_info_hint_disabled = 2131233891;
    /**
     * The ir series repeats the layout of ic: a bare name, then suffixes 1 to 99 in text order. ir
     * is 2131233892, ir_1 is 2131233893 and ir_10 is 2131233894, so the same offset rule applies.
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
     * The n-numbered names sort after ir_99 because 'n' follows the digits in character order.
     * Each ir_nX is paired with an _only_light form at the next id, for example ir_n1 2131233992
     * and ir_n1_only_light 2131233993. That pairing runs through n9 at 2131234008 and 2131234009.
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
     * ire sorts after every ir_ name because '_' comes before 'e' in character order. Its numbered
     * series has single digits only, so here ire_n is exactly ire + n: ire is 2131234010 and ire_9
     * is 2131234019. Adding an ire_10 would place it between ire_1 and ire_2 and break that
     * arithmetic.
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
     * irn has only an _only_light companion at the next id, not the _transparent pair used by the
     * pictogram-style names.
     */
    public static int lib_sbb_irn = 2131234020;
    public static int lib_sbb_irn_only_light = 2131234021;
    public static int lib_sbb_iry = 2131234022;
    public static int lib_sbb_jetty_left = 2131234023;
    public static int lib_sbb_jetty_left_transparent = 2131234024;
    public static int lib_sbb_jetty_left_transparent_only_light = 2131234025;
    public static int lib_sbb_jetty_right = 2131234026;
    public static int lib_sbb_jetty_right_transparent = 2131234027;
    public static int lib_sbb_jetty_right_transparent_only_light = 2131234028;
    public static int lib_sbb_ladies_toilets = 2131234029;
    public static int lib_sbb_ladies_toilets_transparent = 2131234030;
    public static int lib_sbb_ladies_toilets_transparent_only_light = 2131234031;
    public static int lib_sbb_lift = 2131234032;
    public static int lib_sbb_lift_transparent = 2131234033;
    public static int lib_sbb_lift_transparent_only_light = 2131234034;
    /**
     * This is the last field, at 2131234037. The 342 fields hold 342 distinct consecutive values,
     * from 2131233696 up to this one, so within this class an id maps back to exactly one name.
     */
    public static int lib_sbb_light = 2131234035;
    public static int lib_sbb_light_transparent = 2131234036;
    /**
     * The final _transparent_only_light entry closes the light triple that starts two ids earlier
     * at 2131234035.
     */
    public static int lib_sbb_light_transparent_only_light = 2131234037;
}
