/*
 * Fetches the parking facility by the view model's facility id, maps it to pricing rules, and
 * publishes the first time range and its price. ParkingOfferLoader is the block the view model
 * launches from refreshPricing. On failure the screen shows the error, and cancellation is passed
 * on.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.model.ParkingFacilityPricingMapper
import com.cyletec.ApiClient as BackendServiceClient
import com.cyletec.DateTimeUtils
import com.cyletec.LayoutSizeMode
import com.cyletec.ParkingFeeCalculator
import com.cyletec.PurchaseServiceResolver as ServiceLocator
import com.cyletec.toAppError
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ParkAndRailOfferViewModel.loadParkingOffer() {
    try {
        val offerDto = ServiceLocator.resolve(BackendServiceClient.service).getParkingFacility(facilityId)
        val facilityPricing = ParkingFacilityPricingMapper.fromDto(offerDto)
        // The start is the current time rounded up to the facility's selectable increment, and the
        // end lies the initial duration after it, so the first price is for exactly that duration.
        val startTime = ParkingFeeCalculator.roundUpToInterval(DateTimeUtils.now(), facilityPricing.selectableIncrement)
        val endTime = startTime.plusMinutes(facilityPricing.initialDuration.toLong())

        timeRangePricingState.value =
            ParkAndRailOfferViewModel.TimeRangePricingUiState(
                startTime = startTime,
                endTime = endTime,
                currency = offerDto.currency,
                price = PriceBigDecimal(
                    ParkingFeeCalculator.computeParkingFee(
                        facilityPricing.initialDuration,
                        facilityPricing,
                    ).toString(),
                ),
                durationMode = when (facilityPricing.minimumDuration == facilityPricing.maximumDuration) {
                    true -> LayoutSizeMode.FIXED
                    false -> LayoutSizeMode.VARIABLE
                },
                showMinimumDurationStatusMessage = false,
            )
        // The screen state is set last, after the pricing and the offer, so observers that see
        // Offer find both in place. refreshPricing, which needs all three, then treats the offer
        // as loaded.
        pricing.value = facilityPricing
        offer.value = offerDto
        screenState.value = ParkAndRailOfferViewModel.ScreenState.Offer
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        screenState.value = ParkAndRailOfferViewModel.ScreenState.Error(e.toAppError())
    }
}

/**
 * The block ParkAndRailOfferViewModel launches on the IO dispatcher to load the parking offer.
 */
internal class ParkingOfferLoader(
    private val viewModel: ParkAndRailOfferViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadParkingOffer()
    }
}
