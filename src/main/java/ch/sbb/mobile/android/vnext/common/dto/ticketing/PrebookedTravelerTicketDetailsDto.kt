package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.co4

/**
 * title may be absent or null, but items must be present and non-null.
 */
@co4(generateAdapter = true)
class PrebookedTravelerTicketDetailsDto(
        val title: String?,
        val items: List<PrebookedTravelersDetailItemDto>
)
