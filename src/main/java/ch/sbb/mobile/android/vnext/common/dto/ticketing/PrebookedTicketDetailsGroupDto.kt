/*
 * Holds a required title and a required list of travelers' details.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrebookedTicketDetailsGroupDto(
    val title: String,
    val travelersDetails: List<PrebookedTravelersDetailsDto>
)
