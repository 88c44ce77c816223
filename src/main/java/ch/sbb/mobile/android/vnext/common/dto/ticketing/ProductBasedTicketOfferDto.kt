/*
 * Carries a ticket offer selection keyed by a travelDate string instead of a trip, otherwise
 * shaped like JourneyBasedTicketOfferDto.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType as TripType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonClass

/**
 * Moshi looks up its adapter by the class name ProductBasedTicketOfferDtoJsonAdapter in this
 * package.
 */
@JsonClass(generateAdapter = true)
data class ProductBasedTicketOfferDto(
    val purchaseSessionId: String,
    val selectedTripType: TripType,
    val selectedTravelClass: TravelClass,
    val travelGroup: TicketOfferTravelGroupDto,
    val travelDate: String,
    val b2bData: B2BDataDto? = null,
    val coupons: List<String>? = null,
)
