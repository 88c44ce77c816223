package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.co4

/**
 * items must be present but may be empty; emptyStopsReason is optional.
 */
@co4(generateAdapter = true)
data class StopSectionDto(
  val items: List<QuickAccessStopDto>,
  val emptyStopsReason: StatusMessageDto?
)
