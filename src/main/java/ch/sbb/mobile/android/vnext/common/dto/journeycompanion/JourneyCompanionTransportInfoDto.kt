package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import com.cyletec.co4

/**
 * direction defaults to null, so the JSON may leave it out.
 */
@co4(generateAdapter = true)
data class JourneyCompanionTransportInfoDto(
    val transportDesignation: TransportDesignationDto,
    val direction: String? = null,
)
