/*
 * Ties one offer group to the travel class and trip type it was filtered for; all three fields are
 * non-null.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketLazyLoadedCatalogueFilteredDto(
    val travelClass: TravelClass,
    val tripType: TicketTripType,
    val group: TicketGroupDto
)
