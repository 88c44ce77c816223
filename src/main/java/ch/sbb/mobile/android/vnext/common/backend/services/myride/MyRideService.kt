/*
 * Declares the Retrofit endpoints of a ride service as suspend functions, so each call must run
 * inside a coroutine. Every endpoint except the two problem reports takes an appDomain path
 * segment that fills the v1/{appDomain} prefix; the reports post straight to v1/problems. Calls
 * other than updatePaymentCardAndImmediateCharge return a decoded body, so a non-success status
 * reaches the caller as a Retrofit exception rather than a value. Invoices and settlements are
 * read page by page through the same pair of query parameters, next and maxResults.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.myride

import ch.sbb.mobile.android.vnext.common.dto.easyride.CheckoutForgottenReportDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.CustomerStateDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.PreflightCheckDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.ReportProblemDto
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideBonusInformationDto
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

interface MyRideService {

    /**
     * appDomain is URL-encoded by Retrofit because encoded is not set, so a slash in it cannot add
     * a path segment.
     */
    @GET("v1/{appDomain}/customer-state")
    suspend fun fetchCustomerState(
        @Path("appDomain") appDomain: String
    ): CustomerStateDto

    /**
     * Both subscription updates use PUT with a JSON body and return a MyRideSubscriptionDto.
     */
    @PUT("v1/{appDomain}/subscription/registrationStatus")
    suspend fun updateRegistrationStatus(
        @Path("appDomain") appDomain: String,
        @Body dto: MyRideRegistrationStateUpdateDto
    ): MyRideSubscriptionDto

    @PUT("v1/{appDomain}/subscription/model")
    suspend fun updateSubscriptionModel(
        @Path("appDomain") appDomain: String,
        @Body dto: MyRideSubscriptionModelUpdateDto
    ): MyRideSubscriptionDto


    /**
     * Shares its trackerId path with getLastJourneyDetail, which adds /detail and maps to a
     * different DTO.
     */
    @GET("v1/{appDomain}/journeys/{trackerId}")
    suspend fun getLastJourney(
        @Path("appDomain") appDomain: String,
        @Path("trackerId") trackerId: String
    ): LastJourneyDto

    @GET("v1/{appDomain}/journeys/{trackerId}/detail")
    suspend fun getLastJourneyDetail(
        @Path("appDomain") appDomain: String,
        @Path("trackerId") trackerId: String
    ): MyRideLastJourneyDetailDto

    /**
     * The price request travels as a POST body rather than as query parameters.
     */
    @POST("v1/{appDomain}/price-informations")
    suspend fun getPriceInformations(
        @Path("appDomain") appDomain: String,
        @Body dto: MyRidePriceInformationRequestDto
    ): Any

    @GET("v1/{appDomain}/subscriptions")
    suspend fun getSubscriptions(
        @Path("appDomain") appDomain: String
    ): MyRideSubscriptionDto

    /**
     * A null next is left out of the URL entirely, while maxResults is always sent.
     */
    @GET("v1/{appDomain}/invoices")
    suspend fun getInvoices(
        @Path("appDomain") appDomain: String,
        @Query("next") next: String?,
        @Query("maxResults") maxResults: Int
    ): MyRidePaginatedInvoiceDto

    /**
     * day is a path segment, so it is URL-encoded in the same way as appDomain.
     */
    @GET("v1/{appDomain}/invoices/{day}")
    suspend fun getInvoicesForDay(
        @Path("appDomain") appDomain: String,
        @Path("day") day: String
    ): Any

    /**
     * Returning Response<Unit> hands the status back to the caller instead of throwing on a
     * non-success code.
     */
    @POST("v1/{appDomain}/invoices/updatePaymentCardAndImmediateCharge")
    suspend fun updatePaymentCardAndImmediateCharge(
        @Path("appDomain") appDomain: String,
        @Body dto: MyRideImmediateChargeDto
    ): Response<Unit>

    @GET("v1/{appDomain}/bonus")
    suspend fun getBonus(
        @Path("appDomain") appDomain: String
    ): MyRideBonusInformationDto

    /**
     * Uses the same next and maxResults pair as getInvoices, with the same handling of a null
     * next.
     */
    @GET("v1/{appDomain}/settlements")
    suspend fun getSettlements(
        @Path("appDomain") appDomain: String,
        @Query("next") next: String?,
        @Query("maxResults") maxResults: Int
    ): Any

    /**
     * A Unit return discards the response body, but a non-success status still throws.
     */
    @POST("v1/problems")
    suspend fun reportProblem(
        @Body dto: ReportProblemDto
    ): Unit

    @POST("v1/problems/checkout-forgotten")
    suspend fun reportProblemCheckoutForgotten(
        @Body dto: CheckoutForgottenReportDto
    ): Unit

    @GET("v1/{appDomain}/preflight-check")
    suspend fun preflightCheck(
        @Path("appDomain") appDomain: String
    ): PreflightCheckDto
}
