package com.cyletec;

/**
 * Holds drawable ids as plain int fields. The class is abstract and declares no instance members,
 * so it is only read through its static fields. Each value is exactly one more than the field
 * above it, with no gaps or repeats. The fields are ordered by name compared character by
 * character, not by the number inside the name. Any edit has to keep both the order and the step
 * of one.
 */
public abstract class DrawableIds2 {
  /**
   * These fields are not final, so they are not compile-time constants. They cannot be used as
   * case labels in a switch. An assignment to one at runtime changes the value every later reader
   * sees.
   */
  public static int lib_sbb_ev_31=0x7f080b8e;

  public static int lib_sbb_ev_32=0x7f080b8f;

  public static int lib_sbb_ev_33=0x7f080b90;

  public static int lib_sbb_ev_34=0x7f080b91;

  public static int lib_sbb_ev_35=0x7f080b92;

  public static int lib_sbb_ev_36=0x7f080b93;

  public static int lib_sbb_ev_37=0x7f080b94;

  public static int lib_sbb_ev_38=0x7f080b95;

  public static int lib_sbb_ev_39=0x7f080b96;

  /**
   * Names sort as strings, so "4" comes after "39" and before "40". That is why ev_4 gets
   * 0x7f080b97, between ev_39 (0x7f080b96) and ev_40 (0x7f080b98).
   */
  public static int lib_sbb_ev_4=0x7f080b97;

  public static int lib_sbb_ev_40=0x7f080b98;

  public static int lib_sbb_ev_41=0x7f080b99;

  public static int lib_sbb_ev_42=0x7f080b9a;

  public static int lib_sbb_ev_43=0x7f080b9b;

  public static int lib_sbb_ev_44=0x7f080b9c;

  public static int lib_sbb_ev_45=0x7f080b9d;

  public static int lib_sbb_ev_46=0x7f080b9e;

  public static int lib_sbb_ev_47=0x7f080b9f;

  public static int lib_sbb_ev_48=0x7f080ba0;

  public static int lib_sbb_ev_49=0x7f080ba1;

  public static int lib_sbb_ev_5=0x7f080ba2;

  public static int lib_sbb_ev_50=0x7f080ba3;

  public static int lib_sbb_ev_51=0x7f080ba4;

  public static int lib_sbb_ev_52=0x7f080ba5;

  public static int lib_sbb_ev_53=0x7f080ba6;

  public static int lib_sbb_ev_54=0x7f080ba7;

  public static int lib_sbb_ev_55=0x7f080ba8;

  public static int lib_sbb_ev_56=0x7f080ba9;

  public static int lib_sbb_ev_57=0x7f080baa;

  public static int lib_sbb_ev_58=0x7f080bab;

  public static int lib_sbb_ev_59=0x7f080bac;

  /**
   * The same string ordering places ev_6 (0x7f080bad) between ev_59 and ev_60, not after ev_5.
   */
  public static int lib_sbb_ev_6=0x7f080bad;

  public static int lib_sbb_ev_60=0x7f080bae;

  public static int lib_sbb_ev_61=0x7f080baf;

  public static int lib_sbb_ev_62=0x7f080bb0;

  public static int lib_sbb_ev_63=0x7f080bb1;

  public static int lib_sbb_ev_64=0x7f080bb2;

  public static int lib_sbb_ev_65=0x7f080bb3;

  public static int lib_sbb_ev_66=0x7f080bb4;

  public static int lib_sbb_ev_67=0x7f080bb5;

  public static int lib_sbb_ev_68=0x7f080bb6;

  public static int lib_sbb_ev_69=0x7f080bb7;

  public static int lib_sbb_ev_7=0x7f080bb8;

  public static int lib_sbb_ev_70=0x7f080bb9;

  public static int lib_sbb_ev_71=0x7f080bba;

  public static int lib_sbb_ev_72=0x7f080bbb;

  public static int lib_sbb_ev_73=0x7f080bbc;

  public static int lib_sbb_ev_74=0x7f080bbd;

  public static int lib_sbb_ev_75=0x7f080bbe;

  public static int lib_sbb_ev_76=0x7f080bbf;

  public static int lib_sbb_ev_77=0x7f080bc0;

  public static int lib_sbb_ev_78=0x7f080bc1;

  public static int lib_sbb_ev_79=0x7f080bc2;

  public static int lib_sbb_ev_8=0x7f080bc3;

  public static int lib_sbb_ev_80=0x7f080bc4;

  public static int lib_sbb_ev_81=0x7f080bc5;

  public static int lib_sbb_ev_82=0x7f080bc6;

  public static int lib_sbb_ev_83=0x7f080bc7;

  public static int lib_sbb_ev_84=0x7f080bc8;

  public static int lib_sbb_ev_85=0x7f080bc9;

  public static int lib_sbb_ev_86=0x7f080bca;

  public static int lib_sbb_ev_87=0x7f080bcb;

  public static int lib_sbb_ev_88=0x7f080bcc;

  public static int lib_sbb_ev_89=0x7f080bcd;

  public static int lib_sbb_ev_9=0x7f080bce;

  public static int lib_sbb_ev_90=0x7f080bcf;

  public static int lib_sbb_ev_91=0x7f080bd0;

  public static int lib_sbb_ev_92=0x7f080bd1;

  public static int lib_sbb_ev_93=0x7f080bd2;

  public static int lib_sbb_ev_94=0x7f080bd3;

  public static int lib_sbb_ev_95=0x7f080bd4;

  public static int lib_sbb_ev_96=0x7f080bd5;

  public static int lib_sbb_ev_97=0x7f080bd6;

  public static int lib_sbb_ev_98=0x7f080bd7;

  public static int lib_sbb_ev_99=0x7f080bd8;

  /**
   * ext follows ev_99 because 'x' sorts after 'v'. Its value 0x7f080bd9 is one more than ev_99's
   * 0x7f080bd8.
   */
  public static int lib_sbb_ext=0x7f080bd9;

  public static int lib_sbb_fb=0x7f080bda;

  public static int lib_sbb_fr=0x7f080bdb;

  public static int lib_sbb_funicular_railway_left=0x7f080bdc;

  /**
   * Variants share their base name as a prefix, so they follow it directly in the order base,
   * _transparent, _transparent_only_light. Each step adds one: 0x7f080bdc, 0x7f080bdd, 0x7f080bde.
   */
  public static int lib_sbb_funicular_railway_left_transparent=0x7f080bdd;

  public static int lib_sbb_funicular_railway_left_transparent_only_light=0x7f080bde;

  public static int lib_sbb_funicular_railway_right=0x7f080bdf;

  public static int lib_sbb_funicular_railway_right_transparent=0x7f080be0;

  public static int lib_sbb_funicular_railway_right_transparent_only_light=0x7f080be1;

  public static int lib_sbb_gents_toilets=0x7f080be2;

  public static int lib_sbb_gents_toilets_transparent=0x7f080be3;

  public static int lib_sbb_gents_toilets_transparent_only_light=0x7f080be4;

  public static int lib_sbb_gex=0x7f080be5;

  public static int lib_sbb_glass_cocktail_small=0x7f080be6;

  public static int lib_sbb_glass_recycling=0x7f080be7;

  public static int lib_sbb_glass_recycling_transparent=0x7f080be8;

  public static int lib_sbb_glass_recycling_transparent_only_light=0x7f080be9;

  public static int lib_sbb_gondola_lift_left=0x7f080bea;

  public static int lib_sbb_gondola_lift_left_transparent=0x7f080beb;

  public static int lib_sbb_gondola_lift_left_transparent_only_light=0x7f080bec;

  public static int lib_sbb_gondola_lift_right=0x7f080bed;

  public static int lib_sbb_gondola_lift_right_transparent=0x7f080bee;

  public static int lib_sbb_gondola_lift_right_transparent_only_light=0x7f080bef;

  public static int lib_sbb_hand_dryer=0x7f080bf0;

  public static int lib_sbb_hand_dryer_transparent=0x7f080bf1;

  public static int lib_sbb_hand_dryer_transparent_only_light=0x7f080bf2;

  public static int lib_sbb_hand_sanitizer=0x7f080bf3;

  public static int lib_sbb_hand_sanitizer_transparent=0x7f080bf4;

  public static int lib_sbb_hand_sanitizer_transparent_only_light=0x7f080bf5;

  public static int lib_sbb_hand_sbb_small=0x7f080bf6;

  public static int lib_sbb_hand_towels=0x7f080bf7;

  public static int lib_sbb_hand_towels_transparent=0x7f080bf8;

  public static int lib_sbb_hand_towels_transparent_only_light=0x7f080bf9;

  /**
   * The bare name ic sorts before ic_1 because it is a prefix of it. So ic takes 0x7f080bfa and
   * ic_1 takes 0x7f080bfb.
   */
  public static int lib_sbb_ic=0x7f080bfa;

  public static int lib_sbb_ic_1=0x7f080bfb;

  public static int lib_sbb_ic_10=0x7f080bfc;

  public static int lib_sbb_ic_11=0x7f080bfd;

  public static int lib_sbb_ic_12=0x7f080bfe;

  public static int lib_sbb_ic_13=0x7f080bff;

  /**
   * The step of one carries across a hex digit boundary. ic_13 is 0x7f080bff and ic_14 is
   * 0x7f080c00, with nothing skipped.
   */
  public static int lib_sbb_ic_14=0x7f080c00;

  public static int lib_sbb_ic_15=0x7f080c01;

  public static int lib_sbb_ic_16=0x7f080c02;

  public static int lib_sbb_ic_17=0x7f080c03;

  public static int lib_sbb_ic_18=0x7f080c04;

  public static int lib_sbb_ic_19=0x7f080c05;

  /**
   * ic_2 (0x7f080c06) lands after ic_19 (0x7f080c05), not after ic_1. This follows the same
   * character-by-character ordering as ev_4.
   */
  public static int lib_sbb_ic_2=0x7f080c06;

  public static int lib_sbb_ic_20=0x7f080c07;

  public static int lib_sbb_ic_21=0x7f080c08;

  public static int lib_sbb_ic_22=0x7f080c09;

  public static int lib_sbb_ic_23=0x7f080c0a;

  public static int lib_sbb_ic_24=0x7f080c0b;

  public static int lib_sbb_ic_25=0x7f080c0c;

  public static int lib_sbb_ic_26=0x7f080c0d;

  public static int lib_sbb_ic_27=0x7f080c0e;

  public static int lib_sbb_ic_28=0x7f080c0f;

  public static int lib_sbb_ic_29=0x7f080c10;

  public static int lib_sbb_ic_3=0x7f080c11;

  public static int lib_sbb_ic_30=0x7f080c12;

  public static int lib_sbb_ic_31=0x7f080c13;

  public static int lib_sbb_ic_32=0x7f080c14;

  public static int lib_sbb_ic_33=0x7f080c15;

  public static int lib_sbb_ic_34=0x7f080c16;

  public static int lib_sbb_ic_35=0x7f080c17;

  public static int lib_sbb_ic_36=0x7f080c18;

  public static int lib_sbb_ic_37=0x7f080c19;

  public static int lib_sbb_ic_38=0x7f080c1a;

  public static int lib_sbb_ic_39=0x7f080c1b;

  public static int lib_sbb_ic_4=0x7f080c1c;

  public static int lib_sbb_ic_40=0x7f080c1d;

  public static int lib_sbb_ic_41=0x7f080c1e;

  public static int lib_sbb_ic_42=0x7f080c1f;

  public static int lib_sbb_ic_43=0x7f080c20;

  public static int lib_sbb_ic_44=0x7f080c21;

  public static int lib_sbb_ic_45=0x7f080c22;

  public static int lib_sbb_ic_46=0x7f080c23;

  public static int lib_sbb_ic_47=0x7f080c24;

  public static int lib_sbb_ic_48=0x7f080c25;

  public static int lib_sbb_ic_49=0x7f080c26;

  public static int lib_sbb_ic_5=0x7f080c27;

  public static int lib_sbb_ic_50=0x7f080c28;

  public static int lib_sbb_ic_51=0x7f080c29;

  public static int lib_sbb_ic_52=0x7f080c2a;

  public static int lib_sbb_ic_53=0x7f080c2b;

  public static int lib_sbb_ic_54=0x7f080c2c;

  public static int lib_sbb_ic_55=0x7f080c2d;

  public static int lib_sbb_ic_56=0x7f080c2e;

  public static int lib_sbb_ic_57=0x7f080c2f;

  public static int lib_sbb_ic_58=0x7f080c30;

  public static int lib_sbb_ic_59=0x7f080c31;

  public static int lib_sbb_ic_6=0x7f080c32;

  public static int lib_sbb_ic_60=0x7f080c33;

  public static int lib_sbb_ic_61=0x7f080c34;

  public static int lib_sbb_ic_62=0x7f080c35;

  public static int lib_sbb_ic_63=0x7f080c36;

  public static int lib_sbb_ic_64=0x7f080c37;

  public static int lib_sbb_ic_65=0x7f080c38;

  public static int lib_sbb_ic_66=0x7f080c39;

  public static int lib_sbb_ic_67=0x7f080c3a;

  public static int lib_sbb_ic_68=0x7f080c3b;

  public static int lib_sbb_ic_69=0x7f080c3c;

  public static int lib_sbb_ic_7=0x7f080c3d;

  public static int lib_sbb_ic_70=0x7f080c3e;

  public static int lib_sbb_ic_71=0x7f080c3f;

  public static int lib_sbb_ic_72=0x7f080c40;

  public static int lib_sbb_ic_73=0x7f080c41;

  public static int lib_sbb_ic_74=0x7f080c42;

  public static int lib_sbb_ic_75=0x7f080c43;

  public static int lib_sbb_ic_76=0x7f080c44;

  public static int lib_sbb_ic_77=0x7f080c45;

  public static int lib_sbb_ic_78=0x7f080c46;

  public static int lib_sbb_ic_79=0x7f080c47;

  public static int lib_sbb_ic_8=0x7f080c48;

  public static int lib_sbb_ic_80=0x7f080c49;

  public static int lib_sbb_ic_81=0x7f080c4a;

  public static int lib_sbb_ic_82=0x7f080c4b;

  public static int lib_sbb_ic_83=0x7f080c4c;

  public static int lib_sbb_ic_84=0x7f080c4d;

  public static int lib_sbb_ic_85=0x7f080c4e;

  public static int lib_sbb_ic_86=0x7f080c4f;

  public static int lib_sbb_ic_87=0x7f080c50;

  public static int lib_sbb_ic_88=0x7f080c51;

  public static int lib_sbb_ic_89=0x7f080c52;

  public static int lib_sbb_ic_9=0x7f080c53;

  public static int lib_sbb_ic_90=0x7f080c54;

  public static int lib_sbb_ic_91=0x7f080c55;

  public static int lib_sbb_ic_92=0x7f080c56;

  public static int lib_sbb_ic_93=0x7f080c57;

  public static int lib_sbb_ic_94=0x7f080c58;

  public static int lib_sbb_ic_95=0x7f080c59;

  public static int lib_sbb_ic_96=0x7f080c5a;

  public static int lib_sbb_ic_97=0x7f080c5b;

  public static int lib_sbb_ic_98=0x7f080c5c;

  public static int lib_sbb_ic_99=0x7f080c5d;

  /**
   * ice and icn come after every ic_ entry because '_' (0x5F) sorts below lowercase letters. ic_99
   * is 0x7f080c5d, so ice is 0x7f080c5e.
   */
  public static int lib_sbb_ice=0x7f080c5e;

  public static int lib_sbb_icn=0x7f080c5f;

  public static int lib_sbb_info=0x7f080c60;

  public static int lib_sbb_info_disabled=0x7f080c61;

  public static int lib_sbb_info_hint=0x7f080c62;

  public static int lib_sbb_info_hint_disabled=0x7f080c63;

  /**
   * The bare ir sorts ahead of all ir_ names, and all ir_ names sort ahead of ire. Among the ir_
   * names, n sorts after every digit, so ir_n1 through ir_n9 follow ir_99.
   */
  public static int lib_sbb_ir=0x7f080c64;

  public static int lib_sbb_ir_1=0x7f080c65;

  public static int lib_sbb_ir_10=0x7f080c66;

  public static int lib_sbb_ir_11=0x7f080c67;

  public static int lib_sbb_ir_12=0x7f080c68;

  public static int lib_sbb_ir_13=0x7f080c69;

  public static int lib_sbb_ir_14=0x7f080c6a;

  public static int lib_sbb_ir_15=0x7f080c6b;

  public static int lib_sbb_ir_16=0x7f080c6c;

  public static int lib_sbb_ir_17=0x7f080c6d;

  public static int lib_sbb_ir_18=0x7f080c6e;

  public static int lib_sbb_ir_19=0x7f080c6f;

  public static int lib_sbb_ir_2=0x7f080c70;

  public static int lib_sbb_ir_20=0x7f080c71;

  public static int lib_sbb_ir_21=0x7f080c72;

  public static int lib_sbb_ir_22=0x7f080c73;

  public static int lib_sbb_ir_23=0x7f080c74;

  public static int lib_sbb_ir_24=0x7f080c75;

  public static int lib_sbb_ir_25=0x7f080c76;

  public static int lib_sbb_ir_26=0x7f080c77;

  public static int lib_sbb_ir_27=0x7f080c78;

  public static int lib_sbb_ir_28=0x7f080c79;

  public static int lib_sbb_ir_29=0x7f080c7a;

  public static int lib_sbb_ir_3=0x7f080c7b;

  public static int lib_sbb_ir_30=0x7f080c7c;

  public static int lib_sbb_ir_31=0x7f080c7d;

  public static int lib_sbb_ir_32=0x7f080c7e;

  public static int lib_sbb_ir_33=0x7f080c7f;

  public static int lib_sbb_ir_34=0x7f080c80;

  public static int lib_sbb_ir_35=0x7f080c81;

  public static int lib_sbb_ir_36=0x7f080c82;

  public static int lib_sbb_ir_37=0x7f080c83;

  public static int lib_sbb_ir_38=0x7f080c84;

  public static int lib_sbb_ir_39=0x7f080c85;

  public static int lib_sbb_ir_4=0x7f080c86;

  public static int lib_sbb_ir_40=0x7f080c87;

  public static int lib_sbb_ir_41=0x7f080c88;

  public static int lib_sbb_ir_42=0x7f080c89;

  public static int lib_sbb_ir_43=0x7f080c8a;

  public static int lib_sbb_ir_44=0x7f080c8b;

  public static int lib_sbb_ir_45=0x7f080c8c;

  public static int lib_sbb_ir_46=0x7f080c8d;

  public static int lib_sbb_ir_47=0x7f080c8e;

  public static int lib_sbb_ir_48=0x7f080c8f;

  public static int lib_sbb_ir_49=0x7f080c90;

  public static int lib_sbb_ir_5=0x7f080c91;

  public static int lib_sbb_ir_50=0x7f080c92;

  public static int lib_sbb_ir_51=0x7f080c93;

  public static int lib_sbb_ir_52=0x7f080c94;

  public static int lib_sbb_ir_53=0x7f080c95;

  public static int lib_sbb_ir_54=0x7f080c96;

  public static int lib_sbb_ir_55=0x7f080c97;

  public static int lib_sbb_ir_56=0x7f080c98;

  public static int lib_sbb_ir_57=0x7f080c99;

  public static int lib_sbb_ir_58=0x7f080c9a;

  public static int lib_sbb_ir_59=0x7f080c9b;

  public static int lib_sbb_ir_6=0x7f080c9c;

  public static int lib_sbb_ir_60=0x7f080c9d;

  public static int lib_sbb_ir_61=0x7f080c9e;

  public static int lib_sbb_ir_62=0x7f080c9f;

  public static int lib_sbb_ir_63=0x7f080ca0;

  public static int lib_sbb_ir_64=0x7f080ca1;

  public static int lib_sbb_ir_65=0x7f080ca2;

  public static int lib_sbb_ir_66=0x7f080ca3;

  public static int lib_sbb_ir_67=0x7f080ca4;

  public static int lib_sbb_ir_68=0x7f080ca5;

  public static int lib_sbb_ir_69=0x7f080ca6;

  public static int lib_sbb_ir_7=0x7f080ca7;

  public static int lib_sbb_ir_70=0x7f080ca8;

  public static int lib_sbb_ir_71=0x7f080ca9;

  public static int lib_sbb_ir_72=0x7f080caa;

  public static int lib_sbb_ir_73=0x7f080cab;

  public static int lib_sbb_ir_74=0x7f080cac;

  public static int lib_sbb_ir_75=0x7f080cad;

  public static int lib_sbb_ir_76=0x7f080cae;

  public static int lib_sbb_ir_77=0x7f080caf;

  public static int lib_sbb_ir_78=0x7f080cb0;

  public static int lib_sbb_ir_79=0x7f080cb1;

  public static int lib_sbb_ir_8=0x7f080cb2;

  public static int lib_sbb_ir_80=0x7f080cb3;

  public static int lib_sbb_ir_81=0x7f080cb4;

  public static int lib_sbb_ir_82=0x7f080cb5;

  public static int lib_sbb_ir_83=0x7f080cb6;

  public static int lib_sbb_ir_84=0x7f080cb7;

  public static int lib_sbb_ir_85=0x7f080cb8;

  public static int lib_sbb_ir_86=0x7f080cb9;

  public static int lib_sbb_ir_87=0x7f080cba;

  public static int lib_sbb_ir_88=0x7f080cbb;

  public static int lib_sbb_ir_89=0x7f080cbc;

  public static int lib_sbb_ir_9=0x7f080cbd;

  public static int lib_sbb_ir_90=0x7f080cbe;

  public static int lib_sbb_ir_91=0x7f080cbf;

  public static int lib_sbb_ir_92=0x7f080cc0;

  public static int lib_sbb_ir_93=0x7f080cc1;

  public static int lib_sbb_ir_94=0x7f080cc2;

  public static int lib_sbb_ir_95=0x7f080cc3;

  public static int lib_sbb_ir_96=0x7f080cc4;

  public static int lib_sbb_ir_97=0x7f080cc5;

  public static int lib_sbb_ir_98=0x7f080cc6;

  public static int lib_sbb_ir_99=0x7f080cc7;

  /**
   * Each ir_nX entry is followed directly by its _only_light variant. For example, n1 is
   * 0x7f080cc8 and n1_only_light is 0x7f080cc9. There is no _transparent variant between them in
   * this group.
   */
  public static int lib_sbb_ir_n1=0x7f080cc8;

  public static int lib_sbb_ir_n1_only_light=0x7f080cc9;

  public static int lib_sbb_ir_n2=0x7f080cca;

  public static int lib_sbb_ir_n2_only_light=0x7f080ccb;

  public static int lib_sbb_ir_n3=0x7f080ccc;

  public static int lib_sbb_ir_n3_only_light=0x7f080ccd;

  public static int lib_sbb_ir_n4=0x7f080cce;

  public static int lib_sbb_ir_n4_only_light=0x7f080ccf;

  public static int lib_sbb_ir_n5=0x7f080cd0;

  public static int lib_sbb_ir_n5_only_light=0x7f080cd1;

  public static int lib_sbb_ir_n6=0x7f080cd2;

  public static int lib_sbb_ir_n6_only_light=0x7f080cd3;

  public static int lib_sbb_ir_n7=0x7f080cd4;

  public static int lib_sbb_ir_n7_only_light=0x7f080cd5;

  public static int lib_sbb_ir_n8=0x7f080cd6;

  public static int lib_sbb_ir_n8_only_light=0x7f080cd7;

  public static int lib_sbb_ir_n9=0x7f080cd8;

  public static int lib_sbb_ir_n9_only_light=0x7f080cd9;

  /**
   * ire follows the last ir_ entry because 'e' sorts above '_'. ire is 0x7f080cda, one more than
   * ir_n9_only_light at 0x7f080cd9. Only ire_1 through ire_9 exist, so here the numeric and string
   * orders agree.
   */
  public static int lib_sbb_ire=0x7f080cda;

  public static int lib_sbb_ire_1=0x7f080cdb;

  public static int lib_sbb_ire_2=0x7f080cdc;

  public static int lib_sbb_ire_3=0x7f080cdd;

  public static int lib_sbb_ire_4=0x7f080cde;

  public static int lib_sbb_ire_5=0x7f080cdf;

  public static int lib_sbb_ire_6=0x7f080ce0;

  public static int lib_sbb_ire_7=0x7f080ce1;

  public static int lib_sbb_ire_8=0x7f080ce2;

  public static int lib_sbb_ire_9=0x7f080ce3;

  /**
   * irn and its _only_light variant sit between ire_9 and iry. This is because 'n' falls between
   * 'e' and 'y'.
   */
  public static int lib_sbb_irn=0x7f080ce4;

  public static int lib_sbb_irn_only_light=0x7f080ce5;

  public static int lib_sbb_iry=0x7f080ce6;

  /**
   * jetty_left follows iry because 'j' sorts after 'i'. Its _transparent variant follows it as a
   * longer name with the same prefix.
   */
  public static int lib_sbb_jetty_left=0x7f080ce7;

  public static int lib_sbb_jetty_left_transparent=0x7f080ce8;
}
