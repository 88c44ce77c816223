/*
 * Quick-access response variant that carries only the stops section, with no parkings field.
 */
package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import com.cyletec.RuntimeMarker
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@RuntimeMarker
data class QuickAccessResponseWithoutParkingDto(
    val stops: StopSectionDto
)
