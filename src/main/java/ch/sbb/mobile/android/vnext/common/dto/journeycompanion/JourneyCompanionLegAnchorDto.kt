/*
 * Holds the display texts for one leg anchor; timeTitle and timeDisplay are required, the other
 * four may be null.
 */
package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JourneyCompanionLegAnchorDto(
  val timeTitle: String,
  val timeDisplay: String,
  val quayTitle: String?,
  val quay: String?,
  val delayOrCancellationDisplay: String?,
  val platformWarning: String?
)
