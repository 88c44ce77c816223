/*
 * Maps accessibility boarding options to a backend filter name and an icon, turns icon attributes
 * back into filters, and derives an access mode. The annotation names NO_INFORMATION as the
 * fallback for serialized values it does not recognise.
 */
package ch.sbb.mobile.android.vnext.common.model

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.DrawableResources3
import com.cyletec.SerializableEnum

@SerializableEnum(fallback = "NO_INFORMATION")
enum class AccessibilityFilter(val filterName: String = "", val iconId: Int? = null) {
    INDEPENDENT(
        filterName = "BOARDING_ALIGHTING_SELF",
        iconId = DrawableResources3.lib_sbb_sa_rs
    ),

    STAFF_ASSISTED(
        filterName = "BOARDING_ALIGHTING_BY_CREW",
        iconId = DrawableResources3.lib_sbb_sa_rp
    ),

    WITH_RESERVATION(
        filterName = "BOARDING_ALIGHTING_BY_NOTIFICATION",
        iconId = DrawableResources3.lib_sbb_sa_ra
    ),

    WITH_SHUTTLE(
        filterName = "BOARDING_ALIGHTING_SHUTTLE_TRANSPORT",
        iconId = DrawableResources3.lib_sbb_sa_wt
    ),
    /**
     * The last four values leave out filterName and take the default. DISPLAY and NO_FILTER also
     * have no icon, so iconId can be null.
     */
    NOT_POSSIBLE(iconId = DrawableResources3.lib_sbb_sa_rp),
    NO_INFORMATION(iconId = DrawableResources3.lib_sbb_sa_ru),

    DISPLAY(filterName = "ALL"),

    NO_FILTER;

    companion object {
        /**
         * The filter whose icon the backend sends; an unknown or missing icon gives NO_INFORMATION.
         * SA_RP stands for STAFF_ASSISTED (NOT_POSSIBLE shares its icon).
         */
        fun fromIcon(icon: IconLibAttribute?): AccessibilityFilter = when (icon) {
            IconLibAttribute.SA_RS -> INDEPENDENT
            IconLibAttribute.SA_RP -> STAFF_ASSISTED
            IconLibAttribute.SA_RA -> WITH_RESERVATION
            IconLibAttribute.SA_WT -> WITH_SHUTTLE
            else -> NO_INFORMATION
        }

        /**
         * Only delegates to fromIcon, so both functions give the same result.
         */
        fun fromIconLibAttribute(icon: IconLibAttribute?): AccessibilityFilter = fromIcon(icon)
    }

    fun toAccessMode(): AccessMode {
        // Only NO_FILTER yields WALK. Every other value, including NO_INFORMATION and
        // NOT_POSSIBLE, gives WHEELCHAIR.
        return if (this == NO_FILTER) AccessMode.WALK else AccessMode.WHEELCHAIR
    }
}
