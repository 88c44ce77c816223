package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.co4

/**
 * All three properties are required. No default applies when one is missing.
 */
@co4(generateAdapter = true)
data class TicketLazyLoadedCatalogueFilteredDto(
    val travelClass: TravelClass,
    val tripType: TicketTripType,
    val group: TicketGroupDto
)
