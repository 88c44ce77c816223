/*
 * Models a ticket offer request in three variants that share a purchase session id, travel class,
 * trip type, travel group, optional B2B data and optional coupons. Each variant adds its own key:
 * StationBased adds a uic, JourneyBased adds a tripId and optional reservation group selections,
 * and ProductBased adds a travelDate. Only the subclasses carry @JsonClass, so each gets its own
 * generated Moshi adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType as TripType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonClass

/**
 * The parent constructor receives the values the subclasses override, so the shared properties can
 * be read through an OfferRequestDto reference without knowing the variant.
 */
sealed class OfferRequestDto(
    open val purchaseSessionId: String,
    open val selectedTravelClass: TravelClass,
    open val selectedTripType: TripType,
    open val travelGroup: TicketOfferTravelGroupDto,
    open val b2bData: B2BDataDto?,
    open val coupons: List<String>?,
) {

    /**
     * In all three variants, b2bData and coupons default to null, so Kotlin callers may leave them
     * out when building a request.
     */
    @JsonClass(generateAdapter = true)
    data class StationBased(
        override val purchaseSessionId: String,
        override val selectedTravelClass: TravelClass,
        override val selectedTripType: TripType,
        override val travelGroup: TicketOfferTravelGroupDto,
        override val b2bData: B2BDataDto? = null,
        override val coupons: List<String>? = null,
        val uic: String,
    ) : OfferRequestDto(purchaseSessionId, selectedTravelClass, selectedTripType, travelGroup, b2bData, coupons)

    @JsonClass(generateAdapter = true)
    data class JourneyBased(
        override val purchaseSessionId: String,
        override val selectedTravelClass: TravelClass,
        override val selectedTripType: TripType,
        override val travelGroup: TicketOfferTravelGroupDto,
        override val b2bData: B2BDataDto? = null,
        override val coupons: List<String>? = null,
        val tripId: String,
        val reservationGroupSelectionDetails: List<ReservationGroupSelectionDetailDto>?,
    ) : OfferRequestDto(purchaseSessionId, selectedTravelClass, selectedTripType, travelGroup, b2bData, coupons)

    @JsonClass(generateAdapter = true)
    data class ProductBased(
        override val purchaseSessionId: String,
        override val selectedTravelClass: TravelClass,
        override val selectedTripType: TripType,
        override val travelGroup: TicketOfferTravelGroupDto,
        override val b2bData: B2BDataDto? = null,
        override val coupons: List<String>? = null,
        val travelDate: String,
    ) : OfferRequestDto(purchaseSessionId, selectedTravelClass, selectedTripType, travelGroup, b2bData, coupons)
}
