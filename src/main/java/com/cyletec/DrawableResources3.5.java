package com.cyletec;

/**
 * Holds one static int per drawable name, and nothing else. The fields are not final, so in Java
 * none of them is a compile-time constant. They cannot be used as switch case labels or annotation
 * values, and code that reads one gets whatever value it holds at that moment. The class is
 * abstract but declares no abstract methods. It cannot be created with new, but it keeps the
 * implicit constructor, so a subclass can still extend it.
 */
public abstract class DrawableResources3 {
  /**
   * Values run in steps of exactly one, in field order, from 2131234729 here to 2131235069 in the
   * last field. That is a span of 340, which covers all 341 fields with no gaps and no repeats.
   * Inserting a name in the middle, or reordering names, changes the value of every field after
   * it. Code that compares or stores these values must then see the new numbers.
   */
  public static int lib_sbb_sa_kb = 2131234729;

  public static int lib_sbb_sa_kw = 2131234730;

  public static int lib_sbb_sa_lc = 2131234731;

  public static int lib_sbb_sa_le = 2131234732;

  public static int lib_sbb_sa_location = 2131234733;

  public static int lib_sbb_sa_me = 2131234734;

  public static int lib_sbb_sa_mf = 2131234735;

  public static int lib_sbb_sa_mi = 2131234736;

  public static int lib_sbb_sa_mo = 2131234737;

  public static int lib_sbb_sa_mp = 2131234738;

  public static int lib_sbb_sa_nf = 2131234739;

  public static int lib_sbb_sa_nj = 2131234740;

  public static int lib_sbb_sa_nv = 2131234741;

  public static int lib_sbb_sa_ob = 2131234742;

  public static int lib_sbb_sa_om = 2131234743;

  public static int lib_sbb_sa_p = 2131234744;

  public static int lib_sbb_sa_pa = 2131234745;

  public static int lib_sbb_sa_pf = 2131234746;

  public static int lib_sbb_sa_pg = 2131234747;

  public static int lib_sbb_sa_ph = 2131234748;

  public static int lib_sbb_sa_pl = 2131234749;

  public static int lib_sbb_sa_pr = 2131234750;

  public static int lib_sbb_sa_r = 2131234751;

  public static int lib_sbb_sa_ra = 2131234752;

  public static int lib_sbb_sa_rb = 2131234753;

  public static int lib_sbb_sa_rc = 2131234754;

  public static int lib_sbb_sa_re = 2131234755;

  public static int lib_sbb_sa_reisegruppe = 2131234756;

  public static int lib_sbb_sa_rn = 2131234757;

  public static int lib_sbb_sa_rp = 2131234758;

  public static int lib_sbb_sa_rq = 2131234759;

  public static int lib_sbb_sa_rr = 2131234760;

  public static int lib_sbb_sa_rs = 2131234761;

  public static int lib_sbb_sa_rt = 2131234762;

  public static int lib_sbb_sa_ru = 2131234763;

  public static int lib_sbb_sa_rw = 2131234764;

  public static int lib_sbb_sa_ry = 2131234765;

  public static int lib_sbb_sa_rz = 2131234766;

  public static int lib_sbb_sa_s = 2131234767;

  public static int lib_sbb_sa_sa = 2131234768;

  public static int lib_sbb_sa_sb = 2131234769;

  public static int lib_sbb_sa_sc = 2131234770;

  public static int lib_sbb_sa_sd = 2131234771;

  public static int lib_sbb_sa_seat = 2131234772;

  public static int lib_sbb_sa_seat_window = 2131234773;

  public static int lib_sbb_sa_sf = 2131234774;

  public static int lib_sbb_sa_sh = 2131234775;

  public static int lib_sbb_sa_sk = 2131234776;

  public static int lib_sbb_sa_sl = 2131234777;

  public static int lib_sbb_sa_sm = 2131234778;

  public static int lib_sbb_sa_sn = 2131234779;

  public static int lib_sbb_sa_sp = 2131234780;

  public static int lib_sbb_sa_sv = 2131234781;

  public static int lib_sbb_sa_sz = 2131234782;

  public static int lib_sbb_sa_ta = 2131234783;

  public static int lib_sbb_sa_tc = 2131234784;

  public static int lib_sbb_sa_td = 2131234785;

  public static int lib_sbb_sa_tf = 2131234786;

  public static int lib_sbb_sa_tg = 2131234787;

  public static int lib_sbb_sa_tk = 2131234788;

  public static int lib_sbb_sa_tn = 2131234789;

  public static int lib_sbb_sa_ts = 2131234790;

  public static int lib_sbb_sa_tt = 2131234791;

  public static int lib_sbb_sa_tx = 2131234792;

  public static int lib_sbb_sa_uk = 2131234793;

  public static int lib_sbb_sa_vb = 2131234794;

  public static int lib_sbb_sa_vc = 2131234795;

  public static int lib_sbb_sa_vi = 2131234796;

  public static int lib_sbb_sa_vk = 2131234797;

  public static int lib_sbb_sa_vl = 2131234798;

  public static int lib_sbb_sa_vn = 2131234799;

  public static int lib_sbb_sa_vo = 2131234800;

  public static int lib_sbb_sa_vp = 2131234801;

  public static int lib_sbb_sa_vr = 2131234802;

  public static int lib_sbb_sa_vs = 2131234803;

  public static int lib_sbb_sa_vt = 2131234804;

  public static int lib_sbb_sa_vx = 2131234805;

  public static int lib_sbb_sa_wb = 2131234806;

  public static int lib_sbb_sa_wc = 2131234807;

  public static int lib_sbb_sa_wf = 2131234808;

  public static int lib_sbb_sa_wl = 2131234809;

  public static int lib_sbb_sa_wr = 2131234810;

  public static int lib_sbb_sa_ws = 2131234811;

  public static int lib_sbb_sa_wt = 2131234812;

  public static int lib_sbb_sa_wv = 2131234813;

  public static int lib_sbb_sa_x = 2131234814;

  public static int lib_sbb_sa_xp = 2131234815;

  public static int lib_sbb_sa_xr = 2131234816;

  public static int lib_sbb_sa_xt = 2131234817;

  public static int lib_sbb_sa_xx = 2131234818;

  public static int lib_sbb_sa_y = 2131234819;

  public static int lib_sbb_sa_yb = 2131234820;

  public static int lib_sbb_sa_ym = 2131234821;

  public static int lib_sbb_sa_yt = 2131234822;

  public static int lib_sbb_sa_z = 2131234823;

  public static int lib_sbb_sa_zm = 2131234824;

  /**
   * The two-letter sa_ entries end just above. Field order is plain string order of the whole
   * name, so longer words such as scooter_profile_sign_parking_small sort among them and after
   * them. They do not form a separate block.
   */
  public static int lib_sbb_scooter_profile_sign_parking_small = 2131234825;

  public static int lib_sbb_shopping_bag_small = 2131234826;

  public static int lib_sbb_showers = 2131234827;

  public static int lib_sbb_showers_transparent = 2131234828;

  public static int lib_sbb_showers_transparent_only_light = 2131234829;

  public static int lib_sbb_sign_parking_small = 2131234830;

  /**
   * Each icon here has a bare name, then _transparent, then _transparent_only_light, on
   * consecutive values. For example, ski_lift_left is 2131234831 and
   * ski_lift_left_transparent_only_light is 2131234833. Code that steps from one variant to the
   * next by adding one depends on this order.
   */
  public static int lib_sbb_ski_lift_left = 2131234831;

  public static int lib_sbb_ski_lift_left_transparent = 2131234832;

  public static int lib_sbb_ski_lift_left_transparent_only_light = 2131234833;

  public static int lib_sbb_ski_lift_right = 2131234834;

  public static int lib_sbb_ski_lift_right_transparent = 2131234835;

  public static int lib_sbb_ski_lift_right_transparent_only_light = 2131234836;

  /**
   * Numbered names are ordered as strings, not as numbers. sl_1 is followed by sl_10 through
   * sl_19, and only then sl_2. So sl_19 is 2131234848 and sl_2 is 2131234849. A value cannot be
   * computed from the number in the name, such as sl base plus n.
   */
  public static int lib_sbb_sl = 2131234837;

  public static int lib_sbb_sl_1 = 2131234838;

  public static int lib_sbb_sl_10 = 2131234839;

  public static int lib_sbb_sl_11 = 2131234840;

  public static int lib_sbb_sl_12 = 2131234841;

  public static int lib_sbb_sl_13 = 2131234842;

  public static int lib_sbb_sl_14 = 2131234843;

  public static int lib_sbb_sl_15 = 2131234844;

  public static int lib_sbb_sl_16 = 2131234845;

  public static int lib_sbb_sl_17 = 2131234846;

  public static int lib_sbb_sl_18 = 2131234847;

  public static int lib_sbb_sl_19 = 2131234848;

  /**
   * sl_2 lands right after sl_19, not after sl_1. Each single-digit sl_n from 2 to 9 sits directly
   * before the block of sl_n0 to sl_n9.
   */
  public static int lib_sbb_sl_2 = 2131234849;

  public static int lib_sbb_sl_20 = 2131234850;

  public static int lib_sbb_sl_21 = 2131234851;

  public static int lib_sbb_sl_22 = 2131234852;

  public static int lib_sbb_sl_23 = 2131234853;

  public static int lib_sbb_sl_24 = 2131234854;

  public static int lib_sbb_sl_25 = 2131234855;

  public static int lib_sbb_sl_26 = 2131234856;

  public static int lib_sbb_sl_27 = 2131234857;

  public static int lib_sbb_sl_28 = 2131234858;

  public static int lib_sbb_sl_29 = 2131234859;

  public static int lib_sbb_sl_3 = 2131234860;

  public static int lib_sbb_sl_30 = 2131234861;

  public static int lib_sbb_sl_31 = 2131234862;

  public static int lib_sbb_sl_32 = 2131234863;

  public static int lib_sbb_sl_33 = 2131234864;

  public static int lib_sbb_sl_34 = 2131234865;

  public static int lib_sbb_sl_35 = 2131234866;

  public static int lib_sbb_sl_36 = 2131234867;

  public static int lib_sbb_sl_37 = 2131234868;

  public static int lib_sbb_sl_38 = 2131234869;

  public static int lib_sbb_sl_39 = 2131234870;

  public static int lib_sbb_sl_4 = 2131234871;

  public static int lib_sbb_sl_40 = 2131234872;

  public static int lib_sbb_sl_41 = 2131234873;

  public static int lib_sbb_sl_42 = 2131234874;

  public static int lib_sbb_sl_43 = 2131234875;

  public static int lib_sbb_sl_44 = 2131234876;

  public static int lib_sbb_sl_45 = 2131234877;

  public static int lib_sbb_sl_46 = 2131234878;

  public static int lib_sbb_sl_47 = 2131234879;

  public static int lib_sbb_sl_48 = 2131234880;

  public static int lib_sbb_sl_49 = 2131234881;

  public static int lib_sbb_sl_5 = 2131234882;

  public static int lib_sbb_sl_50 = 2131234883;

  public static int lib_sbb_sl_51 = 2131234884;

  public static int lib_sbb_sl_52 = 2131234885;

  public static int lib_sbb_sl_53 = 2131234886;

  public static int lib_sbb_sl_54 = 2131234887;

  public static int lib_sbb_sl_55 = 2131234888;

  public static int lib_sbb_sl_56 = 2131234889;

  public static int lib_sbb_sl_57 = 2131234890;

  public static int lib_sbb_sl_58 = 2131234891;

  public static int lib_sbb_sl_59 = 2131234892;

  public static int lib_sbb_sl_6 = 2131234893;

  public static int lib_sbb_sl_60 = 2131234894;

  public static int lib_sbb_sl_61 = 2131234895;

  public static int lib_sbb_sl_62 = 2131234896;

  public static int lib_sbb_sl_63 = 2131234897;

  public static int lib_sbb_sl_64 = 2131234898;

  public static int lib_sbb_sl_65 = 2131234899;

  public static int lib_sbb_sl_66 = 2131234900;

  public static int lib_sbb_sl_67 = 2131234901;

  public static int lib_sbb_sl_68 = 2131234902;

  public static int lib_sbb_sl_69 = 2131234903;

  public static int lib_sbb_sl_7 = 2131234904;

  public static int lib_sbb_sl_70 = 2131234905;

  public static int lib_sbb_sl_71 = 2131234906;

  public static int lib_sbb_sl_72 = 2131234907;

  public static int lib_sbb_sl_73 = 2131234908;

  public static int lib_sbb_sl_74 = 2131234909;

  public static int lib_sbb_sl_75 = 2131234910;

  public static int lib_sbb_sl_76 = 2131234911;

  public static int lib_sbb_sl_77 = 2131234912;

  public static int lib_sbb_sl_78 = 2131234913;

  public static int lib_sbb_sl_79 = 2131234914;

  public static int lib_sbb_sl_8 = 2131234915;

  public static int lib_sbb_sl_80 = 2131234916;

  public static int lib_sbb_sl_81 = 2131234917;

  public static int lib_sbb_sl_82 = 2131234918;

  public static int lib_sbb_sl_83 = 2131234919;

  public static int lib_sbb_sl_84 = 2131234920;

  public static int lib_sbb_sl_85 = 2131234921;

  public static int lib_sbb_sl_86 = 2131234922;

  public static int lib_sbb_sl_87 = 2131234923;

  public static int lib_sbb_sl_88 = 2131234924;

  public static int lib_sbb_sl_89 = 2131234925;

  public static int lib_sbb_sl_9 = 2131234926;

  public static int lib_sbb_sl_90 = 2131234927;

  public static int lib_sbb_sl_91 = 2131234928;

  public static int lib_sbb_sl_92 = 2131234929;

  public static int lib_sbb_sl_93 = 2131234930;

  public static int lib_sbb_sl_94 = 2131234931;

  public static int lib_sbb_sl_95 = 2131234932;

  public static int lib_sbb_sl_96 = 2131234933;

  public static int lib_sbb_sl_97 = 2131234934;

  public static int lib_sbb_sl_98 = 2131234935;

  public static int lib_sbb_sl_99 = 2131234936;

  public static int lib_sbb_sledge_snowshoe_small = 2131234937;

  /**
   * The sn_ group follows the same string order as sl_. From sn_1 on, each name is also paired
   * with a _only_light name. The bare sn has no paired entry.
   */
  public static int lib_sbb_sn = 2131234938;

  public static int lib_sbb_sn_1 = 2131234939;

  public static int lib_sbb_sn_10 = 2131234940;

  /**
   * A numbered sn_n and its sn_n_only_light usually take adjacent values. For example, sn_10 is
   * 2131234940 and sn_10_only_light is 2131234941. Adding one to the base value works for these
   * pairs only.
   */
  public static int lib_sbb_sn_10_only_light = 2131234941;

  public static int lib_sbb_sn_11 = 2131234942;

  public static int lib_sbb_sn_11_only_light = 2131234943;

  public static int lib_sbb_sn_12 = 2131234944;

  public static int lib_sbb_sn_12_only_light = 2131234945;

  public static int lib_sbb_sn_13 = 2131234946;

  public static int lib_sbb_sn_13_only_light = 2131234947;

  public static int lib_sbb_sn_14 = 2131234948;

  public static int lib_sbb_sn_14_only_light = 2131234949;

  public static int lib_sbb_sn_15 = 2131234950;

  public static int lib_sbb_sn_15_only_light = 2131234951;

  public static int lib_sbb_sn_16 = 2131234952;

  public static int lib_sbb_sn_16_only_light = 2131234953;

  public static int lib_sbb_sn_17 = 2131234954;

  public static int lib_sbb_sn_17_only_light = 2131234955;

  public static int lib_sbb_sn_18 = 2131234956;

  public static int lib_sbb_sn_18_only_light = 2131234957;

  public static int lib_sbb_sn_19 = 2131234958;

  public static int lib_sbb_sn_19_only_light = 2131234959;

  /**
   * The underscore sorts after every digit, so sn_1_only_light comes after the whole sn_10 to
   * sn_19 run, not after sn_1. sn_1 is 2131234939, but its light variant is 2131234960, 21 values
   * later. The same holds for sn_2 through sn_6, whose light variants each sit after their sn_n0
   * to sn_n9 run.
   */
  public static int lib_sbb_sn_1_only_light = 2131234960;

  public static int lib_sbb_sn_2 = 2131234961;

  public static int lib_sbb_sn_20 = 2131234962;

  public static int lib_sbb_sn_20_only_light = 2131234963;

  public static int lib_sbb_sn_21 = 2131234964;

  public static int lib_sbb_sn_21_only_light = 2131234965;

  public static int lib_sbb_sn_22 = 2131234966;

  public static int lib_sbb_sn_22_only_light = 2131234967;

  public static int lib_sbb_sn_23 = 2131234968;

  public static int lib_sbb_sn_23_only_light = 2131234969;

  public static int lib_sbb_sn_24 = 2131234970;

  public static int lib_sbb_sn_24_only_light = 2131234971;

  public static int lib_sbb_sn_25 = 2131234972;

  public static int lib_sbb_sn_25_only_light = 2131234973;

  public static int lib_sbb_sn_26 = 2131234974;

  public static int lib_sbb_sn_26_only_light = 2131234975;

  public static int lib_sbb_sn_27 = 2131234976;

  public static int lib_sbb_sn_27_only_light = 2131234977;

  public static int lib_sbb_sn_28 = 2131234978;

  public static int lib_sbb_sn_28_only_light = 2131234979;

  public static int lib_sbb_sn_29 = 2131234980;

  public static int lib_sbb_sn_29_only_light = 2131234981;

  /**
   * sn_2_only_light is 2131234982, while sn_2 is 2131234961. Like every single-digit sn_n, the gap
   * between the pair is 21 values, not one.
   */
  public static int lib_sbb_sn_2_only_light = 2131234982;

  public static int lib_sbb_sn_3 = 2131234983;

  public static int lib_sbb_sn_30 = 2131234984;

  public static int lib_sbb_sn_30_only_light = 2131234985;

  public static int lib_sbb_sn_31 = 2131234986;

  public static int lib_sbb_sn_31_only_light = 2131234987;

  public static int lib_sbb_sn_32 = 2131234988;

  public static int lib_sbb_sn_32_only_light = 2131234989;

  public static int lib_sbb_sn_33 = 2131234990;

  public static int lib_sbb_sn_33_only_light = 2131234991;

  public static int lib_sbb_sn_34 = 2131234992;

  public static int lib_sbb_sn_34_only_light = 2131234993;

  public static int lib_sbb_sn_35 = 2131234994;

  public static int lib_sbb_sn_35_only_light = 2131234995;

  public static int lib_sbb_sn_36 = 2131234996;

  public static int lib_sbb_sn_36_only_light = 2131234997;

  public static int lib_sbb_sn_37 = 2131234998;

  public static int lib_sbb_sn_37_only_light = 2131234999;

  public static int lib_sbb_sn_38 = 2131235000;

  public static int lib_sbb_sn_38_only_light = 2131235001;

  public static int lib_sbb_sn_39 = 2131235002;

  public static int lib_sbb_sn_39_only_light = 2131235003;

  public static int lib_sbb_sn_3_only_light = 2131235004;

  public static int lib_sbb_sn_4 = 2131235005;

  public static int lib_sbb_sn_40 = 2131235006;

  public static int lib_sbb_sn_40_only_light = 2131235007;

  public static int lib_sbb_sn_41 = 2131235008;

  public static int lib_sbb_sn_41_only_light = 2131235009;

  public static int lib_sbb_sn_42 = 2131235010;

  public static int lib_sbb_sn_42_only_light = 2131235011;

  public static int lib_sbb_sn_43 = 2131235012;

  public static int lib_sbb_sn_43_only_light = 2131235013;

  public static int lib_sbb_sn_44 = 2131235014;

  public static int lib_sbb_sn_44_only_light = 2131235015;

  public static int lib_sbb_sn_45 = 2131235016;

  public static int lib_sbb_sn_45_only_light = 2131235017;

  public static int lib_sbb_sn_46 = 2131235018;

  public static int lib_sbb_sn_46_only_light = 2131235019;

  public static int lib_sbb_sn_47 = 2131235020;

  public static int lib_sbb_sn_47_only_light = 2131235021;

  public static int lib_sbb_sn_48 = 2131235022;

  public static int lib_sbb_sn_48_only_light = 2131235023;

  public static int lib_sbb_sn_49 = 2131235024;

  public static int lib_sbb_sn_49_only_light = 2131235025;

  public static int lib_sbb_sn_4_only_light = 2131235026;

  public static int lib_sbb_sn_5 = 2131235027;

  public static int lib_sbb_sn_50 = 2131235028;

  public static int lib_sbb_sn_50_only_light = 2131235029;

  public static int lib_sbb_sn_51 = 2131235030;

  public static int lib_sbb_sn_51_only_light = 2131235031;

  public static int lib_sbb_sn_52 = 2131235032;

  public static int lib_sbb_sn_52_only_light = 2131235033;

  public static int lib_sbb_sn_53 = 2131235034;

  public static int lib_sbb_sn_53_only_light = 2131235035;

  public static int lib_sbb_sn_54 = 2131235036;

  public static int lib_sbb_sn_54_only_light = 2131235037;

  public static int lib_sbb_sn_55 = 2131235038;

  public static int lib_sbb_sn_55_only_light = 2131235039;

  public static int lib_sbb_sn_56 = 2131235040;

  public static int lib_sbb_sn_56_only_light = 2131235041;

  public static int lib_sbb_sn_57 = 2131235042;

  public static int lib_sbb_sn_57_only_light = 2131235043;

  public static int lib_sbb_sn_58 = 2131235044;

  public static int lib_sbb_sn_58_only_light = 2131235045;

  public static int lib_sbb_sn_59 = 2131235046;

  public static int lib_sbb_sn_59_only_light = 2131235047;

  public static int lib_sbb_sn_5_only_light = 2131235048;

  public static int lib_sbb_sn_6 = 2131235049;

  public static int lib_sbb_sn_60 = 2131235050;

  public static int lib_sbb_sn_60_only_light = 2131235051;

  public static int lib_sbb_sn_61 = 2131235052;

  public static int lib_sbb_sn_61_only_light = 2131235053;

  public static int lib_sbb_sn_62 = 2131235054;

  public static int lib_sbb_sn_62_only_light = 2131235055;

  public static int lib_sbb_sn_63 = 2131235056;

  public static int lib_sbb_sn_63_only_light = 2131235057;

  public static int lib_sbb_sn_64 = 2131235058;

  public static int lib_sbb_sn_64_only_light = 2131235059;

  public static int lib_sbb_sn_65 = 2131235060;

  public static int lib_sbb_sn_65_only_light = 2131235061;

  public static int lib_sbb_sn_66 = 2131235062;

  public static int lib_sbb_sn_66_only_light = 2131235063;

  public static int lib_sbb_sn_67 = 2131235064;

  public static int lib_sbb_sn_67_only_light = 2131235065;

  public static int lib_sbb_sn_68 = 2131235066;

  public static int lib_sbb_sn_68_only_light = 2131235067;

  public static int lib_sbb_sn_69 = 2131235068;

  /**
   * This is the highest value in the class, 2131235069. sn_69_only_light is also the last name in
   * string order.
   */
  public static int lib_sbb_sn_69_only_light = 2131235069;

}
