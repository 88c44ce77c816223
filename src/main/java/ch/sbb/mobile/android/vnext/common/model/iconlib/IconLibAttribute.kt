/*
 * Maps attribute codes to icon drawables. Each enum entry pairs one code with one drawable, held
 * in iconRes, and lists the spellings of that code under which JSON decoding accepts it. Decoding
 * goes from code text to entry, and from entry to icon through iconRes. dtoValue goes the other
 * way and rebuilds a code string from an entry's name, so names, aliases and dtoValue output must
 * stay in step when entries are added or renamed.
 */
package ch.sbb.mobile.android.vnext.common.model.iconlib

import com.cyletec.DrawableResources2 as DrawableIds
import kotlinx.serialization.json.JsonNames
import com.cyletec.SerializableEnum as ParseAsEnumCaseInsensitive
import java.util.Locale

/**
 * The class-level annotation is a com.cyletec annotation imported under a local alias and given
 * ignoreCase = true; what it does with that flag is defined in that library. iconRes is fixed per
 * entry when the constant is created and takes the Int from the matching DrawableIds field. It is
 * never recomputed, so an entry always resolves to the same drawable.
 */
@ParseAsEnumCaseInsensitive(ignoreCase = true)
enum class IconLibAttribute(val iconRes: Int) {
    /**
     * Every entry repeats the pattern set here. The first alias equals the entry name, which is
     * already kotlinx.serialization's default serial name, and the second swaps each underscore
     * for a hyphen, so "SA_1" and "SA-1" both decode to SA_1. Each shown entry takes the
     * DrawableIds field named lib_sbb_ plus its lowercased name. A new entry needs both aliases
     * and a drawable field. No alias may repeat another entry's name or alias, since
     * kotlinx.serialization rejects duplicate names when it builds its lookup for the enum.
     */
    @JsonNames("SA_1", "SA-1")
    SA_1(DrawableIds.lib_sbb_sa_1),

    @JsonNames("SA_2", "SA-2")
    SA_2(DrawableIds.lib_sbb_sa_2),

    @JsonNames("SA_AA", "SA-AA")
    SA_AA(DrawableIds.lib_sbb_sa_aa),

    /**
     * Long codes follow the same rule as two-letter ones. "SA-ABTEILKINDERWAGEN" is the hyphen
     * alias, and dtoValue yields "sa-abteilkinderwagen".
     */
    @JsonNames("SA_ABTEILKINDERWAGEN", "SA-ABTEILKINDERWAGEN")
    SA_ABTEILKINDERWAGEN(DrawableIds.lib_sbb_sa_abteilkinderwagen),

    @JsonNames("SA_AC", "SA-AC")
    SA_AC(DrawableIds.lib_sbb_sa_ac),

    @JsonNames("SA_AF", "SA-AF")
    SA_AF(DrawableIds.lib_sbb_sa_af),

    @JsonNames("SA_AR", "SA-AR")
    SA_AR(DrawableIds.lib_sbb_sa_ar),

    @JsonNames("SA_AT", "SA-AT")
    SA_AT(DrawableIds.lib_sbb_sa_at),

    @JsonNames("SA_AW", "SA-AW")
    SA_AW(DrawableIds.lib_sbb_sa_aw),

    @JsonNames("SA_B", "SA-B")
    SA_B(DrawableIds.lib_sbb_sa_b),

    @JsonNames("SA_BB", "SA-BB")
    SA_BB(DrawableIds.lib_sbb_sa_bb),

    @JsonNames("SA_BE", "SA-BE")
    SA_BE(DrawableIds.lib_sbb_sa_be),

    @JsonNames("SA_BI", "SA-BI")
    SA_BI(DrawableIds.lib_sbb_sa_bi),

    @JsonNames("SA_BK", "SA-BK")
    SA_BK(DrawableIds.lib_sbb_sa_bk),

    @JsonNames("SA_BL", "SA-BL")
    SA_BL(DrawableIds.lib_sbb_sa_bl),

    @JsonNames("SA_BR", "SA-BR")
    SA_BR(DrawableIds.lib_sbb_sa_br),

    @JsonNames("SA_BS", "SA-BS")
    SA_BS(DrawableIds.lib_sbb_sa_bs),

    @JsonNames("SA_BU", "SA-BU")
    SA_BU(DrawableIds.lib_sbb_sa_bu),

    @JsonNames("SA_BV", "SA-BV")
    SA_BV(DrawableIds.lib_sbb_sa_bv),

    @JsonNames("SA_BZ", "SA-BZ")
    SA_BZ(DrawableIds.lib_sbb_sa_bz),

    @JsonNames("SA_CC", "SA-CC")
    SA_CC(DrawableIds.lib_sbb_sa_cc),

    @JsonNames("SA_CI", "SA-CI")
    SA_CI(DrawableIds.lib_sbb_sa_ci),

    @JsonNames("SA_CO", "SA-CO")
    SA_CO(DrawableIds.lib_sbb_sa_co),

    @JsonNames("SA_DC", "SA-DC")
    SA_DC(DrawableIds.lib_sbb_sa_dc),

    @JsonNames("SA_DS", "SA-DS")
    SA_DS(DrawableIds.lib_sbb_sa_ds),

    @JsonNames("SA_DZ", "SA-DZ")
    SA_DZ(DrawableIds.lib_sbb_sa_dz),

    @JsonNames("SA_EM", "SA-EM")
    SA_EM(DrawableIds.lib_sbb_sa_em),

    @JsonNames("SA_EP", "SA-EP")
    SA_EP(DrawableIds.lib_sbb_sa_ep),

    @JsonNames("SA_FA", "SA-FA")
    SA_FA(DrawableIds.lib_sbb_sa_fa),

    @JsonNames("SA_FL", "SA-FL")
    SA_FL(DrawableIds.lib_sbb_sa_fl),

    @JsonNames("SA_FS", "SA-FS")
    SA_FS(DrawableIds.lib_sbb_sa_fs),

    @JsonNames("SA_FW", "SA-FW")
    SA_FW(DrawableIds.lib_sbb_sa_fw),

    @JsonNames("SA_FZ", "SA-FZ")
    SA_FZ(DrawableIds.lib_sbb_sa_fz),

    @JsonNames("SA_GA", "SA-GA")
    SA_GA(DrawableIds.lib_sbb_sa_ga),

    @JsonNames("SA_GK", "SA-GK")
    SA_GK(DrawableIds.lib_sbb_sa_gk),

    @JsonNames("SA_GL", "SA-GL")
    SA_GL(DrawableIds.lib_sbb_sa_gl),

    @JsonNames("SA_GN", "SA-GN")
    SA_GN(DrawableIds.lib_sbb_sa_gn),

    @JsonNames("SA_GP", "SA-GP")
    SA_GP(DrawableIds.lib_sbb_sa_gp),

    @JsonNames("SA_GR", "SA-GR")
    SA_GR(DrawableIds.lib_sbb_sa_gr),

    @JsonNames("SA_GW", "SA-GW")
    SA_GW(DrawableIds.lib_sbb_sa_gw),

    @JsonNames("SA_GX", "SA-GX")
    SA_GX(DrawableIds.lib_sbb_sa_gx),

    @JsonNames("SA_GZ", "SA-GZ")
    SA_GZ(DrawableIds.lib_sbb_sa_gz),

    @JsonNames("SA_HI", "SA-HI")
    SA_HI(DrawableIds.lib_sbb_sa_hi),

    @JsonNames("SA_HK", "SA-HK")
    SA_HK(DrawableIds.lib_sbb_sa_hk),

    @JsonNames("SA_HL", "SA-HL")
    SA_HL(DrawableIds.lib_sbb_sa_hl),

    @JsonNames("SA_HN", "SA-HN")
    SA_HN(DrawableIds.lib_sbb_sa_hn),

    @JsonNames("SA_HT", "SA-HT")
    SA_HT(DrawableIds.lib_sbb_sa_ht),

    @JsonNames("SA_II", "SA-II")
    SA_II(DrawableIds.lib_sbb_sa_ii),

    @JsonNames("SA_JE", "SA-JE")
    SA_JE(DrawableIds.lib_sbb_sa_je),

    @JsonNames("SA_KA", "SA-KA")
    SA_KA(DrawableIds.lib_sbb_sa_ka),

    @JsonNames("SA_KB", "SA-KB")
    SA_KB(DrawableIds.lib_sbb_sa_kb),

    @JsonNames("SA_KW", "SA-KW")
    SA_KW(DrawableIds.lib_sbb_sa_kw),

    @JsonNames("SA_LC", "SA-LC")
    SA_LC(DrawableIds.lib_sbb_sa_lc),

    @JsonNames("SA_LE", "SA-LE")
    SA_LE(DrawableIds.lib_sbb_sa_le),

    @JsonNames("SA_LOCATION", "SA-LOCATION")
    SA_LOCATION(DrawableIds.lib_sbb_sa_location),

    @JsonNames("SA_ME", "SA-ME")
    SA_ME(DrawableIds.lib_sbb_sa_me),

    @JsonNames("SA_MF", "SA-MF")
    SA_MF(DrawableIds.lib_sbb_sa_mf),

    @JsonNames("SA_MI", "SA-MI")
    SA_MI(DrawableIds.lib_sbb_sa_mi),

    @JsonNames("SA_MO", "SA-MO")
    SA_MO(DrawableIds.lib_sbb_sa_mo),

    @JsonNames("SA_MP", "SA-MP")
    SA_MP(DrawableIds.lib_sbb_sa_mp),

    @JsonNames("SA_NF", "SA-NF")
    SA_NF(DrawableIds.lib_sbb_sa_nf),

    @JsonNames("SA_NJ", "SA-NJ")
    SA_NJ(DrawableIds.lib_sbb_sa_nj),

    @JsonNames("SA_NV", "SA-NV")
    SA_NV(DrawableIds.lib_sbb_sa_nv),

    @JsonNames("SA_OB", "SA-OB")
    SA_OB(DrawableIds.lib_sbb_sa_ob),

    @JsonNames("SA_OM", "SA-OM")
    SA_OM(DrawableIds.lib_sbb_sa_om),

    /**
     * Single-letter codes such as this one sit among two-letter ones, so the order here is
     * alphabetical by full name. Nothing reads the entries by position in this code, but ordinal
     * values still shift if an entry is inserted above another.
     */
    @JsonNames("SA_P", "SA-P")
    SA_P(DrawableIds.lib_sbb_sa_p),

    @JsonNames("SA_PA", "SA-PA")
    SA_PA(DrawableIds.lib_sbb_sa_pa),

    @JsonNames("SA_PF", "SA-PF")
    SA_PF(DrawableIds.lib_sbb_sa_pf),

    @JsonNames("SA_PG", "SA-PG")
    SA_PG(DrawableIds.lib_sbb_sa_pg),

    @JsonNames("SA_PH", "SA-PH")
    SA_PH(DrawableIds.lib_sbb_sa_ph),

    @JsonNames("SA_PL", "SA-PL")
    SA_PL(DrawableIds.lib_sbb_sa_pl),

    @JsonNames("SA_PR", "SA-PR")
    SA_PR(DrawableIds.lib_sbb_sa_pr),

    @JsonNames("SA_R", "SA-R")
    SA_R(DrawableIds.lib_sbb_sa_r),

    @JsonNames("SA_RA", "SA-RA")
    SA_RA(DrawableIds.lib_sbb_sa_ra),

    @JsonNames("SA_RB", "SA-RB")
    SA_RB(DrawableIds.lib_sbb_sa_rb),

    @JsonNames("SA_RC", "SA-RC")
    SA_RC(DrawableIds.lib_sbb_sa_rc),

    @JsonNames("SA_RE", "SA-RE")
    SA_RE(DrawableIds.lib_sbb_sa_re),

    @JsonNames("SA_REISEGRUPPE", "SA-REISEGRUPPE")
    SA_REISEGRUPPE(DrawableIds.lib_sbb_sa_reisegruppe),

    @JsonNames("SA_RN", "SA-RN")
    SA_RN(DrawableIds.lib_sbb_sa_rn),

    @JsonNames("SA_RP", "SA-RP")
    SA_RP(DrawableIds.lib_sbb_sa_rp),

    @JsonNames("SA_RQ", "SA-RQ")
    SA_RQ(DrawableIds.lib_sbb_sa_rq),

    @JsonNames("SA_RR", "SA-RR")
    SA_RR(DrawableIds.lib_sbb_sa_rr),

    @JsonNames("SA_RS", "SA-RS")
    SA_RS(DrawableIds.lib_sbb_sa_rs),

    @JsonNames("SA_RT", "SA-RT")
    SA_RT(DrawableIds.lib_sbb_sa_rt),

    @JsonNames("SA_RU", "SA-RU")
    SA_RU(DrawableIds.lib_sbb_sa_ru),

    @JsonNames("SA_RW", "SA-RW")
    SA_RW(DrawableIds.lib_sbb_sa_rw),

    @JsonNames("SA_RY", "SA-RY")
    SA_RY(DrawableIds.lib_sbb_sa_ry),

    @JsonNames("SA_RZ", "SA-RZ")
    SA_RZ(DrawableIds.lib_sbb_sa_rz),

    @JsonNames("SA_S", "SA-S")
    SA_S(DrawableIds.lib_sbb_sa_s),

    @JsonNames("SA_SA", "SA-SA")
    SA_SA(DrawableIds.lib_sbb_sa_sa),

    @JsonNames("SA_SB", "SA-SB")
    SA_SB(DrawableIds.lib_sbb_sa_sb),

    @JsonNames("SA_SC", "SA-SC")
    SA_SC(DrawableIds.lib_sbb_sa_sc),

    @JsonNames("SA_SD", "SA-SD")
    SA_SD(DrawableIds.lib_sbb_sa_sd),

    @JsonNames("SA_SEAT", "SA-SEAT")
    SA_SEAT(DrawableIds.lib_sbb_sa_seat),

    /**
     * With more than one underscore, the hyphen alias replaces every one of them, giving
     * "SA-SEAT-WINDOW", not "SA-SEAT_WINDOW". dtoValue applies the same rule and returns
     * "sa-seat-window". An alias that changed only some underscores would no longer match what
     * dtoValue produces for this entry.
     */
    @JsonNames("SA_SEAT_WINDOW", "SA-SEAT-WINDOW")
    SA_SEAT_WINDOW(DrawableIds.lib_sbb_sa_seat_window),

    @JsonNames("SA_SF", "SA-SF")
    SA_SF(DrawableIds.lib_sbb_sa_sf),

    @JsonNames("SA_SH", "SA-SH")
    SA_SH(DrawableIds.lib_sbb_sa_sh),

    @JsonNames("SA_SK", "SA-SK")
    SA_SK(DrawableIds.lib_sbb_sa_sk),

    @JsonNames("SA_SL", "SA-SL")
    SA_SL(DrawableIds.lib_sbb_sa_sl),

    @JsonNames("SA_SM", "SA-SM")
    SA_SM(DrawableIds.lib_sbb_sa_sm),

    @JsonNames("SA_SN", "SA-SN")
    SA_SN(DrawableIds.lib_sbb_sa_sn),

    @JsonNames("SA_SP", "SA-SP")
    SA_SP(DrawableIds.lib_sbb_sa_sp),

    @JsonNames("SA_SV", "SA-SV")
    SA_SV(DrawableIds.lib_sbb_sa_sv),

    @JsonNames("SA_SZ", "SA-SZ")
    SA_SZ(DrawableIds.lib_sbb_sa_sz),

    @JsonNames("SA_TA", "SA-TA")
    SA_TA(DrawableIds.lib_sbb_sa_ta),

    @JsonNames("SA_TC", "SA-TC")
    SA_TC(DrawableIds.lib_sbb_sa_tc),

    @JsonNames("SA_TD", "SA-TD")
    SA_TD(DrawableIds.lib_sbb_sa_td),

    @JsonNames("SA_TF", "SA-TF")
    SA_TF(DrawableIds.lib_sbb_sa_tf),

    @JsonNames("SA_TG", "SA-TG")
    SA_TG(DrawableIds.lib_sbb_sa_tg),

    @JsonNames("SA_TK", "SA-TK")
    SA_TK(DrawableIds.lib_sbb_sa_tk),

    @JsonNames("SA_TN", "SA-TN")
    SA_TN(DrawableIds.lib_sbb_sa_tn),

    @JsonNames("SA_TS", "SA-TS")
    SA_TS(DrawableIds.lib_sbb_sa_ts),

    @JsonNames("SA_TT", "SA-TT")
    SA_TT(DrawableIds.lib_sbb_sa_tt),

    @JsonNames("SA_TX", "SA-TX")
    SA_TX(DrawableIds.lib_sbb_sa_tx),

    @JsonNames("SA_UK", "SA-UK")
    SA_UK(DrawableIds.lib_sbb_sa_uk),

    @JsonNames("SA_VB", "SA-VB")
    SA_VB(DrawableIds.lib_sbb_sa_vb),

    @JsonNames("SA_VC", "SA-VC")
    SA_VC(DrawableIds.lib_sbb_sa_vc),

    @JsonNames("SA_VI", "SA-VI")
    SA_VI(DrawableIds.lib_sbb_sa_vi),

    @JsonNames("SA_VK", "SA-VK")
    SA_VK(DrawableIds.lib_sbb_sa_vk),

    @JsonNames("SA_VL", "SA-VL")
    SA_VL(DrawableIds.lib_sbb_sa_vl),

    @JsonNames("SA_VN", "SA-VN")
    SA_VN(DrawableIds.lib_sbb_sa_vn),

    @JsonNames("SA_VO", "SA-VO")
    SA_VO(DrawableIds.lib_sbb_sa_vo),

    @JsonNames("SA_VP", "SA-VP")
    SA_VP(DrawableIds.lib_sbb_sa_vp),

    @JsonNames("SA_VR", "SA-VR")
    SA_VR(DrawableIds.lib_sbb_sa_vr),

    @JsonNames("SA_VS", "SA-VS")
    SA_VS(DrawableIds.lib_sbb_sa_vs),

    @JsonNames("SA_VT", "SA-VT")
    SA_VT(DrawableIds.lib_sbb_sa_vt),

    @JsonNames("SA_VX", "SA-VX")
    SA_VX(DrawableIds.lib_sbb_sa_vx),

    @JsonNames("SA_WB", "SA-WB")
    SA_WB(DrawableIds.lib_sbb_sa_wb),

    @JsonNames("SA_WC", "SA-WC")
    SA_WC(DrawableIds.lib_sbb_sa_wc),

    @JsonNames("SA_WF", "SA-WF")
    SA_WF(DrawableIds.lib_sbb_sa_wf),

    @JsonNames("SA_WL", "SA-WL")
    SA_WL(DrawableIds.lib_sbb_sa_wl),

    @JsonNames("SA_WR", "SA-WR")
    SA_WR(DrawableIds.lib_sbb_sa_wr),

    @JsonNames("SA_WS", "SA-WS")
    SA_WS(DrawableIds.lib_sbb_sa_ws),

    @JsonNames("SA_WT", "SA-WT")
    SA_WT(DrawableIds.lib_sbb_sa_wt),

    @JsonNames("SA_WV", "SA-WV")
    SA_WV(DrawableIds.lib_sbb_sa_wv),

    @JsonNames("SA_X", "SA-X")
    SA_X(DrawableIds.lib_sbb_sa_x),

    @JsonNames("SA_XP", "SA-XP")
    SA_XP(DrawableIds.lib_sbb_sa_xp),

    @JsonNames("SA_XR", "SA-XR")
    SA_XR(DrawableIds.lib_sbb_sa_xr),

    @JsonNames("SA_XT", "SA-XT")
    SA_XT(DrawableIds.lib_sbb_sa_xt),

    @JsonNames("SA_XX", "SA-XX")
    SA_XX(DrawableIds.lib_sbb_sa_xx),

    @JsonNames("SA_Y", "SA-Y")
    SA_Y(DrawableIds.lib_sbb_sa_y),

    @JsonNames("SA_YB", "SA-YB")
    SA_YB(DrawableIds.lib_sbb_sa_yb),

    @JsonNames("SA_YM", "SA-YM")
    SA_YM(DrawableIds.lib_sbb_sa_ym),

    @JsonNames("SA_YT", "SA-YT")
    SA_YT(DrawableIds.lib_sbb_sa_yt),

    @JsonNames("SA_Z", "SA-Z")
    SA_Z(DrawableIds.lib_sbb_sa_z),

    @JsonNames("SA_ZM", "SA-ZM")
    SA_ZM(DrawableIds.lib_sbb_sa_zm),

    /**
     * Each utilization level comes as a pair: a plain entry and a _HIGH_CONTRAST twin with its own
     * drawable. The enum keeps no link between the two, so choosing the contrast variant is left
     * to whatever code selects the entry.
     */
    @JsonNames("UTILIZATION_HIGH", "UTILIZATION-HIGH")
    UTILIZATION_HIGH(DrawableIds.lib_sbb_utilization_high),

    /**
     * The entry name carries HIGH twice: once for the level and once for the contrast variant. Its
     * hyphen alias and dtoValue output therefore read "UTILIZATION-HIGH-HIGH-CONTRAST" and
     * "utilization-high-high-contrast", and both words must stay in any renamed alias.
     */
    @JsonNames("UTILIZATION_HIGH_HIGH_CONTRAST", "UTILIZATION-HIGH-HIGH-CONTRAST")
    UTILIZATION_HIGH_HIGH_CONTRAST(
        DrawableIds.lib_sbb_utilization_high_high_contrast
    ),

    @JsonNames("UTILIZATION_LOW", "UTILIZATION-LOW")
    UTILIZATION_LOW(DrawableIds.lib_sbb_utilization_low),

    @JsonNames("UTILIZATION_LOW_HIGH_CONTRAST", "UTILIZATION-LOW-HIGH-CONTRAST")
    UTILIZATION_LOW_HIGH_CONTRAST(
        DrawableIds.lib_sbb_utilization_low_high_contrast
    ),

    @JsonNames("UTILIZATION_MEDIUM", "UTILIZATION-MEDIUM")
    UTILIZATION_MEDIUM(DrawableIds.lib_sbb_utilization_medium),

    /**
     * The annotation is split over several lines only for length. It holds the same two aliases as
     * every other entry: the exact name and its all-hyphen form.
     */
    @JsonNames(
        "UTILIZATION_MEDIUM_HIGH_CONTRAST",
        "UTILIZATION-MEDIUM-HIGH-CONTRAST"
    )
    UTILIZATION_MEDIUM_HIGH_CONTRAST(
        DrawableIds.lib_sbb_utilization_medium_high_contrast
    ),

    @JsonNames("UTILIZATION_NONE", "UTILIZATION-NONE")
    UTILIZATION_NONE(DrawableIds.lib_sbb_utilization_none),

    @JsonNames("UTILIZATION_NONE_HIGH_CONTRAST", "UTILIZATION-NONE-HIGH-CONTRAST")
    UTILIZATION_NONE_HIGH_CONTRAST(
        DrawableIds.lib_sbb_utilization_none_high_contrast
    ),

    /**
     * Entries outside the SA_ and UTILIZATION_ groups follow the same alias rule. For this entry
     * dtoValue gives "vnext-geschlossener-wagen".
     */
    @JsonNames("VNEXT_GESCHLOSSENER_WAGEN", "VNEXT-GESCHLOSSENER-WAGEN")
    VNEXT_GESCHLOSSENER_WAGEN(
        DrawableIds.lib_sbb_vnext_geschlossener_wagen
    ),

    @JsonNames("VNEXT_KEIN_DURCHGANG", "VNEXT-KEIN-DURCHGANG")
    VNEXT_KEIN_DURCHGANG(DrawableIds.lib_sbb_vnext_kein_durchgang),

    @JsonNames("VNEXT_LOKOMOTIVE", "VNEXT-LOKOMOTIVE")
    VNEXT_LOKOMOTIVE(DrawableIds.lib_sbb_vnext_lokomotive),

    /**
     * The semicolon after this entry ends the constant list and separates it from the class body.
     * A new entry added below must take the semicolon, and this line must change to a comma.
     */
    @JsonNames("VNEXT_RICHTUNG", "VNEXT-RICHTUNG")
    VNEXT_RICHTUNG(DrawableIds.lib_sbb_vnext_richtung);

    fun dtoValue(): String = name.replace("_", "-", false).lowercase(Locale.ROOT)
}
