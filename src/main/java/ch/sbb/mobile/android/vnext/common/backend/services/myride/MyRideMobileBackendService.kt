/*
 * Maps the MyRide mobile-backend endpoints to Retrofit suspend functions. Nearly every path is
 * scoped by an appDomain segment that the caller supplies on each call. The problem-report calls
 * are the exception. The API version is written into each path separately, with v1, v2 and v3
 * mixed, so changing one version leaves the others untouched. Invoices and settlements share a
 * paging pair: an optional next value and a required maxResults.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.myride

import ch.sbb.mobile.android.vnext.common.dto.easyride.CheckoutForgottenReportDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.CustomerStateDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.PreflightCheckDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.ReportProblemDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.UploadStatisticDto
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideImmediateChargeDto
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideLastJourneyDetailDto
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRidePaginatedInvoiceDto
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRidePriceInformationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideRegistrationStateUpdateDto
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionDto
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionModelUpdateDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MyRideMobileBackendService {

    /**
     * Example: appDomain "a" and trackerId "t1" give v1/a/journeys/t1. Both values are URL-encoded
     * path segments.
     */
    @GET("api/myridev/mobile-backend/v1/{appDomain}/journeys/{trackerId}")
    suspend fun getLastJourney(
        @Path("appDomain") appDomain: String,
        @Path("trackerId") trackerId: String,
    ): LastJourneyDto

    /**
     * Same path as getLastJourney plus /detail, but it returns a different DTO.
     */
    @GET("api/myridev/mobile-backend/v1/{appDomain}/journeys/{trackerId}/detail")
    suspend fun getLastJourneyDetail(
        @Path("appDomain") appDomain: String,
        @Path("trackerId") trackerId: String,
    ): MyRideLastJourneyDetailDto

    /**
     * Uses v2 while its neighbours use v1, so version changes must be made per annotation.
     */
    @GET("api/myridev/mobile-backend/v2/{appDomain}/customer-state")
    suspend fun fetchCustomerState(@Path("appDomain") appDomain: String): CustomerStateDto

    /**
     * Returns the same MyRideSubscriptionDto that both subscription PUTs below return.
     */
    @GET("api/myridev/mobile-backend/v1/{appDomain}/subscriptions")
    suspend fun getSubscriptions(
        @Path("appDomain") appDomain: String,
    ): MyRideSubscriptionDto

    /**
     * The reply is the full subscription DTO, so the caller receives the new state without a
     * separate getSubscriptions call.
     */
    @PUT("api/myridev/mobile-backend/v1/{appDomain}/subscription/registrationStatus")
    suspend fun updateRegistrationStatus(
        @Path("appDomain") appDomain: String,
        @Body dto: MyRideRegistrationStateUpdateDto,
    ): MyRideSubscriptionDto

    /**
     * Shares the subscription prefix and return type with updateRegistrationStatus, but takes a
     * different body type.
     */
    @PUT("api/myridev/mobile-backend/v1/{appDomain}/subscription/model")
    suspend fun updateSubscriptionModel(
        @Path("appDomain") appDomain: String,
        @Body dto: MyRideSubscriptionModelUpdateDto,
    ): MyRideSubscriptionDto

    /**
     * Declared as Any, so callers get no typed shape and must inspect the result themselves.
     */
    @GET("api/myridev/mobile-backend/v1/{appDomain}/bonus")
    suspend fun getBonus(
        @Path("appDomain") appDomain: String,
    ): Any

    /**
     * A null next is left out by Retrofit, while maxResults is always sent. For example, next=null
     * and maxResults=20 request settlements?maxResults=20.
     */
    @GET("api/myridev/mobile-backend/v1/{appDomain}/settlements")
    suspend fun getSettlements(
        @Path("appDomain") appDomain: String,
        @Query("next") next: String?,
        @Query("maxResults") maxResults: Int,
    ): Any

    /**
     * Same paging pair as settlements, but the result is typed as MyRidePaginatedInvoiceDto.
     */
    @GET("api/myridev/mobile-backend/v1/{appDomain}/invoices")
    suspend fun getInvoices(
        @Path("appDomain") appDomain: String,
        @Query("next") next: String?,
        @Query("maxResults") maxResults: Int,
    ): MyRidePaginatedInvoiceDto

    /**
     * day is passed as a free String path segment, with no format enforced here.
     */
    @GET("api/myridev/mobile-backend/v1/{appDomain}/invoices/{day}")
    suspend fun getInvoicesForDay(
        @Path("appDomain") appDomain: String,
        @Path("day") day: String,
    ): Any

    /**
     * Returns Response<Unit>, so a non-2xx status does not throw. The caller must check the status
     * code.
     */
    @POST("api/myridev/mobile-backend/v1/{appDomain}/invoices/updatePaymentCardAndImmediateCharge")
    suspend fun updatePaymentCardAndImmediateCharge(
        @Path("appDomain") appDomain: String,
        @Body dto: MyRideImmediateChargeDto,
    ): Response<Unit>

    /**
     * Despite its name, this sends a POST with a request body rather than a GET.
     */
    @POST("api/myridev/mobile-backend/v1/{appDomain}/price-informations")
    suspend fun getPriceInformations(
        @Path("appDomain") appDomain: String,
        @Body dto: MyRidePriceInformationRequestDto,
    ): Any

    /**
     * The only v3 path in this interface.
     */
    @GET("api/myridev/mobile-backend/v3/{appDomain}/preflight-check")
    suspend fun preflightCheck(
        @Path("appDomain") appDomain: String,
    ): PreflightCheckDto

    /**
     * Has no return type, so the response body is discarded. Error statuses still throw.
     */
    @POST("api/myridev/mobile-backend/v1/{appDomain}/statistics/event")
    suspend fun statisticsEvent(
        @Path("appDomain") appDomain: String,
        @Body dto: UploadStatisticDto?,
    )

    /**
     * Not scoped by appDomain, unlike the endpoints above.
     */
    @POST("api/myridev/mobile-backend/v1/problems")
    suspend fun reportProblem(@Body dto: ReportProblemDto?)

    /**
     * Shares the problems prefix with reportProblem and also returns nothing.
     */
    @POST("api/myridev/mobile-backend/v1/problems/checkout-forgotten")
    suspend fun reportProblemCheckoutForgotten(@Body dto: CheckoutForgottenReportDto?)
}
