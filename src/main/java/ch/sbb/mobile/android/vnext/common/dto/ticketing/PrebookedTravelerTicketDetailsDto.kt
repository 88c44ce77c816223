/*
 * A titled group of prebooked traveler detail items; title may be null.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrebookedTravelerTicketDetailsDto(
        val title: String?,
        val items: List<PrebookedTravelersDetailItemDto>
)
