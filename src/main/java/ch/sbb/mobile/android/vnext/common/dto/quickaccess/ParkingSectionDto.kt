/*
 * Holds the parking facilities of a quick-access response, plus an optional status message,
 * decoded from JSON by ParkingSectionDtoJsonAdapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkingSectionDto(
    val items: List<QuickAccessParkingFacilityDto>,
    val emptyParkingsReason: StatusMessageDto?
)
