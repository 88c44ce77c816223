/*
 * Describes one parking facility: its name, identifier, list of options and parking type. None of
 * the four fields is nullable.
 */
package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkingType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickAccessParkingFacilityDto(
    val name: String,
    val parkingFacilityId: String,
    val options: List<QuickAccessParkingFacilityOptionDto>,
    val parkingType: ParkingType
)
