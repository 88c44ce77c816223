/*
 * Holds a ticket offer keyed by a uic string, with five required fields and optional b2bData and
 * coupons that default to null; @JsonClass makes Moshi use StationBasedTicketOfferDtoJsonAdapter
 * from this package.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType as TripType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationBasedTicketOfferDto (
    val purchaseSessionId: String,
    val selectedTripType: TripType,
    val selectedTravelClass: TravelClass,
    val travelGroup: TicketOfferTravelGroupDto,
    val uic: String,
    val b2bData: B2BDataDto? = null,
    val coupons: List<String>? = null
)
