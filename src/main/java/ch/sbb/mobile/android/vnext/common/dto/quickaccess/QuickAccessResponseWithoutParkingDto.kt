package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import com.cyletec.RuntimeMarker
import com.cyletec.co4

/**
 * Only stops is read; any parkings key in the input is ignored.
 */
@co4(generateAdapter = true)
@RuntimeMarker
data class QuickAccessResponseWithoutParkingDto(
    val stops: StopSectionDto
)
