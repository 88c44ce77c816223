/*
 * Immutable holder for a required occupancy and display mode plus an optional hint, mapped to JSON
 * by Moshi.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.Occupancy

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationItemSubtitleDto(
  val occupancy: Occupancy,
  val reservationHint: String?,
  val displayMode: ReservationSubtitleDisplayMode
)
