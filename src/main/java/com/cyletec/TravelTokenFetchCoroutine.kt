/*
 * Fetches travel tokens for a check-in in a suspend lambda with a single suspension point. On the
 * first run it builds a TravelTokenRequestDto from the check-in info, payment card, tenant name,
 * SDK client id, travel class, reductions and passenger counts. It then calls getTravelTokens with
 * itself as the continuation. Once the response is there, either at once or on resume at label 1,
 * it is published to viewModel.travelTokens. The ticket in the ticket state flow is then rebuilt
 * to carry the new response.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.easyride.EasyRideTenant
import ch.sbb.mobile.android.vnext.common.dto.easyride.Reduction
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenPaymentCardDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelTokenRequestDto
import com.cyletec.vibe.VibeSdk
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Requests travel tokens for a check-in and writes the response into the travel token state and into the
 * ticket of the current [CheckInState].
 *
 * *   `label` 0 -> builds the [TravelTokenRequestDto] and suspends until the request is done (`label` = 1).
 * *   `label` 1 -> continues with the received [TravelTokenResponseDto].
 */
class TravelTokenFetchCoroutine(
    private val requestId: String,
    private val userInfo: CheckInInfo,
    private val paymentMethod: PaymentMethodInfo.B2C,
    private val viewModel: CheckInManager,
    private val travelClass: TravelClass,
    private val reductions: List<Reduction>,
    private val reduction: Reduction,
    private val tenant: EasyRideTenant,
    private val adultCount: Int,
    private val childCount: Int,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {
    var label: Int = 0

    /**
     * Copies every constructor argument into a new instance, so each start begins at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TravelTokenFetchCoroutine(
            requestId, userInfo, paymentMethod, viewModel, travelClass,
            reductions, reduction, tenant, adultCount, childCount, completion,
        )

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? =
        (create(p1, p2) as TravelTokenFetchCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val fetched: Any?
        if (label != 0) {
            // Any label other than 0 or 1 reports an illegal resume and returns null.
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineResults.throwOnFailure(result)
            // On resume the response arrives as the result value, after the failure check.
            fetched = result
        } else {
            CoroutineResults.throwOnFailure(result)
            val signedCheckinId = userInfo.signedCheckinId
            val checkinStationId = userInfo.checkinStationId
            val paymentCard =
                TravelTokenPaymentCardDto(paymentMethod.sbbId, paymentMethod.paymentMethodType)
            val tenantName = viewModel.config.provider.tenantName()
            val clientId = VibeSdk.clientId()
            val request = TravelTokenRequestDto(
                requestId,
                signedCheckinId,
                checkinStationId,
                paymentCard,
                tenantName,
                travelClass,
                reductions,
                reduction,
                clientId,
                tenant,
                adultCount,
                childCount,
            )
            label = 1
            // The API object is created for each call from the shared client, and the
            // authorization value is read at the time of the call.
            fetched = EasyRideApiProvider.create(EasyRideRepository.apiClient)
                .getTravelTokens(EasyRideRepository.authorization, request, this)
            if (fetched === suspended) {
                return suspended
            }
        }
        val response = fetched as TravelTokenResponseDto

        // The response is published before the ticket state is updated.
        viewModel.travelTokens.publish(response)

        val easyRideVM = viewModel.easyRideViewModel
        val ticketStateFlow = easyRideVM.ticketStateFlow
        var current: Any?
        var updated: CheckInState
        // Replaces the tokens in the ticket of the current state, retrying until the state was not changed meanwhile.
        do {
            current = ticketStateFlow.value
            updated = current as CheckInState
            // Only states that carry a ticket are rebuilt. Any other state is passed back
            // unchanged to compareAndSet, so the loop still ends once nothing has changed in
            // between.
            if (updated is CheckInStateWithTicket) {
                val ticket = updated.ticket
                // time and ticketUrl are kept and only the token response is replaced. The timer
                // variant also keeps its endTime.
                updated = CheckInStateWithTicket(CheckInTicket(ticket.time, response, ticket.ticketUrl))
            } else if (updated is CheckInStateWithTimer) {
                val ticket = updated.ticket
                updated = CheckInStateWithTimer(
                    CheckInTicket(ticket.time, response, ticket.ticketUrl),
                    updated.endTime,
                )
            }
        } while (!ticketStateFlow.compareAndSet(current, updated))
        return Unit
    }
}
