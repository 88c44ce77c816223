/*
 * Carries a drawable resource id, an accessibility text resource id and a negative flag for one
 * icon, and can travel between components as a Parcelable. Three lookup methods translate the
 * drawable id into a view id in R.id for train formation, train formation legend or service
 * attribute layouts. Each lookup returns -1 when the drawable matches none of its entries.
 * writeToParcel and the CREATOR's createFromParcel must keep the same field order, because the
 * parcel stores only three bare ints.
 */
package ch.sbb.mobile.android.vnext.common

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.sbbresources.R

class Icon : Parcelable {

    /**
     * Any drawable id is accepted; the lookups compare it by equality, so an id outside their
     * lists yields -1 rather than an error.
     */
    private var iconResourceId: Int = 0
    private var accessibilityTextResourceId: Int = 0
    /**
     * Only the constructor sets this, since no setter exists; parceling carries it across.
     */
    private var isNegative: Boolean = false

    fun getAccessibilityTextResourceId(): Int {
        return accessibilityTextResourceId
    }

    /**
     * Maps formation drawables (sbb_formationsanzeige_*) to their view ids. For example, an icon
     * made from sbb_formationsanzeige_wr returns R.id.trainformation_WR, while one made from
     * sbb_sa_wr returns -1 here. sbb_formationsanzeige_fa appears here but has no legend
     * counterpart.
     */
    fun getTrainFormationResourceId():Int {
        return when (iconResourceId) {
            R.drawable.sbb_formationsanzeige_fahrtrichtung -> R.id.trainformation_Fahrtrichtung
            R.drawable.sbb_formationsanzeige_wr -> R.id.trainformation_WR
            R.drawable.sbb_formationsanzeige_niederflureinstieg -> R.id.trainformation_NiederflurEinstieg
            R.drawable.sbb_formationsanzeige_abteilrollstuhl -> R.id.trainformation_AbteilRollstuhl
            R.drawable.sbb_formationsanzeige_reisegruppe -> R.id.trainformation_Reisegruppe
            R.drawable.sbb_formationsanzeige_abteilvelores -> R.id.trainformation_AbteilVeloRes
            R.drawable.sbb_formationsanzeige_abteilvelopl -> R.id.trainformation_AbteilVeloPl
            R.drawable.sbb_formationsanzeige_abteilfamilien -> R.id.trainformation_AbteilFamilien
            R.drawable.sbb_formationsanzeige_abteilbusiness -> R.id.trainformation_AbteilBusiness
            R.drawable.sbb_formationsanzeige_fa -> R.id.trainformation_FA
            R.drawable.sbb_formationsanzeige_abteilkinderwagen -> R.id.trainformation_AbteilKinderwagen
            R.drawable.sbb_formationsanzeige_wl -> R.id.trainformation_WL
            R.drawable.sbb_formationsanzeige_cc -> R.id.trainformation_CC
            R.drawable.sbb_formationsanzeige_wc -> R.id.trainformation_WC
            else -> -1
        }
    }

    fun getIconResourceId(): Int {
        return iconResourceId
    }

    /**
     * Same kind of lookup for the 24 service attribute drawables (sbb_sa_*); an icon from another
     * family gives -1.
     */
    fun getServiceAttributeResourceId(): Int {
        return when (iconResourceId) {
            R.drawable.sbb_sa_1 -> R.id.serviceattribute_1
            R.drawable.sbb_sa_2 -> R.id.serviceattribute_2
            R.drawable.sbb_sa_b -> R.id.serviceattribute_B
            R.drawable.sbb_sa_cc -> R.id.serviceattribute_CC
            R.drawable.sbb_sa_dz -> R.id.serviceattribute_DZ
            R.drawable.sbb_sa_fl -> R.id.serviceattribute_FL
            R.drawable.sbb_sa_gl -> R.id.serviceattribute_GL
            R.drawable.sbb_sa_gn -> R.id.serviceattribute_GN
            R.drawable.sbb_sa_mi -> R.id.serviceattribute_MI
            R.drawable.sbb_sa_pa -> R.id.serviceattribute_PA
            R.drawable.sbb_sa_r -> R.id.serviceattribute_R
            R.drawable.sbb_sa_rr -> R.id.serviceattribute_RR
            R.drawable.sbb_sa_sn -> R.id.serviceattribute_SN
            R.drawable.sbb_sa_vn -> R.id.serviceattribute_VN
            R.drawable.sbb_sa_vr -> R.id.serviceattribute_VR
            R.drawable.sbb_sa_wl -> R.id.serviceattribute_WL
            R.drawable.sbb_sa_wr -> R.id.serviceattribute_WR
            R.drawable.sbb_sa_ws -> R.id.serviceattribute_WS
            R.drawable.sbb_sa_sc -> R.id.serviceattribute_SC
            R.drawable.sbb_sa_sp -> R.id.serviceattribute_SP
            R.drawable.sbb_sa_om -> R.id.serviceattribute_OM
            R.drawable.sbb_sa_mo -> R.id.serviceattribute_MO
            R.drawable.sbb_sa_wf -> R.id.serviceattribute_WF
            R.drawable.sbb_sa_vb -> R.id.serviceattribute_VB
            else -> -1
        }
    }
    /**
     * Legend lookup over the sbb_zf_* drawables; it includes lk, hfs_wg_num and cw, which the
     * formation lookup lacks, and omits fa.
     */
    fun getTrainFormationLegendResourceId():Int {
        return when(iconResourceId) {
            R.drawable.sbb_zf_fahrtrichtung -> R.id.trainformation_legend_Fahrtrichtung
            R.drawable.sbb_zf_wr -> R.id.trainformation_legend_WR
            R.drawable.sbb_zf_niederflureinstieg -> R.id.trainformation_legend_NiederflurEinstieg
            R.drawable.sbb_zf_abteilrollstuhl -> R.id.trainformation_legend_AbteilRollstuhl
            R.drawable.sbb_zf_reisegruppe -> R.id.trainformation_legend_Reisegruppe
            R.drawable.sbb_zf_abteilvelores -> R.id.trainformation_legend_AbteilVeloRes
            R.drawable.sbb_zf_abteilvelopl -> R.id.trainformation_legend_AbteilVeloPl
            R.drawable.sbb_zf_abteilfamilien -> R.id.trainformation_legend_AbteilFamilien
            R.drawable.sbb_zf_abteilbusiness -> R.id.trainformation_legend_AbteilBusiness
            R.drawable.sbb_zf_abteilkinderwagen -> R.id.trainformation_legend_AbteilKinderwagen
            R.drawable.sbb_zf_wl -> R.id.trainformation_legend_WL
            R.drawable.sbb_zf_lk -> R.id.trainformation_legend_LK
            R.drawable.sbb_zf_hfs_wg_num -> R.id.trainformation_legend_HFS_WG_NUM
            R.drawable.sbb_zf_cc -> R.id.trainformation_legend_CC
            R.drawable.sbb_zf_wc -> R.id.trainformation_legend_WC
            R.drawable.sbb_zf_cw -> R.id.trainformation_legend_CW
            else -> -1
        }
    }

    fun isNegative(): Boolean {
        return isNegative
    }

    fun setAccessibilityTextResourceId(accessibilityTextResourceId: Int) {
        this.accessibilityTextResourceId = accessibilityTextResourceId
    }

    /**
     * Changing the drawable after construction changes what all three lookups return on their next
     * call.
     */
    fun setIconResourceId(iconResourceId: Int) {
        this.iconResourceId = iconResourceId
    }

    /**
     * The class has no primary constructor, so the property defaults are overwritten here;
     * isNegative stays false when callers pass only the two ids.
     */
    constructor(iconResourceId: Int, accessibilityTextResourceId: Int, isNegative: Boolean = false) {
        this.iconResourceId = iconResourceId
        this.accessibilityTextResourceId = accessibilityTextResourceId
        this.isNegative = isNegative
    }

    /**
     * Zero because the parcel holds only ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes three ints in a fixed order: icon id, accessibility id, then the flag as 1 or 0. An
     * icon (iconId, textId, true) becomes [iconId, textId, 1].
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(iconResourceId)
        out.writeInt(accessibilityTextResourceId)
        out.writeInt(if (isNegative) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Icon> = IconCreator()

        private class IconCreator : Parcelable.Creator<Icon> {
            // Kotlin evaluates arguments left to right, so the three reads match the write order;
            // any nonzero third int restores isNegative as true.
            override fun createFromParcel(source: Parcel) = Icon(source.readInt(), source.readInt(), source.readInt() != 0)

            override fun newArray(size: Int): Array<Icon?> = arrayOfNulls(size)
        }
    }
}
