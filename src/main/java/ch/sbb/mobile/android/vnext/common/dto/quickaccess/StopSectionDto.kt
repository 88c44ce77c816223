/*
 * Holds a list of quick-access stops plus emptyStopsReason, an optional status message that may be
 * null.
 */
package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopSectionDto(
  val items: List<QuickAccessStopDto>,
  val emptyStopsReason: StatusMessageDto?
)
