/*
 * A titled group of traveler details, with both the title and the list required.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InternationalPrebookedTicketDetailsGroupDto(
    val title: String,
    val travelersDetails: List<InternationalPrebookedTravelersDetailsDto>
)
