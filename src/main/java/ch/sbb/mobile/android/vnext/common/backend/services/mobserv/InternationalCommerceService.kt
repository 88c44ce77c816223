package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.TravelCardCountryListDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionsDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPaymentAuthorizationGuestRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPaymentDataChangedRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPrebookingRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalTripRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketPurchaseDto
import com.cyletec.RuntimeMarker
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * International commerce service
 */
interface InternationalCommerceService {
    /**
     * Get route offers for international trips.
     *
     * @param dto The InternationalConnectionRequestDto.
     * @param supportsNightTrain whether night trains are supported
     * @param supportsGraphicalReservationWithFees whether graphical reservations with fees are supported
     */
    @RuntimeMarker
    @POST("api/commerce-international/v1/route-offers")
    suspend fun getInternationalRouteOffers(
        @Body dto: InternationalConnectionRequestDto,
        @Query("supportsNightTrain") supportsNightTrain: Boolean,
        @Query("supportsGraphicalReservationWithFees") supportsGraphicalReservationWithFees: Boolean,
    ): Response<InternationalConnectionsDto>

    /**
     * Get Trip offers
     *
     * @param dto Trip offers request
     * @param supportsNightTrain whether night trains are supported
     * @param supportsGraphicalReservationWithFees whether graphical reservations with fees are supported
     */
    @RuntimeMarker
    @POST("api/commerce-international/v1/trip-offers")
    suspend fun getInternationalTripOffers(
        @Body dto: InternationalTripRequestDto,
        @Query("supportsNightTrain") supportsNightTrain: Boolean,
        @Query("supportsGraphicalReservationWithFees") supportsGraphicalReservationWithFees: Boolean,
    ): Response<TicketCatalogueDto>

    /**
     * Get international travelcards
     *
     */
    @RuntimeMarker
    @GET("api/commerce-international/v1/supported-travelcards")
    suspend fun getInternationalTravelcards(): TravelCardCountryListDto

    /**
     * Prebook international purchase for a guest
     *
     * @param dto Prebook international purchase request
     */
    @RuntimeMarker
    @POST("api/commerce-international/v1/purchase/prebook-for-guest")
    suspend fun postInternationalPurchasePrebookForGuest(
        @Body dto: InternationalPrebookingRequestDto.Guest,
    ): PrebookedResponseDto

    /**
     * Prebook international purchase
     *
     * @param dto Prebook international purchase request
     */
    @POST("api/commerce-international/v1/purchase/prebook")
    suspend fun postInternationalPurchasePrebook(
        @Body dto: InternationalPrebookingRequestDto.LoggedIn,
    ): PrebookedResponseDto

    /**
     * Call for charge & book & print international for a guest
     *
     * @param dto ticket purchase request
     * @param supportsWallet whether the wallet is supported
     * @param supportsNightTrain whether night trains are supported
     */
    @POST("api/commerce-international/v1/purchase/charge-book-and-print-for-guest")
    suspend fun postInternationalPurchaseChargeBookAndPrintForGuest(
        @Body dto: TicketPurchaseDto,
        @Query("supportsWallet") supportsWallet: Boolean,
        @Query("supportsNightTrain") supportsNightTrain: Boolean,
    ): PurchaseResponseDto

    /**
     * Call for charge & book & print international
     *
     * @param dto ticket purchase request
     * @param supportsWallet whether the wallet is supported
     * @param supportsNightTrain whether night trains are supported
     */
    @POST("api/commerce-international/v1/purchase/charge-book-and-print")
    suspend fun postInternationalPurchaseChargeBookAndPrint(
        @Body dto: TicketPurchaseDto,
        @Query("supportsWallet") supportsWallet: Boolean,
        @Query("supportsNightTrain") supportsNightTrain: Boolean,
    ): PurchaseResponseDto

    /**
     * Initialize the payment of an international purchase for a guest
     *
     * @param dto payment authorization request
     */
    @POST("api/commerce-international/v1/purchase/initialize-payment-for-guest")
    suspend fun postInternationalPurchaseInitializePaymentForGuest(
        @Body dto: InternationalPaymentAuthorizationGuestRequestDto,
    ): PaymentMethodAuthorizationDto

    /**
     * Initialize the payment of an international purchase
     *
     * @param dto payment authorization request
     */
    @POST("api/commerce-international/v1/purchase/initialize-payment")
    suspend fun postInternationalPurchaseInitializePayment(
        @Body dto: InternationalPaymentAuthorizationRequestDto,
    ): PaymentMethodAuthorizationDto

    /**
     * Get Place Availabilities (Reservation)
     *
     * @param dto Place availabilities request
     */
    @RuntimeMarker
    @POST("api/commerce-international/v1/place-availabilities")
    suspend fun getInternationalPlaceAvailabilities(
        @Body dto: ReservationAvailabilitiesRequestDto,
    ): ReservationAvailabilitiesResponseDto

    /**
     * Notify this backend that payment data has been updated
     */
    @POST("api/commerce-international/v1/purchase/payment-data-changed")
    suspend fun postPaymentDataChanged(@Body dto: InternationalPaymentDataChangedRequestDto): Response<Unit?>
}
