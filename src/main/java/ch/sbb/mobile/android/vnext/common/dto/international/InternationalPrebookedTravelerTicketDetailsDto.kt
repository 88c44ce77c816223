/*
 * Traveler ticket details with an optional title and a required list of detail items.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InternationalPrebookedTravelerTicketDetailsDto(
    val title: String?,
    val items: List<InternationalPrebookedTravelersDetailItemDto>
)
