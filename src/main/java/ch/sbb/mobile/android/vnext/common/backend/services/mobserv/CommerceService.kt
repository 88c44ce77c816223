/*
 * Retrofit API for the commerce backend, covering offers, pricing, booking and payment, refunds,
 * parking and quick access. Suspend methods that return a DTO throw HttpException on a non-2xx
 * reply, while those wrapped in Response hand the status and error body back to the caller.
 * Logged-in and guest variants differ in path and in the request subtype they accept. Boolean
 * query flags are sent as the text true or false.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.ConnectionPricesDto
import ch.sbb.mobile.android.vnext.common.dto.ConnectionReferencesDto
import ch.sbb.mobile.android.vnext.common.dto.CouponRequestDto
import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto
import ch.sbb.mobile.android.vnext.common.dto.EsavRequestDto
import ch.sbb.mobile.android.vnext.common.dto.EsavResponseDto
import ch.sbb.mobile.android.vnext.common.dto.FareNetworkInfoListDto
import ch.sbb.mobile.android.vnext.common.dto.NationalPrebookingRequestDto
import ch.sbb.mobile.android.vnext.common.dto.PurchaseFlowRequestDto
import ch.sbb.mobile.android.vnext.common.dto.RefundOptionsDto
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.ParkingFacilityDto
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.PrebookParkingRequestDto
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.PrebookParkingResponseDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessResponseDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessResponseWithoutParkingDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.GuestPaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NationalSplitPaymentAuthorizationGuestRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NationalSplitPaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.OfferRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ProductsListDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketLazyLoadedCatalogueDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketPurchaseDto

import com.cyletec.RuntimeMarker2

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit URL-encodes path values by default, so an id containing a slash is sent as %2F rather
 * than as a new segment.
 */
internal interface CommerceService {

    /**
     * The reply is decoded straight into FareNetworkInfoListDto, so an error status or an
     * unreadable body surfaces as an exception from this call.
     */
    @RuntimeMarker2
    @GET("api/v6/commerce/fare-networks")
    suspend fun getCommerceFareNetworks(): FareNetworkInfoListDto

    /**
     * Unlike the other methods, this one does not suspend. The returned Call sends nothing until
     * execute or enqueue is called, and each Call runs only once, so a retry needs clone.
     */
    @RuntimeMarker2
    @GET("api/v6/commerce/products")
    fun getCommerceOfferProducts(): Call<ProductsListDto>

    /**
     * The availability query goes as a POST body rather than as query parameters, so the whole
     * request DTO is serialized by the configured converter.
     */
    @RuntimeMarker2
    @POST("api/v6/commerce/place-availabilities")
    suspend fun getPlaceAvailabilities(
        @Body dto: ReservationAvailabilitiesRequestDto
    ): ReservationAvailabilitiesResponseDto

    /**
     * Any non-2xx status throws HttpException before a CouponResponseDto exists.
     */
    @RuntimeMarker2
    @POST("api/v6/commerce/coupons")
    suspend fun postCommerceCoupons(
        @Body requestDto: CouponRequestDto
    ): CouponResponseDto

    // Ticketing and Booking

    @RuntimeMarker2
    @POST("api/v6/commerce/offer/journey-based")
    suspend fun postCommerceOfferJourneyBased(
        @Body request: OfferRequestDto.JourneyBased,
        @Query("includeReservationBundling") includeReservationBundling: Boolean,
        @Query("supportsCheckboxes") supportsCheckboxes: Boolean,
        @Query("supportsOptionalReservations") supportsOptionalReservations: Boolean,
        @Query("supportsGraphicalReservationWithFees") supportsGraphicalReservationWithFees: Boolean
    ): Response<TicketCatalogueDto>

    /**
     * Sends the same journey-based body as the full offer call but returns a
     * TicketLazyLoadedCatalogueDto rather than a TicketCatalogueDto.
     */
    @RuntimeMarker2
    @POST("api/v6/commerce/offer/groups/{groupId}")
    suspend fun postCommerceOfferGroup(
        @Path("groupId") path: String, // This is the groupId
        @Body request: OfferRequestDto.JourneyBased
    ): TicketLazyLoadedCatalogueDto

    /**
     * The body comes first and productId second here; Retrofit matches parameters by their
     * annotations, so the order only matters to callers.
     */
    @RuntimeMarker2
    @POST("api/v6/commerce/offer/product-based/{productId}")
    suspend fun postCommerceOfferProductBased(
        @Body requestDto: OfferRequestDto.ProductBased,
        @Path("productId") productId: String
    ): Response<TicketCatalogueDto>

    /**
     * Station-based offer; Response lets callers read the status and error body instead of
     * catching an exception.
     */
    @RuntimeMarker2
    @POST("api/v6/commerce/offer/station-based")
    suspend fun postCommerceOfferStationBased(
        @Body requestDto: OfferRequestDto.StationBased
    ): Response<TicketCatalogueDto>

    /**
     * Prices a set of connection references in one call; supportsNightTrain is appended as a query
     * value of true or false.
     */
    @RuntimeMarker2
    @POST("api/v6/commerce/trip-prices")
    suspend fun postCommerceTripPrices(
        @Body request: ConnectionReferencesDto,
        @Query("supportsNightTrain") supportsNightTrain: Boolean
    ): ConnectionPricesDto

    /**
     * POST form of the purchase flow that takes a request body; ExploreService has a GET form,
     * keyed by origin and destination ids, that returns the same DTO.
     */
    @RuntimeMarker2
    @POST("api/v6/commerce/purchase-flow")
    suspend fun getPurchaseFlow(
        @Body request: PurchaseFlowRequestDto,
        @Query("supportsNightTrain") supportsNightTrain: Boolean
    ): PurchaseFlowResponseDto

    /**
     * Accepts only the LoggedIn subtype, so a guest request cannot be passed here.
     */
    @POST("api/v6/commerce/purchase/prebook")
    suspend fun postPurchasePrebook(
        @Body bookTripRequest: NationalPrebookingRequestDto.LoggedIn
    ): PrebookedResponseDto

    /**
     * Guest counterpart of postPurchasePrebook, with the same PrebookedResponseDto but its own
     * path and the Guest request subtype.
     */
    @RuntimeMarker2
    @POST("api/v6/commerce/purchase/prebook-for-guest")
    suspend fun postPurchasePrebookForGuest(
        @Body bookTripRequest: NationalPrebookingRequestDto.Guest
    ): PrebookedResponseDto

    /**
     * Initialization and prebooking happen in one request, which returns
     * PaymentMethodAuthorizationDto, the same type the split initialize-payment calls return.
     */
    @POST("api/v6/commerce/purchase/initialize-and-pre-book")
    suspend fun postCommercePurchaseInitializeAndPreBook(
        @Body request: PaymentAuthorizationRequestDto
    ): PaymentMethodAuthorizationDto

    /**
     * Guest form of the combined call, taking GuestPaymentAuthorizationRequestDto instead.
     */
    @POST("api/v6/commerce/purchase/initialize-and-pre-book-for-guest")
    suspend fun postCommercePurchaseInitializeAndPreBookForGuest(
        @Body request: GuestPaymentAuthorizationRequestDto
    ): PaymentMethodAuthorizationDto

    /**
     * Sends supportsWallet as a query flag beside the TicketPurchaseDto body.
     */
    @POST("api/v6/commerce/purchase/charge-book-and-print")
    suspend fun postCommercePurchaseChargeBookAndPrint(
        @Body purchaseBody: TicketPurchaseDto,
        @Query("supportsWallet") supportsWallet: Boolean
    ): PurchaseResponseDto

    /**
     * Uses the same body type as the logged-in call, so only the path separates the guest flow.
     */
    @POST("api/v6/commerce/purchase/charge-book-and-print-for-guest")
    suspend fun postCommercePurchaseChargeBookAndPrintForGuest(
        @Body purchaseBody: TicketPurchaseDto,
        @Query("supportsWallet") supportsWallet: Boolean
    ): PurchaseResponseDto

    /**
     * Split national payment initialization for logged-in users; unlike initialize-and-pre-book,
     * this path names no prebooking step.
     */
    @POST("api/v6/commerce/purchase/initialize-payment")
    suspend fun postSplitNationalPurchaseInitializePayment(
        @Body body: NationalSplitPaymentAuthorizationRequestDto
    ): PaymentMethodAuthorizationDto

    /**
     * Guest variant with its own request type.
     */
    @POST("api/v6/commerce/purchase/initialize-payment-for-guest")
    suspend fun postSplitNationalPurchaseInitializePaymentForGuest(
        @Body body: NationalSplitPaymentAuthorizationGuestRequestDto
    ): PaymentMethodAuthorizationDto

    // Refunds

    @GET("api/v6/commerce/refund/orders/{orderId}/tickets/{ticketId}/refund-condition")
    suspend fun getCommerceRefundOrdersRefundCondition(
        @Path("orderId") orderId: String,
        @Path("ticketId") ticketId: String,
        @Query("collectiveRefundSupported") collectiveRefundSupported: Boolean
    ): Response<RefundOptionsDto>

    /**
     * offerId is nullable, and Retrofit leaves a null query value out of the URL; orderId and
     * ticketId fill the path.
     */
    @POST("api/v6/commerce/refund/orders/{orderId}/tickets/{ticketId}/refund")
    suspend fun postCommerceRefundOrdersRefund(
        @Body esavRefundRequest: EsavRequestDto,
        @Path("orderId") orderId: String,
        @Path("ticketId") ticketId: String,
        @Query("offerId") offerId: String?,
        @Query("collectiveRefundSupported") collectiveRefundSupported: Boolean
    ): EsavResponseDto

    @Multipart
    @POST("api/v6/commerce/refund/orders/{orderId}/tickets/{ticketId}/refund-request")
    suspend fun postCommerceRefundOrdersRefundRequest(
        @Part("refund") refundRequest: RequestBody,
        @PartMap files: Map<String, @JvmSuppressWildcards RequestBody>?,
        @Path("orderId") orderId: String,
        @Path("ticketId") ticketId: String,
        @Query("collectiveRefundSupported") collectiveRefundSupported: Boolean
    )

    // Parking

    @RuntimeMarker2
    @GET("api/v6/commerce/parking-facilities/{parkingFacilityId}")
    suspend fun getParkingFacility(
        @Path("parkingFacilityId") parkingFacilityId: String
    ): ParkingFacilityDto

    /**
     * Takes PrebookParkingRequestDto.LoggedIn and returns the same response type as the guest
     * call.
     */
    @POST("api/v6/commerce/purchase/prebook-parking")
    suspend fun prebookParking(
        @Body request: PrebookParkingRequestDto.LoggedIn
    ): PrebookParkingResponseDto

    /**
     * Guest parking prebook, taking the Guest request subtype.
     */
    @RuntimeMarker2
    @POST("api/v6/commerce/purchase/prebook-parking-for-guest")
    suspend fun prebookParkingForGuest(
        @Body request: PrebookParkingRequestDto.Guest
    ): PrebookParkingResponseDto

    // Quick Access

    @RuntimeMarker2
    @GET("api/v6/commerce/quick-access")
    suspend fun quickAccessCloseBy(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): QuickAccessResponseDto

    /**
     * Uses the same endpoint and coordinates as quickAccessCloseBy, so the choice of method only
     * changes which DTO the reply is decoded into.
     */
    @RuntimeMarker2
    @GET("api/v6/commerce/quick-access")
    suspend fun quickAccessCloseByWithoutParking(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): QuickAccessResponseWithoutParkingDto
}
