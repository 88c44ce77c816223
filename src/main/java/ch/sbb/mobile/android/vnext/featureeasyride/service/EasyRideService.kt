/*
 * Declares the EasyRide HTTP endpoints as a Retrofit interface, with each suspend function
 * performing one request. Most paths put the caller's appDomain into the URL right after the
 * version segment, but the problem-reporting calls do not. Functions that return a DTO get the
 * decoded body and throw on a non-2xx status. Functions that return Unit discard the body. The two
 * that return Response<Unit> hand the status back to the caller to inspect.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.service

import ch.sbb.mobile.android.vnext.common.dto.CustomerBlockedDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.CustomerStateDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.PreflightCheckDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.ReportProblemDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.AcceptGtcDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.CheckoutForgottenReportDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.GtcDecisionsDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.ImmediateChargeDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.LastJourneyDetailDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaginatedInvoiceDto
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface EasyRideService {

    @GET("v2/{appDomain}/customer-state")
    suspend fun fetchCustomerState(
        @Path("appDomain") appDomain: String,
    ): CustomerStateDto

    @GET("v2/{appDomain}/preflight-check")
    suspend fun preflightCheck(
        @Path("appDomain") appDomain: String,
    ): PreflightCheckDto

    /**
     * This and the next two calls post a problem report, and none of them takes an appDomain.
     */
    @POST("v2/problems/customer-blocked")
    suspend fun customerBlocked(
        @Body dto: CustomerBlockedDto,
    ) : Unit

    @POST("v2/problems/checkout-forgotten")
    suspend fun reportProblemCheckoutForgotten(
        @Body dto: CheckoutForgottenReportDto,
    ) : Unit

    @POST("v2/problems")
    suspend fun reportProblem(
        @Body dto: ReportProblemDto,
    ) : Unit

    @GET("v1/{appDomain}/journeys/{trackerId}")
    suspend fun getLastJourney(
        @Path("appDomain") appDomain: String,
        @Path("trackerId") trackerId: String
    ): LastJourneyDto

    @GET("v1/{appDomain}/journeys/{trackerId}/detail")
    suspend fun getLastJourneyDetail(
        @Path("appDomain") appDomain: String,
        @Path("trackerId") trackerId: String
    ): LastJourneyDetailDto

    @GET("v1/{appDomain}/gtc-decisions")
    suspend fun getGtcDecisions(
        @Path("appDomain") appDomain: String,
    ): GtcDecisionsDto

    /**
     * Returns Response<Unit>, so a failing status reaches the caller as data rather than as an
     * exception.
     */
    @PUT("v1/{appDomain}/gtc-decisions")
    suspend fun putGtcDecisions(
        @Path("appDomain") appDomain: String,
        @Body dto: AcceptGtcDto,
    ): Response<Unit>

    /**
     * Paged: next is sent as a query parameter on each call, and callers that leave out maxResults
     * ask for 10 entries.
     */
    @GET("v3/{appDomain}/invoices")
    suspend fun getInvoices(
        @Path("appDomain") appDomain: String,
        @Query("next") next: String,
        @Query("maxResults") maxResults: Int = 10
    ): PaginatedInvoiceDto

    /**
     * day is substituted into the URL as a single path segment.
     */
    @GET("v3/{appDomain}/invoices/{day}")
    suspend fun getInvoicesForDay(
        @Path("appDomain") appDomain: String,
        @Path("day") day: String
    ): InvoiceDetailDto

    /**
     * Uses the same Response<Unit> handling as putGtcDecisions, so the caller checks the status
     * itself.
     */
    @POST("v1/{appDomain}/invoices/immediatecharge")
    suspend fun immediateCharge(
        @Path("appDomain") appDomain: String,
        @Body dto: ImmediateChargeDto
    ): Response<Unit>
}
