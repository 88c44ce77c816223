/*
 * Top-level traveler details: a required title, an optional subtitle and a required list of
 * ticket-detail groups.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InternationalPrebookedTravelersDetailsDto(
  val title: String,
  val subtitle: String?,
  val ticketDetails: List<InternationalPrebookedTravelerTicketDetailsDto>
)
