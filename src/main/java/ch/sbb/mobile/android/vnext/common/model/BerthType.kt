package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.DrawableResources3
import com.cyletec.SerializableEnum

/**
 * Berth preferred in a sleeping compartment. A compartment has a middle berth only when it has
 * three, so the icon of a berth depends on the berths offered.
 */
@SerializableEnum(fallback = "ANY")
enum class BerthType {
    ANY,
    LOWER,
    MIDDLE,
    UPPER;

    /**
     * Icon of this berth in a compartment offering [berths].
     */
    fun getIconRes(berths: List<BerthType?>): Int {
        val triple = MIDDLE in berths
        return when (this) {
            ANY -> DrawableResources3.ic_accommodation_pref_any
            LOWER -> if (triple) DrawableResources3.ic_accommodation_pref_berth_triple_lower else DrawableResources3.ic_accommodation_pref_berth_double_lower
            MIDDLE -> DrawableResources3.ic_accommodation_pref_berth_triple_middle
            UPPER -> if (triple) DrawableResources3.ic_accommodation_pref_berth_triple_upper else DrawableResources3.ic_accommodation_pref_berth_double_upper
        }
    }
}
