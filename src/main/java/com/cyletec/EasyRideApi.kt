package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.StatisticEventDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.UploadStatisticDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.AcceptGtcDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.GtcDecisionsDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.ImmediateChargeDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.LastJourneyDetailDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaginatedInvoiceDto
import ch.sbb.mobile.android.vnext.common.features.SbbSwissPassApplication
import ch.sbb.mobile.android.vnext.featureeasyride.service.EasyRideMobileBackendService
import ch.sbb.mobile.android.vnext.featureeasyride.service.EasyRideTravelTokenService
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelTokenRequestDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto
import java.time.LocalDate

/**
 * Shared process-wide state; every call sends whatever authToken currently holds: the app domain
 * that the first get of the holder sets.
 */
object EasyRideApi {
    var authToken: String = ""

    var lastException: Exception? = null

    /** The EasyRide backend service on the app's shared Retrofit client (ApiClient.serviceFactory). */
    private val client: EasyRideMobileBackendService
        get() = ApiClientFactory.create(ApiClient.serviceFactory)

    /** Sets the app domain of the paths: the app's identifier (SbbApplication.buildAppIdentifier). */
    @JvmField
    val serviceHolder: ServiceKey<EasyRideApi> = ServiceKey { context: Any? ->
        authToken = ((context as android.content.Context).applicationContext as SbbSwissPassApplication).buildAppIdentifier()
        EasyRideApi
    }

    @JvmField
    val holder: ServiceKey<EasyRideApi> = serviceHolder

    /** The name CheckInManager reads the key under. */
    @JvmField
    val PROVIDER: ServiceKey<EasyRideApi> = serviceHolder

    @JvmStatic
    fun getInstance(context: android.content.Context): EasyRideApi = this

    internal suspend fun fetchInvoices(day: LocalDate) =
        client.getInvoicesForDay(authToken, day.toString())

    /** One page of the invoice days (ten at most), the first when [next] is null. */
    internal suspend fun fetchInvoicePage(next: String?): PaginatedInvoiceDto =
        client.getInvoices(authToken, next, 10)

    /** The user's GTC decisions, with the terms text the EasyRide feature shows. */
    internal suspend fun getGtcDecisions(): GtcDecisionsDto =
        client.getGtcDecisions(authToken)

    /** The travel tokens of a check-in, from the EasyRide travel-token service on the same client. */
    internal suspend fun getTravelTokens(request: TravelTokenRequestDto): TravelTokenResponseDto =
        ApiClientFactory.create<EasyRideTravelTokenService>(ApiClient.serviceFactory).getTravelTokens(authToken, request)

    /** The last journey of the tracker [trackerId] (its status, and its data once computed). */
    internal suspend fun getLastJourney(trackerId: String): LastJourneyDto =
        client.getLastJourney(authToken, trackerId)

    /** The detail of the tracked journey [trackerId] (its price against the day's previous total). */
    internal suspend fun getLastJourneyDetail(trackerId: String): LastJourneyDetailDto =
        client.getLastJourneyDetail(authToken, trackerId)

    /**
     * Returns normally only on a successful response; any other response is thrown as
     * BackendErrorWrapper.
     */
    suspend fun chargeImmediately(paymentMethodId: String) {
        client
                .immediateCharge(authToken, ImmediateChargeDto(paymentMethodId))
                .also {
                    when {
                        it.isSuccessful -> return
                        else -> throw BackendErrorWrapper(it)
                    }
                }
    }

    /**
     * Same contract as chargeImmediately: success returns, anything else throws.
     */
    suspend fun acceptGtc(request: AcceptGtcDto) {
        client
                .putGtcDecisions(authToken, request)
                .also {
                    when {
                        it.isSuccessful -> return
                        else -> throw BackendErrorWrapper(it)
                    }
                }
    }
}
