/*
 * Carries a ticket offer selection tied to a trip by tripId; five fields are required, while
 * b2bData and coupons are optional and default to null.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType as TripType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JourneyBasedTicketOfferDto(
    val purchaseSessionId: String,
    val selectedTripType: TripType,
    val selectedTravelClass: TravelClass,
    val travelGroup: TicketOfferTravelGroupDto,
    val tripId: String,
    val b2bData: B2BDataDto? = null,
    val coupons: List<String>? = null,
)
