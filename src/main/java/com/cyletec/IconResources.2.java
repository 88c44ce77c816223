package com.cyletec;

// Resource ID constants.
public abstract class IconResources {

    /**
     * These fields are public static but not final. Callers therefore read each value at run time
     * instead of having it copied into their own code, and an assignment anywhere changes the
     * value for every later reader. The values rise by exactly one per line in the order shown,
     * with no gaps. They run from 2131234372 here to 2131234728 on the last field, 357 IDs in all.
     */
    public static int lib_sbb_rb_38     = 2131234372;
    public static int lib_sbb_rb_39     = 2131234373;
    /**
     * The fields are ordered by comparing names character by character, not by the number in the
     * suffix. lib_sbb_rb_4 sits between rb_39 and rb_40 because '3' sorts before '4' and '9'
     * before '0' is never compared. So rb_4 is 2131234374, and base-plus-suffix arithmetic does
     * not yield an ID.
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
    /**
     * lib_sbb_rb_5 is 11 above rb_4 (2131234385 - 2131234374 = 11) because the ten names rb_40 to
     * rb_49 sort between them. No ID here can be computed from its neighbour's suffix.
     */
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
     * A name that is a prefix of another sorts first. So lib_sbb_re takes 2131234440, one past
     * rb_99 at 2131234439, ahead of re_1 at 2131234441.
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
     * Each _only_light name directly follows its base name and is one higher. For example, re_n1
     * is 2131234541, re_n1_only_light is 2131234542, and re_n2 is 2131234543.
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
     * '_' sorts after the digits, so re_n_only_light lands after re_n9_only_light instead of next
     * to re_n. It is 2131234559, while re_n is 2131234540, so the pairing-by-adjacency pattern
     * above does not hold for this one name.
     */
    public static int lib_sbb_re_n_only_light = 2131234559;
    /**
     * '_' sorts before 'm', which is why every re_ name comes before the remote names. A new re_
     * entry would have to go above this line to keep the order.
     */
    public static int lib_sbb_remote_bus_left     = 2131234560;
    public static int lib_sbb_remote_bus_left_transparent = 2131234561;
    public static int lib_sbb_remote_bus_left_transparent_only_light = 2131234562;
    public static int lib_sbb_remote_bus_right     = 2131234563;
    public static int lib_sbb_remote_bus_right_transparent = 2131234564;
    public static int lib_sbb_remote_bus_right_transparent_only_light = 2131234565;
    /**
     * The _disabled names follow the same rule as _only_light: each sits one above its base name.
     * For example, replacementbus is 2131234566 and replacementbus_disabled is 2131234567.
     */
    public static int lib_sbb_replacementbus     = 2131234566;
    public static int lib_sbb_replacementbus_disabled = 2131234567;
    public static int lib_sbb_reroute     = 2131234568;
    public static int lib_sbb_reroute_disabled = 2131234569;
    public static int lib_sbb_residual_waste     = 2131234570;
    public static int lib_sbb_residual_waste_transparent = 2131234571;
    public static int lib_sbb_residual_waste_transparent_only_light = 2131234572;
    public static int lib_sbb_rj        = 2131234573;
    public static int lib_sbb_rjx       = 2131234574;
    public static int lib_sbb_roof_bed_small     = 2131234575;
    public static int lib_sbb_rub       = 2131234576;
    public static int lib_sbb_running_shoe_small = 2131234577;
    public static int lib_sbb_rx        = 2131234578;
    /**
     * lib_sbb_s precedes s_1 by the prefix rule. The s_ run then repeats the suffix ordering seen
     * for rb_ and re_, so s_2 (2131234591) is 11 above s_1 (2131234580).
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
     * sa_1 follows s_99 because '_' sorts before 'a'. Every s_ name therefore comes before every
     * sa_ name.
     */
    public static int lib_sbb_sa_1      = 2131234679;
    public static int lib_sbb_sa_2      = 2131234680;
    /**
     * Within the sa_ group, names with a digit after the underscore come before letter names,
     * since digits sort before lowercase letters.
     */
    public static int lib_sbb_sa_aa     = 2131234681;
    public static int lib_sbb_sa_abteilkinderwagen     = 2131234682;
    public static int lib_sbb_sa_ac     = 2131234683;
    public static int lib_sbb_sa_af     = 2131234684;
    public static int lib_sbb_sa_ar     = 2131234685;
    public static int lib_sbb_sa_at     = 2131234686;
    public static int lib_sbb_sa_aw     = 2131234687;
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
     * This is the highest value in the list. Inserting a field in the middle leaves no free number
     * inside 2131234372 to 2131234728 without shifting every later value by one. Two fields
     * sharing a value would be indistinguishable to any caller that compares IDs.
     */
    public static int lib_sbb_sa_ka     = 2131234728;

}
