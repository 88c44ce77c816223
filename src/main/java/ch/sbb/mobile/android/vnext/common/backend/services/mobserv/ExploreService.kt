/*
 * Retrofit API for the explore backend: place search, per-day route prices, a purchase flow and
 * destinations. All four are suspend GETs that throw HttpException on a non-2xx reply.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.explore.DestinationsDto
import ch.sbb.mobile.android.vnext.common.dto.explore.PlacesResponseDto
import ch.sbb.mobile.android.vnext.common.dto.explore.RoutePricesPerDayResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowResponseDto

import com.cyletec.RuntimeMarker2
import com.cyletec.TimetableEventType
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType as TripType

import retrofit2.http.GET
import retrofit2.http.Query

internal interface ExploreService {

    /**
     * Enum values such as searchType and tripType go through Retrofit's string conversion, which
     * without a string converter is toString, by default the constant name.
     */
    @RuntimeMarker2
    @GET("api/explore/v1/places")
    suspend fun getExplorePlaces(
        @Query("searchText") searchText: String,
        @Query("searchType") searchType: TimetableEventType,
    ): PlacesResponseDto

    /**
     * startDate is a String, so the caller formats it; the JSON date adapters do not reach query
     * values.
     */
    @RuntimeMarker2
    @GET("api/explore/v1/route-prices-per-day")
    suspend fun getRoutePricesPerDay(
        @Query("originId") originId: String,
        @Query("destinationId") destinationId: String,
        @Query("tripType") tripType: TripType,
        @Query("startDate") startDate: String,
    ): RoutePricesPerDayResponseDto

    @RuntimeMarker2
    @GET("api/explore/v1/purchase-flow")
    suspend fun getPurchaseFlow(
        @Query("originId") originId: String,
        @Query("destinationId") destinationId: String,
        @Query("supportsNightTrain") supportsNightTrain: Boolean
    ): PurchaseFlowResponseDto

    /**
     * All five parameters are nullable and Retrofit omits null ones, so any subset of them can be
     * sent.
     */
    @RuntimeMarker2
    @GET("api/explore/v1/destinations")
    suspend fun getDestinations(
        @Query("departureLatitude") departureLatitude: Double?,
        @Query("departureLongitude") departureLongitude: Double?,
        @Query("departureStationUic") departureStationUic: String?,
        @Query("arrivalId") arrivalId: String?,
        @Query("arrivalIdType") arrivalIdType: String?
    ): DestinationsDto

}
