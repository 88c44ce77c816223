package com.cyletec;

/**
 * Drawable resource identifiers, from lib_sbb_sa_hk through lib_sbb_sn_68.
 */
public abstract class DrawableIds2 {
    /**
     * Each value follows the Android resource id layout 0xPPTTEEEE: package byte 0x7f, type byte
     * 0x08 for every field in this class, and a 16-bit entry index. Entries run without gaps from
     * 0x0fa2 on this field to 0x10fa on the last, one per field in field order, so 0x10fa - 0x0fa2
     * + 1 = 345 fields. Under this sorted, gap-free scheme, inserting a name shifts every later
     * value by one, so the values must be reassigned as a block rather than edited one at a time.
     * The fields are not final, so they are not compile-time constants. They cannot serve as
     * switch case labels or annotation values, and callers read the current value at run time
     * instead of having it inlined.
     */
    public static int lib_sbb_sa_hk = 0x7f080fa2;
    public static int lib_sbb_sa_hl = 0x7f080fa3;
    public static int lib_sbb_sa_hn = 0x7f080fa4;
    public static int lib_sbb_sa_ht = 0x7f080fa5;
    public static int lib_sbb_sa_ii = 0x7f080fa6;
    public static int lib_sbb_sa_je = 0x7f080fa7;
    public static int lib_sbb_sa_ka = 0x7f080fa8;
    public static int lib_sbb_sa_kb = 0x7f080fa9;
    public static int lib_sbb_sa_kw = 0x7f080faa;
    public static int lib_sbb_sa_lc = 0x7f080fab;
    public static int lib_sbb_sa_le = 0x7f080fac;
    public static int lib_sbb_sa_location = 0x7f080fad;
    public static int lib_sbb_sa_me = 0x7f080fae;
    public static int lib_sbb_sa_mf = 0x7f080faf;
    public static int lib_sbb_sa_mi = 0x7f080fb0;
    public static int lib_sbb_sa_mo = 0x7f080fb1;
    public static int lib_sbb_sa_mp = 0x7f080fb2;
    public static int lib_sbb_sa_nf = 0x7f080fb3;
    public static int lib_sbb_sa_nj = 0x7f080fb4;
    public static int lib_sbb_sa_nv = 0x7f080fb5;
    public static int lib_sbb_sa_ob = 0x7f080fb6;
    public static int lib_sbb_sa_om = 0x7f080fb7;
    /**
     * A bare name sorts before every longer name with the same prefix, so sa_p takes 0x7f080fb8
     * ahead of sa_pa, and sa_r comes before sa_ra in the same way.
     */
    public static int lib_sbb_sa_p = 0x7f080fb8;
    public static int lib_sbb_sa_pa = 0x7f080fb9;
    public static int lib_sbb_sa_pf = 0x7f080fba;
    public static int lib_sbb_sa_pg = 0x7f080fbb;
    public static int lib_sbb_sa_ph = 0x7f080fbc;
    public static int lib_sbb_sa_pl = 0x7f080fbd;
    public static int lib_sbb_sa_pr = 0x7f080fbe;
    public static int lib_sbb_sa_r = 0x7f080fbf;
    public static int lib_sbb_sa_ra = 0x7f080fc0;
    public static int lib_sbb_sa_rb = 0x7f080fc1;
    public static int lib_sbb_sa_rc = 0x7f080fc2;
    public static int lib_sbb_sa_re = 0x7f080fc3;
    public static int lib_sbb_sa_reisegruppe = 0x7f080fc4;
    public static int lib_sbb_sa_rn = 0x7f080fc5;
    public static int lib_sbb_sa_rp = 0x7f080fc6;
    public static int lib_sbb_sa_rq = 0x7f080fc7;
    public static int lib_sbb_sa_rr = 0x7f080fc8;
    public static int lib_sbb_sa_rs = 0x7f080fc9;
    public static int lib_sbb_sa_rt = 0x7f080fca;
    public static int lib_sbb_sa_ru = 0x7f080fcb;
    public static int lib_sbb_sa_rw = 0x7f080fcc;
    public static int lib_sbb_sa_ry = 0x7f080fcd;
    public static int lib_sbb_sa_rz = 0x7f080fce;
    public static int lib_sbb_sa_s = 0x7f080fcf;
    public static int lib_sbb_sa_sa = 0x7f080fd0;
    public static int lib_sbb_sa_sb = 0x7f080fd1;
    public static int lib_sbb_sa_sc = 0x7f080fd2;
    public static int lib_sbb_sa_sd = 0x7f080fd3;
    public static int lib_sbb_sa_seat = 0x7f080fd4;
    public static int lib_sbb_sa_seat_window = 0x7f080fd5;
    public static int lib_sbb_sa_sf = 0x7f080fd6;
    public static int lib_sbb_sa_sh = 0x7f080fd7;
    public static int lib_sbb_sa_sk = 0x7f080fd8;
    public static int lib_sbb_sa_sl = 0x7f080fd9;
    public static int lib_sbb_sa_sm = 0x7f080fda;
    public static int lib_sbb_sa_sn = 0x7f080fdb;
    public static int lib_sbb_sa_sp = 0x7f080fdc;
    public static int lib_sbb_sa_sv = 0x7f080fdd;
    public static int lib_sbb_sa_sz = 0x7f080fde;
    public static int lib_sbb_sa_ta = 0x7f080fdf;
    public static int lib_sbb_sa_tc = 0x7f080fe0;
    public static int lib_sbb_sa_td = 0x7f080fe1;
    public static int lib_sbb_sa_tf = 0x7f080fe2;
    public static int lib_sbb_sa_tg = 0x7f080fe3;
    public static int lib_sbb_sa_tk = 0x7f080fe4;
    public static int lib_sbb_sa_tn = 0x7f080fe5;
    public static int lib_sbb_sa_ts = 0x7f080fe6;
    public static int lib_sbb_sa_tt = 0x7f080fe7;
    public static int lib_sbb_sa_tx = 0x7f080fe8;
    public static int lib_sbb_sa_uk = 0x7f080fe9;
    public static int lib_sbb_sa_vb = 0x7f080fea;
    public static int lib_sbb_sa_vc = 0x7f080feb;
    public static int lib_sbb_sa_vi = 0x7f080fec;
    public static int lib_sbb_sa_vk = 0x7f080fed;
    public static int lib_sbb_sa_vl = 0x7f080fee;
    public static int lib_sbb_sa_vn = 0x7f080fef;
    public static int lib_sbb_sa_vo = 0x7f080ff0;
    public static int lib_sbb_sa_vp = 0x7f080ff1;
    public static int lib_sbb_sa_vr = 0x7f080ff2;
    public static int lib_sbb_sa_vs = 0x7f080ff3;
    public static int lib_sbb_sa_vt = 0x7f080ff4;
    public static int lib_sbb_sa_vx = 0x7f080ff5;
    public static int lib_sbb_sa_wb = 0x7f080ff6;
    public static int lib_sbb_sa_wc = 0x7f080ff7;
    public static int lib_sbb_sa_wf = 0x7f080ff8;
    public static int lib_sbb_sa_wl = 0x7f080ff9;
    public static int lib_sbb_sa_wr = 0x7f080ffa;
    public static int lib_sbb_sa_ws = 0x7f080ffb;
    public static int lib_sbb_sa_wt = 0x7f080ffc;
    public static int lib_sbb_sa_wv = 0x7f080ffd;
    public static int lib_sbb_sa_x = 0x7f080ffe;
    public static int lib_sbb_sa_xp = 0x7f080fff;
    /**
     * The entry part rolls over from 0x0fff to 0x1000 here. Because the entry is the whole low 16
     * bits, the carry stays inside it and the type byte remains 0x08: 0x7f080fff + 1 = 0x7f081000.
     */
    public static int lib_sbb_sa_xr = 0x7f081000;
    public static int lib_sbb_sa_xt = 0x7f081001;
    public static int lib_sbb_sa_xx = 0x7f081002;
    public static int lib_sbb_sa_y = 0x7f081003;
    public static int lib_sbb_sa_yb = 0x7f081004;
    public static int lib_sbb_sa_ym = 0x7f081005;
    public static int lib_sbb_sa_yt = 0x7f081006;
    public static int lib_sbb_sa_z = 0x7f081007;
    public static int lib_sbb_sa_zm = 0x7f081008;
    /**
     * After the two-letter sa_ names, numbering continues straight into other prefixes with no
     * gap: sa_zm ends at 0x7f081008 and this field is 0x7f081009.
     */
    public static int lib_sbb_scooter_profile_sign_parking_small = 0x7f081009;
    public static int lib_sbb_shopping_bag_small = 0x7f08100a;
    public static int lib_sbb_showers = 0x7f08100b;
    public static int lib_sbb_showers_transparent = 0x7f08100c;
    /**
     * The plain, transparent and transparent_only_light forms of one icon are consecutive because
     * each name extends the one before it, as in 0x7f08100b, 0x7f08100c and 0x7f08100d.
     */
    public static int lib_sbb_showers_transparent_only_light = 0x7f08100d;
    public static int lib_sbb_sign_parking_small = 0x7f08100e;
    public static int lib_sbb_ski_lift_left = 0x7f08100f;
    public static int lib_sbb_ski_lift_left_transparent = 0x7f081010;
    public static int lib_sbb_ski_lift_left_transparent_only_light = 0x7f081011;
    public static int lib_sbb_ski_lift_right = 0x7f081012;
    public static int lib_sbb_ski_lift_right_transparent = 0x7f081013;
    public static int lib_sbb_ski_lift_right_transparent_only_light = 0x7f081014;
    /**
     * The unnumbered lib_sbb_sl sorts before all its numbered forms and takes 0x7f081015, one
     * below sl_1.
     */
    public static int lib_sbb_sl = 0x7f081015;
    public static int lib_sbb_sl_1 = 0x7f081016;
    public static int lib_sbb_sl_10 = 0x7f081017;
    public static int lib_sbb_sl_11 = 0x7f081018;
    public static int lib_sbb_sl_12 = 0x7f081019;
    public static int lib_sbb_sl_13 = 0x7f08101a;
    public static int lib_sbb_sl_14 = 0x7f08101b;
    public static int lib_sbb_sl_15 = 0x7f08101c;
    public static int lib_sbb_sl_16 = 0x7f08101d;
    public static int lib_sbb_sl_17 = 0x7f08101e;
    public static int lib_sbb_sl_18 = 0x7f08101f;
    public static int lib_sbb_sl_19 = 0x7f081020;
    /**
     * Ids follow the string order of the names, not the numeric order of the suffix. sl_1 is
     * 0x7f081016, sl_10 through sl_19 take the next ten values, and sl_2 lands at 0x7f081021,
     * eleven past sl_1. No id here can be computed as a base plus its suffix number.
     */
    public static int lib_sbb_sl_2 = 0x7f081021;
    public static int lib_sbb_sl_20 = 0x7f081022;
    public static int lib_sbb_sl_21 = 0x7f081023;
    public static int lib_sbb_sl_22 = 0x7f081024;
    public static int lib_sbb_sl_23 = 0x7f081025;
    public static int lib_sbb_sl_24 = 0x7f081026;
    public static int lib_sbb_sl_25 = 0x7f081027;
    public static int lib_sbb_sl_26 = 0x7f081028;
    public static int lib_sbb_sl_27 = 0x7f081029;
    public static int lib_sbb_sl_28 = 0x7f08102a;
    public static int lib_sbb_sl_29 = 0x7f08102b;
    public static int lib_sbb_sl_3 = 0x7f08102c;
    public static int lib_sbb_sl_30 = 0x7f08102d;
    public static int lib_sbb_sl_31 = 0x7f08102e;
    public static int lib_sbb_sl_32 = 0x7f08102f;
    public static int lib_sbb_sl_33 = 0x7f081030;
    public static int lib_sbb_sl_34 = 0x7f081031;
    public static int lib_sbb_sl_35 = 0x7f081032;
    public static int lib_sbb_sl_36 = 0x7f081033;
    public static int lib_sbb_sl_37 = 0x7f081034;
    public static int lib_sbb_sl_38 = 0x7f081035;
    public static int lib_sbb_sl_39 = 0x7f081036;
    public static int lib_sbb_sl_4 = 0x7f081037;
    public static int lib_sbb_sl_40 = 0x7f081038;
    public static int lib_sbb_sl_41 = 0x7f081039;
    public static int lib_sbb_sl_42 = 0x7f08103a;
    public static int lib_sbb_sl_43 = 0x7f08103b;
    public static int lib_sbb_sl_44 = 0x7f08103c;
    public static int lib_sbb_sl_45 = 0x7f08103d;
    public static int lib_sbb_sl_46 = 0x7f08103e;
    public static int lib_sbb_sl_47 = 0x7f08103f;
    public static int lib_sbb_sl_48 = 0x7f081040;
    public static int lib_sbb_sl_49 = 0x7f081041;
    public static int lib_sbb_sl_5 = 0x7f081042;
    public static int lib_sbb_sl_50 = 0x7f081043;
    public static int lib_sbb_sl_51 = 0x7f081044;
    public static int lib_sbb_sl_52 = 0x7f081045;
    public static int lib_sbb_sl_53 = 0x7f081046;
    public static int lib_sbb_sl_54 = 0x7f081047;
    public static int lib_sbb_sl_55 = 0x7f081048;
    public static int lib_sbb_sl_56 = 0x7f081049;
    public static int lib_sbb_sl_57 = 0x7f08104a;
    public static int lib_sbb_sl_58 = 0x7f08104b;
    public static int lib_sbb_sl_59 = 0x7f08104c;
    public static int lib_sbb_sl_6 = 0x7f08104d;
    public static int lib_sbb_sl_60 = 0x7f08104e;
    public static int lib_sbb_sl_61 = 0x7f08104f;
    public static int lib_sbb_sl_62 = 0x7f081050;
    public static int lib_sbb_sl_63 = 0x7f081051;
    public static int lib_sbb_sl_64 = 0x7f081052;
    public static int lib_sbb_sl_65 = 0x7f081053;
    public static int lib_sbb_sl_66 = 0x7f081054;
    public static int lib_sbb_sl_67 = 0x7f081055;
    public static int lib_sbb_sl_68 = 0x7f081056;
    public static int lib_sbb_sl_69 = 0x7f081057;
    public static int lib_sbb_sl_7 = 0x7f081058;
    public static int lib_sbb_sl_70 = 0x7f081059;
    public static int lib_sbb_sl_71 = 0x7f08105a;
    public static int lib_sbb_sl_72 = 0x7f08105b;
    public static int lib_sbb_sl_73 = 0x7f08105c;
    public static int lib_sbb_sl_74 = 0x7f08105d;
    public static int lib_sbb_sl_75 = 0x7f08105e;
    public static int lib_sbb_sl_76 = 0x7f08105f;
    public static int lib_sbb_sl_77 = 0x7f081060;
    public static int lib_sbb_sl_78 = 0x7f081061;
    public static int lib_sbb_sl_79 = 0x7f081062;
    public static int lib_sbb_sl_8 = 0x7f081063;
    public static int lib_sbb_sl_80 = 0x7f081064;
    public static int lib_sbb_sl_81 = 0x7f081065;
    public static int lib_sbb_sl_82 = 0x7f081066;
    public static int lib_sbb_sl_83 = 0x7f081067;
    public static int lib_sbb_sl_84 = 0x7f081068;
    public static int lib_sbb_sl_85 = 0x7f081069;
    public static int lib_sbb_sl_86 = 0x7f08106a;
    public static int lib_sbb_sl_87 = 0x7f08106b;
    public static int lib_sbb_sl_88 = 0x7f08106c;
    public static int lib_sbb_sl_89 = 0x7f08106d;
    public static int lib_sbb_sl_9 = 0x7f08106e;
    public static int lib_sbb_sl_90 = 0x7f08106f;
    public static int lib_sbb_sl_91 = 0x7f081070;
    public static int lib_sbb_sl_92 = 0x7f081071;
    public static int lib_sbb_sl_93 = 0x7f081072;
    public static int lib_sbb_sl_94 = 0x7f081073;
    public static int lib_sbb_sl_95 = 0x7f081074;
    public static int lib_sbb_sl_96 = 0x7f081075;
    public static int lib_sbb_sl_97 = 0x7f081076;
    public static int lib_sbb_sl_98 = 0x7f081077;
    public static int lib_sbb_sl_99 = 0x7f081078;
    public static int lib_sbb_sledge_snowshoe_small = 0x7f081079;
    /**
     * The unnumbered lib_sbb_sn takes 0x7f08107a, and sn_1 follows at 0x7f08107b. From sn_10 on,
     * each plain name is directly followed by its only_light form, for example sn_10 at 0x7f08107c
     * and sn_10_only_light at 0x7f08107d. Single-digit names break that pairing, as noted at
     * sn_1_only_light.
     */
    public static int lib_sbb_sn = 0x7f08107a;
    public static int lib_sbb_sn_1 = 0x7f08107b;
    public static int lib_sbb_sn_10 = 0x7f08107c;
    /**
     * Among two-digit suffixes, the pair is adjacent because "sn_10" is a prefix of
     * "sn_10_only_light" and no other name sorts between them.
     */
    public static int lib_sbb_sn_10_only_light = 0x7f08107d;
    public static int lib_sbb_sn_11 = 0x7f08107e;
    public static int lib_sbb_sn_11_only_light = 0x7f08107f;
    public static int lib_sbb_sn_12 = 0x7f081080;
    public static int lib_sbb_sn_12_only_light = 0x7f081081;
    public static int lib_sbb_sn_13 = 0x7f081082;
    public static int lib_sbb_sn_13_only_light = 0x7f081083;
    public static int lib_sbb_sn_14 = 0x7f081084;
    public static int lib_sbb_sn_14_only_light = 0x7f081085;
    public static int lib_sbb_sn_15 = 0x7f081086;
    public static int lib_sbb_sn_15_only_light = 0x7f081087;
    public static int lib_sbb_sn_16 = 0x7f081088;
    public static int lib_sbb_sn_16_only_light = 0x7f081089;
    public static int lib_sbb_sn_17 = 0x7f08108a;
    public static int lib_sbb_sn_17_only_light = 0x7f08108b;
    public static int lib_sbb_sn_18 = 0x7f08108c;
    public static int lib_sbb_sn_18_only_light = 0x7f08108d;
    public static int lib_sbb_sn_19 = 0x7f08108e;
    public static int lib_sbb_sn_19_only_light = 0x7f08108f;
    /**
     * sn_1_only_light does not sit next to sn_1. In name order the underscore sorts after every
     * digit, so sn_10 through sn_19 and their only_light forms all come first. That puts sn_1 at
     * 0x7f08107b and sn_1_only_light at 0x7f081090, 21 entries later. Look up a light variant by
     * its own name; never derive it by adding one to the plain id.
     */
    public static int lib_sbb_sn_1_only_light = 0x7f081090;
    public static int lib_sbb_sn_2 = 0x7f081091;
    public static int lib_sbb_sn_20 = 0x7f081092;
    public static int lib_sbb_sn_20_only_light = 0x7f081093;
    public static int lib_sbb_sn_21 = 0x7f081094;
    public static int lib_sbb_sn_21_only_light = 0x7f081095;
    public static int lib_sbb_sn_22 = 0x7f081096;
    public static int lib_sbb_sn_22_only_light = 0x7f081097;
    public static int lib_sbb_sn_23 = 0x7f081098;
    public static int lib_sbb_sn_23_only_light = 0x7f081099;
    public static int lib_sbb_sn_24 = 0x7f08109a;
    public static int lib_sbb_sn_24_only_light = 0x7f08109b;
    public static int lib_sbb_sn_25 = 0x7f08109c;
    public static int lib_sbb_sn_25_only_light = 0x7f08109d;
    public static int lib_sbb_sn_26 = 0x7f08109e;
    public static int lib_sbb_sn_26_only_light = 0x7f08109f;
    public static int lib_sbb_sn_27 = 0x7f0810a0;
    public static int lib_sbb_sn_27_only_light = 0x7f0810a1;
    public static int lib_sbb_sn_28 = 0x7f0810a2;
    public static int lib_sbb_sn_28_only_light = 0x7f0810a3;
    public static int lib_sbb_sn_29 = 0x7f0810a4;
    public static int lib_sbb_sn_29_only_light = 0x7f0810a5;
    public static int lib_sbb_sn_2_only_light = 0x7f0810a6;
    public static int lib_sbb_sn_3 = 0x7f0810a7;
    public static int lib_sbb_sn_30 = 0x7f0810a8;
    public static int lib_sbb_sn_30_only_light = 0x7f0810a9;
    public static int lib_sbb_sn_31 = 0x7f0810aa;
    public static int lib_sbb_sn_31_only_light = 0x7f0810ab;
    public static int lib_sbb_sn_32 = 0x7f0810ac;
    public static int lib_sbb_sn_32_only_light = 0x7f0810ad;
    public static int lib_sbb_sn_33 = 0x7f0810ae;
    public static int lib_sbb_sn_33_only_light = 0x7f0810af;
    public static int lib_sbb_sn_34 = 0x7f0810b0;
    public static int lib_sbb_sn_34_only_light = 0x7f0810b1;
    public static int lib_sbb_sn_35 = 0x7f0810b2;
    public static int lib_sbb_sn_35_only_light = 0x7f0810b3;
    public static int lib_sbb_sn_36 = 0x7f0810b4;
    public static int lib_sbb_sn_36_only_light = 0x7f0810b5;
    public static int lib_sbb_sn_37 = 0x7f0810b6;
    public static int lib_sbb_sn_37_only_light = 0x7f0810b7;
    public static int lib_sbb_sn_38 = 0x7f0810b8;
    public static int lib_sbb_sn_38_only_light = 0x7f0810b9;
    public static int lib_sbb_sn_39 = 0x7f0810ba;
    public static int lib_sbb_sn_39_only_light = 0x7f0810bb;
    public static int lib_sbb_sn_3_only_light = 0x7f0810bc;
    public static int lib_sbb_sn_4 = 0x7f0810bd;
    public static int lib_sbb_sn_40 = 0x7f0810be;
    public static int lib_sbb_sn_40_only_light = 0x7f0810bf;
    public static int lib_sbb_sn_41 = 0x7f0810c0;
    public static int lib_sbb_sn_41_only_light = 0x7f0810c1;
    public static int lib_sbb_sn_42 = 0x7f0810c2;
    public static int lib_sbb_sn_42_only_light = 0x7f0810c3;
    public static int lib_sbb_sn_43 = 0x7f0810c4;
    public static int lib_sbb_sn_43_only_light = 0x7f0810c5;
    public static int lib_sbb_sn_44 = 0x7f0810c6;
    public static int lib_sbb_sn_44_only_light = 0x7f0810c7;
    public static int lib_sbb_sn_45 = 0x7f0810c8;
    public static int lib_sbb_sn_45_only_light = 0x7f0810c9;
    public static int lib_sbb_sn_46 = 0x7f0810ca;
    public static int lib_sbb_sn_46_only_light = 0x7f0810cb;
    public static int lib_sbb_sn_47 = 0x7f0810cc;
    public static int lib_sbb_sn_47_only_light = 0x7f0810cd;
    public static int lib_sbb_sn_48 = 0x7f0810ce;
    public static int lib_sbb_sn_48_only_light = 0x7f0810cf;
    public static int lib_sbb_sn_49 = 0x7f0810d0;
    public static int lib_sbb_sn_49_only_light = 0x7f0810d1;
    public static int lib_sbb_sn_4_only_light = 0x7f0810d2;
    public static int lib_sbb_sn_5 = 0x7f0810d3;
    public static int lib_sbb_sn_50 = 0x7f0810d4;
    public static int lib_sbb_sn_50_only_light = 0x7f0810d5;
    public static int lib_sbb_sn_51 = 0x7f0810d6;
    public static int lib_sbb_sn_51_only_light = 0x7f0810d7;
    public static int lib_sbb_sn_52 = 0x7f0810d8;
    public static int lib_sbb_sn_52_only_light = 0x7f0810d9;
    public static int lib_sbb_sn_53 = 0x7f0810da;
    public static int lib_sbb_sn_53_only_light = 0x7f0810db;
    public static int lib_sbb_sn_54 = 0x7f0810dc;
    public static int lib_sbb_sn_54_only_light = 0x7f0810dd;
    public static int lib_sbb_sn_55 = 0x7f0810de;
    public static int lib_sbb_sn_55_only_light = 0x7f0810df;
    public static int lib_sbb_sn_56 = 0x7f0810e0;
    public static int lib_sbb_sn_56_only_light = 0x7f0810e1;
    public static int lib_sbb_sn_57 = 0x7f0810e2;
    public static int lib_sbb_sn_57_only_light = 0x7f0810e3;
    public static int lib_sbb_sn_58 = 0x7f0810e4;
    public static int lib_sbb_sn_58_only_light = 0x7f0810e5;
    public static int lib_sbb_sn_59 = 0x7f0810e6;
    public static int lib_sbb_sn_59_only_light = 0x7f0810e7;
    public static int lib_sbb_sn_5_only_light = 0x7f0810e8;
    public static int lib_sbb_sn_6 = 0x7f0810e9;
    public static int lib_sbb_sn_60 = 0x7f0810ea;
    public static int lib_sbb_sn_60_only_light = 0x7f0810eb;
    public static int lib_sbb_sn_61 = 0x7f0810ec;
    public static int lib_sbb_sn_61_only_light = 0x7f0810ed;
    public static int lib_sbb_sn_62 = 0x7f0810ee;
    public static int lib_sbb_sn_62_only_light = 0x7f0810ef;
    public static int lib_sbb_sn_63 = 0x7f0810f0;
    public static int lib_sbb_sn_63_only_light = 0x7f0810f1;
    public static int lib_sbb_sn_64 = 0x7f0810f2;
    public static int lib_sbb_sn_64_only_light = 0x7f0810f3;
    public static int lib_sbb_sn_65 = 0x7f0810f4;
    public static int lib_sbb_sn_65_only_light = 0x7f0810f5;
    public static int lib_sbb_sn_66 = 0x7f0810f6;
    public static int lib_sbb_sn_66_only_light = 0x7f0810f7;
    public static int lib_sbb_sn_67 = 0x7f0810f8;
    public static int lib_sbb_sn_67_only_light = 0x7f0810f9;
    /**
     * This is the last entry, at 0x7f0810fa, and it matches the upper bound named in the class
     * comment. If a field is added or removed at either end, the range in that comment has to
     * change with it.
     */
    public static int lib_sbb_sn_68 = 0x7f0810fa;
}
