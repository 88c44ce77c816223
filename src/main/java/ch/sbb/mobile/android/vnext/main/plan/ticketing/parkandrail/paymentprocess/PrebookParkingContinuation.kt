/*
 * Builds a logged-in prebooking request from purchaseData, sends it through CommerceService and
 * keeps the response on purchaseData before advancing the state machine. A missing time range,
 * offer, facility or number plate makes requireNotNull throw, and the catch passes that to
 * handleError just like a network failure.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess

import ch.sbb.mobile.android.vnext.common.dto.parkandrail.PrebookParkingRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState
import com.cyletec.ApiClient
import com.cyletec.ApiClientFactory
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService
import java.time.Duration

/** Prebooks the selected parking offer and moves on to the prebooked (or directly confirmed) state. */
internal suspend fun ParkAndRailLoggedInPurchaseProcessViewModel.prebookParking() {
    val data = purchaseData
    stateMachine.requireState(PurchaseState.Idle::class)
    try {
        val timeRange = requireNotNull(data.timeRangePricing)
        val startTime = timeRange.start
        val offerId = requireNotNull(data.offerId)
        val parkingFacilityId = requireNotNull(data.parkingFacility).id
        val start = startTime.toString()
        // The duration is sent in ISO-8601 form, so a range from 08:00 to 10:30 gives PT2H30M.
        val duration = Duration.between(startTime, timeRange.end).toString()
        // The price is always sent in CHF.
        val price = PriceDto.PriceAmountDto(requireNotNull(data.timeRangePricing).price, "CHF")
        val licensePlateNumber = requireNotNull(data.numberPlate).plateNumber
        val request = PrebookParkingRequestDto.LoggedIn(offerId, parkingFacilityId, start, duration, price, licensePlateNumber)
        val response = ApiClientFactory.create<CommerceService>(ApiClient.serviceFactory).prebookParking(request)
        data.prebookResponse = response
        // For quick buy with no pending action, both states are set in order in one call,
        // Prebooked and then Confirmed; otherwise the process stops at Prebooked.
        if (isEligibleForQuickBuy() && response.pendingAction == null) {
            val prebooked = PurchaseState.Prebooked(response)
            setPurchaseState(prebooked)
            setPurchaseState(PurchaseState.Confirmed)
        } else {
            setPurchaseState(PurchaseState.Prebooked(response))
        }
    } catch (e: Exception) {
        handleError(e)
    }
}
