/*
 * Ties each infobox icon constant to a drawable resource id exposed as iconRes.
 */
package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.DrawableResources3
import com.cyletec.SerializableEnum

@SerializableEnum(ignoreCase = true)
enum class InfoboxIcon(val iconRes: Int) {
    PLANNED_TRAVEL_CHANGES(DrawableResources3.sbb_timetable_change)
}
