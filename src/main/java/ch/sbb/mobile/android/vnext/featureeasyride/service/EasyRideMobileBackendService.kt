/*
 * Declares the Retrofit endpoints of the mobile backend. Retrofit builds the implementation, and
 * each suspend function makes one HTTP request and returns the converted body. Most paths take an
 * appDomain segment, but the problem reports and the token exchange do not. Functions returning
 * Response<Unit> hand back the raw status for the caller to check, and the others turn a non-2xx
 * reply into an HttpException.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.service

import ch.sbb.mobile.android.vnext.common.dto.CustomerBlockedDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.CustomerStateDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.PreflightCheckDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.ReportProblemDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.UploadStatisticDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.AcceptGtcDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.CheckoutForgottenReportDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.ExchangeTokenDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.GtcDecisionsDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.ImmediateChargeDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.LastJourneyDetailDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaginatedInvoiceDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface EasyRideMobileBackendService {

    @GET("api/easyride/mobile-backend/v2/{appDomain}/customer-state")
    suspend fun fetchCustomerState(
            @Path("appDomain") appDomain: String?,
    ): CustomerStateDto

    /**
     * Returns Response<Unit> so a failed status reaches the caller as a value instead of an
     * exception; the body is ignored.
     */
    @PUT("api/easyride/mobile-backend/v1/{appDomain}/gtc-decisions")
    suspend fun putGtcDecisions(
        @Path("appDomain") appDomain: String?,
        @Body request: AcceptGtcDto,
    ): Response<Unit>

    @GET("api/easyride/mobile-backend/v1/{appDomain}/gtc-decisions")
    suspend fun getGtcDecisions(
        @Path("appDomain") appDomain: String?,
    ): GtcDecisionsDto

    /**
     * Retrofit leaves a null next out of the query string, so the request then carries only
     * maxResults.
     */
    @GET("api/easyride/mobile-backend/v3/{appDomain}/invoices")
    suspend fun getInvoices(
        @Path("appDomain") appDomain: String?,
        @Query("next") next: String?,
        @Query("maxResults") maxResults: Int,
    ): PaginatedInvoiceDto

    @GET("api/easyride/mobile-backend/v4/{appDomain}/invoices/{day}")
    suspend fun getInvoicesForDay(
        @Path("appDomain") appDomain: String?,
        @Path("day") day: String,
    ): InvoiceDetailDto

    @GET("api/easyride/mobile-backend/v3/{appDomain}/preflight-check")
    suspend fun preflightCheck(
        @Path("appDomain") appDomain: String?,
    ): PreflightCheckDto

    /**
     * The three problem reports post to fixed paths without appDomain and declare no result, so
     * the caller only sees a failed status, as an HttpException.
     */
    @POST("api/easyride/mobile-backend/v2/problems")
    suspend fun reportProblem(
        @Body problem: ReportProblemDto,
    )

    @POST("api/easyride/mobile-backend/v2/problems/checkout-forgotten")
    suspend fun reportProblemCheckoutForgotten(
        @Body report: CheckoutForgottenReportDto,
    )

    @POST("api/easyride/mobile-backend/v2/problems/customer-blocked")
    suspend fun customerBlocked(
        @Body report: CustomerBlockedDto,
    )

    /**
     * getLastJourney and getLastJourneyDetail take the same trackerId; the detail call is a
     * separate request to the /detail sub-path.
     */
    @GET("api/easyride/mobile-backend/v1/{appDomain}/journeys/{trackerId}")
    suspend fun getLastJourney(
        @Path("appDomain") appDomain: String?,
        @Path("trackerId") trackerId: String,
    ): LastJourneyDto

    @GET("api/easyride/mobile-backend/v1/{appDomain}/journeys/{trackerId}/detail")
    suspend fun getLastJourneyDetail(
        @Path("appDomain") appDomain: String?,
        @Path("trackerId") trackerId: String,
    ): LastJourneyDetailDto

    @POST("api/easyride/mobile-backend/v1/{appDomain}/statistics/event")
    suspend fun statisticsEvent(
        @Path("appDomain") appDomain: String?,
        @Body dto: UploadStatisticDto,
    )

    /**
     * Like putGtcDecisions, this returns the status for the caller to check.
     */
    @POST("api/easyride/mobile-backend/v1/{appDomain}/invoices/immediatecharge")
    suspend fun immediateCharge(
        @Path("appDomain") appDomain: String?,
        @Body request: ImmediateChargeDto,
    ): Response<Unit>

    /**
     * Sends a POST with no path, query or body parameters; the returned ExchangeTokenDto is the
     * only result.
     */
    @POST("api/easyride/mobile-backend/v1/token-exchange")
    suspend fun tokenExchange(): ExchangeTokenDto
}
