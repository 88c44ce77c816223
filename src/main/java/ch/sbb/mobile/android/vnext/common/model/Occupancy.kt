package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.DrawableResources3
import com.cyletec.StringResourceIds3
import com.cyletec.SerializableEnum

/**
 * Expected occupancy of a class in a train or at a stop. UNKNOWN has no icon and no description.
 */
@SerializableEnum(fallback = "UNKNOWN")
enum class Occupancy(val iconResource: Int?, val accessibilityDescriptionResource: Int?) {
    UNKNOWN(null, null),
    LOW(DrawableResources3.lib_sbb_utilization_low, StringResourceIds3.accessibility_label_occupancy_low),
    HIGH(DrawableResources3.lib_sbb_utilization_medium, StringResourceIds3.accessibility_label_occupancy_high),
    VERY_HIGH(DrawableResources3.lib_sbb_utilization_high, StringResourceIds3.accessibility_label_occupancy_veryhigh)
}
