/*
 * Data class that pairs a required transport designation with an optional direction, which
 * defaults to null.
 */
package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JourneyCompanionTransportInfoDto(
    val transportDesignation: TransportDesignationDto,
    val direction: String? = null,
)
