package ch.sbb.mobile.android.vnext.common.model.iconlib

import com.cyletec.DrawableResources2 as DrawableIds
import kotlinx.serialization.json.JsonNames as ItemRepresentations
import com.cyletec.SerializableEnum as ParseAsEnumCaseInsensitive
import java.util.Locale

/**
 * Values written by dtoValue are all lowercase, while every listed spelling below is uppercase.
 * Reading those values back therefore relies on case being ignored here.
 */
@ParseAsEnumCaseInsensitive(ignoreCase = true)
enum class IconLibAttribute(val iconRes: Int) {
    /**
     * Each constant lists two spellings: its own name, and the same name with every underscore
     * turned into a hyphen. Keep that pair in step with the name when adding or renaming a
     * constant. dtoValue builds the hyphen form from the name alone, so a listed spelling that
     * drifts from the name no longer matches what this enum writes out.
     */
    @ItemRepresentations("SA_1", "SA-1")
    SA_1(DrawableIds.lib_sbb_sa_1),

    @ItemRepresentations("SA_2", "SA-2")
    SA_2(DrawableIds.lib_sbb_sa_2),

    @ItemRepresentations("SA_AA", "SA-AA")
    SA_AA(DrawableIds.lib_sbb_sa_aa),

    @ItemRepresentations("SA_ABTEILKINDERWAGEN", "SA-ABTEILKINDERWAGEN")
    SA_ABTEILKINDERWAGEN(DrawableIds.lib_sbb_sa_abteilkinderwagen),

    @ItemRepresentations("SA_AC", "SA-AC")
    SA_AC(DrawableIds.lib_sbb_sa_ac),

    @ItemRepresentations("SA_AF", "SA-AF")
    SA_AF(DrawableIds.lib_sbb_sa_af),

    @ItemRepresentations("SA_AR", "SA-AR")
    SA_AR(DrawableIds.lib_sbb_sa_ar),

    @ItemRepresentations("SA_AT", "SA-AT")
    SA_AT(DrawableIds.lib_sbb_sa_at),

    @ItemRepresentations("SA_AW", "SA-AW")
    SA_AW(DrawableIds.lib_sbb_sa_aw),

    @ItemRepresentations("SA_B", "SA-B")
    SA_B(DrawableIds.lib_sbb_sa_b),

    @ItemRepresentations("SA_BB", "SA-BB")
    SA_BB(DrawableIds.lib_sbb_sa_bb),

    @ItemRepresentations("SA_BE", "SA-BE")
    SA_BE(DrawableIds.lib_sbb_sa_be),

    @ItemRepresentations("SA_BI", "SA-BI")
    SA_BI(DrawableIds.lib_sbb_sa_bi),

    @ItemRepresentations("SA_BK", "SA-BK")
    SA_BK(DrawableIds.lib_sbb_sa_bk),

    @ItemRepresentations("SA_BL", "SA-BL")
    SA_BL(DrawableIds.lib_sbb_sa_bl),

    @ItemRepresentations("SA_BR", "SA-BR")
    SA_BR(DrawableIds.lib_sbb_sa_br),

    @ItemRepresentations("SA_BS", "SA-BS")
    SA_BS(DrawableIds.lib_sbb_sa_bs),

    @ItemRepresentations("SA_BU", "SA-BU")
    SA_BU(DrawableIds.lib_sbb_sa_bu),

    @ItemRepresentations("SA_BV", "SA-BV")
    SA_BV(DrawableIds.lib_sbb_sa_bv),

    @ItemRepresentations("SA_BZ", "SA-BZ")
    SA_BZ(DrawableIds.lib_sbb_sa_bz),

    @ItemRepresentations("SA_CC", "SA-CC")
    SA_CC(DrawableIds.lib_sbb_sa_cc),

    @ItemRepresentations("SA_CI", "SA-CI")
    SA_CI(DrawableIds.lib_sbb_sa_ci),

    @ItemRepresentations("SA_CO", "SA-CO")
    SA_CO(DrawableIds.lib_sbb_sa_co),

    @ItemRepresentations("SA_DC", "SA-DC")
    SA_DC(DrawableIds.lib_sbb_sa_dc),

    @ItemRepresentations("SA_DS", "SA-DS")
    SA_DS(DrawableIds.lib_sbb_sa_ds),

    @ItemRepresentations("SA_DZ", "SA-DZ")
    SA_DZ(DrawableIds.lib_sbb_sa_dz),

    @ItemRepresentations("SA_EM", "SA-EM")
    SA_EM(DrawableIds.lib_sbb_sa_em),

    @ItemRepresentations("SA_EP", "SA-EP")
    SA_EP(DrawableIds.lib_sbb_sa_ep),

    @ItemRepresentations("SA_FA", "SA-FA")
    SA_FA(DrawableIds.lib_sbb_sa_fa),

    @ItemRepresentations("SA_FL", "SA-FL")
    SA_FL(DrawableIds.lib_sbb_sa_fl),

    @ItemRepresentations("SA_FS", "SA-FS")
    SA_FS(DrawableIds.lib_sbb_sa_fs),

    @ItemRepresentations("SA_FW", "SA-FW")
    SA_FW(DrawableIds.lib_sbb_sa_fw),

    @ItemRepresentations("SA_FZ", "SA-FZ")
    SA_FZ(DrawableIds.lib_sbb_sa_fz),

    @ItemRepresentations("SA_GA", "SA-GA")
    SA_GA(DrawableIds.lib_sbb_sa_ga),

    @ItemRepresentations("SA_GK", "SA-GK")
    SA_GK(DrawableIds.lib_sbb_sa_gk),

    @ItemRepresentations("SA_GL", "SA-GL")
    SA_GL(DrawableIds.lib_sbb_sa_gl),

    @ItemRepresentations("SA_GN", "SA-GN")
    SA_GN(DrawableIds.lib_sbb_sa_gn),

    @ItemRepresentations("SA_GP", "SA-GP")
    SA_GP(DrawableIds.lib_sbb_sa_gp),

    @ItemRepresentations("SA_GR", "SA-GR")
    SA_GR(DrawableIds.lib_sbb_sa_gr),

    @ItemRepresentations("SA_GW", "SA-GW")
    SA_GW(DrawableIds.lib_sbb_sa_gw),

    @ItemRepresentations("SA_GX", "SA-GX")
    SA_GX(DrawableIds.lib_sbb_sa_gx),

    @ItemRepresentations("SA_GZ", "SA-GZ")
    SA_GZ(DrawableIds.lib_sbb_sa_gz),

    @ItemRepresentations("SA_HI", "SA-HI")
    SA_HI(DrawableIds.lib_sbb_sa_hi),

    @ItemRepresentations("SA_HK", "SA-HK")
    SA_HK(DrawableIds.lib_sbb_sa_hk),

    @ItemRepresentations("SA_HL", "SA-HL")
    SA_HL(DrawableIds.lib_sbb_sa_hl),

    @ItemRepresentations("SA_HN", "SA-HN")
    SA_HN(DrawableIds.lib_sbb_sa_hn),

    @ItemRepresentations("SA_HT", "SA-HT")
    SA_HT(DrawableIds.lib_sbb_sa_ht),

    @ItemRepresentations("SA_II", "SA-II")
    SA_II(DrawableIds.lib_sbb_sa_ii),

    @ItemRepresentations("SA_JE", "SA-JE")
    SA_JE(DrawableIds.lib_sbb_sa_je),

    @ItemRepresentations("SA_KA", "SA-KA")
    SA_KA(DrawableIds.lib_sbb_sa_ka),

    @ItemRepresentations("SA_KB", "SA-KB")
    SA_KB(DrawableIds.lib_sbb_sa_kb),

    @ItemRepresentations("SA_KW", "SA-KW")
    SA_KW(DrawableIds.lib_sbb_sa_kw),

    @ItemRepresentations("SA_LC", "SA-LC")
    SA_LC(DrawableIds.lib_sbb_sa_lc),

    @ItemRepresentations("SA_LE", "SA-LE")
    SA_LE(DrawableIds.lib_sbb_sa_le),

    @ItemRepresentations("SA_LOCATION", "SA-LOCATION")
    SA_LOCATION(DrawableIds.lib_sbb_sa_location),

    @ItemRepresentations("SA_ME", "SA-ME")
    SA_ME(DrawableIds.lib_sbb_sa_me),

    @ItemRepresentations("SA_MF", "SA-MF")
    SA_MF(DrawableIds.lib_sbb_sa_mf),

    @ItemRepresentations("SA_MI", "SA-MI")
    SA_MI(DrawableIds.lib_sbb_sa_mi),

    @ItemRepresentations("SA_MO", "SA-MO")
    SA_MO(DrawableIds.lib_sbb_sa_mo),

    @ItemRepresentations("SA_MP", "SA-MP")
    SA_MP(DrawableIds.lib_sbb_sa_mp),

    @ItemRepresentations("SA_NF", "SA-NF")
    SA_NF(DrawableIds.lib_sbb_sa_nf),

    @ItemRepresentations("SA_NJ", "SA-NJ")
    SA_NJ(DrawableIds.lib_sbb_sa_nj),

    @ItemRepresentations("SA_NV", "SA-NV")
    SA_NV(DrawableIds.lib_sbb_sa_nv),

    @ItemRepresentations("SA_OB", "SA-OB")
    SA_OB(DrawableIds.lib_sbb_sa_ob),

    @ItemRepresentations("SA_OM", "SA-OM")
    SA_OM(DrawableIds.lib_sbb_sa_om),

    @ItemRepresentations("SA_P", "SA-P")
    SA_P(DrawableIds.lib_sbb_sa_p),

    @ItemRepresentations("SA_PA", "SA-PA")
    SA_PA(DrawableIds.lib_sbb_sa_pa),

    @ItemRepresentations("SA_PF", "SA-PF")
    SA_PF(DrawableIds.lib_sbb_sa_pf),

    @ItemRepresentations("SA_PG", "SA-PG")
    SA_PG(DrawableIds.lib_sbb_sa_pg),

    @ItemRepresentations("SA_PH", "SA-PH")
    SA_PH(DrawableIds.lib_sbb_sa_ph),

    @ItemRepresentations("SA_PL", "SA-PL")
    SA_PL(DrawableIds.lib_sbb_sa_pl),

    @ItemRepresentations("SA_PR", "SA-PR")
    SA_PR(DrawableIds.lib_sbb_sa_pr),

    @ItemRepresentations("SA_R", "SA-R")
    SA_R(DrawableIds.lib_sbb_sa_r),

    @ItemRepresentations("SA_RA", "SA-RA")
    SA_RA(DrawableIds.lib_sbb_sa_ra),

    @ItemRepresentations("SA_RB", "SA-RB")
    SA_RB(DrawableIds.lib_sbb_sa_rb),

    @ItemRepresentations("SA_RC", "SA-RC")
    SA_RC(DrawableIds.lib_sbb_sa_rc),

    @ItemRepresentations("SA_RE", "SA-RE")
    SA_RE(DrawableIds.lib_sbb_sa_re),

    @ItemRepresentations("SA_REISEGRUPPE", "SA-REISEGRUPPE")
    SA_REISEGRUPPE(DrawableIds.lib_sbb_sa_reisegruppe),

    @ItemRepresentations("SA_RN", "SA-RN")
    SA_RN(DrawableIds.lib_sbb_sa_rn),

    @ItemRepresentations("SA_RP", "SA-RP")
    SA_RP(DrawableIds.lib_sbb_sa_rp),

    @ItemRepresentations("SA_RQ", "SA-RQ")
    SA_RQ(DrawableIds.lib_sbb_sa_rq),

    @ItemRepresentations("SA_RR", "SA-RR")
    SA_RR(DrawableIds.lib_sbb_sa_rr),

    @ItemRepresentations("SA_RS", "SA-RS")
    SA_RS(DrawableIds.lib_sbb_sa_rs),

    @ItemRepresentations("SA_RT", "SA-RT")
    SA_RT(DrawableIds.lib_sbb_sa_rt),

    @ItemRepresentations("SA_RU", "SA-RU")
    SA_RU(DrawableIds.lib_sbb_sa_ru),

    @ItemRepresentations("SA_RW", "SA-RW")
    SA_RW(DrawableIds.lib_sbb_sa_rw),

    @ItemRepresentations("SA_RY", "SA-RY")
    SA_RY(DrawableIds.lib_sbb_sa_ry),

    @ItemRepresentations("SA_RZ", "SA-RZ")
    SA_RZ(DrawableIds.lib_sbb_sa_rz),

    @ItemRepresentations("SA_S", "SA-S")
    SA_S(DrawableIds.lib_sbb_sa_s),

    @ItemRepresentations("SA_SA", "SA-SA")
    SA_SA(DrawableIds.lib_sbb_sa_sa),

    @ItemRepresentations("SA_SB", "SA-SB")
    SA_SB(DrawableIds.lib_sbb_sa_sb),

    @ItemRepresentations("SA_SC", "SA-SC")
    SA_SC(DrawableIds.lib_sbb_sa_sc),

    @ItemRepresentations("SA_SD", "SA-SD")
    SA_SD(DrawableIds.lib_sbb_sa_sd),

    @ItemRepresentations("SA_SEAT", "SA-SEAT")
    SA_SEAT(DrawableIds.lib_sbb_sa_seat),

    /**
     * Names with more than one underscore get a hyphen in every position, both in the listed
     * spelling and in dtoValue: "SA-SEAT-WINDOW" here and "sa-seat-window" from dtoValue.
     * Replacing only the first underscore would break this match.
     */
    @ItemRepresentations("SA_SEAT_WINDOW", "SA-SEAT-WINDOW")
    SA_SEAT_WINDOW(DrawableIds.lib_sbb_sa_seat_window),

    @ItemRepresentations("SA_SF", "SA-SF")
    SA_SF(DrawableIds.lib_sbb_sa_sf),

    @ItemRepresentations("SA_SH", "SA-SH")
    SA_SH(DrawableIds.lib_sbb_sa_sh),

    @ItemRepresentations("SA_SK", "SA-SK")
    SA_SK(DrawableIds.lib_sbb_sa_sk),

    @ItemRepresentations("SA_SL", "SA-SL")
    SA_SL(DrawableIds.lib_sbb_sa_sl),

    @ItemRepresentations("SA_SM", "SA-SM")
    SA_SM(DrawableIds.lib_sbb_sa_sm),

    @ItemRepresentations("SA_SN", "SA-SN")
    SA_SN(DrawableIds.lib_sbb_sa_sn),

    @ItemRepresentations("SA_SP", "SA-SP")
    SA_SP(DrawableIds.lib_sbb_sa_sp),

    @ItemRepresentations("SA_SV", "SA-SV")
    SA_SV(DrawableIds.lib_sbb_sa_sv),

    @ItemRepresentations("SA_SZ", "SA-SZ")
    SA_SZ(DrawableIds.lib_sbb_sa_sz),

    @ItemRepresentations("SA_TA", "SA-TA")
    SA_TA(DrawableIds.lib_sbb_sa_ta),

    @ItemRepresentations("SA_TC", "SA-TC")
    SA_TC(DrawableIds.lib_sbb_sa_tc),

    @ItemRepresentations("SA_TD", "SA-TD")
    SA_TD(DrawableIds.lib_sbb_sa_td),

    @ItemRepresentations("SA_TF", "SA-TF")
    SA_TF(DrawableIds.lib_sbb_sa_tf),

    @ItemRepresentations("SA_TG", "SA-TG")
    SA_TG(DrawableIds.lib_sbb_sa_tg),

    @ItemRepresentations("SA_TK", "SA-TK")
    SA_TK(DrawableIds.lib_sbb_sa_tk),

    @ItemRepresentations("SA_TN", "SA-TN")
    SA_TN(DrawableIds.lib_sbb_sa_tn),

    @ItemRepresentations("SA_TS", "SA-TS")
    SA_TS(DrawableIds.lib_sbb_sa_ts),

    @ItemRepresentations("SA_TT", "SA-TT")
    SA_TT(DrawableIds.lib_sbb_sa_tt),

    @ItemRepresentations("SA_TX", "SA-TX")
    SA_TX(DrawableIds.lib_sbb_sa_tx),

    @ItemRepresentations("SA_UK", "SA-UK")
    SA_UK(DrawableIds.lib_sbb_sa_uk),

    @ItemRepresentations("SA_VB", "SA-VB")
    SA_VB(DrawableIds.lib_sbb_sa_vb),

    @ItemRepresentations("SA_VC", "SA-VC")
    SA_VC(DrawableIds.lib_sbb_sa_vc),

    @ItemRepresentations("SA_VI", "SA-VI")
    SA_VI(DrawableIds.lib_sbb_sa_vi),

    @ItemRepresentations("SA_VK", "SA-VK")
    SA_VK(DrawableIds.lib_sbb_sa_vk),

    @ItemRepresentations("SA_VL", "SA-VL")
    SA_VL(DrawableIds.lib_sbb_sa_vl),

    @ItemRepresentations("SA_VN", "SA-VN")
    SA_VN(DrawableIds.lib_sbb_sa_vn),

    @ItemRepresentations("SA_VO", "SA-VO")
    SA_VO(DrawableIds.lib_sbb_sa_vo),

    @ItemRepresentations("SA_VP", "SA-VP")
    SA_VP(DrawableIds.lib_sbb_sa_vp),

    @ItemRepresentations("SA_VR", "SA-VR")
    SA_VR(DrawableIds.lib_sbb_sa_vr),

    @ItemRepresentations("SA_VS", "SA-VS")
    SA_VS(DrawableIds.lib_sbb_sa_vs),

    @ItemRepresentations("SA_VT", "SA-VT")
    SA_VT(DrawableIds.lib_sbb_sa_vt),

    @ItemRepresentations("SA_VX", "SA-VX")
    SA_VX(DrawableIds.lib_sbb_sa_vx),

    @ItemRepresentations("SA_WB", "SA-WB")
    SA_WB(DrawableIds.lib_sbb_sa_wb),

    @ItemRepresentations("SA_WC", "SA-WC")
    SA_WC(DrawableIds.lib_sbb_sa_wc),

    @ItemRepresentations("SA_WF", "SA-WF")
    SA_WF(DrawableIds.lib_sbb_sa_wf),

    @ItemRepresentations("SA_WL", "SA-WL")
    SA_WL(DrawableIds.lib_sbb_sa_wl),

    @ItemRepresentations("SA_WR", "SA-WR")
    SA_WR(DrawableIds.lib_sbb_sa_wr),

    @ItemRepresentations("SA_WS", "SA-WS")
    SA_WS(DrawableIds.lib_sbb_sa_ws),

    @ItemRepresentations("SA_WT", "SA-WT")
    SA_WT(DrawableIds.lib_sbb_sa_wt),

    @ItemRepresentations("SA_WV", "SA-WV")
    SA_WV(DrawableIds.lib_sbb_sa_wv),

    @ItemRepresentations("SA_X", "SA-X")
    SA_X(DrawableIds.lib_sbb_sa_x),

    @ItemRepresentations("SA_XP", "SA-XP")
    SA_XP(DrawableIds.lib_sbb_sa_xp),

    @ItemRepresentations("SA_XR", "SA-XR")
    SA_XR(DrawableIds.lib_sbb_sa_xr),

    @ItemRepresentations("SA_XT", "SA-XT")
    SA_XT(DrawableIds.lib_sbb_sa_xt),

    @ItemRepresentations("SA_XX", "SA-XX")
    SA_XX(DrawableIds.lib_sbb_sa_xx),

    @ItemRepresentations("SA_Y", "SA-Y")
    SA_Y(DrawableIds.lib_sbb_sa_y),

    @ItemRepresentations("SA_YB", "SA-YB")
    SA_YB(DrawableIds.lib_sbb_sa_yb),

    @ItemRepresentations("SA_YM", "SA-YM")
    SA_YM(DrawableIds.lib_sbb_sa_ym),

    @ItemRepresentations("SA_YT", "SA-YT")
    SA_YT(DrawableIds.lib_sbb_sa_yt),

    @ItemRepresentations("SA_Z", "SA-Z")
    SA_Z(DrawableIds.lib_sbb_sa_z),

    @ItemRepresentations("SA_ZM", "SA-ZM")
    SA_ZM(DrawableIds.lib_sbb_sa_zm),

    @ItemRepresentations("UTILIZATION_HIGH", "UTILIZATION-HIGH")
    UTILIZATION_HIGH(DrawableIds.lib_sbb_utilization_high),

    /**
     * Each of the four utilization levels (HIGH, LOW, MEDIUM, NONE) has a plain constant and a
     * _HIGH_CONTRAST one, and each of the pair points at its own drawable. Picking the contrast
     * variant therefore means picking a different constant, not a different resource on the same
     * constant. Its dtoValue differs as well, for example "utilization-low" against
     * "utilization-low-high-contrast".
     */
    @ItemRepresentations("UTILIZATION_HIGH_HIGH_CONTRAST", "UTILIZATION-HIGH-HIGH-CONTRAST")
    UTILIZATION_HIGH_HIGH_CONTRAST(
        DrawableIds.lib_sbb_utilization_high_high_contrast
    ),

    @ItemRepresentations("UTILIZATION_LOW", "UTILIZATION-LOW")
    UTILIZATION_LOW(DrawableIds.lib_sbb_utilization_low),

    @ItemRepresentations("UTILIZATION_LOW_HIGH_CONTRAST", "UTILIZATION-LOW-HIGH-CONTRAST")
    UTILIZATION_LOW_HIGH_CONTRAST(
        DrawableIds.lib_sbb_utilization_low_high_contrast
    ),

    @ItemRepresentations("UTILIZATION_MEDIUM", "UTILIZATION-MEDIUM")
    UTILIZATION_MEDIUM(DrawableIds.lib_sbb_utilization_medium),

    @ItemRepresentations(
        "UTILIZATION_MEDIUM_HIGH_CONTRAST",
        "UTILIZATION-MEDIUM-HIGH-CONTRAST"
    )
    UTILIZATION_MEDIUM_HIGH_CONTRAST(
        DrawableIds.lib_sbb_utilization_medium_high_contrast
    ),

    @ItemRepresentations("UTILIZATION_NONE", "UTILIZATION-NONE")
    UTILIZATION_NONE(DrawableIds.lib_sbb_utilization_none),

    @ItemRepresentations("UTILIZATION_NONE_HIGH_CONTRAST", "UTILIZATION-NONE-HIGH-CONTRAST")
    UTILIZATION_NONE_HIGH_CONTRAST(
        DrawableIds.lib_sbb_utilization_none_high_contrast
    ),

    /**
     * The VNEXT_ prefix is part of the name, so it appears in both listed spellings and as
     * "vnext-" at the start of dtoValue. An example is "vnext-geschlossener-wagen". Dropping the
     * prefix from the name would change both.
     */
    @ItemRepresentations("VNEXT_GESCHLOSSENER_WAGEN", "VNEXT-GESCHLOSSENER-WAGEN")
    VNEXT_GESCHLOSSENER_WAGEN(
        DrawableIds.lib_sbb_vnext_geschlossener_wagen
    ),

    @ItemRepresentations("VNEXT_KEIN_DURCHGANG", "VNEXT-KEIN-DURCHGANG")
    VNEXT_KEIN_DURCHGANG(DrawableIds.lib_sbb_vnext_kein_durchgang),

    @ItemRepresentations("VNEXT_LOKOMOTIVE", "VNEXT-LOKOMOTIVE")
    VNEXT_LOKOMOTIVE(DrawableIds.lib_sbb_vnext_lokomotive),

    @ItemRepresentations("VNEXT_RICHTUNG", "VNEXT-RICHTUNG")
    VNEXT_RICHTUNG(DrawableIds.lib_sbb_vnext_richtung);

    fun dtoValue(): String = name.replace("_", "-", false).lowercase(Locale.ROOT)
}
