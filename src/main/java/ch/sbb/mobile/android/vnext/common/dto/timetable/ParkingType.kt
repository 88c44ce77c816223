/*
 * Lists parking kinds, each carrying a drawable resource id for its icon. @JsonNames lets
 * kotlinx.serialization decode either the upper-case or the camel-case spelling.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.DrawableResources2 as IconResources
import kotlinx.serialization.json.JsonNames
import com.cyletec.SerializableEnum

@SerializableEnum
enum class ParkingType(
    val iconRes: Int
) {

    @JsonNames(names = ["PARK_AND_RAIL", "parkAndRail"])
    PARK_AND_RAIL(IconResources.ic_park_and_rail),

    @JsonNames(names = ["PARKING", "parking"])
    PARKING(IconResources.ic_parking),
}
