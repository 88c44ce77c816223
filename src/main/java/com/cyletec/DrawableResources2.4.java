package com.cyletec;

// Integer resource identifiers for drawable assets.
public abstract class DrawableResources2 {
    /**
     * The 358 fields hold every value from 2131233660 to 2131234017, each exactly once, one apart
     * in the order their names sort as text. A repeated value would make two names refer to the
     * same drawable. The fields are static but not final, so they are not compile-time constants:
     * they cannot serve as case labels in a switch, and any code may reassign them at run time.
     * The class is abstract and declares no instance members, so it is only read through its
     * static fields.
     */
    public static int lib_sbb_ev_15 = 2131233660;
    public static int lib_sbb_ev_16 = 2131233661;
    public static int lib_sbb_ev_17 = 2131233662;
    public static int lib_sbb_ev_18 = 2131233663;
    public static int lib_sbb_ev_19 = 2131233664;
    /**
     * Name order is textual, not numeric. lib_sbb_ev_2 (2131233665) comes right after
     * lib_sbb_ev_19 (2131233664), and lib_sbb_ev_3 comes after lib_sbb_ev_29. A value therefore
     * cannot be worked out by adding the number in a name to a base.
     */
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
    public static int lib_sbb_ev_31 = 2131233678;
    public static int lib_sbb_ev_32 = 2131233679;
    public static int lib_sbb_ev_33 = 2131233680;
    public static int lib_sbb_ev_34 = 2131233681;
    public static int lib_sbb_ev_35 = 2131233682;
    public static int lib_sbb_ev_36 = 2131233683;
    public static int lib_sbb_ev_37 = 2131233684;
    public static int lib_sbb_ev_38 = 2131233685;
    public static int lib_sbb_ev_39 = 2131233686;
    public static int lib_sbb_ev_4 = 2131233687;
    public static int lib_sbb_ev_40 = 2131233688;
    public static int lib_sbb_ev_41 = 2131233689;
    public static int lib_sbb_ev_42 = 2131233690;
    public static int lib_sbb_ev_43 = 2131233691;
    public static int lib_sbb_ev_44 = 2131233692;
    public static int lib_sbb_ev_45 = 2131233693;
    public static int lib_sbb_ev_46 = 2131233694;
    public static int lib_sbb_ev_47 = 2131233695;
    public static int lib_sbb_ev_48 = 2131233696;
    public static int lib_sbb_ev_49 = 2131233697;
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
     * The ev run ends here at 2131233752. The next name in sort order takes the next value with no
     * gap, so lib_sbb_ext is 2131233753.
     */
    public static int lib_sbb_ext = 2131233753;
    public static int lib_sbb_fb = 2131233754;
    public static int lib_sbb_fr = 2131233755;
    /**
     * Names that share a stem come in threes: the plain drawable, its _transparent form and its
     * _transparent_only_light form. They hold consecutive values, here 2131233756, 2131233757 and
     * 2131233758. The plain name sorts first because a shorter prefix precedes its own extensions.
     */
    public static int lib_sbb_funicular_railway_left = 2131233756;
    public static int lib_sbb_funicular_railway_left_transparent = 2131233757;
    public static int lib_sbb_funicular_railway_left_transparent_only_light = 2131233758;
    public static int lib_sbb_funicular_railway_right = 2131233759;
    public static int lib_sbb_funicular_railway_right_transparent = 2131233760;
    public static int lib_sbb_funicular_railway_right_transparent_only_light = 2131233761;
    public static int lib_sbb_gents_toilets = 2131233762;
    public static int lib_sbb_gents_toilets_transparent = 2131233763;
    public static int lib_sbb_gents_toilets_transparent_only_light = 2131233764;
    public static int lib_sbb_gex = 2131233765;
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
    public static int lib_sbb_hand_sbb_small = 2131233782;
    public static int lib_sbb_hand_towels = 2131233783;
    public static int lib_sbb_hand_towels_transparent = 2131233784;
    public static int lib_sbb_hand_towels_transparent_only_light = 2131233785;
    /**
     * The unnumbered lib_sbb_ic (2131233786) sorts before its numbered forms. lib_sbb_ic_10
     * (2131233788) comes right after lib_sbb_ic_1, so lib_sbb_ic_N is not lib_sbb_ic plus N. For
     * example, lib_sbb_ic_2 is 2131233798, twelve past the base.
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
     * lib_sbb_ice and lib_sbb_icn come after every lib_sbb_ic_ name because '_' precedes the
     * letters in character order. lib_sbb_ic_99 at 2131233885 is followed directly by lib_sbb_ice
     * at 2131233886.
     */
    public static int lib_sbb_ice = 2131233886;
    public static int lib_sbb_icn = 2131233887;
    /**
     * lib_sbb_info and lib_sbb_info_hint each have a _disabled form at the next value, giving
     * 2131233888 and 2131233889, then 2131233890 and 2131233891.
     */
    public static int lib_sbb_info = 2131233888;
    public static int lib_sbb_info_disabled = 2131233889;
    public static int lib_sbb_info_hint = 2131233890;
    public static int lib_sbb_info_hint_disabled = 2131233891;
    /**
     * The ir run repeats the ic layout. The bare lib_sbb_ir is 2131233892, and lib_sbb_ir_10
     * (2131233894) precedes lib_sbb_ir_2 (2131233904).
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
     * Each of lib_sbb_ir_n1 to lib_sbb_ir_n9 is followed by an _only_light form one higher, for
     * example 2131233992 and 2131233993. These pairs have no _transparent step between them,
     * unlike the groups of three. They sort after lib_sbb_ir_99 because 'n' follows the digits in
     * character order.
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
     * lib_sbb_ire sorts after all lib_sbb_ir_ names because '_' precedes 'e'. It takes 2131234010,
     * one past lib_sbb_ir_n9_only_light at 2131234009. Its seven numbered forms end at 2131234017,
     * the highest value in this class.
     */
    public static int lib_sbb_ire = 2131234010;
    public static int lib_sbb_ire_1 = 2131234011;
    public static int lib_sbb_ire_2 = 2131234012;
    public static int lib_sbb_ire_3 = 2131234013;
    public static int lib_sbb_ire_4 = 2131234014;
    public static int lib_sbb_ire_5 = 2131234015;
    public static int lib_sbb_ire_6 = 2131234016;
    public static int lib_sbb_ire_7 = 2131234017;
}
